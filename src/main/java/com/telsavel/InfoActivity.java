/*
 * Shows the app's info screen. onCreate writes the name, edition and build lines into the main
 * text view and, if the system-wide colour switch in Global is on, recolours the screen from
 * Global's theme fields. The homepage and e-mail buttons each open a dialog with three choices:
 * open, copy to clipboard or cancel. Cancel and the back key both end in the same toast.
 * email_schreiben reads the build line back out of the text that onCreate wrote, so the line order
 * of that text is shared state between the two methods. Leaving through back or the credits button
 * replaces this activity with another one.
 */
package com.telsavel;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.ClipboardManager;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

/**
 * The class keeps no fields of its own. All screen state lives in the views of activity_info and
 * in the static fields of Global.
 */
public class InfoActivity extends Activity
{
	// Button für die eMail
	public void email_homepage_anzeigen(View view)
	{
	}

	// EasterEgg anzeigen. Ruft die EasterEgg.java Datei auf.
	public void credits_anzeigen(View view)
	{
		// Calling finish right after the start takes this screen off the back stack. Leaving the
		// credits screen therefore goes back past the info screen, not to it.
		Intent intent = new Intent(this, EasterEgg.class);
		startActivity(intent);
		finish();
	}

	// ****************************************************************
	// ****************************************************************
	// Änderung der Farben bei der Info Activity für das systemweite Theme
	// ****************************************************************
	// ****************************************************************

	public void info_activty_farbe_wechseln()
	{
		// All views are looked up once, before any branch, so every theme below can use them. Each
		// id must exist in activity_info, or findViewById returns null and the first setter called
		// on it throws.
		TextView info_text = (TextView) findViewById(R.id.textView001);
		TextView txt_homepage = (TextView) findViewById(R.id.textView40);
		TextView txt_email = (TextView) findViewById(R.id.textView41);
		ImageView img = (ImageView) findViewById(R.id.widget_image);
		ImageView img_spenden = (ImageView) findViewById(R.id.imageView1);
		ImageView img_credits = (ImageView) findViewById(R.id.imageView2);
		Button button_email = (Button) findViewById(R.id.button1);
		Button button_homepage = (Button) findViewById(R.id.button2);

		// Theme Schwarz
		if (Global.schwarz)
		{
			// The black theme is checked on its own flag, apart from the colour name. Every named
			// theme below runs after this branch, so a matching colour name overrides what it set.
			// This branch leaves the header image as it is.
			img_spenden.setImageResource(R.drawable.spenden_selector_blue);
			img_credits.setImageResource(R.drawable.info_selector_blue);
			info_text.setTextColor(Color.rgb(220, 220, 220));
			button_email.setTextColor(Color.rgb(220, 220, 220));
			button_homepage.setTextColor(Color.rgb(220, 220, 220));
			txt_homepage.setTextColor(Color.rgb(220, 220, 220));
			txt_email.setTextColor(Color.rgb(220, 220, 220));
			View someView = findViewById(R.id.Info_Layout);
			someView.setBackgroundColor(Color.rgb(0, 0, 0));
		}

		// Theme Weiss
		if (Global.farbe_systemweit_hex_code.equals("Weiß"))
		{
			// Each comparison calls equals on the Global field, so farbe_systemweit_hex_code must
			// be non-null whenever this method runs. A name that matches none of the branches
			// leaves the layout's own colours in place.
			img_spenden.setImageResource(R.drawable.spenden_selector);
			img_credits.setImageResource(R.drawable.info_selector);
			img.setImageResource(R.drawable.uberstunden);
			info_text.setTextColor(Color.rgb(0, 0, 0));
			button_email.setTextColor(Color.rgb(0, 0, 0));
			button_homepage.setTextColor(Color.rgb(0, 0, 0));
			txt_homepage.setTextColor(Color.rgb(0, 0, 0));
			txt_email.setTextColor(Color.rgb(0, 0, 0));

			View someView = findViewById(R.id.Info_Layout);
			someView.setBackgroundColor(Color.rgb(255, 255, 255));
		}

		// Theme Gelb
		if (Global.farbe_systemweit_hex_code.equals("Gelb"))
		{
			img_credits.setImageResource(R.drawable.info_selector);
			img_spenden.setImageResource(R.drawable.spenden_selector);
			img.setImageResource(R.drawable.uberstunden);
			// Color.BLACK is the same value as rgb(0, 0, 0), so the light themes that use one or
			// the other give the same text colour.
			info_text.setTextColor(Color.BLACK);
			button_email.setTextColor(Color.rgb(0, 0, 0));
			button_homepage.setTextColor(Color.rgb(0, 0, 0));
			txt_homepage.setTextColor(Color.rgb(0, 0, 0));
			txt_email.setTextColor(Color.rgb(0, 0, 0));

			View someView = findViewById(R.id.Info_Layout);
			someView.setBackgroundColor(Color.rgb(202, 197, 101));
		}

		// Theme Grün
		if (Global.farbe_systemweit_hex_code.equals("Grün"))
		{
			img_credits.setImageResource(R.drawable.info_selector);
			img_spenden.setImageResource(R.drawable.spenden_selector);
			img.setImageResource(R.drawable.uberstunden);
			info_text.setTextColor(Color.rgb(0, 0, 0));
			button_email.setTextColor(Color.rgb(0, 0, 0));
			button_homepage.setTextColor(Color.rgb(0, 0, 0));
			txt_homepage.setTextColor(Color.rgb(0, 0, 0));
			txt_email.setTextColor(Color.rgb(0, 0, 0));
			View someView = findViewById(R.id.Info_Layout);
			someView.setBackgroundColor(Color.rgb(111, 150, 93));
		}

		// Theme Blau
		if (Global.farbe_systemweit_hex_code.equals("Blau"))
		{
			// The dark backgrounds (Blau, Lila, Braun) switch to the _blue drawables and light
			// grey text rgb(220, 220, 220). The lighter backgrounds (Weiß, Gelb, Grün, Pink, Rot,
			// Orange, Grau) use the plain drawables and black text.
			img_credits.setImageResource(R.drawable.info_selector_blue);
			img_spenden.setImageResource(R.drawable.spenden_selector_blue);
			img.setImageResource(R.drawable.uberstunden_blue);
			info_text.setTextColor(Color.rgb(220, 220, 220));
			button_email.setTextColor(Color.rgb(220, 220, 220));
			button_homepage.setTextColor(Color.rgb(220, 220, 220));
			txt_homepage.setTextColor(Color.rgb(220, 220, 220));
			txt_email.setTextColor(Color.rgb(220, 220, 220));
			View someView = findViewById(R.id.Info_Layout);
			someView.setBackgroundColor(Color.rgb(45, 73, 87));
		}

		// Theme Lila
		if (Global.farbe_systemweit_hex_code.equals("Lila"))
		{
			img_credits.setImageResource(R.drawable.info_selector_blue);
			img_spenden.setImageResource(R.drawable.spenden_selector_blue);
			img.setImageResource(R.drawable.uberstunden_blue);
			info_text.setTextColor(Color.rgb(220, 220, 220));
			button_email.setTextColor(Color.rgb(220, 220, 220));
			button_homepage.setTextColor(Color.rgb(220, 220, 220));
			txt_homepage.setTextColor(Color.rgb(220, 220, 220));
			txt_email.setTextColor(Color.rgb(220, 220, 220));
			View someView = findViewById(R.id.Info_Layout);
			someView.setBackgroundColor(Color.rgb(98, 72, 131));
		}

		// Theme Pink
		if (Global.farbe_systemweit_hex_code.equals("Pink"))
		{
			img_credits.setImageResource(R.drawable.info_selector);
			img_spenden.setImageResource(R.drawable.spenden_selector);
			img.setImageResource(R.drawable.uberstunden);
			info_text.setTextColor(Color.BLACK);
			button_email.setTextColor(Color.rgb(0, 0, 0));
			button_homepage.setTextColor(Color.rgb(0, 0, 0));
			txt_homepage.setTextColor(Color.rgb(0, 0, 0));
			txt_email.setTextColor(Color.rgb(0, 0, 0));

			View someView = findViewById(R.id.Info_Layout);
			someView.setBackgroundColor(Color.rgb(156, 84, 125));
		}

		// Theme Rot
		if (Global.farbe_systemweit_hex_code.equals("Rot"))
		{
			img_credits.setImageResource(R.drawable.info_selector);
			img_spenden.setImageResource(R.drawable.spenden_selector);
			img.setImageResource(R.drawable.uberstunden);
			info_text.setTextColor(Color.BLACK);
			button_email.setTextColor(Color.rgb(0, 0, 0));
			button_homepage.setTextColor(Color.rgb(0, 0, 0));
			txt_homepage.setTextColor(Color.rgb(0, 0, 0));
			txt_email.setTextColor(Color.rgb(0, 0, 0));
			View someView = findViewById(R.id.Info_Layout);
			someView.setBackgroundColor(Color.rgb(170, 57, 57));
		}

		// Theme Orange
		if (Global.farbe_systemweit_hex_code.equals("Orange"))
		{
			img_credits.setImageResource(R.drawable.info_selector);
			img_spenden.setImageResource(R.drawable.spenden_selector);
			img.setImageResource(R.drawable.uberstunden);
			info_text.setTextColor(Color.rgb(0, 0, 0));
			button_email.setTextColor(Color.rgb(0, 0, 0));
			button_homepage.setTextColor(Color.rgb(0, 0, 0));
			txt_homepage.setTextColor(Color.rgb(0, 0, 0));
			txt_email.setTextColor(Color.rgb(0, 0, 0));
			View someView = findViewById(R.id.Info_Layout);
			someView.setBackgroundColor(Color.rgb(217, 165, 62));

		}

		// Theme Braun
		if (Global.farbe_systemweit_hex_code.equals("Braun"))
		{
			img_credits.setImageResource(R.drawable.info_selector_blue);
			img_spenden.setImageResource(R.drawable.spenden_selector_blue);
			img.setImageResource(R.drawable.uberstunden_blue);
			info_text.setTextColor(Color.rgb(220, 220, 220));
			button_email.setTextColor(Color.rgb(220, 220, 220));
			button_homepage.setTextColor(Color.rgb(220, 220, 220));
			txt_homepage.setTextColor(Color.rgb(220, 220, 220));
			txt_email.setTextColor(Color.rgb(220, 220, 220));
			View someView = findViewById(R.id.Info_Layout);
			someView.setBackgroundColor(Color.rgb(61, 41, 29));

		}

		// Theme Grau
		if (Global.farbe_systemweit_hex_code.equals("Grau"))
		{
			img_credits.setImageResource(R.drawable.info_selector);
			img_spenden.setImageResource(R.drawable.spenden_selector);
			img.setImageResource(R.drawable.uberstunden);
			info_text.setTextColor(Color.BLACK);
			button_email.setTextColor(Color.rgb(0, 0, 0));
			button_homepage.setTextColor(Color.rgb(0, 0, 0));
			txt_homepage.setTextColor(Color.rgb(0, 0, 0));
			txt_email.setTextColor(Color.rgb(0, 0, 0));
			View someView = findViewById(R.id.Info_Layout);
			someView.setBackgroundColor(Color.rgb(178, 178, 178));
		}
	}

	// Erstellt eine E-Mail an den Entwickler mit Paketname und Build-Nummer
	public void email_schreiben()
	{
		// Dritte Zeile des Info-Textes (Build-Nummer) auslesen - wird an den Entwickler geschickt
		TextView textview = (TextView) findViewById(R.id.textView001);
		// Splitting on newlines gives back the lines set in onCreate. Index 2 is the third line,
		// "Build-Number: #70". If that text is changed to fewer than three lines, this throws
		// ArrayIndexOutOfBoundsException, so the two places must be edited together.
		String versionscode = textview.getText().toString().split("\\n")[2];

		// ACTION_SENDTO with a mailto: data URI limits the chooser to apps that handle mail
		// addresses. The subject is set as an extra, not in the URI.
		Intent emailIntent = new Intent(android.content.Intent.ACTION_SENDTO);
		emailIntent.setData(Uri.parse("mailto:support@worktime-app.example"));
		emailIntent.putExtra(android.content.Intent.EXTRA_SUBJECT, "eMail an den Entwickler");
		// Only the first "com." is meaningful here. For example "com.telsavel"
		// becomes "telsavel". replace removes every occurrence of that text, not
		// just the leading one.
		String extraStringText = "\n\nVersion: "
				+ getApplicationContext().getPackageName().replace("com.", "") + "\n" + versionscode;

		// The body puts two empty lines ahead of the package line and the build line. For example,
		// it becomes "\n\nVersion: telsavel\nBuild-Number: #70".
		emailIntent.putExtra(android.content.Intent.EXTRA_TEXT, extraStringText);

		// An ActivityNotFoundException thrown here is caught and ignored, so the user sees no
		// message when nothing is started.
		try
		{
			startActivity(Intent.createChooser(emailIntent, "Bitte wählen Sie Ihre Email Anwendung aus!"));
		}
		catch (ActivityNotFoundException ex)
		{
		}
	}

	// Homepage aufrufen - Die Homepage wird in einem Browser geöffnet
	public void homepage_anzeigen()
	{
		// Opens the homepage through whatever app handles an http view intent. Unlike
		// email_schreiben, it uses no chooser.
		Intent browser = new Intent(Intent.ACTION_VIEW, Uri.parse("http://www.worktime-app.example"));
		startActivity(browser);
	}

	// AlertDialog für Auswahl der Homepage/des Kopierens etc.
	public void dialog_homepage_anzeigen(View view)
	{
		// create() returns the dialog object itself, so buttons and a key listener can be attached
		// before show(). It is final so that the key listener below can dismiss it.
		final AlertDialog alert = new AlertDialog.Builder(this).create();

		alert.setCancelable(true);
		alert.setTitle("Was möchten Sie tun?");
		alert.setMessage("Homepage aufrufen?\n\nURL kopieren?");

		// Homepage aufrufen
		alert.setButton(AlertDialog.BUTTON_POSITIVE, "Homepage aufrufen", new DialogInterface.OnClickListener()
		{
			@Override
			public void onClick(DialogInterface dialog, int whichButton)
			{
				// The dialog is dismissed before the browser activity takes over the screen.
				dialog.dismiss();
				homepage_anzeigen();
			}
		});

		// Kopieren
		alert.setButton(AlertDialog.BUTTON_NEGATIVE, "URL kopieren", new DialogInterface.OnClickListener()
		{
			@Override
			public void onClick(DialogInterface dialog, int whichButton)
			{
				// Copying runs before the dismiss. The toast from zwischenablage_homepage_kopieren
				// therefore appears while the dialog is still closing.
				zwischenablage_homepage_kopieren();
				dialog.dismiss();
			}
		});

		// Abbrechen
		alert.setButton(AlertDialog.BUTTON_NEUTRAL, "Abbrechen", new DialogInterface.OnClickListener()
		{
			@Override
			public void onClick(DialogInterface dialog, int whichButton)
			{
				// Cancel shows the same toast as the back key in the listener below, so both ways
				// out look the same to the user.
				toast_vorgang_abgebrochen();
				dialog.dismiss();
			}
		});

		// Zurück-Button auf Abbrechen setzen
		alert.setOnKeyListener(new DialogInterface.OnKeyListener()
		{
			@Override
			public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event)
			{
				// The listener receives both the press and the release of back. Acting only on
				// ACTION_UP gives one toast per press. Returning true consumes the key, so the
				// dialog's own cancel handling from setCancelable does not also run. Any other key
				// returns false and keeps its default handling.
				if ((keyCode == KeyEvent.KEYCODE_BACK) && (event.getAction() == KeyEvent.ACTION_UP))
				{
					alert.dismiss();
					toast_vorgang_abgebrochen();
					return true;
				}
				else
				{
					return false;
				}
			}
		});

		alert.show();
	}

	// Kopiert die URL in die Zwischenablage
	public void zwischenablage_homepage_kopieren()
	{
		try
		{
			// Uses the text-only ClipboardManager from android.text, where setText replaces the
			// whole clipboard content. If anything here throws, the catch below skips the success
			// toast and shows nothing instead.
			ClipboardManager clipboard = (android.text.ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
			clipboard.setText("www.worktime-app.example");
			Toast.makeText(InfoActivity.this,
					"Die URL wurde erfolgreich in die Zwischenablage kopiert!", Toast.LENGTH_LONG).show();
		}
		catch (Exception e)
		{
		} // Fehler Kopieren in die Zwischenablage
	}

	// AlertDialog für Auswahl der eMail/des Kopierens etc.
	public void dialog_email_anzeigen(View view)
	{
		// Mirrors dialog_homepage_anzeigen. Positive writes the mail, negative copies the address,
		// and neutral or the back key cancel with the toast.
		final AlertDialog alert = new AlertDialog.Builder(this).create();

		alert.setCancelable(true);
		alert.setTitle("Was möchten Sie tun?");
		alert.setMessage("eMail schreiben?\n\nAdresse kopieren?");

		// eMail schreiben
		alert.setButton(AlertDialog.BUTTON_POSITIVE, "eMail schreiben", new DialogInterface.OnClickListener()
		{
			@Override
			public void onClick(DialogInterface dialog, int whichButton)
			{
				dialog.dismiss();
				// email_schreiben runs only after the dismiss, so the mail chooser opens over this
				// activity and not over the dialog.
				email_schreiben();
			}
		});

		// Kopieren
		alert.setButton(AlertDialog.BUTTON_NEGATIVE, "Adresse kopieren", new DialogInterface.OnClickListener()
		{
			@Override
			public void onClick(DialogInterface dialog, int whichButton)
			{
				zwischenablage_email_kopieren();
				dialog.dismiss();
			}
		});

		// Abbrechen
		alert.setButton(AlertDialog.BUTTON_NEUTRAL, "Abbrechen", new DialogInterface.OnClickListener()
		{
			@Override
			public void onClick(DialogInterface dialog, int whichButton)
			{
				toast_vorgang_abgebrochen();
				dialog.dismiss();
			}
		});

		// Zurück-Button auf Abbrechen setzen
		alert.setOnKeyListener(new DialogInterface.OnKeyListener()
		{
			@Override
			public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event)
			{
				// Same back-key rule as in the homepage dialog: only ACTION_UP counts, and the
				// event is consumed.
				if ((keyCode == KeyEvent.KEYCODE_BACK) && (event.getAction() == KeyEvent.ACTION_UP))
				{
					alert.dismiss();
					toast_vorgang_abgebrochen();
					return true;
				}
				else
				{
					return false;
				}
			}
		});

		alert.show();
	}

	// Kopiert die eMail-Adresse in die Zwischenablage
	public void zwischenablage_email_kopieren()
	{
		try
		{
			// Same clipboard path as the homepage copy, with the mail address as the text. On
			// failure, the catch skips the toast.
			ClipboardManager clipboard = (android.text.ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
			clipboard.setText("support@worktime-app.example");
			Toast.makeText(InfoActivity.this,
					"Die eMail-Adresse wurde erfolgreich in die Zwischenablage kopiert!", Toast.LENGTH_LONG)
					.show();
		}
		catch (Exception e)
		{
		} // Fehler Kopieren in die Zwischenablage
	}

	// Toast Abbruch
	public void toast_vorgang_abgebrochen()
	{
		if (Global.is_german)
			Toast.makeText(InfoActivity.this, "Der Vorgang wurde auf Wunsch abgebrochen!",
					Toast.LENGTH_LONG).show();
		else
			Toast.makeText(InfoActivity.this, "Der Vorgang wurde auf Wunsch abgebrochen!",
					Toast.LENGTH_LONG).show();
	}

	@Override
	@SuppressLint("NewApi")
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_info);
		setTitle("Info...");

		// An SDK_INT above 13 means API 14 or newer, where getActionBar exists.
		// @SuppressLint("NewApi") silences lint for this guarded call.
		if (Build.VERSION.SDK_INT > 13)
			getActionBar().setIcon(R.drawable.info_pressed_small);

		// Versionsnummer
		TextView textview = (TextView) findViewById(R.id.textView001);
		TextView view = (TextView) findViewById(R.id.textView2);

		// Fixed here, not read from the package info. The edition shown is always this string.
		String version = "Free-Version";

		// The build line must stay the third newline-separated line. Split on "\n", this text
		// gives [name line, "Version: Free-Version", "Build-Number: #70", ...], and
		// email_schreiben takes index 2.
		textview.setText("Arbeitszeit-Kalkulator 4.8.4\n" + "Version: " + version + "\n"
				+ "Build-Number: #70" + "\n© Max Beispiel 2016\n\n" + "Beteiligt:" + "\n"
				+ "Max Beispiel: Programmierung");

		// Makes the text view react to touches.
		textview.setClickable(true);

		// **********************************************************
		// **********************************************************
		// Farbänderungen für das System
		// **********************************************************
		// **********************************************************
		if (Global.farbe_systemweit_wechseln)
		{
			// Runs only when the system-wide colour switch is on. Otherwise the layout keeps its
			// XML colours, and farbe_systemweit_hex_code is not read on this screen.
			info_activty_farbe_wechseln();
		}
	}

	// Paypal Button
	public void spenden(View view)
	{
		// Opens the donation page in whatever app handles an https view intent, with no chooser
		// and no try block.
		Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(
				"https://www.paypal.com/cgi-bin/webscr?cmd=_s-xclick&hosted_button_id=YOUR_HOSTED_BUTTON_ID"));
		startActivity(browserIntent);
	}

	@Override
	public void onBackPressed()
	{
		// super.onBackPressed finishes this activity. The explicit start then opens MainActivity
		// as a new screen, rather than returning to whatever lies below on the back stack.
		super.onBackPressed();

		// Wechsel zur MAin Activity zurück
		Intent intent = new Intent(this, MainActivity.class);
		startActivity(intent);
		finish();
	}

}

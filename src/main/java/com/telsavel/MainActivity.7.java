/*
 * Main screen of a working-time calculator. It reads small line-based .dat settings files from the
 * "Arbeitszeit-Kalkulator Daten" folder on external storage into static Global fields, builds the
 * plus/minus overtime spinner, and shows or cancels two status-bar notifications: the time clock
 * (id 2) and the overtime countdown (id 3). Nearly all state is shared through Global, so call
 * order matters: onCreate writes the main-menu filter defaults before the spinner reads them, and
 * the notification builders read flags that the loaders set just before. Every file read swallows
 * its exceptions, so a failed read leaves the Global values as they were.
 */
package com.telsavel;

import android.app.Activity;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.appwidget.AppWidgetManager;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.os.Environment;
import android.os.Vibrator;
import android.support.v4.app.NotificationCompat;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.RemoteViews;
import android.widget.Spinner;
import android.widget.Toast;
import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.util.ArrayList;
import java.util.Locale;

public class MainActivity extends Activity {
	/**
	 * While true, the plus/minus spinner's listener only saves the setting and zeroes the overtime
	 * counters, without recomputing them.
	 */
	boolean main_thread = true;
	Vibrator vibrator;
	/**
	 * Counter zeroed in onCreate each time the activity is created.
	 */
	int timer_zaehler; 
	ArrayList<String> kategorien;
	/**
	 * Overtime accumulators; the spinner listener zeroes both before a recomputation so totals do
	 * not carry over between selections.
	 */
	int überstunden_stunden;
	int überstunden_minuten;
	/**
	 * Holds the three plus/minus labels; plus_minus_spinner_erstellen writes indices 0 to 2, so it
	 * needs at least three slots before that call.
	 */
	String array_spinner2[];

	/**
	 * Reads five lines in a fixed order: descending-sort flag, category, plus/minus filter, year
	 * and month. A missing or empty line keeps the current Global value, except the category,
	 * which falls back to "(Alle Überstunden)". Any exception ends the read silently and keeps
	 * whatever was assigned before it.
	 */
	public void ansicht_einstellungen_einlesen() {

		try {
			File file = new File(Environment.getExternalStorageDirectory()
					+ "/Arbeitszeit-Kalkulator Daten/"
					+ "hauptmenue_einstellungen.dat");

			if (file.exists() == true) {
				BufferedReader br = new BufferedReader(new FileReader(file));

				String wert1 = br.readLine();

				String wert2 = br.readLine();

				String wert3 = br.readLine();

				String wert4 = br.readLine();

				String wert5 = br.readLine();

				// Only the exact text "true" sets descending sort; any other first line sets it to
				// false.
				if (wert1.equals("true")) {
					Global.sort_absteigend_hauptmenü = true;
				} else {
					Global.sort_absteigend_hauptmenü = false;
				}

				if (wert2 == null || wert2.equals("")) {
					Global.kategorie_uebersicht_einstellungen_hauptmenü = "(Alle Überstunden)";
				} else {
					Global.kategorie_uebersicht_einstellungen_hauptmenü = wert2;
				}

				// Values ending in "Überst." are ignored
				if (wert3 != null && !wert3.equals("") && !wert3.substring(wert3.length()-7, wert3.length()).equals("Überst.")) {
					// The check compares the last seven characters. The spinner labels such as "+
					// Überstd." end in "berstd." and are accepted, while a stored "+ Überst." is
					// skipped and the current filter stays.
					Global.plus_minus_einstellungen_hauptmenü = wert3;
				}

				if (wert4 != null && !wert4.equals("")) {
					Global.jahr_einstellungen_hauptmenü = wert4;
				}

				if (wert5 != null && !wert5.equals("")) {
					Global.monat_einstellungen_hauptmenü = wert5;
				}

				br.close();
			}
		} catch (Exception e) {
		}
	}
	
	/**
	 * Orders the three labels so that the saved filter sits at index 0, which the spinner shows
	 * first. For example, "- Überstd." gives the order "- Überstd.", "+ Überstd.", "+ / -
	 * Überstd.". If the Global value matches none of the three, the array keeps its previous
	 * contents. The method then picks an item layout by colour name and attaches a listener that
	 * saves each selection.
	 */
	public void plus_minus_spinner_erstellen () {
		
		if (Global.plus_minus_einstellungen_hauptmenü.equals("+ / - Überstd.")) {
			array_spinner2[0] = "+ / - Überstd.";
			array_spinner2[1] = "+ Überstd.";
			array_spinner2[2] = "- Überstd.";
		}
		
		if (Global.plus_minus_einstellungen_hauptmenü.equals("- Überstd.")) {
			array_spinner2[2] = "+ / - Überstd.";
			array_spinner2[1] = "+ Überstd.";
			array_spinner2[0] = "- Überstd.";
		}
		
		if (Global.plus_minus_einstellungen_hauptmenü.equals("+ Überstd.")) {
			array_spinner2[2] = "+ / - Überstd.";
			array_spinner2[0] = "+ Überstd.";
			array_spinner2[1] = "- Überstd.";
		}
		
		// Black is the fallback layout, so a colour word that matches none of the checks below
		// still yields a usable adapter.
		int farbe = R.layout.spinner_item_black;
		
		if (Global.farbe_systemweit_hex_code.equals("Schwarz")) {
			farbe = R.layout.spinner_item_black;
		}
		
		if (Global.farbe_systemweit_hex_code.equals("Weiß")) {
			farbe = R.layout.spinner_item_white;
		}
		
		if (Global.farbe_systemweit_hex_code.equals("Gelb")) {
			farbe = R.layout.spinner_item_yellow;
		}
		
		if (Global.farbe_systemweit_hex_code.equals("Grün")) {
			farbe = R.layout.spinner_item_green;
		}
		
		if (Global.farbe_systemweit_hex_code.equals("Blau")) {
			farbe = R.layout.spinner_item_blue;
		}
		
		if (Global.farbe_systemweit_hex_code.equals("Lila")) {
			farbe = R.layout.spinner_item_purple;
		}
		
		if (Global.farbe_systemweit_hex_code.equals("Pink")) {
			farbe = R.layout.spinner_item_pink;
		}
		
		if (Global.farbe_systemweit_hex_code.equals("Rot")) {
			farbe = R.layout.spinner_item_red;
		}
		
		if (Global.farbe_systemweit_hex_code.equals("Orange")) {
			farbe = R.layout.spinner_item_orange;
		}
		
		if (Global.farbe_systemweit_hex_code.equals("Braun")) {
			farbe = R.layout.spinner_item_brown;
		}
		
		if (Global.farbe_systemweit_hex_code.equals("Grau")) {
			farbe = R.layout.spinner_item_gray;
		}
		
		
		
		Spinner s2;
		ArrayAdapter<String> adapter2;
		s2 = (Spinner) findViewById(R.id.spinner7);
		// The same colour layout is used for the closed spinner and its dropdown rows.
		adapter2 = new ArrayAdapter<String>(this, farbe, array_spinner2);
		adapter2.setDropDownViewResource(farbe);
		s2.setAdapter(adapter2);

		// Android delivers an initial onItemSelected after the adapter is set, so this listener
		// also runs once during creation; main_thread decides whether that first call recomputes
		// overtime.
		s2.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
			@Override
			public void onItemSelected(AdapterView<?> parent, View view, int position,
					long id) {
				// The setting is saved on every selection, including the initial one.
				einstellungs_wert_speichern ();
				
				überstunden_stunden = 0;
				überstunden_minuten = 0;
				
				if (main_thread == true) {
				} else {
					ueberstunden_jahr_monat_kategorie_ermitteln();
					}
				}

			@Override
			public void onNothingSelected(AdapterView<?> arg0) {
				
			}
			
		});;
		
		
}
	
	/**
	 * Hands a remote message file and its local file name to doDownload.
	 */
	public void download_dev_message() {
		doDownload(
				"http://www.app-vendor.example/nachricht/developer_message.dat",
				"developer_message.dat");
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_main);
		
		try {
			// When extras exist but lack "backup_false", getString returns null and the equals
			// call throws. The catch swallows it and leaves the first-start backup flag unchanged.
			Bundle extras = getIntent().getExtras();

			if (extras != null && extras.getString("backup_false").equals("backup_false")) {
				Global.sicherheits_backup_erster_start = false;
			}
		} catch (Exception e) {
		}
		
		// The message download is started before any local setup.
		download_dev_message();
		
	
		Global.sicherheits_backup = false;

		// The language is loaded before the is_german check at the resource string below, so that
		// check sees the chosen locale.
		sprache_laden();
		
		Global.warning_sound_was_played = false;
		
		ordner_erstellen();
		
		ordner_erstellen1();
		
		Global.zwischenwarner = "false";
		
		industrie_stunden_laden();
		
		// Empties the category list before kategorie_datei_erstellen refills it.
		kategorien.removeAll(kategorien);

		// Main-menu filters reset to their widest values on every creation; month number 13 is
		// paired with the label "Jan. - Dez.".
		Global.andere_listview = false;
		Global.kategorie_uebersicht_einstellungen_hauptmenü = "(Alle Überstunden)";
		Global.plus_minus_einstellungen_hauptmenü = "+ / - Überstd.";
		Global.jahr_einstellungen_hauptmenü = "(Alle Jahre)";
		Global.monat_einstellungen_hauptmenü = "Jan. - Dez.";
		Global.monat_einstellungungs_nummer_hauptmenü = 13;

		kategorie_datei_erstellen();
	
		setTitle("Free Arbeitszeit-Kalk.");
		Global.ueberstunden_abbau = 0;

		timer_zaehler = 0;

		// Recomputes is_german from a localized resource. German resources yield "Hinzufügen", so
		// this reflects the locale set by sprache_laden, or the system locale when no language
		// file exists.
		if (getString(R.string.ueberstunden).toString()
				.equals("Hinzufügen")) {
			Global.is_german = true;
		} else {
			Global.is_german = false;
		}

		theme_checken();
		kategorie_basierte_stunden_ermitteln();

		zusatz_spinner_erstellen();

		// Runs after the defaults above, so the first branch matches and "+ / - Überstd." becomes
		// the first item.
		plus_minus_spinner_erstellen();
		
		rating_system_starten();

		// Global is static, so clearing the flag keeps later creations in the same process from
		// repeating the backup.
		if (Global.sicherheits_backup_erster_start) {
			sicherheits_backup_erstellen();
			Global.sicherheits_backup_erster_start = false;
		}
		
		// The time-clock notification is shown only when its data file exists and the Global
		// option is on; otherwise it is cancelled, so the status bar follows the stored state on
		// each creation.
		File file = new File(Environment.getExternalStorageDirectory() + "/" + "Arbeitszeit-Kalkulator Daten/"
				+ "Stempeluhr_daten.dat");

		if (file.exists() && Global.notification_stempeluhr_anzeigen == true) {
			notification_erstellen_stempeluhr();
		} else {
			notification_entfernen_stempeluhr();
		}
		widget_updaten();

		zero_einstellungen_laden();
		
		// Starting the animation is posted to the view's queue so it runs after the view is
		// attached; AnimationDrawable.start called directly in onCreate may leave only the first
		// frame showing.
		ImageView myAnimation = (ImageView)findViewById(R.id.imageView5);

		final AnimationDrawable myAnimationDrawable = (AnimationDrawable) myAnimation.getDrawable();
		myAnimation.post(new Runnable() {
		    @Override
		    public void run() {    
		               myAnimationDrawable.start();
		    }
		});
		
	}

	/**
	 * Reads one line; only "true" sets the flag. An empty file gives a null line, and the
	 * resulting exception is swallowed, leaving the flag unchanged.
	 */
	public void notification_einstellungen_laden() {

		try {
			File file = new File(Environment.getExternalStorageDirectory()
					+ "/Arbeitszeit-Kalkulator Daten/"
					+ "notification_einstellungen.dat");

			if (file.exists() == true) {
				BufferedReader br = new BufferedReader(new FileReader(file));

				String var = br.readLine();

				br.close();

				if (var.equals("true")) {
					Global.notification_beim_beenden_entfernen = true;
				} else {
					Global.notification_beim_beenden_entfernen = false;
				}
			}

		} catch (Exception e) {
		}
	}
	
	public void stempeluhr_benachrichtigunen_einstellungen_laden () {
		try {
			File file = new File(Environment.getExternalStorageDirectory()
					+ "/Arbeitszeit-Kalkulator Daten/"
					+ "stempeluhr_benachrichtigung_einstellungen.dat");

			if (file.exists() == true) {
				BufferedReader br = new BufferedReader(new FileReader(file));

				if (br.readLine().equals("true")) {
					Global.stempeluhr_benachrichtigung_fest_anheften = true;
				} else {
					Global.stempeluhr_benachrichtigung_fest_anheften = false;
				}

				if (br.readLine().equals("true")) {
					Global.stempeluhr_benachrichtigung_sofort_stoppen = true;
				} else {
					Global.stempeluhr_benachrichtigung_sofort_stoppen = false;

				}

				br.close();
			}

		} catch (Exception e) {
		}
	}
	
	/**
	 * Reloads the pin setting first so FLAG_NO_CLEAR reflects the current file. The notification
	 * uses id 2, the same id notification_entfernen_stempeluhr cancels, so repeated calls replace
	 * it rather than stack. Tapping the body reopens MainActivity, and the closeOnFlash button
	 * broadcasts to switchButtonListener.
	 */
	@SuppressWarnings("deprecation")
	public void notification_erstellen_stempeluhr() {
		
		stempeluhr_benachrichtigunen_einstellungen_laden();
		
		int notificationID = 2; 
		String ns = Context.NOTIFICATION_SERVICE;
		
		NotificationManager notificationManager = (NotificationManager) getSystemService(ns);
		
		//Notification basics
		Notification notification = new Notification(R.drawable.timeclock_pressed, null, System.currentTimeMillis());

		//Notification view
		RemoteViews notificationView = new RemoteViews(getPackageName(), R.layout.stempeluhr_benachrichtigung);

		//Where to go
		Intent notificationIntent = new Intent(this, MainActivity.class);
		PendingIntent pendingNotificationIntent = PendingIntent.getActivity(MainActivity.this, 0, notificationIntent, 0);

		//Build the notification
		notification.contentView = notificationView;
		notification.contentIntent = pendingNotificationIntent;
		
		if (Global.stempeluhr_benachrichtigung_fest_anheften == true) {
		// FLAG_NO_CLEAR keeps the notification from being removed by the user's clear-all action.
		notification.flags |= Notification.FLAG_NO_CLEAR;
		}
		//BroadCast Action when clicked
		Intent switchIntent = new Intent(this, switchButtonListener.class);
		PendingIntent pendingSwitchIntent = PendingIntent.getBroadcast(this, 0, switchIntent, 0);
		notificationView.setOnClickPendingIntent(R.id.closeOnFlash, pendingSwitchIntent);

		//Fire off the notification
		notificationManager.notify(notificationID, notification);
}
	
	public static void toast(Context context) {
		      StringBuilder text = new StringBuilder();

		   Toast.makeText(
		      context,
		      text,
		      Toast.LENGTH_LONG)
		         .show();
		}
	
	/**
	 * Defaults to true when the file is missing or any read fails; only a first line other than
	 * "true" sets false.
	 */
	public void zero_einstellungen_laden() {

		File file = new File(Environment.getExternalStorageDirectory()
				+ "/Arbeitszeit-Kalkulator Daten/" + "zero.dat");

		try {
			if (file.exists() == true) {
				BufferedReader br = new BufferedReader(new FileReader(file));

				String zero = br.readLine();

				if (zero.equals("true")) {
					Global.zero = true;
				} else {
					Global.zero = false;
				}

				br.close();
			} else {
				Global.zero = true;
			}
		} catch (Exception e) {
			Global.zero = true;
		}
	}

	public void toast_test() {
		Toast.makeText(this, "", Toast.LENGTH_LONG).show();
	}

	/**
	 * Message language follows Global.is_german.
	 */
	public void toast_vorgang_abgebrochen() {
		if (Global.is_german == true) {
			Toast.makeText(this, "Der Vorgang wurde auf Wunsch abgebrochen!",
					Toast.LENGTH_LONG).show();
		} else {
			Toast.makeText(this, "The process was aborted by request!",
					Toast.LENGTH_LONG).show();
		}
	}

	/**
	 * File.delete returns false when the file is absent, so calling this without a countdown file
	 * is harmless.
	 */
	public void delte_ueberstunden_countdown_file() {
		try {
			File file = new File(Environment.getExternalStorageDirectory()
					+ "/Arbeitszeit-Kalkulator Daten/"
					+ "ueberstunden_countdown.dat");
			file.delete();

		} catch (Exception e) {
		}

	}

	/**
	 * A "+" is prefixed only for a nonzero positive value: 5 gives "+5h" and 0 gives "0h". The
	 * minus value is printed without an added sign.
	 */
	public void toast_ueberstunden_countdown_aktiviert_plus_minus(int zaehler, int zaehler1) {
		
		String plus = "";
		
		if (zaehler == 0){
			plus = "";
		} else {
			plus = "+";	
		}
		
		Toast.makeText(this,
				"Der Überstunden-Countdown + wurde auf\n"+ plus +zaehler +"h gesetzt!"
						+ "\nDer Überstunden-Countdown - wurde auf\n" + zaehler1 +"h gesetzt!",
						Toast.LENGTH_LONG).show();
	}
	
	public void toast_ueberstunden_countdown_aktiviert_plus(int zaehler) {
		
		String plus = "";
		
		if (zaehler == 0){
			plus = "";
		} else {
			plus = "+";	
		}
		
		Toast.makeText(
				this,
				"Der Überstunden-Countdown + wurde auf\n"+ plus +zaehler +"h gesetzt!"
						+ "\nDer Überstunden-Countdown - wurde deaktiviert!",
				Toast.LENGTH_LONG).show();
	}

	/**
	 * Shows the minus value as given, with no sign added.
	 */
	public void toast_ueberstunden_countdown_aktiviert_minus(int zaehler) {
		Toast.makeText(
				this,
				"Der Überstunden-Countdown - wurde auf\n"+ zaehler +"h gesetzt!"
						+ "\nDer Überstunden-Countdown + wurde deaktiviert!",
				Toast.LENGTH_LONG).show();
	}

	public void toast_countdown_deaktiviert() {
		Toast.makeText(
				this,
				"Der Überstunden-Countdown + wurde deaktiviert!\nDer Überstunden-Countdown - wurde deaktiviert!",
				Toast.LENGTH_LONG).show();
	}

	/**
	 * Message only; it names the accepted range of 0 to 100.
	 */
	public void toast_wert_zu_hoch() {
		Toast.makeText(
				this,
				"Der von Ihnen eingegebene Wert ist > 100. Dies ist nicht zulässig."
						+ "\nEs sind nur Werte von 0 - 100 erlaubt!",
				Toast.LENGTH_LONG).show();
	}

	/**
	 * In Android's vibrate(long[], int), the pattern alternates off and on durations in
	 * milliseconds, starting with a delay, and -1 plays it once without repeating. It runs only
	 * while Global.vibrieren is set.
	 */
	public void ueberstunden_countdown_vibrieren() {

		try {

			if (Global.vibrieren == true) {
				vibrator = (Vibrator) this.getSystemService(VIBRATOR_SERVICE);
				long[] pattern = { 0, 500, 0, 0, 0, 200, 200, 200, 200, 200 };
				vibrator.vibrate(pattern, -1);
			}

		} catch (Exception e) {
		}
	}

	public void notification_entfernen_ueberstunden_countdown() {

		try {
			
			@SuppressWarnings("unused")
			NotificationManager systemService = (NotificationManager) this
					.getSystemService(Context.NOTIFICATION_SERVICE);
			    NotificationCompat.Builder mBuilder =
			            new NotificationCompat.Builder(this);
			    NotificationManager mNotificationManager =
			    	    (NotificationManager) this.getSystemService(Context.NOTIFICATION_SERVICE);
			    // Id 3 is shared by every countdown notification builder below, so this removes
			    // whichever variant is showing.
			    mNotificationManager.cancel(3);
			
		} catch (Exception e) {
		}

	}

	/**
	 * Dismissible variant. The text shows "positive / negative" when both countdowns are active,
	 * otherwise only the negative value, and falls back to the positive value whenever the
	 * negative one is not in use.
	 */
	public void ueberstunden_countdown_alle_benachrichtigung_lose() {
		NotificationManager mNotificationManager = (NotificationManager) this
				.getSystemService(Context.NOTIFICATION_SERVICE);
		NotificationCompat.Builder mBuilder = new NotificationCompat.Builder(
				this);
		if (Global.use_negative == true && Global.use_positive == true) {
		    mBuilder.setContentTitle("Überstunden-Countdown + / - :")
	        .setContentText(Global.countdown_wert_positive + " / " + Global.countdown_wert_negative)
	        .setSmallIcon(R.drawable.sandclock_small);
		} else {
			if (Global.use_negative == true) {
			    mBuilder.setContentTitle("Überstunden-Countdown - :")
		        .setContentText(""  + Global.countdown_wert_negative)
		        .setSmallIcon(R.drawable.sandclock_small);
			} else {
			    mBuilder.setContentTitle("Überstunden-Countdown + :")
		        .setContentText("" + Global.countdown_wert_positive)
		        .setSmallIcon(R.drawable.sandclock_small);
			}
		}
		// Creates an explicit intent for an Activity in your app
		Intent intent = new Intent(this, MainActivity.class);
		// CLEAR_TOP together with the countdown=countdown extra goes into the activity that a
		// notification tap launches.
		intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		Bundle bundle = new Bundle();
		bundle.putString("countdown", "countdown");
		intent.putExtras(bundle);
		PendingIntent in = PendingIntent.getActivity(
				this.getApplicationContext(), 0, intent, 0);
		mBuilder.setContentIntent(in);

		// Not ongoing, so the user can swipe it away.
		mBuilder.setOngoing(false);

		mNotificationManager.notify(3, mBuilder.build());
	}

	/**
	 * Same content as the dismissible variant, but setOngoing(true) keeps it from being swiped
	 * away.
	 */
	public void ueberstunden_countdown_alle_benachrichtigung_fest() {

		NotificationManager mNotificationManager = (NotificationManager) this
				.getSystemService(Context.NOTIFICATION_SERVICE);
		NotificationCompat.Builder mBuilder = new NotificationCompat.Builder(
				this);
		
		if (Global.use_negative == true && Global.use_positive == true) {
		    mBuilder.setContentTitle("Überstunden-Countdown + / - :")
	        .setContentText(Global.countdown_wert_positive + " / " + Global.countdown_wert_negative)
	        .setSmallIcon(R.drawable.sandclock_small);
		} else {
			if (Global.use_negative == true) {
			    mBuilder.setContentTitle("Überstunden-Countdown - :")
		        .setContentText(""  + Global.countdown_wert_negative)
		        .setSmallIcon(R.drawable.sandclock_small);
			} else {
			    mBuilder.setContentTitle("Überstunden-Countdown + :")
		        .setContentText("" + Global.countdown_wert_positive)
		        .setSmallIcon(R.drawable.sandclock_small);
			}
		}

		Intent intent = new Intent(this, MainActivity.class);
		intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		Bundle bundle = new Bundle();
		bundle.putString("countdown", "countdown");
		intent.putExtras(bundle);
		PendingIntent in = PendingIntent.getActivity(
				this.getApplicationContext(), 0, intent, 0);
		mBuilder.setContentIntent(in);
		
		mBuilder.setOngoing(true);

		mNotificationManager.notify(3, mBuilder.build());
	}
	
	/**
	 * Title suffix comes from countdown_art unless both countdowns are active, in which case it
	 * becomes "+ / - :"; the body shows the given text.
	 */
	public void ueberstunden_countdown_benachrichtigung_fest(String text, String countdown_art) {

		NotificationManager mNotificationManager = (NotificationManager) this
				.getSystemService(Context.NOTIFICATION_SERVICE);
		NotificationCompat.Builder mBuilder = new NotificationCompat.Builder(
				this);
		
		String text2 = countdown_art;
		
		if (Global.use_negative == true && Global.use_positive == true) {
			text2 = "+ / - :";
		} 
		
		
	    mBuilder.setContentTitle("Überstunden-Countdown " + text2)
        .setContentText("" + text)
        .setSmallIcon(R.drawable.sandclock_small);
		

		Intent intent = new Intent(this, MainActivity.class);
		intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		Bundle bundle = new Bundle();
		bundle.putString("countdown", "countdown");
		intent.putExtras(bundle);
		PendingIntent in = PendingIntent.getActivity(
				this.getApplicationContext(), 0, intent, 0);
		mBuilder.setContentIntent(in);

		mBuilder.setOngoing(true);

		mNotificationManager.notify(3, mBuilder.build());
	}

	/**
	 * Dismissible counterpart of ueberstunden_countdown_benachrichtigung_fest. With no setOngoing
	 * call, the builder's default leaves it swipeable.
	 */
	public void ueberstunden_countdown_benachrichtigung_lose(String text, String countdown_art) {
		NotificationManager mNotificationManager = (NotificationManager) this
				.getSystemService(Context.NOTIFICATION_SERVICE);
		NotificationCompat.Builder mBuilder = new NotificationCompat.Builder(
				this);
		
		String text2 = countdown_art;
		
		if (Global.use_negative == true && Global.use_positive == true) {
			text2 = "+ / - :";
		} 
		
		mBuilder.setContentTitle("Überstunden-Countdown " + text2)
        .setContentText("" + text)
        .setSmallIcon(R.drawable.sandclock_small);

		// Creates an explicit intent for an Activity in your app
		Intent intent = new Intent(this, MainActivity.class);
		intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		Bundle bundle = new Bundle();
		bundle.putString("countdown", "countdown");
		intent.putExtras(bundle);
		PendingIntent in = PendingIntent.getActivity(
				this.getApplicationContext(), 0, intent, 0);
		mBuilder.setContentIntent(in);

		
		mNotificationManager.notify(3, mBuilder.build());
	}

	/**
	 * Sends an explicit APPWIDGET_UPDATE broadcast to MyWidgetProvider so it redraws; any
	 * exception is ignored.
	 */
	public void widget_updaten() {
		try {

			Intent intent = new Intent(this, MyWidgetProvider.class);
			intent.setAction("android.appwidget.action.APPWIDGET_UPDATE");

			int[] ids = { R.layout.activity_widget_demo };
			intent.putExtra(AppWidgetManager.EXTRA_APPWIDGET_IDS, ids);
			sendBroadcast(intent);

		} catch (Exception e) {

		}

	}

	public void notification_entfernen_stempeluhr() {

		try {
			
			@SuppressWarnings("unused")
			NotificationManager systemService = (NotificationManager) this
					.getSystemService(Context.NOTIFICATION_SERVICE);
			    NotificationCompat.Builder mBuilder =
			            new NotificationCompat.Builder(this);
			    NotificationManager mNotificationManager =
			    	    (NotificationManager) this.getSystemService(Context.NOTIFICATION_SERVICE);
			    // Id 2 matches the one used by notification_erstellen_stempeluhr.
			    mNotificationManager.cancel(2);
			
		} catch (Exception e) {
		}

	}

	/**
	 * The exact text "Deutsch" selects the de locale and anything else selects en. Without the
	 * file, both the locale and is_german are left as they were.
	 */
	public void sprache_laden() {

		try {
			File file = new File(Environment.getExternalStorageDirectory()
					+ "/Arbeitszeit-Kalkulator Daten/"
					+ "language.dat");

			if (file.exists() == true) {
				BufferedReader br = new BufferedReader(new FileReader(file));
				if (br.readLine().equals("Deutsch")) {
					Global.is_german = true;
					setLocale("de");
				} else {
					Global.is_german = false;
					setLocale("en");
				}

				br.close();
			}

		} catch (Exception e) {
		}

	}

	/**
	 * Changes the process default Locale and the base context's resource configuration, so later
	 * getString calls, such as the check in onCreate, resolve in that language.
	 */
	private void setLocale(String localeCode) {
		Locale locale = new Locale(localeCode);
		Locale.setDefault(locale);
		Configuration config = new Configuration();
		config.locale = locale;
		getBaseContext().getResources().updateConfiguration(config,
				getBaseContext().getResources().getDisplayMetrics());
	}

	/**
	 * Sets the flag to false on every call and reads no file.
	 */
	public void industrie_stunden_laden () {

 Global.industrie_stunden = false;

}
}

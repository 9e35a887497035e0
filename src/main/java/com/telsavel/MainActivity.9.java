/*
 * Drives the app's main screen. It loads the overtime-warning settings from a fixed-order text
 * file on external storage into shared Global fields, plays vibration patterns, handles exit with
 * a double back press or a dialog, and deletes backups. Backup deletion runs from
 * backup_dialog_anzeigen, through the multi-choice list built by
 * alle_backups_löschen_backup_multiple and a confirmation dialog, to the deletion methods. The
 * list and the confirmation share the same checkedItems and vals arrays and the lösch_parts field.
 * Global.sicherheits_backup chooses between the backup folder and its Sicherheitsbackup subfolder.
 * Most I/O catches and drops every exception, so a failure shows up only as a missing toast or
 * unchanged state.
 */
package com.telsavel;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.NotificationManager;
import android.content.Context;
import android.content.DialogInterface;
import android.media.MediaPlayer;
import android.os.Environment;
import android.os.Vibrator;
import android.text.TextUtils;
import android.view.Menu;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Toast;
import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Comparator;

public class MainActivity extends Activity {

	/**
	 * Player for the warning sound; stopp_musik stops and releases it.
	 */
	public MediaPlayer mp;

	Vibrator vibrator;

	/**
	 * Newline-separated names of the backup parts chosen for deletion;
	 * dialog_multiple_lösch_abfrage appends to it and alle_backups_löschen_backup_multiple clears
	 * it.
	 */
	String lösch_parts = "";
	/**
	 * File name, relative to the data folder, that datei_einlesen_4_0_converter reads.
	 */
	String datei_namen;
	String line1;
	String line2;
	String line3;
	String line4;
	String line5;

	ArrayList<String> sicherheits_backup;

	/**
	 * Counts back presses; the second press ends the app, and the "Nein!" button of the exit
	 * dialog resets it to 0.
	 */
	int zurück_zaehler;

	// Liest die Einstellungen der Überstunden-Warnung ein
	public void ueberstunden_warnung_einlesen() {
		// The file holds one value per line in a fixed order: upper and lower limits for the
		// warning and the pre-warning, the sound flag, the two repeat counts, the two ringtones,
		// the pin flag, the intermediate warner, its ringtone and repeat count, and the vibration
		// flag.
		try {
			File file = new File(Environment.getExternalStorageDirectory()
					+ "/Arbeitszeit-Kalkulator Daten/"
					+ "ueberstunden_warnung.dat");
			if (file.exists()) {
				String line = "";
				BufferedReader br;
				br = new BufferedReader(new FileReader(file));
				// If the file ends early, readLine returns null and the next equals or parseInt
				// throws. The catch then stops reading, so fields already read keep their new
				// values and the rest keep their old ones.
				line = br.readLine();
				Global.warnung_obergrenze = line;
				line = br.readLine();
				Global.warnung_untergrenze = line;
				line = br.readLine();
				Global.vorwarnung_obergrenze = line;
				line = br.readLine();
				Global.vorwarnung_untergrenze = line;
				line = br.readLine();
				// Any text other than exactly "Sound abspielen" turns the sound off.
				if (line.equals("Sound abspielen"))
					Global.warning_sound = true;
				else
					Global.warning_sound = false;
				line = br.readLine();
				Global.warnung_abspielen_anzahl = Integer.parseInt(line);
				line = br.readLine();
				Global.vorwarnung_abspielen_anzahl = Integer.parseInt(line);
				line = br.readLine();
				Global.warnung_choosen_ringtone = line;
				line = br.readLine();
				Global.vorwarnung_choosen_ringtone = line;
				// "Standard" is stored as an empty string, so later code treats the default
				// ringtone as "no ringtone chosen".
				if (Global.warnung_choosen_ringtone.equals("Standard"))
					Global.warnung_choosen_ringtone = "";
				if (Global.vorwarnung_choosen_ringtone.equals("Standard"))
					Global.vorwarnung_choosen_ringtone = "";

				line = br.readLine();
				if (line.equals("true"))
					Global.fest_anheften = true;
				else
					Global.fest_anheften = false;

				line = br.readLine();
				String zwischenwarner_eingabe = line;
				// A blank line leaves the current Global.zwischenwarner value unchanged instead of
				// overwriting it.
				if (!zwischenwarner_eingabe.equals("")
						&& zwischenwarner_eingabe != null) {
					Global.zwischenwarner = zwischenwarner_eingabe;
				}

				line = br.readLine();
				Global.zwischenwarnung_choosen_ringtone = line;
				if (Global.zwischenwarnung_choosen_ringtone.equals("Standard"))
					Global.zwischenwarnung_choosen_ringtone = "";

				line = br.readLine();
				Global.zwischenwarnung_abspielen_anzahl = Integer.parseInt(line);

				line = br.readLine();
				if (line.equals("true"))
					Global.vibrieren = true;
				else
					Global.vibrieren = false;

				br.close();
			}
		} catch (Exception e) {
		}
	}

	public void ueberstunden_warner_aktivieren() {

	}

	public void ueberstunden_warner_aktivieren_ohne_sound() {

	}

	public void stopp_musik() {
		try {
			// stop and release each have their own try, so a failure in stop (for example a null
			// or unprepared player) still lets release run.
			mp.stop();
		} catch (Exception e) {
		}
		try {
			mp.release();
		} catch (Exception e) {
		}
	}

	public void vibrate_warnung() {
		try {
			if (Global.vibrieren) {
				vibrator = (Vibrator) getSystemService(VIBRATOR_SERVICE);
				// Vibrator patterns alternate a wait and a vibration duration in milliseconds,
				// starting with a wait of 0; a repeat index of -1 plays the pattern once.
				long[] pattern = new long[] { 0, 500, 500, 500, 500, 500, 100,
						100, 100, 100 };

				vibrator.vibrate(pattern, -1);
			}
		} catch (Exception e) {
		}
	}

	public void vibrate_vorwarnung() {
		try {
			if (Global.vibrieren) {
				vibrator = (Vibrator) getSystemService(VIBRATOR_SERVICE);
				// Same one-shot pattern format as vibrate_warnung, but with a shorter sequence for
				// the pre-warning.
				long[] pattern = new long[] { 0, 500, 100, 100, 100, 100, 100,
						100, 100 };

				vibrator.vibrate(pattern, -1);
			}
		} catch (Exception e) {
		}
	}

	public void vibrate_zwischenwarner() {
		try {
			if (Global.vibrieren) {
				vibrator = (Vibrator) getSystemService(VIBRATOR_SERVICE);
				// Only short pulses, which tells the intermediate warning apart from the warning
				// and the pre-warning.
				long[] pattern = new long[] { 0, 100, 100, 100, 100, 100, 100,
						100, 100 };

				vibrator.vibrate(pattern, -1);
			}
		} catch (Exception e) {
		}
	}

	/**
	 * Static, so callers without this activity can pass any Context to remove the notification
	 * with the given id.
	 */
	public static void cancelNotification(Context ctx, int notifyId) {
		String ns = Context.NOTIFICATION_SERVICE;
		NotificationManager nMgr = (NotificationManager) ctx
				.getSystemService(ns);
		nMgr.cancel(notifyId);
	}

	public void kategorie_datei_speichern(String file_inhalt) {

		try {

			// FileWriter without an append flag, so the category file is replaced by file_inhalt
			// each time. If the data folder is missing, the exception is swallowed and nothing is
			// written.
			BufferedWriter out = new BufferedWriter(new FileWriter(
					Environment.getExternalStorageDirectory()
							+ "/Arbeitszeit-Kalkulator Daten/kategorien.dat"));

			out.write(file_inhalt);
			out.close();

		} catch (Exception e) {
		}

	}

	public void test_version() {
		Calendar calender = Calendar.getInstance();
		int jahr = calender.get(Calendar.YEAR);
		int monat = calender.get(Calendar.MONTH);
		int tag = calender.get(Calendar.DAY_OF_MONTH);

		// Compares the current year, month and day against fixed limits. On any match it shows the
		// expiry toast, finishes the activity and ends the process.
		if (jahr > 2016) {
			try {
				toast_test_version();
				finish();
				System.exit(0);
			} catch (Exception e) {
			}
		} else {
			if (monat > 5) {
				try {
					toast_test_version();
					finish();
					System.exit(0);
				} catch (Exception e) {
				}
			} else {
				if (tag > 30) {
					try {
						toast_test_version();
						finish();
						System.exit(0);
					} catch (Exception e) {
					}
				}
			}
		}

	}

	public void toast_test_version() {
		Toast toast = Toast.makeText(this,
				"Die Test-Version ist abgelaufen", Toast.LENGTH_SHORT);
		toast.show();
	}

	public void datei_einlesen_4_0_converter() {
		// The lines are reset first, so a missing file leaves all five empty rather than holding
		// values from an earlier call.
		line1 = "";
		line2 = "";
		line3 = "";
		line4 = "";
		line5 = "";
		File file = new File(Environment.getExternalStorageDirectory()
				+ "/Arbeitszeit-Kalkulator/" + datei_namen);
		if (file.exists())
			try {
				BufferedReader br = new BufferedReader(new FileReader(file));
				// Reads only the first five lines; a shorter file leaves the remaining lines null.
				line1 = br.readLine();
				line2 = br.readLine();
				line3 = br.readLine();
				line4 = br.readLine();
				line5 = br.readLine();
				br.close();
			} catch (Exception e) {
			}

	}

	public void alle_benachrichtigungen_entfernen() {
		// Notifications are removed only when the user setting allows it; otherwise they stay
		// after exit.
		if (Global.notification_beim_beenden_entfernen) {

			notification_entfernen_stempeluhr();
			notification_entfernen_ueberstunden_countdown();
			notification_entfernen();
		}

	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Inflate the menu; this adds items to the action bar if it is present.
		getMenuInflater().inflate(R.menu.main, menu);
		return true;
	}

	@Override
	public void onBackPressed() {

		try {

			// The first press only shows the hint toast. The second press calls
			// alle_benachrichtigungen_entfernen, finishes and exits, so the toast is skipped.
			zurück_zaehler++;
			if (zurück_zaehler == 2) {
				alle_benachrichtigungen_entfernen();
				finish();
				System.exit(0);
			}

			if (Global.is_german)
				Toast.makeText(this,
						"Noch einmal \"Zurück\" drücken um die Anwendung zu beenden!",
						Toast.LENGTH_LONG).show();
			else
				Toast.makeText(this,
						"Press \"back\" again to exit the application!",
						Toast.LENGTH_LONG).show();
		} catch (Exception e) {
		}

	}

	public void statistiken_öffnen() {

	}

	public void einstellungen_activity_öffnen() {

	}

	public void anwendung_beenden_dialog() {
		AlertDialog alert = new AlertDialog.Builder(MainActivity.this).create();
		alert.setTitle("Anwendung beenden?");
		alert.setMessage("Möchten Sie die Anwendung wirklich beenden?");
		// Back closes the dialog, but a touch outside does not.
		alert.setCancelable(true);
		alert.setCanceledOnTouchOutside(false);
		alert.setIcon(R.drawable.exit_small);

		alert.setButton(DialogInterface.BUTTON_POSITIVE, "Ja, beenden!",
				new DialogInterface.OnClickListener() {

					public void onClick(DialogInterface dialog, int whichButton) {

						try {
							alle_benachrichtigungen_entfernen();
							finish();
							System.exit(0);
						} catch (Exception e) {

						}
					}
				});

		alert.setButton(DialogInterface.BUTTON_NEUTRAL, "Nein!",
				new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int whichButton) {
						// Resets the back-press counter so the next back press shows the hint
						// again instead of exiting.
						zurück_zaehler = 0;
						dialog.dismiss();
					}
				});

		alert.show();
	}

	public void dialog_multiple_lösch_abfrage(final boolean[] checkedItems,
			final String[] vals) {

		AlertDialog builderSingle = new AlertDialog.Builder(this).create();
		builderSingle.setIcon(R.drawable.backup_black);
		builderSingle.setCancelable(true);
		builderSingle.setCanceledOnTouchOutside(false);
		builderSingle.setTitle("Ausgewählte Backup-Parts löschen?");
		
		//Anzeigen nur der ausgewählten Backup-Parts
		for (int i = 0; i < vals.length; i++) {
			if (checkedItems[i]) {
				if (TextUtils.isEmpty(lösch_parts)) {
					lösch_parts = lösch_parts + vals[i];
				} else {
					lösch_parts = lösch_parts + "\n" + vals[i];
				}

			}
		}

		builderSingle
				.setMessage("Sollen die ausgewählten Backup-Parts gelöscht werden?\n\n"
						+ lösch_parts);

		builderSingle.setButton(DialogInterface.BUTTON_NEUTRAL, "Löschen",
				new DialogInterface.OnClickListener() {

					@Override
					public void onClick(DialogInterface dialog, int which) {
						// Passes the same arrays the list dialog used, so only entries still
						// checked there are deleted.
						multiple_backup_parts_löschen(checkedItems, vals,
								lösch_parts);
						dialog.dismiss();
					}
				});

		builderSingle.setButton(DialogInterface.BUTTON_NEGATIVE, "Abbrechen",
				new DialogInterface.OnClickListener() {

					@Override
					public void onClick(DialogInterface dialog, int which) {
						toast_lösch_vorgang_abgebrochen();
						dialog.dismiss();
					}
				});
		builderSingle.show();

	}

	public void toast_lösch_vorgang_abgebrochen() {
		Toast.makeText(
				this,
				"Der Lösch-Vorgang wurde auf Wunsch abgebrochen!",
				Toast.LENGTH_LONG).show();
	}

	/**
	 * Deletes each checked entry under the backup folder with DeleteRecursive. The success toast
	 * comes after the loop, so an exception on any entry skips it.
	 */
	public void multiple_backup_parts_löschen(final boolean[] checkedItems,
			final String[] vals, String lösch_parts_temp) {

		try {
			for (int i = 0; i < vals.length; i++) {
				if (checkedItems[i]) {

					File file = new File(
							Environment.getExternalStorageDirectory()
									+"/Arbeitszeit-Kalkulator Backup/"
									+ vals[i]);

					DeleteRecursive(file);

				}
			}
			Toast.makeText(
					this,
					"Die ausgewählten Backup-Parts wurden erfolgreich gelöscht.\n\n"
							+ lösch_parts_temp, Toast.LENGTH_LONG).show();
		} catch (Exception e) {
		}

	}

	/**
	 * Same as multiple_backup_parts_löschen, but resolves the names inside the Sicherheitsbackup
	 * subfolder.
	 */
	public void multiple_backup_parts_löschen_sicherheitsbackup(
			final boolean[] checkedItems, final String[] vals,
			String lösch_parts_temp) {

		try {
			for (int i = 0; i < vals.length; i++) {
				if (checkedItems[i]) {

					File file = new File(
							Environment.getExternalStorageDirectory()
									+ "/Arbeitszeit-Kalkulator Backup/Sicherheitsbackup/"
									+ vals[i]);

					DeleteRecursive(file);

				}
			}
			Toast.makeText(
					this,
					"Die ausgewählten Sicherheitsbackup-Parts wurden erfolgreich gelöscht.\n\n"
							+ lösch_parts_temp, Toast.LENGTH_LONG).show();
		} catch (Exception e) {
		}

	}

	public void backup_dialog_anzeigen() {
		// Resetting the flag first makes the following dialogs and deletions act on normal
		// backups, not security backups.
		Global.sicherheits_backup = false;
		File dir = new File(Environment.getExternalStorageDirectory()
				+"/Arbeitszeit-Kalkulator Backup/");
		// Shows the empty dialog only when the backup folder does not exist; otherwise it opens
		// the full dialog.
		if (!dir.exists() && !dir.isDirectory()) {
			if (Global.is_german) {
				Toast.makeText(
						this,
						"Es ist kein Backup vorhanden. Bitte erstellen Sie erst eins.",
						Toast.LENGTH_LONG).show();

			} else {
				Toast.makeText(this,
						"No backup exist. Please create one.",
						Toast.LENGTH_LONG).show();
			}
			backup_dialog_leer_anzeigen();

		} else {
			backup_dialog_anzeigen_voll();
		}

	}

	/**
	 * The View argument is not used, which lets code call it with null to go back to the backup
	 * dialog.
	 */
	public void backup_erstellen(View v) {

		backup_dialog_anzeigen();

	}

	public void alle_backups_löschen_backup_multiple() {
		// This local list hides the field of the same name; only the local is used here.
		ArrayList<String> sicherheits_backup = new ArrayList<String>();
		int zaehler = 0;
		lösch_parts = "";

		String path = Environment.getExternalStorageDirectory()
				+ "/Arbeitszeit-Kalkulator Backup/";
		File f = new File(path);
		File file[] = f.listFiles();

		final ArrayAdapter<String> arrayAdapter = new ArrayAdapter<String>(
				this, android.R.layout.select_dialog_multichoice);

		for (File inFile : file) {

			// The Sicherheitsbackup folder is left out, so only normal backup folders can be
			// chosen in this list.
			if (inFile.isDirectory()
					&& !inFile.getName().toString().equals("Sicherheitsbackup")) {
				sicherheits_backup.add("" + inFile.getName().toString());
				zaehler++;
			}
		}

		if (sicherheits_backup.size() != 0) {

			// Namen für korrekte Sortierung umstellen (JJJJMMTT + Rest)
			for (int y = 0; y < sicherheits_backup.size(); y++) {
				String temp = "";

				// Rest nach dem Datum ohne Unterstriche
				temp = sicherheits_backup.get(y);
				temp = temp.substring(11);
				temp = temp.replace("_", "");
				String abgeschnitten = sicherheits_backup.get(y);

				String var_year = abgeschnitten.substring(6, 10).toString();
				String var_month = abgeschnitten.substring(3, 5).toString();
				String var_day = abgeschnitten.substring(0, 2).toString();

				sicherheits_backup.set(y, var_year + var_month + var_day + temp);

			}
			// Custom Comparator
			Collections.sort(sicherheits_backup, new Comparator<String>() {
				public int compare(String s1, String s2) {
					return s1.compareToIgnoreCase(s2);
				}
			});

			// Ursprüngliche Schreibweise TT_MM_JJJJ_hh_mm_ss wiederherstellen
			for (int z = 0; z < sicherheits_backup.size(); z++) {

				// Reverses the key. From "20150305143000", substring(8) gives "143000", which
				// becomes "14_30_00", and the result is "05_03_2015_14_30_00". Only six characters
				// after the date are kept, so folder names must match this layout exactly.
				String temp = sicherheits_backup.get(z).toString();
				temp = temp.substring(8).toString();

				temp = temp.substring(0, 2) + "_" + temp.substring(2, 4) + "_"
						+ temp.substring(4, 6);

				String var_year = sicherheits_backup.get(z).substring(0, 4)
						.toString();
				String var_month = sicherheits_backup.get(z).substring(4, 6)
						.toString();
				String var_day = sicherheits_backup.get(z).substring(6, 8)
						.toString();

				sicherheits_backup.set(z, var_day + "_" + var_month + "_"
						+ var_year + "_" + temp);

			}

			for (int i = 0; i < sicherheits_backup.size(); i++) {
				arrayAdapter.add(""
						+ sicherheits_backup.get(i).toString());

			}

			// zaehler equals the number of listed folders, so both arrays match the adapter's
			// size.
			final boolean[] checkedItems = new boolean[zaehler];
			final String[] vals = new String[zaehler];

			for (int j = 0; j < arrayAdapter.getCount(); j++) {
				vals[j] = arrayAdapter.getItem(j);
				// Every entry starts checked, so pressing Löschen right away would select all
				// backups.
				checkedItems[j] = true;
			}

			AlertDialog.Builder builderSingle = new AlertDialog.Builder(this);
			builderSingle.setCancelable(false);
			builderSingle.setIcon(R.drawable.backup_black);
			String dialog_title;
			// backup_dialog_anzeigen sets this flag to false, so on that path the normal-backup
			// title is shown.
			if (Global.sicherheits_backup) {
				dialog_title = "Bitte ein Sicherheitsbackup-Part auswählen:";
			} else {
				dialog_title = "Bitte ein Backup-Part auswählen:";
			}
			builderSingle.setTitle(dialog_title);

			builderSingle.setNeutralButton("Löschen",
					new DialogInterface.OnClickListener() {
						@Override
						public void onClick(DialogInterface dialog, int which) {

							dialog_multiple_lösch_abfrage(checkedItems, vals);

							dialog.dismiss();
						}
					});

			builderSingle.setNegativeButton("Abbrechen",
					new DialogInterface.OnClickListener() {
						@Override
						public void onClick(DialogInterface dialog, int which) {
							// Cancelling returns to the backup dialog before showing the cancel
							// toast.
							backup_erstellen(null);
							toast_backup_löschen_abgebrochen();

							dialog.dismiss();
						}

					});

			builderSingle.setMultiChoiceItems(vals, checkedItems,
					new DialogInterface.OnMultiChoiceClickListener() {
						
						@Override
						public void onClick(DialogInterface dialog, int which,
								boolean isChecked) {
							// Writes each toggle into the shared checkedItems array that the
							// Löschen button hands on.
							checkedItems[which] = isChecked;
						}
					});

			builderSingle.show();

		} else {
			Toast.makeText(this,
					"Es sind keine Backups vorhanden, die gelöscht werden können!",
					Toast.LENGTH_LONG).show();
			backup_erstellen(null);
		}

	}

	public void toast_backup_löschen_abgebrochen() {
		Toast.makeText(this,
				"Der Lösch-Vorgang aller Backups wurde abgebrochen!",
				Toast.LENGTH_LONG).show();
	}

	public void ausgewähltes_backup_löschen() {

		AlertDialog alert = new AlertDialog.Builder(this).create();
		alert.setIcon(R.drawable.backup_black);
		alert.setCancelable(true);
		alert.setCanceledOnTouchOutside(false);

		String positive_button, negative_button;

		// The title and message depend on which kind of backup Global.backup_name refers to and on
		// the language; the button labels depend only on the language.
		if (Global.sicherheits_backup) {
			if (Global.is_german) {
				positive_button = "Löschen";
				negative_button = "Abbrechen";
				alert.setTitle("Sicherheitsbackup " + Global.backup_name
						+ " löschen?");
				alert.setMessage("Soll dieses Sicherheitsbackup gelöscht werden?");

			} else {
				positive_button = "Delete";
				negative_button = "Cancel";
				alert.setTitle("Security backup " + Global.backup_name
						+ " delete?");
				alert.setMessage("Do you want to delete these backup?");
			}

		} else {

			if (Global.is_german) {
				positive_button = "Löschen";
				negative_button = "Abbrechen";
				alert.setTitle("Backup " + Global.backup_name + " löschen?");
				alert.setMessage("Soll dieses Backup gelöscht werden?");
			} else {
				positive_button = "Delete";
				negative_button = "Cancel";
				alert.setTitle("Backup " + Global.backup_name + " delete?");
				alert.setMessage("Do you want to delete these backup?");

			}

		}
		alert.setButton(DialogInterface.BUTTON_POSITIVE, "" + positive_button,
				new DialogInterface.OnClickListener() {

					public void onClick(DialogInterface dialog, int whichButton) {
						// backup_löschen deletes the folder named by Global.backup_name in the
						// folder that matches the current flag.
						backup_löschen();
						dialog.dismiss();
					}
				});

		alert.setButton(DialogInterface.BUTTON_NEGATIVE, "" + negative_button,
				new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int whichButton) {

						toast_backup_sicherheits_backup_löschen_abgebrochen();
						dialog.dismiss();
					}
				});
		alert.show();

	}

	public void backup_löschen() {
		try {
			if (Global.sicherheits_backup) {// Sicherheitsbackup löschen
				// The flag is cleared before deletion, so following dialogs fall back to normal
				// backups even if the deletion throws.
				Global.sicherheits_backup = false;
				File file = new File(
						Environment.getExternalStorageDirectory()
								+ "/Arbeitszeit-Kalkulator Backup/Sicherheitsbackup/"
								+ Global.backup_name);
				DeleteRecursive(file);

				if (Global.is_german)
					Toast.makeText(
							this,
							"Das Sicherheitsbackup " + Global.backup_name
									+ " wurde erfolgreich gelöscht.",
							Toast.LENGTH_LONG).show();
				else
					Toast.makeText(
							this,
							"The security backup " + Global.backup_name
									+ " was deleted successfully.",
							Toast.LENGTH_LONG).show();

			} else {// Backup löschen
				File file = new File(
						Environment.getExternalStorageDirectory()
								+ "/Arbeitszeit-Kalkulator Backup/"
								+ Global.backup_name);
				DeleteRecursive(file);

				if (Global.is_german)
					Toast.makeText(
							this,
							"Das Backup " + Global.backup_name
									+ " wurde erfolgreich gelöscht.",
							Toast.LENGTH_LONG).show();
				else
					Toast.makeText(
							this,
							"The backup " + Global.backup_name
									+ " was deleted successfully.",
							Toast.LENGTH_LONG).show();
			}

		} catch (Exception e) {
		}
	}

	public void toast_backup_sicherheits_backup_löschen_abgebrochen() {

		// Called from the cancel button, where the flag is unchanged, so the message matches the
		// kind of backup shown in the title.
		if (Global.sicherheits_backup) {
			Toast.makeText(
					this,
					"Der Lösch-Vorgang des ausgewählten Sicherheitsbackups wurde auf Wunsch abgebrochen!",
					Toast.LENGTH_LONG).show();
		} else {
			Toast.makeText(
					this,
					"Der Lösch-Vorgang des ausgewählten Backups wurde auf Wunsch abgebrochen!",
					Toast.LENGTH_LONG).show();
		}

	}

	public void alle_datensätze_löschen() {

		try {
			String filesPath = Environment.getExternalStorageDirectory()
					+ "/Arbeitszeit-Kalkulator/";
			new ArrayList<String>();
			File dirDir = new File(filesPath);
			// mkdirs makes sure the folder exists, so listFiles returns an array to loop over.
			dirDir.mkdirs();
			File[] rootFiles = dirDir.listFiles();

			for (File file : rootFiles) {

				// File.delete removes files and empty folders only; a non-empty subfolder stays in
				// place.
				file.delete();
			}

		} catch (Exception e) {
		}

	}
}

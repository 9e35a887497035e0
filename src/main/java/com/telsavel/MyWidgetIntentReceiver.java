/*
 * Handles the home-screen widget's broadcasts for a time clock that keeps worked time in per-day
 * files on external storage. onReceive sets fixed future-hours options in Global and then acts on
 * the intent action. One action sets Global flags by whether a stamp file exists, opens a reset
 * popup and animates the widget button. Another opens an overtime popup and refreshes the widget,
 * and a third opens the main screen. stempel_datei_starten writes the start date and time to the
 * stamp file. stempel_datei_abspeichern compares that date with today, appends an entry to the day
 * file through datum_anlegen and deletes the stamp file. gesamt_stunden_ermitteln sums the day
 * files into the zaehler and minuten fields and formats the total into a Global string; state
 * passes between methods through instance fields and Global's static fields.
 */
package com.telsavel;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Environment;
import android.text.SpannableString;
import android.text.style.UnderlineSpan;
import android.widget.RemoteViews;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Timer;
import java.util.TimerTask;

public class MyWidgetIntentReceiver extends BroadcastReceiver {

	/**
	 * Player for the ticking sound; play_sound releases the previous one before creating a new
	 * one, and each player releases itself once playback completes.
	 */
	public MediaPlayer mp;

	/**
	 * Drives the button animation; each createzeitschaltuhr call replaces it, and
	 * zeitschaltuhr_canceln stops it.
	 */
	private Timer zeitschaltuhr;

	/**
	 * Ticks since the animation started; once it passes 10 the animation ends and it is set back
	 * to 0.
	 */
	private int durchlauf_zaehler = 0;
	
	/**
	 * Worked time as separate hour and minute differences, which may have opposite signs, as
	 * datum_anlegen writes them to the day file.
	 */
	private int gemachte_überstunden;

	private int gemachte_überminuten;

	/**
	 * Start hour and minute from the stamp file, padded to two digits by stempeluhr_einlesen.
	 */
	private String stempeluhr_h = "";

	private String stempeluhr_min = "";
	
	private static Context context;
	
	private static int clickCount = 0;
	
	private static final int FM_NOTIFICATION_ID = 0;
	
	/**
	 * Appends a finished clock entry to today's day file and returns false if writing fails.
	 * stempeluhr_einlesen must fill the start fields first; they are parsed before the try, so a
	 * parse failure is thrown to the caller instead of returning false.
	 */
	public boolean datum_anlegen()
	{

		Calendar calender = Calendar.getInstance();
		int stunden = calender.get(Calendar.HOUR_OF_DAY);
		int minuten = calender.get(Calendar.MINUTE);
		// Hours and minutes are subtracted separately, e.g. start 08:50 and now 17:10 give 9 and
		// -40, which stands for 8 h 20 min; daten_lesen and gesamt_stunden_ermitteln combine such
		// pairs later.
		gemachte_überstunden = stunden - Integer.parseInt(stempeluhr_h);
		gemachte_überminuten = minuten - Integer.parseInt(stempeluhr_min);

		String aktuelles_datum;
		// The day file is named dd.MM.yyyy: this branch pads a one-digit month, the other branch
		// takes October to December, and both pad a one-digit day.
		if ((calender.get(Calendar.MONTH) + 1) < 10) {
			String monat_text = "0" + (calender.get(Calendar.MONTH) + 1);
			String tag_text;
			if(calender.get(Calendar.DAY_OF_MONTH) < 10)
			{
				tag_text = "0" + calender.get(Calendar.DAY_OF_MONTH);				
			}
			else
			{
				tag_text = Integer.toString(calender.get(Calendar.DAY_OF_MONTH));
			}
			String neues_datum = tag_text + "." + monat_text + "." + calender.get(Calendar.YEAR);
			aktuelles_datum = neues_datum;
		} else {
			aktuelles_datum = (calender.get(Calendar.DAY_OF_MONTH) < 10 ? "0" : "") + calender.get(Calendar.DAY_OF_MONTH) + "." + (calender.get(Calendar.MONTH) + 1) + "." + calender.get(Calendar.YEAR);
		}

		try {
			// A day file that exists already keeps its entries: its count header is raised and the
			// new entry goes before the end marker, as the time clock screen writes it.
			File tag_datei = new File(Environment.getExternalStorageDirectory() + "/Arbeitszeit-Kalkulator/" + aktuelles_datum);
			String bisherige_einträge = "[Einträge: 01]";
			if (tag_datei.exists()) {
				BufferedReader br = new BufferedReader(new FileReader(tag_datei));
				String line = br.readLine();
				// The first line must be the count header, e.g. "[Einträge: 2]" becomes
				// "[Einträge: 3]"; copying stops at the end marker, so only one marker is written
				// again below.
				bisherige_einträge = "[Einträge: " + (Integer.parseInt(line.replace("[Einträge: ", "").replace("]", "")) + 1) + "]";
				while ((line = br.readLine()) != null && !line.equals("[#endof File]")) {
					bisherige_einträge = bisherige_einträge + "\n" + line;
				}
				br.close();
			}
			BufferedWriter out = new BufferedWriter(new FileWriter(tag_datei));

			out.write(bisherige_einträge);
			// Each entry takes six lines, from hours and minutes through the entry end marker;
			// daten_lesen depends on this layout.
			out.write("\n" + gemachte_überstunden);
			out.write("\n" + gemachte_überminuten);
			out.write("\n");
			
			String neue_h;
			if(stunden < 10)
			{
				neue_h = "0" + String.valueOf(stunden);
			}
			else
			{
				neue_h = String.valueOf(stunden);
			}
			String neue_min;
			if(minuten < 10)
			{
				neue_min = "0" + String.valueOf(minuten);
			}
			else
			{
				neue_min = String.valueOf(minuten);
			}		
			
			// After the empty remark line comes the shown start and end, e.g. "08:05 - 17:10 Uhr",
			// then the default category and the end markers.
			out.write("\n" + stempeluhr_h + ":" + stempeluhr_min + " - " + neue_h + ":" + neue_min + " Uhr");
			out.write("\n" + "(Alle Überstunden)");
			out.write("\n" + "[#endof Eintrag]");
			out.write("\n" + "[#endof File]");
			
			out.close();

		} catch (Exception e) {
			return false;
		}
		return true;


	}

	private String vergleichs_datum = "";

	/**
	 * Reads the stamp file's three lines: the start date as stempel_datei_starten writes it, then
	 * the start hour and minute. Only IOException is caught, so a missing file leaves
	 * vergleichs_datum and the start fields unchanged, while a non-numeric line throws to the
	 * caller.
	 */
	public void stempeluhr_einlesen() {
		File sdcard = Environment.getExternalStorageDirectory();
		File file = new File(sdcard + "/Arbeitszeit-Kalkulator Daten/Stempeluhr_daten.dat");
		StringBuilder text = new StringBuilder();
		try {
			BufferedReader br = new BufferedReader(new FileReader(file));
			String line;
			line = br.readLine();
			vergleichs_datum = line;
			line = br.readLine();
			int test = Integer.parseInt(line);
			if(test < 10)
			{
				stempeluhr_h = "0" + String.valueOf(test);
			}
			else
			{
				stempeluhr_h = String.valueOf(test);				
			}
			line = br.readLine();
			test = Integer.parseInt(line);
			if(test < 10)
			{
				stempeluhr_min = "0" + String.valueOf(test);
			}
			else
			{
				stempeluhr_min = String.valueOf(test);				
			}
			br.close();
		} catch (IOException e) {

		}

	}

	public void stempel_datei_löschen() {
		File datei_löschen = new File(Environment.getExternalStorageDirectory() + "/Arbeitszeit-Kalkulator Daten/Stempeluhr_daten.dat");
		if (datei_löschen.exists()) {
			datei_löschen.delete();
		}
	}

	/**
	 * Clocks out. If datum_anlegen fails on the same day, the stamp file is kept;
	 * Global.stempeluhr_datums_fehler later tells the widget whether to show the cross-date error.
	 */
	public void stempel_datei_abspeichern() {
		Calendar calender = Calendar.getInstance();
		String aktuelles_datum = calender.get(Calendar.DAY_OF_MONTH) + "."
				+ (calender.get(Calendar.MONTH) + 1) + "."
				+ calender.get(Calendar.YEAR);
		int db_stunden = calender.get(Calendar.HOUR_OF_DAY);
		int db_minuten = calender.get(Calendar.MINUTE);
		
		stempeluhr_einlesen();

		
		// The saved date and today are both built without zero padding, so the two strings match
		// on the same day. A different date is flagged as an error and the stamp file is deleted;
		// on the same day it is deleted only once the day file is written.
		if(vergleichs_datum.equals(aktuelles_datum))
		{
			if (datum_anlegen()) {
				stempel_datei_löschen();
			}
			Global.stempeluhr_datums_fehler = false;
		}

		else
		{
			Global.stempeluhr_datums_fehler = true;
			stempel_datei_löschen();
		}

	}

	/**
	 * Clocks in by overwriting the stamp file with today's unpadded day.month.year, then the hour
	 * and the minute, each on its own line; write failures are ignored.
	 */
	public void stempel_datei_starten() {
		Calendar calender = Calendar.getInstance();
		String aktuelles_datum = calender.get(Calendar.DAY_OF_MONTH) + "."
				+ (calender.get(Calendar.MONTH) + 1) + "."
				+ calender.get(Calendar.YEAR);
		int start_stunden = calender.get(Calendar.HOUR_OF_DAY);
		int start_minuten = calender.get(Calendar.MINUTE);

		File save_datei = new File(Environment.getExternalStorageDirectory() + "/Arbeitszeit-Kalkulator Daten/Stempeluhr_daten.dat");
		try {
			BufferedWriter out = new BufferedWriter(new FileWriter(Environment.getExternalStorageDirectory() + "/Arbeitszeit-Kalkulator Daten/Stempeluhr_daten.dat"));

			out.write("" + aktuelles_datum);
			out.write("\n" + start_stunden);
			out.write("\n" + start_minuten);
			out.write("\n");
			
			out.close();

		} catch (Exception e) {

		}

	}
	
	/**
	 * Sets the future-hours options to fixed values on every broadcast: all uses on and no
	 * user-chosen date, so zukunfts_datum_errechnen takes its widget branch without parsing a
	 * date.
	 */
	public void zukunftsstunden_einstellungen_laden()
	{
		Global.zukunftsstunden_verwenden = true;
		Global.zukunftsstunden_hauptmenü = true;
		Global.zukunftsstunden_statistik = true;
		Global.zukunftsstunden_übersicht = true;
		Global.zukunftsstunden_excel_export = true;
		Global.zukunftsstunden_widget = true;
		Global.zukunftsstunden_benutzer_datum_ausgewählt = false;
		Global.zukunftsstunden_benutzer_datum = "";
	}
	/**
	 * The three action checks are independent; an unknown action only reloads the future-hours
	 * options.
	 */
	@Override

	public void onReceive(Context context, Intent intent) {

				zukunftsstunden_einstellungen_laden();
				if(intent.getAction().equals("com.telsavel.intent.action.CHANGE_PICTURE")) {
					updateWidgetPictureAndButtonListener(context);
				}
				if(intent.getAction().equals("com.telsavel.intent.action.REFRESH_OVERTIME")) {
					updateOvertime(context);
				}
				if(intent.getAction().equals("com.telsavel.intent.action.SHOW_APP")) {
					ShowApp(context);
				}
			}
			
	/**
	 * A receiver has no activity task of its own, so the main screen is started in a new task.
	 */
	private void ShowApp(Context context) {
		Intent newIntent = new Intent(Intent.ACTION_GET_CONTENT, null, context, MainActivity.class);
		newIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		context.startActivity(newIntent);
	}	

	/**
	 * Opens the overtime popup as the only activity of a fresh task, then pushes a fresh widget
	 * layout through MyWidgetProvider.
	 */
	private void updateOvertime(Context context) {
		Intent popUpIntent = new Intent(context, PopUpActivity.class);
		popUpIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		popUpIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
		context.startActivity(popUpIntent);
				
		RemoteViews widget = new RemoteViews(context.getPackageName(), R.layout.activity_widget_demo);
		MyWidgetProvider.pushWidgetUpdate(context.getApplicationContext(), widget);
	}

	public void einstellungen_einlesen() {
		Global.industrie_stunden = false;
			

	}

	/**
	 * Sets Global.zukunfts_datensatz for the day file named in Global.zukunfts_datum, where true
	 * means a future date that is not counted. In the widget branch with a user date, files up to
	 * and including that date count; without one, nothing is treated as future. Otherwise the
	 * cutoff is today, built unpadded, which dd.MM.yyyy still parses. A name that fails to parse
	 * leaves the flag as it was.
	 */
	public void zukunfts_datum_errechnen() {
		Calendar calender = Calendar.getInstance();
		int jahr = calender.get(Calendar.YEAR);
		int monat = calender.get(Calendar.MONTH) + 1;
		int tag = calender.get(Calendar.DAY_OF_MONTH);
		try {
			SimpleDateFormat sdf = new SimpleDateFormat("dd.MM.yyyy");
			if(Global.zukunftsstunden_widget == true)
			{
				if(Global.zukunftsstunden_benutzer_datum_ausgewählt == true)
				{
				Date date1 = sdf.parse(Global.zukunfts_datum);
				Date date2 = sdf.parse(Global.zukunftsstunden_benutzer_datum);
					if (date2.after(date1) || date2.equals(date1)) {
						Global.zukunfts_datensatz = false;
					}

					else {
						Global.zukunfts_datensatz = true;
					}
					
				}
				else
					{
					Global.zukunfts_datensatz = false;
					}
			}
			else
			{
			Date date1 = sdf.parse(Global.zukunfts_datum);
			Date date2 = sdf.parse(tag + "." + monat + "." + jahr);
			if (date2.after(date1) || date2.equals(date1)) {
				Global.zukunfts_datensatz = false;
			}

			else {
				Global.zukunfts_datensatz = true;

			}
			}
		} catch (Exception e) {

		}
	}

	/**
	 * Totals the hours and minutes of every counted day file into zaehler and minuten, then
	 * formats the result into Global.globale_ueberstunden.
	 */
	public void gesamt_stunden_ermitteln() {
		String filesPath = Environment.getExternalStorageDirectory() + "/Arbeitszeit-Kalkulator/";
		List<String> dirFiles = new ArrayList<String>();
		File dirDir = new File(filesPath);
		dirDir.mkdirs();
		File[] files = dirDir.listFiles();
		// zaehler and minuten are never reset here, so each call keeps adding to the totals from
		// earlier calls on the same receiver instance. listFiles returns null if the folder cannot
		// be read; the total then keeps its last value.
		if (files == null) {
			return;
		}
		for (File file : files) {
			// Reset for each file, so a date that cannot be parsed in zukunfts_datum_errechnen
			// leaves the file counted.
			Global.zukunfts_datensatz = false;
			dirFiles.add(file.getName());
			// All three branches do the same work: check the file's date and read it only when it
			// is not in the future.
			if(Global.zukunftsstunden_verwenden == true)
			{
				if(Global.zukunftsstunden_widget == true)
				{
					Global.zukunfts_datum = file.getName();
					zukunfts_datum_errechnen();
					if (Global.zukunfts_datensatz == false) {
						datei_name = file.getName();
						daten_lesen();
					}
				}
				else
				{
			Global.zukunfts_datum = file.getName();
			zukunfts_datum_errechnen();
			if (Global.zukunfts_datensatz == false) {
				datei_name = file.getName();
				daten_lesen();
			}
			}
				}
			else
			{
			Global.zukunfts_datum = file.getName();
			zukunfts_datum_errechnen();
			if (Global.zukunfts_datensatz == false) {
				datei_name = file.getName();
				daten_lesen();
			}
			}

			int überstunden_rest = 0;

			// Minuten auf -59..59 bringen und ihr Vorzeichen an die Stunden angleichen
			try {
				// E.g. -130 min becomes -10 min with two hours taken off zaehler; then 2 h -30 min
				// becomes 1 h 30 min and -2 h 30 min becomes -1 h -30 min. This runs after each
				// file, so the next daten_lesen starts from minutes within -59..59.
				if (minuten < -59) {
					while (minuten < -59) {
						minuten = minuten + 60;
						zaehler = zaehler - 1;
						überstunden_rest++;
					}

				}

				if (minuten > 59) {
					while (minuten > 59) {
						minuten = minuten - 60;
						zaehler = zaehler + 1;
						überstunden_rest++;
					}
				}

				if ((minuten > 0) && (zaehler < 0)) {
					while ((minuten > 0) && (zaehler < 0)) {
						minuten = minuten - 60;
						zaehler = zaehler + 1;
						überstunden_rest++;
					}
				}

				if ((minuten < 0) && (zaehler > 0)) {
					while ((minuten < 0) && (zaehler > 0)) {
						minuten = minuten + 60;
						zaehler = zaehler - 1;
						überstunden_rest++;
					}
				}
			} catch (Exception e) {

			}

		}

		// Industry hours show the minutes as hundredths of an hour, rounded to two places, e.g. 45
		// min gives 0.75.
		if (Global.industrie_stunden == true) {
			double industrie_stunden = minuten / 60.0;
			industrie_stunden = (Math.round(100.0 * industrie_stunden)) / 100.0;
			DecimalFormat decim = new DecimalFormat("#0.00", new DecimalFormatSymbols(Locale.GERMANY));
			if (zaehler == 0) {
				// decim always writes a decimal comma (Locale.GERMANY); the replace swaps the
				// "0," for "0." so the text reads "0.75 h".
				Global.globale_ueberstunden = String.valueOf(decim.format(industrie_stunden).replace("0,", "0.")) + " h";
			}

			else if (zaehler < 0) {
				if (industrie_stunden < 0) {
					industrie_stunden = -industrie_stunden;
				}
				// A negative total has negative minutes after normalizing, so the fraction is made
				// positive and only its digits follow zaehler: -2 h -30 min gives 0,50, then 50,
				// then "-2.50 h".
				Global.globale_ueberstunden = String.valueOf(zaehler) + "." + String.valueOf(decim.format(industrie_stunden).replace("0,", "")) + " h";
			} else {
				// E.g. 2 h 15 min gives "0,25"; dropping "0," leaves 25 and the text "2.25 h".
				Global.globale_ueberstunden = String.valueOf(zaehler) + "." + String.valueOf(decim.format(industrie_stunden).replace("0,", "")) + " h";
			}

		} else {
			// Plain format, e.g. "2h 15min" or "-1h -30min".
			Global.globale_ueberstunden = String.valueOf(zaehler) + "h " + String.valueOf(minuten) + "min";
		}

	}

	/**
	 * File name passed from the loop in gesamt_stunden_ermitteln to daten_lesen.
	 */
	String datei_name;

	/**
	 * Running total of hours across every file read; after normalizing, it shares its sign with
	 * minuten.
	 */
	int zaehler;

	int minuten;

	/**
	 * Adds each entry of one day file to the totals. The header line is skipped; each pass reads
	 * an entry's hours and minutes and skips its four other lines, stopping at the file end marker
	 * or the end of input. Any failure ends the reading, and the entries already added stay in the
	 * totals.
	 */
	private void daten_lesen() {
		File sdcard = Environment.getExternalStorageDirectory();

		File file = new File(sdcard + "/Arbeitszeit-Kalkulator/" + datei_name);

		StringBuilder text = new StringBuilder();
		BufferedReader br = null;
		try {
			br = new BufferedReader(new FileReader(file));
			String line;
			String text_std;
			String text_min;
			line = br.readLine();
			while (true) {
				line = br.readLine();
				if (line == null) {
					br.close();
					break;
				}

				if (line.equals("[#endof File]")) {
					br.close();
					break;
				} else {
					text_std = line;
					line = br.readLine();
					text_min = line;
					line = br.readLine();
					line = br.readLine();
					line = br.readLine();
					line = br.readLine();

					if (minuten < 0) {
						if (Integer.parseInt(text_min.toString()) < 0) {
							minuten = minuten + Integer.parseInt(text_min.toString());
							zaehler = zaehler + Integer.parseInt(text_std.toString());
						}

						else {
							// With a negative total and non-negative entry minutes, an hour is
							// borrowed: minuten becomes minuten + m - 60 and zaehler gains h + 1.
							// E.g. -20 min plus 2 h 30 min gives -50 min and 3 more hours, which
							// is 2 h 10 min.
							int test_minuten = minuten + (Integer.parseInt(text_min.toString()));
							int test_minuten_min = 60 - test_minuten;
							minuten = test_minuten_min - test_minuten_min - test_minuten_min;
							zaehler = zaehler + Integer.parseInt(text_std.toString());
							zaehler = zaehler + 1;
						}
					} else {
						minuten = minuten + Integer.parseInt(text_min.toString());
						zaehler = zaehler + Integer.parseInt(text_std.toString());
					}

				}
			}

		} catch (Exception e) {
			// br is still null when the file could not be opened; the inner catch absorbs the
			// resulting exception.
			try { br.close(); } catch (Exception e2) { }
		}
	}
	/**
	 * An exception here, such as mp still being null, is ignored.
	 */
	public void stoppen() {

		try {
			mp.release();
		} catch (Exception e) {

		}
	}

	/**
	 * Plays the ticking sound once, replacing any player still held in mp.
	 */
	public void play_sound(Context context) {
		stoppen();

		mp = MediaPlayer.create(context, R.raw.tic_tac);

		mp.start();

		mp.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
			@Override
			public void onCompletion(MediaPlayer mp) {
				mp.release();
			}
		});
	}

	/**
	 * The task first runs after delay ms and then every refreshrate ms on the Timer's own thread,
	 * which keeps running after onReceive returns.
	 */
	public void createzeitschaltuhr(final Context context, int delay, int refreshrate) {

		play_sound(context);


		zeitschaltuhr = new Timer();

		zeitschaltuhr.schedule(new TimerTask() {

			@Override
			public void run() {

				durchlauf_zaehler++;
				// animation_zaehler starts at -1, so the first tick shows frame 0; frames 0 to 4
				// cycle, and after frame 4 the counter goes back to -1.
				animation_zaehler++;
				RemoteViews insert = new RemoteViews(context.getPackageName().toString(), R.layout.activity_widget_demo);
				if (animation_zaehler == 0) {

					insert.setImageViewResource(R.id.widget_button, R.drawable.timeclock_red);

				}
				if (animation_zaehler == 1) {

					insert.setImageViewResource(R.id.widget_button, R.drawable.timeclock_2);

				}

				if (animation_zaehler == 2) {

					insert.setImageViewResource(R.id.widget_button, R.drawable.timeclock_3);

				}

				if (animation_zaehler == 3) {

					insert.setImageViewResource(R.id.widget_button, R.drawable.timeclock_4);

				}
				
				if (animation_zaehler == 4) {

					insert.setImageViewResource(R.id.widget_button, R.drawable.timeclock_red);

				}
								
					insert.setOnClickPendingIntent(R.id.widget_button, MyWidgetProvider.buildButtonPendingIntent(context));
					MyWidgetProvider.pushWidgetUpdate(context.getApplicationContext(), insert);
					
					
					if(animation_zaehler == 4)
					{
						animation_zaehler = -1;	
					}

				// Ends early when the clock is being stopped and restores the normal button image.
				if ((Global.stempeluhr_widget == true) || (Global.stempeluhr_läuft == false)) {
					animation_zaehler = -1;
					insert.setImageViewResource(R.id.widget_button, R.drawable.stempeluhr_selector);
					insert.setOnClickPendingIntent(R.id.widget_button, MyWidgetProvider.buildButtonPendingIntent(context));
					MyWidgetProvider.pushWidgetUpdate(context.getApplicationContext(), insert);
					zeitschaltuhr_canceln();

				}
				// With the 0 ms delay and 500 ms period from animate_time_clock, the 11th tick
				// comes at 5000 ms and ends the animation.
				if (durchlauf_zaehler > 10) {
					durchlauf_zaehler = 0;
					animation_zaehler = -1;
					zeitschaltuhr_canceln();
				}

			}

		}, delay, refreshrate);

	}

	/**
	 * Current animation frame, where -1 means the next tick shows frame 0.
	 */
	int animation_zaehler = -1;

	/**
	 * When Global.stempeluhr_widget is false, marks the clock as running and starts the animation;
	 * otherwise marks it stopped and cancels the timer.
	 */
	public void animate_time_clock(Context context) {
		if (Global.stempeluhr_widget == false) {
			Global.stempeluhr_läuft = true;
			createzeitschaltuhr(context, 0, 500);
		} else {
			Global.stempeluhr_läuft = false;
			zeitschaltuhr_canceln();
		}
	}

	/**
	 * An exception here, such as no timer having been created yet, is ignored.
	 */
	public void zeitschaltuhr_canceln() {
		try {
			zeitschaltuhr.cancel();
		} catch (Exception e) {

		}
	}

	/**
	 * Cancels this receiver's running animation before the state changes.
	 */
	private void updateWidgetPictureAndButtonListener(Context context) {
		zeitschaltuhr_canceln();
		RemoteViews insert = new RemoteViews(context.getPackageName(), R.layout.activity_widget_demo);
		File file = new File(Environment.getExternalStorageDirectory() + "/Arbeitszeit-Kalkulator Daten/Stempeluhr_daten.dat");
		boolean roter_punkt_export = false;

		// Toggles clock-in. Without a stamp file no clock runs and one is started; otherwise the
		// popup asks to stop it. Both paths open the reset popup.
		if (file.exists() == false) {

if(Global.is_german)
{
	insert.setTextViewText(R.id.textView001, "Stempeluhr");
	SpannableString mySpannableString = new SpannableString("Hauptmenü");
	mySpannableString.setSpan (new UnderlineSpan(), 0, mySpannableString.length(), 0);
	insert.setTextViewText(R.id.ImageView01, mySpannableString);	
}
else
{
	insert.setTextViewText(R.id.textView001, "Time clock");
	SpannableString mySpannableString = new SpannableString("Main-Menu");
	mySpannableString.setSpan (new UnderlineSpan(), 0, mySpannableString.length(), 0);
	insert.setTextViewText(R.id.ImageView01, mySpannableString);
}
					
			// The two branches set Global.stempeluhr_widget to opposite values; animate_time_clock
			// below reads it to start or stop the animation.
			Global.stempeluhr_widget = false;
			Global.show_notfication = true;		
			Global.widget_mode = true;
			
						Intent popUpIntent = new Intent(context, PopUp_Activity_Reset.class);
						popUpIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
						popUpIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
						context.startActivity(popUpIntent);
			
			insert = new RemoteViews(context.getPackageName(), R.layout.activity_widget_demo);

			
		} else {

			
			zeitschaltuhr_canceln();
			Global.stempeluhr_widget = true;
			Global.widget_mode = true;
			Global.show_notfication = false;
					
			Intent popUpIntent = new Intent(context, PopUp_Activity_Reset.class);
			popUpIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			popUpIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
			context.startActivity(popUpIntent);
		
			insert = new RemoteViews(context.getPackageName(), R.layout.activity_widget_demo);
			if (Global.stempeluhr_datums_fehler == true) {
				
if(Global.is_german)
{
	insert.setTextViewText(R.id.textView001, "Stempeluhr \nFehler: \nÜbergreifendes Datum nicht möglich");
}
else
{
	insert.setTextViewText(R.id.textView001, "Time clock \nError: \nCross-date not possible");
}
				// The error text is pushed below, so the flag is cleared once it is shown.
				roter_punkt_export = true;
				Global.stempeluhr_datums_fehler = false;
			} else {
				
				if(Global.is_german)
				{
					insert.setTextViewText(R.id.textView001, "Stempeluhr");					
				}
				else
				{
					insert.setTextViewText(R.id.textView001, "Time clock");					
				}
				
			}
			
		}

		
		
		animate_time_clock(context);

		// Only the error case pushes the views built in this method, with the default button image
		// and click intent.
		if(roter_punkt_export == true)
		{
			insert.setImageViewResource(R.id.widget_button,R.drawable.stempeluhr_selector);
			insert.setOnClickPendingIntent(R.id.widget_button, MyWidgetProvider.buildButtonPendingIntent(context));
			MyWidgetProvider.pushWidgetUpdate(context.getApplicationContext(), insert);
		}
		

	}
	

}

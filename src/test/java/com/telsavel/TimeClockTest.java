/*
 * Exercises the time clock screen. Starting the clock writes a start file in the data folder and
 * posts notification 2. Stopping it appends an entry to today's day file, removes both and returns
 * to the main menu. The notification's button either stops the clock or opens it, depending on a
 * settings file. Each test starts from grundzustand, writes start or day files directly, clicks
 * views and dialog buttons with the main looper idled after each step, and reads back files,
 * views, toasts and notifications.
 */
package com.telsavel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.Spinner;
import android.widget.TextView;
import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;

/** The time clock: start, stop, reopen, and the stop button of its notification. */
@RunWith(RobolectricTestRunner.class)
public class TimeClockTest {

	/**
	 * Start file lines, as these tests write and read them: date, start hour, start minute,
	 * remark, category.
	 */
	static final String START = "Arbeitszeit-Kalkulator Daten/Stempeluhr_daten.dat";
	/**
	 * Three lines; the second decides what the notification button does: "false" opens the running
	 * clock and "true" stops it.
	 */
	static final String EINSTELLUNGEN = "Arbeitszeit-Kalkulator Daten/stempeluhr_benachrichtigung_einstellungen.dat";

	@Before
	public void vorbereiten() throws Exception {
		grundzustand();
	}

	/** Global state and files as the app leaves them after its first start. */
	static void grundzustand() throws Exception {
		// Sets both the Global flags and the folders; the category file puts the default first and
		// "Arbeit" second, so spinner position 1 is "Arbeit".
		Global.is_german = true;
		Global.sicherheits_backup_erster_start = false;
		Global.zero = true;
		Global.widget_mode = false;
		Global.show_notfication = false;
		Global.stempeluhr_widget = true;
		Global.stempeluhr_widget_stop_from_widget = false;
		Global.stop_stempeluhr_from_notification = false;
		Global.stempeluhr_benachrichtigung_sofort_stoppen = true;
		Global.stempeluhr_widget_sofort_beenden = true;
		Global.notification_stempeluhr_anzeigen = true;
		Global.overview_widget_standard = false;
		Global.stempeluhr_läuft = false;
		datei("Arbeitszeit-Kalkulator").mkdirs();
		datei("Arbeitszeit-Kalkulator Daten").mkdirs();
		schreiben("Arbeitszeit-Kalkulator Daten/kategorien.dat", "(Alle Überstunden)\nArbeit");
		// Gives every media source an empty MediaInfo, since Robolectric's ShadowMediaPlayer
		// otherwise rejects data sources it has no info for.
		ShadowMediaPlayer.setMediaInfoProvider(quelle -> new ShadowMediaPlayer.MediaInfo());
	}

	static File datei(String name) {
		return new File(Environment.getExternalStorageDirectory(), name);
	}

	static void schreiben(String name, String inhalt) throws Exception {
		// Files.write needs the parent folder, which grundzustand creates, and it replaces any
		// existing content.
		Files.write(datei(name).toPath(), inhalt.getBytes(StandardCharsets.UTF_8));
	}

	static String lesen(String name) throws Exception {
		return new String(Files.readAllBytes(datei(name).toPath()), StandardCharsets.UTF_8);
	}

	/** The date in the app's day-file form, tage days from today. */
	static String datum(int tage) {
		Calendar c = Calendar.getInstance();
		c.add(Calendar.DATE, tage);
		return new SimpleDateFormat("dd.MM.yyyy").format(c.getTime());
	}

	/**
	 * Id 2 is the clock notification; the result is null when none is posted.
	 */
	static Notification benachrichtigung() {
		NotificationManager nm = (NotificationManager) RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE);
		return shadowOf(nm).getNotification(2);
	}

	/** Taps the button of notification 2, as the status bar does with its views. */
	static void benachrichtigungKnopfDruecken() {
		Application app = RuntimeEnvironment.getApplication();
		// apply inflates the notification's RemoteViews into real views, so clicking closeOnFlash
		// fires the pending intent set on it.
		View ansicht = benachrichtigung().contentView.apply(app, new FrameLayout(app));
		ansicht.findViewById(R.id.closeOnFlash).performClick();
		shadowOf(Looper.getMainLooper()).idle();
	}

	/**
	 * A null intent lets Robolectric build a default one for the class.
	 */
	static Activity starten(Class<? extends Activity> klasse, Intent intent) {
		Activity activity = Robolectric.buildActivity(klasse, intent).setup().get();
		shadowOf(Looper.getMainLooper()).idle();
		return activity;
	}

	static void klicken(Activity activity, int id) {
		activity.findViewById(id).performClick();
		shadowOf(Looper.getMainLooper()).idle();
	}

	static void dialogKnopf(int knopf) {
		ShadowAlertDialog.getLatestAlertDialog().getButton(knopf).performClick();
		shadowOf(Looper.getMainLooper()).idle();
	}

	static String text(Activity activity, int id) {
		return ((TextView) activity.findViewById(id)).getText().toString();
	}

	/** The entry lines the clock wrote into today's day file, after its header. */
	static String[] heutigeEintraege() throws Exception {
		// Index 0 is the count header, so the first entry spans indexes 1 to 6: hours, minutes,
		// remark, time range text, category and end marker.
		return lesen("Arbeitszeit-Kalkulator/" + datum(0)).split("\n");
	}

	@Test
	public void startFromMainMenuWritesStartShowsItAndPostsNotification() throws Exception {
		Activity main = starten(MainActivity.class, null);
		klicken(main, R.id.imageView3);
		// The clock is started from the intent the main menu sent.
		Activity uhr = starten(StempeluhrActivity.class, shadowOf(main).getNextStartedActivity());
		((EditText) uhr.findViewById(R.id.EditText2)).setText("Projekt");
		((Spinner) uhr.findViewById(R.id.spinner1)).setSelection(1);

		klicken(uhr, R.id.imageView1);

		String[] start = lesen(START).split("\n");
		assertEquals(datum(0), start[0]);
		assertEquals("Projekt", start[3]);
		assertEquals("Arbeit", start[4]);
		// The shown start time is built from the same hour and minute saved in the start file,
		// followed by " Uhr".
		assertEquals(start[1] + ":" + start[2] + " Uhr", text(uhr, R.id.textView2));
		assertEquals(R.layout.stempeluhr_benachrichtigung, benachrichtigung().contentView.getLayoutId());
	}

	@Test
	public void startingRunningClockAsksNeinKeepsItJaRestartsIt() throws Exception {
		// Two hours ahead, wrapped past 23 (23 gives 1), so the stored start hour differs from the
		// hour a restart writes now.
		int andereStunde = (Calendar.getInstance().get(Calendar.HOUR_OF_DAY) + 2) % 24;
		String alt = datum(0) + "\n" + andereStunde + "\n07\nProjekt\nArbeit";
		schreiben(START, alt);
		Activity uhr = starten(StempeluhrActivity.class, null);

		klicken(uhr, R.id.imageView1);
		// "Nein" keeps the start file unchanged; "Ja" then rewrites it with the current time and
		// keeps the remark.
		dialogKnopf(AlertDialog.BUTTON_NEGATIVE);
		assertEquals("Die laufende Stempeluhr wurde auf Wunsch nicht neugestartet!", ShadowToast.getTextOfLatestToast());
		assertEquals(alt, lesen(START));

		klicken(uhr, R.id.imageView1);
		dialogKnopf(AlertDialog.BUTTON_POSITIVE);
		String[] neu = lesen(START).split("\n");
		assertTrue(Integer.parseInt(neu[1]) != andereStunde);
		assertEquals(neu[1] + ":" + neu[2] + " Uhr", text(uhr, R.id.textView2));
		assertEquals("Projekt", neu[3]);
	}

	@Test
	public void stopAppendsWorkedTimeToDayFileAndOpensMainMenu() throws Exception {
		// An existing day with one 1h15 entry; its header count is written as "01" and comes back
		// as "2".
		schreiben("Arbeitszeit-Kalkulator/" + datum(0), "[Einträge: 01]\n1\n15\nAlt\n\nArbeit\n[#endof Eintrag]\n[#endof File]");
		schreiben(START, datum(0) + "\n00\n00\nProjekt\nArbeit");
		Activity main = starten(MainActivity.class, null);
		assertNotNull(benachrichtigung());
		klicken(main, R.id.imageView3);
		Activity uhr = starten(StempeluhrActivity.class, shadowOf(main).getNextStartedActivity());

		klicken(uhr, R.id.imageView2);

		// The new entry follows the old one: hours and minutes at 7 and 8, remark at 9, the range
		// text "00:00 - hh:mm Uhr" at 10 and the category at 11; a stop at 14:07 gives 14 and 07.
		String[] z = heutigeEintraege();
		assertEquals("[Einträge: 2]", z[0]);
		assertEquals("Alt", z[3]);
		// Started at 00:00, so the worked time is the end time itself.
		String[] ende = z[10].replace("00:00 - ", "").replace(" Uhr", "").split(":");
		assertEquals(Integer.parseInt(ende[0]), Integer.parseInt(z[7]));
		assertEquals(Integer.parseInt(ende[1]), Integer.parseInt(z[8]));
		assertEquals("Projekt", z[9]);
		assertEquals("Arbeit", z[11]);
		assertEquals("[#endof File]", z[13]);
		assertFalse(datei(START).exists());
		assertNull(benachrichtigung());
		assertEquals(MainActivity.class.getName(), shadowOf(uhr).getNextStartedActivity().getComponent().getClassName());
	}

	@Test
	public void stopWithoutRemarkAsksFirstAndWithoutClockOnlyToasts() throws Exception {
		// Without a start file, stopping only shows a toast and writes nothing.
		Activity ohneUhr = starten(StempeluhrActivity.class, null);
		klicken(ohneUhr, R.id.imageView2);
		assertTrue(ShadowToast.getTextOfLatestToast().startsWith("Die Stempeluhr läuft nicht."));
		assertFalse(datei("Arbeitszeit-Kalkulator/" + datum(0)).exists());

		// An empty remark line makes stopping ask first; nothing is written until the positive
		// button is pressed.
		schreiben(START, datum(0) + "\n00\n00\n\nArbeit");
		Activity uhr = starten(StempeluhrActivity.class, null);
		klicken(uhr, R.id.imageView2);
		AlertDialog frage = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals("Daten schreiben?", shadowOf(frage).getTitle().toString());
		assertFalse(datei("Arbeitszeit-Kalkulator/" + datum(0)).exists());

		dialogKnopf(AlertDialog.BUTTON_POSITIVE);
		String[] z = heutigeEintraege();
		assertEquals("", z[3]);
		assertEquals("Arbeit", z[5]);
		assertFalse(datei(START).exists());
	}

	@Test
	public void firstStartWithoutCategoryFileSavesDefaultCategory() throws Exception {
		// Without a category file, the default entry is used both in the start file and in the day
		// entry.
		datei("Arbeitszeit-Kalkulator Daten/kategorien.dat").delete();
		Activity uhr = starten(StempeluhrActivity.class, null);
		((EditText) uhr.findViewById(R.id.EditText2)).setText("Projekt");

		klicken(uhr, R.id.imageView1);
		assertEquals("(Alle Überstunden)", lesen(START).split("\n")[4]);
		klicken(uhr, R.id.imageView2);
		assertEquals("(Alle Überstunden)", heutigeEintraege()[5]);
	}

	@Test
	public void stopThatCannotWriteDayFileSaysNotSaved() throws Exception {
		// Replacing the day folder with a plain file makes writing the day file fail, which the
		// clock reports with a toast.
		datei("Arbeitszeit-Kalkulator").delete();
		schreiben("Arbeitszeit-Kalkulator", "");
		schreiben(START, datum(0) + "\n00\n00\nProjekt\nArbeit");
		Activity uhr = starten(StempeluhrActivity.class, null);

		klicken(uhr, R.id.imageView2);

		assertEquals("Daten wurden nicht gespeichert!", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void clockStartedBeforeMidnightCountsTimeAcrossIt() throws Exception {
		// Started yesterday at 23:30, so a full day is added: worked minutes = end + 1440 - 1410;
		// a stop at 08:15 gives 495 + 1440 - 1410 = 525, that is 8h45 in today's file.
		schreiben(START, datum(-1) + "\n23\n30\nNacht\nArbeit");
		Activity uhr = starten(StempeluhrActivity.class, null);

		klicken(uhr, R.id.imageView2);

		String[] z = heutigeEintraege();
		String[] ende = z[4].replace("23:30 - ", "").replace(" Uhr", "").split(":");
		int endeMinuten = Integer.parseInt(ende[0]) * 60 + Integer.parseInt(ende[1]);
		assertEquals(endeMinuten + 24 * 60 - (23 * 60 + 30), Integer.parseInt(z[1]) * 60 + Integer.parseInt(z[2]));
	}

	@Test
	public void reopeningRunningClockShowsStartTimeAndRemark() throws Exception {
		schreiben(START, datum(0) + "\n07\n05\nProjekt\nArbeit");

		Activity uhr = starten(StempeluhrActivity.class, null);

		// A running clock is shown from the start file, here without the " Uhr" suffix that
		// appears right after a start.
		assertEquals("07:05", text(uhr, R.id.textView2));
		assertEquals("Projekt", text(uhr, R.id.EditText2));
	}

	@Test
	public void notificationButtonStopsClockStartedOnTimeClock() throws Exception {
		Activity uhr = starten(StempeluhrActivity.class, null);
		((EditText) uhr.findViewById(R.id.EditText2)).setText("Projekt");
		klicken(uhr, R.id.imageView1);

		// The notification button starts the clock screen, which here stops the clock, writes the
		// entry and finishes at once.
		benachrichtigungKnopfDruecken();
		Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
		assertEquals(StempeluhrActivity.class.getName(), intent.getComponent().getClassName());
		assertTrue(starten(StempeluhrActivity.class, intent).isFinishing());

		assertFalse(datei(START).exists());
		assertNull(benachrichtigung());
		assertEquals("Projekt", heutigeEintraege()[3]);
	}

	@Test
	public void mainMenuNotificationButtonOpensClockOrStopsItPerSetting() throws Exception {
		// With "false" on the second settings line, the button opens the running clock, and the
		// start file and notification stay.
		schreiben(EINSTELLUNGEN, "true\nfalse\ntrue");
		schreiben(START, datum(0) + "\n00\n00\nProjekt\nArbeit");
		starten(MainActivity.class, null);
		Application app = RuntimeEnvironment.getApplication();

		benachrichtigungKnopfDruecken();
		Activity uhr = starten(StempeluhrActivity.class, shadowOf(app).getNextStartedActivity());
		assertEquals("00:00", text(uhr, R.id.textView2));
		assertTrue(datei(START).exists());
		assertNotNull(benachrichtigung());

		// The settings file changes while the main menu is still open, and the next press now
		// stops the clock and writes the entry.
		schreiben(EINSTELLUNGEN, "true\ntrue\ntrue");
		benachrichtigungKnopfDruecken();
		starten(StempeluhrActivity.class, shadowOf(app).getNextStartedActivity());
		assertFalse(datei(START).exists());
		assertNull(benachrichtigung());
		assertEquals("Projekt", heutigeEintraege()[3]);
	}
}

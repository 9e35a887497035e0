/*
 * Drives the main menu activity under Robolectric with German resources and checks what it shows
 * and writes. Day files in the "Arbeitszeit-Kalkulator" folder under external storage feed the
 * total and count views, and the spinners filter them and save their choices. The image views and
 * the options menu open other activities, and dialogs cover adding hours, exiting, rating
 * reminders, a developer message and the pro version. Each test prepares files with the helpers at
 * the end, starts the activity and idles the main looper so posted work runs. It then reads views,
 * Global fields, files, toasts and started intents, starting from the Global values set in
 * zurücksetzen.
 */
package com.telsavel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.NotificationManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.os.Environment;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.DatePicker;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.TimePicker;
import com.sun.net.httpserver.HttpServer;
import java.io.File;
import java.io.FileWriter;
import java.nio.file.Files;
import java.security.Permission;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The main menu's jobs, used from its own views, spinners, menu and dialogs. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "de")
public class MainMenuTest {

	/**
	 * Global fields are static and can keep values from an earlier test or activity start, so each
	 * test begins from one known state. For example, the rating date is cleared and both developer
	 * message numbers start at zero, which entwicklerNachricht relies on when it expects "1"
	 * afterwards.
	 */
	@Before
	public void zurücksetzen() {
		Global.sicherheits_backup_erster_start = false;
		Global.version_free = true;
		Global.rating_date = "";
		Global.dev_message_number_system = 0;
		Global.dev_message_number_internet = 0;
		Global.notification_beim_beenden_entfernen = false;
		Global.notification_stempeluhr_anzeigen = true;
		Global.zukunftsstunden_verwenden = true;
		Global.zukunftsstunden_hauptmenü = true;
		Global.zukunftsstunden_benutzer_datum_ausgewählt = false;
		Global.overview_widget_erweitert = false;
		Global.overview_widget_standard = false;
	}

	@Test
	public void summeUndFilter() throws Exception {
		// The 2024 file holds 2h30 and 1h15 and the 2023 file holds -1h30, so with no filter the
		// total is 3h45 - 1h30 = 2h15; "2 / 3" matches the two day files and three entries written
		// here.
		tag("01.03.2024", "2\n30", "1\n15");
		tag("10.11.2023", "-1\n-30");
		MainActivity a = starten();
		assertTrue(daten("kategorien.dat").exists());
		assertEquals("2h 15min", text(a, R.id.textView2));
		assertEquals("2 / 3", text(a, R.id.textView22));

		wählen(a, R.id.spinner7, "- Überstd.");
		assertEquals("-1h -30min", text(a, R.id.textView2));
		// The sign filter choice is saved as the third line of hauptmenue_einstellungen.dat.
		assertEquals("- Überstd.", lesen(daten("hauptmenue_einstellungen.dat")).split("\n")[2]);
		wählen(a, R.id.spinner7, "+ Überstd.");
		assertEquals("3h 45min", text(a, R.id.textView2));
		// Year and sign filters combine: 2023 has only the negative entry, so "+ Überstd." sums to
		// zero there, while "+ / - Überstd." shows it.
		wählen(a, R.id.spinner5, "2023");
		assertEquals("0h 0min", text(a, R.id.textView2));
		wählen(a, R.id.spinner7, "+ / - Überstd.");
		assertEquals("-1h -30min", text(a, R.id.textView2));
		wählen(a, R.id.spinner5, "(Alle Jahre)");
		// Back on all years with both signs, March keeps only the 2024 file: 3h45 over one file
		// and two entries; the month is saved as the fifth settings line.
		wählen(a, R.id.spinner6, "März");
		assertEquals("3h 45min", text(a, R.id.textView2));
		assertEquals("1 / 2", text(a, R.id.textView22));
		assertEquals("März", lesen(daten("hauptmenue_einstellungen.dat")).split("\n")[4]);
	}

	@Test
	public void verdienstAusDemStundenlohn() throws Exception {
		// The wage file holds 12 and 50, read here as 12,50 per hour; 2h30 is 2.5 h, and 2.5 ×
		// 12.50 = 31.25, shown with a German decimal comma.
		schreiben(daten("stundenlohn.dat"), "12\n50");
		tag("01.03.2024", "2\n30");
		assertEquals("31,25 €", text(starten(), R.id.textView4));
	}

	@Test
	public void gewählteFilterBleiben() throws Exception {
		// "-0\n-20" writes a negative entry of 20 minutes with zero hours; the 2026 file holds 1h5
		// and -2h0.
		tag("15.07.2025", "3\n10", "-0\n-20");
		tag("02.01.2026", "1\n5", "-2\n0");
		MainActivity a = starten();
		wählen(a, R.id.spinner5, "2026");
		wählen(a, R.id.spinner7, "- Überstd.");
		// Opening the day list and pressing back there starts the main menu anew with the intent
		// Tage sends; the spinners must come back as chosen, so "- Überstd." in 2026 still shows
		// -2h 0min.
		a.findViewById(R.id.imageView4).performClick();
		Tage t = Robolectric.buildActivity(Tage.class, shadowOf(a).getNextStartedActivity()).setup().get();
		t.onBackPressed();
		a = Robolectric.buildActivity(MainActivity.class, shadowOf(t).getNextStartedActivity()).setup().get();
		idle();
		assertEquals("2026", ((Spinner) a.findViewById(R.id.spinner5)).getSelectedItem());
		assertEquals("- Überstd.", ((Spinner) a.findViewById(R.id.spinner7)).getSelectedItem());
		assertEquals("-2h 0min", text(a, R.id.textView2));

		wählen(a, R.id.spinner6, "Januar");
		wählen(a, R.id.spinner7, "+ Überstd.");
		// A plain fresh start, not the back path, also restores year, month and sign filter:
		// January 2026 with only positive entries gives 1h 5min.
		a = starten();
		assertEquals("2026", ((Spinner) a.findViewById(R.id.spinner5)).getSelectedItem());
		assertEquals("Januar", ((Spinner) a.findViewById(R.id.spinner6)).getSelectedItem());
		assertEquals("+ Überstd.", ((Spinner) a.findViewById(R.id.spinner7)).getSelectedItem());
		assertEquals("1h 5min", text(a, R.id.textView2));
	}

	@Test
	public void leererStartLegtOrdnerAn() throws Exception {
		// With no files at all, the first start creates the day-file folder and a category file
		// holding only the default entry, and both views show zero.
		MainActivity a = starten();
		assertTrue(new File(Environment.getExternalStorageDirectory(), "Arbeitszeit-Kalkulator").isDirectory());
		assertEquals("(Alle Überstunden)", lesen(daten("kategorien.dat")));
		assertEquals("0h 0min", text(a, R.id.textView2));
		assertEquals("0 / 0", text(a, R.id.textView22));
	}

	@Test
	public void überstundenHinzufügen() {
		MainActivity a = starten();
		a.findViewById(R.id.imageView1).performClick();
		// imageView1 adds hours through a date dialog followed by a time range dialog; the
		// DatePicker sits as the first child of the first child of the dialog's view, and its
		// months count from zero, so month 2 gives the 03 in the expected date.
		AlertDialog datum = ShadowAlertDialog.getLatestAlertDialog();
		((DatePicker) ((ViewGroup) ((ViewGroup) shadowOf(datum).getView()).getChildAt(0)).getChildAt(0)).updateDate(2024, 2, 5);
		klicken(datum, DialogInterface.BUTTON_POSITIVE);
		AlertDialog zeitraum = ShadowAlertDialog.getLatestAlertDialog();
		// An end of 17:30 after a start of 8:00 flags no carry into the next day, and the add path
		// sets ueberstunden_abbau to 0.
		zeiten(zeitraum, 8, 0, 17, 30);
		klicken(zeitraum, DialogInterface.BUTTON_POSITIVE);
		assertEquals("05.03.2024", Global.changed_date);
		assertEquals(0, Global.ueberstunden_abbau);
		assertTrue(Global.von_bis_auswahl);
		assertEquals(17, Global.bis_h);
		assertEquals(30, Global.bis_min);
		assertFalse(Global.zeitraum_chooser_übertrag);
		// The main menu hands its choices over through Global fields, starts the hours screen and
		// finishes itself.
		assertEquals(UeberstundenActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
		assertTrue(a.isFinishing());
	}

	@Test
	public void überstundenAbziehenÜberMitternacht() {
		MainActivity a = starten();
		// imageView2 is the subtract path (ueberstunden_abbau 1); the date dialog is confirmed
		// with its default date.
		a.findViewById(R.id.imageView2).performClick();
		klicken(ShadowAlertDialog.getLatestAlertDialog(), DialogInterface.BUTTON_POSITIVE);
		AlertDialog zeitraum = ShadowAlertDialog.getLatestAlertDialog();
		// An end of 6:00 before a start of 22:00 is read as running past midnight: a toast says so
		// and zeitraum_chooser_übertrag is set.
		zeiten(zeitraum, 22, 0, 6, 0);
		klicken(zeitraum, DialogInterface.BUTTON_POSITIVE);
		assertEquals(1, Global.ueberstunden_abbau);
		assertTrue(Global.zeitraum_chooser_übertrag);
		assertEquals("Tagübergreifende Überstunden erkannt!", ShadowToast.getTextOfLatestToast());
		assertEquals(UeberstundenActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
	}

	@Test
	public void abbrechenInDenDialogen() {
		MainActivity a = starten();
		a.findViewById(R.id.imageView1).performClick();
		// Cancelling the date dialog stops the whole flow: toast, no date, no new activity, and
		// the menu stays open.
		klicken(ShadowAlertDialog.getLatestAlertDialog(), DialogInterface.BUTTON_NEGATIVE);
		assertEquals("Der Vorgang wurde auf Wunsch abgebrochen!", ShadowToast.getTextOfLatestToast());
		assertEquals("", Global.changed_date);
		assertNull(shadowOf(a).getNextStartedActivity());
		assertFalse(a.isFinishing());

		a.findViewById(R.id.imageView1).performClick();
		klicken(ShadowAlertDialog.getLatestAlertDialog(), DialogInterface.BUTTON_POSITIVE);
		// Cancelling only the time range still opens the hours screen, just without a range:
		// von_bis_auswahl is false and the start hour is 0.
		klicken(ShadowAlertDialog.getLatestAlertDialog(), DialogInterface.BUTTON_NEGATIVE);
		assertFalse(Global.von_bis_auswahl);
		assertEquals(0, Global.von_h);
		assertEquals(UeberstundenActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
		assertTrue(a.isFinishing());
	}

	@Test
	public void stempeluhrÖffnen() {
		MainActivity a = starten();
		a.findViewById(R.id.imageView3).performClick();
		assertEquals(StempeluhrActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
		assertTrue(a.isFinishing());
	}

	@Test
	public void tageÖffnen() {
		MainActivity a = starten();
		a.findViewById(R.id.imageView4).performClick();
		assertEquals(Tage.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
	}

	@Test
	public void infoÖffnen() {
		MainActivity a = starten();
		shadowOf(a).clickMenuItem(R.id.info_item);
		assertEquals(InfoActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
	}

	@Test
	public void beenden() throws Exception {
		// With the notification settings file set to "true" and a clock data file present, even an
		// empty one, the start posts one notification.
		schreiben(daten("notification_einstellungen.dat"), "true");
		schreiben(daten("Stempeluhr_daten.dat"), "");
		final MainActivity a = starten();
		NotificationManager nm = (NotificationManager) a.getSystemService(Context.NOTIFICATION_SERVICE);
		assertEquals(1, shadowOf(nm).size());

		shadowOf(a).clickMenuItem(R.id.beenden_item);
		AlertDialog frage = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals("Anwendung beenden?", shadowOf(frage).getTitle());
		// The neutral button only closes the dialog; beendet reports no System.exit call and the
		// activity keeps running.
		assertFalse(beendet(() -> klicken(frage, DialogInterface.BUTTON_NEUTRAL)));
		assertFalse(frage.isShowing());
		assertFalse(a.isFinishing());

		shadowOf(a).clickMenuItem(R.id.beenden_item);
		// The positive button calls System.exit, which beendet intercepts, and removes the
		// notification; compare zweimalZurückBeendet, where without the settings file the
		// notification stays.
		assertTrue(beendet(() -> klicken(ShadowAlertDialog.getLatestAlertDialog(), DialogInterface.BUTTON_POSITIVE)));
		assertTrue(a.isFinishing());
		assertEquals(0, shadowOf(nm).size());
	}

	@Test
	public void zweimalZurückBeendet() throws Exception {
		schreiben(daten("Stempeluhr_daten.dat"), "");
		final MainActivity a = starten();
		// The first back press only warns with a toast; the second one exits.
		assertFalse(beendet(a::onBackPressed));
		assertEquals("Noch einmal \"Zurück\" drücken um die Anwendung zu beenden!", ShadowToast.getTextOfLatestToast());
		assertTrue(beendet(a::onBackPressed));
		assertTrue(a.isFinishing());
		// No notification settings file was written in this test, so the clock notification is
		// still posted after the exit.
		assertEquals(1, shadowOf((NotificationManager) a.getSystemService(Context.NOTIFICATION_SERVICE)).size());
	}

	@Test
	public void bewertungsErinnerung() throws Exception {
		// A first start without rating.dat schedules the reminder 14 days ahead and shows no
		// dialog.
		starten();
		assertEquals(heutePlus(14), lesen(daten("rating.dat")));
		assertNull(ShadowDialog.getLatestDialog());

		// A due date of today shows the reminder; button1 postpones it by five days and writes no
		// rating_dialog.dat.
		schreiben(daten("rating.dat"), heutePlus(0));
		starten();
		Dialog d = ShadowDialog.getLatestDialog();
		d.findViewById(R.id.button1).performClick();
		assertEquals(heutePlus(5), lesen(daten("rating.dat")));
		assertFalse(daten("rating_dialog.dat").exists());

		// A date already past also shows it; button2 opens the app's store page through
		// ACTION_VIEW and writes "false" to rating_dialog.dat.
		schreiben(daten("rating.dat"), heutePlus(-1));
		MainActivity a = starten();
		d = ShadowDialog.getLatestDialog();
		d.findViewById(R.id.button2).performClick();
		Intent laden = shadowOf(a).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, laden.getAction());
		assertEquals("market://details?id=com.telsavel", laden.getDataString());
		assertEquals("false", lesen(daten("rating_dialog.dat")));
	}

	@Test
	public void bewertenOhneStoreAppSchließtTrotzdem() throws Exception {
		// checkActivities(true) makes Robolectric throw ActivityNotFoundException when no activity
		// resolves an intent, as when no store app is installed; the dialog must still record
		// "false".
		shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
		schreiben(daten("rating.dat"), heutePlus(-1));
		starten();
		ShadowDialog.getLatestDialog().findViewById(R.id.button2).performClick();
		assertEquals("false", lesen(daten("rating_dialog.dat")));
	}

	@Test
	public void gespeicherteFarbeBleibt() throws Exception {
		// The saved colour name is copied into farbe_systemweit_hex_code and turned into the
		// matching colour value in color_code.
		schreiben(daten("changed_color.col"), "Gelb");
		starten();
		assertEquals("Gelb", Global.farbe_systemweit_hex_code);
		assertEquals(Color.rgb(202, 197, 101), Global.color_code);
	}

	@Test
	public void bewertungNieMehr() throws Exception {
		schreiben(daten("rating.dat"), heutePlus(-3));
		starten();
		Dialog d = ShadowDialog.getLatestDialog();
		((CheckBox) d.findViewById(R.id.checkBox1)).setChecked(true);
		// Checking the box before button1 turns the reminder off for good, written as "false".
		d.findViewById(R.id.button1).performClick();
		assertEquals("false", lesen(daten("rating_dialog.dat")));
		// Clears the recorded dialog, so the next assertion sees only dialogs from the second
		// start.
		ShadowDialog.reset();
		starten();
		assertNull(ShadowDialog.getLatestDialog());
	}

	@Test
	public void entwicklerNachricht() throws Exception {
		File quelle = new File("stubs/nachricht/developer_message.dat");
		File nachricht = daten("developer_message.dat");
		HttpServer server = EntwicklerServer.starten(80, new File("stubs"));
		try {
			starten();
			// The first start runs while the local server is up; the loop then polls up to 200
			// times 50 ms, 10 s in all, until the saved message file is as long as the stub file.
			for (int i = 0; i < 200 && nachricht.length() < quelle.length(); i++) {
				Thread.sleep(50);
			}
		} finally {
			// Stopped in finally, so the port is released even when starting or waiting throws.
			server.stop(0);
		}
		// The second start finds the saved message and shows it; confirming deletes the file and
		// records message number 1.
		starten();
		AlertDialog d = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals("Wichtige Nachricht vom Entwickler", shadowOf(d).getTitle());
		klicken(d, DialogInterface.BUTTON_POSITIVE);
		assertFalse(nachricht.exists());
		assertEquals("1", lesen(daten("dev_message_number.dat")));
	}

	@Test
	public void proUndTestVersion() {
		MainActivity a = starten();
		// Clicks every text view in the main table labelled "Pro-Version", which opens the dialog
		// read below.
		ViewGroup tabelle = a.findViewById(R.id.TableLayout_Main);
		for (int i = 0; i < tabelle.getChildCount(); i++) {
			if (tabelle.getChildAt(i) instanceof TextView && "Pro-Version".equals(((TextView) tabelle.getChildAt(i)).getText().toString())) {
				tabelle.getChildAt(i).performClick();
			}
		}
		AlertDialog d = ShadowAlertDialog.getLatestAlertDialog();
		// The positive button opens the store page of the pro package, and the negative button on
		// the same dialog opens the test edition through ACTION_VIEW.
		klicken(d, DialogInterface.BUTTON_POSITIVE);
		assertEquals("https://play.google.com/store/apps/details?id=com.telsavel_pro", shadowOf(a).getNextStartedActivity().getDataString());
		klicken(d, DialogInterface.BUTTON_NEGATIVE);
		Intent test = shadowOf(a).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, test.getAction());
		assertEquals("https://play.google.com/store/apps/details?id=com.telsavel_pro_test_edition", test.getDataString());
	}

	@Test
	public void stempeluhrBenachrichtigung() throws Exception {
		// A present clock data file, even an empty one, makes the start post notification 2 with
		// the clock layout; after the file is deleted, the next start removes that notification.
		schreiben(daten("Stempeluhr_daten.dat"), "");
		MainActivity a = starten();
		NotificationManager nm = (NotificationManager) a.getSystemService(Context.NOTIFICATION_SERVICE);
		assertEquals(R.layout.stempeluhr_benachrichtigung, shadowOf(nm).getNotification(2).contentView.getLayoutId());
		daten("Stempeluhr_daten.dat").delete();
		starten();
		assertNull(shadowOf(nm).getNotification(2));
	}

	/**
	 * setup() takes the activity through create, start, resume and visibility, and idling the main
	 * looper then runs work posted during those steps.
	 */
	private static MainActivity starten() {
		MainActivity a = Robolectric.buildActivity(MainActivity.class).setup().get();
		idle();
		return a;
	}

	private static void idle() {
		shadowOf(Looper.getMainLooper()).idle();
	}

	private static String text(MainActivity a, int id) {
		return ((TextView) a.findViewById(id)).getText().toString();
	}

	/**
	 * Items are matched with equals on the adapter entries, so the label must match exactly, as
	 * with "März"; if no entry matches, the selection stays as it was.
	 */
	private static void wählen(MainActivity a, int id, String eintrag) {
		Spinner s = a.findViewById(id);
		for (int i = 0; i < s.getCount(); i++) {
			if (s.getItemAtPosition(i).equals(eintrag)) {
				s.setSelection(i);
			}
		}
		idle();
		idle();
	}

	/**
	 * getButton returns null for a button the dialog does not have, so asking for a missing one
	 * fails with a NullPointerException.
	 */
	private static void klicken(AlertDialog d, int knopf) {
		d.getButton(knopf).performClick();
		idle();
	}

	/**
	 * The time range layout holds the start picker as its third child and the end picker as its
	 * fifth; setHour takes the hour on a 0 to 23 scale.
	 */
	private static void zeiten(AlertDialog d, int vonH, int vonM, int bisH, int bisM) {
		ViewGroup lay = (ViewGroup) ((ViewGroup) shadowOf(d).getView()).getChildAt(0);
		TimePicker von = (TimePicker) lay.getChildAt(2), bis = (TimePicker) lay.getChildAt(4);
		von.setHour(vonH);
		von.setMinute(vonM);
		bis.setHour(bisH);
		bis.setMinute(bisM);
	}

	/** Runs a step that may call System.exit, keeping the JVM alive; says whether it tried to exit. */
	private static boolean beendet(Runnable schritt) {
		// A one-element array lets the anonymous class set the flag, since captured locals must be
		// effectively final.
		final boolean[] exit = {false};
		// checkPermission allows everything, including setting the manager back to null in
		// finally; checkExit records the call and throws, so System.exit does not end the test
		// JVM.
		System.setSecurityManager(new SecurityManager() {
			@Override
			public void checkPermission(Permission p) {
			}

			@Override
			public void checkExit(int status) {
				exit[0] = true;
				throw new SecurityException("exit " + status);
			}
		});
		try {
			schritt.run();
		} finally {
			// Runs even when the step throws, so later tests run without this manager; an
			// exception that reaches this point still propagates, and no result is returned.
			System.setSecurityManager(null);
		}
		return exit[0];
	}

	private static String heutePlus(int tage) {
		// The dd.MM.yyyy form matches day-file names and rating.dat; Calendar.add rolls over month
		// and year ends, so negative offsets give past dates.
		Calendar c = Calendar.getInstance();
		c.add(Calendar.DATE, tage);
		return new SimpleDateFormat("dd.MM.yyyy").format(c.getTime());
	}

	private static File daten(String name) {
		// Settings and state files live in "Arbeitszeit-Kalkulator Daten", while day files live in
		// "Arbeitszeit-Kalkulator", both under external storage.
		return new File(Environment.getExternalStorageDirectory(), "Arbeitszeit-Kalkulator Daten/" + name);
	}

	/**
	 * Each argument carries one entry's hours and minutes lines, and the helper adds the remark
	 * "Bemerkung", an empty line, the category "Arbeit" and an end marker. For example, tag(d,
	 * "2\n30") writes "[Einträge: 1]", 2, 30, Bemerkung, an empty line, Arbeit, "[#endof Eintrag]"
	 * and "[#endof File]".
	 */
	private static void tag(String datum, String... einträge) throws Exception {
		StringBuilder s = new StringBuilder("[Einträge: " + einträge.length + "]\n");
		for (String e : einträge) {
			s.append(e).append("\nBemerkung\n\nArbeit\n[#endof Eintrag]\n");
		}
		schreiben(new File(Environment.getExternalStorageDirectory(), "Arbeitszeit-Kalkulator/" + datum), s + "[#endof File]\n");
	}

	private static void schreiben(File f, String inhalt) throws Exception {
		// Creates missing parent folders, so a data file can be written before the app has ever
		// run.
		f.getParentFile().mkdirs();
		try (FileWriter w = new FileWriter(f)) {
			w.write(inhalt);
		}
	}

	private static String lesen(File f) throws Exception {
		return new String(Files.readAllBytes(f.toPath()), "UTF-8");
	}
}

/*
 * Checks the overtime entry screen under Robolectric. Each test starts UeberstundenActivity from a
 * freshly reset Global and settings folder, fills its fields, clicks the save image and drains the
 * main looper, then checks toasts, cleared fields, the day file written into the record folder and
 * the total in textView2. A day file has a header "[Einträge: NN]", then six lines per entry
 * (hours, minutes, remark, time range, category, "[#endof Eintrag]"), and ends with "[#endof
 * File]". Dialog tests reach the DatePicker or value field by child index inside the dialog's
 * view.
 */
package com.telsavel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Environment;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.TextView;
import java.io.File;
import java.io.FileWriter;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

/** The overtime entry screen (UeberstundenActivity) as the main menu's add and reduce buttons open it. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "de")
public class UeberstundenTest {

	/**
	 * Record folder holding one file per day, named dd.MM.yyyy; setUp only names it and does not
	 * create it, so tests can check that nothing was written.
	 */
	private File tage;

	/** Global as MainActivity leaves it (colour file read, no date picked) and the settings it creates. */
	@Before
	public void setUp() throws Exception {
		// Global is static and survives between tests in one JVM, so every flag is reset here;
		// ueberstunden_abbau 0 means entries are added, not subtracted.
		Global.is_german = true;
		Global.farbe_systemweit_wechseln = true;
		Global.farbe_systemweit_hex_code = "Blau";
		Global.schwarz = false;
		Global.theme_is_blue = false;
		Global.changed_date = "";
		Global.ueberstunden_abbau = 0;
		Global.first_record = false;
		Global.industrie_stunden = false;
		Global.zukunftsstunden_hauptmenü = true;
		Global.zukunftsstunden_benutzer_datum_ausgewählt = false;
		// The settings folder sits beside the record folder; kategorien.dat lists one category per
		// line, so spinner index 1 is "Projekt".
		File daten = new File(Environment.getExternalStorageDirectory(), "Arbeitszeit-Kalkulator Daten");
		daten.mkdirs();
		FileWriter w = new FileWriter(new File(daten, "kategorien.dat"));
		w.write("(Alle Überstunden)\nProjekt");
		w.close();
		tage = new File(Environment.getExternalStorageDirectory(), "Arbeitszeit-Kalkulator");
	}

	/**
	 * setup() drives create, start and resume, so the layout and the initial total are in place
	 * before the test touches a view.
	 */
	private UeberstundenActivity starten() {
		return Robolectric.buildActivity(UeberstundenActivity.class).setup().get();
	}

	/**
	 * The saved file shows the mapping: editText1 is hours, EditText3 is minutes and EditText2 is
	 * the remark.
	 */
	private void eingeben(UeberstundenActivity a, String stunden, String minuten, String bemerkung) {
		((EditText) a.findViewById(R.id.editText1)).setText(stunden);
		((EditText) a.findViewById(R.id.EditText3)).setText(minuten);
		((EditText) a.findViewById(R.id.EditText2)).setText(bemerkung);
	}

	private String text(UeberstundenActivity a, int id) {
		return ((TextView) a.findViewById(id)).getText().toString();
	}

	/**
	 * Reads the whole file as UTF-8 so the umlaut in the header compares exactly.
	 */
	private String lesen(String tag) throws Exception {
		return new String(Files.readAllBytes(new File(tage, tag).toPath()), StandardCharsets.UTF_8);
	}

	/**
	 * Same pattern as the day file names, so the result can be passed straight to lesen or used
	 * with tage.
	 */
	private String heute() {
		return new SimpleDateFormat("dd.MM.yyyy", Locale.GERMANY).format(new Date());
	}

	/**
	 * Idling first lets a dialog opened by a posted runnable exist before the latest one is
	 * fetched.
	 */
	private AlertDialog dialog() {
		shadowOf(Looper.getMainLooper()).idle();
		return ShadowAlertDialog.getLatestAlertDialog();
	}

	/**
	 * Idles after the click so the button's handler and any dialog it opens have run before the
	 * caller goes on.
	 */
	private void klicken(AlertDialog dialog, int knopf) {
		dialog.getButton(knopf).performClick();
		shadowOf(Looper.getMainLooper()).idle();
	}

	@Test
	public void speichernHaengtEintraegeAnDieTagesdateiAn() throws Exception {
		UeberstundenActivity a = starten();
		eingeben(a, "2", "15", "Projekt A");
		((EditText) a.findViewById(R.id.EditText4)).setText("17:00 - 19:15");
		((android.widget.Spinner) a.findViewById(R.id.spinner4)).setSelection(1);
		a.findViewById(R.id.imageView1).performClick();
		shadowOf(Looper.getMainLooper()).idle();

		assertEquals("Daten wurden gespeichert!", ShadowToast.getTextOfLatestToast());
		assertEquals("", text(a, R.id.editText1));
		assertEquals("", text(a, R.id.EditText3));
		assertEquals("", text(a, R.id.EditText2));
		assertEquals("", text(a, R.id.EditText4));

		eingeben(a, "", "30", "Meeting");
		a.findViewById(R.id.imageView1).performClick();
		shadowOf(Looper.getMainLooper()).idle();

		// Two entries give header 02, zero-padded to two digits. The empty hours field is stored
		// as 0 and the untouched time range as an empty line. The spinner keeps "Projekt". The
		// total is 2h 15min + 0h 30min = 2h 45min.
		assertEquals("[Einträge: 02]\n2\n15\nProjekt A\n17:00 - 19:15\nProjekt\n[#endof Eintrag]\n"
				+ "0\n30\nMeeting\n\nProjekt\n[#endof Eintrag]\n[#endof File]", lesen(heute()));
		assertEquals("2h 45min", text(a, R.id.textView2));
	}

	/**
	 * Nine 1h entries plus 1h 0min and 1h 30min make eleven entries; the header must move from 09
	 * to 11 and the total to 11h 30min.
	 */
	@Test
	public void kopfzaehlerZaehltUeberNeunWeiter() throws Exception {
		String eintraege = "";
		for (int i = 0; i < 9; i++) {
			eintraege += "1\n0\n\n\n(Alle Überstunden)\n[#endof Eintrag]\n";
		}
		tage.mkdirs();
		FileWriter w = new FileWriter(new File(tage, heute()));
		w.write("[Einträge: 09]\n" + eintraege + "[#endof File]");
		w.close();
		UeberstundenActivity a = starten();
		eingeben(a, "1", "0", "");
		a.findViewById(R.id.imageView1).performClick();
		eingeben(a, "1", "30", "elfter");
		a.findViewById(R.id.imageView1).performClick();
		shadowOf(Looper.getMainLooper()).idle();

		String datei = lesen(heute());
		assertTrue(datei.startsWith("[Einträge: 11]\n" + eintraege + "1\n0\n"));
		assertTrue(datei.endsWith("\n1\n30\nelfter\n\n(Alle Überstunden)\n[#endof Eintrag]\n[#endof File]"));
		assertEquals("11h 30min", text(a, R.id.textView2));
	}

	/**
	 * A remark without hours or minutes only raises a toast and creates no day file.
	 */
	@Test
	public void ohneStundenUndMinutenWirdNichtsGespeichert() {
		UeberstundenActivity a = starten();
		eingeben(a, "", "", "nur Text");
		a.findViewById(R.id.imageView1).performClick();
		shadowOf(Looper.getMainLooper()).idle();

		assertEquals("Sie haben keine Werte eingegeben!", ShadowToast.getTextOfLatestToast());
		assertFalse(new File(tage, heute()).exists());
	}

	/**
	 * Subtract mode stores both fields negated, so 1 and 30 become -1 and -30 and the total reads
	 * -1h -30min.
	 */
	@Test
	public void abbauModusSpeichertMinusUndSenktDieSumme() throws Exception {
		Global.ueberstunden_abbau = 1;
		UeberstundenActivity a = starten();
		eingeben(a, "1", "30", "frei");
		a.findViewById(R.id.imageView1).performClick();
		shadowOf(Looper.getMainLooper()).idle();

		assertTrue(lesen(heute()).startsWith("[Einträge: 01]\n-1\n-30\nfrei\n"));
		assertEquals("-1h -30min", text(a, R.id.textView2));
	}

	/**
	 * switch_item toggles Global.ueberstunden_abbau and the title. The first save (0h 45min,
	 * subtracting) is stored as -0 and -45, keeping the sign on zero hours. After toggling back,
	 * 2h 0min is added, for a total of 120 - 45 = 75 minutes, shown as 1h 15min.
	 */
	@Test
	public void menuePunktWechseltZwischenHinzufuegenUndAbziehen() throws Exception {
		UeberstundenActivity a = starten();
		shadowOf(a).clickMenuItem(R.id.switch_item);
		assertEquals(1, Global.ueberstunden_abbau);
		assertEquals("Abziehen", a.getTitle().toString());
		eingeben(a, "0", "45", "");
		a.findViewById(R.id.imageView1).performClick();
		shadowOf(a).clickMenuItem(R.id.switch_item);
		eingeben(a, "2", "0", "");
		a.findViewById(R.id.imageView1).performClick();
		shadowOf(Looper.getMainLooper()).idle();

		assertEquals(0, Global.ueberstunden_abbau);
		assertTrue(lesen(heute()).startsWith("[Einträge: 02]\n-0\n-45\n"));
		assertEquals("1h 15min", text(a, R.id.textView2));
	}

	@Test
	public void gewaehltesDatumIstDieDateiDerNaechstenSpeicherung() throws Exception {
		UeberstundenActivity a = starten();
		a.findViewById(R.id.textView5).performClick();
		AlertDialog datum = dialog();
		// The DatePicker is the first child of the first child of the dialog's view.
		DatePicker picker = (DatePicker) ((ViewGroup) ((ViewGroup) shadowOf(datum).getView()).getChildAt(0)).getChildAt(0);
		// DatePicker months are zero-based, so (2024, 2, 5) is 5 March, shown as 05.03.2024.
		picker.updateDate(2024, 2, 5);
		klicken(datum, DialogInterface.BUTTON_POSITIVE);
		// Der Zeitraum-Dialog folgt; "Abbrechen" heißt: Werte von Hand eingeben.
		klicken(dialog(), DialogInterface.BUTTON_NEGATIVE);

		assertEquals("05.03.2024", text(a, R.id.textView5));
		eingeben(a, "3", "0", "");
		a.findViewById(R.id.imageView1).performClick();

		// The next save goes into the picked date's file and leaves today's file absent.
		assertTrue(lesen("05.03.2024").startsWith("[Einträge: 01]\n3\n0\n"));
		assertFalse(new File(tage, heute()).exists());
	}

	@Test
	public void dezimalStundenWerdenZuStundenUndMinuten() {
		UeberstundenActivity a = starten();
		shadowOf(a).clickMenuItem(R.id.decimal_item);
		AlertDialog umrechner = dialog();
		// The value field is the second child of the first child of the converter dialog's view.
		EditText wert = (EditText) ((ViewGroup) ((ViewGroup) shadowOf(umrechner).getView()).getChildAt(0)).getChildAt(1);
		wert.setText("1,75");
		klicken(umrechner, DialogInterface.BUTTON_POSITIVE);

		// Under the German qualifier "1,75" reads as 1.75 hours: 1 whole hour, and 0.75 × 60 = 45
		// minutes.
		assertEquals("1", text(a, R.id.editText1));
		assertEquals("45", text(a, R.id.EditText3));
	}

	/**
	 * Both the cancel image (imageView2) and the back button start MainActivity and finish the
	 * screen; the entered 4h is never saved, so the record folder ends up with no files.
	 */
	@Test
	public void abbrechenUndZurueckOeffnenDasHauptmenueOhneZuSchreiben() {
		UeberstundenActivity a = starten();
		eingeben(a, "4", "0", "");
		a.findViewById(R.id.imageView2).performClick();
		assertEquals(MainActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
		assertTrue(a.isFinishing());

		UeberstundenActivity b = starten();
		eingeben(b, "4", "0", "");
		b.onBackPressed();
		assertEquals(MainActivity.class.getName(), shadowOf(b).getNextStartedActivity().getComponent().getClassName());
		assertTrue(b.isFinishing());
		assertEquals(0, tage.listFiles().length);
	}

	/**
	 * Writes a one-entry file for today in category "(Alle Überstunden)" so the screen starts with
	 * a known total.
	 */
	private void tagMit(String stunden, String minuten) throws Exception {
		tage.mkdirs();
		FileWriter w = new FileWriter(new File(tage, heute()));
		w.write("[Einträge: 01]\n" + stunden + "\n" + minuten + "\n\n\n(Alle Überstunden)\n[#endof Eintrag]\n[#endof File]");
		w.close();
	}

	@Test
	public void summeZeigtDenVerdienstAusDemStundenlohn() throws Exception {
		// With a rate of 12 and 50 per hour, 2h 30min is 2.5 × 12.50 = 31.25, shown with a German
		// comma as "31,25 €".
		FileWriter w = new FileWriter(new File(Environment.getExternalStorageDirectory(), "Arbeitszeit-Kalkulator Daten/stundenlohn.dat"));
		w.write("12\n50");
		w.close();
		tagMit("2", "30");
		UeberstundenActivity a = starten();

		assertEquals("2h 30min", text(a, R.id.textView2));
		assertEquals("31,25 €", text(a, R.id.textView4));
	}

	@Test
	public void industriestundenAuchMitDezimalpunkt() throws Exception {
		// Industrial hours show 1h 30min as 1.50; with Locale.US the separator is a point, and the
		// old default is restored in finally so later tests keep their locale.
		Global.industrie_stunden = true;
		tagMit("1", "30");
		Locale vorher = Locale.getDefault();
		Locale.setDefault(Locale.US);
		try {
			assertEquals("1.50 h", text(starten(), R.id.textView2));
		} finally {
			Locale.setDefault(vorher);
		}
	}
}

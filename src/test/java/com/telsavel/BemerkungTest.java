/*
 * Robolectric tests for the day list Tage and the entry editor Bemerkung, working on day files in
 * the emulated external storage. setUp fixes the language, colour theme and view flags in Global,
 * then writes a category file and one day file with two entries. Each test opens Tage from the
 * main menu, or opens Bemerkung directly with the extra datenpaket1 set to "dd.MM.yyyy Eintrag N",
 * as Tage.eintrag_öffnen sends it. Saved files are compared with TAG as whole strings, so an edit
 * must change only the lines of that one entry.
 */
package com.telsavel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;
import java.io.File;
import java.io.FileWriter;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;

/** The day list (Tage) and the entry editor (Bemerkung) on day files written here. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "de")
public class BemerkungTest {

	/**
	 * Two entries: 2 h 30 min with a period line and category Projekt, and -1 h -15 min with an
	 * empty period line and category (Alle Überstunden). There is no newline after the final
	 * marker, so a saved file must match that too.
	 */
	private static final String TAG = "[Einträge: 2]\n2\n30\nProjekt A\n17:00 - 19:30\nProjekt\n[#endof Eintrag]\n"
			+ "-1\n-15\nArzt\n\n(Alle Überstunden)\n[#endof Eintrag]\n[#endof File]";

	private File tage;

	@Before
	public void setUp() throws Exception {
		Global.is_german = true;
		Global.farbe_systemweit_wechseln = true;
		Global.farbe_systemweit_hex_code = "Blau";
		Global.schwarz = false;
		Global.andere_listview = false;
		Global.extendend_view_show = false;
		Global.sicherheits_backup_erster_start = false;
		File daten = new File(Environment.getExternalStorageDirectory(), "Arbeitszeit-Kalkulator Daten");
		daten.mkdirs();
		schreiben(new File(daten, "kategorien.dat"), "(Alle Überstunden)\nProjekt");
		tage = new File(Environment.getExternalStorageDirectory(), "Arbeitszeit-Kalkulator");
		tage.mkdirs();
		schreiben(new File(tage, "04.03.2024"), TAG);
	}

	private static void schreiben(File datei, String inhalt) throws Exception {
		// Unlike the helper in BackupTest, this creates no folders; setUp makes them first.
		FileWriter w = new FileWriter(datei);
		w.write(inhalt);
		w.close();
	}

	private String lesen(String tag) throws Exception {
		return new String(Files.readAllBytes(new File(tage, tag).toPath()), StandardCharsets.UTF_8);
	}

	private Bemerkung oeffnen(String eintrag) {
		// Builds the same intent Tage.eintrag_öffnen sends, so the editor opens without going
		// through the list.
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), Bemerkung.class).putExtra("datenpaket1", eintrag);
		return Robolectric.buildActivity(Bemerkung.class, intent).setup().get();
	}

	private static String text(android.app.Activity a, int id) {
		return text(a.getWindow().getDecorView(), id);
	}

	private static String text(View wurzel, int id) {
		return ((TextView) wurzel.findViewById(id)).getText().toString();
	}

	private static String gestartet(android.app.Activity a) {
		// getNextStartedActivity removes the intent it returns, so each call sees the next start;
		// with none started it returns null and this throws.
		return shadowOf(a).getNextStartedActivity().getComponent().getClassName();
	}

	private static void klicken(AlertDialog dialog, int knopf) {
		dialog.getButton(knopf).performClick();
		shadowOf(Looper.getMainLooper()).idle();
	}

	private AlertDialog zurueck(Bemerkung b) {
		b.onBackPressed();
		shadowOf(Looper.getMainLooper()).idle();
		return ShadowAlertDialog.getLatestAlertDialog();
	}

	@Test
	public void liste_zeigtJedenEintragUndOeffnetIhnZumBearbeiten() throws Exception {
		schreiben(new File(tage, "05.03.2024"), "[Einträge: 1]\n0\n45\nNachtrag\n\nProjekt\n[#endof Eintrag]\n[#endof File]");
		android.app.Activity haupt = Robolectric.buildActivity(MainActivity.class).setup().get();
		haupt.findViewById(R.id.imageView4).performClick();
		Tage t = Robolectric.buildActivity(Tage.class, shadowOf(haupt).getNextStartedActivity()).setup().get();
		ListView liste = (ListView) t.findViewById(R.id.listView1);
		// populateItems lays out the rows so getChildCount and getChildAt work without a real
		// screen.
		shadowOf(liste).populateItems();

		// Rows come newest file first: the single entry of the newer file at index 0, then entries
		// 1 and 2 of the older file.
		assertEquals(3, liste.getChildCount());
		View zeile = liste.getChildAt(2);
		assertEquals("Arzt", text(zeile, R.id.title));
		// Tage builds the middle text as hours + " / " + minutes; the row is expected to show it
		// after the label.
		assertEquals("Anzahl der Überstunden: -1 / -15", text(zeile, R.id.reporter));
		assertEquals("04.03.2024 Eintrag 2", text(zeile, R.id.date));
		assertEquals("(Alle Überstunden)", text(zeile, R.id.kategorie));
		assertEquals("05.03.2024 Eintrag 1", text(liste.getChildAt(0), R.id.date));

		// Position 1 is entry 1 of the older file, so that is the text sent in datenpaket1.
		shadowOf(liste).performItemClick(1);
		Intent bearbeiten = shadowOf(t).getNextStartedActivity();
		assertEquals(Bemerkung.class.getName(), bearbeiten.getComponent().getClassName());
		assertEquals("04.03.2024 Eintrag 1", bearbeiten.getStringExtra("datenpaket1"));

		t.onBackPressed();
		assertEquals(MainActivity.class.getName(), gestartet(t));
	}

	@Test
	public void bearbeiten_schreibtNurDiesenEintragUm() throws Exception {
		Bemerkung b = oeffnen("04.03.2024 Eintrag 2");
		assertEquals("-1", text(b, R.id.editText1));
		assertEquals("-15", text(b, R.id.EditText_min));
		assertEquals("Arzt", text(b, R.id.EditText21));
		((EditText) b.findViewById(R.id.EditText21)).setText("Zahnarzt");
		((EditText) b.findViewById(R.id.EditText_min)).setText("-45");
		// Saving rewrites only the minutes and remark lines of entry 2, then returns to the list.
		shadowOf(b).clickMenuItem(R.id.aenderungen_speichern);

		assertEquals(TAG.replace("-15\nArzt", "-45\nZahnarzt"), lesen("04.03.2024"));
		assertEquals(Tage.class.getName(), gestartet(b));
	}

	@Test
	public void minutenUeber59UndGemischteVorzeichenWerdenBeimEinlesenAusgeglichen() throws Exception {
		// Entry 1 holds 1 h 75 min and entry 2 holds 2 h -30 min; the editor is expected to show
		// both normalised.
		schreiben(new File(tage, "06.03.2024"), "[Einträge: 2]\n1\n75\n\n\nProjekt\n[#endof Eintrag]\n"
				+ "2\n-30\n\n\nProjekt\n[#endof Eintrag]\n[#endof File]");
		Bemerkung uebertrag = oeffnen("06.03.2024 Eintrag 1");
		// 75 minutes carry one hour: 1 h + 75 min = 135 min = 2 h 15 min.
		assertEquals("2", text(uebertrag, R.id.editText1));
		assertEquals("15", text(uebertrag, R.id.EditText_min));
		Bemerkung borgen = oeffnen("06.03.2024 Eintrag 2");
		// Mixed signs borrow an hour: 2 h - 30 min = 90 min = 1 h 30 min.
		assertEquals("1", text(borgen, R.id.editText1));
		assertEquals("30", text(borgen, R.id.EditText_min));
	}

	@Test
	public void vorzeichenWechseln_undDezimalStunden() throws Exception {
		Bemerkung b = oeffnen("04.03.2024 Eintrag 1");
		// imageView1 flips the sign of both fields together; a second click restores them.
		b.findViewById(R.id.imageView1).performClick();
		assertEquals("-2", text(b, R.id.editText1));
		assertEquals("-30", text(b, R.id.EditText_min));
		b.findViewById(R.id.imageView1).performClick();
		assertEquals("2", text(b, R.id.editText1));
		assertEquals("30", text(b, R.id.EditText_min));

		shadowOf(b).clickMenuItem(R.id.decimal_item);
		shadowOf(Looper.getMainLooper()).idle();
		AlertDialog umrechner = ShadowAlertDialog.getLatestAlertDialog();
		// The input field is found by layout position: second child of the first child group of
		// the dialog's view.
		EditText wert = (EditText) ((ViewGroup) ((ViewGroup) shadowOf(umrechner).getView()).getChildAt(0)).getChildAt(1);
		// Decimal hours with a comma: 0,25 h × 60 = 15 min, so the fields become 0 and 15.
		wert.setText("0,25");
		klicken(umrechner, DialogInterface.BUTTON_POSITIVE);
		assertEquals("0", text(b, R.id.editText1));
		assertEquals("15", text(b, R.id.EditText_min));
	}

	@Test
	public void zurueck_ohneAenderungGehtZurListe_mitAenderungFragtErst() throws Exception {
		Bemerkung unveraendert = oeffnen("04.03.2024 Eintrag 1");
		unveraendert.onBackPressed();
		assertEquals(Tage.class.getName(), gestartet(unveraendert));

		Bemerkung abbrechen = oeffnen("04.03.2024 Eintrag 1");
		((EditText) abbrechen.findViewById(R.id.editText1)).setText("3");
		AlertDialog frage = zurueck(abbrechen);
		assertEquals("Änderungen speichern?", shadowOf(frage).getTitle().toString());
		// Neutral cancels leaving, and the editor stays open.
		klicken(frage, DialogInterface.BUTTON_NEUTRAL);
		assertFalse(abbrechen.isFinishing());

		Bemerkung nein = oeffnen("04.03.2024 Eintrag 1");
		((EditText) nein.findViewById(R.id.editText1)).setText("3");
		// Negative discards the change: the list opens and the file still equals TAG exactly.
		klicken(zurueck(nein), DialogInterface.BUTTON_NEGATIVE);
		assertEquals(Tage.class.getName(), gestartet(nein));
		assertEquals(TAG, lesen("04.03.2024"));

		Bemerkung ja = oeffnen("04.03.2024 Eintrag 1");
		((EditText) ja.findViewById(R.id.editText1)).setText("3");
		// Positive saves first: only the hours line of entry 1 changes, from 2 to 3.
		klicken(zurueck(ja), DialogInterface.BUTTON_POSITIVE);
		assertEquals(Tage.class.getName(), gestartet(ja));
		assertEquals(TAG.replace("\n2\n30\n", "\n3\n30\n"), lesen("04.03.2024"));
	}

	@Test
	public void wiederverwendeteZeileZeigtKeineKategorieDesVorigenEintrags() throws Exception {
		schreiben(new File(tage, "05.03.2024"), "[Einträge: 1]\n0\n45\nNachtrag\n\n\n[#endof Eintrag]\n[#endof File]");
		ListView liste = (ListView) Robolectric.buildActivity(Tage.class).setup().get().findViewById(R.id.listView1);
		// With a null convertView a new row is inflated; position 1 is entry 1 of the older file,
		// category Projekt.
		View zeile = liste.getAdapter().getView(1, null, liste);
		assertEquals("Projekt", text(zeile, R.id.kategorie));
		// Reusing that row for position 0, whose category line is empty, must set the category to
		// empty text instead of leaving Projekt in place.
		liste.getAdapter().getView(0, zeile, liste);
		assertEquals("Nachtrag", text(zeile, R.id.title));
		assertEquals("", text(zeile, R.id.kategorie));
	}
}

/*
 * Robolectric tests that drive the backup dialogs of MainActivity through its menu item and
 * buttons, using the emulated external storage as the file system. Each test writes day files and,
 * where needed, a kategorien.dat into the folders held in the fields. It then starts a fresh
 * MainActivity and walks the dialogs with dialog, klick and waehlen, which drain the main looper
 * and return the newest AlertDialog. Results are checked on disk through sorted folder listings,
 * and through toasts, dialog texts and the name of the newest backup, which the activity leaves in
 * Global.backup_name.
 */
package com.telsavel;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;
import java.io.File;
import java.io.FileWriter;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

/** The backup jobs of the main menu: create, list, restore, delete, and the safety backups made at start. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "de")
public class BackupTest {

	/**
	 * Root of the emulated external storage; every folder below is resolved against it, so the
	 * tests see the same paths as the activities.
	 */
	private final File speicher = Environment.getExternalStorageDirectory();
	private final File tage = new File(speicher, "Arbeitszeit-Kalkulator");
	/**
	 * Settings folder; a backup is expected to hold a copy of it under the name Daten.
	 */
	private final File daten = new File(speicher, "Arbeitszeit-Kalkulator Daten");
	private final File backups = new File(speicher, "Arbeitszeit-Kalkulator Backup");
	/**
	 * The safety-backup folder lies inside the backup root, so it appears as the entry
	 * Sicherheitsbackup in the backup list and counts among the folders there.
	 */
	private final File sicherheit = new File(backups, "Sicherheitsbackup");

	/**
	 * Global holds static fields that outlive a single test in the same process. Each test
	 * therefore starts with no start-time safety backup requested, the safety-backup flag off, and
	 * no stale backup name that could point at a folder from an earlier test.
	 */
	@Before
	public void zuruecksetzen() {
		Global.sicherheits_backup_erster_start = false;
		Global.sicherheits_backup = false;
		Global.backup_name = "";
	}

	private static void schreiben(File datei, String inhalt) throws Exception {
		// Creates missing parent folders, so a day file can be written straight into a backup
		// folder that does not exist yet.
		datei.getParentFile().mkdirs();
		FileWriter w = new FileWriter(datei);
		w.write(inhalt);
		w.close();
	}

	private static String lesen(File datei) throws Exception {
		// Reads the whole file as UTF-8, so umlauts such as the one in (Alle Überstunden) compare
		// exactly.
		return new String(Files.readAllBytes(datei.toPath()), "UTF-8");
	}

	/** A day file with one entry of the given hours. */
	private static void tag(File ordner, String datum, int stunden) throws Exception {
		// After the header come hours, minutes 0, remark Projekt, an empty period line, category
		// Arbeit and the entry end marker, the six-line layout Tage.tages_datei_einlesen reads;
		// the hours feed the total checked by gesamt.
		schreiben(new File(ordner, datum), "[Einträge: 1]\n" + stunden + "\n0\nProjekt\n\nArbeit\n[#endof Eintrag]\n[#endof File]\n");
	}

	private static MainActivity starten() {
		// setup runs the activity through create, start and resume, so anything done at start,
		// such as a safety backup, has already happened when this returns.
		return Robolectric.buildActivity(MainActivity.class).setup().get();
	}

	private static AlertDialog dialog() {
		// Dialogs are shown through posted work, so the main looper is drained first; if no new
		// dialog opened, the previous latest one is returned again.
		shadowOf(Looper.getMainLooper()).idle();
		return ShadowAlertDialog.getLatestAlertDialog();
	}

	private static AlertDialog klick(AlertDialog d, int knopf) {
		// Returns the dialog that is newest after the click: the follow-up dialog when the button
		// opens one, otherwise an older dialog.
		d.getButton(knopf).performClick();
		return dialog();
	}

	/** Opens the backup dialog from the menu and picks the named entry of its list. */
	private static AlertDialog waehlen(MainActivity a, String name) {
		// The list holds folder names as strings compared with equals; a name that is not listed
		// leaves nothing clicked, and the backup list itself is returned.
		shadowOf(a).clickMenuItem(R.id.backup_item);
		ListView liste = (ListView) shadowOf(dialog()).getView();
		for (int i = 0; i < liste.getCount(); i++) {
			if (liste.getItemAtPosition(i).equals(name)) {
				liste.performItemClick(null, i, i);
			}
		}
		return dialog();
	}

	private static String[] sortiert(File ordner) {
		// File.list gives no fixed order and returns null for a missing folder, in which case
		// Arrays.sort throws; sorting makes listings comparable as text.
		String[] namen = ordner.list();
		Arrays.sort(namen);
		return namen;
	}

	private static String gesamt() {
		// Starts a fresh MainActivity so the total in textView2 is computed from the files on
		// disk, e.g. 2h 0min for one day of 2 hours.
		return ((TextView) starten().findViewById(R.id.textView2)).getText().toString();
	}

	@Test
	public void backupKnopfOhneBackupErstelltErstesBackup() throws Exception {
		tag(tage, "01.03.2024", 2);
		schreiben(new File(daten, "kategorien.dat"), "(Alle Überstunden)\nProjekt");
		MainActivity a = starten();
		ArrayList<View> knoepfe = new ArrayList<View>();
		// FIND_VIEWS_WITH_TEXT matches views whose shown text contains the label, ignoring case;
		// the first match is taken as the button.
		a.getWindow().getDecorView().findViewsWithText(knoepfe, "Backup erstellen", View.FIND_VIEWS_WITH_TEXT);
		knoepfe.get(0).performClick();
		AlertDialog d = dialog();
		// With no backup folder present, a toast warns and the dialog offers the create button.
		assertEquals("Es ist kein Backup vorhanden. Bitte erstellen Sie erst eins.", ShadowToast.getTextOfLatestToast());
		assertEquals("Backup erstellen", d.getButton(DialogInterface.BUTTON_POSITIVE).getText().toString());

		klick(d, DialogInterface.BUTTON_POSITIVE);
		File neu = new File(backups, Global.backup_name);
		// The new backup holds the copied day file plus the settings folder as Daten, nothing
		// else.
		assertEquals("[01.03.2024, Daten]", Arrays.toString(sortiert(neu)));
		assertEquals("(Alle Überstunden)\nProjekt", lesen(new File(neu, "Daten/kategorien.dat")));
		assertEquals("Backup wurde erfolgreich unter /Arbeitszeit-Kalkulator Backup/" + Global.backup_name + " erstellt.", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void backupListeZeigtTageDesGewaehltenBackups() throws Exception {
		tag(new File(backups, "05_03_2021_14_30_00"), "02.01.2021", 1);
		tag(new File(backups, "05_03_2021_14_30_00"), "15.12.2020", 1);
		new File(backups, "05_03_2021_14_30_00/Daten").mkdirs();
		// An empty backup folder still counts as a list entry, giving two entries in all.
		new File(backups, "01_12_2020_08_00_00").mkdirs();
		MainActivity a = starten();

		shadowOf(a).clickMenuItem(R.id.backup_item);
		AlertDialog liste = dialog();
		ListView lv = (ListView) shadowOf(liste).getView();
		assertEquals(2, lv.getCount());
		assertEquals("Alle löschen", liste.getButton(DialogInterface.BUTTON_NEUTRAL).getText().toString());

		AlertDialog d = waehlen(a, "05_03_2021_14_30_00");
		assertEquals("Was möchten Sie tun?", shadowOf(d).getTitle().toString());
		assertEquals("Einspielen", d.getButton(DialogInterface.BUTTON_POSITIVE).getText().toString());
		assertEquals("Löschen", d.getButton(DialogInterface.BUTTON_NEGATIVE).getText().toString());
		assertEquals("Abbrechen", d.getButton(DialogInterface.BUTTON_NEUTRAL).getText().toString());
		// Reaches the day list by layout position: the dialog's custom view, its first child
		// group, then that group's second child.
		ListView tageListe = (ListView) ((ViewGroup) ((ViewGroup) shadowOf(d).getView()).getChildAt(0)).getChildAt(1);
		// Days are ordered by date, not as text: as text the name starting 02 would come before
		// the one starting 15, but the December day of the earlier year comes first.
		assertEquals("15.12.2020", tageListe.getItemAtPosition(0));
		assertEquals("02.01.2021", tageListe.getItemAtPosition(1));
	}

	@Test
	public void einspielenMitJaErsetztTageUndEinstellungen() throws Exception {
		tag(tage, "01.03.2024", 2);
		schreiben(new File(daten, "kategorien.dat"), "(Alle Überstunden)\nProjekt");
		MainActivity a = starten();
		shadowOf(a).clickMenuItem(R.id.backup_item);
		// Positive in the backup list creates a backup; its name is read from Global at once,
		// before another backup could replace it.
		klick(dialog(), DialogInterface.BUTTON_POSITIVE);
		String name = Global.backup_name;
		tag(tage, "02.03.2024", 5);
		schreiben(new File(daten, "kategorien.dat"), "(Alle Überstunden)");

		// Positive in the action dialog asks whether to delete the current records first; positive
		// there replaces them.
		AlertDialog frage = klick(waehlen(a, name), DialogInterface.BUTTON_POSITIVE);
		assertEquals("Vorhandene Datensätze vorher löschen?", shadowOf(frage).getTitle().toString());
		klick(frage, DialogInterface.BUTTON_POSITIVE);
		assertEquals("Backup " + name + " wurde erfolgreich eingespielt", ShadowToast.getTextOfLatestToast());
		// Only the backed-up day is left and the day written after the backup is gone, so the
		// total is 2 hours, not 2 + 5 = 7.
		assertEquals("[01.03.2024]", Arrays.toString(sortiert(tage)));
		assertEquals("(Alle Überstunden)\nProjekt", lesen(new File(daten, "kategorien.dat")));
		assertEquals("2h 0min", gesamt());
	}

	@Test
	public void einspielenMitNeinErgaenztAbbrechenAendertNichts() throws Exception {
		tag(new File(backups, "05_03_2021_14_30_00"), "05.03.2021", 3);
		tag(tage, "01.03.2024", 2);
		MainActivity a = starten();

		// Neutral in the delete-first question cancels, so the days folder stays as it was.
		klick(klick(waehlen(a, "05_03_2021_14_30_00"), DialogInterface.BUTTON_POSITIVE), DialogInterface.BUTTON_NEUTRAL);
		assertEquals("[01.03.2024]", Arrays.toString(sortiert(tage)));

		// Negative keeps the current day and adds the backed-up one, so the total is 2 + 3 = 5
		// hours.
		klick(klick(waehlen(a, "05_03_2021_14_30_00"), DialogInterface.BUTTON_POSITIVE), DialogInterface.BUTTON_NEGATIVE);
		assertEquals("[01.03.2024, 05.03.2021]", Arrays.toString(sortiert(tage)));
		assertEquals("5h 0min", gesamt());
	}

	@Test
	public void einspielenOhneZielordnerMeldetFehler() throws Exception {
		tag(new File(backups, "05_03_2021_14_30_00"), "05.03.2021", 3);
		MainActivity a = starten();
		// No day file was written into the days folder, so it is empty and File.delete can remove
		// it; since this runs after start, the folder is missing when the restore copies into it.
		tage.delete();

		klick(klick(waehlen(a, "05_03_2021_14_30_00"), DialogInterface.BUTTON_POSITIVE), DialogInterface.BUTTON_NEGATIVE);
		assertEquals("Backup 05_03_2021_14_30_00 konnte nicht vollständig eingespielt werden", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void loeschenEntferntGewaehltesBackup() throws Exception {
		tag(new File(backups, "05_03_2021_14_30_00"), "05.03.2021", 3);
		tag(new File(backups, "06_03_2021_14_30_00"), "05.03.2021", 3);
		MainActivity a = starten();

		// Negative in the action dialog asks to delete the chosen backup; positive in that
		// question confirms.
		AlertDialog frage = klick(waehlen(a, "05_03_2021_14_30_00"), DialogInterface.BUTTON_NEGATIVE);
		assertEquals("Backup 05_03_2021_14_30_00 löschen?", shadowOf(frage).getTitle().toString());
		klick(frage, DialogInterface.BUTTON_POSITIVE);
		assertEquals("[06_03_2021_14_30_00]", Arrays.toString(sortiert(backups)));
		assertEquals("Das Backup 05_03_2021_14_30_00 wurde erfolgreich gelöscht.", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void alleLoeschenEntferntNurAngehakteNachBestaetigung() throws Exception {
		for (String n : new String[] {"05_03_2021_14_30_00", "01_12_2020_08_00_00", "20_01_2019_09_15_30"}) {
			new File(backups, n).mkdirs();
		}
		MainActivity a = starten();

		shadowOf(a).clickMenuItem(R.id.backup_item);
		// Neutral in the backup list opens the multi-select list; its neutral button asks for
		// confirmation, and negative there cancels, so all three folders remain.
		AlertDialog mehrfach = klick(dialog(), DialogInterface.BUTTON_NEUTRAL);
		klick(klick(mehrfach, DialogInterface.BUTTON_NEUTRAL), DialogInterface.BUTTON_NEGATIVE);
		assertEquals(3, backups.list().length);

		shadowOf(a).clickMenuItem(R.id.backup_item);
		mehrfach = klick(dialog(), DialogInterface.BUTTON_NEUTRAL);
		// The multi-select list is ordered by the date in the folder name, oldest first: the 2019
		// folder, then 2020, then 2021.
		assertEquals("20_01_2019_09_15_30", mehrfach.getListView().getItemAtPosition(0));
		// Entries start checked, so clicking index 1, the 2020 folder, unchecks it; the
		// confirmation lists the other two and only the 2020 folder survives.
		shadowOf(mehrfach).clickOnItem(1);
		AlertDialog frage = klick(mehrfach, DialogInterface.BUTTON_NEUTRAL);
		assertEquals("Sollen die ausgewählten Backup-Parts gelöscht werden?\n\n20_01_2019_09_15_30\n05_03_2021_14_30_00", shadowOf(frage).getMessage().toString());
		klick(frage, DialogInterface.BUTTON_NEUTRAL);
		assertEquals("[01_12_2020_08_00_00]", Arrays.toString(sortiert(backups)));
	}

	/** Folders named like backups, 01..n of June 2023 and one older from February 2019 that sorts last as plain text. */
	private static void datierteOrdner(File ordner, int n) {
		// With n = 20 this gives day prefixes 01 to 20; the extra folder's name starts with 28, so
		// it sorts after all of them as text although its year is the earliest.
		for (int t = 1; t <= n; t++) {
			new File(ordner, String.format("%02d_06_2023_10_00_00", t)).mkdirs();
		}
		new File(ordner, "28_02_2019_10_00_00").mkdirs();
	}

	@Test
	public void neuesBackupUeber21OrdnernLoeschtDasNachDatumAelteste() throws Exception {
		tag(tage, "01.03.2024", 2);
		// Twenty dated folders, the older one and Sicherheitsbackup make 22 entries before the new
		// backup.
		datierteOrdner(backups, 20);
		sicherheit.mkdirs();
		MainActivity a = starten();

		shadowOf(a).clickMenuItem(R.id.backup_item);
		klick(dialog(), DialogInterface.BUTTON_POSITIVE);
		// The new backup is added and the folder with the oldest date is removed, so the count
		// stays at 22; the folder first as text survives, which shows removal goes by date.
		assertTrue(new File(backups, Global.backup_name + "/01.03.2024").exists());
		assertFalse(new File(backups, "28_02_2019_10_00_00").exists());
		assertTrue(new File(backups, "01_06_2023_10_00_00").exists());
		assertEquals(22, backups.list().length);
	}

	@Test
	public void sicherheitsBackupEinmalProProzessHoechstens20() throws Exception {
		tag(tage, "01.03.2024", 2);
		schreiben(new File(daten, "kategorien.dat"), "(Alle Überstunden)\nProjekt");
		datierteOrdner(sicherheit, 19);
		// Asks MainActivity for a safety backup at start; 19 dated folders plus the older one make
		// 20 before it runs.
		Global.sicherheits_backup_erster_start = true;
		starten();
		String name = Global.backup_name;
		assertEquals("[01.03.2024, Daten]", Arrays.toString(sortiert(new File(sicherheit, name))));
		assertEquals("(Alle Überstunden)\nProjekt", lesen(new File(sicherheit, name + "/Daten/kategorien.dat")));
		assertFalse(new File(sicherheit, "28_02_2019_10_00_00").exists());
		assertEquals(20, sicherheit.list().length);

		// Renamed, so that a second backup within the same second would show as a new folder.
		new File(sicherheit, name).renameTo(new File(sicherheit, "01_07_2023_10_00_00"));
		String[] vorher = sortiert(sicherheit);
		// A second start without setting the flag again must add no folder, so the first start is
		// expected to have cleared the flag.
		starten();
		assertArrayEquals(vorher, sortiert(sicherheit));

		Global.sicherheits_backup_erster_start = true;
		// Even with the flag set, the extra backup_false in the starting intent suppresses the
		// safety backup.
		Robolectric.buildActivity(MainActivity.class, new Intent().putExtra("backup_false", "backup_false")).setup();
		assertArrayEquals(vorher, sortiert(sicherheit));
	}

	@Test
	public void sicherheitsBackupAusListeEinspielen() throws Exception {
		tag(tage, "01.03.2024", 2);
		schreiben(new File(daten, "kategorien.dat"), "(Alle Überstunden)\nProjekt");
		Global.sicherheits_backup_erster_start = true;
		MainActivity a = starten();
		String name = Global.backup_name;
		tag(tage, "02.03.2024", 5);
		schreiben(new File(daten, "kategorien.dat"), "(Alle Überstunden)");

		// Picking the Sicherheitsbackup entry opens a list of safety backups instead of the action
		// dialog; the one just made is first.
		AlertDialog liste = waehlen(a, "Sicherheitsbackup");
		assertEquals(name, liste.getListView().getItemAtPosition(0));
		shadowOf(liste).clickOnItem(0);
		// Clicking the item opens the action dialog; positive there and positive in the
		// delete-first question replace the current data.
		klick(klick(dialog(), DialogInterface.BUTTON_POSITIVE), DialogInterface.BUTTON_POSITIVE);
		assertEquals("Sicherheitsbackup " + name + " wurde erfolgreich eingespielt", ShadowToast.getTextOfLatestToast());
		assertEquals("[01.03.2024]", Arrays.toString(sortiert(tage)));
		assertEquals("(Alle Überstunden)\nProjekt", lesen(new File(daten, "kategorien.dat")));
		// After the restore the safety-backup flag in Global is expected to be off.
		assertFalse(Global.sicherheits_backup);
	}

	@Test
	public void sicherheitsBackupsMehrereLoeschen() throws Exception {
		datierteOrdner(sicherheit, 2);
		MainActivity a = starten();

		AlertDialog mehrfach = klick(waehlen(a, "Sicherheitsbackup"), DialogInterface.BUTTON_NEUTRAL);
		assertEquals("28_02_2019_10_00_00", mehrfach.getListView().getItemAtPosition(0));
		// Index 1 is the folder with day prefix 01; entries start checked, so this click unchecks
		// it and the other two are deleted after neutral is pressed twice.
		shadowOf(mehrfach).clickOnItem(1);
		klick(klick(mehrfach, DialogInterface.BUTTON_NEUTRAL), DialogInterface.BUTTON_NEUTRAL);
		assertEquals("[01_06_2023_10_00_00]", Arrays.toString(sortiert(sicherheit)));
		assertEquals("Die ausgewählten Sicherheitsbackup-Parts wurden erfolgreich gelöscht.\n\n28_02_2019_10_00_00\n02_06_2023_10_00_00", ShadowToast.getTextOfLatestToast());
	}
}

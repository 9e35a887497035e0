package com.telsavel;

import java.util.ArrayList;

/**
 * Shared state for all activities, kept in static fields. It lives only as long as the app process
 * and starts again from these initial values whenever the process is recreated. Nothing here is
 * saved on its own.
 */
public class Global
{
	public static boolean version_free = true; // um zwischen den beiden Versionen hin und herwechseln zu können
	public static String ausgewählter_wochentag = ""; // gibt den ausgwählten Wochentag des Spinners an
	
	/**
	 * Has no initial value, so it stays null until some other code assigns it.
	 */
	public static String farb_auswahl;
	/**
	 * Holds a colour name such as "Weiß", "Gelb" or "Blau", not a hex code. InfoActivity compares
	 * it with equals, so it must be non-null whenever farbe_systemweit_wechseln is true.
	 */
	public static String farbe_systemweit_hex_code;
	public static boolean notification_beim_beenden_entfernen = false;
	public static boolean stempeluhr_benachrichtigung_fest_anheften = true;
	public static boolean stempeluhr_benachrichtigung_sofort_stoppen = true;
	public static boolean stempeluhr_widget_sofort_beenden = true;
	public static boolean stempeluhr_widget_stop_from_widget = false;
	public static boolean debug_mode = true;
	public static boolean stop_stempeluhr_from_notification = false;
	/**
	 * Starts out true, unlike most flags here, which start out false.
	 */
	public static boolean zero = true;
	/**
	 * Countdown text for the positive direction. It stays empty until a countdown value is
	 * written.
	 */
	public static String countdown_wert_positive = "";
	public static boolean is_date_visible;
	public static String countdown_wert_negative = "";
	public static boolean use_positive = false;
	public static boolean use_negative = false;
	/**
	 * Both counters start at 0 and are changed only by whatever code increments them.
	 */
	public static int datensatz_zaehler = 0;
	public static int eintrags_zaehler = 0;
	public static boolean stempeluhr_datums_fehler;
	public static String ueberstunden_countdown_sound = "";
	public static int color_code = 0;
	public static int countdown_positive = 0;
	public static int countdown_negative = 0;
	public static int ueberstunden_abbau;
	public static boolean von_bis_arbeitszeit_verwenden = false;
	public static int arbeitszeit_stunden = 0;
	public static int arbeitszeit_minuten = 0;
	public static int pausenzeit = 0;
	public static boolean overview_widget_standard = false;
	public static boolean overview_widget_erweitert = false;
	public static boolean time_clock_red = false;
	public static boolean first_record = false;
	/**
	 * Starts as true so that the first run can be told apart from later runs.
	 */
	public static boolean sicherheits_backup_erster_start = true;
	public static boolean sicherheits_backup = false;
	public static boolean industrie_stunden = false;
	public static boolean meldung_spinner_auswahl_zukunfts_stunden_was_shown = false;
	public static boolean theme_is_blue = false;
	public static boolean show_dev_message = true;
	public static boolean warning_sound_was_played = false;
	/**
	 * The two message numbers start at 0, meaning no message has been counted yet.
	 */
	public static int dev_message_number_internet = 0;
	public static int dev_message_number_system = 0;
	public static boolean zukunftsstunden_benutzer_datum_ausgewählt = false;
	public static String zukunfts_datum = "";
	public static boolean zukunfts_datensatz = false;
	public static String zukunftsstunden_benutzer_datum = "";
	/**
	 * Master switch plus one switch per view (main menu, statistics, overview, Excel export,
	 * widget). All of them start as true.
	 */
	public static boolean zukunftsstunden_verwenden = true;
	public static boolean zukunftsstunden_hauptmenü = true;
	public static boolean zukunftsstunden_statistik = true;
	public static boolean zukunftsstunden_übersicht = true;
	public static boolean zukunftsstunden_excel_export = true;
	public static boolean zukunftsstunden_widget = true;
	public static int überstunden_ansicht = 0;
	public static String rating_date = "";
	public static String calculated_wage_hour = "";
	public static int remember_warnung_obergrenze = 0;
	public static int remember_warnung_untergrenze = 0;
	public static int remember_vorwarnung_obergrenze = 0;
	public static int remember_vorwarnung_untergrenze = 0;
	public static int remember_min_std_warner = 0;
	public static int remember_warnung_abspielen = 0;
	public static int remember_vorwarnung_abspielen = 0;
	public static int remember_min_std_warnung_abspielen = 0;
	public static boolean verify = false;
	/**
	 * One shared list instance that lasts for the process. Code that fills it again has to clear
	 * it first, or old entries stay in it.
	 */
	public static ArrayList<String> files_ftp = new ArrayList<String>();
	public static String spinner_monat = ""; // gibt an welcher Monat im Spinner ausgewählt wurde
	public static boolean fest_anheften = true;
	public static boolean stempeluhr_läuft = false;
	public static boolean zwischenwarnungs_ton = false;
	public static boolean warnungs_ton = false;
	public static boolean vorwarnungs_ton = false;
	public static boolean vibrieren = true;
	public static String zwischenwarnung_choosen_ringtone = "";
	public static String warnung_choosen_ringtone = "";
	public static String vorwarnung_choosen_ringtone = "";
	public static int play_counter = 0;
	/**
	 * Play counts per alert type. The main warning plays twice and the pre-warning and
	 * intermediate warning play once each.
	 */
	public static int warnung_abspielen_anzahl = 2;
	public static int vorwarnung_abspielen_anzahl = 1;
	public static int zwischenwarnung_abspielen_anzahl = 1;
	public static boolean smartphone_is_empty = true;
	public static int server_datei_anzahl = 0;
	public static boolean server_is_empty = true;
	public static String backup_name = ""; // Dateinamen Backup
	public static boolean warning_sound = false;
	public static int warning_counter = 0;
	/**
	 * These limits are kept as text. "false" means the alert is not set. Compare them as strings,
	 * not as booleans.
	 */
	public static String warnung_obergrenze = "false";
	public static String warnung_untergrenze = "false";
	public static String vorwarnung_obergrenze = "false";
	public static String vorwarnung_untergrenze = "false";
	public static String zwischenwarner = "false";
	public static boolean zeitraum_chooser_übertrag = false; // gibt an, ob Daten mit dem Button übernommen wurden
	// oder ob nur ACtivity beendet wurde
	public static String lösch_string = ""; // gibtan welches Jahr bzw. welche Kategorie gelöscht wurde/werden soll
	public static boolean spinner_kategorie_erstellen = false; // gibt an, ob eine neue Kategorie im HAuptmenü
	// angelegt wurde
	public static String spinner_kategorie_erstellen_string = ""; // gibtan welcher String neu erstellt wurde
	public static boolean stat_jahr_boolean = false; // gibt an, ob ein spezielles Jahr angezeigt wird
	public static boolean stat_monat_boolean = false; // gibt an, ob ein spezieller Monat angezeigt wird
	public static boolean stat_plus_minus_boolean = false; // gibt an, ob nach Mehr/Minder sortiert wird
	public static boolean stat_plus_boolean = false; // gibt an, ob nur Mehr angezeigt wird
	public static boolean stat_minus_boolean = false; // gibt an, ob nur Minder angezeigt wird
	public static boolean stat_kategorie_boolean = false; // gibt an, ob nach Kategorie sortiert wird
	public static String stat_jahr = "";
	public static String stat_monat = "";
	public static String stat_plus_minus = "";
	public static String stat_kategorie = ""; // gibt den String der ausgewählten Kategorie an, welche
	// angezeigt bzw. geprüft wird
	public static String kategorie_uebersicht_einstellungen = ""; // wird verwendet um Sortierung zu merken, falls
	// zwischen Main und Übersicht gewechselt wird
	public static String plus_minus_einstellungen = ""; // wird verwendet um Sortierung zu merken, falls zwischen Main
	// und Übersicht gewechselt wird
	public static String jahr_einstellungen = ""; // wird verwendet um Sortierung zu merken, falls zwischen Main und
	// Übersicht gewechselt wird
	public static String monat_einstellungen = ""; // wird verwendet um Sortierung zu merken, falls zwischen Main und
	// Übersicht gewechselt wird
	public static String kategorie_uebersicht_einstellungen_hauptmenü = ""; // wird verwendet um Sortierung zu merken,
	// falls zwischen Main und Übersicht gewechselt
	// wird
	public static String plus_minus_einstellungen_hauptmenü = ""; // wird verwendet um Sortierung zu merken, falls
	// zwischen Main und Übersicht gewechselt wird
	public static String jahr_einstellungen_hauptmenü = ""; // wird verwendet um Sortierung zu merken, falls zwischen
	// Main und Übersicht gewechselt wird
	public static String monat_einstellungen_hauptmenü = ""; // wird verwendet um Sortierung zu merken, falls
	// zwischen Main und Übersicht gewechselt wird
	public static int monat_einstellungungs_nummer = 0;
	public static int monat_einstellungungs_nummer_hauptmenü = 0;
	public static boolean komma = false;
	public static boolean von_bis_auswahl = false;
	public static int von_h = 0;
	public static int bis_h = 0;
	public static int von_min = 0;
	public static int bis_min = 0;
	public static boolean benutzername_exists = false;
	public static boolean schwarz = false;
	public static String extended_file_name = "";
	public static int extended_file_eintrag = 0;
	public static boolean extendend_view_show = false;
	/**
	 * Four coordinates (x1, x2, y1, y2) for each of four images, grouped by the bild number
	 * suffix.
	 */
	public static int x1_bild1 = 0;
	public static int x2_bild1 = 0;
	public static int y1_bild1 = 0;
	public static int y2_bild1 = 0;
	public static int x1_bild2 = 0;
	public static int x2_bild2 = 0;
	public static int y1_bild2 = 0;
	public static int y2_bild2 = 0;
	public static int x1_bild3 = 0;
	public static int x2_bild3 = 0;
	public static int y1_bild3 = 0;
	public static int y2_bild3 = 0;
	public static int x1_bild4 = 0;
	public static int x2_bild4 = 0;
	public static int y1_bild4 = 0;
	public static int y2_bild4 = 0;
	public static boolean mehrere_einträge = false;
	public static boolean show_notfication = false;
	public static boolean widget_mode = false; // gibt an, ob bei einem Klick auf ein Widget, dieses aufgedeckt
	// wurde
	public static boolean is_german = true;
	public static boolean andere_listview = false; // gibt an, ob ein anderer Adapter benutzt werden soll
	public static boolean stempeluhr_widget = true; // gibt an, ob die Stempeluhr über das Widget verwendet wurde
	public static boolean easter_egg_was_shown = false; // gibt an, ob das Easter Egg (Credits) bereits angezeigt
	// wurde
	public static boolean farbe_gewechselt = false;
	public static boolean farbe_systemweit_wechseln = false;
	public static boolean credits_werden_abgespielt = false;
	public static String changed_date;
	public static boolean sort_absteigend = false; // gibt an, ob die Liste im Hauptmenü absteigend sortiert werden
	// soll
	public static boolean sort_absteigend_hauptmenü = false; // gibt an, ob die Liste im Hauptmenü absteigend
	// sortiert werden soll
	public static boolean notification_stempeluhr_anzeigen = true;
	/**
	 * Checked so that a second notification does not create a duplicate record.
	 */
	public static boolean notification_stempeluhr_is_shown = false; // gibt an, ob die Notification bereits
	// angezeigt wurde - um doppelte Datensätze zu verhindern
	public static double Januar = 0;
	public static double Januar_minuten = 0;
	public static double Februar = 0;
	public static double Februar_minuten = 0;
	public static double März = 0;
	public static double März_minuten = 0;
	public static double April = 0;
	public static double April_minuten = 0;
	public static double Mai = 0;
	public static double Mai_minuten = 0;
	public static double Juni = 0;
	public static double Juni_minuten = 0;
	public static double Juli = 0;
	public static double Juli_minuten = 0;
	public static double August = 0;
	public static double August_minuten = 0;
	public static double September = 0;
	public static double September_minuten = 0;
	public static double Oktober = 0;
	public static double Oktober_minuten = 0;
	public static double November = 0;
	public static double November_minuten = 0;
	public static double Dezember = 0;
	public static double Dezember_minuten = 0;
	/**
	 * Has no initial value, so it stays null until set.
	 */
	public static String line_zeitraum;
	public static String stats_year = "";
	public static String benutzername_variable = "";
	/**
	 * Plain text, kept in memory for the lifetime of the process.
	 */
	public static String passwort_variable = "";
	public static boolean erase_server_data = false; // gibtan, ob die Serverdaten gelöscht werden sollen
	/**
	 * Overtime shown as text in the form "<h>h <min>min". The starting value "0h 0min" means no
	 * overtime.
	 */
	public static String globale_ueberstunden = "0h 0min";
}

/*
 * Totals overtime from per-date files in the "Arbeitszeit-Kalkulator" folder on external storage
 * and shows the result. gesamt_stunden_der_kategorie_ermitteln lists that folder and treats each
 * file name as a dd.MM.yyyy date. zukunfts_datum_errechnen decides whether that date lies beyond a
 * reference date. For each file that is not skipped, überstunden_datei_einlesen adds its hours and
 * minutes to the shared fields zaehler and minuten, and werte_anzeigen prints the sum once it has
 * been normalised. Settings (warning limits, hourly wage, a message number) live in
 * "Arbeitszeit-Kalkulator Daten" with one value per line, and each reader reads its file in the
 * order the matching writer wrote it. Methods pass data through instance fields and Global
 * statics, so callers must set datei_namen, Global.zukunfts_datum and ausgewählte_kategorie before
 * the reading methods run.
 */
package com.telsavel;

import android.app.Activity;
import android.media.MediaPlayer;
import android.os.Environment;
import android.os.Vibrator;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;
import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;
import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Timer;

public class MainActivity extends Activity {

	/**
	 * zaehler and minuten hold the running total in hours and minutes:
	 * gesamt_stunden_der_kategorie_ermitteln zeroes them, überstunden_datei_einlesen adds to them
	 * and werte_anzeigen displays them.
	 */
	int stunden_erhöhen, zaehler;
	int minuten;
	int timer_zaehler;
	Activity activity;

	private static final int FM_NOTIFICATION_ID = 0;
	public static final String NOTIFICATION_ID = "NOTIFICATION_ID";
	
	
	private Spinner spinner;
	
	private Timer myTimer;

		String lösch_parts = "";
		int ueberstunden_chooser = 0;
		/**
		 * Filled by stundenlohn_einlesen from the two lines of stundenlohn.dat, and left empty
		 * when that file or a line is missing.
		 */
		String stundenlohn_stunden = "", stundenlohn_minuten = "";
	
		Vibrator vibrator;
		

		boolean übersicht_bild1 = true, main_thread = true, zukunfts_jahr_boolean = false;
		int zukunfts_jahr = 0;
		
		private int info_meldung_spinner_zukunfts_stunden = 0;
		
		String developer_message = "";

	public MediaPlayer mp, mp_countdown;


		/**
		 * Reads a single integer from dev_message_number.dat into
		 * Global.dev_message_number_system; if the file is missing or its first line is not a
		 * number, the previous value stays.
		 */
		public void check_number_on_storage() {
			
			File f = new File(Environment.getExternalStorageDirectory() + "/Arbeitszeit-Kalkulator Daten/" + "dev_message_number.dat");
		    if(f.exists()){
		    	
		    	try {
					
		    		BufferedReader datei_auslesen = new BufferedReader(new FileReader(Environment.getExternalStorageDirectory() + "/Arbeitszeit-Kalkulator Daten/" + "dev_message_number.dat"));
					
					Global.dev_message_number_system = Integer.parseInt(
							datei_auslesen.readLine());
					datei_auslesen.close();
				} catch (Exception e) {
					
				}
		        
		    }
		    
		}
		
		/**
		 * The reference date is the user's chosen date when the main-menu future-hours option and
		 * a chosen date are both set, and today otherwise. If the reference is on or after the
		 * file's date, the file counts (zukunfts_datensatz false); otherwise it is flagged true.
		 * Example: file 10.05.2024 with today 09.05.2024 gives true.
		 */
		public void zukunfts_datum_errechnen() {
			
			Calendar calender = Calendar.getInstance();
		    int year = calender.get(Calendar.YEAR);
		    int month = calender.get(Calendar.MONTH) + 1;
		    int day = calender.get(Calendar.DAY_OF_MONTH);
		    
		    try {
		    	SimpleDateFormat sdf = new SimpleDateFormat("dd.MM.yyyy"); 
			    if (Global.zukunftsstunden_hauptmenü) {
			    	
			    	// With the main-menu option on but no date chosen, every file counts,
			    	// including those dated after today.
			    	if (Global.zukunftsstunden_benutzer_datum_ausgewählt) {
			    		Date strDate = sdf.parse(Global.zukunfts_datum);
			        	Date strDate2 = sdf.parse(Global.zukunftsstunden_benutzer_datum);
			        	
			        	if (strDate2.after(strDate) || strDate2.equals(strDate)) {
			        		
			        		Global.zukunfts_datensatz = false;
			        		
			        	} else {
			        		
			        		Global.zukunfts_datensatz = true;
			        		
			        	}
			    	} else {
			    		Global.zukunfts_datensatz = false;
			    	}

				} else {
					Date strDate = sdf.parse(Global.zukunfts_datum);
		        	// Today is built without zero padding, e.g. "5.3.2024", and the dd.MM.yyyy
		        	// pattern still parses it.
		        	Date strDate2 = sdf.parse(day + "." +  month + "." +  year);
		        	
		        	if (strDate2.after(strDate) || strDate2.equals(strDate)) {
		        		
		        		Global.zukunfts_datensatz = false;
		        		
		        	} else {
		        		
		        		Global.zukunfts_datensatz = true;
		        		
		        	}
				}
		    		
		    } catch (Exception e) {}
		    
		}

		
		/**
		 * Takes the same steps as zukunfts_datum_errechnen, but uses
		 * Global.zukunftsstunden_statistik to choose the user date over today.
		 */
		public void zukunfts_datum_errechnen_statistik() {
			
			Calendar calender = Calendar.getInstance();
		    int year = calender.get(Calendar.YEAR);
		    int month = calender.get(Calendar.MONTH) + 1;
		    int day = calender.get(Calendar.DAY_OF_MONTH);
		    
		    try {
		    	SimpleDateFormat sdf = new SimpleDateFormat("dd.MM.yyyy"); 
			    if (Global.zukunftsstunden_statistik) {
			    	
			    	if (Global.zukunftsstunden_benutzer_datum_ausgewählt) {
			    		Date strDate = sdf.parse(Global.zukunfts_datum);
			        	Date strDate2 = sdf.parse(Global.zukunftsstunden_benutzer_datum);
			        	
			        	if (strDate2.after(strDate) || strDate2.equals(strDate)) {
			        		
			        		Global.zukunfts_datensatz = false;
			        		
			        	} else {
			        		
			        		Global.zukunfts_datensatz = true;
			        		
			        	}
			    	} else {
			    		Global.zukunfts_datensatz = false;
			    	}

				} else {
					Date strDate = sdf.parse(Global.zukunfts_datum);
		        	Date strDate2 = sdf.parse(day + "." +  month + "." +  year);
		        	
		        	if (strDate2.after(strDate) || strDate2.equals(strDate)) {
		        		
		        		Global.zukunfts_datensatz = false;
		        		
		        	} else {
		        		
		        		Global.zukunfts_datensatz = true;
		        		
		        	}
				}
		    		
		    } catch (Exception e) {}
		    
		}
		
		/**
		 * Reads the eight warning settings in exactly the order remember_werte_speichern writes
		 * them. A missing or non-numeric line ends reading in the catch, which keeps the values
		 * already read and leaves the later ones unchanged.
		 */
		public void remember_werte_einlesen() {
			
			File f = new File(Environment.getExternalStorageDirectory() + "/Arbeitszeit-Kalkulator Daten/" + "remember.dat");
		    if(f.exists()){
		    	
		    	try {
					
		    		BufferedReader datei_auslesen = new BufferedReader(new FileReader(Environment.getExternalStorageDirectory() + "/Arbeitszeit-Kalkulator Daten/" + "remember.dat"));
					
					Global.remember_warnung_obergrenze = Integer.parseInt(
							datei_auslesen.readLine());
					
					Global.remember_warnung_untergrenze = Integer.parseInt(
							datei_auslesen.readLine());
					
					Global.remember_vorwarnung_obergrenze = Integer.parseInt(
							datei_auslesen.readLine());
					
					Global.remember_vorwarnung_untergrenze = Integer.parseInt(
							datei_auslesen.readLine());
					
					Global.remember_min_std_warner = Integer.parseInt(
							datei_auslesen.readLine());
					
					Global.remember_warnung_abspielen = Integer.parseInt(
							datei_auslesen.readLine());
					
					Global.remember_vorwarnung_abspielen = Integer.parseInt(
							datei_auslesen.readLine());
					
					Global.remember_min_std_warnung_abspielen = Integer.parseInt(
							datei_auslesen.readLine());
					
					
					datei_auslesen.close();
				} catch (Exception e) {
					
				}
		        
		    }
		    
		}
		
		
		
		/**
		 * Writes the eight settings one per line with no trailing newline; adding or reordering a
		 * value requires the same change in remember_werte_einlesen.
		 */
		public void remember_werte_speichern() {
			
			try {
				Toast.makeText(this, Global.remember_warnung_obergrenze + "", Toast.LENGTH_SHORT);
				BufferedWriter bufWriter = new BufferedWriter(new FileWriter(Environment.getExternalStorageDirectory() + "/Arbeitszeit-Kalkulator Daten/" + "remember.dat"));
		
				bufWriter.write(Global.remember_warnung_obergrenze + "");
				bufWriter.write("\n" + Global.remember_warnung_untergrenze);
				bufWriter.write("\n" + Global.remember_vorwarnung_obergrenze);
				bufWriter.write("\n" + Global.remember_vorwarnung_untergrenze);
				bufWriter.write("\n" + Global.remember_min_std_warner);
				bufWriter.write("\n" + Global.remember_warnung_abspielen);
				bufWriter.write("\n" + Global.remember_vorwarnung_abspielen);
				bufWriter.write("\n" + Global.remember_min_std_warnung_abspielen);

			bufWriter.close();
			} catch (Exception e) {
			}
		
		}
		
		
		/**
		 * Reads the file named by datei_namen, which the caller sets, and adds its accepted
		 * entries to zaehler and minuten. The line fields and richtige_überstunden are reset
		 * first, so nothing carries over from the previous file.
		 */
		public void überstunden_datei_einlesen() {
			
			Spinner s4 = (Spinner) findViewById(R.id.spinner7);
			richtige_überstunden = false;
			line0 = "";
			line1 = "";
			line2 = "";
			line3 = "";
			line4 = "";
			line5 = "";
			line6 = "";
			
			File f = new File(Environment.getExternalStorageDirectory() + "/Arbeitszeit-Kalkulator/" + datei_namen);
			boolean exists = f.exists();
			
			try {
				if (exists) {
					
					BufferedReader datei_auslesen = new BufferedReader(new FileReader(f));
					
					line0 = datei_auslesen.readLine();
					// The header has the form "[Einträge: n]", so "[Einträge: 3]" becomes 3 once
					// the prefix and the closing bracket are removed.
					int eintrags_zaehler = Integer.parseInt(line0.replace("[Einträge: ", "").replace("]", ""));
					
					// Each entry consists of six lines: hours, minutes and four further values (line5 = category)
					do {
						// The loop condition depends only on the header count, so a count of 1
						// reads just the first entry; with any other count, reading ends here when
						// readLine returns null at end of file.
						line1 = datei_auslesen.readLine();
						if (line1 == null) {
							datei_auslesen.close();
							return;
						}
						
						stunden_überprüfen = Integer.parseInt(line1);
						line2 = datei_auslesen.readLine();
						minuten_überprüfen = Integer.parseInt(line2);
						line3 = datei_auslesen.readLine();
						line4 = datei_auslesen.readLine();
						line5 = datei_auslesen.readLine();
						line6 = datei_auslesen.readLine();
						
						// Normalise the minutes to the range -59 .. 59
						int i = 0;
						// Only this normalised copy decides the sign filter below; the totals add
						// the raw line1 and line2 values. Example: 1 h 75 min becomes 2 h 15 min.
						while (minuten_überprüfen < -59) {
							minuten_überprüfen += 60;
							stunden_überprüfen--;
							i++;
						}
						i = 0;
						while (minuten_überprüfen > 59) {
							minuten_überprüfen -= 60;
							stunden_überprüfen++;
							i++;
						}
						
						// spinner7 chooses the sign filter: "+ / - Überstd." accepts every entry,
						// "+ Überstd." only entries whose hours and minutes are both non-negative,
						// and any other choice only entries with a negative part.
						if (s4.getSelectedItem().toString().equals("+ / - Überstd.")) {
							richtige_überstunden = true;
						} else if (s4.getSelectedItem().toString().equals("+ Überstd.")) {
							if (stunden_überprüfen >= 0 && minuten_überprüfen >= 0) {
								richtige_überstunden = true;
							} else {
								richtige_überstunden = false;
							}
						} else if (stunden_überprüfen >= 0 && minuten_überprüfen >= 0) {
							richtige_überstunden = false;
						} else {
							richtige_überstunden = true;
						}
						
						if (richtige_überstunden) {
							if (ausgewählte_kategorie.equals("(Alle Überstunden)")) {
								// When the running minutes are negative and the entry's minutes
								// are not, the total is rebuilt with a borrowed hour. Example:
								// minuten -20 and line2 30 give 60 - 10 = 50, which is negated to
								// -50, and zaehler gains the entry's hours plus 1.
								if (minuten < 0) {
									if (Integer.parseInt(line2) < 0) {
										minuten += Integer.parseInt(line2);
										zaehler += Integer.parseInt(line1);
									} else {
										minuten = 60 - (minuten + Integer.parseInt(line2));
										minuten = minuten - minuten - minuten;
										zaehler += Integer.parseInt(line1);
										zaehler++;
									}
								} else {
									minuten += Integer.parseInt(line2);
									zaehler += Integer.parseInt(line1);
								}
							} else if (line5.equals(ausgewählte_kategorie)) {
								zaehler += Integer.parseInt(line1);
								minuten += Integer.parseInt(line2);
							}
						}
						
					} while (eintrags_zaehler != 1);
					
					datei_auslesen.close();
				}
			} catch (Exception e) {}
		}
		
		
		/**
		 * Global.industrie_stunden is cleared before stundenlohn_oeffnen_und_berechnen runs, so
		 * only that call can switch the display to decimal hours.
		 */
		public void werte_anzeigen() {
			
			Global.industrie_stunden = false;
			TextView verdienst = (TextView) findViewById(R.id.textView2);
			TextView anzahl = (TextView) findViewById(R.id.textView22);
			
			stundenlohn_neu_berechnen = true;
			stundenlohn_oeffnen_und_berechnen();
			
			if (Global.industrie_stunden) {
				
				// Minutes as decimal fraction of an hour
				double industrie = Math.round(minuten / 60.0 * 100.0) / 100.0;
				// Example: 3 h 45 min gives industrie 0.75, formatted as "0,75" under a comma
				// decimal separator; stripping "0," yields "3.75 h", and with zaehler 0 it yields
				// "0.75 h". These replacements only match a comma separator.
				DecimalFormat decim = new DecimalFormat("#0.00");
				
				if (zaehler == 0) {
					verdienst.setText(decim.format(industrie).replace("0,", "0.") + " h");
				} else if (zaehler < 0) {
					// For a total such as -2 h -15 min, industrie is -0.25 and is made positive
					// here, so the text reads "-2.25 h" with a single minus sign.
					if (industrie < 0.0) {
						industrie = -industrie;
					}
					verdienst.setText(zaehler + "." + decim.format(industrie).replace("0,", "") + " h");
				} else {
					verdienst.setText(zaehler + "." + decim.format(industrie).replace("0,", "") + " h");
				}
				
			} else {
				verdienst.setText(zaehler + "h " + minuten + "min");
			}
			
			// The widget flags act once: each is cleared before its view method runs, so the next
			// call shows the record count text again.
			if (Global.overview_widget_erweitert) {
				Global.overview_widget_erweitert = false;
				erweiterte_ansicht_anzeigen();
			} else if (Global.overview_widget_standard) {
				Global.overview_widget_standard = false;
				standard_ansicht_anzeigen();
			} else {
				anzahl.setText(Global.datensatz_zaehler + " / " + Global.eintrags_zaehler);
			}
		}
		
		
		public void warnung_spinner_checken() {
			
		}
		
		
		/**
		 * If the folder cannot be listed, files is null, the length access throws and the catch
		 * skips the display update, leaving the totals at zero.
		 */
		public void gesamt_stunden_der_kategorie_ermitteln() {
			
			int i = 0;
			try {
				
				Environment.getExternalStorageDirectory();
				String filesPath = Environment.getExternalStorageDirectory() + "/Arbeitszeit-Kalkulator/";
				new ArrayList<String>();
				File dirDir = new File(filesPath);
				File[] files = dirDir.listFiles();
				
				zaehler = 0;
				minuten = 0;
				
				int length = files.length;
				for (; i < length; i++) {
					File file = files[i];
					// This reset means a file whose name does not parse as a date is still read,
					// because zukunfts_datum_errechnen leaves the flag untouched when it throws.
					Global.zukunfts_datensatz = false;
					
					if (Global.zukunftsstunden_verwenden) {
						if (Global.zukunftsstunden_hauptmenü) {
							Global.zukunfts_datum = file.getName();
							zukunfts_datum_errechnen();
							if (!Global.zukunfts_datensatz) {
								datei_namen = file.getName();
								überstunden_datei_einlesen();
							}
						} else {
							Global.zukunfts_datum = file.getName();
							zukunfts_datum_errechnen();
							if (!Global.zukunfts_datensatz) {
								datei_namen = file.getName();
								überstunden_datei_einlesen();
							}
						}
					} else {
						Global.zukunfts_datum = file.getName();
						zukunfts_datum_errechnen();
						if (!Global.zukunfts_datensatz) {
							datei_namen = file.getName();
							überstunden_datei_einlesen();
						}
					}
				}
				
				// Carry minutes into hours so that both have the same sign
				int i1 = 0;
				// These loops give hours and minutes the same sign, with minutes in -59..59.
				// Example: 150 min becomes 2 h 30 min; 2 h -30 min becomes 1 h 30 min; -1 h 20 min
				// becomes 0 h -40 min.
				while (minuten < -59) {
					minuten += 60;
					zaehler--;
					i1++;
				}
				i1 = 0;
				while (minuten > 59) {
					minuten -= 60;
					zaehler++;
					i1++;
				}
				i1 = 0;
				while (minuten > 0 && zaehler < 0) {
					minuten -= 60;
					zaehler++;
					i1++;
				}
				i1 = 0;
				while (minuten < 0 && zaehler > 0) {
					minuten += 60;
					zaehler--;
					i1++;
				}
				
				werte_anzeigen();
				
			} catch (Exception e) {}
		}
		
		
		/**
		 * "(Alle Überstunden)" is added only when kategorien.dat exists, and
		 * kategorie_datei_erstellen is called in either case.
		 */
		public void kategorien_einlesen() {
			
			File f = new File(Environment.getExternalStorageDirectory() + "/Arbeitszeit-Kalkulator Daten/" + "kategorien.dat");
			if (f.exists()) {
				kategorien.add("(Alle Überstunden)");
			}
			kategorie_datei_erstellen();
		}
		
		
		public void kategorie_basierte_stunden_ermitteln() {
			
			// Both lists are emptied first, so calling this again rebuilds the spinner instead of
			// appending duplicate entries.
			kategorien_spinnereinträge.removeAll(kategorien_spinnereinträge);
			kategorien.removeAll(kategorien);
			kategorien_einlesen();
			spinner_erstellen();
		}
		
		
		/**
		 * Copies kategorien into the spinner entries and picks the item layout from the colour
		 * name in Global.farbe_systemweit_hex_code. An unknown name keeps the black layout, and
		 * the same layout serves both the item and the drop-down.
		 */
		public void spinner_erstellen() {
			
			try {
				
				for (int x = 0; x < kategorien.size(); x++) {
					kategorien_spinnereinträge.add(kategorien.get(x).toString());
				}
				
				final Spinner s2 = (Spinner) findViewById(R.id.spinner4);
				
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
				
				ArrayAdapter<String> adapter2 = new ArrayAdapter<String>(this, farbe, kategorien_spinnereinträge);
				adapter2.setDropDownViewResource(farbe);
				s2.setAdapter(adapter2);
				
				// On selection the setting is saved, the chosen name becomes ausgewählte_kategorie
				// and the overtime fields are zeroed. The per-year/month recount runs only while
				// main_thread is false.
				s2.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
					
					@Override
					public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
						
						s2.getSelectedItem().toString().equals("(Alle Überstunden)");
						einstellungs_wert_speichern();
						ausgewählte_kategorie = s2.getSelectedItem().toString();
						überstunden_stunden = 0;
						überstunden_minuten = 0;
						
						if (!main_thread) {
							ueberstunden_jahr_monat_kategorie_ermitteln();
						}
					}
					
					@Override
					public void onNothingSelected(AdapterView<?> arg0) {
						
					}
				});
				
			} catch (Exception e1) {}
		}


		int zurück_zaehler = 0;
		    
		    String var1 = "";
			String datum_Zeit = "";
			
			Boolean subtract = false;


		String vorhandene_datei_werte = "";
		String vorhandene_datei_werte1 = "";
					
					final int FILE_CHOOSER = 1;
					
					/**
					 * richtige_überstunden holds the sign-filter result for the entry being read
					 * by überstunden_datei_einlesen.
					 */
					boolean zwischenwarner_setzen = false, warnung_obergrenze_setzen = false, warnung_untergrenze_setzen = false, vorwarnung_obergrenze_setzen = false, vorwarnung_untergrenze_setzen = false, 
							is_empty = false, richtige_überstunden = false, convertieren_4_0 = false, stundenlohn_neu_berechnen = false;
					
					/**
					 * line0 holds the header and line1 to line6 hold the lines of the most
					 * recently read entry; überstunden_datei_einlesen sets them, and datei_namen
					 * names the file it reads.
					 */
					String ausgewähltes_jahr = "", datei_namen = "", line0 = "", line1 = "", line2 = "", line3 = "", line4 = "", line5 = "", line6 = "";

					int ausgewählter_monat = 0, überstunden_stunden = 0, überstunden_minuten = 0;
					 
					String ausgewählte_kategorie = "";
					
					String[] array_spinner2 = new String[3];
					
					ArrayList<String> kategorien = new ArrayList<String>();
					ArrayList<String> kategorien_spinnereinträge = new ArrayList<String>();
					ArrayList<String> kategorien_statistik = new ArrayList<String>();
					ArrayList<String> jahre_spinnereinträge = new ArrayList<String>();
					ArrayList<String> sicherheits_backup = new ArrayList<String>();
					ArrayList<String> monate = new ArrayList<String>();
					ArrayList<String> monate_spinnereinträge = new ArrayList<String>();
				    String language_test = "";
				    
					String converter_line1 = "";
					String converter_line2 = "";
					String converter_line3 = "";
					String converter_line4 = "";
					String converter_line5 = "";
					String converter_pfad = "";
					
					String lohn_euro = "";
					String lohn_cent = "";
					
					/**
					 * The _überprüfen pair holds the normalised hours and minutes of the current
					 * entry, used only to decide the sign filter.
					 */
					int minuten_überprüfen = 0;
					int stunden_überprüfen = 0;
					int minuten_überprüfen_warner = 0;
					int stunden_überprüfen_warner = 0;
				    
			
		/**
		 * The first line of stundenlohn.dat goes to stundenlohn_stunden and the second to
		 * stundenlohn_minuten. An empty or missing line leaves its field as "", and a missing file
		 * leaves both empty.
		 */
		public void stundenlohn_einlesen() {
			try {
				stundenlohn_stunden = "";
				stundenlohn_minuten = "";
				
				
				File f = new File(Environment.getExternalStorageDirectory() + "/Arbeitszeit-Kalkulator Daten/" + "stundenlohn.dat");
			    if(f.exists()){
			    	
			    	BufferedReader datei_auslesen = new BufferedReader(new FileReader(Environment.getExternalStorageDirectory() + "/Arbeitszeit-Kalkulator Daten/" + "stundenlohn.dat"));
	
					
					String var = datei_auslesen.readLine();
					if (TextUtils.isEmpty(var)) {
						
					}  else {
						stundenlohn_stunden = var;
					}
					
					var = datei_auslesen.readLine();
					if (TextUtils.isEmpty(var)) {
						
					}  else {
						stundenlohn_minuten = var;
					}
					
					
					datei_auslesen.close();
			    	
			 } else {
				 stundenlohn_stunden = "";
				 stundenlohn_minuten = "";
				}
		
			} catch (Exception e) {
			}
		}
		
			public void stundenlohn_eingeben(View view) {
				
				
			}
			
			public void toast_stundenlohn_übernommen(String stundenlohn) {
				 Toast.makeText(this, "Der Stundenlohn wurde auf " + stundenlohn + " € festgelegt!", Toast.LENGTH_LONG).show();
			}
			
			/**
			 * Deletes stundenlohn.dat and shows a toast for each outcome: deleted, deletion
			 * failed, or no file to reset.
			 */
			public void erase_stundenlohn() {
				
				File gespeichertes_bundesland = new File(Environment.getExternalStorageDirectory() + "/Arbeitszeit-Kalkulator Daten/" + "stundenlohn.dat");
			    if (gespeichertes_bundesland.exists()) {
			        
			        if(gespeichertes_bundesland.delete()) {

			   	  	 Toast.makeText(this, "Der Stundenlohn wurde erfolgreich resettet!", Toast.LENGTH_LONG).show();
			   	   	}else{

			   	    	  Toast.makeText(this, "Beim Zurücksetzen ist ein Fehler aufgetreten!", Toast.LENGTH_LONG).show();
			   	   	}

			} else {
				  Toast.makeText(this, "Der Stundenlohn konnte nicht zurückgesetzt werden, da dieser von Ihnen noch nicht festgelegt wurde!", Toast.LENGTH_LONG).show();
			}

			}
		
	public void stundenlohn_kalkulator_öffnen() {
		
	}
	
	 public void toast_stunden_lohn() {
	   	  Toast.makeText(this, "Der von Ihnen eingegebene Stundenlohn ist nicht gültig", Toast.LENGTH_LONG).show();
		}
	
	 String stundenlohn_inputbox = "";
	 
	 /**
	  * Characters 0–1 of stundenlohn_inputbox go to the first line and characters 3–4 to the
	  * second, skipping character 2. Example: "12,50" becomes "12" and "50", the two lines
	  * stundenlohn_einlesen reads back. Input shorter than five characters throws inside
	  * substring, and the catch ignores it.
	  */
	 public void stundenlohn_datei_anlegen() {

		   	  try {
		   	   BufferedWriter bufWriter = new BufferedWriter(new FileWriter(Environment.getExternalStorageDirectory() + "/Arbeitszeit-Kalkulator Daten/" + "stundenlohn.dat"));
		   	   
		   	   String splitter = "";
		   	   
		   	   splitter = stundenlohn_inputbox.substring(0, 2);
		   	   bufWriter.write(splitter);
			
		   	splitter = stundenlohn_inputbox.substring(3, 5);
		   	 bufWriter.write("\n" + splitter);
		   	   
		   	bufWriter.close();
		   	  } catch (Exception e) {
		   	  }
		   	   
		   	}	
	
}

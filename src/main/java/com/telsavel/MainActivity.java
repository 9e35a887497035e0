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
import java.text.DecimalFormatSymbols;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Timer;
import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.app.Application;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.appwidget.AppWidgetManager;
import android.content.ActivityNotFoundException;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Color;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.ColorDrawable;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Parcelable;
import android.support.v4.app.NotificationCompat;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.text.method.DigitsKeyListener;
import android.util.Log;
import android.view.Gravity;
import android.view.Menu;
import android.view.MenuItem;
import android.view.ViewGroup.LayoutParams;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.RemoteViews;
import android.widget.ScrollView;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TimePicker;
import java.io.BufferedInputStream;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.URL;
import java.net.URLConnection;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;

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
			
			BufferedReader datei_auslesen = null;
			try {
				if (exists) {
					
					datei_auslesen = new BufferedReader(new FileReader(f));
					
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
				}
			} catch (Exception e) {
			} finally { try { if (datei_auslesen != null) datei_auslesen.close(); } catch (IOException e) {} }
		}
		
		
		/**
		 * Global.industrie_stunden is cleared before stundenlohn_oeffnen_und_berechnen runs, so
		 * only that call can switch the display to decimal hours.
		 */
		public void werte_anzeigen() {
			
			Global.industrie_stunden = false;
			TextView stunden_anzeige = (TextView) findViewById(R.id.textView2);
			TextView anzahl = (TextView) findViewById(R.id.textView22);
			
			// No wage was read before, so the calculation reads stundenlohn.dat.
			stundenlohn_neu_berechnen = false;
			stundenlohn_oeffnen_und_berechnen();
			
			if (Global.industrie_stunden) {
				
				// Minutes as decimal fraction of an hour
				double industrie = Math.round(minuten / 60.0 * 100.0) / 100.0;
				// Example: 3 h 45 min gives industrie 0.75, formatted as "0,75" with the comma
				// separator set here on every locale; stripping "0," yields "3.75 h", and with
				// zaehler 0 it yields "0.75 h".
				DecimalFormat decim = new DecimalFormat("#0.00", new DecimalFormatSymbols(Locale.GERMANY));
				
				if (zaehler == 0) {
					stunden_anzeige.setText(decim.format(industrie).replace("0,", "0.") + " h");
				} else if (zaehler < 0) {
					// For a total such as -2 h -15 min, industrie is -0.25 and is made positive
					// here, so the text reads "-2.25 h" with a single minus sign.
					if (industrie < 0.0) {
						industrie = -industrie;
					}
					stunden_anzeige.setText(zaehler + "." + decim.format(industrie).replace("0,", "") + " h");
				} else {
					stunden_anzeige.setText(zaehler + "." + decim.format(industrie).replace("0,", "") + " h");
				}
				
			} else {
				stunden_anzeige.setText(zaehler + "h " + minuten + "min");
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
		 * If the folder cannot be listed, files is null, the loop throws and the catch
		 * skips the display update, leaving the totals at zero.
		 */
		public void gesamt_stunden_der_kategorie_ermitteln() {
			
			try {
				
				String filesPath = Environment.getExternalStorageDirectory() + "/Arbeitszeit-Kalkulator/";
				File dirDir = new File(filesPath);
				File[] files = dirDir.listFiles();
				
				zaehler = 0;
				minuten = 0;
				
				for (File file : files) {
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
		    
		    String aktueller_dateiname = "";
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
				
				File stundenlohn_datei = new File(Environment.getExternalStorageDirectory() + "/Arbeitszeit-Kalkulator Daten/" + "stundenlohn.dat");
			    if (stundenlohn_datei.exists()) {
			        
			        if(stundenlohn_datei.delete()) {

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
	  * substring before the file is opened, so the saved wage stays, and the catch ignores it.
	  */
	 public void stundenlohn_datei_anlegen() {

		   	  try {
		   	   String splitter = "";
		   	   
		   	   splitter = stundenlohn_inputbox.substring(0, 2);
		   	   String splitter_cent = stundenlohn_inputbox.substring(3, 5);
		   	   BufferedWriter bufWriter = new BufferedWriter(new FileWriter(Environment.getExternalStorageDirectory() + "/Arbeitszeit-Kalkulator Daten/" + "stundenlohn.dat"));
		   	   bufWriter.write(splitter);
			
		   	 bufWriter.write("\n" + splitter_cent);
		   	   
		   	bufWriter.close();
		   	  } catch (Exception e) {
		   	  }
		   	   
		   	}

/*
 * Shows the user's earnings and applies a color theme on the main screen, using two plain-text
 * files in the "Arbeitszeit-Kalkulator Daten" folder on external storage. verdienst_checken checks
 * whether a wage file exists. If it does, stundenlohn_oeffnen_und_berechnen reads the euro and
 * cent lines, turns them into an hourly wage, scales it by the zaehler and minuten fields and
 * writes the amount into textView4; otherwise a prompt is shown. theme_checken first runs
 * farb_datei_einlesen, which parses the color file into static fields on Global, and then calls
 * main_activty_farbe_wechseln, but only if Global.farbe_systemweit_wechseln is set; that method
 * recolors texts, spinners, icons and backgrounds. State passes between these calls through the
 * instance fields here and the static Global fields, so the file-reading step must run before the
 * step that uses its results.
 */



/**
 * Activity for the main screen. Every method below looks views up by id, so it can only run after
 * a layout holding textView4, spinner4 to spinner7, TableLayout_Main and main_layout has been set
 * as content view.
 */


	
    /**
     * Computes the earnings and writes them into textView4. Every failure (missing file, absent
     * line, text that is not a number) lands in the catch block, which leaves the label as it was
     * and only clears the flag.
     */
    public void stundenlohn_oeffnen_und_berechnen(){
    	 BufferedReader br = null;
    	 try {         	            		
             TextView ersparnis =  (TextView)findViewById(R.id.textView4);
           
             
             // The file is only read when no values were handed in through the fields; otherwise
             // parsing starts directly from lohn_euro and lohn_cent.
             if(stundenlohn_neu_berechnen == false){
         		// Same path that verdienst_checken tests for existence; if this method is called
         		// directly and the file is missing, FileReader throws and the catch ends the
         		// method.
         		File file = new File(Environment.getExternalStorageDirectory() + "/Arbeitszeit-Kalkulator Daten/stundenlohn.dat");
         		br = new BufferedReader(new FileReader(file));
            							    	
            	// First line is euros, second is cents. If the file has fewer lines, readLine
            	// returns null, the equals call below throws, and the catch ends the method.
            	lohn_euro = br.readLine();
            	lohn_cent = br.readLine();
            	
            	
         		
            	// Both lines empty means no wage was saved, so the method returns before parsing
            	// and the label keeps its text. If only one line is empty, it reaches parseDouble,
            	// which throws and is caught.
            	if(lohn_euro.equals("") && lohn_cent.equals(""))
            	{
            		return;
            	}
             }
             
            	// Cents are divided by 100, so the lines "12" and "50" give 12 + 0.5 = 12.5 per
            	// hour. Cents are not limited to 0..99: "150" would add 1.5.
            	double euro = Double.parseDouble(lohn_euro);
            	double cent = Double.parseDouble(lohn_cent)/100;
            
            		     		
            	/////////////////Berechnung////////////////////////////
            	
            	double stundenlohn_ergebnis = euro + cent;
            		            	
            	
            	// Hour part of the total. With zaehler 3 and wage 12.5 this gives 37.5; with
            	// zaehler 0 it stays 0.
            	double berechnung_euro = 0;
            	
            	if(zaehler != 0){
            		berechnung_euro = (double)zaehler * stundenlohn_ergebnis;
            	}
            	
            	
            	double endergebnis;
            	
            	// Minute part of the total. With minuten 30 and wage 12.5: 30 * 12.5 = 375, then
            	// 375 / 60 = 6.25, so the total is 37.5 + 6.25 = 43.75. With minuten 0 the total
            	// is the hour part alone.
            	if(minuten == 0){
            		endergebnis = berechnung_euro;
            	}else{
                	double zwischen_wert = (double)minuten * stundenlohn_ergebnis;                	
                	double minuten_ergebnis = zwischen_wert/60;
                	
                	endergebnis = berechnung_euro + minuten_ergebnis;
                	                	
            	}
            
           
            	// The pattern keeps at least one integer digit and exactly two decimals, using
            	// DecimalFormat's default half-even rounding. So 43.75 stays 43.75 and 0.5 shows
            	// as 0.50; the decimal separator follows the default locale.
            	DecimalFormat f = new DecimalFormat("#0.00");
            		            	
                // Global.is_german only chooses the currency sign appended after the number; the
                // amount itself is the same in both branches.
                if(Global.is_german){
                	ersparnis.setText("" + f.format(endergebnis) + " €");
                }else{
            		ersparnis.setText("" + f.format(endergebnis) + " $");
            	}           	                
            	
            	// Cleared so the next call goes back to reading the file.
            	stundenlohn_neu_berechnen = false;
            	
    	 } catch (Exception e) {
    		 	// Also cleared on failure, so a reuse of lohn_euro and lohn_cent that threw is not
    		 	// repeated on the next call.
    		 	stundenlohn_neu_berechnen = false;
    	} finally { try { if (br != null) br.close(); } catch (IOException e) {} }
    }
    
    /**
     * Entry point for the earnings label. The calculation only runs when the wage file exists;
     * otherwise textView4 shows a prompt to set the wage, in German or English depending on
     * Global.is_german.
     */
    public void verdienst_checken(){
  		File file = new File(Environment.getExternalStorageDirectory() + "/Arbeitszeit-Kalkulator Daten/stundenlohn.dat");
  		if(file.exists()){
  			stundenlohn_oeffnen_und_berechnen();
  		}else{           			
           
			TextView verdienst = (TextView)findViewById(R.id.textView4);
			if(Global.is_german){
				verdienst.setText("Lohn festlegen");
			}else{
	  			verdienst.setText("Set wage");
	  		}            			
  		}
    }
    
	/**
	 * Reads the first line of the color file into Global. "Schwarz" sets Global.schwarz and any
	 * other line clears it. Each known color name is stored as is in
	 * Global.farbe_systemweit_hex_code, and any other text falls back to "Weiß". A missing file
	 * stores "Blau" and leaves Global.schwarz unchanged. Every path that completes sets
	 * Global.farbe_systemweit_wechseln to true.
	 */
	public void farb_datei_einlesen(){

		File lese_file = new File(Environment.getExternalStorageDirectory() + "/Arbeitszeit-Kalkulator Daten/changed_color.col");
		
  		if(lese_file.exists()){
  	  		  
  			StringBuilder result = new StringBuilder();
  			BufferedReader buf = null;
  	  	    try {			   
  	  	      buf = new BufferedReader(new FileReader(lese_file));
  	  	      
  	  	      
  	  	      // Only the first line matters. An empty file yields null, equals throws, and the
  	  	      // catch leaves all Global fields as they were before the call.
  	  	      String zeile_Kompletten_Inhalt = buf.readLine();
  	  	      
  	  	      
  	  	      
  	  	    // "Schwarz" is stored as the color name too, but main_activty_farbe_wechseln chooses
  	  	    // the black set through Global.schwarz, not through this name.
  	  	    if(zeile_Kompletten_Inhalt.equals("Schwarz")){
		  	    		Global.farbe_systemweit_hex_code = zeile_Kompletten_Inhalt;
		  	    		Global.schwarz  = true;
		  	    		Global.farbe_systemweit_wechseln = true;
  	  	    }			
			
  	  	    
  	  	    else{Global.schwarz  = false;
		  	    	 // Any line other than "Schwarz" has already cleared Global.schwarz in this
		  	    	 // else branch, so choosing another color turns the black set off.
		  	    	 if(zeile_Kompletten_Inhalt.equals("Weiß")){
		      			Global.farbe_systemweit_hex_code = zeile_Kompletten_Inhalt;
		      			Global.farbe_systemweit_wechseln = true;
		      		}else{        	
				      	if(zeile_Kompletten_Inhalt.equals("Gelb")){
				      		Global.farbe_systemweit_hex_code = zeile_Kompletten_Inhalt;
				      		Global.farbe_systemweit_wechseln = true;
				      	}else{
				      		if(zeile_Kompletten_Inhalt.equals("Grün")){
				      			Global.farbe_systemweit_hex_code = zeile_Kompletten_Inhalt;
				      			Global.farbe_systemweit_wechseln = true;
				      		}else{
				      			if(zeile_Kompletten_Inhalt.equals("Blau")){
					      			Global.farbe_systemweit_hex_code = zeile_Kompletten_Inhalt;
					      			Global.farbe_systemweit_wechseln = true;
					      		}else
				      				if(zeile_Kompletten_Inhalt.equals("Lila")){
				      					Global.farbe_systemweit_hex_code = zeile_Kompletten_Inhalt;
				      					Global.farbe_systemweit_wechseln = true;
				      				}else{
				      					if(zeile_Kompletten_Inhalt.equals("Pink")){
				      						Global.farbe_systemweit_hex_code = zeile_Kompletten_Inhalt;
				      						Global.farbe_systemweit_wechseln = true;
				      					}else{
				      						if(zeile_Kompletten_Inhalt.equals("Rot")){
				      							Global.farbe_systemweit_hex_code = zeile_Kompletten_Inhalt;
				      							Global.farbe_systemweit_wechseln = true;
				      						}else{
				      							if(zeile_Kompletten_Inhalt.equals("Orange")){
				      								Global.farbe_systemweit_hex_code = zeile_Kompletten_Inhalt;
				      								Global.farbe_systemweit_wechseln = true;
				      							}else{
				      								if(zeile_Kompletten_Inhalt.equals("Braun")){
				      									Global.farbe_systemweit_hex_code = zeile_Kompletten_Inhalt;
				      									Global.farbe_systemweit_wechseln = true;
				      								}else{
				      									if(zeile_Kompletten_Inhalt.equals("Grau")){
				      										Global.farbe_systemweit_hex_code = zeile_Kompletten_Inhalt;
				      										Global.farbe_systemweit_wechseln = true;
				      								}else{

			      										// Fallback for unknown text. equals is
			      										// case-sensitive, so "blau" or a name with extra
			      										// spaces ends up here as "Weiß".
			      										Global.farbe_systemweit_wechseln = true;
			      										Global.farbe_systemweit_hex_code = "Weiß";				
			      								}}}}}}}}}
		  	    	 }
	  	      }  	
  	  	    
  	  	    
  	  	    catch (Exception e) {
  	  	    } finally { try { if (buf != null) buf.close(); } catch (IOException e) {} }
  		}else{
  					
  			// No color file yet: store "Blau" and still request recoloring.
  			Global.farbe_systemweit_hex_code = "Blau";	
  			Global.farbe_systemweit_wechseln = true;
  		}
	}
	
	
	/**
	 * Order matters here. main_activty_farbe_wechseln reads the Global fields that
	 * farb_datei_einlesen sets, and recoloring is skipped whenever the flag is not set, for
	 * example after a read failure when nothing set it earlier.
	 */
	public void theme_checken(){
		
		farb_datei_einlesen();
		if(Global.farbe_systemweit_wechseln == true)
			main_activty_farbe_wechseln();
		
	}
	
	/**
	 * Recolors the main screen in two groups. The dark group (Global.schwarz, "Blau", "Lila",
	 * "Braun") uses grey text 220,220,220, the _blue spinner backgrounds and the blue icon
	 * selectors, and sets Global.theme_is_blue to true. The light group ("Weiß", "Gelb", "Grün",
	 * "Pink", "Rot", "Orange", "Grau") uses black text and the plain spinner background, sets the
	 * flag to false and does not touch the four icons.
	 */
	public void main_activty_farbe_wechseln(){		//Farbe in MainActivity ändern
		
    	
    	// All views are looked up before any branch runs, so every id must exist in the current
    	// layout; a missing one makes the first setter called on it throw.
    	TextView überstunden =  (TextView)findViewById(R.id.textView5);
    	TextView überstunden_abbau =  (TextView)findViewById(R.id.textView6);
    	TextView stempeluhr =  (TextView)findViewById(R.id.textView8);
    	TextView übersicht =  (TextView)findViewById(R.id.textView9);  	
    	    	
    	ImageView img_ubersicht =  (ImageView)findViewById(R.id.imageView4);
    	ImageView img_stempeluhr =  (ImageView)findViewById(R.id.imageView3);
    	ImageView img_uberstunden =  (ImageView)findViewById(R.id.imageView1);
    	ImageView img_uberstunden_abbau =  (ImageView)findViewById(R.id.imageView2); 
    	
    	
    	   	
    	
    	TextView anzahl_der_überstunden =  (TextView)findViewById(R.id.textView3);
    	TextView gesamt_überstunden =  (TextView)findViewById(R.id.textView2);  	 	
    	
    	Spinner spinner1 =  (Spinner)findViewById(R.id.spinner5);
    	Spinner spinner2 =  (Spinner)findViewById(R.id.spinner6);
    	Spinner spinner3 =  (Spinner)findViewById(R.id.spinner7);
    	Spinner spinner4 =  (Spinner)findViewById(R.id.spinner4);
    	
    	TextView datensätze_text = (TextView)findViewById(R.id.textView21);
    	TextView datensätze_anzahl_text = (TextView)findViewById(R.id.textView22);
    	
    	// Each theme gives both this table and main_layout its background color, and
    	// Global.color_code records that same color.
    	TableLayout tablelayout1 = (TableLayout)findViewById(R.id.TableLayout_Main);
    	
    	
    	//***************************Schwarzes Thema****************************************
    	if(Global.schwarz == true){
    		
    		// Black is chosen through Global.schwarz rather than the color name. The color blocks
    		// below are separate ifs, not else-if, so when the name also matches one of them, that
    		// block runs after this one and its settings win.
    		Global.theme_is_blue = true;
    		
    		datensätze_anzahl_text.setTextColor(Color.rgb(220, 220, 220));			//Gegensätzliche Textfarbe
    		datensätze_text.setTextColor(Color.rgb(220, 220, 220));
    		tablelayout1.setBackgroundColor(Color.rgb(0, 0, 0));					//Hintergrundfarbe
    		Global.color_code = Color.rgb(0, 0, 0);
    		
    		überstunden.setTextColor(Color.rgb(220, 220, 220));
    		überstunden_abbau.setTextColor(Color.rgb(220, 220, 220));
    		stempeluhr.setTextColor(Color.rgb(220, 220, 220));
    		übersicht.setTextColor(Color.rgb(220, 220, 220));
    		
    		spinner1.setBackgroundResource(R.drawable.custom_spinner_blue);
    		spinner2.setBackgroundResource(R.drawable.custom_spinner_blue);
    		spinner3.setBackgroundResource(R.drawable.custom_spinner_blue);
    		spinner4.setBackgroundResource(R.drawable.custom_spinner_blue);
    		
    		img_ubersicht.setImageResource(R.drawable.ubersicht_selector_blue);
    		img_stempeluhr.setImageResource(R.drawable.stempeluhr_selector_blue);
    		img_uberstunden.setImageResource(R.drawable.uberstunden_selector_blue);
    		img_uberstunden_abbau.setImageResource(R.drawable.uberstunden_abbau_selector_blue);
    		
    		anzahl_der_überstunden.setTextColor(Color.rgb(220, 220, 220));
    		gesamt_überstunden.setTextColor(Color.rgb(220, 220, 220));
    		

    		
        	View someView = findViewById(R.id.main_layout);
        	someView.setBackgroundColor(Color.rgb(0, 0, 0));
        	
        	
    	}    
    	//***************************Ende Schwarzes Thema****************************************
    	

    	
    	
    	
    	
    	//***************************Weißes Thema**********************************
    	if((Global.farbe_systemweit_hex_code.equals("Weiß")) || (Global.farbe_systemweit_hex_code.equals(null))){
    		
    			// "Weiß" is also the value farb_datei_einlesen stores for unrecognised text, so
    			// unknown colors end up with this light set.
    			Global.theme_is_blue = false;
    		
        		datensätze_anzahl_text.setTextColor(Color.rgb(0, 0, 0));
        		datensätze_text.setTextColor(Color.rgb(0, 0, 0));
        		
        		überstunden.setTextColor(Color.rgb(0, 0, 0));
        		überstunden_abbau.setTextColor(Color.rgb(0, 0, 0));
        		stempeluhr.setTextColor(Color.rgb(0, 0, 0));
        		übersicht.setTextColor(Color.rgb(0, 0, 0));
        		
        		spinner1.setBackgroundResource(R.drawable.custom_spinner);
        		spinner2.setBackgroundResource(R.drawable.custom_spinner);
        		spinner3.setBackgroundResource(R.drawable.custom_spinner);
        		spinner4.setBackgroundResource(R.drawable.custom_spinner);
    			
        		anzahl_der_überstunden.setTextColor(Color.rgb(0, 0, 0));
        		gesamt_überstunden.setTextColor(Color.rgb(0, 0, 0));       		
        		
        		tablelayout1.setBackgroundColor(Color.rgb(255, 255, 255));
        		Global.color_code = Color.rgb(255,  255,  255);
        		
            	View someView = findViewById(R.id.main_layout);
            	someView.setBackgroundColor(Color.rgb(255, 255, 255));

    	}
    	
    	//*****************************Ende Weißes Thema***********************************
    	
    	
    	//*****************************Gelbes Thema****************************************
    	if(Global.farbe_systemweit_hex_code.equals("Gelb")){
    		
    		// Same light set as "Weiß"; only the background color 202,197,101 differs, and it is
    		// also stored in Global.color_code.
    		Global.theme_is_blue = false;
    		
    		datensätze_anzahl_text.setTextColor(Color.rgb(0, 0, 0));
    		datensätze_text.setTextColor(Color.rgb(0, 0, 0));
    		
    		überstunden.setTextColor(Color.rgb(0, 0, 0));
    		überstunden_abbau.setTextColor(Color.rgb(0, 0, 0));
    		stempeluhr.setTextColor(Color.rgb(0, 0, 0));
    		übersicht.setTextColor(Color.rgb(0, 0, 0));
    		
    		spinner1.setBackgroundResource(R.drawable.custom_spinner);
    		spinner2.setBackgroundResource(R.drawable.custom_spinner);
    		spinner3.setBackgroundResource(R.drawable.custom_spinner);
    		spinner4.setBackgroundResource(R.drawable.custom_spinner);
			
    		anzahl_der_überstunden.setTextColor(Color.rgb(0, 0, 0));
    		gesamt_überstunden.setTextColor(Color.rgb(0, 0, 0));    		
    		
    		tablelayout1.setBackgroundColor(Color.rgb(202, 197, 101));
    		Global.color_code = Color.rgb(202, 197, 101);
    		
        	View someView = findViewById(R.id.main_layout);
        	someView.setBackgroundColor(Color.rgb(202, 197, 101));
    	}
    	//**********************Ende Gelbes Thema************************************
    	
    	//**********************Grünes Thema**************************************
    	if(Global.farbe_systemweit_hex_code.equals("Grün")){

    		// Light set again, with background 111,150,93 for table, main_layout and
    		// Global.color_code.
    		Global.theme_is_blue = false;
    		
    		datensätze_anzahl_text.setTextColor(Color.rgb(0, 0, 0));
    		datensätze_text.setTextColor(Color.rgb(0, 0, 0));
    		
    		überstunden.setTextColor(Color.rgb(0, 0, 0));
    		überstunden_abbau.setTextColor(Color.rgb(0, 0, 0));
    		stempeluhr.setTextColor(Color.rgb(0, 0, 0));
    		übersicht.setTextColor(Color.rgb(0, 0, 0));
    		
    		spinner1.setBackgroundResource(R.drawable.custom_spinner);
    		spinner2.setBackgroundResource(R.drawable.custom_spinner);
    		spinner3.setBackgroundResource(R.drawable.custom_spinner);
    		spinner4.setBackgroundResource(R.drawable.custom_spinner);
			
    		anzahl_der_überstunden.setTextColor(Color.rgb(0, 0, 0));
    		gesamt_überstunden.setTextColor(Color.rgb(0, 0, 0));   		
    		    		
    		tablelayout1.setBackgroundColor(Color.rgb(111, 150, 93));
    		Global.color_code = Color.rgb(111, 150, 93);
    		
        	View someView = findViewById(R.id.main_layout);
        	someView.setBackgroundColor(Color.rgb(111, 150, 93));
        	

    	}
    	//**********************Ende Grünes Thema*********************************
    	
    	//************************Blaues Thema************************************
    	if(Global.farbe_systemweit_hex_code.equals("Blau")){
       		    		
    		// The flag is set to true for black, "Blau", "Lila" and "Braun" alike, so it marks the
    		// whole dark group, not this color alone.
    		Global.theme_is_blue = true;
    		
    		datensätze_anzahl_text.setTextColor(Color.rgb(220, 220, 220));			//Gegensätzliche Textfarbe
    		datensätze_text.setTextColor(Color.rgb(220, 220, 220));
    		tablelayout1.setBackgroundColor(Color.rgb(45, 73, 87));					//Hintergrundfarbe
    		
    		
    		überstunden.setTextColor(Color.rgb(220, 220, 220));
    		überstunden_abbau.setTextColor(Color.rgb(220, 220, 220));
    		stempeluhr.setTextColor(Color.rgb(220, 220, 220));
    		übersicht.setTextColor(Color.rgb(220, 220, 220));
    		
    		spinner1.setBackgroundResource(R.drawable.custom_spinner_blue);
    		spinner2.setBackgroundResource(R.drawable.custom_spinner_blue);
    		spinner3.setBackgroundResource(R.drawable.custom_spinner_blue);
    		spinner4.setBackgroundResource(R.drawable.custom_spinner_blue);
    		
    		img_ubersicht.setImageResource(R.drawable.ubersicht_selector_blue);
    		img_stempeluhr.setImageResource(R.drawable.stempeluhr_selector_blue);
    		img_uberstunden.setImageResource(R.drawable.uberstunden_selector_blue);
    		img_uberstunden_abbau.setImageResource(R.drawable.uberstunden_abbau_selector_blue);
    		
    		anzahl_der_überstunden.setTextColor(Color.rgb(220, 220, 220));
    		gesamt_überstunden.setTextColor(Color.rgb(220, 220, 220));
    		

    		
        	View someView = findViewById(R.id.main_layout);
        	someView.setBackgroundColor(Color.rgb(45, 73, 87));
        	// Here Global.color_code is set after main_layout instead of with the table; the order
        	// has no effect because nothing in between reads it.
        	Global.color_code = Color.rgb(45, 73, 87);
    	}
    	//********************Ende Blaues Thema*********************************
    	
    	//***********************Lila Thema***************************************
    	if(Global.farbe_systemweit_hex_code.equals("Lila")){
   		    	
    		// Same dark set as "Blau", with background 98,72,131.
    		Global.theme_is_blue = true;
    		
    		datensätze_anzahl_text.setTextColor(Color.rgb(220, 220, 220));			//Gegensätzliche Textfarbe
    		datensätze_text.setTextColor(Color.rgb(220, 220, 220));
    		tablelayout1.setBackgroundColor(Color.rgb(98, 72, 131));					//Hintergrundfarbe
    		
    		
    		überstunden.setTextColor(Color.rgb(220, 220, 220));
    		überstunden_abbau.setTextColor(Color.rgb(220, 220, 220));
    		stempeluhr.setTextColor(Color.rgb(220, 220, 220));
    		übersicht.setTextColor(Color.rgb(220, 220, 220));
    		
    		spinner1.setBackgroundResource(R.drawable.custom_spinner_blue);
    		spinner2.setBackgroundResource(R.drawable.custom_spinner_blue);
    		spinner3.setBackgroundResource(R.drawable.custom_spinner_blue);
    		spinner4.setBackgroundResource(R.drawable.custom_spinner_blue);
    		
    		img_ubersicht.setImageResource(R.drawable.ubersicht_selector_blue);
    		img_stempeluhr.setImageResource(R.drawable.stempeluhr_selector_blue);
    		img_uberstunden.setImageResource(R.drawable.uberstunden_selector_blue);
    		img_uberstunden_abbau.setImageResource(R.drawable.uberstunden_abbau_selector_blue);
    		
    		anzahl_der_überstunden.setTextColor(Color.rgb(220, 220, 220));
    		gesamt_überstunden.setTextColor(Color.rgb(220, 220, 220));
    		

    		
        	View someView = findViewById(R.id.main_layout);
        	someView.setBackgroundColor(Color.rgb(98, 72, 131));
        	Global.color_code = Color.rgb(98, 72, 131);
    	}
    	//********************Ende Lilanes Thema*********************************
    	
    	//**********************Pinkes Thema****************************************************
    	if(Global.farbe_systemweit_hex_code.equals("Pink")){
       		
    		// Same light set as "Gelb" and "Grün"; only the background 156,84,125 differs.
    		Global.theme_is_blue = false;
    		
    		datensätze_anzahl_text.setTextColor(Color.rgb(0, 0, 0));
    		datensätze_text.setTextColor(Color.rgb(0, 0, 0));
    		überstunden.setTextColor(Color.rgb(0, 0, 0));
    		überstunden_abbau.setTextColor(Color.rgb(0, 0, 0));
    		stempeluhr.setTextColor(Color.rgb(0, 0, 0));
    		übersicht.setTextColor(Color.rgb(0, 0, 0));
    		
    		spinner1.setBackgroundResource(R.drawable.custom_spinner);
    		spinner2.setBackgroundResource(R.drawable.custom_spinner);
    		spinner3.setBackgroundResource(R.drawable.custom_spinner);
    		spinner4.setBackgroundResource(R.drawable.custom_spinner);
    		
    		anzahl_der_überstunden.setTextColor(Color.rgb(0, 0, 0));
    		gesamt_überstunden.setTextColor(Color.rgb(0, 0, 0));
    		    		
    		tablelayout1.setBackgroundColor(Color.rgb(156, 84, 125));
    		
        	View someView = findViewById(R.id.main_layout);
        	someView.setBackgroundColor(Color.rgb(156, 84, 125));
        	Global.color_code = Color.rgb(156, 84, 125);

    	}
    	//**********************Ende Pinkes Thema************************************
   
    	//********************Rotes Thema****************************************
    	if(Global.farbe_systemweit_hex_code.equals("Rot")){
       		

    		// Light set with background 170,57,57, also stored in Global.color_code.
    		Global.theme_is_blue = false;
    		
    		datensätze_anzahl_text.setTextColor(Color.rgb(0, 0, 0));
    		datensätze_text.setTextColor(Color.rgb(0, 0, 0));
    		
    		überstunden.setTextColor(Color.rgb(0, 0, 0));
    		überstunden_abbau.setTextColor(Color.rgb(0, 0, 0));
    		stempeluhr.setTextColor(Color.rgb(0, 0, 0));
    		übersicht.setTextColor(Color.rgb(0, 0, 0));
    		
    		spinner1.setBackgroundResource(R.drawable.custom_spinner);
    		spinner2.setBackgroundResource(R.drawable.custom_spinner);
    		spinner3.setBackgroundResource(R.drawable.custom_spinner);
    		spinner4.setBackgroundResource(R.drawable.custom_spinner);
			
    		anzahl_der_überstunden.setTextColor(Color.rgb(0, 0, 0));
    		gesamt_überstunden.setTextColor(Color.rgb(0, 0, 0));
    		    		
    		tablelayout1.setBackgroundColor(Color.rgb(170, 57, 57));
    		
        	View someView = findViewById(R.id.main_layout);
        	someView.setBackgroundColor(Color.rgb(170, 57, 57));
        	Global.color_code = Color.rgb(170, 57, 57);
    	}
    	//**********************Ende Roten Thema**************************************
    	
    	//*************************Oranges Thema************************************
    	if(Global.farbe_systemweit_hex_code.equals("Orange")){
       		
    		// Light set with background 217,165,62.
    		Global.theme_is_blue = false;
    		
    		datensätze_anzahl_text.setTextColor(Color.rgb(0, 0, 0));
    		datensätze_text.setTextColor(Color.rgb(0, 0, 0));
    		
    		überstunden.setTextColor(Color.rgb(0, 0, 0));
    		überstunden_abbau.setTextColor(Color.rgb(0, 0, 0));
    		stempeluhr.setTextColor(Color.rgb(0, 0, 0));
    		übersicht.setTextColor(Color.rgb(0, 0, 0));
    		
    		spinner1.setBackgroundResource(R.drawable.custom_spinner);
    		spinner2.setBackgroundResource(R.drawable.custom_spinner);
    		spinner3.setBackgroundResource(R.drawable.custom_spinner);
    		spinner4.setBackgroundResource(R.drawable.custom_spinner);
			
    		anzahl_der_überstunden.setTextColor(Color.rgb(0, 0, 0));
    		gesamt_überstunden.setTextColor(Color.rgb(0, 0, 0));
    		    		
    		tablelayout1.setBackgroundColor(Color.rgb(217, 165, 62));
    		
        	View someView = findViewById(R.id.main_layout);
        	someView.setBackgroundColor(Color.rgb(217, 165, 62));
        	Global.color_code = Color.rgb(217, 165, 62);
    	}
    	//********************Ende Oranges Thema**********************************************
    	
    	//********************Braunes Thema**************************************************
		if(Global.farbe_systemweit_hex_code.equals("Braun")){
   	
    		// Same dark set as "Blau" and "Lila", with background 61,41,29. The spinner and text
    		// steps come in a different order here, which changes nothing because each view is set
    		// once.
    		Global.theme_is_blue = true;
    	
    		datensätze_anzahl_text.setTextColor(Color.rgb(220, 220, 220));			//Gegensätzliche Textfarbe
    		datensätze_text.setTextColor(Color.rgb(220, 220, 220));
    		tablelayout1.setBackgroundColor(Color.rgb(61, 41, 29));					//Hintergrundfarbe
    	
    		spinner1.setBackgroundResource(R.drawable.custom_spinner_blue);
    		spinner2.setBackgroundResource(R.drawable.custom_spinner_blue);
    		spinner3.setBackgroundResource(R.drawable.custom_spinner_blue);
    		spinner4.setBackgroundResource(R.drawable.custom_spinner_blue);
    	
    		überstunden.setTextColor(Color.rgb(220, 220, 220));
    		überstunden_abbau.setTextColor(Color.rgb(220, 220, 220));
    		stempeluhr.setTextColor(Color.rgb(220, 220, 220));
    		übersicht.setTextColor(Color.rgb(220, 220, 220));
    	
    		img_ubersicht.setImageResource(R.drawable.ubersicht_selector_blue);
    		img_stempeluhr.setImageResource(R.drawable.stempeluhr_selector_blue);
    		img_uberstunden.setImageResource(R.drawable.uberstunden_selector_blue);
    		img_uberstunden_abbau.setImageResource(R.drawable.uberstunden_abbau_selector_blue);
    	
    		anzahl_der_überstunden.setTextColor(Color.rgb(220, 220, 220));
    		gesamt_überstunden.setTextColor(Color.rgb(220, 220, 220));
    	

    	
    		View someView = findViewById(R.id.main_layout);
    		someView.setBackgroundColor(Color.rgb(61, 41, 29));
    		Global.color_code = Color.rgb(61, 41, 29);
		}
		//********************Ende Braunes Thema*****************************************************
		
    	//********************Graues Thema**************************************************
    	if(Global.farbe_systemweit_hex_code.equals("Grau")){
      		

    		// Last block checked: light set with a grey background 178,178,178, also stored in
    		// Global.color_code.
    		Global.theme_is_blue = false;
    		
    		datensätze_anzahl_text.setTextColor(Color.rgb(0, 0, 0));
    		datensätze_text.setTextColor(Color.rgb(0, 0, 0));
    		
    		überstunden.setTextColor(Color.rgb(0, 0, 0));
    		überstunden_abbau.setTextColor(Color.rgb(0, 0, 0));
    		stempeluhr.setTextColor(Color.rgb(0, 0, 0));
    		übersicht.setTextColor(Color.rgb(0, 0, 0));
    		
    		spinner1.setBackgroundResource(R.drawable.custom_spinner);
    		spinner2.setBackgroundResource(R.drawable.custom_spinner);
    		spinner3.setBackgroundResource(R.drawable.custom_spinner);
    		spinner4.setBackgroundResource(R.drawable.custom_spinner);
			
    		anzahl_der_überstunden.setTextColor(Color.rgb(0, 0, 0));
    		gesamt_überstunden.setTextColor(Color.rgb(0, 0, 0));
    		    		
    		tablelayout1.setBackgroundColor(Color.rgb(178, 178, 178));
    		
        	View someView = findViewById(R.id.main_layout);
        	someView.setBackgroundColor(Color.rgb(178, 178, 178));
        	Global.color_code = Color.rgb(178, 178, 178);
    	}
    	//********************Ende Graues Thema************************************
	}

/*
 * Lets the user pick how overtime is entered and sends them into the matching flow. A choice saved
 * earlier is read from a one-line file on external storage; without one, a colour-themed dialog
 * offers three buttons. The chosen mode is kept in ueberstunden_chooser and can be written back to
 * that file. A date picker stores the picked day in Global.changed_date as dd.MM.yyyy, and
 * wochentag_ermitteln turns that into a weekday name. The time-clock button clears two Global
 * flags, opens StempeluhrActivity and closes this screen.
 */



    /**
     * Both Global flags are cleared before StempeluhrActivity starts, and finish() removes this
     * activity so Back does not return to it.
     */
    public void ueberstunden_stempeluhr(View v) {

        Global.stempeluhr_widget = false;

        Global.widget_mode = false;
        Intent i = new Intent(this, StempeluhrActivity.class);
        startActivity(i);
        finish();

    }

    /**
     * Clears Global.changed_date first, so a dialog dismissed without a pick leaves it empty
     * rather than holding an older date; the picker opens preset to today.
     */
    private void showDatePicker() {

        Global.changed_date = "";
        final Calendar myCalendar = Calendar.getInstance();
        final DatePickerDialog.OnDateSetListener date = new DatePickerDialog.OnDateSetListener() {

            @Override
            public void onDateSet(DatePicker view, int year,
                                  int monthOfYear, int dayOfMonth) {

                myCalendar.set(Calendar.YEAR, year);
                myCalendar.set(Calendar.MONTH, monthOfYear);
                myCalendar.set(Calendar.DAY_OF_MONTH, dayOfMonth);

                //format,if less than 10 add 0 before tag & month
                int month_extends;
                int day_extends;

                month_extends = monthOfYear;
                day_extends = dayOfMonth;

                String month;

                String tag;
                // Pads the day to two digits, e.g. 7 becomes "07" while 15 stays "15", to fit the
                // dd part of the pattern parsed in wochentag_ermitteln.
                if (day_extends < 10) {
                    tag = "0" + day_extends;
                } else {
                    tag = Integer.toString(day_extends);
                }


                // DatePicker months count from zero, so one is added; e.g. day 7 with monthOfYear
                // 2 gives "07.03." followed by the year. Both branches then set mode 1 and call
                // zeitraum_chooser.
                if (month_extends + 1 < 10) {
                    month = "0" + (month_extends + 1);

                    Global.changed_date = new StringBuilder().append(tag).append(".").append(month)
                            .append(".").append(year).toString();

                    ueberstunden_chooser = 1;
                    zeitraum_chooser();

                } else {
                    // Months 10 to 12 (monthOfYear 9 to 11) already have two digits and need no
                    // padding.
                    Global.changed_date = new StringBuilder().append(tag).append(".")
                            .append(monthOfYear + 1).append(".").append(year).toString();

                    ueberstunden_chooser = 1;
                    zeitraum_chooser();

                }

            }
        };

        new DatePickerDialog(MainActivity.this, date, myCalendar
                .get(Calendar.YEAR), myCalendar.get(Calendar.MONTH),
                myCalendar.get(Calendar.DAY_OF_MONTH)).show();

    }

    /**
     * Parses Global.changed_date strictly as dd.MM.yyyy and stores the full weekday name, in the
     * device's default locale, in Global.ausgewählter_wochentag.
     */
    public void wochentag_ermitteln() {

        SimpleDateFormat format_original = null;
        Date datum = null;
        SimpleDateFormat standard_format = null;
        String datum_original = null;

        try {
            standard_format = new SimpleDateFormat("EEEE");

            format_original = new SimpleDateFormat("dd.MM.yyyy");/*German Date Format */

            // Non-lenient parsing rejects impossible dates such as day 31 of a 30-day month
            // instead of rolling them into the next month.
            format_original.setLenient(false);

            // Concatenating with "" turns a null date into the text "null", which then fails to
            // parse like any other bad input.
            datum_original = "" + Global.changed_date;

            datum = format_original.parse(datum_original);

            // On any parse failure the exception is swallowed, so Global.ausgewählter_wochentag
            // keeps whatever value it held before.
            Global.ausgewählter_wochentag = standard_format.format(datum);
        } catch (Exception ee) {

        }
    }

    /**
     * If the saved file holds "1", "2" or "3" on its first line, the matching mode is set, that
     * flow continues at once and the method returns without showing the dialog.
     */
    public void ueberstunden_chooser() {

        File datei_check;
        datei_check = new File(Environment.getExternalStorageDirectory() + "/Arbeitszeit-Kalkulator Daten/ueberstunden_chooser.dat");

        if (datei_check.exists()) {
            try {
                BufferedReader br_layout = new BufferedReader(new FileReader(datei_check));
                // readLine returns null for an empty file, so zeile.equals throws; the exception
                // is caught below and the dialog is shown. Any other file content also falls
                // through to the dialog.
                String zeile = br_layout.readLine();
                br_layout.close();

                if (zeile.equals("1")) {
                    ueberstunden_chooser = 1;
                    zeitraum_chooser();
                    return;
                }
                if (zeile.equals("2")) {
                    ueberstunden_chooser = 2;
                    von_bis_arbeitszeit_chooser();
                    return;
                }
                if (zeile.equals("3")) {
                    ueberstunden_chooser = 3;
                    Global.von_bis_auswahl = false;
                    ueberstunden_aufrufen();
                    return;
                }
            } catch (Exception e) {
            }
        }


        // The dialog can be closed with Back but not by tapping outside it.
        final Dialog dialog = new Dialog(MainActivity.this);
        dialog.setCancelable(true);
        dialog.setCanceledOnTouchOutside(false);

        // Layout and background follow Global.farbe_systemweit_hex_code: "Blau", "Braun" and
        // "Lila" use ueberstunden_chooser_blue, and the other named colours use
        // ueberstunden_chooser.
        if (Global.farbe_systemweit_hex_code.equals("Blau")) {
            dialog.setContentView(R.layout.ueberstunden_chooser_blue);
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.rgb(45, 73, 87)));
        }

        if (Global.farbe_systemweit_hex_code.equals("Braun")) {
            dialog.setContentView(R.layout.ueberstunden_chooser_blue);
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.rgb(61, 41, 29)));
        }

        if (Global.farbe_systemweit_hex_code.equals("Weiß")) {
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.rgb(255, 255, 255)));
            dialog.setContentView(R.layout.ueberstunden_chooser);
        }

        if (Global.farbe_systemweit_hex_code.equals("Grün")) {
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.rgb(111, 150, 93)));
            dialog.setContentView(R.layout.ueberstunden_chooser);
        }

        if (Global.farbe_systemweit_hex_code.equals("Gelb")) {
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.rgb(202, 197, 101)));
            dialog.setContentView(R.layout.ueberstunden_chooser);
        }

        if (Global.farbe_systemweit_hex_code.equals("Rot")) {
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.rgb(170, 57, 57)));
            dialog.setContentView(R.layout.ueberstunden_chooser);
        }

        if (Global.farbe_systemweit_hex_code.equals("Grau")) {
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.rgb(178, 178, 178)));
            dialog.setContentView(R.layout.ueberstunden_chooser);
        }

        if (Global.farbe_systemweit_hex_code.equals("Lila")) {
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.rgb(98, 72, 131)));
            dialog.setContentView(R.layout.ueberstunden_chooser_blue);
        }

        if (Global.farbe_systemweit_hex_code.equals("Orange")) {
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.rgb(217, 165, 62)));
            dialog.setContentView(R.layout.ueberstunden_chooser);
        }

        if (Global.farbe_systemweit_hex_code.equals("Pink")) {
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.rgb(156, 84, 125)));
            dialog.setContentView(R.layout.ueberstunden_chooser);
        }

        // Checked last, so the black theme overrides whatever colour was applied above.
        if (Global.schwarz) {
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.rgb(0, 0, 0)));
            dialog.setContentView(R.layout.ueberstunden_chooser_blue);
        }

        dialog.setTitle("Überstunden-Eingabe auswählen...");

        Button von_bis_überstunden = (Button) dialog.findViewById(R.id.button1);
        Button von_bis_arbeitszeit = (Button) dialog.findViewById(R.id.button2);
        Button manuelle_eingabe = (Button) dialog.findViewById(R.id.button3);
        final CheckBox einstellungen_speichern = (CheckBox) dialog.findViewById(R.id.checkBox1);

        // Each button sets its mode, saves it if the checkbox is ticked, and closes the dialog.
        // Buttons 1 and 2 start their flow before saving.
        von_bis_überstunden.setOnClickListener(new View.OnClickListener() {

            @Override

            public void onClick(View v) {

                ueberstunden_chooser = 1;
                zeitraum_chooser();

                if (einstellungen_speichern.isChecked()) {
                    ueberstunden_chooser_einstellungen_speichern();
                }
                dialog.dismiss();
            }
        });

        von_bis_arbeitszeit.setOnClickListener(new View.OnClickListener() {

            @Override

            public void onClick(View v) {

                ueberstunden_chooser = 2;
                von_bis_arbeitszeit_chooser();

                if (einstellungen_speichern.isChecked()) {
                    ueberstunden_chooser_einstellungen_speichern();
                }
                dialog.dismiss();
            }
        });

        manuelle_eingabe.setOnClickListener(new View.OnClickListener() {

            @Override

            public void onClick(View v) {

                // For manual entry, the mode is set and Global.von_bis_auswahl is cleared before
                // saving, and ueberstunden_aufrufen is called only after that.
                ueberstunden_chooser = 3;

                Global.von_bis_auswahl = false;

                if (einstellungen_speichern.isChecked()) {
                    ueberstunden_chooser_einstellungen_speichern();
                }

                ueberstunden_aufrufen();

                dialog.dismiss();
            }
        });

        dialog.show();
    }

    /**
     * Writes the current mode as a single line, the same text the startup check compares with "1"
     * to "3". Any write error, such as a missing folder, is ignored, so the choice is simply not
     * remembered.
     */
    public void ueberstunden_chooser_einstellungen_speichern() {
        File datei_von_bis_zeitraum = null;
        datei_von_bis_zeitraum = new File(Environment.getExternalStorageDirectory() + "/Arbeitszeit-Kalkulator Daten/ueberstunden_chooser.dat");

        try {
            // FileWriter without append mode replaces the previous contents, so the file always
            // holds only the latest choice.
            BufferedWriter out = new BufferedWriter(new FileWriter(Environment.getExternalStorageDirectory() + "/Arbeitszeit-Kalkulator Daten/ueberstunden_chooser.dat"));  //speichern der Daten auf der SDKarte im Ordner Arbeitszeit-Kalkulator Daten
            out.write("" + ueberstunden_chooser);
            out.close();
        } catch (Exception e) {

        }

    }

/*
 * Builds the dialogs through which the user picks a date and a daily work period, checks the typed
 * target hours, minutes and break, and hands the results to the rest of the activity through
 * static fields of Global. The date dialog writes a DD.MM.YYYY string into Global.changed_date and
 * then calls zeitraum_chooser. The period dialog first loads per-weekday values from a three-line
 * file on external storage and lets the user pick a from and a to time. On confirmation it can
 * rewrite that file, then fills Global's hour, minute and break values and calls
 * ueberstunden_aufrufen. Text watchers on the three input fields keep the total within 48 hours
 * and keep the break shorter than the working time, and they report each correction with a toast.
 */

	
	// Date Picker
	@SuppressLint("NewApi")
	public void showDate_Picker_neu()
	{
		// Cleared first so that a cancelled dialog leaves no earlier date behind; only the OK
		// handler fills it again.
		Global.changed_date="";
		final AlertDialog alert = new AlertDialog.Builder(this).create();
		alert.setCancelable(true);
		// Tapping outside does not close the dialog, so it ends only through a button or the back
		// key, which setCancelable(true) allows.
		alert.setCanceledOnTouchOutside(false);
		alert.setIcon(R.drawable.period);
		String label_positive_button="Ok";
		String label_negative_button="Cancel";
		
		if (Global.is_german)
		{
			alert.setTitle("Bitte wählen Sie ein Datum aus!");
			label_positive_button="Ok";
			label_negative_button="Abbrechen";
		}
		else
		{
			alert.setTitle("Please choose a date!");
			label_positive_button="Ok";
			label_negative_button="Cancel";
		}
		final DatePicker date_picker = new DatePicker(this);
		date_picker.setCalendarViewShown(false);
		
		// The picker is wrapped in a vertical layout inside a ScrollView so it can still be
		// scrolled when the dialog is smaller than the picker.
		final ScrollView scroll = new ScrollView(this);
		final LinearLayout lay = new LinearLayout(this);
		lay.setOrientation(LinearLayout.VERTICAL);
		lay.addView(date_picker);

		scroll.setBackgroundColor(Color.TRANSPARENT);
		ViewGroup.LayoutParams params_scroll = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.FILL_PARENT, ViewGroup.LayoutParams.FILL_PARENT);
		scroll.setLayoutParams(params_scroll);
		scroll.addView(lay);

		alert.setView(scroll);

		alert.setButton(DialogInterface.BUTTON_POSITIVE, "" + label_positive_button, new DialogInterface.OnClickListener() {
			 public void onClick(DialogInterface dialog, int whichButton) {
					// Day and month are zero-padded to two digits. getMonth is zero-based, so
					// month index 2 becomes "03", and day 5 becomes "05".
					String tag;
					if (date_picker.getDayOfMonth()<10)
					{
						tag="0"+date_picker.getDayOfMonth();
					}
					else
					{
						tag=""+date_picker.getDayOfMonth();
					}
					
					String monat;
					if ((date_picker.getMonth()+1)<10)
					{
						monat="0"+(date_picker.getMonth()+1);
					}
					else
					{
						monat=""+(date_picker.getMonth()+1);
					}
					
					String jahr;
					jahr=""+date_picker.getYear();
	
					// The result has the form DD.MM.YYYY, with the year exactly as the picker
					// returns it.
					Global.changed_date = tag+"."+monat+"."+jahr;
					
					// Set to 1 right before zeitraum_chooser runs.
					ueberstunden_chooser=1;
					
					zeitraum_chooser();

					dialog.dismiss();
			}
		});

		alert.setButton(DialogInterface.BUTTON_NEGATIVE, "" + label_negative_button, new DialogInterface.OnClickListener() {
			 public void onClick(DialogInterface dialog, int whichButton) {

				// Cancel leaves Global.changed_date empty, as cleared at the start, and only shows
				// the cancel toast.
				toast_vorgang_abgebrochen();
				dialog.dismiss();
			}
		});

		alert.show();

	}
	
	/**
	 * Shows the period dialog. Its result goes into Global: von_h, von_min, bis_h, bis_min, the
	 * target hours and minutes with the break added to the minutes, the break itself, and three
	 * flags set by the OK handler.
	 */
	public void von_bis_arbeitszeit_chooser()
	{
		// Reset before loading, so a weekday without a saved file starts with empty fields and an
		// unchecked save box.
		Global.arbeitszeit_minuten=0;
		Global.arbeitszeit_stunden=0;
		Global.pausenzeit=0;
			
		//arbeitswert_Sonntag-Samstag.dat einlesen
		BufferedReader br = null;
		try{
			// There is one file per value of Global.ausgewählter_wochentag. It holds hours,
			// minutes and break minutes on three lines, in the order the OK handler writes them.
			File file = new File(Environment.getExternalStorageDirectory()+"/Arbeitszeit-Kalkulator Daten/arbeitswert_"+Global.ausgewählter_wochentag+".dat");
			if(file.exists())
			{
	
				br = new BufferedReader(new FileReader(file));
				
				// Any read or parse failure is swallowed by the catch below. Values parsed before
				// the failure stay, and the rest remain 0.
				Global.arbeitszeit_stunden = Integer.parseInt(br.readLine());//Stunden(h)
				Global.arbeitszeit_minuten = Integer.parseInt(br.readLine());//Minuten (min)
				Global.pausenzeit = Integer.parseInt(br.readLine());//Pause (min)
		    	
			}
		}
        catch(Exception e){}
		finally { try { if (br != null) br.close(); } catch (IOException e) {} }
		
		
		// Times and the selection flag are reset, so nothing from an earlier run survives a
		// cancelled dialog.
		Global.von_bis_auswahl=false;
		Global.von_h=0;
		Global.von_min=0;
		Global.bis_h=0;
		Global.bis_min=0;
		
	    final AlertDialog alert = new AlertDialog.Builder(this).create();
	    alert.setIcon(R.drawable.period);
    	alert.setCancelable(true);
		alert.setCanceledOnTouchOutside(false);
		String label_positive_button="Ok";
		String label_negative_button="Cancel";
		
		if (Global.is_german)
		{
			alert.setTitle("Zeitraum der Arbeitszeit festlegen");
			label_positive_button="Ok";
			label_negative_button="Abbrechen";
		}
		else
		{
			alert.setTitle("Enter Period of your working time");
			label_positive_button="Ok";
			label_negative_button="Cancel";
		}
		
		final TimePicker von=new TimePicker(this);
		final ImageView img_scroll=new ImageView(this);
		final ScrollView scroll=new ScrollView(this);
       	final TimePicker bis=new TimePicker(this);
       	final CheckBox save=new CheckBox(this);//Checkbox "Arbeitszeit speichern"
       	final EditText edittext_arbeitszeit_stunden=new EditText(this);
       	final EditText edittext_arbeitszeit_minuten=new EditText(this);
       	final EditText edittext_pausenzeit=new EditText(this);
      	
    	// A stored 0 is shown as an empty field, so the hint text appears instead of "0".
    	if (Global.arbeitszeit_stunden==0)
    	{
    		edittext_arbeitszeit_stunden.setText("");
    	}
    	else
    	{
    		edittext_arbeitszeit_stunden.setText(""+Global.arbeitszeit_stunden);    		
    	}
    	
    	if (Global.arbeitszeit_minuten==0)
    	{
    		edittext_arbeitszeit_minuten.setText("");
    	}
    	else
    	{
    		edittext_arbeitszeit_minuten.setText(""+Global.arbeitszeit_minuten);    		
    	}
    	
    	if (Global.pausenzeit==0)
    	{
    		edittext_pausenzeit.setText("");
    	}
    	else
    	{
    		edittext_pausenzeit.setText(""+Global.pausenzeit);    		
    	}
      	
      	final TextView txt_arbeitszeit_stunden=new TextView(this);
      	final TextView txt_arbeitszeit_minuten=new TextView(this);
      	final TextView space=new TextView(this);
      	final TextView text=new TextView(this);
 		final TextView txt_von=new TextView(this);
 		final TextView txt_bis=new TextView(this);
 		final TextView txt_pausenzeit=new TextView(this);
 		
       	txt_arbeitszeit_stunden.setText("Arbeitszeit in Stunden (h):");
       	txt_arbeitszeit_minuten.setText("Arbeitszeit in Minuten (min):");
       	
       	edittext_arbeitszeit_stunden.setHint("Stunden (h)");
       	edittext_arbeitszeit_minuten.setHint("Minuten (min)");
       	edittext_pausenzeit.setHint("Minuten (min)");
      	save.setText("Arbeitszeit speichern");
      	
       	
    	// The save box starts checked whenever any loaded value is non-zero.
    	if (Global.arbeitszeit_stunden==0 && Global.arbeitszeit_minuten==0 && Global.pausenzeit==0)
    	{
    		save.setChecked(false);
    	}
    	else
    	{
    		save.setChecked(true);
    	}
       	
       	
      	// Only digits are accepted, so the fields never hold a sign or a letter. The length
      	// filters cap hours and minutes at 99 and the break at 999; the watchers then narrow these
      	// further.
      	edittext_arbeitszeit_stunden.setKeyListener(DigitsKeyListener.getInstance("0123456789"));
      	//EditText Stunden auf max. 2 Stellen beschränken
      	edittext_arbeitszeit_stunden.setFilters(new InputFilter[] { new InputFilter.LengthFilter(2) });
      	
      	edittext_arbeitszeit_minuten.setKeyListener(DigitsKeyListener.getInstance("0123456789"));
      	//EditText Minuten auf max. 2 Stellen beschränken
      	edittext_arbeitszeit_minuten.setFilters(new InputFilter[] { new InputFilter.LengthFilter(2) });
      	
      	edittext_pausenzeit.setKeyListener(DigitsKeyListener.getInstance("0123456789"));
      	//EditText Pausenzeit auf max. 3 Stellen beschränken
      	edittext_pausenzeit.setFilters(new InputFilter[] { new InputFilter.LengthFilter(3) });
      	
      	img_scroll.setImageResource(R.anim.anim_scroll);
		
		von.setIs24HourView(true);
		bis.setIs24HourView(true);
		
 		text.setText("Bitte wählen Sie Ihre Von- / Bis- Arbeitszeit aus. Geben Sie danach Ihre Soll-Arbeitszeit (in Stunden und / oder Minuten) und die Pausenzeit (in Minuten) ein. Klicken Sie auf 'Abbrechen', wenn Sie die Werte von Hand eingeben wollen!");
 		txt_pausenzeit.setText("Pausenzeit in Minuten (min):");
		txt_von.setText("Von:");
		txt_bis.setText("Bis:");
		
		final LinearLayout lay=new LinearLayout(this);
		lay.setOrientation(LinearLayout.VERTICAL);
		lay.addView(text);
		lay.addView(img_scroll);
		lay.addView(txt_von);
		lay.addView(von);
		lay.addView(txt_bis);
		lay.addView(bis);
		lay.addView(txt_arbeitszeit_stunden);
		lay.addView(edittext_arbeitszeit_stunden);
		lay.addView(txt_arbeitszeit_minuten);
		lay.addView(edittext_arbeitszeit_minuten);
		lay.addView(space);
		lay.addView(txt_pausenzeit);
		lay.addView(edittext_pausenzeit);
		lay.addView(save);
		
		scroll.setBackgroundColor(Color.TRANSPARENT);
		ViewGroup.LayoutParams params_scroll = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.FILL_PARENT, ViewGroup.LayoutParams.FILL_PARENT);
		scroll.setLayoutParams(params_scroll);
		scroll.addView(lay);

	    alert.setView(scroll);
	    alert.setButton(DialogInterface.BUTTON_POSITIVE, ""+label_positive_button, new DialogInterface.OnClickListener() {
     	public void onClick(DialogInterface dialog, int whichButton) {
		
	    	// With hours and minutes both empty there is no target time. The user is warned, and a
	    	// fresh dialog is built by calling this method again, which also reloads the saved
	    	// file. A break on its own is not enough.
	    	if (TextUtils.isEmpty(edittext_arbeitszeit_stunden.getText().toString()) && TextUtils.isEmpty(edittext_arbeitszeit_minuten.getText().toString()))
        	{
        		toast_von_bis_arbeitszeit();
        	
        		von_bis_arbeitszeit_chooser();
        	
        	}
        	else
        	{

        		// The picker times are read only here, when OK is pressed.
        		Global.von_h=von.getCurrentHour();
        		Global.von_min=von.getCurrentMinute();
        		
        		Global.bis_h=bis.getCurrentHour();
        		Global.bis_min=bis.getCurrentMinute();	
            
        		// Each time becomes a zero-padded HHMM string, so comparing the parsed numbers
        		// orders times within a day. For example, 8:05 gives "0805", which is 805, and
        		// 17:30 gives 1730.
        		String von_vergleich="";
        		String bis_vergleich="";
        		if (Global.von_h<10)
        		{
        			von_vergleich="0"+Global.von_h;
        		}
        		else
        		{
                    von_vergleich=""+Global.von_h;
        		}
        		if (Global.von_min<10)
        		{
        			von_vergleich+="0"+Global.von_min;
        		}
        		else
        		{
        			von_vergleich+=""+Global.von_min;
        		}
        		
        		if (Global.bis_h<10)
        		{
        			bis_vergleich="0"+Global.bis_h;
        		}
        		else
        		{
        			bis_vergleich=""+Global.bis_h;
        		}
        		if (Global.bis_min<10)
        		{
        			bis_vergleich+="0"+Global.bis_min;
        		}
        		else
        		{
        			bis_vergleich+=""+Global.bis_min;
        		}
        		
        		// Empty fields become "0", so the parseInt calls below and the saved file always
        		// get a number.
        		if (TextUtils.isEmpty(edittext_arbeitszeit_stunden.getText().toString()))
        		{
        			edittext_arbeitszeit_stunden.setText("0");
        		}
        		
        		if (TextUtils.isEmpty(edittext_arbeitszeit_minuten.getText().toString()))
        		{
        			edittext_arbeitszeit_minuten.setText("0");
        		}
        		
        		if (TextUtils.isEmpty(edittext_pausenzeit.getText().toString()))
        		{
        			edittext_pausenzeit.setText("0");
        		}
        			        	
        		
        		// When the box is checked, the three field values overwrite the weekday's file in
        		// the format read at the start of this method. Write failures are silently
        		// ignored.
        		if (save.isChecked())
        		{
        			BufferedWriter out = null;
        			try{
	        			//arbeitswert_Sonntag-Samstag.dat schreiben
		        		out = new BufferedWriter(new FileWriter(Environment.getExternalStorageDirectory()+"/Arbeitszeit-Kalkulator Daten/arbeitswert_"+Global.ausgewählter_wochentag+".dat"));
		        		out.write(""+edittext_arbeitszeit_stunden.getText().toString());
		        		out.write("\n"+edittext_arbeitszeit_minuten.getText().toString());
		        		out.write("\n"+edittext_pausenzeit.getText().toString());
        			}
        	        catch(Exception e){}
        			finally { try { if (out != null) out.close(); } catch (IOException e) {} }
        		}
        		
        		// Equal from and to times are handled like a range that ends before it starts, as
        		// one crossing midnight. Both of these branches set zeitraum_chooser_übertrag and
        		// show the cross-day toast.
        		if (Integer.parseInt(bis_vergleich) == Integer.parseInt(von_vergleich))
        		{
        			Global.von_bis_auswahl=true;
        			Global.zeitraum_chooser_übertrag=true;
        			Global.von_bis_arbeitszeit_verwenden=true;
        			
        			Global.arbeitszeit_stunden=Integer.parseInt(edittext_arbeitszeit_stunden.getText().toString());
        			Global.arbeitszeit_minuten=Integer.parseInt(edittext_arbeitszeit_minuten.getText().toString());
        			Global.pausenzeit=Integer.parseInt(edittext_pausenzeit.getText().toString());
        			// Break minutes are added to the target minutes. For example, 8 h 0 min with a
        			// 30 min break leaves arbeitszeit_stunden at 8 and arbeitszeit_minuten at 30,
        			// while pausenzeit keeps its own 30.
        			Global.arbeitszeit_minuten+=Global.pausenzeit; //Pausenzeit addieren!
        			
        			ueberstunden_aufrufen();
        			
            		toast_tag_übergreifend(von_vergleich, bis_vergleich);
        		}
        		else
        		if (Integer.parseInt(bis_vergleich) < Integer.parseInt(von_vergleich))
        		{
        			// The to time is earlier than the from time: 22:00 to 6:00 gives 600 < 2200,
        			// so the period runs past midnight.
        			Global.von_bis_auswahl=true;
        			Global.zeitraum_chooser_übertrag=true;
        			Global.von_bis_arbeitszeit_verwenden=true;
        			

        			Global.arbeitszeit_stunden=Integer.parseInt(edittext_arbeitszeit_stunden.getText().toString());
        			Global.arbeitszeit_minuten=Integer.parseInt(edittext_arbeitszeit_minuten.getText().toString());
        			Global.pausenzeit=Integer.parseInt(edittext_pausenzeit.getText().toString());
        			Global.arbeitszeit_minuten+=Global.pausenzeit; //Pausenzeit addieren!
        			
        			ueberstunden_aufrufen();
        			
            		toast_tag_übergreifend(von_vergleich, bis_vergleich);
        		}
        		else
        		{
            		// The to time is later than the from time, so this is a same-day period:
            		// zeitraum_chooser_übertrag is false and no cross-day toast appears.
            		Global.von_bis_auswahl=true;
            		Global.zeitraum_chooser_übertrag=false;
            		Global.von_bis_arbeitszeit_verwenden=true;
            		
            		
        			Global.arbeitszeit_stunden=Integer.parseInt(edittext_arbeitszeit_stunden.getText().toString());
        			Global.arbeitszeit_minuten=Integer.parseInt(edittext_arbeitszeit_minuten.getText().toString());
        			Global.pausenzeit=Integer.parseInt(edittext_pausenzeit.getText().toString());
        			Global.arbeitszeit_minuten+=Global.pausenzeit; //Pausenzeit addieren!
                    
                    ueberstunden_aufrufen();
        		}

        		
        		dialog.dismiss();
    		}
    	}
    });

    alert.setButton(DialogInterface.BUTTON_NEGATIVE, ""+label_negative_button, new DialogInterface.OnClickListener() {
     	public void onClick(DialogInterface dialog, int whichButton) {
		
	    	// Cancelling clears only the selection flag. Target values already loaded into Global
	    	// stay, and ueberstunden_aufrufen still runs, which matches the dialog text telling
	    	// the user to cancel to enter values by hand.
	    	Global.von_bis_auswahl=false;
	    	
	    	ueberstunden_aufrufen();
	    	
    		toast_vorgang_abgebrochen();
    		
    		dialog.dismiss();
    	}
    });
    
    
    // addView gave the image default layout params earlier, so they exist here; the image is
    // resized to 100 by 100 pixels.
    ViewGroup.LayoutParams params = img_scroll.getLayoutParams();
	params.width=100;
    params.height=100;
	// The cast needs the image resource to be an AnimationDrawable. start is posted to the view's
	// queue, so it runs after the current setup has finished.
	final AnimationDrawable myAnimationDrawable = (AnimationDrawable)img_scroll.getDrawable(); 
	img_scroll.post(new Runnable() { public void run() { myAnimationDrawable.start();} });

	// The prefilled texts were set before the watchers were attached, so loading saved values
	// triggers no check and no toast.
	edittext_arbeitszeit_stunden.addTextChangedListener(new TextWatcher() {

    		public void afterTextChanged(Editable s) {
    			try{

                	// Non-empty values above 48 are replaced by 48 with a toast. An empty field
                	// makes parseInt throw, and the catch ignores it. Replacing the text re-enters
                	// this watcher with 48, which passes.
                	if (Integer.parseInt(edittext_arbeitszeit_stunden.getText().toString())>48)
                	{
                		toast_nur_stunden_bis_48();
                		edittext_arbeitszeit_stunden.setText("48");
                	}
			  	}
				catch(Exception e){}

    		}

    		public void beforeTextChanged(
    				CharSequence s, int start, int count, int after) {

    		}

    		public void onTextChanged(
    				CharSequence s, int start, int before, int count) {
    			
    		} 
    });
	
	
    edittext_arbeitszeit_minuten.addTextChangedListener(new TextWatcher() {

		public void afterTextChanged(Editable s) {
			try{

				// Minutes above 59 are carried into hours: hours 7 and minutes 75 become 8 and 15,
				// and an empty hours field becomes 1. The setText calls re-enter the watchers, and
				// the nested call on minutes sees 15 and stops.
				if (Integer.parseInt(edittext_arbeitszeit_minuten.getText().toString())>59)
            	{

            		if (TextUtils.isEmpty(edittext_arbeitszeit_stunden.getText().toString()))
            		{ 
            			edittext_arbeitszeit_stunden.setText("1"); // Wenn Textfeld Std leer ist + 1 Std
            		}
            		else
            		{
            			edittext_arbeitszeit_stunden.setText(""+(Integer.parseInt(edittext_arbeitszeit_stunden.getText().toString())+1)); // + 1
            		}
            			
            		edittext_arbeitszeit_minuten.setText(""+(Integer.parseInt(edittext_arbeitszeit_minuten.getText().toString())-60)); // - 60;
            		
            		// After setText the cursor is placed back at the end, so typing continues
            		// after the new value.
            		edittext_arbeitszeit_minuten.setSelection(edittext_arbeitszeit_minuten.getText().length()); // Cursor ans Ende setzen
               	}
            	

            	// 48 hours is the upper limit, so any minutes on top are reset to 0 with a toast.
            	// An empty hours field throws here and skips this check.
            	if (Integer.parseInt(edittext_arbeitszeit_stunden.getText().toString())==48 && Integer.parseInt(edittext_arbeitszeit_minuten.getText().toString())>0)
            	{
            		toast_stunden_zu_hoch();
            		edittext_arbeitszeit_minuten.setText("0");
            	}
            	
            }
			catch(Exception e){}
			
			try{
				
				// This second pass works on the combined value: whole hours still held in the
				// minutes are moved into zaehler, and the total is capped at 48 h 0 min. These
				// locals shadow the fields of the same names.
				if (Integer.parseInt(edittext_arbeitszeit_stunden.getText().toString()) >= 0 && Integer.parseInt(edittext_arbeitszeit_minuten.getText().toString()) > 0)
				{
	            	int zaehler = Integer.parseInt(edittext_arbeitszeit_stunden.getText().toString());
	               	int minuten = Integer.parseInt(edittext_arbeitszeit_minuten.getText().toString());
	               	
	               	int y = 0;
	               	while(minuten >= 60)
	               	{
	               			minuten -= 60;
	                   		zaehler += 1;
	                   		y += 1;
	               	}
	        
	               	// Over 48 h (47 h and 75 min make 48 h 15 min) both fields are reset with a
	               	// toast. Exactly 48 h 0 min is rewritten to the same form without a toast.
	               	if (zaehler >= 48 && minuten > 0)
	               	{
	               		edittext_arbeitszeit_stunden.setText("48");
	               		edittext_arbeitszeit_minuten.setText("0");
	               		toast_stunden_zu_hoch();
	               	}
	               	
	               	if (zaehler == 48 && minuten == 0)
	               	{
	               		edittext_arbeitszeit_stunden.setText("48");
	               		edittext_arbeitszeit_minuten.setText("0");
	               	}
				}

        	}
	    	catch(Exception e){}

		}

		public void beforeTextChanged(
				CharSequence s, int start, int count, int after) {

		}

		public void onTextChanged(
				CharSequence s, int start, int before, int count) {
			
		} 
	});
    
 	edittext_pausenzeit.addTextChangedListener(new TextWatcher() {

		public void afterTextChanged(Editable s) {
			try{
				
				// Empty hours or minutes are filled with "0" so the comparison below can parse
				// them; this also fires their own watchers.
				if (TextUtils.isEmpty(edittext_arbeitszeit_stunden.getText()))
        		{
					edittext_arbeitszeit_stunden.setText("0");
        		}
        		
        		if (TextUtils.isEmpty(edittext_arbeitszeit_minuten.getText()))
        		{
        			edittext_arbeitszeit_minuten.setText("0");
        		}
				
				if (Integer.parseInt(edittext_arbeitszeit_stunden.getText().toString()) >= 0 && Integer.parseInt(edittext_arbeitszeit_minuten.getText().toString()) >= 0)
				{
	            	int zaehler = Integer.parseInt(edittext_arbeitszeit_stunden.getText().toString());
	               	int minuten = Integer.parseInt(edittext_arbeitszeit_minuten.getText().toString());
	               	// An empty break field throws here. Clearing the field below therefore ends
	               	// the re-entered call without further checks.
	               	int pause_min= Integer.parseInt(edittext_pausenzeit.getText().toString());
	               	
	               	int y = 0;
	               	while(minuten >= 60)
	               	{
	               			minuten -= 60;
	                   		zaehler += 1;
	                   		y += 1;
	               	}
	        
	               	y = 0;
	               	int pause_h=0;
	               	// Break minutes are split into hours and minutes only to be recombined in the
	               	// comparison, so the test compares total break minutes with total working
	               	// minutes.
	               	while(pause_min >= 60)
	               	{
	               			pause_min -= 60;
	               			pause_h+=1;
	                   		y += 1;
	               	}
	               	
	               	// Pause in Minuten gesamt mit Arbeitszeit in Minuten gesamt vergleichen
	               	if (pause_h*60+pause_min >= zaehler*60+minuten)
	               	{
	               		// A break equal to or longer than the working time is rejected and the
	               		// field is cleared: 0 h 30 min with a 45 min break, or 8 h with a 480 min
	               		// break.
	               		toast_pause_zu_hoch();
	               		edittext_pausenzeit.setText("");
	               	}
				}

        	}
	    	catch(Exception e){}

		}

		public void beforeTextChanged(
				CharSequence s, int start, int count, int after) {

		}

		public void onTextChanged(
				CharSequence s, int start, int before, int count) {
			
		} 
	});
   
	alert.show(); 
}
	
	/**
	 * Shown by the break watcher when the break is not shorter than the working time.
	 */
	public void toast_pause_zu_hoch()
	{
		Toast.makeText(MainActivity.this, "Die Pausenzeit ist länger oder gleich Ihrer Arbeitszeit (Stunden und / oder Minuten).\nDies ist nicht möglich!", Toast.LENGTH_LONG).show();
	}
	
	/**
	 * Shown when minutes would push the total past 48 h, or when the total is cut back to 48 h.
	 */
	public void toast_stunden_zu_hoch()
	{
		Toast.makeText(MainActivity.this, "Sie haben bereits die Max. Stunden in Höhe von 48 h eingegeben. Die Minuten können daher nicht auch noch > 0 sein!\nBitte setzen Sie die Stunden (h) runter um die Minuten (min) dann erhöhen zu können.", Toast.LENGTH_LONG).show();
	}
	
	/**
	 * Shown by the hours watcher when a value above 48 is cut back to 48.
	 */
	public void toast_nur_stunden_bis_48()
	{
		Toast.makeText(MainActivity.this, "Es werden nur bis max. 48 h zugelassen!", Toast.LENGTH_LONG).show();
	}
	
	/**
	 * Shown by the OK handler when hours and minutes are both empty, before the dialog is opened
	 * again.
	 */
	public void toast_von_bis_arbeitszeit()
	{
		Toast.makeText(MainActivity.this, "Sie müssen Ihre Arbeitszeit in Stunden und Minuten und Ihre Pausenzeit in Minuten eingeben!", Toast.LENGTH_LONG).show();
	}

/*
 * Main menu of a working-time calculator: it adds up the overtime stored in per-day record files
 * under the Arbeitszeit-Kalkulator folder on external storage, shows the total, and opens the
 * other screens. gesamt_stunden_ermitteln walks that folder and hands each file name to
 * zukunfts_datum_errechnen through Global.zukunfts_datum. Only files for which
 * Global.zukunfts_datensatz stays false go to daten_lesen, which adds their hours and minutes into
 * the shared fields zaehler and minuten. The dialogs store the user's choices in static Global
 * fields, then start another activity and finish this one. jahre_ermitteln_statistik builds the
 * year spinner entries from the same file names.
 */

	
	//Zeitraumauswahl für den Tag übergreifenden Überstundenberechnung - Dialog
	public void zeitraum_chooser()
	   {
		// Clears all range state before the dialog opens, so a Cancel leaves zero times and no
		// day-crossing flag from an earlier run.
		Global.zeitraum_chooser_übertrag=false;
		Global.von_bis_auswahl=false;
		Global.von_h=0;
     	Global.von_min=0;
     	Global.bis_h=0;
     	Global.bis_min=0;	 	
	    String ok, abbrechen;
		AlertDialog alert = new AlertDialog.Builder(this).create();        
        alert.setIcon(R.drawable.period);	        
	    // Back closes the dialog without running either button listener, so no activity is
	    // started; a touch outside does nothing.
	    alert.setCancelable(true);
	    alert.setCanceledOnTouchOutside(false);
	    if (Global.is_german)
      	   {	    
            alert.setTitle("Zeitraum der Überstunden festlegen");
            ok = "Ok"; abbrechen = "Abbrechen";
      	    }
        else
           {
            alert.setTitle("Enter Period of your overtime");
            ok = "Ok"; abbrechen = "Cancel";
           }        
	    // Two 24-hour pickers for start and end, stacked in a scroll view beneath the German
	    // instruction text.
	    final TimePicker von = new TimePicker(this);
	    final ScrollView scroll = new ScrollView(this);
	    final TimePicker bis = new TimePicker(this);
	    final TextView text = new TextView(this);
	    TextView txt_von = new TextView(this);
	    TextView txt_bis = new TextView(this);
	    von.setIs24HourView(true);
	    bis.setIs24HourView(true);
	    
	    text.setText("Bitte wählen Sie Ihre Von- / Bis- Uhrzeit der Überstunden aus. Klicken Sie auf 'Abbrechen', wenn Sie die Zeiten von Hand eingeben wollen!");
	    txt_von.setText("Von:");
	    txt_bis.setText("Bis:");
	
	    LinearLayout lay = new LinearLayout(this);
	    lay.setOrientation(LinearLayout.VERTICAL);
	    lay.addView(text);
	    lay.addView(txt_von);
	    lay.addView(von);
	    lay.addView(txt_bis);
	    lay.addView(bis);
	    
	    scroll.setBackgroundColor(Color.TRANSPARENT);
	    scroll.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT,LayoutParams.MATCH_PARENT));
	 	scroll.addView(lay);
	    alert.setView(scroll);
	         
	    alert.setButton(AlertDialog.BUTTON_POSITIVE,""+ ok, new DialogInterface.OnClickListener() {
		       public void onClick(DialogInterface dialog, int whichButton) {
		    	   String von_vergleich, bis_vergleich;
		       // The pickers report hours from 0 to 23 and minutes from 0 to 59; the values are
		       // copied to Global before they are compared.
		       Global.von_h = von.getCurrentHour();
		       Global.von_min = von.getCurrentMinute();
		       Global.bis_h = bis.getCurrentHour();
		       Global.bis_min = bis.getCurrentMinute();
		       //überprüfen ob die Bis-Uhrzeit vor der Von-Uhrzeit liegt (tagübergreifend)
		       if (Global.von_h < 10)
		    	   von_vergleich = "0" + Global.von_h;
		       else
		    	   von_vergleich = "" + Global.von_h;
		       if (Global.von_min < 10)
		    	   von_vergleich += "0" + Global.von_min;
		       else
		    	   von_vergleich += Global.von_min;
		    	   
		       if (Global.bis_h < 10)
		    	   bis_vergleich = "0" + Global.bis_h;
		       else
		    	   bis_vergleich = "" + Global.bis_h;
		       if (Global.bis_min < 10)
		    	   bis_vergleich += "0" + Global.bis_min;
		       else
		    	   bis_vergleich += Global.bis_min; 
		       // Each time is encoded as an HHMM number; zero padding keeps the minutes in the
		       // last two digits, so the numbers sort like the times. Example: from 22:30 gives
		       // "2230", to 06:15 gives "0615", and 615 < 2230 marks a range that crosses
		       // midnight. Equal times count as the same day.
		       if (Integer.parseInt(bis_vergleich) < Integer.parseInt(von_vergleich))
              {
		    	   // Both branches mark the times as picked; only a range across midnight also
		    	   // sets zeitraum_chooser_übertrag.
		    	   Global.von_bis_auswahl = true;
		    	   Global.zeitraum_chooser_übertrag=true;
		    	   ueberstunden_aufrufen();
		           toast_tag_übergreifend(von_vergleich, bis_vergleich);
              }
		       else
              {
		    	   Global.von_bis_auswahl = true;
		    	   ueberstunden_aufrufen();
              }
		       dialog.dismiss();
		          }
		        });

		        alert.setButton(AlertDialog.BUTTON_NEGATIVE,""+ abbrechen, new DialogInterface.OnClickListener() {
		          public void onClick(DialogInterface dialog, int whichButton) {
		        	  // Cancel throws away the pickers but still opens the overtime screen, with
		        	  // the times left at zero so they can be typed in by hand.
		        	  Global.von_bis_auswahl = false;
		        	  ueberstunden_aufrufen();
		        	  toast_vorgang_abgebrochen();
		        	  dialog.dismiss();
		          }
		        });
		         alert.show();
	   }
	
	/**
	 * Shows a fixed German notice that the range crosses midnight.
	 */
	public void toast_tag_übergreifend(String von_vergleich,String bis_vergleich)
	{
		Toast.makeText(this, "Tagübergreifende Überstunden erkannt!", Toast.LENGTH_LONG).show();
	}
	
	public void toast_nicht_moeglich()
	{
		Toast.makeText(this, "Der von Ihnen ausgewählte Zeitraum ist nicht möglich", Toast.LENGTH_SHORT).show();
	}
	
	//Überstunden aufrufen
	public void ueberstunden_aufrufen()
	{
		// Starts the overtime screen and finishes this one, so Back does not come back to the main
		// menu.
		Intent intent = new Intent(this, UeberstundenActivity.class);
  	    startActivity(intent);
  	    finish();
	}
	
	//Standard Ansicht anzeigen
	public void standard_ansicht_anzeigen()
	{
		// Opens the standard view (Tage) the same way, finishing the main menu.
		Intent intent = new Intent(this, Tage.class);
  	    startActivity(intent);
  	    finish();
  	    
	}
	
	//Erweiterte  Ansicht anzeigen
	public void erweiterte_ansicht_anzeigen()
	{
	}
	
	//Im Klick auf ein Datei eine entsprechende methode aufrufen
	public void ansicht_auswahl(View v)
	  {
		  // Acts only when Global.version_free is set; otherwise the click does nothing.
		  if (Global.version_free)
			  standard_ansicht_anzeigen();
	  }
	
	//Übersichtsbilder Dialog
	public void dialog_übersicht_bilder_anzeigen()
	{
		String schliessen;
		final AlertDialog alert = new AlertDialog.Builder(this).create();
        alert.setCancelable(true);
	    alert.setCanceledOnTouchOutside(false);
		if (Global.is_german)
	    {
          // The title names the preview that is currently shown, which depends on übersicht_bild1.
          if (übersicht_bild1)
            alert.setTitle("Erw. Ansicht:");
          else
            alert.setTitle("Übersicht:");
          schliessen = "Schließen"; 
	    }
      else
         {
          if (übersicht_bild1)
            alert.setTitle("Ext. View:");
          else
            alert.setTitle("Overview:");
          schliessen = "Close";
         }        
	    alert.setIcon(R.drawable.overview_small);		    
	    final ImageView img1 = new ImageView(this);
	    final ImageView img2 = new ImageView(this);
	    TextView txt_view = new TextView(this);
	    TextView txt_view2 = new TextView(this);
	    if (übersicht_bild1)
	    {
	      img1.setImageResource(R.drawable.extendend_view);
	      img2.setImageResource(R.drawable.arrow_right_selector);
	    }
	    else
	    {
	      img1.setImageResource(R.drawable.standard_view);
	      img2.setImageResource(R.drawable.arrow_left_selector);
	    }
	    img2.setClickable(true);
	    img1.setClickable(true);
	    // Tapping the preview image opens the view it shows and closes the dialog: the extended
	    // view while übersicht_bild1 is true, otherwise the standard view.
	    img1.setOnClickListener(new View.OnClickListener() {
	      public void onClick(View v) {
	        if (übersicht_bild1)
	        {
	  		erweiterte_ansicht_anzeigen();	       
	        alert.dismiss();
	       }
	        else
	        {
	  	     standard_ansicht_anzeigen();	            
	         alert.dismiss();
	        }	    	  
	      }
	    });
	    // The arrow flips übersicht_bild1, then dismisses the dialog and builds a new one, which
	    // takes its title and images from the flipped flag.
	    img2.setOnClickListener(new View.OnClickListener() {
		      public void onClick(View v) {
		        if (übersicht_bild1)
		         {
		    	  übersicht_bild1 = false;
		    	  img1.setImageResource(R.drawable.extendend_view);
		    	  img2.setImageResource(R.drawable.arrow_right_selector);	        
		          alert.dismiss();
		          dialog_übersicht_bilder_anzeigen();
		         }
		        else
		         {
		          übersicht_bild1 = true;
			      img1.setImageResource(R.drawable.standard_view);
			      img2.setImageResource(R.drawable.arrow_left_selector);
		          alert.dismiss();
		          dialog_übersicht_bilder_anzeigen();
		         }	    	  
		      }
		    });
	    final ScrollView scroll = new ScrollView(this);
        // Create a new TableLayout
	    TableLayout MainLayout = new TableLayout(this);
        // Create a new TableRow
        TableRow row1 = new TableRow(this);
        TableRow row2 = new TableRow(this);
        TableRow row3 = new TableRow(this);
        row1.addView(img1);
        row1.setGravity(Gravity.CENTER);
        row1.addView(txt_view2);
        row2.addView(txt_view);
        row2.setGravity(Gravity.RIGHT);
        row3.addView(img2);
        row3.setGravity(Gravity.CENTER);
        MainLayout.addView(row1);
        MainLayout.addView(row2);
        MainLayout.addView(row3);
	    LinearLayout lay = new LinearLayout(this);
	    lay.setOrientation(LinearLayout.VERTICAL);
	    lay.addView(MainLayout);	    
	    // img1 already has layout params, because TableRow.addView gave it default ones; they are
	    // changed in place to 924 by 924 pixels, while img2 gets 120 by 120.
	    ViewGroup.LayoutParams layoutParams = img1.getLayoutParams();
	    layoutParams.width = 924;
	    layoutParams.height = 924;
	    layoutParams = img2.getLayoutParams();
	    layoutParams.width = 120;
	    layoutParams.height = 120;
	    img2.setLayoutParams(layoutParams);
	    scroll.setBackgroundColor(Color.TRANSPARENT);
	    scroll.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT,LayoutParams.MATCH_PARENT));
	 	scroll.addView(lay);
	    alert.setView(scroll);	         
	    alert.setButton(AlertDialog.BUTTON_NEGATIVE, "" + schliessen, new DialogInterface.OnClickListener() {
		          public void onClick(DialogInterface dialog, int whichButton) {		        	  		        	  
		        	  dialog.dismiss();
		          }
		        });
	         alert.show();
	}
	
	//Übersicht Auswahl Datei erstellen
	public void übersicht_auswahl_datei_erstellen()
	{
		try
	      {
	      // Overwrites ueberstunden_ansicht.dat with the text form of Global.überstunden_ansicht.
	      // Any exception, for example a missing data folder, is caught and ignored;
	      // ordner_erstellen1 creates that folder.
	      BufferedWriter out = new BufferedWriter(new FileWriter(android.os.Environment.getExternalStorageDirectory() + "/Arbeitszeit-Kalkulator Daten/ueberstunden_ansicht.dat"));
	      out.write("" + Global.überstunden_ansicht);
	      out.close();	  
	      }
	    catch (Exception e){}
	}
	
	//Übersicht Auswahl Datei löschen
	public void übersicht_auswahl_datei_löschen()
	{
		// Deletes the view-choice file only if it exists; the result of delete is not checked.
		File file = new File(android.os.Environment.getExternalStorageDirectory() + "/Arbeitszeit-Kalkulator Daten/ueberstunden_ansicht.dat");
		if (file.exists())
		{
		file.delete();
		}
	}

	//Datum anzeigen
	@SuppressWarnings("deprecation")
	public void datum_anzeigen(View v)
	{
		// Starting a normal entry clears the day's work, break and overtime-reduction values
		// first. datum_anzeigen_1 instead sets ueberstunden_abbau to 1.
		Global.zeitraum_chooser_übertrag = false;
		Global.arbeitszeit_stunden=0;
   	    Global.arbeitszeit_minuten=0;
   	    Global.pausenzeit=0;
   	    Global.ueberstunden_abbau=0;
		// The newer picker is used from API 11 (Honeycomb) on, the older one below that.
		if (Build.VERSION.SDK_INT>=Build.VERSION_CODES.HONEYCOMB)
			showDate_Picker_neu();
        else
		    showDatePicker();
	}	 
	
	
	//Auf dem Hauptmenü Gesamtstunden ermitteln
	public void gesamt_stunden_ermitteln()
	{
		// The Arbeitszeit-Kalkulator folder must exist (see ordner_erstellen), because listFiles
		// returns null when the directory is missing.
		TextView textview = (TextView) findViewById(R.id.textView2);
		String filesPath = android.os.Environment.getExternalStorageDirectory() + "/Arbeitszeit-Kalkulator/";
		List<String> dirFiles = new ArrayList<String>();
		File dirDir = new File(filesPath);
		File[] files = dirDir .listFiles();
	     for (File file : files)
	     {
	    	 Global.zukunfts_datensatz = false;
	         dirFiles.add( file.getName());
	         aktueller_dateiname = file.getName();
	         //Überprüfen ob ein Zuknftsdatensatz ist
	         if (Global.zukunftsstunden_verwenden)
	        	{
	        	  if (Global.zukunftsstunden_hauptmenü)
		          //Darf ein Zukunftstunden Datensatz eingelesen werden?
	        		{
		            Global.zukunfts_datum = aktueller_dateiname;
		            zukunfts_datum_errechnen();
		            if (!Global.zukunfts_datensatz)
		              {		              
		              daten_lesen();
		              } 
		         	}
		          else
		            {
		             Global.zukunfts_datum = aktueller_dateiname;
		             zukunfts_datum_errechnen();
		             if (!Global.zukunfts_datensatz)
		               {
		               daten_lesen();
		               }
		            }
	        	}
	        else
	        	{
	        	 Global.zukunfts_datum = aktueller_dateiname;
	        	 zukunfts_datum_errechnen();
	        	 //Wenn es kein Zukunftsdatum ist
	        	 if (!Global.zukunfts_datensatz)
	        	   {	        		
	        		daten_lesen();	        		
	        	   }	        
	        	}
	         // Normalises the totals after each file so the minutes fall between -59 and 59 and
	         // carry the same sign as the hours. Example: 3h 130min becomes 5h 10min. -2h 30min
	         // becomes -1h -30min. 2h -75min goes first to 1h -15min and then to 0h 45min.
	         try
              {
		       //Wenn Minuten < -59 sind
		       int nochmal = 0;
		       while (minuten<-59) 
		        {
		         minuten += 60;
		         --zaehler;
		         ++nochmal;
		        }         
		       //Wenn Minuten größer 59 sind
		       nochmal = 0;
		       while (minuten>59) 
		        {
		         minuten -= 60;
		         ++zaehler;
		         ++nochmal;
		        }      
		       //Vorzeichen von Minuten und Stunden angleichen
		       nochmal = 0;
		       while (minuten>0 && zaehler<0) 
		        {
		          minuten -= 60;
		          ++zaehler;
		          ++nochmal;
		        }
		       while (minuten<0 && zaehler>0) 
		        {
		          minuten += 60;
		          --zaehler;
		          ++nochmal;
		        }
		       // The text is rewritten after every file, so once the loop ends it holds the sum
		       // over all counted files.
		       Global.globale_ueberstunden = zaehler + "h " + minuten + "min";	       
		       textview.setText(zaehler + "h " + minuten + "min");
              }
             catch (Exception e){
            	 // Reached only if the normalising or display code throws; read errors are
            	 // reported inside daten_lesen.
            	 if (Global.is_german)
                 Toast.makeText(this, "Es ist ein Fehler aufgetreten. \n Möglicherweiße, ist ein Datensatz beschädigt (/Arbeitszeit-Kalkulator/" + aktueller_dateiname + ")",Toast.LENGTH_LONG).show();
            	 else
            	 Toast.makeText(this, "An error has been occured. \n Possible white an data set is damaged (/Arbeitszeit-Kalkulator/" + aktueller_dateiname + ")",Toast.LENGTH_LONG).show();
                               }
	     }	     
	}
	
	public void easter_egg_aufrufen()
	  {
		Intent intent = new Intent(this, EasterEgg.class);
  	    startActivity(intent);
  	    finish();	  
	  }	
	
	public void spenden()
	  {
		  // Opens a donation page in the browser through an ACTION_VIEW intent.
		  Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://www.paypal.com/cgi-bin/webscr?cmd=_s-xclick&hosted_button_id=YOUR_HOSTED_BUTTON_ID"));
		  startActivity(browserIntent);
	  }
	
	//Daten auslesen und errechnen
	private void daten_lesen()
    {	    	
		// Reads the entry count from the first line and then, for each entry, an hour line and a
		// minute line, skipping four more lines. Parentheses and ASCII letters are removed before
		// parsing, so a line such as "(-2h)" gives -2. Reading stops at end of file, at "[#endof
		// File]", or after the first entry when the count is 1.
		File sdcard = Environment.getExternalStorageDirectory();
		File file = new File(sdcard + "/Arbeitszeit-Kalkulator/" + aktueller_dateiname);
		BufferedReader br = null;
	    	try
	          {
	           br = new BufferedReader(new FileReader(file));
	           int eintrags_zaehler = Integer.parseInt(br.readLine().replace("[Einträge: ", "").replace("]", ""));
	           while (true)
	             {
	              String line = br.readLine();
	               if (line == null) {break;} else if (line.equals("[#endof File]")) {break;} 
	              line = line.replaceAll("[\\(\\)a-zA-Z]", "");
	              zaehler = zaehler + Integer.parseInt(line.toString());
	              line = br.readLine();
	              line = line.replaceAll("[\\(\\)a-zA-Z]", "");
	             minuten = minuten + Integer.parseInt(line.toString());
	             br.readLine();
	             br.readLine();
	             br.readLine();
	             br.readLine();
	             if (eintrags_zaehler == 1) break;             
	             }
	          }
	          catch (Exception e){
	        	  if (Global.is_german)
	              Toast.makeText(this, e + "Es ist ein Fehler aufgetreten. \n Möglicherweiße, ist ein Datensatz beschädigt (/Arbeitszeit-Kalkulator/" + aktueller_dateiname + ")",Toast.LENGTH_LONG).show();
	        	  else
		          Toast.makeText(this, "An error has been occured. \n Possible white an data set is damaged (/Arbeitszeit-Kalkulator/" + aktueller_dateiname + ")",Toast.LENGTH_LONG).show();
	          }
	          finally { try { if (br != null) br.close(); } catch (IOException e) {} }
    }
	
	//Ordner erstellen
	public void ordner_erstellen()
	  {
		// mkdir creates only the last directory level; it needs the external storage root to be
		// present.
		File f = new File(Environment.getExternalStorageDirectory() + "/Arbeitszeit-Kalkulator/");
	    if(f.exists() == false)
	    f.mkdir(); 
	  }
	
	//Ordner erstellen
		public void ordner_erstellen1()
		  {
			File f = new File(Environment.getExternalStorageDirectory() + "/Arbeitszeit-Kalkulator Daten/");
		    if(f.exists() == false)
		    f.mkdir(); 
		  }
	
	@SuppressWarnings("deprecation")
	public void datum_anzeigen_1(View v)
	{
		Global.ueberstunden_abbau=1;
		if (Build.VERSION.SDK_INT>=Build.VERSION_CODES.HONEYCOMB)
			showDate_Picker_neu();
        else
		    showDatePicker();
	}
	
  /**
   * Copies in 1 KB chunks until read returns -1. A failure to open or copy either file reaches the
   * caller, and both streams are closed on every path.
   */
  public void copy(File src, File dst) throws IOException 
		  {
		    InputStream in = new FileInputStream(src);
		    OutputStream out = null;
		    try 
            {
		    out = new FileOutputStream(dst);
		    // Transfer bytes from in to out
		    byte[] buf = new byte[1024];
		    int len;
		    while ((len = in.read(buf)) > 0) 
            {
		       out.write(buf, 0, len);
            }
		    }
            finally
            {
		    in.close();
		    if (out != null) out.close();
            }
		  }
	
	/////////////////Fenster für neue Nachrichten anzeigen//////////////
    public void nachricht_anzeigen()
    {
    	// Opens the news screen and finishes the main menu.
    	Intent intent = new Intent(this, InfoActivity.class);
    	startActivity(intent);
 	    finish();
    }
    
    //Können wir den String in Wert umwandeln? True oder False
    public static boolean isNumeric(String str)  
    {  
      // Accepts anything Double.parseDouble accepts, for example "1e3", "NaN" or a number with
      // surrounding spaces. A null string throws NullPointerException, which is caught, so the
      // result is false.
      boolean erfolgreich = false;
      try  
      {  
        Double.parseDouble(str);  
        erfolgreich = true;
      }  
      catch(Exception e)  
      {  
    	  erfolgreich = false;
      }
      return erfolgreich;  
    }
    
    public void kategorie_datei_erstellen()
    {
    	// Creates the category file only once, holding the single default category "(Alle
    	// Überstunden)"; an existing file is left as it is.
    	File file = new File(android.os.Environment.getExternalStorageDirectory() + "/Arbeitszeit-Kalkulator Daten/kategorien.dat");
    	if (file.exists() == false)
		{
          try
          {
          BufferedWriter out = new BufferedWriter(new FileWriter(android.os.Environment.getExternalStorageDirectory() + "/Arbeitszeit-Kalkulator Daten/kategorien.dat"));
          out.write("(Alle Überstunden)");	      
		  out.close();
          }
          catch (Exception e) {}
		}
    }
    
    
    public void zusatz_spinner_erstellen()
    {    	
    		// Only builds the year spinner.
    		jahres_spinner_erstellen();
    }
    
    
    public void jahre_ermitteln_statistik()
    {
    	is_empty = false;
    	// Empties the list before refilling it; each entry is a file name from index 6 on, so a
    	// name shorter than six characters throws.
    	jahre_spinnereinträge.removeAll(jahre_spinnereinträge);
   	    int dateien_zaehler = 0;
   	    int lösch_zaehler = 0;
		String filesPath = android.os.Environment.getExternalStorageDirectory() + "/Arbeitszeit-Kalkulator/";
		List<String> dirFiles = new ArrayList<String>();
		File dirDir = new File(filesPath);
		File[] files = dirDir .listFiles();
	     for (File file : files)
	     {
	    	 Global.zukunfts_datensatz = false;
	         String datei_name = file.getName();
	         //Überprüfen ob ein Zuknftsdatensatz ist
	         if (Global.zukunftsstunden_verwenden)
	        	{
	        	  if (Global.zukunftsstunden_statistik)
		          //Darf ein Zukunftstunden Datensatz eingelesen werden?
	        		{
		            Global.zukunfts_datum = datei_name;
		            zukunfts_datum_errechnen_statistik();
		            if (!Global.zukunfts_datensatz)
		              {		            
		        	  jahre_spinnereinträge.add(datei_name.substring(6));
		        	  dateien_zaehler = dateien_zaehler + 1;
		              } 
		         	}
		          else
		            {
		             Global.zukunfts_datum = datei_name;
		             zukunfts_datum_errechnen_statistik();
		             if (!Global.zukunfts_datensatz)
		               {
		                jahre_spinnereinträge.add(datei_name.substring(6));
		                dateien_zaehler = dateien_zaehler + 1;
		               }
		            }
	        	}
	        else
	        	{
	        	 Global.zukunfts_datum = datei_name;
	        	 zukunfts_datum_errechnen_statistik();
	        	 if (!Global.zukunfts_datensatz)
	        	   {	        		
	        		jahre_spinnereinträge.add(datei_name.substring(6));
	        		dateien_zaehler = dateien_zaehler + 1;
	        	   }	        	 
	        	}		     
	     }
		
		// The HashMap keys drop duplicate entries and leave out the configured year. The list then
		// becomes: configured year, "(Alle Jahre)" unless that is the configured value, then the
		// other entries. Example: entries 2019, 2020, 2020 with 2020 configured give [2020, (Alle
		// Jahre), 2019].
		HashMap<String, String> hmTemp = new HashMap<String, String>();
		for(String item: jahre_spinnereinträge)
		{
		 if (!Global.jahr_einstellungen_hauptmenü.equals(item))
           {		
		    hmTemp.put(item, item);
		    lösch_zaehler = lösch_zaehler + 1; 
		   }
		}		
		jahre_spinnereinträge.clear();
		jahre_spinnereinträge.add(Global.jahr_einstellungen_hauptmenü);
		if (!Global.jahr_einstellungen_hauptmenü.equals("(Alle Jahre)"))
           {
    		jahre_spinnereinträge.add("(Alle Jahre)");
           }		
		jahre_spinnereinträge.addAll(hmTemp.keySet());
		// is_empty ends up true when at least one file was counted.
		if (dateien_zaehler==0)
			is_empty = false;
		else
			is_empty = true;
		
		if (dateien_zaehler==0)
			is_empty = false;
		else
			is_empty = true;
		
		// Sorting reorders everything, so the configured year does not stay first; in the example
		// above "(" sorts before digits, giving [(Alle Jahre), 2019, 2020].
		Collections.sort(jahre_spinnereinträge);
    }
    
    
    //////Hilfsmethoden/////
    public void zukunfts_jahr_prüfen()
    {
		try
        {
        // Both years are parsed with "yyyy" into January 1 of that year, so after() is a plain
        // year comparison. Example: the year after the current one gives true. The same year
        // leaves the flag as it was. A value such as "(Alle Jahre)" fails to parse and sets it to
        // false.
        Calendar c = Calendar.getInstance();
        int jahr = c.get(Calendar.YEAR);
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy");
        Date date1 = sdf.parse(Global.jahr_einstellungen_hauptmenü); 
        Date date2 = sdf.parse(String.valueOf(jahr)); 
        if (date1.after(date2)) 
          {	
            zukunfts_jahr_boolean = true;        	
          }
        }
      catch (Exception e) {
    	zukunfts_jahr_boolean = false;  
      }
    }

/*
 * Totals overtime from record files in the "Arbeitszeit-Kalkulator" folder on external storage,
 * filtered by a year spinner, a month spinner, a category spinner and an overtime-sign spinner.
 * Each record file is read from its name: characters 3–4 are taken as the month and characters 6–9
 * as the year. Files flagged through Global.zukunfts_datensatz are skipped. Selecting a year
 * rebuilds the month spinner, and selecting a month runs
 * ueberstunden_jahr_monat_kategorie_ermitteln. That method feeds each matching file to
 * datei_einlesen, which adds to the shared zaehler/minuten totals, then normalizes them and hands
 * them to werte_anzeigen. Every selection also rewrites the main-menu settings file.
 */


	
	
	
    
    
    String dateiname;

    //Liest alle (und nur die) Jahreszahlen von den Datensätzen
    public void jahre_ermitteln(){
    	// Refills jahre_spinnereinträge: each listed file not flagged as a future record adds its
    	// name from character 6 onward, then the list is rebuilt with the saved year first, "(Alle
    	// Jahre)" next and the remaining distinct years after.
    	is_empty = false;
    	jahre_spinnereinträge.removeAll(jahre_spinnereinträge);
    	int dateien_zaehler = 0;
    	int lösch_zaehler = 0;
        String filesPath = Environment.getExternalStorageDirectory() + "/Arbeitszeit-Kalkulator/";
        List<String> dirFiles = new ArrayList<String>();
        File dirDir = new File(filesPath);
        File files[] = dirDir.listFiles(); 
        // Global.zukunfts_datensatz is cleared before every file, so a flag left from the previous
        // file cannot hide this one; all three branches below do the same work.
        for (File file: files){ 
        	Global.zukunfts_datensatz = false;
            dirFiles.add(file.getName());    
            String dateiname = file.getName();
            if(Global.zukunftsstunden_verwenden){
            if(Global.zukunftsstunden_hauptmenü){
            	Global.zukunfts_datum = dateiname;
            	zukunfts_datum_errechnen();
            	if(Global.zukunfts_datensatz != true){
            	// Takes everything from index 6 on, so a name whose characters 6–9 are the year
            	// yields that year here, and any longer tail would stay attached.
            	jahre_spinnereinträge.add(dateiname.substring(6));
                dateien_zaehler++;
            	}
            }else{
            	Global.zukunfts_datum = dateiname;
            	zukunfts_datum_errechnen();
            	if(Global.zukunfts_datensatz != true){
                jahre_spinnereinträge.add(dateiname.substring(6));
                dateien_zaehler++;
            	}
            }
            }else{
            	Global.zukunfts_datum = dateiname;
        	    zukunfts_datum_errechnen();
        	    if(Global.zukunfts_datensatz != true){
                jahre_spinnereinträge.add(dateiname.substring(6));
                dateien_zaehler++;
        	}
            }
        }    
        
        //ENTFERNT DOPPELTE JAHRESEINTRÄGE AUS DER SPINNERLISTE
        HashMap<String,String> hmTemp = new HashMap<String,String>();
        // Map keys drop repeated years, and the saved year is left out because it is added
        // separately. For example, files from 2023, 2023 and 2024 with 2024 saved leave only 2023
        // in the map. keySet order is not fixed by HashMap, so the years after the first entries
        // are unsorted.
        for(String item : jahre_spinnereinträge ) {
        if(Global.jahr_einstellungen_hauptmenü.equals(item) == false){
            hmTemp.put(item,item); 
            lösch_zaehler++;
        }
        }
        
        //LEERT DIE LISTE
        jahre_spinnereinträge.clear();
        
        //FÜGT DEN HAUPTMENÜ JAHRESSPINNEREINTRAG ZU
        zukunfts_jahr_boolean = false;
        zukunfts_jahr = 0;
        // Both outputs are cleared first, so zukunfts_jahr_boolean reflects only this call.
        zukunfts_jahr_prüfen();
        // The saved year goes in position 0 so the spinner opens on it. Without main-menu future
        // hours, it is left out when zukunfts_jahr_boolean came back true.
        if(Global.zukunftsstunden_hauptmenü){
        jahre_spinnereinträge.add(Global.jahr_einstellungen_hauptmenü);
        }else{
        if(zukunfts_jahr_boolean == false){
           jahre_spinnereinträge.add(Global.jahr_einstellungen_hauptmenü);
        }
        }
        //FÜGT ALLE JAHRE HINZU, WENN EINTRAG NICHT BEREITS ALS JAHR EINGETRAGEN IST
        if(Global.jahr_einstellungen_hauptmenü.equals("(Alle Jahre)") == false){
        // Skipped when the saved year already is "(Alle Jahre)", which would otherwise appear
        // twice.
        jahre_spinnereinträge.add("(Alle Jahre)");
        }
        //FÜGT ALLE WEITEREN/ANDEREN JAHRE ZU
        jahre_spinnereinträge.addAll(hmTemp.keySet());
        
        //ÜBERPRÜFT, OB DATENSÄTZE VORHANDEN SIND
        if(dateien_zaehler == 0){
            // dateien_zaehler counts only files that passed the future-record check above.
            is_empty = false;
        }else{
        	is_empty = true;
        }
        
    }
    
    //ZEIGT DEN MONATS-SPINNER AN
    public void monats_spinner_anzeigen(){
    	monats_spinner_erstellen();
    }
    
    //ERSTELLT DEN JAHRES-SPINNER
    public void jahres_spinner_erstellen() {
        // The list must be filled before it is wrapped in the adapter below, because the adapter
        // reads it directly.
        jahre_ermitteln();
        
        final Spinner s3 = (Spinner)findViewById(R.id.spinner5);
        final Spinner s1 = (Spinner)findViewById(R.id.spinner4);
        	
        //FARBEN
        int farbe = R.layout.spinner_item_black;
        
        // The layout starts as the black one, and each matching colour name overrides it; an
        // unrecognized name keeps black.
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
        
        //SPINNER  
        ArrayAdapter<String> adapter3 = new ArrayAdapter<String>(this,
			farbe, jahre_spinnereinträge);
        adapter3.setDropDownViewResource(farbe);
	    // With the saved year at position 0, attaching the adapter makes it the initial selection,
	    // and the listener below then runs for it.
	    s3.setAdapter(adapter3);
	   
	  //LISTENER FÜR SELEKTIERTEM JAHR
	    AdapterView.OnItemSelectedListener spinner3_listener = new AdapterView.OnItemSelectedListener() {
	
		        public void onItemSelected(AdapterView<?> parent, View view,
		                int position, long id) {
		        // Reads the category and year from their spinners and stores the year globally
		        // before saving, so the settings file always holds the current choice.
		        ausgewählte_kategorie = s1.getSelectedItem().toString();
		        ausgewähltes_jahr = s3.getSelectedItem().toString();
		        Global.jahr_einstellungen_hauptmenü = s3.getSelectedItem().toString();
		        einstellungs_wert_speichern();
		        // For "(Alle Jahre)", every non-future file is read through datei_einlesen, adding
		        // to the current zaehler/minuten totals.
		        if(ausgewähltes_jahr.equals("(Alle Jahre)")){
		        String filesPath = Environment.getExternalStorageDirectory()+"/Arbeitszeit-Kalkulator/"; 
		        List<String> dirFiles = new ArrayList<String>();
		        File dirDir = new File(filesPath);
		        File files[] = dirDir.listFiles();
		        for (File file: files){ 
		        	Global.zukunfts_datensatz = false;
		        	datei_namen = file.getName();
		        	if(Global.zukunftsstunden_verwenden){
		        	if(Global.zukunftsstunden_hauptmenü){
		        		Global.zukunfts_datum = datei_namen;
		        	    zukunfts_datum_errechnen();
		        	    if(Global.zukunfts_datensatz != true){
		        	    datei_einlesen();
		        	}
		        	}else{
		        		Global.zukunfts_datum = datei_namen;
		        	    zukunfts_datum_errechnen();
		        	    if(Global.zukunfts_datensatz != true){
		        	    datei_einlesen();
		        	}
		        	}
		        	}else{
		        		Global.zukunfts_datum = datei_namen;
			        	zukunfts_datum_errechnen();
			        	if(Global.zukunfts_datensatz != true){
			            datei_einlesen();
			        }
		        	}
		        }
		        }
		        // The totals are recomputed here only when main_thread is false; either way, the
		        // rebuilt month spinner's listener triggers a recomputation.
		        if (main_thread == false) {
		            ueberstunden_jahr_monat_kategorie_ermitteln();
		        }
		        
		        // Rebuilding the month spinner resets its adapter, so a year change always leads
		        // back through the month listener.
		        monats_spinner_anzeigen();
	        }
	
	        public void onNothingSelected(AdapterView<?> arg0) {
	        }
	    };
	    s3.setOnItemSelectedListener(spinner3_listener);
    }
    
    //ERMITTELT DIE ÜBERSTUNDEN NACH JAHR, MONAT UND KATEGORIE
    public void ueberstunden_jahr_monat_kategorie_ermitteln() {
    	// All counters start from zero, so repeated selections never add onto an earlier total.
    	Global.datensatz_zaehler = 0;
    	Global.eintrags_zaehler = 0;
    	zaehler = 0;
        minuten = 0;
        String vergleich;
        String filesPath = Environment.getExternalStorageDirectory()+"/Arbeitszeit-Kalkulator/"; 
        List<String> dirFiles = new ArrayList<String>();
        File dirDir = new File(filesPath);
        File files[] = dirDir.listFiles();
        Spinner s2 = (Spinner)findViewById(R.id.spinner5);
        Spinner s3 = (Spinner)findViewById(R.id.spinner6);
        for (File file: files) {
        	Global.zukunfts_datensatz = false;
            datei_namen = file.getName();
            // Characters 6–9 of the name are compared to the selected year; a name shorter than 10
            // characters throws here.
            vergleich = datei_namen.substring(6, 10);
            // The three branches apply the same year and month filter and differ only in which
            // settings flags led to them.
            if(Global.zukunftsstunden_verwenden){
        	if(Global.zukunftsstunden_hauptmenü){
        		Global.zukunfts_datum = file.getName();
        	    zukunfts_datum_errechnen();
        	    if(Global.zukunfts_datensatz != true){
        		if (vergleich.equals(ausgewähltes_jahr) || s2.getSelectedItem().toString().equals("(Alle Jahre)")) {
        		vergleich = datei_namen.substring(3, 5); 
        		if(ausgewählter_monat != 0) {	
                // Example: month 3 becomes "03" and must equal characters 3–4, while month 11 is
                // compared as "11" without padding.
                if (ausgewählter_monat < 10) {
                    //EINSTELLIGE MONATE STEHEN IM DATEINAMEN MIT FÜHRENDER 0
    	        if (vergleich.equals(String.valueOf("0" + ausgewählter_monat))) {
                    Global.datensatz_zaehler++;
                    datei_einlesen();
    	        }
                } else {
    	        if (vergleich.equals(String.valueOf(ausgewählter_monat))) {
                    Global.datensatz_zaehler++; 
                    datei_einlesen();
    	        }
                }
        	    } else {
                //ALLE MONATE WERDEN EINBEZOGEN
                Global.datensatz_zaehler++; 
                datei_einlesen();
        	    }
        		}
        	}
        	}else{
        		Global.zukunfts_datum = file.getName();
        	    zukunfts_datum_errechnen();
        	    if(Global.zukunfts_datensatz != true){
        		if (vergleich.equals(ausgewähltes_jahr) || s2.getSelectedItem().toString().equals("(Alle Jahre)")) {
        		vergleich = datei_namen.substring(3, 5); 
        		if(ausgewählter_monat != 0) {	
                if (ausgewählter_monat < 10) {
                    //EINSTELLIGE MONATE STEHEN IM DATEINAMEN MIT FÜHRENDER 0
    	        if (vergleich.equals(String.valueOf("0" + ausgewählter_monat))) {
                    Global.datensatz_zaehler++;
                    datei_einlesen();
    	        }
                } else {
    	        if (vergleich.equals(String.valueOf(ausgewählter_monat))) {
                    Global.datensatz_zaehler++; 
                    datei_einlesen();
    	        }
                }
        	    } else {
                //ALLE MONATE WERDEN EINBEZOGEN
                Global.datensatz_zaehler++; 
                datei_einlesen();
        	    }
        		}
        	}
        	}
            }else{
            	Global.zukunfts_datum = file.getName();
        	    zukunfts_datum_errechnen();
        	    if(Global.zukunfts_datensatz != true){
            	if (vergleich.equals(ausgewähltes_jahr) || s2.getSelectedItem().toString().equals("(Alle Jahre)")) {
		        vergleich = datei_namen.substring(3, 5); 
		        if(ausgewählter_monat != 0) {	
		        if (ausgewählter_monat < 10) {
		            //EINSTELLIGE MONATE STEHEN IM DATEINAMEN MIT FÜHRENDER 0
		        if (vergleich.equals(String.valueOf("0" + ausgewählter_monat))) {
		            Global.datensatz_zaehler++;
		            datei_einlesen();
		        }
		        } else {
		        if (vergleich.equals(String.valueOf(ausgewählter_monat))) {
		            Global.datensatz_zaehler++; 
		            datei_einlesen();
		        }
		        }
            	} else {
		        //ALLE MONATE WERDEN EINBEZOGEN
		        Global.datensatz_zaehler++; 
		        datei_einlesen();
            	}
        	}
            }
            }
        }
        
        //NORMALISIERT MINUTEN AUF -59..59 UND GLEICHT VORZEICHEN VON STUNDEN UND MINUTEN AN
        while (minuten < -59){
        	minuten = minuten + 60;
        	zaehler--;
            }
        while (minuten > 59){
        	minuten = minuten - 60;
        	zaehler++;
            }
        
        // Example: zaehler -2, minuten 30 becomes -1 h -30 min, still -90 minutes.
        while (minuten > 0 && zaehler < 0){
        	minuten = minuten - 60;
        	zaehler++;
        	}
        
        while (minuten < 0 && zaehler > 0){
        	minuten = minuten + 60;
        	zaehler--;
        	}

        // Runs only after normalization, so the displayed hours and minutes share one sign.
        werte_anzeigen();
    }
    
    //LIEST DATEIEN EIN
    public void datei_einlesen(){
    	// spinner7 holds the overtime-sign filter: "+ / - Überstd.", "+ Überstd." or any other
    	// value, which selects negative entries.
    	final Spinner s4 = (Spinner) findViewById(R.id.spinner7);
    	richtige_überstunden = false;
    	File file = new File(Environment.getExternalStorageDirectory()+"/Arbeitszeit-Kalkulator/" + datei_namen);
	    Boolean exist = file.exists();
	 
	    if(exist == true){
	        BufferedReader br = null;
	        try {
	            br = new BufferedReader(new FileReader(file));
	            
	            line0 = br.readLine();
	            // The header "[Einträge: N]" is stripped down to N; a header in any other form
	            // fails the parse and ends reading through the catch below.
	            int eintrags_zaehler = Integer.parseInt(line0.replace("[Einträge: ", "").replace("]", ""));
	           
	            // After the header, each entry is six lines: hours, minutes, two unused lines, the
	            // category and one more; the loop ends when no hours line follows.
	            while ((line1 = br.readLine()) != null) {
	            
	            stunden_überprüfen = Integer.parseInt(line1);
	            
	            line2 = br.readLine();
	            minuten_überprüfen = Integer.parseInt(line2);
	            
	            line3 = br.readLine();
	            line4 = br.readLine();
	            line5 = br.readLine();
	            line6 = br.readLine();
	            
	                
	            // Normalizes a copy of the entry so that, for example, 0 h 75 min tests as 1 h 15
	            // min for the sign check.
	            while (minuten_überprüfen < -59){
	            	minuten_überprüfen = minuten_überprüfen + 60;
	            	stunden_überprüfen--;
	                }
	            while (minuten_überprüfen > 59){
	            	minuten_überprüfen = minuten_überprüfen - 60;
	            	stunden_überprüfen++;
	                }
	            
	            // "+ Überstd." keeps entries whose hours and minutes are both non-negative; any
	            // other value except "+ / - Überstd." keeps the rest.
	            if(s4.getSelectedItem().toString().equals("+ / - Überstd.")){
	          	  richtige_überstunden = true;
	            }else{
	              if(s4.getSelectedItem().toString().equals("+ Überstd.")){
	          	    if(stunden_überprüfen >= 0 && minuten_überprüfen >= 0){
	          		  richtige_überstunden = true;
	          	    }else{
	          		  richtige_überstunden = false;
	          	    }
	          	 }else{
	          		 if(stunden_überprüfen >= 0 && minuten_überprüfen >= 0){
	                  richtige_überstunden = false;
	          		 }else{
	              	  richtige_überstunden = true	;
	          		 }
	          	 }
	            }
	            
                if (richtige_überstunden == true) {
	            	if(line5.equals(ausgewählte_kategorie) || ausgewählte_kategorie.equals("(Alle Überstunden)") ){
		            	// When the running minutes are negative and this entry's minutes are not,
		            	// the sum is carried through one hour. Example: minuten -20, entry 30 min:
		            	// 60-(10)=50, negated to -50, and one hour is added, giving the same +10
		            	// min net.
		            	if(minuten < 0){ //NACH UNTEN GEHEN
			            Global.eintrags_zaehler++;
		            	if(Integer.parseInt(line2.toString()) < 0){
		        	      minuten = minuten + Integer.parseInt(line2.toString());
		        	      zaehler = zaehler + Integer.parseInt(line1.toString());
		            	}else{
		        	    minuten = 60 - (minuten + Integer.parseInt(line2.toString()));
		        	    minuten = minuten - minuten - minuten;
				        zaehler = zaehler + Integer.parseInt(line1.toString());
				        zaehler++;
		            	}
		            }else{
			        Global.eintrags_zaehler++;
		        	// With non-negative running minutes, hours and minutes are simply added;
		        	// overflow past 59 is left for the normalization in the caller.
		        	minuten = minuten + Integer.parseInt(line2.toString()); //MINUTEN
			        zaehler = zaehler + Integer.parseInt(line1.toString());  //STUNDEN
		            }
	            }
	            }    
                
                //BEI NUR EINEM EINTRAG WIRD NUR DER ERSTE DATENSATZ GELESEN
    	        if(eintrags_zaehler == 1){
    	        break;
    	        }
    	        }

	            // Any parse or read failure jumps to the catch, keeping whatever earlier entries
	            // of this file already added.
	        }catch (Exception e) {
	            //Fehler? Im Fehlerfall wieder abbrechen!
	        } finally { try { if (br != null) br.close(); } catch (IOException e) {} }
	    }
    }
    
    //SUMMIERT DIE STUNDEN UND MINUTEN EINER DATEI FÜR DIE ÜBERSTUNDEN-WARNUNG
    public void datei_einlesen_warnung_ueberstunden(){
    	// Sums every entry's hours and minutes of datei_namen into the warner fields, with no sign
    	// or category filter and no normalization.
    	richtige_überstunden = false;
    	File file = new File(Environment.getExternalStorageDirectory()+"/Arbeitszeit-Kalkulator/" + datei_namen);
	    Boolean exist = file.exists();
	    if(exist == true){
	        BufferedReader br = null;
	        try {
	            br = new BufferedReader(new FileReader(file));
	            line0 = br.readLine();
	            int eintrags_zaehler = Integer.parseInt(line0.replace("[Einträge: ", "").replace("]", ""));
	           
	            while ((line1 = br.readLine()) != null) {

	            stunden_überprüfen_warner = stunden_überprüfen_warner + Integer.parseInt(line1);
	            line2 = br.readLine();
	            minuten_überprüfen_warner = minuten_überprüfen_warner + Integer.parseInt(line2);
	            line3 = br.readLine();
	            line4 = br.readLine();
	            line5 = br.readLine();
	            line6 = br.readLine();
    	        // As in datei_einlesen, a header count of 1 limits reading to the first entry
    	        // group.
    	        if(eintrags_zaehler == 1){
	            break;
    	        }
	            }
	        } catch (Exception e) {
	            //Fehler? Im Fehlerfall wieder abbrechen!
	        } finally { try { if (br != null) br.close(); } catch (IOException e) {} }
	    }
    }
    
    //ERSTELLT DEN MONATS-SPINNER
    public void monats_spinner_erstellen() {
        
        final Spinner s4 = (Spinner)findViewById(R.id.spinner6);
        
        // Both lists are emptied first, so repeated calls from the year listener never stack
        // entries.
        monate_spinnereinträge.removeAll(monate_spinnereinträge);
        
        monate.removeAll(monate);
        monate.add("Jan. - Dez.");
        monate.add("Januar");
	    monate.add("Februar");
    	monate.add("März");
    	monate.add("April");
    	monate.add("Mai");
    	monate.add("Juni");
    	monate.add("Juli");
    	monate.add("August");
    	monate.add("September");
    	monate.add("Oktober");
    	monate.add("November");
    	monate.add("Dezember");
    	
    	// The saved month goes first and is skipped in the loop, so it appears once and becomes
    	// the spinner's initial selection.
    	monate_spinnereinträge.add(Global.monat_einstellungen_hauptmenü);
        for(int x=0; x<monate.size(); x++){
        if(monate.get(x).equals(Global.monat_einstellungen_hauptmenü) == false){
            monate_spinnereinträge.add(monate.get(x));
        }
        }
        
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
        
        ArrayAdapter<String> adapter4 = new ArrayAdapter<String>(this,
            farbe, monate_spinnereinträge);
        adapter4.setDropDownViewResource(farbe);
        // Attaching the adapter selects position 0, which fires the listener below and runs the
        // overtime calculation for the saved month.
        s4.setAdapter(adapter4);

        AdapterView.OnItemSelectedListener spinner4_listener = new AdapterView.OnItemSelectedListener() {

            public void onItemSelected(AdapterView<?> parent, View view,
                    int position, long id) {
            // The choice is stored globally and saved before the month number is derived.
            Global.spinner_monat = s4.getSelectedItem().toString();
            Global.monat_einstellungen_hauptmenü = s4.getSelectedItem().toString();
            einstellungs_wert_speichern();
            //0 = ALLE MONATE
            if(s4.getSelectedItem().toString().equals("Jan. - Dez.")){
                // Exactly one of these names matches, since the list holds only these thirteen
                // entries, so ausgewählter_monat is always set; "Jan. - Dez." maps to 0, meaning
                // all months.
                ausgewählter_monat = 0;
            }
            if(s4.getSelectedItem().toString().equals("Januar")){
                ausgewählter_monat = 1;
            }
            if(s4.getSelectedItem().toString().equals("Februar")){
            	ausgewählter_monat = 2;
            }
            if(s4.getSelectedItem().toString().equals("März")){
            	ausgewählter_monat = 3;
            }
            if(s4.getSelectedItem().toString().equals("April")){
            	ausgewählter_monat  = 4;
            }
            if(s4.getSelectedItem().toString().equals("Mai")){
            	ausgewählter_monat = 5;
            }
            if(s4.getSelectedItem().toString().equals("Juni")){
            	ausgewählter_monat = 6;
            }
            if(s4.getSelectedItem().toString().equals("Juli")){
            	ausgewählter_monat = 7;
            }
            if(s4.getSelectedItem().toString().equals("August")){
            	ausgewählter_monat = 8;
            }
            if(s4.getSelectedItem().toString().equals("September")){
            	ausgewählter_monat = 9;
            }
            if(s4.getSelectedItem().toString().equals("Oktober")){
            	ausgewählter_monat = 10;
            }
            if(s4.getSelectedItem().toString().equals("November")){
            	ausgewählter_monat = 11;
            }
            if(s4.getSelectedItem().toString().equals("Dezember")){
            	ausgewählter_monat = 12;
            }
    	    // The totals are computed first, before the two following calls run.
    	    ueberstunden_jahr_monat_kategorie_ermitteln();
    	    check_number_on_storage();
    	    read_developer_file();
            }

            public void onNothingSelected(AdapterView<?> arg0) {
            }
            
        };
        s4.setOnItemSelectedListener(spinner4_listener);

    }

    
    //ÜBERPRÜFT OB DIE DATEI-INFO-MELDUNG "AUSGEFÜHRT" WURDE BZW OB DATEI EXISTIERT
    public void prüfen_meldung_spinner_zukunftsstunden_anzeigen(){
      try{
		// This marker lives in the "Arbeitszeit-Kalkulator Daten" folder, apart from the record
		// files, so listing records never sees it.
		File file_behavior = new File(Environment.getExternalStorageDirectory()+"/Arbeitszeit-Kalkulator Daten/info_spinner_zukunftsstunden.dat");
		Boolean exist_behavior = file_behavior.exists();
 
		if(exist_behavior == true){
 
		}else{
			int vergleich_hauptmenü = Integer.parseInt(Global.jahr_einstellungen_hauptmenü);
			int vergleich_zukunfts_datum = Integer.parseInt(Global.zukunftsstunden_benutzer_datum.substring(6));
			}
 
	}catch (Exception e) {

	
	}
    }
    
    //SPEICHERT DIE HAUPTMENÜ-EINSTELLUNGEN
    public void einstellungs_wert_speichern(){
    	 // The marker check only runs when a user future date is chosen and the related message is
    	 // not yet flagged as shown.
    	 if(Global.zukunftsstunden_benutzer_datum_ausgewählt){
    	  if(Global.meldung_spinner_auswahl_zukunfts_stunden_was_shown == false){
    	prüfen_meldung_spinner_zukunftsstunden_anzeigen();
    	  }
    	}
        Spinner s = (Spinner) findViewById(R.id.spinner4);
        Spinner s4 = (Spinner) findViewById(R.id.spinner7);
        Spinner s3 = (Spinner) findViewById(R.id.spinner5);
        
        try {
        	
        	// FileWriter replaces the whole file with five lines: sort order, category, overtime
        	// filter, year and month; write failures are ignored.
        	BufferedWriter out = new BufferedWriter(new FileWriter(Environment.getExternalStorageDirectory()+"/Arbeitszeit-Kalkulator Daten/hauptmenue_einstellungen.dat"));
            out.write(Global.sort_absteigend_hauptmenü + "\n" + s.getSelectedItem().toString() + "\n" + s4.getSelectedItem().toString() + "\n" + Global.jahr_einstellungen_hauptmenü + "\n" + Global.monat_einstellungen_hauptmenü);
            out.close();
        
        }
        catch (Exception e) {
        	
        }
    }

/*
 * Main screen of a working-time calculator. It reads small line-based .dat settings files from the
 * "Arbeitszeit-Kalkulator Daten" folder on external storage into static Global fields, builds the
 * plus/minus overtime spinner, and shows or cancels two status-bar notifications: the time clock
 * (id 2) and the overtime countdown (id 3). Nearly all state is shared through Global, so call
 * order matters: onCreate writes the main-menu filter defaults before the spinner reads them, and
 * the notification builders read flags that the loaders set just before. Every file read swallows
 * its exceptions, so a failed read leaves the Global values as they were.
 */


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
		// also runs once during creation; that first call does not recompute but clears
		// main_thread, so every later choice here or in spinner4 and spinner5 recomputes.
		s2.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
			@Override
			public void onItemSelected(AdapterView<?> parent, View view, int position,
					long id) {
				// The setting is saved on every selection, including the initial one.
				einstellungs_wert_speichern ();
				
				überstunden_stunden = 0;
				überstunden_minuten = 0;
				
				if (main_thread == true) {
					main_thread = false;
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
		
		notification_einstellungen_laden();
		
		// Empties the category list before kategorie_datei_erstellen refills it.
		kategorien.removeAll(kategorien);

		// Main-menu filters start at their widest values, then the saved choice replaces each one
		// that hauptmenue_einstellungen.dat holds; month number 13 is paired with "Jan. - Dez.".
		Global.andere_listview = false;
		Global.kategorie_uebersicht_einstellungen_hauptmenü = "(Alle Überstunden)";
		Global.plus_minus_einstellungen_hauptmenü = "+ / - Überstd.";
		Global.jahr_einstellungen_hauptmenü = "(Alle Jahre)";
		Global.monat_einstellungen_hauptmenü = "Jan. - Dez.";
		Global.monat_einstellungungs_nummer_hauptmenü = 13;
		ansicht_einstellungen_einlesen();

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
			intent.setAction(AppWidgetManager.ACTION_APPWIDGET_UPDATE);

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

/*
 * Manages app data in a folder on external storage and shows the related dialogs. It downloads
 * files there on a background thread, reads a developer message file and shows it, and loads
 * settings files into Global fields. It also runs a rating reminder driven by a stored due date,
 * creates timestamped backups while pruning the oldest, and sums overtime across record files.
 * Most state is shared through static Global fields, and the flows are call chains. One chain is
 * rating_system_starten, then rating_file_einlesen, rating_daten_vergleichen and
 * rating_dialog_anzeigen. The other is read_developer_file, then developer_message_verarbeiten,
 * then kill_file plus message_number_schreiben on confirmation.
 */


	
	
	
	/**
	 * Copies the resource at urlLink into the data folder under fileName on a new thread, so the
	 * network work stays off the calling thread; returns at once, reports no completion, and any
	 * failure is only logged.
	 */
	protected void doDownload(final String urlLink , final String fileName) 
	{
        Thread dx = new Thread() 
        {
        	
             public void run()
             {
            	 
                   // Creates the data folder and its parents when needed so the FileOutputStream
                   // below can open its path; an existing file with the same name is overwritten.
                   File root = Environment.getExternalStorageDirectory();
           		
        		   File dir = new File(root+"/Arbeitszeit-Kalkulator Daten/");
        	
        		   if (dir.exists() == false) {
        			dir.mkdirs();
        		}
                   InputStream input = null;
                   OutputStream output = null;
                   try 
                   {
                         URL url = new URL(urlLink);
 
                         Log.i("FILE_NAME", "File name is "+fileName);
                         Log.i("FILE_URLLINK", "File URL is "+url);
 
                         URLConnection connection = url.openConnection();
                         connection.connect();
 
                         connection.getContentLength();
                         
 
                         input = new BufferedInputStream(url.openStream());
                         
                         output = new FileOutputStream(dir+"/"+fileName);
 
                         byte data[] = new byte[1024];
                         
 
                         long total = 0;
                         int count;
                         // Writes exactly count bytes per read so a short final chunk is not
                         // padded, e.g. a 2500-byte body is written as 1024, 1024 and 452.
                         while((count=input.read(data))!=-1)
                         {     
                                 total+=count;
                                
                                 output.write(data, 0, count);
                                
                         }
 
                         output.flush();
                         output.close();
                         input.close();
                        
                   } 
                   catch (Exception e) 
                   {
                	 e.printStackTrace();
                     Log.i("ERROR ON DOWNLOADING FILES", "ERROR IS"+e);
                   }
                   finally { try { if (output != null) output.close(); } catch (IOException e) {} try { if (input != null) input.close(); } catch (IOException e) {} }
                   
            }
        };
        dx.start();
        
    }
	
	public void read_developer_file(){
		developer_message = "";
		File file = new File(Environment.getExternalStorageDirectory()+"/Arbeitszeit-Kalkulator Daten/developer_message.dat");
		BufferedReader br = null;
		try {
			if(file.exists()){
				br = new BufferedReader(new InputStreamReader(new FileInputStream(file), "Cp1250"));
				
				String test = br.readLine();
				
				
				//read number
				Global.dev_message_number_internet = Integer.parseInt(br.readLine());
				developer_message = br.readLine();
				
				
				String var;
				while((var = br.readLine()) != null){
					developer_message = developer_message + "\n" + var;
				}
								
				br.close();
				
				// E.g. internet 5 and system 4 shows the message, 4 and 4 does not, and 0 and 0
				// shows it.
				if(Global.dev_message_number_internet > Global.dev_message_number_system || (Global.dev_message_number_internet == 0 && Global.dev_message_number_system == 0)){
					if(test.equals("true")){					
						// Both backup routines run before the dialog appears, so they do not
						// depend on which button the user presses.
						überstunden_sichern();
						daten_ordner_sichern();
					}
					developer_message_verarbeiten();
				}
				
			}
			
			
		} catch (Exception e) {
			
			
		} finally { try { if (br != null) br.close(); } catch (IOException e) {} }
		
	
	}
	
	/**
	 * Removes the developer message file so the same message is not read and shown again; errors
	 * are ignored.
	 */
	public void kill_file(){
		try {
			File file = new File(Environment.getExternalStorageDirectory()+"/Arbeitszeit-Kalkulator Daten/developer_message.dat");
			if(file.exists()){
				file.delete();
			}
		
		} catch (Exception e) {
					
		}
	}
	
	/**
	 * Shows developer_message in a scrollable dialog that Back can close but outside touches
	 * cannot. Only the positive button consumes the message, so closing leaves the file in place
	 * and it reappears on the next read.
	 */
	public void developer_message_verarbeiten(){
		
		// Create dialog and change alert settings
		AlertDialog alert = new AlertDialog.Builder(this).create();
		alert.setIcon(R.drawable.develop);
		alert.setTitle("Wichtige Nachricht vom Entwickler");
		alert.setCancelable(true);
		alert.setCanceledOnTouchOutside(false);
		
		TextView txt_view = new TextView(this);
		txt_view.setText(""+developer_message);
		txt_view.setTextSize(20);
		
	
		ScrollView scroll = new ScrollView(this);
		
		
		
		TableLayout MainLayout = new TableLayout(this);
		LinearLayout lay = new LinearLayout(this);
		lay.setOrientation(LinearLayout.VERTICAL);
		
		lay.addView(MainLayout);
		lay.addView(txt_view);
		
		scroll.setBackgroundColor(Color.TRANSPARENT);

		scroll.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
				ViewGroup.LayoutParams.MATCH_PARENT));
		
		scroll.addView(lay);
		

		
		alert.setView(scroll);

		
		
	
		
		// Deletes the file and persists the number before dismissing, so a later read finds no
		// file, or a number that is no longer newer than the stored one.
		alert.setButton(AlertDialog.BUTTON_POSITIVE, "Ja, habe ich verstanden.", new DialogInterface.OnClickListener() {
		      public void onClick(DialogInterface dialog, int whichButton) {
		         kill_file();
		         message_number_schreiben();
		         dialog.dismiss();
		      }
		});
		
		alert.setButton(AlertDialog.BUTTON_NEGATIVE, "Schließen", new DialogInterface.OnClickListener() {
		      public void onClick(DialogInterface dialog, int whichButton) {
		         dialog.dismiss();
		      }
		});
		
		alert.show();
		
		
	}
	
	
	/**
	 * Replaces the content of dev_message_number.dat with Global.dev_message_number_internet as
	 * text; failures, e.g. a missing folder, are ignored.
	 */
	public void message_number_schreiben(){
		
		try {
			BufferedWriter out = new BufferedWriter(
					new FileWriter(Environment.getExternalStorageDirectory() + "/Arbeitszeit-Kalkulator Daten/dev_message_number.dat"));
			
			out.write(""+Global.dev_message_number_internet);
			out.close();
			
		} catch (Exception e) {
			
		}
		
	}
	
	/**
	 * Reads the settings file into Global flags in a fixed line order: use, main menu, statistics,
	 * overview, Excel export, widget, then the user date. Each flag is false only for the exact
	 * text "false"; any other text makes it true. A missing line yields null, and the equals call
	 * throws. The catch swallows that, so the remaining flags keep their previous values.
	 */
	public void zukunftsstunden_einstellungen_laden(){
		File file = new File(Environment.getExternalStorageDirectory() + "/Arbeitszeit-Kalkulator Daten/zukunftsstunden_einstellungen.dat");
		
		String var;
		BufferedReader br = null;
		try {
			if(file.exists()){
				br = new BufferedReader(new FileReader(file));
				
				var = br.readLine();
				if(var.equals("false")){
					Global.zukunftsstunden_verwenden = false;
				}else{
					Global.zukunftsstunden_verwenden = true;
				}
				
				var = br.readLine();
				if(var.equals("false")){
					Global.zukunftsstunden_hauptmenü = false;
				}else{
					Global.zukunftsstunden_hauptmenü = true;
				}
				
				var = br.readLine();
				if(var.equals("false")){
					Global.zukunftsstunden_statistik = false;
				}else{
					Global.zukunftsstunden_statistik = true;
				}
				
				var = br.readLine();
				if(var.equals("false")){
					Global.zukunftsstunden_übersicht = false;
				}else{
					Global.zukunftsstunden_übersicht = true;
				}
				
				var = br.readLine();
				if(var.equals("false")){
					Global.zukunftsstunden_excel_export = false;
				}else{
					Global.zukunftsstunden_excel_export = true;
				}
				
				var = br.readLine();
				if(var.equals("false")){
					Global.zukunftsstunden_widget = false;
				}else{
					Global.zukunftsstunden_widget = true;
				}
				
				// The last line carries the value itself: "false" or empty text clears the chosen
				// date, anything else is stored as that date.
				var = br.readLine();
				if(var.equals("false")||TextUtils.isEmpty(var)){
					Global.zukunftsstunden_benutzer_datum_ausgewählt = false;
					Global.zukunftsstunden_benutzer_datum = "";
				}else{
					Global.zukunftsstunden_benutzer_datum_ausgewählt = true;
					Global.zukunftsstunden_benutzer_datum = var;
				}
			}
			
			
		} catch (Exception e) {
			
			
		} finally { try { if (br != null) br.close(); } catch (IOException e) {} }
		
		
		
	}
	
	/**
	 * Loads the overtime view mode as an integer, with 0 when the file is absent; a missing or
	 * non-numeric line throws, is ignored, and leaves Global.überstunden_ansicht unchanged.
	 */
	public void einstellung_ueberstunden_ansicht_einlesen(){
		BufferedReader br = null;
		try {
			File file = new File(Environment.getExternalStorageDirectory() + "/Arbeitszeit-Kalkulator Daten/ueberstunden_ansicht.dat");
			if(file.exists()){
				br = new BufferedReader(new FileReader(file));
				Global.überstunden_ansicht = Integer.parseInt(br.readLine());
			}else{
				Global.überstunden_ansicht = 0;
			}
		} catch (Exception e) {
					
		} finally { try { if (br != null) br.close(); } catch (IOException e) {} }
	}
	
	
	/**
	 * On the first start only rating.dat is created, with a due date 14 days ahead. Later starts
	 * consult rating_dialog.dat: "true" or a missing file allows the check, while any other text
	 * stops it for good. When the check is allowed, the due date is loaded and compared with
	 * today.
	 */
	public void rating_system_starten(){
		File file = new File(Environment.getExternalStorageDirectory() + "/Arbeitszeit-Kalkulator Daten/rating.dat");
		if(!file.exists()){
			//create first time rating file
			create_rating_file_current_date();
			
		}else{
			//check
			
			boolean show_dialog = false;
			
			File file_rating_dialog = new File(Environment.getExternalStorageDirectory() + "/Arbeitszeit-Kalkulator Daten/rating_dialog.dat");
			if(file_rating_dialog.exists()){
				//check if dialog should be shown...
				
				BufferedReader br = null;
				try {
					br = new BufferedReader(new FileReader(file_rating_dialog));
					
					String var = br.readLine();
					// An empty file gives null here; the exception is caught and show_dialog stays
					// false.
					if(var.equals("true")){
						show_dialog = true;
					}else{
						show_dialog = false;
					}
				} catch (Exception e) {
						
				} finally { try { if (br != null) br.close(); } catch (IOException e) {} }
			
			}else{
				show_dialog = true;
			}
			
			
			if(show_dialog){
				//process data
				
				rating_file_einlesen();
				rating_daten_vergleichen();
				
			}
			
			
		}
		
		
	}
	
	
	/**
	 * Shows the rating dialog when today is on or after Global.rating_date, comparing whole days
	 * because both sides are parsed from date-only text. A null or unparsable due date throws, and
	 * the catch means nothing is shown.
	 */
	public void rating_daten_vergleichen(){
		
		Calendar calender = Calendar.getInstance();
		
		int jahr = calender.get(Calendar.YEAR);
		// Calendar months are zero-based, hence the +1 to match the day.month.year text.
		int monat = calender.get(Calendar.MONTH) + 1;
		int tag = calender.get(Calendar.DAY_OF_MONTH);
		
		
		
		try {
			SimpleDateFormat sdf = new SimpleDateFormat("dd.MM.yyyy");
			Date date1 = sdf.parse(Global.rating_date);
			Date date2 = sdf.parse(tag+"."+monat+"."+jahr);
			
			
			if(date2.after(date1) || date2.equals(date1)){
				//Show Dialog
				rating_dialog_anzeigen();
			}
			
		} catch (Exception e) {
					
		}
		
		
	}
	
	public void rating_file_einlesen(){
		
		try {
			File file_r = new File(Environment.getExternalStorageDirectory() + "/Arbeitszeit-Kalkulator Daten/rating.dat");
			if(file_r.exists()){
				BufferedReader br = new BufferedReader(new FileReader(file_r));
				Global.rating_date = br.readLine();
				br.close();
			}
			
			
			
		} catch (Exception e) {
					
		}
		
		
	}
	
	/**
	 * Writing "false" here makes rating_system_starten skip the check on every later start.
	 */
	public void rating_dialog_nicht_mehr_anzeigen(){
		
		try {
			BufferedWriter out = new BufferedWriter(
					new FileWriter(Environment.getExternalStorageDirectory() + "/Arbeitszeit-Kalkulator Daten/rating_dialog.dat"));
			
			out.write("false");
			out.close();
			
			
		} catch (Exception e) {
						
		}
		
		
	} 
	
	/**
	 * Postpones the reminder by 5 days from today. The result goes to rating.dat and to
	 * Global.rating_date as dd.MM.yyyy, so the current session also sees the new date.
	 * Calendar.add rolls over month ends, e.g. the 28th of a 30-day month becomes the 3rd of the
	 * next month.
	 */
	public void zeit_verlängern(){
		
		try {
			String dateInString;
			
			Calendar calender = Calendar.getInstance();
			
			int jahr = calender.get(Calendar.YEAR);
			int monat = calender.get(Calendar.MONTH) + 1;
			int tag = calender.get(Calendar.DAY_OF_MONTH);
			
			dateInString = tag+"."+monat+"."+jahr;
			
			SimpleDateFormat sdf = new SimpleDateFormat("dd.MM.yyyy");
			Calendar c = Calendar.getInstance(); 
			// Parsing today's text drops the time of day, so the stored value is a plain date.
			c.setTime(sdf.parse(dateInString));
			c.add(Calendar.DATE, 5);
			
			
			sdf = new SimpleDateFormat("dd.MM.yyyy");
			Date resultdate = new Date(c.getTimeInMillis());
			dateInString = sdf.format(resultdate);
			
			BufferedWriter out = new BufferedWriter(
					new FileWriter(Environment.getExternalStorageDirectory() + "/Arbeitszeit-Kalkulator Daten/rating.dat"));
			
			out.write(dateInString);
			out.close();
			
			Global.rating_date = dateInString;
			
		} catch (Exception e) {
			
		}
	}
	
	/**
	 * Close either opts out permanently, when the checkbox is ticked, or postpones by 5 days. Rate
	 * opens the store page and then opts out. Cancelling with Back does neither, so the same due
	 * date triggers the dialog again on the next start.
	 */
	public void rating_dialog_anzeigen(){
		
		final Dialog dialog = new Dialog(this);
		dialog.setContentView(R.layout.rating_dialog);
		dialog.setCanceledOnTouchOutside(false);
		dialog.setCancelable(true);
		dialog.setTitle("App-Bewertung...");
		
		final CheckBox meldung_nicht_mehr_anzeigen = (CheckBox) dialog.findViewById(R.id.checkBox1);
		Button schließen = (Button) dialog.findViewById(R.id.button1);
		Button bewerten = (Button) dialog.findViewById(R.id.button2);
		
		
		schließen.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				if(meldung_nicht_mehr_anzeigen.isChecked()){
					rating_dialog_nicht_mehr_anzeigen();
				}else{
					zeit_verlängern();
					//zeit änder..
				}
				
				dialog.dismiss();
				
			}
		});
		
		bewerten.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				
				playstore_öffnen();
				rating_dialog_nicht_mehr_anzeigen();
				dialog.dismiss();
				
			}
		});
		
		dialog.show();
		
	}
	
	/**
	 * Opens the store listing for this app's own package via a market: URI; if nothing handles
	 * such links, nothing opens and the caller goes on.
	 */
	public void playstore_öffnen(){
		Intent i = new Intent(Intent.ACTION_VIEW);
		i.setData(Uri.parse("market://details?id="+getPackageName()));
		try
		{
			startActivity(i);
		}
		catch (ActivityNotFoundException ex)
		{
		}
		
	}
	
	/**
	 * Uses the same date steps as zeit_verlängern but 14 days ahead, and writes only to the file,
	 * leaving Global.rating_date untouched.
	 */
	public void create_rating_file_current_date(){
		
		try {
			String dateInString;
			
			Calendar calender = Calendar.getInstance();
			
			int jahr = calender.get(Calendar.YEAR);
			int monat = calender.get(Calendar.MONTH) + 1;
			int tag = calender.get(Calendar.DAY_OF_MONTH);
			
			dateInString = tag+"."+monat+"."+jahr;
			
			SimpleDateFormat sdf = new SimpleDateFormat("dd.MM.yyyy");
			Calendar c = Calendar.getInstance(); 
			c.setTime(sdf.parse(dateInString));
			c.add(Calendar.DATE, 14);
			
			
			sdf = new SimpleDateFormat("dd.MM.yyyy");
			Date resultdate = new Date(c.getTimeInMillis());
			dateInString = sdf.format(resultdate);
			
			BufferedWriter out = new BufferedWriter(
					new FileWriter(Environment.getExternalStorageDirectory() + "/Arbeitszeit-Kalkulator Daten/rating.dat"));
			
			out.write(dateInString);
			out.close();
			
		} catch (Exception e) {
			
		}
		
		
	}
	

	/**
	 * Releases the media player; any exception, e.g. from a null field, is ignored.
	 */
	public void player_stoppen() {
		try {
			mp.release();
		} catch (Exception e) {

		}
	}

	public void stop_vibrating() {
		try {
			vibrator.cancel();

		} catch (Exception e) {

		}
	}
	
	
	/**
	 * Creates a backup. It ensures the Backup and Sicherheitsbackup folders exist and names the
	 * new backup after the current time. If the record folder holds any files, it creates the
	 * backup folder with a Daten subfolder, sets Global.sicherheits_backup, prunes the oldest
	 * backup beyond 20, and then calls the two copy routines. With no records only a toast
	 * appears. Any exception, e.g. listFiles returning null for a missing record folder, ends the
	 * method silently.
	 */
	public void sicherheits_backup_erstellen() {

		try {
			//Create Backup folder
			File f = new File(
					Environment.getExternalStorageDirectory()
							+ "/Arbeitszeit-Kalkulator Backup/");
			if (f.exists() == false) {
				f.mkdir();
			}
			
			//Create Sicherheitsbackup folder
			File f1 = new File(Environment.getExternalStorageDirectory()
					+ "/Arbeitszeit-Kalkulator Backup/Sicherheitsbackup/");
			if (f1.exists() == false) {
				f1.mkdir();
			}

			SimpleDateFormat dateFormat = new SimpleDateFormat(
					"dd.MM.yyyy HH:mm:ss", Locale.GERMANY);
			// Replacing '.', ':' and ' ' with '_' gives names shaped dd_MM_yyyy_HH_mm_ss, which
			// the sorting below depends on.
			Global.backup_name = dateFormat.format(new Date());

			Global.backup_name = Global.backup_name.replace(".", "_");
			Global.backup_name = Global.backup_name.replace(":", "_");
			Global.backup_name = Global.backup_name.replace(" ", "_");

			//Check if files are there!!!
			String filesPath = Environment.getExternalStorageDirectory() + "/Arbeitszeit-Kalkulator/";
			
			File dirDir;
			dirDir = new File(filesPath);
			int zaehler = 0;

			File[] files = dirDir.listFiles();
			for (File file : files) {
				zaehler++;
			}

			if (zaehler == 0) {

				Toast.makeText(this,"Sicherheitsbackup wude nicht ausgeführt, da keine Datensätze vorhanden sind.",Toast.LENGTH_LONG).show();

			} else {

				//Create folder Backupname
				File f2 = new File(Environment.getExternalStorageDirectory()
						+ "/Arbeitszeit-Kalkulator Backup/Sicherheitsbackup/" + Global.backup_name);
				if (f2.exists() == false) {
					f2.mkdir();
				}

				File f3 = new File(Environment.getExternalStorageDirectory()
						+ "/Arbeitszeit-Kalkulator Backup/Sicherheitsbackup/" + Global.backup_name);
				if (f3.exists() == false) {
					f3.mkdir();
				}

				//Create Daten folder
				File f4 = new File(Environment.getExternalStorageDirectory()
						+ "/Arbeitszeit-Kalkulator Backup/Sicherheitsbackup/"
						+ Global.backup_name + "/Daten");

				if (f4.exists() == false) {
					f4.mkdir();
				}

				Global.sicherheits_backup = true;
				
				ArrayList<String> counter_sicherheits_backup = new ArrayList<String>();
				String item;
				
				//delete the oldest when > 20 
				File dirDir1;
				
				dirDir1 = new File(Environment.getExternalStorageDirectory()
						+ "/Arbeitszeit-Kalkulator Backup/Sicherheitsbackup/");

				File[] files1 = dirDir1.listFiles();
				for (File file1 : files1) {
					if (file1.isDirectory()) {
						item = file1.getName().toString();
						counter_sicherheits_backup.add(item);
					}
				}

				String rest;
				String abgeschnitten;
				String var_year;
				String var_month;
				String var_day;
				
				
				
				//To sort Folders dd_mm_yyyy_HH_MM_SS
				//Step 1 - make string yyyymmddHHMMSS
				for (int y = 0; y < counter_sicherheits_backup.size(); y++) {
					
					rest = counter_sicherheits_backup.get(y);
					rest = rest.substring(11); 
					rest = rest.replace("_", "");
					
					
					abgeschnitten = counter_sicherheits_backup.get(y);			
					var_year = abgeschnitten.substring(6, 10);
					var_month = abgeschnitten.substring(3, 5);
					var_day = abgeschnitten.substring(0, 2);
					
					counter_sicherheits_backup.set(y,(var_year+var_month+var_day+rest));
				}
				
				//Sort it!!!
				Collections.sort(counter_sicherheits_backup, new Comparator<String>() { @Override 
					public int compare(String string1, String string2) {
						return string1.compareToIgnoreCase(string2); }
				});
				
				//Remake string dd_mm_yyyy_HH_MM_SS
				for (int z = 0; z < counter_sicherheits_backup.size(); z++){				
				
					abgeschnitten = counter_sicherheits_backup.get(z);
					rest = abgeschnitten.substring(8).toString();
					rest = rest.substring(0, 2) + "_" + rest.substring(2,4) + "_" + rest.substring(4,6);
										
					abgeschnitten = counter_sicherheits_backup.get(z);
					var_year = abgeschnitten.substring(0, 4);
					var_month = abgeschnitten.substring(4, 6);
					var_day = abgeschnitten.substring(6, 8);
					
					counter_sicherheits_backup.set(z,(var_day+"_"+var_month+"_"+var_year+"_"+rest ));
					
					
				}
				
				// The count includes the folder just created, so the 21st backup removes index 0,
				// the oldest; at most one is deleted per run.
				if(counter_sicherheits_backup.size()>20){
					//Delete oldest Backup version
					try {
						File file1 = new File(Environment.getExternalStorageDirectory()
								+ "/Arbeitszeit-Kalkulator Backup/Sicherheitsbackup/"
								+ counter_sicherheits_backup.get(0).toString() + "/");
						
						if(file1.exists()){
							DeleteRecursive(file1);
						}
					
					} catch (Exception e) {
								
					}
					
				}
				
				überstunden_sichern();
				daten_ordner_sichern();
				
				
			}
		} catch (Exception e) {
		
		}
}
	
	/**
	 * Visits every file in the record folder. For each file, its name goes to
	 * Global.zukunfts_datum and zukunfts_datum_errechnen is called; then, if
	 * Global.zukunfts_datensatz is still false, the file is read via datei_namen. A missing folder
	 * makes listFiles return null, and the loop throws.
	 */
	public void warnung_ueberstunden_ueberprüfen(){
		
		stunden_überprüfen_warner = 0;
		minuten_überprüfen_warner = 0;
		
		String filesPath = Environment.getExternalStorageDirectory() + "/Arbeitszeit-Kalkulator/";
		File dirDir;
		
		dirDir = new File(filesPath);
		
		
		File[] files = dirDir.listFiles();
		for (File file : files) {
		
			// Resetting this flag for each file stops a previous file's result from skipping the
			// current one.
			Global.zukunfts_datensatz = false;
		
			if(Global.zukunftsstunden_verwenden){
				//Einstellungen
			
				if(Global.zukunftsstunden_hauptmenü){
					//Hauptmenü
				
					//ÜBERSTUNDEN EINLESEN
					Global.zukunfts_datum = file.getName();
					zukunfts_datum_errechnen();
					if(!Global.zukunfts_datensatz){
						datei_namen = file.getName().toString();
						datei_einlesen_warnung_ueberstunden();
					}
					
					
				}else{
					Global.zukunfts_datum = file.getName();
					zukunfts_datum_errechnen();
					if(!Global.zukunfts_datensatz){
						datei_namen = file.getName().toString();
						datei_einlesen_warnung_ueberstunden();
					}
					
				}
			}else{
				//Keine Zukunftsstunden -> einlesen
				Global.zukunfts_datum = file.getName();
				zukunfts_datum_errechnen();
				if(!Global.zukunfts_datensatz){
					datei_namen = file.getName().toString();
					datei_einlesen_warnung_ueberstunden();
				}
				
			}
			
		}
		
		//Überstunden warner
		int i = 0;
		// Normalises the totals. The first two loops carry whole hours out of the minutes, and the
		// last two move one hour across when the signs differ. E.g. 2 h and -150 min becomes 0 h
		// -30 min, and -2 h 30 min becomes -1 h -30 min.
		while(minuten_überprüfen_warner< -59){
			minuten_überprüfen_warner = minuten_überprüfen_warner + 60;
			stunden_überprüfen_warner--;
			i++;
		}
		
		i = 0;
		while(minuten_überprüfen_warner>59){
			minuten_überprüfen_warner = minuten_überprüfen_warner - 60;
			stunden_überprüfen_warner++;
			i++;
		}
		
		i = 0;
		while(minuten_überprüfen_warner>0 && stunden_überprüfen_warner<0){
			minuten_überprüfen_warner = minuten_überprüfen_warner - 60;
			stunden_überprüfen_warner++;
			i++;
		}
		
		i = 0;
		while(minuten_überprüfen_warner<0 && stunden_überprüfen_warner>0){
			minuten_überprüfen_warner = minuten_überprüfen_warner + 60;
			stunden_überprüfen_warner--;
			i++;
		}
			
		// Runs after normalisation so it sees the final hours and minutes.
		ueberstunden_warner_aktivieren_ohne_sound();	
	
    }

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







	// Liest die Einstellungen der Überstunden-Warnung ein
	public void ueberstunden_warnung_einlesen() {
		// The file holds one value per line in a fixed order: upper and lower limits for the
		// warning and the pre-warning, the sound flag, the two repeat counts, the two ringtones,
		// the pin flag, the intermediate warner, its ringtone and repeat count, and the vibration
		// flag.
		BufferedReader br = null;
		try {
			File file = new File(Environment.getExternalStorageDirectory()
					+ "/Arbeitszeit-Kalkulator Daten/"
					+ "ueberstunden_warnung.dat");
			if (file.exists()) {
				String line = "";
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
			}
		} catch (Exception e) {
		} finally { try { if (br != null) br.close(); } catch (IOException e) {} }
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
		ArrayList<String> backup_namen = new ArrayList<String>();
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
				backup_namen.add("" + inFile.getName().toString());
				zaehler++;
			}
		}

		if (backup_namen.size() != 0) {

			// Namen für korrekte Sortierung umstellen (JJJJMMTT + Rest)
			for (int y = 0; y < backup_namen.size(); y++) {
				String temp = "";

				// Rest nach dem Datum ohne Unterstriche
				temp = backup_namen.get(y);
				temp = temp.substring(11);
				temp = temp.replace("_", "");
				String abgeschnitten = backup_namen.get(y);

				String var_year = abgeschnitten.substring(6, 10).toString();
				String var_month = abgeschnitten.substring(3, 5).toString();
				String var_day = abgeschnitten.substring(0, 2).toString();

				backup_namen.set(y, var_year + var_month + var_day + temp);

			}
			// Custom Comparator
			Collections.sort(backup_namen, new Comparator<String>() {
				public int compare(String s1, String s2) {
					return s1.compareToIgnoreCase(s2);
				}
			});

			// Ursprüngliche Schreibweise TT_MM_JJJJ_hh_mm_ss wiederherstellen
			for (int z = 0; z < backup_namen.size(); z++) {

				// Reverses the key. From "20150305143000", substring(8) gives "143000", which
				// becomes "14_30_00", and the result is "05_03_2015_14_30_00". Only six characters
				// after the date are kept, so folder names must match this layout exactly.
				String temp = backup_namen.get(z).toString();
				temp = temp.substring(8).toString();

				temp = temp.substring(0, 2) + "_" + temp.substring(2, 4) + "_"
						+ temp.substring(4, 6);

				String var_year = backup_namen.get(z).substring(0, 4)
						.toString();
				String var_month = backup_namen.get(z).substring(4, 6)
						.toString();
				String var_day = backup_namen.get(z).substring(6, 8)
						.toString();

				backup_namen.set(z, var_day + "_" + var_month + "_"
						+ var_year + "_" + temp);

			}

			for (int i = 0; i < backup_namen.size(); i++) {
				arrayAdapter.add(""
						+ backup_namen.get(i).toString());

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

/*
 * Restores a chosen backup folder from external storage and manages the list of safety backups
 * ("Sicherheitsbackup") through a chain of dialogs. Global.sicherheits_backup selects whether
 * paths point into the Sicherheitsbackup subfolder, and Global.backup_name names the folder to
 * use; both must be set before backup_einspielen runs. The listing dialogs turn folder names of
 * the form TT_MM_JJJJ_hh_mm_ss into sortable digit strings, sort them, and turn them back for
 * display. The multi-select delete dialog fills lösch_parts and hands the checked flags and names
 * to the confirmation dialog, which passes them on for deletion.
 */



/**
 * Copies the top-level entries of the selected backup folder into "Arbeitszeit-Kalkulator" and the
 * entries of its "Daten" subfolder into "Arbeitszeit-Kalkulator Daten", then resets the safety
 * flag, shows a language-dependent toast and calls widget_updaten.
 */
@SuppressWarnings("resource")
public void backup_einspielen() {
	
	String sicherheits_backup_ordner_pfad;
	// The safety flag only chooses the parent folder; the layout inside the backup folder is the
	// same in both cases.
	if(Global.sicherheits_backup==true) {
	 sicherheits_backup_ordner_pfad = Environment.getExternalStorageDirectory() + "/Arbeitszeit-Kalkulator Backup/Sicherheitsbackup/"+Global.backup_name+"/";
	} else {
		sicherheits_backup_ordner_pfad = Environment.getExternalStorageDirectory() + "/Arbeitszeit-Kalkulator Backup/"+Global.backup_name+"/";
	}

	boolean fehler_beim_einspielen = false;
	
	File f11 = new File(sicherheits_backup_ordner_pfad);
	// Creates the folder if it is missing, so listFiles below lists an existing directory.
	f11.mkdirs();
	
	File[] files= f11.listFiles();
			f11 = new File(Environment.getExternalStorageDirectory()+"/Arbeitszeit-Kalkulator Daten/");
		if(!f11.isDirectory()) {
			f11.mkdir();
		}

        
		// The source path is rebuilt from the backup folder and the entry name, so it names the
		// same entry as inFile.
		for (File inFile : files) {
			File from;
			if(Global.sicherheits_backup==true) {
			from = new File(Environment.getExternalStorageDirectory()+"/Arbeitszeit-Kalkulator Backup/Sicherheitsbackup/"+Global.backup_name+"/"+inFile.getName());
			} else  {
				from = new File(Environment.getExternalStorageDirectory()+"/Arbeitszeit-Kalkulator Backup/"+Global.backup_name+"/"+inFile.getName());
			}
			File to = new File(Environment.getExternalStorageDirectory()+"/Arbeitszeit-Kalkulator/"+inFile.getName());
			// A failed entry is noted and the loop moves on to the next entry; the "Daten"
			// subfolder is an entry too, and its files are copied below.
			try {
				copy(from,to);
			} catch (Exception e) {
				if (!inFile.isDirectory()) {
					fehler_beim_einspielen = true;
				}
			}
		} 
		File f_neu;
		if(Global.sicherheits_backup==true) {
		f_neu = new File(Environment.getExternalStorageDirectory()+"/Arbeitszeit-Kalkulator Backup/Sicherheitsbackup/"+Global.backup_name+"/Daten/");
		} else {
			f_neu = new File(Environment.getExternalStorageDirectory()+"/Arbeitszeit-Kalkulator Backup/"+Global.backup_name+"/Daten/");	
		}
		// The data files sit in a "Daten" subfolder of the backup and go to a different target
		// folder than the top-level entries.
		f_neu.mkdirs();
		File[] files2 = f_neu.listFiles();
		
		for (File inFile : files2) {
			File f_verschieben;
			if(Global.sicherheits_backup==true) {
			f_verschieben = new File(Environment.getExternalStorageDirectory()+"/Arbeitszeit-Kalkulator Backup/Sicherheitsbackup/"+Global.backup_name+"/Daten/"+inFile.getName());
			} else {
				f_verschieben = new File(Environment.getExternalStorageDirectory()+"/Arbeitszeit-Kalkulator Backup/"+Global.backup_name+"/Daten/"+inFile.getName());	
			}
		
		// The target reuses the entry name, so a file with the same name in
		// "Arbeitszeit-Kalkulator Daten" is the copy target.
		f11 = new File(Environment.getExternalStorageDirectory() + "/Arbeitszeit-Kalkulator Daten/"+inFile.getName());
			try {
				copy(f_verschieben,f11);
			} catch (Exception e) {
				fehler_beim_einspielen = true;
			}

	
		} 
	
	// Resetting the flag here means the next restore uses the normal backup folder unless the flag
	// is set again. A failed copy is reported instead of the success.
	if(fehler_beim_einspielen) {
		Global.sicherheits_backup = false;
		if(Global.is_german == true) {
		Toast.makeText(this, "Backup "+Global.backup_name+" konnte nicht vollständig eingespielt werden",Toast.LENGTH_LONG).show();
		} else {
			Toast.makeText(this, "Backup "+Global.backup_name+" could not be imported completely",Toast.LENGTH_LONG).show();
		}
	} else if(Global.sicherheits_backup==true) {
		Global.sicherheits_backup = false;
		if(Global.is_german == true) {
		Toast.makeText(this, "Sicherheitsbackup "+Global.backup_name+" wurde erfolgreich eingespielt",Toast.LENGTH_LONG).show();
		} else {
			Toast.makeText(this, "Security backup "+Global.backup_name+" was imported successfull",Toast.LENGTH_LONG).show();
		}
	} else {
		if(Global.is_german == true) {
		Toast.makeText(this, "Backup "+ Global.backup_name+" wurde erfolgreich eingespielt",Toast.LENGTH_LONG).show();
		} else {
			Toast.makeText(this, "Backup "+ Global.backup_name+" was imported successfull",Toast.LENGTH_LONG).show();
		}
	}
	widget_updaten();
}

/**
 * Asks whether existing records should be deleted first: Yes deletes them and then restores, No
 * restores on top of them, Cancel only clears the safety flag. Back closes the dialog, but a touch
 * outside does not.
 */
public void dialog_ausgewähltes_backup_einspielen() {	
	AlertDialog alert = new AlertDialog.Builder(MainActivity.this).create();
	alert.setIcon(R.drawable.backup_black);
	String positive_button,negative_button,neutrale_button;
	alert.setCancelable(true);
	alert.setCanceledOnTouchOutside(false);

	if(Global.is_german==true) {
		positive_button="Ja";
		negative_button="Nein";
		neutrale_button="Abbrechen";
		alert.setTitle("Vorhandene Datensätze vorher löschen?");
		alert.setMessage("Sollen Ihre vorhandenen Datensätze vor dem Einspielen gelöscht werden?");
	} else {
		positive_button="Yes";
		negative_button="No";
		neutrale_button="Cancel";
		alert.setTitle("Delete existing records before?");
		alert.setMessage("Do you want to delete your existing records before importing?");
	}
	
	alert.setButton(DialogInterface.BUTTON_POSITIVE, ""+positive_button, new DialogInterface.OnClickListener() {
		@Override
		public void onClick(DialogInterface dialog, int which) {
			// Deletion runs before backup_einspielen, so the restored files are not deleted
			// afterwards.
			alle_datensätze_löschen();
			backup_einspielen();
			dialog.dismiss();
		}
	});

	alert.setButton(DialogInterface.BUTTON_NEGATIVE,""+negative_button, new DialogInterface.OnClickListener() {
		@Override
		public void onClick(DialogInterface dialog, int which) {
			backup_einspielen();
			dialog.dismiss();
		}
	});
	
	alert.setButton(DialogInterface.BUTTON_NEUTRAL,""+neutrale_button, new DialogInterface.OnClickListener() {
		@Override
		public void onClick(DialogInterface dialog, int which) {
			Global.sicherheits_backup = false;
			dialog.dismiss();
		}
	});
	alert.show();
}


/**
 * Builds a multi-select list of all safety backup folders, sorted from oldest to newest, with
 * every entry preselected; "Löschen" opens the confirmation and "Abbrechen" returns to the safety
 * backup list.
 */
public void alle_backups_löschen_backup_multiple_sicherheitsbackup() {
	
	final ArrayList<String> counter_sicherheits_backup = new ArrayList<String>();
	int zaehler =0;
	// Cleared here so the confirmation dialog starts collecting names from an empty list.
	lösch_parts = "";
	String path = Environment.getExternalStorageDirectory() + "/Arbeitszeit-Kalkulator Backup/Sicherheitsbackup";
	File f = new File(path);
	File[] files = f.listFiles();
	final ArrayAdapter<String> arrayAdapter2 = new ArrayAdapter<String>(MainActivity.this, android.R.layout.select_dialog_multichoice);
	for (File inFile : files) {
			if (inFile.isDirectory()) {
				counter_sicherheits_backup.add("" + inFile.getName().toString());
				zaehler++;
			}
		}
		// With no folders, the user is sent back to the safety backup list dialog.
		if(counter_sicherheits_backup.size()==0){
			Toast.makeText(this, "Das ausgewählte Backup enthält keine Datensätze!", Toast.LENGTH_LONG).show();
			sicherheits_backups_dialog_anzeigen();
		}  else {
		// Ordnernamen TT_MM_JJJJ_hh_mm_ss zum Sortieren in JJJJMMTThhmmss umwandeln
		for(int y=0;y<counter_sicherheits_backup.size();y++) {
			String abgeschnitten = counter_sicherheits_backup.get(y);
			abgeschnitten=abgeschnitten.substring(11);
			abgeschnitten = abgeschnitten.replace("_","");
		
			String abgeschnitten2 = counter_sicherheits_backup.get(y);
			String jahr = abgeschnitten2.substring(6,10);
			String monat = abgeschnitten2.substring(3, 5);
			String tag = abgeschnitten2.substring(0, 2);

			counter_sicherheits_backup.set(y, "" + jahr + "" + monat + "" + tag + ""
					+ abgeschnitten);

		} 
		
		
		// All keys are digit strings of the same length, so plain string order is chronological
		// order with the oldest backup first; ignoring case does not change anything for digits.
		Collections.sort(counter_sicherheits_backup, new Comparator<String>() {
	        @Override
	        public int compare(String entry1, String entry2) {
	            return entry1.compareToIgnoreCase(entry2); // Not case sensitive
	        }
	    });

		// Sortierte Namen wieder in das Format TT_MM_JJJJ_hh_mm_ss zurückwandeln
		for(int z=0;z<counter_sicherheits_backup.size();z++) {
			String abgeschnitten2 = counter_sicherheits_backup.get(z);
			
			String abgeschnitten = abgeschnitten2.substring(8).toString();
			abgeschnitten = abgeschnitten.substring(0,2)+"_"+abgeschnitten.substring(2,4)+"_"+abgeschnitten.substring(4,6);	
			String jahr2 = abgeschnitten2.substring(0,4);
			String monat2 = abgeschnitten2.substring(4,6);
			String tag2 = abgeschnitten2.substring(6,8);
				counter_sicherheits_backup.set(z, "" + tag2 + "_" + monat2 + "_" + jahr2 + "_" + abgeschnitten);	
		}
			
		for(int i=0;i<counter_sicherheits_backup.size();i++) {
			arrayAdapter2.add("" + counter_sicherheits_backup.get(i).toString());
		}
		
		// zaehler counts the same directories that were added to the list, so both arrays have one
		// slot per list entry.
		final boolean[] checkedItems = new boolean[zaehler];
		final String[] vals = new String[zaehler];

		for(int i=0;i < checkedItems.length; i++) {
	        // Every part starts out checked, so confirming without changes selects all safety
	        // backups.
	        checkedItems[i] = true;
		}
		
		for (int i = 0; i < arrayAdapter2.getCount(); i++) {
			// vals keeps the sorted display names, so a position in the dialog is also the index
			// into vals and checkedItems.
			vals[i] = arrayAdapter2.getItem(i);
		}

		AlertDialog.Builder builderSingle = new AlertDialog.Builder(MainActivity.this);
		builderSingle.setIcon(R.drawable.backup_black);
		builderSingle.setCancelable(false);
		String dialog_title;
		
		// The title depends on the safety flag; the "Alle löschen" button sets it to true before
		// calling this method.
		if(Global.sicherheits_backup == true) {
				dialog_title="Bitte ein Sicherheitsbackup-Part auswählen:";
		} else {
			dialog_title="Bitte ein Backup-Part auswählen:";
		}
		
		builderSingle.setTitle(""+dialog_title);
		builderSingle.setNeutralButton("Löschen", new DialogInterface.OnClickListener() {
		  @Override
		 public void onClick(DialogInterface dialog, int which) {	
		      dialog_multiple_lösch_abfrage_sicherheitsbackup(checkedItems,vals);
		      dialog.dismiss();
		     }
		    });

		builderSingle.setNegativeButton("Abbrechen", new DialogInterface.OnClickListener() {
		  @Override
		 public void onClick(DialogInterface dialog, int which) {
			  sicherheits_backups_dialog_anzeigen();
			  toast_sicherheits_backup_löschen_abgebrochen();
		      dialog.dismiss();
		     }
		    });

				builderSingle.setMultiChoiceItems(vals, checkedItems, new  DialogInterface.OnMultiChoiceClickListener() {

				 @Override
				 public void  onClick(DialogInterface dialog, int which, boolean isChecked) {
					 // Writes directly into the array that is later passed to the confirmation
					 // dialog, so that dialog sees the user's last choices.
					 checkedItems[which] = isChecked;
		
					 }
				});
		  builderSingle.show(); 
	   }
}

public void toast_sicherheits_backup_löschen_abgebrochen() {
	  Toast.makeText(this, "Der Lösch-Vorgang des Sicherheitsbackups wurde auf Wunsch abgebrochen!",Toast.LENGTH_LONG).show();

}

/**
 * Shows the checked part names and asks for confirmation; "Löschen" passes the flags, names and
 * joined list on, "Abbrechen" only shows a toast.
 */
public void dialog_multiple_lösch_abfrage_sicherheitsbackup(final boolean[] checkedItems, final String[] vals) {
	  AlertDialog builderSingle = new AlertDialog.Builder(MainActivity.this).create();
	  builderSingle.setIcon(R.drawable.backup_black);
	  builderSingle.setTitle("Ausgewählte Sicherheitsbackup-Parts löschen?");
      builderSingle.setCancelable(true);
      // The later call takes effect, so the dialog cannot be closed with Back and must be answered
      // with one of its buttons.
      builderSingle.setCancelable(false);
      for (int i = 0; i < vals.length; i++) {
			if (checkedItems[i]) {
					// The first name is added without a leading newline and every later name is
					// added after a newline, for example "a", then "a\nb".
					if (TextUtils.isEmpty(lösch_parts))
						lösch_parts = lösch_parts + vals[i];
					else
						lösch_parts = lösch_parts + "\n" + vals[i];
			}
		}
	  builderSingle.setMessage("Sollen die ausgewählten Sicherheitsbackup-Parts gelöscht werden?\n\n"+lösch_parts);
	  builderSingle.setButton(DialogInterface.BUTTON_NEUTRAL, "Löschen", new DialogInterface.OnClickListener() {
		  @Override
		 public void onClick(DialogInterface dialog, int which) {
			multiple_backup_parts_löschen_sicherheitsbackup(checkedItems,vals, lösch_parts);
			dialog.dismiss();
		  }

		});
	  builderSingle.setButton(DialogInterface.BUTTON_NEGATIVE, "Abbrechen", new DialogInterface.OnClickListener() {
		  @Override
		 public void onClick(DialogInterface dialog, int which) {
			toast_lösch_vorgang_abgebrochen();
		     dialog.dismiss();
		   }
		    });
	  
	  builderSingle.show();
}

/**
 * Deletes the entries directly inside the safety backup folder and then passes its "daten"
 * subfolder to DeleteRecursive; any exception ends the method without a message.
 */
public void delete_old_backup() {
	try {
		String path = Environment.getExternalStorageDirectory()+ "/Arbeitszeit-Kalkulator Backup/Sicherheitsbackup/";
		File f = new File(path);
		File[] files = f.listFiles();
		for (File inFile : files) {
			if(inFile.exists()) {
				// File.delete removes files and empty directories; a non-empty directory stays in
				// place.
				inFile.delete();
			}
		}
		File file_neu = new File(Environment.getExternalStorageDirectory()+"/Arbeitszeit-Kalkulator Backup/Sicherheitsbackup/daten");
		DeleteRecursive(file_neu);
	} catch (Exception e) {
	}
}

/**
 * Lists the safety backup folders sorted from oldest to newest in a single-choice dialog; picking
 * one stores its name in Global.backup_name and continues with dialog_backup_weiter_anzeigen.
 */
public void sicherheits_backups_dialog_anzeigen() {
	final ArrayList<String> counter_sicherheits_backup = new ArrayList<String>();
	String path = Environment.getExternalStorageDirectory() + "/Arbeitszeit-Kalkulator Backup/Sicherheitsbackup/";
	File f = new File(path);
	File[] files = f.listFiles();
	final ArrayAdapter<String> arrayAdapter = new ArrayAdapter<String>(
			MainActivity.this, android.R.layout.select_dialog_singlechoice);
     int file_counter=0;
		// listFiles returns null when the folder does not exist or cannot be read; in that case
		// the count stays zero.
		if (files != null) {
		for (File inFile : files) {
			if (inFile.isDirectory()) {
				// A folder named "daten", in any letter case, is not listed as a backup and
				// triggers delete_old_backup. The array was read before this call, so the loop
				// still goes through the entries it already has.
				if(inFile.getName().toString().toLowerCase().equals("daten")) {
					delete_old_backup();
				} else {
					file_counter++;
					counter_sicherheits_backup.add("" + inFile.getName().toString());
				}
			}
		}
		}
		// Without any safety backup the user gets a toast and is sent on to backup_erstellen.
		if(file_counter==0) {
			Toast.makeText(this, "Es sind keine Sicherheitsbackups vorhanden!",Toast.LENGTH_LONG).show();
			backup_erstellen(null);
		} else if(counter_sicherheits_backup.size()!=0) {
		// Ordnernamen TT_MM_JJJJ_hh_mm_ss zum Sortieren in JJJJMMTThhmmss umwandeln
		for(int y=0;y<counter_sicherheits_backup.size();y++) {
			String abgeschnitten = counter_sicherheits_backup.get(y);
			abgeschnitten=abgeschnitten.substring(11);
			abgeschnitten = abgeschnitten.replace("_","");
		
			String abgeschnitten2 = counter_sicherheits_backup.get(y);
			String jahr = abgeschnitten2.substring(6,10);
			String monat = abgeschnitten2.substring(3, 5);
			String tag = abgeschnitten2.substring(0, 2);

			counter_sicherheits_backup.set(y, "" + jahr + "" + monat + "" + tag + ""
					+ abgeschnitten);

		} 
		
		
		Collections.sort(counter_sicherheits_backup, new Comparator<String>() {
	        @Override
	        public int compare(String entry1, String entry2) {
	            return entry1.compareToIgnoreCase(entry2); // Not case sensitive
	        }
	    });
		   
		// Sortierte Namen wieder in das Format TT_MM_JJJJ_hh_mm_ss zurückwandeln
		for(int z=0;z<counter_sicherheits_backup.size();z++) {
			String abgeschnitten2 = counter_sicherheits_backup.get(z);
			
			String abgeschnitten = abgeschnitten2.substring(8).toString();
			abgeschnitten = abgeschnitten.substring(0,2)+"_"+abgeschnitten.substring(2,4)+"_"+abgeschnitten.substring(4,6);	
			String jahr2 = abgeschnitten2.substring(0,4);
			String monat2 = abgeschnitten2.substring(4,6);
			String tag2 = abgeschnitten2.substring(6,8);
				counter_sicherheits_backup.set(z, "" + tag2 + "_" + monat2 + "_" + jahr2 + "_" + abgeschnitten);	
		}
			 
		for(int i=0;i<counter_sicherheits_backup.size();i++) {
			arrayAdapter.add("" + counter_sicherheits_backup.get(i).toString());
		}
      
		AlertDialog.Builder builderSingle = new AlertDialog.Builder(MainActivity.this);
		builderSingle.setIcon(R.drawable.backup_black);
		builderSingle.setTitle("Bitte ein Sicherheitsbackup-Part auswählen:");
		builderSingle.setCancelable(true);
		
		// Sets the safety flag first so the multi-select dialog shows its safety backup title.
		builderSingle.setNeutralButton("Alle löschen", new DialogInterface.OnClickListener() {
      @Override
      public void onClick(DialogInterface dialog, int which) {
      Global.sicherheits_backup = true;
      alle_backups_löschen_backup_multiple_sicherheitsbackup();
      dialog.dismiss();
      }
       });

		builderSingle.setNegativeButton("Abbrechen", new DialogInterface.OnClickListener() {
      @Override
      public void onClick(DialogInterface dialog, int which) {
		Global.sicherheits_backup = true;
		toast_sicherheits_backup_part_auswählen_abgebrochen();
      dialog.dismiss();
     }
    });

		builderSingle.setAdapter(arrayAdapter,new DialogInterface.OnClickListener() {
      @Override
      public void onClick(DialogInterface dialog, int which) {
	// The flag must be true so that backup_einspielen, reached through the following dialogs,
	// reads from the Sicherheitsbackup folder.
	Global.sicherheits_backup=true;
	// The display name is the restored TT_MM_JJJJ_hh_mm_ss form, which matches the folder name on
	// disk.
	Global.backup_name = arrayAdapter.getItem(which);
		  dialog_backup_weiter_anzeigen();
      }
     });
	
        builderSingle.show();
           }
       }

public void toast_sicherheits_backup_part_auswählen_abgebrochen() {
	  Toast.makeText(this, "Die Auswahl eines Sicherheitsbackup-Parts wurde auf Wunsch abgebrochen!",Toast.LENGTH_LONG).show();

}

/*
 * Backs up and restores the app's files on external storage under the folder
 * "Arbeitszeit-Kalkulator Backup". A backup copies every file of "/Arbeitszeit-Kalkulator/" into a
 * timestamped folder and the files of "/Arbeitszeit-Kalkulator Daten/" into its "Daten" subfolder.
 * The dialogs pass the chosen folder through Global.backup_name and use Global.sicherheits_backup
 * to decide whether paths point into the "Sicherheitsbackup" subfolder. Whether the UI text is
 * German or English depends on Global.is_german. Small helpers show toasts, delete folder trees
 * and open the system ringtone picker.
 */


    /**
     * Second step of the restore flow, reached after a folder name has been stored in
     * Global.backup_name. It lists the plain files of that folder as dates and offers import,
     * delete or cancel in a dialog.
     */
    public void dialog_backup_weiter_anzeigen()
    {
        // The name "Sicherheitsbackup" is the container of the security backups, not a backup
        // itself, so choosing it switches to security mode and opens that list instead.
        if(Global.backup_name.equals("Sicherheitsbackup")==false)
        {
            int file_counter = 0;
            String filesPath;

            if(Global.sicherheits_backup)
            {
                filesPath = Environment.getExternalStorageDirectory() + "/Arbeitszeit-Kalkulator Backup/Sicherheitsbackup/" + Global.backup_name + "/";
            }

            else
            {
                filesPath = Environment.getExternalStorageDirectory() + "/Arbeitszeit-Kalkulator Backup/" + Global.backup_name + "/";
            }

            ArrayList<String> filesPathArr = new ArrayList<String>();
            File dirDir = new File(filesPath);
            // Creating the folder first means a name without a folder yet lists as empty and takes
            // the no-records branch below.
            dirDir.mkdirs();
            File[] files = dirDir.listFiles();

            ArrayList<String> valueList = new ArrayList<String>();

            // Only plain files count as records; subfolders such as "Daten" are neither shown nor
            // counted.
            for(File file : files)
            {
                if(!file.isDirectory())
                {
                    file_counter++;
                    valueList.add("" + file.getName().toString());
                }
            }

            String positive_button;
            String negative_button;
            String neutrale_button;

            if(Global.is_german==true)
            {
                positive_button = "Einspielen";
                negative_button = "Löschen";
                neutrale_button = "Abbrechen";
            }

            else
            {
                positive_button = "Import";
                negative_button = "Erase";
                neutrale_button = "Cancel";
            }

            // With nothing to show, a toast is shown and the user goes back to the security backup
            // list or the backup dialog, depending on the mode.
            if(valueList.size()==0)
            {
                if(Global.sicherheits_backup==true)
                {
                    Toast toast = Toast.makeText(this, "Das ausgewählte Sicherheitsbackup enthält keine Datensätze", Toast.LENGTH_LONG);
                    toast.show();
                    sicherheits_backups_dialog_anzeigen();
                }

                else
                {
                    Toast toast = Toast.makeText(this, "Das ausgewählte Backup enthält keine Datensätze", Toast.LENGTH_LONG);
                    toast.show();
                    backup_erstellen(null);
                }
            }

            else
            {
                // Each file name must start with a date laid out as day, month, year at positions
                // 0-2, 3-5 and 6-10, so any name shorter than 10 characters throws here. For
                // example "05.03.2021" becomes "20210305", so that sorting by string also sorts by
                // date.
                for(int y=0; y<valueList.size(); y++)
                {
                    String abgeschnitten = valueList.get(y);

                    String var_year = abgeschnitten.substring(6, 10);
                    String var_month = abgeschnitten.substring(3,5);
                    String var_day = abgeschnitten.substring(0,2);

                    valueList.set(y, var_year + var_month + var_day);
                }

                // All entries are now eight digits, so comparing them as strings gives
                // chronological order: "20201201" sorts before "20210305".
                Collections.sort(valueList, new Comparator<String>()
                {
                    public int compare(String s1, String s2)
                    {
                        return s1.compareToIgnoreCase(s2);
                    }
                });

                // Turns the sorted keys back into display form, "20210305" giving "05.03.2021";
                // separators always become dots and characters after position 10 are dropped.
                for(int z=0; z<valueList.size(); z++)
                {
                    String abgeschnitten = valueList.get(z);

                    String var_year = abgeschnitten.substring(0, 4);
                    String var_month = abgeschnitten.substring(4,6);
                    String var_day = abgeschnitten.substring(6,8);

                    valueList.set(z, var_day + "." + var_month + "."+ var_year);
                }

                // The list only displays the dates; no item click listener is set on it.
                final ArrayAdapter<String> adapter = new ArrayAdapter<String>(this,
                        R.layout.list_black_text, valueList);

                //create a ListView as layout for the dialog
                final ListView lv1 = new ListView(this);
                final TextView txt1 = new TextView(this);

                // The list gets a fixed height of 500 pixels so that it fits under the text inside
                // the scroll view.
                LinearLayout.LayoutParams params= new LinearLayout.LayoutParams(ViewGroup.LayoutParams.FILL_PARENT,500);
                lv1.setLayoutParams(params);

                lv1.setAdapter(adapter);
                lv1.setDividerHeight(2);

                final ScrollView scroll = new ScrollView(this);
                final LinearLayout lay = new LinearLayout(this);
                lay.setOrientation(LinearLayout.VERTICAL);

                final AlertDialog alert = new AlertDialog.Builder(this).create();

                alert.setCancelable(true);
                alert.setCanceledOnTouchOutside(false);

                alert.setIcon(R.drawable.backup_black);

                if(Global.is_german==true)
                {
                    alert.setTitle("Was möchten Sie tun?");
                }

                else
                {
                    alert.setTitle("What do you want to do?");
                }

                if(file_counter==0)
                {
                    if(Global.sicherheits_backup==true)
                    {
                        if(Global.is_german==true)
                        {
                            txt1.setText("Das ausgewählte Sicherheitsbackup enthält keine Datensätze und kann deshalb nicht eingespielt werden:" + "\n\n");
                        }

                        else
                        {
                           txt1.setText("The choosen security backup contains no records. It couldn't be imported.");
                        }
                    }

                    else
                    {
                        if(Global.is_german==true)
                        {
                            txt1.setText("Das ausgewählte Backup enthält keine Datensätze und kann deshalb nicht eingespielt werden.");
                        }

                        else
                        {
                            txt1.setText("The choosen backup contains no records. It couldn't be imported.");
                        }
                    }
                }

                else
                {
                    if(Global.sicherheits_backup==true)
                    {
                        if(Global.is_german==true)
                        {
                            txt1.setText("Möchten Sie das ausgewählte Sicherheitsbackup " + Global.backup_name + " einspielen oder löschen?" + "\n\n" + "Das ausgewählte Backup enthält " + file_counter + " Datensätze." + "");

                        }

                        else
                        {
                            txt1.setText("Do you want to import or delete the choosen security backup? " + Global.backup_name + " \n\n" + "The choosen backup contains " + file_counter + " records.");

                        }
                    }

                    else
                    {
                        if(Global.is_german==true)
                        {
                            txt1.setText("Möchten Sie das ausgewählte Backup " + Global.backup_name + " einspielen oder löschen?" + "\n\n" + "Das ausgewählte Backup enthält " + file_counter + " Datensätze." + "");
                        }

                        else
                        {
                            txt1.setText("Do you want to import or delete the choosen backup? " + Global.backup_name + " \n\n" + "The choosen backup contains " + file_counter + " records.");

                        }
                    }
                }

                // Import is offered only when the folder holds at least one record; delete and
                // cancel are always added.
                if(file_counter!=0)
                {
                    alert.setButton(AlertDialog.BUTTON_POSITIVE, positive_button, new DialogInterface.OnClickListener()
                    {
                        public void onClick(DialogInterface dialog, int id)
                        {
                            dialog_ausgewähltes_backup_einspielen();
                            dialog.dismiss();
                        }
                    });
                }

                alert.setButton(AlertDialog.BUTTON_NEGATIVE, negative_button, new DialogInterface.OnClickListener()
                {
                    public void onClick(DialogInterface dialog, int id)
                    {
                        ausgewähltes_backup_löschen();
                        dialog.dismiss();
                    }
                });

                // Cancel returns to the list the user came from, chosen by the same mode flag as
                // the path above.
                alert.setButton(AlertDialog.BUTTON_NEUTRAL, neutrale_button, new DialogInterface.OnClickListener()
                {
                    public void onClick(DialogInterface dialog, int id)
                    {
                        if(Global.sicherheits_backup==true)
                        {
                            sicherheits_backups_dialog_anzeigen();
                        }

                        else
                        {
                            backup_erstellen(null);
                        }

                        dialog.dismiss();
                    }
                });

                txt1.setTextSize(18);

                lay.addView(txt1);

                lv1.smoothScrollToPosition(0,0);

                lay.addView(lv1);

                scroll.setBackgroundColor(Color.TRANSPARENT);

                scroll.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.FILL_PARENT, ViewGroup.LayoutParams.FILL_PARENT));
                scroll.smoothScrollBy(0, 0);
                scroll.addView(lay);

                alert.setView(scroll);

                alert.show();

                scroll.smoothScrollBy(0, 0);
            }

        }

        else
        {
            // Sets the flag before opening the list so that later path building points into the
            // "Sicherheitsbackup" subfolder.
            Global.sicherheits_backup = true;
            sicherheits_backups_dialog_anzeigen();
        }

    }

    /**
     * Shows every subfolder of the backup root as a single-choice list; picking one continues in
     * dialog_backup_weiter_anzeigen, and the positive button creates a new backup.
     */
    public void backup_dialog_anzeigen_voll()
    {
        String path = Environment.getExternalStorageDirectory() + "/Arbeitszeit-Kalkulator Backup/";
        File f = new File(path);
        File files[] = f.listFiles();
        // The adapter only holds the sorted names; a second adapter built from a copy of them
        // feeds the visible list.
        final ArrayAdapter<String> arrayAdapter = new ArrayAdapter<String>(this, android.R.layout.select_dialog_singlechoice);

        for (File inFile : files)
        {
            if(inFile.isDirectory()==true)
            {
                arrayAdapter.add("" + inFile.getName().toString());
            }
        }

        // Plain lexical order on the folder names.
        arrayAdapter.sort(new Comparator<String>() {
            @Override
            public int compare(String lhs, String rhs) {
                return lhs.compareTo(rhs);
            }

        });

        final AlertDialog builderSingle;

        builderSingle = new AlertDialog.Builder(this).create();

        builderSingle.setIcon(R.drawable.backup_black);

        String dialog_title;

        if(Global.sicherheits_backup==true)
        {
            dialog_title = "Bitte ein Sicherheitsbackup-Part auswählen:";
        }

        else
        {
            dialog_title = "Bitte ein Backup-Part auswählen:";
        }

        builderSingle.setTitle("" + dialog_title);
        builderSingle.setCancelable(true);
        builderSingle.setCanceledOnTouchOutside(false);

        // The "Alle löschen" button is added only when two or more folders exist; with none or
        // one, no bulk delete is offered.
        if(arrayAdapter.getCount()==1)
        {
            if(arrayAdapter.getItem(0).toString().equals("Sicherheitsbackup")==true)
            {
                //Hier dürfte keine Möglichkeit zum löschen angezeigt werden
            }
        }

        else if(arrayAdapter.getCount()==0)
        {
            //Hier dürfte keine Backup Möglichkeit angezeigt werden
        }

        else
        {
            builderSingle.setButton(AlertDialog.BUTTON_NEUTRAL, "Alle löschen", new DialogInterface.OnClickListener()
            {
                public void onClick(DialogInterface dialog, int id)
                {
                    alle_backups_löschen_backup_multiple();
                    dialog.dismiss();
                }
            });
        }

        // Copies the names in adapter order so that a list position maps to the same name in
        // arrayAdapter in the click handler.
        List<String> valueList = new ArrayList<String>();

        for(int i = 0; i<arrayAdapter.getCount(); i++)
        {
            valueList.add(arrayAdapter.getItem(i));
        }

        ListAdapter adapter2 = new ArrayAdapter<String>(this, android.R.layout.simple_list_item_single_choice, valueList);
        ListView listView = new ListView(this);
        listView.setChoiceMode(ListView.CHOICE_MODE_SINGLE);
        listView.setAdapter(adapter2);

        listView.setOnItemClickListener(new AdapterView.OnItemClickListener()
        {
            @Override
            public void onItemClick(AdapterView<?> listView, View v, int position, long val)
            {
                // The stored name is the only thing handed to the next dialog.
                String strName = arrayAdapter.getItem(position);
                Global.backup_name = strName;

                dialog_backup_weiter_anzeigen();

                // The next dialog is opened before this one is cancelled, so both are briefly
                // shown together.
                builderSingle.cancel();
            }

        });

        builderSingle.setView(listView);

        builderSingle.setButton(AlertDialog.BUTTON_NEGATIVE, "Abbrechen", new DialogInterface.OnClickListener()
        {
            public void onClick(DialogInterface dialog, int id)
            {
                // Cancelling also ends security mode, see toast_backup_abgebrochen.
                toast_backup_abgebrochen();
                dialog.dismiss();
            }
        });

        builderSingle.setButton(AlertDialog.BUTTON_POSITIVE, "Backup erstellen", new DialogInterface.OnClickListener()
        {
            public void onClick(DialogInterface dialog, int id)
            {
                daten_sichern();
                dialog.dismiss();
            }
        });

        builderSingle.show();
    }

    /**
     * Reports that choosing was cancelled; in security mode it also resets
     * Global.sicherheits_backup so that the next backup or restore uses the plain backup root
     * again.
     */
    public void toast_backup_abgebrochen()
    {
        if(Global.sicherheits_backup==true)
        {
            Toast toast = Toast.makeText(this, "Die Auswahl eines Sicherheitsbackup-Parts wurde auf Wunsch abgebrochen", Toast.LENGTH_SHORT);
            toast.show();

            Global.sicherheits_backup = false;
        }

        else
        {
            Toast toast = Toast.makeText(this, "Die Auswahl eines Backup-Parts wurde auf Wunsch abgebrochen!", Toast.LENGTH_SHORT);
            toast.show();
        }
    }

    /**
     * Same dialog as backup_dialog_anzeigen_voll without a list, offering only cancel or creating
     * a backup.
     */
    public void backup_dialog_leer_anzeigen()
    {
        final AlertDialog builderSingle;

        builderSingle = new AlertDialog.Builder(this).create();

        builderSingle.setIcon(R.drawable.backup_black);

        builderSingle.setTitle("Bitte ein Backup-Part auswählen:");
        builderSingle.setCancelable(true);
        builderSingle.setCanceledOnTouchOutside(false);

        builderSingle.setButton(AlertDialog.BUTTON_NEGATIVE, "Abbrechen", new DialogInterface.OnClickListener()
        {
            public void onClick(DialogInterface dialog, int id)
            {
                toast_backup_abgebrochen();
                dialog.dismiss();
            }
        });

        builderSingle.setButton(AlertDialog.BUTTON_POSITIVE, "Backup erstellen", new DialogInterface.OnClickListener()
        {
            public void onClick(DialogInterface dialog, int id)
            {
                daten_sichern();
                dialog.dismiss();
            }
        });

        builderSingle.show();
    }

    /**
     * Creates a new backup: ordner_backup_erstellen sets Global.backup_name and makes the folder,
     * then both copy steps fill it, after pruning when too many folders exist.
     */
    public void daten_sichern()
    {
        ordner_backup_erstellen();


        ArrayList<String> backup_ordner = new ArrayList<String>();
        // The count includes the folder just created and the "Sicherheitsbackup" folder, since
        // every subfolder of the root is listed.
        File dirDir1 = new File(Environment.getExternalStorageDirectory() + "/Arbeitszeit-Kalkulator Backup/");
        File[] files1 = dirDir1.listFiles();

        for(File file : files1)
        {
            if(file.isDirectory()==true)
            {
                backup_ordner.add(file.getName().toString());
            }
        }

        // Sorted by the key yyyyMMdd + time, as in sicherheits_backup_erstellen, so the oldest
        // comes first; "Sicherheitsbackup" gives a key of letters and sorts last.
        Collections.sort(backup_ordner, new Comparator<String>()
        {
            public int compare(String s1, String s2)
            {
                return (s1.substring(6, 10) + s1.substring(3, 5) + s1.substring(0, 2) + s1.substring(11)).compareTo(s2.substring(6, 10) + s2.substring(3, 5) + s2.substring(0, 2) + s2.substring(11));
            }
        });

        // With 22 or more folders the first name in that order is deleted before copying; for
        // example 22 folders become 21 again.
        if(backup_ordner.size() > 21)
        {
            try
            {
                File file = new File(Environment.getExternalStorageDirectory() + "/Arbeitszeit-Kalkulator Backup/" + backup_ordner.get(0).toString() + "/");
                // In this branch the copy and the success toast run only if the folder chosen for
                // deletion exists; any exception skips all the remaining steps without a message.
                if( file.exists() )
                {
                    DeleteRecursive(file);

                    // Order matters: daten_ordner_sichern resets Global.sicherheits_backup at its
                    // end, so calling it first would send the other copy to the plain backup root.
                    überstunden_sichern();
                    daten_ordner_sichern();

                    Toast toast = Toast.makeText(this, "Backup wurde erfolgreich unter /Arbeitszeit-Kalkulator Backup/" + Global.backup_name + " erstellt.", Toast.LENGTH_LONG);
                    toast.show();
                }
            }

            catch (Exception e)
            {

            }
        }

        else
        {
            überstunden_sichern();
            daten_ordner_sichern();

            Toast toast = Toast.makeText(this, "Backup wurde erfolgreich unter /Arbeitszeit-Kalkulator Backup/" + Global.backup_name + " erstellt.", Toast.LENGTH_LONG);
            toast.show();
        }
    }

    /**
     * Routes the options menu: backup and info open their dialogs and report the item as handled,
     * while the other ids go to the superclass handler.
     */
    @Override
    public boolean onMenuItemSelected(int featureId, MenuItem item)
    {
        switch (item.getItemId())
        {
            case R.id.backup_item:
                backup_dialog_anzeigen();
                return true;

            case R.id.info_item:
                nachricht_anzeigen();
                return true;

            case R.id.beenden_item:
                try
                {
                    // Exceptions from the exit dialog are swallowed, and the item is still passed
                    // on to the superclass.
                    anwendung_beenden_dialog();
                }

                catch (Exception e)
                {
                }

                return super.onOptionsItemSelected(item);

            default:
                return super.onOptionsItemSelected(item);
        }
    }

    /**
     * Sets Global.backup_name to the current time and creates the folder of that name directly
     * under the backup root.
     */
    public void ordner_backup_erstellen()
    {
        // The Locale.GERMANY locale keeps the digits and pattern fixed whatever the device locale
        // is.
        SimpleDateFormat sdf = new SimpleDateFormat("dd.MM.yyyy HH:mm:ss", Locale.GERMANY);
        Date resultdate = new Date(System.currentTimeMillis());

        Global.backup_name = sdf.format(resultdate);

        // Separators are replaced so the name is usable as a folder name, for example "05.03.2021
        // 14:30:00" giving "05_03_2021_14_30_00".
        Global.backup_name = Global.backup_name.replace(".", "_");
        Global.backup_name = Global.backup_name.replace(":", "_");
        Global.backup_name = Global.backup_name.replace(" ", "_");

        File f = new File(Environment.getExternalStorageDirectory() + "/Arbeitszeit-Kalkulator Backup/" + Global.backup_name);

        // mkdirs also creates a missing backup root, which daten_sichern lists right after.
        if(f.exists()==false)
        {
            f.mkdirs();
        }
    }

    /**
     * Copies each entry of "/Arbeitszeit-Kalkulator/" byte for byte into the current backup
     * folder, keeping the file names.
     */
    public void überstunden_sichern()
    {
        String filesPath = Environment.getExternalStorageDirectory() + "/Arbeitszeit-Kalkulator/";
        String inputPath = filesPath;
        String outputPath;

        // In security mode the target lies in the "Sicherheitsbackup" subfolder, otherwise
        // directly in the backup root, both named by Global.backup_name.
        if(Global.sicherheits_backup==true)
        {
            outputPath = Environment.getExternalStorageDirectory() + "/Arbeitszeit-Kalkulator Backup/Sicherheitsbackup/" + Global.backup_name + "/";
        }

        else
        {
            outputPath = Environment.getExternalStorageDirectory() + "/Arbeitszeit-Kalkulator Backup/" + Global.backup_name + "/";
        }

        ArrayList<String> filesPathArr = new ArrayList<String>();
        File dirDir = new File(filesPath);

        dirDir.mkdirs();
        File[] files = dirDir.listFiles();

        int file_counter = 0;

        // Counts the listed entries; with none the copy loop below is skipped.
        for(File file : files)
        {
            file_counter++;
        }

        if(file_counter!=0)
        {
            for (File file : files)
            {
                String inputFile = file.getName();
                InputStream in = null;
                OutputStream out = null;

                try
                {
                    File dir = new File(outputPath);

                    if (!dir.exists())
                    {
                        dir.mkdirs();
                    }

                    // Reads and writes by path, so an entry that is a directory fails to open, is
                    // logged and is skipped.
                    in = new FileInputStream(inputPath+inputFile);
                    out = new FileOutputStream(outputPath+inputFile);

                    // Copies in 1024-byte chunks; read returns the number of bytes actually
                    // filled, and -1 at the end of the file.
                    byte[] buffer = new byte[1024];
                    int read;

                    while ((read = in.read(buffer)) != -1)
                    {
                        out.write(buffer, 0, read);
                    }

                    out.flush();
                }

                catch (FileNotFoundException fnfe1)
                {
                    // A failure is only logged, and the loop goes on with the next file.
                    Log.e("tag", fnfe1.getMessage());
                }

                catch (Exception e)
                {
                    Log.e("tag", e.getMessage());
                }

                finally
                {
                    try { if (in != null) in.close(); if (out != null) out.close(); } catch (IOException e) {}
                }
            }
        }
    }

    /**
     * Copies the files of "/Arbeitszeit-Kalkulator Daten/" into the "Daten" subfolder of the
     * current backup folder, in the same way as überstunden_sichern.
     */
    public void daten_ordner_sichern()
    {
        String filesPath = Environment.getExternalStorageDirectory() + "/Arbeitszeit-Kalkulator Daten/";
        String inputPath = filesPath;
        String outputPath;

        if(Global.sicherheits_backup==true)
        {
            outputPath = Environment.getExternalStorageDirectory() + "/Arbeitszeit-Kalkulator Backup/Sicherheitsbackup/" + Global.backup_name + "/Daten/";
        }

        else
        {
            outputPath = Environment.getExternalStorageDirectory() + "/Arbeitszeit-Kalkulator Backup/" + Global.backup_name + "/Daten/";
        }

        ArrayList<String> filesPathArr = new ArrayList<String>();
        File dirDir = new File(filesPath);
        dirDir.mkdirs();
        File[] files = dirDir.listFiles();

        // Unlike überstunden_sichern there is no count check; an empty folder just means the loop
        // does not run.
        for(File file : files)
        {
            String inputFile = file.getName();
            InputStream in = null;
            OutputStream out = null;

            try
            {
                File dir = new File(outputPath);

                if (!dir.exists())
                {
                    dir.mkdirs();
                }

                in = new FileInputStream(inputPath+inputFile);
                out = new FileOutputStream(outputPath+inputFile);

                byte[] buffer = new byte[1024];
                int read;

                while ((read = in.read(buffer)) != -1)
                {
                    out.write(buffer, 0, read);
                }

                out.flush();
            }

            catch (FileNotFoundException fnfe1)
            {
                Log.e("tag", fnfe1.getMessage());
            }

            catch (Exception e)
            {
                Log.e("tag", e.getMessage());
            }

            finally
            {
                try { if (in != null) in.close(); if (out != null) out.close(); } catch (IOException e) {}
            }
        }

        // Ends security mode after the last copy step, which is why this method must run after
        // überstunden_sichern in daten_sichern.
        Global.sicherheits_backup = false;
    }

    /**
     * Deletes a file or a whole folder tree depth first, because File.delete removes a directory
     * only once it is empty.
     */
    void DeleteRecursive(File fileOrDirectory)
    {
        if (fileOrDirectory.isDirectory())
        {
            for (File child : fileOrDirectory.listFiles())
            {
                DeleteRecursive(child);
            }
        }

        fileOrDirectory.delete();
    }

    /**
     * Opens the system picker for notification sounds; its result comes back to the activity with
     * request code 5.
     */
    public void file_chooser_anzeigen()
    {
        final Intent intent = new Intent(RingtoneManager.ACTION_RINGTONE_PICKER);
        intent.putExtra(RingtoneManager.EXTRA_RINGTONE_TYPE, RingtoneManager.TYPE_NOTIFICATION);
        intent.putExtra(RingtoneManager.EXTRA_RINGTONE_TITLE, "Töne auswählen");
        // A null default URI is passed as a Parcelable so that the extra is typed as the picker
        // reads it.
        intent.putExtra(RingtoneManager.EXTRA_RINGTONE_DEFAULT_URI, (Parcelable) null);
        startActivityForResult(intent, 5);
    }

    /**
     * Confirms that the overtime warning was turned off.
     */
    public void toast_überstunden_warner_deaktiviert()
    {
        Toast toast = Toast.makeText(this, "Überstunden Warner wurde deaktiviert", Toast.LENGTH_SHORT);
        toast.show();
    }

    /**
     * Short notice that an entered value was not accepted.
     */
    public void toast_nicht_zulässiger_wert()
    {
        Toast toast = Toast.makeText(this, "Sie haben einen nicht zulässigen Wert eingegeben", Toast.LENGTH_SHORT);
        toast.show();
    }

/*
 * Hosts the main screen's helpers. Settings held in Global are turned into a summary toast, a
 * category list is read from external storage, and ringtone picker results are written back into
 * Global. Two nested classes let code outside the activity work with it: a broadcast receiver
 * started by the time-clock notification button, and a static visibility flag that the activity's
 * onResume and onPause keep current. Most state lives in static Global fields that other screens
 * also read and write, so the order of those writes matters.
 */

	
	
	
	  /**
	   * Builds one multi-line summary of the warning settings by appending a fixed label per
	   * setting. String settings equal to "false" are shown as deactivated, counts of zero or less
	   * as no playback, and non-empty ringtone strings as user-chosen.
	   */
	  public void toast_überstunden_warnung_gespeichert()
	  {
			
			// Zweimal anzeigen, damit die Meldung laenger sichtbar bleibt
			for (int i=0;i<=1;i++)
			{  
				 
				String toastmeldung = "Folgende Überstundenwarnungen wurden abgespeichert:";
				toastmeldung = toastmeldung +  "\n\n";
				
				
				if (Global.fest_anheften)
				{
					toastmeldung = toastmeldung + "Ben. fest anheften:       \t\t\t    " + "Ja";
				}
				else
				{
					toastmeldung = toastmeldung + "Ben. fest anheften:      \t\t\t\t  " + "Nein";			
				}
				
				
				if (Global.vibrieren)
				{
					toastmeldung = toastmeldung + "\nBei Ben. vibrieren:                 " + "Ja";
				}
				else
				{
					toastmeldung = toastmeldung + "\nBei Ben. vibrieren:                 " + "Nein";		
				}
				
				
				if (!Global.warnung_obergrenze.equals("false"))
				{
					toastmeldung = toastmeldung + "\n\nWarnung Obergrenze + :       " + Global.warnung_obergrenze + " h";	
				}
				else
				{
					toastmeldung = toastmeldung + "\n\nWarnung Obergrenze + :       deaktiviert";		
				}
				
				
				if (!Global.warnung_untergrenze.equals("false"))
				{
					toastmeldung = toastmeldung + "\nWarnung Untergrenze - :       " + Global.warnung_untergrenze + " h";	
				}
				else
				{
					toastmeldung = toastmeldung + "\nWarnung Untergrenze - :       deaktiviert";		
				}
				
				toastmeldung = toastmeldung + "\n";
				
				if (!Global.vorwarnung_obergrenze.equals("false"))
				{
					toastmeldung = toastmeldung + "\nVorwarnung Obergrenze + : " +Global.vorwarnung_obergrenze + " h";	
				}
				else
				{
					toastmeldung = toastmeldung + "\nVorwarnung Obergrenze + : deaktiviert";		
				}
				
				
				
				if (!Global.vorwarnung_untergrenze.equals("false"))
				{
					toastmeldung = toastmeldung + "\nVorwarnung Untergrenze - : " + Global.vorwarnung_untergrenze + " h";	
				}
				else
				{
					toastmeldung = toastmeldung + "\nVorwarnung Untergrenze - : deaktiviert";		
				}
				
				
				toastmeldung = toastmeldung + "\n";
				
				if (!Global.zwischenwarner.equals("false"))
				{
					toastmeldung = toastmeldung + "\nMin.-Std.-Warnung + :          < " +Global.zwischenwarner + " h";	
				}
				else
				{
					toastmeldung = toastmeldung + "\nMin.-Std.-Warnung + :          deaktiviert";		
				}
				
				toastmeldung = toastmeldung + "\n";
				
				
				if (Global.warnung_abspielen_anzahl >  0)
				{
					toastmeldung = toastmeldung + "\nWarnung abspielen:             " + Global.warnung_abspielen_anzahl + "x";	
				}
				else
				{
					toastmeldung = toastmeldung + "\nWarnung abspielen:             Nein";	
				}
				
				
				if (Global.vorwarnung_abspielen_anzahl >  0)
				{
					toastmeldung = toastmeldung + "\nVorwarnung abspielen:        " + Global.vorwarnung_abspielen_anzahl + "x";	
				}
				else
				{
					toastmeldung = toastmeldung + "\nVorwarnung abspielen:        Nein";	
				}
				
				
				if (Global.zwischenwarnung_abspielen_anzahl >  0)
				{
					toastmeldung = toastmeldung + "\nMin.-Std.-Warnung absp.:    " + Global.zwischenwarnung_abspielen_anzahl + "x";	
				}
				else
				{
					toastmeldung = toastmeldung + "\nMin.-Std.-Warnung absp.:    Nein";	
				}
				
				
				
				toastmeldung = toastmeldung + "\n";
				
				
				if (!Global.warnung_choosen_ringtone.equals(""))
				{
					toastmeldung = toastmeldung + "\nWarnungston:               \t\t\t\t  " + "Benutzer";	
				}
				else
				{
					toastmeldung = toastmeldung + "\nWarnungston:\t\t        \t\t\t\t     " + "Standard";		
				}
				
				
				if (!Global.vorwarnung_choosen_ringtone.equals(""))
				{
					toastmeldung = toastmeldung + "\nVorwarnungston:          \t\t\t\t  " + "Benutzer";	
				}
				else
				{
					toastmeldung = toastmeldung + "\nVorwarnungston:\t\t     \t\t\t\t    " + "Standard";		
				}
				
				
				if (!Global.zwischenwarnung_choosen_ringtone.equals(""))
				{
					toastmeldung = toastmeldung + "\nMin.-Std.-Warnungston:       " + "Benutzer";	
				}
				else
				{
					toastmeldung = toastmeldung + "\nMin.-Std.-Warnungston:       " + "Standard";		
				}
				
				
				Toast.makeText(MainActivity.this,"" + toastmeldung, Toast.LENGTH_LONG).show();
			}
			
		}
	
	 
	  

	/**
	 * Field shared as the line buffer by kategorie_statistik_einlesen, so it holds the last line
	 * read (null after a full read).
	 */
	String zeile;
	
	
	/**
	 * Static so the system can create it without an activity instance. It reloads the notification
	 * settings, then reopens StempeluhrActivity, optionally flagging that the time clock should
	 * stop.
	 */
	public static class switchButtonListener extends BroadcastReceiver { // Reagiert auf den Button in der Stempeluhr-Benachrichtigung
		
		
        @Override
        public void onReceive(Context context, Intent intent) {
        	
        	BufferedReader rg = null;
        	try
			{
				File file5=new File(Environment.getExternalStorageDirectory()+"/Arbeitszeit-Kalkulator Daten/stempeluhr_benachrichtigung_einstellungen.dat");
				if(file5.exists()==true) 
				{  
					rg= new BufferedReader(new FileReader(file5));
							
					String string5=rg.readLine();
					
					if (string5.equals("true"))
					{
						Global.stempeluhr_benachrichtigung_fest_anheften = true;
					}
					else
					{
						Global.stempeluhr_benachrichtigung_fest_anheften = false;
					}
				
					
					// With a one-line file, readLine returns null here and equals throws. The
					// catch below swallows it, leaving sofort_stoppen at its previous value.
					string5=rg.readLine();
					
					if (string5.equals("true"))
					{
						Global.stempeluhr_benachrichtigung_sofort_stoppen = true;
					}
					else
					{
						Global.stempeluhr_benachrichtigung_sofort_stoppen = false;
					}
								
				} 

				
			} 
		
			catch (Exception blabal)
			{
				
			}
			finally { try { if (rg != null) rg.close(); } catch (IOException e) {} }
        	
        	// These Global flags must be set before startActivity, because StempeluhrActivity is
        	// launched right after and can only see them if they are already in place.
        	if (Global.stempeluhr_benachrichtigung_sofort_stoppen)
        	{
        		Global.widget_mode = true;
        		Global.show_notfication = false;
        		Global.stop_stempeluhr_from_notification = true;
        	}
        	
      
			Intent newintent = new Intent(context.getApplicationContext(), StempeluhrActivity.class);  
			newintent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK); // Start aus einem BroadcastReceiver braucht einen neuen Task
			context.startActivity(newintent);
			
			 if (Global.stempeluhr_benachrichtigung_sofort_stoppen)
	        	{
				 NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
		        	// Notification id 2 is removed only on the stop path. Otherwise it stays
		        	// visible while the time clock keeps running.
		        	notificationManager.cancel(2);
	        	}
           
        }
   
    }
	 
	
	
	
	public void stats_anzeigen()
		 {
		 
	 }
	
	 
	 public void toast_keine_werte()
	 {
			  Toast.makeText(MainActivity.this,"Es wurden keine Überstunden-Werte gefunden! Bitte fügen Sie erst welche hinzu!", Toast.LENGTH_SHORT).show();																
	 }
	


	/**
	 * The flag is static, so it is shared process-wide and answers for whichever activity last
	 * called activityResumed or activityPaused. It starts as false until the first resume.
	 */
	public static class MyApplication extends Application { // Merkt sich, ob die Activity gerade sichtbar ist


		private static boolean activityVisible; 

		public static boolean isActivityVisible() {
			return activityVisible;
		}

		public static void activityResumed() {
			activityVisible = true;
		}

		public static void activityPaused() {
			activityVisible = false;
		}

	}

	
	/**
	 * Cancels notification id 0 of this app. Any exception from the system service is silently
	 * ignored.
	 */
	public void notification_entfernen()
	{
		try
		{
			 
				
		NotificationManager notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE); 
		NotificationCompat.Builder builder = new NotificationCompat.Builder(
		        this);
		
		
		 NotificationManager notificationManagerss = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE); 
	        notificationManagerss.cancel(0);
	        
	  
		} 
		catch (Exception blabal)
		{
			
		}
	}
	
/**
 * Delegates to the given activity's own removal method, so the caller must pass a live
 * StempeluhrActivity instance.
 */
public void notification_entfernen(StempeluhrActivity stempeluhr)
	{
		stempeluhr.notification_entfernen();
	}
    

/**
 * Rebuilds the list from kategorien.dat with "(Alle Überstunden)" always first. For example, a
 * file with the lines "A", "(Alle Überstunden)", "B" yields ["(Alle Überstunden)", "A", "B"].
 */
public void kategorie_statistik_einlesen() //Datei mit den benutzerspezifischen Daten einlesen
{
	// removeAll with the list itself as argument empties it, so repeated calls do not accumulate
	// entries.
	kategorien_statistik.removeAll(kategorien_statistik);
	
	try
	{
		File file2=new File(Environment.getExternalStorageDirectory()+"/Arbeitszeit-Kalkulator Daten/kategorien.dat");
		if(file2.exists()==true)
		{
			
			kategorien_statistik.add("(Alle Überstunden)");
			
			BufferedReader r= new BufferedReader(new FileReader(file2)); 
			while ((zeile=r.readLine()) != null)
			{
				// Skips the fixed entry if it appears in the file, so it is never listed twice.
				if (zeile.equals("(Alle Überstunden)"))
				{}
				else
				{
					kategorien_statistik.add(zeile);	
				}
				
			}
			r.close();

		}
		else
		{
			// When the file is missing, the list stays empty and kategorie_datei_erstellen is
			// called instead. The fixed first entry is not added on this path.
			kategorie_datei_erstellen();	
		}
	}
	
	catch (Exception blabal)
	{
		
		
	}
	
}




public void jahre_vergleichen(String jahr)
{
	
	try
	{
	
		// Compares the given year with the integer parsed from index 6 onward of the stored date
		// string. A non-numeric value or a string shorter than six characters throws, and the
		// catch swallows it.
		if (Integer.parseInt(jahr) >= Integer.parseInt(Global.zukunftsstunden_benutzer_datum.substring(6)))
		{
			File f=new File(Environment.getExternalStorageDirectory()+"/Arbeitszeit-Kalkulator Daten/info_spinner_zukunftsstunden.dat");
			if(f.exists()==true)
			{
				
			}
		}
	}
	catch (Exception e)
	{
		
	}
	
}


/**
 * Takes a View so it can be wired as a layout onClick handler. Back dismisses the dialog, but a
 * touch outside it does not.
 */
public void play_store_chooser(View e)
{
	
	
	android.app.AlertDialog alert = new android.app.AlertDialog.Builder( 
			
	        MainActivity.this).create();

	    alert.setTitle("Arbeitszeit-Kalkulator im Play-Store");  

	    alert.setMessage("Wollen Sie sich die Pro-Version oder die 30 Tägige Testversion im Play-Store anschauen?");

	    alert.setCancelable(true);
	    alert.setCanceledOnTouchOutside(false);


	    alert.setIcon(R.drawable.play_store_logo);
	    // The positive and negative buttons each open a store listing through an ACTION_VIEW
	    // intent. The neutral button only dismisses.
	    alert.setButton(android.app.AlertDialog.BUTTON_POSITIVE, "Pro-Version", new DialogInterface.OnClickListener() {

	        @Override

	        public void onClick(DialogInterface dialog, int which) {

	          
	        	pro_version_anzeigen();
	             
	        }
	    });
	    
	    
	    alert.setButton(android.app.AlertDialog.BUTTON_NEUTRAL, "Schließen", new DialogInterface.OnClickListener() // Schliessen
	    {
		  @Override
		  public void onClick(DialogInterface dialog, int whichButton) {
			
			  dialog.dismiss(); 
		  }
	   });

	    alert.setButton(android.app.AlertDialog.BUTTON_NEGATIVE, "Test-Version", new DialogInterface.OnClickListener() {

	        @Override

	        public void onClick(DialogInterface dialog, int which) {

	          
	        	test_version_anzeigen();
	             
	        }
	    });


	    alert.show();
}



public void pro_version_anzeigen()
{
	Intent i = new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=com.telsavel_pro"));
	startActivity(i);
}


public void test_version_anzeigen()
{
	Intent i = new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=com.telsavel_pro_test_edition"));
	startActivity(i);
}


@Override
protected void onResume() {
	super.onResume();
	// Keeps MyApplication's static flag in step with this activity's foreground state, after the
	// framework callback has run.
	MyApplication.activityResumed();
}

@Override
protected void onPause() {
	super.onPause();
	MyApplication.activityPaused();
}



@Override
protected void onActivityResult(int requestCode, int resultCode, Intent data) {
	
	// Request code 6 stores the picked ringtone URI as the overtime countdown sound. A null URI
	// leaves the previous value unchanged.
	if(resultCode == Activity.RESULT_OK && requestCode == 6){
		  Uri uri = data.getParcelableExtra(RingtoneManager.EXTRA_RINGTONE_PICKED_URI);
		  if(uri != null)
		  {
			  Global.ueberstunden_countdown_sound = uri.toString();
		  }
		 
		     
	}
	
	
	else
	{
		if(resultCode == Activity.RESULT_OK)
		{
			// For any OK result whose request code is not 6, stundenlohn_eingeben runs before the
			// ringtone handling below, including for request code 5.
			stundenlohn_eingeben(null);
		}
		
		
		
		// Request code 5 applies one picked URI to every warning type whose Global selector flag
		// is set, so more than one flag being true gives them all the same tone.
		if(resultCode == Activity.RESULT_OK && requestCode == 5){
			  Uri uri = data.getParcelableExtra(RingtoneManager.EXTRA_RINGTONE_PICKED_URI);
			  if(uri != null)
			  {	  
				  
				  
				  if (Global.warnungs_ton)
				  {
					 
					  Global.warnung_choosen_ringtone = uri.toString();  
					  
				  }

				  if (Global.vorwarnungs_ton)
				  {
					 
					  Global.vorwarnung_choosen_ringtone = uri.toString(); 
					 
					  
				  }


				  if (Global.zwischenwarnungs_ton)
				  {
					 
					  Global.zwischenwarnung_choosen_ringtone = uri.toString(); 
					 
					  
				  }

			  }
			  
			  else
			  {
				  // A null URI, which the picker returns when the silent option is chosen, clears
				  // the selected tones to empty strings. The summary toast then reports these as
				  // Standard.
				  if (Global.warnungs_ton)
				  {
					 
					  	Global.warnung_choosen_ringtone = "";  
					  
				  }

					if (Global.vorwarnungs_ton)
					{
					 
						Global.vorwarnung_choosen_ringtone = ""; 
					 
					  
					}


					if (Global.zwischenwarnungs_ton)
					{
					 
						Global.zwischenwarnung_choosen_ringtone = ""; 
					 
					  
					}
			  }
			     
		}
	}
	   
}
}

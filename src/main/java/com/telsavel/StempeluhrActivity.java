/*
 * Runs a time clock. Starting records the current hour and minute, writes them with date, comment
 * and category to a state file on external storage, and posts notification id 2. Stopping re-reads
 * that state, takes the current time as the end, and appends the elapsed hours and minutes as one
 * entry to a day file named after today's date (dd.MM.yyyy). After a stop the state file and the
 * notification are removed. onCreate reads the state file back, so a running clock survives this
 * activity being finished. Static flags in Global, some set by the notification receiver below,
 * decide which path onCreate takes.
 */
package com.telsavel;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.appwidget.AppWidgetManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.support.v4.app.NotificationCompat;
import android.view.Menu;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RemoteViews;
import android.widget.Spinner;
import android.widget.TableLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.dialog.DatePickerFragment;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;

public class StempeluhrActivity extends Activity {

	//Variablen zum Auslesen der Kategorien und festlegen der ausgewählten Kategorie 
	ArrayList<String> kategorien = new ArrayList<String>();
	/**
	 * True when the stored start date differs from today, as decided by tage_festlegen.
	 * überstunden_zeit_ermitteln then counts the hours across midnight by adding 24.
	 */
	boolean tage_übergreifend = false;
	/**
	 * Category to preselect in the spinner. onCreate sets it to "(Alle Überstunden)"; a non-empty
	 * fifth line of the state file replaces it, and so does Global.lösch_string after an activity
	 * result.
	 */
	String ausgewählte_kategorie = "";

	//Einlesen der aktuellen Einträge
	String uebergabe = "";
	/**
	 * uebergabe above and uebergabe_eintrag here are filled by vorhandene_datei_einlesen.
	 * uebergabe_eintrag is the header line with the count raised by one, and uebergabe holds every
	 * earlier entry line up to the file end marker; daten_schreiben writes both back before the
	 * new entry.
	 */
	String uebergabe_eintrag = "";
	/**
	 * Entry count parsed from the day file header; 0 until a day file has been read.
	 */
	int eintragsnummer = 0;

	/**
	 * Instance last created, set in onCreate; the static notification receiver reaches the
	 * activity through getInstace.
	 */
	private static StempeluhrActivity ins;

	private static final int FM_NOTIFICATION_ID = 0;

	/**
	 * Today's date as dd.MM.yyyy, set in onCreate and tage_festlegen. It is shown on screen and is
	 * also the name of the day file.
	 */
	String aktuelles_datum = "";
	String bemerkungen_inhalt ="";

	/**
	 * Start and end time as 24-hour Calendar values, plus the computed span below;
	 * alle_werte_reseten sets all of them back to 0.
	 */
	int stunde_start = 0;
	int minute_start = 0;
	int stunde_ende = 0;
	int minute_ende = 0;
	int gesamt_stunden = 0;
	int gesamt_minuten = 0;

	/**
	 * True while a run is active. starten sets it, and so does onCreate when the state file
	 * exists; alle_werte_reseten and updateTheTextView clear it. Both stop methods and
	 * onBackPressed branch on it.
	 */
	boolean stempeluhr_daten = false;
	/**
	 * Values from the state file, filled by stempeluhr_daten_einlesen in the order date, hour,
	 * minute, comment.
	 */
	String stempeluhr_daten_datum = "";
	int stempeluhr_daten_stunde = 0;
	int stempeluhr_daten_minute = 0;
	String stempeluhr_daten_bemerkung = "";

	/**
	 * Line buffer that kategorien_einlesen uses while reading the category file.
	 */
	String zeile = "";

	String datum_Zeit ="";
	int vorhandene_datei_werte =0;
	int vorhandene_datei_werte1 = 0;

	int zaehler;
	int minuten;
	int minuten_überprüfen;
	int stunden_erhöhen;
	
	

	/**
	 * Computes gesamt_stunden and gesamt_minuten from the start and end fields. On the same day
	 * hours and minutes are subtracted separately: 08:50 to 17:10 gives 9 hours and -40 minutes,
	 * and the loop borrows 60 minutes per hour while hours stay positive, giving 8 h 20 min. With
	 * tage_übergreifend set, 24 is added: 22:40 to 01:15 gives 1 + (24 - 22) = 3 hours and -25
	 * minutes, which becomes 2 h 35 min.
	 */
	public void überstunden_zeit_ermitteln(){
		//Ermitteln über Tageübergreifende Uhrzeiten
		if(tage_übergreifend == true){
			gesamt_stunden = (stunde_ende + (24 - stunde_start));
			gesamt_minuten = (minute_ende - minute_start);
		}else{//Wenn keine Tages Übergreifenden werte sind
			gesamt_stunden = (stunde_ende - stunde_start);
			gesamt_minuten = (minute_ende - minute_start);
		}
		//Minuten Berechnung 
		int zaehler = 0;
		while((gesamt_minuten < 0) && (gesamt_stunden > 0)){
			gesamt_minuten = gesamt_minuten + 60;
			gesamt_stunden--;
			zaehler++;
		}
	}

	public void stempeluhr_daten_einlesen(){		    
		// The state file lives in the settings folder, next to zero.dat and kategorien.dat, and
		// not in the folder that holds the day files.
		File sdcard = Environment.getExternalStorageDirectory();
		String pfad = "/Arbeitszeit-Kalkulator Daten/";
		File file = new File(sdcard + pfad + "Stempeluhr_daten.dat");

		// A missing file raises FileNotFoundException, which is an IOException, so every state
		// field keeps its previous value.
		try{
			BufferedReader br = new BufferedReader(new FileReader(file));

			String line;
			line = br.readLine();
			// Reads the lines in the order stempeluhr_datei_anlegen writes them: date, zero-padded
			// start hour, zero-padded start minute, comment, category. parseInt accepts the
			// padding, so "07" gives 7. The comment line is empty when no comment was entered.
			stempeluhr_daten_datum = line; stempeluhr_daten_stunde = Integer.parseInt(br.readLine()); stempeluhr_daten_minute = Integer.parseInt(br.readLine()); line = br.readLine();stempeluhr_daten_bemerkung = line; line = br.readLine();
			// An empty or absent category line leaves the preselected category as it was.
			if(line == null || line.equals(""))
			{

			}
			else{
				ausgewählte_kategorie = line;	
			}		      
			br.close();
		}catch (IOException e){

		}
	}
	
	
	
	//Zero Einstellung laden
			public void zero_einstellungen_laden(){
				// Only a first line of exactly "true" gives true. A missing file gives true, and
				// so does any exception, such as the null that readLine returns for an empty file.
				// daten_schreiben skips zero-length spans only when this setting is false.
				try{
					File file = new File(Environment.getExternalStorageDirectory()+ "/Arbeitszeit-Kalkulator Daten/" + "zero.dat");
						if (file.exists()){
							BufferedReader br = new BufferedReader (new FileReader(file));
								if (br.readLine().equals("true")){
									Global.zero = true;
								}else{
									Global.zero = false;
								}
								br.close();
						}else{
							Global.zero = true;	
						}
				}catch(Exception e){
					Global.zero = true;
				}
	}


	//Daten in Datei schreiben
	public void daten_schreiben(){
		//Zero Einstellung laden 
		zero_einstellungen_laden();
		
		//variablen für das spinner auswahlfeld
		Spinner s1 = (Spinner) findViewById(R.id.spinner1);

		TextView textview3 = (TextView) findViewById(R.id.textView3);
		TextView textview2 = (TextView) findViewById(R.id.textView2);

		//Textview Beschreibungen für TextFile auslesen
		String von_bis =  textview2.getText().toString().replace(" ", "") + " - " +  textview3.getText().toString().replace(" ", "");
		von_bis = von_bis.replace("Uhr", "");
		von_bis = von_bis + " Uhr";  

		EditText edittext2 = (EditText) findViewById(R.id.EditText2);
		// The comment is read here, before anything resets the box, because alle_werte_reseten
		// clears it after the callers return.
		String Bemerkung = edittext2.getText().toString();

		//Wert holen
		überstunden_zeit_ermitteln();

		// Needs the span computed just above. When the zero setting is off, a span of 0 h 0 min,
		// for example start and stop in the same minute, shows a toast and returns before any file
		// is touched.
		if (Global.zero == false && gesamt_stunden == 0 && gesamt_minuten == 0){
			Toast.makeText(this, "Daten wurden nicht gespeichert, da der Wert 0 beträgt!", Toast.LENGTH_LONG).show();	
			return;
		}

		//Überprüfung ob eine Daten-Datei bereits vorhanden ist
		//true (ja vorhanden) false(nein nicht vorhanden)
		File file = new File(Environment.getExternalStorageDirectory()+ "/Arbeitszeit-Kalkulator/" + aktuelles_datum);
		// All entries stopped on one day share one file, named after the date. An existing file is
		// read first so its entries can be written back, because a FileWriter without append mode
		// empties the file when it opens.
		if (file.exists()){
			vorhandene_datei_einlesen();

			try {
				// The category is read before the writer empties the file, so a missing selection
				// cannot cost the earlier entries.
				String kategorie = s1.getSelectedItem().toString();
				//datei existiert bereits -> Also neue einträge anhängen 
				BufferedWriter out = new BufferedWriter(new FileWriter(Environment.getExternalStorageDirectory()+ "/Arbeitszeit-Kalkulator/" + aktuelles_datum)); 
				// Written layout: the header with count + 1, the earlier entry lines, then the new
				// entry, closed by the file end marker. For example, a file holding one entry gets
				// the header "[Einträge: 2]".
				out.write(uebergabe_eintrag);
				out.write("\n" + uebergabe);
				//Daten schreiben			
				out.write("\n" + gesamt_stunden);
				out.write("\n" + gesamt_minuten);

				// The hint words count as no comment and are written as an empty line, so each
				// entry keeps its six lines: hours, minutes, comment, time range, category and end
				// marker.
				if (Bemerkung.equals("Bemerkungen") || Bemerkung.equals("Comments")){
					out.write("\n");
				}else{
					out.write("\n" + Bemerkung);	
				}

				out.write("\n" + von_bis);
				// The category is the sixth field of the entry and is read back by
				// vorhandene_datei_einlesen as its fifth extra line.
				out.write("\n" + kategorie);

				//Schlüsselwörter für das Datei Ende
				out.write("\n" + "[#endof Eintrag]"); 
				// vorhandene_datei_einlesen stops at this marker on the next save, so it must stay
				// the last line.
				out.write("\n" + "[#endof File]");


				//close	    	      	        
				out.close();

				
			} catch (Exception e) {
				//datei lässt sich nicht überschreiben 			  	    	  		  	    	  	   
				meldung_daten_wurden_nicht_gespeichert();
				// Returning here skips the success toast; the caller still goes on with its own
				// cleanup.
				return;
			}

		}else{ //Datei existiert nicht ->neue datei anlegen							
			try{
				String kategorie = s1.getSelectedItem().toString();
				BufferedWriter out = new BufferedWriter(new FileWriter(Environment.getExternalStorageDirectory()+ "/Arbeitszeit-Kalkulator/" + aktuelles_datum)); 
				// A new day file starts at "[Einträge: 01]". The zero-padded count still parses as
				// 1, so the next save writes "[Einträge: 2]".
				out.write("[Einträge: " + "01" + "]");
				//Daten schreiben			
				out.write("\n" + gesamt_stunden);
				out.write("\n" + gesamt_minuten);


				if (Bemerkung.equals("Bemerkungen") || Bemerkung.equals("Comments")){
					out.write("\n");
				}else{
					// Same comment rule as for an existing file, so both branches produce
					// identical entry layouts.
					out.write("\n" + Bemerkung);	
				}

				
				out.write("\n" + von_bis);
				out.write("\n" + kategorie);
				//Schlüsselwörter für das Datei Ende
				out.write("\n" + "[#endof Eintrag]"); 
				out.write("\n" + "[#endof File]");
				//close	    	      	        
				out.close();
				
			}catch(Exception e){
				//Datei lässt sich nicht schreiben
				meldung_daten_wurden_nicht_gespeichert();
				return;
			}
		}

		//Toast anzeigen
		if (Global.is_german == true){
		// Only reached after one of the two writes succeeded; the language flag picks the message.
		Toast.makeText(this, "Stempeldaten wurden gespeichert!",Toast.LENGTH_LONG).show();
		}else{
		Toast.makeText(this, "Time-clock data have been saved!",Toast.LENGTH_LONG).show();
		}

	}
	
	

	//Liest die vorhandene Datei des aktuellen Datums ein:
	//ermittelt, wie viele Einträge es schon gibt und wie diese lauten
	public void vorhandene_datei_einlesen(){
		//Werte alle mit null setzen
		eintragsnummer = 0;
		// The fields are cleared first, so a failed read leaves empty text instead of entries from
		// an earlier day file.
		uebergabe_eintrag = "";
		uebergabe = "";

		File sdcard = Environment.getExternalStorageDirectory();
		String pfad = "/Arbeitszeit-Kalkulator/";
		File file = new File(sdcard + pfad + aktuelles_datum);

		try{
			BufferedReader br = new BufferedReader(new FileReader(file));
			String line;
			//Ermitteln der aktuellen Eintragsnummer
			line = br.readLine();
			// The header "[Einträge: 3]" is stripped to "3" and parsed, and the new header gets 4.
			line = line.replace("[Einträge: ", ""); line= line.replace("]", "");
			eintragsnummer = Integer.parseInt(line);
			uebergabe_eintrag = "[Einträge: " + (eintragsnummer + 1) + "]";

			// Each pass takes one entry. The line just read is its hours line, and five more reads
			// fetch minutes, comment, time range, category and the entry end marker. The loop
			// stops at the file end marker, which is not copied because daten_schreiben appends a
			// new one.
			while ((line = br.readLine()) != null){
				if (line.equals("[#endof File]"))
				{					
					break;
				}				
				
				//stunden
				if (uebergabe == null || uebergabe.equals("")){
				uebergabe = line;
				}else{
				uebergabe = uebergabe + "\n" + line;
				}
				
				//neue daten holen	
				//minuten
				uebergabe = uebergabe + "\n" + br.readLine();
				//bemerkung
				uebergabe = uebergabe + "\n" + br.readLine();
				//von - bis Uhrzeit
				uebergabe = uebergabe + "\n" + br.readLine();
				//Kategorie
				uebergabe = uebergabe + "\n" + br.readLine();
				//Ende des Eintrags
				uebergabe = uebergabe + "\n" + br.readLine();
			}
			br.close();
		}catch (IOException e){
			//Error anzeigen lassen	    		    	
		}	  
	}
	
	//Löscht stempeluhr daten - Datei
			public void stempeluhr_daten_löschen(){
				// Removing this file ends the run as far as onCreate is concerned, since it
				// restores a running clock only when the file exists.
				File sdcard = Environment.getExternalStorageDirectory();
				String pfad = "/Arbeitszeit-Kalkulator Daten/";
				File file = new File(sdcard + pfad + "Stempeluhr_daten.dat");
			if (file.exists()) {
				file.delete();
			}
		}
	
	//Dialog box anzeigen, wenn das Startdatum nicht mit dem aktuellen Datum übereinstimmt
	public void stempeluhr_dialog(){
		// Date-mismatch notice. Its OK button deletes the state file, resets the fields and
		// labels, and removes the notification.
		AlertDialog dialog = new AlertDialog.Builder(StempeluhrActivity.this).create();
		// Back dismisses the dialog without running the OK steps, while taps outside it are
		// ignored.
		dialog.setCancelable(true);
		dialog.setCanceledOnTouchOutside(false);		
		
		//Dialog Box Text
		if (Global.is_german == true){
		dialog.setTitle("Falsches Datum!!!");
		dialog.setMessage("Es wurde festgestellt das das Startdatum der Stempeluhr nicht mit dem aktuellen Übereinstimmt. Leider ist es nicht möglich Tag übergreifend die Stempeluhr zu nutzen! Die Daten werden gelöscht!");
		}else{
		dialog.setTitle("Wrong date!!!");
		dialog.setMessage("It was found that the start date of the time clock does not match the current Complies. Unfortunately it is not possible day across to use the time clock! The data will be deleted!");
		}
		//OK
		dialog.setButton(AlertDialog.BUTTON_POSITIVE, "Ok",
				new DialogInterface.OnClickListener(){
			public void onClick(DialogInterface dialog, int which){
				//Stempeluhr Daten löschen
				stempeluhr_daten_löschen();
				alle_werte_reseten();
				notification_entfernen();
				
				//Dialog schliessen
				dialog.dismiss();
			}
		});


		//Dialog Box anzeigen
		dialog.show();		
	}

	//Dialogbox anzeigen
	public void dialog_box_anzeigen(){
		// Reached when stopping without a comment. The cross-midnight flag is recomputed from
		// today's date before any button can call daten_schreiben. Ja saves and clears, Nein
		// clears without saving, and Abbrechen only resets the end label and leaves the state file
		// in place.
		tage_übergreifend = false;
		tage_festlegen();
		AlertDialog dialog = new AlertDialog.Builder(StempeluhrActivity.this).create();

		if (Global.is_german == true){
        dialog.setTitle("Daten schreiben?");
		dialog.setMessage("Sie haben keine Bemerkungen eingegeben, sollen die Überstunden-Daten trotzdem gespeichert werden?");
		}else{
		dialog.setTitle("Save data?");
		dialog.setMessage("You have not entered any comments which overtime data, should still be saved?");
		}
		dialog.setCancelable(true);
		dialog.setCanceledOnTouchOutside(false);

		//Yes Button 			
		dialog.setButton(AlertDialog.BUTTON_POSITIVE, "Ja",
				new DialogInterface.OnClickListener(){
			// Writes the entry, then deletes the state file, updates the widget and the
			// notification, and returns to MainActivity. alle_werte_reseten comes after
			// daten_schreiben because it zeroes the times the entry is computed from.
			public void onClick(DialogInterface dialog, int which){
				Global.notification_stempeluhr_anzeigen = false;
				Global.notification_stempeluhr_is_shown = false;
				daten_schreiben();
				//Stempeluhr Daten Löschen
				stempeluhr_daten_löschen();
				Global.time_clock_red = false;
				Global.stempeluhr_widget = true;
				Global.show_notfication = false;
				
				widget_updaten();
				notification_entfernen();
				alle_werte_reseten();
				main_activity_anzeigen();
				 
				dialog.dismiss();
			}
		});
		//No Button 
		dialog.setButton(AlertDialog.BUTTON_NEGATIVE, "Nein",
				new DialogInterface.OnClickListener(){
			// Same cleanup as Ja but without daten_schreiben: the span is discarded and a
			// not-saved toast is shown.
			public void onClick(DialogInterface dialog, int which){
				//Stempeluhr Flag zurücksetzen
				Global.notification_stempeluhr_is_shown = false;			
				//Stempeluhr Daten Löschen
				stempeluhr_daten_löschen();
				alle_werte_reseten();
				Global.time_clock_red = false;
				Global.stempeluhr_widget = true;
				Global.show_notfication = false;
					
				//Stempeluhr entfernen
				notification_entfernen();
				meldung_daten_wurden_nicht_gespeichert();
				widget_updaten();
				main_activity_anzeigen();
				
				dialog.dismiss();
			}
		});

		//Abbrechen Button
		dialog.setButton(AlertDialog.BUTTON_NEUTRAL, "Abbrechen",
				new DialogInterface.OnClickListener(){
			// Cancel keeps the start time and the state file; only the end label goes back to
			// "00:00 Uhr".
			public void onClick(DialogInterface dialog, int which){
				toast_vorgang_abgebrochen();
				//Anzeige wieder auf null setzten
				TextView textview3 = (TextView) findViewById(R.id.textView3);
				textview3.setText("00:00 Uhr");
				dialog.dismiss();
			}
		});

		//Dialog Box anzeigen
		dialog.show();

	}	
	
	public void toast_vorgang_abgebrochen(){
		if (Global.is_german == true){
			Toast.makeText(this, "Der Vorgang wurde auf Wunsch abgebrochen!",Toast.LENGTH_LONG).show();			
			}else{
				Toast.makeText(this, "The process was aborted by request!",Toast.LENGTH_LONG).show();			
		}
	}
	
	public void meldung_daten_wurden_nicht_gespeichert(){
		Toast.makeText(this, "Daten wurden nicht gespeichert!",Toast.LENGTH_SHORT).show();
	}
	
	//Main activity anzeigen
	public void main_activity_anzeigen(){
		 // Opens MainActivity and finishes this activity. An exception from starting it is
		 // swallowed, and finish is then skipped as well.
		 try {
			//Intent 
			Intent intent;
			intent = new Intent(this,MainActivity.class);
			startActivity(intent);
			//Stoppt die Activty und entfernt sie aus dem Stapel
			finish();
		} catch (Exception e) {
			
		}
		
	}


	//Reset der Anzeigen/Einträge in den dazugehörigen Views
	public void alle_werte_reseten(){
		//TextView Set and get
		EditText edittext2 = (EditText) findViewById(R.id.EditText2); //Bemerkungen
		// Zeroes the run fields and resets the comment box, both time labels and the date label.
		// It touches no files and no Global flags, so callers delete the state file themselves.
		// aktuelles_datum is kept and shown again.
		TextView tx = (TextView) findViewById(R.id.TextView02); //Aktuelles Datum
		TextView tx1 = (TextView) findViewById(R.id.textView2); //Start Zeit
		TextView tx2 = (TextView) findViewById(R.id.textView3); //Ende Zeit


		//Alle Booleans auf false setzen
		stempeluhr_daten = false;

		//Strings 
		bemerkungen_inhalt ="";

		//Integer mit zugewiesenen werten reseten
		stunde_start = 0;
		minute_start = 0;
		stunde_ende = 0;
		minute_ende = 0;
		gesamt_stunden = 0;
		gesamt_minuten = 0;
		stempeluhr_daten_stunde = 0;
		stempeluhr_daten_minute = 0;
		stempeluhr_daten_bemerkung = "";

		//sonstige
		zeile = "";

		zaehler = 0;
		minuten = 0;
		minuten_überprüfen = 0;
		stunden_erhöhen = 0;

		datum_Zeit ="";
		vorhandene_datei_werte = 0;
		vorhandene_datei_werte1 = 0;

		//Generierte Uhrzeit / Datum zurücksetzen
		edittext2.setText("");
		// The hint depends on the language and matches the words that daten_schreiben and
		// stempeluhr_datei_anlegen treat as no comment.
		if (Global.is_german== true){
			edittext2.setHint("Bemerkungen");
			}else{
			edittext2.setHint("Comments");	
			}
		tx1.setText("00:00 Uhr");
		tx2.setText("00:00 Uhr");

		if (Global.is_german == true){
		tx.setText("Aktuelles Datum: "+ aktuelles_datum); //Aktuelles Datum
		}else{
		tx.setText("Current date: "+ aktuelles_datum);		
		}

		stempeluhr_daten_datum = "";
		
	}
	
	//Stemepluhr Benachrichtigungs Einstellung ermitteln
		public void stempeluhr_benachrichtigunen_einstellungen_laden(){
			try {
				File file = new File(Environment.getExternalStorageDirectory()+ "/Arbeitszeit-Kalkulator Daten/" + "stempeluhr_benachrichtigung_einstellungen.dat");
				if (file.exists())
				{
					int row = 0;
					BufferedReader br = new BufferedReader(new FileReader(file));
					String line;
					while ((line = br.readLine()) != null){
						
						if (row == 0){
							if (line.equals("true"))
							{
								Global.stempeluhr_benachrichtigung_fest_anheften = true;
							}else{
								Global.stempeluhr_benachrichtigung_fest_anheften = false;
							}
						}
						
						if (row == 1){
							if (line.equals("true"))
							{
								Global.stempeluhr_benachrichtigung_sofort_stoppen = true;
							}else{
								Global.stempeluhr_benachrichtigung_sofort_stoppen = false;
							}
						}
						if (row == 2){
							if (line.equals("true"))
							{
								Global.stempeluhr_widget_sofort_beenden = true;
							}else{
								Global.stempeluhr_widget_sofort_beenden = false;
							}
						}
						row++;
					}	
					//Stream Schließen
					br.close();
				}			 

			} catch (Exception e) {
				//Fehlermeldung				
			}			
		}
	
	//Notification erstellen
		public void notification_erstellen(){
			// The settings are reloaded first because the pin flag below depends on them. The
			// notification uses a custom layout, and tapping it reopens this activity. Its
			// closeOnFlash button broadcasts to switchButtonListener_stempeluhr. Id 2 is the same
			// id that notification_entfernen and the receiver cancel.
			stempeluhr_benachrichtigunen_einstellungen_laden();
			
			String ns = Context.NOTIFICATION_SERVICE;
			NotificationManager mNotificationManager = (NotificationManager) getSystemService(ns);
			//Notification
			Notification notification = new Notification(R.drawable.timeclock_pressed , null,      System.currentTimeMillis());
			//View
			RemoteViews contentView = new RemoteViews(getPackageName(), R.layout.stempeluhr_benachrichtigung);

			//Intent to Activity from Notification
			Intent notificationIntent = new Intent(this, StempeluhrActivity.class);
			//Pending to Activity
			PendingIntent pendingNotificationIntent = PendingIntent.getActivity( this, 0,notificationIntent,0);
			//Set View
			notification.contentView = contentView;
			
			//Set Intents
			notification.contentIntent = pendingNotificationIntent;
			
			// FLAG_NO_CLEAR keeps the notification from being removed by the system's clear-all
			// action.
			if (Global.stempeluhr_benachrichtigung_fest_anheften == true){
				notification.flags |= Notification.FLAG_NO_CLEAR; 
			}
			
			//Spezial Button zum schliessen
			Intent switchIntent = new Intent(this , switchButtonListener_stempeluhr .class);		//Intent:: Schliessen button in Activity Broadcast receiver
	        PendingIntent pendingSwitchIntent = PendingIntent.getBroadcast(this, 0, switchIntent, 0);	//Pending Intent   
					
			//Button
			contentView.setOnClickPendingIntent(R.id.closeOnFlash, pendingSwitchIntent);	//Button Listener
			
			//Notifaction anzeigen
			mNotificationManager.notify(2, notification);                                      	 
		}
	
		//Instace get & Runnable uithread
		public static StempeluhrActivity getInstace(){
			  // Returns the instance stored in onCreate; null while no instance has been created
			  // in this process.
			  return ins;
			 }
			 
			 /**
			  * The receiver calls this from its own thread, and views may only be changed on the
			  * UI thread. It sets the start label to the given text, empties the comment box and
			  * marks no run as active.
			  */
			 public void updateTheTextView(final String t) {
			  runOnUiThread(new Runnable() {
			            @Override
			            public void run() {
			            	TextView textV1 = (TextView) findViewById(R.id.textView2);
			            	EditText edittext2 = (EditText) findViewById(R.id.EditText2);
			            	textV1.setText(t);
			            	edittext2.setText("");
							stempeluhr_daten = false;	
							
			            }
			        });
			   }	

	
		/**
		 * MyApplication
		 * */
		public static class MyApplication extends Application {

		    /**
		     * Visibility flag: this activity's onResume sets it and onPause clears it. The
		     * notification receiver checks it before it uses getInstace.
		     */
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
		//Notification aus anderen Klasse
		public void notification_erstellen(StempeluhrActivity handle){
			// Lets a caller holding an activity reference post the notification through that
			// instance.
			handle.notification_erstellen();
		}
		
		//Notification entfernen	
		public void notification_entfernen(){
			// Cancels id 2, the id notification_erstellen posts under. Exceptions are swallowed,
			// so the callers' remaining cleanup still runs.
			try {
			String ns = Context.NOTIFICATION_SERVICE;
			NotificationManager mNotificationManager = (NotificationManager) this.getSystemService(ns);
			NotificationCompat.Builder mBuilder = new NotificationCompat.Builder(this);
			mNotificationManager = (NotificationManager)getSystemService(Context.NOTIFICATION_SERVICE);    
			mNotificationManager.cancel(2); //Notifaction löschen
			}catch(Exception e){
				
			}
		}
			
			
		//Notification entfernen von anderer Klasse
		public void notification_entfernen(StempeluhrActivity handle){
			// Lets a caller holding an activity reference remove the notification through that
			// instance.
			handle.notification_entfernen();
		}

	
	//Aktuelles Datum festlegen
	public void tage_festlegen(){
		//Datum des Geräts festlegen
				DatePickerFragment date = new DatePickerFragment();
				// Builds today's date as dd.MM.yyyy and compares it with the stored start date to
				// set tage_übergreifend. stempeluhr_daten_datum must already have been read by
				// stempeluhr_daten_einlesen.
				Calendar calender = Calendar.getInstance();
				Bundle args = new Bundle();									
				// Calendar.MONTH counts from 0, so 1 is added; March gives 2 + 1 = 3, which is
				// padded to "03". Days get the same padding, so the 3rd becomes "03".
				int month_extends = calender.get(Calendar.MONTH)+1;
				int day_extends = calender.get(Calendar.DAY_OF_MONTH);
				String monat = "";
				if (month_extends < 10){
					monat = "0" + month_extends;
				}else{
					monat = "" + month_extends;			
				}

				String tag = "";
				if (day_extends < 10){
					tag = "0" + day_extends;
				}else{
					tag = "" + day_extends;
				}
				aktuelles_datum = tag + "." +  monat + "." + calender.get(Calendar.YEAR);
				
		if (aktuelles_datum.equals(stempeluhr_daten_datum)){
			tage_übergreifend = false;
		}else{
			tage_übergreifend = true;
		}
		
	}

	//Stempeluhr halten
	public void überstunden_stempeluhr_anhalten(View v){
		//Daten einlesen
		stempeluhr_daten_einlesen();
		//Flag zurücksetzten und wenn notwendig wieder setzten
		tage_übergreifend = false;
		// Re-reads the state file so the date and category match the stored run, then computes the
		// cross-midnight flag. The start hour and minute come from fields set by starten or
		// onCreate, not from this read. Global.stempeluhr_läuft is cleared before either branch.
		tage_festlegen();
		Global.stempeluhr_läuft = false;
		
		// No active run: a toast says so, and the flags, widget, notification and views are still
		// returned to the stopped state.
		if (stempeluhr_daten == false){    		
			if (Global.is_german == true){ 
			Toast.makeText(this, "Die Stempeluhr läuft nicht. Die Stempeluhr muss erst gestartet werden bevor sie beendet werden kann!" ,Toast.LENGTH_LONG).show();			
			}else{
			Toast.makeText(this, "The time clock ist not running at the moment. You must start the time clock before it can be stopped!", Toast.LENGTH_LONG).show();		
			}

				Global.notification_stempeluhr_anzeigen = false;				
				Global.time_clock_red = false;				
				widget_updaten();				
				notification_entfernen();
				alle_werte_reseten();
			}else{
			EditText edittext2 = (EditText) findViewById(R.id.EditText2);
			bemerkungen_inhalt = edittext2.getText().toString();
			//Bemerkung prüfen
			if (bemerkungen_inhalt.equals("")){
				if (Global.is_german== true){
				edittext2.setHint("Bemerkungen");
				}else{
				edittext2.setHint("Comments");	
				}
				edittext2.setTextColor(Color.GRAY);
			}

			//Ende Uhrzeit ermitteln und schreiben

			//Calender object
			Calendar cal = Calendar.getInstance();
			//Uhrzeit Zeile 
			TextView teksti1 = (TextView) findViewById(R.id.textView2);

			//Ende Zeit
			TextView textview = (TextView) findViewById(R.id.textView3);

			//Zeit hohlen und bestimmen
			int hour24 = cal.get(Calendar.HOUR_OF_DAY);
			int min = cal.get(Calendar.MINUTE);

			// The current time becomes the end. Together with stunde_start and minute_start it
			// feeds überstunden_zeit_ermitteln inside daten_schreiben.
			stunde_ende = hour24;
			minute_ende = min;

			// Pads hour and minute to two digits, so 9:05 shows as "09:05 Uhr".
			if (min < 10){
				if (hour24 < 10){
					textview.setText("0" + hour24 + ":" + "0" + min + " Uhr");
				}else{

					textview.setText(hour24 + ":" + "0" + min + " Uhr");
				}
			}else{
				if (hour24 < 10){
					textview.setText("0" + hour24 + ":" + min + " Uhr");
				}else{		
					textview.setText(hour24 + ":" + min + " Uhr");	    	
				}	
			}

			//Bemerkungs Variable mit werten belegen

			EditText editText = (EditText) findViewById(R.id.EditText2);
			String var = editText.getText().toString();

			//Überprüfen ob das Bemerkungs feld leer ist
			if (var.equals("") || var.equals("Bemerkungen") || var.equals("Comments")){
				// An empty box, or one holding only the hint words, counts as no comment. The
				// decision then moves to the dialog, whose buttons do the saving and the cleanup.
				dialog_box_anzeigen();

			}else{
				/**
				 * Reset EditText und Button, Uhrzeiten
				 */
				Global.notification_stempeluhr_anzeigen = false;
				// A comment is present, so the entry is saved without asking. daten_schreiben
				// reads the time fields and labels, so it runs before alle_werte_reseten, and the
				// state file is deleted only after the write.
				Global.time_clock_red = false;		
				widget_updaten();
				
				/**
				 * Daten Schreiben
				 */
				daten_schreiben();
				
				stempeluhr_daten_löschen();
				
				//Notification entfernen
				notification_entfernen();
				main_activity_anzeigen();
				alle_werte_reseten();
			}
		}


	}
	
	//Stempeluhr halten Widget 
		public void überstunden_stempeluhr_anhalten_widget(){
			//Daten einlesen
			stempeluhr_daten_einlesen();
			//Flag zurücksetzten und wenn notwendig wieder setzten
			tage_übergreifend = false;
			// Same stop sequence as überstunden_stempeluhr_anhalten, but run from onCreate without
			// a view and without the comment dialog. The end label gets no " Uhr", which
			// daten_schreiben appends anyway.
			tage_festlegen();
			Global.stempeluhr_läuft = false;
			
			if (stempeluhr_daten == false){    		
				if (Global.is_german == true){ 
				Toast.makeText(this, "Die Stempeluhr läuft nicht. Die Stempeluhr muss erst gestartet werden bevor sie beendet werden kann!" ,Toast.LENGTH_LONG).show();			
				}else{
				Toast.makeText(this, "The time clock ist not running at the moment. You must start the time clock before it can be stopped!", Toast.LENGTH_LONG).show();		
				}

					Global.notification_stempeluhr_anzeigen = false;				
					Global.time_clock_red = false;				
					widget_updaten();				
					notification_entfernen();
					alle_werte_reseten();
				}else{
				EditText edittext2 = (EditText) findViewById(R.id.EditText2);
				bemerkungen_inhalt = edittext2.getText().toString();
				//Bemerkung prüfen
				if (bemerkungen_inhalt.equals("")){
					if (Global.is_german== true){
					edittext2.setHint("Bemerkungen");
					}else{
					edittext2.setHint("Comments");	
					}
					edittext2.setTextColor(Color.GRAY);
				}

				//Ende Uhrzeit ermitteln und schreiben

				//Calender object
				Calendar cal = Calendar.getInstance();
				//Uhrzeit Zeile 
				TextView teksti1 = (TextView) findViewById(R.id.textView2);

				//Ende Zeit
				TextView textview = (TextView) findViewById(R.id.textView3);

				//Zeit hohlen und bestimmen
				int hour24 = cal.get(Calendar.HOUR_OF_DAY);
				int min = cal.get(Calendar.MINUTE);

				stunde_ende = hour24;
				minute_ende = min;

				if (min < 10){
					if (hour24 < 10){
						textview.setText("0" + hour24 + ":" + "0" + min);
					}else{

						textview.setText(hour24 + ":" + "0" + min);
					}
				}else{
					if (hour24 < 10){
						textview.setText("0" + hour24 + ":" + min);
					}else{		
						textview.setText(hour24 + ":" + min);	    	
					}	
				}

				
				/**
				 * Reset EditText und Button, Uhrzeiten
				 */
				Global.notification_stempeluhr_anzeigen = false;
				// widget_mode is set to true here. That flag also makes
				// kategorien_spinner_erstellen use the platform's plain spinner layouts, and
				// onCreate finishes the activity after this method returns.
				Global.time_clock_red = false;
				Global.stempeluhr_widget = true;
				Global.widget_mode = true;
				Global.show_notfication = false;
				widget_updaten();
				// The write comes before the reset because alle_werte_reseten zeroes the start and
				// end fields the span is computed from.
				daten_schreiben();
				stempeluhr_daten_löschen();
				alle_werte_reseten();
				notification_entfernen();
			}
		
		}
		


	
//Bemerkungs Dialog Anzeigen
	public void bemerkungs_dialog_anzeigen(){ 
		// Shows a notice whose OK button only closes it; unlike stempeluhr_dialog, it deletes and
		// resets nothing.
		AlertDialog dialog = new AlertDialog.Builder(StempeluhrActivity.this).create();
		dialog.setCancelable(true);
		dialog.setCanceledOnTouchOutside(false);		
		
		//Dialog Box Text
		if (Global.is_german == true){
		dialog.setTitle("Falsches Datum!!!");
		dialog.setMessage("Es wurde festgestellt das das Startdatum der Stempeluhr nicht mit dem aktuellen Übereinstimmt. Leider ist es nicht möglich Tag übergreifend die Stempeluhr zu nutzen! Die Daten werden gelöscht!");
		}else{
		dialog.setTitle("Wrong date!!!");
		dialog.setMessage("It was found that the start date of the time clock does not match the current Complies. Unfortunately it is not possible day across to use the time clock! The data will be deleted!");
		}
		//OK
		dialog.setButton(AlertDialog.BUTTON_POSITIVE, "Ok",
				new DialogInterface.OnClickListener(){
			public void onClick(DialogInterface dialog, int which){
				//Dialog schliessen
				dialog.dismiss();
			}
		});
		//Dialog Box anzeigen
		dialog.show();		
	}

	//Stempeluhr_Datei anlegen
	public void stempeluhr_datei_anlegen(){

		//Stempeluhr Daten Werte
		//Datum, Start Stunde, Start Minute, Bemerkung, Kategorie

		//variablen für das spinner auswahlfeld
		Spinner s1 = (Spinner) findViewById(R.id.spinner1);

		//Textview Beschreibungen für TextFile auslesen
		EditText edittext2 = (EditText) findViewById(R.id.EditText2);
		// Writes the state file that onCreate and stempeluhr_daten_einlesen read back: date, start
		// hour and start minute padded to two digits, comment, and selected category, one per
		// line. The FileWriter empties the file when it opens, so a restart replaces the previous
		// start.
		String Bemerkung = edittext2.getText().toString();

		BufferedWriter out;

		try {
			// If the file cannot be opened, nothing is stored, and onCreate cannot restore this
			// run later.
			out = new BufferedWriter(new FileWriter(Environment.getExternalStorageDirectory()+ "/Arbeitszeit-Kalkulator Daten/" + "Stempeluhr_daten.dat"));
		} catch (Exception e) {
			return;
		} 

		try{
			//datum
			out.write(""+aktuelles_datum);
			//Stunde
			if (stunde_start < 10){
				out.write("\n"+ "0"+stunde_start);
			}else{
				out.write("\n"+stunde_start);
			}
			//Minute
			if (minute_start < 10){
				out.write("\n" + "0"+minute_start);
			}else{
				out.write("\n" + minute_start);
			}

			// The hint words stand for no comment and become an empty line, which onCreate then
			// leaves out of the comment box.
			if (Bemerkung.equals("Bemerkungen") || Bemerkung.equals("Comments")){
				out.write("\n");
			}else{				
				out.write("\n"+Bemerkung);
			}
			
			//Out
			out.write("\n" + s1.getSelectedItem().toString());	
			// The spinner value is written last, so it lands on the fifth line that
			// stempeluhr_daten_einlesen takes as the category.
			out.close();
		}catch(Exception e){
			//Datei lässt sich nicht schreiben
			try{ out.close(); }catch(Exception e1){ }
		}
	}


	//Stempeluhr starten
	public void überstunden_stempeluhr_starten(View v){
		//Textview der die stunde und Minuten Daten der Stempeluhr beinhaltet
		TextView textview = (TextView) findViewById(R.id.textView2);
		// A start label other than "00:00 Uhr" means a run is shown, so the user must confirm
		// before its start time is overwritten; otherwise starten runs directly. The check uses
		// the label, not stempeluhr_daten. onCreate's restore shows "07:05" without " Uhr", which
		// also asks.
		if (!textview.getText().toString().equals("00:00 Uhr")){		 
			//Dialog Box
			AlertDialog dialog = new AlertDialog.Builder(StempeluhrActivity.this).create();	
			//Dialog Box Text
			if (Global.is_german == true){
			dialog.setTitle("Stempeluhr läuft bereits!");
			dialog.setMessage("Sie versuchen die Stempeluhr zu starten, obwohl diese bereits läuft. Sind Sie sich sicher, dass Sie die Startzeit überschreiben wollen?");
			}else{
			dialog.setTitle("Timeclock ist running!");
			dialog.setMessage("You try to start the time clock, though these is running. Are you sure, that you want to overwrite the starttime of the time clock?");
			}
			dialog.setCancelable(true);
			dialog.setCanceledOnTouchOutside(false);
			
			//Yes//Dialog Box ausführen
			dialog.setButton(AlertDialog.BUTTON_POSITIVE, "Ja",
					new DialogInterface.OnClickListener(){
				public void onClick(DialogInterface dialog, int which){			
					//Aktuelle Stempeluhr überschreiben-> starten methode
					Global.notification_stempeluhr_anzeigen = true;					
					// Both branches set notification_stempeluhr_anzeigen before starten.
					starten();					
					dialog.dismiss();
				}
			});

			//No//Dialog Abbrechen
			dialog.setButton(AlertDialog.BUTTON_NEGATIVE, "Nein",
					new DialogInterface.OnClickListener(){
				public void onClick(DialogInterface dialog, int which){
					//Aktuelle Stempeluhr nicht überschreiben
					toast_laufende_stempeluhr_nicht_neugestartet();					
					dialog.dismiss();
				}
			});
			//Dialog Box anzeigen
			dialog.show();
		}else{
			//stempeluhr starten
			Global.notification_stempeluhr_anzeigen = true;			
			starten();			
		}
	}
	
	public void toast_laufende_stempeluhr_nicht_neugestartet(){
		Toast.makeText(this, "Die laufende Stempeluhr wurde auf Wunsch nicht neugestartet!",Toast.LENGTH_LONG ).show();
	}
	
	//Widget updaten
		public void widget_updaten(){
			// Sends an explicit APPWIDGET_UPDATE broadcast to MyWidgetProvider so that its update
			// handling runs; any failure is ignored.
			try	{
				//Intent Widget updaten senden
				Intent intent = new Intent(this, MyWidgetProvider.class);
				intent.setAction(AppWidgetManager.ACTION_APPWIDGET_UPDATE);
				int[] ids = {R.layout.activity_widget_demo};
				intent.putExtra(AppWidgetManager.EXTRA_APPWIDGET_IDS, ids);		 
				this.sendBroadcast(intent);
			}catch(Exception e){
				
			}
		}


	//Starten der Funktion zum starten / Überschreiben der Stempeluhr
	public void starten(){
		// Starts or restarts a run. It marks the notification as shown and the widget as red,
		// posts the notification, sets stempeluhr_daten, takes the current time as the start and
		// shows it. The state file is written last because it stores the stunde_start and
		// minute_start set just before.
		try{
			//is_shown = eine Notification wird angezeigt
			Global.notification_stempeluhr_is_shown = true;
			Global.time_clock_red = true;
			widget_updaten();
		}catch(Exception e){
			
		}
		//stempeluhr läuft	
		Global.stempeluhr_läuft = true;

		//notification erstellen
		notification_erstellen();


		//Stempeluhr Daten sind auf Verfügbar gesetzte
		stempeluhr_daten = true;

		//Bemerkung
		EditText edittext2 = (EditText) findViewById(R.id.EditText2);
		bemerkungen_inhalt = edittext2.getText().toString();

		//Bemerkung prüfen
		if (bemerkungen_inhalt.equals("")){
			if (Global.is_german== true){
			edittext2.setHint("Bemerkungen");
			}else{
			edittext2.setHint("Comments");	
			}
			edittext2.setTextColor(Color.GRAY);
		}

		//Zeit bestimmen
		//Zeit hohlen
		Calendar cal = Calendar.getInstance();
		TextView textview = (TextView) findViewById(R.id.textView2);

		//Zeit hohlen und bestimmen
		int hour24 = cal.get(Calendar.HOUR_OF_DAY);
		int min = cal.get(Calendar.MINUTE);

		// The start fields feed the state file now and überstunden_zeit_ermitteln at stop time.
		stunde_start = hour24;
		minute_start = min;

		if (min < 10){
			if (hour24 < 10){
				textview.setText("0" + hour24 + ":" + "0" + min + " Uhr");
			}else{

				textview.setText(hour24 + ":" + "0" + min+ " Uhr");
			}
		}else{
			if (hour24 < 10){
				textview.setText("0" + hour24 + ":" + min+ " Uhr");
			}else{		
				textview.setText(hour24 + ":" + min + " Uhr");	    	
			}	
		}

		//Datei anlegen 
		stempeluhr_datei_anlegen();
	}
	
	//Stempeluhr Activity Farbe wechseln 
			public void stempeluhr_activty_farbe_wechseln(){
				//Textview 
				TextView start_zeit = (TextView) findViewById(R.id.textView001);
				// Applies the theme chosen by farb_datei_einlesen to the backgrounds, texts,
				// spinner and start/stop images. The black theme is keyed on Global.schwarz and
				// the others on the theme name. The blocks are independent ifs, and since the
				// names differ at most one name block matches.
				TextView end_zeit = (TextView) findViewById(R.id.TextView01);
				
				TableLayout tablelayout = (TableLayout) findViewById(R.id.TableLayout_Stempeluhr);
				TextView uhrzeit1 = (TextView) findViewById(R.id.textView2);
				EditText bemerkung = (EditText) findViewById(R.id.EditText2);
				TextView datum = (TextView) findViewById(R.id.TextView02);
				TextView uhrzeit2 = (TextView) findViewById(R.id.textView3);
				Spinner spinner1 = (Spinner) findViewById(R.id.spinner1);
				ImageView start_stempeluhr = (ImageView) findViewById(R.id.imageView1);
				ImageView stop_stempeluhr = (ImageView) findViewById(R.id.imageView2);
				ImageView view = (ImageView) findViewById(R.id.ImageView_pencil);
				
				if (Global.schwarz == true){
					tablelayout.setBackgroundColor(Color.rgb(0, 0, 0));
					//bemerkung Text
					bemerkung.setTextColor(Color.rgb(220, 220, 220));					
					//Textview layout
					start_zeit.setTextColor(Color.rgb(220, 220, 220));
					uhrzeit1.setTextColor(Color.rgb(220, 220, 220));
					
					end_zeit.setTextColor(Color.rgb(220, 220, 220));
					uhrzeit2.setTextColor(Color.rgb(220, 220, 220));
					
					datum.setTextColor(Color.rgb(220, 220, 220));
					//Spinner Anpassen
					spinner1.setBackgroundResource(R.drawable.custom_spinner_blue);
					//Button_Farbe
					start_stempeluhr.setImageResource(R.drawable.start_stempeluhr_selector_blue);
					stop_stempeluhr.setImageResource(R.drawable.stop_stempeluhr_selector_blue);
					
					View someView = findViewById(R.id.StempelUhr_Layout);
					someView.setBackgroundColor(Color.rgb(0, 0, 0));
				}
				
				if (Global.farbe_systemweit_hex_code.equals("Weiß")){
					start_stempeluhr.setImageResource(R.drawable.start_stempeluhr_selector);
					stop_stempeluhr.setImageResource(R.drawable.stop_stempeluhr_selector);
					
					tablelayout.setBackgroundColor(Color.rgb(255, 255, 255));
					//bemerkung Text
					bemerkung.setTextColor(Color.rgb(0, 0, 0));					
					//Textview layout
					start_zeit.setTextColor(Color.rgb(0, 0, 0));
					uhrzeit1.setTextColor(Color.rgb(0, 0, 0));
					
					end_zeit.setTextColor(Color.rgb(0, 0, 0));
					uhrzeit2.setTextColor(Color.rgb(0, 0, 0));
					
					datum.setTextColor(Color.rgb(0, 0, 0));
					//Spinner Anpassen
					spinner1.setBackgroundResource(R.drawable.custom_spinner);
					//edittext Anpassen
					bemerkung.setHintTextColor(Color.rgb(206, 206, 206));
					View someView = findViewById(R.id.StempelUhr_Layout);
					someView.setBackgroundColor(Color.rgb(255, 255, 255));
				}
				
				if(Global.farbe_systemweit_hex_code.equals("Gelb")){
					//Bilder
					start_stempeluhr.setImageResource(R.drawable.start_stempeluhr_selector);
					stop_stempeluhr.setImageResource(R.drawable.stop_stempeluhr_selector);
					
					//Tabel
					tablelayout.setBackgroundColor(android.graphics.Color.rgb(202, 197, 101));
					//Text
					bemerkung.setTextColor(Color.rgb(0, 0, 0));
					start_zeit.setTextColor(Color.rgb(0, 0, 0));
					uhrzeit1.setTextColor(Color.rgb(0, 0, 0));
					
					end_zeit.setTextColor(Color.rgb(0, 0, 0));
					uhrzeit2.setTextColor(Color.rgb(0, 0, 0));
					
					datum.setTextColor(Color.rgb(0, 0, 0));
					
					spinner1.setBackgroundResource(R.drawable.custom_spinner);
					//edittext Anpassen
					bemerkung.setHintTextColor(Color.rgb(242, 238, 159));
					
					View someView = findViewById(R.id.StempelUhr_Layout);
					someView.setBackgroundColor(Color.rgb(202, 197, 101));
				}
				if(Global.farbe_systemweit_hex_code.equals("Grün")){
					start_stempeluhr.setImageResource(R.drawable.start_stempeluhr_selector);
					stop_stempeluhr.setImageResource(R.drawable.stop_stempeluhr_selector);
					
					tablelayout.setBackgroundColor(android.graphics.Color.rgb(111, 150, 93));
					//bemerkung Text
					bemerkung.setTextColor(Color.rgb(0, 0, 0));					
					//Textview layout
					start_zeit.setTextColor(Color.rgb(0, 0, 0));
					uhrzeit1.setTextColor(Color.rgb(0, 0, 0));
					
					end_zeit.setTextColor(Color.rgb(0, 0, 0));
					uhrzeit2.setTextColor(Color.rgb(0, 0, 0));
					
					datum.setTextColor(Color.rgb(0, 0, 0));
					//Spinner Anpassen
					spinner1.setBackgroundResource(R.drawable.custom_spinner);
					//edittext Anpassen
					bemerkung.setHintTextColor(Color.rgb(147, 180, 131));
					
					View someView = findViewById(R.id.StempelUhr_Layout);
					someView.setBackgroundColor(Color.rgb(111, 150, 93));
				}
				if(Global.farbe_systemweit_hex_code.equals("Blau")){					
					//Tabel
					tablelayout.setBackgroundColor(Color.rgb(45, 73, 87));
					//bemerkung Text
					bemerkung.setTextColor(Color.rgb(220, 220, 220));					
					//Textview layout
					start_zeit.setTextColor(Color.rgb(220, 220, 220));
					uhrzeit1.setTextColor(Color.rgb(220, 220, 220));
					
					end_zeit.setTextColor(Color.rgb(220, 220, 220));
					uhrzeit2.setTextColor(Color.rgb(220, 220, 220));
					
					datum.setTextColor(Color.rgb(220, 220, 220));
					//Spinner Anpassen
					spinner1.setBackgroundResource(R.drawable.custom_spinner_blue);
					//Button_Farbe
					start_stempeluhr.setImageResource(R.drawable.start_stempeluhr_selector_blue);
					stop_stempeluhr.setImageResource(R.drawable.stop_stempeluhr_selector_blue);
					
					View someView = findViewById(R.id.StempelUhr_Layout);
					someView.setBackgroundColor(Color.rgb(45, 73, 87));
				}
				if(Global.farbe_systemweit_hex_code.equals("Lila")){
					//Tabel
					tablelayout.setBackgroundColor(Color.rgb(98, 72, 131));
					//bemerkung Text
					bemerkung.setTextColor(Color.rgb(220, 220, 220));					
					//Textview layout
					start_zeit.setTextColor(Color.rgb(220, 220, 220));
					uhrzeit1.setTextColor(Color.rgb(220, 220, 220));
					
					end_zeit.setTextColor(Color.rgb(220, 220, 220));
					uhrzeit2.setTextColor(Color.rgb(220, 220, 220));
					
					datum.setTextColor(Color.rgb(220, 220, 220));
					//edittext Anpassen
					bemerkung.setHintTextColor(Color.rgb(130, 108, 157));
					//Spinner-Default
					spinner1.setBackgroundResource(R.drawable.custom_spinner_blue);
					//Button_Farbe
					start_stempeluhr.setImageResource(R.drawable.start_stempeluhr_selector_blue);
					stop_stempeluhr.setImageResource(R.drawable.stop_stempeluhr_selector_blue);
					
					View someView = findViewById(R.id.StempelUhr_Layout);
					someView.setBackgroundColor(Color.rgb(98, 72, 131));
				}
				
				if(Global.farbe_systemweit_hex_code.equals("Pink")){
					//Button_Farbe
					start_stempeluhr.setImageResource(R.drawable.start_stempeluhr_selector);
					stop_stempeluhr.setImageResource(R.drawable.stop_stempeluhr_selector);
					
					tablelayout.setBackgroundColor(Color.rgb(156, 84, 125));
					//bemerkung Text
					bemerkung.setTextColor(Color.rgb(0, 0, 0));					
					//Textview layout
					start_zeit.setTextColor(Color.rgb(0, 0, 0));
					uhrzeit1.setTextColor(Color.rgb(0, 0, 0));
					
					end_zeit.setTextColor(Color.rgb(0, 0, 0));
					uhrzeit2.setTextColor(Color.rgb(0, 0, 0));
					
					datum.setTextColor(Color.rgb(0, 0, 0));
					
					spinner1.setBackgroundResource(R.drawable.custom_spinner);
					//edittext Anpassen
					bemerkung.setHintTextColor(Color.rgb(187, 128, 161));
					
					View someView = findViewById(R.id.StempelUhr_Layout);
					someView.setBackgroundColor(Color.rgb(156, 84, 125));
				}
				if(Global.farbe_systemweit_hex_code.equals("Rot")){
					//Button_Farbe
					start_stempeluhr.setImageResource(R.drawable.start_stempeluhr_selector);
					stop_stempeluhr.setImageResource(R.drawable.stop_stempeluhr_selector);
					
					tablelayout.setBackgroundColor(Color.rgb(170, 57, 57));
					//bemerkung Text
					bemerkung.setTextColor(Color.rgb(0, 0, 0));
					bemerkung.setHintTextColor(Color.rgb(212, 106, 106));
					//Textview layout
					start_zeit.setTextColor(Color.rgb(0, 0, 0));
					uhrzeit1.setTextColor(Color.rgb(0, 0, 0));
					
					end_zeit.setTextColor(Color.rgb(0, 0, 0));
					uhrzeit2.setTextColor(Color.rgb(0, 0, 0));
					
					datum.setTextColor(Color.rgb(0, 0, 0));
					spinner1.setBackgroundResource(R.drawable.custom_spinner);
					
					View someView = findViewById(R.id.StempelUhr_Layout);
					someView.setBackgroundColor(Color.rgb(170, 57, 57));
				}
				if(Global.farbe_systemweit_hex_code.equals("Orange")){
					//Button_Farbe
					start_stempeluhr.setImageResource(R.drawable.start_stempeluhr_selector);
					stop_stempeluhr.setImageResource(R.drawable.stop_stempeluhr_selector);
					
					tablelayout.setBackgroundColor(Color.rgb(217, 165, 62));
					//bemerkung Text
					bemerkung.setTextColor(Color.rgb(0, 0, 0));					
					//Textview layout
					start_zeit.setTextColor(Color.rgb(0, 0, 0));
					uhrzeit1.setTextColor(Color.rgb(0, 0, 0));
					
					end_zeit.setTextColor(Color.rgb(0, 0, 0));
					uhrzeit2.setTextColor(Color.rgb(0, 0, 0));
					
					datum.setTextColor(Color.rgb(0, 0, 0));
					spinner1.setBackgroundResource(R.drawable.custom_spinner);
					bemerkung.setHintTextColor(Color.rgb(245, 196, 102));
					
					View someView = findViewById(R.id.StempelUhr_Layout);
					someView.setBackgroundColor(Color.rgb(217, 165, 62));
				}
				if(Global.farbe_systemweit_hex_code.equals("Braun")){
					//Button_Farbe
					start_stempeluhr.setImageResource(R.drawable.start_stempeluhr_selector_blue);
					stop_stempeluhr.setImageResource(R.drawable.stop_stempeluhr_selector_blue);
					
					tablelayout.setBackgroundColor(Color.rgb(61, 41, 29));
					//bemerkung Text
					bemerkung.setTextColor(Color.rgb(220, 220, 220));					
					//Textview layout
					start_zeit.setTextColor(Color.rgb(220, 220, 220));
					uhrzeit1.setTextColor(Color.rgb(220, 220, 220));
					
					end_zeit.setTextColor(Color.rgb(220, 220, 220));
					uhrzeit2.setTextColor(Color.rgb(220, 220, 220));
					
					datum.setTextColor(Color.rgb(220, 220, 220));
					//Spinner Anpassen
					spinner1.setBackgroundResource(R.drawable.custom_spinner_blue);
					
					View someView = findViewById(R.id.StempelUhr_Layout);
					someView.setBackgroundColor(Color.rgb(61, 41, 29));
				}
				if(Global.farbe_systemweit_hex_code.equals("Grau")){
					//Button_Farbe
					start_stempeluhr.setImageResource(R.drawable.start_stempeluhr_selector);
					stop_stempeluhr.setImageResource(R.drawable.stop_stempeluhr_selector);
					
					tablelayout.setBackgroundColor(Color.rgb(178, 178, 178));
					//bemerkung Text
					bemerkung.setTextColor(Color.rgb(0, 0, 0));					
					//Textview layout
					start_zeit.setTextColor(Color.rgb(0, 0, 0));
					uhrzeit1.setTextColor(Color.rgb(0, 0, 0));
					
					end_zeit.setTextColor(Color.rgb(0, 0, 0));
					uhrzeit2.setTextColor(Color.rgb(0, 0, 0));
					
					datum.setTextColor(Color.rgb(0, 0, 0));
					//Spinner Anpassen
					spinner1.setBackgroundResource(R.drawable.custom_spinner);
					//edittext Anpassen 
					bemerkung.setHintTextColor(Color.rgb(241, 241, 241));
					
					
					View someView = findViewById(R.id.StempelUhr_Layout);
					someView.setBackgroundColor(Color.rgb(178, 178, 178));
				}		
			}

	/**
	 * If a run is active, the state file is rewritten so the comment and category as they stand
	 * now are what onCreate restores. The start time stays the stored one. Then MainActivity is
	 * opened and this activity finishes.
	 */
	@Override
	//Zurückbutton
	public void onBackPressed(){
		//Laufende Stempeluhr Daten sichern		
		if (stempeluhr_daten == true){
			stempeluhr_datei_anlegen();
		}
		//Intent 
		Intent intent;
		intent = new Intent(this,MainActivity.class);
		startActivity(intent);
		//Stoppt die Activty und entfernt sie aus dem Stapel
		finish();
	}
	
	//Notification & widget zurück

	public void notification_widget()
	{
		// Only acts in widget mode. It clears widget_mode, then reposts or removes the
		// notification depending on show_notfication, and finishes.
		if (Global.widget_mode == true){
			Global.widget_mode = false;			
			if(Global.show_notfication == true)
			{			
				Global.show_notfication = false;
				notification_erstellen();
				finish();				
			}else{
				Global.show_notfication = false;
				notification_entfernen();
				finish();				
			}
		}		
	}
	
	/**
	 * Kategorien sortieren, "(Alle Überstunden)" an die erste Stelle setzen
	 * und im Spinner anzeigen
	 */

	public void kategorien_spinner_erstellen(){
		//Array in alphabetische Reihenfolge sortieren
		Collections.sort(kategorien, String.CASE_INSENSITIVE_ORDER);
		
		//Stelle von Alle Kategorien suchen
		for (int z = 0; z < kategorien.size(); z++)
		{
			// Swaps "(Alle Überstunden)" into index 0, and the item that was there takes its old
			// place. The case-insensitive sort already puts it first unless another name begins
			// with a character ordered before "(", such as a space. Callers select the saved
			// category with indexOf afterwards, because sorting moves it.
			if (kategorien.get(z).toString().equals("(Alle Überstunden)")){
				if (z > 0){
					String hilfswert = kategorien.get(0).toString();
					kategorien.set(0, kategorien.get(z).toString());
					kategorien.set(z, hilfswert);
				}
			}
		}
				
		//Farb abhänfiges anzeigen für den Spinner		
		if (Global.widget_mode == false){
			
			//anzeigen
			//color value -> 
			int farbe = R.layout.spinner_item_black;
			// Black is the default, so a theme name not listed below keeps the black item layout.
			if (Global.farbe_systemweit_hex_code.equals("Schwarz")){
				farbe = R.layout.spinner_item_black;	
			}
			if (Global.farbe_systemweit_hex_code.equals("Weiß")){
				farbe = R.layout.spinner_item_white;	
			}
			if (Global.farbe_systemweit_hex_code.equals("Gelb")){
				farbe = R.layout.spinner_item_yellow;	
			}
			if (Global.farbe_systemweit_hex_code.equals("Grün")){
				farbe = R.layout.spinner_item_green;	
			}
			if (Global.farbe_systemweit_hex_code.equals("Blau")){
				farbe = R.layout.spinner_item_blue;	
			}
			if (Global.farbe_systemweit_hex_code.equals("Lila")){
				farbe = R.layout.spinner_item_purple;	
			}
			if (Global.farbe_systemweit_hex_code.equals("Pink")){
				farbe = R.layout.spinner_item_pink;	
			}
			if (Global.farbe_systemweit_hex_code.equals("Rot")){
				farbe = R.layout.spinner_item_red;	
			}
			if (Global.farbe_systemweit_hex_code.equals("Orange")){
				farbe = R.layout.spinner_item_orange;	
			}
			if (Global.farbe_systemweit_hex_code.equals("Braun")){
				farbe = R.layout.spinner_item_brown;					
			}
			if (Global.farbe_systemweit_hex_code.equals("Grau")){
				farbe = R.layout.spinner_item_gray;	
			}

			Spinner s1 = (Spinner) findViewById(R.id.spinner1);
			// The same themed layout serves both the closed spinner and its drop-down list.
			ArrayAdapter<String> adapter2 =new ArrayAdapter<String>(this, farbe, kategorien);
			adapter2.setDropDownViewResource(farbe);
			s1.setAdapter(adapter2);
			//OnItemSelectedListener
			s1.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

				@Override
				public void onItemSelected(AdapterView<?> parent, View view,
						int position, long id) {

				}

				@Override
				public void onNothingSelected(AdapterView<?> arg0) {



				}
			});
		}else {
			//anzeigen
			Spinner s1 = (Spinner) findViewById(R.id.spinner1);
			// In widget mode the platform's standard spinner layouts are used instead of the
			// themed ones.
			ArrayAdapter<String> adapter2 =new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item, kategorien);
			adapter2.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
			s1.setAdapter(adapter2);
			//OnItemSelectedListener
			s1.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

				@Override
				public void onItemSelected(AdapterView<?> parent, View view,
						int position, long id) {

				}

				@Override
				public void onNothingSelected(AdapterView<?> arg0) {



				}
			});
		}
	}
	
	//Farb Datei einlesen, oder Standardfarbe setzen, falls nicht vorhanden
		public void farb_datei_einlesen(){
			// Reads the theme name from the first line of changed_color.col into
			// Global.farbe_systemweit_hex_code. "Schwarz" also sets Global.schwarz, any other line
			// clears it, and an unknown name falls back to "Weiß". A missing file selects "Blau".
			// farbe_systemweit_wechseln is set on each path except the exception path, and
			// onCreate applies the theme only when it is set.
			File file = new File(Environment.getExternalStorageDirectory()+ "/Arbeitszeit-Kalkulator Daten/" + "changed_color.col");
				if (file.exists()){
					try{
						BufferedReader br = new BufferedReader(new FileReader(file));
						
						String line;
						line = br.readLine();
						if (line.equals("Schwarz")){
							Global.farbe_systemweit_hex_code = line;
							Global.schwarz = true;
							Global.farbe_systemweit_wechseln = true;							
							br.close();
						}else{
							Global.schwarz = false;
							if (line.equals("Weiß")){
								Global.farbe_systemweit_hex_code = line;
								Global.farbe_systemweit_wechseln = true;
							} else if (line.equals("Gelb")){
							
									Global.farbe_systemweit_hex_code = line;
									Global.farbe_systemweit_wechseln = true;
							}else if (line.equals("Grün")){
								Global.farbe_systemweit_hex_code = line;
								Global.farbe_systemweit_wechseln = true;
						}else if (line.equals("Blau")){
							Global.farbe_systemweit_hex_code = line;
							Global.farbe_systemweit_wechseln = true;
					}else if (line.equals("Lila")){
						Global.farbe_systemweit_hex_code = line;
						Global.farbe_systemweit_wechseln = true;
				}else if (line.equals("Pink")){
					Global.farbe_systemweit_hex_code = line;
					Global.farbe_systemweit_wechseln = true;
			}else if (line.equals("Rot")){
				Global.farbe_systemweit_hex_code = line;
				Global.farbe_systemweit_wechseln = true;
		}else if (line.equals("Orange")){
			Global.farbe_systemweit_hex_code = line;
			Global.farbe_systemweit_wechseln = true;
	}else if (line.equals("Braun")){
		Global.farbe_systemweit_hex_code = line;
		Global.farbe_systemweit_wechseln = true;
}else if (line.equals("Grau")){
	Global.farbe_systemweit_hex_code = line;
	Global.farbe_systemweit_wechseln = true;
}else{
	Global.farbe_systemweit_wechseln = true;
								Global.farbe_systemweit_hex_code = "Weiß";
							}
							br.close();
						}									
						}catch(Exception e){										
							
						}										
								}else{
									//blau
									Global.farbe_systemweit_hex_code = "Blau";
									Global.farbe_systemweit_wechseln = true;
								}
				
		}	
		
		
		//Bekommt Broadcast von "Entfernen" button in der Notification
		public static class switchButtonListener_stempeluhr extends BroadcastReceiver {
			
		/**
		 * Handles the notification's close button. It reloads the first two settings lines, pin
		 * and immediate stop, into Global. With immediate stop set, it sets widget_mode and
		 * stop_stempeluhr_from_notification so onCreate can take its immediate-stop path. It then
		 * opens StempeluhrActivity and, in that case, cancels notification id 2.
		 */
		@Override		
		public void onReceive(Context context, Intent intent) {
					

	//Benachrichtigungs Einstellungen laden
	try{
		File file = new File(Environment.getExternalStorageDirectory()+ "/Arbeitszeit-Kalkulator Daten/" + "stempeluhr_benachrichtigung_einstellungen.dat");
		if (file.exists())
		{
			int row0 = 0;
			BufferedReader br = new BufferedReader(new FileReader(file));
			String line0;
			while ((line0 = br.readLine()) != null){
				
				if (row0 == 0){
					if (line0.equals("true"))
					{
						Global.stempeluhr_benachrichtigung_fest_anheften = true;
					}else{
						Global.stempeluhr_benachrichtigung_fest_anheften = false;
					}
				}
				
				if (row0 == 1){
					if (line0.equals("true"))
					{
						Global.stempeluhr_benachrichtigung_sofort_stoppen = true;
					}else{
						Global.stempeluhr_benachrichtigung_sofort_stoppen = false;
					}
				}
				row0++;
			}	
			br.close();
		}			 

	} catch (Exception e) {
		//Fehlermeldung				
	}
if (Global.stempeluhr_benachrichtigung_sofort_stoppen == true){
	Global.widget_mode = true;
	Global.show_notfication = false;
	Global.stop_stempeluhr_from_notification = true;
	
	// The MyApplication flag is true only between this activity's onResume and onPause, so
	// getInstace is used only while an instance is in front.
	if(MyApplication.isActivityVisible() == true)
		 {			
			 getInstace().updateTheTextView("00:00 Uhr");			 
		 }	
	
}

	Intent myIntent = new Intent(context.getApplicationContext(),StempeluhrActivity.class);			            
	// FLAG_ACTIVITY_NEW_TASK is required when an activity is started from a receiver's context,
	// which is not an activity.
	myIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
	context.startActivity(myIntent);
	
	if (Global.stempeluhr_benachrichtigung_sofort_stoppen == true){									
		
			NotificationManager mNotificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE); 	
			//Notification löschen
			mNotificationManager.cancel(2);  
			
	}
}
	}	
	
	//Kategorien einlesen 
			public void kategorien_einlesen(){
				//Prüfe ob kategorien datei vorhanden ist			
					File file = new File(Environment.getExternalStorageDirectory()+ "/Arbeitszeit-Kalkulator Daten/" + "kategorien.dat");
					
					// Appends to kategorien, which callers empty first: the preselected category,
					// then each line of kategorien.dat except one equal to it. If the file is
					// missing, the default file is created and only the preselected category is
					// added. A read error leaves whatever was added before it.
					if (file.exists()){
						try{
							BufferedReader br = new BufferedReader(new FileReader(file));

							
							kategorien.add(ausgewählte_kategorie);
							while ((zeile = br.readLine()) != null){
								//Wenn die ausgwählte kategorie default war, dann soll sie auch nicht doppelt aufgelistet werden
								if (zeile.equals("(Alle Überstunden)") && ausgewählte_kategorie.equals("(Alle Überstunden)")){
									
								}else{			
									if (ausgewählte_kategorie.equals(zeile)){
										
									}else{
										kategorien.add(zeile);
									}
								}
								
								
							}
							//Stream schließen
							br.close();
						}catch(Exception e){
							//Textfile Fehler Laden der Datei aus irgendeinem Grund nicht möglich!								
						}
					}else{
						//Neue Datei anlegen
						kategorie_datei_erstellen();
						kategorien.add(ausgewählte_kategorie);
					}				
			}	
			
			
			//Kategorien neue Datei anlegen	
			public void kategorie_datei_erstellen(){
				//Prüfe ob kategorie datei bereits vorhanden ist
				File file = new File(Environment.getExternalStorageDirectory()+ "/Arbeitszeit-Kalkulator Daten/" + "kategorien.dat");
				// Creates the category file with the single entry "(Alle Überstunden)", and only
				// when no file exists, so existing categories are never overwritten here.
				if (!file.exists()){					
					BufferedWriter out;
					try {
						out = new BufferedWriter(new FileWriter(Environment.getExternalStorageDirectory() + "/Arbeitszeit-Kalkulator Daten/" + "kategorien.dat")); 
						out.write("(Alle Überstunden)");
						out.close();
					} catch (Exception e) {

					}
				}
			}

	//Erster Start
	@SuppressLint("NewApi")
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// Startup order: theme and notification settings, the instance handle, intent extras,
		// theme application and today's date. Then comes the state file restore and the spinner.
		// Last come the widget or notification requests, which may start or stop the clock and
		// finish at once.
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_stempeluhr);
		
		// The theme must be read before stempeluhr_activty_farbe_wechseln and
		// kategorien_spinner_erstellen use it below.
		farb_datei_einlesen();
		
		//Stempeluhr Benachrichtigungs Einstellungen laden
		stempeluhr_benachrichtigunen_einstellungen_laden();
		
		//Instance of the Stempeluhr activity
		ins = this;

		// An extra "backup_false" with that same value clears
		// Global.sicherheits_backup_erster_start. A missing extra makes equals fail inside the
		// try, and the error is ignored.
		try{
		Bundle bundle = getIntent().getExtras();
		
		 if( bundle != null ){
		 String bundleName = bundle.getString("backup_false");
		 
			 if (bundleName.equals("backup_false")){
			 Global.sicherheits_backup_erster_start = false;
			 }
		 }	
		}catch(Exception e){
		
		}
		
		Config.context=this;
		
		//Quit Intent Schließen
		try{
		// An EXIT extra of true asks the activity to finish.
		Boolean quit = getIntent().getBooleanExtra("EXIT", false);
		if (quit) {
			finish();
		}
		}catch(Exception e){
			
		}
		
		if (Global.farbe_systemweit_wechseln == true){
		stempeluhr_activty_farbe_wechseln();
		}
		
		if (Build.VERSION.SDK_INT > 11) {
			getActionBar().setIcon(R.drawable.timeclock_pressed);
		}

		//Datum des Geräts festlegen
		TextView tv = (TextView) findViewById(R.id.TextView02);
		Calendar calender = Calendar.getInstance();
		// Same date format as tage_festlegen. Both languages set the same aktuelles_datum, and
		// only the label text differs.
		int month_extends = calender.get(Calendar.MONTH)+1;
		int day_extends = calender.get(Calendar.DAY_OF_MONTH);
		String monat = "";
		if (month_extends < 10){
			monat = "0" + month_extends;
		}else{
			monat = "" + month_extends;			
		}

		String tag = "";
		if (day_extends < 10){
			tag = "0" + day_extends;
		}else{
			tag = "" + day_extends;
		}
		if (Global.is_german == true){
			aktuelles_datum = tag + "." +  monat + "." + calender.get(Calendar.YEAR);
		tv.setText("Aktuelles Datum: "+ tag + "." + monat + "." + calender.get(Calendar.YEAR));
		}else{
			aktuelles_datum = tag + "." +  monat + "." + calender.get(Calendar.YEAR);
			tv.setText("Current date: "+ tag + "." + monat + "." + calender.get(Calendar.YEAR));	
		}

		File file = new File(Environment.getExternalStorageDirectory()+ "/Arbeitszeit-Kalkulator Daten/" + "Stempeluhr_daten.dat");

		// A state file means a run was started and not stopped, so the flag, category, comment and
		// start time are restored from it. The start label gets no " Uhr": hour 7 and minute 5
		// show as "07:05".
		if (file.exists()){
			stempeluhr_daten = true;
			//Bemerkungen			
			ausgewählte_kategorie = "(Alle Überstunden)";
			stempeluhr_daten_einlesen();
			// removeAll of the list itself empties it, which is needed because kategorien_einlesen
			// only appends. The saved category is then selected by its index after sorting.
			kategorien.removeAll(kategorien);
			kategorien_einlesen();
			kategorien_spinner_erstellen();
			//Gespeicherte Kategorie wieder auswählen
			((Spinner) findViewById(R.id.spinner1)).setSelection(kategorien.indexOf(ausgewählte_kategorie));
			//Elemente auslesen
			TextView edittext_bemerkung= (TextView) findViewById(R.id.EditText2);
			TextView textview2 = (TextView) findViewById(R.id.textView2);
			TextView textview3 = (TextView) findViewById(R.id.textView3);
			TextView tx1 = (TextView) findViewById(R.id.TextView02);
			

			if (stempeluhr_daten_bemerkung == null || stempeluhr_daten_bemerkung.equals("")){

			}else{
				edittext_bemerkung.setText(stempeluhr_daten_bemerkung);
			}


			// The start fields come from the file, so a later stop measures from the stored start
			// and not from when this activity opened.
			stunde_start = Integer.valueOf(stempeluhr_daten_stunde);
			minute_start = Integer.valueOf(stempeluhr_daten_minute);

			//Datum informationen
			if (stempeluhr_daten_stunde < 10){
				if (stempeluhr_daten_minute < 10){
					textview2.setText("0"+stempeluhr_daten_stunde+":"+ "0" + stempeluhr_daten_minute);
				}else{
					textview2.setText("0"+stempeluhr_daten_stunde+":"+ stempeluhr_daten_minute);
				}
			}else{
				if (stempeluhr_daten_minute < 10){
					textview2.setText(stempeluhr_daten_stunde+":"+ "0" + stempeluhr_daten_minute);
				}else{
					textview2.setText(stempeluhr_daten_stunde+":"+ stempeluhr_daten_minute);
				}
			}
		}else{
			// Even without a state file the spinner is built. stempeluhr_daten_einlesen finds no
			// file here, so the default category stays preselected.
			ausgewählte_kategorie = "(Alle Überstunden)";
			stempeluhr_daten_einlesen();
			kategorien.removeAll(kategorien);
			kategorien_einlesen();
			kategorien_spinner_erstellen();
		}
		
		// With show_notfication set, the clock is started, the task is moved to the back and the
		// activity finishes. A widget stop request with the immediate setting, or the
		// notification's immediate-stop setting, runs the widget stop path and finishes. A widget
		// stop request without the immediate setting only clears the request and leaves the screen
		// open.
		if (Global.widget_mode == true){
			if(Global.show_notfication == true)
			{
				Global.show_notfication = false;
				Global.widget_mode = false;
				//Stempeluhr starten 
				überstunden_stempeluhr_starten(null);
				moveTaskToBack(true); 
				finish(); 								
			}else{
				if (Global.stempeluhr_widget_stop_from_widget == true){
					if (Global.stempeluhr_widget_sofort_beenden == true)
					{
						Global.stempeluhr_widget_stop_from_widget =  false;
						Global.show_notfication = false;
						Global.widget_mode = false;
						//Stempeluhr beenden 
						überstunden_stempeluhr_anhalten_widget();
						// stop_stempeluhr_from_notification, set by the receiver, selects a plain
						// finish; otherwise the task is also moved to the back.
						if (Global.stop_stempeluhr_from_notification == true){
							Global.stop_stempeluhr_from_notification = false;
							//Activty Stoppen(zuruck gehen)
							finish();
						}else{						
							moveTaskToBack(true); 
							finish(); 							
						}

					}else{
						//Stempeluhr nicht sofort beenden
						Global.stempeluhr_widget_stop_from_widget =  false;
						
					}
				}else if (Global.stempeluhr_benachrichtigung_sofort_stoppen == true){
					
					
						Global.show_notfication = false;
						Global.widget_mode = false;
						//Stempeluhr beenden 
						überstunden_stempeluhr_anhalten_widget();
						
						if (Global.stop_stempeluhr_from_notification == true){
							Global.stop_stempeluhr_from_notification = false;
							//Activty Stoppen(zuruck gehen)
							finish();
						}else{								
							moveTaskToBack(true); 
							finish(); 							
						}
				}
			}
		}
		
	}
	
	@Override
	/**
	 * On Create options menu
	 */
		public boolean onCreateOptionsMenu(Menu menu) {
			// Inflate the menu; this adds items to the action bar if it is present.
			getMenuInflater().inflate(R.menu.stempeluhr, menu);
			return true;
		}
	
	
	/**
	 * Result from another screen: Global.lösch_string names the category to select. The list is
	 * rebuilt from the category file before the selection is made by index.
	 */
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data){
		if (resultCode == Activity.RESULT_OK) {
			ausgewählte_kategorie = Global.lösch_string; 
			
			kategorien.removeAll(kategorien);
			kategorien_einlesen();
			kategorien_spinner_erstellen();
			((Spinner) findViewById(R.id.spinner1)).setSelection(kategorien.indexOf(ausgewählte_kategorie));
		
		}
	}

	/**
	 * Marks the activity as visible for the notification receiver.
	 */
	@SuppressWarnings("static-access")
	@Override
	protected void onResume() {
		super.onResume();
		MyApplication.activityResumed();
	}
	
	/**
	 * Clears the visibility flag and finishes on each pause. A running clock then lives on only
	 * through the state file, which onCreate reads back.
	 */
	@SuppressWarnings("static-access")
	@Override
	protected void onPause() {
	    super.onPause();
	    MyApplication.activityPaused();
	    finish();	    
	}

}

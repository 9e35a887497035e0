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
package com.telsavel;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewGroup.LayoutParams;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;
import android.widget.TimePicker;
import android.widget.Toast;
import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

public class MainActivity extends Activity {
	/**
	 * Running totals of hours (zaehler) and minutes (minuten) filled by daten_lesen. As instance
	 * fields they start at zero, and nothing in this class resets them, so a second summing pass
	 * adds onto the first.
	 */
	int minuten, zaehler;
	/**
	 * Chooses what the overview dialog shows: true gives the extended-view image with a right
	 * arrow, false the standard view with a left arrow.
	 */
	boolean übersicht_bild1 = true;
	/**
	 * zukunfts_jahr_prüfen sets this to true only when the configured main-menu year lies after
	 * the current year.
	 */
	boolean zukunfts_jahr_boolean = false;
	/**
	 * Set by jahre_ermitteln_statistik: true when at least one file passed the future-record
	 * check, false when none did.
	 */
	boolean is_empty;
	/**
	 * Entries for the year spinner; it must already hold a list before jahre_ermitteln_statistik
	 * runs, because that method empties it and refills it.
	 */
	ArrayList<String> jahre_spinnereinträge;
	/**
	 * Name of the record file being processed; gesamt_stunden_ermitteln sets it, daten_lesen
	 * builds its path from it, and the error toasts quote it.
	 */
	String var1;
	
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
	    
	    scroll.setBackgroundColor(android.R.color.transparent);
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
        new TextView(this);	    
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
	    scroll.setBackgroundColor(android.R.color.transparent);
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
	         var1 = file.getName();
	         //Überprüfen ob ein Zuknftsdatensatz ist
	         if (Global.zukunftsstunden_verwenden)
	        	{
	        	  if (Global.zukunftsstunden_hauptmenü)
		          //Darf ein Zukunftstunden Datensatz eingelesen werden?
	        		{
		            Global.zukunfts_datum = var1;
		            zukunfts_datum_errechnen();
		            if (!Global.zukunfts_datensatz)
		              {		              
		              daten_lesen();
		              } 
		         	}
		          else
		            {
		             Global.zukunfts_datum = var1;
		             zukunfts_datum_errechnen();
		             if (!Global.zukunfts_datensatz)
		               {
		               daten_lesen();
		               }
		            }
	        	}
	        else
	        	{
	        	 Global.zukunfts_datum = var1;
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
                 Toast.makeText(this, "Es ist ein Fehler aufgetreten. \n Möglicherweiße, ist ein Datensatz beschädigt (/Arbeitszeit-Kalkulator/" + var1 + ")",Toast.LENGTH_LONG).show();
            	 else
            	 Toast.makeText(this, "An error has been occured. \n Possible white an data set is damaged (/Arbeitszeit-Kalkulator/" + var1 + ")",Toast.LENGTH_LONG).show();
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
		File file = new File(sdcard + "/Arbeitszeit-Kalkulator/" + var1);
	    	try
	          {
	           BufferedReader br = new BufferedReader(new FileReader(file));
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
	           br.close();
	          }
	          catch (Exception e){
	        	  if (Global.is_german)
	              Toast.makeText(this, e + "Es ist ein Fehler aufgetreten. \n Möglicherweiße, ist ein Datensatz beschädigt (/Arbeitszeit-Kalkulator/" + var1 + ")",Toast.LENGTH_LONG).show();
	        	  else
		          Toast.makeText(this, "An error has been occured. \n Possible white an data set is damaged (/Arbeitszeit-Kalkulator/" + var1 + ")",Toast.LENGTH_LONG).show();
	          }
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
   * Copies in 1 KB chunks until read returns -1. Every exception inside, including failure to open
   * either file, is caught and dropped, so callers see no failure.
   */
  public void copy(File src, File dst) throws IOException 
		  {
		    try 
            {
		    InputStream in = new FileInputStream(src);
		    OutputStream out = new FileOutputStream(dst);
		    // Transfer bytes from in to out
		    byte[] buf = new byte[1024];
		    int len;
		    while ((len = in.read(buf)) > 0) 
            {
		       out.write(buf, 0, len);
            }
		    in.close();
		    out.close();
		    }
            catch (Exception e){}     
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
}

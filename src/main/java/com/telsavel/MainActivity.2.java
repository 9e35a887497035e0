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
package com.telsavel;

import android.app.Activity;
import android.graphics.Color;
import android.os.Environment;
import android.view.View;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TableLayout;
import android.widget.TextView;
import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.text.DecimalFormat;

/**
 * Activity for the main screen. Every method below looks views up by id, so it can only run after
 * a layout holding textView4, spinner4 to spinner7, TableLayout_Main and main_layout has been set
 * as content view.
 */
public class MainActivity extends Activity{

	/**
	 * Raw text of the first and second line of the wage file, read as euros and cents. They are
	 * parsed as doubles on every calculation, and when stundenlohn_neu_berechnen is true they are
	 * used as they stand without rereading the file.
	 */
	String lohn_euro,lohn_cent;
	/**
	 * Minutes added on top of zaehler; each minute earns one sixtieth of the hourly wage.
	 */
	int minuten;
	/**
	 * Multiplied directly by the hourly wage; zero skips that product and leaves the hour part at
	 * 0.
	 */
	int zaehler;
	/**
	 * When true, the next calculation skips the file and reuses lohn_euro and lohn_cent. The
	 * calculation clears it again whether it succeeds or throws, so it only affects a single call.
	 */
	boolean stundenlohn_neu_berechnen;
	
    /**
     * Computes the earnings and writes them into textView4. Every failure (missing file, absent
     * line, text that is not a number) lands in the catch block, which leaves the label as it was
     * and only clears the flag.
     */
    public void stundenlohn_oeffnen_und_berechnen(){
    	 try {         	            		
             TextView ersparnis =  (TextView)findViewById(R.id.textView4);
           
             
             // The file is only read when no values were handed in through the fields; otherwise
             // parsing starts directly from lohn_euro and lohn_cent.
             if(stundenlohn_neu_berechnen == false){
         		// Same path that verdienst_checken tests for existence; if this method is called
         		// directly and the file is missing, FileReader throws and the catch ends the
         		// method.
         		File file = new File(Environment.getExternalStorageDirectory() + "/Arbeitszeit-Kalkulator Daten/stundenlohn.dat");
         		BufferedReader br = new BufferedReader(new FileReader(file));
            							    	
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
    
            	
            	br.close();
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
                	double sekunden_ergebnis = zwischen_wert/60;
                	
                	endergebnis = berechnung_euro + sekunden_ergebnis;
                	                	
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
    	}    	    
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
  	  	    try {			   
  	  	      BufferedReader buf = new BufferedReader(new FileReader(lese_file));
  	  	      
  	  	      
  	  	      // Only the first line matters. An empty file yields null, equals throws, and the
  	  	      // catch leaves all Global fields as they were before the call.
  	  	      String zeile_Kompletten_Inhalt = buf.readLine();
  	  	      
  	  	      
  	  	      
  	  	    // "Schwarz" is stored as the color name too, but main_activty_farbe_wechseln chooses
  	  	    // the black set through Global.schwarz, not through this name.
  	  	    if(zeile_Kompletten_Inhalt.equals("Schwarz")){
		  	    		Global.farbe_systemweit_hex_code = zeile_Kompletten_Inhalt;
		  	    		Global.schwarz  = true;
		  	    		Global.farbe_systemweit_wechseln = true;
		  	    		buf.close();     	  	    	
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
  	  	    }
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
		

		
		Global.farbe_systemweit_hex_code = "Blau";
    	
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
	
  	
}

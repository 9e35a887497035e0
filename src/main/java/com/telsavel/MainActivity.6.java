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
package com.telsavel;

import android.app.Activity;
import android.os.Environment;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Spinner;
import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class MainActivity extends Activity {

	//ZUKUNFTSDATUM-STUNDEN
	boolean main_thread = true;
	/**
	 * Reset to false just before zukunfts_jahr_prüfen runs in jahre_ermitteln and read right after
	 * it, to decide whether the saved main-menu year is put at the top of the year list.
	 */
	boolean zukunfts_jahr_boolean = false;
	int zukunfts_jahr = 0;
	
	//JAHRES- UND MONATS-SPINNER
	boolean is_empty;
	String ausgewähltes_jahr;
	/**
	 * 0 means all months; 1 to 12 are set by the month spinner listener and compared against the
	 * zero-padded month characters of each file name.
	 */
	int ausgewählter_monat;
	ArrayList<String> jahre_spinnereinträge;
	ArrayList<String> monate;
	ArrayList<String> monate_spinnereinträge;
	
	//DATEI EINLESEN VARIABLEN
	String datei_namen;
	/**
	 * Hold the most recently read lines of a record file: line0 is the "[Einträge: N]" header, and
	 * line1 to line6 are the six lines of one entry, with line5 compared against the category.
	 */
	String line0;
	String line1;
	String line2;
	String line3;
	String line4;
	String line5;
	String line6;
	
	//STUNDEN- UND MINUTEN-ZÄHLER
	int zaehler;
	/**
	 * Running minutes that go with the running hours in zaehler; datei_einlesen adds to both, and
	 * both may leave the -59..59 range until the end of
	 * ueberstunden_jahr_monat_kategorie_ermitteln.
	 */
	int minuten;
    /**
     * Copied from spinner4 when a year is selected; "(Alle Überstunden)" makes every category
     * match in datei_einlesen.
     */
    String ausgewählte_kategorie;
    
    //TRUE = EINTRAG PASST ZUR ÜBERSTUNDEN-AUSWAHL
    boolean richtige_überstunden;
    
    //MINUTEN- UND STUNDEN-ÜBERPRÜFUNGS-ZÄHLER (+ WARNUNGS-ZÄHLER)
    int minuten_überprüfen;
    /**
     * Per-entry hours and minutes after normalization; they are used only to test the sign against
     * the overtime filter, while the totals are built from the raw line1/line2 values.
     */
    int stunden_überprüfen;
    int minuten_überprüfen_warner; 
    /**
     * Sums built by datei_einlesen_warnung_ueberstunden; that method only ever adds to them, so
     * they carry over between calls until set elsewhere.
     */
    int stunden_überprüfen_warner;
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
	        
	        try {
	            BufferedReader br = new BufferedReader(new FileReader(file));
	            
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
	            br.close();
	        }catch (Exception e) {
	            //Fehler? Im Fehlerfall wieder abbrechen!
	        }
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
	        try {
	            BufferedReader br = new BufferedReader(new FileReader(file));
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

	            br.close();
	        } catch (Exception e) {
	            //Fehler? Im Fehlerfall wieder abbrechen!
	        }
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
            s4.getSelectedItem().toString().equals("Jan. - Dez.");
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

}

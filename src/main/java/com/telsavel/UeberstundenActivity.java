/*
 * Records overtime entries for an Android screen as plain-text day files on external storage, and
 * shows the running total, the earnings derived from it and per-category sums. An entry is typed
 * in as hours and minutes, or taken from a from-to overtime period, or from a from-to working
 * period minus a target working time and break. The dialogs fill static Global fields, and
 * von_bis_zeit_setzen turns those into the hour, minute and period fields. werte_berechnen saves
 * through daten_schreiben, which first copies the day's existing entries via
 * vorhandene_datei_einlesen, and then sums all day files again. Totals live in the shared fields
 * zaehler (hours) and minuten, which the summing methods add into and werte_anzeigen formats; the
 * categories in kategorien.dat drive the spinner filter.
 */
package com.telsavel;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Environment;
import android.support.v4.app.FragmentActivity;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.DigitsKeyListener;
import android.view.ContextMenu;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.Spinner;
import android.widget.TableLayout;
import android.widget.TextView;
import android.widget.TimePicker;
import android.widget.Toast;

import com.dialog.DatePickerFragment;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class UeberstundenActivity extends FragmentActivity 
{
/**
 * Input mode chosen in ueberstunden_chooser: 1 is the overtime period, 2 the working period and 3
 * manual typing, with 0 before any choice. The digit is written to ueberstunden_chooser.dat only
 * when the user ticks the checkbox.
 */
int ueberstunden_chooser = 0;
/**
 * Text of the converter field just before an edit. It is restored when the edit would add a second
 * decimal separator.
 */
String decimal_text = "";
boolean alert_dialog_schließen = false;
/**
 * Line buffers for überstunden_datei_einlesen: line1 hours, line2 minutes, line4 period and line5
 * category of the entry being read. daten_lesen reuses line1 but declares its own local line2 and
 * line3.
 */
String line1, line2, line3, line4, line5;
	int minuten_überprüfen;
	/**
	 * List field, filled by the singular kategorie_einlesen; the method kategorien_einlesen of the
	 * same name fills kategorien instead. This list supplies the context-menu header and
	 * toast(int).
	 */
	ArrayList<String> kategorien_einlesen = new ArrayList<String>();
    /**
     * Lines of kategorien.dat in file order. The method kategorien_einlesen only appends to it, so
     * every caller clears it first.
     */
    ArrayList<String> kategorien = new ArrayList<String>();
    /**
     * Backing list of the category spinner; the adapters built in kategorie_ermitteln,
     * spinner_on_click and kategorie_ermitteln_aktualisieren all wrap this same list object.
     */
    ArrayList<String> kategorien_spinnereinträge = new ArrayList<String>();
    /**
     * Rebuilt content of an existing day file with its entry count raised by one.
     * vorhandene_datei_einlesen fills it and daten_schreiben writes it before the new entry.
     */
    String uebernahme_variabel = "";
    int eintragsnummer = 0;
    String edittext_wert = "";
    /**
     * Category whose total überstunden_datei_einlesen sums; "(Alle Überstunden)" selects every
     * entry.
     */
    String ausgewählte_kategorie = "";
    String datei_namen = "";
    /**
     * When true, the earnings step reuses lohn_euro and lohn_cent from an earlier read instead of
     * opening stundenlohn.dat; each calculation resets it to false.
     */
    boolean stundenlohn_neu_berechnen = false;
    int kategorie_zaehler = 0;
    /**
     * Running total as whole hours (zaehler) and minutes. The summing methods add into both, and
     * their normalisation keeps minuten within -59..59 with the same sign as zaehler.
     */
    int zaehler, minuten;
    String language_test = "";
    /**
     * Wage as two strings, euros and cents, from the first two lines of stundenlohn.dat.
     */
    String lohn_euro = "";
    String lohn_cent = "";
    String edittext4_uhr_checker = "";
    /**
     * File name read by daten_lesen. kategorien_einlesen also uses this field as its loop
     * variable, which leaves it null afterwards.
     */
    String temp_text = "";
    /**
     * Date in dd.MM.yyyy, set to today in onCreate and to a picked date by ondate. daten_schreiben
     * uses it as the file name when Global.changed_date is empty.
     */
    String datum_Zeit = "";
	/**
	 * When true, daten_schreiben writes the hours and minutes with a leading "-", so the readers
	 * parse them as negative values.
	 */
	Boolean subtract = false;
	int vorhandene_datei_werte = 0;
	int vorhandene_datei_werte1 = 0;
	
	int stunden_erhöhen;
	private Spinner spinner;
	
    /**
     * Rebuilds the category spinner from kategorien.dat. It reads the lines, copies them, sorts
     * them case-insensitively, moves "(Alle Überstunden)" to the top and attaches a fresh adapter
     * whose item layout follows Global.farbe_systemweit_hex_code. A missing or empty file is
     * rewritten with the default entry, and the spinner then shows only that entry.
     */
    public void kategorie_ermitteln()
    {
    	
    	 // Both lists are cleared because kategorien_einlesen only appends; without this a second
    	 // call would list every category twice.
    	 kategorien.removeAll(kategorien);
         kategorien_spinnereinträge.removeAll(kategorien_spinnereinträge);
	     // Kategorien einlesen!
	        kategorien_einlesen();
	        // The black item layout is the default both for "Schwarz" and for any colour code not
	        // matched below. The names checked are distinct, so at most one branch changes the
	        // value.
	        int farbe = R.layout.spinner_item_black;
	    	if (Global.farbe_systemweit_hex_code.equals("Schwarz"))
	    	{
	    	farbe = R.layout.spinner_item_black;
	    	}
	    	
	    	if (Global.farbe_systemweit_hex_code.equals("Weiß"))
	    	{
	    	farbe = R.layout.spinner_item_white;
	    	}
	    	
	    	if (Global.farbe_systemweit_hex_code.equals("Gelb"))
	    	{
	    	farbe = R.layout.spinner_item_yellow;
	    	}
	    	
	    	if (Global.farbe_systemweit_hex_code.equals("Grün"))
	    	{
	    	farbe = R.layout.spinner_item_green;
	    	}
	    	
	    	if (Global.farbe_systemweit_hex_code.equals("Blau"))
	    	{
	    	farbe = R.layout.spinner_item_blue;
	    	}
	    	
	    	if (Global.farbe_systemweit_hex_code.equals("Lila"))
	    	{
	    	farbe = R.layout.spinner_item_purple;
	    	}
	    	
	    	if (Global.farbe_systemweit_hex_code.equals("Pink"))
	    	{
	    	farbe = R.layout.spinner_item_pink;
	    	}
	    	
	    	if (Global.farbe_systemweit_hex_code.equals("Rot"))
	    	{
	    	farbe = R.layout.spinner_item_red;
	    	}
	    	
	    	if (Global.farbe_systemweit_hex_code.equals("Orange"))
	    	{
	    	farbe = R.layout.spinner_item_orange;
	    	}
	    	
	    	if (Global.farbe_systemweit_hex_code.equals("Braun"))
	    	{
	    	farbe = R.layout.spinner_item_brown;
	    	}
	    	
	    	if (Global.farbe_systemweit_hex_code.equals("Grau"))
	    	{
	    	farbe = R.layout.spinner_item_gray;
	    	}
    	File file = new File(Environment.getExternalStorageDirectory() + "/Arbeitszeit-Kalkulator Daten/kategorien.dat");
    	if (file.exists())
    	{
    		if (!kategorien.isEmpty())
        	{
        	    for (int x = 0; x < kategorien.size(); x++)
        		{
        		// Kategorien dem Spinner Array übergeben!
        		kategorien_spinnereinträge.add(kategorien.get(x).toString());
        		}
        	    
        	// '(' sorts before letters and digits, so "(Alle Überstunden)" is usually first
        	// already. The swap acts only when some entry sorts ahead of it, for example one
        	// starting with a space or '!', and that entry then takes the slot "(Alle
        	// Überstunden)" left.
        	Collections.sort(kategorien_spinnereinträge, String.CASE_INSENSITIVE_ORDER);
        	for (int i = 0; i < kategorien_spinnereinträge.size(); i++)
        		{
        		if (kategorien_spinnereinträge.get(i).toString().equals("(Alle Überstunden)") && i > 0)
        			{
        			String hilfswert = kategorien_spinnereinträge.get(0).toString();
        			kategorien_spinnereinträge.set(0, kategorien_spinnereinträge.get(i).toString());
        			kategorien_spinnereinträge.set(i, hilfswert);
        			}
        		}
        	    
        	Spinner s = (Spinner)findViewById(R.id.spinner4);
        	
        	// Creating adapter for spinner
        	ArrayAdapter<String> adapter2 = new ArrayAdapter<String>(this,
        			    farbe, kategorien_spinnereinträge);
        	// Drop down layout style
        	adapter2.setDropDownViewResource(farbe);
        	// attaching data adapter to spinner
        	s.setAdapter(adapter2);
        	}
        	else
        	{
        	// Kategorie Datei erstellen:
        	kategorie_datei_erstellen();
         	// The file exists but gave no lines, so it was just rewritten with the single default
         	// entry, and the spinner mirrors that with one item.
         	kategorien_spinnereinträge.add("(Alle Überstunden)");
            Spinner s = (Spinner)findViewById(R.id.spinner4);

                	// Creating adapter for spinner
                	ArrayAdapter<String> adapter2 = new ArrayAdapter<String>(this,
                	    farbe, kategorien_spinnereinträge);
                	// Drop down layout style
                	adapter2.setDropDownViewResource(farbe);
                	// attaching data adapter to spinner
                	s.setAdapter(adapter2);;
        	}
    	}
    	else
    	{
    	// Kategorie Datei erstellen:
    	kategorie_datei_erstellen();
     	// Reached when kategorien.dat is missing. kategorien_einlesen has already written the
     	// default file, and this writes it once more before showing the single default item.
     	kategorien_spinnereinträge.add("(Alle Überstunden)");
        Spinner s = (Spinner)findViewById(R.id.spinner4);

            // Creating adapter for spinner
            	ArrayAdapter<String> adapter2 = new ArrayAdapter<String>(this,
            	farbe, kategorien_spinnereinträge);
            	// Drop down layout style
            	adapter2.setDropDownViewResource(farbe);
            	// attaching data adapter to spinner
            	s.setAdapter(adapter2);
    		}
    }
    /**
     * Click handler of the date button. It clears Global.changed_date first, so a cancelled picker
     * leaves it empty and daten_schreiben falls back to datum_Zeit. From API 11 a dialog with an
     * embedded DatePicker is used; older releases get DatePickerFragment.
     */
    public void OnClick (View v)
	{
	 Global.changed_date = "";
	 if (android.os.Build.VERSION.SDK_INT >= 11)
	 {
	 showDate_Picker_neu();
	 }
	 else
	 {
	 showDatePicker();	
	 }
	}

	/**
	 * setCalendarViewShown needs API 11, and OnClick calls this method only from API 11 onwards,
	 * hence the NewApi suppression.
	 */
	@SuppressLint("NewApi")
	public void showDate_Picker_neu() 
	{
	Global.changed_date = "";
	AlertDialog alert = new AlertDialog.Builder(this).create();
	alert.setCancelable(true);
	// Taps outside the dialog do not close it, but the back key does because it is cancelable.
	// Then neither button listener runs and Global.changed_date stays empty.
	alert.setCanceledOnTouchOutside(false);
	alert.setIcon(R.drawable.period);
	String positiveButton = "";
	String negativeButton = "";
	if(Global.is_german)
	{
   	alert.setTitle("Bitte wählen Sie ein Datum aus!");
   	positiveButton = "Ok";
   	negativeButton = "Abbrechen";
	}
	else
	{
	  	alert.setTitle("Please choose a date!");
	   	positiveButton = "Ok";
	   	negativeButton = "Cancel";
	}
	final DatePicker date_picker = new DatePicker(this);
	// Hides the calendar view so only the day, month and year spinners appear inside the
	// ScrollView.
	date_picker.setCalendarViewShown(false);
	ScrollView scroll = new ScrollView(this);
	final LinearLayout lay = new LinearLayout(this);
	lay.setOrientation(LinearLayout.VERTICAL);
	lay.addView(date_picker);
	scroll.setBackgroundColor(Color.TRANSPARENT);
	scroll.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.FILL_PARENT, ViewGroup.LayoutParams.FILL_PARENT));
	scroll.addView(lay);
	alert.setView(scroll);
	alert.setButton(AlertDialog.BUTTON_POSITIVE, "" + positiveButton, new DialogInterface.OnClickListener() 
	{
		@SuppressWarnings("deprecation")
		public void onClick(DialogInterface dialog, int whichButton) 
		{  
			String tag = "";
			String monat = "";
			String jahr = "";
			// Builds the dd.MM.yyyy text that day files are named after. Day and month get a
			// leading zero, and getMonth is zero-based, so day 5 with month index 2 gives "05.03."
			// followed by the four-digit year.
			if (date_picker.getDayOfMonth() < 10)
			{
			tag = "0" + date_picker.getDayOfMonth();
			}
			else
			{
			tag = "" + date_picker.getDayOfMonth();	
			}
			if ((date_picker.getMonth() + 1) < 10)
			{
			monat = "0" + (date_picker.getMonth() + 1);
			}
			else
			{
			monat = "" + (date_picker.getMonth() +1);
			}
			jahr = "" + date_picker.getYear();
			// Unlike ondate, this path leaves datum_Zeit and the date button unchanged. The button
			// is updated by datum_setzen when one of the following period dialog's buttons is
			// pressed.
			Global.changed_date = tag + "." + monat + "." + jahr;
			// A date chosen here always leads into the overtime-period dialog (mode 1), whatever
			// mode ueberstunden_chooser.dat holds.
			ueberstunden_chooser = 1;
			zeitraum_chooser();	
			dialog.dismiss();
		}
	});  
	alert.setButton(AlertDialog.BUTTON_NEGATIVE, "" + negativeButton, new DialogInterface.OnClickListener() {
		public void onClick(DialogInterface dialog, int whichButton) {
			toast_vorgang_abgebrochen();		
			dialog.dismiss();

		}
	});  
	alert.show(); 
	}
	
	public void toast_vorgang_abgebrochen()
	{
		if (Global.is_german)
   		{
   		Toast.makeText(this, "Der Vorgang wurde auf Wunsch abgebrochen!", Toast.LENGTH_LONG).show();
   		}
   		else
   		{
   		Toast.makeText(this, "The process was aborted by request!", Toast.LENGTH_LONG).show();
   		}
	}
	
    /**
     * Older-release path: passes today's year, month (zero-based, as Calendar gives it) and day to
     * DatePickerFragment under the keys year, month and day. It registers ondate as the callback
     * and shows the fragment through the support FragmentManager.
     */
    public void showDatePicker() 
	{
     DatePickerFragment date = new DatePickerFragment();
     /**
     * Set Up Current Date Into dialog
     */
     Calendar calender = Calendar.getInstance();
     Bundle args = new Bundle();
     args.putInt("year", calender.get(Calendar.YEAR));
     args.putInt("month", calender.get(Calendar.MONTH));
     args.putInt("day", calender.get(Calendar.DAY_OF_MONTH));
     date.setArguments(args);
     /**
     * Set Call back to capture selected date
     */
     date.setCallBack(ondate);
     date.show(getSupportFragmentManager(), "Date Picker");
	}
     /**
      * Fragment callback. It formats the chosen date as dd.MM.yyyy in the same way as
      * showDate_Picker_neu, stores it in both Global.changed_date and datum_Zeit, shows it on the
      * date button and then opens the overtime-period dialog.
      */
     DatePickerDialog.OnDateSetListener ondate = new DatePickerDialog.OnDateSetListener() 
     {
        public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) 
        {
        	Button textview = (Button) findViewById(R.id.textView5);
        	String tag_text;
        	// monthOfYear is zero-based, and both branches add 1. Index 9 gives "10" without
        	// padding, and index 2 gives "03".
        	int month_extends = monthOfYear;
        	int day_extends = dayOfMonth;
        	if (day_extends < 10)
        	{
        	  tag_text = "0" + day_extends;	
        	}
        	else
        	{
        	  tag_text = Integer.toString(day_extends);	
        	}
        	
        	if (month_extends + 1 < 10)
        	{
        	   String monat_text = "0" + (monthOfYear+1);
        	   Global.changed_date = tag_text + "." + monat_text + "." + String.valueOf(year);
        	   datum_Zeit = Global.changed_date;
        	   textview.setText(datum_Zeit);
        	}  
        	else
        	{
        	   Global.changed_date = tag_text + "." + String.valueOf(monthOfYear+1) + "." + String.valueOf(year);  
        	   datum_Zeit = Global.changed_date;
        	   textview.setText(datum_Zeit);
        	}
        	ueberstunden_chooser = 1;
        	zeitraum_chooser();	
        }
     };
     /**
      * Sets Global.ausgewählter_wochentag to the full weekday name of Global.changed_date. The
      * parser is strict, so an empty or malformed date throws, and the old weekday is kept. The
      * name follows the default locale, so the arbeitswert_ file built from it in
      * von_bis_arbeitszeit_chooser is found only under the same locale.
      */
     public void wochentag_ermitteln()
     {
     	try
     	{
		SimpleDateFormat dayFormat = new SimpleDateFormat("EEEE");
		SimpleDateFormat format = 
		      new SimpleDateFormat("dd.MM.yyyy");
		format.setLenient(false);
    	String date = "" + Global.changed_date;
    	Date datum = format.parse(date);
    	Global.ausgewählter_wochentag = dayFormat.format(datum);
     	}
     	catch (Exception e){}
     }
     
    /**
     * Starts the choice of how overtime is entered. A saved "1", "2" or "3" in
     * ueberstunden_chooser.dat skips the dialog and opens the matching step directly. A missing
     * file, an empty file (readLine gives null, and the exception is caught) or any other content
     * falls through to the chooser dialog below.
     */
    public void ueberstunden_chooser()
	{
    	File file = new File(Environment.getExternalStorageDirectory() + "/Arbeitszeit-Kalkulator Daten/ueberstunden_chooser.dat");
    	boolean exists = file.exists();
    	if (exists)
    	{
    		try
    		{
    			BufferedReader br = new BufferedReader(new FileReader(file));
				String line = br.readLine();
				br.close();
				// Each recognised digit returns right after starting its flow, so the chooser
				// dialog is not shown on top.
				if (line.equals("1"))
				{
				ueberstunden_chooser = 1;
				zeitraum_chooser();	
				return;
				}
				else
				if (line.equals("2"))
				{
				ueberstunden_chooser = 2;
				von_bis_arbeitszeit_chooser();	
				return;
				}
				else
				if (line.equals("3"))
				{
				// Saved manual mode: no period is used (von_bis_auswahl false), and the current
				// totals are displayed without any dialog.
				ueberstunden_chooser = 3;
				Global.von_bis_auswahl = false;
				werte_anzeigen();	
				return;
				}
    		}
    		catch (Exception e){}
    	}
    	
    	
       	 // Layout and background follow the colour code: Blau, Braun, Lila and Global.schwarz use
       	 // ueberstunden_chooser_blue, and the others use ueberstunden_chooser. Global.schwarz is
       	 // checked last, so it overrides any colour set above.
       	 final Dialog dialog = new Dialog(this);
         dialog.setCancelable(true);
     	dialog.setCanceledOnTouchOutside(false);
         if (Global.farbe_systemweit_hex_code.equals("Blau"))
      	{
         dialog.setContentView(R.layout.ueberstunden_chooser_blue);
         dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.rgb(45, 73, 87)));
      	}
         if (Global.farbe_systemweit_hex_code.equals("Braun"))
      	{
         dialog.setContentView(R.layout.ueberstunden_chooser_blue);
         dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.rgb(61, 41, 29)));
      	}
         
      	if (Global.farbe_systemweit_hex_code.equals("Weiß"))
      	{	
      	dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.rgb(255, 255, 255)));
      	dialog.setContentView(R.layout.ueberstunden_chooser);
      	}
      	
      	if (Global.farbe_systemweit_hex_code.equals("Grün"))
      	{	
      	dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.rgb(111, 150, 93)));
      	dialog.setContentView(R.layout.ueberstunden_chooser);
      	}
      	
      	if (Global.farbe_systemweit_hex_code.equals("Gelb"))
      	{
      	dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.rgb(202, 197, 101)));
      	dialog.setContentView(R.layout.ueberstunden_chooser);
      	}
      	
      	if (Global.farbe_systemweit_hex_code.equals("Rot"))
      	{
      	dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.rgb(170, 57, 57)));
      	dialog.setContentView(R.layout.ueberstunden_chooser);
      	}
      	
      	if (Global.farbe_systemweit_hex_code.equals("Grau"))
      	{
      	dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.rgb(178, 178, 178)));
      	dialog.setContentView(R.layout.ueberstunden_chooser);
      	}
      	
      	if (Global.farbe_systemweit_hex_code.equals("Lila"))
      	{
      	dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.rgb(98, 72, 131)));
      	dialog.setContentView(R.layout.ueberstunden_chooser_blue);
      	}
      	
      	if (Global.farbe_systemweit_hex_code.equals("Orange"))
      	{
      	dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.rgb(217, 165, 62)));
      	dialog.setContentView(R.layout.ueberstunden_chooser);
      	}
      	
      	if (Global.farbe_systemweit_hex_code.equals("Pink"))
      	{
      	dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.rgb(156, 84, 125)));
      	dialog.setContentView(R.layout.ueberstunden_chooser);
      	}
      	if (Global.schwarz)
      	{
      	dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.rgb(0, 0, 0)));
      	dialog.setContentView(R.layout.ueberstunden_chooser_blue);
      	}
  		dialog.setTitle("Überstunden-Eingabe auswählen...");
  		// The three buttons set ueberstunden_chooser to 1, 2 or 3 and start the matching flow. The
  		// checkbox is read at click time; if it is ticked, that digit is saved and later calls
  		// skip this dialog.
  		Button von_bis_überstunden = (Button) dialog.findViewById(R.id.button1);
        Button von_bis_arbeitszeit = (Button) dialog.findViewById(R.id.button2);
        Button manuelle_eingabe = (Button) dialog.findViewById(R.id.button3);
        final CheckBox einstellungen_speichern  = (CheckBox) dialog.findViewById(R.id.checkBox1);
        von_bis_überstunden.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            ueberstunden_chooser = 1;
            zeitraum_chooser();	
            if (einstellungen_speichern.isChecked())
            {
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
            if (einstellungen_speichern.isChecked())
            {
            ueberstunden_chooser_einstellungen_speichern();	
            }
            dialog.dismiss();
            }
            });
        
        manuelle_eingabe.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            // Manual entry only shows Global.changed_date on the date button. The hour and minute
            // fields are left for the user to type.
            ueberstunden_chooser = 3;
            Global.von_bis_auswahl = false;
            datum_setzen();	
            if (einstellungen_speichern.isChecked())
            {
             ueberstunden_chooser_einstellungen_speichern();	
            }
            dialog.dismiss();
            
            }
            });
        dialog.show();
	}
    
    /**
     * Overwrites ueberstunden_chooser.dat with the current mode digit, the single line that
     * ueberstunden_chooser() reads back. Write errors are ignored, and the dialog then simply
     * appears again next time.
     */
    public void ueberstunden_chooser_einstellungen_speichern()
    {
    	File file = new File(Environment.getExternalStorageDirectory() + "/Arbeitszeit-Kalkulator Daten/ueberstunden_chooser.dat");
    	try
    	{
    		BufferedWriter out = new BufferedWriter(new FileWriter(Environment.getExternalStorageDirectory() + "/Arbeitszeit-Kalkulator Daten/ueberstunden_chooser.dat"));
	        out.write("" + ueberstunden_chooser);
	        out.close();	
    	}
    	catch (Exception e){}
    }
    
    /**
     * Working-period dialog. The user picks the start and end of the day's work plus the target
     * working time and break minutes, and the overtime is the span minus the target. Values saved
     * for the current weekday prefill the fields. On OK the values go into Global, and
     * von_bis_zeit_setzen writes the result into the entry fields.
     */
    public void von_bis_arbeitszeit_chooser()
    {
    	// Reset before reading, so a missing or unreadable arbeitswert file leaves all three at 0
    	// and the fields empty.
    	Global.arbeitszeit_minuten = 0;
    	Global.arbeitszeit_stunden = 0;
    	Global.pausenzeit = 0;
    	BufferedReader br = null;
    	try
    	{
    		// The file holds three lines: target hours, target minutes and break minutes. Its name
    		// carries Global.ausgewählter_wochentag, so each weekday keeps its own target.
    		File file = new File(Environment.getExternalStorageDirectory() + "/Arbeitszeit-Kalkulator Daten/arbeitswert_" + Global.ausgewählter_wochentag + ".dat");
    		if (file.exists())
    		{
    		br = new BufferedReader(new FileReader(file));
    		Global.arbeitszeit_stunden = Integer.parseInt(br.readLine());
    		Global.arbeitszeit_minuten = Integer.parseInt(br.readLine());
    		Global.pausenzeit = Integer.parseInt(br.readLine());
    		}
    	}
    	catch (Exception e){}
    	finally { try { if (br != null) br.close(); } catch (IOException e) {} }
    	// The period globals are cleared so a cancelled dialog leaves no old times for
    	// von_bis_zeit_setzen.
    	Global.von_bis_auswahl = false;
    	Global.von_h = 0;
		Global.von_min = 0;
		Global.bis_h = 0;
		Global.bis_min = 0;
    	AlertDialog alert = new AlertDialog.Builder(this).create();
    	alert.setIcon(R.drawable.period);
    	alert.setCancelable(true);
    	alert.setCanceledOnTouchOutside(false);
    	String positiveButton = "";
    	String negativeButton = "";
    	if (Global.is_german)
    	{
    	alert.setTitle("Zeitraum der Arbeitszeit festlegen");
    	positiveButton = "Ok";
    	negativeButton = "Abbrechen";
    	}
    	else
    	{
    	alert.setTitle("Enter Period of your working time");
    	positiveButton = "Ok";
    	negativeButton = "Cancel";
    	}
    	final TimePicker von = new TimePicker(this);
    	final ImageView img_scroll = new ImageView(this);	
    	final ScrollView scroll = new ScrollView(this);
    	final TimePicker bis = new TimePicker(this);
    	final CheckBox save  = new CheckBox(this);
    	final EditText edittext_arbeitszeit_stunden = new EditText(this);
    	final EditText edittext_arbeitszeit_minuten = new EditText(this);
    	final EditText edittext_pausenzeit = new EditText(this);
    	// A stored 0 is shown as an empty field so the hint appears; the OK handler turns empty
    	// fields back into "0".
    	if (Global.arbeitszeit_stunden  == 0)
    	{
    	edittext_arbeitszeit_stunden.setText("");
    	}
    	else
    	{
    	edittext_arbeitszeit_stunden.setText("" + Global.arbeitszeit_stunden);
    	}
    	
    	if (Global.arbeitszeit_minuten  == 0)
    	{
    	edittext_arbeitszeit_minuten.setText("");
    	}
    	else
    	{
    	edittext_arbeitszeit_minuten.setText("" + Global.arbeitszeit_minuten);
    	}
    	
       	if (Global.pausenzeit  == 0)
    	{
       	edittext_pausenzeit.setText("");
    	}
    	else
    	{
    	edittext_pausenzeit.setText("" + Global.pausenzeit);
    	}
    	final TextView txt_arbeitszeit_stunden = new TextView(this);
    	final TextView txt_arbeitszeit_minuten = new TextView(this);
    	final TextView space = new TextView(this);
    	final TextView text = new TextView(this);
    	final TextView txt_von = new TextView(this);
    	final TextView txt_bis = new TextView(this);
    	final TextView txt_pausenzeit = new TextView(this);
    	txt_arbeitszeit_stunden.setText("Arbeitszeit in Stunden (h):");
    	txt_arbeitszeit_minuten.setText("Arbeitszeit in Minuten (min):");
    	edittext_arbeitszeit_stunden.setHint("Stunden (h)");
    	edittext_arbeitszeit_minuten.setHint("Minuten (min)");
    	edittext_pausenzeit.setHint("Minuten (min)");
    	save.setText("Arbeitszeit speichern");
    	// The save box starts ticked whenever anything nonzero was stored, so confirming again
    	// rewrites the file with the values shown.
    	if (Global.arbeitszeit_stunden == 0 && Global.arbeitszeit_minuten == 0 && Global.pausenzeit == 0)
    	{
    	save.setChecked(false);
    	}
    	else
    	{
    	save.setChecked(true);
    	}
    	// Only digits are accepted: at most 2 characters for hours and minutes and 3 for the
    	// break. The watchers below also cap hours at 48 and carry minutes above 59.
    	edittext_arbeitszeit_stunden.setKeyListener(DigitsKeyListener.getInstance("0123456789"));
    	edittext_arbeitszeit_stunden.setFilters(new InputFilter[] {new InputFilter.LengthFilter(2)});
    	edittext_arbeitszeit_minuten.setKeyListener(DigitsKeyListener.getInstance("0123456789"));
    	edittext_arbeitszeit_minuten.setFilters(new InputFilter[] {new InputFilter.LengthFilter(2)});
    	edittext_pausenzeit.setKeyListener(DigitsKeyListener.getInstance("0123456789"));
    	edittext_pausenzeit.setFilters(new InputFilter[] {new InputFilter.LengthFilter(3)});
		img_scroll.setImageResource(R.anim.anim_scroll);
    	von.setIs24HourView(true);
    	bis.setIs24HourView(true);
    	text.setText("Bitte wählen Sie Ihre Von- / Bis- Arbeitszeit aus. Geben Sie danach Ihre Soll-Arbeitszeit (in Stunden und / oder Minuten) und die Pausenzeit (in Minuten) ein. Klicken Sie auf 'Abbrechen', wenn Sie Ihre Überstunden per Hand eingeben wollen!");
    	txt_pausenzeit.setText("Pausenzeit in Minuten (min):");
    	txt_von.setText("Von:");
    	txt_bis.setText("Bis:");
    	LinearLayout lay = new LinearLayout(this);
		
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
		scroll.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.FILL_PARENT, ViewGroup.LayoutParams.FILL_PARENT));
		scroll.addView(lay);
		alert.setView(scroll);

		alert.setButton(AlertDialog.BUTTON_POSITIVE, "" + positiveButton, new DialogInterface.OnClickListener() 
		{
			public void onClick(DialogInterface dialog, int whichButton)
			{
				// With both work fields empty, a warning is shown and a new dialog opens. The
				// recursive call resets the Global values and rereads the weekday file. The break
				// alone may stay empty.
				if(TextUtils.isEmpty(edittext_arbeitszeit_stunden.getText().toString()) && TextUtils.isEmpty(edittext_arbeitszeit_minuten.getText().toString()))
				{
				toast_von_bis_arbeitszeit();
				von_bis_arbeitszeit_chooser();
				return;	
				}
				// Times are compared as HHmm numbers. 07:05 becomes "0705" and 17:30 becomes
				// "1730", and 705 < 1730 means the span stays within one day.
				Global.von_h = von.getCurrentHour();
				Global.von_min = von.getCurrentMinute();
				Global.bis_h = bis.getCurrentHour();
				Global.bis_min = bis.getCurrentMinute();
				String von_vergleich = "";
				String bis_vergleich = "";
				if (Global.von_h < 10)
				{
				von_vergleich = "0" + Global.von_h;	
				}
				else
				{
			    von_vergleich = "" + Global.von_h;		
				}
				
				if (Global.von_min < 10)
				{
				von_vergleich += "0" + Global.von_min;	
				}
				else
				{
				von_vergleich += Global.von_min;
				}
				
				if (Global.bis_h < 10)
				{
				bis_vergleich = "0" + Global.bis_h;	
				}
				else
				{
			    bis_vergleich = "" + Global.bis_h;		
				}
				
				if (Global.bis_min < 10)
				{
				bis_vergleich += "0" + Global.bis_min;	
				}
				else
				{
				bis_vergleich += Global.bis_min;
				}
				
				// Empty fields become "0" both for the saved file and for the parseInt calls that
				// follow.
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
				// Writes exactly the three lines read at the top of this method and overwrites the
				// weekday's file; write errors are swallowed.
				if (save.isChecked())
				{
				try
				{
				BufferedWriter out = new BufferedWriter(new FileWriter(Environment.getExternalStorageDirectory() + "/Arbeitszeit-Kalkulator Daten/arbeitswert_" + Global.ausgewählter_wochentag + ".dat"));
		        out.write("" + edittext_arbeitszeit_stunden.getText().toString());
		        out.write("\n" + edittext_arbeitszeit_minuten.getText().toString());
		        out.write("\n" + edittext_pausenzeit.getText().toString());
		        out.close();
				}
				catch(Exception e){}
				}
				// Equal start and end are treated as a span across midnight, which
				// von_bis_zeit_setzen turns into 24 hours. The overtime-period dialog instead
				// treats equal times as zero length.
				if (Integer.parseInt(bis_vergleich) == Integer.parseInt(von_vergleich))
				{
				Global.von_bis_auswahl = true;
				Global.zeitraum_chooser_übertrag = true;
				Global.von_bis_arbeitszeit_verwenden = true;
				Global.arbeitszeit_stunden = Integer.parseInt(edittext_arbeitszeit_stunden.getText().toString());
				Global.arbeitszeit_minuten = Integer.parseInt(edittext_arbeitszeit_minuten.getText().toString());
				Global.pausenzeit = Integer.parseInt(edittext_pausenzeit.getText().toString());
				// The break is added to the target minutes, so von_bis_zeit_setzen subtracts work
				// plus break. A target of 8 h with 30 min break becomes 8 h 30 min.
				Global.arbeitszeit_minuten += Global.pausenzeit;
				von_bis_zeit_setzen();	
				toast_tag_übergreifend(von_vergleich, bis_vergleich);
				}
				
			    else if (Integer.parseInt(bis_vergleich) < Integer.parseInt(von_vergleich))
				{
				// End before start: the span crosses midnight. The steps match the equal-time
				// case, and the toast reports it.
				Global.von_bis_auswahl = true;
				Global.zeitraum_chooser_übertrag = true;
				Global.von_bis_arbeitszeit_verwenden = true;
				Global.arbeitszeit_stunden = Integer.parseInt(edittext_arbeitszeit_stunden.getText().toString());
				Global.arbeitszeit_minuten = Integer.parseInt(edittext_arbeitszeit_minuten.getText().toString());
				Global.pausenzeit = Integer.parseInt(edittext_pausenzeit.getText().toString());
				Global.arbeitszeit_minuten += Global.pausenzeit;
				von_bis_zeit_setzen();	
				toast_tag_übergreifend(von_vergleich, bis_vergleich);
				}
		        else
		        {
				// Same-day span: zeitraum_chooser_übertrag false selects the plain end-minus-start
				// branch of von_bis_zeit_setzen.
				Global.von_bis_auswahl = true;
				Global.zeitraum_chooser_übertrag = false;
				Global.von_bis_arbeitszeit_verwenden = true;
				Global.arbeitszeit_stunden = Integer.parseInt(edittext_arbeitszeit_stunden.getText().toString());
				Global.arbeitszeit_minuten = Integer.parseInt(edittext_arbeitszeit_minuten.getText().toString());
				Global.pausenzeit = Integer.parseInt(edittext_pausenzeit.getText().toString());
				Global.arbeitszeit_minuten += Global.pausenzeit;
				von_bis_zeit_setzen();
		        }
		        // The date button is refreshed whichever of the three branches ran.
		        datum_setzen();	
				dialog.dismiss();
			}
		});
		alert.setButton(AlertDialog.BUTTON_NEGATIVE, "" + negativeButton, new DialogInterface.OnClickListener() 
		{
			public void onClick(DialogInterface dialog, int whichButton)
			{
			// Cancel falls back to manual entry: no period is used and only the date is shown.
			toast_vorgang_abgebrochen();
			Global.von_bis_auswahl = false;
			datum_setzen();	
			dialog.dismiss();
			}
		});
		
		// getLayoutParams is non-null here because addView gave the image default LinearLayout
		// params. Setting them to 100 by 100 takes effect at the next layout pass.
		ViewGroup.LayoutParams layoutParams = img_scroll.getLayoutParams();
	    layoutParams.width = 100;
	    layoutParams.height = 100; 
	    
	    final AnimationDrawable myAnimationDrawable = (AnimationDrawable) img_scroll.getDrawable();
	    
	    // start() is queued on the view instead of called directly, so the animation begins only
	    // after this method, including alert.show() below, has finished.
	    img_scroll.post(new Runnable() {
	        public void run() {
	        myAnimationDrawable.start();
	        }
	    });
		edittext_arbeitszeit_stunden.addTextChangedListener(new TextWatcher() 
		{
			 @Override
		     public void onTextChanged(CharSequence s, int start, int before, int count) 
			 {
		     }

		     @Override
		     public void beforeTextChanged(CharSequence s, int start, int count, int after) 
		     {
		     }

		     @Override
		     public void afterTextChanged(Editable s)
		     {
		         try
		         {
		        	 // Hours above 48 become "48". That setText fires this watcher again, but 48
		        	 // is not above 48, so it stops after one step. An empty field makes parseInt
		        	 // throw, which is ignored.
		        	 if (Integer.parseInt(edittext_arbeitszeit_stunden.getText().toString()) > 48)
			          {
		        		 toast_nur_stunden_bis_48();
			        	 edittext_arbeitszeit_stunden.setText("48");
			          }
			       }
		         catch(Exception e){}
		      }
		}
		);
		
		edittext_arbeitszeit_minuten.addTextChangedListener(new TextWatcher() 
		{
			 @Override
		     public void onTextChanged(CharSequence s, int start, int before, int count) 
			 {
		     }

		     @Override
		     public void beforeTextChanged(CharSequence s, int start, int count, int after) 
		     {
		     }

		     @Override
		     public void afterTextChanged(Editable s)
		     {
		         try
		         {
			         // Minutes above 59 carry into hours: hours "7" with minutes "75" become 8 and
			         // 15, and an empty hours field becomes "1". The field holds two digits at
			         // most (99), so one carry is enough. Each setText re-enters the watchers,
			         // including the 48-hour cap.
			         if (Integer.parseInt(edittext_arbeitszeit_minuten.getText().toString()) > 59)
			          {
			        	 if (TextUtils.isEmpty(edittext_arbeitszeit_stunden.getText().toString()))
			        	 {
			        	 edittext_arbeitszeit_stunden.setText("1");	 
			        	 }
			        	 else
			        	 {
			             edittext_arbeitszeit_stunden.setText("" + (Integer.parseInt(edittext_arbeitszeit_stunden.getText().toString()) + 1));
			        	 }
			           edittext_arbeitszeit_minuten.setText("" + (Integer.parseInt(edittext_arbeitszeit_minuten.getText().toString()) - 60));
			           edittext_arbeitszeit_minuten.setSelection(edittext_arbeitszeit_minuten.getText().length());
			          }
			         
			         // 48 hours is the ceiling, so any minutes on top of it are reset to 0 with a
			         // warning.
			         if ((Integer.parseInt(edittext_arbeitszeit_stunden.getText().toString()) == 48) && Integer.parseInt(edittext_arbeitszeit_minuten.getText().toString()) > 0)
			          {
				           toast_stunden_zu_hoch();
				           edittext_arbeitszeit_minuten.setText("0");
				        	 }
		         }
		         catch(Exception e){}
		         try
		         {
                     // Folds any full 60 minutes into the hour count and checks the 48-hour
                     // ceiling again on the result. Exactly 48:00 is kept, and anything beyond it
                     // is forced to 48 and 0.
                     if (Integer.parseInt(edittext_arbeitszeit_stunden.getText().toString()) >= 0 && Integer.parseInt(edittext_arbeitszeit_minuten.getText().toString()) > 0)
		             {
		        	 int zaehler_hilfe = Integer.parseInt(edittext_arbeitszeit_stunden.getText().toString());
		        	 int minuten_hilfe = Integer.parseInt(edittext_arbeitszeit_minuten.getText().toString());
		             int zaehler_erhöhung = 0;
		             while (minuten_hilfe >= 60)
		             {
		            	 minuten_hilfe = minuten_hilfe - 60;
		            	 zaehler_hilfe++;
		            	 zaehler_erhöhung++;
		             }
		             if (zaehler_hilfe >= 48 && minuten_hilfe > 0)
		             {
		                 edittext_arbeitszeit_stunden.setText("48");
		                 edittext_arbeitszeit_minuten.setText("0");
		                 toast_stunden_zu_hoch();
		             }
		             if (zaehler_hilfe == 48 && minuten_hilfe == 0)
		             {
		            	 edittext_arbeitszeit_stunden.setText("48");
			             edittext_arbeitszeit_minuten.setText("0");  
		             }
		             return;
		             }
		         }
		         catch (Exception e){}
		       }
		}
		);
		
		edittext_pausenzeit.addTextChangedListener(new TextWatcher() 
		{
			 @Override
		     public void onTextChanged(CharSequence s, int start, int before, int count) 
			 {
		     }

		     @Override
		     public void beforeTextChanged(CharSequence s, int start, int count, int after) 
		     {
		     }

		     @Override
		     public void afterTextChanged(Editable s)
		     {
		         try
		         {
		        	 // Blank work fields are set to "0" so the parsing below can run. These
		        	 // setText calls also trigger the hours and minutes watchers.
		        	 if (TextUtils.isEmpty(edittext_arbeitszeit_stunden.getText()))
		        	 {
		        	 edittext_arbeitszeit_stunden.setText("0");	 
		        	 }
		        	 
		        	 if (TextUtils.isEmpty(edittext_arbeitszeit_minuten.getText()))
		        	 {
		        	 edittext_arbeitszeit_minuten.setText("0");	 
		        	 }
		        	 
		        	 // Compares the break with the working time, each split into whole hours and
		        	 // the remaining minutes. The break field is cleared when the whole break, in
		        	 // minutes, reaches the whole working time. Example: 8h 30min with a
		        	 // 540-minute break gives 540≥510, so the field is cleared.
		        	 if (Integer.parseInt(edittext_arbeitszeit_stunden.getText().toString()) >= 0 && Integer.parseInt(edittext_arbeitszeit_minuten.getText().toString()) >= 0)
		             {
		        	 int zaehler_hilfe = Integer.parseInt(edittext_arbeitszeit_stunden.getText().toString());
		        	 int minuten_hilfe = Integer.parseInt(edittext_arbeitszeit_minuten.getText().toString());
		        	 // An empty break field makes this parseInt throw, and the catch ends the
		        	 // check. Clearing the field below re-enters this watcher, and that re-entry
		        	 // stops the same way.
		        	 int minuten_hilfe1 = Integer.parseInt(edittext_pausenzeit.getText().toString());
		             int zaehler_erhöhung = 0;
		             int zaehler_erhöhung1 = 0;
		             while (minuten_hilfe >= 60)
		             {
		            	 minuten_hilfe = minuten_hilfe - 60;
		            	 zaehler_hilfe++;
		            	 zaehler_erhöhung++;
		             }
		             
		             while (minuten_hilfe1 >= 60)
		             {
		            	 zaehler_erhöhung1++;
		            	 minuten_hilfe1 = minuten_hilfe1 - 60;
		             }
		             
		             if (zaehler_erhöhung1 * 60 + minuten_hilfe1 >= zaehler_hilfe * 60 + minuten_hilfe)
		             {
                         toast_pause_zu_hoch();
		                 edittext_pausenzeit.setText("");
		             }
		             return;
		             }
		         }
		         catch (Exception e){}
		       }
		}
		);
		
		                  // Shown only after all watchers are attached, so the prefilled values
		                  // set earlier do not pass through them.
		                  alert.show();   
    }
    
    public void toast_pause_zu_hoch()
    {
    Toast.makeText(this, "Die Pausenzeit ist länger oder gleich Ihrer Arbeitszeit (Stunden und / oder Minuten).\nDies ist nicht möglich!", Toast.LENGTH_LONG).show();	
    }
    
    public void toast_stunden_zu_hoch()
    {
    Toast.makeText(this, "Sie haben bereits die Max. Stunden in Höhe von 48 h eingegeben. Die Minuten können daher nicht auch noch > 0 sein!\nBitte setzen Sie die Stunden (h) runter um die Minuten (min) dann erhöhen zu können.", Toast.LENGTH_LONG).show();	
    }

    public void toast_nur_stunden_bis_48()
    {
    Toast.makeText(this, "Es werden nur bis max. 48 h zugelassen!", Toast.LENGTH_LONG).show();	
    }
    
    public void toast_tag_übergreifend(String von_vergleich, String bis_vergleich)
    {
    Toast.makeText(this, "Tagübergreifende Überstunden erkannt!", Toast.LENGTH_LONG).show();	
    }
    
    public void toast_von_bis_arbeitszeit()
    {
    Toast.makeText(this, "Sie müssen Ihre Arbeitszeit in Stunden und Minuten und Ihre Pausenzeit in Minuten eingeben!", Toast.LENGTH_LONG).show();	
    }
    
    /**
     * Overtime-period dialog: the user picks when the overtime itself started and ended. The
     * period globals are cleared first. On OK the picked times are stored, a span across midnight
     * is flagged when the end is earlier, and von_bis_zeit_setzen fills the hour, minute and
     * period fields before the date button is refreshed.
     */
    public void zeitraum_chooser()
    {
   	Global.zeitraum_chooser_übertrag = false;
   	Global.von_bis_auswahl = false;
   	Global.von_h = 0;
	Global.von_min = 0;
	Global.bis_h = 0;
	Global.bis_min = 0;
   	AlertDialog alert = new AlertDialog.Builder(this).create();
	alert.setCancelable(true);
	alert.setCanceledOnTouchOutside(false);
	alert.setIcon(R.drawable.period);
	String positiveButton = "";
	String negativeButton = "";
		if (Global.is_german)
   	{
   		alert.setTitle("Zeitraum der Überstunden festlegen");
   		positiveButton = "Ok";
   		negativeButton = "Abbrechen";
   	}
   		else
   	{
   		alert.setTitle("Enter Period of your overtime");
   		positiveButton = "Ok";
   		negativeButton = "Cancel";
   	}
   		final TimePicker von = new TimePicker(this);
   		final ScrollView scroll = new ScrollView(this);
   		final TimePicker bis = new TimePicker(this);
   		final TextView text = new TextView(this);
   		final TextView txt_von = new TextView(this);
   		final TextView txt_bis = new TextView(this);
   		von.setIs24HourView(true);
   	 	bis.setIs24HourView(true);
   		text.setText("Bitte wählen Sie Ihre Von- / Bis- Uhrzeit der Überstunden aus. Klicken sie auf 'Abbrechen', wenn Sie die Zeiten von Hand eingeben wollen!");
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
   		scroll.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.FILL_PARENT, ViewGroup.LayoutParams.FILL_PARENT));
   		scroll.addView(lay);
   		alert.setView(scroll);
   	 	alert.setButton(AlertDialog.BUTTON_POSITIVE, "" + positiveButton, new DialogInterface.OnClickListener() 
   	 	{
   	 		public void onClick(DialogInterface dialog, int whichButton)
   	 		{
   	 			// In the 24-hour view the pickers report hours 0-23 and minutes 0-59.
   	 			Global.von_h = von.getCurrentHour();
   				Global.von_min = von.getCurrentMinute();
   				Global.bis_h = bis.getCurrentHour();
   				Global.bis_min = bis.getCurrentMinute();
   				String von_vergleich = "";
   				String bis_vergleich = "";
   				
   				if (Global.von_h < 10)
   	 			{
   	 			von_vergleich = "0" + Global.von_h;	
   	 			}
   	 			else
   	 			{
   	 		    von_vergleich = "" + Global.von_h;		
   	 			}
   	 			
   	 			if (Global.von_min < 10)
   	 			{
   	 			von_vergleich += "0" + Global.von_min;	
   	 			}
   	 			else
   	 			{
   	 			von_vergleich += Global.von_min;
   	 			}
   	 			
   	 			if (Global.bis_h < 10)
   	 			{
   	 			bis_vergleich = "0" + Global.bis_h;	
   	 			}
   	 			else
   	 			{
   	 		    bis_vergleich = "" + Global.bis_h;		
   	 			}
   	 			
   	 			if (Global.bis_min < 10)
   	 			{
   	 			bis_vergleich += "0" + Global.bis_min;	
   	 			}
   	 			else
   	 			{
   	 			bis_vergleich += Global.bis_min;
   	 			}
   	 			
   	 		    // Example: 22:00 to 02:00 gives 200 < 2200, so übertrag is set and
   	 		    // von_bis_zeit_setzen computes 24 - 22 + 2 = 4 hours. Equal times take the else
   	 		    // branch and yield 0 hours.
   	 		    if (Integer.parseInt(bis_vergleich) < Integer.parseInt(von_vergleich))
   	 			{
   				toast_tag_übergreifend();
   				Global.zeitraum_chooser_übertrag = true;
   				Global.von_bis_auswahl = true;
   				von_bis_zeit_setzen();	
   				datum_setzen();
   	 			}
   	 		    else
   	 		    {
   	 		    Global.von_bis_auswahl = true;
   	 			von_bis_zeit_setzen();	
   	 			datum_setzen();
   	 		    }
   	 		   dialog.dismiss();	
   	 		}
   	 	});
   	 	
   	 	alert.setButton(AlertDialog.BUTTON_NEGATIVE, "" + negativeButton, new DialogInterface.OnClickListener() 
   	 	{
   	 		public void onClick(DialogInterface dialog, int whichButton)
   	 		{
   	 			// Cancel means manual entry: von_bis_auswahl false, so nothing is prefilled and
   	 			// only the date is shown.
   	 			Global.von_bis_auswahl = false;
	 			datum_setzen();
				toast_vorgang_abgebrochen();
   	 			dialog.dismiss();	
   	 		}
   	 	});
        
		                  alert.show();
    }
    
    public void toast_tag_übergreifend()
    {
   	Toast.makeText(this, "Tagübergreifende Überstunden erkannt!", Toast.LENGTH_LONG).show();	
    }
    
    /**
     * Copies Global.changed_date onto the date button. An empty value, as after a cancelled
     * picker, blanks the button text.
     */
    public void datum_setzen()
    {
    Button button_datum = (Button) findViewById(R.id.textView5);
    button_datum.setText("" + Global.changed_date);
    }
    
    /**
     * Opens the EasterEgg activity on top of this one.
     */
    public void easter_egg_aufrufen()
    {
	Intent intent = new Intent(UeberstundenActivity.this, EasterEgg.class);    		   
	startActivity(intent);
    }
    
    /**
     * Decides whether the day file named Global.zukunfts_datum lies after a reference date and
     * stores the answer in Global.zukunfts_datensatz; the summing loops skip files marked true.
     * The reference is Global.zukunftsstunden_benutzer_datum when Global.zukunftsstunden_hauptmenü
     * and a chosen user date are both set, and today otherwise.
     */
    public void zukunfts_datum_errechnen()
    {
              Calendar calender = Calendar.getInstance();
		     int jahr = calender.get(Calendar.YEAR);
		     int monat = calender.get(Calendar.MONTH) + 1;
		     // Today is assembled without leading zeros, such as "5.3." plus the year.
		     // SimpleDateFormat parses leniently by default, so single-digit fields match the
		     // dd.MM pattern.
		     int tag = calender.get(Calendar.DAY_OF_MONTH);
	         // A file name that is not a dd.MM.yyyy date makes parse throw. The exception is
	         // swallowed, and Global.zukunfts_datensatz keeps whatever value it had before this
	         // call.
	         try 
	         {
	 			SimpleDateFormat sdf = new SimpleDateFormat("dd.MM.yyyy");
	 			if (Global.zukunftsstunden_hauptmenü)
	 			{
	 				if (Global.zukunftsstunden_benutzer_datum_ausgewählt)
	 				{
	 					Date date1 = sdf.parse(Global.zukunfts_datum);
			        	 Date date2 = sdf.parse(Global.zukunftsstunden_benutzer_datum);
			        	 // A reference on or after the file date counts the file (false), and a
			        	 // reference before it marks the file as future (true). A file dated one
			        	 // day after the reference is therefore skipped.
			        	 if (date2.after(date1) || date2.equals(date1)) 
			        	 {
			        	 Global.zukunfts_datensatz = false;
			        	 }
			        	 else
			        	 {
			        	 Global.zukunfts_datensatz = true;	 
			        	 }
	 				}

			        else
			        {
			        // Main-menu mode without a chosen user date counts every file.
			        Global.zukunfts_datensatz = false;
			        }
	 			}
	 			else
	 			{
	 		         Date date1 = sdf.parse(Global.zukunfts_datum);
	 		         Date date2 = sdf.parse(tag + "." + monat + "." + jahr);
			        	 if (date2.after(date1) || date2.equals(date1)) 
			        	 {
			        	 Global.zukunfts_datensatz = false;
			        	 }
			        	 else
			        	 {
			        	 Global.zukunfts_datensatz = true;	 
			        	 }
	 			}
	 			
	         }
	 		catch(Exception e)
	 		{
	 			    
	             }
    }
    
   /**
    * Sums every day file in the Arbeitszeit-Kalkulator folder into zaehler and minuten through
    * daten_lesen, skipping future-dated files, and shows the result as "Xh Ymin" in textView2. It
    * adds onto the current totals, so werte_berechnen zeroes them first, and onCreate relies on
    * the field defaults of 0.
    */
   public void gesamt_stunden_ermitteln()
    {
	try
	{
    String filesPath = Environment.getExternalStorageDirectory() + "/Arbeitszeit-Kalkulator/";
    List<String> dirFiles = new ArrayList<String>();
    File dirDir = new File(filesPath);
    // mkdirs makes sure the folder exists before it is listed. listFiles returns no defined order,
    // which does not affect a sum.
    dirDir.mkdirs();
    File[] files = dirDir.listFiles();
    // An empty folder skips the loop and leaves textView2 unchanged. A null listing throws and is
    // caught at the end.
    for (File file : files)
    {
    // Reset for each file, so a name that fails to parse as a date counts the file instead of
    // inheriting the previous file's result.
    Global.zukunfts_datensatz = false;
    dirFiles.add(file.getName());
    temp_text = file.getName();
    // All three branches perform the same steps. The choice between the user date and today is
    // made inside zukunfts_datum_errechnen.
    if (Global.zukunftsstunden_verwenden)
    {
       if (Global.zukunftsstunden_hauptmenü)
       {
    	   Global.zukunfts_datum = file.getName();
		 	 zukunfts_datum_errechnen();
		 	 if (Global.zukunfts_datensatz == false)
			 {
		       temp_text = file.getName();
			   daten_lesen();
			 }
       }
       else
       {
    	    Global.zukunfts_datum = file.getName();
		 	 zukunfts_datum_errechnen();
		 	 if (Global.zukunfts_datensatz == false)
			 {
		       temp_text = file.getName();
			   daten_lesen();
			 }
       }
    }
    else
    {
        Global.zukunfts_datum = file.getName();
	 	zukunfts_datum_errechnen();
	 	if (Global.zukunfts_datensatz == false)
		{
	       temp_text = file.getName();
		   daten_lesen();
		}
    }
    
   
    
    	// The normalisation and the display sit inside the file loop, so the text updates after
    	// each file. Normalising keeps the total the same, so the last pass shows the final sum.
    	TextView textview = (TextView)findViewById(R.id.textView2);
		
     int zaehler_erhöhung = 0;
     // Brings minuten into -59..59 and then gives it the sign of zaehler. Example: zaehler 2 with
     // minuten -90 becomes 1 and -30, then 0 and 30, shown "0h 30min", the same as 2 h minus 90
     // min. Likewise zaehler -1 with minuten 30 becomes "0h -30min".
     while (minuten < -59)
     {
    	 minuten = minuten + 60;
    	 zaehler--;
    	 zaehler_erhöhung++;
     }
     while (minuten > 59)
     {
    	 minuten = minuten - 60;
    	 zaehler++;
    	 zaehler_erhöhung++;
     }
	 
     while (minuten > 0 && zaehler < 0)
     {
    	 minuten = minuten - 60;
    	 zaehler++;
    	 zaehler_erhöhung++;
     }
     while (minuten < 0 && zaehler > 0)
     {
    	 minuten = minuten + 60;
    	 zaehler--;
    	 zaehler_erhöhung++;
     }
     textview.setText("" + zaehler + "h " + minuten + "min");
            }
	}
	catch (Exception e){}
    }
    /**
     * Closes the screen. When it was opened for the first record (Global.first_record), RESULT_OK
     * is returned to the caller first; the flag is cleared either way.
     */
    public void application_beenden()
    {
	    if (Global.first_record)
	    {
	    	setResult(RESULT_OK);
	        Global.first_record = false;
	    	finish();
	    } 
	    else
	    {
	    Global.first_record = false;
	    finish();
	    }
    }
    
    private void tToast(String s)
	{
	Context context = getApplicationContext();
	int duration = Toast.LENGTH_LONG;
	Toast toast = Toast.makeText(context, s, duration);
	toast.show();
	}
    
    /**
     * Save handler; at least hours or minutes must be filled in, and an empty partner field
     * becomes "0". Global.ueberstunden_abbau 0 saves the entry as added, 1 saves it as subtracted,
     * and any other value saves nothing. Afterwards it clears the inputs and Global.changed_date,
     * recomputes the overall total and then the total for the spinner's category, which overwrites
     * textView2.
     */
    public void werte_berechnen(View v)
    {
	EditText edittext = (EditText)findViewById(R.id.editText1);
	EditText edittext2 = (EditText)findViewById(R.id.EditText2);
	EditText edittext3 = (EditText)findViewById(R.id.EditText3);
	EditText edittext4 = (EditText)findViewById(R.id.EditText4);
  	
	
	// The language comes from a string resource: "Overtime" selects the English messages, and
	// anything else selects German.
	String language = getString(R.string.ueberstunden);
    String text_inhalt_edittext = edittext.getText().toString();
    String inhalt_minuten = edittext3.getText().toString();
    
    // matches("") is true only for empty text; text containing only spaces counts as filled.
    if (text_inhalt_edittext.matches("") && (inhalt_minuten.matches("")))
      {
    	if(language.equals("Overtime"))
   		{
    	tToast("You have not entered any values!");
   		}
   		else
   		{
   		tToast("Sie haben keine Werte eingegeben!");
   		}
      }
      else
      {
    	  if(inhalt_minuten.matches(""))
    	  {
    	  edittext3.setText("0");
    	  }
    	  
          if(text_inhalt_edittext.matches(""))
    	  {
    	  edittext.setText("0");
    	  }
          
    	  if (Global.ueberstunden_abbau == 0)
    	  {
    	  // subtract is set before daten_schreiben because that method reads it to decide whether
    	  // to add the "-" prefix.
    	  subtract = false;
    	  daten_schreiben();
    	  // Clearing the picked date after writing sends the next entry to the file named by
    	  // datum_Zeit unless a date is picked again.
    	  Global.changed_date = "";
     	  edittext.setText("");
     	  edittext2.setText("");
     	  edittext3.setText("");
     	  edittext4.setText("");
     	  // zaehler and minuten are zeroed because gesamt_stunden_ermitteln adds onto them.
     	  zaehler = 0;
     	  minuten = 0;
     	  gesamt_stunden_ermitteln();    
     	  
          // toggleSoftInput flips the keyboard: it opens if hidden and closes if shown.
          InputMethodManager imm = (InputMethodManager)getSystemService(INPUT_METHOD_SERVICE);
          imm.toggleSoftInput(InputMethodManager.SHOW_IMPLICIT, 0);
          zaehler = 0;
          temp_text = "";
          subtract = false;
          vorhandene_datei_werte = 0;
       	  vorhandene_datei_werte1 = 0;
    	  edittext.requestFocus();
    	  toast_werte_gespeichert();
    	  }
    	  else if (Global.ueberstunden_abbau == 1)
    	  {
    	  subtract = true;
    	  daten_schreiben();
           	Global.changed_date = "";
          	edittext.setText("");
          	edittext2.setText("");
          	edittext3.setText("");
          	edittext4.setText("");
          	zaehler = 0;
          	minuten = 0;
          	gesamt_stunden_ermitteln();  
              InputMethodManager imm = (InputMethodManager)getSystemService(INPUT_METHOD_SERVICE);
              imm.toggleSoftInput(InputMethodManager.SHOW_IMPLICIT, 0);
              zaehler = 0;
              temp_text = "";
              subtract = false;
              vorhandene_datei_werte = 0;
           	  vorhandene_datei_werte1 = 0;
        	  edittext.requestFocus();
        	  toast_werte_gespeichert();
    	  }
    	  Spinner s2 = (Spinner)findViewById(R.id.spinner4);
  	      // The spinner always has at least one item, because the category setup adds "(Alle
  	      // Überstunden)" when the file gives none.
  	      ausgewählte_kategorie = s2.getSelectedItem().toString();
      	  gesamt_stunden_der_kategorie_ermitteln();
      }
    }
    
    public void toast_werte_gespeichert()
    {
    Toast.makeText(this, "Daten wurden gespeichert!", Toast.LENGTH_LONG).show();	
    }
    
    /**
     * Broadcasts an APPWIDGET_UPDATE intent to MyWidgetProvider so the widget can refresh after
     * the totals change; any exception is ignored.
     */
    public void widget_updaten()
    {
    	try
    	{
    	Intent intent = new Intent(this, MyWidgetProvider.class);
    	intent.setAction(android.appwidget.AppWidgetManager.ACTION_APPWIDGET_UPDATE);
    	int[] ids = {R.layout.activity_widget_demo};
    	intent.putExtra(android.appwidget.AppWidgetManager.EXTRA_APPWIDGET_IDS, ids);
    	sendBroadcast(intent);
    	}
    	catch(Exception e){}
    }
    
    /**
     * Cancel button. It shows the abort toast and then either returns RESULT_OK to the caller
     * (first record) or opens MainActivity, and finishes this screen.
     */
    public void abbrechen(View v)
    {
    if (Global.first_record)
    {
    toast_vorgang_abgebrochen();
    Global.first_record = false;
    setResult(RESULT_OK);
	finish();	
	}
	else
	{
	toast_vorgang_abgebrochen();
	Intent intent = new Intent(UeberstundenActivity.this, MainActivity.class);    		   
	startActivity(intent);
	finish();
	}
    }
    
    public void toast_ueberstunden_eingabe_abgebrochen()
    {
	Toast.makeText(this, "Die Überstunden-Eingabe wurde auf Wunsch abgebrochen!", Toast.LENGTH_LONG).show();
    }
    
    /**
     * Appends the current entry to a day file in Arbeitszeit-Kalkulator, named by
     * Global.changed_date or by datum_Zeit when that is empty. FileWriter truncates the file, so
     * for an existing file vorhandene_datei_einlesen must first put the old entries with the
     * raised count into uebernahme_variabel. The file is then rewritten as that text plus the new
     * entry, and a new file starts with "[Einträge: 01]".
     */
    public void daten_schreiben()
    {
	Spinner s1= (Spinner)findViewById(R.id.spinner4);
	EditText edittext = (EditText)findViewById(R.id.editText1);
	EditText edittext2 = (EditText)findViewById(R.id.EditText2);
	EditText edittext3 = (EditText)findViewById(R.id.EditText3);
	EditText edittext4 = (EditText)findViewById(R.id.EditText4);
	if (Global.changed_date.matches(""))
	{
	File file = new File(Environment.getExternalStorageDirectory() + "/Arbeitszeit-Kalkulator/" + datum_Zeit);
    boolean exists = file.exists();
    if (exists)
    {
    vorhandene_datei_einlesen();	
    try
	{     
	BufferedWriter out = new BufferedWriter(new FileWriter(Environment.getExternalStorageDirectory() + "/Arbeitszeit-Kalkulator/" + datum_Zeit));
    // Entry layout, one value per line: hours, minutes, remark (EditText2), period (EditText4),
    // category and "[#endof Eintrag]"; the file ends with "[#endof File]". In subtract mode 2 h 30
    // min are written as "-2" and "-30".
    if (subtract)
    {
    out.write("" + uebernahme_variabel);
    out.write("\n-" + edittext.getText());
    out.write("\n-" + edittext3.getText());
	out.write("\n" + edittext2.getText());
    out.write("\n" + edittext4.getText());
    out.write("\n" + s1.getSelectedItem().toString());
    out.write("\n" + "[#endof Eintrag]");
    out.write("\n" + "[#endof File]");
    }
    else
    {
    out.write("" + uebernahme_variabel);
    out.write("\n" + edittext.getText());
    out.write("\n" + edittext3.getText());
	out.write("\n" + edittext2.getText());
    out.write("\n" + edittext4.getText());
    out.write("\n" + s1.getSelectedItem().toString());
    out.write("\n" + "[#endof Eintrag]");
    out.write("\n" + "[#endof File]");	
    }
    out.close();
	}
	catch (Exception e){}
    }
    else
    {
    try
	{
	BufferedWriter out = new BufferedWriter(new FileWriter(Environment.getExternalStorageDirectory() + "/Arbeitszeit-Kalkulator/" + datum_Zeit));
    if (subtract)
    {
    out.write("" + "[Eintr\u00E4ge: 01]");
    out.write("\n-" + edittext.getText());
    out.write("\n-" + edittext3.getText());
	out.write("\n" + edittext2.getText());
    out.write("\n" + edittext4.getText());
    out.write("\n" + s1.getSelectedItem().toString());
    out.write("\n" + "[#endof Eintrag]");
    out.write("\n" + "[#endof File]");
    }
    else
    {
    out.write("" + "[Eintr\u00E4ge: 01]");
    out.write("\n" + edittext.getText());
    out.write("\n" + edittext3.getText());
	out.write("\n" + edittext2.getText());
    out.write("\n" + edittext4.getText());
    out.write("\n" + s1.getSelectedItem().toString());
    out.write("\n" + "[#endof Eintrag]");
    out.write("\n" + "[#endof File]");	
    }
    out.close();
	}
	catch (Exception e){}
    }
	}
	else
	{
	// Same steps for a picked date. The file chosen here must match vorhandene_datei_einlesen,
	// which makes the same Global.changed_date test.
	File file = new File(Environment.getExternalStorageDirectory() + "/Arbeitszeit-Kalkulator/" + Global.changed_date);
    boolean exists = file.exists();
    if (exists)
    {
    vorhandene_datei_einlesen();	
    try
	{
	BufferedWriter out = new BufferedWriter(new FileWriter(Environment.getExternalStorageDirectory() + "/Arbeitszeit-Kalkulator/" + Global.changed_date));
    if (subtract)
    {
    out.write("" + uebernahme_variabel);
    out.write("\n-" + edittext.getText());
    out.write("\n-" + edittext3.getText());
	out.write("\n" + edittext2.getText());
    out.write("\n" + edittext4.getText());
    out.write("\n" + s1.getSelectedItem().toString());
    out.write("\n" + "[#endof Eintrag]");
    out.write("\n" + "[#endof File]");
    }
    else
    {
    out.write("" + uebernahme_variabel);
    out.write("\n" + edittext.getText());
    out.write("\n" + edittext3.getText());
	out.write("\n" + edittext2.getText());
    out.write("\n" + edittext4.getText());
    out.write("\n" + s1.getSelectedItem().toString());
    out.write("\n" + "[#endof Eintrag]");
    out.write("\n" + "[#endof File]");	
    }
    out.close();
	}
	catch (Exception e){}
    }
    else
    {
    try
	{
	BufferedWriter out = new BufferedWriter(new FileWriter(Environment.getExternalStorageDirectory() + "/Arbeitszeit-Kalkulator/" + Global.changed_date));
    if (subtract)
    {
    out.write("" + "[Eintr\u00E4ge: 01]");
    out.write("\n-" + edittext.getText());
    out.write("\n-" + edittext3.getText());
	out.write("\n" + edittext2.getText());
    out.write("\n" + edittext4.getText());
    out.write("\n" + s1.getSelectedItem().toString());
    out.write("\n" + "[#endof Eintrag]");
    out.write("\n" + "[#endof File]");
    }
    else
    {
    out.write("" + "[Eintr\u00E4ge: 01]");
    out.write("\n" + edittext.getText());
    out.write("\n" + edittext3.getText());
	out.write("\n" + edittext2.getText());
    out.write("\n" + edittext4.getText());
    out.write("\n" + s1.getSelectedItem().toString());
    out.write("\n" + "[#endof Eintrag]");
    out.write("\n" + "[#endof File]");	
    }
    out.close();
	}
	catch (Exception e){}
    }
	}
    }
    
    /**
     * Reads the day file that daten_schreiben is about to overwrite and rebuilds it in
     * uebernahme_variabel: a header with the entry count plus one, then the existing entries,
     * without the closing "[#endof File]". The hours and minutes lines lose parentheses and ASCII
     * letters, and the other lines are copied unchanged.
     */
    public void vorhandene_datei_einlesen()
    {
    uebernahme_variabel = "";
	eintragsnummer = 0;
	File sdcard = Environment.getExternalStorageDirectory();
	File file;
	if (Global.changed_date.matches(""))
	{
	file = new File(sdcard + "/Arbeitszeit-Kalkulator/" + datum_Zeit);
	StringBuilder text = new StringBuilder();
	try
	{
	    BufferedReader br = new BufferedReader(new FileReader(file));
	    String line;
	    line = br.readLine();
	    // The header "[Einträge: 03]" yields 3 and becomes "[Einträge: 04]". A count of 12 becomes
	    // "[Einträge: 13]" with no padding.
	    line = line.replace("[Eintr\u00E4ge: ", "");
	    line = line.replace("]", "");
	    eintragsnummer = Integer.parseInt(line);
	    if (eintragsnummer < 10)
	    {
	    uebernahme_variabel = "[Eintr\u00E4ge: 0" + (eintragsnummer + 1) + "]";	
	    }
	    else
	    {
	    uebernahme_variabel = "[Eintr\u00E4ge: " + (eintragsnummer + 1) + "]";
	    }
	        // Each pass copies one entry: the while condition has read its hours line, and five
	        // more reads take minutes, remark, period, category and the end marker. Reaching
	        // "[#endof File]" stops before it is copied.
	        while ((line = br.readLine()) != null) 
	        {
	        	if (line.equals("[#endof File]"))
	        	{
	        	br.close();
	        	break;
	        	}
	        	
	    	line = line.replaceAll("[\\(\\)a-zA-Z]", ""); //replace ALL ( ) and name!
	    	uebernahme_variabel += "\n" + line;
	    	line = br.readLine();
	    	line = line.replaceAll("[\\(\\)a-zA-Z]", ""); //replace ALL ( ) and name!
	    	uebernahme_variabel += "\n" + line;
	    	line = br.readLine();
	    	uebernahme_variabel += "\n" + line;
	    	line = br.readLine();
	    	uebernahme_variabel += "\n" + line;
	    	line = br.readLine();
	    	uebernahme_variabel += "\n" + line;
	    	line = br.readLine();
	    	uebernahme_variabel += "\n" + line;
	        }
	    } 
	    catch (IOException e) 
	    {
	    }
	}
	else
	{
	file = new File(sdcard + "/Arbeitszeit-Kalkulator/" + Global.changed_date);
	StringBuilder text = new StringBuilder();
	try
	{
	    BufferedReader br = new BufferedReader(new FileReader(file));
	    String line;
	    line = br.readLine();
	    line = line.replace("[Eintr\u00E4ge: ", "");
	    line = line.replace("]", "");
	    eintragsnummer = Integer.parseInt(line);
	    if (eintragsnummer < 10)
	    {
	    uebernahme_variabel = "[Eintr\u00E4ge: 0" + (eintragsnummer + 1) + "]";	
	    }
	    else
	    {
	    uebernahme_variabel = "[Eintr\u00E4ge: " + (eintragsnummer + 1) + "]";
	    }
	        while ((line = br.readLine()) != null) 
	        {
	        	if (line.equals("[#endof File]"))
	        	{
	        	br.close();
	        	break;
	        	}
	        	
	    	line = line.replaceAll("[\\(\\)a-zA-Z]", ""); //replace ALL ( ) and name!
	    	uebernahme_variabel += "\n" + line;
	    	line = br.readLine();
	    	line = line.replaceAll("[\\(\\)a-zA-Z]", ""); //replace ALL ( ) and name!
	    	uebernahme_variabel += "\n" + line;
	    	line = br.readLine();
	    	uebernahme_variabel += "\n" + line;
	    	line = br.readLine();
	    	uebernahme_variabel += "\n" + line;
	    	line = br.readLine();
	    	uebernahme_variabel += "\n" + line;
	    	line = br.readLine();
	    	uebernahme_variabel += "\n" + line;
	        }
	    } 
	    catch (IOException e) 
	    {
	    }
	}
    }
    
    /**
     * Any RESULT_OK, whatever the request code, rebuilds the category spinner with
     * Global.lösch_string first.
     */
    @Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data)
	{
            if (resultCode == RESULT_OK)
            {
	        kategorie_ermitteln_aktualisieren();
            }
	}
    
    /**
     * Adds the entries of the day file named temp_text to zaehler and minuten when their category
     * is "(Alle Überstunden)" or the spinner's current item. Entries tagged "(Alle Überstunden)"
     * therefore count in every category view.
     */
    private void daten_lesen()
    {
	 Spinner s1= (Spinner)findViewById(R.id.spinner4);
	 File sdcard = Environment.getExternalStorageDirectory();
	 File file = new File(sdcard + "/Arbeitszeit-Kalkulator/" + temp_text);
	 StringBuilder text = new StringBuilder();
	 	try
	 	{
	 	    BufferedReader br = new BufferedReader(new FileReader(file));
	 	    // The first read skips the "[Einträge: NN]" header.
	 	    line1 = br.readLine();
	 	    while ((line1 = br.readLine()) != null) 
	 	    {
	 	    	if (line1.equals("[#endof File]"))
	 	    	{
	 	    	br.close();
	 	    	break;
	 	    	}
	 	    	
	 	    	// Removing parentheses and ASCII letters keeps digits and the minus sign, so "-2"
	 	    	// from a subtract entry parses as -2.
	 	    	line1 = line1.replaceAll("[\\(\\)a-zA-Z]", ""); //replace ALL ( ) and name!
	 	    	String line2 = line1;
	 	    	line1 = br.readLine();
	 	    	line1 = line1.replaceAll("[\\(\\)a-zA-Z]", ""); //replace ALL ( ) and name!
	 	    	String line3 = line1;
	 	    	// The remark and period lines are read and dropped; the third read gives the
	 	    	// category line compared below.
	 	    	line1 = br.readLine();//hinweis!
	 	    	line1 = br.readLine();
	 	    	line1 = br.readLine();
	 	    	if (line1.equals("(Alle Überstunden)") || line1.equals(s1.getSelectedItem().toString()))
	 	    	{
	 	    	// parseInt throws NumberFormatException on an empty or non-numeric value. Only
	 	    	// IOException is caught here, so that exception reaches the catch in
	 	    	// gesamt_stunden_ermitteln and ends its whole loop.
	 	    	zaehler = zaehler + Integer.parseInt(line2.toString());
	 	    	minuten = minuten + Integer.parseInt(line3.toString());
	 	    	}
	 	    	// Consumes "[#endof Eintrag]" so the next pass starts at the next entry's hours
	 	    	// line.
	 	    	line1 = br.readLine();
	 	     }
	 	 } 
	 	    catch (IOException e) 
	 	    {
	 	    }
    }
    
    /**
     * Creates the Arbeitszeit-Kalkulator folder for the day files when it is not a directory yet;
     * mkdir creates only that one level under the storage root.
     */
    public void ordner_erstellen()
    {
	 File f = new File(Environment.getExternalStorageDirectory() + "/Arbeitszeit-Kalkulator");
	 if(!f.isDirectory())
	 {
	 f.mkdir();
	 }
    }
    
    /**
     * Applies Global.farbe_systemweit_hex_code and Global.schwarz to the screen: root and table
     * backgrounds, text and hint colours, spinner background, and the add and cancel image
     * selectors. The Global.schwarz block runs first, and a matching colour block after it
     * overrides it. Blau, Lila, Braun and schwarz use light text with the *_blue drawables; the
     * other colours use black text.
     */
    public void überstunden_activty_farbe_wechseln()
    {
	TextView txtview1 = (TextView)findViewById(R.id.textView001);
	TextView txtview2 = (TextView)findViewById(R.id.TextView01);
	TextView txtview3 = (TextView)findViewById(R.id.TextView02);
	TextView txtview4 = (TextView)findViewById(R.id.TextView03);
	TextView txtview5 = (TextView)findViewById(R.id.textView2);
	TextView txtview6 = (TextView)findViewById(R.id.textView3);
	TextView txtview7 = (TextView)findViewById(R.id.textView4);
	Button txtview8 = (Button)findViewById(R.id.textView5);
	TableLayout tablelayout1 = (TableLayout)findViewById(R.id.TableLayout_uberstunden);
	ImageView img_add = (ImageView)findViewById(R.id.imageView1);
	ImageView img_sub = (ImageView)findViewById(R.id.imageView2);
	ImageView img = (ImageView)findViewById(R.id.ImageView2);
	Spinner spinner1 = (Spinner)findViewById(R.id.spinner4);
	EditText stunden = (EditText)findViewById(R.id.editText1);
	EditText minuten = (EditText)findViewById(R.id.EditText3);
	EditText von_bis = (EditText)findViewById(R.id.EditText4);
	EditText bemerkungen = (EditText)findViewById(R.id.EditText2);
	// The edit texts start black, so a colour code that matches no block below still leaves them
	// with a defined text colour.
	stunden.setTextColor(Color.rgb(0, 0, 0));
	minuten.setTextColor(Color.rgb(0, 0, 0));
	von_bis.setTextColor(Color.rgb(0, 0, 0));
	bemerkungen.setTextColor(Color.rgb(0, 0, 0));
	if (Global.schwarz)
	{
	spinner1.setBackgroundResource(R.drawable.custom_spinner_blue);
	tablelayout1.setBackgroundColor(Color.rgb(0, 0, 0));
	// The add image shows the mode: the abbau selector when Global.ueberstunden_abbau is not 0,
	// and the add selector otherwise.
	if(!(Global.ueberstunden_abbau == 0))
	{
	img_add.setImageResource(R.drawable.uberstunden_abbau_selector_blue);	
	}
	else
	{
	img_add.setImageResource(R.drawable.add_selector_blue);	
	}
	img_sub.setImageResource(R.drawable.cancel_selector_blue);
	txtview1.setTextColor(Color.rgb(220, 220, 220));
	txtview2.setTextColor(Color.rgb(220, 220, 220));
	txtview3.setTextColor(Color.rgb(220, 220, 220));
	txtview4.setTextColor(Color.rgb(220, 220, 220));
	txtview5.setTextColor(Color.rgb(220, 220, 220));
	txtview6.setTextColor(Color.rgb(220, 220, 220));
	txtview7.setTextColor(Color.rgb(220, 220, 220));
	txtview8.setBackgroundResource(R.drawable.custom_btn_grey);
	stunden.setTextColor(Color.rgb(220, 220, 220));
	minuten.setTextColor(Color.rgb(220, 220, 220));
	von_bis.setTextColor(Color.rgb(220, 220, 220));
	bemerkungen.setTextColor(Color.rgb(220, 220, 220));
	View someView = findViewById(R.id.Ueberstunden_Layout);
	someView.setBackgroundColor(Color.rgb(0, 0, 0));
	}
	if (Global.farbe_systemweit_hex_code.equals("Weiß"))
	{
	tablelayout1.setBackgroundColor(Color.rgb(255, 255, 255));
	if(!(Global.ueberstunden_abbau == 0))
	{
	img_add.setImageResource(R.drawable.uberstunden_abbau_selector);	
	}
	else
	{
	img_add.setImageResource(R.drawable.add_selector);	
	}
	img_sub.setImageResource(R.drawable.cancel_selector);
	txtview1.setTextColor(Color.rgb(0, 0, 0));
	txtview2.setTextColor(Color.rgb(0, 0, 0));
	txtview3.setTextColor(Color.rgb(0, 0, 0));
	txtview4.setTextColor(Color.rgb(0, 0, 0));
	txtview5.setTextColor(Color.rgb(0, 0, 0));
	txtview6.setTextColor(Color.rgb(0, 0, 0));
	txtview7.setTextColor(Color.rgb(0, 0, 0));
	txtview8.setBackgroundResource(R.drawable.custom_btn_grey);
	stunden.setTextColor(Color.rgb(0, 0, 0));
	stunden.setHintTextColor(Color.rgb(206, 206, 206));
	minuten.setTextColor(Color.rgb(0, 0, 0));
	minuten.setHintTextColor(Color.rgb(206, 206, 206));
	von_bis.setTextColor(Color.rgb(0, 0, 0));
	von_bis.setHintTextColor(Color.rgb(206, 206, 206));
	bemerkungen.setTextColor(Color.rgb(0, 0, 0));
	bemerkungen.setHintTextColor(Color.rgb(206, 206, 206));
	spinner1.setBackgroundResource(R.drawable.custom_spinner);
	View someView = findViewById(R.id.Ueberstunden_Layout);
	someView.setBackgroundColor(Color.rgb(255, 255, 255));
	}
	
	if (Global.farbe_systemweit_hex_code.equals("Gelb"))
	{
	tablelayout1.setBackgroundColor(Color.rgb(202, 197, 101));
	if(!(Global.ueberstunden_abbau == 0))
	{
	img_add.setImageResource(R.drawable.uberstunden_abbau_selector);	
	}
	else
	{
	img_add.setImageResource(R.drawable.add_selector);	
	}
	img_sub.setImageResource(R.drawable.cancel_selector);
	txtview1.setTextColor(Color.rgb(0, 0, 0));
	txtview2.setTextColor(Color.rgb(0, 0, 0));
	txtview3.setTextColor(Color.rgb(0, 0, 0));
	txtview4.setTextColor(Color.rgb(0, 0, 0));
	txtview5.setTextColor(Color.rgb(0, 0, 0));
	txtview6.setTextColor(Color.rgb(0, 0, 0));
	txtview7.setTextColor(Color.rgb(0, 0, 0));
	txtview8.setBackgroundResource(R.drawable.custom_btn_grey);
	spinner1.setBackgroundResource(R.drawable.custom_spinner);
	stunden.setTextColor(Color.rgb(0, 0, 0));
	stunden.setHintTextColor(Color.rgb(242, 238, 159));
	minuten.setTextColor(Color.rgb(0, 0, 0));
	minuten.setHintTextColor(Color.rgb(242, 238, 159));
	von_bis.setTextColor(Color.rgb(0, 0, 0));
	von_bis.setHintTextColor(Color.rgb(242, 238, 159));
	bemerkungen.setTextColor(Color.rgb(0, 0, 0));
	bemerkungen.setHintTextColor(Color.rgb(242, 238, 159));
	View someView = findViewById(R.id.Ueberstunden_Layout);
	someView.setBackgroundColor(Color.rgb(202, 197, 101));
	}
	
	if (Global.farbe_systemweit_hex_code.equals("Grün"))
	{
	tablelayout1.setBackgroundColor(Color.rgb(111, 150, 93));
	if(!(Global.ueberstunden_abbau == 0))
	{
	img_add.setImageResource(R.drawable.uberstunden_abbau_selector);	
	}
	else
	{
	img_add.setImageResource(R.drawable.add_selector);	
	}
	img_sub.setImageResource(R.drawable.cancel_selector);
	txtview1.setTextColor(Color.rgb(0, 0, 0));
	txtview2.setTextColor(Color.rgb(0, 0, 0));
	txtview3.setTextColor(Color.rgb(0, 0, 0));
	txtview4.setTextColor(Color.rgb(0, 0, 0));
	txtview5.setTextColor(Color.rgb(0, 0, 0));
	txtview6.setTextColor(Color.rgb(0, 0, 0));
	txtview7.setTextColor(Color.rgb(0, 0, 0));
	txtview8.setBackgroundResource(R.drawable.custom_btn_grey);
	spinner1.setBackgroundResource(R.drawable.custom_spinner);
	stunden.setTextColor(Color.rgb(0, 0, 0));
	stunden.setHintTextColor(Color.rgb(147, 180, 131));
	minuten.setTextColor(Color.rgb(0, 0, 0));
	minuten.setHintTextColor(Color.rgb(147, 180, 131));
	von_bis.setTextColor(Color.rgb(0, 0, 0));
	von_bis.setHintTextColor(Color.rgb(147, 180, 131));
	bemerkungen.setTextColor(Color.rgb(0, 0, 0));
	bemerkungen.setHintTextColor(Color.rgb(147, 180, 131));
	View someView = findViewById(R.id.Ueberstunden_Layout);
	someView.setBackgroundColor(Color.rgb(111, 150, 93));
	}
	
	if (Global.farbe_systemweit_hex_code.equals("Blau"))
	{
	tablelayout1.setBackgroundColor(Color.rgb(45, 73, 87));
	spinner1.setBackgroundResource(R.drawable.custom_spinner_blue);
	if(!(Global.ueberstunden_abbau == 0))
	{
	img_add.setImageResource(R.drawable.uberstunden_abbau_selector_blue);	
	}
	else
	{
	img_add.setImageResource(R.drawable.add_selector_blue);	
	}
	img_sub.setImageResource(R.drawable.cancel_selector_blue);
	txtview1.setTextColor(Color.rgb(220, 220, 220));
	txtview2.setTextColor(Color.rgb(220, 220, 220));
	txtview3.setTextColor(Color.rgb(220, 220, 220));
	txtview4.setTextColor(Color.rgb(220, 220, 220));
	txtview5.setTextColor(Color.rgb(220, 220, 220));
	txtview6.setTextColor(Color.rgb(220, 220, 220));
	txtview7.setTextColor(Color.rgb(220, 220, 220));
	txtview8.setBackgroundResource(R.drawable.custom_btn_grey);
	stunden.setTextColor(Color.rgb(220, 220, 220));
	minuten.setTextColor(Color.rgb(220, 220, 220));
	von_bis.setTextColor(Color.rgb(220, 220, 220));
	bemerkungen.setTextColor(Color.rgb(220, 220, 220));
	View someView = findViewById(R.id.Ueberstunden_Layout);
	someView.setBackgroundColor(Color.rgb(45, 73, 87));
	}
	
	if (Global.farbe_systemweit_hex_code.equals("Lila"))
	{
	tablelayout1.setBackgroundColor(Color.rgb(98, 72, 131));
	if(!(Global.ueberstunden_abbau == 0))
	{
	img_add.setImageResource(R.drawable.uberstunden_abbau_selector_blue);	
	}
	else
	{
	img_add.setImageResource(R.drawable.add_selector_blue);	
	}
	spinner1.setBackgroundResource(R.drawable.custom_spinner_blue);
	img_sub.setImageResource(R.drawable.cancel_selector_blue);
	txtview1.setTextColor(Color.rgb(220, 220, 220));
	txtview2.setTextColor(Color.rgb(220, 220, 220));
	txtview3.setTextColor(Color.rgb(220, 220, 220));
	txtview4.setTextColor(Color.rgb(220, 220, 220));
	txtview5.setTextColor(Color.rgb(220, 220, 220));
	txtview6.setTextColor(Color.rgb(220, 220, 220));
	txtview7.setTextColor(Color.rgb(220, 220, 220));
	txtview8.setBackgroundResource(R.drawable.custom_btn_grey);
	stunden.setTextColor(Color.rgb(220, 220, 220));
	minuten.setTextColor(Color.rgb(220, 220, 220));
	von_bis.setTextColor(Color.rgb(220, 220, 220));
	bemerkungen.setTextColor(Color.rgb(220, 220, 220));
	stunden.setHintTextColor(Color.rgb(130, 108, 157));
	minuten.setHintTextColor(Color.rgb(130, 108, 157));
	von_bis.setHintTextColor(Color.rgb(130, 108, 157));
	bemerkungen.setHintTextColor(Color.rgb(130, 108, 157));
	View someView = findViewById(R.id.Ueberstunden_Layout);
	someView.setBackgroundColor(Color.rgb(98, 72, 131));
	}
	
	if (Global.farbe_systemweit_hex_code.equals("Pink"))
	{
	tablelayout1.setBackgroundColor(Color.rgb(156, 84, 125));
	if(!(Global.ueberstunden_abbau == 0))
	{
	img_add.setImageResource(R.drawable.uberstunden_abbau_selector);	
	}
	else
	{
	img_add.setImageResource(R.drawable.add_selector);	
	}
	img_sub.setImageResource(R.drawable.cancel_selector);
	txtview1.setTextColor(Color.rgb(0, 0, 0));
	txtview2.setTextColor(Color.rgb(0, 0, 0));
	txtview3.setTextColor(Color.rgb(0, 0, 0));
	txtview4.setTextColor(Color.rgb(0, 0, 0));
	txtview5.setTextColor(Color.rgb(0, 0, 0));
	txtview6.setTextColor(Color.rgb(0, 0, 0));
	txtview7.setTextColor(Color.rgb(0, 0, 0));
	txtview8.setBackgroundResource(R.drawable.custom_btn_grey);
	spinner1.setBackgroundResource(R.drawable.custom_spinner);
	stunden.setTextColor(Color.rgb(0, 0, 0));
	stunden.setHintTextColor(Color.rgb(187, 128, 161));
	minuten.setTextColor(Color.rgb(0, 0, 0));
	minuten.setHintTextColor(Color.rgb(187, 128, 161));
	von_bis.setTextColor(Color.rgb(0, 0, 0));
	von_bis.setHintTextColor(Color.rgb(187, 128, 161));
	bemerkungen.setTextColor(Color.rgb(0, 0, 0));
	bemerkungen.setHintTextColor(Color.rgb(187, 128, 161));
	View someView = findViewById(R.id.Ueberstunden_Layout);
	someView.setBackgroundColor(Color.rgb(156, 84, 125));
	}
	
	if (Global.farbe_systemweit_hex_code.equals("Rot"))
	{
	tablelayout1.setBackgroundColor(Color.rgb(170, 57, 57));
	if(!(Global.ueberstunden_abbau == 0))
	{
	img_add.setImageResource(R.drawable.uberstunden_abbau_selector);	
	}
	else
	{
	img_add.setImageResource(R.drawable.add_selector);	
	}
	spinner1.setBackgroundResource(R.drawable.custom_spinner);
	img_sub.setImageResource(R.drawable.cancel_selector);
	txtview1.setTextColor(Color.rgb(0, 0, 0));
	txtview2.setTextColor(Color.rgb(0, 0, 0));
	txtview3.setTextColor(Color.rgb(0, 0, 0));
	txtview4.setTextColor(Color.rgb(0, 0, 0));
	txtview5.setTextColor(Color.rgb(0, 0, 0));
	txtview6.setTextColor(Color.rgb(0, 0, 0));
	txtview7.setTextColor(Color.rgb(0, 0, 0));
	txtview8.setBackgroundResource(R.drawable.custom_btn_grey);
	stunden.setTextColor(Color.rgb(0, 0, 0));
	stunden.setHintTextColor(Color.rgb(212, 106, 106));
	minuten.setTextColor(Color.rgb(0, 0, 0));
	minuten.setHintTextColor(Color.rgb(212, 106, 106));
	von_bis.setTextColor(Color.rgb(0, 0, 0));
	von_bis.setHintTextColor(Color.rgb(212, 106, 106));
	bemerkungen.setTextColor(Color.rgb(0, 0, 0));
	bemerkungen.setHintTextColor(Color.rgb(212, 106, 106));
	View someView = findViewById(R.id.Ueberstunden_Layout);
	someView.setBackgroundColor(Color.rgb(170, 57, 57));
	}
	
	if (Global.farbe_systemweit_hex_code.equals("Orange"))
	{
	tablelayout1.setBackgroundColor(Color.rgb(217, 165, 62));
	if(!(Global.ueberstunden_abbau == 0))
	{
	img_add.setImageResource(R.drawable.uberstunden_abbau_selector);	
	}
	else
	{
	img_add.setImageResource(R.drawable.add_selector);	
	}
	spinner1.setBackgroundResource(R.drawable.custom_spinner);
	img_sub.setImageResource(R.drawable.cancel_selector);
	txtview1.setTextColor(Color.rgb(0, 0, 0));
	txtview2.setTextColor(Color.rgb(0, 0, 0));
	txtview3.setTextColor(Color.rgb(0, 0, 0));
	txtview4.setTextColor(Color.rgb(0, 0, 0));
	txtview5.setTextColor(Color.rgb(0, 0, 0));
	txtview6.setTextColor(Color.rgb(0, 0, 0));
	txtview7.setTextColor(Color.rgb(0, 0, 0));
	txtview8.setBackgroundResource(R.drawable.custom_btn_grey);
	stunden.setTextColor(Color.rgb(0, 0, 0));
	stunden.setHintTextColor(Color.rgb(245, 196, 102));
	minuten.setTextColor(Color.rgb(0, 0, 0));
	minuten.setHintTextColor(Color.rgb(245, 196, 102));
	von_bis.setTextColor(Color.rgb(0, 0, 0));
	von_bis.setHintTextColor(Color.rgb(245, 196, 102));
	bemerkungen.setTextColor(Color.rgb(0, 0, 0));
	bemerkungen.setHintTextColor(Color.rgb(245, 196, 102));
	View someView = findViewById(R.id.Ueberstunden_Layout);
	someView.setBackgroundColor(Color.rgb(217, 165, 62));
	}
	
	if (Global.farbe_systemweit_hex_code.equals("Braun"))
	{
	tablelayout1.setBackgroundColor(Color.rgb(61, 41, 29));
	if(!(Global.ueberstunden_abbau == 0))
	{
	img_add.setImageResource(R.drawable.uberstunden_abbau_selector_blue);	
	}
	else
	{
	img_add.setImageResource(R.drawable.add_selector_blue);	
	}
	spinner1.setBackgroundResource(R.drawable.custom_spinner_blue);
	img_sub.setImageResource(R.drawable.cancel_selector_blue);
	txtview1.setTextColor(Color.rgb(220, 220, 220));
	txtview2.setTextColor(Color.rgb(220, 220, 220));
	txtview3.setTextColor(Color.rgb(220, 220, 220));
	txtview4.setTextColor(Color.rgb(220, 220, 220));
	txtview5.setTextColor(Color.rgb(220, 220, 220));
	txtview6.setTextColor(Color.rgb(220, 220, 220));
	txtview7.setTextColor(Color.rgb(220, 220, 220));
	txtview8.setBackgroundResource(R.drawable.custom_btn_grey);
	stunden.setTextColor(Color.rgb(220, 220, 220));
	minuten.setTextColor(Color.rgb(220, 220, 220));
	von_bis.setTextColor(Color.rgb(220, 220, 220));
	bemerkungen.setTextColor(Color.rgb(220, 220, 220));
	View someView = findViewById(R.id.Ueberstunden_Layout);
	someView.setBackgroundColor(Color.rgb(61, 41, 29));
	}
	
	if (Global.farbe_systemweit_hex_code.equals("Grau"))
	{
	tablelayout1.setBackgroundColor(Color.rgb(178, 178, 178));
	if(!(Global.ueberstunden_abbau == 0))
	{
	img_add.setImageResource(R.drawable.uberstunden_abbau_selector);	
	}
	else
	{
	img_add.setImageResource(R.drawable.add_selector);	
	}
	spinner1.setBackgroundResource(R.drawable.custom_spinner);
	img_sub.setImageResource(R.drawable.cancel_selector);
	txtview1.setTextColor(Color.rgb(0, 0, 0));
	txtview2.setTextColor(Color.rgb(0, 0, 0));
	txtview3.setTextColor(Color.rgb(0, 0, 0));
	txtview4.setTextColor(Color.rgb(0, 0, 0));
	txtview5.setTextColor(Color.rgb(0, 0, 0));
	txtview6.setTextColor(Color.rgb(0, 0, 0));
	txtview7.setTextColor(Color.rgb(0, 0, 0));
	txtview8.setBackgroundResource(R.drawable.custom_btn_grey);
	stunden.setTextColor(Color.rgb(0, 0, 0));
	stunden.setHintTextColor(Color.rgb(241, 241, 241));
	minuten.setTextColor(Color.rgb(0, 0, 0));
	minuten.setHintTextColor(Color.rgb(241, 241, 241));
	von_bis.setTextColor(Color.rgb(0, 0, 0));
	von_bis.setHintTextColor(Color.rgb(241, 241, 241));
	bemerkungen.setTextColor(Color.rgb(0, 0, 0));
	bemerkungen.setHintTextColor(Color.rgb(241, 241, 241));
	View someView = findViewById(R.id.Ueberstunden_Layout);
	someView.setBackgroundColor(Color.rgb(178, 178, 178));
	}
    }
    
    /**
     * Appends every line of kategorien.dat to kategorien without clearing it. It uses the field
     * temp_text as the loop variable, and daten_lesen's callers set temp_text again before each
     * read. A missing file is created with the default entry, but kategorien stays empty on this
     * call.
     */
    public void kategorien_einlesen()
    {
	File file = new File(Environment.getExternalStorageDirectory() + "/Arbeitszeit-Kalkulator Daten/kategorien.dat");
    boolean exists = file.exists();
    if (exists)
    {
    try
	{
    	    BufferedReader br = new BufferedReader(new FileReader(file));
     	    
    	    while ((temp_text = br.readLine()) != null) 
    	    {
   	    		kategorien.add(temp_text);
    	    }
    	    br.close(); 
	}
    catch (Exception e){}
    }
    else
    {
    kategorie_datei_erstellen();	
    }
    }
    
    /**
     * Overwrites kategorien.dat with the single line "(Alle Überstunden)" without a trailing
     * newline; any other categories in it are lost.
     */
    public void kategorie_datei_erstellen()
    {
    	try
    	{
    	BufferedWriter out = new BufferedWriter(new FileWriter(Environment.getExternalStorageDirectory() + "/Arbeitszeit-Kalkulator Daten/kategorien.dat"));
        out.write("(Alle Überstunden)");
        out.close();	
    	}
    	catch (Exception e){}
    }
    /**
     * Adds the entries of the day file datei_namen to zaehler and minuten for
     * ausgewählte_kategorie. With "(Alle Überstunden)" every entry counts; otherwise only entries
     * whose category line equals it, so entries tagged "(Alle Überstunden)" are left out, unlike
     * in daten_lesen. Hours and minutes are parsed as written, without the letter stripping.
     */
    public void überstunden_datei_einlesen()
    {
	line1 = "";
	line2 = "";
	line3 = "";
	line4 = "";
	line5 = "";
	File file = new File(Environment.getExternalStorageDirectory() + "/Arbeitszeit-Kalkulator/" + datei_namen);
	boolean exists = file.exists();
    // A parse failure ends the current file in the catch. Entries already added from it stay in
    // the totals.
    try
	{
    if (exists)
    {
	    BufferedReader br = new BufferedReader(new FileReader(file));
	    // Skips the "[Einträge: NN]" header.
	    br.readLine();
	    while ((line1 = br.readLine()) != null) 
	    {
	    	if (line1.equals("[#endof File]"))
	    	{
	    	br.close();
	    	break;
	    	}
	    	// line1 holds the hours (read by the while), line2 the minutes, line3 the remark,
	    	// line4 the period and line5 the category. The read at the end of the pass consumes
	    	// "[#endof Eintrag]".
	    	line2 = br.readLine();
	    	line3 = br.readLine();
	        line4 = br.readLine();//hinweis!
	    	line5 = br.readLine();
	    	
	       if (ausgewählte_kategorie.equals("(Alle Überstunden)"))
		   {
	    	   // With a negative running minute total and a non-negative entry value, minutes
	    	   // become -(60 - (minuten + m)) and an extra hour is added; the +60 and -60 cancel.
	    	   // Example: minuten -20 and entry 1 h 30 min give 60 - 10 = 50, so minuten -50 and
	    	   // zaehler +2, and -20 + 90 = 70 = 120 - 50.
	    	   if (minuten < 0)
	    	   {
	    		   if (Integer.parseInt(line2.toString()) < 0)
	    		   {
	    		   minuten += Integer.parseInt(line2.toString());
	    	       zaehler = zaehler + Integer.parseInt(line1.toString());   
	    		   }
	    		   else
	    		   {
	    	       minuten = ((60 - (minuten + Integer.parseInt(line2.toString()))));
	    	       minuten = minuten - minuten - minuten;
	       	       zaehler = zaehler + Integer.parseInt(line1.toString());
	       	       zaehler++;
	    		   }
	    	   }
			   else
			   {
			   minuten = minuten + Integer.parseInt(line2.toString()); // minuten setzen
			   zaehler = zaehler + Integer.parseInt(line1.toString());//zähler setzen
			   }
		   }
		   else if (line5.equals(ausgewählte_kategorie))
		   {
	    	zaehler = zaehler + Integer.parseInt(line1.toString()); //zähler setzen
	    	minuten = minuten + Integer.parseInt(line2.toString()); // minuten setzen
		   }
	    	
	    	br.readLine();
	     }
    }
    }
    catch (Exception e)
    {}
    }
    
    /**
     * Turns the total of zaehler hours and minuten minutes into earnings, using the wage from
     * stundenlohn.dat (euros on the first line, cents on the second), and shows it in textView4.
     */
    public void stundenlohn_oeffnen_und_berechnen()
    {
    try
    {
	TextView verdienst = (TextView)findViewById(R.id.textView4);
	// When stundenlohn_neu_berechnen is true, the file is not read and the wage strings from an
	// earlier read are reused.
	if (!stundenlohn_neu_berechnen)
	{
	File file = new File(Environment.getExternalStorageDirectory() + "/Arbeitszeit-Kalkulator Daten/stundenlohn.dat");
	BufferedReader br = new BufferedReader(new FileReader(file));
	lohn_euro = br.readLine();
	lohn_cent = br.readLine();
	// Both lines empty means no wage is stored, and textView4 keeps its text. A missing file or a
	// missing line throws, and the catch only resets the flag.
	if (lohn_euro.equals("") && lohn_cent.equals(""))
	{
	return;
	}
	br.close();
	}
	// Example: "12" and "50" give 12.5 per hour, and 3 h 30 min give 3 × 12.5 + 30 × 12.5 / 60 =
	// 37.5 + 6.25 = 43.75. Negative totals give negative earnings.
	double euro = Double.parseDouble(lohn_euro);
	double cent = Double.parseDouble(lohn_cent) / 100;
	double stundenlohn_ergebnis = euro + cent;
	double zwischen_wert = 0.0;
	double berechnung_euro = 0.0;
	if (!(zaehler == 0))
	{
	berechnung_euro = zaehler * stundenlohn_ergebnis;
	}
	if (minuten == 0)
	{
	zwischen_wert = 0.0;	
	}
	else
	{
	zwischen_wert = (minuten * stundenlohn_ergebnis) / 60;	
	}
	
	double Endergebnis = berechnung_euro + zwischen_wert; 
	// The #0.00 pattern uses the default locale's decimal separator; only the currency sign
	// follows Global.is_german.
	DecimalFormat f = new DecimalFormat("#0.00");
	if (Global.is_german)
	{
	verdienst.setText("" + f.format(Endergebnis) + " €");	
	}
	else
	{
	verdienst.setText("" + f.format(Endergebnis) + " $");	
	}
	// Cleared so the next call reads stundenlohn.dat again unless the flag is set anew.
	stundenlohn_neu_berechnen = false;
    }
    catch(Exception e)
    {
    stundenlohn_neu_berechnen = false;	
    }
    }
    
    /**
     * Recomputes the earnings, then shows the zaehler and minuten total in textView2, either as
     * "Xh Ymin" or, with Global.industrie_stunden, as decimal hours, and finally asks the widget
     * to refresh. It expects minutes already normalised to -59..59 with the sign of the hours.
     */
    public void werte_anzeigen()
    {
    TextView stunden_anzeige = (TextView)findViewById(R.id.textView2);
    // No wage was read before, so the calculation reads stundenlohn.dat.
    stundenlohn_neu_berechnen = false;
    stundenlohn_oeffnen_und_berechnen();
    if (Global.industrie_stunden)
    {
    // Minutes become a fraction of an hour rounded to two places: 45 min gives 0.75 and 20 min
    // gives 0.33. With at most 59 minutes the fraction stays below 1.
    double industrie = (Math.round((minuten / 60.0) * 100)) / 100.0;
    DecimalFormat decim = new DecimalFormat("#0.00", new DecimalFormatSymbols(Locale.GERMANY));
    switch (zaehler)
    {
    // With zero hours the double is shown directly with Java's "." separator, for example "0.75 h"
    // or "-0.5 h".
    case 0:
    stunden_anzeige.setText("" + industrie + " h");
    break;
    default:;
    if (zaehler < 0)
    {
    	if (industrie < 0)
    {
    industrie = -industrie;
    }
    // The sign is carried by the hour part only; a negative fraction is made positive first.
    // decim always writes a decimal comma (Locale.GERMANY), so replace("0,", "") removes the
    // leading "0," whatever the device locale, and "0,75" becomes "75".
    stunden_anzeige.setText("" + zaehler + "." + String.valueOf(decim.format(industrie)).replace("0,", "") + " h");
    }
    else
    {
    // Example: zaehler 2 with minuten 45 gives "0,75", then "75", shown "2.75 h"; 5 min gives
    // "0,08", shown "2.08 h".
    stunden_anzeige.setText("" + zaehler + "." + String.valueOf(decim.format(industrie)).replace("0,", "") + " h");
    }
    break;
    }
    }
    else
    {
    // Plain form, for example "1h 30min" or "0h -30min".
    stunden_anzeige.setText("" + zaehler + "h " + minuten + "min");
    }
    widget_updaten();
    }
    
    /**
     * Recomputes from zero the total for ausgewählte_kategorie over every non-future day file via
     * überstunden_datei_einlesen, normalises it like gesamt_stunden_ermitteln and displays it
     * through werte_anzeigen. An exception, such as a null listing, leaves the display unchanged.
     */
    public void gesamt_stunden_der_kategorie_ermitteln()
    {
	try
	{
    File[] files ;
    String filesPath = Environment.getExternalStorageDirectory() + "/Arbeitszeit-Kalkulator/";
    List<String> dirFiles = new ArrayList<String>();
    File dirDir = new File(filesPath);
    dirDir.mkdirs();
    files = dirDir.listFiles();
    zaehler = 0;
    minuten = 0;
    for (File file : files)
    {
        datei_namen = file.getName().toString();
        if (Global.zukunftsstunden_verwenden)
        {
        	   if (Global.zukunftsstunden_hauptmenü)
           {
        	   Global.zukunfts_datum = file.getName();
    		 	 zukunfts_datum_errechnen();
    		 	 if (Global.zukunfts_datensatz == false)
    			 {
    		       datei_namen = file.getName();
    			   überstunden_datei_einlesen();
    			 }
           }
           else
           {
        	   Global.zukunfts_datum = file.getName();
    		 	 zukunfts_datum_errechnen();
    		 	 if (Global.zukunfts_datensatz == false)
    			 {
    		       datei_namen = file.getName();
    			   überstunden_datei_einlesen();
    			 }
           }
        }
        else
        {
        Global.zukunfts_datum = file.getName();
		 zukunfts_datum_errechnen();
		 if (Global.zukunfts_datensatz == false)
		 {
	       datei_namen = file.getName();
		   überstunden_datei_einlesen();
		 }
        }
    }
     
     // Same normalisation as in gesamt_stunden_ermitteln. Example: 5 h with -130 min becomes 4 and
     // -70, then 3 and -10, then 2 h 50 min, the same 170 minutes.
     int zaehler_erhöhung = 0;
     while (minuten < -59)
     {
    	 minuten = minuten + 60;
    	 zaehler--;
    	 zaehler_erhöhung++;
     }
     while (minuten > 59)
     {
    	 minuten = minuten - 60;
    	 zaehler++;
    	 zaehler_erhöhung++;
     }
	 
     while (minuten > 0 && zaehler < 0)
     {
    	 minuten = minuten - 60;
    	 zaehler++;
    	 zaehler_erhöhung++;
     }
     while (minuten < 0 && zaehler > 0)
     {
    	 minuten = minuten + 60;
    	 zaehler--;
    	 zaehler_erhöhung++;
     }
     werte_anzeigen();
	}
	catch(Exception e){}
    }
    
    /**
     * Attaches a new adapter over kategorien_spinnereinträge, using the colour's item layout, plus
     * a selection listener. On each selection the listener stores the chosen category and
     * recomputes its total, which updates textView2 and the earnings.
     */
    public void spinner_on_click()
    {
    try
    {
    final Spinner s2 = (Spinner)findViewById(R.id.spinner4);
    int farbe = R.layout.spinner_item_black;
 	if (Global.farbe_systemweit_hex_code.equals("Schwarz"))
 	{
 	farbe = R.layout.spinner_item_black;
 	}
 	
 	if (Global.farbe_systemweit_hex_code.equals("Weiß"))
 	{
 	farbe = R.layout.spinner_item_white;
 	}
 	
 	if (Global.farbe_systemweit_hex_code.equals("Gelb"))
 	{
 	farbe = R.layout.spinner_item_yellow;
 	}
 	
 	if (Global.farbe_systemweit_hex_code.equals("Grün"))
 	{
 	farbe = R.layout.spinner_item_green;
 	}
 	
 	if (Global.farbe_systemweit_hex_code.equals("Blau"))
 	{
 	farbe = R.layout.spinner_item_blue;
 	}
 	
 	if (Global.farbe_systemweit_hex_code.equals("Lila"))
 	{
 	farbe = R.layout.spinner_item_purple;
 	}
 	
 	if (Global.farbe_systemweit_hex_code.equals("Pink"))
 	{
 	farbe = R.layout.spinner_item_pink;
 	}
 	
 	if (Global.farbe_systemweit_hex_code.equals("Rot"))
 	{
 	farbe = R.layout.spinner_item_red;
 	}
 	
 	if (Global.farbe_systemweit_hex_code.equals("Orange"))
 	{
 	farbe = R.layout.spinner_item_orange;
 	}
 	
 	if (Global.farbe_systemweit_hex_code.equals("Braun"))
 	{
 	farbe = R.layout.spinner_item_brown;
 	}
 	
 	if (Global.farbe_systemweit_hex_code.equals("Grau"))
 	{
 	farbe = R.layout.spinner_item_gray;
 	}
    ArrayAdapter<String> adapter2 = new ArrayAdapter<String>(this,
    		farbe, kategorien_spinnereinträge);
    	// Drop down layout style
    	adapter2.setDropDownViewResource(farbe);
    	// attaching data adapter to spinner
    	s2.setAdapter(adapter2);
    	s2.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
    	        @Override
    	        public void onItemSelected(AdapterView<?> parent, View view, int position, long id) 
    	        {
    	         ausgewählte_kategorie = s2.getSelectedItem().toString();
    	         gesamt_stunden_der_kategorie_ermitteln();
    	        }

    	        @Override
    	        public void onNothingSelected(AdapterView<?> arg0) 
    	        {
    	        }
    	    });
    }
    catch (Exception e){}
    }
    
    /**
     * Turns the period in Global (von_h and von_min to bis_h and bis_min) into the entry fields:
     * hours into editText1, minutes into EditText3 and a period text into EditText4. For a working
     * period (von_bis_arbeitszeit_verwenden) it subtracts the target time, and the period text
     * shows when the overtime started. When von_bis_auswahl is false it only clears the
     * working-time flag.
     */
    public void von_bis_zeit_setzen()
    {
    TextView txt_h = (TextView)findViewById(R.id.editText1);
    TextView txt_min = (TextView)findViewById(R.id.EditText3);
    TextView zeitraum = (TextView)findViewById(R.id.EditText4);
    if (Global.von_bis_auswahl)
    {
    String hilfswert1 = "";
    String hilfswert2 = "";
    String hilfswert3 = "";
    String hilfswert4 = "";
    if (Global.von_min < 10)
    {
    hilfswert1 = "0" + Global.von_min;
    }
    else
    {
    hilfswert1 = "" + Global.von_min;
    }
    
    if (Global.bis_min < 10)
    {
    hilfswert2 = "0" + Global.bis_min;	
    }
    else
    {
    hilfswert2 = "" + Global.bis_min;	
    }
    
    if (Global.von_h < 10)
    {
    hilfswert3 = "0" + Global.von_h;
    }
    else
    {
    hilfswert3 = "" + Global.von_h;
    }
    
    if (Global.bis_h < 10)
    {
    hilfswert4 = "0" + Global.bis_h;	
    }
    else
    {
    hilfswert4 = "" + Global.bis_h;	
    }

    boolean bemerkung  = Global.von_bis_arbeitszeit_verwenden;
    // Default period text "HH:mm - HH:mm Uhr"; the working-period branches replace it with the
    // overtime's own start and end.
    zeitraum.setText(hilfswert3 + ":" + hilfswert1 + " - " + hilfswert4 + ":" + hilfswert2 + " Uhr");
    if (Global.zeitraum_chooser_übertrag)
    {
    Global.von_bis_auswahl = false;
    Global.zeitraum_chooser_übertrag = false;
    // Across midnight the span is the hours left in the start day plus the end hour, and negative
    // minutes borrow one hour. Example: 22:40 to 01:10 gives 24 - 22 + 1 = 3 and 10 - 40 = -30,
    // then 2 h 30 min.
    int zwischenwert1 = (24 - Global.von_h) + (Global.bis_h);
    int zwischenwert2 = Global.bis_min - Global.von_min;
    if (zwischenwert2 < 0)
    {
    zwischenwert2 += 60;	
    zwischenwert1--;
    }
    
    if (Global.von_bis_arbeitszeit_verwenden)
    {
    // The target already includes the break, so 10 h 0 min minus 8 h 30 min gives 2 and -30 before
    // normalising.
    zwischenwert1 = zwischenwert1 - Global.arbeitszeit_stunden;
    zwischenwert2 = zwischenwert2 - Global.arbeitszeit_minuten;
    }
     int zaehler_erhöhung = 0;
     // Same normalisation as the summing methods: minutes into -59..59 with the sign of the hours,
     // so 2 and -30 become 1 h 30 min.
     while (zwischenwert2 < -59)
     {
    	 zwischenwert2 = zwischenwert2 + 60;
    	 zwischenwert1--;
    	 zaehler_erhöhung++;
     }
     while (zwischenwert2 > 59)
     {
    	 zwischenwert2 = zwischenwert2 - 60;
    	 zwischenwert1++;
    	 zaehler_erhöhung++;
     }
	 
     while (zwischenwert2 > 0 && zwischenwert1 < 0)
     {
    	 zwischenwert2 = zwischenwert2 - 60;
    	 zwischenwert1++;
    	 zaehler_erhöhung++;
     }
     while (zwischenwert2 < 0 && zwischenwert1 > 0)
     {
    	 zwischenwert2 = zwischenwert2 + 60;
    	 zwischenwert1--;
    	 zaehler_erhöhung++;
     }
    txt_h.setText("" + zwischenwert1);
    txt_min.setText("" + zwischenwert2);
     
    if (Global.von_bis_arbeitszeit_verwenden)
    {
    // The overtime starts where the target ends: the start time plus the target, with minutes
    // above 59 carried. Example: start 07:15 with a target of 8 h 45 min gives 15 and 60, then
    // 16:00.
    int bemerkung_h = Global.von_h + Global.arbeitszeit_stunden;
    int bemerkung_min = Global.von_min + Global.arbeitszeit_minuten;
    
    zaehler_erhöhung = 0;
    while (bemerkung_min > 59)
    {
    	bemerkung_min -= 60;
    	bemerkung_h++;
        zaehler_erhöhung++;
    }
    
    
    if (bemerkung_min < 0)
    {
    bemerkung_min = 60 - Math.abs(bemerkung_min);
    bemerkung_h--;
    }
    
    String overtime_min;
    if (bemerkung_min < 10)
    {
    overtime_min = "0" + bemerkung_min;	
    }
    else
    {
    overtime_min = "" + bemerkung_min;	
    }
    
    // negative Stunden werden auf 0 gesetzt
    if (bemerkung_h < 0)
    {
    int counter = 0;
    int counter1 = 24;
    if (counter < 0)
    {
    counter = -counter;
    }
    for (zaehler_erhöhung = bemerkung_h; zaehler_erhöhung < bemerkung_h; zaehler_erhöhung++)
    {
    counter1--;
    }
    bemerkung_h = counter;
    }
    
    String overtime_h;
    if (bemerkung_h < 10)
    {
    overtime_h = "0" + bemerkung_h;	
    }
    else
    {
    overtime_h = "" + bemerkung_h;	
    }
    
    String bis_zeitraum_h; 
    if (Global.bis_h < 10)
    {
    bis_zeitraum_h = "0" + Global.bis_h;	
    }
    else
    {
    bis_zeitraum_h = "" + Global.bis_h;	
    }
    String bis_zeitraum_min;
    if (Global.bis_min < 10)
    {
    bis_zeitraum_min = "0" + Global.bis_min;	
    }
    else
    {
    bis_zeitraum_min = "" + Global.bis_min;	
    }
    
    zeitraum.setText(overtime_h + ":" + overtime_min + " - " + bis_zeitraum_h + ":" + bis_zeitraum_min);
    }
    }
    
    else
    {
    // Same-day span: end minus start. Example: 07:00 to 17:15 gives 10 h 15 min; with an 8 h
    // target and a 45 min break that becomes 2 and -30, normalised to 1 h 30 min.
    Global.von_bis_auswahl = false;
    Global.zeitraum_chooser_übertrag = false;
    int zwischenwert1 = Global.bis_h - Global.von_h;
    int zwischenwert2 = Global.bis_min - Global.von_min;
    if (zwischenwert2 < 0)
    {
    zwischenwert2 += 60;	
    zwischenwert1--;
    }
    
    if (Global.von_bis_arbeitszeit_verwenden)
    {
    zwischenwert1 = zwischenwert1 - Global.arbeitszeit_stunden;
    zwischenwert2 = zwischenwert2 - Global.arbeitszeit_minuten;
    }
     int zaehler_erhöhung = 0;
     while (zwischenwert2 < -59)
     {
    	 zwischenwert2 = zwischenwert2 + 60;
    	 zwischenwert1--;
    	 zaehler_erhöhung++;
     }
     while (zwischenwert2 > 59)
     {
    	 zwischenwert2 = zwischenwert2 - 60;
    	 zwischenwert1++;
    	 zaehler_erhöhung++;
     }
	 
     while (zwischenwert2 > 0 && zwischenwert1 < 0)
     {
    	 zwischenwert2 = zwischenwert2 - 60;
    	 zwischenwert1++;
    	 zaehler_erhöhung++;
     }
     while (zwischenwert2 < 0 && zwischenwert1 > 0)
     {
    	 zwischenwert2 = zwischenwert2 + 60;
    	 zwischenwert1--;
    	 zaehler_erhöhung++;
     }
    txt_h.setText("" + zwischenwert1);
    txt_min.setText("" + zwischenwert2);
    
    
    if (Global.von_bis_arbeitszeit_verwenden)
    {
    // The overtime start is the end time minus the overtime. 17:15 minus 1 h 30 min gives 16 and
    // -15, borrowed to 15:45, so EditText4 shows "15:45 - 17:15".
    int bemerkung_h = Global.bis_h - zwischenwert1;
    int bemerkung_min = Global.bis_min - zwischenwert2;
    
    if (bemerkung_min < 0)
    {
    bemerkung_min = 60 - Math.abs(bemerkung_min);
    bemerkung_h--;
    }
    
    String overtime_min;
    if (bemerkung_min < 10)
    {
    overtime_min = "0" + bemerkung_min;	
    }
    else
    {
    overtime_min = "" + bemerkung_min;	
    }
    
    // negative Stunden werden auf 0 gesetzt
    if (bemerkung_h < 0)
    {
    int counter = 0;
    int counter1 = 24;
    if (counter < 0)
    {
    counter = -counter;
    }
    for (zaehler_erhöhung = bemerkung_h; zaehler_erhöhung < bemerkung_h; zaehler_erhöhung++)
    {
    counter1--;
    }
    bemerkung_h = counter;
    }
    
    String overtime_h;
    if (bemerkung_h < 10)
    {
    overtime_h = "0" + bemerkung_h;	
    }
    else
    {
    overtime_h = "" + bemerkung_h;	
    }
    
    String bis_zeitraum_h; 
    if (Global.bis_h < 10)
    {
    bis_zeitraum_h = "0" + Global.bis_h;	
    }
    else
    {
    bis_zeitraum_h = "" + Global.bis_h;	
    }
    String bis_zeitraum_min;
    if (Global.bis_min < 10)
    {
    bis_zeitraum_min = "0" + Global.bis_min;	
    }
    else
    {
    bis_zeitraum_min = "" + Global.bis_min;	
    }
    zeitraum.setText(overtime_h + ":" + overtime_min + " - " + bis_zeitraum_h + ":" + bis_zeitraum_min);
    }
    }
    // The working-time values are used once and cleared here, so a later overtime-period entry
    // does not subtract them again.
    Global.von_bis_arbeitszeit_verwenden = false;
    Global.arbeitszeit_stunden = 0;
    Global.arbeitszeit_minuten = 0;
    Global.pausenzeit = 0;
    try
    {
    // Negative results, from a working period shorter than the target, are shown as positive
    // numbers: -1 and -30 become "1" and "30". Whether the entry adds or subtracts is decided by
    // the mode when saving.
    int number = Integer.parseInt(txt_h.getText().toString());
    if (number < 0)
    {
    if (number < 0)
    {
    number = -number;	
    }
    txt_h.setText("" + number);
    }
    
    number = Integer.parseInt(txt_min.getText().toString());
    if (number < 0)
    {
    if (number < 0)
    {
    number = -number;	
    }
    txt_min.setText("" + number);
    }
    }
    catch (Exception e)
    {}
    }
    else
    {
    Global.von_bis_arbeitszeit_verwenden = false;
    }
    }
    
    /**
     * Refills kategorien_einlesen from kategorien.dat for the context-menu header and toast(int).
     * A missing file leaves the list empty.
     */
    public void kategorie_einlesen()
    {
	kategorien_einlesen.removeAll(kategorien_einlesen);
	File file = new File(Environment.getExternalStorageDirectory() + "/Arbeitszeit-Kalkulator Daten/kategorien.dat");
	StringBuilder text = new StringBuilder();
	try
	{
	    BufferedReader br = new BufferedReader(new FileReader(file));
	    String line;
	    while ((line = br.readLine()) != null) 
	    {
	    	kategorien_einlesen.add(line);
	    }
	} 
	catch (Exception e) 
	{
	}
    }
    
    /**
     * Toggles between adding (Global.ueberstunden_abbau 0) and subtracting (1). It updates
     * subtract, the title, the mode image and, above API 13, the action-bar icon, then confirms
     * with a toast. Any value other than 1 switches to subtracting.
     */
    @SuppressLint("NewApi")
	public void switch_überstunden()
    { 
	 ImageView img1 = (ImageView)findViewById(R.id.imageView1);
	 if (Global.ueberstunden_abbau == 1)
	 {
	 Global.ueberstunden_abbau = 0;
	 subtract = false;
	 setTitle("Hinzufügen");
	 if (Global.theme_is_blue)	
	 {
	 img1.setImageResource(R.drawable.uberstunden_selector_blue);
	 }
	 else
	 {
	 img1.setImageResource(R.drawable.uberstunden_selector);
	 }
	 if (android.os.Build.VERSION.SDK_INT > 13)
	 {
	 getActionBar().setIcon(R.drawable.add_pressed);
	 }
	 Toast.makeText(this, "Der Überstunden-Eingabe-Modus wurde auf \"Hinzufügen\" geändert!", Toast.LENGTH_LONG).show();
	 }
	 
	 else
	 {
	 Global.ueberstunden_abbau = 1;
	 subtract = true;
	 setTitle("Abziehen");	 
	 if (Global.theme_is_blue)	
	 {
	 img1.setImageResource(R.drawable.uberstunden_abbau_selector_blue);
	 }
	 else
	 {
	 img1.setImageResource(R.drawable.uberstunden_abbau_selector);	
	 }
	 if (android.os.Build.VERSION.SDK_INT > 13)
	 {
	 getActionBar().setIcon(R.drawable.sub_pressed);
	 }
	 Toast.makeText(this, "Der Überstunden-Eingabe-Modus wurde auf \"Abziehen\" geändert!", Toast.LENGTH_LONG).show();
	 }
	}
    
    public void toast_decimal(String wert)
    {
	Toast.makeText(this, "" + wert, Toast.LENGTH_LONG).show();   
    }
    /**
     * Converter dialog: turns decimal hours such as "2.25" or "2,25" into whole hours in editText1
     * and minutes in EditText3, rounded to the nearest minute. Example: 2.25 × 60 = 135, which
     * gives 2 h 15 min.
     */
    public void decimal_converter_anzeigen()
    {
    AlertDialog alert = new AlertDialog.Builder(this).create();
	alert.setCancelable(true);
	alert.setCanceledOnTouchOutside(false);
	alert.setIcon(R.drawable.decimal);
   	alert.setTitle("Dezimal-Konvertierer");
   	alert.setCancelable(true);
	String positiveButton = "Konvertieren";
	String negativeButton = "Abbrechen";
	ScrollView scroll = new ScrollView(this);
	final TextView text = new TextView(this);
	final EditText edittext = new EditText(this);
	final EditText edittext3 = (EditText)findViewById(R.id.EditText3);
	final EditText edittext4 = (EditText)findViewById(R.id.editText1);
	edittext.addTextChangedListener(new TextWatcher() 
	{
		 @Override
	     public void onTextChanged(CharSequence s, int start, int before, int count) 
		 {
	     }

	     @Override
	     public void beforeTextChanged(CharSequence s, int start, int count, int after) 
	     {
	    	 // Saves the text before each edit, so an edit that adds a second separator can be
	    	 // undone.
	    	 decimal_text = edittext.getText().toString();
	     }

	     @Override
	     public void afterTextChanged(Editable s)
	     {
	    	// Counts '.' and ',' together, and more than one restores the saved text. The setText
	    	// fires this watcher again, but the restored text has at most one separator, so it
	    	// stops there.
	    	int zaehler = 0;
	         for (int i = 0; i < edittext.length(); i++)
	         {
			     if (edittext.getText().toString().substring(i, i + 1).equals(".") || edittext.getText().toString().substring(i, i + 1).equals(","))
			     {
			     	zaehler++;
			     }
	         }
		     // nur ein Dezimaltrennzeichen zulassen
		     if (zaehler > 1)
		     {
		     edittext.setText(decimal_text);
		     edittext.setSelection(edittext.length());
		     }
	       }
	}
	);
	// TYPE_CLASS_NUMBER brings up the numeric keyboard, and the DigitsKeyListener set after it
	// lets digits, ',' and '.' through.
	edittext.setInputType(InputType.TYPE_CLASS_NUMBER);
	edittext.setKeyListener(DigitsKeyListener.getInstance("0123456789,."));
	text.setText("Bitte geben Sie den zu konvertierenden Dezimal-Überstunden-Wert ein.");
	LinearLayout lay = new LinearLayout(this);

	lay.setOrientation(LinearLayout.VERTICAL);
	lay.addView(text);
	lay.addView(edittext);
	scroll.setBackgroundColor(Color.TRANSPARENT);
	scroll.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.FILL_PARENT, ViewGroup.LayoutParams.FILL_PARENT));
	scroll.addView(lay);
	alert.setView(scroll);

	alert.setButton(AlertDialog.BUTTON_POSITIVE, "" + positiveButton, new DialogInterface.OnClickListener() 
	{
		public void onClick(DialogInterface dialog, int whichButton)
		{
			try
			{
			int converter_hour = 0;
			// A comma becomes a dot first because Double.parseDouble accepts only '.'.
			edittext.setText(edittext.getText().toString().replace(",", "."));
			// Hier prüfen ob Komma Stellen vorhanden sind:
			String test = String.valueOf(Double.parseDouble(edittext.getText().toString())*60);
			// The fraction digits of the minute value decide the rounding hint: 0.125 h gives
			// "7.5", then "5", so the hint shows; 2.25 gives "135.0", then "0", so it does not.
			// Very large values print in exponent form, their digits fail to parse, and no hint is
			// shown.
			test = test.substring(test.indexOf('.'), test.length()).replace(".", "");
			toast_komma(test);
			// Math.round rounds halves up, so 7.5 becomes 8, and the loop moves each full 60
			// minutes into the hours. A minus sign cannot be typed, so the input is never
			// negative.
			int converter_min = (int) Math.round(Double.parseDouble(edittext.getText().toString()) * 60);
			int zaehler_erhöhung = 0;
		     while (converter_min > 59)
		     {
		    	 converter_min = converter_min - 60;
		    	 converter_hour++;
		    	 zaehler_erhöhung++;
		     }
			// These setText calls pass through the 10000 caps set up in onCreate, so an hour count
			// of 10000 or more is replaced by that field's previous text.
			edittext3.setText("" + converter_min);
			edittext4.setText("" + converter_hour);
			dialog.dismiss();
			}
			catch (Exception e)
			{
			// Empty input or a lone separator cannot be parsed and ends here with an error toast.
			toast_fehler_beim_konvertieren();	
			}
		}
	});
	alert.setButton(AlertDialog.BUTTON_NEGATIVE, "" + negativeButton, new DialogInterface.OnClickListener() 
	{
		public void onClick(DialogInterface dialog, int whichButton)
		{
			toast_vorgang_abgebrochen();
			dialog.dismiss();
		}
	});
	alert.show(); 
    }
    
  /**
   * Routes the switch and converter items; every other item goes to the superclass's
   * onOptionsItemSelected.
   */
  @Override
  public boolean onMenuItemSelected(int featureId, MenuItem item) {
      switch (item.getItemId()) {
          case R.id.switch_item:
        	  switch_überstunden();
              return true;
          case R.id.decimal_item:
        	  decimal_converter_anzeigen();
              return true;
          default:
              return super.onOptionsItemSelected(item);
      }
  }
	
    /**
     * Shows the rounding hint when the fraction digits parse to a positive int. Digit strings too
     * long for an int throw, and the hint is skipped.
     */
    public void toast_komma(String komma_stellen)
    {
	try
	{
    if (Integer.parseInt(komma_stellen) > 0)
    {
    Toast.makeText(this, "Die Konvertierung ist ~ (gerundet)", Toast.LENGTH_LONG).show();	
    }
	}
	catch (Exception e){}
    }
    
    public void toast_fehler_beim_konvertieren()
    {
	Toast.makeText(this, "Beim konvertieren ist Fehler aufgetreten.\nSie haben einen falschen Wert eingegeben!", Toast.LENGTH_SHORT).show();
    }
    
    @Override
    public boolean onCreateOptionsMenu(Menu menu) 
    {
    // Inflate the menu; this adds items to the action bar if it is present.
    getMenuInflater().inflate(R.menu.ueberstunden, menu);
    return true;

    }

    @Override
    public void onCreateContextMenu(ContextMenu menu, View v,
                                    ContextMenu.ContextMenuInfo menuInfo) 
    {
    super.onCreateContextMenu(menu, v, menuInfo);
    // Only listView1 gets this menu. The header is the kategorien_einlesen entry at the pressed
    // position, so kategorie_einlesen must have filled that list beforehand.
    if (v.getId() == R.id.listView1) 
    {
    AdapterView.AdapterContextMenuInfo info = (AdapterView.AdapterContextMenuInfo) menuInfo;
    menu.setHeaderTitle(kategorien_einlesen.get(info.position));
    if (Global.is_german)
    {
    menu.add("Bearbeiten");
    menu.add("Löschen");
    }
    else
    {
    menu.add("Edit");
    menu.add("Erase");
    }    
    }
    }

    @Override
    public boolean onContextItemSelected(MenuItem item) 
    {
    super.onContextItemSelected(item);
    if (item.getTitle() != "Löschen") 
    {
    item.getTitle();
    }
    // Every item is reported as handled.
    return true;
    }
    
    public void toast(int position)
    {
	Toast.makeText(this, "" + kategorien_einlesen.get(position), Toast.LENGTH_SHORT).show();
    }
	/**
	 * Builds the screen in this order: title and action-bar icon for mode and language, the
	 * category spinner and its listener, the date button text, colours, today's date in
	 * datum_Zeit, the data folder, the first total, and finally the period fields and the input
	 * caps.
	 */
	@SuppressLint("NewApi")
	@Override
    protected void onCreate(Bundle savedInstanceState) 
	{
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ueberstunden);
        Global.andere_listview = false;
        String uebernahme_string = "";
        if (Global.is_german)
        {
        	 uebernahme_string = "Hinzufügen";
        	 if (!(Global.ueberstunden_abbau == 0))
             {
        		
        		 setTitle("Abziehen");	
        		 // The action-bar icon is set only when SDK_INT is above 13; earlier releases keep
        		 // only the title.
        		 if (android.os.Build.VERSION.SDK_INT > 13)
             	 {
				  getActionBar().setIcon(R.drawable.sub_pressed);
             	 }
        	 
             }
        	 else
        	 {
        	     setTitle(uebernahme_string);	 
        		 if (android.os.Build.VERSION.SDK_INT > 13)
             	 {
				  getActionBar().setIcon(R.drawable.add_pressed);
             	 }
        	 }
        }
        else
        {
        uebernahme_string = "Add";
        if (!(Global.ueberstunden_abbau == 0))
        {
        	setTitle("Remove");
        	if (android.os.Build.VERSION.SDK_INT > 13)
        	{
        	 getActionBar().setIcon(R.drawable.sub_pressed);
        	}
        }
        else
        {
        setTitle(uebernahme_string);
        if (android.os.Build.VERSION.SDK_INT > 13)
        {
         getActionBar().setIcon(R.drawable.add_pressed);
        }
        }
        }
        
        // kategorie_ermitteln fills the list first, because spinner_on_click only wraps that same
        // list in a new adapter and adds the selection listener.
        kategorie_ermitteln();
        spinner_on_click();
        Button textview5 = (Button) findViewById(R.id.textView5);
	    textview5.setText(Global.changed_date.toString());
        if (Global.farbe_systemweit_wechseln || Global.schwarz)
        {
    	 überstunden_activty_farbe_wechseln();
        }
        
        ImageView img = (ImageView) findViewById(R.id.ImageView2);
        // Returning true consumes long presses on this image, so no further long-click handling
        // follows.
        img.setOnLongClickListener(new View.OnLongClickListener() 
        {
           		@Override
           		public boolean onLongClick(View v)
           		{
           		return true;
           	 }
        }
        );
		// Uses the same dd.MM.yyyy pattern the pickers produce, with Locale.GERMANY, so an entry
		// for today lands in the same file as one saved under today's date picked by hand.
		SimpleDateFormat dateFormat = new SimpleDateFormat("dd.MM.yyyy", Locale.GERMANY);
		datum_Zeit = dateFormat.format(new Date());
		ordner_erstellen();
		// The first total relies on zaehler and minuten still being 0 from the field defaults.
		gesamt_stunden_ermitteln();
		EditText Suchbegriff = (EditText) findViewById(R.id.editText1);
		Suchbegriff.addTextChangedListener(new TextWatcher() 
		{
	     @Override
	     public void onTextChanged(CharSequence s, int start, int before, int count) 
	     {
	     EditText uberstunden = (EditText) findViewById(R.id.editText1);
	     }

	     @Override
	     public void beforeTextChanged(CharSequence s, int start, int count, int after) {
	     }

	     @Override
	     public void afterTextChanged(Editable s) {
	     }
		}
		);
		
		
		
		// Fills the entry fields if Global still holds a chosen period; otherwise it only clears
		// the working-time flag.
		von_bis_zeit_setzen();
		
		final EditText edittext_uberstunden = (EditText) findViewById(R.id.editText1);
		edittext_uberstunden.addTextChangedListener(new TextWatcher() 
		{
			 @Override
		     public void onTextChanged(CharSequence s, int start, int before, int count) 
			 {
		     }

		     @Override
		     public void beforeTextChanged(CharSequence s, int start, int count, int after) 
		     {
		    	 // edittext_wert is shared with the minutes watcher. Each edit runs one field's
		    	 // beforeTextChanged and then its afterTextChanged, so the value restored is the
		    	 // one saved for that edit.
		    	 edittext_wert = edittext_uberstunden.getText().toString();
		     }

		     @Override
		     public void afterTextChanged(Editable s)
		     {
		         try
		         {
		         // Values of 10000 or more are undone: a fifth digit typed into "9999" restores
		         // "9999" with the cursor at the end. Empty or non-numeric text throws and is
		         // ignored.
		         if (Integer.parseInt(edittext_uberstunden.getText().toString()) >= 10000)
		          {
		        	 toast_wert_zu_hoch();
		        	 edittext_uberstunden.setText(edittext_wert);
		        	 edittext_uberstunden.setSelection(edittext_uberstunden.length());
		          }
		         }
		         catch(Exception e){}
		       }
		}
		);
		
		final EditText edittext_uberminuten = (EditText) findViewById(R.id.EditText3);
		edittext_uberminuten.addTextChangedListener(new TextWatcher() 
		{
			 @Override
		     public void onTextChanged(CharSequence s, int start, int before, int count) 
			 {
		     }

		     @Override
		     public void beforeTextChanged(CharSequence s, int start, int count, int after) 
		     {
		    	 edittext_wert = edittext_uberminuten.getText().toString();
		     }

		     @Override
		     public void afterTextChanged(Editable s)
		     {
		         try
		         {
		         if (Integer.parseInt(edittext_uberminuten.getText().toString()) >= 10000)
		          {
		        	 toast_wert_zu_hoch();
		        	 edittext_uberminuten.setText(edittext_wert);
		        	 edittext_uberminuten.setSelection(edittext_uberminuten.length());
		          }
		         }
		         catch(Exception e){}
		       }
		}
		);
    }
	
	/**
	 * Adds the spinner's current item to kategorien.dat when it is not there yet. If the item is
	 * new and the file gave at least one line, the whole list is rewritten with the item appended,
	 * one category per line. Example: "(Alle Überstunden)" and "Bau" plus item "Büro" give a
	 * three-line file. A missing or empty file is left unchanged.
	 */
	public void kategorien_synchronisieren()
	{
	// Reset first and set only when a write is due, so afterwards it tells whether the file was
	// rewritten.
	Global.spinner_kategorie_erstellen = false;	
	ArrayList<String> synchro = new ArrayList<String>();
	final Spinner s2 = (Spinner) findViewById(R.id.spinner4);
	Global.spinner_kategorie_erstellen_string = s2.getSelectedItem().toString();
	
	File file = new File(Environment.getExternalStorageDirectory() + "/Arbeitszeit-Kalkulator Daten/kategorien.dat");
    try
	{
  	    BufferedReader br = new BufferedReader(new FileReader(file));
  	    String zeile;
  	    do
  	    {
 	       zeile = br.readLine();
  	       if (zeile == null)
  	       {
  	       br.close();
  	       break;
  	       } 
  	    
 	       synchro.add(zeile);
  	    }
  	    
  	    while(true);
  	} 
  	catch (Exception e)
  	{}
    // nur ergänzen, wenn die Kategorie noch nicht vorhanden ist
    boolean vorhanden = false;
    for (int x = 0; x < synchro.size(); x++)
    {
    	if (synchro.get(x).equals(Global.spinner_kategorie_erstellen_string))
    	{
    	vorhanden = true;
    	}
    }
    if (!vorhanden && !synchro.isEmpty())
    {
    Global.spinner_kategorie_erstellen = true;
    }
    
    if (Global.spinner_kategorie_erstellen)
    {
    synchro.add(Global.spinner_kategorie_erstellen_string);	
    
    try
  	{
    	BufferedWriter out = new BufferedWriter(new FileWriter(Environment.getExternalStorageDirectory() + "/Arbeitszeit-Kalkulator Daten/kategorien.dat"));
    	for (int y = 0; y < synchro.size(); y++)
    	{
    	out.write(synchro.get(y));
        out.write("\n");
    	}
        out.close();	
  	}
  	catch (Exception e){}
    }
  }
	public void toast_wert_zu_hoch()
	{
	Toast.makeText(this, "Der von Ihnen eingegebene Überstunden Wert ist zu groß", Toast.LENGTH_SHORT).show();
	}

	/**
	 * Variant of kategorie_ermitteln, run after a RESULT_OK result. The list starts with
	 * Global.lösch_string, followed by every other category in file order without sorting; a copy
	 * of Global.lösch_string in the file is skipped so it is not listed twice.
	 */
	public void kategorie_ermitteln_aktualisieren()
	{
	 int farbe = R.layout.spinner_item_black;
	  	if (Global.farbe_systemweit_hex_code.equals("Schwarz"))
	  	{
	  	farbe = R.layout.spinner_item_black;
	  	}
	  	
	  	if (Global.farbe_systemweit_hex_code.equals("Weiß"))
	  	{
	  	farbe = R.layout.spinner_item_white;
	  	}
	  	
	  	if (Global.farbe_systemweit_hex_code.equals("Gelb"))
	  	{
	  	farbe = R.layout.spinner_item_yellow;
	  	}
	  	
	  	if (Global.farbe_systemweit_hex_code.equals("Grün"))
	  	{
	  	farbe = R.layout.spinner_item_green;
	  	}
	  	
	  	if (Global.farbe_systemweit_hex_code.equals("Blau"))
	  	{
	  	farbe = R.layout.spinner_item_blue;
	  	}
	  	
	  	if (Global.farbe_systemweit_hex_code.equals("Lila"))
	  	{
	  	farbe = R.layout.spinner_item_purple;
	  	}
	  	
	  	if (Global.farbe_systemweit_hex_code.equals("Pink"))
	  	{
	  	farbe = R.layout.spinner_item_pink;
	  	}
	  	
	  	if (Global.farbe_systemweit_hex_code.equals("Rot"))
	  	{
	  	farbe = R.layout.spinner_item_red;
	  	}
	  	
	  	if (Global.farbe_systemweit_hex_code.equals("Orange"))
	  	{
	  	farbe = R.layout.spinner_item_orange;
	  	}
	  	
	  	if (Global.farbe_systemweit_hex_code.equals("Braun"))
	  	{
	  	farbe = R.layout.spinner_item_brown;
	  	}
	  	
	  	if (Global.farbe_systemweit_hex_code.equals("Grau"))
	  	{
	  	farbe = R.layout.spinner_item_gray;
	  	}
    	kategorien.removeAll(kategorien);
        kategorien_spinnereinträge.removeAll(kategorien_spinnereinträge);
    	File file = new File(Environment.getExternalStorageDirectory() + "/Arbeitszeit-Kalkulator Daten/kategorien.dat");
    	 kategorien_einlesen();
    	if (file.exists())
    	{
    		if (!kategorien.isEmpty())
        	{
        		// Global.lösch_string becomes the first spinner item, ahead of "(Alle
        		// Überstunden)" and every other category.
        		kategorien_spinnereinträge.add(Global.lösch_string);
        	    for (int x = 0; x < kategorien.size(); x++)
        		{
        		// Kategorien dem Spinner Array übergeben!
        	    if (!kategorien.get(x).toString().equals(Global.lösch_string))
        	    {
        		kategorien_spinnereinträge.add(kategorien.get(x).toString());
        	    }
        	    
        		}
        	    
        	Spinner s = (Spinner)findViewById(R.id.spinner4);
        	ArrayAdapter<String> adapter2 = new ArrayAdapter<String>(this,
        			    farbe, kategorien_spinnereinträge);
        	// Drop down layout style
        	adapter2.setDropDownViewResource(farbe);
        	// attaching data adapter to spinner
        	s.setAdapter(adapter2);
        	}
        	else
        	{
        	// Kategorie Datei erstellen:
        	kategorie_datei_erstellen();
         	kategorien_spinnereinträge.add("(Alle Überstunden)");
            Spinner s = (Spinner)findViewById(R.id.spinner4);

                	ArrayAdapter<String> adapter2 = new ArrayAdapter<String>(this,
                	    farbe, kategorien_spinnereinträge);
                	// Drop down layout style
                	adapter2.setDropDownViewResource(farbe);
                	// attaching data adapter to spinner
                	s.setAdapter(adapter2);;
        	}
    	}
    	else
    	{
    	// Kategorie Datei erstellen:
    	kategorie_datei_erstellen();
     	kategorien_spinnereinträge.add("(Alle Überstunden)");
        Spinner s = (Spinner)findViewById(R.id.spinner4);

            // Creating adapter for spinner
            	ArrayAdapter<String> adapter2 = new ArrayAdapter<String>(this,
            	farbe, kategorien_spinnereinträge);
            	// Drop down layout style
            	adapter2.setDropDownViewResource(farbe);
            	// attaching data adapter to spinner
            	s.setAdapter(adapter2);
    		}
	}
	
	/**
	 * Both colour branches run the same steps. On the first record the handler clears
	 * Global.first_record and returns RESULT_OK; otherwise it opens MainActivity. In both cases
	 * the screen is finished.
	 */
	@Override
	public void onBackPressed()
	{
		if (Global.farbe_systemweit_wechseln || Global.schwarz)
		{
			if (Global.first_record)
		    {
			Global.first_record = false;
			setResult(RESULT_OK);
			finish();
		    } 
		    else
		    {
			Intent intent = new Intent(UeberstundenActivity.this, MainActivity.class);    		   
			startActivity(intent);
			finish();
		    }
		}
	    else
	    {
		    if (Global.first_record)
		    {
			Global.first_record = false;
			setResult(RESULT_OK);
			finish();
		    	
		    } 
		    else
		    {
			Intent intent = new Intent(UeberstundenActivity.this, MainActivity.class);    		   
			startActivity(intent);
			finish();
		    }
	    }
		super.onBackPressed();
	}
}

/*
 * Edits one overtime entry stored in a per-day text file on external storage: it loads the entry
 * into the form, fills the category spinner from kategorien.dat, flips signs, converts decimal
 * hours, saves, or moves the entry to another date. Each day file starts with "[Einträge: N]",
 * holds six lines per entry (hours, minutes, remark, period, category, "[#endof Eintrag]") and
 * ends with "[#endof File]". Saving and moving rebuild the file text in the shared file_inhalt
 * field via original_einlesen before a writer empties the file, then refresh the widget. Leaving
 * compares the form with a snapshot taken in onCreate.
 */
package com.telsavel;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.appwidget.AppWidgetManager;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Environment;
import android.support.v4.app.FragmentActivity;
import android.text.Editable;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.DigitsKeyListener;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.widget.ArrayAdapter;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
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

/**
 * All state lives in instance fields that the methods below read and set in a fixed order;
 * datei_name and eintrag locate the edited entry and must be set by item_auslesen before any read
 * or write of a day file.
 */
public class Bemerkung extends FragmentActivity {
	private Spinner spinner;
	
	/**
	 * Form values captured at the end of onCreate; onBackPressed compares the current fields with
	 * them to decide whether to offer saving.
	 */
	String überstunden_anzahl = "", überstunden_in_minuten = "", zeitraum_der_gemachten_überstunden = "", bemerkung_zu_den_überstunden = "", ausgewählte_kategorie = "";

	/**
	 * Text of the decimal dialog's field just before each edit, restored when an edit would add a
	 * second separator.
	 */
	String decimal_text = "";

	/**
	 * One-based position of the edited entry within its day file, counted from the first entry
	 * after the header; after a move it holds the entry's position in the new file.
	 */
	int eintrag = 0;

	/**
	 * While true, original_einlesen leaves the edited entry out and lowers the header count
	 * instead of writing the form values into it.
	 */
	boolean datum_umziehen = false;
	/**
	 * Set by original_einlesen when removing the entry would leave zero entries, so the move
	 * deletes the old file instead of rewriting it; reset after each move.
	 */
	boolean delete_umzug_file = false;

	/**
	 * Previous text of the hours or minutes field, shared by both watchers in onCreate to undo a
	 * value of 10000 or more.
	 */
	String edittext_wert = "";
	/**
	 * Buffer for the complete text written back to a day file; built line by line by
	 * original_einlesen and neues_datum_einlesen.
	 */
	String file_inhalt = "";

	/**
	 * Lines read from kategorien.dat; emptied before each read because kategorien_einlesen only
	 * appends.
	 */
	ArrayList<String> kategorien = new ArrayList<String>();
	/**
	 * Items handed to the spinner adapter, built from kategorien with the entry's own category
	 * placed first.
	 */
	ArrayList<String> kategorien_spinnereinträge = new ArrayList<String>();

	/**
	 * Category of the entry as read from its file, or Global.lösch_string after another activity
	 * returns a result; it becomes the spinner's first item and so the preselected one.
	 */
	String kategorie_in_item = "";

	/**
	 * Name of the day file, "dd.MM.yyyy", inside the Arbeitszeit-Kalkulator folder; during a move
	 * it names the old file until the new date has been chosen.
	 */
	String datei_name = "";

	/**
	 * Holds R.string.loeschen; the value "Erase" selects English texts, anything else German.
	 */
	String language = "";

	String edittext4_uhr_checker = "", minus_checker = "", test = "";

	/**
	 * Loop variable for each line read by kategorien_einlesen.
	 */
	String kategorie_zeile = "";

	int kategorie_zaehler = 0;

	/**
	 * Asks MyWidgetProvider to redraw by broadcasting the standard widget update action with an id
	 * array holding the layout resource id; any exception is swallowed, so a failed broadcast does
	 * not reach the caller.
	 */
	public void widget_updaten(){
		try
		{			
			Intent intent = new Intent(this, MyWidgetProvider.class);
			intent.setAction(AppWidgetManager.ACTION_APPWIDGET_UPDATE);
			int ids[] = {R.layout.activity_widget_demo};
			intent.putExtra(AppWidgetManager.EXTRA_APPWIDGET_IDS, ids);
			sendBroadcast(intent);
		}
		catch (Exception e) 
		{
		}

	}

	/**
	 * Shows an AlertDialog with an embedded DatePicker whose calendar view is hidden; OK moves the
	 * entry to the chosen date, Cancel only shows a toast.
	 */
	@SuppressLint("NewApi")
	private void showDatePicker_neu() {
		// Cleared first; it stays empty if the dialog is cancelled.
		Global.changed_date = "";

		AlertDialog alert = new AlertDialog.Builder(this).create();

		alert.setCancelable(true);
		alert.setCanceledOnTouchOutside(false);
		alert.setIcon(R.drawable.period);

		String positiveButton, negativeButton;

		if(Global.is_german)
		{
			alert.setTitle("Wählen Sie ein neues Datum");
			positiveButton = "Ok";
			negativeButton = "Abbrechen";
		}
		else
		{
			alert.setTitle("Choose a new date");
			positiveButton = "Ok";
			negativeButton = "Cancel";
		}

		final DatePicker date_picker = new DatePicker(this);

		date_picker.setCalendarViewShown(false);

		ScrollView scroll = new ScrollView(this);
		LinearLayout lay = new LinearLayout(this);
		lay.setOrientation(LinearLayout.VERTICAL);
		lay.addView(date_picker);
		scroll.setBackgroundColor(Color.TRANSPARENT);
		scroll.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
		scroll.addView(lay);
		alert.setView(scroll);


		// Order matters: original_einlesen reads the old file while datei_name still names it and
		// builds the text without this entry, then the old file is rewritten or deleted, and only
		// then datei_name switches to the new date and the entry is appended there. Example:
		// moving entry 2 out of a file with "[Einträge: 3]" rewrites it as "[Einträge: 2]" with
		// entries 1 and 3.
		alert.setButton(DialogInterface.BUTTON_POSITIVE, "" + positiveButton, new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog, int whichButton) {
				datum_umziehen = true;
				// Emptied so that text left over from an earlier save cannot be written into the
				// old file.
				file_inhalt = "";

				original_einlesen();

				// Set when the entry was the only one, as with header "[Einträge: 1]"; then no
				// rebuilt text exists and the whole file is removed.
				if(delete_umzug_file == true)
				{
					delete_file();
				}
				else
				{
					alten_eintrag_löschen();
				}

	
				String tag = "", monat = "", jahr = "";
				// Day and month are padded to two digits so the new name keeps the fixed
				// "dd.MM.yyyy" layout that item_auslesen cuts with substring(0, 10); DatePicker
				// months are zero-based, hence the + 1. Example: day 5 and month index 2 give "05"
				// and "03".
				if(date_picker.getDayOfMonth() < 10)
				{
					tag = "0" + date_picker.getDayOfMonth();
				}
				else
				{
					tag = "" + date_picker.getDayOfMonth();
				}

				if(date_picker.getMonth() + 1 < 10)
				{
					monat = "0" + (date_picker.getMonth() + 1);
				}
				else
				{
					monat = "" + (date_picker.getMonth() + 1);
				}
				jahr = "" + date_picker.getYear();

				Global.changed_date = tag + "." + monat + "." + jahr;
				datei_name = "" + Global.changed_date;

				// Appends the form values as a new last entry of the target file, creating the
				// file if needed, and sets eintrag to the entry's new position.
				neues_datum_schreiben();
				
				// Both flags are reset so a later save through original_einlesen writes the form
				// into the entry instead of leaving it out.
				delete_umzug_file = false;
				datum_umziehen = false;
				
				meldung_umzug_erfolgreich();
				widget_updaten();
				
				dialog.dismiss();
			}
		});

		// Cancelling touches no file; the toast text is German regardless of Global.is_german.
		alert.setButton(DialogInterface.BUTTON_NEGATIVE, "" + negativeButton, new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog, int whichButton) {
				toast_datums_umzug_abgebrochen();
				dialog.dismiss();
			}
		});
		alert.show();
	}


	public void toast_datums_umzug_abgebrochen(){
		Toast.makeText(this, "Der Datums-Umzug wurde auf Wunsch abgebrochen!" , Toast.LENGTH_LONG).show();
	}

	/**
	 * Opens DatePickerFragment preset to today through the "year", "month" and "day" arguments;
	 * the chosen date arrives in ondate, which runs the same move sequence as the dialog in
	 * showDatePicker_neu.
	 */
	private void showDatePicker() 
	{		
		Global.changed_date = "";

		DatePickerFragment date = new DatePickerFragment();
		Calendar calender = Calendar.getInstance();
		Bundle args = new Bundle();
		args.putInt("year", calender.get(Calendar.YEAR));
		args.putInt("month", calender.get(Calendar.MONTH));
		args.putInt("day", calender.get(Calendar.DAY_OF_MONTH));
		date.setArguments(args);
		date.setCallBack(ondate);
		date.show(getSupportFragmentManager(), "Date Picker");
	}

	/**
	 * Moves the edited entry to the picked date in the same order as showDatePicker_neu: rebuild
	 * the old file without the entry, rewrite or delete it, then append the entry to the new file.
	 */
	DatePickerDialog.OnDateSetListener ondate = new DatePickerDialog.OnDateSetListener() {
		@Override
		public void onDateSet(DatePicker view, int year, int monthOfYear,
				int dayOfMonth) 
		{	
			datum_umziehen = true;
			file_inhalt = "";

			original_einlesen();

			if(delete_umzug_file == true)
			{
				delete_file();
			}
			else
			{
				alten_eintrag_löschen();
			}

			int monat_int = monthOfYear, jahr_int = year, tag_int = dayOfMonth;
			String monat = "", tag = "";

			if(tag_int < 10)
			{
				tag = "0" + tag_int;
			}
			else
			{
				tag = Integer.toString(tag_int);
			}

			// Both branches produce "dd.MM.yyyy": months 10 to 12 already have two digits, so only
			// smaller ones get a leading zero. Example: monthOfYear 9 is the tenth month and
			// becomes "10" in the else branch, while monthOfYear 2 becomes "03".
			if(monat_int + 1 < 10)
			{
				monat = "0" + (monat_int + 1);

				Global.changed_date = tag + "." + monat + "." + String.valueOf(jahr_int);
				datei_name = "" + Global.changed_date;
			}

			else
			{
				Global.changed_date = tag + "." + String.valueOf(monthOfYear + 1) + "." + String.valueOf(year);
				datei_name = "" + Global.changed_date;
			}

			neues_datum_schreiben();		
			
			delete_umzug_file = false;
			datum_umziehen = false;
			
			meldung_umzug_erfolgreich();
			widget_updaten();
		}
	};

	public void meldung_umzug_erfolgreich(){
		if(Global.is_german)
		{
			Toast.makeText(this, "Der Datums-Umzug ist erfolgreich durchgeführt worden!", Toast.LENGTH_SHORT).show();
		}
		else
		{
			Toast.makeText(this, "The move was successfull.", Toast.LENGTH_SHORT).show();
		}
	}

	public void toast_vorgang_auf_wunsch_abgebrochen(){
		Toast.makeText(this, "Der Vorgang wurde auf Wunsch abgebrochen!", Toast.LENGTH_LONG).show();
	}

	/**
	 * Overwrites the day file named by datei_name with file_inhalt; during a move this is the old
	 * file's text without the moved entry. FileWriter empties the file on opening, so file_inhalt
	 * must be complete before this runs; failures are swallowed.
	 */
	public void alten_eintrag_löschen(){
		try
		{
			BufferedWriter out = new BufferedWriter(new FileWriter(Environment.getExternalStorageDirectory() + "/Arbeitszeit-Kalkulator/" + datei_name));

			out.write(""+file_inhalt);
			out.close();
		}
		catch(Exception e)
		{

		}
	}

	/**
	 * Removes the old day file when its only entry is moved away; the boolean result of delete is
	 * not checked.
	 */
	public void delete_file(){
		File file = new File(Environment.getExternalStorageDirectory() + "/Arbeitszeit-Kalkulator/" + datei_name);
		file.delete();
	}

	/**
	 * Appends the form's five values and the end markers to the day file named by datei_name. For
	 * an existing file, neues_datum_einlesen first copies its entries and raises the header count,
	 * then the file is rewritten with the new entry last; otherwise a file with "[Einträge: 1]" is
	 * created. Finally the date label shows the new name and entry number.
	 */
	public void neues_datum_schreiben(){



		Spinner spinner;
		TextView txt,text_überstunden,text_datum;
		EditText edittext,edittext6,edittext_minuten,edittext_zeitraum;

		spinner = (Spinner) findViewById(R.id.spinner4);
		edittext = (EditText) findViewById(R.id.editText1);
		edittext6 = (EditText) findViewById(R.id.EditText21);
		edittext_minuten = (EditText) findViewById(R.id.EditText_min);
		txt = (TextView) findViewById(R.id.textView001);
		text_datum = (TextView) findViewById(R.id.TextView01);
		text_überstunden = (TextView) findViewById(R.id.textView2);
		edittext_zeitraum = (EditText) findViewById(R.id.EditText41);

		File file = new File(Environment.getExternalStorageDirectory() + "/Arbeitszeit-Kalkulator/" + datei_name);
		if(file.exists())
		{

			// Cleared so that, if the file has no header line, no leftover text precedes the new
			// entry.
			file_inhalt = "";

			neues_datum_einlesen();


			try
			{
				// Opened only after neues_datum_einlesen has read the file, because FileWriter
				// empties the file on opening.
				BufferedWriter out = new BufferedWriter(new FileWriter(Environment.getExternalStorageDirectory() + "/Arbeitszeit-Kalkulator/" + datei_name));



				out.write(file_inhalt);
				// The new entry's six lines go before the single "[#endof File]", which
				// neues_datum_einlesen does not copy, so the file keeps exactly one end marker.
				out.write("\n" + edittext.getText());
				out.write("\n" + edittext_minuten.getText());
				out.write("\n" + edittext6.getText());
				out.write("\n" + edittext_zeitraum.getText());
				out.write("\n" + spinner.getSelectedItem().toString() );
				out.write("\n[#endof Eintrag]");
				out.write("\n[#endof File]");
				out.close();
			}
			catch(Exception e)
			{
			}
		}
		else
		{

			try
			{
				// A new file holds just this entry, so it becomes entry 1.
				eintrag = 1;

				BufferedWriter out = new BufferedWriter(new FileWriter(Environment.getExternalStorageDirectory() + "/Arbeitszeit-Kalkulator/" + datei_name));

				out.write("[Einträge: 1]");
				out.write("\n" + edittext.getText());
				out.write("\n" + edittext_minuten.getText());
				out.write("\n" + edittext6.getText());
				out.write("\n" + edittext_zeitraum.getText());
				out.write("\n" + spinner.getSelectedItem().toString() );
				out.write("\n[#endof Eintrag]");
				out.write("\n[#endof File]");
				out.close();
			}
			catch(Exception e)
			{

			}

		}

		// The language here follows Global.is_german, while the label set in item_auslesen follows
		// R.string.loeschen.
		if(Global.is_german)
		{
			text_datum.setText("Datum: " + datei_name + " Eintrag " + eintrag);
		}
		else
		{
			text_datum.setText("Date: " + datei_name + " entry " + eintrag);
		}
	}

	/**
	 * Copies an existing day file into file_inhalt with its header count raised by one and sets
	 * eintrag to that new count, so the entry appended next gets the last position. Example:
	 * "[Einträge: 2]" becomes "[Einträge: 3]" and eintrag 3. The header must read exactly
	 * "[Einträge: N]"; otherwise parseInt throws, the exception is swallowed and file_inhalt keeps
	 * what it had.
	 */
	public void neues_datum_einlesen(){



		String counter = "";

		File _file = new File(Environment.getExternalStorageDirectory() + "/Arbeitszeit-Kalkulator/" + datei_name);
		try
		{

			BufferedReader br = new BufferedReader(new FileReader(_file));
			String strLine = "";
			// Only the header line is handled by this loop; the inner loop consumes the rest and
			// the break below ends the outer loop after one pass.
			while( ( strLine=br.readLine() ) != null)
			{

				counter = strLine;


				counter = counter.replace("[Einträge: ", "");
				counter = counter.replace("]", "");

				file_inhalt = "[Einträge: " + (Integer.parseInt(counter) + 1) + "]";

				eintrag = Integer.parseInt(counter) + 1;

				// every entry consists of six lines
				while( ( strLine=br.readLine() ) != null)
				{
					// The end marker is not copied, because neues_datum_schreiben writes it after
					// the new entry.
					if(strLine.equals("[#endof File]"))
					{
						br.close();
						break;
					}
					else
					{
						file_inhalt = file_inhalt + "\n" + strLine;}
					// The five remaining lines of the entry are copied without inspection, so each
					// inner pass starts on an entry's first line.
					file_inhalt = file_inhalt + "\n" + br.readLine();
					file_inhalt = file_inhalt + "\n" + br.readLine();
					file_inhalt = file_inhalt + "\n" + br.readLine();
					file_inhalt = file_inhalt + "\n" + br.readLine();
					file_inhalt = file_inhalt + "\n" + br.readLine();
				}

				break;
			}
		}
		catch(Exception e)
		{
		}
	}

	/**
	 * Appends every line of kategorien.dat to kategorien; the caller empties the list first. If
	 * the file is missing it is created holding just "(Alle Überstunden)", and kategorien stays
	 * empty for this call.
	 */
	public void kategorien_einlesen(){


		File file = new File(Environment.getExternalStorageDirectory() + "/Arbeitszeit-Kalkulator Daten/kategorien.dat");
		if (file.exists()){
			try
			{
				BufferedReader br = new BufferedReader(new FileReader(file));
				while( ( kategorie_zeile=br.readLine() ) != null)
				{				
					kategorien.add(kategorie_zeile);
				}
				br.close();		
			}

			catch(Exception e)
			{
			}
		}
		else
		{

			kategorie_datei_erstellen();

		}
	}

	/**
	 * Writes "(Alle Überstunden)" without a trailing newline as the whole content of
	 * kategorien.dat, replacing anything in it; failures such as a missing folder are swallowed.
	 */
	public void kategorie_datei_erstellen(){


		try
		{

			BufferedWriter out = new BufferedWriter(new FileWriter(Environment.getExternalStorageDirectory() + "/Arbeitszeit-Kalkulator Daten/kategorien.dat"));
			String kategorie = "(Alle Überstunden)";

			out.write(kategorie);

			out.close();
		}

		catch(Exception e)
		{

		}
	}

	/**
	 * Fills the category spinner so the entry's own category, kategorie_in_item from
	 * item_auslesen, is the first item and thus preselected, followed by the other categories. The
	 * item layout follows Global.farbe_systemweit_hex_code; an unknown colour name keeps the black
	 * layout.
	 */
	public void kategorie_ermitteln(){

		int farbe = R.layout.spinner_item_black;

		// Separate ifs on one string: at most one can match, so their order does not matter.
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

		// removeAll with the list itself empties it; both lists must start empty because
		// kategorien_einlesen and the code below only append.
		kategorien_spinnereinträge.removeAll(kategorien_spinnereinträge);
		kategorien.removeAll(kategorien);

		kategorien_einlesen();

		File file = new File(Environment.getExternalStorageDirectory() + "/Arbeitszeit-Kalkulator Daten/kategorien.dat");
		if (file.exists()){
			if (!kategorien.isEmpty())
			{
				// Without an item category all file lines are listed; otherwise the item category
				// is added once and equal lines from the file are skipped, so it appears once
				// whether kategorien.dat lacks it or repeats it.
				if(TextUtils.isEmpty(kategorie_in_item))
				{
					for(int x = 0; x < kategorien.size(); x++)
					{
						kategorien_spinnereinträge.add(kategorien.get(x).toString());
					}
				}
				else
				{
					kategorien_spinnereinträge.add(kategorie_in_item);

					for(int x = 0; x < kategorien.size(); x++)
					{
						if(kategorien.get(x).toString().equals(kategorie_in_item))
						{
						}
						else
						{
							kategorien_spinnereinträge.add(kategorien.get(x).toString());
						}
					}							
				}			

				// Sorting ignores case and usually moves the item category out of first place; the
				// loop below brings it back.
				Collections.sort(kategorien_spinnereinträge,String.CASE_INSENSITIVE_ORDER);


				// move the category of the edited entry to the top
				for(int i = 0; i < kategorien_spinnereinträge.size(); i++)
				{
					// A swap, not a shift: the former first item lands where the item category
					// was, so the list after index 0 is not fully sorted. Example: file lines "b",
					// "A", "c" with item "c" give ["c","b","A"], sorted ["A","b","c"], swapped
					// ["c","b","A"].
					if(kategorien_spinnereinträge.get(i).toString().equals(kategorie_in_item))
					{
						if(i > 0)
						{

							String hilfswert = kategorien_spinnereinträge.get(0).toString();

							kategorien_spinnereinträge.set(0, kategorien_spinnereinträge.get(i).toString());	
							kategorien_spinnereinträge.set(i, hilfswert);
						}
					}
				}

				final Spinner s = (Spinner) findViewById(R.id.spinner4);

				// Item and drop-down rows use the same colour layout; a new adapter leaves the
				// Spinner on position 0, which holds the item category here.
				ArrayAdapter<String> adapter2 = new ArrayAdapter<String>(this,farbe,kategorien_spinnereinträge);

				adapter2.setDropDownViewResource(farbe);

				s.setAdapter(adapter2);



			}
			else
			{
				// Reached when kategorien.dat exists but gave no lines, as right after
				// kategorien_einlesen created it; the file is rewritten with the default and the
				// spinner gets the item category, if any, then "(Alle Überstunden)".
				kategorie_datei_erstellen(); 


				if(TextUtils.isEmpty(kategorie_in_item))
				{
				}
				else
				{
					kategorien_spinnereinträge.add(kategorie_in_item);
				}

				kategorien_spinnereinträge.add("(Alle Überstunden)"); 

				final Spinner s = (Spinner) findViewById(R.id.spinner4);

				ArrayAdapter<String> adapter2 = new ArrayAdapter<String>(this,farbe,kategorien_spinnereinträge);

				adapter2.setDropDownViewResource(farbe);

				s.setAdapter(adapter2);
			}
		}
		else
		{
			// Reached only when the file still does not exist after the creation attempt in
			// kategorien_einlesen; the spinner then offers only "(Alle Überstunden)", without the
			// item category.
			kategorie_datei_erstellen();


			kategorien_spinnereinträge.add("(Alle Überstunden)"); 

			final Spinner s = (Spinner) findViewById(R.id.spinner4);

			ArrayAdapter<String> adapter2 = new ArrayAdapter<String>(this,farbe,kategorien_spinnereinträge);

			adapter2.setDropDownViewResource(farbe);

			s.setAdapter(adapter2);
		}		
	}

	/**
	 * Flips the sign of hours and minutes together. Empty fields become "0" first so substring(0,
	 * 1) has a character to test, and "0" then turns into "-0". Example: "5" and "30" become "-5"
	 * and "-30", and a second call restores them.
	 */
	public void switch_vorzeichen(View v){
		EditText stunden = (EditText) findViewById(R.id.editText1);
		EditText minuten = (EditText) findViewById(R.id.EditText_min);

		try
		{

			if(stunden.getText().toString().equals("") || stunden.getText().toString() == null){
				stunden.setText("0");
			}

			if(minuten.getText().toString().equals("") || minuten.getText().toString() == null){
				minuten.setText("0");
			}


			if(stunden.getText().toString().substring(0, 1).equals("-"))
			{
				// replace removes every minus sign in the text, not only the leading one.
				stunden.setText(stunden.getText().toString().replace("-", ""));

			}
			else
			{
				stunden.setText("-" + stunden.getText().toString());
			}

			if(minuten.getText().toString().substring(0, 1).equals("-"))
			{
				minuten.setText(minuten.getText().toString().replace("-", ""));
			}
			else
			{
				minuten.setText("-" + minuten.getText().toString());

			}
		}
		catch(Exception e)
		{

		}
	}

	/**
	 * Saves the form into the edited entry: empty hours or minutes become "0", original_einlesen
	 * rebuilds the file with the form values in place of entry eintrag, and the file is rewritten.
	 * Nothing happens if the day file is missing; if the writer cannot be opened the method
	 * returns without a message.
	 */
	public void aenderungen_speichern(){
		file_inhalt = "";

		Spinner spinner;
		TextView txtEt2,textView_überstunden;
		EditText edittext_überstunden,edittext_bemerkungen,edittext_minuten,edittext_zeitraum_der_gemachten;

		spinner = (Spinner) findViewById(R.id.spinner4);
		edittext_überstunden = (EditText) findViewById(R.id.editText1);
		edittext_bemerkungen = (EditText) findViewById(R.id.EditText21);
		edittext_minuten = (EditText) findViewById(R.id.EditText_min);
		txtEt2 = (TextView) findViewById(R.id.textView001);
		textView_überstunden = (TextView) findViewById(R.id.textView2);
		edittext_zeitraum_der_gemachten = (EditText) findViewById(R.id.EditText41);

		// matches("") is a regular expression that matches only the empty string.
		if(edittext_überstunden.getText().toString().matches(""))
		{
			edittext_überstunden.setText("0");
		}

		if(edittext_minuten.getText().toString().matches(""))
		{
			edittext_minuten.setText("0");
		}

		File file = new File(Environment.getExternalStorageDirectory() + "/Arbeitszeit-Kalkulator/" + datei_name);

		if(file.exists())
		{

			// Must run before the FileWriter below is created, because opening it empties the file
			// that original_einlesen reads.
			original_einlesen();

			BufferedWriter out = null;
			try {
				out = new BufferedWriter(new FileWriter(Environment.getExternalStorageDirectory() + "/Arbeitszeit-Kalkulator/" + datei_name));
			} catch (Exception e1) {
				return;
			}

			try {
				out.write(""+file_inhalt);
				out.close();

				// English toast when R.string.loeschen is "Erase", German otherwise;
				// Global.is_german is not consulted here.
				language = getString(R.string.loeschen);
				if(language.matches("Erase"))
				{
					Toast.makeText(this, "Changes have been saved!", Toast.LENGTH_LONG).show();
				}
				else
				{
					Toast.makeText(this, "Änderungen wurden gespeichert!", Toast.LENGTH_LONG).show();
				}
				
				widget_updaten();
			} catch (Exception e) {
			}
		}
	}

	/**
	 * Rebuilds the day file named by datei_name in file_inhalt, walking entries by counting their
	 * first lines. In normal mode the header is kept and entry eintrag is replaced by the form
	 * values; in move mode that entry is left out and the header count lowered by one. Example:
	 * with eintrag 2 and "[Einträge: 3]", moving yields "[Einträge: 2]", entries 1 and 3, then
	 * "[#endof File]".
	 */
	public void original_einlesen(){

		Spinner spinner;
		TextView txtEt2,textView_überstunden;
		EditText edittext_überstunden,edittext_bemerkungen,edittext_minuten,edittext_zeitraum_der_gemachten;

		spinner = (Spinner) findViewById(R.id.spinner4);
		edittext_überstunden = (EditText) findViewById(R.id.editText1);
		edittext_bemerkungen = (EditText) findViewById(R.id.EditText21);
		edittext_minuten = (EditText) findViewById(R.id.EditText_min);
		txtEt2 = (TextView) findViewById(R.id.textView001);
		textView_überstunden = (TextView) findViewById(R.id.textView2);
		edittext_zeitraum_der_gemachten = (EditText) findViewById(R.id.EditText41);

		int zaehler = 0;
		File sdcard = Environment.getExternalStorageDirectory();
		File file = new File(sdcard+ "/Arbeitszeit-Kalkulator/" +datei_name);
		StringBuilder text = new StringBuilder();

		try
		{

			BufferedReader br;
			br = new BufferedReader(new FileReader(file));


			String strLine = br.readLine();



			// when moving the entry to another date, the counter in the header is decreased
			if(datum_umziehen == true)
			{
				strLine = strLine.replace("[Einträge: ", "");
				strLine = strLine.replace("]", "");

				// If the moved entry was the last one no text is built and the flag tells the
				// caller to delete the file. Example: "[Einträge: 1]" gives 0, so the method
				// returns early and file_inhalt is left as it was.
				if((Integer.parseInt(strLine) - 1) < 1)
				{
					delete_umzug_file = true;
					br.close();
					return;
				}
				else{				
					file_inhalt = "[Einträge: " + (Integer.parseInt(strLine) - 1) + "]";	
				}
			}

			else
			{
				file_inhalt = strLine;
			}


			while( ( strLine=br.readLine() ) != null)
			{
				// Each pass starts on an entry's first line, so zaehler is the one-based entry
				// number; the branches below consume the other five lines of that entry.
				zaehler++;

				// The end marker is copied, so the rebuilt text forms a complete file.
				if(strLine.equals("[#endof File]"))
				{
					file_inhalt = file_inhalt + "\n" + strLine;
					br.close();
					break;
				}
				else if(zaehler == eintrag)
				{
					// Skips the rest of the stored entry; its old values are discarded in both
					// modes.
					br.readLine();
					br.readLine();
					br.readLine();
					br.readLine();
					br.readLine();



					if(datum_umziehen == false)
					{
						// Written in the order item_auslesen reads them: hours, minutes, remark,
						// period, category, end marker.
						file_inhalt = file_inhalt + "\n" + edittext_überstunden.getText();
						file_inhalt = file_inhalt + "\n" + edittext_minuten.getText();
						file_inhalt = file_inhalt + "\n" + edittext_bemerkungen.getText();
						file_inhalt = file_inhalt + "\n" + edittext_zeitraum_der_gemachten.getText();
						file_inhalt = file_inhalt + "\n" + spinner.getSelectedItem().toString();
						file_inhalt = file_inhalt + "\n" + "[#endof Eintrag]";
					}
				}

				else
				{
					// Other entries are copied unchanged, six lines each.
					file_inhalt = file_inhalt + "\n" + strLine;
					file_inhalt = file_inhalt + "\n" + br.readLine();
					file_inhalt = file_inhalt + "\n" + br.readLine();
					file_inhalt = file_inhalt + "\n" + br.readLine();
					file_inhalt = file_inhalt + "\n" + br.readLine();
					file_inhalt = file_inhalt + "\n" + br.readLine();
				}
			}
		} 
		catch (Exception e) 
		{
		}
	}

	/**
	 * Loads the entry chosen in the calling activity. The "datenpaket1" extra has the form
	 * "dd.MM.yyyy Eintrag N": its first 10 characters name the day file and N is the entry number.
	 * Hours and minutes are normalised before display, and the category is kept in
	 * kategorie_in_item for kategorie_ermitteln.
	 */
	public void item_auslesen(){

		EditText edittext1 = (EditText) findViewById(R.id.editText1);
		EditText edittext2 = (EditText) findViewById(R.id.EditText21);
		EditText edittext_minuten = (EditText) findViewById(R.id.EditText_min);
		EditText edittext4 = (EditText) findViewById(R.id.EditText41);
		TextView text_view1 = (TextView) findViewById(R.id.TextView01);

		String uebergabe_var = getIntent().getExtras().getString("datenpaket1");
		datei_name = uebergabe_var.toString();

		language = getString(R.string.loeschen);
		if(language.matches("Erase"))
		{
			// The English label swaps the word Eintrag for Entry and keeps the rest as passed.
			text_view1.setText("Date: " + uebergabe_var.replace("Eintrag", "Entry"));
		}
		else
		{
			text_view1.setText("Datum: " + uebergabe_var);
		}



		// the entry number follows the date and " Eintrag "
		String temp = uebergabe_var.substring(19, uebergabe_var.length());

		// Index 19 is 10 characters of date plus the 9 of " Eintrag "; "dd.MM.yyyy Eintrag 12"
		// yields 12. Any other layout of the extra makes parseInt throw.
		eintrag = Integer.parseInt(temp);


		int zaehler = 0;
		File sdcard = Environment.getExternalStorageDirectory();

		datei_name = uebergabe_var.substring(0, 10);

		uebergabe_var = uebergabe_var.substring(0, 10);
		
		File file = new File(sdcard + "/Arbeitszeit-Kalkulator/" +uebergabe_var);
		StringBuilder text = new StringBuilder();

		try
		{
			BufferedReader br;
			br = new BufferedReader(new FileReader(file));

			String strLine;


			// Skips the header line; the count in it is not needed for reading.
			strLine = br.readLine();

			while( ( strLine=br.readLine() ) != null)
			{

				// One increment per entry, since each pass consumes all six lines of an entry.
				zaehler = zaehler + 1;


				if(strLine.equals("[#endof File]"))
				{
					br.close();
					break;
				}
				else if(zaehler == eintrag)
				{

					// Letters and parentheses are stripped before parsing, leaving digits and
					// signs; only IOException is caught here, so a value that is still not an int
					// leaves the method by NumberFormatException.
					strLine = strLine.replaceAll("[a-zA-Z]",""); 
					strLine = strLine.replaceAll("\\(", "");
					strLine = strLine.replaceAll("\\)", "");

					String line_minuten = br.readLine();

					line_minuten = line_minuten.replaceAll("[a-zA-Z]","");
					line_minuten = line_minuten.replaceAll("\\(", "");
					line_minuten = line_minuten.replaceAll("\\)", "");


					int converter_min = Integer.valueOf(line_minuten);
					int converter_hour = Integer.valueOf(strLine);
					int i = 0;

					// carry whole hours from the minutes into the hours
					if(converter_min < -59)
					{
						// Each loop moves 60 minutes into or out of the hours until the minutes
						// lie within -59 to 59. Example: 1 h 130 min becomes 2 h 70 min, then 3 h
						// 10 min; 0 h -75 min becomes -1 h -15 min.
						while(converter_min < -59)
						{
							converter_min = converter_min + 60;
							converter_hour = converter_hour - 1;
							i = i + 1;
						}
					}
					else if(converter_min > 59)
					{
						while(converter_min > 59)
						{
							converter_min = converter_min - 60;
							converter_hour = converter_hour + 1;
							i = i + 1;
						}
					}


					// A negative minute remainder with positive hours borrows one hour. Example: 2
					// h -30 min becomes 1 h 30 min; 0 h -30 min stays as it is.
					if(converter_min < 0 && converter_hour > 0)
					{
						converter_min = converter_min + 60;
						converter_hour = converter_hour - 1;
					}

					strLine = String.valueOf(converter_hour);
					line_minuten = String.valueOf(converter_min);



					edittext1.setText(strLine);
					edittext_minuten.setText(line_minuten);

					strLine = br.readLine();

					edittext2.setText(strLine);

					strLine = br.readLine();

					edittext4.setText(strLine);

					// The fifth line is the category; the sixth, "[#endof Eintrag]", is skipped
					// next.
					kategorie_in_item = br.readLine();

					br.readLine();
				}
				else
				{
					// Other entries: their five remaining lines are skipped to stay aligned on
					// entry starts.
					br.readLine();
					br.readLine();
					br.readLine();
					br.readLine();
					br.readLine();
				}
			}
		} 
		catch (IOException e) 
		{
		}



	}

	/**
	 * Recolours the form for the chosen system-wide colour: the white, yellow, green, pink, red,
	 * orange and gray blocks give black text and the plain spinner and switch drawables; the
	 * black, blue, purple and brown blocks give light gray text (220, 220, 220) and the blue
	 * drawables. Each block gives the table and the outer layout the same background.
	 */
	public void bemerkung_activty_farbe_wechseln(){
		TableLayout tablelayout1 = (TableLayout) findViewById(R.id.TableLayout_bemerkung);
		TextView datum, überstunden, überstunden_in_minuten, zeitraum_der_gemachten_überstunden, bermerkung_zu_den_überstunden;
		ImageView view, img_switch, view1;

		Spinner spinner1;
		EditText edit_überstunden, edit_minuten, edit_zeitraum_der_gemachten_überstunden, edit_bemerkung_zu_den_überstunden;

		datum = (TextView) findViewById(R.id.TextView01);
		überstunden = (TextView) findViewById(R.id.textView001);
		überstunden_in_minuten = (TextView) findViewById(R.id.TextView02);
		zeitraum_der_gemachten_überstunden = (TextView) findViewById(R.id.TextView03);
		bermerkung_zu_den_überstunden = (TextView) findViewById(R.id.textView3);
		view = (ImageView) findViewById(R.id.ImageView2);
		img_switch = (ImageView) findViewById(R.id.imageView1);
		view1 = (ImageView) findViewById(R.id.imageView3);
		spinner1 = (Spinner) findViewById(R.id.spinner4);

		edit_überstunden = (EditText) findViewById(R.id.editText1);
		edit_minuten = (EditText) findViewById(R.id.EditText_min);
		edit_zeitraum_der_gemachten_überstunden = (EditText) findViewById(R.id.EditText41);
		edit_bemerkung_zu_den_überstunden = (EditText) findViewById(R.id.EditText21);


		if (Global.farbe_systemweit_hex_code.equals("Weiß"))
		{
			spinner1.setBackgroundResource(R.drawable.custom_spinner);
			img_switch.setImageResource(R.drawable.switch_selector);
			tablelayout1.setBackgroundColor(Color.rgb(255, 255, 255));
			datum.setTextColor(Color.rgb(0, 0, 0));
			überstunden.setTextColor(Color.rgb(0, 0, 0));
			überstunden_in_minuten.setTextColor(Color.rgb(0, 0, 0));
			zeitraum_der_gemachten_überstunden.setTextColor(Color.rgb(0, 0, 0));
			bermerkung_zu_den_überstunden.setTextColor(Color.rgb(0, 0, 0));

			edit_überstunden.setTextColor(Color.rgb(0, 0, 0));
			edit_minuten.setTextColor(Color.rgb(0, 0, 0));
			edit_zeitraum_der_gemachten_überstunden.setTextColor(Color.rgb(0, 0, 0));
			edit_bemerkung_zu_den_überstunden.setTextColor(Color.rgb(0, 0, 0));

			View someView = findViewById(R.id.bemerkung_layout);
			someView.setBackgroundColor(Color.rgb(255, 255, 255));	
		}

		// Black is chosen by the Global.schwarz flag, not by the colour name; since every block is
		// a separate if, a later matching colour-name block overrides it.
		if (Global.schwarz == true)
		{
			spinner1.setBackgroundResource(R.drawable.custom_spinner_blue);
			img_switch.setImageResource(R.drawable.switch_selector_blue);
			tablelayout1.setBackgroundColor(Color.rgb(0, 0, 0));
			datum.setTextColor(Color.rgb(220, 220, 220));
			überstunden.setTextColor(Color.rgb(220, 220, 220));
			überstunden_in_minuten.setTextColor(Color.rgb(220, 220, 220));
			zeitraum_der_gemachten_überstunden.setTextColor(Color.rgb(220, 220, 220));
			bermerkung_zu_den_überstunden.setTextColor(Color.rgb(220, 220, 220));


			edit_überstunden.setTextColor(Color.rgb(220, 220, 220));
			edit_minuten.setTextColor(Color.rgb(220, 220, 220));
			edit_zeitraum_der_gemachten_überstunden.setTextColor(Color.rgb(220, 220, 220));
			edit_bemerkung_zu_den_überstunden.setTextColor(Color.rgb(220, 220, 220));

			View someView = findViewById(R.id.bemerkung_layout);
			someView.setBackgroundColor(Color.rgb(0, 0, 0));
		}

		if (Global.farbe_systemweit_hex_code.equals("Gelb"))
		{
			spinner1.setBackgroundResource(R.drawable.custom_spinner);
			img_switch.setImageResource(R.drawable.switch_selector);
			tablelayout1.setBackgroundColor(Color.rgb(202, 197, 101));
			datum.setTextColor(Color.rgb(0, 0, 0));
			überstunden.setTextColor(Color.rgb(0, 0, 0));
			überstunden_in_minuten.setTextColor(Color.rgb(0, 0, 0));
			zeitraum_der_gemachten_überstunden.setTextColor(Color.rgb(0, 0, 0));
			bermerkung_zu_den_überstunden.setTextColor(Color.rgb(0, 0, 0));

			edit_überstunden.setTextColor(Color.rgb(0, 0, 0));
			edit_minuten.setTextColor(Color.rgb(0, 0, 0));
			edit_zeitraum_der_gemachten_überstunden.setTextColor(Color.rgb(0, 0, 0));
			edit_bemerkung_zu_den_überstunden.setTextColor(Color.rgb(0, 0, 0));

			View someView = findViewById(R.id.bemerkung_layout);
			someView.setBackgroundColor(Color.rgb(202, 197, 101));
		}

		if (Global.farbe_systemweit_hex_code.equals("Grün"))
		{
			spinner1.setBackgroundResource(R.drawable.custom_spinner);
			img_switch.setImageResource(R.drawable.switch_selector);

			tablelayout1.setBackgroundColor(Color.rgb(111, 150, 93));
			datum.setTextColor(Color.rgb(0, 0, 0));
			überstunden.setTextColor(Color.rgb(0, 0, 0));
			überstunden_in_minuten.setTextColor(Color.rgb(0, 0, 0));
			zeitraum_der_gemachten_überstunden.setTextColor(Color.rgb(0, 0, 0));
			bermerkung_zu_den_überstunden.setTextColor(Color.rgb(0, 0, 0));

			edit_überstunden.setTextColor(Color.rgb(0, 0, 0));
			edit_minuten.setTextColor(Color.rgb(0, 0, 0));
			edit_zeitraum_der_gemachten_überstunden.setTextColor(Color.rgb(0, 0, 0));
			edit_bemerkung_zu_den_überstunden.setTextColor(Color.rgb(0, 0, 0));

			View someView = findViewById(R.id.bemerkung_layout);
			someView.setBackgroundColor(Color.rgb(111, 150, 93));
		}

		if (Global.farbe_systemweit_hex_code.equals("Blau"))
		{
			spinner1.setBackgroundResource(R.drawable.custom_spinner_blue);
			img_switch.setImageResource(R.drawable.switch_selector_blue);
			tablelayout1.setBackgroundColor(Color.rgb(45, 73, 87));
			datum.setTextColor(Color.rgb(220, 220, 220));
			überstunden.setTextColor(Color.rgb(220, 220, 220));
			überstunden_in_minuten.setTextColor(Color.rgb(220, 220, 220));
			zeitraum_der_gemachten_überstunden.setTextColor(Color.rgb(220, 220, 220));
			bermerkung_zu_den_überstunden.setTextColor(Color.rgb(220, 220, 220));

			edit_überstunden.setTextColor(Color.rgb(220, 220, 220));
			edit_minuten.setTextColor(Color.rgb(220, 220, 220));
			edit_zeitraum_der_gemachten_überstunden.setTextColor(Color.rgb(220, 220, 220));
			edit_bemerkung_zu_den_überstunden.setTextColor(Color.rgb(220, 220, 220));

			View someView = findViewById(R.id.bemerkung_layout);
			someView.setBackgroundColor(Color.rgb(45, 73, 87));
		}

		if (Global.farbe_systemweit_hex_code.equals("Lila"))
		{
			spinner1.setBackgroundResource(R.drawable.custom_spinner_blue);
			img_switch.setImageResource(R.drawable.switch_selector_blue);
			tablelayout1.setBackgroundColor(Color.rgb(98, 72, 131));
			datum.setTextColor(Color.rgb(220, 220, 220));
			überstunden.setTextColor(Color.rgb(220, 220, 220));
			überstunden_in_minuten.setTextColor(Color.rgb(220, 220, 220));
			zeitraum_der_gemachten_überstunden.setTextColor(Color.rgb(220, 220, 220));
			bermerkung_zu_den_überstunden.setTextColor(Color.rgb(220, 220, 220));

			edit_überstunden.setTextColor(Color.rgb(220, 220, 220));
			edit_minuten.setTextColor(Color.rgb(220, 220, 220));
			edit_zeitraum_der_gemachten_überstunden.setTextColor(Color.rgb(220, 220, 220));
			edit_bemerkung_zu_den_überstunden.setTextColor(Color.rgb(220, 220, 220));

			View someView = findViewById(R.id.bemerkung_layout);
			someView.setBackgroundColor(Color.rgb(98, 72, 131));
		}

		if (Global.farbe_systemweit_hex_code.equals("Pink"))
		{
			spinner1.setBackgroundResource(R.drawable.custom_spinner);
			img_switch.setImageResource(R.drawable.switch_selector);
			tablelayout1.setBackgroundColor(Color.rgb(156, 84, 125));
			datum.setTextColor(Color.rgb(0, 0, 0));
			überstunden.setTextColor(Color.rgb(0, 0, 0));
			überstunden_in_minuten.setTextColor(Color.rgb(0, 0, 0));
			zeitraum_der_gemachten_überstunden.setTextColor(Color.rgb(0, 0, 0));
			bermerkung_zu_den_überstunden.setTextColor(Color.rgb(0, 0, 0));

			edit_überstunden.setTextColor(Color.rgb(0, 0, 0));
			edit_minuten.setTextColor(Color.rgb(0, 0, 0));
			edit_zeitraum_der_gemachten_überstunden.setTextColor(Color.rgb(0, 0, 0));
			edit_bemerkung_zu_den_überstunden.setTextColor(Color.rgb(0, 0, 0));

			View someView = findViewById(R.id.bemerkung_layout);
			someView.setBackgroundColor(Color.rgb(156, 84, 125));
		}

		if (Global.farbe_systemweit_hex_code.equals("Rot"))
		{
			spinner1.setBackgroundResource(R.drawable.custom_spinner);
			img_switch.setImageResource(R.drawable.switch_selector);
			tablelayout1.setBackgroundColor(Color.rgb(170, 57, 57));
			datum.setTextColor(Color.rgb(0, 0, 0));
			überstunden.setTextColor(Color.rgb(0, 0, 0));
			überstunden_in_minuten.setTextColor(Color.rgb(0, 0, 0));
			zeitraum_der_gemachten_überstunden.setTextColor(Color.rgb(0, 0, 0));
			bermerkung_zu_den_überstunden.setTextColor(Color.rgb(0, 0, 0));

			edit_überstunden.setTextColor(Color.rgb(0, 0, 0));
			edit_minuten.setTextColor(Color.rgb(0, 0, 0));
			edit_zeitraum_der_gemachten_überstunden.setTextColor(Color.rgb(0, 0, 0));
			edit_bemerkung_zu_den_überstunden.setTextColor(Color.rgb(0, 0, 0));

			View someView = findViewById(R.id.bemerkung_layout);
			someView.setBackgroundColor(Color.rgb(170, 57, 57));
		}

		if (Global.farbe_systemweit_hex_code.equals("Orange"))
		{
			spinner1.setBackgroundResource(R.drawable.custom_spinner);
			img_switch.setImageResource(R.drawable.switch_selector);
			tablelayout1.setBackgroundColor(Color.rgb(217, 165, 62));
			datum.setTextColor(Color.rgb(0, 0, 0));
			überstunden.setTextColor(Color.rgb(0, 0, 0));
			überstunden_in_minuten.setTextColor(Color.rgb(0, 0, 0));
			zeitraum_der_gemachten_überstunden.setTextColor(Color.rgb(0, 0, 0));
			bermerkung_zu_den_überstunden.setTextColor(Color.rgb(0, 0, 0));

			edit_überstunden.setTextColor(Color.rgb(0, 0, 0));
			edit_minuten.setTextColor(Color.rgb(0, 0, 0));
			edit_zeitraum_der_gemachten_überstunden.setTextColor(Color.rgb(0, 0, 0));
			edit_bemerkung_zu_den_überstunden.setTextColor(Color.rgb(0, 0, 0));

			View someView = findViewById(R.id.bemerkung_layout);
			someView.setBackgroundColor(Color.rgb(217, 165, 62));
		}

		if (Global.farbe_systemweit_hex_code.equals("Braun"))
		{
			spinner1.setBackgroundResource(R.drawable.custom_spinner_blue);
			img_switch.setImageResource(R.drawable.switch_selector_blue);
			tablelayout1.setBackgroundColor(Color.rgb(61, 41, 29));
			datum.setTextColor(Color.rgb(220, 220, 220));
			überstunden.setTextColor(Color.rgb(220, 220, 220));
			überstunden_in_minuten.setTextColor(Color.rgb(220, 220, 220));
			zeitraum_der_gemachten_überstunden.setTextColor(Color.rgb(220, 220, 220));
			bermerkung_zu_den_überstunden.setTextColor(Color.rgb(220, 220, 220));

			edit_überstunden.setTextColor(Color.rgb(220, 220, 220));
			edit_minuten.setTextColor(Color.rgb(220, 220, 220));
			edit_zeitraum_der_gemachten_überstunden.setTextColor(Color.rgb(220, 220, 220));
			edit_bemerkung_zu_den_überstunden.setTextColor(Color.rgb(220, 220, 220));

			View someView = findViewById(R.id.bemerkung_layout);
			someView.setBackgroundColor(Color.rgb(61, 41, 29)); 
		}

		if (Global.farbe_systemweit_hex_code.equals("Grau"))
		{
			spinner1.setBackgroundResource(R.drawable.custom_spinner);
			img_switch.setImageResource(R.drawable.switch_selector);
			tablelayout1.setBackgroundColor(Color.rgb(178, 178, 178));
			datum.setTextColor(Color.rgb(0, 0, 0));
			überstunden.setTextColor(Color.rgb(0, 0, 0));
			überstunden_in_minuten.setTextColor(Color.rgb(0, 0, 0));
			zeitraum_der_gemachten_überstunden.setTextColor(Color.rgb(0, 0, 0));
			bermerkung_zu_den_überstunden.setTextColor(Color.rgb(0, 0, 0));

			edit_überstunden.setTextColor(Color.rgb(0, 0, 0));
			edit_minuten.setTextColor(Color.rgb(0, 0, 0));
			edit_zeitraum_der_gemachten_überstunden.setTextColor(Color.rgb(0, 0, 0));
			edit_bemerkung_zu_den_überstunden.setTextColor(Color.rgb(0, 0, 0));

			View someView = findViewById(R.id.bemerkung_layout);
			someView.setBackgroundColor(Color.rgb(178, 178, 178));
		}
	}

	/**
	 * Shows the rounding notice when the fractional digits of hours times 60 form a number above
	 * zero, that is, when the minutes are not whole. Example: "5" from 7.5 shows it, "0" from 15.0
	 * does not; a string that does not parse as an int shows nothing.
	 */
	public void toast_komma(String komma_stellen){
		try
		{
			if(Integer.parseInt(komma_stellen) > 0)
			{
				if(Global.is_german){
					Toast.makeText(this, "Die Konvertierung ist ~ (gerundet)", Toast.LENGTH_LONG).show();
				}else
				{
					Toast.makeText(this, "The converting is ~ (rounded)", Toast.LENGTH_LONG).show();
				}

			}
		}
		catch(Exception e)
		{

		}
	}

	/**
	 * Shown by the decimal dialog when its input cannot be converted; the English text omits the
	 * hint about a wrong value.
	 */
	public void toast_fehler_beim_konvertieren(){
		if(Global.is_german)
		{
			Toast.makeText(this, "Beim konvertieren ist Fehler aufgetreten.\nSie haben einen falschen Wert eingegeben!", Toast.LENGTH_LONG).show();		
		}
		else
		{
			Toast.makeText(this, "During the converting an error has occurred.", Toast.LENGTH_LONG).show();	
		}
	}

	/**
	 * Dialog that converts decimal hours into whole hours and minutes and writes them into the
	 * form's hour and minute fields. The value times 60 is rounded to whole minutes, then split
	 * into hours and a remainder of 0 to 59. Example: 1.5 gives 90 minutes, so 1 h 30 min; 0.125
	 * gives 7.5, rounded to 8 min, together with the rounding toast.
	 */
	public void decimal_converter_anzeigen(){

		AlertDialog alert = new AlertDialog.Builder(this).create();

		alert.setCancelable(true);
		alert.setCanceledOnTouchOutside(false);
		alert.setIcon(R.drawable.decimal);

		String positiveButton, negativeButton;

		if(Global.is_german)
		{
			alert.setTitle("Dezimal-Konvertierer");
			positiveButton = "Konvertieren";
			negativeButton = "Abbrechen";
		}
		else
		{
			alert.setTitle("Decimal-conversion");
			positiveButton = "Convert";
			negativeButton = "Cancel";
		}

		final ScrollView scroll = new ScrollView(this);
		final TextView text = new TextView(this);

		final EditText edittext;
		edittext = new EditText(this);

		// The form fields receive the result; the dialog's own EditText holds only the input.
		final EditText edittext3 = (EditText)findViewById(R.id.EditText_min);
		final EditText edittext4 = (EditText)findViewById(R.id.editText1);	

		// allow only one decimal separator
		edittext.addTextChangedListener(new TextWatcher() {

			public void onTextChanged(CharSequence s, int start, int before, int count) {

			}


			public void beforeTextChanged(CharSequence s, int start, int count, int after) {
				// Saves the text before each edit so afterTextChanged can restore it.
				decimal_text = edittext.getText().toString();

			}


			public void afterTextChanged(Editable s) {

				int zaehler = 0;

				for(int i = 0; i < edittext.length(); i++)
				{
					if(edittext.getText().toString().substring(i, i+1).equals(".") || edittext.getText().toString().substring(i, i+1).equals(","))
					{
						zaehler++;
					}
				}

				// A second separator, such as typing "." into "1,5", restores the saved text and
				// puts the cursor at its end. setText runs this watcher again, but the restored
				// text has only one separator and passes.
				if(zaehler > 1)
				{
					edittext.setText(decimal_text);
					edittext.setSelection(edittext.length());
				}
			}
		});

		// The key listener admits only digits, "," and ".", so no minus sign can be typed and the
		// result is not negative.
		edittext.setInputType(InputType.TYPE_CLASS_NUMBER);
		edittext.setKeyListener(DigitsKeyListener.getInstance("0123456789,."));

		if(Global.is_german)
		{
			text.setText("Bitte geben Sie den zu konvertierenden Dezimal-Überstunden-Wert ein.");
		}
		else
		{
			text.setText("Please enter the decimal-overtime-value which should be converted.");
		}

		LinearLayout lay = new LinearLayout(this);
		lay.setOrientation(LinearLayout.VERTICAL);
		lay.addView(text);
		lay.addView(edittext);
		scroll.setBackgroundColor(Color.TRANSPARENT);
		scroll.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
		scroll.addView(lay);
		alert.setView(scroll);

		alert.setButton(DialogInterface.BUTTON_POSITIVE, "" + positiveButton, new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog, int whichButton) {

				try
				{

					int converter_hour = 0;	

					// The comma becomes a dot so parseDouble accepts German-style input; empty
					// input or a lone separator throws and shows the error toast.
					edittext.setText(edittext.getText().toString().replace(",", "."));


					// The text after the '.' of Double.toString(value * 60) is the fractional part
					// of the minutes, passed on to decide about the rounding toast.
					String runden_prüfung = String.valueOf(Double.parseDouble(edittext.getText().toString()) * (60));
					runden_prüfung = runden_prüfung.substring(runden_prüfung.indexOf('.'), runden_prüfung.length()).replace(".", "");


					toast_komma(runden_prüfung);

					// Math.round rounds halves up, so 7.5 minutes becomes 8.
					int converter_min = (int)(Math.round(Double.parseDouble(edittext.getText().toString()) * (60)));

					int i = 0;

					// Moves full hours out of the minutes; 90 leaves 30 and one hour.
					while(converter_min > 59)
					{
						converter_min = converter_min - 60;
						converter_hour = converter_hour + 1;
						i = i + 1;
					}					




					edittext3.setText(converter_min + ""); 
					edittext4.setText(converter_hour + "");	

					dialog.dismiss();

				}
				catch(Exception e)
				{
					toast_fehler_beim_konvertieren();
				}
			}



		});

		alert.setButton(DialogInterface.BUTTON_NEGATIVE, "" + negativeButton, new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog, int whichButton) {
				toast_vorgang_auf_wunsch_abgebrochen();

				dialog.dismiss();
			}
		});

		alert.show();

	}

	/**
	 * Handles the options menu inflated from R.menu.bemerkung: the decimal converter, or save
	 * followed by a return to Tage unless Global.extendend_view_show is set. Other items go to the
	 * superclass's onOptionsItemSelected.
	 */
	public boolean onMenuItemSelected(int featureId, MenuItem item){

		switch (item.getItemId()) {


		case R.id.decimal_item:
			decimal_converter_anzeigen();
			break;

		case R.id.aenderungen_speichern:
			aenderungen_speichern();
			// With the extended view shown the activity stays open after saving.
			if(Global.extendend_view_show == false)
			{
				Intent intent = new Intent(this, Tage.class);
				startActivity(intent);
				finish();
			}
			break;

		default:
			return super.onOptionsItemSelected(item);

		}

		return true;

	}

	/**
	 * Builds the form, applies colours and the title, then loads the entry and its categories.
	 * item_auslesen must run before kategorie_ermitteln because it sets kategorie_in_item, which
	 * decides the first spinner item; the snapshot at the end is taken only after both have filled
	 * the form.
	 */
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		setContentView(R.layout.activity_bemerkung);
		
		TextView txt_ueberstunden = (TextView) findViewById(R.id.textView001);
		EditText edittext_stunden = (EditText) findViewById(R.id.editText1);
		EditText edittext_minuten = (EditText) findViewById(R.id.EditText_min);
		EditText edittext_zeitraum = (EditText) findViewById(R.id.EditText41);
		EditText edittext_bemerkung = (EditText) findViewById(R.id.EditText21);
		
		Spinner s4 = (Spinner) findViewById(R.id.spinner4);
		
		
		if(Global.is_german)
		{
			txt_ueberstunden.setText("Überstunden Anzahl:");
		}
		else
		{
			txt_ueberstunden.setText("Number of overtimes:");
		}
		
		Global.andere_listview = false;
		
		if(Global.farbe_systemweit_wechseln)
		{
			bemerkung_activty_farbe_wechseln();
		}
				
		
		language = getString(R.string.loeschen);
		if(language.matches("Erase"))
		{
			setTitle("Edit");
		}
		else
		{
			setTitle("Bearbeiten");
		}		
		
		item_auslesen();
		
		kategorie_ermitteln();
		
		edittext_stunden.requestFocus();
		

		EditText edittext_uberstunden;

		edittext_uberstunden = (EditText)findViewById(R.id.editText1);
		// beforeTextChanged saves the old text in edittext_wert, a field shared with the minutes
		// watcher, and afterTextChanged restores it when the new value is 10000 or more. Text that
		// is not an int, such as "" or "-", throws and is ignored.
		edittext_uberstunden.addTextChangedListener(new TextWatcher() {

			public void onTextChanged(CharSequence s, int start, int before, int count) {

			}


			public void beforeTextChanged(CharSequence s, int start, int count, int after) {
				edittext_wert = edittext_uberstunden.getText().toString();
			}


			public void afterTextChanged(Editable s) {


				try
				{
					if(Integer.parseInt(edittext_uberstunden.getText().toString()) >= 10000){

						toast_wert_zu_hoch();							

						edittext_uberstunden.setText(edittext_wert);
						edittext_uberstunden.setSelection(edittext_uberstunden.length());
					}
				}
				catch(Exception e)
				{

				}


			}
		});


		EditText edittext_uberminuten;

		edittext_uberminuten = (EditText)findViewById(R.id.EditText_min);
		// Same limit for the minutes field; values above 59 are accepted here and only folded into
		// hours when item_auslesen loads the entry again.
		edittext_uberminuten.addTextChangedListener(new TextWatcher() {

			public void onTextChanged(CharSequence s, int start, int before, int count) {

			}


			public void beforeTextChanged(CharSequence s, int start, int count, int after) {
				edittext_wert = edittext_uberminuten.getText().toString();
			}


			public void afterTextChanged(Editable s) {


				try
				{
					if(Integer.parseInt(edittext_uberminuten.getText().toString()) >= 10000){

						toast_wert_zu_hoch();						

						edittext_uberminuten.setText(edittext_wert);
						edittext_uberminuten.setSelection(edittext_uberminuten.length());
					}
				}
				catch(Exception e)
				{

				}
			}
		});


		// initial values, compared in onBackPressed to detect changes
		überstunden_anzahl = "" + edittext_stunden.getText().toString();
		überstunden_in_minuten = "" + edittext_minuten.getText().toString();
		zeitraum_der_gemachten_überstunden = "" + edittext_zeitraum.getText().toString();
		bemerkung_zu_den_überstunden = "" + edittext_bemerkung.getText().toString();
		// getSelectedItem is not null here because every branch of kategorie_ermitteln gives the
		// spinner at least one item.
		ausgewählte_kategorie = "" + s4.getSelectedItem().toString();


	}
	
	/**
	 * Adds the spinner's current category to kategorien.dat when the file has lines and none
	 * equals it, rewriting the file with one category per line, each followed by a newline. The
	 * selection is also stored in Global.spinner_kategorie_erstellen_string, and
	 * Global.spinner_kategorie_erstellen ends true only when an append was attempted.
	 */
	public void kategorien_synchronisieren(){
		Global.spinner_kategorie_erstellen = false;

		ArrayList<String> synchro = new ArrayList<String>();

		final Spinner s2 = (Spinner) findViewById(R.id.spinner4);
		Global.spinner_kategorie_erstellen_string = s2.getSelectedItem().toString();	


		File file = new File(Environment.getExternalStorageDirectory() + "/Arbeitszeit-Kalkulator Daten/kategorien.dat");

		try
		{
			BufferedReader br = new BufferedReader(new FileReader(file));

			String strLine = "";
			String zeile = "";
			while( ( strLine=br.readLine() ) != null)
			{
				zeile = strLine;
				synchro.add(zeile);
			}

			br.close();		
		}

		catch(Exception e)
		{

		}

		// Appended only when the file holds categories and none of them is the selected one.
		Global.spinner_kategorie_erstellen = !synchro.isEmpty();
		// Example: with lines "A" and "B", selection "C" leads to "A", "B", "C" being written
		// back, while selection "B" writes nothing; matching is case-sensitive.
		for(int x = 0; x < synchro.size(); x++){
			if(synchro.get(x).equals(Global.spinner_kategorie_erstellen_string)){
				Global.spinner_kategorie_erstellen = false;
			}
		}


		if(Global.spinner_kategorie_erstellen == true){

			synchro.add(Global.spinner_kategorie_erstellen_string);


			try
			{
				// Rewrites the whole file, so the read above must be complete; a failed read
				// leaves synchro empty and nothing is written.
				BufferedWriter out = new BufferedWriter(new FileWriter(Environment.getExternalStorageDirectory() + "/Arbeitszeit-Kalkulator Daten/kategorien.dat"));

				for(int x = 0; x < synchro.size(); x++){
					out.write(synchro.get(x));
					out.write("\n");
				}

				out.close();
			}
			catch(Exception e)
			{

			}
		}
	}

	public void toast_wert_zu_hoch(){
		if(Global.is_german)
		{
			Toast.makeText(this, "Der von Ihnen eingegebene Überstunden Wert ist zu groß.", Toast.LENGTH_SHORT).show();
		}
		else
		{
			Toast.makeText(this, "The entered Overtime value is too large.", Toast.LENGTH_SHORT).show();
		}
	}

	/**
	 * Rebuilds the category spinner like kategorie_ermitteln, but with Global.lösch_string as the
	 * first category and without sorting, so the other categories keep their file order.
	 */
	public void kategorie_ermitteln_aktualisieren(){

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

		// Replaces the entry's category, so Global.lösch_string, when not empty, becomes the
		// spinner's first and preselected item and is what a later save writes.
		kategorie_in_item = Global.lösch_string;

		kategorien_spinnereinträge.removeAll(kategorien_spinnereinträge);
		kategorien.removeAll(kategorien);

		kategorien_einlesen();


		File file = new File(Environment.getExternalStorageDirectory() + "/Arbeitszeit-Kalkulator Daten/kategorien.dat");
		if (file.exists()){
			if (!kategorien.isEmpty())
			{


				if(TextUtils.isEmpty(kategorie_in_item))
				{
					for(int x = 0; x < kategorien.size(); x++)
					{
						kategorien_spinnereinträge.add(kategorien.get(x).toString());
					}
				}
				else
				{
					kategorien_spinnereinträge.add(kategorie_in_item);

					for(int x = 0; x < kategorien.size(); x++)
					{
						if(kategorien.get(x).toString().equals(kategorie_in_item))
						{
						}
						else
						{
							kategorien_spinnereinträge.add(kategorien.get(x).toString());
						}
					}							
				}			

				final Spinner s = (Spinner) findViewById(R.id.spinner4);

				ArrayAdapter<String> adapter2 = new ArrayAdapter<String>(this,farbe,kategorien_spinnereinträge);

				adapter2.setDropDownViewResource(farbe);

				s.setAdapter(adapter2);

			}		
			else
			{
				kategorie_datei_erstellen(); 


				if(TextUtils.isEmpty(kategorie_in_item))
				{
				}
				else
				{
					kategorien_spinnereinträge.add(kategorie_in_item);
				}

				kategorien_spinnereinträge.add("(Alle Überstunden)"); 

				final Spinner s = (Spinner) findViewById(R.id.spinner4);

				ArrayAdapter<String> adapter2 = new ArrayAdapter<String>(this,farbe,kategorien_spinnereinträge);

				adapter2.setDropDownViewResource(farbe);

				s.setAdapter(adapter2);
			}
		}
		else
		{
			kategorie_datei_erstellen();

			kategorien_spinnereinträge.add("(Alle Überstunden)"); 

			final Spinner s = (Spinner) findViewById(R.id.spinner4);

			ArrayAdapter<String> adapter2 = new ArrayAdapter<String>(this,farbe,kategorien_spinnereinträge);

			adapter2.setDropDownViewResource(farbe);

			s.setAdapter(adapter2);
		}
	}
	
	/**
	 * Any result other than RESULT_OK leaves the spinner unchanged; requestCode is not checked.
	 */
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {


		if(resultCode == RESULT_OK)
		{
			kategorie_ermitteln_aktualisieren();
		}
	}
	
	/**
	 * Leaves directly when hours, minutes, period, remark and category all equal the onCreate
	 * snapshot; otherwise asks whether to save. The comparison is on text, so changing "5" to "05"
	 * counts as a change.
	 */
	public void onBackPressed() {

		final EditText edittext_stunden, edittext_minuten, edittext_zeitraum, edittext_bemerkung;
		Spinner s4;

		edittext_stunden = (EditText) findViewById(R.id.editText1);
		edittext_minuten = (EditText) findViewById(R.id.EditText_min);
		edittext_zeitraum = (EditText) findViewById(R.id.EditText41); 
		edittext_bemerkung = (EditText) findViewById(R.id.EditText21); 

		s4 = (Spinner) findViewById(R.id.spinner4);

		if(überstunden_anzahl.equals(edittext_stunden.getText().toString()) && überstunden_in_minuten.equals(edittext_minuten.getText().toString()) 
				&& zeitraum_der_gemachten_überstunden.equals(edittext_zeitraum.getText().toString())
				&& bemerkung_zu_den_überstunden.equals(edittext_bemerkung.getText().toString()) 
				&& ausgewählte_kategorie.equals(s4.getSelectedItem().toString()))
		{

			zurück();

		}
		else
		{
			dialog_änderungen_speichern();
		}

	}

	/**
	 * Returns to Tage and finishes this activity; with Global.extendend_view_show set it does
	 * nothing, so the back key then leaves the screen open.
	 */
	public void zurück(){

		if(Global.extendend_view_show == false)
		{
			Intent intent = new Intent(this, Tage.class);
			startActivity(intent);
			finish();
		}
	}
	
	
	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		getMenuInflater().inflate(R.menu.bemerkung, menu);
		return true;

	}
	
	/**
	 * Three choices: Yes saves and leaves, No leaves without saving, Cancel stays on the form. Yes
	 * and No both end in zurück, so they only leave the screen when the extended view is off.
	 */
	public void dialog_änderungen_speichern(){
		AlertDialog.Builder alert = new AlertDialog.Builder(Bemerkung.this);

		alert.setCancelable(true);

		String positiveButton, negativeButton, neutraleButton;

		if(Global.is_german)
		{
			alert.setTitle("Änderungen speichern?");
			alert.setMessage("Sollen die Änderungen gespeichert werden?");
			positiveButton = "Ja";
			negativeButton = "Nein";		
			neutraleButton = "Abbrechen";
		}
		else
		{
			alert.setTitle("Save changes?");
			alert.setMessage("Do you want to save the changes?");
			positiveButton = "Yes";
			negativeButton = "No";		
			neutraleButton = "Cancel";
		}


		alert.setPositiveButton("" + positiveButton, new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog, int whichButton) {


				aenderungen_speichern();

				zurück();
				dialog.dismiss();
			}
		});

		alert.setNegativeButton("" + negativeButton, new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog, int which) {


				toast_änderungen_wurden_nicht_gespeichert();

				zurück();
				dialog.dismiss();

			}
		});


		alert.setNeutralButton("" + neutraleButton, new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog, int which) {

				toast_vorgang_abgerbrochen();
				dialog.dismiss();
			}
		});

		alert.show();
	}

	public void toast_vorgang_abgerbrochen(){
		if(Global.is_german)
		{
			Toast.makeText(Bemerkung.this, "Der Vorgang wurde auf Wunsch abgebrochen!" , Toast.LENGTH_LONG).show();
		}
		else
		{
			Toast.makeText(Bemerkung.this, "The operation was canceled at your request!" , Toast.LENGTH_LONG).show();
		}
	}

	public void toast_änderungen_wurden_nicht_gespeichert(){
		if(Global.is_german)
		{
			Toast.makeText(Bemerkung.this, "Änderungen wurden auf Wunsch nicht gespeichert!", Toast.LENGTH_LONG).show();
		}
		else
		{
			Toast.makeText(Bemerkung.this, "Changes wouldn't be saved on your request!", Toast.LENGTH_LONG).show();
		}
	}
	
}

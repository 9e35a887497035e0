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
package com.telsavel;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Environment;
import android.os.Vibrator;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TableLayout;
import android.widget.TextView;
import android.widget.Toast;

import java.io.BufferedInputStream;
import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.URL;
import java.net.URLConnection;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.Locale;

public class MainActivity extends Activity {

	public MediaPlayer mp;
	/**
	 * Only cancelled in stop_vibrating, which catches any exception from the call, including one
	 * raised while the field is still null.
	 */
	Vibrator vibrator;
	int zaehler;
	/**
	 * Body of the developer message; reset to empty at the start of each read_developer_file and
	 * shown by developer_message_verarbeiten.
	 */
	String developer_message = "";
	/**
	 * Name of the record file being processed, set in warnung_ueberstunden_ueberprüfen just before
	 * each datei_einlesen_warnung_ueberstunden call.
	 */
	String datei_namen;
	/**
	 * Minutes part of the overtime total, zeroed at the start of warnung_ueberstunden_ueberprüfen
	 * and then normalised into -59..59 with the same sign as the hours.
	 */
	int minuten_überprüfen_warner;
	/**
	 * Hours part of the same overtime total, adjusted by the carries made during normalisation.
	 */
	int stunden_überprüfen_warner;
	
	
	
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
                   try 
                   {
                         URL url = new URL(urlLink);
 
                         Log.i("FILE_NAME", "File name is "+fileName);
                         Log.i("FILE_URLLINK", "File URL is "+url);
 
                         URLConnection connection = url.openConnection();
                         connection.connect();
 
                         connection.getContentLength();
                         
 
                         InputStream input = new BufferedInputStream(url.openStream());
                         
                         OutputStream output = new FileOutputStream(dir+"/"+fileName);
 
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
                   
            }
        };
        dx.start();
        
    }
	
	public void read_developer_file(){
		developer_message = "";
		File file = new File(Environment.getExternalStorageDirectory()+"/Arbeitszeit-Kalkulator Daten/developer_message.dat");
		
		try {
			if(file.exists()){
				BufferedReader br = new BufferedReader(new InputStreamReader(new FileInputStream(file), "Cp1250"));
				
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
			
			
		}
		
	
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
		
		scroll.setBackgroundColor(android.R.color.transparent);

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
		
		new File(Environment.getExternalStorageDirectory() + "/Arbeitszeit-Kalkulator Daten/dev_message_number.dat");
		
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
		
		try {
			if(file.exists()){
				BufferedReader br = new BufferedReader(new FileReader(file));
				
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
				
				br.close();
			}
			
			
		} catch (Exception e) {
			
			
		}
		
		
		
	}
	
	/**
	 * Loads the overtime view mode as an integer, with 0 when the file is absent; a missing or
	 * non-numeric line throws, is ignored, and leaves Global.überstunden_ansicht unchanged.
	 */
	public void einstellung_ueberstunden_ansicht_einlesen(){
		try {
			File file = new File(Environment.getExternalStorageDirectory() + "/Arbeitszeit-Kalkulator Daten/ueberstunden_ansicht.dat");
			if(file.exists()){
				BufferedReader br = new BufferedReader(new FileReader(file));
				Global.überstunden_ansicht = Integer.parseInt(br.readLine());
				br.close();
			}else{
				Global.überstunden_ansicht = 0;
			}
		} catch (Exception e) {
					
		}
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
				
				try {
					BufferedReader br = new BufferedReader(new FileReader(file_rating_dialog));
					
					String var = br.readLine();
					// An empty file gives null here; the exception is caught and show_dialog stays
					// false.
					if(var.equals("true")){
						show_dialog = true;
					}else{
						show_dialog = false;
					}
					
					br.close();
				} catch (Exception e) {
						
				}
			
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
			File file = new File(Environment.getExternalStorageDirectory() + "/Arbeitszeit-Kalkulator Daten/rating_dialog.dat");
			if(!file.exists()){
			
				File file_r = new File(Environment.getExternalStorageDirectory() + "/Arbeitszeit-Kalkulator Daten/rating.dat");
				if(file_r.exists()){
					BufferedReader br = new BufferedReader(new FileReader(file_r));
					Global.rating_date = br.readLine();
					br.close();
				}
				
				
				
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
	 * Opens the store listing for this app's own package via a market: URI; startActivity throws
	 * ActivityNotFoundException if nothing handles such links.
	 */
	public void playstore_öffnen(){
		Intent i = new Intent(Intent.ACTION_VIEW);
		i.setData(Uri.parse("market://details?id="+getPackageName()));
		startActivity(i);
		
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
			new ArrayList<String>();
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
		
		Environment.getExternalStorageDirectory();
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
	
	
}

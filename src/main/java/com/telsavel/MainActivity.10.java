/*
 * Restores a chosen backup folder from external storage and manages the list of safety backups
 * ("Sicherheitsbackup") through a chain of dialogs. Global.sicherheits_backup selects whether
 * paths point into the Sicherheitsbackup subfolder, and Global.backup_name names the folder to
 * use; both must be set before backup_einspielen runs. The listing dialogs turn folder names of
 * the form TT_MM_JJJJ_hh_mm_ss into sortable digit strings, sort them, and turn them back for
 * display. The multi-select delete dialog fills lösch_parts and hands the checked flags and names
 * to the confirmation dialog, which passes them on for deletion.
 */
package com.telsavel;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Environment;
import android.text.TextUtils;
import android.widget.ArrayAdapter;
import android.widget.Toast;
import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;

public class MainActivity extends Activity {

	/**
	 * Newline-separated list of the parts chosen for deletion; shared between the multi-select
	 * dialog, which resets it, and the confirmation dialog, which appends to it.
	 */
	String lösch_parts = "";
	ArrayList<String> sicherheits_backup;

/**
 * Copies the top-level entries of the selected backup folder into "Arbeitszeit-Kalkulator" and the
 * entries of its "daten" subfolder into "Arbeitszeit-Kalkulator Daten", then resets the safety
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

	new ArrayList<String>();
	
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
			// An exception for one entry is ignored and the loop moves on to the next entry, so
			// the success toast is shown regardless of individual copy results.
			try {
				copy(from,to);
			} catch (Exception e) {
			}
		} 
		File f_neu;
		if(Global.sicherheits_backup==true) {
		f_neu = new File(Environment.getExternalStorageDirectory()+"/Arbeitszeit-Kalkulator Backup/Sicherheitsbackup/"+Global.backup_name+"/daten/");
		} else {
			f_neu = new File(Environment.getExternalStorageDirectory()+"/Arbeitszeit-Kalkulator Backup/"+Global.backup_name+"/daten/");	
		}
		// The data files sit in a "daten" subfolder of the backup and go to a different target
		// folder than the top-level entries.
		f_neu.mkdirs();
		File[] files2 = f_neu.listFiles();
		
		for (File inFile : files2) {
			File f_verschieben;
			if(Global.sicherheits_backup==true) {
			f_verschieben = new File(Environment.getExternalStorageDirectory()+"/Arbeitszeit-Kalkulator Backup/Sicherheitsbackup/"+Global.backup_name+"/daten/"+inFile.getName());
			} else {
				f_verschieben = new File(Environment.getExternalStorageDirectory()+"/Arbeitszeit-Kalkulator Backup/"+Global.backup_name+"/daten/"+inFile.getName());	
			}
		
		// The target reuses the entry name, so a file with the same name in
		// "Arbeitszeit-Kalkulator Daten" is the copy target.
		f11 = new File(Environment.getExternalStorageDirectory() + "/Arbeitszeit-Kalkulator Daten/"+inFile.getName());
			try {
				copy(f_verschieben,f11);
			} catch (Exception e) {
			}

	
		} 
	
	// Resetting the flag here means the next restore uses the normal backup folder unless the flag
	// is set again.
	if(Global.sicherheits_backup==true) {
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
	Global.backup_name = (String) arrayAdapter.getItem(which);
		  dialog_backup_weiter_anzeigen();
      }
     });
	
        builderSingle.show();
           }
       }

public void toast_sicherheits_backup_part_auswählen_abgebrochen() {
	  Toast.makeText(this, "Die Auswahl eines Sicherheitsbackup-Parts wurde auf Wunsch abgebrochen!",Toast.LENGTH_LONG).show();

}

}

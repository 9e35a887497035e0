/*
 * Hosts the main screen's helpers. Settings held in Global are turned into a summary toast, a
 * category list is read from external storage, and ringtone picker results are written back into
 * Global. Two nested classes let code outside the activity work with it: a broadcast receiver
 * started by the time-clock notification button, and a static visibility flag that the activity's
 * onResume and onPause keep current. Most state lives in static Global fields that other screens
 * also read and write, so the order of those writes matters.
 */
package com.telsavel;
import android.app.Activity;
import android.app.Application;
import android.app.NotificationManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Environment;
import android.support.v4.app.NotificationCompat;
import android.view.View;
import android.widget.Toast;
import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.util.ArrayList;

public class MainActivity extends Activity {
	
	
	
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
				
				
				// The literal duration 1 is the value of Toast.LENGTH_LONG.
				Toast.makeText(MainActivity.this,"" + toastmeldung, 1).show();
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
        	
        	try
			{
				File file5=new File(Environment.getExternalStorageDirectory()+"/Arbeitszeit-Kalkulator Daten/stempeluhr_benachrichtigung_einstellungen.dat");
				if(file5.exists()==true) 
				{  
					BufferedReader rg= new BufferedReader(new FileReader(file5));
							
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
 * Must be initialised before kategorie_statistik_einlesen runs. Its first statement dereferences
 * the list outside the try block.
 */
ArrayList<String> kategorien_statistik; // Kategorien Namen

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

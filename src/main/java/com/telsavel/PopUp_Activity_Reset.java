package com.telsavel;

import android.app.Activity;
import android.appwidget.AppWidgetManager;
import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;
import android.view.View;
import android.widget.Button;
import android.widget.Toast;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;

/**
 * Confirms stopping the time clock from the widget. With Global.show_notfication set, it goes
 * straight to StempeluhrActivity.
 */
public class PopUp_Activity_Reset extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
	    super.onCreate(savedInstanceState);
	    setContentView(R.layout.activity_pop_up__activity__reset);
	    
	    if (Global.show_notfication == true)
	    {
	    	// Starte die App
	    	stempeluhr_starten();
	    	finish();
	    }
	    else
	    {
		    
		    
		    // definieren des buttons, um zurückzukehren und das setzen zu stoppen
		    Button close = (Button) findViewById(R.id.button1);
		    
		    // buttonaktion
		    close.setOnClickListener(new View.OnClickListener() {
	
				@Override
				public void onClick(View arg0) {
					
					// "No" keeps the clock running: the red button, notification and widget mode
					// are kept, and the widget is refreshed.
					Global.time_clock_red = true;
	
					Global.stempeluhr_widget = false;
					
					Global.show_notfication = true;
					
					Global.widget_mode = true;
					
					widget_updaten();
					
					toast_nein();
					
					finish();
				}
		    });
		    
		    
		    
		    
		    Button ja = (Button) findViewById(R.id.button3);
		    
		    // buttonaktion
		    ja.setOnClickListener(new View.OnClickListener() {
	
				@Override
				public void onClick(View arg0) {
					
					// einlesen der vorgegebenen stempeluhrwerte
					
				    	
		    		// file erzeugen anhand des angegebenen pfades
		    		File file_dbg = new File(Environment.getExternalStorageDirectory() + "/Arbeitszeit-Kalkulator Daten/stempeluhr_benachrichtigung_einstellungen.dat"); 
	
		    		BufferedReader br = null;
		    		// prüfen ob die datei vorhanden ist
		    		try
		    		{
		    		
			    		// Settings file lines in order: pin notification, stop at once, end from
			    		// widget at once; each is true only for the exact text "true". A missing
			    		// line throws, so the settings after it keep their earlier values, and the
			    		// catch closes the reader.
			    		if (file_dbg.exists()==true)
			    		{
			    			// Daten einlesen
				        	br = new BufferedReader(new FileReader(file_dbg));
				        	
				    		String einlese_zeile="";
				    		
				    		
				    		
				    		einlese_zeile=br.readLine();
				        	
				    		if (einlese_zeile.equals("true") == true)
				    		{
				    			Global.stempeluhr_benachrichtigung_fest_anheften=true;
				    		}
				    		else
				    		{
				    			Global.stempeluhr_benachrichtigung_fest_anheften=false;
				    		}
				        	
				    		einlese_zeile=br.readLine();
				        	
				    		// stempeluhr muss nur noch angehalten werden
				    		if (einlese_zeile.equals("true") == true)
				    		{
				    			Global.stempeluhr_benachrichtigung_sofort_stoppen = true;
				    		}
				    		else
				    		{
				    			Global.stempeluhr_benachrichtigung_sofort_stoppen = false;
				    		}
				    		
				    		// einstellung ob die stempeluhr vom widget aus sofort beendet wird
				    		einlese_zeile=br.readLine();
				        	
				    		// einstellungen übernehmen
				    		if (einlese_zeile.equals("true") == true)
				    		{
				    			Global.stempeluhr_widget_sofort_beenden=true;
				    		}
				    		else
				    		{
				    			Global.stempeluhr_widget_sofort_beenden=false;
				    		}
				        	
				    		// einlesen ist durchgeführt
				    		
			    			
				        	br.close();
			    		}
		    		}
		    		catch (Exception ex)
		    		{
		    			try { br.close(); } catch (Exception e) {}
		    		}
					
	
					// anhalten der stempeluhr
		    		Global.stempeluhr_widget_stop_from_widget = true;
					// The stop flag is set before StempeluhrActivity starts so that it can tell
					// the stop came from the widget.
					stempeluhr_anhalten();
					
					// widget aktualisieren
					widget_updaten();
					
					// toast ausgabe
					if (Global.stempeluhr_widget_sofort_beenden==true)
					{
						// The toast shows only when the clock is set to end from the widget at
						// once.
						toast();
					}
					
					finish();
				}
		    });
	    }

	}

public void stempeluhr_anhalten() 
{
	
	// Starten der Activity "StempeluhrActivity"
    Intent i = new Intent(this, StempeluhrActivity.class);
    startActivity(i);
   
    finish();
}

public void stempeluhr_starten() 
{
	
	// Starten der Activity "StempeluhrActivity"
    Intent i = new Intent(this, StempeluhrActivity.class);
    startActivity(i);
   
    finish();
}

public void toast_nein()
{
	Toast infotoast= Toast.makeText(this,"Die Stempeluhr wurde nicht angehalten!" ,Toast.LENGTH_LONG);
    infotoast.show();

}

public void toast()
{
	Toast infotoast= Toast.makeText(this,"Die Stempeluhr wurde angehalten!" ,Toast.LENGTH_LONG);
    infotoast.show();
    

}

public void widget_updaten()
{

	
	// appwidget updaten
	 Intent intent = new Intent(PopUp_Activity_Reset.this, MyWidgetProvider.class);
	 // to send update directly to widget provider from receiver
	 intent.setAction(AppWidgetManager.ACTION_APPWIDGET_UPDATE);
	 // The layout resource is passed as the widget id; onUpdate ignores the ids and updates every
	 // instance through its ComponentName.
	 int[] ids = {R.layout.activity_widget_demo};
	 intent.putExtra(AppWidgetManager.EXTRA_APPWIDGET_IDS, ids);
	 sendBroadcast(intent);

}
}

package com.telsavel;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;
import android.text.SpannableString;
import android.text.style.UnderlineSpan;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;

/**
 * Lets the user choose between the standard and extended overview; with the checkbox set, the
 * choice is saved and later opens that view directly.
 */
public class PopUpActivity extends Activity { 

	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
	    super.onCreate(savedInstanceState);
	    
		try
		{
			
		    // entsprechende ansicht anzeigen, wenn man diese voreingestellet hat
		    if (Global.version_free == true)
		    {
		    	// When Global.version_free is true, the standard view opens at once with no choice
		    	// shown.
		    	standard_ansicht_anzeigen();
		    }
		    else
		    {
			    
					requestWindowFeature(Window.FEATURE_NO_TITLE);
					setContentView(R.layout.activity_pop_up);
	
					// objekte deklarieren
					TextView txt_standard = (TextView)findViewById(R.id.textView1);
					TextView txt_erweitert = (TextView)findViewById(R.id.textView2);
					
			         SpannableString mySpannableString = new SpannableString("Erweiterte Ansicht");
			         mySpannableString.setSpan(new UnderlineSpan(), 0, mySpannableString.length(), 0);
			         // in die TextView setzen
			         txt_erweitert.setText(mySpannableString);
				
			         SpannableString mySpannableString1 = new SpannableString("Standard Ansicht");
			         mySpannableString1.setSpan(new UnderlineSpan(), 0, mySpannableString1.length(), 0);
			         // in die TextView setzen
			         txt_standard.setText(mySpannableString1);
					
					// objekte deklarieren
					final CheckBox checkbox1 = (CheckBox) findViewById(R.id.checkBox1);
					
					// objekte deklarieren
					Button dismissbutton = (Button) findViewById( R.id.closBtn );
					
					// schließen des fensters
					dismissbutton.setOnClickListener(new View.OnClickListener() {
						
						@Override
						public void onClick(View v) {
							try
							{
								finish();
							}
							catch (Exception e) 
							{
								
							}
						}
					});
		
					
					// objekte deklarieren
					ImageView img_erweiterte_ansicht = (ImageView) findViewById(R.id.imageView2);
					

					img_erweiterte_ansicht.setOnClickListener(new View.OnClickListener() 
					{
	
					    @Override
					    public void onClick(View v) 
					    {
	
					    	// überprüfen ob die checkbox gesetzt wurde
					    	if (checkbox1.isChecked())
					    	{
					    		// 1 is saved for the extended view and 2 for the standard view;
					    		// ueberstunden_ansicht_werte_einlesen reads the same codes.
					    		Global.überstunden_ansicht = 1;
					    		// wert in die datei speichern
					    		ueberstunden_ansicht_werte_speichern();
					    	}
					    	
					    	erweiterte_ansicht_anzeigen();
					    }
					});
			
	
					ImageView img_standard_ansicht = (ImageView) findViewById(R.id.imageView1);
					
	
					img_standard_ansicht.setOnClickListener(new View.OnClickListener() 
					{
	
					    @Override
					    public void onClick(View v) 
					    {
					    	// überprüfen ob die checkbox gesetzt wurde
					    	if (checkbox1.isChecked())
					    	{
					    		Global.überstunden_ansicht = 2;
					    		// wert in die datei speichern
					    		ueberstunden_ansicht_werte_speichern();
					    	}
					    	
					    	standard_ansicht_anzeigen();
					    }
					});
					
					// überpüfen ob hilfsdatei vorhanden ist
					ueberstunden_ansicht_werte_einlesen();
		    }
		}
		catch (Exception e) 
		{
			
		}

		}
		
		/**
		 * Marks the standard widget view, opens MainActivity and closes this dialog.
		 */
		public void standard_ansicht_anzeigen()
		{
			try
			{
	        	// die einstellung ob man standard widget oder erweiterte widgetansich nutzt
				Global.sicherheits_backup_erster_start=false;
				
				// einstellungen übernehmen
				Global.overview_widget_standard = true;
		
				// Starten der Activity "MainActivity"
				Intent i = new Intent(this, MainActivity.class);
				startActivity(i);
		
				finish();
			}
			catch (Exception ex)
			{
				
			}
		}
		
		/**
		 * Same as the standard view but sets the extended widget flag.
		 */
		public void erweiterte_ansicht_anzeigen()
		{
			try
			{
	        	// die einstellung ob man standard widget oder erweiterte widgetansich nutzt
				Global.sicherheits_backup_erster_start = false;
				
				// einstellungen übernehmen
				Global.overview_widget_erweitert = true;
		
				// Starten der Activity "MainActivity"
				Intent i = new Intent(this, MainActivity.class);
				startActivity(i);
		
				finish();
			}
			catch (Exception e) 
			{
				
			}
		}
		

		
	
	
	// speichert den Wert in der Datei
	public void ueberstunden_ansicht_werte_speichern()
	{

		try
		{
			// Overwrites the file with one line holding the code.
			BufferedWriter out = new BufferedWriter(new FileWriter(Environment.getExternalStorageDirectory() + "/Arbeitszeit-Kalkulator Daten/ueberstunden_ansicht.dat"));
			out.write(""+Global.überstunden_ansicht);
			out.close();	
		}
		catch (Exception e)
		{
		}
	}
	
	// liest den Wert 
	public void ueberstunden_ansicht_werte_einlesen()
	{

		// file erzeugen anhand des angegebenen pfades
		File file50 = new File(Environment.getExternalStorageDirectory() + "/Arbeitszeit-Kalkulator Daten/ueberstunden_ansicht.dat"); 


		// prüfen ob die datei vorhanden ist
		if (file50.exists()==true)
		{
			// Daten einlesen
	    	try
	    	{
	    		BufferedReader br = new BufferedReader(new FileReader(file50));
	    		
	    		// An empty file makes readLine return null and parseInt throw; the catch then
	    		// resets the value to 0. The reader is closed before parsing, so it is released
	    		// either way.
	    		String zeile = br.readLine();
	    		br.close();
	    		Global.überstunden_ansicht = Integer.parseInt(zeile);
	    		
	    		if (Global.überstunden_ansicht==1)
	    		{
	    			erweiterte_ansicht_anzeigen();
	    		}
	    		else
	    		{
	    			if (Global.überstunden_ansicht==2)
	    			{
	    				standard_ansicht_anzeigen();
	    			}
	    			
	    			// 0 or any other value keeps the dialog open so the user can choose.
	    			if (Global.überstunden_ansicht==0)
	    			{
	    				
	    			}
	    			
	    		}
	    		
	    	}
	    	catch (Exception ex)
	    	{
	    		// wert auf null setzen
	    		Global.überstunden_ansicht = 0;
	    	}
	    	
		}
		else
		{
			// wert auf null setzen
			Global.überstunden_ansicht = 0;
		}
	}
	
}

package com.telsavel;

import android.app.PendingIntent;
import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProvider;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.Environment;
import android.text.SpannableString;
import android.text.style.UnderlineSpan;
import android.widget.RemoteViews;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * Home-screen widget showing the overtime total summed from the per-day files under
 * Arbeitszeit-Kalkulator on external storage.
 */
public class MyWidgetProvider extends AppWidgetProvider 
{
	
	/**
	 * Running hour and minute totals; gesamt_stunden_ermitteln starts them at 0 on each call.
	 */
	int zaehler;
	int minuten;
	String dateiname;
	
    /**
     * Sets Global.zukunfts_datensatz to true when the file date in Global.zukunfts_datum lies
     * after today, or after the user date when that option is chosen; records on or before it
     * count. If a date fails to parse, the flag keeps its previous value.
     */
    public void zukunfts_datum_errechnen() 
    {

        Calendar calender = Calendar.getInstance();
    	
        int jahr = calender.get(Calendar.YEAR);
        // Calendar.MONTH is zero-based, so 1 is added to get the "dd.MM.yyyy" month.
        int monat = calender.get(Calendar.MONTH)+1;
        int tag = calender.get(Calendar.DATE);
    	
        try
        {
        	
        	SimpleDateFormat sdf = new SimpleDateFormat("dd.MM.yyyy");
        	
        	if (Global.zukunftsstunden_widget==true)
        	{
	        	if (Global.zukunftsstunden_benutzer_datum_ausgewählt==true)
	        	{
		        	Date d1 = sdf.parse(Global.zukunfts_datum);
		            Date d2 = sdf.parse(Global.zukunftsstunden_benutzer_datum);
		
		            // überprüfen ob das benutzerdefinierte Datum nach dem gegebenen ist
		            if ((d2.after(d1)) || (d2.equals(d1)))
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
	        		Global.zukunfts_datensatz = false;
	        	}
        	}
        	else
        	{
        		Date d1 = sdf.parse(Global.zukunfts_datum);
	            // Today is built without zero padding, e.g. "5.3.2024"; the lenient parser still
	            // reads it as 05.03.2024.
	            Date d2 = sdf.parse(tag+"."+monat+"."+jahr);
	
	            // überprüfen ob das aktuelle Datum nach dem gegebenen ist
	            if ((d2.after(d1)) || (d2.equals(d1)))
	            {
	            	Global.zukunfts_datensatz = false;
	            }
	            else
	            {
	            	Global.zukunfts_datensatz = true;
	            }
        	}
        
        }
        catch (Exception e)
        {
        	
        }
        
    }
	
	/**
	 * Adds the overtime of the file named in dateiname to zaehler and minuten. Each record is
	 * seven lines: hours, minutes, then four skipped lines; the first line of the file is a
	 * header. Reading stops at end of file or at "[#endof File]".
	 */
	private void daten_lesen()
	{
    	File sdcard = Environment.getExternalStorageDirectory();

		String einlese_stunden = "";
		String einlese_minuten = "";
		
        File file10 = new File(sdcard+"/Arbeitszeit-Kalkulator/"+dateiname); 
        
        //Read text from file
        StringBuilder text = new StringBuilder();

    	BufferedReader br = null;
    	try
    	{    	
    		br = new BufferedReader(new FileReader(file10));

			// erste Zeile überspringen
			br.readLine();

			while (true)
			{
				einlese_stunden = br.readLine();
				
				// überprüfen ob das Ende der Datei erreicht ist
				if (einlese_stunden == null)
				{
					br.close();
					break;
				}
				
				if ((einlese_stunden.equals("[#endof File]"))) 
				{
					br.close();
					break;
				}
				
				einlese_minuten = br.readLine();
				
				// 4 Zeilen weiterspringen
				br.readLine();
				br.readLine();
				br.readLine();
				br.readLine();
				
		        // die überstunden übernehmen
		        if (minuten<0)
		        {
		        	
		            // überprüfen ob die zu lesende minute kleiner als 0 ist
		            if (Integer.parseInt(einlese_minuten.toString())<0)
		            {
		            	// Both negative: the minutes simply add up, e.g. -20 + -15 = -35.
		            	minuten=minuten+Integer.parseInt(einlese_minuten.toString());
		            	
		            	// stunden
		            	zaehler=zaehler+Integer.parseInt(einlese_stunden.toString());
		            }
		            else
		            {
		            	// errechnen
		            	// 60 - -20 = 80
		            	
		            	minuten=60-(minuten+Integer.parseInt(einlese_minuten.toString()));
		            	
		            	// Negative running minutes plus non-negative read minutes: the minutes
		            	// become -(60 - sum) and one hour is added, e.g. -20 and 10 give -(60 -
		            	// -10) = -70 minutes and +1 hour, so the total is unchanged.
		            	minuten=-minuten;
		            	
		            	// stunden
		            	zaehler=zaehler+Integer.parseInt(einlese_stunden.toString());
		            	zaehler++;
		            }
		        }
		        else
		        {
		            // An empty or non-numeric line throws; the catch closes the file and skips the
		            // rest of it but keeps the records already added.
		            minuten=minuten+Integer.parseInt(einlese_minuten.toString());
		            
		            // stunden
		            zaehler=zaehler+Integer.parseInt(einlese_stunden.toString());
		        }
		        
			}
        
    	}
    	catch (Exception ex) 
		{
			try { br.close(); } catch (Exception ex2) { }
		}
    	
		
	}
	
	/**
	 * Sums all day files into Global.globale_ueberstunden, skipping files dated in the future.
	 * Every branch below does the same date check and read.
	 */
	public void gesamt_stunden_ermitteln()
    {
		// alle Überstunden ermitteln
		zaehler = 0;
		minuten = 0;
		
		// Ordner mit den Datensätzen
    	String liste = Environment.getExternalStorageDirectory() + "/Arbeitszeit-Kalkulator/";
    	
        // Liste der Dateinamen
    	List<String> dirFiles = new ArrayList<String>();
    	
    	File curDir = new File(liste);
    	curDir.mkdirs();
    	
    	
    	// listFiles returns null if the folder cannot be read; the total then keeps its last value.
    	File[] files = curDir.listFiles();
    	if (files == null)
    	{
    		return;
    	}
    	
    	// die for-each schleife, die mit allen dateien durchgeführt wird
    	for (File f : files) 
    	{
    		
    		// Reset before each file so a failed date parse does not carry over the previous
    		// file's result.
    		Global.zukunfts_datensatz = false;
    		
    		dirFiles.add(f.getName());
    		
    		// überprüfen ob nur bis zum aktuellen tag zurückgeblickt werden kann
    		if (Global.zukunftsstunden_verwenden==true)
    		{
    			
    			
    			// überprüfen ob auf das weiterzählen der stunden in die zukunft hin
    			// gewählt wurde oder einem benutzerdefinierten Datum
    			if (Global.zukunftsstunden_widget==true)
    			{
    				// überprüfen ob das aktuelle datum bzw. das benutzerdefinierte datum in der zukunft liegt
    				Global.zukunfts_datum = f.getName();
    				
    				
    				// datum errechnen
    				zukunfts_datum_errechnen();
    				
    				// überprüfen ob der datensatz in der zukunft liegt
    				if (Global.zukunfts_datensatz==false)
    				{
    					dateiname=f.getName();
    					daten_lesen();
    				}
    			}
    			else
    			{	
    				// dateien einlesen
    				
    				// überprüfen ob das aktuelle datum bzw. das benutzerdefinierte datum in der zukunft liegt
    				Global.zukunfts_datum = f.getName();
    				
    				
    				// datum errechnen
    				zukunfts_datum_errechnen();
    				
    				// überprüfen ob der datensatz in der zukunft liegt
    				if (Global.zukunfts_datensatz==false)
    				{
    					dateiname=f.getName();
    					daten_lesen();
    				}
    			}
    		}
    		else
    		{
    			

    			// überprüfen ob das aktuelle datum bzw. das benutzerdefinierte datum in der zukunft liegt
    			Global.zukunfts_datum = f.getName();
    			
    			// datum errechnen
    			zukunfts_datum_errechnen();
    			
    			// überprüfen ob der datensatz in der zukunft liegt
    			if (Global.zukunfts_datensatz==false)
    			{
    				dateiname=f.getName();
    				daten_lesen();
    			}

    		}
    		
    		// Minuten in Stunden umrechnen
    		try
    		{
    		    // Normalises after each file so the minutes stay within -59..59 and carry into
    		    // whole hours, e.g. 130 min becomes +2 h 10 min.
    		    while (minuten<-59)
    		    {
    		    	minuten = minuten+60;
    		    	zaehler=zaehler-1;
    		    }
    		    
    		    while (minuten>59)
    		    {
    		    	minuten = minuten-60;
    		    	zaehler=zaehler+1;
    		    }
    		    
    		    // Vorzeichen von Stunden und Minuten angleichen
    		    while (minuten>0 && zaehler<0)
    		    {
    		    	minuten=minuten-60;
    		    	zaehler=zaehler+1;
    		    }
    		    
    		    while (minuten<0 && zaehler>0)
    		    {
    		    	minuten=minuten+60;
    		    	zaehler=zaehler-1;
    		    }    		
    		}
    		catch (Exception ex3)
    		{
    			
    		}
    		
        }
    	
        // Industrie format shows the minutes as decimal hours, e.g. 30 min → 0.50; otherwise the
        // format is "Xh Ymin".
        int minuten_temp = 0;
		
    			// überprüfen ob industrie eingeschaltet ist
    			if (Global.industrie_stunden==true)
    			{
    				minuten_temp = minuten;
    				
    				// umrechnen
    				double temp = (minuten_temp/60.0);
    				
    				// runden auf 2 nachkommastellen
    				temp = (double) Math.round(temp*100) / 100;
    				
    				DecimalFormat decim = new DecimalFormat("#0.00", new DecimalFormatSymbols(Locale.GERMANY));

    				// überprüfen ob es 00 U/M gibt
    				if (zaehler==0)
    				{

	    					// einfügen in die textview
    				        Global.globale_ueberstunden = (decim.format(temp).replace("0,", "0.") )+" h";
    					
    				}
    				else
    				{
    					// überprüfen ob minus stehen bleibt bzw. mit zum "errechneten" Wert hinzugefügt wird
    					if (zaehler<0)
    					{
    						// With negative hours the sign already comes from zaehler, so the
    						// fraction is shown without one.
    						if (temp<0)
    						{
    							temp = -(temp);
    						}
    					}
    					
    					// einfügen in die textview
    			        	Global.globale_ueberstunden = (zaehler+".")+( decim.format(temp).replace("0,", "") )+" h";
    				}
    			}
    			else
    			{
    					
    					// einfügen in die textview
    					Global.globale_ueberstunden = (zaehler+"h")+(" ") + minuten +"min";
    			}
	
    }
	
    public void einstellungen_einlesen() 
    {
    	
    	// einstellunge für Stundenfestsetzung
    	Global.industrie_stunden=false;
	
    }

    /**
     * Wires the three click targets, shows a red clock button when the time-clock data file
     * exists, and recomputes the overtime text.
     */
    @Override
    public void onUpdate(Context context, AppWidgetManager appWidgetManager,
            int[] appWidgetIds) {

        RemoteViews remoteViews = new RemoteViews(
                context.getPackageName(), R.layout.activity_widget_demo);
        remoteViews.setOnClickPendingIntent(R.id.widget_button,
                buildButtonPendingIntent(context));
        remoteViews.setOnClickPendingIntent(R.id.imageView1,
                buildImagePendingIntent(context));
        remoteViews.setOnClickPendingIntent(R.id.ImageView01,
                buildImage1PendingIntent(context));
        
        
        // testen ob die stempeluhr läuft und entsprechend den roten oder schwarzen stempeluhrknopf anzeigen
        File file = new File(Environment.getExternalStorageDirectory() + "/Arbeitszeit-Kalkulator Daten/Stempeluhr_daten.dat");
        
    	if (file.exists())
    	{
    		Global.time_clock_red = true;
    	}
    	else
    	{
    		Global.time_clock_red = false;
    	}
        
        if (Global.time_clock_red == true)
        {
        	remoteViews.setImageViewResource(R.id.widget_button, R.drawable.timeclock_red);
        }
        else
        {
        	remoteViews.setImageViewResource(R.id.widget_button, R.drawable.timeclock);
        }
      
        if (Global.is_german == true)
{
         // Sets the text already held in Global before the new total below is calculated.
         remoteViews.setTextViewText(R.id.textView1,"" + Global.globale_ueberstunden); //switch the text
         
         SpannableString mySpannableString = new SpannableString("Hauptmenü");
         mySpannableString.setSpan(new UnderlineSpan(), 0, mySpannableString.length(), 0);
         
         remoteViews.setTextViewText(R.id.ImageView01,mySpannableString); //switch the text
}
else
{
	remoteViews.setTextViewText(R.id.textView1,"" + Global.globale_ueberstunden); //switch the text
    
    SpannableString mySpannableString = new SpannableString("Main-Menu");
    mySpannableString.setSpan(new UnderlineSpan(), 0, mySpannableString.length(), 0);
    
    remoteViews.setTextViewText(R.id.ImageView01,mySpannableString); //switch the text
}

        // textview upadten
        
        einstellungen_einlesen();
        // Runs after einstellungen_einlesen, which always switches the industrie format off first.
        gesamt_stunden_ermitteln();
        
        remoteViews.setTextViewText(R.id.textView1,"" + Global.globale_ueberstunden);

        
        pushWidgetUpdate(context.getApplicationContext(), remoteViews);
        pushWidgetUpdate(context, remoteViews);
    }

    public static PendingIntent buildButtonPendingIntent(Context context)
    {
        Intent intent = new Intent();
        intent.setAction("com.telsavel.intent.action.CHANGE_PICTURE");
        // All three intents use request code 0 but different actions, so they stay separate
        // PendingIntents.
        return PendingIntent.getBroadcast(context, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT);
    }
    
    public static PendingIntent buildImagePendingIntent(Context context)
    {
        Intent intent = new Intent();
        intent.setAction("com.telsavel.intent.action.REFRESH_OVERTIME");
        return PendingIntent.getBroadcast(context, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT);
    }
    
    public static PendingIntent buildImage1PendingIntent(Context context)
    {
        Intent intent = new Intent();
        intent.setAction("com.telsavel.intent.action.SHOW_APP");
        return PendingIntent.getBroadcast(context, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT);
    }

    
    public static void pushWidgetUpdate(Context context, RemoteViews remoteViews) {
        ComponentName myWidget = new ComponentName(context, MyWidgetProvider.class);

AppWidgetManager manager = AppWidgetManager.getInstance(context);

        manager.updateAppWidget(myWidget, remoteViews);
    }
}

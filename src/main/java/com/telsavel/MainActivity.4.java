/*
 * Builds the dialogs through which the user picks a date and a daily work period, checks the typed
 * target hours, minutes and break, and hands the results to the rest of the activity through
 * static fields of Global. The date dialog writes a DD.MM.YYYY string into Global.changed_date and
 * then calls zeitraum_chooser. The period dialog first loads per-weekday values from a three-line
 * file on external storage and lets the user pick a from and a to time. On confirmation it can
 * rewrite that file, then fills Global's hour, minute and break values and calls
 * ueberstunden_aufrufen. Text watchers on the three input fields keep the total within 48 hours
 * and keep the break shorter than the working time, and they report each correction with a toast.
 */
package com.telsavel;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.graphics.drawable.AnimationDrawable;
import android.os.Environment;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.DigitsKeyListener;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.TimePicker;
import android.widget.Toast;
import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;

public class MainActivity extends Activity {
	
	// Date Picker
	@SuppressLint("NewApi")
	public void showDate_Picker_neu()
	{
		// Cleared first so that a cancelled dialog leaves no earlier date behind; only the OK
		// handler fills it again.
		Global.changed_date="";
		final AlertDialog alert = new AlertDialog.Builder(this).create();
		alert.setCancelable(true);
		// Tapping outside does not close the dialog, so it ends only through a button or the back
		// key, which setCancelable(true) allows.
		alert.setCanceledOnTouchOutside(false);
		alert.setIcon(R.drawable.period);
		String label_positive_button="Ok";
		String label_negative_button="Cancel";
		
		if (Global.is_german)
		{
			alert.setTitle("Bitte wählen Sie ein Datum aus!");
			label_positive_button="Ok";
			label_negative_button="Abbrechen";
		}
		else
		{
			alert.setTitle("Please choose a date!");
			label_positive_button="Ok";
			label_negative_button="Cancel";
		}
		final DatePicker date_picker = new DatePicker(this);
		date_picker.setCalendarViewShown(false);
		
		// The picker is wrapped in a vertical layout inside a ScrollView so it can still be
		// scrolled when the dialog is smaller than the picker.
		final ScrollView scroll = new ScrollView(this);
		final LinearLayout lay = new LinearLayout(this);
		lay.setOrientation(LinearLayout.VERTICAL);
		lay.addView(date_picker);

		scroll.setBackgroundColor(android.R.color.transparent);
		ViewGroup.LayoutParams params_scroll = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.FILL_PARENT, ViewGroup.LayoutParams.FILL_PARENT);
		scroll.setLayoutParams(params_scroll);
		scroll.addView(lay);

		alert.setView(scroll);

		alert.setButton(DialogInterface.BUTTON_POSITIVE, "" + label_positive_button, new DialogInterface.OnClickListener() {
			 public void onClick(DialogInterface dialog, int whichButton) {
					// Day and month are zero-padded to two digits. getMonth is zero-based, so
					// month index 2 becomes "03", and day 5 becomes "05".
					String tag;
					if (date_picker.getDayOfMonth()<10)
					{
						tag="0"+date_picker.getDayOfMonth();
					}
					else
					{
						tag=""+date_picker.getDayOfMonth();
					}
					
					String monat;
					if ((date_picker.getMonth()+1)<10)
					{
						monat="0"+(date_picker.getMonth()+1);
					}
					else
					{
						monat=""+(date_picker.getMonth()+1);
					}
					
					String jahr;
					jahr=""+date_picker.getYear();
	
					// The result has the form DD.MM.YYYY, with the year exactly as the picker
					// returns it.
					Global.changed_date = tag+"."+monat+"."+jahr;
					
					// Set to 1 right before zeitraum_chooser runs; this handler is the only place
					// shown that changes it.
					ueberstunden_chooser=1;
					
					zeitraum_chooser();

					dialog.dismiss();
			}
		});

		alert.setButton(DialogInterface.BUTTON_NEGATIVE, "" + label_negative_button, new DialogInterface.OnClickListener() {
			 public void onClick(DialogInterface dialog, int whichButton) {

				// Cancel leaves Global.changed_date empty, as cleared at the start, and only shows
				// the cancel toast.
				toast_vorgang_abgebrochen();
				dialog.dismiss();
			}
		});

		alert.show();

	}
	
	int zaehler;
	int minuten;
	/**
	 * Starts at 0; the OK handler of the date dialog sets it to 1.
	 */
	int ueberstunden_chooser = 0;
	/**
	 * Shows the period dialog. Its result goes into Global: von_h, von_min, bis_h, bis_min, the
	 * target hours and minutes with the break added to the minutes, the break itself, and three
	 * flags set by the OK handler.
	 */
	public void von_bis_arbeitszeit_chooser()
	{
		// Reset before loading, so a weekday without a saved file starts with empty fields and an
		// unchecked save box.
		Global.arbeitszeit_minuten=0;
		Global.arbeitszeit_stunden=0;
		Global.pausenzeit=0;
			
		//arbeitswert_Sonntag-Samstag.dat einlesen
		try{
			// There is one file per value of Global.ausgewählter_wochentag. It holds hours,
			// minutes and break minutes on three lines, in the order the OK handler writes them.
			File file = new File(Environment.getExternalStorageDirectory()+"/Arbeitszeit-Kalkulator Daten/arbeitswert_"+Global.ausgewählter_wochentag+".dat");
			if(file.exists())
			{
	
				BufferedReader br = new BufferedReader(new FileReader(file));
				
				// Any read or parse failure is swallowed by the catch below. Values parsed before
				// the failure stay, and the rest remain 0.
				Global.arbeitszeit_stunden = Integer.parseInt(br.readLine());//Stunden(h)
				Global.arbeitszeit_minuten = Integer.parseInt(br.readLine());//Minuten (min)
				Global.pausenzeit = Integer.parseInt(br.readLine());//Pause (min)
		    	
			}
		}
        catch(Exception e){}
		
		
		// Times and the selection flag are reset, so nothing from an earlier run survives a
		// cancelled dialog.
		Global.von_bis_auswahl=false;
		Global.von_h=0;
		Global.von_min=0;
		Global.bis_h=0;
		Global.bis_min=0;
		
	    final AlertDialog alert = new AlertDialog.Builder(this).create();
	    alert.setIcon(R.drawable.period);
    	alert.setCancelable(true);
		alert.setCanceledOnTouchOutside(false);
		String label_positive_button="Ok";
		String label_negative_button="Cancel";
		
		if (Global.is_german)
		{
			alert.setTitle("Zeitraum der Arbeitszeit festlegen");
			label_positive_button="Ok";
			label_negative_button="Abbrechen";
		}
		else
		{
			alert.setTitle("Enter Period of your working time");
			label_positive_button="Ok";
			label_negative_button="Cancel";
		}
		
		final TimePicker von=new TimePicker(this);
		final ImageView img_scroll=new ImageView(this);
		final ScrollView scroll=new ScrollView(this);
       	final TimePicker bis=new TimePicker(this);
       	final CheckBox save=new CheckBox(this);//Checkbox "Arbeitszeit speichern"
       	final EditText edittext_arbeitszeit_stunden=new EditText(this);
       	final EditText edittext_arbeitszeit_minuten=new EditText(this);
       	final EditText edittext_pausenzeit=new EditText(this);
      	
    	// A stored 0 is shown as an empty field, so the hint text appears instead of "0".
    	if (Global.arbeitszeit_stunden==0)
    	{
    		edittext_arbeitszeit_stunden.setText("");
    	}
    	else
    	{
    		edittext_arbeitszeit_stunden.setText(""+Global.arbeitszeit_stunden);    		
    	}
    	
    	if (Global.arbeitszeit_minuten==0)
    	{
    		edittext_arbeitszeit_minuten.setText("");
    	}
    	else
    	{
    		edittext_arbeitszeit_minuten.setText(""+Global.arbeitszeit_minuten);    		
    	}
    	
    	if (Global.pausenzeit==0)
    	{
    		edittext_pausenzeit.setText("");
    	}
    	else
    	{
    		edittext_pausenzeit.setText(""+Global.pausenzeit);    		
    	}
      	
      	final TextView txt_arbeitszeit_stunden=new TextView(this);
      	final TextView txt_arbeitszeit_minuten=new TextView(this);
      	final TextView space=new TextView(this);
      	final TextView text=new TextView(this);
 		final TextView txt_von=new TextView(this);
 		final TextView txt_bis=new TextView(this);
 		final TextView txt_pausenzeit=new TextView(this);
 		
       	txt_arbeitszeit_stunden.setText("Arbeitszeit in Stunden (h):");
       	txt_arbeitszeit_minuten.setText("Arbeitszeit in Minuten (min):");
       	
       	edittext_arbeitszeit_stunden.setHint("Stunden (h)");
       	edittext_arbeitszeit_minuten.setHint("Minuten (min)");
       	edittext_pausenzeit.setHint("Minuten (min)");
      	save.setText("Arbeitszeit speichern");
      	
       	
    	// The save box starts checked whenever any loaded value is non-zero.
    	if (Global.arbeitszeit_stunden==0 && Global.arbeitszeit_minuten==0 && Global.pausenzeit==0)
    	{
    		save.setChecked(false);
    	}
    	else
    	{
    		save.setChecked(true);
    	}
       	
       	
      	// Only digits are accepted, so the fields never hold a sign or a letter. The length
      	// filters cap hours and minutes at 99 and the break at 999; the watchers then narrow these
      	// further.
      	edittext_arbeitszeit_stunden.setKeyListener(DigitsKeyListener.getInstance("0123456789"));
      	//EditText Stunden auf max. 2 Stellen beschränken
      	edittext_arbeitszeit_stunden.setFilters(new InputFilter[] { new InputFilter.LengthFilter(2) });
      	
      	edittext_arbeitszeit_minuten.setKeyListener(DigitsKeyListener.getInstance("0123456789"));
      	//EditText Minuten auf max. 2 Stellen beschränken
      	edittext_arbeitszeit_minuten.setFilters(new InputFilter[] { new InputFilter.LengthFilter(2) });
      	
      	edittext_pausenzeit.setKeyListener(DigitsKeyListener.getInstance("0123456789"));
      	//EditText Pausenzeit auf max. 3 Stellen beschränken
      	edittext_pausenzeit.setFilters(new InputFilter[] { new InputFilter.LengthFilter(3) });
      	
      	img_scroll.setImageResource(R.anim.anim_scroll);
		
		von.setIs24HourView(true);
		bis.setIs24HourView(true);
		
 		text.setText("Bitte wählen Sie Ihre Von- / Bis- Arbeitszeit aus. Geben Sie danach Ihre Soll-Arbeitszeit (in Stunden und / oder Minuten) und die Pausenzeit (in Minuten) ein. Klicken Sie auf 'Abbrechen', wenn Sie die Werte von Hand eingeben wollen!");
 		txt_pausenzeit.setText("Pausenzeit in Minuten (min):");
		txt_von.setText("Von:");
		txt_bis.setText("Bis:");
		
		final LinearLayout lay=new LinearLayout(this);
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
		
		scroll.setBackgroundColor(android.R.color.transparent);
		ViewGroup.LayoutParams params_scroll = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.FILL_PARENT, ViewGroup.LayoutParams.FILL_PARENT);
		scroll.setLayoutParams(params_scroll);
		scroll.addView(lay);

	    alert.setView(scroll);
	    alert.setButton(DialogInterface.BUTTON_POSITIVE, ""+label_positive_button, new DialogInterface.OnClickListener() {
     	public void onClick(DialogInterface dialog, int whichButton) {
		
	    	// With hours and minutes both empty there is no target time. The user is warned, and a
	    	// fresh dialog is built by calling this method again, which also reloads the saved
	    	// file. A break on its own is not enough.
	    	if (TextUtils.isEmpty(edittext_arbeitszeit_stunden.getText().toString()) && TextUtils.isEmpty(edittext_arbeitszeit_minuten.getText().toString()))
        	{
        		toast_von_bis_arbeitszeit();
        	
        		von_bis_arbeitszeit_chooser();
        	
        	}
        	else
        	{

        		// The picker times are read only here, when OK is pressed.
        		Global.von_h=von.getCurrentHour();
        		Global.von_min=von.getCurrentMinute();
        		
        		Global.bis_h=bis.getCurrentHour();
        		Global.bis_min=bis.getCurrentMinute();	
            
        		// Each time becomes a zero-padded HHMM string, so comparing the parsed numbers
        		// orders times within a day. For example, 8:05 gives "0805", which is 805, and
        		// 17:30 gives 1730.
        		String von_vergleich="";
        		String bis_vergleich="";
        		if (Global.von_h<10)
        		{
        			von_vergleich="0"+Global.von_h;
        		}
        		else
        		{
                    von_vergleich=""+Global.von_h;
        		}
        		if (Global.von_min<10)
        		{
        			von_vergleich+="0"+Global.von_min;
        		}
        		else
        		{
        			von_vergleich+=""+Global.von_min;
        		}
        		
        		if (Global.bis_h<10)
        		{
        			bis_vergleich="0"+Global.bis_h;
        		}
        		else
        		{
        			bis_vergleich=""+Global.bis_h;
        		}
        		if (Global.bis_min<10)
        		{
        			bis_vergleich+="0"+Global.bis_min;
        		}
        		else
        		{
        			bis_vergleich+=""+Global.bis_min;
        		}
        		
        		// Empty fields become "0", so the parseInt calls below and the saved file always
        		// get a number.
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
        			        	
        		
        		// When the box is checked, the three field values overwrite the weekday's file in
        		// the format read at the start of this method. Write failures are silently
        		// ignored.
        		if (save.isChecked())
        		{
        			try{
	        			//arbeitswert_Sonntag-Samstag.dat schreiben
	        			BufferedWriter out;
	
		        		out = new BufferedWriter(new FileWriter(Environment.getExternalStorageDirectory()+"/Arbeitszeit-Kalkulator Daten/arbeitswert_"+Global.ausgewählter_wochentag+".dat"));
		        		out.write(""+edittext_arbeitszeit_stunden.getText().toString());
		        		out.write("\n"+edittext_arbeitszeit_minuten.getText().toString());
		        		out.write("\n"+edittext_pausenzeit.getText().toString());
		        		out.close();
        			}
        	        catch(Exception e){}
        		}
        		
        		// Equal from and to times are handled like a range that ends before it starts, as
        		// one crossing midnight. Both of these branches set zeitraum_chooser_übertrag and
        		// show the cross-day toast.
        		if (Integer.parseInt(bis_vergleich) == Integer.parseInt(von_vergleich))
        		{
        			Global.von_bis_auswahl=true;
        			Global.zeitraum_chooser_übertrag=true;
        			Global.von_bis_arbeitszeit_verwenden=true;
        			
        			Global.arbeitszeit_stunden=Integer.parseInt(edittext_arbeitszeit_stunden.getText().toString());
        			Global.arbeitszeit_minuten=Integer.parseInt(edittext_arbeitszeit_minuten.getText().toString());
        			Global.pausenzeit=Integer.parseInt(edittext_pausenzeit.getText().toString());
        			// Break minutes are added to the target minutes. For example, 8 h 0 min with a
        			// 30 min break leaves arbeitszeit_stunden at 8 and arbeitszeit_minuten at 30,
        			// while pausenzeit keeps its own 30.
        			Global.arbeitszeit_minuten+=Global.pausenzeit; //Pausenzeit addieren!
        			
        			ueberstunden_aufrufen();
        			
            		toast_tag_übergreifend(von_vergleich, bis_vergleich);
        		}
        		else
        		if (Integer.parseInt(bis_vergleich) < Integer.parseInt(von_vergleich))
        		{
        			// The to time is earlier than the from time: 22:00 to 6:00 gives 600 < 2200,
        			// so the period runs past midnight.
        			Global.von_bis_auswahl=true;
        			Global.zeitraum_chooser_übertrag=true;
        			Global.von_bis_arbeitszeit_verwenden=true;
        			

        			Global.arbeitszeit_stunden=Integer.parseInt(edittext_arbeitszeit_stunden.getText().toString());
        			Global.arbeitszeit_minuten=Integer.parseInt(edittext_arbeitszeit_minuten.getText().toString());
        			Global.pausenzeit=Integer.parseInt(edittext_pausenzeit.getText().toString());
        			Global.arbeitszeit_minuten+=Global.pausenzeit; //Pausenzeit addieren!
        			
        			ueberstunden_aufrufen();
        			
            		toast_tag_übergreifend(von_vergleich, bis_vergleich);
        		}
        		else
        		{
            		// The to time is later than the from time, so this is a same-day period:
            		// zeitraum_chooser_übertrag is false and no cross-day toast appears.
            		Global.von_bis_auswahl=true;
            		Global.zeitraum_chooser_übertrag=false;
            		Global.von_bis_arbeitszeit_verwenden=true;
            		
            		
        			Global.arbeitszeit_stunden=Integer.parseInt(edittext_arbeitszeit_stunden.getText().toString());
        			Global.arbeitszeit_minuten=Integer.parseInt(edittext_arbeitszeit_minuten.getText().toString());
        			Global.pausenzeit=Integer.parseInt(edittext_pausenzeit.getText().toString());
        			Global.arbeitszeit_minuten+=Global.pausenzeit; //Pausenzeit addieren!
                    
                    ueberstunden_aufrufen();
        		}

        		
        		dialog.dismiss();
    		}
    	}
    });

    alert.setButton(DialogInterface.BUTTON_NEGATIVE, ""+label_negative_button, new DialogInterface.OnClickListener() {
     	public void onClick(DialogInterface dialog, int whichButton) {
		
	    	// Cancelling clears only the selection flag. Target values already loaded into Global
	    	// stay, and ueberstunden_aufrufen still runs, which matches the dialog text telling
	    	// the user to cancel to enter values by hand.
	    	Global.von_bis_auswahl=false;
	    	
	    	ueberstunden_aufrufen();
	    	
    		toast_vorgang_abgebrochen();
    		
    		dialog.dismiss();
    	}
    });
    
    
    // addView gave the image default layout params earlier, so they exist here; the image is
    // resized to 100 by 100 pixels.
    ViewGroup.LayoutParams params = img_scroll.getLayoutParams();
	params.width=100;
    params.height=100;
	// The cast needs the image resource to be an AnimationDrawable. start is posted to the view's
	// queue, so it runs after the current setup has finished.
	final AnimationDrawable myAnimationDrawable = (AnimationDrawable)img_scroll.getDrawable(); 
	img_scroll.post(new Runnable() { public void run() { myAnimationDrawable.start();} });

	// The prefilled texts were set before the watchers were attached, so loading saved values
	// triggers no check and no toast.
	edittext_arbeitszeit_stunden.addTextChangedListener(new TextWatcher() {

    		public void afterTextChanged(Editable s) {
    			try{

                	// Non-empty values above 48 are replaced by 48 with a toast. An empty field
                	// makes parseInt throw, and the catch ignores it. Replacing the text re-enters
                	// this watcher with 48, which passes.
                	if (Integer.parseInt(edittext_arbeitszeit_stunden.getText().toString())>48)
                	{
                		toast_nur_stunden_bis_48();
                		edittext_arbeitszeit_stunden.setText("48");
                	}
			  	}
				catch(Exception e){}

    		}

    		public void beforeTextChanged(
    				CharSequence s, int start, int count, int after) {

    		}

    		public void onTextChanged(
    				CharSequence s, int start, int before, int count) {
    			
    		} 
    });
	
	
    edittext_arbeitszeit_minuten.addTextChangedListener(new TextWatcher() {

		public void afterTextChanged(Editable s) {
			try{

				// Minutes above 59 are carried into hours: hours 7 and minutes 75 become 8 and 15,
				// and an empty hours field becomes 1. The setText calls re-enter the watchers, and
				// the nested call on minutes sees 15 and stops.
				if (Integer.parseInt(edittext_arbeitszeit_minuten.getText().toString())>59)
            	{

            		if (TextUtils.isEmpty(edittext_arbeitszeit_stunden.getText().toString()))
            		{ 
            			edittext_arbeitszeit_stunden.setText("1"); // Wenn Textfeld Std leer ist + 1 Std
            		}
            		else
            		{
            			edittext_arbeitszeit_stunden.setText(""+(Integer.parseInt(edittext_arbeitszeit_stunden.getText().toString())+1)); // + 1
            		}
            			
            		edittext_arbeitszeit_minuten.setText(""+(Integer.parseInt(edittext_arbeitszeit_minuten.getText().toString())-60)); // - 60;
            		
            		// After setText the cursor is placed back at the end, so typing continues
            		// after the new value.
            		edittext_arbeitszeit_minuten.setSelection(edittext_arbeitszeit_minuten.getText().length()); // Cursor ans Ende setzen
               	}
            	

            	// 48 hours is the upper limit, so any minutes on top are reset to 0 with a toast.
            	// An empty hours field throws here and skips this check.
            	if (Integer.parseInt(edittext_arbeitszeit_stunden.getText().toString())==48 && Integer.parseInt(edittext_arbeitszeit_minuten.getText().toString())>0)
            	{
            		toast_stunden_zu_hoch();
            		edittext_arbeitszeit_minuten.setText("0");
            	}
            	
            }
			catch(Exception e){}
			
			try{
				
				// This second pass works on the combined value: whole hours still held in the
				// minutes are moved into zaehler, and the total is capped at 48 h 0 min. These
				// locals shadow the fields of the same names.
				if (Integer.parseInt(edittext_arbeitszeit_stunden.getText().toString()) >= 0 && Integer.parseInt(edittext_arbeitszeit_minuten.getText().toString()) > 0)
				{
	            	int zaehler = Integer.parseInt(edittext_arbeitszeit_stunden.getText().toString());
	               	int minuten = Integer.parseInt(edittext_arbeitszeit_minuten.getText().toString());
	               	
	               	int y = 0;
	               	while(minuten >= 60)
	               	{
	               			minuten -= 60;
	                   		zaehler += 1;
	                   		y += 1;
	               	}
	        
	               	// Over 48 h (47 h and 75 min make 48 h 15 min) both fields are reset with a
	               	// toast. Exactly 48 h 0 min is rewritten to the same form without a toast.
	               	if (zaehler >= 48 && minuten > 0)
	               	{
	               		edittext_arbeitszeit_stunden.setText("48");
	               		edittext_arbeitszeit_minuten.setText("0");
	               		toast_stunden_zu_hoch();
	               	}
	               	
	               	if (zaehler == 48 && minuten == 0)
	               	{
	               		edittext_arbeitszeit_stunden.setText("48");
	               		edittext_arbeitszeit_minuten.setText("0");
	               	}
				}

        	}
	    	catch(Exception e){}

		}

		public void beforeTextChanged(
				CharSequence s, int start, int count, int after) {

		}

		public void onTextChanged(
				CharSequence s, int start, int before, int count) {
			
		} 
	});
    
 	edittext_pausenzeit.addTextChangedListener(new TextWatcher() {

		public void afterTextChanged(Editable s) {
			try{
				
				// Empty hours or minutes are filled with "0" so the comparison below can parse
				// them; this also fires their own watchers.
				if (TextUtils.isEmpty(edittext_arbeitszeit_stunden.getText()))
        		{
					edittext_arbeitszeit_stunden.setText("0");
        		}
        		
        		if (TextUtils.isEmpty(edittext_arbeitszeit_minuten.getText()))
        		{
        			edittext_arbeitszeit_minuten.setText("0");
        		}
				
				if (Integer.parseInt(edittext_arbeitszeit_stunden.getText().toString()) >= 0 && Integer.parseInt(edittext_arbeitszeit_minuten.getText().toString()) >= 0)
				{
	            	int zaehler = Integer.parseInt(edittext_arbeitszeit_stunden.getText().toString());
	               	int minuten = Integer.parseInt(edittext_arbeitszeit_minuten.getText().toString());
	               	// An empty break field throws here. Clearing the field below therefore ends
	               	// the re-entered call without further checks.
	               	int pause_min= Integer.parseInt(edittext_pausenzeit.getText().toString());
	               	
	               	int y = 0;
	               	while(minuten >= 60)
	               	{
	               			minuten -= 60;
	                   		zaehler += 1;
	                   		y += 1;
	               	}
	        
	               	y = 0;
	               	int pause_h=0;
	               	// Break minutes are split into hours and minutes only to be recombined in the
	               	// comparison, so the test compares total break minutes with total working
	               	// minutes.
	               	while(pause_min >= 60)
	               	{
	               			pause_min -= 60;
	               			pause_h+=1;
	                   		y += 1;
	               	}
	               	
	               	// Pause in Minuten gesamt mit Arbeitszeit in Minuten gesamt vergleichen
	               	if (pause_h*60+pause_min >= zaehler*60+minuten)
	               	{
	               		// A break equal to or longer than the working time is rejected and the
	               		// field is cleared: 0 h 30 min with a 45 min break, or 8 h with a 480 min
	               		// break.
	               		toast_pause_zu_hoch();
	               		edittext_pausenzeit.setText("");
	               	}
				}

        	}
	    	catch(Exception e){}

		}

		public void beforeTextChanged(
				CharSequence s, int start, int count, int after) {

		}

		public void onTextChanged(
				CharSequence s, int start, int before, int count) {
			
		} 
	});
   
	alert.show(); 
}
	
	/**
	 * Shown by the break watcher when the break is not shorter than the working time.
	 */
	public void toast_pause_zu_hoch()
	{
		Toast.makeText(MainActivity.this, "Die Pausenzeit ist länger oder gleich Ihrer Arbeitszeit (Stunden und / oder Minuten).\nDies ist nicht möglich!", Toast.LENGTH_LONG).show();
	}
	
	/**
	 * Shown when minutes would push the total past 48 h, or when the total is cut back to 48 h.
	 */
	public void toast_stunden_zu_hoch()
	{
		Toast.makeText(MainActivity.this, "Sie haben bereits die Max. Stunden in Höhe von 48 h eingegeben. Die Minuten können daher nicht auch noch > 0 sein!\nBitte setzen Sie die Stunden (h) runter um die Minuten (min) dann erhöhen zu können.", Toast.LENGTH_LONG).show();
	}
	
	/**
	 * Shown by the hours watcher when a value above 48 is cut back to 48.
	 */
	public void toast_nur_stunden_bis_48()
	{
		Toast.makeText(MainActivity.this, "Es werden nur bis max. 48 h zugelassen!", Toast.LENGTH_LONG).show();
	}
	
	/**
	 * Shown by the OK handler when hours and minutes are both empty, before the dialog is opened
	 * again.
	 */
	public void toast_von_bis_arbeitszeit()
	{
		Toast.makeText(MainActivity.this, "Sie müssen Ihre Arbeitszeit in Stunden und Minuten und Ihre Pausenzeit in Minuten eingeben!", Toast.LENGTH_LONG).show();
	}	


}

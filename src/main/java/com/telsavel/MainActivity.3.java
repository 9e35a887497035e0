/*
 * Lets the user pick how overtime is entered and sends them into the matching flow. A choice saved
 * earlier is read from a one-line file on external storage; without one, a colour-themed dialog
 * offers three buttons. The chosen mode is kept in ueberstunden_chooser and can be written back to
 * that file. A date picker stores the picked day in Global.changed_date as dd.MM.yyyy, and
 * wochentag_ermitteln turns that into a weekday name. The time-clock button clears two Global
 * flags, opens StempeluhrActivity and closes this screen.
 */
package com.telsavel;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Environment;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.DatePicker;
import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public class MainActivity extends Activity {

    /**
     * Current entry mode: 0 until a choice is made, then 1, 2 or 3 as set by the dialog, the saved
     * file or the date picker; this value is what gets saved to the file.
     */
    int ueberstunden_chooser = 0;
    String var1;

    /**
     * Both Global flags are cleared before StempeluhrActivity starts, and finish() removes this
     * activity so Back does not return to it.
     */
    public void ueberstunden_stempeluhr(View v) {

        Global.stempeluhr_widget = false;

        Global.widget_mode = false;
        Intent i = new Intent(this, StempeluhrActivity.class);
        startActivity(i);
        finish();

    }

    /**
     * Clears Global.changed_date first, so a dialog dismissed without a pick leaves it empty
     * rather than holding an older date; the picker opens preset to today.
     */
    private void showDatePicker() {

        Global.changed_date = "";
        final Calendar myCalendar = Calendar.getInstance();
        final DatePickerDialog.OnDateSetListener date = new DatePickerDialog.OnDateSetListener() {

            @Override
            public void onDateSet(DatePicker view, int year,
                                  int monthOfYear, int dayOfMonth) {

                myCalendar.set(Calendar.YEAR, year);
                myCalendar.set(Calendar.MONTH, monthOfYear);
                myCalendar.set(Calendar.DAY_OF_MONTH, dayOfMonth);

                //format,if less than 10 add 0 before tag & month
                int month_extends;
                int day_extends;

                month_extends = monthOfYear;
                day_extends = dayOfMonth;

                String month;

                String tag;
                // Pads the day to two digits, e.g. 7 becomes "07" while 15 stays "15", to fit the
                // dd part of the pattern parsed in wochentag_ermitteln.
                if (day_extends < 10) {
                    tag = "0" + day_extends;
                } else {
                    tag = Integer.toString(day_extends);
                }


                // DatePicker months count from zero, so one is added; e.g. day 7 with monthOfYear
                // 2 gives "07.03." followed by the year. Both branches then set mode 1 and call
                // zeitraum_chooser.
                if (month_extends + 1 < 10) {
                    month = "0" + (month_extends + 1);

                    Global.changed_date = new StringBuilder().append(tag).append(".").append(month)
                            .append(".").append(year).toString();

                    ueberstunden_chooser = 1;
                    zeitraum_chooser();

                } else {
                    // Months 10 to 12 (monthOfYear 9 to 11) already have two digits and need no
                    // padding.
                    Global.changed_date = new StringBuilder().append(tag).append(".")
                            .append(monthOfYear + 1).append(".").append(year).toString();

                    ueberstunden_chooser = 1;
                    zeitraum_chooser();

                }

            }
        };

        new DatePickerDialog(MainActivity.this, date, myCalendar
                .get(Calendar.YEAR), myCalendar.get(Calendar.MONTH),
                myCalendar.get(Calendar.DAY_OF_MONTH)).show();

    }

    /**
     * Parses Global.changed_date strictly as dd.MM.yyyy and stores the full weekday name, in the
     * device's default locale, in Global.ausgewählter_wochentag.
     */
    public void wochentag_ermitteln() {

        SimpleDateFormat format_original = null;
        Date datum = null;
        SimpleDateFormat standard_format = null;
        String datum_original = null;

        try {
            standard_format = new SimpleDateFormat("EEEE");

            format_original = new SimpleDateFormat("dd.MM.yyyy");/*German Date Format */

            // Non-lenient parsing rejects impossible dates such as day 31 of a 30-day month
            // instead of rolling them into the next month.
            format_original.setLenient(false);

            // Concatenating with "" turns a null date into the text "null", which then fails to
            // parse like any other bad input.
            datum_original = "" + Global.changed_date;

            datum = format_original.parse(datum_original);

            // On any parse failure the exception is swallowed, so Global.ausgewählter_wochentag
            // keeps whatever value it held before.
            Global.ausgewählter_wochentag = standard_format.format(datum);
        } catch (Exception ee) {

        }
    }

    /**
     * If the saved file holds "1", "2" or "3" on its first line, the matching mode is set, that
     * flow continues at once and the method returns without showing the dialog.
     */
    public void ueberstunden_chooser() {

        File datei_check;
        datei_check = new File(Environment.getExternalStorageDirectory() + "/Arbeitszeit-Kalkulator Daten/ueberstunden_chooser.dat");

        if (datei_check.exists()) {
            try {
                BufferedReader br_layout = new BufferedReader(new FileReader(datei_check));
                // readLine returns null for an empty file, so zeile.equals throws; the exception
                // is caught below and the dialog is shown. Any other file content also falls
                // through to the dialog.
                String zeile = br_layout.readLine();
                br_layout.close();

                if (zeile.equals("1")) {
                    ueberstunden_chooser = 1;
                    zeitraum_chooser();
                    return;
                }
                if (zeile.equals("2")) {
                    ueberstunden_chooser = 2;
                    von_bis_arbeitszeit_chooser();
                    return;
                }
                if (zeile.equals("3")) {
                    ueberstunden_chooser = 3;
                    Global.von_bis_auswahl = false;
                    ueberstunden_aufrufen();
                    return;
                }
            } catch (Exception e) {
            }
        }


        // The dialog can be closed with Back but not by tapping outside it.
        final Dialog dialog = new Dialog(MainActivity.this);
        dialog.setCancelable(true);
        dialog.setCanceledOnTouchOutside(false);

        // Layout and background follow Global.farbe_systemweit_hex_code: "Blau", "Braun" and
        // "Lila" use ueberstunden_chooser_blue, and the other named colours use
        // ueberstunden_chooser.
        if (Global.farbe_systemweit_hex_code.equals("Blau")) {
            dialog.setContentView(R.layout.ueberstunden_chooser_blue);
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.rgb(45, 73, 87)));
        }

        if (Global.farbe_systemweit_hex_code.equals("Braun")) {
            dialog.setContentView(R.layout.ueberstunden_chooser_blue);
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.rgb(61, 41, 29)));
        }

        if (Global.farbe_systemweit_hex_code.equals("Weiß")) {
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.rgb(255, 255, 255)));
            dialog.setContentView(R.layout.ueberstunden_chooser);
        }

        if (Global.farbe_systemweit_hex_code.equals("Grün")) {
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.rgb(111, 150, 93)));
            dialog.setContentView(R.layout.ueberstunden_chooser);
        }

        if (Global.farbe_systemweit_hex_code.equals("Gelb")) {
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.rgb(202, 197, 101)));
            dialog.setContentView(R.layout.ueberstunden_chooser);
        }

        if (Global.farbe_systemweit_hex_code.equals("Rot")) {
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.rgb(170, 57, 57)));
            dialog.setContentView(R.layout.ueberstunden_chooser);
        }

        if (Global.farbe_systemweit_hex_code.equals("Grau")) {
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.rgb(178, 178, 178)));
            dialog.setContentView(R.layout.ueberstunden_chooser);
        }

        if (Global.farbe_systemweit_hex_code.equals("Lila")) {
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.rgb(98, 72, 131)));
            dialog.setContentView(R.layout.ueberstunden_chooser_blue);
        }

        if (Global.farbe_systemweit_hex_code.equals("Orange")) {
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.rgb(217, 165, 62)));
            dialog.setContentView(R.layout.ueberstunden_chooser);
        }

        if (Global.farbe_systemweit_hex_code.equals("Pink")) {
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.rgb(156, 84, 125)));
            dialog.setContentView(R.layout.ueberstunden_chooser);
        }

        // Checked last, so the black theme overrides whatever colour was applied above.
        if (Global.schwarz) {
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.rgb(0, 0, 0)));
            dialog.setContentView(R.layout.ueberstunden_chooser_blue);
        }

        dialog.setTitle("Überstunden-Eingabe auswählen...");

        Button von_bis_überstunden = (Button) dialog.findViewById(R.id.button1);
        Button von_bis_arbeitszeit = (Button) dialog.findViewById(R.id.button2);
        Button manuelle_eingabe = (Button) dialog.findViewById(R.id.button3);
        final CheckBox einstellungen_speichern = (CheckBox) dialog.findViewById(R.id.checkBox1);

        // Each button sets its mode, saves it if the checkbox is ticked, and closes the dialog.
        // Buttons 1 and 2 start their flow before saving.
        von_bis_überstunden.setOnClickListener(new View.OnClickListener() {

            @Override

            public void onClick(View v) {

                ueberstunden_chooser = 1;
                zeitraum_chooser();

                if (einstellungen_speichern.isChecked()) {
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

                if (einstellungen_speichern.isChecked()) {
                    ueberstunden_chooser_einstellungen_speichern();
                }
                dialog.dismiss();
            }
        });

        manuelle_eingabe.setOnClickListener(new View.OnClickListener() {

            @Override

            public void onClick(View v) {

                // For manual entry, the mode is set and Global.von_bis_auswahl is cleared before
                // saving, and ueberstunden_aufrufen is called only after that.
                ueberstunden_chooser = 3;

                Global.von_bis_auswahl = false;

                if (einstellungen_speichern.isChecked()) {
                    ueberstunden_chooser_einstellungen_speichern();
                }

                ueberstunden_aufrufen();

                dialog.dismiss();
            }
        });

        dialog.show();
    }

    /**
     * Writes the current mode as a single line, the same text the startup check compares with "1"
     * to "3". Any write error, such as a missing folder, is ignored, so the choice is simply not
     * remembered.
     */
    public void ueberstunden_chooser_einstellungen_speichern() {
        File datei_von_bis_zeitraum = null;
        datei_von_bis_zeitraum = new File(Environment.getExternalStorageDirectory() + "/Arbeitszeit-Kalkulator Daten/ueberstunden_chooser.dat");

        try {
            // FileWriter without append mode replaces the previous contents, so the file always
            // holds only the latest choice.
            BufferedWriter out = new BufferedWriter(new FileWriter(Environment.getExternalStorageDirectory() + "/Arbeitszeit-Kalkulator Daten/ueberstunden_chooser.dat"));  //speichern der Daten auf der SDKarte im Ordner Arbeitszeit-Kalkulator Daten
            out.write("" + ueberstunden_chooser);
            out.close();
        } catch (Exception e) {

        }

    }

}

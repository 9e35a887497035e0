/*
 * Backs up and restores the app's files on external storage under the folder
 * "Arbeitszeit-Kalkulator Backup". A backup copies every file of "/Arbeitszeit-Kalkulator/" into a
 * timestamped folder and the files of "/Arbeitszeit-Kalkulator Daten/" into its "Daten" subfolder.
 * The dialogs pass the chosen folder through Global.backup_name and use Global.sicherheits_backup
 * to decide whether paths point into the "Sicherheitsbackup" subfolder. Whether the UI text is
 * German or English depends on Global.is_german. Small helpers show toasts, delete folder trees
 * and open the system ringtone picker.
 */
package com.telsavel;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.media.RingtoneManager;
import android.os.Environment;
import android.os.Parcelable;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.List;
import java.util.Locale;

// This file is an excerpt of MainActivity. It holds the backup and restore dialogs, the
// copying of data and settings into backup folders, and a few small toast and ringtone helpers.
// Members used here but declared elsewhere in the class:
//   public void nachricht_anzeigen()
//   public void anwendung_beenden_dialog()
//   public void backup_dialog_anzeigen()
//   public void backup_erstellen(View v)
//   public void alle_backups_löschen_backup_multiple()
//   public void ausgewähltes_backup_löschen()
//   public void dialog_ausgewähltes_backup_einspielen()
//   public void sicherheits_backups_dialog_anzeigen()
public class MainActivity extends Activity
{
    ArrayList<String> sicherheits_backup;

    /**
     * Second step of the restore flow, reached after a folder name has been stored in
     * Global.backup_name. It lists the plain files of that folder as dates and offers import,
     * delete or cancel in a dialog.
     */
    public void dialog_backup_weiter_anzeigen()
    {
        // The name "Sicherheitsbackup" is the container of the security backups, not a backup
        // itself, so choosing it switches to security mode and opens that list instead.
        if(Global.backup_name.equals("Sicherheitsbackup")==false)
        {
            int file_counter = 0;
            String filesPath;

            if(Global.sicherheits_backup)
            {
                filesPath = Environment.getExternalStorageDirectory() + "/Arbeitszeit-Kalkulator Backup/Sicherheitsbackup/" + Global.backup_name + "/";
            }

            else
            {
                filesPath = Environment.getExternalStorageDirectory() + "/Arbeitszeit-Kalkulator Backup/" + Global.backup_name + "/";
            }

            ArrayList<String> filesPathArr = new ArrayList<String>();
            File dirDir = new File(filesPath);
            // Creating the folder first means a name without a folder yet lists as empty and takes
            // the no-records branch below.
            dirDir.mkdirs();
            File[] files = dirDir.listFiles();

            ArrayList<String> valueList = new ArrayList<String>();

            // Only plain files count as records; subfolders such as "Daten" are neither shown nor
            // counted.
            for(File file : files)
            {
                if(!file.isDirectory())
                {
                    file_counter++;
                    valueList.add("" + file.getName().toString());
                }
            }

            String positive_button;
            String negative_button;
            String neutrale_button;

            if(Global.is_german==true)
            {
                positive_button = "Einspielen";
                negative_button = "Löschen";
                neutrale_button = "Abbrechen";
            }

            else
            {
                positive_button = "Import";
                negative_button = "Erase";
                neutrale_button = "Cancel";
            }

            // With nothing to show, a toast is shown and the user goes back to the security backup
            // list or the backup dialog, depending on the mode.
            if(valueList.size()==0)
            {
                if(Global.sicherheits_backup==true)
                {
                    Toast toast = Toast.makeText(this, "Das ausgewählte Sicherheitsbackup enthält keine Datensätze", Toast.LENGTH_LONG);
                    toast.show();
                    sicherheits_backups_dialog_anzeigen();
                }

                else
                {
                    Toast toast = Toast.makeText(this, "Das ausgewählte Backup enthält keine Datensätze", Toast.LENGTH_LONG);
                    toast.show();
                    backup_erstellen(null);
                }
            }

            else
            {
                // Each file name must start with a date laid out as day, month, year at positions
                // 0-2, 3-5 and 6-10, so any name shorter than 10 characters throws here. For
                // example "05.03.2021" becomes "20210305", so that sorting by string also sorts by
                // date.
                for(int y=0; y<valueList.size(); y++)
                {
                    String abgeschnitten = valueList.get(y);

                    String var_year = abgeschnitten.substring(6, 10);
                    String var_month = abgeschnitten.substring(3,5);
                    String var_day = abgeschnitten.substring(0,2);

                    valueList.set(y, var_year + var_month + var_day);
                }

                // All entries are now eight digits, so comparing them as strings gives
                // chronological order: "20201201" sorts before "20210305".
                Collections.sort(valueList, new Comparator<String>()
                {
                    public int compare(String s1, String s2)
                    {
                        return s1.compareToIgnoreCase(s2);
                    }
                });

                // Turns the sorted keys back into display form, "20210305" giving "05.03.2021";
                // separators always become dots and characters after position 10 are dropped.
                for(int z=0; z<valueList.size(); z++)
                {
                    String abgeschnitten = valueList.get(z);

                    String var_year = abgeschnitten.substring(0, 4);
                    String var_month = abgeschnitten.substring(4,6);
                    String var_day = abgeschnitten.substring(6,8);

                    valueList.set(z, var_day + "." + var_month + "."+ var_year);
                }

                // The list only displays the dates; no item click listener is set on it.
                final ArrayAdapter<String> adapter = new ArrayAdapter<String>(this,
                        R.layout.list_black_text, valueList);

                //create a ListView as layout for the dialog
                final ListView lv1 = new ListView(this);
                final TextView txt1 = new TextView(this);

                // The list gets a fixed height of 500 pixels so that it fits under the text inside
                // the scroll view.
                LinearLayout.LayoutParams params= new LinearLayout.LayoutParams(ViewGroup.LayoutParams.FILL_PARENT,500);
                lv1.setLayoutParams(params);

                lv1.setAdapter(adapter);
                lv1.setDividerHeight(2);

                final ScrollView scroll = new ScrollView(this);
                final LinearLayout lay = new LinearLayout(this);
                lay.setOrientation(LinearLayout.VERTICAL);

                final AlertDialog alert = new AlertDialog.Builder(this).create();

                alert.setCancelable(true);
                alert.setCanceledOnTouchOutside(false);

                alert.setIcon(R.drawable.backup_black);

                if(Global.is_german==true)
                {
                    alert.setTitle("Was möchten Sie tun?");
                }

                else
                {
                    alert.setTitle("What do you want to do?");
                }

                if(file_counter==0)
                {
                    if(Global.sicherheits_backup==true)
                    {
                        if(Global.is_german==true)
                        {
                            txt1.setText("Das ausgewählte Sicherheitsbackup enthält keine Datensätze und kann deshalb nicht eingespielt werden:" + "\n\n");
                        }

                        else
                        {
                           txt1.setText("The choosen security backup contains no records. It couldn't be imported.");
                        }
                    }

                    else
                    {
                        if(Global.is_german==true)
                        {
                            txt1.setText("Das ausgewählte Backup enthält keine Datensätze und kann deshalb nicht eingespielt werden.");
                        }

                        else
                        {
                            txt1.setText("The choosen backup contains no records. It couldn't be imported.");
                        }
                    }
                }

                else
                {
                    if(Global.sicherheits_backup==true)
                    {
                        if(Global.is_german==true)
                        {
                            txt1.setText("Möchten Sie das ausgewählte Sicherheitsbackup " + Global.backup_name + " einspielen oder löschen?" + "\n\n" + "Das ausgewählte Backup enthält " + file_counter + " Datensätze." + "");

                        }

                        else
                        {
                            txt1.setText("Do you want to import or delete the choosen security backup? " + Global.backup_name + " \n\n" + "The choosen backup contains " + file_counter + " records.");

                        }
                    }

                    else
                    {
                        if(Global.is_german==true)
                        {
                            txt1.setText("Möchten Sie das ausgewählte Backup " + Global.backup_name + " einspielen oder löschen?" + "\n\n" + "Das ausgewählte Backup enthält " + file_counter + " Datensätze." + "");
                        }

                        else
                        {
                            txt1.setText("Do you want to import or delete the choosen backup? " + Global.backup_name + " \n\n" + "The choosen backup contains " + file_counter + " records.");

                        }
                    }
                }

                // Import is offered only when the folder holds at least one record; delete and
                // cancel are always added.
                if(file_counter!=0)
                {
                    alert.setButton(AlertDialog.BUTTON_POSITIVE, positive_button, new DialogInterface.OnClickListener()
                    {
                        public void onClick(DialogInterface dialog, int id)
                        {
                            dialog_ausgewähltes_backup_einspielen();
                            dialog.dismiss();
                        }
                    });
                }

                alert.setButton(AlertDialog.BUTTON_NEGATIVE, negative_button, new DialogInterface.OnClickListener()
                {
                    public void onClick(DialogInterface dialog, int id)
                    {
                        ausgewähltes_backup_löschen();
                        dialog.dismiss();
                    }
                });

                // Cancel returns to the list the user came from, chosen by the same mode flag as
                // the path above.
                alert.setButton(AlertDialog.BUTTON_NEUTRAL, neutrale_button, new DialogInterface.OnClickListener()
                {
                    public void onClick(DialogInterface dialog, int id)
                    {
                        if(Global.sicherheits_backup==true)
                        {
                            sicherheits_backups_dialog_anzeigen();
                        }

                        else
                        {
                            backup_erstellen(null);
                        }

                        dialog.dismiss();
                    }
                });

                txt1.setTextSize(18);

                lay.addView(txt1);

                lv1.smoothScrollToPosition(0,0);

                lay.addView(lv1);

                scroll.setBackgroundColor(android.R.color.transparent);

                scroll.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.FILL_PARENT, ViewGroup.LayoutParams.FILL_PARENT));
                scroll.smoothScrollBy(0, 0);
                scroll.addView(lay);

                alert.setView(scroll);

                alert.show();

                scroll.smoothScrollBy(0, 0);
            }

        }

        else
        {
            // Sets the flag before opening the list so that later path building points into the
            // "Sicherheitsbackup" subfolder.
            Global.sicherheits_backup = true;
            sicherheits_backups_dialog_anzeigen();
        }

    }

    /**
     * Shows every subfolder of the backup root as a single-choice list; picking one continues in
     * dialog_backup_weiter_anzeigen, and the positive button creates a new backup.
     */
    public void backup_dialog_anzeigen_voll()
    {
        String path = Environment.getExternalStorageDirectory() + "/Arbeitszeit-Kalkulator Backup/";
        File f = new File(path);
        File files[] = f.listFiles();
        // The adapter only holds the sorted names; a second adapter built from a copy of them
        // feeds the visible list.
        final ArrayAdapter<String> arrayAdapter = new ArrayAdapter<String>(this, android.R.layout.select_dialog_singlechoice);

        for (File inFile : files)
        {
            if(inFile.isDirectory()==true)
            {
                arrayAdapter.add("" + inFile.getName().toString());
            }
        }

        // Plain lexical order on the folder names.
        arrayAdapter.sort(new Comparator<String>() {
            @Override
            public int compare(String lhs, String rhs) {
                return lhs.compareTo(rhs);
            }

        });

        final AlertDialog builderSingle;

        builderSingle = new AlertDialog.Builder(this).create();

        builderSingle.setIcon(R.drawable.backup_black);

        String dialog_title;

        if(Global.sicherheits_backup==true)
        {
            dialog_title = "Bitte ein Sicherheitsbackup-Part auswählen:";
        }

        else
        {
            dialog_title = "Bitte ein Backup-Part auswählen:";
        }

        builderSingle.setTitle("" + dialog_title);
        builderSingle.setCancelable(true);
        builderSingle.setCanceledOnTouchOutside(false);

        // The "Alle löschen" button is added only when two or more folders exist; with none or
        // one, no bulk delete is offered.
        if(arrayAdapter.getCount()==1)
        {
            if(arrayAdapter.getItem(0).toString().equals("Sicherheitsbackup")==true)
            {
                //Hier dürfte keine Möglichkeit zum löschen angezeigt werden
            }
        }

        else if(arrayAdapter.getCount()==0)
        {
            //Hier dürfte keine Backup Möglichkeit angezeigt werden
        }

        else
        {
            builderSingle.setButton(AlertDialog.BUTTON_NEUTRAL, "Alle löschen", new DialogInterface.OnClickListener()
            {
                public void onClick(DialogInterface dialog, int id)
                {
                    alle_backups_löschen_backup_multiple();
                    dialog.dismiss();
                }
            });
        }

        // Copies the names in adapter order so that a list position maps to the same name in
        // arrayAdapter in the click handler.
        List<String> valueList = new ArrayList<String>();

        for(int i = 0; i<arrayAdapter.getCount(); i++)
        {
            valueList.add(arrayAdapter.getItem(i));
        }

        ListAdapter adapter2 = new ArrayAdapter<String>(this, android.R.layout.simple_list_item_single_choice, valueList);
        ListView listView = new ListView(this);
        listView.setChoiceMode(ListView.CHOICE_MODE_SINGLE);
        listView.setAdapter(adapter2);

        listView.setOnItemClickListener(new AdapterView.OnItemClickListener()
        {
            @Override
            public void onItemClick(AdapterView<?> listView, View v, int position, long val)
            {
                // The stored name is the only thing handed to the next dialog.
                String strName = arrayAdapter.getItem(position);
                Global.backup_name = strName;

                dialog_backup_weiter_anzeigen();

                // The next dialog is opened before this one is cancelled, so both are briefly
                // shown together.
                builderSingle.cancel();
            }

        });

        builderSingle.setView(listView);

        builderSingle.setButton(AlertDialog.BUTTON_NEGATIVE, "Abbrechen", new DialogInterface.OnClickListener()
        {
            public void onClick(DialogInterface dialog, int id)
            {
                // Cancelling also ends security mode, see toast_backup_abgebrochen.
                toast_backup_abgebrochen();
                dialog.dismiss();
            }
        });

        builderSingle.setButton(AlertDialog.BUTTON_POSITIVE, "Backup erstellen", new DialogInterface.OnClickListener()
        {
            public void onClick(DialogInterface dialog, int id)
            {
                daten_sichern();
                dialog.dismiss();
            }
        });

        builderSingle.show();
    }

    /**
     * Reports that choosing was cancelled; in security mode it also resets
     * Global.sicherheits_backup so that the next backup or restore uses the plain backup root
     * again.
     */
    public void toast_backup_abgebrochen()
    {
        if(Global.sicherheits_backup==true)
        {
            Toast toast = Toast.makeText(this, "Die Auswahl eines Sicherheitsbackup-Parts wurde auf Wunsch abgebrochen", Toast.LENGTH_SHORT);
            toast.show();

            Global.sicherheits_backup = false;
        }

        else
        {
            Toast toast = Toast.makeText(this, "Die Auswahl eines Backup-Parts wurde auf Wunsch abgebrochen!", Toast.LENGTH_SHORT);
            toast.show();
        }
    }

    /**
     * Same dialog as backup_dialog_anzeigen_voll without a list, offering only cancel or creating
     * a backup.
     */
    public void backup_dialog_leer_anzeigen()
    {
        final AlertDialog builderSingle;

        builderSingle = new AlertDialog.Builder(this).create();

        builderSingle.setIcon(R.drawable.backup_black);

        builderSingle.setTitle("Bitte ein Backup-Part auswählen:");
        builderSingle.setCancelable(true);
        builderSingle.setCanceledOnTouchOutside(false);

        builderSingle.setButton(AlertDialog.BUTTON_NEGATIVE, "Abbrechen", new DialogInterface.OnClickListener()
        {
            public void onClick(DialogInterface dialog, int id)
            {
                toast_backup_abgebrochen();
                dialog.dismiss();
            }
        });

        builderSingle.setButton(AlertDialog.BUTTON_POSITIVE, "Backup erstellen", new DialogInterface.OnClickListener()
        {
            public void onClick(DialogInterface dialog, int id)
            {
                daten_sichern();
                dialog.dismiss();
            }
        });

        builderSingle.show();
    }

    /**
     * Creates a new backup: ordner_backup_erstellen sets Global.backup_name and makes the folder,
     * then both copy steps fill it, after pruning when too many folders exist.
     */
    public void daten_sichern()
    {
        ordner_backup_erstellen();


        ArrayList<String> counter_sicherheits_backup = new ArrayList<String>();
        // The count includes the folder just created and the "Sicherheitsbackup" folder, since
        // every subfolder of the root is listed.
        File dirDir1 = new File(Environment.getExternalStorageDirectory() + "/Arbeitszeit-Kalkulator Backup/");
        File[] files1 = dirDir1.listFiles();

        for(File file : files1)
        {
            if(file.isDirectory()==true)
            {
                counter_sicherheits_backup.add(file.getName().toString());
            }
        }

        // Natural String order; for names built as dd_MM_yyyy_HH_mm_ss the day is compared first,
        // so "01_12_2020_..." sorts before "05_03_2021_...".
        Collections.sort(counter_sicherheits_backup);

        // With 22 or more folders the first name in that order is deleted before copying; for
        // example 22 folders become 21 again.
        if(counter_sicherheits_backup.size() > 21)
        {
            try
            {
                File file = new File(Environment.getExternalStorageDirectory() + "/Arbeitszeit-Kalkulator Backup/" + counter_sicherheits_backup.get(0).toString() + "/");
                // In this branch the copy and the success toast run only if the folder chosen for
                // deletion exists; any exception skips all the remaining steps without a message.
                if( file.exists() )
                {
                    DeleteRecursive(file);

                    // Order matters: daten_ordner_sichern resets Global.sicherheits_backup at its
                    // end, so calling it first would send the other copy to the plain backup root.
                    überstunden_sichern();
                    daten_ordner_sichern();

                    Toast toast = Toast.makeText(this, "Backup wurde erfolgreich unter /Arbeitszeit-Kalkulator Backup/" + Global.backup_name + " erstellt.", Toast.LENGTH_LONG);
                    toast.show();
                }
            }

            catch (Exception e)
            {

            }
        }

        else
        {
            überstunden_sichern();
            daten_ordner_sichern();

            Toast toast = Toast.makeText(this, "Backup wurde erfolgreich unter /Arbeitszeit-Kalkulator Backup/" + Global.backup_name + " erstellt.", Toast.LENGTH_LONG);
            toast.show();
        }
    }

    /**
     * Routes the options menu: backup and info open their dialogs and report the item as handled,
     * while the other ids go to the superclass handler.
     */
    @Override
    public boolean onMenuItemSelected(int featureId, MenuItem item)
    {
        switch (item.getItemId())
        {
            case R.id.backup_item:
                backup_dialog_anzeigen();
                return true;

            case R.id.info_item:
                nachricht_anzeigen();
                return true;

            case R.id.beenden_item:
                try
                {
                    // Exceptions from the exit dialog are swallowed, and the item is still passed
                    // on to the superclass.
                    anwendung_beenden_dialog();
                }

                catch (Exception e)
                {
                }

                return super.onOptionsItemSelected(item);

            default:
                return super.onOptionsItemSelected(item);
        }
    }

    /**
     * Sets Global.backup_name to the current time and creates the folder of that name directly
     * under the backup root.
     */
    public void ordner_backup_erstellen()
    {
        // The Locale.GERMANY locale keeps the digits and pattern fixed whatever the device locale
        // is.
        SimpleDateFormat sdf = new SimpleDateFormat("dd.MM.yyyy HH:mm:ss", Locale.GERMANY);
        Date resultdate = new Date(System.currentTimeMillis());

        Global.backup_name = sdf.format(resultdate);

        // Separators are replaced so the name is usable as a folder name, for example "05.03.2021
        // 14:30:00" giving "05_03_2021_14_30_00".
        Global.backup_name = Global.backup_name.replace(".", "_");
        Global.backup_name = Global.backup_name.replace(":", "_");
        Global.backup_name = Global.backup_name.replace(" ", "_");

        File f = new File(Environment.getExternalStorageDirectory() + "/Arbeitszeit-Kalkulator Backup/" + Global.backup_name);

        // mkdir creates only the last level, so it does nothing when the backup root is missing;
        // the copy methods create their targets with mkdirs themselves.
        if(f.exists()==false)
        {
            f.mkdir();
        }
    }

    /**
     * Copies each entry of "/Arbeitszeit-Kalkulator/" byte for byte into the current backup
     * folder, keeping the file names.
     */
    public void überstunden_sichern()
    {
        Environment.getExternalStorageDirectory();
        String filesPath = Environment.getExternalStorageDirectory() + "/Arbeitszeit-Kalkulator/";
        String inputPath = filesPath;
        String outputPath;

        // In security mode the target lies in the "Sicherheitsbackup" subfolder, otherwise
        // directly in the backup root, both named by Global.backup_name.
        if(Global.sicherheits_backup==true)
        {
            outputPath = Environment.getExternalStorageDirectory() + "/Arbeitszeit-Kalkulator Backup/Sicherheitsbackup/" + Global.backup_name + "/";
        }

        else
        {
            outputPath = Environment.getExternalStorageDirectory() + "/Arbeitszeit-Kalkulator Backup/" + Global.backup_name + "/";
        }

        ArrayList<String> filesPathArr = new ArrayList<String>();
        File dirDir = new File(filesPath);

        dirDir.mkdirs();
        File[] files = dirDir.listFiles();

        int file_counter = 0;

        // Counts the listed entries; with none the copy loop below is skipped.
        for(File file : files)
        {
            file_counter++;
        }

        if(file_counter!=0)
        {
            for (File file : files)
            {
                String inputFile = file.getName();

                try
                {
                    File dir = new File(outputPath);

                    if (!dir.exists())
                    {
                        dir.mkdirs();
                    }

                    // Reads and writes by path, so an entry that is a directory fails to open, is
                    // logged and is skipped.
                    InputStream in = new FileInputStream(inputPath+inputFile);
                    OutputStream out = new FileOutputStream(outputPath+inputFile);

                    // Copies in 1024-byte chunks; read returns the number of bytes actually
                    // filled, and -1 at the end of the file.
                    byte[] buffer = new byte[1024];
                    int read;

                    while ((read = in.read(buffer)) != -1)
                    {
                        out.write(buffer, 0, read);
                    }

                    in.close();
                    out.flush();
                    out.close();
                }

                catch (FileNotFoundException fnfe1)
                {
                    // A failure is only logged, and the loop goes on with the next file.
                    Log.e("tag", fnfe1.getMessage());
                }

                catch (Exception e)
                {
                    Log.e("tag", e.getMessage());
                }
            }
        }
    }

    /**
     * Copies the files of "/Arbeitszeit-Kalkulator Daten/" into the "Daten" subfolder of the
     * current backup folder, in the same way as überstunden_sichern.
     */
    public void daten_ordner_sichern()
    {
        Environment.getExternalStorageDirectory();
        String filesPath = Environment.getExternalStorageDirectory() + "/Arbeitszeit-Kalkulator Daten/";
        String inputPath = filesPath;
        String outputPath;

        if(Global.sicherheits_backup==true)
        {
            outputPath = Environment.getExternalStorageDirectory() + "/Arbeitszeit-Kalkulator Backup/Sicherheitsbackup/" + Global.backup_name + "/Daten/";
        }

        else
        {
            outputPath = Environment.getExternalStorageDirectory() + "/Arbeitszeit-Kalkulator Backup/" + Global.backup_name + "/Daten/";
        }

        ArrayList<String> filesPathArr = new ArrayList<String>();
        File dirDir = new File(filesPath);
        dirDir.mkdirs();
        File[] files = dirDir.listFiles();

        // Unlike überstunden_sichern there is no count check; an empty folder just means the loop
        // does not run.
        for(File file : files)
        {
            String inputFile = file.getName();

            try
            {
                File dir = new File(outputPath);

                if (!dir.exists())
                {
                    dir.mkdirs();
                }

                InputStream in = new FileInputStream(inputPath+inputFile);
                OutputStream out = new FileOutputStream(outputPath+inputFile);

                byte[] buffer = new byte[1024];
                int read;

                while ((read = in.read(buffer)) != -1)
                {
                    out.write(buffer, 0, read);
                }

                in.close();
                out.flush();
                out.close();
            }

            catch (FileNotFoundException fnfe1)
            {
                Log.e("tag", fnfe1.getMessage());
            }

            catch (Exception e)
            {
                Log.e("tag", e.getMessage());
            }
        }

        // Ends security mode after the last copy step, which is why this method must run after
        // überstunden_sichern in daten_sichern.
        Global.sicherheits_backup = false;
    }

    /**
     * Deletes a file or a whole folder tree depth first, because File.delete removes a directory
     * only once it is empty.
     */
    void DeleteRecursive(File fileOrDirectory)
    {
        if (fileOrDirectory.isDirectory())
        {
            for (File child : fileOrDirectory.listFiles())
            {
                DeleteRecursive(child);
            }
        }

        fileOrDirectory.delete();
    }

    /**
     * Opens the system picker for notification sounds; its result comes back to the activity with
     * request code 5.
     */
    public void file_chooser_anzeigen()
    {
        final Intent intent = new Intent(RingtoneManager.ACTION_RINGTONE_PICKER);
        intent.putExtra(RingtoneManager.EXTRA_RINGTONE_TYPE, RingtoneManager.TYPE_NOTIFICATION);
        intent.putExtra(RingtoneManager.EXTRA_RINGTONE_SHOW_DEFAULT, "Töne auswählen");
        // A null default URI is passed as a Parcelable so that the extra is typed as the picker
        // reads it.
        intent.putExtra(RingtoneManager.EXTRA_RINGTONE_DEFAULT_URI, (Parcelable) null);
        startActivityForResult(intent, 5);
    }

    /**
     * Confirms that the overtime warning was turned off.
     */
    public void toast_überstunden_warner_deaktiviert()
    {
        Toast toast = Toast.makeText(this, "Überstunden Warner wurde deaktiviert", Toast.LENGTH_SHORT);
        toast.show();
    }

    /**
     * Short notice that an entered value was not accepted.
     */
    public void toast_nicht_zulässiger_wert()
    {
        Toast toast = Toast.makeText(this, "Sie haben einen nicht zulässigen Wert eingegeben", Toast.LENGTH_SHORT);
        toast.show();
    }

}

/*
 * Feeds a list view with one row per NewsItem from a list the caller passes in, showing its
 * headline, an overtime count, an optional category and its date. getView inflates a row only when
 * the list view offers none to reuse. When Global.farbe_systemweit_wechseln is on, it picks the
 * row layout from Global.farbe_systemweit_hex_code, and it keeps the row's views in a ViewHolder
 * stored as the row's tag. Every call refills the texts and sets a background shade chosen by the
 * colour code and by whether the overtime text contains "-". All styling is read from Global at
 * the moment a row is drawn.
 */
package com.telsavel;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.ArrayList;

/**
 * This class is used to represent an ListView Adapter for the list entries.
 */
public class CustomListAdapter extends BaseAdapter {

    private Integer[] imgid = {R.drawable.add, R.drawable.add_pressed};

    private LayoutInflater layoutInflater;
    /**
     * The caller's list itself is kept, not a copy, so getCount and getView read its current
     * contents; every position passed in must be below its size.
     */
    private ArrayList<NewsItem> listData;

    /**
     * Caches a row's views in that row's tag, so reused rows skip the findViewById lookups; each
     * inflated row gets exactly one holder.
     */
    static class ViewHolder {
        TextView kategorie;
        TextView headlineView;
        TextView reporterNameView;
        TextView reportedDateView;
        ImageView itemImage;
    }

    /**
     * This is the constructor.
     * @param context - the Context (often the current Activity).
     * @param listData - the data as a Array List (for list view).
     */
    public CustomListAdapter(Context context, ArrayList<NewsItem> listData) {
        this.listData = listData;
        layoutInflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        return listData.size();
    }

    @Override
    public Object getItem(int position) {
        return listData.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Positions serve as ids, so an item's id changes when entries before it are inserted or
        // removed.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // The layout is chosen only here, when a fresh row is inflated. A reused row keeps the
        // layout it was made with, even if the colour code has changed since.
        if (convertView == null) {
            if (Global.farbe_systemweit_wechseln) {
                // These tests cannot overlap, so at most one layout is inflated, and "Schwarz"
                // uses the same layout as the switching-off case. The code is expected to be one
                // of the names tested here, since with any other value nothing is inflated and
                // convertView is still null for the lookups below.
                if (Global.farbe_systemweit_hex_code.equals("Schwarz")) {
                    // List-Row für den Listview einstellen
                    convertView = layoutInflater.inflate(R.layout.list_row_layout, null);
                }
                if (Global.farbe_systemweit_hex_code.equals("Weiß")) {
                    // List-Row für den Listview einstellen
                    convertView = layoutInflater.inflate(R.layout.list_row_layout_white, null);
                }
                if (Global.farbe_systemweit_hex_code.equals("Gelb")) {
                    // List-Row für den Listview einstellen
                    convertView = layoutInflater.inflate(R.layout.list_row_layout_yellow, null);
                }
                if (Global.farbe_systemweit_hex_code.equals("Pink")) {
                    // List-Row für den Listview einstellen
                    convertView = layoutInflater.inflate(R.layout.list_row_layout_pink, null);
                }
                if (Global.farbe_systemweit_hex_code.equals("Grün")) {
                    // List-Row für den Listview einstellen
                    convertView = layoutInflater.inflate(R.layout.list_row_layout_green, null);
                }
                if (Global.farbe_systemweit_hex_code.equals("Blau")) {
                    // List-Row für den Listview einstellen
                    convertView = layoutInflater.inflate(R.layout.list_row_layout_blue, null);
                }
                if (Global.farbe_systemweit_hex_code.equals("Lila")) {
                    // List-Row für den Listview einstellen
                    convertView = layoutInflater.inflate(R.layout.list_row_layout_purple, null);
                }
                if (Global.farbe_systemweit_hex_code.equals("Rot")) {
                    // List-Row für den Listview einstellen
                    convertView = layoutInflater.inflate(R.layout.list_row_layout_red, null);
                }
                if (Global.farbe_systemweit_hex_code.equals("Orange")) {
                    // List-Row für den Listview einstellen
                    convertView = layoutInflater.inflate(R.layout.list_row_layout_orange, null);
                }
                if (Global.farbe_systemweit_hex_code.equals("Braun")) {
                    // List-Row für den Listview einstellen
                    convertView = layoutInflater.inflate(R.layout.list_row_layout_brown, null);
                }
                if (Global.farbe_systemweit_hex_code.equals("Grau")) {
                    // List-Row für den Listview einstellen
                    convertView = layoutInflater.inflate(R.layout.list_row_layout_grey, null);
                }
            } else {
                // List-Row für den Listview einstellen
                convertView = layoutInflater.inflate(R.layout.list_row_layout, null);
            }

            // The holder is built once per inflated row and attached with setTag; the else branch
            // relies on every reused row having passed through this path.
            holder = new ViewHolder();
            // Welche Ansichten befinden sich in unseren List-Row (Text)?
            holder.headlineView = (TextView) convertView.findViewById(R.id.title);
            holder.reporterNameView = (TextView) convertView.findViewById(R.id.reporter);
            holder.reportedDateView = (TextView) convertView.findViewById(R.id.date);
            holder.kategorie = (TextView) convertView.findViewById(R.id.kategorie);

            // Welche Ansichten befinden sich in unseren List-Row (Bild)?
            holder.itemImage = (ImageView) convertView.findViewById(R.id.imageView1);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        // Elementnamen setzen
        holder.headlineView.setText(listData.get(position).getHeadline());

        // Anzahl der Überstunden einsetzen und, wenn eine Kategorie hinterlegt wurde, ebenso diese
        try {
            // getDate is read before the branches, but its length is tested only when
            // andere_listview is false, so a null date throws there and lands in the catch.
            String length_checker = listData.get(position).getDate();
            // With andere_listview set, the overtime line is blanked instead of filled.
            if (Global.andere_listview) {
                holder.reporterNameView.setText("");
            } else if (Global.is_german) {
                // The label is put in front of getReporterName; for example, a value of "4" shows
                // "Anzahl der Überstunden: 4".
                if (length_checker.length() > 18) {
                    holder.reporterNameView.setText("Anzahl der Überstunden: "
                            + listData.get(position).getReporterName());
                } else {
                    holder.reporterNameView.setText("Anzahl der Überstunden: "
                            + listData.get(position).getReporterName());
                }
            } else {
                if (length_checker.length() > 18) {
                    holder.reporterNameView.setText("Number of overtimes: " + listData.get(position).getReporterName());
                } else {
                    holder.reporterNameView.setText("Number of overtimes: " + listData.get(position).getReporterName());
                }
            }

            // kategorie is cleared first and set only when non-null and non-empty, so a recycled
            // row does not keep the category of its previous item.
            holder.kategorie.setText("");
            // The null check comes first, so equals is never called on null; an empty category
            // leaves the field blank.
            if (listData.get(position).getKategorie() != null) if (!listData.get(position).getKategorie().equals("")) {
                // Kategorie
                holder.kategorie.setText("" + listData.get(position).getKategorie());
            }
        } catch (Exception e) {
            // Any exception in the block above, such as from a null date, ends here. The overtime
            // line is written in the current language regardless of andere_listview, and the
            // category step is skipped.
            if (Global.is_german) {
                holder.reporterNameView.setText("Anzahl der Überstunden: "
                        + listData.get(position).getReporterName());
            } else {
                holder.reporterNameView.setText("Number of overtimes: " + listData.get(position).getReporterName());
            }
        }

        // Rows whose overtime text contains "-" get a second shade of the scheme colour; for code
        // "Blau", "-3" gives rgb(98,124,137) and "3" gives rgb(65,97,112). Unlike the layout
        // choice, these colours follow the code even when farbe_systemweit_wechseln is false.
        if (listData.get(position).getReporterName().contains("-")) {
            if (Global.farbe_systemweit_hex_code.equals("Weiß")) {
                convertView.setBackgroundColor(Color.rgb(162, 160, 160));
            }
            // Global.schwarz is tested here instead of the code "Schwarz", and later checks
            // overwrite it when the code also matches. If no check matches, the row keeps its
            // previous background, which for a reused row is the one set for its last item.
            if (Global.schwarz) {
                convertView.setBackgroundColor(Color.rgb(96, 95, 95));
            }
            if (Global.farbe_systemweit_hex_code.equals("Gelb")) {
                convertView.setBackgroundColor(Color.rgb(255, 252, 204));
            }
            if (Global.farbe_systemweit_hex_code.equals("Grün")) {
                convertView.setBackgroundColor(Color.rgb(194, 217, 183));
            }
            if (Global.farbe_systemweit_hex_code.equals("Blau")) {
                convertView.setBackgroundColor(Color.rgb(98, 124, 137));
            }
            if (Global.farbe_systemweit_hex_code.equals("Lila")) {
                convertView.setBackgroundColor(Color.rgb(171, 155, 190));
            }
            if (Global.farbe_systemweit_hex_code.equals("Pink")) {
                convertView.setBackgroundColor(Color.rgb(216, 177, 199));
            }
            if (Global.farbe_systemweit_hex_code.equals("Rot")) {
                convertView.setBackgroundColor(Color.rgb(255, 170, 170));
            }
            if (Global.farbe_systemweit_hex_code.equals("Orange")) {
                convertView.setBackgroundColor(Color.rgb(255, 219, 148));
            }
            if (Global.farbe_systemweit_hex_code.equals("Braun")) {
                convertView.setBackgroundColor(Color.rgb(128, 91, 67));
            }
            if (Global.farbe_systemweit_hex_code.equals("Grau")) {
                convertView.setBackgroundColor(Color.rgb(255, 255, 255));
            }
        } else {
            // Same order of checks as the branch above, using the other shade of each colour.
            if (Global.farbe_systemweit_hex_code.equals("Weiß")) {
                convertView.setBackgroundColor(Color.rgb(206, 206, 206));
            }
            if (Global.schwarz) {
                convertView.setBackgroundColor(Color.rgb(48, 48, 48));
            }
            if (Global.farbe_systemweit_hex_code.equals("Gelb")) {
                convertView.setBackgroundColor(Color.rgb(242, 238, 159));
            }
            if (Global.farbe_systemweit_hex_code.equals("Grün")) {
                convertView.setBackgroundColor(Color.rgb(147, 180, 131));
            }
            if (Global.farbe_systemweit_hex_code.equals("Blau")) {
                convertView.setBackgroundColor(Color.rgb(65, 97, 112));
            }
            if (Global.farbe_systemweit_hex_code.equals("Lila")) {
                convertView.setBackgroundColor(Color.rgb(130, 108, 157));
            }
            if (Global.farbe_systemweit_hex_code.equals("Pink")) {
                convertView.setBackgroundColor(Color.rgb(187, 128, 161));
            }
            if (Global.farbe_systemweit_hex_code.equals("Rot")) {
                convertView.setBackgroundColor(Color.rgb(212, 106, 106));
            }
            if (Global.farbe_systemweit_hex_code.equals("Orange")) {
                convertView.setBackgroundColor(Color.rgb(245, 196, 102));
            }
            if (Global.farbe_systemweit_hex_code.equals("Braun")) {
                convertView.setBackgroundColor(Color.rgb(94, 65, 47));
            }
            if (Global.farbe_systemweit_hex_code.equals("Grau")) {
                convertView.setBackgroundColor(Color.rgb(241, 241, 241));
            }
        }

        // Datum des Eintrags einsetzen
        holder.reportedDateView.setText(listData.get(position).getDate());

        return convertView;
    }

}

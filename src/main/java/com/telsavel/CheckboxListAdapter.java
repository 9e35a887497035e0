/*
 * Supplies a list view with one row per colour option, each a SampleData holding a label and a
 * selected flag. The constructor builds all eleven entries once from the shared Global state.
 * Labels are German or English according to Global.is_german, and each flag comes from comparing
 * Global.farbe_systemweit_hex_code with the German colour name. getView shows each label and picks
 * a text colour that suits the current scheme. onClick writes the tapped option's label back to
 * Global and raises Global.farbe_gewechselt.
 */
package com.telsavel;

import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.RadioButton;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * This class is used to represent an Adapter for the ListView for Color Options.
 */
public class CheckboxListAdapter extends BaseAdapter implements View.OnClickListener {
    /**
     * Holds eleven entries in a fixed order in both languages, from Black/Schwarz at index 0 to
     * Grey/Grau at index 10. Only the constructor fills it, so a given position always maps to the
     * same colour and getCount stays eleven.
     */
    private List<SampleData> dataList;
    private LayoutInflater inflator;

    /**
     * It is a contructor for this class.
     * @param inflator - a special LayoutInflater.
     */
    public CheckboxListAdapter(LayoutInflater inflator) {
        // Only the inflater is kept; getView inflates a row when the list passes none.
        this.inflator = inflator;

        dataList = new ArrayList<SampleData>();

        // Both branches add the same colours in the same order and differ only in the label. The
        // comparisons in both use the German names, so an English label is matched through its
        // German counterpart; for example, "Yellow" is selected when the code is "Gelb".
        if (Global.is_german) {
            // Black is marked selected when the code is "Schwarz" or when
            // farbe_systemweit_wechseln is false, whatever the code. For example, code "Gelb" with
            // switching off marks both Black and Yellow.
            if (!Global.farbe_systemweit_hex_code.equals("Schwarz") && Global.farbe_systemweit_wechseln) {
                dataList.add(new SampleData("Schwarz", false));
            } else {
                dataList.add(new SampleData("Schwarz", true));
            }
            // Each remaining colour is selected only when the code equals its German name exactly;
            // equals is case-sensitive, so "weiß" leaves White unselected.
            if (Global.farbe_systemweit_hex_code.equals("Weiß")) {
                dataList.add(new SampleData("Weiß", true));
            } else {
                dataList.add(new SampleData("Weiß", false));
            }
            if (Global.farbe_systemweit_hex_code.equals("Gelb")) {
                dataList.add(new SampleData("Gelb", true));
            } else {
                dataList.add(new SampleData("Gelb", false));
            }
            if (Global.farbe_systemweit_hex_code.equals("Grün")) {
                dataList.add(new SampleData("Grün", true));
            } else {
                dataList.add(new SampleData("Grün", false));
            }
            if (Global.farbe_systemweit_hex_code.equals("Blau")) {
                dataList.add(new SampleData("Blau", true));
            } else {
                dataList.add(new SampleData("Blau", false));
            }
            if (Global.farbe_systemweit_hex_code.equals("Lila")) {
                dataList.add(new SampleData("Lila", true));
            } else {
                dataList.add(new SampleData("Lila", false));
            }
            if (Global.farbe_systemweit_hex_code.equals("Pink")) {
                dataList.add(new SampleData("Pink", true));
            } else {
                dataList.add(new SampleData("Pink", false));
            }
            if (Global.farbe_systemweit_hex_code.equals("Rot")) {
                dataList.add(new SampleData("Rot", true));
            } else {
                dataList.add(new SampleData("Rot", false));
            }
            if (Global.farbe_systemweit_hex_code.equals("Orange")) {
                dataList.add(new SampleData("Orange", true));
            } else {
                dataList.add(new SampleData("Orange", false));
            }
            if (Global.farbe_systemweit_hex_code.equals("Braun")) {
                dataList.add(new SampleData("Braun", true));
            } else {
                dataList.add(new SampleData("Braun", false));
            }
            if (Global.farbe_systemweit_hex_code.equals("Grau")) {
                dataList.add(new SampleData("Grau", true));
            } else {
                dataList.add(new SampleData("Grau", false));
            }
        } else {
            if (!Global.farbe_systemweit_hex_code.equals("Schwarz") && Global.farbe_systemweit_wechseln) {
                dataList.add(new SampleData("Black", false));
            } else {
                dataList.add(new SampleData("Black", true));
            }
            if (Global.farbe_systemweit_hex_code.equals("Weiß")) {
                dataList.add(new SampleData("White", true));
            } else {
                dataList.add(new SampleData("White", false));
            }
            if (Global.farbe_systemweit_hex_code.equals("Gelb")) {
                dataList.add(new SampleData("Yellow", true));
            } else {
                dataList.add(new SampleData("Yellow", false));
            }
            if (Global.farbe_systemweit_hex_code.equals("Grün")) {
                dataList.add(new SampleData("Green", true));
            } else {
                dataList.add(new SampleData("Green", false));
            }
            if (Global.farbe_systemweit_hex_code.equals("Blau")) {
                dataList.add(new SampleData("Blue", true));
            } else {
                dataList.add(new SampleData("Blue", false));
            }
            if (Global.farbe_systemweit_hex_code.equals("Lila")) {
                dataList.add(new SampleData("Purple", true));
            } else {
                dataList.add(new SampleData("Purple", false));
            }
            if (Global.farbe_systemweit_hex_code.equals("Pink")) {
                dataList.add(new SampleData("Pink", true));
            } else {
                dataList.add(new SampleData("Pink", false));
            }
            if (Global.farbe_systemweit_hex_code.equals("Rot")) {
                dataList.add(new SampleData("Red", true));
            } else {
                dataList.add(new SampleData("Red", false));
            }
            if (Global.farbe_systemweit_hex_code.equals("Orange")) {
                dataList.add(new SampleData("Orange", true));
            } else {
                dataList.add(new SampleData("Orange", false));
            }
            if (Global.farbe_systemweit_hex_code.equals("Braun")) {
                dataList.add(new SampleData("Brown", true));
            } else {
                dataList.add(new SampleData("Brown", false));
            }
            if (Global.farbe_systemweit_hex_code.equals("Grau")) {
                dataList.add(new SampleData("Grey", true));
            } else {
                dataList.add(new SampleData("Grey", false));
            }
        }
    }

    @Override
    public int getCount() {
        return dataList.size();
    }

    @Override
    public Object getItem(int position) {
        return dataList.get(position);
    }

    /**
     * Positions serve as ids; they stay valid because the list never changes after construction.
     */
    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View view, ViewGroup viewGroup) {
        // A recycled row is used directly; without one a new row is inflated.
        if (view == null) {
            view = inflator.inflate(R.layout.checkbox_list_row, viewGroup, false);
        }
        // getItem returns Object; the cast holds because the constructor adds only SampleData
        // entries.
        SampleData data = (SampleData) getItem(position);

        TextView tv = (TextView) view.findViewById(R.id.textView001);
        tv.setText(data.getName());
        // Dark schemes get light grey text (220,220,220) and light ones get black. The checks run
        // in order and each match overwrites the previous one, so a colour-code match wins over
        // Global.schwarz. If nothing matches, the text keeps the colour the row already had,
        // including one left over from a reused row.
        if (Global.schwarz) {
            tv.setTextColor(Color.rgb(220, 220, 220));
        }
        if (Global.farbe_systemweit_hex_code.equals("Weiß")) {
            tv.setTextColor(Color.rgb(0, 0, 0));
        }
        if (Global.farbe_systemweit_hex_code.equals("Gelb")) {
            tv.setTextColor(Color.rgb(0, 0, 0));
        }
        if (Global.farbe_systemweit_hex_code.equals("Grün")) {
            tv.setTextColor(Color.rgb(0, 0, 0));
        }
        // Blue, Purple and Brown take light grey text like Global.schwarz; every other listed code
        // takes black.
        if (Global.farbe_systemweit_hex_code.equals("Blau")) {
            tv.setTextColor(Color.rgb(220, 220, 220));
        }
        if (Global.farbe_systemweit_hex_code.equals("Lila")) {
            tv.setTextColor(Color.rgb(220, 220, 220));
        }
        if (Global.farbe_systemweit_hex_code.equals("Pink")) {
            tv.setTextColor(Color.rgb(0, 0, 0));
        }
        if (Global.farbe_systemweit_hex_code.equals("Rot")) {
            tv.setTextColor(Color.rgb(0, 0, 0));
        }
        if (Global.farbe_systemweit_hex_code.equals("Orange")) {
            tv.setTextColor(Color.rgb(0, 0, 0));
        }
        if (Global.farbe_systemweit_hex_code.equals("Braun")) {
            tv.setTextColor(Color.rgb(220, 220, 220));
        }
        if (Global.farbe_systemweit_hex_code.equals("Grau")) {
            tv.setTextColor(Color.rgb(0, 0, 0));
        }

        return view;
    }

    @Override
    public void onClick(View view) {
        // The clicked view must be a RadioButton whose tag is its row's SampleData. Any other view
        // type or tag fails the casts with ClassCastException, and a missing tag gives a
        // NullPointerException at setSelected.
        SampleData data = (SampleData) view.getTag();
        // Only this entry's flag is updated; the other entries keep theirs.
        data.setSelected(((RadioButton) view).isChecked());
        // The displayed label is stored, so when is_german is false this is the English name, such
        // as "Yellow", not the German name the constructor compares against.
        Global.farb_auswahl = data.getName();
        // Set on every click, even when the same option is clicked again; nothing in this class
        // clears it.
        Global.farbe_gewechselt = true;
    }
}

/*
 * Activity that displays the home-screen widget's layout as its own screen, with no further
 * behavior.
 */
package com.telsavel;

import android.app.Activity;
import android.os.Bundle;

public class Widget_demo extends Activity  {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            setContentView(R.layout.activity_widget_demo);
    }
}

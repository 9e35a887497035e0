/*
 * Checks that the activity the manifest marks as launcher shows the total of all entries: one day
 * file with 2h30 and 1h15 must read 3h 45min.
 */
package com.telsavel;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.content.Intent;
import android.os.Environment;
import android.widget.TextView;
import java.io.File;
import java.io.FileWriter;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Starts the app as a launcher does: the manifest's launcher activity with one day file of two entries. */
@RunWith(RobolectricTestRunner.class)
public class StartTest {

	@Test
	public void launcherActivityShowsTotalOfAllEntries() throws Exception {
		File ordner = new File(Environment.getExternalStorageDirectory(), "Arbeitszeit-Kalkulator");
		ordner.mkdirs();
		FileWriter w = new FileWriter(new File(ordner, "01.03.2024"));
		// Each entry holds hours, minutes, a remark, an empty line, a category and an end marker.
		w.write("[Einträge: 2]\n2\n30\nProjekt\n\nArbeit\n[#endof Eintrag]\n1\n15\nMeeting\n\nArbeit\n[#endof Eintrag]\n[#endof File]\n");
		w.close();

		// The launch intent comes from the package manager, and its class is loaded by name, so
		// the test follows whichever activity the manifest names.
		Intent start = RuntimeEnvironment.getApplication().getPackageManager().getLaunchIntentForPackage("com.telsavel");
		@SuppressWarnings("unchecked")
		Class<? extends Activity> launcher = (Class<? extends Activity>) Class.forName(start.getComponent().getClassName());
		Activity activity = Robolectric.buildActivity(launcher, start).setup().get();

		assertEquals("3h 45min", ((TextView) activity.findViewById(R.id.textView2)).getText().toString());
	}
}

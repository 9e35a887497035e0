/*
 * Checks the home-screen widget through a shadow AppWidgetManager that posts each provider-wide
 * update to the ids created for that provider, so widget views change only after the main looper
 * is idled. Each test starts from TimeClockTest.grundzustand and creates a widget from the demo
 * layout. It then taps widget views and follows the started intents by launching the target
 * activities with the TimeClockTest helpers. Assertions cover the total text, the clock button
 * drawable, the clock's start file, day files and the reset pop-up's toasts.
 */
package com.telsavel;

import static com.telsavel.TimeClockTest.START;
import static com.telsavel.TimeClockTest.datei;
import static com.telsavel.TimeClockTest.datum;
import static com.telsavel.TimeClockTest.klicken;
import static com.telsavel.TimeClockTest.schreiben;
import static com.telsavel.TimeClockTest.starten;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.appwidget.AppWidgetManager;
import android.content.ComponentName;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RemoteViews;
import android.widget.TextView;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowAppWidgetManager;
import org.robolectric.shadows.ShadowToast;

/** The home-screen widget, its buttons and pop-ups, and the widget preview. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = WidgetTest.Startbildschirm.class)
public class WidgetTest {

	/**
	 * Stands in for the home screen: an update for the provider's ComponentName reaches its
	 * widgets on the main thread, as a launcher applies it.
	 */
	@Implements(AppWidgetManager.class)
	public static class Startbildschirm extends ShadowAppWidgetManager {
		/**
		 * getAppWidgetIds yields the widgets made by createWidget for this provider; posting
		 * instead of applying directly matches the idle-then-read order used by the helpers.
		 */
		@Implementation
		protected void updateAppWidget(ComponentName provider, RemoteViews views) {
			new Handler(Looper.getMainLooper()).post(() -> updateAppWidget(getAppWidgetIds(provider), views));
		}
	}

	/**
	 * Shadow of the application's AppWidgetManager, fetched only after the shared state has been
	 * reset.
	 */
	private ShadowAppWidgetManager startbildschirm;
	/**
	 * Id returned by createWidget; ansicht looks up views of this widget only.
	 */
	private int widget;

	@Before
	public void vorbereiten() throws Exception {
		TimeClockTest.grundzustand();
		startbildschirm = shadowOf(AppWidgetManager.getInstance(RuntimeEnvironment.getApplication()));
	}

	private void widgetAnlegen() {
		// Creating the widget runs the provider's update, whose posted result lands only when the
		// looper is idled.
		widget = startbildschirm.createWidget(MyWidgetProvider.class, R.layout.activity_widget_demo);
		shadowOf(Looper.getMainLooper()).idle();
	}

	private View ansicht(int id) {
		return startbildschirm.getViewFor(widget).findViewById(id);
	}

	/** Taps a view of the widget and returns the screen that its broadcast starts. */
	private Intent tippen(int id) {
		ansicht(id).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		// Yields null if the tap started no activity.
		return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
	}

	/**
	 * Returns the resource id the button's drawable was built from, so it can be compared with
	 * R.drawable constants.
	 */
	private int uhrKnopfBild() {
		return shadowOf(((ImageView) ansicht(R.id.widget_button)).getDrawable()).getCreatedFromResId();
	}

	@Test
	public void widgetShowsTotalAndRedClockButtonAndFollowsTheAppsUpdates() throws Exception {
		// Two entries of 2h 30min and 1h 15min give 225 minutes, shown as 3h 45min.
		schreiben("Arbeitszeit-Kalkulator/01.03.2024", "[Einträge: 2]\n2\n30\nProjekt\n\nArbeit\n[#endof Eintrag]\n1\n15\nMeeting\n\nArbeit\n[#endof Eintrag]\n[#endof File]");
		widgetAnlegen();
		assertEquals("3h 45min", ((TextView) ansicht(R.id.textView1)).getText().toString());
		assertEquals(R.drawable.timeclock, uhrKnopfBild());

		Activity uhr = starten(StempeluhrActivity.class, null);
		((EditText) uhr.findViewById(R.id.EditText2)).setText("Projekt");
		klicken(uhr, R.id.imageView1);
		assertEquals(R.drawable.timeclock_red, uhrKnopfBild());
		assertEquals("3h 45min", Global.globale_ueberstunden);

		// A later day file subtracts 1h 5min; after the clock stops, 225 - 65 = 160 minutes, i.e.
		// 2h 40min plus the new entry's minutes.
		schreiben("Arbeitszeit-Kalkulator/02.03.2024", "[Einträge: 01]\n-1\n-5\n\n\nArbeit\n[#endof Eintrag]\n[#endof File]");
		klicken(uhr, R.id.imageView2);
		assertEquals(R.drawable.timeclock, uhrKnopfBild());
		// Started and stopped at once: the new entry adds the minute that may have passed meanwhile.
		int neueMinuten = Integer.parseInt(TimeClockTest.heutigeEintraege()[2]);
		assertEquals("2h " + (40 + neueMinuten) + "min", ((TextView) ansicht(R.id.textView1)).getText().toString());
	}

	@Test
	public void widgetUpdateWithUnlistableRecordFolderKeepsLastTotal() throws Exception {
		// Swapping the record folder for a plain file makes it unlistable, so the widget keeps
		// showing Global.globale_ueberstunden.
		datei("Arbeitszeit-Kalkulator").delete();
		schreiben("Arbeitszeit-Kalkulator", "");
		Global.globale_ueberstunden = "3h 45min";

		widgetAnlegen();

		assertEquals("3h 45min", ((TextView) ansicht(R.id.textView1)).getText().toString());
	}

	@Test
	public void clockButtonStartsClockThenAsksNeinKeepsItJaStopsIt() throws Exception {
		widgetAnlegen();
		Intent popup = tippen(R.id.widget_button);
		Activity frage = starten(PopUp_Activity_Reset.class, popup);
		assertTrue(frage.isFinishing());
		starten(StempeluhrActivity.class, shadowOf(frage).getNextStartedActivity());
		assertTrue(datei(START).exists());
		assertNotNull(TimeClockTest.benachrichtigung());

		frage = starten(PopUp_Activity_Reset.class, tippen(R.id.widget_button));
		klicken(frage, R.id.button1);
		assertEquals("Die Stempeluhr wurde nicht angehalten!", ShadowToast.getTextOfLatestToast());
		assertTrue(datei(START).exists());

		frage = starten(PopUp_Activity_Reset.class, tippen(R.id.widget_button));
		klicken(frage, R.id.button3);
		assertEquals("Die Stempeluhr wurde angehalten!", ShadowToast.getTextOfLatestToast());
		starten(StempeluhrActivity.class, shadowOf(frage).getNextStartedActivity());
		assertFalse(datei(START).exists());
		assertTrue(datei("Arbeitszeit-Kalkulator/" + datum(0)).exists());
	}

	@Test
	public void clockButtonStartsClockAfterClockWasUsedInTheApp() throws Exception {
		widgetAnlegen();
		Activity main = starten(MainActivity.class, null);
		klicken(main, R.id.imageView3);
		Activity uhr = starten(StempeluhrActivity.class, shadowOf(main).getNextStartedActivity());
		((EditText) uhr.findViewById(R.id.EditText2)).setText("Projekt");
		klicken(uhr, R.id.imageView1);
		klicken(uhr, R.id.imageView2);

		Activity frage = starten(PopUp_Activity_Reset.class, tippen(R.id.widget_button));
		starten(StempeluhrActivity.class, shadowOf(frage).getNextStartedActivity());
		assertTrue(datei(START).exists());
	}

	@Test
	public void overviewOpensMainMenuGoingOnToDayList() throws Exception {
		widgetAnlegen();
		Activity popup = starten(PopUpActivity.class, tippen(R.id.imageView1));
		Activity main = starten(MainActivity.class, shadowOf(popup).getNextStartedActivity());
		assertEquals(Tage.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
	}

	@Test
	public void mainMenuLinkOpensMainMenu() throws Exception {
		widgetAnlegen();
		assertEquals(MainActivity.class.getName(), tippen(R.id.ImageView01).getComponent().getClassName());
	}

	@Test
	public void widgetPreviewShowsWidgetLayout() throws Exception {
		Activity vorschau = starten(Widget_demo.class, null);
		assertNotNull(vorschau.findViewById(R.id.widget_button));
		assertNotNull(vorschau.findViewById(R.id.textView1));
	}
}

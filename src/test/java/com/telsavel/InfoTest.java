/*
 * Robolectric tests for the info screen, the scrolling credits screen EasterEgg and the colour
 * list adapter. Each test resets the Global flags those screens read and makes every raw sound
 * last one second, so a clip change can be reached by advancing the main looper clock. Info tests
 * click a view, press a button in the newest AlertDialog, and check the started intent, the
 * clipboard or the toast. EasterEgg tests keep the built activity in ei so that the After method
 * stops its timer and players even after a failed assertion, because the timer runs on its own
 * thread.
 */
package com.telsavel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.ClipboardManager;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.os.Message;
import android.view.KeyEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;
import java.time.Duration;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;

/** Info screen (main menu item info_item), the scrolling credits (EasterEgg) and the colour-option list. */
@RunWith(RobolectricTestRunner.class)
public class InfoTest {

	private EasterEgg ei;

	@Before
	public void zuruecksetzen() {
		Global.is_german = true;
		Global.schwarz = false;
		Global.farbe_systemweit_wechseln = false;
		Global.farbe_systemweit_hex_code = "";
		Global.credits_werden_abgespielt = false;
		Global.farb_auswahl = null;
		Global.farbe_gewechselt = false;
		// Each raw sound lasts one second for the shadow players.
		ShadowMediaPlayer.setMediaInfoProvider(quelle -> new ShadowMediaPlayer.MediaInfo(1000, 0));
	}

	@After
	public void timerStoppen() {
		// ei is null in tests that never build an EasterEgg.
		if (ei != null) ei.timer_und_mplayer_stoppen();
	}

	private static void idle() {
		shadowOf(Looper.getMainLooper()).idle();
	}

	private InfoActivity info() {
		return Robolectric.buildActivity(InfoActivity.class).setup().get();
	}

	private AlertDialog dialogKnopf(InfoActivity a, int ansicht, int knopf) {
		// Opens the dialog by clicking the view, presses one button of the newest dialog, and
		// drains the main looper so toasts and started intents have been handled.
		a.findViewById(ansicht).performClick();
		AlertDialog d = ShadowAlertDialog.getLatestAlertDialog();
		d.getButton(knopf).performClick();
		idle();
		return d;
	}

	private static void zurueck(android.app.Activity a) {
		// Sends both key events as a device would, so the activity's key handling runs instead of
		// a direct onBackPressed call.
		a.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		a.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
	}

	private String zwischenablage(InfoActivity a) {
		// Text of the first item of the primary clip; throws if nothing was copied.
		return a.getSystemService(ClipboardManager.class).getPrimaryClip().getItemAt(0).getText().toString();
	}

	@Test
	public void infoMenuePunktZeigtVersionstext() {
		MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
		// The info item is expected to start InfoActivity and finish the main menu.
		shadowOf(main).clickMenuItem(R.id.info_item);
		Intent intent = shadowOf(main).getNextStartedActivity();
		assertEquals(InfoActivity.class.getName(), intent.getComponent().getClassName());
		assertTrue(main.isFinishing());

		InfoActivity a = Robolectric.buildActivity(InfoActivity.class, intent).setup().get();
		String text = ((TextView) a.findViewById(R.id.textView001)).getText().toString();
		// Only the start of the text is checked: app name, version line and build number.
		assertTrue(text, text.startsWith("Arbeitszeit-Kalkulator 4.8.4\nVersion: Free-Version\nBuild-Number: #70"));
	}

	@Test
	public void emailDialogSchreibtKopiertUndBrichtAb() {
		InfoActivity a = info();
		// Positive closes the dialog and starts a chooser wrapping a SENDTO intent with a mailto
		// address, a subject, and a body holding version and build number.
		AlertDialog d = dialogKnopf(a, R.id.button1, AlertDialog.BUTTON_POSITIVE);
		assertFalse(d.isShowing());
		Intent chooser = shadowOf(a).getNextStartedActivity();
		assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
		Intent mail = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals(Intent.ACTION_SENDTO, mail.getAction());
		assertEquals("mailto:support@worktime-app.example", mail.getDataString());
		assertEquals("eMail an den Entwickler", mail.getStringExtra(Intent.EXTRA_SUBJECT));
		assertEquals("\n\nVersion: telsavel\nBuild-Number: #70", mail.getStringExtra(Intent.EXTRA_TEXT));

		// Negative copies the address to the clipboard and confirms it with a toast.
		dialogKnopf(a, R.id.button1, AlertDialog.BUTTON_NEGATIVE);
		assertEquals("support@worktime-app.example", zwischenablage(a));
		assertEquals("Die eMail-Adresse wurde erfolgreich in die Zwischenablage kopiert!", ShadowToast.getTextOfLatestToast());

		dialogKnopf(a, R.id.button1, AlertDialog.BUTTON_NEUTRAL);
		assertEquals("Der Vorgang wurde auf Wunsch abgebrochen!", ShadowToast.getTextOfLatestToast());
		// getNextStartedActivity already consumed the chooser intent, so null here shows that
		// neither copying nor cancelling started anything.
		assertNull(shadowOf(a).getNextStartedActivity());
	}

	@Test
	public void homepageDialogOeffnetKopiertUndBrichtAb() {
		InfoActivity a = info();
		// Positive opens the homepage through a VIEW intent; negative copies the address without
		// its scheme.
		dialogKnopf(a, R.id.button2, AlertDialog.BUTTON_POSITIVE);
		Intent browser = shadowOf(a).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, browser.getAction());
		assertEquals("http://www.worktime-app.example", browser.getDataString());

		dialogKnopf(a, R.id.button2, AlertDialog.BUTTON_NEGATIVE);
		assertEquals("www.worktime-app.example", zwischenablage(a));
		assertEquals("Die URL wurde erfolgreich in die Zwischenablage kopiert!", ShadowToast.getTextOfLatestToast());

		dialogKnopf(a, R.id.button2, AlertDialog.BUTTON_NEUTRAL);
		assertEquals("Der Vorgang wurde auf Wunsch abgebrochen!", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void zurueckImDialogBrichtAb() {
		InfoActivity a = info();
		a.findViewById(R.id.button2).performClick();
		AlertDialog d = ShadowAlertDialog.getLatestAlertDialog();
		// Back inside the dialog cancels it with the same toast as the cancel button and starts
		// nothing.
		d.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		d.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
		idle();
		assertFalse(d.isShowing());
		assertEquals("Der Vorgang wurde auf Wunsch abgebrochen!", ShadowToast.getTextOfLatestToast());
		assertNull(shadowOf(a).getNextStartedActivity());
	}

	@Test
	public void spendenOeffnetSpendenseite() {
		InfoActivity a = info();
		// The donation image opens the payment page through a VIEW intent; only the start of the
		// address is checked.
		a.findViewById(R.id.imageView1).performClick();
		Intent browser = shadowOf(a).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, browser.getAction());
		assertTrue(browser.getDataString().startsWith("https://www.paypal.com/cgi-bin/webscr?cmd=_s-xclick"));
	}

	@Test
	public void creditsOeffnenEasterEggUndZurueckFuehrtInsHauptmenue() {
		InfoActivity a = info();
		// The credits image starts EasterEgg and finishes the info screen; back on a second info
		// screen starts MainActivity.
		a.findViewById(R.id.imageView2).performClick();
		assertEquals(EasterEgg.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
		assertTrue(a.isFinishing());

		InfoActivity b = info();
		zurueck(b);
		assertEquals(MainActivity.class.getName(), shadowOf(b).getNextStartedActivity().getComponent().getClassName());
		assertTrue(b.isFinishing());
	}

	@Test
	public void farbthemaFaerbtInfoBildschirm() {
		Global.farbe_systemweit_wechseln = true;
		Global.farbe_systemweit_hex_code = "Blau";
		InfoActivity a = info();
		// With theme Blau, the layout background is expected to be rgb(45, 73, 87) and the text
		// rgb(220, 220, 220).
		assertEquals(android.graphics.Color.rgb(45, 73, 87), ((ColorDrawable) a.findViewById(R.id.Info_Layout).getBackground()).getColor());
		assertEquals(android.graphics.Color.rgb(220, 220, 220), ((TextView) a.findViewById(R.id.textView001)).getCurrentTextColor());
	}

	// ---------------------------------------------------------------- EasterEgg

	private EasterEgg easterEgg() {
		// Kept in ei so the After method can stop it.
		ei = Robolectric.buildActivity(EasterEgg.class).setup().get();
		return ei;
	}

	private String laufschrift(EasterEgg e) {
		return ((TextView) e.findViewById(R.id.textView001)).getText().toString();
	}

	private void warteAufTick(EasterEgg e) throws InterruptedException {
		// The timer runs on its own thread every 100 ms and posts each tick to the main looper.
		String vorher = laufschrift(e);
		// Polls at most 100 times with 50 ms sleeps, about 5 seconds, draining the main looper
		// each time; if the text never changes it returns quietly and the caller's assertions fail
		// instead.
		for (int i = 0; i < 100 && vorher.equals(laufschrift(e)); i++) {
			Thread.sleep(50);
			idle();
		}
	}

	@Test
	public void creditsLaufenMitMusikInSchleife() throws Exception {
		EasterEgg e = easterEgg();
		String anfang = laufschrift(e);
		assertTrue(anfang.contains("Arbeitszeit-Kalkulator 4.8.3 Credits:"));
		// At start, mp plays the credits track in a loop.
		assertEquals(R.raw.easter_egg_credits, shadowOf(e.mp).getSourceResId());
		assertTrue(e.mp.isPlaying());
		assertTrue(e.mp.isLooping());

		warteAufTick(e);
		String danach = laufschrift(e);
		// Each tick drops characters from the front, so the later text is a shorter suffix of the
		// first.
		assertTrue(danach.length() < anfang.length());
		assertTrue(anfang.endsWith(danach));
	}

	@Test
	public void discoModusUndZurueck() throws Exception {
		EasterEgg e = easterEgg();
		TextView text = (TextView) e.findViewById(R.id.textView001);
		View bild1 = e.findViewById(R.id.imageView1);
		assertEquals(View.INVISIBLE, bild1.getVisibility());

		// A long click switches to disco mode: the normal player stops and mp1 plays the short
		// clip.
		text.performLongClick();
		android.media.MediaPlayer normal = e.mp;
		assertFalse(normal.isPlaying());
		assertEquals(R.raw.credits_short, shadowOf(e.mp1).getSourceResId());
		assertTrue(e.mp1.isPlaying());

		warteAufTick(e);
		// After one tick, all four images are expected to be visible.
		for (int id : new int[] {R.id.imageView1, R.id.imageView2, R.id.imageView3, R.id.imageView4})
			assertEquals(View.VISIBLE, e.findViewById(id).getVisibility());
		// The shared coordinates in Global must lie inside these bounds after a tick: x of image 1
		// above -10, y of image 2 above 0, x of image 3 below 970 and y of image 4 below 1450.
		assertTrue(Global.x2_bild1 > -10 && Global.y2_bild2 > 0 && Global.x2_bild3 < 970 && Global.y2_bild4 < 1450);
		assertNotEquals(android.graphics.Color.WHITE, ((ColorDrawable) e.findViewById(R.id.Easteregg_Layout).getBackground()).getColor());

		// The short clip ends; the complete one follows in a loop.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1100));
		// 1100 ms of idling passes the 1000 ms clip length set in zuruecksetzen, so mp1 has
		// completed.
		assertEquals(R.raw.credits_complete, shadowOf(e.mp2).getSourceResId());
		assertTrue(e.mp2.isPlaying());
		assertTrue(e.mp2.isLooping());

		// A normal click ends disco mode: mp2 is released, mp plays the credits track again, and
		// image 1 is put back at x = -10000.
		text.performClick();
		idle();
		assertEquals(ShadowMediaPlayer.State.END, shadowOf(e.mp2).getState());
		assertEquals(R.raw.easter_egg_credits, shadowOf(e.mp).getSourceResId());
		assertTrue(e.mp.isPlaying());
		assertEquals(-10000, Global.x2_bild1);
	}

	@Test
	public void zurueckGibtSpielerFreiUndOeffnetInfo() throws Exception {
		EasterEgg e = easterEgg();
		android.media.MediaPlayer normal = e.mp;
		// Back releases the player, clears the playing flag, opens the info screen and finishes.
		zurueck(e);
		idle();
		assertEquals(ShadowMediaPlayer.State.END, shadowOf(normal).getState());
		assertFalse(Global.credits_werden_abgespielt);
		assertEquals(InfoActivity.class.getName(), shadowOf(e).getNextStartedActivity().getComponent().getClassName());
		assertTrue(e.isFinishing());
		String stand = laufschrift(e);
		// 400 ms covers four timer periods of 100 ms; text that is still unchanged shows the timer
		// has stopped.
		Thread.sleep(400);
		idle();
		assertEquals(stand, laufschrift(e));
	}

	@Test
	public void laufschriftBeginntNachDemEndeVonVorn() {
		ActivityController<EasterEgg> c = Robolectric.buildActivity(EasterEgg.class);
		// Read from the constructed activity before setup, so it is the full text before any tick.
		String anfang = c.get().laufschrift;
		ei = c.setup().get();
		// The last character scrolls away, then the next tick refills the text and restarts the timer.
		ei.laufschrift = "";
		// One tick on an empty text runs the end-of-text branch at once instead of waiting for the
		// timer.
		ei.mHandler.handleMessage(Message.obtain());
		// The tick restarts the timer, so it is stopped before the assertion; the After method
		// still stops the players.
		ei.timer_stoppen();
		assertEquals(anfang, ei.laufschrift);
	}

	@Test
	public void drehenGibtSpielerUndTimerFreiUndSpieltNeu() throws Exception {
		ActivityController<EasterEgg> c = Robolectric.buildActivity(EasterEgg.class).setup();
		EasterEgg alt = c.get();
		android.media.MediaPlayer altMp = alt.mp;
		// recreate destroys the activity and builds a new one, as on rotation; the old player must
		// be released and the new one playing.
		c.recreate();
		ei = c.get();
		assertEquals(ShadowMediaPlayer.State.END, shadowOf(altMp).getState());
		assertTrue(ei.mp.isPlaying());
		String stand = laufschrift(alt);
		// The old activity's timer must stop too: its text stays the same over 400 ms.
		Thread.sleep(400);
		idle();
		assertEquals(stand, laufschrift(alt));
	}

	// ---------------------------------------------------------------- CheckboxListAdapter

	@Test
	public void farbauswahlListetFarbenUndSpeichertKlick() {
		// The checked colour follows the theme name in Global: with Blau it is the fifth entry,
		// index 4.
		Global.farbe_systemweit_wechseln = true;
		Global.farbe_systemweit_hex_code = "Blau";
		// Eleven colours; with no row to reuse, getView inflates one and fills its textView001.
		CheckboxListAdapter adapter = new CheckboxListAdapter(android.view.LayoutInflater.from(RuntimeEnvironment.getApplication()));
		assertEquals(11, adapter.getCount());
		View neu = adapter.getView(0, null, new LinearLayout(RuntimeEnvironment.getApplication()));
		assertEquals("Schwarz", ((TextView) neu.findViewById(R.id.textView001)).getText().toString());

		// A hand-built row with a textView001 is passed as convertView; the adapter reuses it and
		// sets only the text, which tv then shows.
		LinearLayout zeile = new LinearLayout(RuntimeEnvironment.getApplication());
		TextView tv = new TextView(RuntimeEnvironment.getApplication());
		tv.setId(R.id.textView001);
		zeile.addView(tv);
		String[] namen = {"Schwarz", "Weiß", "Gelb", "Grün", "Blau", "Lila", "Pink", "Rot", "Orange", "Braun", "Grau"};
		for (int i = 0; i < namen.length; i++) {
			adapter.getView(i, zeile, null);
			assertEquals(namen[i], tv.getText().toString());
			assertEquals(i == 4, gewaehlt(adapter.getItem(i)));
		}

		// The adapter is the click listener and reads the colour from the view tag; clicking index
		// 7 stores Rot in Global, sets farbe_gewechselt and checks that entry.
		RadioButton rot = new RadioButton(RuntimeEnvironment.getApplication());
		rot.setTag(adapter.getItem(7));
		rot.setOnClickListener(adapter);
		rot.performClick();
		assertEquals("Rot", Global.farb_auswahl);
		assertTrue(Global.farbe_gewechselt);
		assertTrue(gewaehlt(adapter.getItem(7)));
	}

	@Test
	public void farbauswahlEnglischMitSchwarz() {
		// English names are shown while the theme name stays German; Schwarz checks index 0,
		// Black.
		Global.is_german = false;
		Global.farbe_systemweit_wechseln = true;
		Global.farbe_systemweit_hex_code = "Schwarz";
		CheckboxListAdapter adapter = new CheckboxListAdapter(android.view.LayoutInflater.from(RuntimeEnvironment.getApplication()));
		String[] namen = {"Black", "White", "Yellow", "Green", "Blue", "Purple", "Pink", "Red", "Orange", "Brown", "Grey"};
		for (int i = 0; i < namen.length; i++) {
			SampleData farbe = (SampleData) adapter.getItem(i);
			assertEquals(namen[i], farbe.getName());
			assertEquals(i == 0, gewaehlt(farbe));
		}
	}

	/** Whether the colour entry is checked (SampleData keeps it for the list, nothing reads it back). */
	private static boolean gewaehlt(Object farbe) {
		// A renamed field makes getDeclaredField throw, which fails the test as an AssertionError.
		try {
			java.lang.reflect.Field f = SampleData.class.getDeclaredField("selected");
			f.setAccessible(true);
			return f.getBoolean(farbe);
		} catch (ReflectiveOperationException e) {
			throw new AssertionError(e);
		}
	}
}

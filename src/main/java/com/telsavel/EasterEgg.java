/*
 * Shows a credits text that scrolls upward while background music loops, and switches to a "disco"
 * mode on long press, with a two-part soundtrack, a random background on every tick and four
 * images moving across the screen. A java.util.Timer fires every 100 ms on its own thread and
 * posts an empty message to mHandler. On the main thread, the handler drops the first character of
 * the text and, in disco mode, advances the image offsets kept in Global and redraws the images.
 * Three MediaPlayer fields hold the normal track and the disco intro and loop. Pause and resume
 * restore them by saved position, while back and destroy release them and clear
 * Global.credits_werden_abgespielt. A tap returns from disco mode to the normal track.
 */
package com.telsavel;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.media.MediaPlayer;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.Menu;
import android.view.View;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.Random;
import java.util.Timer;
import java.util.TimerTask;

@SuppressLint("ResourceAsColor")
public class EasterEgg extends Activity {
    /**
     * Normal looping track, created in onCreate (only when the global flag is clear) or in
     * mp_abspielen; paused but kept while disco mode plays.
     */
    public MediaPlayer mp;
    /**
     * Disco intro, played once from the long-press handler; its completion listener releases it
     * and starts mp2.
     */
    public MediaPlayer mp1;
    /**
     * Disco loop, created in mp1's completion listener, so it is null until the intro has finished
     * once.
     */
    public MediaPlayer mp2;
    /**
     * True from a long press until the next tap; it decides whether the handler moves images and
     * recolours the background, and which players onResume restarts.
     */
    boolean disco = false;
    /**
     * Playback positions in milliseconds, saved by the pause methods and used by the resume
     * methods to seek; they start at 0, so a resume before any pause plays from the beginning.
     */
    int mp_length = 0;
    int mp1_length = 0;
    int mp2_length = 0;

    /**
     * True while the normal track counts as playing; the tap handler recreates mp only when this
     * is false, which happens after leaving disco mode.
     */
    boolean rythm_is_running = true;
    boolean one_and_only_is_running = false;

    /**
     * Latest timer made by createzeitschaltuhr; kept so that timer_stoppen and the handler's
     * restart path can cancel it.
     */
    private Timer zeitschaltuhr;

    /**
     * Begins with fifteen line breaks, so the first visible line starts low in the view and climbs
     * as the handler removes one character per 100 ms tick; removing a line break moves the whole
     * block up one line.
     */
    String laufschrift = "\n\n\n\n\n\n\n\n\n\n\n\n\n\n\n" + "Arbeitszeit-Kalkulator " +
            "4.8.3 Credits:"

            + "\n\n" +
            "Musik:"  + "\n" + "Snap! - Rhythm is a dancer" + "\n" + "Chesney Hawkes - I Am The One And Only" + "\n\n\n" +

            "Programmierung: Max Beispiel" + "\n"

            + "Nach einer Idee von Anna" + "\n\n"

            + "Ein riesen Dankesch\u00f6n an K.Muster (Fehlersuche & Fehlerhilfe & Betatest)" + "\n\n" +

            "Vielen Dank an www.android-hilfe.de" + "\n\n" +

            "Danke an: MPChartLib 2.0.4 f\u00fcr die Graphen Library" +"\n\n"+

            "Danke an:"+"\n"+"Anna (Idee und Fehlersuche)"+ "\n\n"+

            "Danke an B. Lorenz (Neue Funktion vorgeschlagen \u00dcberstunden-Eingabe:-> Von- / Bis- Arbeitszeit)"+ "\n"+
            "F.Holm (\u00dcberstunden-Countdown vorgeschlagen)"+"\n"+
            "C. Brandt (Fehlermeldung)"+"\n"+
            "L.Wendt-Haber (Fehler gemeldet in der Auswahl des \u00dcberstunden Zeitraumes)"+"\n"+
            "F.Holm (neue Funktion vorgeschlagen)"+"\n"+
            "R.Kramer (Fehlermeldung & neue Funktionen Vorgeschlagen)"+"\n"+
            "K. Muster (Fehlersuche & neue Funktionen vorgeschlagen)"+"\n"+
            "jan.petrow (Fehlersuche)"+"\n"+
            "D.Falk (Neue Funktionen vorgeschlagen)"+"\n"+
            "nutzer123 (Fehlerreport)"+"\n"+
            "Lukas(Fehlersuche)"+"\n"+
            "Tobias R.(Neue Funktionen vorgeschlagen)"+"\n"+
            "Felix M.(Neue Funktionen vorgeschlagen)"+"\n" +
            "Sami tor(Neue Funktionen vorgeschlagen)"+"\n" +
            "Jonas P.(Fehlerreport)"+"\n\n" +

            "Arbeitszeit-Kalkulator 4.8.3"+"\n"+
            "Eclipse Entwicklungsumgebung:"+"\n"+
            "Mars.1 Release (4.5.1)"+"\n"+
            "Build id: 20150924-1200"+"\n"+
            "Android-SDK 6.0.0"+"\n"+
            "Ben\u00f6tigte-API Version:8(Android2.2)"+"\n"+
            "Entwicklungs-OS:Windows10 x64" + "\n" +
            "Entwicklungs-Smartphone: Google Nexus 5X Schwarz 32GB @ Android 6.0.1"

     ;

    int zaehler = 0;

    /**
     * Pauses all three players; each pause swallows the exception thrown for a player that is null
     * or already released, so whichever players exist keep their positions.
     */
    @Override
    protected void onPause() {
        mp_pause();
        mp1_pause();
        mp2_pause();
        super.onPause();
    }


    /**
     * Pauses first and then reads the position, so the saved value is where playback actually
     * stopped; if mp is null, the exception skips the assignment and the old position stays.
     */
    public void mp_pause() {
        try {
            mp.pause();
            mp_length = mp.getCurrentPosition();
        } catch (Exception e) {
        }
    }

    public void mp1_pause() {
        try {
            mp1.pause();
            mp1_length = mp1.getCurrentPosition();
        } catch (Exception e) {
        }
    }

    public void mp2_pause() {
        try {
            mp2.pause();
            mp2_length = mp2.getCurrentPosition();
        } catch (Exception e) {
        }
    }

    /**
     * Seeks to the position saved by mp1_pause before starting, so playback continues where it
     * stopped instead of from the start.
     */
    public void mp1_resume() {
        try {
            mp1.seekTo(mp1_length);
            mp1.start();
        } catch (Exception e) {
        }
    }

    public void mp2_resume()
    {
        try
        {
            mp2.seekTo(mp2_length);
            mp2.start();
        }catch (Exception e){}
    }
    public void mp_resume() {
        try {
            mp.seekTo(mp_length);
            mp.start();
        } catch (Exception e) {
        }
    }

    /**
     * In disco mode both disco players are tried, because only one of them is usable at a time:
     * before the intro ends mp2 is null, and afterwards mp1 is released, so the failing call is
     * swallowed. On the first resume after onCreate, mp_length is 0 and mp restarts at its
     * beginning.
     */
    @Override
    protected void onResume() {
        if (disco) {
            mp1_resume();
            mp2_resume();
        } else {
            mp_resume();
        }
        super.onResume();
    }

    /**
     * Built with the no-argument constructor during activity construction, so it handles messages
     * on the main thread; that is why the timer task only posts here and all view changes happen
     * inside.
     */
    public Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // Offsets are advanced before the animate calls, so each tick moves every image from
            // its last position to the new one; the background gets a new random colour on each
            // 100 ms tick.
            if (disco) {
                grafik_position_synchronisieren_bild1();
                grafik_position_synchronisieren_bild2();
                grafik_position_synchronisieren_bild3();
                grafik_position_synchronisieren_bild4();
                random_color();
                android_initialisieren_bild1();
                android_initialisieren_bild2();
                android_initialisieren_bild3();
                android_initialisieren_bild4();
            }
            try {
                // Drops one character per tick; once the text is empty, substring(1) throws and
                // the catch below rebuilds it, so the credits loop forever.
                laufschrift = laufschrift.substring(1);
                zaehler++;
                TextView textview = (TextView) findViewById(R.id.textView001);
                textview.setText(laufschrift);
            } catch (Exception e) {
                // Restores the same text the field started with. Any other exception in the try
                // block, for example a missing view, also lands here and restarts the scroll.
                laufschrift = "\n\n\n\n\n\n\n\n\n\n\n\n\n\n\n" + "Arbeitszeit-Kalkulator 4.8.3 Credits:"

                        + "\n\n" +
                        "Musik:"  + "\n" + "Snap! - Rhythm is a dancer" + "\n" + "Chesney Hawkes - I Am The One And Only" + "\n\n\n" +

                        "Programmierung: Max Beispiel" + "\n"

                        + "Nach einer Idee von Anna" + "\n\n"

                        + "Ein riesen Dankesch\u00f6n an K.Muster (Fehlersuche & Fehlerhilfe & Betatest)" + "\n\n" +

                        "Vielen Dank an www.android-hilfe.de" + "\n\n" +

                        "Danke an: MPChartLib 2.0.4 f\u00fcr die Graphen Library" +"\n\n"+

                        "Danke an:"+"\n"+"Anna (Idee und Fehlersuche)"+ "\n\n"+

                        "Danke an B. Lorenz (Neue Funktion vorgeschlagen \u00dcberstunden-Eingabe:-> Von- / Bis- Arbeitszeit)"+ "\n"+
                        "F.Holm (\u00dcberstunden-Countdown vorgeschlagen)"+"\n"+
                        "C. Brandt (Fehlermeldung)"+"\n"+
                        "L.Wendt-Haber (Fehler gemeldet in der Auswahl des \u00dcberstunden Zeitraumes)"+"\n"+
                        "F.Holm (neue Funktion vorgeschlagen)"+"\n"+
                        "R.Kramer (Fehlermeldung & neue Funktionen Vorgeschlagen)"+"\n"+
                        "K. Muster (Fehlersuche & neue Funktionen vorgeschlagen)"+"\n"+
                        "jan.petrow (Fehlersuche)"+"\n"+
                        "D.Falk (Neue Funktionen vorgeschlagen)"+"\n"+
                        "nutzer123 (Fehlerreport)"+"\n"+
                        "Lukas(Fehlersuche)"+"\n"+
                        "Tobias R.(Neue Funktionen vorgeschlagen)"+"\n"+
                        "Felix M.(Neue Funktionen vorgeschlagen)"+"\n" +
                        "Sami tor(Neue Funktionen vorgeschlagen)"+"\n" +
                        "Jonas P.(Fehlerreport)"+"\n\n" +

                        "Arbeitszeit-Kalkulator 4.8.3"+"\n"+
                        "Eclipse Entwicklungsumgebung:"+"\n"+
                        "Mars.1 Release (4.5.1)"+"\n"+
                        "Build id: 20150924-1200"+"\n"+
                        "Android-SDK 6.0.0"+"\n"+
                        "Ben\u00f6tigte-API Version:8(Android2.2)"+"\n"+
                        "Entwicklungs-OS:Windows10 x64" + "\n" +
                        "Entwicklungs-Smartphone: Google Nexus 5X Schwarz 32GB @ Android 6.0.1"

                ;
                // Cancels the timer whose tick posted this message before a new one is made, so
                // only one timer keeps posting; a null timer's exception is ignored.
                try {
                    zeitschaltuhr.cancel();
                } catch (Exception e1) {
                }
                timer_restarten();

            }
        }
    };

    /**
     * Starts a new timer with no delay and a 100 ms period; errors are swallowed so the handler
     * can call this from its catch without failing.
     */
    public void timer_restarten() {
        try {
            createzeitschaltuhr(0, 100);
        } catch (Exception e) {
        }
    }

    /**
     * Applies the app-wide colour choice to the text and layout. The checks are separate ifs, not
     * else-if, so a later match overrides an earlier one: a named colour set after Global.schwarz
     * wins over the black theme. Light backgrounds get black text, and dark ones get light grey
     * text (220, 220, 220).
     */
    public void easteregg_activty_farbe_wechseln() {
        TextView easteregg_text = (TextView) findViewById(R.id.textView001);
        if (Global.farbe_systemweit_hex_code.equals("")) {

            easteregg_text.setTextColor(Color.rgb(0, 0, 0));
            View someView = findViewById(R.id.Easteregg_Layout);
            someView.setBackgroundColor(Color.rgb(255, 255, 255));
        }

        if (Global.schwarz) {
            View someView = findViewById(R.id.Easteregg_Layout);
            easteregg_text.setTextColor(Color.rgb(220, 220, 220));
            someView.setBackgroundColor(Color.rgb(0, 0, 0));
        }


        if (Global.farbe_systemweit_hex_code.equals("Gelb")) {

            easteregg_text.setTextColor(Color.BLACK);
            View someView = findViewById(R.id.Easteregg_Layout);
            someView.setBackgroundColor(Color.rgb(202, 197, 101));
        }


        if (Global.farbe_systemweit_hex_code.equals("Weiß")) {

            easteregg_text.setTextColor(Color.BLACK);
            View someView = findViewById(R.id.Easteregg_Layout);
            someView.setBackgroundColor(Color.WHITE);
        }

        if (Global.farbe_systemweit_hex_code.equals("Grün")) {
            View someView = findViewById(R.id.Easteregg_Layout);
            easteregg_text.setTextColor(Color.rgb(0, 0, 0));
            someView.setBackgroundColor(Color.rgb(111, 150, 93));
        }


        if (Global.farbe_systemweit_hex_code.equals("Blau")) {
            View someView = findViewById(R.id.Easteregg_Layout);
            easteregg_text.setTextColor(Color.rgb(220, 220, 220));
            someView.setBackgroundColor(Color.rgb(45, 73, 87));
        }

        if (Global.farbe_systemweit_hex_code.equals("Lila")) {
            View someView = findViewById(R.id.Easteregg_Layout);
            easteregg_text.setTextColor(Color.rgb(220, 220, 220));
            someView.setBackgroundColor(Color.rgb(98, 72, 131));
        }

        if (Global.farbe_systemweit_hex_code.equals("Pink")) {
            easteregg_text.setTextColor(Color.rgb(0, 0, 0));
            View someView = findViewById(R.id.Easteregg_Layout);
            someView.setBackgroundColor(Color.rgb(156, 84, 125));
        }

        if (Global.farbe_systemweit_hex_code.equals("Rot")) {
            View someView = findViewById(R.id.Easteregg_Layout);
            easteregg_text.setTextColor(Color.rgb(0, 0, 0));
            someView.setBackgroundColor(Color.rgb(170, 57, 57));

        }

        if (Global.farbe_systemweit_hex_code.equals("Orange")) {
            easteregg_text.setTextColor(Color.rgb(0, 0, 0));
            View someView = findViewById(R.id.Easteregg_Layout);
            someView.setBackgroundColor(Color.rgb(217, 165, 62));
        }

        if (Global.farbe_systemweit_hex_code.equals("Braun")) {
            View someView = findViewById(R.id.Easteregg_Layout);
            easteregg_text.setTextColor(Color.rgb(220, 220, 220));
            someView.setBackgroundColor(Color.rgb(61, 41, 29));
        }

        if (Global.farbe_systemweit_hex_code.equals("Grau")) {
            easteregg_text.setTextColor(Color.BLACK);
            View someView = findViewById(R.id.Easteregg_Layout);
            someView.setBackgroundColor(Color.rgb(178, 178, 178));
        }
    }

    /**
     * Timer.schedule with a period runs at fixed delay: first after start ms, then refresh ms
     * after each run, so 0 and 100 give about ten ticks per second. The task runs on the timer's
     * thread and only sends an empty message addressed to mHandler.
     */
    public void createzeitschaltuhr(int start, int refresh) {
        zeitschaltuhr = new Timer();
        zeitschaltuhr.schedule(new TimerTask() {
            @Override
            public void run() {
                mHandler.obtainMessage().sendToTarget();
            }
        }, start, refresh);
    }

    /**
     * Cancelling stops further ticks from this timer; an exception from a timer that was never
     * created is ignored.
     */
    public void timer_stoppen() {
        try {
            zeitschaltuhr.cancel();
        } catch (Exception e) {
        }
    }

    /**
     * Release frees the player but leaves the field pointing at it, so later pause, resume or
     * release calls on it may throw and are swallowed by their own try blocks.
     */
    public void mplayer_stoppen() {
        try {
            mp.release();
        } catch (Exception e) {
        }
    }

    public void mplayer1_stoppen() {
        try {
            mp1.release();
        } catch (Exception e) {
        }
    }

    public void mplayer2_stoppen()
    {
        try
        {
            mp2.release();
        }catch (Exception e){}
    }
    /**
     * Releases all three players and stops the timer; used on back and on destroy, so nothing
     * keeps playing or ticking after the activity ends.
     */
    public void timer_und_mplayer_stoppen() {
        mplayer_stoppen();
        mplayer1_stoppen();
        mplayer2_stoppen();
        timer_stoppen();
    }

    /**
     * Picks an opaque colour with each channel drawn from 0 to 255 (nextInt(256)); for example,
     * draws of 12, 200 and 34 give a green background. Only the layout background changes.
     */
    public void random_color() {
        TextView view = (TextView) findViewById(R.id.textView001);
        Random rnd = new Random();

        int color = Color.argb(255, rnd.nextInt(256), rnd.nextInt(256), rnd.nextInt(256));
        View someView = findViewById(R.id.Easteregg_Layout);
        someView.setBackgroundColor(color);
    }

    /**
     * Releases any old normal player before making a new one, so two copies of the track never
     * play together; the new track starts from its beginning, not from the position saved when
     * disco mode began.
     */
    public void mp_abspielen() {

        Global.credits_werden_abgespielt = true;

        mplayer_stoppen();
        mp = MediaPlayer.create(this, R.raw.easter_egg_credits);
        mp.setLooping(true);
        mp.start();

    }

    /**
     * Order matters: the layout must be set before any findViewById, the images are placed hidden
     * (disco is still false), and the listeners are attached before the music and the timer start.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_easter_egg);
        ImageView image_big = (ImageView) findViewById(R.id.imageView1);
        easteregg_activty_farbe_wechseln();

        android_oncreate_bild1();
        android_oncreate_bild2();
        android_oncreate_bild3();
        android_oncreate_bild4();

        TextView textview = (TextView) findViewById(R.id.textView001);
        textview.setText(laufschrift);
        textview.setTextSize(18);

        // A tap in disco mode clears both flags, so the next block recreates the normal track and
        // releases both disco players. A tap in normal mode only sends the images off screen and
        // sets one random background, which then stays because the handler recolours only in disco
        // mode.
        textview.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                if (disco) {
                    disco = false;
                    rythm_is_running = false;
                    one_and_only_is_running = false;
                }


                if (!rythm_is_running) {

                    mp_abspielen();
                    mplayer1_stoppen();
                    mplayer2_stoppen();
                    rythm_is_running = true;

                }

                standard_icon_setzen();
                android_reset_bild1();
                android_reset_bild2();
                android_reset_bild3();
                android_reset_bild4();
                random_color();
            }
        });


        // Returning true consumes the long press, so the tap listener does not also fire. A second
        // long press while already in disco mode does nothing but still consumes the event.
        textview.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                if (!disco) {
                    rythm_is_running = false;
                    one_and_only_is_running = true;
                    easter_egg_icon_setzen();
                    disco = true;

                    TextView textview = (TextView) findViewById(R.id.textView001);
                    textview.setTextColor(Color.WHITE);
                    // Starting offsets for the four images: image 1 begins at x -10 and moves
                    // right, image 2 at y 0 and moves down, image 3 at x 970 and moves left, and
                    // image 4 at y 1450 and moves up.
                    Global.x1_bild1 = 0;
                    Global.x2_bild1 = -10;
                    Global.y1_bild1 = 0;
                    Global.y2_bild1 = 0;

                    Global.x1_bild2 = 0;
                    Global.x2_bild2 = 0;
                    Global.y1_bild2 = 0;
                    Global.y2_bild2 = 0;

                    Global.x1_bild3 = 0;
                    Global.x2_bild3 = 970;
                    Global.y1_bild3 = 0;
                    Global.y2_bild3 = 0;

                    Global.x1_bild4 = 0;
                    Global.x2_bild4 = 0;
                    Global.y1_bild4 = 0;
                    Global.y2_bild4 = 1450;

                    // Pausing instead of releasing keeps mp alive; the tap that ends disco mode
                    // replaces it through mp_abspielen.
                    mp_pause();
                    mp1 = MediaPlayer.create(EasterEgg.this, R.raw.credits_short);
                    mp1.start();
                    Global.credits_werden_abgespielt = true;

                    mp1.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                        @Override
                        public void onCompletion(MediaPlayer arg0) {

                            // The listener runs once when the non-looping intro ends; it releases
                            // the intro and switches to the looping full track, which plays until
                            // a tap or lifecycle cleanup.
                            mp1.release();
                            mp2 = MediaPlayer.create(EasterEgg.this, R.raw.credits_complete);
                            mp2.setLooping(true);
                            mp2.start();
                        }
                    });


                }

                return true;
            }
        });

        // The shared flag stops a second copy of the normal track when the activity is created
        // again while the credits are still marked as playing; onBackPressed and onDestroy clear
        // it.
        if (!Global.credits_werden_abgespielt) {
            mp = MediaPlayer.create(this, R.raw.easter_egg_credits);
            mp.setLooping(true);

            mp.start();
            Global.credits_werden_abgespielt = true;
        }


        // Applies the theme a second time only when the global switch is set; the call near the
        // top of onCreate already ran unconditionally.
        if (Global.farbe_systemweit_wechseln) {
            easteregg_activty_farbe_wechseln();
        }
// ------------------------------------------------- Timer aktivieren
        createzeitschaltuhr(0, 100);

    }

    /**
     * Makes mp2 a looping player of the short intro resource and replaces the previous mp2
     * reference; any creation or start error is swallowed.
     */
    public void mp2_abspielen() {
        try {

            mp2 = MediaPlayer.create(this, R.raw.credits_short);
            mp2.setLooping(true);
            mp2.start();
        } catch (Exception e) {
        }
    }

    /**
     * Sets the action bar icon only on API level 14 or higher; on older versions the icon is left
     * as it was.
     */
    @SuppressLint("NewApi")
    public void easter_egg_icon_setzen() {
        int currentapiVersion = Build.VERSION.SDK_INT;
        if (currentapiVersion > 13) {
            getActionBar().setIcon(R.drawable.easter_egg);

        }
    }

    /**
     * Puts back the normal action bar icon after disco mode, with the same API-level check as
     * easter_egg_icon_setzen.
     */
    @SuppressLint("NewApi")
    public void standard_icon_setzen() {
        int currentapiVersion = Build.VERSION.SDK_INT;
        if (currentapiVersion > 13) {
            getActionBar().setIcon(R.drawable.uberstunden_pressed);
        }
    }

    /**
     * Moves image 1 to x -10000 in a zero-length animation kept after it ends, which places it off
     * screen. Storing the end as the new start lets the next disco animation continue from that
     * offset.
     */
    public void android_reset_bild1() {
        Global.x2_bild1 = -10000;
        ImageView image_view = (ImageView) findViewById(R.id.imageView1);
        TranslateAnimation animation = new TranslateAnimation(Global.x1_bild1, Global.x2_bild1, Global.y1_bild1, Global.y2_bild1);

        Global.x1_bild1 = Global.x2_bild1;
        animation.setDuration(0);
        animation.setFillAfter(true);
        image_view.startAnimation(animation);
    }

    /**
     * Resets image 1's offsets to their start values and sets its visibility from disco; called
     * from onCreate, where disco is false, so the image starts hidden.
     */
    public void android_oncreate_bild1() {
        Global.x1_bild1 = 0;
        Global.x2_bild1 = -10;
        Global.y1_bild1 = 0;
        Global.y2_bild1 = 0;
        ImageView image_big = (ImageView) findViewById(R.id.imageView1);
        if (disco) {
            image_big.setVisibility(ImageView.VISIBLE);

        } else {
            image_big.setVisibility(ImageView.INVISIBLE);
        }
    }

    /**
     * Each tick animates from the last end offset (x1) to the new one (x2) in zero time, and
     * fillAfter keeps the image there. Copying x2 into x1 makes the next tick start where this one
     * stopped; for example, x1 -10 and x2 0 moves the image 10 pixels right.
     */
    public void android_initialisieren_bild1() {
        ImageView image_big = (ImageView) findViewById(R.id.imageView1);
        if (disco) {
            image_big.setVisibility(ImageView.VISIBLE);
        } else {
            image_big.setVisibility(ImageView.INVISIBLE);
        }
        TranslateAnimation animation = new TranslateAnimation(Global.x1_bild1, Global.x2_bild1, Global.y1_bild1, Global.y2_bild1);

        Global.x1_bild1 = Global.x2_bild1;
        animation.setDuration(0);
        animation.setFillAfter(true);
        image_big.startAnimation(animation);
    }

    /**
     * Moves image 2 to y -10000 with the same zero-length, fill-after animation, placing it off
     * screen.
     */
    public void android_reset_bild2() {
        Global.y2_bild2 = -10000;
        ImageView image_view = (ImageView) findViewById(R.id.imageView2);
        TranslateAnimation animation = new TranslateAnimation(Global.x1_bild2, Global.x2_bild2, Global.y1_bild2, Global.y2_bild2);

        Global.y1_bild2 = Global.y2_bild2;
        animation.setDuration(0);
        animation.setFillAfter(true);
        image_view.startAnimation(animation);
    }

    /**
     * Sets the start offsets for image 2 and hides it unless disco mode is on.
     */
    public void android_oncreate_bild2() {
        Global.x1_bild2 = 0;
        Global.x2_bild2 = -10;
        Global.y1_bild2 = 0;
        Global.y2_bild2 = 0;
        ImageView image_big = (ImageView) findViewById(R.id.imageView2);
        if (disco) {
            image_big.setVisibility(ImageView.VISIBLE);

        } else {
            image_big.setVisibility(ImageView.INVISIBLE);
        }
    }

    /**
     * Same per-tick step as image 1, but along y: it moves from y1 to y2 and then stores y2 as the
     * next start.
     */
    public void android_initialisieren_bild2() {
        ImageView image_big = (ImageView) findViewById(R.id.imageView2);
        if (disco) {
            image_big.setVisibility(ImageView.VISIBLE);
        } else {
            image_big.setVisibility(ImageView.INVISIBLE);
        }
        TranslateAnimation animation = new TranslateAnimation(Global.x1_bild2, Global.x2_bild2, Global.y1_bild2, Global.y2_bild2);

        Global.y1_bild2 = Global.y2_bild2;
        animation.setDuration(0);
        animation.setFillAfter(true);
        image_big.startAnimation(animation);
    }

    /**
     * Moves image 3 to x -10000 so it leaves the screen when disco mode ends.
     */
    public void android_reset_bild3() {
        Global.x2_bild3 = -10000;
        ImageView image_view = (ImageView) findViewById(R.id.imageView3);
        TranslateAnimation animation = new TranslateAnimation(Global.x1_bild3, Global.x2_bild3, Global.y1_bild3, Global.y2_bild3);

        Global.x1_bild3 = Global.x2_bild3;
        animation.setDuration(0);
        animation.setFillAfter(true);
        image_view.startAnimation(animation);
    }

    /**
     * Image 3 starts at x 970, the right end of its leftward path.
     */
    public void android_oncreate_bild3() {
        Global.x1_bild3 = 0;
        Global.x2_bild3 = 970;
        Global.y1_bild3 = 0;
        Global.y2_bild3 = 0;
        ImageView image_big = (ImageView) findViewById(R.id.imageView3);
        if (disco) {
            image_big.setVisibility(ImageView.VISIBLE);

        } else {
            image_big.setVisibility(ImageView.INVISIBLE);
        }
    }

    /**
     * Per-tick horizontal step for image 3; x1 takes x2 so movement stays continuous between
     * ticks.
     */
    public void android_initialisieren_bild3() {
        ImageView image_big = (ImageView) findViewById(R.id.imageView3);
        if (disco) {
            image_big.setVisibility(ImageView.VISIBLE);
        } else {
            image_big.setVisibility(ImageView.INVISIBLE);
        }
        TranslateAnimation animation = new TranslateAnimation(Global.x1_bild3, Global.x2_bild3, Global.y1_bild3, Global.y2_bild3);

        Global.x1_bild3 = Global.x2_bild3;
        animation.setDuration(0);
        animation.setFillAfter(true);

        image_big.startAnimation(animation);
    }

    /**
     * Image 4 is pushed down to y 10000, not up, since its path runs upward from the bottom.
     */
    public void android_reset_bild4() {
        Global.y2_bild4 = 10000;
        ImageView image_view = (ImageView) findViewById(R.id.imageView4);
        TranslateAnimation animation = new TranslateAnimation(Global.x1_bild4, Global.x2_bild4, Global.y1_bild4, Global.y2_bild4);

        Global.y1_bild4 = Global.y2_bild4;
        animation.setDuration(0);
        animation.setFillAfter(true);
        image_view.startAnimation(animation);

    }

    /**
     * Sets image 4's start offsets (x 950, y 1450) and hides it unless disco mode is on.
     */
    public void android_oncreate_bild4() {
        Global.x1_bild4 = 0;
        Global.x2_bild4 = 950;
        Global.y1_bild4 = 0;
        Global.y2_bild4 = 1450;
        ImageView image_big = (ImageView) findViewById(R.id.imageView4);
        if (disco) {
            image_big.setVisibility(ImageView.VISIBLE);

        } else {
            image_big.setVisibility(ImageView.INVISIBLE);
        }
    }

    /**
     * Per-tick vertical step for image 4, using the same zero-length, fill-after translation as
     * the others.
     */
    public void android_initialisieren_bild4() {
        ImageView image_big = (ImageView) findViewById(R.id.imageView4);
        if (disco) {
            image_big.setVisibility(ImageView.VISIBLE);
        } else {
            image_big.setVisibility(ImageView.INVISIBLE);
        }
        TranslateAnimation animation = new TranslateAnimation(Global.x1_bild4, Global.x2_bild4, Global.y1_bild4, Global.y2_bild4);

        Global.y1_bild4 = Global.y2_bild4;
        animation.setDuration(0);
        animation.setFillAfter(true);
        image_big.startAnimation(animation);
    }

    /**
     * Adds 10 pixels per tick until x passes 970, then wraps to -10. Starting from -10, x reaches
     * 980 after 99 ticks (about 9.9 s), and the following tick wraps it.
     */
    public void grafik_position_synchronisieren_bild1() {
        if (Global.x2_bild1 > 970) {
            Global.x2_bild1 = -10;
        } else {
            Global.x2_bild1 = Global.x2_bild1 + 10;

        }
    }

    /**
     * Moves image 2 down 10 pixels per tick and wraps to -10 once y exceeds 1450.
     */
    public void grafik_position_synchronisieren_bild2() {
        if (Global.y2_bild2 > 1450) {
            Global.y2_bild2 = -10;
        } else {
            Global.y2_bild2 = Global.y2_bild2 + 10;
        }

    }

    /**
     * Moves image 3 left 10 pixels per tick; from 970 it reaches -10 after 98 ticks, and the next
     * tick puts it back at 970.
     */
    public void grafik_position_synchronisieren_bild3() {
        if (Global.x2_bild3 < 0) {
            Global.x2_bild3 = 970;
        } else {
            Global.x2_bild3 = Global.x2_bild3 - 10;
        }

    }

    /**
     * Moves image 4 up 10 pixels per tick; from 1450 it passes below 0 after 146 ticks and then
     * jumps back to 1450.
     */
    public void grafik_position_synchronisieren_bild4() {
        if (Global.y2_bild4 < 0) {
            Global.y2_bild4 = 1450;
        } else {
            Global.y2_bild4 = Global.y2_bild4 - 10;
        }

    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.easter_egg, menu);
        return true;
    }

    /**
     * super.onBackPressed finishes this activity; the cleanup then releases the players, stops the
     * timer and clears the flag, so the info screen that opens next starts without this music.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        timer_und_mplayer_stoppen();
        Global.credits_werden_abgespielt = false;
        Intent intent = new Intent(EasterEgg.this, InfoActivity.class);
        startActivity(intent);
        finish();

    }

    /**
     * Also left without the back key (rotation, system finish): stops timer and players and
     * clears the shared flag, so the next instance plays the music again.
     */
    @Override
    protected void onDestroy() {
        timer_und_mplayer_stoppen();
        Global.credits_werden_abgespielt = false;
        super.onDestroy();
    }
}

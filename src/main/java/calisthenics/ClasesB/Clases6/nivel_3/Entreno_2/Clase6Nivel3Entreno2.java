/*
 * Shows one training day's list of fifteen exercises and runs a short countdown before moving on
 * to the first exercise screen. onCreate fills each row with a title, an animated GIF read from
 * assets and a fixed duration label, then wires the rows, the toolbar icons and the continue and
 * pause controls. The countdown is driven by start(), which shares the isPaused, isCanceled and
 * timeRemaining fields with every click handler and with onPause and onResume: handlers only raise
 * the flags, and the running timer notices them on its next tick. When the countdown ends with no
 * flag raised, it optionally whistles and speaks, then opens MainActivity1 and calls
 * finishAffinity. The bottom ad banner is loaded once and follows the activity's resume, pause and
 * destroy callbacks.
 */
package calisthenics.ClasesB.Clases6.nivel_3.Entreno_2;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import calisthenics.Clases.Datos.DetailActivityClases;
import calisthenics.Clases.Datos.UserSettingsActivity;
import calisthenics.ClasesB.Clases.SoundPool;
import calisthenics.ClasesB.Clases.helper.CountDownTimer;
import calisthenics.ClasesB.Clases.helper.TTSManager;
import calisthenics.ClasesB.Clases6.nivel_3.Clase6ActivityNivel_3;
import calisthenics.ClasesB.Clases6.nivel_3.Entreno_2.workouts.MainActivity1;
import calisthenics.R;

import com.felipecsl.gifimageview.library.GifImageView;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

import java.io.IOException;
import java.io.InputStream;

import org.apache.commons.io.IOUtils;

/**
 * Keeps all countdown state in plain fields and writes nothing to the saved-instance Bundle, so a
 * recreated instance starts again from the initial 10000 ms with no timer running.
 */
public class Clase6Nivel3Entreno2 extends AppCompatActivity {

    /**
     * Created and initialised in onCreate before any listener can fire; the pause button, start()
     * and onFinish all pass text to it.
     */
    private TTSManager ttsManager = null;
    private ProgressBar progressBar;
    private TextView textView;
    private TextView textView2;
    /**
     * Raised by the pause button, every exercise row, the share and edit icons and by onPause;
     * only start() clears it. While true, a running timer cancels itself on its next tick and
     * onFinish does nothing.
     */
    private boolean isPaused = false;
    /**
     * Raised by the exercise rows, the close icon and back. It stops the timer the same way
     * isPaused does, and because onPause checks both flags, a countdown stopped by either is never
     * resumed automatically.
     */
    private boolean isCanceled = false;
    private SharedPreferences sharedPref;
    /**
     * Milliseconds left, overwritten on every tick that sees no flag. A resumed timer begins from
     * this value: a pause after a tick at 6300 makes the next start() build a timer for 6300 ms.
     */
    private long timeRemaining = 10000; //10s;
    /**
     * The most recent timer built by start(); it stays null until continue is first pressed, which
     * lets onPause tell a countdown that never began from one that is running.
     */
    private CountDownTimer countDownTimer;
    /**
     * Set only by onPause when the activity is left while the timer runs with no flag raised;
     * onResume consumes it once and restarts the countdown.
     */
    private boolean resumeOnReturn = false;

    // Set the AdView.
    private AdView mBottomBanner;

    /**
     * Passed to the ad request builder in setUpBottomBanner as a test device identifier.
     */
    public static final String DEVICE_ID = "909C44E06BAB2C488046C83D2BE2CDF1";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Portrait is fixed, so turning the device does not recreate the activity and throw away
        // the field-only countdown state.
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        setContentView(R.layout.activity_clase);

        ImageView image = findViewById(R.id.image);
        image.setImageResource(R.drawable.clases_b_06);

        TextView titu = findViewById(R.id.titulo);
        titu.setText(R.string.dia2);
        TextView desc = findViewById(R.id.desc);
        desc.setText(R.string.Desc_clases_b_10);

        // Row labels one to fifteen. The same string resources are read again below as the titles
        // sent to the detail screen, and the GIF asset names follow the same order.
        TextView text1 = findViewById(R.id.text01);
        text1.setText(R.string.z11);
        TextView text2 = findViewById(R.id.text02);
        text2.setText(R.string.z15);
        TextView text3 = findViewById(R.id.text03);
        text3.setText(R.string.z78);
        TextView text4 = findViewById(R.id.text04);
        text4.setText(R.string.z01);
        TextView text5 = findViewById(R.id.text05);
        text5.setText(R.string.z38);
        TextView text6 = findViewById(R.id.text06);
        text6.setText(R.string.z73);
        TextView text7 = findViewById(R.id.text07);
        text7.setText(R.string.z102);
        TextView text8 = findViewById(R.id.text08);
        text8.setText(R.string.calist_08);
        TextView text9 = findViewById(R.id.text09);
        text9.setText(R.string.calist_09);
        TextView text10 = findViewById(R.id.text10);
        text10.setText(R.string.calist_10);
        TextView text11 = findViewById(R.id.text11);
        text11.setText(R.string.calist_11);
        TextView text12 = findViewById(R.id.text12);
        text12.setText(R.string.calist_12);
        TextView text13 = findViewById(R.id.text13);
        text13.setText(R.string.calist_13);
        TextView text14 = findViewById(R.id.text14);
        text14.setText(R.string.calist_14);
        TextView text15 = findViewById(R.id.text15);
        text15.setText(R.string.calist_15);

        GifImageView gifImageView01 = findViewById(R.id.gif01);
        // Each GIF block reads the whole asset into a byte array, hands it to the view and starts
        // the animation. Try-with-resources closes the stream, and a missing or unreadable asset
        // is swallowed, leaving that one view blank instead of aborting onCreate.
        try (InputStream inputStream = getAssets().open("z11.gif")) {
            byte[] bytes = IOUtils.toByteArray(inputStream);
            gifImageView01.setBytes(bytes);
            gifImageView01.startAnimation();
        } catch (IOException ignored) {}

        GifImageView gifImageView02 = findViewById(R.id.gif02);
        try (InputStream inputStream = getAssets().open("z15.gif")) {
            byte[] bytes = IOUtils.toByteArray(inputStream);
            gifImageView02.setBytes(bytes);
            gifImageView02.startAnimation();
        } catch (IOException ignored) {}

        GifImageView gifImageView03 = findViewById(R.id.gif03);
        try (InputStream inputStream = getAssets().open("z78.gif")) {
            byte[] bytes = IOUtils.toByteArray(inputStream);
            gifImageView03.setBytes(bytes);
            gifImageView03.startAnimation();
        } catch (IOException ignored) {}

        GifImageView gifImageView04 = findViewById(R.id.gif04);
        try (InputStream inputStream = getAssets().open("z01.gif")) {
            byte[] bytes = IOUtils.toByteArray(inputStream);
            gifImageView04.setBytes(bytes);
            gifImageView04.startAnimation();
        } catch (IOException ignored) {}

        GifImageView gifImageView05 = findViewById(R.id.gif05);
        try (InputStream inputStream = getAssets().open("z38.gif")) {
            byte[] bytes = IOUtils.toByteArray(inputStream);
            gifImageView05.setBytes(bytes);
            gifImageView05.startAnimation();
        } catch (IOException ignored) {}

        GifImageView gifImageView06 = findViewById(R.id.gif06);
        try (InputStream inputStream = getAssets().open("z73.gif")) {
            byte[] bytes = IOUtils.toByteArray(inputStream);
            gifImageView06.setBytes(bytes);
            gifImageView06.startAnimation();
        } catch (IOException ignored) {}

        GifImageView gifImageView07 = findViewById(R.id.gif07);
        try (InputStream inputStream = getAssets().open("z102.gif")) {
            byte[] bytes = IOUtils.toByteArray(inputStream);
            gifImageView07.setBytes(bytes);
            gifImageView07.startAnimation();
        } catch (IOException ignored) {}

        GifImageView gifImageView08 = findViewById(R.id.gif08);
        // From row eight on, asset names use the calist_ prefix, matching the string resources
        // used for the labels of those rows.
        try (InputStream inputStream = getAssets().open("calist_08.gif")) {
            byte[] bytes = IOUtils.toByteArray(inputStream);
            gifImageView08.setBytes(bytes);
            gifImageView08.startAnimation();
        } catch (IOException ignored) {}

        GifImageView gifImageView09 = findViewById(R.id.gif09);
        try (InputStream inputStream = getAssets().open("calist_09.gif")) {
            byte[] bytes = IOUtils.toByteArray(inputStream);
            gifImageView09.setBytes(bytes);
            gifImageView09.startAnimation();
        } catch (IOException ignored) {}

        GifImageView gifImageView10 = findViewById(R.id.gif10);
        try (InputStream inputStream = getAssets().open("calist_10.gif")) {
            byte[] bytes = IOUtils.toByteArray(inputStream);
            gifImageView10.setBytes(bytes);
            gifImageView10.startAnimation();
        } catch (IOException ignored) {}

        GifImageView gifImageView11 = findViewById(R.id.gif11);
        try (InputStream inputStream = getAssets().open("calist_11.gif")) {
            byte[] bytes = IOUtils.toByteArray(inputStream);
            gifImageView11.setBytes(bytes);
            gifImageView11.startAnimation();
        } catch (IOException ignored) {}

        GifImageView gifImageView12 = findViewById(R.id.gif12);
        try (InputStream inputStream = getAssets().open("calist_12.gif")) {
            byte[] bytes = IOUtils.toByteArray(inputStream);
            gifImageView12.setBytes(bytes);
            gifImageView12.startAnimation();
        } catch (IOException ignored) {}

        GifImageView gifImageView13 = findViewById(R.id.gif13);
        try (InputStream inputStream = getAssets().open("calist_13.gif")) {
            byte[] bytes = IOUtils.toByteArray(inputStream);
            gifImageView13.setBytes(bytes);
            gifImageView13.startAnimation();
        } catch (IOException ignored) {}

        GifImageView gifImageView14 = findViewById(R.id.gif14);
        try (InputStream inputStream = getAssets().open("calist_14.gif")) {
            byte[] bytes = IOUtils.toByteArray(inputStream);
            gifImageView14.setBytes(bytes);
            gifImageView14.startAnimation();
        } catch (IOException ignored) {}

        GifImageView gifImageView15 = findViewById(R.id.gif15);
        try (InputStream inputStream = getAssets().open("calist_15.gif")) {
            byte[] bytes = IOUtils.toByteArray(inputStream);
            gifImageView15.setBytes(bytes);
            gifImageView15.startAnimation();
        } catch (IOException ignored) {}

        TextView secs01 = findViewById(R.id.secs01);
        // Every row gets the same literal duration text of 50; nothing in this class ties it to
        // timeRemaining or to any timer.
        secs01.setText("50");
        TextView secs02 = findViewById(R.id.secs02);
        secs02.setText("50");
        TextView secs03 = findViewById(R.id.secs03);
        secs03.setText("50");
        TextView secs04 = findViewById(R.id.secs04);
        secs04.setText("50");
        TextView secs05 = findViewById(R.id.secs05);
        secs05.setText("50");
        TextView secs06 = findViewById(R.id.secs06);
        secs06.setText("50");
        TextView secs07 = findViewById(R.id.secs07);
        secs07.setText("50");
        TextView secs08 = findViewById(R.id.secs08);
        secs08.setText("50");
        TextView secs09 = findViewById(R.id.secs09);
        secs09.setText("50");
        TextView secs10 = findViewById(R.id.secs10);
        secs10.setText("50");
        TextView secs11 = findViewById(R.id.secs11);
        secs11.setText("50");
        TextView secs12 = findViewById(R.id.secs12);
        secs12.setText("50");
        TextView secs13 = findViewById(R.id.secs13);
        secs13.setText("50");
        TextView secs14 = findViewById(R.id.secs14);
        secs14.setText("50");
        TextView secs15 = findViewById(R.id.secs15);
        secs15.setText("50");

        // One tappable container per exercise; each gets a listener below that opens the detail
        // screen for that row.
        LinearLayout layoutEjer01 = findViewById(R.id.layoutEjer01);
        LinearLayout layoutEjer02 = findViewById(R.id.layoutEjer02);
        LinearLayout layoutEjer03 = findViewById(R.id.layoutEjer03);
        LinearLayout layoutEjer04 = findViewById(R.id.layoutEjer04);
        LinearLayout layoutEjer05 = findViewById(R.id.layoutEjer05);
        LinearLayout layoutEjer06 = findViewById(R.id.layoutEjer06);
        LinearLayout layoutEjer07 = findViewById(R.id.layoutEjer07);
        LinearLayout layoutEjer08 = findViewById(R.id.layoutEjer08);
        LinearLayout layoutEjer09 = findViewById(R.id.layoutEjer09);
        LinearLayout layoutEjer10 = findViewById(R.id.layoutEjer10);
        LinearLayout layoutEjer11 = findViewById(R.id.layoutEjer11);
        LinearLayout layoutEjer12 = findViewById(R.id.layoutEjer12);
        LinearLayout layoutEjer13 = findViewById(R.id.layoutEjer13);
        LinearLayout layoutEjer14 = findViewById(R.id.layoutEjer14);
        LinearLayout layoutEjer15 = findViewById(R.id.layoutEjer15);

        // Resolved once and captured by the anonymous listeners below, which may only read local
        // variables that are effectively final.
        final String titu01 = getString(R.string.z11);
        final String des01 = getString(R.string.Desc_z11);
        final String titu02 = getString(R.string.z15);
        final String des02 = getString(R.string.Desc_z15);
        final String titu03 = getString(R.string.z78);
        final String des03 = getString(R.string.Desc_z78);
        final String titu04 = getString(R.string.z01);
        final String des04 = getString(R.string.Desc_z01);
        final String titu05 = getString(R.string.z38);
        final String des05 = getString(R.string.Desc_z38);
        final String titu06 = getString(R.string.z73);
        final String des06 = getString(R.string.Desc_z73);
        final String titu07 = getString(R.string.z102);
        final String des07 = getString(R.string.Desc_z102);
        final String titu08 = getString(R.string.calist_08);
        // For rows eight to fifteen the title resource is read again here, so the titulo and desc
        // extras of those rows carry the same text.
        final String des08 = getString(R.string.calist_08);
        final String titu09 = getString(R.string.calist_09);
        final String des09 = getString(R.string.calist_09);
        final String titu10 = getString(R.string.calist_10);
        final String des10 = getString(R.string.calist_10);
        final String titu11 = getString(R.string.calist_11);
        final String des11 = getString(R.string.calist_11);
        final String titu12 = getString(R.string.calist_12);
        final String des12 = getString(R.string.calist_12);
        final String titu13 = getString(R.string.calist_13);
        final String des13 = getString(R.string.calist_13);
        final String titu14 = getString(R.string.calist_14);
        final String des14 = getString(R.string.calist_14);
        final String titu15 = getString(R.string.calist_15);
        final String des15 = getString(R.string.calist_15);

        layoutEjer01.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Both flags are raised before leaving. A running countdown stops on its
                        // next tick, and since onPause then finds isPaused already true it leaves
                        // resumeOnReturn false, so after returning from the detail screen the
                        // countdown stays stopped until continue is pressed, which resumes from
                        // timeRemaining.
                        isPaused = true; // Pausar el CountDownTimer
                        isCanceled = true;
                        // Extras sent to the detail screen: titulo and desc are display text, gif
                        // is the same asset file name this row loaded above, and video is an
                        // identifier string.
                        Intent intent = new Intent(Clase6Nivel3Entreno2.this, DetailActivityClases.class);
                        intent.putExtra("titulo", titu01);
                        intent.putExtra("desc", des01);
                        intent.putExtra("gif", "z11.gif");
                        intent.putExtra("video", "FgA3zq0ygXE");
                        startActivity(intent);
                    }
                });

        // Rows two to fifteen repeat row one's pattern, each with its own strings, asset name and
        // video identifier.
        layoutEjer02.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        isPaused = true; // Pausar el CountDownTimer
                        isCanceled = true;
                        Intent intent = new Intent(Clase6Nivel3Entreno2.this, DetailActivityClases.class);
                        intent.putExtra("titulo", titu02);
                        intent.putExtra("desc", des02);
                        intent.putExtra("gif", "z15.gif");
                        intent.putExtra("video", "SzlE8B9SV6U");
                        startActivity(intent);
                    }
                });

        layoutEjer03.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        isPaused = true; // Pausar el CountDownTimer
                        isCanceled = true;
                        Intent intent = new Intent(Clase6Nivel3Entreno2.this, DetailActivityClases.class);
                        intent.putExtra("titulo", titu03);
                        intent.putExtra("desc", des03);
                        intent.putExtra("gif", "z78.gif");
                        intent.putExtra("video", "P4JLDGwpY1w");
                        startActivity(intent);
                    }
                });

        layoutEjer04.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        isPaused = true; // Pausar el CountDownTimer
                        isCanceled = true;
                        Intent intent = new Intent(Clase6Nivel3Entreno2.this, DetailActivityClases.class);
                        intent.putExtra("titulo", titu04);
                        intent.putExtra("desc", des04);
                        intent.putExtra("gif", "z01.gif");
                        intent.putExtra("video", "qcRAk5ydfu0");
                        startActivity(intent);
                    }
                });

        layoutEjer05.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        isPaused = true; // Pausar el CountDownTimer
                        isCanceled = true;
                        Intent intent = new Intent(Clase6Nivel3Entreno2.this, DetailActivityClases.class);
                        intent.putExtra("titulo", titu05);
                        intent.putExtra("desc", des05);
                        intent.putExtra("gif", "z38.gif");
                        intent.putExtra("video", "8XToAM3I8YE");
                        startActivity(intent);
                    }
                });

        layoutEjer06.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        isPaused = true; // Pausar el CountDownTimer
                        isCanceled = true;
                        Intent intent = new Intent(Clase6Nivel3Entreno2.this, DetailActivityClases.class);
                        intent.putExtra("titulo", titu06);
                        intent.putExtra("desc", des06);
                        intent.putExtra("gif", "z73.gif");
                        intent.putExtra("video", "CfPpScpPQVc");
                        startActivity(intent);
                    }
                });

        layoutEjer07.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        isPaused = true; // Pausar el CountDownTimer
                        isCanceled = true;
                        Intent intent = new Intent(Clase6Nivel3Entreno2.this, DetailActivityClases.class);
                        intent.putExtra("titulo", titu07);
                        intent.putExtra("desc", des07);
                        intent.putExtra("gif", "z102.gif");
                        intent.putExtra("video", "qWGC6RQJqGk");
                        startActivity(intent);
                    }
                });

        layoutEjer08.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        isPaused = true; // Pausar el CountDownTimer
                        isCanceled = true;
                        Intent intent = new Intent(Clase6Nivel3Entreno2.this, DetailActivityClases.class);
                        intent.putExtra("titulo", titu08);
                        intent.putExtra("desc", des08);
                        intent.putExtra("gif", "calist_08.gif");
                        intent.putExtra("video", "DU144h68r3w");
                        startActivity(intent);
                    }
                });

        layoutEjer09.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        isPaused = true; // Pausar el CountDownTimer
                        isCanceled = true;
                        Intent intent = new Intent(Clase6Nivel3Entreno2.this, DetailActivityClases.class);
                        intent.putExtra("titulo", titu09);
                        intent.putExtra("desc", des09);
                        intent.putExtra("gif", "calist_09.gif");
                        intent.putExtra("video", "0cC58axwr-I");
                        startActivity(intent);
                    }
                });

        layoutEjer10.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        isPaused = true; // Pausar el CountDownTimer
                        isCanceled = true;
                        Intent intent = new Intent(Clase6Nivel3Entreno2.this, DetailActivityClases.class);
                        intent.putExtra("titulo", titu10);
                        intent.putExtra("desc", des10);
                        intent.putExtra("gif", "calist_10.gif");
                        intent.putExtra("video", "WdmpvYw7FUI");
                        startActivity(intent);
                    }
                });

        layoutEjer11.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        isPaused = true; // Pausar el CountDownTimer
                        isCanceled = true;
                        Intent intent = new Intent(Clase6Nivel3Entreno2.this, DetailActivityClases.class);
                        intent.putExtra("titulo", titu11);
                        intent.putExtra("desc", des11);
                        intent.putExtra("gif", "calist_11.gif");
                        intent.putExtra("video", "14DGgrpBK0Y");
                        startActivity(intent);
                    }
                });

        layoutEjer12.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        isPaused = true; // Pausar el CountDownTimer
                        isCanceled = true;
                        Intent intent = new Intent(Clase6Nivel3Entreno2.this, DetailActivityClases.class);
                        intent.putExtra("titulo", titu12);
                        intent.putExtra("desc", des12);
                        intent.putExtra("gif", "calist_12.gif");
                        intent.putExtra("video", "CTpCcWI8WrE");
                        startActivity(intent);
                    }
                });

        layoutEjer13.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        isPaused = true; // Pausar el CountDownTimer
                        isCanceled = true;
                        Intent intent = new Intent(Clase6Nivel3Entreno2.this, DetailActivityClases.class);
                        intent.putExtra("titulo", titu13);
                        intent.putExtra("desc", des13);
                        intent.putExtra("gif", "calist_13.gif");
                        intent.putExtra("video", "J3cI7Iw5TQs");
                        startActivity(intent);
                    }
                });

        layoutEjer14.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        isPaused = true; // Pausar el CountDownTimer
                        isCanceled = true;
                        Intent intent = new Intent(Clase6Nivel3Entreno2.this, DetailActivityClases.class);
                        intent.putExtra("titulo", titu14);
                        intent.putExtra("desc", des14);
                        intent.putExtra("gif", "calist_14.gif");
                        intent.putExtra("video", "Fh75pA_3RdQ");
                        startActivity(intent);
                    }
                });

        layoutEjer15.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        isPaused = true; // Pausar el CountDownTimer
                        isCanceled = true;
                        Intent intent = new Intent(Clase6Nivel3Entreno2.this, DetailActivityClases.class);
                        intent.putExtra("titulo", titu15);
                        intent.putExtra("desc", des15);
                        intent.putExtra("gif", "calist_15.gif");
                        intent.putExtra("video", "tSmltkbLssI");
                        startActivity(intent);
                    }
                });

        // Initialize the AdView.
        mBottomBanner = findViewById(R.id.av_bottom_banner);

        // Must run after the banner view is looked up, because setUpBottomBanner calls
        // mBottomBanner directly without a null check.
        setUpBottomBanner(); // Configurar el banner

        progressBar = findViewById(R.id.progressBar);
        // The bar is turned 180 degrees so it drains from the opposite end. onTick writes its
        // progress in tenths of a second: 10000 ms left gives 100 and 4300 ms gives 43.
        progressBar.setRotation(180); // Cambiar el sentido de la barra
        textView = findViewById(R.id.timer);
        textView2 = findViewById(R.id.timer2);
        // The start prompt stays visible until the first unflagged tick blanks this view.
        textView2.setText(R.string.start);

        ttsManager = new TTSManager();
        // Initialised with the activity as context before any handler can pass it text.
        ttsManager.init(this);

        ImageView buttonClose = findViewById(R.id.buttonClose);
        buttonClose.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Raising isCanceled stops a running timer on its next tick and keeps
                        // onFinish from navigating. The level list is then started explicitly
                        // instead of relying on the back stack; back does the same in
                        // onBackPressed.
                        isCanceled = true;
                        finish();
                        startActivity(new Intent(getApplicationContext(), Clase6ActivityNivel_3.class));
                    }
                });

        ImageView buttonShare = findViewById(R.id.buttonShare);
        buttonShare.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Only isPaused is raised. The timer stops, and because the flag is
                        // already set when the chooser covers the activity, onPause does not
                        // schedule an automatic resume, so the user must press continue
                        // afterwards.
                        isPaused = true; // Pausar el CountDownTimer
                        Intent sendIntent = new Intent();
                        sendIntent.setAction(Intent.ACTION_SEND);
                        sendIntent.putExtra(
                                Intent.EXTRA_TEXT,
                                "https://play.google.com/store/apps/details?id="
                                        + "calisthenics.streetworkoutpark.calisteniapp");
                        sendIntent.setType("text/plain");
                        // A chooser is wrapped around the send intent so the user picks the target
                        // app each time.
                        Intent shareIntent =
                                Intent.createChooser(sendIntent, "Share with");
                        startActivity(shareIntent);
                    }
                });

        ImageView buttonMenu = findViewById(R.id.buttonMenu);
        buttonMenu.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Constructing DialogMenu builds and shows the dialog at once, and the
                        // instance is not kept. No flag is touched, so the countdown keeps running
                        // behind the dialog.
                        new DialogMenu(Clase6Nivel3Entreno2.this);
                    }
                });

        ImageView buttonEditar = findViewById(R.id.buttonEditar);
        buttonEditar.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The countdown is paused before settings open. Preferences are read at
                        // each use rather than cached, so a changed voz or pito value takes effect
                        // at the next start() or onFinish.
                        isPaused = true; // Pausar el CountDownTimer
                        startActivity(
                                new Intent(getApplication(), UserSettingsActivity.class));
                    }
                });

        // Assigned before onCreate returns, so it is set before any click handler or start() can
        // read it.
        sharedPref = PreferenceManager.getDefaultSharedPreferences(this);

        ImageView bcontinuar = findViewById(R.id.continuar);
        bcontinuar.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The same call serves both the first start and every resume; start()
                        // picks up from timeRemaining in both cases.
                        start();
                    }
                });

        ImageView bpausa = findViewById(R.id.pausa);
        bpausa.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The pause message is spoken only when the voz preference is true, which
                        // is the default when it is unset. The flag is raised afterwards, and the
                        // timer stops on its next tick, leaving timeRemaining at the value from
                        // the last unflagged tick.
                        if (sharedPref.getBoolean("voz", true)) {
                            String texto = getResources().getString(R.string.sn_pause);
                            ttsManager.initQueue(texto);
                        }
                        isPaused = true;
                    }
                });

        // Routes the launching intent through onNewIntent; this class does not override that
        // method, so only the inherited handling runs.
        onNewIntent(getIntent());
    }

    /**
     * Inner, non-static class, so its listeners call the enclosing activity's startActivity. All
     * work happens in the constructor, including showing the dialog.
     */
    public class DialogMenu {
        DialogMenu(Context context) {
            final Dialog dialog = new Dialog(context);
            // requestWindowFeature has to be called before setContentView, or the platform throws,
            // so this order must be kept.
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE); // Hide the title
            dialog.setCancelable(true); // Close the dialog when back button is pressed
            // A transparent window background lets the dialog layout's own background show without
            // the default frame.
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            dialog.setContentView(R.layout.cuadro_dialogo_menu);

            ImageView buttonCerrar = dialog.findViewById(R.id.buttonCerrar);
            Button buttonPro = dialog.findViewById(R.id.buttonPro);
            Button buttonOtherApps = dialog.findViewById(R.id.buttonOtherApps);

            // Closes only the dialog; the activity and the countdown are not affected.
            buttonCerrar.setOnClickListener(
                    new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            dialog.dismiss(); // Close the dialog
                        }
                    });
            // Opens a store listing through ACTION_VIEW and lets the system pick the app that
            // handles the address.
            buttonPro.setOnClickListener(
                    new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            Intent intent = new Intent(Intent.ACTION_VIEW);
                            intent.setData(
                                    Uri.parse(
                                            "https://play.google.com/store/apps/details?id=calisthenics.streetworkoutpark.calisteniapppro"));
                            startActivity(intent);
                        }
                    });
            // Opens a developer listing page the same way, with ACTION_VIEW.
            buttonOtherApps.setOnClickListener(
                    new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            Intent intent = new Intent(Intent.ACTION_VIEW);
                            intent.setData(
                                    Uri.parse(
                                            "http://play.google.com/store/apps/dev?id=DEVELOPER_ID"));
                            startActivity(intent);
                        }
                    });

            // Shown only after all three listeners are attached, so each button works from the
            // first tap.
            dialog.show();
        }
    }

    /**
     * Starts or resumes the pre-workout countdown. Pausing never stops a timer directly: it sets a
     * flag, and the running timer cancels itself on its next tick. Resuming creates a new timer
     * that starts from the last saved timeRemaining. A first press counts down the full 10000 ms.
     * Each call cancels the timer before it, starts a new one and announces the start again when
     * voice is enabled.
     */
    private void start() {
        // Both flags are cleared first; otherwise the first tick of the new timer would see a
        // stale flag and cancel itself at once.
        isPaused = false; // Continuar o iniciar el CountDownTimer
        isCanceled = false;
        // Cancelling the previous timer is required because the flags were just cleared: an old
        // timer would no longer stop itself, and two timers would both overwrite timeRemaining and
        // both reach onFinish.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        // The timer is built from the remaining milliseconds with a 100 ms tick interval, which
        // matches the tenths-of-a-second units written to the progress bar.
        countDownTimer = new CountDownTimer(timeRemaining, 100) {
            @SuppressLint("SetTextI18n")
            @Override
            public void onTick(long millisUntilFinished) {
                // A tick that sees either flag cancels this timer without updating timeRemaining,
                // so the saved value stays at the last tick that ran normally.
                if (isPaused || isCanceled) {
                    cancel();
                } else {
                    // Integer division rounds down: 9950 ms left shows 9 and sets progress 99, and
                    // anything under 1000 ms shows 0.
                    textView.setText(String.valueOf(millisUntilFinished / 1000));
                    textView2.setText("");
                    int progreso = (int) (millisUntilFinished / 100);
                    progressBar.setProgress(progreso);
                    timeRemaining = millisUntilFinished;
                }
            }

            @Override
            public void onFinish() {
                // Guards against a flag raised after the final tick, so a paused, backed-out or
                // cancelled countdown never plays the whistle or moves on.
                if (isPaused || isCanceled) {
                    return;
                }
                // The whistle plays when the pito preference is true or unset; the spoken text
                // depends separately on voz.
                if (sharedPref.getBoolean("pito", true)) {
                    SoundPool.playWhistle(getApplicationContext());
                }
                if (sharedPref.getBoolean("voz", true)) {
                    // Speaks the z11 string, the same resource shown as the first row's label, as
                    // the countdown hands off to the exercise screen.
                    String texto = getResources().getString(R.string.z11);
                    ttsManager.initQueue(texto);
                }
                progressBar.setProgress(0);
                Intent intent = new Intent(Clase6Nivel3Entreno2.this, MainActivity1.class);
                startActivity(intent);
                // Disables the transition animation, then finishAffinity closes this activity
                // together with those below it in the task that share its affinity, so back from
                // MainActivity1 does not come back here.
                overridePendingTransition(0, 0);
                finishAffinity();
            }
        };
        countDownTimer.start();

        // Spoken after the timer starts, on every call including resumes after a pause or after
        // returning from the background.
        if (sharedPref.getBoolean("voz", true)) {
            String texto = getResources().getString(R.string.start2);
            ttsManager.initQueue(texto);
        }
    }

    @Override
    public void onBackPressed() {
        // Same effect as the close icon: the flag stops a running timer and blocks onFinish, then
        // the level list is opened explicitly.
        isCanceled = true;
        finish();
        startActivity(new Intent(this, Clase6ActivityNivel_3.class));
    }

    private void setUpBottomBanner() {
        // Create an Ad Request.
        AdRequest bottomRequest =
                new AdRequest.Builder().addTestDevice(DEVICE_ID).build();

        mBottomBanner.loadAd(bottomRequest);

        // Both callbacks are empty, so the outcome of the load changes nothing in this activity.
        mBottomBanner.setAdListener(
                new AdListener() {
                    @Override
                    public void onAdClosed() {
                    }

                    @Override
                    public void onAdLoaded() {
                    }
                });
    }

    @Override
    public void onResume() {
        super.onResume();
        // The flag is cleared before start() runs, so each trip to the background produces at most
        // one automatic resume.
        if (resumeOnReturn) {
            resumeOnReturn = false;
            start();
        }
        // Resume the AdView.
        if (mBottomBanner != null) {
            mBottomBanner.resume();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Auto-resume is scheduled only when a timer exists and neither flag is set, meaning the
        // countdown was actually running. Raising isPaused stops it on the next tick; if a flag
        // was already set, the user stopped it and it stays stopped.
        if (countDownTimer != null && !isPaused && !isCanceled) {
            isPaused = true;
            resumeOnReturn = true;
        }
        // Pause the AdView.
        if (mBottomBanner != null) {
            mBottomBanner.pause();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Destroy the AdView.
        if (mBottomBanner != null) {
            // Releases the banner with the activity; the null check matches the one in onResume
            // and onPause.
            mBottomBanner.destroy();
        }
    }
}

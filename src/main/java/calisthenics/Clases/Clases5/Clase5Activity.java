/*
 * Shows one class screen with eight exercises, each with a title, a GIF read from assets and a 35
 * label, plus a 10 second countdown that opens MainActivity1 when it runs out. onCreate fills the
 * views and wires every button, and start() builds the timer whose ticks update the number, the
 * progress bar and timeRemaining. Handlers never stop the timer directly; they set the shared
 * isPaused or isCanceled flags, which the timer checks on each tick and on finish. onPause and
 * onResume use resumeOnReturn to restart a countdown that was running when the screen was left. A
 * bottom banner ad follows the activity lifecycle.
 */
package calisthenics.Clases.Clases5;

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

import calisthenics.Clases.Clases.SoundPool;
import calisthenics.Clases.Clases.helper.CountDownTimer;
import calisthenics.Clases.Clases.helper.TTSManager;
import calisthenics.Clases.Clases5.workouts.MainActivity1;
import calisthenics.Clases.Datos.DetailActivityClases;
import calisthenics.Clases.Datos.UserSettingsActivity;
import calisthenics.Entrenamientos.RutinasActivity;
import calisthenics.R;

import com.felipecsl.gifimageview.library.GifImageView;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

import java.io.IOException;
import java.io.InputStream;

import org.apache.commons.io.IOUtils;

public class Clase5Activity extends AppCompatActivity {

    /**
     * Driven by the countdown: each live tick sets it to the remaining milliseconds divided by
     * 100, so 10000 ms gives 100 and 2500 ms gives 25.
     */
    private ProgressBar progressBar;
    /**
     * Shows whole seconds left by integer division, so 9950 ms shows 9.
     */
    private TextView textView;
    /**
     * Holds the start prompt until the first live tick clears it.
     */
    private TextView textView2;
    /**
     * Default preferences, where "voz" enables spoken cues and "pito" the whistle; both count as
     * on when the key is missing.
     */
    private SharedPreferences sharedPref;
    private TTSManager ttsManager = null;
    /**
     * Set by the pause, share and edit buttons and by onPause; a running timer sees it on its next
     * tick and cancels itself, keeping timeRemaining for the next start().
     */
    private boolean isPaused = false;
    /**
     * Set when the user heads to another screen (close, back or an exercise row); like isPaused it
     * stops the timer, and it also keeps onPause from scheduling an automatic restart.
     */
    private boolean isCanceled = false;
    /**
     * Milliseconds the next start() counts down from; every live tick overwrites it, so a pause
     * with 6400 ms left later resumes from 6400.
     */
    private long timeRemaining = 10000;
    /**
     * Null until the first start(); start() cancels the previous timer before building a new one,
     * so an older timer is not left ticking next to the new one.
     */
    private CountDownTimer countDownTimer;
    /**
     * True only when onPause stopped a running countdown; onResume clears it and calls start()
     * once.
     */
    private boolean resumeOnReturn = false;

    private AdView mBottomBanner;

    /**
     * Marked as a test device in the ad request built by setUpBottomBanner.
     */
    public static final String DEVICE_ID = "909C44E06BAB2C488046C83D2BE2CDF1";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Locked to portrait so turning the device does not recreate the activity and lose the
        // timer fields, which are not saved in the bundle.
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        setContentView(R.layout.activity_clase);

        ImageView img = (ImageView) this.findViewById(R.id.image); //Imagen titulo clase
        img.setImageResource(R.drawable.clases_05);
        TextView tit = (TextView) this.findViewById(R.id.titulo); //Titulo clase
        tit.setText(R.string.clases05);
        TextView desc = (TextView) this.findViewById(R.id.desc); //Descripción clase
        desc.setText(R.string.Desc_clases05);

        // Row titles use the same resource names as the GIF assets loaded below and the titles
        // passed to the detail screen, so changing an exercise means changing all three places
        // together.
        TextView t01 = (TextView) this.findViewById(R.id.text01);
        t01.setText(R.string.calist_25);
        TextView t02 = (TextView) this.findViewById(R.id.text02);
        t02.setText(R.string.z63);
        TextView t03 = (TextView) this.findViewById(R.id.text03);
        t03.setText(R.string.calist_09);
        TextView t04 = (TextView) this.findViewById(R.id.text04);
        t04.setText(R.string.z73);
        TextView t05 = (TextView) this.findViewById(R.id.text05);
        t05.setText(R.string.calist_03);
        TextView t06 = (TextView) this.findViewById(R.id.text06);
        t06.setText(R.string.z79);
        TextView t07 = (TextView) this.findViewById(R.id.text07);
        t07.setText(R.string.calist_28);
        TextView t08 = (TextView) this.findViewById(R.id.text08);
        t08.setText(R.string.calist_35);

        // Each GIF block reads the whole asset into memory with IOUtils, hands the bytes to the
        // view and starts the animation; try-with-resources closes the stream, and an IOException
        // such as a missing asset is ignored, leaving that view empty while the rest of the screen
        // still loads.
        GifImageView gif01 = (GifImageView) findViewById(R.id.gif01);
        try (InputStream in01 = getAssets().open("calist_25.gif")) {
            byte[] bytes01 = IOUtils.toByteArray(in01);
            gif01.setBytes(bytes01);
            gif01.startAnimation();
        } catch (IOException ignored) {
        }

        GifImageView gif02 = (GifImageView) findViewById(R.id.gif02);
        try (InputStream in02 = getAssets().open("z63.gif")) {
            byte[] bytes02 = IOUtils.toByteArray(in02);
            gif02.setBytes(bytes02);
            gif02.startAnimation();
        } catch (IOException ignored) {
        }

        GifImageView gif03 = (GifImageView) findViewById(R.id.gif03);
        try (InputStream in03 = getAssets().open("calist_09.gif")) {
            byte[] bytes03 = IOUtils.toByteArray(in03);
            gif03.setBytes(bytes03);
            gif03.startAnimation();
        } catch (IOException ignored) {
        }

        GifImageView gif04 = (GifImageView) findViewById(R.id.gif04);
        try (InputStream in04 = getAssets().open("z73.gif")) {
            byte[] bytes04 = IOUtils.toByteArray(in04);
            gif04.setBytes(bytes04);
            gif04.startAnimation();
        } catch (IOException ignored) {
        }

        GifImageView gif05 = (GifImageView) findViewById(R.id.gif05);
        try (InputStream in05 = getAssets().open("calist_03.gif")) {
            byte[] bytes05 = IOUtils.toByteArray(in05);
            gif05.setBytes(bytes05);
            gif05.startAnimation();
        } catch (IOException ignored) {
        }

        GifImageView gif06 = (GifImageView) findViewById(R.id.gif06);
        try (InputStream in06 = getAssets().open("z79.gif")) {
            byte[] bytes06 = IOUtils.toByteArray(in06);
            gif06.setBytes(bytes06);
            gif06.startAnimation();
        } catch (IOException ignored) {
        }

        GifImageView gif07 = (GifImageView) findViewById(R.id.gif07);
        try (InputStream in07 = getAssets().open("calist_28.gif")) {
            byte[] bytes07 = IOUtils.toByteArray(in07);
            gif07.setBytes(bytes07);
            gif07.startAnimation();
        } catch (IOException ignored) {
        }

        GifImageView gif08 = (GifImageView) findViewById(R.id.gif08);
        try (InputStream in08 = getAssets().open("calist_35.gif")) {
            byte[] bytes08 = IOUtils.toByteArray(in08);
            gif08.setBytes(bytes08);
            gif08.startAnimation();
        } catch (IOException ignored) {
        }

        // Every row shows the same fixed 35 label; these views are local and nothing reads them
        // back, so the countdown does not depend on them.
        TextView secs01 = (TextView) this.findViewById(R.id.secs01);
        secs01.setText("35");
        TextView secs02 = (TextView) this.findViewById(R.id.secs02);
        secs02.setText("35");
        TextView secs03 = (TextView) this.findViewById(R.id.secs03);
        secs03.setText("35");
        TextView secs04 = (TextView) this.findViewById(R.id.secs04);
        secs04.setText("35");
        TextView secs05 = (TextView) this.findViewById(R.id.secs05);
        secs05.setText("35");
        TextView secs06 = (TextView) this.findViewById(R.id.secs06);
        secs06.setText("35");
        TextView secs07 = (TextView) this.findViewById(R.id.secs07);
        secs07.setText("35");
        TextView secs08 = (TextView) this.findViewById(R.id.secs08);
        secs08.setText("35");

        LinearLayout layoutEjer01 = this.findViewById(R.id.layoutEjer01); //Layout Ejer 1 (pulsar para abrir el detalle del ejercicio)
        LinearLayout layoutEjer02 = this.findViewById(R.id.layoutEjer02); //Layout Ejer 2 (pulsar para abrir el detalle del ejercicio)
        LinearLayout layoutEjer03 = this.findViewById(R.id.layoutEjer03); //Layout Ejer 3 (pulsar para abrir el detalle del ejercicio)
        LinearLayout layoutEjer04 = this.findViewById(R.id.layoutEjer04); //Layout Ejer 4 (pulsar para abrir el detalle del ejercicio)
        LinearLayout layoutEjer05 = this.findViewById(R.id.layoutEjer05); //Layout Ejer 5 (pulsar para abrir el detalle del ejercicio)
        LinearLayout layoutEjer06 = this.findViewById(R.id.layoutEjer06); //Layout Ejer 6 (pulsar para abrir el detalle del ejercicio)
        LinearLayout layoutEjer07 = this.findViewById(R.id.layoutEjer07); //Layout Ejer 7 (pulsar para abrir el detalle del ejercicio)
        LinearLayout layoutEjer08 = this.findViewById(R.id.layoutEjer08); //Layout Ejer 8 (pulsar para abrir el detalle del ejercicio)
        LinearLayout layoutEjer09 = this.findViewById(R.id.layoutEjer09); //Layout Ejer 9
        LinearLayout layoutEjer10 = this.findViewById(R.id.layoutEjer10); //Layout Ejer 10
        LinearLayout layoutEjer11 = this.findViewById(R.id.layoutEjer11); //Layout Ejer 11
        LinearLayout layoutEjer12 = this.findViewById(R.id.layoutEjer12); //Layout Ejer 12
        LinearLayout layoutEjer13 = this.findViewById(R.id.layoutEjer13); //Layout Ejer 13
        LinearLayout layoutEjer14 = this.findViewById(R.id.layoutEjer14); //Layout Ejer 14
        LinearLayout layoutEjer15 = this.findViewById(R.id.layoutEjer15); //Layout Ejer 15

        // Read once into final locals so the anonymous click listeners below can capture them;
        // rows 01, 03, 05, 07 and 08 pass their title resource as the description as well.
        final String titu01 = getString(R.string.calist_25);
        final String des01 = getString(R.string.calist_25);
        final String titu02 = getString(R.string.z63);
        final String des02 = getString(R.string.Desc_z63);
        final String titu03 = getString(R.string.calist_09);
        final String des03 = getString(R.string.calist_09);
        final String titu04 = getString(R.string.z73);
        final String des04 = getString(R.string.Desc_z73);
        final String titu05 = getString(R.string.calist_03);
        final String des05 = getString(R.string.calist_03);
        final String titu06 = getString(R.string.z79);
        final String des06 = getString(R.string.Desc_z79);
        final String titu07 = getString(R.string.calist_28);
        final String des07 = getString(R.string.calist_28);
        final String titu08 = getString(R.string.calist_35);
        final String des08 = getString(R.string.calist_35);

        // Besides pausing, each row click sets isCanceled, so onPause does not mark the countdown
        // for automatic restart and the user must press start again after returning; the extras
        // carry the title, description, GIF asset name and a video id.
        layoutEjer01.setOnClickListener(new View.OnClickListener() { //Click layout Ejer 01
            @Override
            public void onClick(View v) {

                // detiene el timer pero guarda el tiempo restante
                isPaused = true;
                isCanceled = true;

                Intent intention = new Intent(Clase5Activity.this, DetailActivityClases.class);

                intention.putExtra("titulo", titu01);
                intention.putExtra("desc", des01);
                intention.putExtra("gif", "calist_25.gif");
                intention.putExtra("video", "DYqQoNV_Fzo");
                startActivity(intention);
            }
        });

        // Rows 02 to 08 repeat row 01's steps with their own title, description, asset and video
        // id.
        layoutEjer02.setOnClickListener(new View.OnClickListener() { //Click layout Ejer 02
            @Override
            public void onClick(View v) {
                isPaused = true;
                isCanceled = true;

                Intent intention = new Intent(Clase5Activity.this, DetailActivityClases.class);

                intention.putExtra("titulo", titu02);
                intention.putExtra("desc", des02);
                intention.putExtra("gif", "z63.gif");
                intention.putExtra("video", "W-whbDygCLM");
                startActivity(intention);
            }
        });

        layoutEjer03.setOnClickListener(new View.OnClickListener() { //Click layout Ejer 03
            @Override
            public void onClick(View v) {
                isPaused = true;
                isCanceled = true;

                Intent intention = new Intent(Clase5Activity.this, DetailActivityClases.class);

                intention.putExtra("titulo", titu03);
                intention.putExtra("desc", des03);
                intention.putExtra("gif", "calist_09.gif");
                intention.putExtra("video", "0cC58axwr-I");
                startActivity(intention);
            }
        });

        layoutEjer04.setOnClickListener(new View.OnClickListener() { //Click layout Ejer 04
            @Override
            public void onClick(View v) {
                isPaused = true;
                isCanceled = true;

                Intent intention = new Intent(Clase5Activity.this, DetailActivityClases.class);

                intention.putExtra("titulo", titu04);
                intention.putExtra("desc", des04);
                intention.putExtra("gif", "z73.gif");
                intention.putExtra("video", "CfPpScpPQVc");
                startActivity(intention);
            }
        });

        layoutEjer05.setOnClickListener(new View.OnClickListener() { //Click layout Ejer 05
            @Override
            public void onClick(View v) {
                isPaused = true;
                isCanceled = true;

                Intent intention = new Intent(Clase5Activity.this, DetailActivityClases.class);

                intention.putExtra("titulo", titu05);
                intention.putExtra("desc", des05);
                intention.putExtra("gif", "calist_03.gif");
                intention.putExtra("video", "fyjwl8SyjPE");
                startActivity(intention);
            }
        });

        layoutEjer06.setOnClickListener(new View.OnClickListener() { //Click layout Ejer 06
            @Override
            public void onClick(View v) {
                isPaused = true;
                isCanceled = true;

                Intent intention = new Intent(Clase5Activity.this, DetailActivityClases.class);

                intention.putExtra("titulo", titu06);
                intention.putExtra("desc", des06);
                intention.putExtra("gif", "z79.gif");
                intention.putExtra("video", "p4_2zLcvmLY");
                startActivity(intention);
            }
        });

        layoutEjer07.setOnClickListener(new View.OnClickListener() { //Click layout Ejer 07
            @Override
            public void onClick(View v) {
                isPaused = true;
                isCanceled = true;

                Intent intention = new Intent(Clase5Activity.this, DetailActivityClases.class);

                intention.putExtra("titulo", titu07);
                intention.putExtra("desc", des07);
                intention.putExtra("gif", "calist_28.gif");
                intention.putExtra("video", "I9hiLYvav2Y");
                startActivity(intention);
            }
        });

        layoutEjer08.setOnClickListener(new View.OnClickListener() { //Click layout Ejer 08
            @Override
            public void onClick(View v) {
                isPaused = true;
                isCanceled = true;

                Intent intention = new Intent(Clase5Activity.this, DetailActivityClases.class);

                intention.putExtra("titulo", titu08);
                intention.putExtra("desc", des08);
                intention.putExtra("gif", "calist_35.gif");
                intention.putExtra("video", "wtIc8Dhcjgo");
                startActivity(intention);
            }
        });


        // Rows 09 to 15 are set to GONE, so they take no space and only the eight rows wired above
        // are shown.
        layoutEjer09.setVisibility(View.GONE);


        layoutEjer10.setVisibility(View.GONE);


        layoutEjer11.setVisibility(View.GONE);

        layoutEjer12.setVisibility(View.GONE);

        layoutEjer13.setVisibility(View.GONE);

        layoutEjer14.setVisibility(View.GONE);

        layoutEjer15.setVisibility(View.GONE);

        // The banner is looked up before setUpBottomBanner loads into it; the lifecycle methods
        // below still check it for null.
        mBottomBanner = (AdView) findViewById(R.id.av_bottom_banner);
        setUpBottomBanner();
        progressBar = (ProgressBar)findViewById(R.id.progressBar);
        // Turns the bar by 180 degrees so its fill is drawn from the opposite end as the countdown
        // drains it.
        progressBar.setRotation(180);
        textView = (TextView)findViewById(R.id.timer);
        textView2 = (TextView)findViewById(R.id.timer2);
        textView2.setText(R.string.start);

        // Created here before any speaking button can be pressed, and shared by the pause button
        // and start().
        ttsManager = new TTSManager();
        ttsManager.init(this);

        ImageView close = (ImageView) this.findViewById(R.id.buttonClose); //Botón cerrar
        close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // isCanceled makes a running timer cancel on its next tick and makes onFinish
                // return early, so leaving does not later open MainActivity1; then this screen
                // ends and the routines list opens.
                isCanceled = true;
                finish();
                startActivity((new Intent(getApplicationContext(), RutinasActivity.class)));
            }
        });

        ImageView share = (ImageView) this.findViewById(R.id.buttonShare); //Botón compartir
        share.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only isPaused is set, so the countdown stops while the chooser is open and
                // continues from timeRemaining when start is pressed again; onPause then finds
                // isPaused already true and does not set resumeOnReturn.
                isPaused = true;
                Intent sendIntent = new Intent();
                sendIntent.setAction(Intent.ACTION_SEND);
                String shareBody = "https://play.google.com/store/apps/details?id=calisthenics.streetworkoutpark.calisteniapp";
                sendIntent.putExtra(Intent.EXTRA_TEXT, shareBody);
                sendIntent.setType("text/plain");
                startActivity(Intent.createChooser(sendIntent, "Share with"));
            }
        });

        ImageView menu = (ImageView) this.findViewById(R.id.buttonMenu); //Botón menu
        menu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The constructor builds and shows the dialog, so the object does not need to be
                // kept.
                DialogMenu dialogMenu = new DialogMenu(Clase5Activity.this);
            }
        });

        ImageView edit = (ImageView) this.findViewById(R.id.buttonEditar); //Botón Editar perfil
        edit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Pauses the same way as share before opening the user settings screen.
                isPaused = true;
                startActivity((new Intent(getApplication(), UserSettingsActivity.class)));
            }
        });


        // Assigned here but read only in click handlers and timer callbacks, which run after
        // onCreate returns, so it is set by the time they use it.
        sharedPref = PreferenceManager.getDefaultSharedPreferences(this);

        ImageView start = this.findViewById(R.id.continuar); //Botón iniciar temporizador
        start.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Also resumes after a pause, since start() counts from timeRemaining; a press
                // while counting replaces the timer with one built from the current remainder.
                start();
            }
        });

        ImageView pause = this.findViewById(R.id.pausa); //Botón pausar temporizador
        pause.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The cue is spoken only when "voz" is true or missing; the timer itself stops at
                // its next tick once the flag is set.
                if (sharedPref.getBoolean("voz", true)){
                    String texto = getResources().getString(R.string.sn_pause);
                    ttsManager.initQueue(texto);
                }

                // detiene el timer pero guarda el tiempo restante
                isPaused = true;
            }
        });
        // Passes the launching intent to onNewIntent, which this class does not override.
        onNewIntent(this.getIntent());
    }

    private void start() {
        isPaused = false;
        isCanceled = false;
        // Starts at 10000 ms (10 seconds) on first use and at the saved remainder after a pause.
        // Every call builds a new timer from timeRemaining; the flags are cleared just above so
        // the new timer's first tick does not cancel it at once.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        // 100 is passed as the tick interval and matches the divide by 100 in onTick, so a full
        // 10000 ms maps to progress 100.
        countDownTimer = new CountDownTimer(timeRemaining, 100) {
            @Override
            public void onTick(long millisUntilFinished) {
                // The flags are seen only here, so a pause takes effect on the next tick and
                // leaves timeRemaining at the last value stored in the else branch.
                if (isPaused || isCanceled) {
                    cancel();
                } else {
                    // Integer division truncates, so the last second on screen reads 0.
                    textView.setText(String.valueOf(millisUntilFinished / 1000));
                    textView2.setText("");
                    int progress = (int) (millisUntilFinished / 100);
                    progressBar.setProgress(progress);
                    // Saved on every live tick so a later start() resumes from this point instead
                    // of from 10000.
                    timeRemaining = millisUntilFinished;
                }
            }
            @Override
            public void onFinish() {
                // A finish after a pause or cancel must not whistle, speak or open the next
                // screen.
                if (isPaused || isCanceled) {
                    return;
                }
                // The whistle plays only when "pito" is true or missing.
                if (sharedPref.getBoolean("pito", true)){
                    SoundPool.playWhistle(getApplicationContext());
                }
                if (sharedPref.getBoolean("voz", true)){
                    // Speaks the same string resource as row 01's title as the next screen starts.
                    String texto = getResources().getString(R.string.calist_25);
                    ttsManager.initQueue(texto);
                }
                // After resetting the bar, MainActivity1 opens with no transition animation and
                // finishAffinity closes this activity and those below it in its task, so back from
                // the next screen does not return here.
                progressBar.setProgress(0);
                Intent intent = new Intent(Clase5Activity.this, MainActivity1.class);
                startActivity(intent);
                overridePendingTransition(0,0);
                finishAffinity();
            }
        };
        countDownTimer.start();
        // The start cue is queued every time start() runs, including the automatic restart from
        // onResume.
        if (sharedPref.getBoolean("voz", true)){
            String texto = getResources().getString(R.string.start2);
            ttsManager.initQueue(texto);
        }
    }

    @Override
    public void onBackPressed(){
        // Back behaves like the close button: it cancels the countdown and opens the routines list
        // in place of returning to the previous screen.
        isCanceled = true;
        finish();
        startActivity(new Intent(this, RutinasActivity.class));
    }

    private void setUpBottomBanner(){

        // Every request built here marks DEVICE_ID as a test device.
        AdRequest.Builder adRequestBuilder = new AdRequest.Builder().addTestDevice(DEVICE_ID);

        AdRequest adRequest = adRequestBuilder.build();

        mBottomBanner.loadAd(adRequest);
        // Both callbacks are empty, so load and close events change nothing on screen; the
        // listener is attached after loadAd has been called.
        mBottomBanner.setAdListener(new AdListener(){

            @Override
            public void onAdLoaded(){

            }

            @Override
            public void onAdClosed(){
            }
        });

    }

    @Override
    public void onResume() {
        super.onResume();
        // Restarts only when onPause stopped a running countdown; start() clears isPaused and
        // continues from timeRemaining.
        if (resumeOnReturn) {
            resumeOnReturn = false;
            start();
        }
        // The banner is paused, resumed and destroyed along with the activity so it does not keep
        // working while the screen is hidden or gone.
        if (mBottomBanner != null){
            mBottomBanner.resume();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // A non-null timer means start() ran at least once; only a countdown that was still live,
        // not already paused or cancelled, is stopped and marked for restart.
        if (countDownTimer != null && !isPaused && !isCanceled) {
            isPaused = true;
            resumeOnReturn = true;
        }
        if (mBottomBanner != null){
            mBottomBanner.pause();
        }
    }

    @Override
    public void onDestroy(){
        super.onDestroy();
        // Releases the banner when the activity is destroyed.
        if (mBottomBanner != null){
            mBottomBanner.destroy();
        }
    }

    /**
     * Inner, non-static class so its button handlers can call this activity's startActivity; the
     * constructor builds, wires and shows the dialog in one step.
     */
    public class DialogMenu {
        DialogMenu(Context context){

            final Dialog dialog = new Dialog(context);
            // No title bar, back or an outside touch may dismiss it, and a transparent window
            // background lets only the layout's own drawing show.
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setCancelable(true);
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            dialog.setContentView(R.layout.cuadro_dialogo_menu);

            ImageView buttonCerrar = (ImageView) dialog.findViewById(R.id.buttonCerrar);
            Button buttonPro = (Button) dialog.findViewById(R.id.buttonPro);
            Button buttonOtherApps = (Button) dialog.findViewById(R.id.buttonOtherApps);

            //Botón cerrar
            buttonCerrar.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Only closes the dialog; the countdown state is untouched.
                    dialog.dismiss();

                }
            });

            //Botón ir a la versión PRO
            buttonPro.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The store buttons open their pages with ACTION_VIEW and do not dismiss the
                    // dialog, so it is still showing on return.
                    Intent browserPro = new Intent(Intent.ACTION_VIEW);
                    browserPro.setData(Uri.parse("https://play.google.com/store/apps/details?id=calisthenics.streetworkoutpark.calisteniapppro"));
                    startActivity(browserPro);
                }
            });

            //Botón ir al perfil de desarrollador en Google Play
            buttonOtherApps.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent browserStore = new Intent(Intent.ACTION_VIEW);
                    browserStore.setData(Uri.parse("http://play.google.com/store/apps/dev?id=8259563491158815907"));
                    startActivity(browserStore);
                }
            });
            // Shown last, after every button has its listener.
            dialog.show();

        }
    }
}

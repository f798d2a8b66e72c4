/*
 * Runs a 40-second rest countdown before the next exercise screen. It shows the upcoming
 * exercise's name, GIF and a banner ad, and gives a whistle and text-to-speech cues according to
 * the "pito" and "voz" preferences. onCreate builds the screen and starts the first timer. The
 * info, detail, share, pause, close and back actions stop it by setting isPaused, and Continuar
 * restarts it from timeRemaining, the value the last unpaused tick stored. onStop and onStart use
 * resumeOnReturn so that a countdown running when the screen was left resumes on return. A timer
 * that finishes unpaused opens MainActivity15 and calls finishAffinity; the left and right arrows
 * jump at once to MainActivity9 or MainActivity15.
 */
package calisthenics.ClasesB.Clases8.nivel_3.pause;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.graphics.PorterDuff;
import android.graphics.drawable.ColorDrawable;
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
import androidx.core.content.ContextCompat;

import calisthenics.Clases.Datos.DetailActivityClases;
import calisthenics.ClasesB.Clases.SoundPool;
import calisthenics.ClasesB.Clases.helper.CountDownTimer;
import calisthenics.ClasesB.Clases.helper.TTSManager;
import calisthenics.ClasesB.Clases8.nivel_3.Clase8ActivityNivel_3;
import calisthenics.ClasesB.Clases8.nivel_3.DialogInfoClases8Nivel3;
import calisthenics.ClasesB.Clases8.nivel_3.workouts.MainActivity15;
import calisthenics.ClasesB.Clases8.nivel_3.workouts.MainActivity9;
import calisthenics.R;

import com.felipecsl.gifimageview.library.GifImageView;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

import java.io.IOException;
import java.io.InputStream;

import org.apache.commons.io.IOUtils;

public class Pause_15 extends AppCompatActivity {

    /**
     * ejercicio0Name is what the left arrow announces, and ejercicioName is what finishing and the
     * right arrow announce; onCreate fills both, and ejercicioDesc, from the same string resource.
     */
    String ejercicio0Name;
    String ejercicioName;
    String ejercicioDesc;
    private TextView textView;
    private ProgressBar progressBar;
    private SharedPreferences sharedPref;
    /**
     * Seconds. It sizes the first timer (duration*1000 ms) and is the base of the progress divisor
     * in every timer, resumed ones included, so changing it rescales both.
     */
    private int duration;
    /**
     * Both flags are shared by the first timer and by every timer that Continuar starts. A running
     * timer checks them on each 100 ms tick and cancels itself, so a stop takes effect within one
     * tick. The running timer is also kept in countDownTimer so Continuar can cancel it before
     * starting another.
     */
    private boolean isPaused = false;
    private boolean isCanceled = false;
    /**
     * Set only in onStop when the countdown was still running, and used once in onStart to replay
     * a Continuar click.
     */
    private boolean resumeOnReturn = false;
    /**
     * The last millisUntilFinished stored by an unpaused tick; Continuar builds its new timer from
     * it. It stays 0 until the first tick runs.
     */
    private long timeRemaining = 0;
    private CountDownTimer countDownTimer;
    private TTSManager ttsManager = null;
    String ejercicioGif;
    String ejercicioVideo;
    private GifImageView gifImageView;

    /**
     * Passed to addTestDevice when the banner's ad request is built.
     */
    public static final String DEVICE_ID = "YOUR_TEST_DEVICE_ID";
    private AdView mBottomBanner;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Locks this screen to portrait so the layout set next is the only orientation it shows.
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        setContentView(R.layout.activity_clase_ejercicio);

        //BOTON INFO
        ((ImageView) findViewById(R.id.buttonInfoClases)).setOnClickListener(new View.OnClickListener() {
            // Stops the GIF and sets isPaused so the running timer cancels itself on its next
            // tick. resumeOnReturn is not set, so once the dialog closes the countdown stays
            // stopped until Continuar is pressed.
            public void onClick (View v){
                gifImageView.stopAnimation();
                isPaused = true;

                new DialogInfoClases8Nivel3(Pause_15.this);
            }
        });
        //Obtengo nombre de ejercicio actual
        ejercicio0Name = getResources().getString(R.string.calist_32);
        ejercicioName = getResources().getString(R.string.calist_32);
        ejercicioDesc = getResources().getString(R.string.calist_32);
        // The asset file name is used both for the GIF here and, through the "gif" extra, by the
        // detail screen.
        ejercicioGif = "calist_32.gif";
        ejercicioVideo = "z8TyXgMlHW8";

        //Muestro nombre del ejercicio en el layout
        ((TextView) findViewById(R.id.titulo)).setText(ejercicioName);

        //GIF
        gifImageView = (GifImageView) findViewById(R.id.gifImageView);
        // Reads the asset into bytes, hands them to the view and starts the animation; an
        // IOException leaves the view blank without stopping onCreate.
        try (InputStream inputStream = getAssets().open(ejercicioGif)) {
            byte[] bytes = IOUtils.toByteArray(inputStream);
            gifImageView.setBytes(bytes);
            gifImageView.startAnimation();
        } catch (IOException ex) {
        }

        //ICONOS BARRA EJERCICIOS
        ImageView imagen10 = findViewById(R.id.ejer10);
        // SRC_IN keeps the icon's shape and replaces its colour with red, marking the tenth slot
        // of the exercise bar.
        imagen10.setImageResource(R.drawable.ic_ejercicios);
        imagen10.setColorFilter(ContextCompat.getColor(this.getApplicationContext(), R.color.colorRojo), PorterDuff.Mode.SRC_IN);
        ImageView imagen = findViewById(R.id.image);
        imagen.setImageResource(R.drawable.clases_b_08);

        //VENTANA INFO
        final String titu = ejercicioName;
        final String des = ejercicioDesc;
        final String g = ejercicioGif;
        final String v = ejercicioVideo;
        LinearLayout buttonInfo = findViewById(R.id.info);
        buttonInfo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // isPaused is already true when the detail screen causes onStop, so resumeOnReturn
                // stays false and the countdown does not resume by itself on return.
                gifImageView.stopAnimation();
                isPaused = true;
                Intent intent = new Intent(Pause_15.this, DetailActivityClases.class);
                intent.putExtra("titulo", titu);
                intent.putExtra("desc", des);
                intent.putExtra("gif", g);
                intent.putExtra("video", v);
                startActivity(intent);
            }
        });

        //ICONOS INVISIBLES
        ((ImageView) findViewById(R.id.ejer11)).setVisibility(View.GONE);
        ((ImageView) findViewById(R.id.ejer12)).setVisibility(View.GONE);
        ((ImageView) findViewById(R.id.ejer13)).setVisibility(View.GONE);
        ((ImageView) findViewById(R.id.ejer14)).setVisibility(View.GONE);
        ((ImageView) findViewById(R.id.ejer15)).setVisibility(View.GONE);

        //BANNER
        mBottomBanner = (AdView) findViewById(R.id.av_bottom_banner);
        // mBottomBanner must be assigned before this call, because setUpBottomBanner loads the ad
        // into it.
        setUpBottomBanner();

        //PAUSE TO START OFF
        (( TextView ) findViewById(R.id.textPausa)).setText(R.string.preparate);

        //TIMER + TTS
        sharedPref = PreferenceManager.getDefaultSharedPreferences(this);
        // A 40-second rest; with 100 ms ticks this gives about 400 updates.
        duration = 40;
        progressBar = findViewById(R.id.progressBar);
        // Turning the bar by 180 degrees mirrors it, so as progress falls from 100 the filled part
        // shrinks toward the opposite end.
        progressBar.setRotation(180);
        textView = findViewById(R.id.timer);
        ttsManager = new TTSManager();
        // The TTS manager is initialised here, before any timer callback or click handler can call
        // initQueue on it.
        ttsManager.init(Pause_15.this);
        countDownTimer = new CountDownTimer(duration*1000, 100) {

            public void onTick(long millisUntilFinished) {

                if (!isPaused && !isCanceled) {
                    // Integer division truncates, so 39 950 ms shows "39" and the last second
                    // shows "0".
                    textView.setText("" + millisUntilFinished / 1000);
                    // Maps the remaining milliseconds onto 0 to 100. The divisor is duration*10 =
                    // 400, so 40 000 ms gives 100, 20 000 ms gives 50 and 399 ms gives 0.
                    int progress = (int) (millisUntilFinished / (duration * 10));
                    progressBar.setProgress(progress);
                    timeRemaining = millisUntilFinished;
                }
                else {
                    // A pause or cancel takes effect here: the timer stops itself, and
                    // timeRemaining keeps the value from the last unpaused tick.
                    cancel();
                }
            }

            public void onFinish() {
                // If a stop flag was set just before the end, the finish callback does nothing, so
                // no navigation or sound happens.
                if (isPaused || isCanceled) {
                    return;
                }
                // Both the whistle and voice preferences count as on when they were never saved.
                if (sharedPref.getBoolean("pito", true)){
                    SoundPool.playWhistle(getApplicationContext());}
                if (sharedPref.getBoolean("voz", true)) {
                    ttsManager.initQueue(ejercicioName);}
                progressBar.setProgress(0);
                Intent intent=new Intent(Pause_15.this, MainActivity15.class);
                startActivity(intent);
                overridePendingTransition(0,0);
                // finishAffinity closes this activity and the ones below it in the task with the
                // same affinity, so going back from MainActivity15 does not return here.
                finishAffinity();

            }
        };
        countDownTimer.start();

        //BOTON CERRAR
        ((ImageView) findViewById(R.id.buttonClose)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The close dialog lets the user leave or stay; isPaused is set in the same click
                // so the countdown stops at its next tick.
                new DialogCerrarRutina(Pause_15.this);
                gifImageView.stopAnimation();
                isPaused = true;
            }
        });

        //BOTON SHARE
        ((ImageView) findViewById(R.id.buttonShare)).setOnClickListener(new View.OnClickListener() {
            public void onClick (View v){
                gifImageView.stopAnimation();
                isPaused = true;
                // Pausing first means the chooser's onStop does not set resumeOnReturn, so the
                // countdown stays paused after sharing.
                Intent share = new Intent(Intent.ACTION_SEND);
                share.setType("text/plain");
                String shareBody = "https://play.google.com/store/apps/details?id=calisthenics.streetworkoutpark.calisteniapp";
                share.putExtra(Intent.EXTRA_TEXT, shareBody);
                startActivity(Intent.createChooser(share, "Share with"));
            }
        });

        //BOTON CONTINUAR
        ((ImageView) findViewById(R.id.continuar)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Announces the resume, clears both flags, and cancels the current timer before
                // building a new one, so two timers never tick together.
                if (sharedPref.getBoolean("voz", true)) {
                    String texto = getResources().getString(R.string.sn_weiter);
                    ttsManager.initQueue(texto);
                }
                gifImageView.startAnimation();
                isPaused = false;
                isCanceled = false;

                if (countDownTimer != null) {
                    countDownTimer.cancel();
                }
                // Uses the same tick and finish logic as the first timer but starts from
                // timeRemaining. For example, pausing at 25 300 ms creates a 25 300 ms timer whose
                // bar starts at 25 300 / 400 = 63.
                countDownTimer = new CountDownTimer(timeRemaining, 100) {

                    public void onTick(long millisUntilFinished) {
                        if (!isPaused && !isCanceled) {
                            textView.setText("" + millisUntilFinished / 1000);
                            int progress = (int) (millisUntilFinished / (duration * 10));
                            progressBar.setProgress(progress);
                            timeRemaining = millisUntilFinished;
                        }
                        else {
                            cancel();
                        }
                    }

                    public void onFinish() {
                        if (isPaused || isCanceled) {
                            return;
                        }

                        if (sharedPref.getBoolean("pito", true)){
                            SoundPool.playWhistle(getApplicationContext());}
                        if (sharedPref.getBoolean("voz", true)) {
                            ttsManager.initQueue(ejercicioName);}
                        progressBar.setProgress(0);

                        Intent intent = new Intent(Pause_15.this, MainActivity15.class);
                        startActivity(intent);
                        overridePendingTransition(0, 0);
                        finishAffinity();
                    }
                };
                countDownTimer.start();
            }
        });

        //BOTON PAUSA
        ((ImageView) findViewById(R.id.pausa)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only the flag is set here; the timer cancels itself inside its next onTick.
                gifImageView.stopAnimation();
                isPaused = true;
                if (sharedPref.getBoolean("voz", true)) {
                    String texto = getResources().getString(R.string.sn_pause);
                    ttsManager.initQueue(texto);
                }
            }
        });

        //BOTON LEFT
        ((ImageView) findViewById(R.id.left)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Both flags are set before leaving so the old timer neither ticks nor finishes
                // after this activity is gone. finish() closes only this screen, unlike
                // finishAffinity in onFinish.
                isPaused = true;
                isCanceled = true;
                if (sharedPref.getBoolean("voz", true)) {
                    String texto = ejercicio0Name;
                    ttsManager.initQueue(texto);}
                Intent intent=new Intent(Pause_15.this, MainActivity9.class);
                startActivity(intent);
                overridePendingTransition(0,0);
                finish();
            }
        });
        //BOTON RIGHT
        ((ImageView) findViewById(R.id.right)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Skips the rest and opens the same next screen that a finished countdown opens,
                // but earlier activities stay in the stack.
                isPaused = true;
                isCanceled = true;
                if (sharedPref.getBoolean("voz", true)) {
                    String texto = ejercicioName;
                    ttsManager.initQueue(texto);
                }
                Intent intent = new Intent(Pause_15.this, MainActivity15.class);
                startActivity(intent);
                overridePendingTransition(0, 0);
                finish();
            }
        });
    }

    //ANIMACIÓN GIF
    @Override
    protected void onStart() {
        super.onStart();
        // Replays the Continuar click, which rebuilds the timer from timeRemaining and restarts
        // the GIF; on the first start the flag is false and nothing is replayed.
        if (resumeOnReturn) {
            resumeOnReturn = false;
            findViewById(R.id.continuar).performClick();
        }
        gifImageView.startAnimation();
    }
    @Override
    protected void onStop() {
        super.onStop();
        // Only a countdown that was actually running gets resumeOnReturn; one already paused by a
        // button stays paused when the user comes back.
        if (!isPaused && !isCanceled) {
            isPaused = true;
            resumeOnReturn = true;
        }
        gifImageView.stopAnimation();
    }

    //MENÚ CERRAR ATRAS
    @Override
    public void onBackPressed() {
        // The back key opens the close dialog instead of leaving, and pauses the countdown like
        // the close icon does.
        new DialogCerrarRutina(this);
        gifImageView.stopAnimation();
        isPaused = true;
    }

    private void setUpBottomBanner () {

        // The ad request includes DEVICE_ID as a test device, and the load is started before the
        // listener is attached; both listener callbacks are empty.
        AdRequest adRequest = new AdRequest.Builder()
                .addTestDevice(DEVICE_ID)
                .build();

        mBottomBanner.loadAd(adRequest);
        mBottomBanner.setAdListener(new AdListener()
        {
            @Override
            public void onAdClosed()
            {
            }

            @Override
            public void onAdLoaded() {
            }
        });
    }

    @Override
    public void onResume()
    {
        super.onResume();
        // Passes this activity's lifecycle on to the banner; onPause and onDestroy do the same for
        // pause and destroy.
        if (mBottomBanner != null) {
            mBottomBanner.resume();
        }
    }

    @Override
    public void onPause()
    {
        super.onPause();
        if (mBottomBanner != null) {
            mBottomBanner.pause();
        }
    }

    @Override
    public void onDestroy()
    {
        super.onDestroy();
        if (mBottomBanner != null) {
            mBottomBanner.destroy();
        }
    }

    /**
     * An inner class, so its buttons can set the outer isCanceled and call finish and
     * startActivity on this activity.
     */
    private class DialogCerrarRutina {

        private DialogCerrarRutina(Context context) {

            final Dialog dialog = new Dialog(context);

            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setCancelable(true);
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
            dialog.setContentView(R.layout.cuadro_dialogo_cerrar_rutina);
            ImageView buttonCerrar = dialog.findViewById(R.id.buttonCerrar);
            Button buttonSalir = dialog.findViewById(R.id.buttonSalir);
            Button buttonContinuar = dialog.findViewById(R.id.buttonContinuar);

            buttonCerrar.setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {
                    dialog.dismiss();
                }
            });
            buttonSalir.setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {
                    // isCanceled makes any running timer cancel itself and skip its finish step;
                    // this screen then closes and Clase8ActivityNivel_3 opens.
                    isCanceled = true;
                    dialog.dismiss();
                    finish();
                    startActivity(new Intent(getApplicationContext(), Clase8ActivityNivel_3.class));
                }
            });
            buttonContinuar.setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {
                    // Only dismisses the dialog; isPaused stays true, so the countdown stays
                    // stopped until the Continuar icon is pressed.
                    dialog.dismiss();
                }
            });

            dialog.show();
        }
    }
}

/*
 * Runs a 20-second "get ready" countdown before an exercise, with the exercise GIF, a draining
 * progress bar, voice prompts and navigation buttons. A CountDownTimer ticks every 100 ms and
 * records the remaining time. Pause, info, share, close and back only set isPaused, and the live
 * timer cancels itself on its next tick. Continue starts a fresh timer from timeRemaining and
 * bumps timerGen so that older timers stop. When the countdown ends it plays a whistle, speaks the
 * exercise name, opens MainActivity15 and calls finishAffinity. onStop and onStart pause and
 * resume a running countdown through resumeOnReturn.
 */
package calisthenics.ClasesB.Clases9.nivel_3.pause;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.graphics.Color;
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
import calisthenics.ClasesB.Clases9.nivel_3.Clase9ActivityNivel_3;
import calisthenics.ClasesB.Clases9.nivel_3.DialogInfoClases9Nivel3;
import calisthenics.ClasesB.Clases9.nivel_3.workouts.MainActivity15;
import calisthenics.ClasesB.Clases9.nivel_3.workouts.MainActivity7;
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
     * The only use is as the test device passed to AdRequest.Builder in setUpBottomBanner.
     */
    public static final String DEVICE_ID = "YOUR_TEST_DEVICE_ID";

    private AdView mBottomBanner;
    private GifImageView gifImageView;

    private SharedPreferences sharedPref;
    private ProgressBar progressBar;
    private TextView textView;
    /**
     * This value sets both the countdown length and the divisor that scales milliseconds into
     * progress.
     */
    private int duration;
    private TTSManager ttsManager = null;
    /**
     * The timer ticks poll isPaused and isCanceled. If either is true, the running timer cancels
     * itself on its next tick, within about 100 ms. No reference to the timer is kept; besides
     * these flags, starting a newer timer stops older ones through timerGen.
     */
    private boolean isPaused = false;
    /**
     * Each timer start increments this and captures the new value, and its callbacks act only
     * while the two still match. Example: the first timer holds 1; pressing continue sets the
     * field to 2, so timer 1 sees 1 != 2 on its next tick and cancels.
     */
    private int timerGen = 0;
    /**
     * This is set when leaving the screen (left, right, or exit in the close dialog). It stops any
     * live timer, and onStop then does not arrange an automatic resume.
     */
    private boolean isCanceled = false;
    /**
     * onStop sets this only when the countdown was actually running, and onStart clears it when it
     * resumes.
     */
    private boolean resumeOnReturn = false;
    /**
     * Only live ticks write this, so it holds the last remaining time seen, or 0 before the first
     * tick.
     */
    private long timeRemaining = 0;

    /**
     * Filled in onCreate; the left button speaks this name, and the right button and the finish
     * callbacks speak ejercicioName.
     */
    String ejercicio0Name;
    String ejercicioName;
    String ejercicioDesc;
    String ejercicioGif;
    String ejercicioVideo;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        setContentView(R.layout.activity_clase_ejercicio);

        // INICIO BOTON INFORMACIÓN //
        ImageView buttonInfoClases = findViewById(R.id.buttonInfoClases);
        // Opening the info dialog pauses the countdown, and only the continue button restarts it.
        buttonInfoClases.setOnClickListener(new View.OnClickListener() {
           @Override
           public void onClick(View view) {
               // gifImageView is assigned further down in onCreate, but clicks are dispatched only
               // after onCreate returns, so it is already set when this runs.
               gifImageView.stopAnimation();
               isPaused = true;
               DialogInfoClases9Nivel3 dialogInfoClases9Nivel3 = new DialogInfoClases9Nivel3(Pause_15.this);
           }
        });

        // INICIO DE GIF //
        ejercicio0Name = getResources().getString(R.string.calist_28);
        ejercicioName = getResources().getString(R.string.calist_28);
        ejercicioDesc = getResources().getString(R.string.calist_28);

        ejercicioGif = "calist_28.gif";
        ejercicioVideo = "I9hiLYvav2Y";

        TextView titulo = findViewById(R.id.titulo);
        titulo.setText(ejercicioName);

        gifImageView = findViewById(R.id.gifImageView);
        // The whole GIF is read into memory. On IOException the view stays empty and the rest of
        // onCreate still runs.
        try {
            InputStream inputStream = getAssets().open(ejercicioGif);
            byte[] bytes = IOUtils.toByteArray(inputStream);
            inputStream.close();
            gifImageView.setBytes(bytes);
            gifImageView.startAnimation();
        } catch (IOException ex) {
        }
        ImageView imageLista = findViewById(R.id.ejer8);
        imageLista.setImageResource(R.drawable.ic_ejercicios);
        imageLista.setColorFilter(ContextCompat.getColor(getApplicationContext(), R.color.colorRojo), PorterDuff.Mode.SRC_IN);

        ImageView imageClases = findViewById(R.id.image);
        imageClases.setImageResource(R.drawable.clases_b_09);

        // These final copies let the anonymous click listener capture the values.
        final String titu = ejercicioName;
        final String des = ejercicioDesc;
        final String gifName = ejercicioGif;
        final String videoId = ejercicioVideo;

        LinearLayout infoLayout = findViewById(R.id.info);
        infoLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                gifImageView.stopAnimation();
                // Because isPaused is already true when the detail screen covers this one, onStop
                // does not set resumeOnReturn, and coming back leaves the countdown paused until
                // continue is pressed.
                isPaused = true;
                Intent detailIntent = new Intent(Pause_15.this, DetailActivityClases.class);
                detailIntent.putExtra("titulo", titu);
                detailIntent.putExtra("desc", des);
                detailIntent.putExtra("gif", gifName);
                detailIntent.putExtra("video", videoId);
                startActivity(detailIntent);
            }
        });

        // The list icons 9 to 15 are hidden, which leaves icons up to ejer8 visible for this
        // routine.
        ImageView ejer9 = findViewById(R.id.ejer9);
        ejer9.setVisibility(View.GONE);
        ImageView ejer10 = findViewById(R.id.ejer10);
        ejer10.setVisibility(View.GONE);
        ImageView ejer11 = findViewById(R.id.ejer11);
        ejer11.setVisibility(View.GONE);
        ImageView ejer12 = findViewById(R.id.ejer12);
        ejer12.setVisibility(View.GONE);
        ImageView ejer13 = findViewById(R.id.ejer13);
        ejer13.setVisibility(View.GONE);
        ImageView ejer14 = findViewById(R.id.ejer14);
        ejer14.setVisibility(View.GONE);
        ImageView ejer15 = findViewById(R.id.ejer15);
        ejer15.setVisibility(View.GONE);

        // The banner must be assigned before setUpBottomBanner, which loads an ad into it, and
        // before the lifecycle methods that null-check it.
        mBottomBanner = (AdView) findViewById(R.id.av_bottom_banner);
        setUpBottomBanner();

        TextView textPausa = findViewById(R.id.textPausa);
        textPausa.setText(R.string.preparate);

        // INICIO TIMER //
        sharedPref = PreferenceManager.getDefaultSharedPreferences(this);
        // Duration in seconds; 20 gives a countdown of 20 * 1000 = 20000 ms.
        duration = 20;
        progressBar = findViewById(R.id.progressBar);
        // Rotating the bar by 180 degrees mirrors it, so it drains from the other side as progress
        // falls.
        progressBar.setRotation(180);
        textView = findViewById(R.id.timer);

        ttsManager = new TTSManager();
        ttsManager.init(this);

        // The pre-increment means the first timer captures gen 1.
        final int gen = ++timerGen;
        // The timer runs for 20 * 1000 = 20000 ms with a callback every 100 ms.
        new CountDownTimer(duration * 1000, 100) {
            @Override
            public void onTick(long millisUntilFinished) {
                if (!isPaused && !isCanceled && gen == timerGen) {
                    // Integer division floors the seconds: 19950 ms shows 19 and 950 ms shows 0.
                    textView.setText(String.valueOf(millisUntilFinished / 1000));
                    // Progress is ms / (20 * 10) = ms / 200, so 20000 ms gives 100, 10000 gives 50
                    // and 0 gives 0.
                    int progress = (int) (millisUntilFinished / (duration * 10));
                    progressBar.setProgress(progress);
                    timeRemaining = millisUntilFinished;
                } else {
                    // A paused, canceled or superseded timer stops itself here, and timeRemaining
                    // keeps the value from the last live tick.
                    cancel();
                }
            }

            @Override
            public void onFinish() {
                // The timer can reach its end without another tick check, so this guard keeps a
                // paused or stale timer from advancing the routine.
                if (isPaused || isCanceled || gen != timerGen) return;
                // Both the "pito" and "voz" preferences default to true when they have never been
                // saved.
                if (sharedPref.getBoolean("pito", true)) {
                    SoundPool.playWhistle(getApplicationContext());
                }

                //Voz//
                if (sharedPref.getBoolean("voz", true)) {
                    ttsManager.initQueue(ejercicioName);
                }

                // Timer Finish //
                progressBar.setProgress(0);
                // The next activity starts before finishAffinity. finishAffinity then finishes
                // this activity and those below it in the task that share its affinity.
                // overridePendingTransition(0, 0) suppresses the transition animation.
                Intent intent = new Intent(Pause_15.this, MainActivity15.class);
                startActivity(intent);
                overridePendingTransition(0, 0);
                finishAffinity();
            }
        }.start();

        // INICIO BOTON CERRAR //
        ImageView buttonClose = findViewById(R.id.buttonClose);
        buttonClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Both statements run in one click handler on the main thread, so no tick can run
                // between opening the dialog and setting the pause flag.
                DialogCerrarRutina dialogCerrarRutina = new DialogCerrarRutina(Pause_15.this);
                gifImageView.stopAnimation();
                isPaused = true;
            }
        });

        // INICIO BOTON COMPARTIR //
        ImageView buttonShare = findViewById(R.id.buttonShare);
        buttonShare.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                gifImageView.stopAnimation();
                isPaused = true;
                // The share action pauses the countdown and sends a plain-text link through a
                // chooser.
                Intent sendIntent = new Intent();
                sendIntent.setAction(Intent.ACTION_SEND);
                sendIntent.putExtra(Intent.EXTRA_TEXT, "https://play.google.com/store/apps/details?id=calisthenics.streetworkoutpark.calisteniapp");
                sendIntent.setType("text/plain");
                startActivity(Intent.createChooser(sendIntent, "Share with"));
            }
        });

        ImageView buttonContinuar = findViewById(R.id.continuar);
        buttonContinuar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Continue speaks its prompt first, then restarts the GIF and the countdown.
                if (sharedPref.getBoolean("voz", true)) {
                    String texto = getResources().getString(R.string.sn_weiter);
                    ttsManager.initQueue(texto);
                }
                gifImageView.startAnimation();
                isPaused = false;
                // Clearing isCanceled as well lets continue restart after a cancel flag was set.
                isCanceled = false;

                // Continue works even while a timer is running: the bump makes the old timer
                // cancel on its next tick, and the new one starts from the same timeRemaining.
                final int gen = ++timerGen;
                // Example: pausing at 12300 ms starts a 12300 ms timer. Progress still divides by
                // duration * 10, so the bar resumes at 12300 / 200 = 61.
                new CountDownTimer(timeRemaining, 100) {
                    @Override
                    public void onTick(long millisUntilFinished) {
                        if (!isPaused && !isCanceled && gen == timerGen) {
                            textView.setText(String.valueOf(millisUntilFinished / 1000));
                            int progress = (int) (millisUntilFinished / (duration * 10));
                            progressBar.setProgress(progress);
                            timeRemaining = millisUntilFinished;
                        } else {
                            cancel();
                        }
                    }

                    @Override
                    public void onFinish() {
                        if (isPaused || isCanceled || gen != timerGen) return;
                        if (sharedPref.getBoolean("pito", true)) {
                            SoundPool.playWhistle(getApplicationContext());
                        }

                        //Voz//
                        if (sharedPref.getBoolean("voz", true)) {
                            ttsManager.initQueue(ejercicioName);
                        }

                        // Timer Finish //
                        progressBar.setProgress(0);
                        Intent intent = new Intent(Pause_15.this, MainActivity15.class);
                        startActivity(intent);
                        overridePendingTransition(0, 0);
                        finishAffinity();
                    }
                }.start();
            }
        });

        ImageView buttonPausa = findViewById(R.id.pausa);
        buttonPausa.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Pausing only sets the flag. The running timer cancels on its next tick and
                // timeRemaining keeps its last value for continue.
                gifImageView.stopAnimation();
                isPaused = true;
                if (sharedPref.getBoolean("voz", true)) {
                    String pausa = getResources().getString(R.string.sn_pause);
                    ttsManager.initQueue(pausa);
                }
            }
        });

        ImageView buttonIzquierda = findViewById(R.id.left);
        buttonIzquierda.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The left button goes back to MainActivity7 with plain finish(), unlike the
                // finish callbacks, which use finishAffinity.
                isPaused = true;
                isCanceled = true;
                if (sharedPref.getBoolean("voz", true)) {
                    ttsManager.initQueue(ejercicio0Name);
                }
                Intent intent = new Intent(Pause_15.this, MainActivity7.class);
                startActivity(intent);
                overridePendingTransition(0, 0);
                finish();
            }
        });


        ImageView buttonDerecha = findViewById(R.id.right);
        buttonDerecha.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The right button skips the rest of the countdown and goes straight to
                // MainActivity15.
                isPaused = true;
                isCanceled = true;
                if (sharedPref.getBoolean("voz", true)) {
                    ttsManager.initQueue(ejercicioName);
                }
                Intent intent = new Intent(Pause_15.this, MainActivity15.class);
                startActivity(intent);
                overridePendingTransition(0, 0);
                finish();
            }
        });

    }

    //Adaptacion Gif//
    @Override
    protected void onStart() {
        super.onStart();
        // performClick runs the whole continue handler, including its voice prompt. onStart also
        // runs on first launch, when resumeOnReturn is still false.
        if (resumeOnReturn) {
            resumeOnReturn = false;
            findViewById(R.id.continuar).performClick();
        }
        gifImageView.startAnimation();
    }

    @Override
    protected void onStop() {
        super.onStop();
        // The resume is marked only if the countdown was running. Example: pressing pause and then
        // leaving the app returns to a paused screen.
        if (!isPaused && !isCanceled) {
            isPaused = true;
            resumeOnReturn = true;
        }
        gifImageView.stopAnimation();
    }

    //Button Back//
    @Override
    public void onBackPressed() {
        // super is not called, so back does not close the activity. It opens the exit dialog and
        // pauses the countdown instead.
        DialogCerrarRutina dialogCerrarRutina = new DialogCerrarRutina(this);
        gifImageView.stopAnimation();
        isPaused = true;
    }

    // AdMob //
    private void setUpBottomBanner() {
        // The request registers DEVICE_ID as a test device before it loads into the banner.
        AdRequest adRequest = new AdRequest.Builder()
                .addTestDevice(DEVICE_ID)
                .build();

        mBottomBanner.loadAd(adRequest);
        mBottomBanner.setAdListener(new AdListener() {

            @Override
            public void onAdLoaded() { }

            @Override
            public void onAdClosed() { }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // The null checks guard the lifecycle calls if the banner was never found or assigned.
        if (mBottomBanner != null) {
            mBottomBanner.resume();
        }
    }
    @Override
    public void onPause() {
        super.onPause();
        if (mBottomBanner != null) {
            mBottomBanner.pause();
        }
    }
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (mBottomBanner != null) {
            mBottomBanner.destroy();
        }
    }

    // Cerrar Rutina Dialog Menu //
    private class DialogCerrarRutina {

        /**
         * The class is an inner class so that its listeners can set isCanceled and call the
         * activity's finish and startActivity. The caller has already paused the countdown.
         */
        private DialogCerrarRutina(Context context) {
            final Dialog dialog = new Dialog(context);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setCancelable(true);
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            dialog.setContentView(R.layout.cuadro_dialogo_cerrar_rutina);
            ImageView buttonCerrar = dialog.findViewById(R.id.buttonCerrar);
            Button buttonSalir = dialog.findViewById(R.id.buttonSalir);
            Button buttonContinuar = dialog.findViewById(R.id.buttonContinuar);
            buttonCerrar.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Closing the dialog, like the continue button below, only dismisses it; the
                    // countdown stays paused until the activity's continue button is pressed.
                    dialog.dismiss();
                }
            });

            buttonSalir.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // isCanceled stops the live timer and keeps onStop from arranging a resume.
                    // startActivity here is the activity's own method, so the application context
                    // serves only to build the intent.
                    isCanceled = true;
                    dialog.dismiss();
                    finish();
                    Intent intent = new Intent(getApplicationContext(), Clase9ActivityNivel_3.class);
                    startActivity(intent);
                }
            });

            buttonContinuar.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                }
            });
            dialog.show();
        }
    }
}

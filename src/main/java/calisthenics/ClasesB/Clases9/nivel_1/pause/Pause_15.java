/*
 * Runs a 35-second get-ready countdown for the calist_28 exercise, then moves on to
 * MainActivity15. onCreate sets up the title, gif, detail and info buttons, an ad banner, and a
 * timer whose ticks update a seconds label and a progress bar. Every control that halts the
 * countdown only sets the shared isPaused or isCanceled flags, and the running timer cancels
 * itself on its next tick. The continue button rebuilds the timer from timeRemaining, the last
 * ticked value, while onStop and onStart use resumeOnReturn to pause on leaving and resume on
 * return. The left and right arrows jump to MainActivity7 or MainActivity15 without waiting.
 */
package calisthenics.ClasesB.Clases9.nivel_1.pause;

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
import calisthenics.ClasesB.Clases9.nivel_1.Clase9ActivityNivel_1;
import calisthenics.ClasesB.Clases9.nivel_1.DialogInfoClases9Nivel1;
import calisthenics.ClasesB.Clases9.nivel_1.workouts.MainActivity15;
import calisthenics.ClasesB.Clases9.nivel_1.workouts.MainActivity7;
import calisthenics.R;

import com.felipecsl.gifimageview.library.GifImageView;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

import java.io.IOException;
import java.io.InputStream;

import org.apache.commons.io.IOUtils;

/**
 * Whistle and voice cues follow the "pito" and "voz" preferences, both treated as on unless stored
 * as false.
 */
public class Pause_15 extends AppCompatActivity {
    //Gif
    private GifImageView gifImageView;
    //AdMob
    public static final String DEVICE_ID = "909C44E06BAB2C488046C83D2BE2CDF1";
    /**
     * Assigned in onCreate; the lifecycle methods check it for null before forwarding to it.
     */
    private AdView mBottomBanner;
    //SharedPreferences
    private SharedPreferences sharedPref;
    //Pause
    private int duration;
    private ProgressBar progressBar;
    private TextView textView;
    /**
     * Initialised in onCreate and used for spoken exercise names and the pause and continue cues.
     */
    private TTSManager ttsManager = null;

    /**
     * True whenever the countdown should be halted. Pause, info, detail, share, close, back, the
     * arrows and onStop all set it, and only the continue button clears it. Each tick checks it
     * and cancels the timer when set.
     */
    private boolean isPaused = false;
    /**
     * Set by the arrows and by the close dialog's exit button; like isPaused it stops the timer,
     * and it also makes onFinish return without whistle, voice or navigation.
     */
    private boolean isCanceled = false;
    /**
     * Set only by onStop when the countdown was running, so onStart resumes it; a countdown the
     * user had paused stays paused after returning.
     */
    private boolean resumeOnReturn = false;
    /**
     * Milliseconds left at the last tick that was processed; the continue button starts its new
     * timer from this value.
     */
    private long timeRemaining = 0;
    /**
     * Replaced by a new instance on each continue, after the old one is cancelled.
     */
    private CountDownTimer countDownTimer;

    /**
     * ejercicio0Name is spoken by the left arrow, and ejercicioName by the right arrow and on
     * finish; here both hold the same string.
     */
    String ejercicio0Name, ejercicioName, ejercicioDesc, ejercicioGif, ejercicioVideo;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Locked to portrait, so a rotation does not recreate the activity and start a fresh
        // 35-second timer.
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        setContentView(R.layout.activity_clase_ejercicio);

        //Info Button
        ImageView buttonInfoClases = findViewById(R.id.buttonInfoClases);
        // Pauses before opening the dialog; the dialog resumes nothing, so the user must press
        // continue afterwards.
        buttonInfoClases.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                gifImageView.stopAnimation();
                isPaused = true;
                new DialogInfoClases9Nivel1(Pause_15.this);
            }
        });
        //Info
        ejercicio0Name = getResources().getString(R.string.calist_28);
        ejercicioName = getResources().getString(R.string.calist_28);
        ejercicioDesc = getResources().getString(R.string.calist_28);
        ejercicioGif = "calist_28.gif";
        ejercicioVideo = "I9hiLYvav2Y";

        //Titulo
        ((TextView) findViewById(R.id.titulo)).setText(ejercicioName);
        // If the asset cannot be opened or read, the gif view stays empty and the rest of the
        // screen still works.
        gifImageView = (GifImageView) findViewById(R.id.gifImageView);
        try {
            InputStream inputStream = getAssets().open(ejercicioGif);
            byte[] bytes = IOUtils.toByteArray(inputStream);
            inputStream.close();
            gifImageView.setBytes(bytes);
            gifImageView.startAnimation();
        } catch (IOException ex) {
        }

        //Icon
        ImageView imageView = findViewById(R.id.ejer8);
        // Draws the ejer8 icon in red; SRC_IN keeps the icon's shape and replaces its colour.
        imageView.setImageResource(R.drawable.ic_ejercicios);
        imageView.setColorFilter(ContextCompat.getColor(getApplicationContext(), R.color.colorRojo), PorterDuff.Mode.SRC_IN);

        //Image
        ((ImageView) findViewById(R.id.image)).setImageResource(R.drawable.clases_b_09);

        //Detail
        final String titulo = ejercicioName;
        final String desc = ejercicioDesc;
        final String gif = ejercicioGif;
        final String video = ejercicioVideo;
        LinearLayout buttonInfo = findViewById(R.id.info);
        // Opening the detail screen pauses first. Because isPaused is already true when onStop
        // runs, resumeOnReturn stays false, so on return onStart restarts only the gif, not the
        // countdown.
        buttonInfo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                gifImageView.stopAnimation();
                isPaused = true;
                Intent intent = new Intent(Pause_15.this, DetailActivityClases.class);
                intent.putExtra("titulo", titulo);
                intent.putExtra("desc", desc);
                intent.putExtra("gif", gif);
                intent.putExtra("video", video);
                startActivity(intent);
            }
        });

        ((ImageView) findViewById(R.id.ejer9)).setVisibility(View.GONE);
        ((ImageView) findViewById(R.id.ejer10)).setVisibility(View.GONE);
        ((ImageView) findViewById(R.id.ejer11)).setVisibility(View.GONE);
        ((ImageView) findViewById(R.id.ejer12)).setVisibility(View.GONE);
        ((ImageView) findViewById(R.id.ejer13)).setVisibility(View.GONE);
        ((ImageView) findViewById(R.id.ejer14)).setVisibility(View.GONE);
        ((ImageView) findViewById(R.id.ejer15)).setVisibility(View.GONE);

        //AdMob
        mBottomBanner = (AdView) findViewById(R.id.av_bottom_banner);
        // Loads the bottom banner; its resume, pause and destroy calls are forwarded from the
        // lifecycle methods at the end.
        setUpBottomBanner();

        //Preferencias
        ((TextView) findViewById(R.id.textPausa)).setText(R.string.preparate);
        sharedPref = PreferenceManager.getDefaultSharedPreferences(this);
        // Duration in whole seconds: 35 gives a countdown of 35 * 1000 = 35000 ms below.
        duration = 35;
        progressBar = findViewById(R.id.progressBar);
        // Rotated 180 degrees, which flips the direction in which the falling progress value
        // shrinks the bar.
        progressBar.setRotation(180);
        textView = findViewById(R.id.timer);
        ttsManager = new TTSManager();
        ttsManager.init(this);

        // Built with the total time in milliseconds, 35 * 1000, and a 100 ms tick interval.
        countDownTimer = new CountDownTimer(duration * 1000L, 100) {
            @Override
            public void onTick(long millisUntilFinished) {
                // Halting never cancels the timer directly: the first tick after a flag is set
                // calls cancel(), so the label, bar and timeRemaining keep the values from the
                // tick before.
                if (!isPaused && !isCanceled) {
                    // Whole seconds, rounded down by integer division: 24900 ms shows 24.
                    textView.setText(String.valueOf(millisUntilFinished / 1000L));

                    // Dividing by duration * 10 gives a percentage: 35000 / 350 = 100 at the
                    // start, 17500 / 350 = 50 half way, and 0 at the end.
                    int progress = (int) (millisUntilFinished / (duration * 10));
                    progressBar.setProgress(progress);
                    timeRemaining = millisUntilFinished;
                } else {
                    cancel();
                }
            }

            public void onFinish() {
                // A halted timer may still reach onFinish; returning here keeps it from whistling,
                // speaking or leaving the screen.
                if (isPaused || isCanceled) {
                    return;
                }
                if (sharedPref.getBoolean("pito", true)) {
                    SoundPool.playWhistle(getApplicationContext());
                }
                if (sharedPref.getBoolean("voz", true)) {
                    ttsManager.initQueue(ejercicioName);
                }
                progressBar.setProgress(0);
                // finishAffinity closes this activity and those below it in the task with the same
                // affinity, so pressing back from MainActivity15 does not come back here.
                Intent intent = new Intent(Pause_15.this, MainActivity15.class);
                startActivity(intent);
                overridePendingTransition(0,0);
                finishAffinity();
            }
        };
        countDownTimer.start();

        //Cerrar Rutina
        ImageView buttonCerrar = findViewById(R.id.buttonClose);
        // Pauses while the close dialog is up; only its exit button cancels, and the other two
        // buttons leave the countdown paused.
        buttonCerrar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new DialogCerrarRutina(Pause_15.this);
                gifImageView.stopAnimation();
                isPaused = true;
            }
        });

        //Compartir
        ImageView buttonShare = findViewById(R.id.buttonShare);
        buttonShare.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                gifImageView.stopAnimation();
                // Pauses before the share chooser opens; sharing sends a fixed plain-text store
                // link.
                isPaused = true;
                Intent shareIntent = new Intent(Intent.ACTION_SEND);
                shareIntent.setType("text/plain");
                String link = "https://play.google.com/store/apps/details?id=calisthenics.streetworkoutpark.calisteniapp";
                shareIntent.putExtra(Intent.EXTRA_TEXT, link);
                startActivity(Intent.createChooser(shareIntent, "Share with"));
            }
        });

        //Continuar
        ImageView continuar = findViewById(R.id.continuar);
        continuar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Resumes from timeRemaining rather than the full duration. For example, 12300 ms
                // left restarts the label at 12 and the progress at 12300 / 350 = 35.
                if (sharedPref.getBoolean("voz", true)) {
                    String text = getResources().getString(R.string.sn_weiter);
                    ttsManager.initQueue(text);
                }
                gifImageView.startAnimation();
                isPaused = false;
                isCanceled = false;

                // Stops a previous timer that has not yet ticked since the pause and cancelled
                // itself, so it cannot keep running alongside the new one.
                if (countDownTimer != null) {
                    countDownTimer.cancel();
                }
                // Same tick and finish logic as the first timer; progress still divides by the
                // full duration * 10, so the bar continues from where it stopped instead of
                // refilling.
                countDownTimer = new CountDownTimer(timeRemaining, 100) {
                    @Override
                    public void onTick(long millisUntilFinished) {
                        if (!isPaused && !isCanceled) {
                            textView.setText(String.valueOf(millisUntilFinished / 1000L));

                            int progress = (int) (millisUntilFinished / (duration * 10));
                            progressBar.setProgress(progress);
                            timeRemaining = millisUntilFinished;
                        } else {
                            cancel();
                        }
                    }

                    public void onFinish() {
                        if (isPaused || isCanceled) {
                            return;
                        }
                        if (sharedPref.getBoolean("pito", true)) {
                            SoundPool.playWhistle(getApplicationContext());
                        }
                        if (sharedPref.getBoolean("voz", true)) {
                            ttsManager.initQueue(ejercicioName);
                        }
                        progressBar.setProgress(0);
                        Intent intent = new Intent(Pause_15.this, MainActivity15.class);
                        startActivity(intent);
                        overridePendingTransition(0,0);
                        finishAffinity();
                    }
                };
                countDownTimer.start();
            }
        });

        //Pausa
        ImageView pausa = findViewById(R.id.pausa);
        pausa.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only sets the flag and stops the gif; the timer halts on its next tick and
                // timeRemaining keeps the value continue will use.
                gifImageView.stopAnimation();
                isPaused = true;
                if (sharedPref.getBoolean("voz", true)) {
                    String text = getResources().getString(R.string.sn_pause);
                    ttsManager.initQueue(text);
                }
            }
        });

        //Left
        ImageView left = findViewById(R.id.left);
        left.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Both flags are set before leaving, so the still-running timer cancels itself and
                // cannot later launch MainActivity15; finish() closes only this screen.
                isPaused = true;
                isCanceled = true;
                if (sharedPref.getBoolean("voz", true)) {
                    ttsManager.initQueue(ejercicio0Name);
                }
                Intent intent = new Intent(Pause_15.this, MainActivity7.class);
                startActivity(intent);
                overridePendingTransition(0,0);
                finish();
            }
        });

        //Right
        ImageView right = findViewById(R.id.right);
        right.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Skips ahead at once; the flags stop this screen's timer so its onFinish cannot
                // start a second MainActivity15.
                isPaused = true;
                isCanceled = true;
                if (sharedPref.getBoolean("voz", true)) {
                    ttsManager.initQueue(ejercicioName);
                }
                Intent intent = new Intent(Pause_15.this, MainActivity15.class);
                startActivity(intent);
                overridePendingTransition(0,0);
                finish();
            }
        });
    }

    @Override
    protected void onStart() {
        super.onStart();
        // On first start resumeOnReturn is false and only the gif starts. After a stop during a
        // running countdown, the simulated continue click restarts the timer from timeRemaining
        // and speaks the continue cue if voice is on.
        if (resumeOnReturn) {
            resumeOnReturn = false;
            findViewById(R.id.continuar).performClick();
        }
        gifImageView.startAnimation();
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Only a running countdown is marked for resumption; one already paused or cancelled is
        // left as it is.
        if (!isPaused && !isCanceled) {
            isPaused = true;
            resumeOnReturn = true;
        }
        gifImageView.stopAnimation();
    }

    @Override
    public void onBackPressed() {
        // Back does not leave directly; like the close icon, it opens the close dialog and pauses.
        new DialogCerrarRutina(Pause_15.this);
        gifImageView.stopAnimation();
        isPaused = true;
    }

    /**
     * Inner class, so the exit button can set the activity's isCanceled and finish it; creating an
     * instance shows the dialog.
     */
    private class DialogCerrarRutina {

        private DialogCerrarRutina(Context context) {

            final Dialog dialog = new Dialog(context);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setCancelable(true);
            dialog.getWindow().setBackgroundDrawable
                    (new ColorDrawable(Color.TRANSPARENT));
            dialog.setContentView(R.layout.cuadro_dialogo_cerrar_rutina);
            ImageView closeButton = dialog.
                    findViewById(R.id.buttonCerrar);
            Button buttonSalir = (Button) dialog.findViewById(R.id.buttonSalir);
            Button buttonContinuar = (Button) dialog.findViewById(R.id.buttonContinuar);

            closeButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                }
            });
            buttonSalir.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Cancels the paused timer for good, so it cannot move on to MainActivity15,
                    // before returning to the class screen.
                    isCanceled = true;
                    dialog.dismiss();
                    finish();
                    startActivity(new Intent(getApplicationContext(), Clase9ActivityNivel_1.class));
                }
            });
            // Only dismisses the dialog, and isPaused stays true, so the countdown waits for the
            // screen's own continue button.
            buttonContinuar.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                }
            });
            dialog.show();
        }
    }

    private void setUpBottomBanner() {
        // Every request carries the test-device registration; both listener callbacks are empty.
        AdRequest adRequest = new AdRequest.Builder().addTestDevice(DEVICE_ID)
                .build();
        mBottomBanner.loadAd(adRequest);
        mBottomBanner.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
            }

            @Override
            public void onAdClosed() {
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // The null checks cover lifecycle calls that arrive when the banner was never assigned.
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
}

/*
 * Runs a 35-second rest countdown before the next exercise, showing that exercise's title and GIF.
 * At the end it optionally whistles and speaks the name, then opens the next exercise screen and
 * closes the activities below it. Pausing is cooperative: buttons, dialogs and onStop set isPaused
 * or isCanceled, and the running timer cancels itself at its next tick. The continue button then
 * starts a fresh timer from the milliseconds saved in timeRemaining. onStop and onStart use
 * resumeOnReturn to restart a rest that was running when the screen was hidden. Side buttons skip
 * backward or forward, and a close dialog leaves the workout.
 */
package calisthenics.ClasesB.Clases6.nivel_3.Entreno_8.pause;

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
import calisthenics.ClasesB.Clases6.nivel_3.Entreno_8.Clase6Nivel3Entreno8;
import calisthenics.ClasesB.Clases6.nivel_3.Entreno_8.DialogInfoClases6Nivel3Entreno8;
import calisthenics.ClasesB.Clases6.nivel_3.Entreno_8.workouts.MainActivity10;
import calisthenics.ClasesB.Clases6.nivel_3.Entreno_8.workouts.MainActivity9;
import calisthenics.R;

import com.felipecsl.gifimageview.library.GifImageView;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

import java.io.IOException;
import java.io.InputStream;
import java.util.Objects;

import org.apache.commons.io.IOUtils;

public class Pause_10 extends AppCompatActivity {
    /**
     * Set once in onCreate. ejercicioName is announced before opening MainActivity10, and
     * ejercicio0Name is announced before going back to MainActivity9.
     */
    String ejercicioName;
    String ejercicioGif;
    String ejercicioDesc;
    String ejercicio0Name;
    String ejercicioVideo;
    private GifImageView gifImageView;
    private SharedPreferences sharedPref;
    private TTSManager ttsManager = null;
    private ProgressBar progressBar;
    private TextView textView;
    /**
     * Besides setting the timer span, this value scales the progress computation in both timers,
     * so the bar stays proportional to whatever length is set.
     */
    private int duration;
    private InterstitialAd mInterstitialAd;
    /**
     * Passed to every AdRequest builder, for both the banner and the interstitial, as a test
     * device.
     */
    public static final String DEVICE_ID = "YOUR_TEST_DEVICE_ID";
    /**
     * isPaused stops the current timer at its next tick but still allows resuming with the
     * continue button. isCanceled marks the rest as abandoned because the screen is being left.
     * Either flag also makes onFinish return without navigating.
     */
    private boolean isPaused = false;
    private boolean isCanceled = false;
    /**
     * Set by onStop only when the countdown was running, so onStart automatically resumes only
     * rests the user had not paused.
     */
    private boolean resumeOnReturn = false;
    /**
     * Milliseconds left at the last tick processed while running; the continue button's new timer
     * starts from this value. It stays 0 until the first running tick.
     */
    private long timeRemaining = 0;
    private AdView mBottomBanner;
    private CountDownTimer countDownTimer;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Locking the orientation keeps rotation from recreating the activity, which would run
        // onCreate again and start a new countdown.
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        setContentView(R.layout.activity_clase_ejercicio);


        // Opens the workout's exercise list after pausing the timer. Closing that dialog does not
        // resume the countdown; only the continue button does.
        ImageView buttonInfoClases = findViewById(R.id.buttonInfoClases);
        buttonInfoClases.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                gifImageView.stopAnimation();
                isPaused = true;
                new DialogInfoClases6Nivel3Entreno8(Pause_10.this);
            }
        });


        // calist_19 and calist_21 are rows 9 and 10 of the info dialog, the same numbers as
        // MainActivity9 and MainActivity10, which the back and forward paths reach.
        ejercicio0Name = getResources().getString(R.string.calist_19);
        ejercicioName = getResources().getString(R.string.calist_21);
        ejercicioDesc = getResources().getString(R.string.calist_21);
        ejercicioGif = "calist_21.gif";
        ejercicioVideo = "TX4tuo7LI2k";


        TextView titulo = findViewById(R.id.titulo);
        titulo.setText(ejercicioName);
        gifImageView = findViewById(R.id.gifImageView);

        // try-with-resources closes the asset stream in every case. If the read fails, the GIF
        // view stays empty but the rest screen still works.
        try (InputStream gifStream = getAssets().open(ejercicioGif)) {
            byte[] gifBytes = IOUtils.toByteArray(gifStream);
            gifImageView.setBytes(gifBytes);
            gifImageView.startAnimation();
        } catch (IOException ignored) {
        }

        ImageView ejer10 = findViewById(R.id.ejer10);
        ejer10.setImageResource(R.drawable.ic_ejercicios);
        // SRC_IN replaces the icon's colours with red while keeping its alpha, which highlights
        // the exercises icon.
        ejer10.setColorFilter(ContextCompat.getColor(getApplicationContext(), R.color.colorRojo), PorterDuff.Mode.SRC_IN);

        ImageView imageView = findViewById(R.id.image);
        imageView.setImageResource(R.drawable.clases_b_06);

        // These final locals are captured by the anonymous listener below and keep the values
        // assigned above.
        final String titu = ejercicioName;
        final String des = ejercicioDesc;
        final String g = ejercicioGif;
        final String v = ejercicioVideo;

        LinearLayout linearLayout = findViewById(R.id.info);
        linearLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                gifImageView.stopAnimation();
                isPaused = true;
                // The timer is left paused here. Because isPaused is already true before onStop
                // runs, onStart will not auto-resume on return, and the user must press continue.
                Intent intent = new Intent(Pause_10.this, DetailActivityClases.class);
                intent.putExtra("titulo", titu);
                intent.putExtra("desc", des);
                intent.putExtra("gif", g);
                intent.putExtra("video", v);
                startActivity(intent);
            }
        });

        mBottomBanner = findViewById(R.id.av_bottom_banner);
        setUpBottomBanner();

        // Get a reference to the pause label
        final TextView textPausa = findViewById(R.id.textPausa);
        textPausa.setText(R.string.preparate);

        // Gets a SharedPreferences instance that points to the default file used
        // by the preference framework in the given context.
        sharedPref = PreferenceManager.getDefaultSharedPreferences(this);

        // Rest length in seconds.
        duration = 35;
        progressBar = findViewById(R.id.progressBar);
        // Rotating the bar by 180 degrees draws it mirrored, so it empties from the other side as
        // progress falls.
        progressBar.setRotation(180f);
        textView = findViewById(R.id.timer);

        // The speech engine is initialised up front so it is ready when onFinish or a button
        // queues speech.
        ttsManager = new TTSManager();
        ttsManager.init(this);


        // Ticks every 100 ms over duration * 1000 ms, which is 35000 ms for this rest.
        countDownTimer = new CountDownTimer(duration * 1000, 100) {

            @Override
            public void onTick(long millisUntilFinished) {
                // verifica si está pausado
                if (!isPaused && !isCanceled) {
                    // Integer division floors the seconds, so 34999 ms shows 34.
                    textView.setText(String.valueOf(millisUntilFinished / 1000));
                    //Increment progress bar
                    int progress = (int) (millisUntilFinished / ((duration) * 10));
                    // Progress is the milliseconds left divided by duration * 10. Traced: 35000 /
                    // 350 = 100 at the start and 17500 / 350 = 50 halfway, falling to 0 near the
                    // end.
                    progressBar.setProgress(progress);
                    // The value is saved only while the timer is running, so a pause keeps the
                    // value from the last running tick.
                    timeRemaining = millisUntilFinished;
                } else {
                    // A paused or cancelled timer stops itself here, so setting a flag takes
                    // effect at the next tick rather than immediately.
                    cancel();
                }
            }

            @Override
            public void onFinish() {
                // Covers the case where the span ends before a tick has seen the flag, so a paused
                // or abandoned rest never plays sounds or navigates.
                if (isPaused || isCanceled) {
                    return;
                }

                // Both the whistle and voice preferences default to true when they have never been
                // saved.
                boolean pitoState = sharedPref.getBoolean("pito", true);

                if (pitoState) {
                    SoundPool.playWhistle(getApplicationContext());
                }

                boolean vozState = sharedPref.getBoolean("voz", true);

                if (vozState) {
                    ttsManager.initQueue(ejercicioName);
                }

                //reset progressBar
                progressBar.setProgress(0);

                //Set selectedActivity
                Intent intent = new Intent(Pause_10.this, MainActivity10.class);
                startActivity(intent);
                overridePendingTransition(0, 0);
                // finishAffinity closes this activity and those below it in the task, leaving the
                // next exercise screen on its own. overridePendingTransition(0, 0) removes the
                // switch animation.
                finishAffinity();
            }
        };
        // Counting starts in onCreate, before the side buttons are wired.
        countDownTimer.start();

        ImageView buttonClose = findViewById(R.id.buttonClose);
        buttonClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Same path as the back button: the exit confirmation opens and the countdown
                // pauses.
                new DialogCerrarRutina(Pause_10.this);
                gifImageView.stopAnimation();
                isPaused = true;

            }
        });

        ImageView share = findViewById(R.id.buttonShare);
        share.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View v) {
                gifImageView.stopAnimation();
                // Pausing first stops the rest from running out and navigating away while the
                // share chooser is open.
                isPaused = true;
                Intent i = new Intent(Intent.ACTION_SEND);
                i.setType("text/plain");
                i.putExtra(Intent.EXTRA_TEXT, "https://play.google.com/store/apps/details?id=calisthenics.streetworkoutpark.calisteniapp");
                startActivity(Intent.createChooser(i, "Share with"));
            }

        });


        ImageView continuar = findViewById(R.id.continuar);
        continuar.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // Code here executes on main thread after user presses button
                if (sharedPref.getBoolean("voz", true)) {
                    // The old timer has already cancelled itself, so a new one is built from
                    // timeRemaining. Any previous timer is cancelled first, so two timers never
                    // run and both navigate.
                    ttsManager.initQueue(getResources().getString(R.string.sn_weiter));
                }

                gifImageView.startAnimation();
                isPaused = false;
                isCanceled = false;
                if (countDownTimer != null) {
                    countDownTimer.cancel();
                }
                // This repeats the first timer's logic with the same duration-based scaling, so
                // progress stays on the full-rest scale even though the span is shorter. Resuming
                // at 20000 ms gives 20000 / 350 = 57.
                countDownTimer = new CountDownTimer(timeRemaining, 100) {

                    public void onTick(long millisUntilFinished) {
                        // verifica si está pausado
                        if (!isPaused && !isCanceled) {
                            textView.setText(String.valueOf(millisUntilFinished / 1000));
                            //Increment progress bar
                            int progress = (int) (millisUntilFinished / ((duration) * 10));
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

                        //reset progressBar
                        progressBar.setProgress(0);

                        //Set selectedActivity

                        Intent intent = new Intent(Pause_10.this, MainActivity10.class);
                        startActivity(intent);
                        overridePendingTransition(0, 0);
                        finishAffinity();


                    }
                };
                countDownTimer.start();
            }
        });

        ImageView pausa = findViewById(R.id.pausa);
        pausa.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // Code here executes on main thread after user presses button
                gifImageView.stopAnimation();
                // This only sets the flag; the timer notices at its next tick and cancels itself,
                // saving timeRemaining for the continue button.
                isPaused = true;

                if (sharedPref.getBoolean("voz", true)) {
                    ttsManager.initQueue(getResources().getString(R.string.sn_pause));
                }
            }
        });

        ImageView left_1 = findViewById(R.id.left);
        left_1.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // Code here executes on main thread after user presses button
                isPaused = true;
                // Both flags are set so the running timer stops and onFinish cannot also open the
                // next screen. finish closes only this activity, unlike the finishAffinity used on
                // completion.
                isCanceled = true;

                if (sharedPref.getBoolean("voz", true)) {
                    ttsManager.initQueue(ejercicio0Name);
                }

                //Set selectedActivity
                Intent intent = new Intent(Pause_10.this, MainActivity9.class);
                startActivity(intent);
                overridePendingTransition(0, 0);
                finish();

            }
        });

        ImageView right = findViewById(R.id.right);
        right.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // Code here executes on main thread after user presses button
                isPaused = true;
                // Skips the rest of the countdown. The flags stop the timer so it cannot open
                // MainActivity10 a second time.
                isCanceled = true;
                if (sharedPref.getBoolean("voz", true)) {
                    ttsManager.initQueue(ejercicioName);
                }

                //Set selectedActivity
                Intent intent = new Intent(Pause_10.this, MainActivity10.class);
                startActivity(intent);
                overridePendingTransition(0, 0);
                finish();
            }
        });

        // Intersititial Ads
        mInterstitialAd = new InterstitialAd(getApplicationContext());
        // The listener reloads an ad after each close, so a fresh one is loading for the next time
        // the exit path shows one.
        mInterstitialAd.setAdUnitId("YOUR_AD_UNIT_ID");
        mInterstitialAd.isLoaded();
        mInterstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdClosed() {
                requestNewInterstitial();
            }
        });
        requestNewInterstitial();

    }

    @Override
    protected void onStart() {
        super.onStart();
        // The flag is cleared before the click so a later onStart cannot resume again.
        // performClick runs the continue listener, which restarts the timer and the GIF and may
        // speak the resume announcement.
        if (resumeOnReturn) {
            resumeOnReturn = false;
            findViewById(R.id.continuar).performClick();
        }

        // Animate the GIF
        gifImageView.startAnimation();
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Only a running rest is marked for automatic resumption; a rest the user paused stays
        // paused after returning.
        if (!isPaused && !isCanceled) {
            isPaused = true;
            resumeOnReturn = true;
        }

        // Stop the GIF animation
        gifImageView.stopAnimation();
    }

    @Override
    public void onBackPressed() {
        // Back does not leave directly. It opens the exit confirmation and pauses the countdown,
        // which then needs the continue button.
        new DialogCerrarRutina(this);
        gifImageView.stopAnimation();
        isPaused = true;
    }

    /**
     * An inner class, so its buttons can reach the activity's finishAffinity, startActivity,
     * mInterstitialAd and isCanceled.
     */
    private class DialogCerrarRutina {

        private DialogCerrarRutina(Context context) {
            final Dialog dialog = new Dialog(context);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setCancelable(true);
            Objects.requireNonNull(dialog.getWindow()).setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            dialog.setContentView(R.layout.cuadro_dialogo_cerrar_rutina);

            ImageView dialogButton = dialog.findViewById(R.id.buttonCerrar);
            Button buttonSalir = dialog.findViewById(R.id.buttonSalir);
            Button buttonContinuar = dialog.findViewById(R.id.buttonContinuar);

            dialogButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                }
            });

            buttonSalir.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                    // Closes the task's workout screens, opens the workout overview and shows the
                    // interstitial. isCanceled keeps the already paused timer from navigating.
                    finishAffinity();
                    startActivity(new Intent(getApplicationContext(), Clase6Nivel3Entreno8.class));
                    mInterstitialAd.show();
                    isCanceled = true;

                }
            });

            buttonContinuar.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Only dismisses the dialog. The countdown, paused when the dialog opened,
                    // stays paused until continue is pressed.
                    dialog.dismiss();
                }
            });

            dialog.show();
        }
    }

    private void setUpBottomBanner() {
        final AdRequest adRequest;

        adRequest = new AdRequest.Builder()
                .addTestDevice(DEVICE_ID)
                .build();
        // The listener is attached after loadAd, and both of its callbacks are empty.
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
        // Forwards the activity lifecycle to the banner view; the null checks guard calls made
        // before it is assigned.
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

    private void requestNewInterstitial() {
        AdRequest adRequest = new AdRequest.Builder()
                .addTestDevice(DEVICE_ID)
                .build();

        // Loads into the single shared interstitial instance; it is called both from onCreate and
        // after each close.
        mInterstitialAd.loadAd(adRequest);
    }
}

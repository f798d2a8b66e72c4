/*
 * Runs one timed exercise screen: it shows an animated GIF from the app assets, counts down 50
 * seconds with a number and a progress bar, then moves on to the Pause_12 screen. The flags
 * isPaused and isCanceled are shared by every button handler, the lifecycle callbacks and the
 * timer callbacks. A tick that sees either flag set cancels its own timer, and timeRemaining keeps
 * the last ticked value so that continuing builds a fresh timer from that point. Voice cues and
 * the whistle are each gated by a preference that defaults to true, and a banner ad and an
 * interstitial ad are loaded alongside.
 */
package calisthenics.ClasesB.Clases7.nivel_3.workouts;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.graphics.Color;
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

import calisthenics.Clases.Datos.DetailActivityClases;
import calisthenics.ClasesB.Clases.SoundPool;
import calisthenics.ClasesB.Clases.helper.CountDownTimer;
import calisthenics.ClasesB.Clases.helper.TTSManager;
import calisthenics.ClasesB.Clases7.nivel_3.Clase7ActivityNivel_3;
import calisthenics.ClasesB.Clases7.nivel_3.DialogInfoClases7Nivel3;
import calisthenics.ClasesB.Clases7.nivel_3.pause.Pause_11;
import calisthenics.ClasesB.Clases7.nivel_3.pause.Pause_12;
import calisthenics.R;

import com.felipecsl.gifimageview.library.GifImageView;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

import java.io.IOException;
import java.io.InputStream;

import org.apache.commons.io.IOUtils;

public class MainActivity11 extends AppCompatActivity {

    private GifImageView gifImageView;

    private SharedPreferences sharedPref;
    private ProgressBar progressBar;
    private TextView textView;
    private TTSManager ttsManager = null;
    /**
     * Length of the exercise in seconds; it sets the first timer's length and also the divisor
     * that turns remaining milliseconds into progress.
     */
    private int duration;

    /**
     * Set by every pausing or leaving action; tick callbacks read it to stop themselves, and
     * onCountdownFinish reads it to skip navigation.
     */
    private boolean isPaused = false;
    private boolean isCanceled = false;
    /**
     * Set only by onStop when the countdown was running, so that onStart resumes it automatically.
     */
    private boolean resumeOnReturn = false;
    private CountDownTimer countDownTimer;
    /**
     * Milliseconds left at the last tick that ran unpaused; the continue button restarts the
     * countdown from this value.
     */
    private long timeRemaining = 0;
    private AdView mBottomBanner;
    private InterstitialAd mInterstitialAd;


    String ejercicioName,  ejercicioDesc, ejercicioGif, ejercicioVideo, ejercicioNext;

    public static final String DEVICE_ID = "YOUR_TEST_DEVICE_ID";


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        setContentView(R.layout.activity_clase_ejercicio);


        //dialogo
        ImageView buttonInfoClases = findViewById(R.id.buttonInfoClases);
        buttonInfoClases.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Setting isPaused here makes the next tick cancel the timer, and only the
                // continue button restarts it.
                gifImageView.stopAnimation();
                isPaused = true;
                new DialogInfoClases7Nivel3(MainActivity11.this);
            }
        });

        // Name, description and next-exercise label all come from the same string resource;
        // ejercicioNext is what the voice announces when moving forward.
        ejercicioName = getResources().getString(R.string.calist_06);
        ejercicioDesc = getResources().getString(R.string.calist_06);

        ejercicioGif = "calist_06.gif";
        ejercicioVideo = "FqLLHonm4uc";
        ejercicioNext = getResources().getString(R.string.calist_06);

        ImageView image = findViewById(R.id.image);
        image.setImageResource(R.drawable.clases_b_07);

        TextView titulo = findViewById(R.id.titulo);
        titulo.setText(ejercicioName);

        gifImageView = findViewById(R.id.gifImageView);
        // Try-with-resources closes the asset stream, and an IOException is swallowed, so a
        // missing GIF leaves the view blank without stopping the screen.
        try (InputStream is = getAssets().open(ejercicioGif)) {
            byte[] bytes = IOUtils.toByteArray(is);
            gifImageView.setBytes(bytes);
            gifImageView.startAnimation();

        } catch (IOException ex) { }

        // Snapshots of the field values taken here, which the info listener below sends as extras
        // to the detail screen.
        final String titulo2 = ejercicioName;
        final String desc = ejercicioDesc;
        final String gif = ejercicioGif;
        final String video = ejercicioVideo;

        ImageView ejer11 = findViewById(R.id.ejer11);
        ejer11.setImageResource(R.drawable.ic_tool_8);

        LinearLayout info = findViewById(R.id.info);
        info.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                gifImageView.stopAnimation();
                isPaused = true;

                Intent i = new Intent(MainActivity11.this, DetailActivityClases.class);

                i.putExtra("titulo", titulo2);
                i.putExtra("desc", desc);
                i.putExtra("gif", gif);
                i.putExtra("video", video);
                startActivity(i);
            }
        });

        // Read again on every cue: "voz" gates spoken text and "pito" gates the whistle.
        sharedPref = PreferenceManager.getDefaultSharedPreferences(this);

        // The duration is a constant 50 seconds.
        duration = 50;

        mBottomBanner = findViewById(R.id.av_bottom_banner);
        setUpBottomBanner();


        ImageView continuar = findViewById(R.id.continuar);
        continuar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Does nothing while the countdown runs, so a tap then cannot restart it from a
                // stale timeRemaining.
                if (!isPaused) {
                    return;
                }
                gifImageView.startAnimation();
                isPaused = false;
                isCanceled = false;
                // The old timer is cancelled first so that two timers never tick into the same
                // views.
                if (countDownTimer != null) {
                    countDownTimer.cancel();
                }
                countDownTimer = new CountDownTimer(timeRemaining, 100) {
                    @Override
                    public void onTick(long millisUntilFinished) {
                        if (!isPaused && !isCanceled) {
                            textView.setText(String.valueOf(millisUntilFinished / 1000));
                            // With duration 50 the divisor is 500: 50000 ms gives 100, 25000 ms
                            // gives 50 and 400 ms gives 0.
                            int progress = (int) (millisUntilFinished / (duration * 10));
                            progressBar.setProgress(progress);
                            timeRemaining = millisUntilFinished;
                        } else {
                            cancel();
                        }
                    }

                    @Override
                    public void onFinish() {
                        onCountdownFinish();
                    }
                };
                countDownTimer.start();

                // The spoken cue for continuing goes into the TTS queue only when the "voz"
                // preference is on.
                if ((sharedPref.getBoolean("voz", true))) {

                    String voz = getResources().getString(R.string.sn_weiter);
                    ttsManager.initQueue(voz);

                }
            }
        });


        ImageView pausa = findViewById(R.id.pausa);
        pausa.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                gifImageView.stopAnimation();

                if ((sharedPref.getBoolean("voz", true))) {

                    String voz = getResources().getString(R.string.sn_pause);
                    ttsManager.initQueue(voz);

                }
                isPaused = true;
            }
        });


        ImageView left = findViewById(R.id.left);
        left.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Both flags are set so that the running timer cancels on its next tick and
                // onCountdownFinish returns early. finish() then removes this screen from the back
                // stack.
                isPaused = true;
                isCanceled = true;

                if ((sharedPref.getBoolean("voz", true))) {

                    String pausetoMove = getResources().getString(R.string.pausa);

                    ttsManager.initQueue(pausetoMove + ejercicioName);

                }

                // The left arrow leads to Pause_11; the right arrow and a normal finish both lead
                // to Pause_12. overridePendingTransition(0, 0) turns off the switch animation.
                Intent i = new Intent(MainActivity11.this, Pause_11.class);
                startActivity(i);
                overridePendingTransition(0, 0);
                finish();
            }
        });

        ImageView right = findViewById(R.id.right);
        right.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                isPaused = true;
                isCanceled = true;

                if ((sharedPref.getBoolean("voz", true))) {

                    String pausetoMove = getResources().getString(R.string.pausa);

                    ttsManager.initQueue(pausetoMove + ejercicioNext);

                }

                Intent i = new Intent(MainActivity11.this, Pause_12.class);
                startActivity(i);
                overridePendingTransition(0, 0);
                finish();
            }
        });

        //dialogo
        ImageView buttonClose = (ImageView) findViewById(R.id.buttonClose);
        buttonClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The dialog is built and shown in its constructor. Its continue button only
                // dismisses the dialog, so the countdown stays paused until the continue icon is
                // tapped.
                new DialogCerrarRutina(MainActivity11.this);
                gifImageView.stopAnimation();
                isPaused = true;

            }
        });

        //share
        ImageView buttonShare = findViewById(R.id.buttonShare);
        buttonShare.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                gifImageView.stopAnimation();
                isPaused = true;

                Intent sharingIntent = new Intent(Intent.ACTION_SEND);
                sharingIntent.setType("text/plain");

                //link app
                String shareBody = "https://play.google.com/store/apps/details?id=calisthenics.streetworkoutpark.calisteniapp";

                sharingIntent.putExtra(Intent.EXTRA_TEXT, shareBody);
                startActivity(Intent.createChooser(sharingIntent, "Share with"));
            }
        });


        progressBar = findViewById(R.id.progressBar);
        // The bar is rotated 180 degrees so that it is drawn from the opposite side.
        progressBar.setRotation(180);
        textView = findViewById(R.id.timer);
        // Created before the first timer starts, because the tick, finish and button callbacks all
        // use ttsManager.
        ttsManager = new TTSManager();
        ttsManager.init(this);


        // The first run is 50 * 1000 = 50000 ms with a tick every 100 ms; the text shows whole
        // seconds, so 49999 ms displays as 49.
        countDownTimer = new CountDownTimer(duration * 1000, 100) {
            @Override
            public void onTick(long millisUntilFinished) {
                if (!isPaused && !isCanceled) {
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
                onCountdownFinish();
            }
        };
        countDownTimer.start();


        // The interstitial is loaded now so it can be shown when the user leaves through the exit
        // dialog.
        mInterstitialAd = new InterstitialAd(getApplicationContext());
        mInterstitialAd.setAdUnitId("YOUR_AD_UNIT_ID");

        mInterstitialAd.isLoaded();

        // Each time the ad is closed a new one is requested, so a loaded ad is ready for the next
        // show.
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
        // After onStop paused a running countdown, a simulated tap on the continue icon rebuilds
        // the timer from timeRemaining. The flag is cleared first so that it resumes only once.
        if (resumeOnReturn) {
            resumeOnReturn = false;
            findViewById(R.id.continuar).performClick();
        }
        gifImageView.startAnimation();
    }

    @Override
    protected void onStop() {
        super.onStop();
        // The countdown is paused only if it was running, so one the user paused stays paused
        // after returning to the screen.
        if (!isPaused && !isCanceled) {
            isPaused = true;
            resumeOnReturn = true;
        }
        gifImageView.stopAnimation();
    }

    //dialogo funcion
    private class DialogCerrarRutina {

        /**
         * The whole dialog is set up and shown in this constructor, so creating an instance is all
         * a caller needs to do.
         */
        private DialogCerrarRutina(Context context) {

            final Dialog dialog = new Dialog(context);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setCancelable(true);
            // A transparent window background lets the layout's own shape show instead of the
            // default dialog frame.
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            dialog.setContentView(R.layout.cuadro_dialogo_cerrar_rutina);

            ImageView buttonCerrar = dialog.findViewById(R.id.buttonCerrar);
            Button buttonSalir = dialog.findViewById(R.id.buttonSalir);
            Button buttonContinuar = dialog.findViewById(R.id.buttonContinuar);


            buttonCerrar.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    dialog.dismiss();
                }
            });

            buttonSalir.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                    // finishAffinity closes this task's activities before the level screen starts.
                    // isCanceled then stops any further tick or finish action from this screen.
                    finishAffinity();
                    startActivity(new Intent(getApplicationContext(), Clase7ActivityNivel_3.class));
                    mInterstitialAd.show();
                    isCanceled = true;
                }
            });

            buttonContinuar.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    dialog.dismiss();
                }
            });

            dialog.show();
        }
    }
    //dialogo funcion

    @Override
    public void onBackPressed() {
        // Replaces the default back action, so back opens the exit dialog and pauses the countdown
        // instead of closing the screen.
        new DialogCerrarRutina(this);
        gifImageView.stopAnimation();
        isPaused = true;
    }


    private void onCountdownFinish() {
        // A timer that ends after a pause or after leaving the screen must not whistle or open the
        // next screen a second time.
        if (isPaused || isCanceled) {
            return;
        }
        // Sets the bar to 0 because the last tick can leave a small value showing, such as 1 at
        // 500 ms.
        progressBar.setProgress(0);

        if ((sharedPref.getBoolean("pito", true))) {
            SoundPool.playWhistle(getApplicationContext());
        }

        if ((sharedPref.getBoolean("voz", true))) {

            String pausetoMove = getResources().getString(R.string.pausa);

            ttsManager.initQueue(pausetoMove + ejercicioNext);
        }

        // A normal finish always leads to the same pause screen as the right arrow.
        Intent intent = new Intent(this, Pause_12.class);
        startActivity(intent);
        overridePendingTransition(0, 0);

        finish();
    }


    /**
     * The banner is requested once, from onCreate; the listener callbacks are empty.
     */
    private void setUpBottomBanner() {
        //create ad request

        AdRequest bannerAdRequest = new AdRequest.Builder()
                .addTestDevice(DEVICE_ID)  //  device
                .build();

        mBottomBanner.loadAd(bannerAdRequest);

        //set an ad listener
        mBottomBanner.setAdListener(new AdListener() {

            @Override
            public void onAdLoaded() {
            }

            @Override
            public void onAdClosed() {
            }
        });
    }

    /**
     * Called when returning to the activity
     */
    @Override
    public void onResume() {
        super.onResume();
        // The banner is paused, resumed and destroyed together with the activity, so it does no
        // work while the screen is not shown.
        if (mBottomBanner != null) {
            mBottomBanner.resume();
        }
    }

    /**
     * Called when leaving the activity
     */
    @Override
    public void onPause() {
        super.onPause();
        if (mBottomBanner != null) {
            mBottomBanner.pause();
        }
    }

    /**
     * Called before the activity  is destroyed
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (mBottomBanner != null) {
            mBottomBanner.destroy();
        }
    }


    /**
     * Called once from onCreate and again after each closed interstitial; it builds a new request
     * with the test device each time.
     */
    private void requestNewInterstitial() {
        AdRequest adRequest = new AdRequest.Builder()
                .addTestDevice(DEVICE_ID)
                .build();
        mInterstitialAd.loadAd(adRequest);
    }
}

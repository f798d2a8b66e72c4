/*
 * Runs a sixty-second rest countdown before the next exercise. When it reaches zero it optionally
 * whistles and speaks the exercise name, then opens MainActivity15 with finishAffinity. The timer
 * callbacks share the isPaused and isCanceled flags and record timeRemaining on each tick. Pausing
 * only sets a flag, and the running timer cancels itself on its next tick. The continuar button
 * later builds a fresh timer from timeRemaining. onStop pauses a running countdown and marks
 * resumeOnReturn, and onStart then replays continuar. The left and right buttons jump straight to
 * MainActivity9 or MainActivity15, and the close dialog can exit to Clase8ActivityNivel_1.
 */
package calisthenics.ClasesB.Clases8.nivel_1.pause;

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
import calisthenics.ClasesB.Clases8.nivel_1.Clase8ActivityNivel_1;
import calisthenics.ClasesB.Clases8.nivel_1.DialogInfoClases8Nivel1;
import calisthenics.ClasesB.Clases8.nivel_1.workouts.MainActivity15;
import calisthenics.ClasesB.Clases8.nivel_1.workouts.MainActivity9;
import calisthenics.R;

import com.felipecsl.gifimageview.library.GifImageView;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

import java.io.IOException;
import java.io.InputStream;

import org.apache.commons.io.IOUtils;

public class Pause_15 extends AppCompatActivity {
    private TextView textView;
    private GifImageView gifImageView;
    private ProgressBar progressBar;
    private SharedPreferences sharedPref;
    /**
     * The countdown length is in seconds. It sizes the first timer (times 1000) and is the divisor
     * base for the progress percent in every timer.
     */
    private int duration;
    String ejercicio0Name;
    String ejercicioName;
    String ejercicioDesc;
    String ejercicioGif;
    String ejercicioVideo;
    private AdView mBottomBanner;
    public static final String DEVICE_ID = "TEST_DEVICE_ID_PLACEHOLDER";
    /**
     * Speaks announcements when the "voz" preference is on. It is initialised in onCreate before
     * any listener can use it.
     */
    private TTSManager ttsManager = null;
    /**
     * isPaused stops the current timer. isCanceled is also set when leaving the screen. Both are
     * read only in onTick; no handler other than continuar stops a timer directly.
     */
    private boolean isPaused = false;
    private boolean isCanceled = false;
    /**
     * Set only by onStop when the countdown was actively running, and consumed once by onStart so
     * a return from background resumes just once.
     */
    private boolean resumeOnReturn = false;
    /**
     * Milliseconds left at the last unpaused tick; continuar uses it as the length of the
     * replacement timer. It stays 0 until the first tick runs.
     */
    private long timeRemaining = 0;
    /**
     * Replaced each time continuar runs, so listeners must always go through this field rather
     * than a saved copy.
     */
    private CountDownTimer countDownTimer;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        setContentView(R.layout.activity_clase_ejercicio);

        final ImageView info = (ImageView) findViewById(R.id.buttonInfoClases);
        info.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Opening the info dialog freezes both the GIF and the countdown. The dialog's own
                // close does not resume; only continuar does.
                gifImageView.stopAnimation();
                isPaused = true;
                DialogInfoClases8Nivel1 dialogInfoClases8 = new DialogInfoClases8Nivel1(Pause_15.this);
            }
        });

        // ejercicio0Name is what the left button announces, while ejercicioName is used for the
        // title and for the announcements on finishing or going right.
        ejercicio0Name = getResources().getString(R.string.calist_32);
        ejercicioName = getResources().getString(R.string.calist_32);
        ejercicioDesc = getResources().getString(R.string.calist_32);
        ejercicioGif = "calist_32.gif";
        // The video id is passed unchanged as the "video" extra when the info area opens
        // DetailActivityClases.
        ejercicioVideo = "z8TyXgMlHW8";

        TextView titulo = (TextView) findViewById(R.id.titulo);
        titulo.setText(ejercicioName);

        gifImageView = (GifImageView) findViewById(R.id.gifImageView);
        // If the asset cannot be read, the GIF view stays empty but the screen and the countdown
        // still work. The finally block closes the stream even when reading fails.
        try {
            InputStream inputStream = getAssets().open(ejercicioGif);
            byte[] bytes;
            try {
                bytes = IOUtils.toByteArray(inputStream);
            } finally {
                inputStream.close();
            }
            gifImageView.setBytes(bytes);
            gifImageView.startAnimation();
        } catch (IOException ex) {
        }

        ImageView ejer10 = (ImageView) findViewById(R.id.ejer10);
        ejer10.setImageResource(R.drawable.ic_ejercicios);
        // SRC_IN paints colorRojo only over the icon's opaque pixels, marking the current position
        // in the row of exercise indicators.
        ejer10.setColorFilter(ContextCompat.getColor(getApplicationContext(), R.color.colorRojo), PorterDuff.Mode.SRC_IN);

        ImageView image = (ImageView) findViewById(R.id.image);
        image.setImageResource(R.drawable.clases_b_08);

        // The click listener below captures these final local copies of the exercise data.
        final String titulo2 = ejercicioName;
        final String desc2 = ejercicioDesc;
        final String gif2 = ejercicioGif;
        final String video2 = ejercicioVideo;

        LinearLayout info2 = (LinearLayout) findViewById(R.id.info);
        info2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                gifImageView.stopAnimation();
                isPaused = true;
                Intent passIntent = new Intent(Pause_15.this, DetailActivityClases.class);
                passIntent.putExtra("titulo", titulo2);
                passIntent.putExtra("desc", desc2);
                passIntent.putExtra("gif", gif2);
                passIntent.putExtra("video", video2);
                startActivity(passIntent);
            }
        });

        // Only indicators eleven to fifteen are hidden; the others keep their layout state.
        ImageView ejer11 = (ImageView) findViewById(R.id.ejer11);
        ejer11.setVisibility(View.GONE);
        ImageView ejer12 = (ImageView) findViewById(R.id.ejer12);
        ejer12.setVisibility(View.GONE);
        ImageView ejer13 = (ImageView) findViewById(R.id.ejer13);
        ejer13.setVisibility(View.GONE);
        ImageView ejer14 = (ImageView) findViewById(R.id.ejer14);
        ejer14.setVisibility(View.GONE);
        ImageView ejer15 = (ImageView) findViewById(R.id.ejer15);
        ejer15.setVisibility(View.GONE);

        mBottomBanner = (AdView) findViewById(R.id.av_bottom_banner);
        setUpBottomBanner();

        TextView textPause = (TextView) findViewById(R.id.textPausa);
        textPause.setText(R.string.preparate);

        sharedPref = PreferenceManager.getDefaultSharedPreferences(Pause_15.this);
        duration = 60;

        progressBar = (ProgressBar) findViewById(R.id.progressBar);
        // Rotating the bar 180 degrees makes it drain toward the opposite end as the percent
        // falls.
        progressBar.setRotation(180);

        textView = (TextView) findViewById(R.id.timer);

        ttsManager = new TTSManager();
        ttsManager.init(Pause_15.this);

        // First timer: 60 × 1000 = 60000 ms, with a tick every 100 ms. The same tick and finish
        // logic is repeated in the timer that continuar builds.
        countDownTimer = new CountDownTimer(duration * 1000, 100) {
            public void onTick(long millis) {
                // Pausing is enforced here: the flag is set elsewhere and the timer cancels itself
                // on its next tick. timeRemaining therefore keeps the value from the last tick
                // that ran unpaused.
                if (isPaused || isCanceled){
                    cancel();
                } else {
                    textView.setText(String.valueOf(millis / 1000));
                    // The percent is millis / (duration × 10). With duration 60 the divisor is
                    // 600, so 45000 ms gives 75 and 6000 ms gives 10.
                    int percent = (int) (millis / (duration * 10));
                    progressBar.setProgress(percent);
                    timeRemaining =  millis;
                }
            }
            public void onFinish() {
                // This guard stops a pause or a navigation that happened after the last tick from
                // still triggering the automatic move to the exercise.
                if (isPaused || isCanceled) {
                    return;
                }
                // The "pito" and "voz" preferences default to true when they have never been
                // saved.
                if(sharedPref.getBoolean("pito", true)){
                    SoundPool.playWhistle(getApplicationContext());
                }
                if(sharedPref.getBoolean("voz", true)){
                    ttsManager.initQueue(ejercicioName);
                }
                progressBar.setProgress(0);
                Intent intent = new Intent(Pause_15.this, MainActivity15.class);
                startActivity(intent);
                overridePendingTransition( 0, 0);
                // finishAffinity closes this activity and the ones below it in the task, so back
                // from MainActivity15 does not return to this rest screen.
                finishAffinity();
            }
        };
        countDownTimer.start();

        final ImageView cerrar = (ImageView) findViewById(R.id.buttonClose);
        cerrar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The close button behaves like back: it shows the exit dialog and pauses the
                // countdown until continuar is pressed.
                DialogCerrarRutina dialogCerrarRutina = new DialogCerrarRutina(Pause_15.this);
                gifImageView.stopAnimation();
                isPaused = true;
            }
        });

        final ImageView compartir = (ImageView) findViewById(R.id.buttonShare);
        compartir.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                gifImageView.stopAnimation();
                // Sharing opens another app over this screen, so the countdown is paused rather
                // than left running in the background.
                isPaused = true;
                Intent sendIntent = new Intent();
                sendIntent.setAction(Intent.ACTION_SEND);
                sendIntent.putExtra(Intent.EXTRA_TEXT, "https://play.google.com/store/apps/details?id=calisthenics.streetworkoutpark.calisteniapp");
                sendIntent.setType("text/plain");
                startActivity(Intent.createChooser(sendIntent,"Share with"));
            }
        });

        final ImageView continuar = (ImageView) findViewById(R.id.continuar);
        continuar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(sharedPref.getBoolean("voz", true)){
                    String text = getResources().getString(R.string.sn_weiter);
                    ttsManager.initQueue(text);
                }
                gifImageView.startAnimation();
                // The previous timer is stopped before the field is reassigned, so it cannot keep
                // ticking and writing timeRemaining alongside the new one.
                countDownTimer.cancel();
                // Both flags are cleared before the new timer starts; otherwise its first tick
                // would cancel it at once.
                isPaused = false;
                isCanceled = false;
                // The new timer runs for timeRemaining. For example, pausing at 42300 ms gives a
                // 42300 ms timer that shows 42 and progress 70, since the percent is still based
                // on the full duration.
                countDownTimer = new CountDownTimer (timeRemaining, 100) {
                    public void onTick(long millis) {
                        if (isPaused || isCanceled){
                            cancel();
                        } else {
                            textView.setText(String.valueOf(millis / 1000));
                            int percent = (int) (millis / (duration * 10));
                            progressBar.setProgress(percent);
                            timeRemaining =  millis;
                        }
                    }
                    public void onFinish() {
                        if (isPaused || isCanceled) {
                            return;
                        }
                        if(sharedPref.getBoolean("pito", true)){
                            SoundPool.playWhistle(getApplicationContext());
                        }
                        if(sharedPref.getBoolean("voz", true)){
                            ttsManager.initQueue(ejercicioName);
                        }
                        progressBar.setProgress(0);
                        Intent intent = new Intent(Pause_15.this, MainActivity15.class);
                        startActivity(intent);
                        overridePendingTransition( 0, 0);
                        finishAffinity();
                    }
                };
                countDownTimer.start();
            }
        });

        final ImageView pausa = (ImageView) findViewById(R.id.pausa);
        pausa.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                gifImageView.stopAnimation();
                // Pause only raises the flag; the running timer sees it on its next tick and
                // cancels itself, leaving timeRemaining for continuar.
                isPaused = true;
                if(sharedPref.getBoolean("voz", true)){
                    String text = getResources().getString(R.string.sn_pause);
                    ttsManager.initQueue(text);
                }
            }
        });

        final ImageView left = (ImageView) findViewById(R.id.left);
        left.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Setting both flags makes the current timer cancel on its next tick and makes
                // onFinish return early. Navigation here uses finish(), which closes only this
                // activity.
                isPaused = true;
                isCanceled = true;
                if(sharedPref.getBoolean("voz", true)){
                    ttsManager.initQueue(ejercicio0Name);
                }
                Intent intent = new Intent(Pause_15.this, MainActivity9.class);
                startActivity(intent);
                overridePendingTransition( 0, 0);
                finish();
            }
        });

        final ImageView right = (ImageView) findViewById(R.id.right);
        right.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                isPaused = true;
                isCanceled = true;
                if(sharedPref.getBoolean("voz", true)){
                    ttsManager.initQueue(ejercicioName);
                }
                // Right skips the rest of the pause and opens the same MainActivity15 that the
                // countdown would open on reaching zero.
                Intent intent = new Intent(Pause_15.this, MainActivity15.class);
                startActivity(intent);
                overridePendingTransition( 0, 0);
                finish();
            }
        });
    }

    @Override
    protected void onStart() {
        super.onStart();
        if (resumeOnReturn) {
            resumeOnReturn = false;
            // performClick reuses the whole continuar path: the announcement, restarting the GIF,
            // and building a timer from timeRemaining.
            findViewById(R.id.continuar).performClick();
        }
        gifImageView.startAnimation();
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Only a countdown that was actively running is marked to resume. A user-paused or
        // canceled screen stays paused after returning, and screens opened from info or share have
        // already set isPaused.
        if (!isPaused && !isCanceled) {
            isPaused = true;
            resumeOnReturn = true;
        }
        gifImageView.stopAnimation();
    }

    @Override
    public void onBackPressed() {
        // Back does not leave the screen directly; it opens the exit dialog and pauses, like the
        // close button.
        DialogCerrarRutina dialogCerrarRutina = new DialogCerrarRutina(Pause_15.this);
        gifImageView.stopAnimation();
        isPaused = true;
    }

    /**
     * Builds and shows the exit dialog when constructed. Salir marks the screen canceled, finishes
     * it and opens Clase8ActivityNivel_1. Cerrar and continuar only dismiss, so the countdown
     * stays paused until the screen's continuar button is pressed.
     */
    private class DialogCerrarRutina {
        private DialogCerrarRutina(final Context context) {
            final Dialog dialog = new Dialog(context);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setCancelable(true);
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            dialog.setContentView(R.layout.cuadro_dialogo_cerrar_rutina);
            ImageView cerrar = (ImageView) dialog.findViewById(R.id.buttonCerrar);
            Button salir = (Button) dialog.findViewById(R.id.buttonSalir);
            Button continuar = (Button) dialog.findViewById(R.id.buttonContinuar);
            cerrar.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                }
            });
            salir.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                    isCanceled = true;
                    finish();
                    startActivity( new Intent( getApplicationContext(), Clase8ActivityNivel_1.class ));
                }
            });
            continuar.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                }
            });
            dialog.show();
        }
    }

    /**
     * Loads the bottom banner with DEVICE_ID registered as a test device; both listener callbacks
     * are empty.
     */
    private void setUpBottomBanner() {
        AdRequest adRequest = new AdRequest.Builder()
                .addTestDevice(DEVICE_ID)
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

        // The banner follows the activity lifecycle: it resumes here, pauses in onPause and is
        // destroyed in onDestroy, each guarded against a null view.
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

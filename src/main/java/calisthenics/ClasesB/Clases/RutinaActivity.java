/*
 * Runs the 10-second countdown that precedes a routine's workout, on a screen filled from the data
 * a subclass passes to the constructor. The countdown begins only on continuar, or in onResume
 * after onPause stopped a live countdown. The buttons, start, the timer's callbacks and
 * onPause/onResume share isPaused, isCanceled, isRunning, resumeOnReturn and timeRemaining.
 * Nothing cancels the timer directly: a set flag makes its next tick cancel it, and onFinish
 * checks the same flags. A stopped countdown therefore never opens the workout.
 */
package calisthenics.ClasesB.Clases;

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
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import calisthenics.Clases.Datos.DetailActivityClases;
import calisthenics.Clases.Datos.UserSettingsActivity;
import calisthenics.ClasesB.Clases.helper.CountDownTimer;
import calisthenics.ClasesB.Clases.helper.TTSManager;
import calisthenics.R;

/**
 * A routine's screen, as the other routine screens behave: its image, title,
 * description and rows, each row opening the exercise's detail; a 10-second start countdown,
 * announced by voice, that opens the routine's workout at zero; close and back lead to the
 * routine's list. A routine's screen extends this with its data.
 */
public abstract class RutinaActivity extends AnuncioActivity {

    private final int imagen;
    private final int titulo;
    private final int desc;
    /**
     * The list screen that close and back open after finishing this one.
     */
    private final Class<?> lista;
    /**
     * Opened when the countdown reaches zero.
     */
    private final Class<?> workout;
    /**
     * With voice on, onFinish reads ejercicios[0], so an empty array fails there.
     */
    private final Ejercicio[] ejercicios;

    private ProgressBar progressBar;
    private TextView textView;
    private TextView textView2;
    private SharedPreferences sharedPref;
    private TTSManager ttsManager = null;
    /**
     * Set by pausa, share, settings and row taps, and by onPause for a live countdown. The next
     * tick cancels the timer and timeRemaining keeps its last value.
     */
    private boolean isPaused = false;
    /**
     * Set when leaving through close, back or a row tap. Like isPaused, it stops the timer at its
     * next tick and keeps onFinish from opening the workout.
     */
    private boolean isCanceled = false;
    /**
     * True from start until a tick cancels the timer. While it is true, start creates no second
     * timer.
     */
    private boolean isRunning = false;
    /**
     * Set only by onPause when the countdown was ticking, so that onResume restarts it. A
     * countdown that a button had already stopped stays stopped.
     */
    private boolean resumeOnReturn = false;
    /**
     * Updated on each tick, so a restart continues from the last value: a pause at 6300 ms starts
     * the new timer at 6300 ms.
     */
    private long timeRemaining = 10000;

    /**
     * Only stores the data, because the views exist only after onCreate's setContentView.
     */
    protected RutinaActivity(int imagen, int titulo, int desc, Class<?> lista, Class<?> workout,
                             Ejercicio[] ejercicios) {
        this.imagen = imagen;
        this.titulo = titulo;
        this.desc = desc;
        this.lista = lista;
        this.workout = workout;
        this.ejercicios = ejercicios;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        setContentView(R.layout.activity_clase);

        ((ImageView) findViewById(R.id.image)).setImageResource(imagen);
        ((TextView) findViewById(R.id.titulo)).setText(titulo);
        ((TextView) findViewById(R.id.desc)).setText(desc);

        ViewGroup filas = findViewById(R.id.filas);
        Ejercicio.mostrar(filas, ejercicios);
        // Listeners go only on the first ejercicios.length rows, the ones mostrar filled.
        for (int k = 0; k < ejercicios.length; k++) {
            // A final copy so that each listener opens its own row's exercise.
            final Ejercicio ejercicio = ejercicios[k];
            filas.getChildAt(k).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Stops the countdown but keeps the time left.
                    isPaused = true;
                    // With isPaused also set, onPause leaves resumeOnReturn false, so after the
                    // detail screen the countdown waits for continuar.
                    isCanceled = true;
                    Intent intent = new Intent(RutinaActivity.this, DetailActivityClases.class);
                    // The names are resolved here because the detail screen reads plain strings
                    // under these four keys.
                    intent.putExtra("titulo", getString(ejercicio.nombre));
                    intent.putExtra("desc", getString(ejercicio.desc));
                    intent.putExtra("gif", ejercicio.gif);
                    intent.putExtra("video", ejercicio.video);
                    startActivity(intent);
                }
            });
        }

        // Runs after setContentView, as setUpBottomBanner requires.
        setUpBottomBanner();

        progressBar = findViewById(R.id.progressBar);
        // Rotated 180 degrees, so the bar is drawn from the opposite side as it drains.
        progressBar.setRotation(180);
        textView = findViewById(R.id.timer);
        textView2 = findViewById(R.id.timer2);
        // The start prompt stays until the first tick clears it.
        textView2.setText(R.string.start);
        ttsManager = new TTSManager();
        ttsManager.init(this);
        // Read at every cue, not cached, so changes made in UserSettingsActivity take effect here.
        sharedPref = PreferenceManager.getDefaultSharedPreferences(this);

        findViewById(R.id.buttonClose).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Stops a live timer at its next tick, so it cannot open the workout after the
                // list is shown.
                isCanceled = true;
                finish();
                startActivity(new Intent(getApplicationContext(), lista));
            }
        });

        findViewById(R.id.buttonShare).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A pause rather than a cancel, so continuar resumes from timeRemaining after
                // sharing.
                isPaused = true;
                compartir();
            }
        });

        findViewById(R.id.buttonMenu).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The countdown keeps running while the menu is open.
                new DialogMenu(RutinaActivity.this);
            }
        });

        findViewById(R.id.buttonEditar).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                isPaused = true;
                startActivity(new Intent(getApplication(), UserSettingsActivity.class));
            }
        });

        findViewById(R.id.continuar).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                start();
            }
        });

        findViewById(R.id.pausa).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Voice is on when "voz" was never set.
                if (sharedPref.getBoolean("voz", true)) {
                    ttsManager.initQueue(getString(R.string.sn_pause));
                }
                // The timer cancels on its next tick, keeping the time left.
                isPaused = true;
            }
        });
    }

    /**
     * Clears both flags first. If a timer is still live it returns there, so pausa then continuar
     * within one 100 ms tick leaves the old timer running, because it never saw the flag.
     * Otherwise it starts a new timer from timeRemaining and says start2.
     */
    private void start() {
        isPaused = false;
        isCanceled = false;
        if (isRunning) {
            return;
        }
        isRunning = true;
        new CountDownTimer(timeRemaining, 100) {
            @Override
            public void onTick(long millisUntilFinished) {
                if (isPaused || isCanceled) {
                    // Cancellation happens here, one tick after a flag is set. Clearing isRunning
                    // lets a later start create a new timer.
                    cancel();
                    isRunning = false;
                } else {
                    // Whole seconds, truncated: 9950 ms shows 9.
                    textView.setText(String.valueOf(millisUntilFinished / 1000));
                    textView2.setText("");
                    // 10000 / 100 gives 100, falling by one each 100 ms tick down to 0.
                    progressBar.setProgress((int) (millisUntilFinished / 100));
                    timeRemaining = millisUntilFinished;
                }
            }

            @Override
            public void onFinish() {
                // A flag set after the last tick still keeps the countdown from opening the
                // workout.
                if (isPaused || isCanceled) {
                    return;
                }
                // The whistle plays when "pito" was never set.
                if (sharedPref.getBoolean("pito", true)) {
                    SoundPool.playWhistle(getApplicationContext());
                }
                if (sharedPref.getBoolean("voz", true)) {
                    // Announces the first exercise as the workout opens.
                    ttsManager.initQueue(getString(ejercicios[0].nombre));
                }
                progressBar.setProgress(0);
                startActivity(new Intent(RutinaActivity.this, workout));
                // No transition animation between this screen and the workout.
                overridePendingTransition(0, 0);
                // Finishes this screen and the activities below it in the task, so back in the
                // workout does not return here.
                finishAffinity();
            }
        }.start();
        // Also spoken when onResume restarts the countdown.
        if (sharedPref.getBoolean("voz", true)) {
            ttsManager.initQueue(getString(R.string.start2));
        }
    }

    @Override
    public void onBackPressed() {
        // The same as the close button: the flag keeps a live timer from opening the workout after
        // leaving.
        isCanceled = true;
        finish();
        startActivity(new Intent(this, lista));
    }

    @Override
    public void onResume() {
        super.onResume();
        if (resumeOnReturn) {
            // Cleared first, so a later onResume with no new onPause does not restart the
            // countdown.
            resumeOnReturn = false;
            start();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Only a ticking countdown is affected. Leaving at 4 s remaining sets both flags, and
        // onResume restarts from about 4000 ms.
        if (isRunning && !isPaused && !isCanceled) {
            isPaused = true;
            resumeOnReturn = true;
        }
    }

    /** The menu dialog, shown on construction: the store pages of the pro version and of the other apps. */
    private class DialogMenu {

        DialogMenu(Context context) {
            final Dialog dialog = new Dialog(context);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setCancelable(true);
            // The transparent window lets the layout's own background shape show.
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            dialog.setContentView(R.layout.cuadro_dialogo_menu);

            dialog.findViewById(R.id.buttonCerrar).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                }
            });
            dialog.findViewById(R.id.buttonPro).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Opens a store page in whichever app handles the view intent. The dialog
                    // stays open behind it.
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=com.example.workoutapppro")));
                }
            });
            dialog.findViewById(R.id.buttonOtherApps).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("http://play.google.com/store/apps/dev?id=0000000000000000000")));
                }
            });
            dialog.show();
        }
    }
}

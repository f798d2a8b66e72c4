/*
 * Checks routines whose later steps leave the shared workout screen for dedicated classes, with
 * each package holding its own set. Pause_N screens serve the rests and MainActivityN screens
 * serve the exercises. The tests follow the hand-offs between those screens and the shared
 * MainActivity1, the arrows, and the end back to the routine list. They also cover pause and
 * continue on a rest, and the info dialog that lists a routine's rows.
 */
package calisthenics.ClasesB;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.TextView;

import calisthenics.ClasesB.Clases.WorkoutActivity;
import calisthenics.R;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowTextToSpeech;

/** The routines whose workouts pass through their own step screens (Pause_K, MainActivityK). */
@RunWith(RobolectricTestRunner.class)
public class StepScreensTest {

    private static void segundos(int s) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(s));
    }

    /**
     * Opens a screen with the intent the previous screen started, so extras such as PASO carry
     * over.
     */
    private static <T extends Activity> T abrir(Class<T> screen, Intent intent) {
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    /**
     * Polls and removes the oldest intent the activity started; returns null when none is queued.
     */
    private static Intent siguiente(Activity activity) {
        return shadowOf(activity).getNextStartedActivity();
    }

    private static String texto(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void aNewRoutineScreenOpensItsWorkoutAtZero() {
        calisthenics.ClasesB.Clases9.nivel_1.Clase9ActivityNivel_1 activity =
                Robolectric.setupActivity(calisthenics.ClasesB.Clases9.nivel_1.Clase9ActivityNivel_1.class);
        // This routine hides its ninth row, and its continue countdown, like Clase5Activity's,
        // finishes within 11 seconds.
        assertEquals(View.GONE, activity.findViewById(R.id.layoutEjer09).getVisibility());
        activity.findViewById(R.id.continuar).performClick();
        segundos(11);
        assertEquals(calisthenics.ClasesB.Clases9.nivel_1.workouts.MainActivity1.class.getName(),
                siguiente(activity).getComponent().getClassName());
    }

    @Test
    public void afterExercise9ComesPause_10ThenMainActivity10AndTheNextRest() {
        // PASO 16 is the ninth exercise, 16 / 2 + 1, on the shared screen of this Entreno_8
        // workout.
        Activity ninth = abrir(calisthenics.ClasesB.Clases6.nivel_1.Entreno_8.workouts.MainActivity1.class,
                new Intent().putExtra(WorkoutActivity.PASO, 16));
        segundos(36);
        Intent pause = siguiente(ninth);
        // The rest after the ninth exercise is not PASO 17 on the shared screen but the dedicated
        // Pause_10.
        assertEquals(calisthenics.ClasesB.Clases6.nivel_1.Entreno_8.pause.Pause_10.class.getName(),
                pause.getComponent().getClassName());

        Activity rest = abrir(calisthenics.ClasesB.Clases6.nivel_1.Entreno_8.pause.Pause_10.class, pause);
        // This rest is given 46 seconds, more than the 36 the exercises get.
        segundos(46);
        Intent tenth = siguiente(rest);
        assertEquals(calisthenics.ClasesB.Clases6.nivel_1.Entreno_8.workouts.MainActivity10.class.getName(),
                tenth.getComponent().getClassName());

        Activity exercise = abrir(calisthenics.ClasesB.Clases6.nivel_1.Entreno_8.workouts.MainActivity10.class, tenth);
        // The tenth exercise is calist_21 on MainActivity10.
        assertEquals(exercise.getString(R.string.calist_21), texto(exercise, R.id.titulo));
        segundos(36);
        Intent next = siguiente(exercise);
        // After the tenth exercise the flow returns to the shared MainActivity1, which opens as a
        // rest showing the ready cue and calist_25.
        assertEquals(calisthenics.ClasesB.Clases6.nivel_1.Entreno_8.workouts.MainActivity1.class.getName(),
                next.getComponent().getClassName());
        Activity rest11 = abrir(calisthenics.ClasesB.Clases6.nivel_1.Entreno_8.workouts.MainActivity1.class, next);
        assertEquals(rest11.getString(R.string.preparate), texto(rest11, R.id.textPausa));
        assertEquals(rest11.getString(R.string.calist_25), texto(rest11, R.id.titulo));
    }

    @Test
    public void mainActivity11sArrowsOpenPause_11AndPause_12() {
        // Both arrows of the eleventh exercise open dedicated rests: the left one opens the rest
        // before it, Pause_11, and the right one opens the rest before the twelfth, Pause_12.
        Activity eleventh = Robolectric.setupActivity(calisthenics.ClasesB.Clases7.nivel_3.workouts.MainActivity11.class);
        eleventh.findViewById(R.id.left).performClick();
        Intent left = siguiente(eleventh);
        assertEquals(calisthenics.ClasesB.Clases7.nivel_3.pause.Pause_11.class.getName(), left.getComponent().getClassName());
        Activity pause11 = abrir(calisthenics.ClasesB.Clases7.nivel_3.pause.Pause_11.class, left);
        assertEquals(pause11.getString(R.string.preparate), texto(pause11, R.id.textPausa));

        // A fresh screen is used for the right arrow, so the poll reads only its intent.
        eleventh = Robolectric.setupActivity(calisthenics.ClasesB.Clases7.nivel_3.workouts.MainActivity11.class);
        eleventh.findViewById(R.id.right).performClick();
        assertEquals(calisthenics.ClasesB.Clases7.nivel_3.pause.Pause_12.class.getName(),
                siguiente(eleventh).getComponent().getClassName());
    }

    @Test
    public void pause_15LeadsToTheLastExerciseAndItsEndToTheRoutine() {
        Activity rest = Robolectric.setupActivity(calisthenics.ClasesB.Clases9.nivel_1.pause.Pause_15.class);
        // Pause_15, opened alone, leads to the last exercise, MainActivity15.
        segundos(36);
        Intent last = siguiente(rest);
        assertEquals(calisthenics.ClasesB.Clases9.nivel_1.workouts.MainActivity15.class.getName(),
                last.getComponent().getClassName());

        Activity exercise = abrir(calisthenics.ClasesB.Clases9.nivel_1.workouts.MainActivity15.class, last);
        // The last exercise keeps its left arrow, unlike step 0.
        assertNotEquals(View.GONE, exercise.findViewById(R.id.left).getVisibility());
        // It ends within 26 seconds and returns to the routine list, Clase9ActivityNivel_1.
        segundos(26);
        assertEquals(calisthenics.ClasesB.Clases9.nivel_1.Clase9ActivityNivel_1.class.getName(),
                siguiente(exercise).getComponent().getClassName());
    }

    @Test
    public void aRestContinuedAfterAPauseEndsOnceAndKeepsTheVoiceOff() {
        // voz is written to the application's default preferences before the rest screen opens, so
        // it reads as off from the start.
        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit()
                .putBoolean("voz", false).commit();
        Activity rest = Robolectric.setupActivity(calisthenics.ClasesB.Clases9.nivel_1.pause.Pause_15.class);
        segundos(5);
        rest.findViewById(R.id.pausa).performClick();
        // Continue tapped twice after a pause must still end the rest once: one start of
        // MainActivity15, then an empty poll, and no speech.
        rest.findViewById(R.id.continuar).performClick();
        rest.findViewById(R.id.continuar).performClick();
        segundos(36);
        assertEquals(calisthenics.ClasesB.Clases9.nivel_1.workouts.MainActivity15.class.getName(),
                siguiente(rest).getComponent().getClassName());
        assertNull(siguiente(rest));
        assertNull(shadowOf(ShadowTextToSpeech.getLastTextToSpeechInstance()).getLastSpokenText());
    }

    @Test
    public void theInfoButtonListsTheRoutinesRows() {
        Activity workout = Robolectric.setupActivity(calisthenics.ClasesB.Clases6.nivel_2.Entreno_12.workouts.MainActivity1.class);
        workout.findViewById(R.id.buttonInfoClases).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        // The dialog shows the routine's rows, for example calist_28 in text11, calist_40 in
        // text12 and 40 in secs15.
        assertEquals(workout.getString(R.string.calist_28), ((TextView) dialog.findViewById(R.id.text11)).getText().toString());
        assertEquals(workout.getString(R.string.calist_40), ((TextView) dialog.findViewById(R.id.text12)).getText().toString());
        assertEquals("40", ((TextView) dialog.findViewById(R.id.secs15)).getText().toString());

        // Clase5's workout screen has no such dialog and hides the button.
        Activity noInfo = Robolectric.setupActivity(calisthenics.Clases.Clases5.workouts.MainActivity1.class);
        assertEquals(View.GONE, noInfo.findViewById(R.id.buttonInfoClases).getVisibility());
    }
}

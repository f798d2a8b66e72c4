/*
 * Tests the step sequence of Clase5's workout, MainActivity1, which reads its step from
 * WorkoutActivity.PASO. Even steps 0 to 14 are the eight exercises, and odd steps are the rests
 * between them, which show "preparate" and the next exercise's title. Each step ends within 36
 * seconds and starts the next step's intent, and the last step returns to Clase5Activity. The
 * tests also cover the arrows, pause and continue, leaving the app, the shared speech engine, the
 * voice setting and the exit dialog.
 */
package calisthenics.ClasesB.Clases;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.speech.tts.TextToSpeech;
import android.view.View;
import android.widget.TextView;

import calisthenics.Clases.Clases5.Clase5Activity;
import calisthenics.Clases.Clases5.workouts.MainActivity1;
import calisthenics.R;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowTextToSpeech;

/** The shared workout, through Clase5Activity's: 8 exercises of 35 seconds. */
@RunWith(RobolectricTestRunner.class)
public class WorkoutActivityTest {

    /**
     * Opens MainActivity1 directly at a step, through the same PASO extra each step passes to the
     * next.
     */
    private static MainActivity1 paso(int paso) {
        return Robolectric.buildActivity(MainActivity1.class,
                new Intent().putExtra(WorkoutActivity.PASO, paso)).setup().get();
    }

    /**
     * Advances the main looper's clock, running every timer due within those seconds.
     */
    private static void segundos(int s) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(s));
    }

    private static String texto(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void goesExerciseRestExerciseAndBackToTheRoutine() {
        MainActivity1 first = Robolectric.setupActivity(MainActivity1.class);
        // With no PASO extra the screen opens at step 0, the first exercise.
        assertEquals(first.getString(R.string.calist_25), texto(first, R.id.titulo));
        segundos(36);
        Intent rest = shadowOf(first).getNextStartedActivity();
        assertEquals(1, rest.getIntExtra(WorkoutActivity.PASO, -1));

        // Step 1 is the rest before step 2: it shows the ready cue and z63, the title of the
        // exercise that follows.
        MainActivity1 pause = Robolectric.buildActivity(MainActivity1.class, rest).setup().get();
        assertEquals(pause.getString(R.string.preparate), texto(pause, R.id.textPausa));
        assertEquals(pause.getString(R.string.z63), texto(pause, R.id.titulo));
        segundos(36);
        assertEquals(2, shadowOf(pause).getNextStartedActivity().getIntExtra(WorkoutActivity.PASO, -1));

        // Step 14 is the eighth exercise, 14 / 2 + 1, so its end leaves the workout for
        // Clase5Activity.
        MainActivity1 last = paso(14);
        assertEquals(last.getString(R.string.calist_35), texto(last, R.id.titulo));
        segundos(36);
        assertEquals(Clase5Activity.class.getName(),
                shadowOf(last).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void theArrowsStepBackAndForth() {
        MainActivity1 first = Robolectric.setupActivity(MainActivity1.class);
        // Step 0 has nothing before it, so its left arrow is hidden.
        assertEquals(View.GONE, first.findViewById(R.id.left).getVisibility());

        MainActivity1 exercise = paso(4);
        exercise.findViewById(R.id.left).performClick();
        assertEquals(3, shadowOf(exercise).getNextStartedActivity().getIntExtra(WorkoutActivity.PASO, -1));
        MainActivity1 rest = paso(3);
        // Both arrow taps on the same rest queue their intents in order, so the polls read 2 and
        // then 4.
        rest.findViewById(R.id.left).performClick();
        assertEquals(2, shadowOf(rest).getNextStartedActivity().getIntExtra(WorkoutActivity.PASO, -1));
        rest.findViewById(R.id.right).performClick();
        assertEquals(4, shadowOf(rest).getNextStartedActivity().getIntExtra(WorkoutActivity.PASO, -1));
    }

    @Test
    public void pauseKeepsTheTimeAndContinueResumesFromIt() {
        MainActivity1 activity = Robolectric.setupActivity(MainActivity1.class);
        segundos(5);
        activity.findViewById(R.id.pausa).performClick();
        segundos(1);
        // Once read after pausing, the timer must stay unchanged through a minute of idling and
        // start nothing.
        String kept = texto(activity, R.id.timer);
        segundos(60);
        assertEquals(kept, texto(activity, R.id.timer));
        assertNull(shadowOf(activity).getNextStartedActivity());

        activity.findViewById(R.id.continuar).performClick();
        segundos(2);
        // After continue the timer counts down from the kept value: if 30 was kept, it shows 28
        // two seconds later, and 30 more seconds cover the 28 left, so step 1 starts.
        assertEquals(Integer.parseInt(kept) - 2, Integer.parseInt(texto(activity, R.id.timer)));
        segundos(Integer.parseInt(kept));
        assertEquals(1, shadowOf(activity).getNextStartedActivity().getIntExtra(WorkoutActivity.PASO, -1));
    }

    @Test
    public void leavingTheAppHoldsTheStepUntilReturn() {
        ActivityController<MainActivity1> controller = Robolectric.buildActivity(MainActivity1.class).setup();
        segundos(5);
        controller.pause().stop();
        segundos(60);
        assertNull(shadowOf(controller.get()).getNextStartedActivity());

        controller.start().resume();
        // Five seconds before leaving plus 31 after return make the 36 a full step needs, so the
        // five already run were kept.
        segundos(31);
        assertEquals(1, shadowOf(controller.get()).getNextStartedActivity().getIntExtra(WorkoutActivity.PASO, -1));
    }

    @Test
    public void theNextStepSpeaksWithTheSameEngine() {
        MainActivity1 first = Robolectric.setupActivity(MainActivity1.class);
        TextToSpeech engine = ShadowTextToSpeech.getLastTextToSpeechInstance();
        segundos(36);
        Robolectric.buildActivity(MainActivity1.class, shadowOf(first).getNextStartedActivity()).setup();
        // The next screen must reuse the speech engine the first one created rather than build its
        // own.
        assertSame(engine, ShadowTextToSpeech.getLastTextToSpeechInstance());
    }

    @Test
    public void voiceCuesFollowTheSetting() {
        MainActivity1 activity = Robolectric.setupActivity(MainActivity1.class);
        activity.findViewById(R.id.pausa).performClick();
        assertEquals(activity.getString(R.string.sn_pause),
                shadowOf(ShadowTextToSpeech.getLastTextToSpeechInstance()).getLastSpokenText());
        // Every screen speaks through one engine, which still holds that cue.
        shadowOf(ShadowTextToSpeech.getLastTextToSpeechInstance()).clearLastSpokenText();

        // commit writes synchronously, so the next screen already reads voz as false.
        PreferenceManager.getDefaultSharedPreferences(activity).edit().putBoolean("voz", false).commit();
        MainActivity1 silent = Robolectric.setupActivity(MainActivity1.class);
        silent.findViewById(R.id.pausa).performClick();
        silent.findViewById(R.id.continuar).performClick();
        segundos(36);
        // With voz off, neither the pause, the continue nor the step change speaks.
        assertNull(shadowOf(ShadowTextToSpeech.getLastTextToSpeechInstance()).getLastSpokenText());
    }

    @Test
    public void theExitDialogsSalirReturnsToTheRoutine() {
        // The exit dialog's Salir button leaves from a rest step back to the routine.
        MainActivity1 activity = paso(3);
        activity.findViewById(R.id.buttonClose).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.buttonSalir).performClick();
        assertEquals(Clase5Activity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }
}

/*
 * Drives Clase5Activity under Robolectric. A tapped row must start DetailActivityClases with that
 * exercise's extras. The continue button must start a countdown that opens MainActivity1 once,
 * between 5 and 11 seconds later, and holds while the screen is stopped. One more test checks the
 * close button of a Clase6 nivel 1 workout.
 */
package calisthenics.Clases.Clases5;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import calisthenics.Clases.Clases5.workouts.MainActivity1;
import calisthenics.Clases.Datos.DetailActivityClases;
import calisthenics.ClasesB.Clases6.nivel_1.Clase6ActivityNivel_1;
import calisthenics.ClasesB.Clases6.nivel_1.Entreno_5.Clase6Nivel1Entreno5;
import calisthenics.R;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/** A routine screen, through Clase5Activity's own code. */
@RunWith(RobolectricTestRunner.class)
public class Clase5ActivityTest {

    @Test
    public void aRowOpensItsExerciseDetail() {
        Clase5Activity activity = Robolectric.setupActivity(Clase5Activity.class);
        // layoutEjer02 is the row for z63; the expected title, description, gif name and video id
        // all belong to that exercise.
        activity.findViewById(R.id.layoutEjer02).performClick();

        // getNextStartedActivity hands back and removes the oldest started intent, or returns null
        // when none is left.
        Intent detail = shadowOf(activity).getNextStartedActivity();
        assertEquals(DetailActivityClases.class.getName(), detail.getComponent().getClassName());
        assertEquals(activity.getString(R.string.z63), detail.getStringExtra("titulo"));
        assertEquals(activity.getString(R.string.Desc_z63), detail.getStringExtra("desc"));
        assertEquals("z63.gif", detail.getStringExtra("gif"));
        assertEquals("W-whbDygCLM", detail.getStringExtra("video"));
        // Building the detail screen from that same intent checks that it puts the "titulo" extra
        // into R.id.word.
        DetailActivityClases shown = Robolectric.buildActivity(DetailActivityClases.class, detail).setup().get();
        assertEquals(activity.getString(R.string.z63), ((TextView) shown.findViewById(R.id.word)).getText().toString());
    }

    @Test
    public void theCountdownOpensTheWorkoutAtZero() {
        Clase5Activity activity = Robolectric.setupActivity(Clase5Activity.class);
        activity.findViewById(R.id.continuar).performClick();
        // Five seconds is too soon, so the countdown lasts longer than that; the six further
        // seconds, eleven in all, must be enough.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        assertEquals(null, shadowOf(activity).getNextStartedActivity());

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(6));
        assertEquals(MainActivity1.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void continueTappedTwiceOpensTheWorkoutOnce() {
        Clase5Activity activity = Robolectric.setupActivity(Clase5Activity.class);
        activity.findViewById(R.id.continuar).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        // A second tap one second in must not start a second workout: after 12 seconds exactly one
        // start is queued, and the next poll finds nothing.
        activity.findViewById(R.id.continuar).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(12));
        assertEquals(MainActivity1.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertEquals(null, shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void leavingTheScreenHoldsTheCountdownUntilReturn() {
        ActivityController<Clase5Activity> controller = Robolectric.buildActivity(Clase5Activity.class).setup();
        controller.get().findViewById(R.id.continuar).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        // Pausing and stopping three seconds in must hold the countdown; twenty idle seconds then
        // start nothing.
        controller.pause().stop();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(20));
        assertEquals(null, shadowOf(controller.get()).getNextStartedActivity());

        controller.start().resume();
        // Three seconds before the stop plus eight after resume give the eleven that the plain
        // countdown test uses.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(8));
        assertEquals(MainActivity1.class.getName(),
                shadowOf(controller.get()).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void closeOpensTheRoutinesList() {
        // Clase6Nivel1Entreno5's close button goes back to its routine list,
        // Clase6ActivityNivel_1.
        Clase6Nivel1Entreno5 activity = Robolectric.setupActivity(Clase6Nivel1Entreno5.class);
        activity.findViewById(R.id.buttonClose).performClick();
        assertEquals(Clase6ActivityNivel_1.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }
}

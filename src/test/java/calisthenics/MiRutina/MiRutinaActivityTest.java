/*
 * Tapping a row of a day's list must open WordActivity, which records a key built from the day,
 * the list and the row. Text typed there comes back for the same day and row but not for another
 * day. Both tests reach WordActivity through tap, so a change in how MiRutinaActivity reads DIA or
 * builds its Intent affects them both.
 */
package calisthenics.MiRutina;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import calisthenics.MiRutina.wordActivity.WordActivity;
import calisthenics.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class MiRutinaActivityTest {

    /** Opens the day's screen, taps a row of one of its lists and returns the Intent it started. */
    private static Intent tap(int dia, int lista, int position) {
        MiRutinaActivity activity = Robolectric.buildActivity(MiRutinaActivity.class,
                new Intent().putExtra(MiRutinaActivity.DIA, dia)).setup().get();
        // The reciclador view is looked up inside the fragment in the given container, so that
        // container must hold a fragment with a view.
        RecyclerView rows = activity.getSupportFragmentManager().findFragmentById(lista)
                .getView().findViewById(R.id.reciclador);
        // Runs pending main-thread work so the list has its rows laid out. A row that isn't laid
        // out has no view holder, and the click throws.
        shadowOf(Looper.getMainLooper()).idle();
        // Clicks the row's own view, which is where the list's click handling must be attached.
        rows.findViewHolderForAdapterPosition(position).itemView.performClick();
        return shadowOf(activity).getNextStartedActivity();
    }

    @Test
    public void tapOpensTheExerciseWithThatDaysKey() {
        Intent next = tap(2, R.id.listaCalist, 1);
        assertEquals(WordActivity.class.getName(), next.getComponent().getClassName());
        WordActivity word = Robolectric.buildActivity(WordActivity.class, next).setup().get();
        // Day 2, the calist list, row 1 gives the key Dia2Ejer_calist_02, which must be stored
        // under editText in the spWords preferences.
        assertEquals("Dia2Ejer_calist_02", word.getSharedPreferences("spWords", 0).getString("editText", null));
        assertEquals(word.getString(R.string.calist_02),
                ((TextView) word.findViewById(R.id.word)).getText().toString());
    }

    @Test
    public void aNoteIsKeptForItsDayAlone() {
        ActivityController<WordActivity> first =
                Robolectric.buildActivity(WordActivity.class, tap(1, R.id.lista7, 0)).setup();
        ((EditText) first.get().findViewById(R.id.editText)).setText("3 x 12");
        // Drives the screen through pause, stop and destroy so it can store the typed text. The
        // check on the reopened screen depends on that save.
        first.pause().stop().destroy();

        WordActivity again = Robolectric.buildActivity(WordActivity.class, tap(1, R.id.lista7, 0)).setup().get();
        assertEquals("3 x 12", ((EditText) again.findViewById(R.id.editText)).getText().toString());
        WordActivity otherDay = Robolectric.buildActivity(WordActivity.class, tap(2, R.id.lista7, 0)).setup().get();
        // Day 2 is a different key, so the day 1 note stays out and the field is empty.
        assertEquals("", ((EditText) otherDay.findViewById(R.id.editText)).getText().toString());
    }
}

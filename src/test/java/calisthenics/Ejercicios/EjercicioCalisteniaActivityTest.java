/*
 * Tests the exercise catalog. Tapping a grid item saves that exercise to the "spWords" preferences
 * and opens WordActivity, which shows its title, category, gif and a video link. The menu shares
 * the app, opens two listings and goes back.
 */
package calisthenics.Ejercicios;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.content.SharedPreferences;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import calisthenics.Ejercicios.wordActivity.WordActivity;
import calisthenics.R;

import com.felipecsl.gifimageview.library.GifImageView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class EjercicioCalisteniaActivityTest {

    @Test
    public void tapStoresTheExerciseAndWordActivityShowsIt() {
        EjercicioCalisteniaActivity activity = Robolectric.setupActivity(EjercicioCalisteniaActivity.class);
        RecyclerView grid = activity.findViewById(R.id.reciclador);
        // The grid holds the 41 calisthenics exercises.
        assertEquals(41, grid.getAdapter().getItemCount());
        // Idling lets the RecyclerView lay out its rows; before that,
        // findViewHolderForAdapterPosition finds no holder.
        shadowOf(Looper.getMainLooper()).idle();
        // Position 6 is the seventh exercise, calist_07.
        grid.findViewHolderForAdapterPosition(6).itemView.performClick();

        // The tap writes the exercise's title resource, gif name and video id here before starting
        // WordActivity.
        SharedPreferences sp = activity.getSharedPreferences("spWords", 0);
        assertEquals(R.string.calist_07, sp.getInt("word", 0));
        assertEquals("calist_07.gif", sp.getString("gif", null));
        assertEquals("ea5rLs_GqNM", sp.getString("video", null));
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(WordActivity.class.getName(), next.getComponent().getClassName());

        WordActivity word = Robolectric.buildActivity(WordActivity.class, next).setup().get();
        assertEquals(activity.getString(R.string.calist_07), ((TextView) word.findViewById(R.id.word)).getText().toString());
        assertEquals(activity.getString(R.string.barsexercises), ((TextView) word.findViewById(R.id.pos)).getText().toString());
        // A non-null drawable shows the exercise's gif was loaded.
        assertNotNull(((GifImageView) word.findViewById(R.id.gif)).getDrawable());
        word.findViewById(R.id.video).performClick();
        Intent video = shadowOf(word).getNextStartedActivity();
        // The video button opens a view intent whose address ends with the stored video id.
        assertEquals(Intent.ACTION_VIEW, video.getAction());
        assertTrue(video.getDataString().endsWith("ea5rLs_GqNM"));
    }

    @Test
    public void menuSharesOpensTheStoreAndGoesBack() {
        EjercicioCalisteniaActivity activity = Robolectric.setupActivity(EjercicioCalisteniaActivity.class);

        shadowOf(activity).clickMenuItem(R.id.action_share);
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The chooser wraps the actual send intent, whose text carries the app's listing id.
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertTrue(send.getStringExtra(Intent.EXTRA_TEXT).contains("id=com.example.workoutapp"));

        shadowOf(activity).clickMenuItem(R.id.action_versiongold);
        // The other two items open listing addresses: one ends in "workoutapppro" and the other is
        // a developer page.
        assertTrue(shadowOf(activity).getNextStartedActivity().getDataString().endsWith("workoutapppro"));
        shadowOf(activity).clickMenuItem(R.id.otrasapps);
        assertTrue(shadowOf(activity).getNextStartedActivity().getDataString().contains("/dev?id="));

        // The home button finishes the activity rather than starting one.
        shadowOf(activity).clickMenuItem(android.R.id.home);
        assertTrue(activity.isFinishing());
    }
}

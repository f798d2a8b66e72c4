/*
 * Starts the launcher, taps each of its rows from position 8 onward and builds whatever activity
 * each tap starts. When a tap opens a ListaActivity, each row of that list is tapped in turn, and
 * the screen it opens must show the tapped item as its titulo text. Any other screen only needs a
 * titulo view. Each screen reached counts once, and the total must be 35.
 */
package calisthenics.Entrenamientos;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import calisthenics.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The launcher's routine lists: each opens its routines, labelled with the titles they show. */
@RunWith(RobolectricTestRunner.class)
public class HubsTest {

    /**
     * The activity's first content child is cast to ListView, so this throws unless the screen's
     * root view is a list.
     */
    private static ListView lista(Activity activity) {
        return (ListView) ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
    }

    private static Activity abrir(Activity from, int position) {
        lista(from).performItemClick(null, position, position);
        // Takes the Intent the click recorded. If the click started nothing, this is null and the
        // next line throws.
        Intent intent = shadowOf(from).getNextStartedActivity();
        try {
            // Builds the named activity from that same Intent, so its extras reach the new screen.
            // A class that can't be loaded fails the test.
            return Robolectric.buildActivity(Class.forName(intent.getComponent().getClassName())
                    .asSubclass(Activity.class), intent).setup().get();
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    @Test
    public void eachListOpensItsRoutines() {
        RutinasActivity launcher = Robolectric.setupActivity(RutinasActivity.class);
        int rutinas = 0;
        for (int i = 8; i < lista(launcher).getCount(); i++) {
            Activity opened = abrir(launcher, i);
            if (!(opened instanceof ListaActivity)) {
                assertTrue(opened.findViewById(R.id.titulo) != null);
                rutinas++;
                continue;
            }
            for (int j = 0; j < lista(opened).getCount(); j++) {
                Activity rutina = abrir(opened, j);
                // Both sides are compared as objects, so the adapter's items must be Strings equal
                // to the title.
                assertEquals(lista(opened).getItemAtPosition(j),
                        ((TextView) rutina.findViewById(R.id.titulo)).getText().toString());
                rutinas++;
            }
        }
        // Rows that open a screen directly plus every row inside each sub-list; adding or removing
        // a routine changes it.
        assertEquals(35, rutinas);
    }
}

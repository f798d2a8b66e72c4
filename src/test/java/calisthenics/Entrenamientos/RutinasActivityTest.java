/*
 * Taps two launcher rows. Row 0 must start EjercicioCalisteniaActivity. Row 3 must start
 * MiRutinaActivity, and that screen, built from the recorded Intent, must place the Dia3 fragments
 * in its lista7 and listaCalist containers.
 */
package calisthenics.Entrenamientos;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.ViewGroup;
import android.widget.ListView;

import calisthenics.Ejercicios.EjercicioCalisteniaActivity;
import calisthenics.MiRutina.MiRutinaActivity;
import calisthenics.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class RutinasActivityTest {

    @Test
    public void launcherOpensTheCatalogAndADayOfMyRoutine() {
        RutinasActivity activity = Robolectric.setupActivity(RutinasActivity.class);
        ListView lista = (ListView) ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);

        lista.performItemClick(null, 0, 0);
        assertEquals(EjercicioCalisteniaActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());

        lista.performItemClick(null, 3, 3);
        Intent dia = shadowOf(activity).getNextStartedActivity();
        assertEquals(MiRutinaActivity.class.getName(), dia.getComponent().getClassName());
        // Building from the recorded Intent carries over the extras row 3 set, and the fragment
        // classes checked below depend on them.
        MiRutinaActivity rutina = Robolectric.buildActivity(MiRutinaActivity.class, dia).setup().get();
        // An empty container makes findFragmentById return null, so getClass throws rather than
        // failing the assertion.
        assertEquals(calisthenics.MiRutina.Dia3.MiRutina1Frag7.class,
                rutina.getSupportFragmentManager().findFragmentById(R.id.lista7).getClass());
        assertEquals(calisthenics.MiRutina.Dia3.MiRutina1FragCalist.class,
                rutina.getSupportFragmentManager().findFragmentById(R.id.listaCalist).getClass());
    }
}

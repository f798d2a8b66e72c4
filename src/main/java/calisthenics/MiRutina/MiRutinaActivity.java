/*
 * Opens one day of "my routine" from the DIA extra: it titles the screen with that day and, on
 * first creation only, adds that day's two list fragments from LISTAS into their containers.
 */
package calisthenics.MiRutina;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import calisthenics.R;

/** One day of "my routine": that day's two lists, the 25 exercises and the 41 calisthenics ones. */
public class MiRutinaActivity extends AppCompatActivity {

    /** The day shown, 1 to 7. */
    public static final String DIA = "dia";

    /**
     * Row dia - 1 holds that day's pair; column 0 goes into lista7 and column 1 into listaCalist.
     */
    private static final Class<?>[][] LISTAS = {
            {calisthenics.MiRutina.Dia1.MiRutina1Frag7.class, calisthenics.MiRutina.Dia1.MiRutina1FragCalist.class},
            {calisthenics.MiRutina.Dia2.MiRutina1Frag7.class, calisthenics.MiRutina.Dia2.MiRutina1FragCalist.class},
            {calisthenics.MiRutina.Dia3.MiRutina1Frag7.class, calisthenics.MiRutina.Dia3.MiRutina1FragCalist.class},
            {calisthenics.MiRutina.Dia4.MiRutina1Frag7.class, calisthenics.MiRutina.Dia4.MiRutina1FragCalist.class},
            {calisthenics.MiRutina.Dia5.MiRutina1Frag7.class, calisthenics.MiRutina.Dia5.MiRutina1FragCalist.class},
            {calisthenics.MiRutina.Dia6.MiRutina1Frag7.class, calisthenics.MiRutina.Dia6.MiRutina1FragCalist.class},
            {calisthenics.MiRutina.Dia7.MiRutina1Frag7.class, calisthenics.MiRutina.Dia7.MiRutina1FragCalist.class},
    };

    /**
     * The table's entries are Class<?>, so the casts to a Fragment class below are unchecked.
     */
    @SuppressWarnings("unchecked")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mi_rutina);
        // Defaults to day 1 when the extra is absent; values outside 1 to 7 make the LISTAS lookup
        // throw.
        int dia = getIntent().getIntExtra(DIA, 1);
        setTitle(getString(R.string.mi_rutina_dia, dia));
        // After recreation the fragment manager restores the fragments itself, so adding them
        // again would stack duplicates.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .add(R.id.lista7, (Class<? extends Fragment>) LISTAS[dia - 1][0], null)
                    .add(R.id.listaCalist, (Class<? extends Fragment>) LISTAS[dia - 1][1], null)
                    .commit();
        }
    }
}

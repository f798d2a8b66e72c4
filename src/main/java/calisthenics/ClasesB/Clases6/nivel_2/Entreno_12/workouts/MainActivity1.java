/*
 * Defines the Clase6Nivel2Entreno12 workout. Its public array of fifteen rows is shared with the
 * routine screen and with DialogInfoClases6Nivel2Entreno12. Two overrides choose the screen class
 * for each step and supply the dialog. Pause_11 and Pause_12 extend this class and change only
 * pasoInicial. segundosPausa is not overridden, so rests keep the base class length.
 */
package calisthenics.ClasesB.Clases6.nivel_2.Entreno_12.workouts;

import android.content.Context;

import calisthenics.ClasesB.Clases.Ejercicio;
import calisthenics.ClasesB.Clases.WorkoutActivity;
import calisthenics.ClasesB.Clases6.nivel_2.Entreno_12.Clase6Nivel2Entreno12;
import calisthenics.ClasesB.Clases6.nivel_2.Entreno_12.DialogInfoClases6Nivel2Entreno12;
import calisthenics.R;

import java.util.function.Consumer;

/** The workout of Clase6Nivel2Entreno12: its rows, image and screen, and the step screens it passes through. */
public class MainActivity1 extends WorkoutActivity {

    // Only rows 11 and 12 of this routine are named in its MainActivity11; the others are the
    // same rows of Clase6Nivel2Entreno17, of the same class and level, at 40 seconds.
    public static final Ejercicio[] EJERCICIOS = {
            new Ejercicio(R.string.calist_35, R.string.calist_35, "calist_35.gif", "wtIc8Dhcjgo", 40),
            new Ejercicio(R.string.calist_39, R.string.calist_39, "calist_39.gif", "ThysMTZjetY", 40),
            new Ejercicio(R.string.z38, R.string.Desc_z38, "z38.gif", "8XToAM3I8YE", 40),
            new Ejercicio(R.string.z39, R.string.Desc_z39, "z39.gif", "GzjEFH4ioqY", 40),
            new Ejercicio(R.string.calist_21, R.string.calist_21, "calist_21.gif", "TX4tuo7LI2k", 40),
            new Ejercicio(R.string.calist_25, R.string.calist_25, "calist_25.gif", "DYqQoNV_Fzo", 40),
            new Ejercicio(R.string.z52, R.string.Desc_z52, "z52.gif", "E0H8ps7zvb8", 40),
            new Ejercicio(R.string.z55, R.string.Desc_z55, "z55.gif", "yadSyxuu0DA", 40),
            new Ejercicio(R.string.calist_27, R.string.calist_27, "calist_27.gif", "AaRNOtVeGHE", 40),
            new Ejercicio(R.string.calist_08, R.string.calist_08, "calist_08.gif", "DU144h68r3w", 40),
            new Ejercicio(R.string.calist_28, R.string.calist_28, "calist_28.gif", "I9hiLYvav2Y", 40),
            new Ejercicio(R.string.calist_40, R.string.calist_40, "calist_40.gif", "Cu0JduWVd8s", 40),
            new Ejercicio(R.string.calist_17, R.string.calist_17, "calist_17.gif", "uVwQfdhhppE", 40),
            new Ejercicio(R.string.calist_36, R.string.calist_36, "calist_36.gif", "_CI7LeGwj-w", 40),
            new Ejercicio(R.string.z38, R.string.Desc_z38, "z38.gif", "8XToAM3I8YE", 40)
    };

    public MainActivity1() {
        // The array object itself goes to super, to the routine screen and to the dialog, so all
        // three see identical rows. z38 sits at both row 3 and row 15.
        super(Clase6Nivel2Entreno12.class, R.drawable.clases_b_05, EJERCICIOS);
    }

    @Override
    protected Class<?> pantalla(int paso) {
        // The branch here is on the step of exercise 11, not on a rest as in the Entreno_8 and
        // Entreno_15 workouts. That step maps to MainActivity11, and every other step, rests
        // included, maps to this class.
        return paso == ejercicio(11) ? MainActivity11.class : MainActivity1.class;
    }

    @Override
    protected Consumer<Context> info() {
        // Each accept(context) on this reference constructs a new
        // DialogInfoClases6Nivel2Entreno12, which passes the same EJERCICIOS on to DialogInfo.
        return DialogInfoClases6Nivel2Entreno12::new;
    }
}

/*
 * Defines the Clase6Nivel2Entreno6 workout. The public array of fifteen rows feeds both the
 * constructor and DialogInfoClases6Nivel2Entreno6. Two overrides choose each step's screen class
 * and supply the dialog. Pause_11 and Pause_12 extend this class and change only pasoInicial.
 * segundosPausa is left alone, so rests take the base class length.
 */
package calisthenics.ClasesB.Clases6.nivel_2.Entreno_6.workouts;

import android.content.Context;

import calisthenics.ClasesB.Clases.Ejercicio;
import calisthenics.ClasesB.Clases.WorkoutActivity;
import calisthenics.ClasesB.Clases6.nivel_2.Entreno_6.Clase6Nivel2Entreno6;
import calisthenics.ClasesB.Clases6.nivel_2.Entreno_6.DialogInfoClases6Nivel2Entreno6;
import calisthenics.R;

import java.util.function.Consumer;

/** The workout of Clase6Nivel2Entreno6: its rows, image and screen, and the MainActivity11 it passes through. */
public class MainActivity1 extends WorkoutActivity {

    /**
     * Some rows repeat: z01 is rows 1 and 9, and calist_34 is rows 5 and 13. Every row carries 40.
     */
    public static final Ejercicio[] EJERCICIOS = {
            new Ejercicio(R.string.z01, R.string.Desc_z01, "z01.gif", "qcRAk5ydfu0", 40),
            new Ejercicio(R.string.z02, R.string.Desc_z02, "z02.gif", "sNKyT22Drak", 40),
            new Ejercicio(R.string.z63, R.string.Desc_z63, "z63.gif", "W-whbDygCLM", 40),
            new Ejercicio(R.string.z07, R.string.Desc_z07, "z07.gif", "HPfyY8XATxo", 40),
            new Ejercicio(R.string.calist_34, R.string.calist_34, "calist_34.gif", "WfXPRfOpGMw", 40),
            new Ejercicio(R.string.z11, R.string.Desc_z11, "z11.gif", "FgA3zq0ygXE", 40),
            new Ejercicio(R.string.z15, R.string.Desc_z15, "z15.gif", "SzlE8B9SV6U", 40),
            new Ejercicio(R.string.z78, R.string.Desc_z78, "z78.gif", "P4JLDGwpY1w", 40),
            new Ejercicio(R.string.z01, R.string.Desc_z01, "z01.gif", "qcRAk5ydfu0", 40),
            new Ejercicio(R.string.calist_31, R.string.calist_31, "calist_31.gif", "BbtVurQiHNo", 40),
            new Ejercicio(R.string.calist_32, R.string.calist_32, "calist_32.gif", "z8TyXgMlHW8", 40),
            new Ejercicio(R.string.calist_33, R.string.calist_33, "calist_33.gif", "Oj86nU5OL6c", 40),
            new Ejercicio(R.string.calist_34, R.string.calist_34, "calist_34.gif", "WfXPRfOpGMw", 40),
            new Ejercicio(R.string.calist_35, R.string.calist_35, "calist_35.gif", "wtIc8Dhcjgo", 40),
            new Ejercicio(R.string.calist_36, R.string.calist_36, "calist_36.gif", "_CI7LeGwj-w", 40)
    };

    public MainActivity1() {
        // The array itself is passed, so the workout and the dialog built in info read the same
        // rows.
        super(Clase6Nivel2Entreno6.class, R.drawable.clases_b_06, EJERCICIOS);
    }

    @Override
    protected Class<?> pantalla(int paso) {
        // The step of exercise 11 maps to MainActivity11. Any other step, rests included, maps to
        // this class.
        return paso == ejercicio(11) ? MainActivity11.class : MainActivity1.class;
    }

    @Override
    protected Consumer<Context> info() {
        // Each accept(context) constructs a new dialog for that context.
        return DialogInfoClases6Nivel2Entreno6::new;
    }
}

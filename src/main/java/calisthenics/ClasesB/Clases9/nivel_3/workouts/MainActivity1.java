/*
 * Defines an eight-row workout that repeats a single calist_28 exercise. It returns 20 from
 * segundosPausa for every k, sends the step at pausa(8) to Pause_15 and opens
 * DialogInfoClases9Nivel3 for its info.
 */
package calisthenics.ClasesB.Clases9.nivel_3.workouts;

import android.content.Context;

import calisthenics.ClasesB.Clases.Ejercicio;
import calisthenics.ClasesB.Clases.WorkoutActivity;
import calisthenics.ClasesB.Clases9.nivel_3.Clase9ActivityNivel_3;
import calisthenics.ClasesB.Clases9.nivel_3.DialogInfoClases9Nivel3;
import calisthenics.ClasesB.Clases9.nivel_3.pause.Pause_15;
import calisthenics.R;

import java.util.function.Consumer;

/** The workout of Clase9ActivityNivel_3: its rows, image and screen, and the step screens it passes through. */
public class MainActivity1 extends WorkoutActivity {

    private static final Ejercicio EJERCICIO = new Ejercicio(R.string.calist_28, R.string.calist_28, "calist_28.gif", "I9hiLYvav2Y", 40);

    /**
     * These are eight references to one shared instance that ends in 40, and the routine screen
     * lists this same array.
     */
    public static final Ejercicio[] EJERCICIOS = {EJERCICIO, EJERCICIO, EJERCICIO, EJERCICIO, EJERCICIO, EJERCICIO, EJERCICIO, EJERCICIO};

    public MainActivity1() {
        super(Clase9ActivityNivel_3.class, R.drawable.clases_b_09, EJERCICIOS);
    }

    @Override
    protected int segundosPausa(int k) {
        return 20;
    }

    @Override
    protected Class<?> pantalla(int paso) {
        // The 8 here matches the ejercicio(8) in MainActivity15. Both are literals and neither
        // follows EJERCICIOS.length, so changing the row count leaves them unchanged.
        return paso == pausa(8) ? Pause_15.class : MainActivity1.class;
    }

    @Override
    protected Consumer<Context> info() {
        return DialogInfoClases9Nivel3::new;
    }
}

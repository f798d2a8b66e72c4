/*
 * Defines a ten-row workout that repeats a single calist_32 exercise. It returns 60 from
 * segundosPausa for every k, sends the step at pausa(10) to Pause_15 and opens
 * DialogInfoClases8Nivel1 for its info.
 */
package calisthenics.ClasesB.Clases8.nivel_1.workouts;

import android.content.Context;

import calisthenics.ClasesB.Clases.Ejercicio;
import calisthenics.ClasesB.Clases.WorkoutActivity;
import calisthenics.ClasesB.Clases8.nivel_1.Clase8ActivityNivel_1;
import calisthenics.ClasesB.Clases8.nivel_1.DialogInfoClases8Nivel1;
import calisthenics.ClasesB.Clases8.nivel_1.pause.Pause_15;
import calisthenics.R;

import java.util.function.Consumer;

/** The workout of Clase8ActivityNivel_1: its rows, image and screen, and the step screens it passes through. */
public class MainActivity1 extends WorkoutActivity {

    private static final Ejercicio EJERCICIO = new Ejercicio(R.string.calist_32, R.string.calist_32, "calist_32.gif", "z8TyXgMlHW8", 30);

    /**
     * These are ten references to one shared instance that ends in 30, and the routine screen
     * lists this same array.
     */
    public static final Ejercicio[] EJERCICIOS = {EJERCICIO, EJERCICIO, EJERCICIO, EJERCICIO, EJERCICIO, EJERCICIO, EJERCICIO, EJERCICIO, EJERCICIO, EJERCICIO};

    public MainActivity1() {
        super(Clase8ActivityNivel_1.class, R.drawable.clases_b_08, EJERCICIOS);
    }

    @Override
    protected int segundosPausa(int k) {
        return 60;
    }

    @Override
    protected Class<?> pantalla(int paso) {
        // The 10 here and the ejercicio(10) in MainActivity15 are both literals. Neither is
        // derived from EJERCICIOS.length, so changing the number of rows leaves them as they are.
        return paso == pausa(10) ? Pause_15.class : MainActivity1.class;
    }

    @Override
    protected Consumer<Context> info() {
        return DialogInfoClases8Nivel1::new;
    }
}

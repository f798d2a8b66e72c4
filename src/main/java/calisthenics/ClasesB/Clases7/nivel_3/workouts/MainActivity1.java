/*
 * Defines a workout that repeats one exercise fifteen times, returns 50 from segundosPausa for
 * every k, sends two steps to their own screen classes and opens DialogInfoClases7Nivel3 for its
 * info. The routine screen reads EJERCICIOS directly.
 */
package calisthenics.ClasesB.Clases7.nivel_3.workouts;

import android.content.Context;

import calisthenics.ClasesB.Clases.Ejercicio;
import calisthenics.ClasesB.Clases.WorkoutActivity;
import calisthenics.ClasesB.Clases7.nivel_3.Clase7ActivityNivel_3;
import calisthenics.ClasesB.Clases7.nivel_3.DialogInfoClases7Nivel3;
import calisthenics.ClasesB.Clases7.nivel_3.pause.Pause_10;
import calisthenics.R;

import java.util.function.Consumer;

/** The workout of Clase7ActivityNivel_3: its rows, image and screen, and the step screens it passes through. */
public class MainActivity1 extends WorkoutActivity {

    private static final Ejercicio EJERCICIO = new Ejercicio(R.string.calist_06, R.string.calist_06, "calist_06.gif", "FqLLHonm4uc", 50);

    /**
     * All fifteen slots point at the one EJERCICIO instance, so any state it holds is shared by
     * every row.
     */
    public static final Ejercicio[] EJERCICIOS = {EJERCICIO, EJERCICIO, EJERCICIO, EJERCICIO, EJERCICIO, EJERCICIO, EJERCICIO, EJERCICIO, EJERCICIO, EJERCICIO, EJERCICIO, EJERCICIO, EJERCICIO, EJERCICIO, EJERCICIO};

    public MainActivity1() {
        super(Clase7ActivityNivel_3.class, R.drawable.clases_b_07, EJERCICIOS);
    }

    @Override
    protected int segundosPausa(int k) {
        return 50;
    }

    @Override
    protected Class<?> pantalla(int paso) {
        // The pause check runs first, so if pausa(10) and ejercicio(11) ever named the same step,
        // Pause_10 would be chosen. Any step matching neither goes to MainActivity1.
        return paso == pausa(10) ? Pause_10.class : paso == ejercicio(11) ? MainActivity11.class : MainActivity1.class;
    }

    @Override
    protected Consumer<Context> info() {
        return DialogInfoClases7Nivel3::new;
    }
}

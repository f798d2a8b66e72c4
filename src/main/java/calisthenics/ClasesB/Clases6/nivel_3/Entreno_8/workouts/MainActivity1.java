/*
 * Defines a fifteen-row workout and fills in the hooks WorkoutActivity asks for: a fixed value
 * from segundosPausa, the screen class for a given step, and a factory for the info dialog.
 * EJERCICIOS is public and static so that Clase6Nivel3Entreno8 lists the same rows this class
 * runs. MainActivity9 and MainActivity10 inherit all of it and override only pasoInicial to choose
 * where the run starts.
 */
package calisthenics.ClasesB.Clases6.nivel_3.Entreno_8.workouts;

import android.content.Context;

import calisthenics.ClasesB.Clases.Ejercicio;
import calisthenics.ClasesB.Clases.WorkoutActivity;
import calisthenics.ClasesB.Clases6.nivel_3.Entreno_8.Clase6Nivel3Entreno8;
import calisthenics.ClasesB.Clases6.nivel_3.Entreno_8.DialogInfoClases6Nivel3Entreno8;
import calisthenics.ClasesB.Clases6.nivel_3.Entreno_8.pause.Pause_10;
import calisthenics.R;

import java.util.function.Consumer;

/** The workout of Clase6Nivel3Entreno8: its rows, image and screen, and the step screens it passes through. */
public class MainActivity1 extends WorkoutActivity {

    /**
     * The routine screen shares this array by reference, so adding, removing or reordering rows
     * here changes both the listed workout and the one that runs. Every row ends with 45.
     */
    public static final Ejercicio[] EJERCICIOS = {
            new Ejercicio(R.string.calist_02, R.string.calist_02, "calist_02.gif", "sKeNSo5a9E4", 45),
            new Ejercicio(R.string.calist_03, R.string.calist_03, "calist_03.gif", "fyjwl8SyjPE", 45),
            new Ejercicio(R.string.calist_05, R.string.calist_05, "calist_05.gif", "K-2JC4Acnz4", 45),
            new Ejercicio(R.string.calist_07, R.string.calist_07, "calist_07.gif", "ea5rLs_GqNM", 45),
            new Ejercicio(R.string.calist_08, R.string.calist_08, "calist_08.gif", "DU144h68r3w", 45),
            new Ejercicio(R.string.calist_13, R.string.calist_13, "calist_13.gif", "J3cI7Iw5TQs", 45),
            new Ejercicio(R.string.calist_15, R.string.calist_15, "calist_15.gif", "tSmltkbLssI", 45),
            new Ejercicio(R.string.calist_17, R.string.calist_17, "calist_17.gif", "uVwQfdhhppE", 45),
            new Ejercicio(R.string.calist_19, R.string.calist_19, "calist_19.gif", "pF4Myix6ANc", 45),
            new Ejercicio(R.string.calist_21, R.string.calist_21, "calist_21.gif", "TX4tuo7LI2k", 45),
            new Ejercicio(R.string.calist_25, R.string.calist_25, "calist_25.gif", "DYqQoNV_Fzo", 45),
            new Ejercicio(R.string.calist_27, R.string.calist_27, "calist_27.gif", "AaRNOtVeGHE", 45),
            new Ejercicio(R.string.calist_28, R.string.calist_28, "calist_28.gif", "I9hiLYvav2Y", 45),
            new Ejercicio(R.string.calist_32, R.string.calist_32, "calist_32.gif", "z8TyXgMlHW8", 45),
            new Ejercicio(R.string.calist_36, R.string.calist_36, "calist_36.gif", "_CI7LeGwj-w", 45)
    };

    public MainActivity1() {
        super(Clase6Nivel3Entreno8.class, R.drawable.clases_b_06, EJERCICIOS);
    }

    @Override
    protected int segundosPausa(int k) {
        // The argument is ignored, so 35 comes back for every k.
        return 35;
    }

    @Override
    protected Class<?> pantalla(int paso) {
        // Only the step equal to pausa(10) maps to Pause_10. Every other step, including the
        // exercises on either side of it, maps back to MainActivity1.
        return paso == pausa(10) ? Pause_10.class : MainActivity1.class;
    }

    @Override
    protected Consumer<Context> info() {
        // This constructor reference serves as a Consumer<Context>: each accept call builds a new
        // DialogInfoClases6Nivel3Entreno8 from the given context, and the new object is not kept.
        return DialogInfoClases6Nivel3Entreno8::new;
    }
}

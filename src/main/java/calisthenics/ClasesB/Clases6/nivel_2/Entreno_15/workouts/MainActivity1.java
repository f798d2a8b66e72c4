/*
 * Defines the Clase6Nivel2Entreno15 workout: a public array of fifteen rows shared with the
 * routine screen, plus the clases_b_05 image. Overrides set every rest to 35, pick the screen
 * class for each step, and supply the info dialog. MainActivity9 and MainActivity10 extend it and
 * differ only in pasoInicial.
 */
package calisthenics.ClasesB.Clases6.nivel_2.Entreno_15.workouts;

import android.content.Context;

import calisthenics.ClasesB.Clases.Ejercicio;
import calisthenics.ClasesB.Clases.WorkoutActivity;
import calisthenics.ClasesB.Clases6.nivel_2.Entreno_15.Clase6Nivel2Entreno15;
import calisthenics.ClasesB.Clases6.nivel_2.Entreno_15.DialogInfoClases6Nivel2Entreno15;
import calisthenics.ClasesB.Clases6.nivel_2.Entreno_15.pause.Pause_10;
import calisthenics.R;

import java.util.function.Consumer;

/** The workout of Clase6Nivel2Entreno15: its rows, image and screen, and the step screens it passes through. */
public class MainActivity1 extends WorkoutActivity {

    /**
     * This constructor and Clase6Nivel2Entreno15 both read this array, so an edit shows in both.
     * calist_07 appears twice, at rows 3 and 15, and every row carries 40.
     */
    public static final Ejercicio[] EJERCICIOS = {
            new Ejercicio(R.string.calist_27, R.string.calist_27, "calist_27.gif", "AaRNOtVeGHE", 40),
            new Ejercicio(R.string.z33, R.string.Desc_z33, "z33.gif", "R4repvKqAmw", 40),
            new Ejercicio(R.string.calist_07, R.string.calist_07, "calist_07.gif", "ea5rLs_GqNM", 40),
            new Ejercicio(R.string.z39, R.string.Desc_z39, "z39.gif", "GzjEFH4ioqY", 40),
            new Ejercicio(R.string.z43, R.string.Desc_z43, "z43.gif", "4h8Kr1iYGqs", 40),
            new Ejercicio(R.string.calist_02, R.string.calist_02, "calist_02.gif", "sKeNSo5a9E4", 40),
            new Ejercicio(R.string.calist_18, R.string.calist_18, "calist_18.gif", "2ok77Ry6aHI", 40),
            new Ejercicio(R.string.z55, R.string.Desc_z55, "z55.gif", "yadSyxuu0DA", 40),
            new Ejercicio(R.string.z64, R.string.Desc_z64, "z64.gif", "kJTcAzsC1Go", 40),
            new Ejercicio(R.string.calist_25, R.string.calist_25, "calist_25.gif", "DYqQoNV_Fzo", 40),
            new Ejercicio(R.string.z74, R.string.Desc_z74, "z74.gif", "RbeZLKiAk50", 40),
            new Ejercicio(R.string.calist_03, R.string.calist_03, "calist_03.gif", "fyjwl8SyjPE", 40),
            new Ejercicio(R.string.z83, R.string.Desc_z83, "z83.gif", "gRpViqO-H6M", 40),
            new Ejercicio(R.string.z32, R.string.Desc_z32, "z32.gif", "PCZJbQdYpsI", 40),
            new Ejercicio(R.string.calist_07, R.string.calist_07, "calist_07.gif", "ea5rLs_GqNM", 40)
    };

    public MainActivity1() {
        super(Clase6Nivel2Entreno15.class, R.drawable.clases_b_05, EJERCICIOS);
    }

    @Override
    protected int segundosPausa(int k) {
        // k is ignored, so each rest is 35 wherever it falls. The Clase6Nivel1Entreno8 workout
        // does the same with 45.
        return 35;
    }

    @Override
    protected Class<?> pantalla(int paso) {
        // Only the step equal to pausa(10) maps to Pause_10. Exercise steps and all other rests
        // stay on this class.
        return paso == pausa(10) ? Pause_10.class : MainActivity1.class;
    }

    @Override
    protected Consumer<Context> info() {
        // Each accept(context) builds a fresh DialogInfoClases6Nivel2Entreno15 for that context.
        return DialogInfoClases6Nivel2Entreno15::new;
    }
}

/*
 * Supplies the workout of Clase6Nivel1Entreno11, the dia13 entry of Clase6ActivityNivel_1, passing
 * the clases_b_05 image and fifteen rows to WorkoutActivity. Its arguments equal those of the
 * Clases5 nivel_1 Entreno_3 workout: rows, order, image and the 35 ending each row. A change meant
 * for both has to be made in both files.
 */
package calisthenics.ClasesB.Clases6.nivel_1.Entreno_11.workouts;

import calisthenics.ClasesB.Clases6.nivel_1.Entreno_11.Clase6Nivel1Entreno11;
import calisthenics.ClasesB.Clases.Ejercicio;
import calisthenics.ClasesB.Clases.WorkoutActivity;
import calisthenics.R;

/** The workout of Clase6Nivel1Entreno11: its rows, image and screen. */
public class MainActivity1 extends WorkoutActivity {

    /**
     * No parameters, because the platform creates activities through a public no-argument
     * constructor.
     */
    public MainActivity1() {
        // calist_02 sits at the first and ninth rows and calist_20 at the fifth and thirteenth, so
        // each of those rows is passed twice.
        super(Clase6Nivel1Entreno11.class, R.drawable.clases_b_05,
                new Ejercicio(R.string.calist_02, R.string.calist_02, "calist_02.gif", "sKeNSo5a9E4", 35),
                new Ejercicio(R.string.calist_03, R.string.calist_03, "calist_03.gif", "fyjwl8SyjPE", 35),
                new Ejercicio(R.string.calist_18, R.string.calist_18, "calist_18.gif", "2ok77Ry6aHI", 35),
                new Ejercicio(R.string.calist_19, R.string.calist_19, "calist_19.gif", "pF4Myix6ANc", 35),
                new Ejercicio(R.string.calist_20, R.string.calist_20, "calist_20.gif", "PAhHPmlMJ_I", 35),
                new Ejercicio(R.string.calist_21, R.string.calist_21, "calist_21.gif", "TX4tuo7LI2k", 35),
                new Ejercicio(R.string.calist_06, R.string.calist_06, "calist_06.gif", "FqLLHonm4uc", 35),
                new Ejercicio(R.string.calist_08, R.string.calist_08, "calist_08.gif", "DU144h68r3w", 35),
                new Ejercicio(R.string.calist_02, R.string.calist_02, "calist_02.gif", "sKeNSo5a9E4", 35),
                new Ejercicio(R.string.z38, R.string.Desc_z38, "z38.gif", "8XToAM3I8YE", 35),
                new Ejercicio(R.string.z22, R.string.Desc_z22, "z22.gif", "8DfxDglAL5Y", 35),
                new Ejercicio(R.string.z73, R.string.Desc_z73, "z73.gif", "CfPpScpPQVc", 35),
                new Ejercicio(R.string.calist_20, R.string.calist_20, "calist_20.gif", "PAhHPmlMJ_I", 35),
                new Ejercicio(R.string.z32, R.string.Desc_z32, "z32.gif", "PCZJbQdYpsI", 35),
                new Ejercicio(R.string.z102, R.string.Desc_z102, "z102.gif", "qWGC6RQJqGk", 35));
    }
}

/*
 * Builds the Clase6Nivel3Entreno2 workout screen from its routine class, the clases_b_06 image and
 * fifteen rows, leaving every other behaviour to WorkoutActivity.
 */
package calisthenics.ClasesB.Clases6.nivel_3.Entreno_2.workouts;

import calisthenics.ClasesB.Clases6.nivel_3.Entreno_2.Clase6Nivel3Entreno2;
import calisthenics.ClasesB.Clases.Ejercicio;
import calisthenics.ClasesB.Clases.WorkoutActivity;
import calisthenics.R;

/** The workout of Clase6Nivel3Entreno2: its rows, image and screen. */
public class MainActivity1 extends WorkoutActivity {

    /**
     * The rows are created per instance and kept in no field, so no routine screen or dialog can
     * reach them through this class.
     */
    public MainActivity1() {
        // Every row carries 50, and no row repeats. Seven z rows come first, then calist_08
        // through calist_15 in running order.
        super(Clase6Nivel3Entreno2.class, R.drawable.clases_b_06,
                new Ejercicio(R.string.z11, R.string.Desc_z11, "z11.gif", "FgA3zq0ygXE", 50),
                new Ejercicio(R.string.z15, R.string.Desc_z15, "z15.gif", "SzlE8B9SV6U", 50),
                new Ejercicio(R.string.z78, R.string.Desc_z78, "z78.gif", "P4JLDGwpY1w", 50),
                new Ejercicio(R.string.z01, R.string.Desc_z01, "z01.gif", "qcRAk5ydfu0", 50),
                new Ejercicio(R.string.z38, R.string.Desc_z38, "z38.gif", "8XToAM3I8YE", 50),
                new Ejercicio(R.string.z73, R.string.Desc_z73, "z73.gif", "CfPpScpPQVc", 50),
                new Ejercicio(R.string.z102, R.string.Desc_z102, "z102.gif", "qWGC6RQJqGk", 50),
                new Ejercicio(R.string.calist_08, R.string.calist_08, "calist_08.gif", "DU144h68r3w", 50),
                new Ejercicio(R.string.calist_09, R.string.calist_09, "calist_09.gif", "0cC58axwr-I", 50),
                new Ejercicio(R.string.calist_10, R.string.calist_10, "calist_10.gif", "WdmpvYw7FUI", 50),
                new Ejercicio(R.string.calist_11, R.string.calist_11, "calist_11.gif", "14DGgrpBK0Y", 50),
                new Ejercicio(R.string.calist_12, R.string.calist_12, "calist_12.gif", "CTpCcWI8WrE", 50),
                new Ejercicio(R.string.calist_13, R.string.calist_13, "calist_13.gif", "J3cI7Iw5TQs", 50),
                new Ejercicio(R.string.calist_14, R.string.calist_14, "calist_14.gif", "Fh75pA_3RdQ", 50),
                new Ejercicio(R.string.calist_15, R.string.calist_15, "calist_15.gif", "tSmltkbLssI", 50));
    }
}

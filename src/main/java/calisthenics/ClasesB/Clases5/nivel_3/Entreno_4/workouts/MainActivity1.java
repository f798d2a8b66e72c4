/*
 * Gives Clase5Nivel3Entreno4, the single routine of Clase5ActivityNivel_3, its workout by passing
 * the clases_b_05 image and fifteen rows to WorkoutActivity. The first eight rows are all z rows
 * with Desc_ ids as the second argument. The next six are calist rows that repeat their id, and a
 * closing z row ends the list.
 */
package calisthenics.ClasesB.Clases5.nivel_3.Entreno_4.workouts;

import calisthenics.ClasesB.Clases5.nivel_3.Entreno_4.Clase5Nivel3Entreno4;
import calisthenics.ClasesB.Clases.Ejercicio;
import calisthenics.ClasesB.Clases.WorkoutActivity;
import calisthenics.R;

/** The workout of Clase5Nivel3Entreno4: its rows, image and screen. */
public class MainActivity1 extends WorkoutActivity {

    /**
     * Parameterless because the platform instantiates activities through a public no-argument
     * constructor.
     */
    public MainActivity1() {
        // z38 is both the third and the last row, so that row is passed twice; each of the fifteen
        // rows ends in 45.
        super(Clase5Nivel3Entreno4.class, R.drawable.clases_b_05,
                new Ejercicio(R.string.z63, R.string.Desc_z63, "z63.gif", "W-whbDygCLM", 45),
                new Ejercicio(R.string.z33, R.string.Desc_z33, "z33.gif", "R4repvKqAmw", 45),
                new Ejercicio(R.string.z38, R.string.Desc_z38, "z38.gif", "8XToAM3I8YE", 45),
                new Ejercicio(R.string.z39, R.string.Desc_z39, "z39.gif", "GzjEFH4ioqY", 45),
                new Ejercicio(R.string.z43, R.string.Desc_z43, "z43.gif", "4h8Kr1iYGqs", 45),
                new Ejercicio(R.string.z49, R.string.Desc_z49, "z49.gif", "P7nsub4t6AE", 45),
                new Ejercicio(R.string.z52, R.string.Desc_z52, "z52.gif", "E0H8ps7zvb8", 45),
                new Ejercicio(R.string.z55, R.string.Desc_z55, "z55.gif", "yadSyxuu0DA", 45),
                new Ejercicio(R.string.calist_36, R.string.calist_36, "calist_36.gif", "_CI7LeGwj-w", 45),
                new Ejercicio(R.string.calist_27, R.string.calist_27, "calist_27.gif", "AaRNOtVeGHE", 45),
                new Ejercicio(R.string.calist_28, R.string.calist_28, "calist_28.gif", "I9hiLYvav2Y", 45),
                new Ejercicio(R.string.calist_40, R.string.calist_40, "calist_40.gif", "Cu0JduWVd8s", 45),
                new Ejercicio(R.string.calist_12, R.string.calist_12, "calist_12.gif", "CTpCcWI8WrE", 45),
                new Ejercicio(R.string.calist_25, R.string.calist_25, "calist_25.gif", "DYqQoNV_Fzo", 45),
                new Ejercicio(R.string.z38, R.string.Desc_z38, "z38.gif", "8XToAM3I8YE", 45));
    }
}

/*
 * Sets up the workout for Clase4Nivel2Entreno6, the dia7 entry of Clase4ActivityNivel_2, by
 * passing the clases_b_04 image and fifteen rows to WorkoutActivity. The same fifteen rows in the
 * same order appear in Clases4 nivel_3 Entreno_6 and Clases5 nivel_1 Entreno_13, which differ only
 * in the final argument: 45 here, 50 and 40 there.
 */
package calisthenics.ClasesB.Clases4.nivel_2.Entreno_6.workouts;

import calisthenics.ClasesB.Clases4.nivel_2.Entreno_6.Clase4Nivel2Entreno6;
import calisthenics.ClasesB.Clases.Ejercicio;
import calisthenics.ClasesB.Clases.WorkoutActivity;
import calisthenics.R;

/** The workout of Clase4Nivel2Entreno6: its rows, image and screen. */
public class MainActivity1 extends WorkoutActivity {

    /**
     * Left without parameters because activities are created by the platform through a public
     * no-argument constructor.
     */
    public MainActivity1() {
        // All fifteen rows end in 45; the z rows pass a Desc_ id as their second argument, while
        // calist rows reuse the first.
        super(Clase4Nivel2Entreno6.class, R.drawable.clases_b_04,
                new Ejercicio(R.string.calist_02, R.string.calist_02, "calist_02.gif", "sKeNSo5a9E4", 45),
                new Ejercicio(R.string.calist_03, R.string.calist_03, "calist_03.gif", "fyjwl8SyjPE", 45),
                new Ejercicio(R.string.z78, R.string.Desc_z78, "z78.gif", "P4JLDGwpY1w", 45),
                new Ejercicio(R.string.calist_20, R.string.calist_20, "calist_20.gif", "PAhHPmlMJ_I", 45),
                new Ejercicio(R.string.z38, R.string.Desc_z38, "z38.gif", "8XToAM3I8YE", 45),
                new Ejercicio(R.string.z73, R.string.Desc_z73, "z73.gif", "CfPpScpPQVc", 45),
                new Ejercicio(R.string.calist_26, R.string.calist_26, "calist_26.gif", "VC6chGKOAyE", 45),
                new Ejercicio(R.string.calist_36, R.string.calist_36, "calist_36.gif", "_CI7LeGwj-w", 45),
                new Ejercicio(R.string.z32, R.string.Desc_z32, "z32.gif", "PCZJbQdYpsI", 45),
                new Ejercicio(R.string.z64, R.string.Desc_z64, "z64.gif", "kJTcAzsC1Go", 45),
                new Ejercicio(R.string.calist_09, R.string.calist_09, "calist_09.gif", "0cC58axwr-I", 45),
                new Ejercicio(R.string.calist_27, R.string.calist_27, "calist_27.gif", "AaRNOtVeGHE", 45),
                new Ejercicio(R.string.z49, R.string.Desc_z49, "z49.gif", "P7nsub4t6AE", 45),
                new Ejercicio(R.string.z43, R.string.Desc_z43, "z43.gif", "4h8Kr1iYGqs", 45),
                new Ejercicio(R.string.z75, R.string.Desc_z75, "z75.gif", "sFNgGBd9M7w", 45));
    }
}

/*
 * Defines the workout reached through Clase5Nivel2Entreno1, the dia1 entry of
 * Clase5ActivityNivel_2, by handing the clases_b_05 image and fifteen rows to WorkoutActivity in
 * the constructor. Several of its rows also appear in other workouts here, but the list as a whole
 * is its own, so edits here touch only this routine.
 */
package calisthenics.ClasesB.Clases5.nivel_2.Entreno_1.workouts;

import calisthenics.ClasesB.Clases5.nivel_2.Entreno_1.Clase5Nivel2Entreno1;
import calisthenics.ClasesB.Clases.Ejercicio;
import calisthenics.ClasesB.Clases.WorkoutActivity;
import calisthenics.R;

/** The workout of Clase5Nivel2Entreno1: its rows, image and screen. */
public class MainActivity1 extends WorkoutActivity {

    /**
     * Without parameters because activities are instantiated by the platform through a public
     * no-argument constructor.
     */
    public MainActivity1() {
        // Rows go in the listed order, each ending in 40, and no row appears twice. calist rows
        // reuse their first id as the second argument, while z rows pass a Desc_ id.
        super(Clase5Nivel2Entreno1.class, R.drawable.clases_b_05,
                new Ejercicio(R.string.calist_01, R.string.calist_01, "calist_01.gif", "tjhxuuG59zE", 40),
                new Ejercicio(R.string.z15, R.string.Desc_z15, "z15.gif", "SzlE8B9SV6U", 40),
                new Ejercicio(R.string.calist_05, R.string.calist_05, "calist_05.gif", "K-2JC4Acnz4", 40),
                new Ejercicio(R.string.calist_15, R.string.calist_15, "calist_15.gif", "tSmltkbLssI", 40),
                new Ejercicio(R.string.z38, R.string.Desc_z38, "z38.gif", "8XToAM3I8YE", 40),
                new Ejercicio(R.string.calist_18, R.string.calist_18, "calist_18.gif", "2ok77Ry6aHI", 40),
                new Ejercicio(R.string.z102, R.string.Desc_z102, "z102.gif", "qWGC6RQJqGk", 40),
                new Ejercicio(R.string.z37, R.string.Desc_z37, "z37.gif", "rOmAC7jScvU", 40),
                new Ejercicio(R.string.calist_25, R.string.calist_25, "calist_25.gif", "DYqQoNV_Fzo", 40),
                new Ejercicio(R.string.z64, R.string.Desc_z64, "z64.gif", "kJTcAzsC1Go", 40),
                new Ejercicio(R.string.calist_29, R.string.calist_29, "calist_29.gif", "Ihmcn-TQZhA", 40),
                new Ejercicio(R.string.z55, R.string.Desc_z55, "z55.gif", "yadSyxuu0DA", 40),
                new Ejercicio(R.string.z49, R.string.Desc_z49, "z49.gif", "P7nsub4t6AE", 40),
                new Ejercicio(R.string.calist_33, R.string.calist_33, "calist_33.gif", "Oj86nU5OL6c", 40),
                new Ejercicio(R.string.z75, R.string.Desc_z75, "z75.gif", "sFNgGBd9M7w", 40));
    }
}

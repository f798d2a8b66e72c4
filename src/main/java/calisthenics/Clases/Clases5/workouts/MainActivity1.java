/*
 * Supplies one routine's fixed data to WorkoutActivity, which runs the steps and the screens. The
 * data is a back target, an image and eight 35-second Ejercicio rows.
 */
package calisthenics.Clases.Clases5.workouts;

import calisthenics.Clases.Clases5.Clase5Activity;
import calisthenics.ClasesB.Clases.Ejercicio;
import calisthenics.ClasesB.Clases.WorkoutActivity;
import calisthenics.R;

/** The workout of Clase5Activity: its rows, image and screen. */
public class MainActivity1 extends WorkoutActivity {

    public MainActivity1() {
        // Eight exercises give steps 0 to 14, each 35 s because a rest copies its next exercise's
        // seconds: 15 × 35 = 525 s in all. Rows 9 to 15 are hidden, and Clase5Activity opens after
        // the last step.
        super(Clase5Activity.class, R.drawable.clases_05,
                new Ejercicio(R.string.calist_25, R.string.calist_25, "calist_25.gif", "DYqQoNV_Fzo", 35),
                new Ejercicio(R.string.z63, R.string.Desc_z63, "z63.gif", "W-whbDygCLM", 35),
                new Ejercicio(R.string.calist_09, R.string.calist_09, "calist_09.gif", "0cC58axwr-I", 35),
                new Ejercicio(R.string.z73, R.string.Desc_z73, "z73.gif", "CfPpScpPQVc", 35),
                new Ejercicio(R.string.calist_03, R.string.calist_03, "calist_03.gif", "fyjwl8SyjPE", 35),
                new Ejercicio(R.string.z79, R.string.Desc_z79, "z79.gif", "p4_2zLcvmLY", 35),
                new Ejercicio(R.string.calist_28, R.string.calist_28, "calist_28.gif", "I9hiLYvav2Y", 35),
                new Ejercicio(R.string.calist_35, R.string.calist_35, "calist_35.gif", "wtIc8Dhcjgo", 35));
    }
}

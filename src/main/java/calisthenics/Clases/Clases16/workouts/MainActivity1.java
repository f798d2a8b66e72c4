/*
 * Supplies one routine's fixed data to WorkoutActivity, which runs the steps and the screens. The
 * data is a back target, an image and ten 40-second Ejercicio rows.
 */
package calisthenics.Clases.Clases16.workouts;

import calisthenics.Clases.Clases16.Clase16Activity;
import calisthenics.ClasesB.Clases.Ejercicio;
import calisthenics.ClasesB.Clases.WorkoutActivity;
import calisthenics.R;

/** The workout of Clase16Activity: its rows, image and screen. */
public class MainActivity1 extends WorkoutActivity {

    public MainActivity1() {
        // Ten exercises give steps 0 to 18, since ejercicio(10) is 18. Each rest takes its next
        // exercise's 40 s, so the steps add up to 19 × 40 = 760 s. Rows 11 to 15 are hidden. After
        // step 18, ir(19) opens Clase16Activity.
        super(Clase16Activity.class, R.drawable.clases_16,
                new Ejercicio(R.string.calist_03, R.string.calist_03, "calist_03.gif", "fyjwl8SyjPE", 40),
                new Ejercicio(R.string.z79, R.string.Desc_z79, "z79.gif", "p4_2zLcvmLY", 40),
                new Ejercicio(R.string.calist_08, R.string.calist_08, "calist_08.gif", "DU144h68r3w", 40),
                new Ejercicio(R.string.z70, R.string.Desc_z70, "z70.gif", "loYlX3awwt0", 40),
                new Ejercicio(R.string.calist_21, R.string.calist_21, "calist_21.gif", "TX4tuo7LI2k", 40),
                new Ejercicio(R.string.z56, R.string.Desc_z56, "z56.gif", "PefclAK8zFk", 40),
                new Ejercicio(R.string.calist_27, R.string.calist_27, "calist_27.gif", "AaRNOtVeGHE", 40),
                new Ejercicio(R.string.z43, R.string.Desc_z43, "z43.gif", "4h8Kr1iYGqs", 40),
                new Ejercicio(R.string.calist_09, R.string.calist_09, "calist_09.gif", "0cC58axwr-I", 40),
                new Ejercicio(R.string.z15, R.string.Desc_z15, "z15.gif", "SzlE8B9SV6U", 40));
    }
}

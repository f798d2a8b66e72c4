/*
 * Defines the HIIT workout as fifteen rows passed straight to WorkoutActivity, along with
 * Clase10Activity and the clases_b_10 image. It overrides no hooks, so segundosPausa, pantalla and
 * info come from the base class.
 */
package calisthenics.ClasesB.Hiit.Clases10.workouts;

import calisthenics.ClasesB.Hiit.Clases10.Clase10Activity;
import calisthenics.ClasesB.Clases.Ejercicio;
import calisthenics.ClasesB.Clases.WorkoutActivity;
import calisthenics.R;

/** The workout of Clase10Activity: its rows, image and screen. */
public class MainActivity1 extends WorkoutActivity {

    public MainActivity1() {
        // The rows alternate a calist exercise and a z exercise, starting and ending on calist,
        // and all fifteen end with 40. They are built inside the call rather than held in a static
        // array, so no other class can list them by reference.
        super(Clase10Activity.class, R.drawable.clases_b_10,
                new Ejercicio(R.string.calist_21, R.string.calist_21, "calist_21.gif", "TX4tuo7LI2k", 40),
                new Ejercicio(R.string.z15, R.string.Desc_z15, "z15.gif", "SzlE8B9SV6U", 40),
                new Ejercicio(R.string.calist_06, R.string.calist_06, "calist_06.gif", "FqLLHonm4uc", 40),
                new Ejercicio(R.string.z01, R.string.Desc_z01, "z01.gif", "qcRAk5ydfu0", 40),
                new Ejercicio(R.string.calist_09, R.string.calist_09, "calist_09.gif", "0cC58axwr-I", 40),
                new Ejercicio(R.string.z73, R.string.Desc_z73, "z73.gif", "CfPpScpPQVc", 40),
                new Ejercicio(R.string.calist_13, R.string.calist_13, "calist_13.gif", "J3cI7Iw5TQs", 40),
                new Ejercicio(R.string.z37, R.string.Desc_z37, "z37.gif", "rOmAC7jScvU", 40),
                new Ejercicio(R.string.calist_17, R.string.calist_17, "calist_17.gif", "uVwQfdhhppE", 40),
                new Ejercicio(R.string.z64, R.string.Desc_z64, "z64.gif", "kJTcAzsC1Go", 40),
                new Ejercicio(R.string.calist_39, R.string.calist_39, "calist_39.gif", "ThysMTZjetY", 40),
                new Ejercicio(R.string.z55, R.string.Desc_z55, "z55.gif", "yadSyxuu0DA", 40),
                new Ejercicio(R.string.calist_20, R.string.calist_20, "calist_20.gif", "PAhHPmlMJ_I", 40),
                new Ejercicio(R.string.z43, R.string.Desc_z43, "z43.gif", "4h8Kr1iYGqs", 40),
                new Ejercicio(R.string.calist_08, R.string.calist_08, "calist_08.gif", "DU144h68r3w", 40));
    }
}

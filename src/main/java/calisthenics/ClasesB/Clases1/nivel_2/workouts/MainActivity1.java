/*
 * Gives Clase1ActivityNivel_2 its fifteen-row workout by passing all of it to WorkoutActivity in
 * the constructor, with nothing else defined here. The rows, their order and the image match the
 * nivel_1 class of the same name, and only the last argument differs, 45 here against 35 there, so
 * editing one list leaves the other as it was.
 */
package calisthenics.ClasesB.Clases1.nivel_2.workouts;

import calisthenics.ClasesB.Clases1.nivel_2.Clase1ActivityNivel_2;
import calisthenics.ClasesB.Clases.Ejercicio;
import calisthenics.ClasesB.Clases.WorkoutActivity;
import calisthenics.R;

/** The workout of Clase1ActivityNivel_2: its rows, image and screen. */
public class MainActivity1 extends WorkoutActivity {

    /**
     * Has no parameters, as the platform makes activities through a public no-argument
     * constructor; the data changes only by editing this call.
     */
    public MainActivity1() {
        // Each of the fifteen rows ends in 45. For calist rows the first two arguments are the
        // same id, while z rows pass a name id and then its Desc_ id.
        super(Clase1ActivityNivel_2.class, R.drawable.clases_b_01,
                new Ejercicio(R.string.z11, R.string.Desc_z11, "z11.gif", "FgA3zq0ygXE", 45),
                new Ejercicio(R.string.calist_02, R.string.calist_02, "calist_02.gif", "sKeNSo5a9E4", 45),
                new Ejercicio(R.string.z78, R.string.Desc_z78, "z78.gif", "P4JLDGwpY1w", 45),
                new Ejercicio(R.string.calist_06, R.string.calist_06, "calist_06.gif", "FqLLHonm4uc", 45),
                new Ejercicio(R.string.z38, R.string.Desc_z38, "z38.gif", "8XToAM3I8YE", 45),
                new Ejercicio(R.string.calist_12, R.string.calist_12, "calist_12.gif", "CTpCcWI8WrE", 45),
                new Ejercicio(R.string.z102, R.string.Desc_z102, "z102.gif", "qWGC6RQJqGk", 45),
                new Ejercicio(R.string.z37, R.string.Desc_z37, "z37.gif", "rOmAC7jScvU", 45),
                new Ejercicio(R.string.z32, R.string.Desc_z32, "z32.gif", "PCZJbQdYpsI", 45),
                new Ejercicio(R.string.calist_21, R.string.calist_21, "calist_21.gif", "TX4tuo7LI2k", 45),
                new Ejercicio(R.string.calist_25, R.string.calist_25, "calist_25.gif", "DYqQoNV_Fzo", 45),
                new Ejercicio(R.string.z55, R.string.Desc_z55, "z55.gif", "yadSyxuu0DA", 45),
                new Ejercicio(R.string.z49, R.string.Desc_z49, "z49.gif", "P7nsub4t6AE", 45),
                new Ejercicio(R.string.calist_35, R.string.calist_35, "calist_35.gif", "wtIc8Dhcjgo", 45),
                new Ejercicio(R.string.calist_33, R.string.calist_33, "calist_33.gif", "Oj86nU5OL6c", 45));
    }
}

/*
 * Supplies one routine's fixed data to WorkoutActivity, which runs the steps and the screens. The
 * data is a back target, an image and fifteen Ejercicio rows of 40 seconds each.
 */
package calisthenics.Clases.Clases1.Musculo2.workouts;

import calisthenics.Clases.Clases1.Musculo2.Clase1ActivityMusculo2;
import calisthenics.ClasesB.Clases.Ejercicio;
import calisthenics.ClasesB.Clases.WorkoutActivity;
import calisthenics.R;

/** The workout of Clase1ActivityMusculo2: its rows, image and screen. */
public class MainActivity1 extends WorkoutActivity {

    public MainActivity1() {
        // Each Ejercicio holds a name string, a description string, a gif asset, a video id and
        // seconds. WorkoutActivity gives each rest the seconds of the exercise that follows it, so
        // every step here lasts 40 s. Fifteen exercises make steps 0 to 28, which is 29 × 40 =
        // 1160 s in all. All fifteen FILAS rows stay visible. The first two rows recur as the last
        // two, and calist_03 appears twice. After the last exercise, and on Salir,
        // Clase1ActivityMusculo2 opens.
        super(Clase1ActivityMusculo2.class, R.drawable.clases_01,
                new Ejercicio(R.string.calist_32, R.string.calist_32, "calist_32.gif", "z8TyXgMlHW8", 40),
                new Ejercicio(R.string.calist_35, R.string.calist_35, "calist_35.gif", "wtIc8Dhcjgo", 40),
                new Ejercicio(R.string.calist_03, R.string.calist_03, "calist_03.gif", "fyjwl8SyjPE", 40),
                new Ejercicio(R.string.calist_34, R.string.calist_34, "calist_34.gif", "WfXPRfOpGMw", 40),
                new Ejercicio(R.string.calist_15, R.string.calist_15, "calist_15.gif", "tSmltkbLssI", 40),
                new Ejercicio(R.string.calist_02, R.string.calist_02, "calist_02.gif", "sKeNSo5a9E4", 40),
                new Ejercicio(R.string.z101, R.string.Desc_z101, "z101.gif", "zZxMxLtjVgI", 40),
                new Ejercicio(R.string.calist_19, R.string.calist_19, "calist_19.gif", "pF4Myix6ANc", 40),
                new Ejercicio(R.string.calist_03, R.string.calist_03, "calist_03.gif", "fyjwl8SyjPE", 40),
                new Ejercicio(R.string.z52, R.string.Desc_z52, "z52.gif", "E0H8ps7zvb8", 40),
                new Ejercicio(R.string.calist_33, R.string.calist_33, "calist_33.gif", "Oj86nU5OL6c", 40),
                new Ejercicio(R.string.z44, R.string.Desc_z44, "z44.gif", "47MsLuknI1w", 40),
                new Ejercicio(R.string.z48, R.string.Desc_z48, "z48.gif", "8BLeDR1QCwc", 40),
                new Ejercicio(R.string.calist_32, R.string.calist_32, "calist_32.gif", "z8TyXgMlHW8", 40),
                new Ejercicio(R.string.calist_35, R.string.calist_35, "calist_35.gif", "wtIc8Dhcjgo", 40));
    }
}

/*
 * Fills the start screen's list through ListaActivity's add hook: the exercise catalog first, then
 * one "my routine" entry per day, then the routine screens. Catalog and routine entries pass a
 * label resource and the screen class to open. Day entries pass an already formatted label and a
 * ready Intent, because they need an extra.
 */
package calisthenics.Entrenamientos;

import android.content.Intent;

import calisthenics.Clases.Clases1.Clase1Activity;
import calisthenics.Clases.Clases16.Clase16Activity;
import calisthenics.Clases.Clases5.Clase5Activity;
import calisthenics.ClasesB.Clases1.nivel_1.Clase1ActivityNivel_1;
import calisthenics.ClasesB.Clases1.nivel_2.Clase1ActivityNivel_2;
import calisthenics.ClasesB.Clases4.nivel_2.Clase4ActivityNivel_2;
import calisthenics.ClasesB.Clases4.nivel_3.Clase4ActivityNivel_3;
import calisthenics.ClasesB.Clases5.nivel_1.Clase5ActivityNivel_1;
import calisthenics.ClasesB.Clases5.nivel_2.Clase5ActivityNivel_2;
import calisthenics.ClasesB.Clases5.nivel_3.Clase5ActivityNivel_3;
import calisthenics.ClasesB.Clases6.nivel_1.Clase6ActivityNivel_1;
import calisthenics.ClasesB.Clases6.nivel_2.Clase6ActivityNivel_2;
import calisthenics.ClasesB.Clases6.nivel_3.Clase6ActivityNivel_3;
import calisthenics.ClasesB.Clases7.nivel_3.Clase7ActivityNivel_3;
import calisthenics.ClasesB.Clases8.nivel_1.Clase8ActivityNivel_1;
import calisthenics.ClasesB.Clases8.nivel_3.Clase8ActivityNivel_3;
import calisthenics.ClasesB.Clases9.nivel_1.Clase9ActivityNivel_1;
import calisthenics.ClasesB.Clases9.nivel_2.Clase9ActivityNivel_2;
import calisthenics.ClasesB.Clases9.nivel_3.Clase9ActivityNivel_3;
import calisthenics.ClasesB.Hiit.ClaseHiitActivity;
import calisthenics.Ejercicios.EjercicioCalisteniaActivity;
import calisthenics.MiRutina.MiRutinaActivity;
import calisthenics.R;

/** The app's start: everything it offers. */
public class RutinasActivity extends ListaActivity {

    @Override
    protected void addEntries() {
        // Opens the catalog grid, which the tests show holds 41 exercises.
        add(R.string.musculo_1, EjercicioCalisteniaActivity.class);
        // The day runs from 1 to 7 inclusive because MiRutinaActivity looks up LISTAS[dia - 1]; a
        // day of 0 or 8 would index outside its seven rows and fail there, not here.
        for (int dia = 1; dia <= 7; dia++) {
            // The label formats the day number with the same string MiRutinaActivity uses for its
            // title, so for dia = 3 the entry and the opened screen read alike, and the DIA extra
            // 3 selects the Dia3 row, LISTAS[2].
            add(getString(R.string.mi_rutina_dia, dia),
                    new Intent(this, MiRutinaActivity.class).putExtra(MiRutinaActivity.DIA, dia));
        }
        // The routine screens follow; Clase5Activity is the one the tests drive, from its row
        // details through its countdown into the shared workout.
        add(R.string.clases05, Clase5Activity.class);
        add(R.string.clases16, Clase16Activity.class);
        add(R.string.clases_b_01_nivel_1, Clase1ActivityNivel_1.class);
        add(R.string.clases_b_01_nivel_2, Clase1ActivityNivel_2.class);
        add(R.string.clases1, Clase1Activity.class);
        add(R.string.clases_hiit, ClaseHiitActivity.class);
        add(R.string.clases4_nivel_2, Clase4ActivityNivel_2.class);
        add(R.string.clases4_nivel_3, Clase4ActivityNivel_3.class);
        add(R.string.clases5_nivel_1, Clase5ActivityNivel_1.class);
        add(R.string.clases5_nivel_2, Clase5ActivityNivel_2.class);
        add(R.string.clases5_nivel_3, Clase5ActivityNivel_3.class);
        add(R.string.clases6_nivel_1, Clase6ActivityNivel_1.class);
        add(R.string.clases6_nivel_2, Clase6ActivityNivel_2.class);
        add(R.string.clases6_nivel_3, Clase6ActivityNivel_3.class);
        add(R.string.clases7_nivel_3, Clase7ActivityNivel_3.class);
        add(R.string.clases8_nivel_1, Clase8ActivityNivel_1.class);
        add(R.string.clases8_nivel_3, Clase8ActivityNivel_3.class);
        add(R.string.clases9_nivel_1, Clase9ActivityNivel_1.class);
        add(R.string.clases9_nivel_2, Clase9ActivityNivel_2.class);
        add(R.string.clases9_nivel_3, Clase9ActivityNivel_3.class);
    }
}

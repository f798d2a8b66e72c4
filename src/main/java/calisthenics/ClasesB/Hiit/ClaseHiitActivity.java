/*
 * Lists the HIIT routines. Its addEntries puts one entry into the list that ListaActivity builds:
 * the clases_b_10 title, which opens Clase10Activity.
 */
package calisthenics.ClasesB.Hiit;

import calisthenics.ClasesB.Hiit.Clases10.Clase10Activity;
import calisthenics.Entrenamientos.ListaActivity;
import calisthenics.R;

/** The HIIT routines. */
public class ClaseHiitActivity extends ListaActivity {

    @Override
    protected void addEntries() {
        add(R.string.clases_b_10, Clase10Activity.class);
    }
}

/*
 * Lists the Clases1 routines: a single entry, titled by the musculo_2 string, that opens
 * Clase1ActivityMusculo2.
 */
package calisthenics.Clases.Clases1;

import calisthenics.Clases.Clases1.Musculo2.Clase1ActivityMusculo2;
import calisthenics.Entrenamientos.ListaActivity;
import calisthenics.R;

/** The Clases1 routines. */
public class Clase1Activity extends ListaActivity {

    @Override
    protected void addEntries() {
        // Pairs the entry's title string with the screen that the entry opens.
        add(R.string.musculo_2, Clase1ActivityMusculo2.class);
    }
}

/*
 * Lists two Clases4 level 2 routines by pairing label strings with their classes.
 */
package calisthenics.ClasesB.Clases4.nivel_2;

import calisthenics.ClasesB.Clases4.nivel_2.Entreno_5.Clase4Nivel2Entreno5;
import calisthenics.ClasesB.Clases4.nivel_2.Entreno_6.Clase4Nivel2Entreno6;
import calisthenics.Entrenamientos.ListaActivity;
import calisthenics.R;

/** The Clases4 level 2 routines. */
public class Clase4ActivityNivel_2 extends ListaActivity {

    @Override
    protected void addEntries() {
        // Label dia6 opens Entreno5, so labels and class numbers are chosen independently.
        add(R.string.dia6, Clase4Nivel2Entreno5.class);
        add(R.string.dia7, Clase4Nivel2Entreno6.class);
    }
}

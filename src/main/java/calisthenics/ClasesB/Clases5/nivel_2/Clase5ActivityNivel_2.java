/*
 * Lists two Clases5 level 2 routines as label and class pairs.
 */
package calisthenics.ClasesB.Clases5.nivel_2;

import calisthenics.ClasesB.Clases5.nivel_2.Entreno_1.Clase5Nivel2Entreno1;
import calisthenics.ClasesB.Clases5.nivel_2.Entreno_12.Clase5Nivel2Entreno12;
import calisthenics.Entrenamientos.ListaActivity;
import calisthenics.R;

/** The Clases5 level 2 routines. */
public class Clase5ActivityNivel_2 extends ListaActivity {

    @Override
    protected void addEntries() {
        // dia1 opens Entreno1 and dia15 opens Entreno12, so labels and class numbers are set
        // independently.
        add(R.string.dia1, Clase5Nivel2Entreno1.class);
        add(R.string.dia15, Clase5Nivel2Entreno12.class);
    }
}

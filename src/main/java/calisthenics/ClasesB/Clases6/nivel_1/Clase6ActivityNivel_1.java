/*
 * Lists four Clases6 level 1 routines as label and class pairs.
 */
package calisthenics.ClasesB.Clases6.nivel_1;

import calisthenics.ClasesB.Clases6.nivel_1.Entreno_11.Clase6Nivel1Entreno11;
import calisthenics.ClasesB.Clases6.nivel_1.Entreno_15.Clase6Nivel1Entreno15;
import calisthenics.ClasesB.Clases6.nivel_1.Entreno_5.Clase6Nivel1Entreno5;
import calisthenics.ClasesB.Clases6.nivel_1.Entreno_8.Clase6Nivel1Entreno8;
import calisthenics.Entrenamientos.ListaActivity;
import calisthenics.R;

/** The Clases6 level 1 routines. */
public class Clase6ActivityNivel_1 extends ListaActivity {

    @Override
    protected void addEntries() {
        // Entries are added in this order; labels are set independently of class numbers, as dia6
        // with Entreno5 shows.
        add(R.string.dia6, Clase6Nivel1Entreno5.class);
        // Uses an entreno-prefixed label, unlike the dia ones.
        add(R.string.entreno8, Clase6Nivel1Entreno8.class);
        add(R.string.dia13, Clase6Nivel1Entreno11.class);
        add(R.string.dia19, Clase6Nivel1Entreno15.class);
    }
}

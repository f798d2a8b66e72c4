package calisthenics.ClasesB.Clases6.nivel_2.Entreno_12.pause;

import calisthenics.ClasesB.Clases6.nivel_2.Entreno_12.workouts.MainActivity1;

/** The workout of Clase6Nivel2Entreno12, entered at the rest before exercise 12. */
public class Pause_12 extends MainActivity1 {

    @Override
    protected int pasoInicial() {
        return pausa(12);
    }
}

package calisthenics.ClasesB.Clases7.nivel_3.pause;

import calisthenics.ClasesB.Clases7.nivel_3.workouts.MainActivity1;

/** The workout of Clase7ActivityNivel_3, entered at the rest before exercise 12. */
public class Pause_12 extends MainActivity1 {

    @Override
    protected int pasoInicial() {
        return pausa(12);
    }
}

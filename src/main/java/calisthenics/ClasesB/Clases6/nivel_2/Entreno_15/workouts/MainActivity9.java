package calisthenics.ClasesB.Clases6.nivel_2.Entreno_15.workouts;

/** The workout of Clase6Nivel2Entreno15, entered at exercise 9. */
public class MainActivity9 extends MainActivity1 {

    @Override
    protected int pasoInicial() {
        return ejercicio(9);
    }
}

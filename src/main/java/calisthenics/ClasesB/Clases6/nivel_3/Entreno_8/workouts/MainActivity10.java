package calisthenics.ClasesB.Clases6.nivel_3.Entreno_8.workouts;

/** The workout of Clase6Nivel3Entreno8, entered at exercise 10. */
public class MainActivity10 extends MainActivity1 {

    @Override
    protected int pasoInicial() {
        return ejercicio(10);
    }
}

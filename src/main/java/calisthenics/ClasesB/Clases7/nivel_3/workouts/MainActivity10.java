package calisthenics.ClasesB.Clases7.nivel_3.workouts;

/** The workout of Clase7ActivityNivel_3, entered at exercise 10. */
public class MainActivity10 extends MainActivity1 {

    @Override
    protected int pasoInicial() {
        return ejercicio(10);
    }
}

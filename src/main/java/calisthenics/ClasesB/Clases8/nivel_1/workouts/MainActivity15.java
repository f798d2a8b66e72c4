package calisthenics.ClasesB.Clases8.nivel_1.workouts;

/** The workout of Clase8ActivityNivel_1, entered at exercise 10. */
public class MainActivity15 extends MainActivity1 {

    @Override
    protected int pasoInicial() {
        return ejercicio(10);
    }
}

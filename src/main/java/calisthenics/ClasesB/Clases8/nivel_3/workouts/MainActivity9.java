package calisthenics.ClasesB.Clases8.nivel_3.workouts;

/** The workout of Clase8ActivityNivel_3, entered at exercise 9. */
public class MainActivity9 extends MainActivity1 {

    @Override
    protected int pasoInicial() {
        return ejercicio(9);
    }
}

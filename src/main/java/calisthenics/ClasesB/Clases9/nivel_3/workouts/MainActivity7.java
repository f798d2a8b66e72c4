package calisthenics.ClasesB.Clases9.nivel_3.workouts;

/** The workout of Clase9ActivityNivel_3, entered at exercise 7. */
public class MainActivity7 extends MainActivity1 {

    @Override
    protected int pasoInicial() {
        return ejercicio(7);
    }
}

package calisthenics.ClasesB.Clases7.nivel_3.workouts;

/** The workout of Clase7ActivityNivel_3, entered at exercise 9. */
public class MainActivity9 extends MainActivity1 {

    @Override
    protected int pasoInicial() {
        return ejercicio(9);
    }
}

package com.pelveria.feemjo.tresenrayacuantico.juego;

import static org.junit.Assert.assertEquals;

import android.app.Activity;

import com.pelveria.feemjo.tresenrayacuantico.R;

import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Random;

/** Plays a person's turn on a board of cells 1..9 keyed by Integer or by String. */
class Tablero {

    static final int[] CELDAS = {R.id.C1, R.id.C2, R.id.C3, R.id.C4, R.id.C5, R.id.C6, R.id.C7, R.id.C8, R.id.C9};

    static void tocar(Activity actividad, int casilla) {
        actividad.findViewById(CELDAS[casilla - 1]).performClick();
    }

    static ArrayList<Integer> casilla(Map<?, ArrayList<Integer>> casillas, int numero) {
        ArrayList<Integer> porNumero = casillas.get(numero);
        // A cell found under neither key gives null.
        return porNumero != null ? porNumero : casillas.get(String.valueOf(numero));
    }

    /**
     * A legal turn: a collapse onto a cell with the previous mark (after a wrong cell, which must
     * only show a toast), the last open cell, or a pair.
     */
    static void jugar(Activity actividad, Map<?, ArrayList<Integer>> casillas, int jugada, boolean entrelazamiento, Random azar) {
        List<Integer> posibles = new ArrayList<>();
        boolean probada = false;
        for (int i = 1; i < 10; i++) {
            ArrayList<Integer> marcas = casilla(casillas, i);
            // During an entanglement the turn must collapse onto a cell holding the previous mark;
            // otherwise any cell not collapsed and without this move's mark is open.
            if (entrelazamiento ? marcas.contains(jugada - 1) : !marcas.contains(0) && !marcas.contains(jugada)) {
                posibles.add(i);
            } else if (entrelazamiento && !probada) {
                probada = true;
                String antes = casillas.toString();
                tocar(actividad, i);
                assertEquals("¡Casilla incorrecta!", ShadowToast.getTextOfLatestToast());
                assertEquals(antes, casillas.toString());
            }
        }
        // If no cell qualifies, nextInt(0) throws IllegalArgumentException.
        int primera = posibles.remove(azar.nextInt(posibles.size()));
        tocar(actividad, primera);
        // The first cell was removed, so the second touch is always a different cell; with only
        // one open cell a single touch ends the turn.
        if (!entrelazamiento && !posibles.isEmpty()) {
            tocar(actividad, posibles.get(azar.nextInt(posibles.size())));
        }
    }
}

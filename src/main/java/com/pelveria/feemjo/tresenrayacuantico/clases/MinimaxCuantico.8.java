package com.pelveria.feemjo.tresenrayacuantico.clases;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;

/**
 * Scores candidate lines for the player in jugador. Each line is a weighted blend of three cells'
 * dominarCasilla values, and each helper returns the best line's score.
 */
public class MinimaxCuantico {

    private Boolean jugador;

    // Funciones de evaluación auxiliar para el jugador O

    private int funcionEvaluacionAux35O(HashMap<Integer, ArrayList<Integer>> map) {
        // The weights 0.25, 0.5 and 0.25 sum to 1, so a line scores at most 50. The cast truncates
        // the whole sum. Example: cell 1 classic (50), cell 5 with one mark (5) and cell 9 with
        // one mark (5) give 12.5 + 2.5 + 1.25 = 16.25, which becomes 16.
        int c1 = (int) (dominarCasilla(map, 1) * 0.25 + dominarCasilla(map, 5) * 0.5 + dominarCasilla(map, 9) * 0.25);
        int c2 = (int) (dominarCasilla(map, 3) * 0.25 + dominarCasilla(map, 5) * 0.5 + dominarCasilla(map, 7) * 0.25);

        ArrayList<Integer> array = new ArrayList<Integer>(){{
            add(c1);
            add(c2);
        }};

        // The list is never empty, so sorting ascending and then reading the last element always
        // yields the maximum line score.
        Collections.sort(array);

        return array.get(array.size()-1);
    }

    /**
     * Here each line puts the 0.5 weight on an outer cell instead of cell 5. The list of eight
     * lines differs from the one in funcionEvaluacionAux37O only in where that weight falls.
     */
    private int funcionEvaluacionAux36O(HashMap<Integer, ArrayList<Integer>> map) {
        int c1 = (int) (dominarCasilla(map, 1) * 0.25 + dominarCasilla(map, 5) * 0.25 + dominarCasilla(map, 8) * 0.5);
        int c2 = (int) (dominarCasilla(map, 3) * 0.25 + dominarCasilla(map, 5) * 0.25 + dominarCasilla(map, 8) * 0.5);
        int c3 = (int) (dominarCasilla(map, 9) * 0.25 + dominarCasilla(map, 5) * 0.25 + dominarCasilla(map, 4) * 0.5);
        int c4 = (int) (dominarCasilla(map, 2) * 0.5 + dominarCasilla(map, 5) * 0.25 + dominarCasilla(map, 9) * 0.25);
        int c5 = (int) (dominarCasilla(map, 2) * 0.5 + dominarCasilla(map, 5) * 0.25 + dominarCasilla(map, 7) * 0.25);
        int c6 = (int) (dominarCasilla(map, 4) * 0.5 + dominarCasilla(map, 5) * 0.25 + dominarCasilla(map, 3) * 0.25);
        int c7 = (int) (dominarCasilla(map, 1) * 0.25 + dominarCasilla(map, 5) * 0.25 + dominarCasilla(map, 6) * 0.5);
        int c8 = (int) (dominarCasilla(map, 7) * 0.25 + dominarCasilla(map, 5) * 0.25 + dominarCasilla(map, 6) * 0.5);

        ArrayList<Integer> array = new ArrayList<Integer>(){{
            add(c1);    add(c2);    add(c3);
            add(c4);    add(c5);    add(c6);
            add(c7);    add(c8);
        }};

        Collections.sort(array);

        return array.get(array.size()-1);
    }

    /**
     * Same eight cell triples as funcionEvaluacionAux36O, but cell 5 always carries the 0.5
     * weight, so holding the centre dominates the result.
     */
    private int funcionEvaluacionAux37O(HashMap<Integer, ArrayList<Integer>> map) {
        int c1 = (int) (dominarCasilla(map, 1) * 0.25 + dominarCasilla(map, 5) * 0.5 + dominarCasilla(map, 8) * 0.25);
        int c2 = (int) (dominarCasilla(map, 3) * 0.25 + dominarCasilla(map, 5) * 0.5 + dominarCasilla(map, 8) * 0.25);
        int c3 = (int) (dominarCasilla(map, 9) * 0.25 + dominarCasilla(map, 5) * 0.5 + dominarCasilla(map, 4) * 0.25);
        int c4 = (int) (dominarCasilla(map, 2) * 0.25 + dominarCasilla(map, 5) * 0.5 + dominarCasilla(map, 9) * 0.25);
        int c5 = (int) (dominarCasilla(map, 2) * 0.25 + dominarCasilla(map, 5) * 0.5 + dominarCasilla(map, 7) * 0.25);
        int c6 = (int) (dominarCasilla(map, 4) * 0.25 + dominarCasilla(map, 5) * 0.5 + dominarCasilla(map, 3) * 0.25);
        int c7 = (int) (dominarCasilla(map, 1) * 0.25 + dominarCasilla(map, 5) * 0.5 + dominarCasilla(map, 6) * 0.25);
        int c8 = (int) (dominarCasilla(map, 7) * 0.25 + dominarCasilla(map, 5) * 0.5 + dominarCasilla(map, 6) * 0.25);

        ArrayList<Integer> array = new ArrayList<Integer>(){{
            add(c1);    add(c2);    add(c3);
            add(c4);    add(c5);    add(c6);
            add(c7);    add(c8);
        }};

        Collections.sort(array);

        return array.get(array.size()-1);
    }

    /**
     * Same triples again, with the 0.5 weight on the first or last listed cell and never on cell
     * 5. Changing one weight here changes which line wins the maximum.
     */
    private int funcionEvaluacionAux38O(HashMap<Integer, ArrayList<Integer>> map) {
        int c1 = (int) (dominarCasilla(map, 1) * 0.5 + dominarCasilla(map, 5) * 0.25 + dominarCasilla(map, 8) * 0.25);
        int c2 = (int) (dominarCasilla(map, 3) * 0.5 + dominarCasilla(map, 5) * 0.25 + dominarCasilla(map, 8) * 0.25);
        int c3 = (int) (dominarCasilla(map, 9) * 0.5 + dominarCasilla(map, 5) * 0.25 + dominarCasilla(map, 4) * 0.25);
        int c4 = (int) (dominarCasilla(map, 2) * 0.25 + dominarCasilla(map, 5) * 0.25 + dominarCasilla(map, 9) * 0.5);
        int c5 = (int) (dominarCasilla(map, 2) * 0.25 + dominarCasilla(map, 5) * 0.25 + dominarCasilla(map, 7) * 0.5);
        int c6 = (int) (dominarCasilla(map, 4) * 0.25 + dominarCasilla(map, 5) * 0.25 + dominarCasilla(map, 3) * 0.5);
        int c7 = (int) (dominarCasilla(map, 1) * 0.5 + dominarCasilla(map, 5) * 0.25 + dominarCasilla(map, 6) * 0.25);
        int c8 = (int) (dominarCasilla(map, 7) * 0.5 + dominarCasilla(map, 5) * 0.25 + dominarCasilla(map, 6) * 0.25);

        ArrayList<Integer> array = new ArrayList<Integer>(){{
            add(c1);    add(c2);    add(c3);
            add(c4);    add(c5);    add(c6);
            add(c7);    add(c8);
        }};

        Collections.sort(array);

        return array.get(array.size()-1);
    }

    /**
     * Each triple pairs cell 5 with two of cells 2, 4, 6 and 8. Each pair of adjacent cells
     * appears twice, once with the 0.5 weight on each of them.
     */
    private int funcionEvaluacionAux39O(HashMap<Integer, ArrayList<Integer>> map) {
        int c1 = (int) (dominarCasilla(map, 2) * 0.5 + dominarCasilla(map, 5) * 0.25 + dominarCasilla(map, 4) * 0.25);
        int c2 = (int) (dominarCasilla(map, 2) * 0.25 + dominarCasilla(map, 5) * 0.25 + dominarCasilla(map, 4) * 0.5);
        int c3 = (int) (dominarCasilla(map, 2) * 0.25 + dominarCasilla(map, 5) * 0.25 + dominarCasilla(map, 6) * 0.5);
        int c4 = (int) (dominarCasilla(map, 2) * 0.5 + dominarCasilla(map, 5) * 0.25 + dominarCasilla(map, 6) * 0.25);
        int c5 = (int) (dominarCasilla(map, 4) * 0.5 + dominarCasilla(map, 5) * 0.25 + dominarCasilla(map, 8) * 0.25);
        int c6 = (int) (dominarCasilla(map, 4) * 0.25 + dominarCasilla(map, 5) * 0.25 + dominarCasilla(map, 8) * 0.5);
        int c7 = (int) (dominarCasilla(map, 8) * 0.5 + dominarCasilla(map, 5) * 0.25 + dominarCasilla(map, 6) * 0.25);
        int c8 = (int) (dominarCasilla(map, 8) * 0.25 + dominarCasilla(map, 5) * 0.25 + dominarCasilla(map, 6) * 0.5);


        ArrayList<Integer> array = new ArrayList<Integer>(){{
            add(c1);    add(c2);    add(c3);
            add(c4);    add(c5);    add(c6);
            add(c7);    add(c8);
        }};

        Collections.sort(array);

        return array.get(array.size()-1);
    }

    /**
     * Only four lines, all centred on cell 5 with the 0.5 weight. The list is never empty, so the
     * read after sorting cannot fail.
     */
    private int funcionEvaluacionAux40O(HashMap<Integer, ArrayList<Integer>> map) {
        int c1 = (int) (dominarCasilla(map, 2) * 0.25 + dominarCasilla(map, 5) * 0.5 + dominarCasilla(map, 4) * 0.25);
        int c2 = (int) (dominarCasilla(map, 2) * 0.25 + dominarCasilla(map, 5) * 0.5 + dominarCasilla(map, 6) * 0.25);
        int c3 = (int) (dominarCasilla(map, 4) * 0.25 + dominarCasilla(map, 5) * 0.5 + dominarCasilla(map, 8) * 0.25);
        int c4 = (int) (dominarCasilla(map, 8) * 0.25 + dominarCasilla(map, 5) * 0.5 + dominarCasilla(map, 6) * 0.25);

        ArrayList<Integer> array = new ArrayList<Integer>(){{
            add(c1);    add(c2);    add(c3);
            add(c4);
        }};

        Collections.sort(array);

        return array.get(array.size()-1);
    }

    // Función que, dado un mapa y una casilla del tablero, devuelve el valor de dominarla
    private int dominarCasilla(HashMap<Integer, ArrayList<Integer>> map, int i) {
        // A classic cell owned by jugador is worth a flat 50, whatever marks it holds. This is the
        // ceiling that keeps every weighted line at 50 or less.
        if (esCasillaClasicaJugador(i, map, jugador)) {
            return 50;
        }
        // Any other cell is worth 5 per mark from marcasEnCasilla, so zero marks give 0.
        return marcasEnCasilla(map, i) * 5;
    }

    
}

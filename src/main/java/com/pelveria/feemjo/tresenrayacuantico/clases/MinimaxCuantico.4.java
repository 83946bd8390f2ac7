package com.pelveria.feemjo.tresenrayacuantico.clases;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;

// Evaluation helpers: each one scores several zones of the board by weighting
// dominarCasilla values and returns the highest resulting score.
public class MinimaxCuantico {

    /**
     * Scores four groups of three squares, each built from three of the squares 1, 3, 7 and 9.
     * Each square weighs 0.33, and the best group wins.
     */
    private int funcionEvaluacionAux22(final HashMap<Integer, ArrayList<Integer>> map){
        // The weights add up to 0.99, not 1, and the cast to int cuts off the fraction, so a zone
        // never scores its full average. For example, three squares scoring 10 each give 9.9,
        // which becomes 9. For negative sums the cast rounds toward zero, so -9.9 becomes -9.
        int puntozona1 = (int) (dominarCasilla(map, 1) * 0.33 + dominarCasilla(map, 3) * 0.33 + dominarCasilla(map, 7) * 0.33);
        int puntozona2 = (int) (dominarCasilla(map, 1) * 0.33 + dominarCasilla(map, 9) * 0.33 + dominarCasilla(map, 3) * 0.33);
        int puntozona3 = (int) (dominarCasilla(map, 1) * 0.33 + dominarCasilla(map, 7) * 0.33 + dominarCasilla(map, 9) * 0.33);
        int puntozona4 = (int) (dominarCasilla(map, 3) * 0.33 + dominarCasilla(map, 7) * 0.33 + dominarCasilla(map, 9) * 0.33);
        // The double-brace initializer is an anonymous subclass that reads the puntozona locals.
        // Those locals must stay effectively final, or this will not compile.
        ArrayList<Integer> puntuaciones = new ArrayList<Integer> () {{
            add(puntozona1); add(puntozona2); add(puntozona3); add(puntozona4);
        }};
        // The list is sorted ascending and its last element is read, so the method returns the
        // best zone, not a sum. The list always holds four entries here, so get never sees an
        // empty list.
        Collections.sort(puntuaciones);
        return puntuaciones.get(puntuaciones.size()-1);
    }

    /**
     * Same scheme as funcionEvaluacionAux22, over four other groups of three squares. Each group
     * mixes two of 1, 3, 7 and 9 with one of 2, 4, 6 and 8.
     */
    private int funcionEvaluacionAux23(final HashMap<Integer, ArrayList<Integer>> map){
        int puntozona1 = (int) (dominarCasilla(map, 1) * 0.33 + dominarCasilla(map, 3) * 0.33 + dominarCasilla(map, 8) * 0.33);
        int puntozona2 = (int) (dominarCasilla(map, 1) * 0.33 + dominarCasilla(map, 6) * 0.33 + dominarCasilla(map, 7) * 0.33);
        int puntozona3 = (int) (dominarCasilla(map, 2) * 0.33 + dominarCasilla(map, 7) * 0.33 + dominarCasilla(map, 9) * 0.33);
        int puntozona4 = (int) (dominarCasilla(map, 3) * 0.33 + dominarCasilla(map, 4) * 0.33 + dominarCasilla(map, 9) * 0.33);
        ArrayList<Integer> puntuaciones = new ArrayList<Integer> () {{
            add(puntozona1); add(puntozona2); add(puntozona3); add(puntozona4);
        }};
        Collections.sort(puntuaciones);
        return puntuaciones.get(puntuaciones.size()-1);
    }

    /**
     * Each group here has at most one square from 1, 3, 7 and 9. The rest come from 2, 4, 6 and 8.
     */
    private int funcionEvaluacionAux24(final HashMap<Integer, ArrayList<Integer>> map){
        int puntozona1 = (int) (dominarCasilla(map, 1) * 0.33 + dominarCasilla(map, 6) * 0.33 + dominarCasilla(map, 8) * 0.33);
        int puntozona2 = (int) (dominarCasilla(map, 2) * 0.33 + dominarCasilla(map, 4) * 0.33 + dominarCasilla(map, 9) * 0.33);
        int puntozona3 = (int) (dominarCasilla(map, 2) * 0.33 + dominarCasilla(map, 7) * 0.33 + dominarCasilla(map, 6) * 0.33);
        int puntozona4 = (int) (dominarCasilla(map, 3) * 0.33 + dominarCasilla(map, 4) * 0.33 + dominarCasilla(map, 8) * 0.33);
        ArrayList<Integer> puntuaciones = new ArrayList<Integer> () {{
            add(puntozona1); add(puntozona2); add(puntozona3); add(puntozona4);
        }};
        Collections.sort(puntuaciones);
        return puntuaciones.get(puntuaciones.size()-1);
    }

    /**
     * Scores every choice of three squares out of 2, 4, 6 and 8. There are four such groups, and
     * the best one is returned.
     */
    private int funcionEvaluacionAux25(final HashMap<Integer, ArrayList<Integer>> map){
        int puntozona1 = (int) (dominarCasilla(map, 2) * 0.33 + dominarCasilla(map, 6) * 0.33 + dominarCasilla(map, 4) * 0.33);
        int puntozona2 = (int) (dominarCasilla(map, 2) * 0.33 + dominarCasilla(map, 4) * 0.33 + dominarCasilla(map, 8) * 0.33);
        int puntozona3 = (int) (dominarCasilla(map, 2) * 0.33 + dominarCasilla(map, 8) * 0.33 + dominarCasilla(map, 6) * 0.33);
        int puntozona4 = (int) (dominarCasilla(map, 6) * 0.33 + dominarCasilla(map, 4) * 0.33 + dominarCasilla(map, 8) * 0.33);
        ArrayList<Integer> puntuaciones = new ArrayList<Integer> () {{
            add(puntozona1); add(puntozona2); add(puntozona3); add(puntozona4);
        }};
        Collections.sort(puntuaciones);
        return puntuaciones.get(puntuaciones.size()-1);
    }


    /**
     * Only two groups are compared here, so the list holds two entries. Both groups pass through
     * square 5.
     */
    private int funcionEvaluacionAux26(final HashMap<Integer, ArrayList<Integer>> map){
        int puntozona1 = (int) (dominarCasilla(map, 2) * 0.33 + dominarCasilla(map, 5) * 0.33 + dominarCasilla(map, 8) * 0.33);
        int puntozona2 = (int) (dominarCasilla(map, 4) * 0.33 + dominarCasilla(map, 5) * 0.33 + dominarCasilla(map, 6) * 0.33);
        ArrayList<Integer> puntuaciones = new ArrayList<Integer> () {{
            add(puntozona1); add(puntozona2);
        }};
        Collections.sort(puntuaciones);
        return puntuaciones.get(puntuaciones.size()-1);
    }

    /**
     * Every group contains square 5 plus two of 2, 4, 6 and 8, weighted equally at 0.33 each.
     */
    private int funcionEvaluacionAux27(final HashMap<Integer, ArrayList<Integer>> map){
        int puntozona1 = (int) (dominarCasilla(map, 2) * 0.33 + dominarCasilla(map, 5) * 0.33 + dominarCasilla(map, 4) * 0.33);
        int puntozona2 = (int) (dominarCasilla(map, 2) * 0.33 + dominarCasilla(map, 5) * 0.33 + dominarCasilla(map, 6) * 0.33);
        int puntozona3 = (int) (dominarCasilla(map, 4) * 0.33 + dominarCasilla(map, 5) * 0.33 + dominarCasilla(map, 8) * 0.33);
        int puntozona4 = (int) (dominarCasilla(map, 8) * 0.33 + dominarCasilla(map, 5) * 0.33 + dominarCasilla(map, 6) * 0.33);
        ArrayList<Integer> puntuaciones = new ArrayList<Integer> () {{
            add(puntozona1); add(puntozona2); add(puntozona3); add(puntozona4);
        }};
        Collections.sort(puntuaciones);
        return puntuaciones.get(puntuaciones.size()-1);
    }

    /**
     * Pairs square 5, weighted 0.75, with one of 1, 3, 7 and 9, weighted 0.25. These weights add
     * up to exactly 1. For example, a corner at 10 and square 5 at 20 give 2.5 + 15 = 17.5, which
     * becomes 17.
     */
    private int funcionEvaluacionAux28X(final HashMap<Integer, ArrayList<Integer>> map){
        int puntozona1 = (int) (dominarCasilla(map, 1) * 0.25 + dominarCasilla(map, 5) * 0.75);
        int puntozona2 = (int) (dominarCasilla(map, 3) * 0.25 + dominarCasilla(map, 5) * 0.75);
        int puntozona3 = (int) (dominarCasilla(map, 7) * 0.25 + dominarCasilla(map, 5) * 0.75);
        int puntozona4 = (int) (dominarCasilla(map, 9) * 0.25 + dominarCasilla(map, 5) * 0.75);
        ArrayList<Integer> puntuaciones = new ArrayList<Integer> () {{
            add(puntozona1); add(puntozona2); add(puntozona3); add(puntozona4);
        }};
        Collections.sort(puntuaciones);
        return puntuaciones.get(puntuaciones.size()-1);
    }

    /**
     * Uses the weights of funcionEvaluacionAux28X swapped, so the corner now counts three times as
     * much as square 5. The same 10 and 20 give 7.5 + 5 = 12.5, which becomes 12.
     */
    private int funcionEvaluacionAux29X(final HashMap<Integer, ArrayList<Integer>> map){
        int puntozona1 = (int) (dominarCasilla(map, 1) * 0.75 + dominarCasilla(map, 5) * 0.25);
        int puntozona2 = (int) (dominarCasilla(map, 3) * 0.75 + dominarCasilla(map, 5) * 0.25);
        int puntozona3 = (int) (dominarCasilla(map, 7) * 0.75 + dominarCasilla(map, 5) * 0.25);
        int puntozona4 = (int) (dominarCasilla(map, 9) * 0.75 + dominarCasilla(map, 5) * 0.25);
        ArrayList<Integer> puntuaciones = new ArrayList<Integer> () {{
            add(puntozona1); add(puntozona2); add(puntozona3); add(puntozona4);
        }};
        Collections.sort(puntuaciones);
        return puntuaciones.get(puntuaciones.size()-1);
    }

    /**
     * Like funcionEvaluacionAux28X, but square 5 is paired with 2, 4, 6 and 8 instead.
     */
    private int funcionEvaluacionAux30X(final HashMap<Integer, ArrayList<Integer>> map){
        int puntozona1 = (int) (dominarCasilla(map, 2) * 0.25 + dominarCasilla(map, 5) * 0.75);
        int puntozona2 = (int) (dominarCasilla(map, 4) * 0.25 + dominarCasilla(map, 5) * 0.75);
        int puntozona3 = (int) (dominarCasilla(map, 6) * 0.25 + dominarCasilla(map, 5) * 0.75);
        int puntozona4 = (int) (dominarCasilla(map, 8) * 0.25 + dominarCasilla(map, 5) * 0.75);
        ArrayList<Integer> puntuaciones = new ArrayList<Integer> () {{
            add(puntozona1); add(puntozona2); add(puntozona3); add(puntozona4);
        }};
        Collections.sort(puntuaciones);
        return puntuaciones.get(puntuaciones.size()-1);
    }

    /**
     * Swaps the weights of funcionEvaluacionAux30X, so the square from 2, 4, 6 and 8 gets 0.75.
     */
    private int funcionEvaluacionAux31X(final HashMap<Integer, ArrayList<Integer>> map){
        int puntozona1 = (int) (dominarCasilla(map, 2) * 0.75 + dominarCasilla(map, 5) * 0.25);
        int puntozona2 = (int) (dominarCasilla(map, 4) * 0.75 + dominarCasilla(map, 5) * 0.25);
        int puntozona3 = (int) (dominarCasilla(map, 6) * 0.75 + dominarCasilla(map, 5) * 0.25);
        int puntozona4 = (int) (dominarCasilla(map, 8) * 0.75 + dominarCasilla(map, 5) * 0.25);
        ArrayList<Integer> puntuaciones = new ArrayList<Integer> () {{
            add(puntozona1); add(puntozona2); add(puntozona3); add(puntozona4);
        }};
        Collections.sort(puntuaciones);
        return puntuaciones.get(puntuaciones.size()-1);
    }

    /**
     * Compares eight pairs, each a square from 2, 4, 6 and 8 (weighted 0.75) with one of 1, 3, 7
     * and 9 next to it in the numbering (weighted 0.25). The list holds eight entries, and the
     * highest is returned.
     */
    private int funcionEvaluacionAux32X(final HashMap<Integer, ArrayList<Integer>> map){
        int puntozona1 = (int) (dominarCasilla(map, 1) * 0.25 + dominarCasilla(map, 2) * 0.75);
        int puntozona2 = (int) (dominarCasilla(map, 3) * 0.25 + dominarCasilla(map, 2) * 0.75);
        int puntozona3 = (int) (dominarCasilla(map, 1) * 0.25 + dominarCasilla(map, 4) * 0.75);
        int puntozona4 = (int) (dominarCasilla(map, 7) * 0.25 + dominarCasilla(map, 4) * 0.75);
        int puntozona5 = (int) (dominarCasilla(map, 3) * 0.25 + dominarCasilla(map, 6) * 0.75);
        int puntozona6 = (int) (dominarCasilla(map, 9) * 0.25 + dominarCasilla(map, 6) * 0.75);
        int puntozona7 = (int) (dominarCasilla(map, 7) * 0.25 + dominarCasilla(map, 8) * 0.75);
        int puntozona8 = (int) (dominarCasilla(map, 9) * 0.25 + dominarCasilla(map, 8) * 0.75);
        ArrayList<Integer> puntuaciones = new ArrayList<Integer> () {{
            add(puntozona1); add(puntozona2); add(puntozona3); add(puntozona4); add(puntozona5); add(puntozona6); add(puntozona7); add(puntozona8);
        }};
        Collections.sort(puntuaciones);
        return puntuaciones.get(puntuaciones.size()-1);
    }


    /**
     * Uses the same eight pairs as funcionEvaluacionAux32X with the weights swapped, so the square
     * from 1, 3, 7 and 9 counts 0.75.
     */
    private int funcionEvaluacionAux33X(final HashMap<Integer, ArrayList<Integer>> map){
        int puntozona1 = (int) (dominarCasilla(map, 1) * 0.75 + dominarCasilla(map, 2) * 0.25);
        int puntozona2 = (int) (dominarCasilla(map, 3) * 0.75 + dominarCasilla(map, 2) * 0.25);
        int puntozona3 = (int) (dominarCasilla(map, 1) * 0.75 + dominarCasilla(map, 4) * 0.25);
        int puntozona4 = (int) (dominarCasilla(map, 7) * 0.75 + dominarCasilla(map, 4) * 0.25);
        int puntozona5 = (int) (dominarCasilla(map, 3) * 0.75 + dominarCasilla(map, 6) * 0.25);
        int puntozona6 = (int) (dominarCasilla(map, 9) * 0.75 + dominarCasilla(map, 6) * 0.25);
        int puntozona7 = (int) (dominarCasilla(map, 7) * 0.75 + dominarCasilla(map, 8) * 0.25);
        int puntozona8 = (int) (dominarCasilla(map, 9) * 0.75 + dominarCasilla(map, 8) * 0.25);
        ArrayList<Integer> puntuaciones = new ArrayList<Integer> () {{
            add(puntozona1); add(puntozona2); add(puntozona3); add(puntozona4); add(puntozona5); add(puntozona6); add(puntozona7); add(puntozona8);
        }};
        Collections.sort(puntuaciones);
        return puntuaciones.get(puntuaciones.size()-1);
    }
}

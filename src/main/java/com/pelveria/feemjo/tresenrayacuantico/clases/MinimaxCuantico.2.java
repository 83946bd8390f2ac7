package com.pelveria.feemjo.tresenrayacuantico.clases;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;

public class MinimaxCuantico {

    /**
     * Returns the highest of four pair scores, each pairing square 5 with one of squares 1, 3, 7
     * or 9. Each pair is averaged with weight 0.5 and cast to int, which truncates toward zero:
     * scores 3 and 4 give 3.5, which becomes 3; scores -3 and -4 give -3.5, which becomes -3.
     */
    private int funcionEvaluacionAux4(final HashMap<Integer, ArrayList<Integer>> tablero){
        final int a = (int) (dominarCasilla(tablero, 1)*0.5 + dominarCasilla(tablero, 5)*0.5);
        final int b = (int) (dominarCasilla(tablero, 3)*0.5 + dominarCasilla(tablero, 5)*0.5);
        final int c = (int) (dominarCasilla(tablero, 7)*0.5 + dominarCasilla(tablero, 5)*0.5);
        final int d = (int) (dominarCasilla(tablero, 9)*0.5 + dominarCasilla(tablero, 5)*0.5);
        ArrayList<Integer> casillas = new ArrayList<Integer>(){{add(a);add(b);add(c);add(d);}};
        // Sorting ascending and taking the last element yields the maximum. The list always has at
        // least one element, so get(size-1) cannot fail.
        Collections.sort(casillas);
        return casillas.get(casillas.size()-1);
    }

    /**
     * Same scheme as funcionEvaluacionAux4, but square 5 is paired with squares 2, 4, 6 and 8.
     */
    private int funcionEvaluacionAux5(final HashMap<Integer, ArrayList<Integer>> tablero){
        final int a = (int) (dominarCasilla(tablero, 2)*0.5 + dominarCasilla(tablero, 5)*0.5);
        final int b = (int) (dominarCasilla(tablero, 4)*0.5 + dominarCasilla(tablero, 5)*0.5);
        final int c = (int) (dominarCasilla(tablero, 6)*0.5 + dominarCasilla(tablero, 5)*0.5);
        final int d = (int) (dominarCasilla(tablero, 8)*0.5 + dominarCasilla(tablero, 5)*0.5);
        ArrayList<Integer> casillas = new ArrayList<Integer>(){{add(a);add(b);add(c);add(d);}};
        Collections.sort(casillas);
        return casillas.get(casillas.size()-1);
    }

    /**
     * Eight pairs, each joining one of squares 1, 3, 7 or 9 with one of squares 2, 4, 6 or 8.
     * Square 1 appears with 2 and with 4, so no pair is repeated.
     */
    private int funcionEvaluacionAux6(final HashMap<Integer, ArrayList<Integer>> tablero){
        final int a = (int) (dominarCasilla(tablero, 1)*0.5 + dominarCasilla(tablero, 2)*0.5);
        final int b = (int) (dominarCasilla(tablero, 3)*0.5 + dominarCasilla(tablero, 2)*0.5);
        final int c = (int) (dominarCasilla(tablero, 1)*0.5 + dominarCasilla(tablero, 4)*0.5);
        final int d = (int) (dominarCasilla(tablero, 7)*0.5 + dominarCasilla(tablero, 4)*0.5);
        final int e = (int) (dominarCasilla(tablero, 3)*0.5 + dominarCasilla(tablero, 6)*0.5);
        final int f = (int) (dominarCasilla(tablero, 9)*0.5 + dominarCasilla(tablero, 6)*0.5);
        final int g = (int) (dominarCasilla(tablero, 7)*0.5 + dominarCasilla(tablero, 8)*0.5);
        final int h = (int) (dominarCasilla(tablero, 9)*0.5 + dominarCasilla(tablero, 8)*0.5);
        ArrayList<Integer> casillas = new ArrayList<Integer>(){{add(a);add(b);add(c);add(d);add(e);add(f);add(g);add(h);}};
        Collections.sort(casillas);
        return casillas.get(casillas.size()-1);
    }

    /**
     * Pairs of squares 1, 3, 7 and 9 that share either 1-3, 1-7, 3-9 or 7-9. Pairs 1-9 and 3-7 are
     * scored separately in funcionEvaluacionAux8.
     */
    private int funcionEvaluacionAux7(final HashMap<Integer, ArrayList<Integer>> tablero){
        final int a = (int) (dominarCasilla(tablero, 1)*0.5 + dominarCasilla(tablero, 3)*0.5);
        final int b = (int) (dominarCasilla(tablero, 7)*0.5 + dominarCasilla(tablero, 1)*0.5);
        final int c = (int) (dominarCasilla(tablero, 9)*0.5 + dominarCasilla(tablero, 3)*0.5);
        final int d = (int) (dominarCasilla(tablero, 7)*0.5 + dominarCasilla(tablero, 9)*0.5);
        ArrayList<Integer> casillas = new ArrayList<Integer>(){{add(a);add(b);add(c);add(d);}};
        Collections.sort(casillas);
        return casillas.get(casillas.size()-1);
    }

    private int funcionEvaluacionAux8(final HashMap<Integer, ArrayList<Integer>> tablero){
        final int a = (int) (dominarCasilla(tablero, 1)*0.5 + dominarCasilla(tablero, 9)*0.5);
        final int b = (int) (dominarCasilla(tablero, 3)*0.5 + dominarCasilla(tablero, 7)*0.5);
        ArrayList<Integer> casillas = new ArrayList<Integer>(){{add(a);add(b);}};
        Collections.sort(casillas);
        return casillas.get(casillas.size()-1);
    }

    /**
     * Each pair joins one of squares 1, 3, 7 or 9 with one of squares 2, 4, 6 or 8, using
     * combinations not covered by funcionEvaluacionAux6.
     */
    private int funcionEvaluacionAux9(final HashMap<Integer, ArrayList<Integer>> tablero){
        final int a = (int) (dominarCasilla(tablero, 1)*0.5 + dominarCasilla(tablero, 6)*0.5);
        final int b = (int) (dominarCasilla(tablero, 1)*0.5 + dominarCasilla(tablero, 8)*0.5);
        final int c = (int) (dominarCasilla(tablero, 3)*0.5 + dominarCasilla(tablero, 8)*0.5);
        final int d = (int) (dominarCasilla(tablero, 3)*0.5 + dominarCasilla(tablero, 4)*0.5);
        final int e = (int) (dominarCasilla(tablero, 9)*0.5 + dominarCasilla(tablero, 4)*0.5);
        final int f = (int) (dominarCasilla(tablero, 9)*0.5 + dominarCasilla(tablero, 2)*0.5);
        final int g = (int) (dominarCasilla(tablero, 7)*0.5 + dominarCasilla(tablero, 2)*0.5);
        final int h = (int) (dominarCasilla(tablero, 7)*0.5 + dominarCasilla(tablero, 6)*0.5);
        ArrayList<Integer> casillas = new ArrayList<Integer>(){{add(a);add(b);add(c);add(d);add(e);add(f);add(g);add(h);}};
        Collections.sort(casillas);
        return casillas.get(casillas.size()-1);
    }

    /**
     * Pairs of squares 2, 4, 6 and 8. Pairs 2-8 and 4-6 are handled in funcionEvaluacionAux11.
     */
    private int funcionEvaluacionAux10(final HashMap<Integer, ArrayList<Integer>> tablero){
        final int a = (int) (dominarCasilla(tablero, 2)*0.5 + dominarCasilla(tablero, 4)*0.5);
        final int b = (int) (dominarCasilla(tablero, 2)*0.5 + dominarCasilla(tablero, 6)*0.5);
        final int c = (int) (dominarCasilla(tablero, 8)*0.5 + dominarCasilla(tablero, 6)*0.5);
        final int d = (int) (dominarCasilla(tablero, 8)*0.5 + dominarCasilla(tablero, 4)*0.5);
        ArrayList<Integer> casillas = new ArrayList<Integer>(){{add(a);add(b);add(c);add(d);}};
        Collections.sort(casillas);
        return casillas.get(casillas.size()-1);
    }

    private int funcionEvaluacionAux11(final HashMap<Integer, ArrayList<Integer>> tablero){
        final int a = (int) (dominarCasilla(tablero, 2)*0.5 + dominarCasilla(tablero, 8)*0.5);
        final int b = (int) (dominarCasilla(tablero, 4)*0.5 + dominarCasilla(tablero, 6)*0.5);
        ArrayList<Integer> casillas = new ArrayList<Integer>(){{add(a);add(b);}};
        Collections.sort(casillas);
        return casillas.get(casillas.size()-1);
    }

    /**
     * Triples use weight 0.33, so the weights sum to 0.99, not 1, before truncation. Three equal
     * scores of 10 give 9.9, which becomes 9. The int result therefore falls one below the common
     * score whenever that score is a positive value from 1 to 100.
     */
    private int funcionEvaluacionAux12(final HashMap<Integer, ArrayList<Integer>> tablero){
        final int a = (int) (dominarCasilla(tablero, 1)*0.33 + dominarCasilla(tablero, 5)*0.33 + dominarCasilla(tablero, 9)*0.33);
        final int b = (int) (dominarCasilla(tablero, 3)*0.33 + dominarCasilla(tablero, 5)*0.33 + dominarCasilla(tablero, 7)*0.33);
        ArrayList<Integer> casillas = new ArrayList<Integer>(){{add(a);add(b);}};
        Collections.sort(casillas);
        return casillas.get(casillas.size()-1);
    }

    /**
     * Eight triples, each made of square 5, one of squares 1, 3, 7 or 9, and an adjacent one of
     * squares 2, 4, 6 or 8. Square 5 is scored once per triple, so it weighs the same as the other
     * two squares.
     */
    private int funcionEvaluacionAux13(final HashMap<Integer, ArrayList<Integer>> tablero){
        final int a = (int) (dominarCasilla(tablero, 1)*0.33 + dominarCasilla(tablero, 2)*0.33 + dominarCasilla(tablero, 5)*0.33);
        final int b = (int) (dominarCasilla(tablero, 3)*0.33 + dominarCasilla(tablero, 2)*0.33 + dominarCasilla(tablero, 5)*0.33);
        final int c = (int) (dominarCasilla(tablero, 1)*0.33 + dominarCasilla(tablero, 4)*0.33 + dominarCasilla(tablero, 5)*0.33);
        final int d = (int) (dominarCasilla(tablero, 7)*0.33 + dominarCasilla(tablero, 4)*0.33 + dominarCasilla(tablero, 5)*0.33);
        final int e = (int) (dominarCasilla(tablero, 7)*0.33 + dominarCasilla(tablero, 8)*0.33 + dominarCasilla(tablero, 5)*0.33);
        final int f = (int) (dominarCasilla(tablero, 9)*0.33 + dominarCasilla(tablero, 8)*0.33 + dominarCasilla(tablero, 5)*0.33);
        final int g = (int) (dominarCasilla(tablero, 9)*0.33 + dominarCasilla(tablero, 6)*0.33 + dominarCasilla(tablero, 5)*0.33);
        final int h = (int) (dominarCasilla(tablero, 3)*0.33 + dominarCasilla(tablero, 6)*0.33 + dominarCasilla(tablero, 5)*0.33);
        ArrayList<Integer> casillas = new ArrayList<Integer>(){{add(a);add(b);add(c);add(d);add(e);add(f);add(g);add(h);}};
        Collections.sort(casillas);
        return casillas.get(casillas.size()-1);
    }

    /**
     * Triples made of square 5 and two of squares 1, 3, 7 and 9 that share 1-3, 1-7, 7-9 or 3-9.
     * Triples 1-5-9 and 3-5-7 are handled in funcionEvaluacionAux12.
     */
    private int funcionEvaluacionAux14(final HashMap<Integer, ArrayList<Integer>> tablero){
        final int a = (int) (dominarCasilla(tablero, 1)*0.33 + dominarCasilla(tablero, 3)*0.33 + dominarCasilla(tablero, 5)*0.33);
        final int b = (int) (dominarCasilla(tablero, 1)*0.33 + dominarCasilla(tablero, 7)*0.33 + dominarCasilla(tablero, 5)*0.33);
        final int c = (int) (dominarCasilla(tablero, 9)*0.33 + dominarCasilla(tablero, 7)*0.33 + dominarCasilla(tablero, 5)*0.33);
        final int d = (int) (dominarCasilla(tablero, 9)*0.33 + dominarCasilla(tablero, 3)*0.33 + dominarCasilla(tablero, 5)*0.33);
        ArrayList<Integer> casillas = new ArrayList<Integer>(){{add(a);add(b);add(c);add(d);}};
        Collections.sort(casillas);
        return casillas.get(casillas.size()-1);
    }
}

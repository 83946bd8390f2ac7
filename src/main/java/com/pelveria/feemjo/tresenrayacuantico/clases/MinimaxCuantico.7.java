package com.pelveria.feemjo.tresenrayacuantico.clases;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;

/**
 * Scores positions with weighted sums of dominarCasilla over chosen groups of cells; each
 * funcionEvaluacionAux method returns the largest of its sums. Cells are passed as the integers 1
 * to 9.
 */
public class MinimaxCuantico {


    /**
     * Builds eight weighted sums from cells 1, 3, 7, 8 and 9 (plus 4, 6 and 2 in some rows), where
     * the weights of each sum add to 1.0; the result is the highest one after truncation.
     */
    private int funcionEvaluacionAux47X(HashMap<Integer, ArrayList<Integer>> tablero) {
        // The (int) cast truncates toward zero, so a sum of 2.75 becomes 2 and -2.75 becomes -2;
        // truncation happens per sum, before the maximum is taken.
        int sumaPromediosM1 = (int) (dominarCasilla(tablero, 1) *0.50 + dominarCasilla(tablero, 3) *0.25 + dominarCasilla(tablero, 8) *0.25);
        int sumaPromediosM2 = (int) (dominarCasilla(tablero, 1) * 0.25 + dominarCasilla(tablero, 3) * 0.50 + dominarCasilla(tablero, 8) * 0.25);
        int sumaPromediosM3 = (int) (dominarCasilla(tablero, 1) * 0.50 + dominarCasilla(tablero, 6) * 0.25 + dominarCasilla(tablero, 7) * 0.25);
        int sumaPromediosM4 = (int) (dominarCasilla(tablero, 1) * 0.25 + dominarCasilla(tablero, 6) * 0.25 + dominarCasilla(tablero, 7) * 0.50);
        int sumaPromediosM5 = (int) (dominarCasilla(tablero, 2) * 0.25 + dominarCasilla(tablero, 7) * 0.50 + dominarCasilla(tablero, 9) * 0.25);
        int sumaPromediosM6 = (int) (dominarCasilla(tablero, 2) * 0.25 + dominarCasilla(tablero, 7) * 0.25 + dominarCasilla(tablero, 9) * 0.50);
        int sumaPromediosM7 = (int) (dominarCasilla(tablero, 3) * 0.50 + dominarCasilla(tablero, 4) * 0.25 + dominarCasilla(tablero, 9) * 0.25);
        int sumaPromediosM8 = (int) (dominarCasilla(tablero, 3) * 0.25 + dominarCasilla(tablero, 4) * 0.25 + dominarCasilla(tablero, 9) * 0.50);

        // The final copies exist only so the anonymous ArrayList initializer below can capture the
        // values; Java requires captured locals to be effectively final.
        final int a = sumaPromediosM1;
        final int b = sumaPromediosM2;
        final int c = sumaPromediosM3;
        final int d = sumaPromediosM4;
        final int e = sumaPromediosM5;
        final int f = sumaPromediosM6;
        final int g = sumaPromediosM7;
        final int h = sumaPromediosM8;

        // The double-brace initializer creates an anonymous ArrayList subclass; it still behaves
        // as an ordinary list for sorting and indexing.
        ArrayList<Integer> valores = new ArrayList<Integer>() {{
            add(a);
            add(b);
            add(c);
            add(d);
            add(e);
            add(f);
            add(g);
            add(h);
        }};
        // Sorting ascending and reading the last element yields the maximum; the list is never
        // empty here, so size() - 1 is always a valid index.
        Collections.sort(valores);
        return valores.get(valores.size() - 1);
    }

    /**
     * Four sums, each giving weight 0.50 to one of cells 8, 6, 2 or 4 and 0.25 to two other cells;
     * returns the largest.
     */
    private int funcionEvaluacionAux48X(HashMap<Integer, ArrayList<Integer>> tablero) {
        int sumaPromediosM1 = (int) (dominarCasilla(tablero, 1) * 0.25 + dominarCasilla(tablero, 3) * 0.25 + dominarCasilla(tablero, 8) * 0.50);
        int sumaPromediosM2 = (int) (dominarCasilla(tablero, 1) * 0.25 + dominarCasilla(tablero, 6) * 0.50 + dominarCasilla(tablero, 7) * 0.25);
        int sumaPromediosM3 = (int) (dominarCasilla(tablero, 2) * 0.50 + dominarCasilla(tablero, 7) * 0.25 + dominarCasilla(tablero, 9) * 0.25);
        int sumaPromediosM4 = (int) (dominarCasilla(tablero, 3) * 0.25 + dominarCasilla(tablero, 4) * 0.50 + dominarCasilla(tablero, 9) * 0.25);

        final int a = sumaPromediosM1;
        final int b = sumaPromediosM2;
        final int c = sumaPromediosM3;
        final int d = sumaPromediosM4;

        ArrayList<Integer> valores = new ArrayList<Integer>() {{
            add(a);
            add(b);
            add(c);
            add(d);
        }};
        Collections.sort(valores);
        return valores.get(valores.size() - 1);
    }

    /**
     * Each sum weights cell 5 at 0.75 and one of cells 2, 4, 6 or 8 at 0.25; returns the largest.
     * For example, values 4 and 2 give (int)(1.0 + 1.5) = 2.
     */
    private int funcionEvaluacionAux28O(HashMap<Integer, ArrayList<Integer>> tablero) {
        int sumaPromediosM1 = (int) (dominarCasilla(tablero, 2) * 0.25 + dominarCasilla(tablero, 5) * 0.75);
        int sumaPromediosM2 = (int) (dominarCasilla(tablero, 4) * 0.25 + dominarCasilla(tablero, 5) * 0.75);
        int sumaPromediosM3 = (int) (dominarCasilla(tablero, 6) * 0.25 + dominarCasilla(tablero, 5) * 0.75);
        int sumaPromediosM4 = (int) (dominarCasilla(tablero, 8) * 0.25 + dominarCasilla(tablero, 5) * 0.75);

        final int a = sumaPromediosM1;
        final int b = sumaPromediosM2;
        final int c = sumaPromediosM3;
        final int d = sumaPromediosM4;

        ArrayList<Integer> valores = new ArrayList<Integer>() {{
            add(a);
            add(b);
            add(c);
            add(d);
        }};
        Collections.sort(valores);
        return valores.get(valores.size() - 1);
    }

    /**
     * Mirror of funcionEvaluacionAux28O with the weights swapped: the outer cell counts 0.75 and
     * cell 5 counts 0.25.
     */
    private int funcionEvaluacionAux29O(HashMap<Integer, ArrayList<Integer>> tablero) {
        int sumaPromediosM1 = (int) (dominarCasilla(tablero, 2) * 0.75 + dominarCasilla(tablero, 5) * 0.25);
        int sumaPromediosM2 = (int) (dominarCasilla(tablero, 4) * 0.75 + dominarCasilla(tablero, 5) * 0.25);
        int sumaPromediosM3 = (int) (dominarCasilla(tablero, 6) * 0.75 + dominarCasilla(tablero, 5) * 0.25);
        int sumaPromediosM4 = (int) (dominarCasilla(tablero, 8) * 0.75 + dominarCasilla(tablero, 5) * 0.25);

        final int a = sumaPromediosM1;
        final int b = sumaPromediosM2;
        final int c = sumaPromediosM3;
        final int d = sumaPromediosM4;

        ArrayList<Integer> valores = new ArrayList<Integer>() {{
            add(a);
            add(b);
            add(c);
            add(d);
        }};
        Collections.sort(valores);
        return valores.get(valores.size() - 1);
    }

    /**
     * Pairs a cell from {1, 3, 7, 9} at 0.25 with a cell from {2, 4, 6, 8} at 0.75, eight pairs in
     * all; returns the largest.
     */
    private int funcionEvaluacionAux30O(HashMap<Integer, ArrayList<Integer>> tablero) {
        int sumaPromediosM1 = (int) (dominarCasilla(tablero, 1) * 0.25 + dominarCasilla(tablero, 6) * 0.75);
        int sumaPromediosM2 = (int) (dominarCasilla(tablero, 1) * 0.25 + dominarCasilla(tablero, 8) * 0.75);
        int sumaPromediosM3 = (int) (dominarCasilla(tablero, 3) * 0.25 + dominarCasilla(tablero, 8) * 0.75);
        int sumaPromediosM4 = (int) (dominarCasilla(tablero, 3) * 0.25 + dominarCasilla(tablero, 4) * 0.75);
        int sumaPromediosM5 = (int) (dominarCasilla(tablero, 9) * 0.25 + dominarCasilla(tablero, 4) * 0.75);
        int sumaPromediosM6 = (int) (dominarCasilla(tablero, 9) * 0.25 + dominarCasilla(tablero, 2) * 0.75);
        int sumaPromediosM7 = (int) (dominarCasilla(tablero, 7) * 0.25 + dominarCasilla(tablero, 2) * 0.75);
        int sumaPromediosM8 = (int) (dominarCasilla(tablero, 7) * 0.25 + dominarCasilla(tablero, 6) * 0.75);

        final int a = sumaPromediosM1;
        final int b = sumaPromediosM2;
        final int c = sumaPromediosM3;
        final int d = sumaPromediosM4;
        final int e = sumaPromediosM5;
        final int f = sumaPromediosM6;
        final int g = sumaPromediosM7;
        final int h = sumaPromediosM8;

        ArrayList<Integer> valores = new ArrayList<Integer>() {{
            add(a);
            add(b);
            add(c);
            add(d);
            add(e);
            add(f);
            add(g);
            add(h);
        }};
        Collections.sort(valores);
        return valores.get(valores.size() - 1);
    }

    /**
     * Same eight cell pairs as funcionEvaluacionAux30O with the weights swapped, so the cell from
     * {1, 3, 7, 9} counts 0.75.
     */
    private int funcionEvaluacionAux31O(HashMap<Integer, ArrayList<Integer>> tablero) {
        int sumaPromediosM1 = (int) (dominarCasilla(tablero, 1) * 0.75 + dominarCasilla(tablero, 6) * 0.25);
        int sumaPromediosM2 = (int) (dominarCasilla(tablero, 1) * 0.75 + dominarCasilla(tablero, 8) * 0.25);
        int sumaPromediosM3 = (int) (dominarCasilla(tablero, 3) * 0.75 + dominarCasilla(tablero, 8) * 0.25);
        int sumaPromediosM4 = (int) (dominarCasilla(tablero, 3) * 0.75 + dominarCasilla(tablero, 4) * 0.25);
        int sumaPromediosM5 = (int) (dominarCasilla(tablero, 9) * 0.75 + dominarCasilla(tablero, 4) * 0.25);
        int sumaPromediosM6 = (int) (dominarCasilla(tablero, 9) * 0.75 + dominarCasilla(tablero, 2) * 0.25);
        int sumaPromediosM7 = (int) (dominarCasilla(tablero, 7) * 0.75 + dominarCasilla(tablero, 2) * 0.25);
        int sumaPromediosM8 = (int) (dominarCasilla(tablero, 7) * 0.75 + dominarCasilla(tablero, 6) * 0.25);

        final int a = sumaPromediosM1;
        final int b = sumaPromediosM2;
        final int c = sumaPromediosM3;
        final int d = sumaPromediosM4;
        final int e = sumaPromediosM5;
        final int f = sumaPromediosM6;
        final int g = sumaPromediosM7;
        final int h = sumaPromediosM8;

        ArrayList<Integer> valores = new ArrayList<Integer>() {{
            add(a);
            add(b);
            add(c);
            add(d);
            add(e);
            add(f);
            add(g);
            add(h);
        }};
        Collections.sort(valores);
        return valores.get(valores.size() - 1);
    }


    /**
     * Each sum fixes cell 5 at 0.25 and splits the remaining 0.75 between two cells from {1, 3, 7,
     * 9}, one at 0.50 and one at 0.25; returns the largest.
     */
    private int funcionEvaluacionAux32O(HashMap<Integer, ArrayList<Integer>> tablero) {
        int sumaPromediosM1 = (int) (dominarCasilla(tablero, 1) * 0.50 + dominarCasilla(tablero, 3) * 0.25 + dominarCasilla(tablero, 5) * 0.25);
        int sumaPromediosM2 = (int) (dominarCasilla(tablero, 1) * 0.25 + dominarCasilla(tablero, 3) * 0.50 + dominarCasilla(tablero, 5) * 0.25);
        int sumaPromediosM3 = (int) (dominarCasilla(tablero, 1) * 0.50 + dominarCasilla(tablero, 7) * 0.25 + dominarCasilla(tablero, 5) * 0.25);
        int sumaPromediosM4 = (int) (dominarCasilla(tablero, 1) * 0.25 + dominarCasilla(tablero, 7) * 0.50 + dominarCasilla(tablero, 5) * 0.25);
        int sumaPromediosM5 = (int) (dominarCasilla(tablero, 9) * 0.50 + dominarCasilla(tablero, 7) * 0.25 + dominarCasilla(tablero, 5) * 0.25);
        int sumaPromediosM6 = (int) (dominarCasilla(tablero, 9) * 0.25 + dominarCasilla(tablero, 7) * 0.50 + dominarCasilla(tablero, 5) * 0.25);
        int sumaPromediosM7 = (int) (dominarCasilla(tablero, 9) * 0.50 + dominarCasilla(tablero, 3) * 0.25 + dominarCasilla(tablero, 5) * 0.25);
        int sumaPromediosM8 = (int) (dominarCasilla(tablero, 9) * 0.25 + dominarCasilla(tablero, 3) * 0.50 + dominarCasilla(tablero, 5) * 0.25);

        final int a = sumaPromediosM1;
        final int b = sumaPromediosM2;
        final int c = sumaPromediosM3;
        final int d = sumaPromediosM4;
        final int e = sumaPromediosM5;
        final int f = sumaPromediosM6;
        final int g = sumaPromediosM7;
        final int h = sumaPromediosM8;

        ArrayList<Integer> valores = new ArrayList<Integer>() {{
            add(a);
            add(b);
            add(c);
            add(d);
            add(e);
            add(f);
            add(g);
            add(h);
        }};
        Collections.sort(valores);
        return valores.get(valores.size() - 1);
    }

    /**
     * Each sum weights cell 5 at 0.50 and two cells from {1, 3, 7, 9} at 0.25 each; returns the
     * largest.
     */
    private int funcionEvaluacionAux33O(HashMap<Integer, ArrayList<Integer>> tablero) {
        int sumaPromediosM1 = (int) (dominarCasilla(tablero, 1) * 0.25 + dominarCasilla(tablero, 3) * 0.25 + dominarCasilla(tablero, 5) * 0.50);
        int sumaPromediosM2 = (int) (dominarCasilla(tablero, 1) * 0.25 + dominarCasilla(tablero, 7) * 0.25 + dominarCasilla(tablero, 5) * 0.50);
        int sumaPromediosM3 = (int) (dominarCasilla(tablero, 9) * 0.25 + dominarCasilla(tablero, 7) * 0.25 + dominarCasilla(tablero, 5) * 0.50);
        int sumaPromediosM4 = (int) (dominarCasilla(tablero, 9) * 0.25 + dominarCasilla(tablero, 3) * 0.25 + dominarCasilla(tablero, 5) * 0.50);

        final int a = sumaPromediosM1;
        final int b = sumaPromediosM2;
        final int c = sumaPromediosM3;
        final int d = sumaPromediosM4;

        ArrayList<Integer> valores = new ArrayList<Integer>() {{
            add(a);
            add(b);
            add(c);
            add(d);
        }};
        Collections.sort(valores);
        return valores.get(valores.size() - 1);
    }

    /**
     * Covers only the two groups {1, 5, 9} and {3, 5, 7}; cell 5 always counts 0.25 and the weight
     * of each outer cell alternates between 0.50 and 0.25.
     */
    private int funcionEvaluacionAux34O(HashMap<Integer, ArrayList<Integer>> tablero) {
        int sumaPromediosM1 = (int) (dominarCasilla(tablero, 1) * 0.50 + dominarCasilla(tablero, 5) * 0.25 + dominarCasilla(tablero, 9) * 0.25);
        int sumaPromediosM2 = (int) (dominarCasilla(tablero, 1) * 0.25 + dominarCasilla(tablero, 5) * 0.25 + dominarCasilla(tablero, 9) * 0.50);
        int sumaPromediosM3 = (int) (dominarCasilla(tablero, 3) * 0.50 + dominarCasilla(tablero, 5) * 0.25 + dominarCasilla(tablero, 7) * 0.25);
        int sumaPromediosM4 = (int) (dominarCasilla(tablero, 3) * 0.25 + dominarCasilla(tablero, 5) * 0.25 + dominarCasilla(tablero, 7) * 0.50);

        final int a = sumaPromediosM1;
        final int b = sumaPromediosM2;
        final int c = sumaPromediosM3;
        final int d = sumaPromediosM4;

        ArrayList<Integer> valores = new ArrayList<Integer>() {{
            add(a);
            add(b);
            add(c);
            add(d);
        }};
        // Ties are harmless, because only the maximum value is returned and which sum produced it
        // is not recorded.
        Collections.sort(valores);
        return valores.get(valores.size() - 1);
    }
}

package com.pelveria.feemjo.tresenrayacuantico.clases;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;

// Evaluation helpers that score board positions: each one weighs groups of three cells with
// dominarCasilla and returns the highest group score.
public class MinimaxCuantico {

    /**
     * Scores eight three-cell groups, each containing cell 5, and returns the largest.
     * dominarCasilla is called once per cell per group, so cell 5 is evaluated eight times.
     */
    private int funcionEvaluacionAux15(HashMap<Integer, ArrayList<Integer>> camino) {
        // Each weight is 0.33, so three equal cell scores s give 0.99*s. The cast truncates toward
        // zero, so s = 100 yields 98 (not 99, because 0.33 is slightly below one third in binary);
        // a negative sum rounds up toward zero instead.
        final int a = (int) (0.33*dominarCasilla(camino, 1)+0.33*dominarCasilla(camino, 5)+0.33*dominarCasilla(camino, 8));
        final int b = (int) (0.33*dominarCasilla(camino, 3)+0.33*dominarCasilla(camino, 5)+0.33*dominarCasilla(camino, 8));
        final int c = (int) (0.33*dominarCasilla(camino, 9)+0.33*dominarCasilla(camino, 5)+0.33*dominarCasilla(camino, 4));
        final int d = (int) (0.33*dominarCasilla(camino, 2)+0.33*dominarCasilla(camino, 5)+0.33*dominarCasilla(camino, 9));
        final int e = (int) (0.33*dominarCasilla(camino, 2)+0.33*dominarCasilla(camino, 5)+0.33*dominarCasilla(camino, 7));
        final int f = (int) (0.33*dominarCasilla(camino, 4)+0.33*dominarCasilla(camino, 5)+0.33*dominarCasilla(camino, 3));
        final int g = (int) (0.33*dominarCasilla(camino, 1)+0.33*dominarCasilla(camino, 5)+0.33* dominarCasilla(camino, 6));
        final int h = (int) (0.33*dominarCasilla(camino, 7)+0.33*dominarCasilla(camino, 5)+0.33*dominarCasilla(camino, 6));
        // The double-brace form builds an anonymous ArrayList subclass. Each call creates a new
        // instance that holds a reference to this MinimaxCuantico.
        ArrayList<Integer> arrayList = new ArrayList<Integer>() {{
            add(a); add(b); add(c);
            add(d); add(e); add(f);
            add(g); add(h);
        }};
        // Sorting ascending and taking the last element picks the maximum. The list always holds
        // eight values, so the index is never negative.
        Collections.sort(arrayList);
        return arrayList.get(arrayList.size() - 1);
    }

    /**
     * Scores only four groups, cells 1-2-3, 1-4-7, 7-8-9 and 3-6-9, and returns the largest. Cell
     * 5 appears in none of them.
     */
    private int funcionEvaluacionAux16(HashMap<Integer, ArrayList<Integer>> camino) {
        final int a = (int) (0.33*dominarCasilla(camino, 1)+0.33*dominarCasilla(camino, 2)+0.33*dominarCasilla(camino, 3));
        final int b = (int) (0.33*dominarCasilla(camino, 1)+0.33*dominarCasilla(camino, 4)+0.33*dominarCasilla(camino, 7));
        final int c = (int) (0.33*dominarCasilla(camino, 8)+0.33*dominarCasilla(camino, 9)+0.33*dominarCasilla(camino, 7));
        final int d = (int) (0.33*dominarCasilla(camino, 3)+0.33*dominarCasilla(camino, 9)+0.33*dominarCasilla(camino, 6));
        // The list always has four entries here, so the last index is 3.
        ArrayList<Integer> arrayList = new ArrayList<Integer>() {{
            add(a); add(b); add(c);
            add(d);
        }};
        Collections.sort(arrayList);
        return arrayList.get(arrayList.size() - 1);
    }

    /**
     * Eight groups, none containing cell 5. Each group mixes cells from the sets {1,3,7,9} and
     * {2,4,6,8}, and the result is the highest truncated group score.
     */
    private int funcionEvaluacionAux17(HashMap<Integer, ArrayList<Integer>> camino) {
        final int a = (int) (0.33*dominarCasilla(camino, 1)+0.33*dominarCasilla(camino, 2)+0.33*dominarCasilla(camino, 6));
        final int b = (int) (0.33*dominarCasilla(camino, 3)+0.33*dominarCasilla(camino, 2)+0.33*dominarCasilla(camino, 4));
        final int c = (int) (0.33*dominarCasilla(camino, 1)+0.33*dominarCasilla(camino, 8)+0.33*dominarCasilla(camino, 4));
        final int d = (int) (0.33*dominarCasilla(camino, 7)+0.33*dominarCasilla(camino, 2)+0.33*dominarCasilla(camino, 4));
        final int e = (int) (0.33*dominarCasilla(camino, 7)+0.33*dominarCasilla(camino, 6)+0.33*dominarCasilla(camino, 8));
        final int f = (int) (0.33*dominarCasilla(camino, 9)+0.33*dominarCasilla(camino, 4)+0.33*dominarCasilla(camino, 8));
        final int g = (int) (0.33*dominarCasilla(camino, 9)+0.33*dominarCasilla(camino, 2)+0.33*dominarCasilla(camino, 6));
        final int h = (int) (0.33*dominarCasilla(camino, 8)+0.33*dominarCasilla(camino, 3)+0.33*dominarCasilla(camino, 6));
        ArrayList<Integer> arrayList = new ArrayList<Integer>() {{
            add(a); add(b); add(c);
            add(d); add(e); add(f);
            add(g); add(h);
        }};
        Collections.sort(arrayList);
        return arrayList.get(arrayList.size() - 1);
    }

    /**
     * Four groups, each pairing two cells of {2,4,6,8} with one cell of {1,3,7,9}, for example
     * 1-2-4 and 6-8-9.
     */
    private int funcionEvaluacionAux18(HashMap<Integer, ArrayList<Integer>> camino) {
        final int a = (int) (0.33*dominarCasilla(camino, 1)+0.33*dominarCasilla(camino, 2)+0.33*dominarCasilla(camino, 4));
        final int b = (int) (0.33*dominarCasilla(camino, 6)+0.33*dominarCasilla(camino, 8)+0.33*dominarCasilla(camino, 9));
        final int c = (int) (0.33*dominarCasilla(camino, 4)+0.33*dominarCasilla(camino, 8)+0.33*dominarCasilla(camino, 7));
        final int d = (int) (0.33*dominarCasilla(camino, 2)+0.33*dominarCasilla(camino, 3)+0.33*dominarCasilla(camino, 6));
        ArrayList<Integer> arrayList = new ArrayList<Integer>() {{
            add(a); add(b); add(c);
            add(d);
        }};
        Collections.sort(arrayList);
        return arrayList.get(arrayList.size() - 1);
    }

    /**
     * Eight groups that pair cells across the board, such as 1-2-7 and 4-7-9. As in the other
     * helpers, every cell counts with the same 0.33 weight whatever its position.
     */
    private int funcionEvaluacionAux19(HashMap<Integer, ArrayList<Integer>> camino) {
        final int a = (int) (0.33*dominarCasilla(camino, 1)+0.33*dominarCasilla(camino, 2)+0.33*dominarCasilla(camino, 7));
        final int b = (int) (0.33*dominarCasilla(camino, 1)+0.33*dominarCasilla(camino, 3)+0.33*dominarCasilla(camino, 4));
        final int c = (int) (0.33*dominarCasilla(camino, 1)+0.33*dominarCasilla(camino, 3)+0.33*dominarCasilla(camino, 6));
        final int d = (int) (0.33*dominarCasilla(camino, 1)+0.33*dominarCasilla(camino, 8)+0.33*dominarCasilla(camino, 7));
        final int e = (int) (0.33*dominarCasilla(camino, 2)+0.33*dominarCasilla(camino, 3)+0.33*dominarCasilla(camino, 9));
        final int f = (int) (0.33*dominarCasilla(camino, 8)+0.33*dominarCasilla(camino, 3)+0.33*dominarCasilla(camino, 9));
        final int g = (int) (0.33*dominarCasilla(camino, 4)+0.33*dominarCasilla(camino, 7)+0.33*dominarCasilla(camino, 9));
        final int h = (int) (0.33*dominarCasilla(camino, 6)+0.33*dominarCasilla(camino, 7)+0.33*dominarCasilla(camino, 9));
        ArrayList<Integer> arrayList = new ArrayList<Integer>() {{
            add(a); add(b); add(c);
            add(d); add(e); add(f);
            add(g); add(h);
        }};
        Collections.sort(arrayList);
        return arrayList.get(arrayList.size() - 1);
    }

    /**
     * Eight groups built mainly from the pairs 2-8 and 4-6, each completed by a third cell. For
     * example, e combines 2, 8 and 9.
     */
    private int funcionEvaluacionAux20(HashMap<Integer, ArrayList<Integer>> camino) {
        final int a = (int) (0.33*dominarCasilla(camino, 1)+0.33*dominarCasilla(camino, 2)+0.33*dominarCasilla(camino, 8));
        final int b = (int) (0.33*dominarCasilla(camino, 1)+0.33*dominarCasilla(camino, 6)+0.33*dominarCasilla(camino, 4));
        final int c = (int) (0.33*dominarCasilla(camino, 2)+0.33*dominarCasilla(camino, 3)+0.33*dominarCasilla(camino, 8));
        final int d = (int) (0.33*dominarCasilla(camino, 2)+0.33*dominarCasilla(camino, 8)+0.33*dominarCasilla(camino, 7));
        final int e = (int) (0.33*dominarCasilla(camino, 2)+0.33*dominarCasilla(camino, 8)+0.33*dominarCasilla(camino, 9));
        final int f = (int) (0.33*dominarCasilla(camino, 3)+0.33*dominarCasilla(camino, 4)+0.33*dominarCasilla(camino, 6));
        final int g = (int) (0.33*dominarCasilla(camino, 4)+0.33*dominarCasilla(camino, 7)+0.33*dominarCasilla(camino, 6));
        final int h = (int) (0.33*dominarCasilla(camino, 6)+0.33*dominarCasilla(camino, 4)+0.33*dominarCasilla(camino, 9));
        ArrayList<Integer> arrayList = new ArrayList<Integer>() {{
            add(a); add(b); add(c);
            add(d); add(e); add(f);
            add(g); add(h);
        }};
        Collections.sort(arrayList);
        return arrayList.get(arrayList.size() - 1);
    }

    /**
     * Eight groups built around the pairs 1-9 and 3-7, each completed by a third cell. Ties
     * between groups do not matter, because only the maximum value is returned.
     */
    private int funcionEvaluacionAux21(HashMap<Integer, ArrayList<Integer>> camino) {
        // If dominarCasilla returns the same value v for all three cells, the group scores
        // (int)(0.99*v). For example, v = 10 gives 9, so a full group scores below 3*0.33*10 only
        // through truncation.
        final int a = (int) (0.33*dominarCasilla(camino, 1)+0.33*dominarCasilla(camino, 2)+0.33*dominarCasilla(camino, 9));
        final int b = (int) (0.33*dominarCasilla(camino, 1)+0.33*dominarCasilla(camino, 9)+0.33*dominarCasilla(camino, 4));
        final int c = (int) (0.33*dominarCasilla(camino, 1)+0.33*dominarCasilla(camino, 6)+0.33*dominarCasilla(camino, 9));
        final int d = (int) (0.33*dominarCasilla(camino, 1)+0.33*dominarCasilla(camino, 8)+0.33*dominarCasilla(camino, 9));
        final int e = (int) (0.33*dominarCasilla(camino, 2)+0.33*dominarCasilla(camino, 3)+0.33*dominarCasilla(camino, 7));
        final int f = (int) (0.33*dominarCasilla(camino, 3)+0.33*dominarCasilla(camino, 4)+0.33*dominarCasilla(camino, 7));
        final int g = (int) (0.33*dominarCasilla(camino, 3)+0.33*dominarCasilla(camino, 7)+0.33*dominarCasilla(camino, 6));
        final int h = (int) (0.33*dominarCasilla(camino, 3)+0.33*dominarCasilla(camino, 7)+0.33*dominarCasilla(camino, 8));
        ArrayList<Integer> arrayList = new ArrayList<Integer>() {{
            add(a); add(b); add(c);
            add(d); add(e); add(f);
            add(g); add(h);
        }};
        Collections.sort(arrayList);
        return arrayList.get(arrayList.size() - 1);
    }
}

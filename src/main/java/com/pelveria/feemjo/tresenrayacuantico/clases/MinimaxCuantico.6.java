package com.pelveria.feemjo.tresenrayacuantico.clases;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;

public class MinimaxCuantico {
    //Elige la casilla con mejor valor de posible selección, multiplicando cada casilla por un valor entre 0 y 1 de manera que,
    //condicionados los valores de la colapsada, esta tiene más posibilidades
    private int funcionEvaluacionAux41X(HashMap<Integer,ArrayList<Integer>> mapTablero){
        // Weights 0.5/0.25/0.25 sum to 1, so each candidate is a weighted average of three cells'
        // scores, with the heavier weight on the cell treated as the likelier collapse. The cast
        // truncates toward zero: scores 3, 1, 1 give 1.5 + 0.25 + 0.25 = 2.0 -> 2, but 1, 1, 2
        // give 1.25 -> 1.
        final int P1 =(int) (dominarCasilla(mapTablero, 1)*0.5 + dominarCasilla(mapTablero, 2)*0.25 + dominarCasilla(mapTablero, 3)*0.25);
        final int P2 =(int) (dominarCasilla(mapTablero, 1)*0.25 + dominarCasilla(mapTablero, 2)*0.25 + dominarCasilla(mapTablero, 3)*0.50);
        final int P3 =(int) (dominarCasilla(mapTablero, 1)*0.5 + dominarCasilla(mapTablero, 4)*0.25 + dominarCasilla(mapTablero, 7)*0.25);
        final int P4 =(int) (dominarCasilla(mapTablero, 1)*0.25 + dominarCasilla(mapTablero, 4)*0.25 + dominarCasilla(mapTablero, 7)*0.5);
        final int P5 =(int) (dominarCasilla(mapTablero, 8)*0.25 + dominarCasilla(mapTablero, 9)*0.5 + dominarCasilla(mapTablero, 7)*0.25);
        final int P6 =(int) (dominarCasilla(mapTablero, 8)*0.25 + dominarCasilla(mapTablero, 9)*0.25 + dominarCasilla(mapTablero, 7)*0.5);
        final int P7 =(int) (dominarCasilla(mapTablero, 3)*0.5 + dominarCasilla(mapTablero, 9)*0.25 + dominarCasilla(mapTablero, 6)*0.25);
        final int P8 =(int) (dominarCasilla(mapTablero, 3)*0.25 + dominarCasilla(mapTablero, 9)*0.50 + dominarCasilla(mapTablero, 6)*0.25);
        // The double-brace initializer creates an anonymous ArrayList subclass per call; the P
        // values must be final to be captured by it.
        ArrayList<Integer> posibles = new ArrayList<Integer>(){{
            add(P1); add(P2); add(P3); add(P4); add(P5); add(P6); add(P7); add(P8);}
        };
        //Ordenamos de menor a mayor y devolvemos el mayor
        Collections.sort(posibles);
        // The list always holds exactly eight entries here, so get(size-1) never fails; after the
        // ascending sort it is the largest weighted score. Ties are harmless because only the
        // value is returned, not which candidate produced it.
        return posibles.get(posibles.size()-1);
    }

    /**
     * Same scheme as the eight-candidate variant but with four candidates, each centred (weight
     * 0.5) on one cell of the triple; the return is the maximum of the four truncated averages.
     */
    private int funcionEvaluacionAux42X(HashMap<Integer,ArrayList<Integer>> mapTablero){
        final int P1 =(int) (dominarCasilla(mapTablero, 1)*0.25 + dominarCasilla(mapTablero, 2)*0.5 + dominarCasilla(mapTablero, 3)*0.25);
        final int P2 =(int) (dominarCasilla(mapTablero, 1)*0.25 + dominarCasilla(mapTablero, 4)*0.5 + dominarCasilla(mapTablero, 7)*0.25);
        final int P3 =(int) (dominarCasilla(mapTablero, 8)*0.5 + dominarCasilla(mapTablero, 9)*0.25 + dominarCasilla(mapTablero, 7)*0.25);
        final int P4 =(int) (dominarCasilla(mapTablero, 3)*0.25 + dominarCasilla(mapTablero,9 )*0.25 + dominarCasilla(mapTablero, 6)*0.5);
        ArrayList<Integer> posibles = new ArrayList<Integer>(){{
            add(P1); add(P2); add(P3); add(P4);
        }};
        //Ordenamos de menor a mayor y devolvemos el mayor
        Collections.sort(posibles);
        return posibles.get(posibles.size()-1);
    }

    /**
     * Eight candidates in four groups of three cells, each group weighted twice with the 0.5 on a
     * different member; returns the maximum truncated score.
     */
    private int funcionEvaluacionAux43X(HashMap<Integer,ArrayList<Integer>> mapTablero){
        final int P1 =(int) (dominarCasilla(mapTablero, 1)*0.25 + dominarCasilla(mapTablero, 2)*0.5 + dominarCasilla(mapTablero, 4)*0.25);
        final int P2 =(int) (dominarCasilla(mapTablero, 1)*0.25 + dominarCasilla(mapTablero, 2)*0.25 + dominarCasilla(mapTablero, 4)*0.5);
        final int P3 =(int) (dominarCasilla(mapTablero, 6)*0.5 + dominarCasilla(mapTablero, 8)*0.25 + dominarCasilla(mapTablero, 9)*0.25);
        final int P4 =(int) (dominarCasilla(mapTablero, 6)*0.25 + dominarCasilla(mapTablero, 8)*0.5 + dominarCasilla(mapTablero, 9)*0.25);
        final int P5 =(int) (dominarCasilla(mapTablero, 4)*0.5 + dominarCasilla(mapTablero,8 )*0.25 + dominarCasilla(mapTablero, 7)*0.25);
        final int P6 =(int) (dominarCasilla(mapTablero, 4)*0.25 + dominarCasilla(mapTablero, 8)*0.5 + dominarCasilla(mapTablero, 7)*0.25);
        final int P7 =(int) (dominarCasilla(mapTablero, 2)*0.5 + dominarCasilla(mapTablero, 3)*0.25 + dominarCasilla(mapTablero, 6)*0.25);
        final int P8 =(int) (dominarCasilla(mapTablero, 2)*0.25 + dominarCasilla(mapTablero, 3)*0.25 + dominarCasilla(mapTablero, 6)*0.5);
        ArrayList<Integer> posibles = new ArrayList<Integer>(){{
            add(P1); add(P2); add(P3); add(P4); add(P5); add(P6); add(P7); add(P8);
        }};
        //Ordenamos de menor a mayor y devolvemos el mayor
        Collections.sort(posibles);
        return posibles.get(posibles.size()-1);
    }

    /**
     * Four candidates, one weighting per group of three cells; returns the maximum truncated
     * score.
     */
    private int funcionEvaluacionAux44X(HashMap<Integer,ArrayList<Integer>> mapTablero){
        final int P1 =(int) (dominarCasilla(mapTablero, 1)*0.5 + dominarCasilla(mapTablero, 2)*0.25 + dominarCasilla(mapTablero, 4)*0.25);
        final int P2 =(int) (dominarCasilla(mapTablero, 6)*0.25 + dominarCasilla(mapTablero, 8)*0.25 + dominarCasilla(mapTablero, 9)*0.5);
        final int P3 =(int) (dominarCasilla(mapTablero, 4)*0.25 + dominarCasilla(mapTablero, 8)*0.25 + dominarCasilla(mapTablero, 7)*0.5);
        final int P4 =(int) (dominarCasilla(mapTablero, 2)*0.25 + dominarCasilla(mapTablero, 3)*0.5 + dominarCasilla(mapTablero, 6)*0.25);
        ArrayList<Integer> posibles = new ArrayList<Integer>(){{
            add(P1); add(P2); add(P3); add(P4);
        }};
        //Ordenamos de menor a mayor y devolvemos el mayor
        Collections.sort(posibles);
        return posibles.get(posibles.size()-1);
    }

    /**
     * Eight candidates; the first four all give cell 1 weight 0.25 together with cell 9, and the
     * last four pair cells 3 and 7, varying which third cell carries the 0.5 weight. Returns the
     * maximum truncated score.
     */
    private int funcionEvaluacionAux45X(HashMap<Integer,ArrayList<Integer>> mapTablero){
        final int P1 =(int) (dominarCasilla(mapTablero, 1)*0.25 + dominarCasilla(mapTablero, 2)*0.5 + dominarCasilla(mapTablero, 9)*0.25);
        final int P2 =(int) (dominarCasilla(mapTablero, 1)*0.25 + dominarCasilla(mapTablero, 9)*0.25 + dominarCasilla(mapTablero, 4)*0.5);
        final int P3 =(int) (dominarCasilla(mapTablero, 1)*0.25 + dominarCasilla(mapTablero, 6)*0.5 + dominarCasilla(mapTablero, 9)*0.25);
        final int P4 =(int) (dominarCasilla(mapTablero, 1)*0.25 + dominarCasilla(mapTablero, 8)*0.5 + dominarCasilla(mapTablero, 9)*0.25);
        final int P5 =(int) (dominarCasilla(mapTablero, 2)*0.5 + dominarCasilla(mapTablero, 3)*0.25 + dominarCasilla(mapTablero, 7)*0.25);
        final int P6 =(int) (dominarCasilla(mapTablero, 3)*0.25 + dominarCasilla(mapTablero,4 )*0.5 + dominarCasilla(mapTablero, 7)*0.25);
        final int P7 =(int) (dominarCasilla(mapTablero, 3)*0.25 + dominarCasilla(mapTablero, 7)*0.25 + dominarCasilla(mapTablero, 6)*0.5);
        final int P8 =(int) (dominarCasilla(mapTablero, 3)*0.25 + dominarCasilla(mapTablero, 7)*0.25 + dominarCasilla(mapTablero, 8)*0.5);
        ArrayList<Integer> posibles = new ArrayList<Integer>(){{
            add(P1); add(P2); add(P3); add(P4); add(P5); add(P6); add(P7); add(P8);
        }};
        //Ordenamos de menor a mayor y devolvemos el mayor
        Collections.sort(posibles);
        return posibles.get(posibles.size()-1);
    }

    /**
     * Sixteen candidates: the first eight always include cell 1 and the last eight always include
     * cell 3, each pairing weighted twice so that either cell may carry the 0.5. Returns the
     * maximum truncated score.
     */
    private int funcionEvaluacionAux46X(HashMap<Integer,ArrayList<Integer>> mapTablero){
        final int P1 =(int) (dominarCasilla(mapTablero, 1)*0.5 + dominarCasilla(mapTablero, 2)*0.25 + dominarCasilla(mapTablero, 9)*0.25);
        final int P2 =(int) (dominarCasilla(mapTablero, 1)*0.25 + dominarCasilla(mapTablero, 2)*0.25 + dominarCasilla(mapTablero, 9)*0.5);
        final int P3 =(int) (dominarCasilla(mapTablero, 1)*0.5 + dominarCasilla(mapTablero, 9)*0.25 + dominarCasilla(mapTablero, 4)*0.25);
        final int P4 =(int) (dominarCasilla(mapTablero, 1)*0.25 + dominarCasilla(mapTablero, 9)*0.5 + dominarCasilla(mapTablero, 4)*0.25);
        final int P5 =(int) (dominarCasilla(mapTablero, 1)*0.5 + dominarCasilla(mapTablero, 6)*0.25 + dominarCasilla(mapTablero, 9)*0.25);
        final int P6 =(int) (dominarCasilla(mapTablero, 1)*0.25 + dominarCasilla(mapTablero, 6)*0.25 + dominarCasilla(mapTablero, 9)*0.5);
        final int P7 =(int) (dominarCasilla(mapTablero, 1)*0.5 + dominarCasilla(mapTablero, 8)*0.25 + dominarCasilla(mapTablero, 9)*0.25);
        final int P8 =(int) (dominarCasilla(mapTablero, 1)*0.25 + dominarCasilla(mapTablero, 8)*0.25 + dominarCasilla(mapTablero, 9)*0.5);
        final int P9 =(int) (dominarCasilla(mapTablero, 2)*0.25 + dominarCasilla(mapTablero, 3)*0.5 + dominarCasilla(mapTablero, 7)*0.25);
        final int P10=(int) (dominarCasilla(mapTablero, 2)*0.25 + dominarCasilla(mapTablero, 3)*0.25 + dominarCasilla(mapTablero, 7)*0.5);
        final int P11=(int) (dominarCasilla(mapTablero, 3)*0.5 + dominarCasilla(mapTablero, 4)*0.25 + dominarCasilla(mapTablero, 7)*0.25);
        final int P12=(int) (dominarCasilla(mapTablero, 3)*0.25 + dominarCasilla(mapTablero, 4)*0.25 + dominarCasilla(mapTablero, 7)*0.5);
        final int P13=(int) (dominarCasilla(mapTablero, 3)*0.5 + dominarCasilla(mapTablero, 7)*0.25 + dominarCasilla(mapTablero, 6)*0.25);
        final int P14=(int) (dominarCasilla(mapTablero, 3)*0.25 + dominarCasilla(mapTablero, 7)*0.5 + dominarCasilla(mapTablero, 6)*0.25);
        final int P15=(int) (dominarCasilla(mapTablero, 3)*0.5 + dominarCasilla(mapTablero, 7)*0.25 + dominarCasilla(mapTablero, 8)*0.25);
        final int P16=(int) (dominarCasilla(mapTablero, 3)*0.25 + dominarCasilla(mapTablero, 7)*0.5 + dominarCasilla(mapTablero, 8)*0.25);
        ArrayList<Integer> posibles = new ArrayList<Integer>(){{
            add(P1); add(P2); add(P3); add(P4); add(P5); add(P6); add(P7); add(P8);
            add(P9); add(P10); add(P11); add(P12); add(P13); add(P14); add(P15); add(P16);
        }};
        //Ordenamos de menor a mayor y devolvemos el mayor
        Collections.sort(posibles);
        // Sixteen entries are always present, so the last index after sorting is the maximum and
        // cannot be out of range.
        return posibles.get(posibles.size()-1);
    }
}

package com.pelveria.feemjo.tresenrayacuantico.clases;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;

/**
 * Every evaluator here follows the same pattern. It reads three squares through dominarCasilla and
 * weights them 0.5, 0.25 and 0.25 in some order. It truncates each weighted sum to int and returns
 * the largest of those sums. dominarCasilla is called once per term, even when the same square
 * appears again, so it must give the same result for the same map and square.
 */
public class MinimaxCuantico {

    // Each value weights the squares of one line; the best weighted line is returned.
    private int funcionEvaluacionAux34X(HashMap<Integer, ArrayList<Integer>> map) {

        // First group: square 1 is weighted 0.5 and squares 5 and 9 are weighted 0.25.
        double result1 = dominarCasilla(map, 1);
        double result2 = 0.5 * result1;

        double result3 = dominarCasilla(map, 5);
        double result4 = 0.25 * result3;

        double result5 = dominarCasilla(map, 9);
        double result6 = 0.25 * result5;

        // The cast truncates toward zero, and each group is truncated before the groups are
        // compared. For example, values 3, 2 and 2 give 1.5 + 0.5 + 0.5 = 2.5, which becomes 2.
        // Values -3, -2 and -2 give -2.5, which becomes -2, not -3.
        final int temp1 = (int) (result2 + result4 + result6);


        // Same squares 1, 5 and 9, but here square 9 carries the 0.5 weight.
        double result1b = dominarCasilla(map, 1);
        double result2b = 0.25 * result1b;

        double result3b = dominarCasilla(map, 5);
        double result4b = 0.25 * result3b;

        double result5b = dominarCasilla(map, 9);
        double result6b = 0.5 * result5b;

        // This group uses squares 3, 5 and 7, and square 3 carries the 0.5 weight.
        double result7b = dominarCasilla(map, 3);
        double result8b = 0.5 * result7b;

        double result9b = dominarCasilla(map, 5);
        double result10b = 0.25 * result9b;

        double result11b = dominarCasilla(map, 7);
        double result12b = 0.25 * result11b;

        // Squares 3, 5 and 7 again, with square 7 carrying the 0.5 weight.
        double result13b = dominarCasilla(map, 3);
        double result14b = 0.25 * result13b;

        double result15b = dominarCasilla(map, 5);
        double result16b = 0.25 * result15b;

        double result17b = dominarCasilla(map, 7);
        double result18b = 0.5 * result17b;

        // Each temp sums only its own group's three terms. Moving a term into another group's sum
        // changes which group can win.
        final int temp2 = (int) (result2b + result4b + result6b);
        final int temp3 = (int) (result8b + result10b + result12b);
        final int temp4 = (int) (result14b + result16b + result18b);

        // The double-brace initializer makes an anonymous ArrayList subclass. It can only read
        // locals that are final or effectively final, which is why every temp is declared final.
        ArrayList<Integer> tempList1 = new ArrayList<Integer>() {{
            add(temp1);
            add(temp2);
            add(temp3);
            add(temp4);
        }};

        // The sort is ascending, so the last element is the maximum. Ties between groups do not
        // matter because only the value is returned.
        Collections.sort(tempList1);

        // The list always holds four entries here, so the index is never negative.
        return tempList1.get(tempList1.size() - 1);
    }

    /**
     * This evaluator puts the 0.5 weight on square 5 in both groups: squares 1-5-9 and squares
     * 3-5-7.
     */
    private int funcionEvaluacionAux35X(HashMap<Integer, ArrayList<Integer>> map) {

        double result1 = dominarCasilla(map, 1);
        double result2 = 0.25 * result1;

        double result3 = dominarCasilla(map, 5);
        double result4 = 0.5 * result3;

        double result5 = dominarCasilla(map, 9);
        double result6 = 0.25 * result5;

        // Truncation happens per group, as in the other evaluators. For example, values 1, 3 and 1
        // give 0.25 + 1.5 + 0.25 = 2.0, which becomes 2.
        final int temp11 = (int) (result2 + result4 + result6);


        double result7 = dominarCasilla(map, 3);
        double result8 = 0.25 * result7;

        double result9 = dominarCasilla(map, 5);
        double result10 = 0.5 * result9;

        double result11 = dominarCasilla(map, 7);
        double result12 = 0.25 * result11;

        final int temp12 = (int) (result8 + result10 + result12);


        ArrayList<Integer> tempList1 = new ArrayList<Integer>() {{
            add(temp11);
            add(temp12);
        }};

        // The list always has two entries, and the sort puts the larger one last.
        Collections.sort(tempList1);

        return tempList1.get(tempList1.size() - 1);
    }

    /**
     * This evaluator scores eight groups. Each group contains square 5 plus one of the corners 1,
     * 9 and one of 3, 7. In each pair of groups the 0.5 weight moves between the two non-center
     * squares, and square 5 always stays at 0.25.
     */
    private int funcionEvaluacionAux36X(HashMap<Integer, ArrayList<Integer>> map) {

        double result1 = dominarCasilla(map, 1);
        double result2 = 0.5 * result1;

        double result3 = dominarCasilla(map, 3);
        double result4 = 0.25 * result3;

        double result5 = dominarCasilla(map, 5);
        double result6 = 0.25 * result5;

        // For example, square 1 = 4, square 3 = 0 and square 5 = 2 give 2.0 + 0 + 0.5 = 2.5, which
        // becomes 2.
        final int temp11 = (int) (result2 + result4 + result6);


        double result1b = dominarCasilla(map, 1);
        double result2b = 0.25 * result1b;

        double result3b = dominarCasilla(map, 3);
        double result4b = 0.5 * result3b;

        double result5b = dominarCasilla(map, 5);
        double result6b = 0.25 * result5b;

        // This is the same three squares as temp11, with the 0.5 weight moved from square 1 to
        // square 3.
        final int temp12 = (int) (result2b + result4b + result6b);


        double result1c = dominarCasilla(map, 1);
        double result2c = 0.5 * result1c;

        double result3c = dominarCasilla(map, 7);
        double result4c = 0.25 * result3c;

        double result5c = dominarCasilla(map, 5);
        double result6c = 0.25 * result5c;

        final int temp13 = (int) (result2c + result4c + result6c);


        double result1cb = dominarCasilla(map, 1);
        double result2cb = 0.25 * result1cb;

        double result3cb = dominarCasilla(map, 7);
        double result4cb = 0.5 * result3cb;

        double result5cb = dominarCasilla(map, 5);
        double result6cb = 0.25 * result5cb;

        final int temp14 = (int) (result2cb + result4cb + result6cb);


        double result1d = dominarCasilla(map, 9);
        double result2d = 0.5 * result1d;

        double result3d = dominarCasilla(map, 7);
        double result4d = 0.25 * result3d;

        double result5d = dominarCasilla(map, 5);
        double result6d = 0.25 * result5d;

        final int temp15 = (int) (result2d + result4d + result6d);


        double result1db = dominarCasilla(map, 9);
        double result2db = 0.25 * result1db;

        double result3db = dominarCasilla(map, 7);
        double result4db = 0.5 * result3db;

        double result5db = dominarCasilla(map, 5);
        double result6db = 0.25 * result5db;

        final int temp16 = (int) (result2db + result4db + result6db);


        double result1e = dominarCasilla(map, 9);
        double result2e = 0.5 * result1e;

        double result3e = dominarCasilla(map, 3);
        double result4e = 0.25 * result3e;

        double result5e = dominarCasilla(map, 5);
        double result6e = 0.25 * result5e;

        final int temp17 = (int) (result2e + result4e + result6e);


        double result1eb = dominarCasilla(map, 9);
        double result2eb = 0.25 * result1eb;

        double result3eb = dominarCasilla(map, 3);
        double result4eb = 0.5 * result3eb;

        double result5eb = dominarCasilla(map, 5);
        double result6eb = 0.25 * result5eb;

        final int temp18 = (int) (result2eb + result4eb + result6eb);

        // The list always holds eight entries, so the last index after sorting is 7.
        ArrayList<Integer> tempList1 = new ArrayList<Integer>() {{
            add(temp11);
            add(temp12);
            add(temp13);
            add(temp14);
            add(temp15);
            add(temp16);
            add(temp17);
            add(temp18);
        }};

        Collections.sort(tempList1);

        return tempList1.get(tempList1.size() - 1);
    }

    /**
     * This evaluator uses the same corner-plus-center groups as the one above. Here square 5
     * always takes the 0.5 weight and both other squares take 0.25.
     */
    private int funcionEvaluacionAux37X(HashMap<Integer, ArrayList<Integer>> map) {

        double result1 = dominarCasilla(map, 1);
        double result2 = 0.25 * result1;

        double result3 = dominarCasilla(map, 3);
        double result4 = 0.25 * result3;

        double result5 = dominarCasilla(map, 5);
        double result6 = 0.5 * result5;

        // For example, square 1 = 0, square 3 = 0 and square 5 = 3 give 1.5, which becomes 1. A
        // center value alone must be at least 2 to score 1.
        final int temp11 = (int) (result2 + result4 + result6);


        double result1b = dominarCasilla(map, 1);
        double result2b = 0.25 * result1b;

        double result3b = dominarCasilla(map, 7);
        double result4b = 0.25 * result3b;

        double result5b = dominarCasilla(map, 5);
        double result6b = 0.5 * result5b;

        final int temp12 = (int) (result2b + result4b + result6b);


        double result1c = dominarCasilla(map, 9);
        double result2c = 0.25 * result1c;

        double result3c = dominarCasilla(map, 7);
        double result4c = 0.25 * result3c;

        double result5c = dominarCasilla(map, 5);
        double result6c = 0.5 * result5c;

        final int temp13 = (int) (result2c + result4c + result6c);


        double result1cb = dominarCasilla(map, 9);
        double result2cb = 0.25 * result1cb;

        double result3cb = dominarCasilla(map, 3);
        double result4cb = 0.25 * result3cb;

        double result5cb = dominarCasilla(map, 5);
        double result6cb = 0.5 * result5cb;

        final int temp14 = (int) (result2cb + result4cb + result6cb);

        ArrayList<Integer> tempList1 = new ArrayList<Integer>() {{
            add(temp11);
            add(temp12);
            add(temp13);
            add(temp14);
        }};

        // The list always holds four entries, and the sort puts the maximum last.
        Collections.sort(tempList1);

        return tempList1.get(tempList1.size() - 1);
    }

    /**
     * This evaluator mixes groups that include squares 2, 4, 6 and 8 with the corners and square
     * 5. In each group the 0.5 weight sits on one of squares 2, 4, 6 or 8, never on square 5.
     * Every group keeps one 0.5 and two 0.25 weights.
     */
    private int funcionEvaluacionAux38X(HashMap<Integer, ArrayList<Integer>> map) {

        double result1 = dominarCasilla(map, 1);
        double result2 = 0.25 * result1;

        double result3 = dominarCasilla(map, 5);
        double result4 = 0.25 * result3;

        double result5 = dominarCasilla(map, 8);
        double result6 = 0.5 * result5;

        final int temp11 = (int) (result2 + result4 + result6);


        double result1b = dominarCasilla(map, 3);
        double result2b = 0.25 * result1b;

        double result3b = dominarCasilla(map, 5);
        double result4b = 0.25 * result3b;

        double result5b = dominarCasilla(map, 8);
        double result6b = 0.5 * result5b;

        final int temp12 = (int) (result2b + result4b + result6b);


        double result1c = dominarCasilla(map, 9);
        double result2c = 0.25 * result1c;

        double result3c = dominarCasilla(map, 5);
        double result4c = 0.25 * result3c;

        double result5c = dominarCasilla(map, 4);
        double result6c = 0.5 * result5c;

        // Square 4 carries the 0.5 weight here, with squares 9 and 5 at 0.25.
        final int temp13 = (int) (result2c + result4c + result6c);


        // This group and the following groups are summed below as temp14 through temp18. Each sum
        // must take exactly the three terms listed consecutively with it.
        double result7c = dominarCasilla(map, 2);
        double result8c = 0.5 * result7c;

        double result9c = dominarCasilla(map, 5);
        double result10c = 0.25 * result9c;

        double result11c = dominarCasilla(map, 9);
        double result12c = 0.25 * result11c;

        final int temp14 = (int) (result8c + result10c + result12c);


        double result1cb = dominarCasilla(map, 2);
        double result2cb = 0.5 * result1cb;

        double result3cb = dominarCasilla(map, 5);
        double result4cb = 0.25 * result3cb;

        double result5cb = dominarCasilla(map, 7);
        double result6cb = 0.25 * result5cb;

        double result7cb = dominarCasilla(map, 4);
        double result8cb = 0.5 * result7cb;

        double result9cb = dominarCasilla(map, 5);
        double result10cb = 0.25 * result9cb;

        double result11cb = dominarCasilla(map, 3);
        double result12cb = 0.25 * result11cb;

        double result13cb = dominarCasilla(map, 1);
        double result14cb = 0.25 * result13cb;

        double result15cb = dominarCasilla(map, 5);
        double result16cb = 0.25 * result15cb;

        double result17cb = dominarCasilla(map, 6);
        double result18cb = 0.5 * result17cb;

        double result19cb = dominarCasilla(map, 7);
        double result20cb = 0.25 * result19cb;

        double result21cb = dominarCasilla(map, 5);
        double result22cb = 0.25 * result21cb;

        double result23cb = dominarCasilla(map, 6);
        double result24cb = 0.5 * result23cb;

        // temp15 uses squares 2, 5 and 7. temp16 uses 4, 5 and 3. temp17 uses 1, 5 and 6. temp18
        // uses 7, 5 and 6.
        final int temp15 = (int) (result2cb + result4cb + result6cb);

        final int temp16 = (int) (result8cb + result10cb + result12cb);

        final int temp17 = (int) (result14cb + result16cb + result18cb);

        final int temp18 = (int) (result20cb + result22cb + result24cb);

        // The list always holds eight entries, so the maximum sits at index 7 after the sort.
        ArrayList<Integer> tempList1 = new ArrayList<Integer>() {{
            add(temp11);
            add(temp12);
            add(temp13);
            add(temp14);
            add(temp15);
            add(temp16);
            add(temp17);
            add(temp18);
        }};

        Collections.sort(tempList1);

        return tempList1.get(tempList1.size() - 1);
    }

    /**
     * This evaluator uses the same groups and order as the one above, but square 5 always takes
     * the 0.5 weight and the other two squares take 0.25.
     */
    private int funcionEvaluacionAux39X(HashMap<Integer, ArrayList<Integer>> map) {

        double result1 = dominarCasilla(map, 1);
        double result2 = 0.25 * result1;

        double result3 = dominarCasilla(map, 5);
        double result4 = 0.5 * result3;

        double result5 = dominarCasilla(map, 8);
        double result6 = 0.25 * result5;

        // For example, square 1 = 2, square 5 = 2 and square 8 = 2 give 0.5 + 1.0 + 0.5 = 2.0,
        // which becomes 2. Equal values pass through unchanged.
        final int temp11 = (int) (result2 + result4 + result6);


        double result1b = dominarCasilla(map, 3);
        double result2b = 0.25 * result1b;

        double result3b = dominarCasilla(map, 5);
        double result4b = 0.5 * result3b;

        double result5b = dominarCasilla(map, 8);
        double result6b = 0.25 * result5b;

        final int temp12 = (int) (result2b + result4b + result6b);


        double result1c = dominarCasilla(map, 9);
        double result2c = 0.25 * result1c;

        double result3c = dominarCasilla(map, 5);
        double result4c = 0.5 * result3c;

        double result5c = dominarCasilla(map, 4);
        double result6c = 0.25 * result5c;

        final int temp13 = (int) (result2c + result4c + result6c);


        double result7c = dominarCasilla(map, 2);
        double result8c = 0.25 * result7c;

        double result9c = dominarCasilla(map, 5);
        double result10c = 0.5 * result9c;

        double result11c = dominarCasilla(map, 9);
        double result12c = 0.25 * result11c;

        final int temp14 = (int) (result8c + result10c + result12c);


        double result1cb = dominarCasilla(map, 2);
        double result2cb = 0.25 * result1cb;

        double result3cb = dominarCasilla(map, 5);
        double result4cb = 0.5 * result3cb;

        double result5cb = dominarCasilla(map, 7);
        double result6cb = 0.25 * result5cb;

        double result7cb = dominarCasilla(map, 4);
        double result8cb = 0.25 * result7cb;

        double result9cb = dominarCasilla(map, 5);
        double result10cb = 0.5 * result9cb;

        double result11cb = dominarCasilla(map, 3);
        double result12cb = 0.25 * result11cb;

        double result13cb = dominarCasilla(map, 1);
        double result14cb = 0.25 * result13cb;

        double result15cb = dominarCasilla(map, 5);
        double result16cb = 0.5 * result15cb;

        double result17cb = dominarCasilla(map, 6);
        double result18cb = 0.25 * result17cb;

        double result19cb = dominarCasilla(map, 7);
        double result20cb = 0.25 * result19cb;

        double result21cb = dominarCasilla(map, 5);
        double result22cb = 0.5 * result21cb;

        double result23cb = dominarCasilla(map, 6);
        double result24cb = 0.25 * result23cb;

        // The grouping is the same as in the evaluator above. Only the weights differ, so a change
        // to one group's squares is usually needed in both.
        final int temp15 = (int) (result2cb + result4cb + result6cb);

        final int temp16 = (int) (result8cb + result10cb + result12cb);

        final int temp17 = (int) (result14cb + result16cb + result18cb);

        final int temp18 = (int) (result20cb + result22cb + result24cb);

        ArrayList<Integer> tempList1 = new ArrayList<Integer>() {{
            add(temp11);
            add(temp12);
            add(temp13);
            add(temp14);
            add(temp15);
            add(temp16);
            add(temp17);
            add(temp18);
        }};

        Collections.sort(tempList1);

        return tempList1.get(tempList1.size() - 1);
    }

    /**
     * This evaluator uses the same groups again, this time with the 0.5 weight on a corner square:
     * 1, 3, 7 or 9. Square 5 always stays at 0.25.
     */
    private int funcionEvaluacionAux40X(HashMap<Integer, ArrayList<Integer>> map) {

        double result1 = dominarCasilla(map, 1);
        double result2 = 0.5 * result1;

        double result3 = dominarCasilla(map, 5);
        double result4 = 0.25 * result3;

        double result5 = dominarCasilla(map, 8);
        double result6 = 0.25 * result5;

        final int temp11 = (int) (result2 + result4 + result6);


        double result1b = dominarCasilla(map, 3);
        double result2b = 0.5 * result1b;

        double result3b = dominarCasilla(map, 5);
        double result4b = 0.25 * result3b;

        double result5b = dominarCasilla(map, 8);
        double result6b = 0.25 * result5b;

        final int temp12 = (int) (result2b + result4b + result6b);


        double result1c = dominarCasilla(map, 9);
        double result2c = 0.5 * result1c;

        double result3c = dominarCasilla(map, 5);
        double result4c = 0.25 * result3c;

        double result5c = dominarCasilla(map, 4);
        double result6c = 0.25 * result5c;

        final int temp13 = (int) (result2c + result4c + result6c);


        double result7c = dominarCasilla(map, 2);
        double result8c = 0.25 * result7c;

        double result9c = dominarCasilla(map, 5);
        double result10c = 0.25 * result9c;

        double result11c = dominarCasilla(map, 9);
        double result12c = 0.5 * result11c;

        // In this group square 9 carries the 0.5 weight, and squares 2 and 5 are weighted 0.25.
        final int temp14 = (int) (result8c + result10c + result12c);


        double result1cb = dominarCasilla(map, 2);
        double result2cb = 0.25 * result1cb;

        double result3cb = dominarCasilla(map, 5);
        double result4cb = 0.25 * result3cb;

        double result5cb = dominarCasilla(map, 7);
        double result6cb = 0.5 * result5cb;

        double result7cb = dominarCasilla(map, 4);
        double result8cb = 0.25 * result7cb;

        double result9cb = dominarCasilla(map, 5);
        double result10cb = 0.25 * result9cb;

        double result11cb = dominarCasilla(map, 3);
        double result12cb = 0.5 * result11cb;

        double result13cb = dominarCasilla(map, 1);
        double result14cb = 0.5 * result13cb;

        double result15cb = dominarCasilla(map, 5);
        double result16cb = 0.25 * result15cb;

        double result17cb = dominarCasilla(map, 6);
        double result18cb = 0.25 * result17cb;

        double result19cb = dominarCasilla(map, 7);
        double result20cb = 0.5 * result19cb;

        double result21cb = dominarCasilla(map, 5);
        double result22cb = 0.25 * result21cb;

        double result23cb = dominarCasilla(map, 6);
        double result24cb = 0.25 * result23cb;

        // temp15 weights square 7 at 0.5. temp16 weights square 3 at 0.5. temp17 weights square 1
        // at 0.5. temp18 weights square 7 at 0.5.
        final int temp15 = (int) (result2cb + result4cb + result6cb);

        final int temp16 = (int) (result8cb + result10cb + result12cb);

        final int temp17 = (int) (result14cb + result16cb + result18cb);

        final int temp18 = (int) (result20cb + result22cb + result24cb);

        ArrayList<Integer> tempList1 = new ArrayList<Integer>() {{
            add(temp11);
            add(temp12);
            add(temp13);
            add(temp14);
            add(temp15);
            add(temp16);
            add(temp17);
            add(temp18);
        }};

        // The sort is ascending, so the maximum of the eight truncated group scores is the last
        // element.
        Collections.sort(tempList1);

        return tempList1.get(tempList1.size() - 1);
    }
}

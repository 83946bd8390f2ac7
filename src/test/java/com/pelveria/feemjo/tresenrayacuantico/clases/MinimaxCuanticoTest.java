/*
 * Calls MinimaxCuantico.decidirMovimiento on hand-built boards and checks three things: when it
 * collapses instead of placing a pair, which collapse it picks from level 2 upward, and that it
 * leaves the board it is given unchanged. A last case plays whole games between two levels through
 * the private colocacionCasilla and checks every move for legality. Boards map cells 1..9 to their
 * mark lists.
 */
package com.pelveria.feemjo.tresenrayacuantico.clases;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import com.pelveria.feemjo.tresenrayacuantico.models.CasillasCuanticas;

import org.junit.Test;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;

public class MinimaxCuanticoTest {

    // cells 1..9, each given as its list of marks ([mark, 0] is classical)
    private static HashMap<Integer, ArrayList<Integer>> tablero(Integer[]... casillas) {
        // Expects exactly nine arrays; each is copied into its own ArrayList, so a board can be
        // changed without touching the arrays.
        HashMap<Integer, ArrayList<Integer>> tablero = new HashMap<>();
        for (int i = 0; i < 9; i++) {
            tablero.put(i + 1, new ArrayList<>(Arrays.asList(casillas[i])));
        }
        return tablero;
    }

    private static Integer[] c(Integer... marcas) {
        return marcas;
    }

    @Test
    public void colapsaSoloCuandoLaMarcaAnteriorCierraUnCiclo() {
        // X1 and O2 both in cells 1 and 2: a cycle through 2, so X collapses 2 first
        HashMap<Integer, ArrayList<Integer>> ciclo = tablero(c(1, 2), c(1, 2), c(), c(), c(), c(), c(), c(), c());
        // Mark 3 is X's; a collapse comes back as casilla2 0, and the cell chosen must be one
        // holding the previous mark 2.
        CasillasCuanticas colapso = new MinimaxCuantico().decidirMovimiento(ciclo, 3, 0, false, 3);
        assertEquals(0, colapso.getCasilla2());
        assertTrue(ciclo.get(colapso.getCasilla1()).contains(2));

        // O2 in cells 1 and 3: no cycle, so a pair for 3
        CasillasCuanticas par = new MinimaxCuantico().decidirMovimiento(tablero(c(1, 2), c(1), c(2), c(), c(), c(), c(), c(), c()), 3, 0, false, 3);
        // Without a cycle a pair of two cells is returned.
        assertNotEquals(0, par.getCasilla2());
    }

    @Test
    public void desdeElNivel2EligeElColapsoQueGanaYNoTocaElTablero() {
        // X holds cells 1 and 2; collapsing O6 onto cell 6 sends X5 to cell 3: X wins 1-2-3
        HashMap<Integer, ArrayList<Integer>> partida = tablero(c(1, 0), c(3, 0), c(5, 6), c(2, 0), c(), c(5, 6), c(), c(4, 0), c());
        // The board's text is saved so the check after the loop shows that searching at every
        // level leaves it unchanged.
        String antes = partida.toString();
        // Levels 2 to 5 must all find the winning collapse; level 1 is not held to it.
        for (int nivel = 2; nivel <= 5; nivel++) {
            CasillasCuanticas movimiento = new MinimaxCuantico().decidirMovimiento(partida, 7, 0, false, nivel);
            assertEquals(6, movimiento.getCasilla1());
            assertEquals(0, movimiento.getCasilla2());
        }
        assertEquals(antes, partida.toString());

        // X7 closes a cycle with O6 in cells 3-7. On 3 it gives X 1-3-7 on top and O 6-2-4 at the bottom,
        // where O's line came first; on 7 it gives no line
        partida = tablero(c(1), c(1, 3), c(3, 5, 6, 7), c(), c(5), c(), c(2, 6, 7), c(2, 4), c(4));
        for (int nivel = 2; nivel <= 5; nivel++) {
            // Mark 8 is O's, so O chooses the collapse and takes cell 3, where its own line is the
            // earlier one and wins.
            CasillasCuanticas movimiento = new MinimaxCuantico().decidirMovimiento(partida, 8, 0, true, nivel);
            assertEquals(3, movimiento.getCasilla1());
            assertEquals(0, movimiento.getCasilla2());
        }
    }

    @Test
    public void todosLosMovimientosSonLegales() throws Exception {
        // Reflection reaches the private method that returns the board after a move for a given
        // mark, so the games below advance just as the search does.
        Method colocar = MinimaxCuantico.class.getDeclaredMethod("colocacionCasilla", HashMap.class, CasillasCuanticas.class, int.class);
        colocar.setAccessible(true);
        for (int nivel = 1; nivel <= 5; nivel++) {
            HashMap<Integer, ArrayList<Integer>> tablero = tablero(c(), c(), c(), c(), c(), c(), c(), c(), c());
            // Moves continue while at least two cells are open (no 0 among their marks), since a
            // pair needs two free cells.
            for (int marca = 1; abiertas(tablero) > 1; marca++) {
                // Odd marks are X at nivel and even marks are O at 6 - nivel: level 1 meets 5, 2
                // meets 4 and 3 meets 3.
                int estrategia = marca % 2 == 1 ? nivel : 6 - nivel;
                CasillasCuanticas movimiento = new MinimaxCuantico().decidirMovimiento(tablero, marca, 0, marca % 2 == 0, estrategia);
                // A collapse must land on a still-open cell holding the previous mark; after it is
                // applied, the same mark is asked again for its pair unless fewer than two cells
                // stay open.
                if (movimiento.getCasilla2() == 0) {
                    ArrayList<Integer> casilla = tablero.get(movimiento.getCasilla1());
                    assertTrue(casilla.contains(marca - 1) && !casilla.contains(0));
                    tablero = (HashMap<Integer, ArrayList<Integer>>) colocar.invoke(new MinimaxCuantico(), tablero, movimiento, marca);
                    if (abiertas(tablero) < 2) {
                        break;
                    }
                    movimiento = new MinimaxCuantico().decidirMovimiento(tablero, marca, 0, marca % 2 == 0, estrategia);
                }
                // The two cells of a pair must differ, be open and not already hold this mark.
                assertNotEquals(movimiento.getCasilla1(), movimiento.getCasilla2());
                for (int elegida : new int[] {movimiento.getCasilla1(), movimiento.getCasilla2()}) {
                    assertFalse(tablero.get(elegida).contains(0) || tablero.get(elegida).contains(marca));
                }
                tablero = (HashMap<Integer, ArrayList<Integer>>) colocar.invoke(new MinimaxCuantico(), tablero, movimiento, marca);
            }
        }
    }

    /**
     * Counts the cells whose marks include no 0, that is, those not yet collapsed.
     */
    private static int abiertas(HashMap<Integer, ArrayList<Integer>> tablero) {
        int abiertas = 0;
        for (ArrayList<Integer> casilla : tablero.values()) {
            if (!casilla.contains(0)) {
                abiertas++;
            }
        }
        return abiertas;
    }
}

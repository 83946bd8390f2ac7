/*
 * Chooses the computer's move in a tic-tac-toe variant where each move writes one turn number into
 * two of the squares 1..9, a square holding 0 is classical, and a cycle of shared marks forces the
 * next player to collapse the previous mark. decidirMovimiento sets the shared fields jugador,
 * profundidadMaxima and funcionEvaluacion, and then valorarMovimientos and minimax call each other
 * ply by ply. Each ply builds its child board on a copy with colocacionCasilla and tests for a
 * cycle with entrelazamiento on a further copy. At the leaves, gana, empate, one numbered
 * evaluator picked through funcionesEvaluacion, and victoriaParcial give the score. Every
 * evaluator reads squares through dominarCasilla, which, like gana, judges from the side stored in
 * jugador.
 */
package com.pelveria.feemjo.tresenrayacuantico.clases;

import com.pelveria.feemjo.tresenrayacuantico.models.CasillasCuanticas;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;

/**
 * decidirMovimiento rewrites the three fields below, and the whole search reads them, so
 * concurrent searches sharing one instance would mix their settings. Boards passed in are read and
 * copied but never changed.
 */
public class MinimaxCuantico {
    /**
     * Boolean rather than boolean: gana, marcasEnCasilla and dominarCasilla unbox it. Calling them
     * before decidirMovimiento has stored a side throws NullPointerException. Because every score
     * reads this field instead of the side to move, values at the opponent's nodes are still from
     * the computer's point of view.
     */
    private Boolean jugador;

    // Fijados por el nivel (estrategia) en decidirMovimiento
    private int profundidadMaxima;
    /**
     * Code handed to funcionesEvaluacion at every leaf. 0 and -1 give random scores, 1001..1027,
     * 2028..2048 and 3028..3040 select the weighted evaluators, and any other code adds 0.
     */
    private int funcionEvaluacion;

    /**
     * Chooses the computer's move on tablero (cells 1..9), for the side in jugador
     * (false plays the odd marks, X; true the even ones, O). When the previous mark closed a cycle
     * the move is a collapse, casilla2 = 0, onto a cell holding marca - 1; otherwise it is a pair
     * of cells for marca. Minimax looks as many moves ahead as the level gives, and ties keep the
     * first candidate.
     */
    public CasillasCuanticas decidirMovimiento(HashMap<Integer, ArrayList<Integer>> tablero, int marca, int profundidad, Boolean jugador, int estrategia) {
        // Stored first because the evaluators and gana read the field during the search started
        // below.
        this.jugador = jugador;
        // Nivel: movimientos que se miran por delante y función de evaluación de las hojas
        profundidadMaxima = 1;
        // For an estrategia outside 1..5 the number itself becomes the evaluator code. A caller
        // can therefore reach evaluator 1007 or 2035 directly at depth 1, and a value matching no
        // code leaves only victoriaParcial to separate leaves.
        funcionEvaluacion = estrategia;
        if (estrategia == 1) {
            // Level 1 uses the random evaluator at depth 1. Each candidate gets a fresh value in
            // 0..49, so the same board can yield different moves on different calls.
            funcionEvaluacion = 0;
        } else if (estrategia == 2 || estrategia == 3) {
            // Level 2 gives depth 1 and level 3 gives depth 2. Both score leaves with 1001, which
            // looks only at the center square.
            profundidadMaxima = estrategia - 1;
            funcionEvaluacion = 1001;
        } else if (estrategia == 4 || estrategia == 5) {
            // Level 4 gives depth 2 and level 5 gives depth 3.
            profundidadMaxima = estrategia - 2;
            // The two codes differ in the squares they pair with the center. 3028 weighs an edge
            // at 0.25 with the center at 0.75, and 2028 does the same with a corner.
            funcionEvaluacion = jugador ? 3028 : 2028;
        }
        // tablero stays as it is: entrelazamiento gets a copy and colocacionCasilla makes one
        Boolean colapsar = turnoDeColapso(tablero, marca);
        // The search needs at least one candidate. If fewer than two squares are open for a pair,
        // the list is empty, and maximo throws IndexOutOfBoundsException on its get(0).
        ArrayList<CasillasCuanticas> movimientos = seleccionCasillas(tablero, marca, colapsar);
        // turnoPropio true makes the computer's own choices the maximizing level. The caller's
        // profundidad is the starting count that each ply below increases.
        ArrayList<Integer> valores = valorarMovimientos(tablero, movimientos, marca, colapsar, true, profundidad);
        // valores is filled in the same order as movimientos, so the position of the best value is
        // the position of the chosen move.
        return movimientos.get(valores.indexOf(maximo(valores)));
    }

    /**
     * True when marca - 1 still stands in non-classical cells and closes a cycle there, so the
     * side to move must collapse it before placing marca.
     */
    private Boolean turnoDeColapso(HashMap<Integer, ArrayList<Integer>> tablero, int marca) {
        // Only whether some square qualifies matters, so the order of the values does not affect
        // the result.
        for (ArrayList<Integer> casilla : tablero.values()) {
            // The !contains(0) test skips classical squares. With marca 1 the tested value is 0,
            // which only classical squares hold, so the first move of a game never starts with a
            // collapse.
            if (casilla.contains(marca - 1) && !casilla.contains(0)) {
                // Returns on the first qualifying square. The walk searches the whole board from
                // marca - 1, so the remaining squares need no separate check. It runs on a copy
                // because entrelazamiento strips marks as it goes.
                return entrelazamiento(copiarDiccionario(tablero), marca - 1, marca - 1, true);
            }
        }
        // Reached when marca - 1 is absent or stands only in classical squares, for example after
        // it has already been collapsed.
        return false;
    }

    /**
     * Scores each move from tablero. After a collapse the same side places marca; after a pair
     * the other side moves with marca + 1, first collapsing if the pair closed a cycle.
     */
    private ArrayList<Integer> valorarMovimientos(HashMap<Integer, ArrayList<Integer>> tablero, ArrayList<CasillasCuanticas> movimientos, int marca, Boolean colapsar, Boolean turnoPropio, int profundidad) {
        // Filled in movimientos order. decidirMovimiento maps the best value back to a move by
        // index.
        ArrayList<Integer> valores = new ArrayList<Integer>();
        for (CasillasCuanticas movimiento : movimientos) {
            // Each move starts from the same parent board, which all sibling moves share, so the
            // child must be a separate copy.
            HashMap<Integer, ArrayList<Integer>> siguiente = colocacionCasilla(tablero, movimiento, marca);
            if (colapsar) {
                // After a collapse the same side still has to place marca, so marca and
                // turnoPropio are unchanged. Passing colapsar false means a collapse is always
                // followed by a pair placement.
                valores.add(minimax(siguiente, marca, false, turnoPropio, profundidad + 1));
            } else {
                // The cycle test gets its own copy. entrelazamiento deletes marks while walking,
                // and minimax must receive siguiente intact.
                Boolean ciclo = entrelazamiento(copiarDiccionario(siguiente), marca, marca, true);
                // The turn passes: the next mark, the other side, and one ply deeper. If marca
                // closed a cycle, the other side's candidates become collapses of marca.
                valores.add(minimax(siguiente, marca + 1, ciclo, !turnoPropio, profundidad + 1));
            }
        }
        return valores;
    }

    /**
     * Value of tablero for the computer: +1000 or -1000 once gana() decides, 0 on a full board,
     * the evaluation at the depth limit or with no move left, else the best (own turn) or worst
     * (other side's turn) of the moves.
     */
    private int minimax(HashMap<Integer, ArrayList<Integer>> tablero, int marca, Boolean colapsar, Boolean turnoPropio, int profundidad) {
        // Runs before the draw test, so a full board with a completed line scores as a win or a
        // loss. A leaf value is at most 50 from an evaluator plus or minus 2, so ±1000 outweighs
        // any heuristic score.
        int ganador = gana(tablero);
        if (ganador != 0) {
            // ganador is 1 or -1 here, giving +1000 when the computer's line came first and -1000
            // otherwise.
            return ganador * 1000;
        }
        // Every square is classical and gana found no earlier line, so the game ends level.
        if (empate(tablero)) {
            return 0;
        }
        // The candidates depend on colapsar: squares holding marca - 1 to collapse, or pairs of
        // open squares for marca.
        ArrayList<CasillasCuanticas> movimientos = seleccionCasillas(tablero, marca, colapsar);
        // With no legal move, the board is scored as it stands rather than treated as a draw. With
        // profundidadMaxima 1 and profundidad 0 from the caller, every node under the root stops
        // here.
        if (movimientos.isEmpty() || profundidad >= profundidadMaxima) {
            // Example: evaluator 1001, the center classical and owned by the computer (50), a line
            // of computer-parity marks (+2) and none for the opponent (-0) give 52. If the
            // opponent also had such a line, the result would be 50.
            return funcionesEvaluacion(funcionEvaluacion, tablero) + victoriaParcial(jugador, tablero) - victoriaParcial(!jugador, tablero);
        }
        // profundidad is passed unchanged because valorarMovimientos adds the one for the next
        // ply.
        ArrayList<Integer> valores = valorarMovimientos(tablero, movimientos, marca, colapsar, turnoPropio, profundidad);
        // Maximize where the computer chooses and minimize where the opponent chooses. All values
        // come from the computer's side because gana and the evaluators read the field jugador.
        return turnoPropio ? maximo(valores) : minimo(valores);
    }

    /**
     * Public dispatcher from an evaluator code to a scoring function. Every weighted evaluator
     * returns 0..50, because dominarCasilla returns 0..50 and each function's weights add up to at
     * most 1. Codes with no branch, such as 1000, 1028 or 2049, fall through to 0.
     */
    public int funcionesEvaluacion(int identificadorFuncionEvaluacion, HashMap<Integer, ArrayList<Integer>> tablero) {
        if (identificadorFuncionEvaluacion == 0 || identificadorFuncionEvaluacion == -1) {
            // Math.random() is below 1, so after truncation the score is 0..49, drawn again on
            // each call.
            return(int) (Math.random() * 50);
        }
        if (identificadorFuncionEvaluacion == 1001) {
            return funcionEvaluacionAux1(tablero);
        } else if (identificadorFuncionEvaluacion == 1002) {
            return funcionEvaluacionAux2(tablero);
        } else if (identificadorFuncionEvaluacion == 1003) {
            return funcionEvaluacionAux3(tablero);
        } else if (identificadorFuncionEvaluacion == 1004) {
            return funcionEvaluacionAux4(tablero);
        } else if (identificadorFuncionEvaluacion == 1005) {
            return funcionEvaluacionAux5(tablero);
        } else if (identificadorFuncionEvaluacion == 1006) {
            return funcionEvaluacionAux6(tablero);
        } else if (identificadorFuncionEvaluacion == 1007) {
            return funcionEvaluacionAux7(tablero);
        } else if (identificadorFuncionEvaluacion == 1008) {
            return funcionEvaluacionAux8(tablero);
        } else if (identificadorFuncionEvaluacion == 1009) {
            return funcionEvaluacionAux9(tablero);
        } else if (identificadorFuncionEvaluacion == 1010) {
            return funcionEvaluacionAux10(tablero);
        } else if (identificadorFuncionEvaluacion == 1011) {
            return funcionEvaluacionAux11(tablero);
        } else if (identificadorFuncionEvaluacion == 1012) {
            return funcionEvaluacionAux12(tablero);
        } else if (identificadorFuncionEvaluacion == 1013) {
            return funcionEvaluacionAux13(tablero);
        } else if (identificadorFuncionEvaluacion == 1014) {
            return funcionEvaluacionAux14(tablero);
        } else if (identificadorFuncionEvaluacion == 1015) {
            return funcionEvaluacionAux15(tablero);
        } else if (identificadorFuncionEvaluacion == 1016) {
            return funcionEvaluacionAux16(tablero);
        } else if (identificadorFuncionEvaluacion == 1017) {
            return funcionEvaluacionAux17(tablero);
        } else if (identificadorFuncionEvaluacion == 1018) {
            return funcionEvaluacionAux18(tablero);
        } else if (identificadorFuncionEvaluacion == 1019) {
            return funcionEvaluacionAux19(tablero);
        } else if (identificadorFuncionEvaluacion == 1020) {
            return funcionEvaluacionAux20(tablero);
        } else if (identificadorFuncionEvaluacion == 1021) {
            return funcionEvaluacionAux21(tablero);
        } else if (identificadorFuncionEvaluacion == 1022) {
            return funcionEvaluacionAux22(tablero);
        } else if (identificadorFuncionEvaluacion == 1023) {
            return funcionEvaluacionAux23(tablero);
        } else if (identificadorFuncionEvaluacion == 1024) {
            return funcionEvaluacionAux24(tablero);
        } else if (identificadorFuncionEvaluacion == 1025) {
            return funcionEvaluacionAux25(tablero);
        } else if (identificadorFuncionEvaluacion == 1026) {
            return funcionEvaluacionAux26(tablero);
        } else if (identificadorFuncionEvaluacion == 1027) {
            return funcionEvaluacionAux27(tablero);
        } else if (identificadorFuncionEvaluacion == 2028) {
            return funcionEvaluacionAux28X(tablero);
        } else if (identificadorFuncionEvaluacion == 2029) {
            return funcionEvaluacionAux29X(tablero);
        } else if (identificadorFuncionEvaluacion == 2030) {
            return funcionEvaluacionAux30X(tablero);
        } else if (identificadorFuncionEvaluacion == 2031) {
            return funcionEvaluacionAux31X(tablero);
        } else if (identificadorFuncionEvaluacion == 2032) {
            return funcionEvaluacionAux32X(tablero);
        } else if (identificadorFuncionEvaluacion == 2033) {
            return funcionEvaluacionAux33X(tablero);
        } else if (identificadorFuncionEvaluacion == 2034) {
            return funcionEvaluacionAux34X(tablero);
        } else if (identificadorFuncionEvaluacion == 2035) {
            return funcionEvaluacionAux35X(tablero);
        } else if (identificadorFuncionEvaluacion == 2036) {
            return funcionEvaluacionAux36X(tablero);
        } else if (identificadorFuncionEvaluacion == 2037) {
            return funcionEvaluacionAux37X(tablero);
        } else if (identificadorFuncionEvaluacion == 2038) {
            return funcionEvaluacionAux38X(tablero);
        } else if (identificadorFuncionEvaluacion == 2039) {
            return funcionEvaluacionAux39X(tablero);
        } else if (identificadorFuncionEvaluacion == 2040) {
            return funcionEvaluacionAux40X(tablero);
        } else if (identificadorFuncionEvaluacion == 2041) {
            return funcionEvaluacionAux41X(tablero);
        } else if (identificadorFuncionEvaluacion == 2042) {
            return funcionEvaluacionAux42X(tablero);
        } else if (identificadorFuncionEvaluacion == 2043) {
            return funcionEvaluacionAux43X(tablero);
        } else if (identificadorFuncionEvaluacion == 2044) {
            return funcionEvaluacionAux44X(tablero);
        } else if (identificadorFuncionEvaluacion == 2045) {
            return funcionEvaluacionAux45X(tablero);
        } else if (identificadorFuncionEvaluacion == 2046) {
            return funcionEvaluacionAux46X(tablero);
        } else if (identificadorFuncionEvaluacion == 2047) {
            return funcionEvaluacionAux47X(tablero);
        } else if (identificadorFuncionEvaluacion == 2048) {
            return funcionEvaluacionAux48X(tablero);
        } else if (identificadorFuncionEvaluacion == 3028) {
            return funcionEvaluacionAux28O(tablero);
        } else if (identificadorFuncionEvaluacion == 3029) {
            return funcionEvaluacionAux29O(tablero);
        } else if (identificadorFuncionEvaluacion == 3030) {
            return funcionEvaluacionAux30O(tablero);
        } else if (identificadorFuncionEvaluacion == 3031) {
            return funcionEvaluacionAux31O(tablero);
        } else if (identificadorFuncionEvaluacion == 3032) {
            return funcionEvaluacionAux32O(tablero);
        } else if (identificadorFuncionEvaluacion == 3033) {
            return funcionEvaluacionAux33O(tablero);
        } else if (identificadorFuncionEvaluacion == 3034) {
            return funcionEvaluacionAux34O(tablero);
        } else if (identificadorFuncionEvaluacion == 3035) {
            return funcionEvaluacionAux35O(tablero);
        } else if (identificadorFuncionEvaluacion == 3036) {
            return funcionEvaluacionAux36O(tablero);
        } else if (identificadorFuncionEvaluacion == 3037) {
            return funcionEvaluacionAux37O(tablero);
        } else if (identificadorFuncionEvaluacion == 3038) {
            return funcionEvaluacionAux38O(tablero);
        } else if (identificadorFuncionEvaluacion == 3039) {
            return funcionEvaluacionAux39O(tablero);
        } else if (identificadorFuncionEvaluacion == 3040) {
            return funcionEvaluacionAux40O(tablero);
        }
        // An unknown code adds nothing, so the leaf score rests on victoriaParcial alone.
        return 0;
    }

    /**
     * Public draw test: true only when every square contains 0, that is, every square is
     * classical. The loop does not stop at the first non-classical square, but the result is the
     * same. An empty map gives true.
     */
    public Boolean empate(HashMap<Integer, ArrayList<Integer>> tableroActual) {
        Boolean dev = true;
        for(Integer casilla : tableroActual.keySet()) {
            if(!tableroActual.get(casilla).contains(0)) {
                dev =  false;
            }
        }
        return dev;
    }

    /**
     * Returns the largest value, not its position. The list must have at least one element, or
     * get(0) throws IndexOutOfBoundsException.
     */
    private int maximo(ArrayList<Integer> value) {
        int dev = value.get(0);
        for (int i = 1; i < value.size(); i++)
            if (value.get(i) > dev)
                dev = value.get(i);
        return dev;
    }

    /**
     * Mirror of maximo for the minimizing level, with the same non-empty requirement.
     */
    private int minimo(ArrayList<Integer> value) {
        int dev = value.get(0);
        for (int i = 1; i < value.size(); i++)
            if (value.get(i) < dev)
                dev = value.get(i);
        return dev;
    }

    /**
     * Returns the board after one move, built on a copy, so instancia stays as it was. Example:
     * casillas 2 and 7 with marca 4 append a 4 to squares 2 and 7. Casillas 5 and 0 with marca 4
     * collapse square 5 to the mark 3.
     */
    private HashMap<Integer,ArrayList<Integer>> colocacionCasilla(HashMap<Integer,ArrayList<Integer>> instancia, CasillasCuanticas casillas, int marca) {
        // Fijar las marcas cuánticas en las casillas del tablero
        HashMap<Integer,ArrayList<Integer>> dev = copiarDiccionario(instancia);
        // 0 is not a square number, so it can flag a collapse move.
        if (casillas.getCasilla2() == 0) {
            // Caso de no haber segunda marca: se colapsa la casilla
            dev = colapsar2(dev, casillas.getCasilla1(), marca - 1);
        } else {
            // Haber segunda marca
            // Colocar la marca en las casillas del tablero directamente
            dev.get(casillas.getCasilla1()).add(marca);
            // seleccionCasillas excluded squares already holding marca, so neither square ends up
            // with it twice.
            dev.get(casillas.getCasilla2()).add(marca);
        }
        return dev;
    }

    /**
     * primeraOportunidadExplotada true yields collapse moves for marca - 1. False yields pairs for
     * marca. Keys 1..9 must all be present, since get(i) on a missing key returns null and the
     * contains call throws.
     */
    private ArrayList<CasillasCuanticas> seleccionCasillas(HashMap<Integer,ArrayList<Integer>> instancia, int marca, Boolean primeraOportunidadExplotada) {
        ArrayList<CasillasCuanticas> dev = new ArrayList<CasillasCuanticas>();
        if (primeraOportunidadExplotada) {
            // Casillas que contienen la marca anterior, candidatas a colapsar
            for(int i = 1; i < 10; i++) {
                // A square qualifies if it holds marca - 1, whether or not it is classical.
                if (instancia.get(i).contains(marca - 1)) {
                    CasillasCuanticas newMovimiento = new CasillasCuanticas();
                    newMovimiento.setCasilla1(i);
                    // casilla2 0 tells colocacionCasilla to collapse instead of placing a pair.
                    newMovimiento.setCasilla2(0);
                    dev.add(newMovimiento);
                }
            }
        } else {
            // "ENTRELAZAR" DOS CASILLAS
            // Ambas casillas deben ser no clásicas, no contener ya la marca y tener menos de 9 marcas
            for(int i = 1; i < 10; i++) {
                // j starts at i + 1, so each unordered pair appears once and no square is paired
                // with itself. Nine open squares give 36 moves.
                for(int j = i + 1; j < 10; j++) {
                    // Open means non-classical, without marca yet, and with fewer than 9 entries,
                    // so a square holds at most nine marks after the new one.
                    if (!instancia.get(i).contains(0) && !instancia.get(i).contains(marca) && instancia.get(i).size() < 9)
                        if (!instancia.get(j).contains(0) && !instancia.get(j).contains(marca) && instancia.get(j).size() < 9) {
                            CasillasCuanticas newMovimiento = new CasillasCuanticas();
                            newMovimiento.setCasilla1(i);
                            newMovimiento.setCasilla2(j);
                            dev.add(newMovimiento);
                        }
                }
            }
        }
        return dev;
    }

    /**
     * Collapses casilla to the mark turno, then cascades through the board and changes entrada in
     * place. Example: squares 3 [2, 5], 1 [2] and 7 [5], collapsed at 3 with turno 5. Square 3
     * becomes [5, 0], and 2 then stands only in square 1, so square 1 becomes [2, 0]. The 5 left
     * in square 7 is not touched.
     */
    private HashMap<Integer, ArrayList<Integer>> colapsar2(HashMap<Integer, ArrayList<Integer>> entrada, Integer casilla, int turno) {
        // Se ajusta la casilla al turno
        if (entrada.get(casilla).contains(turno)) {
            entrada.get(casilla).clear();
            // turno is written before the 0 because ultimaJugada, tresCasillasIguales and
            // esCasillaClasicaJugador read index 0 as the owner's turn.
            entrada.get(casilla).add(turno);
            entrada.get(casilla).add(0);
            boolean encolados = true;
            // Repeats until a sweep changes nothing. Each fixed value leaves the non-classical
            // squares for good, so the number of sweeps is bounded by the number of distinct
            // values.
            while (encolados) {
                encolados = colapsar_aux2(entrada, turno);
            }
        }
        return entrada;
    }

    /**
     * One sweep over the values 0..9, returning whether any square changed. 0 never qualifies,
     * because unicoValorCuantico2 counts only squares without a 0.
     */
    private boolean colapsar_aux2(HashMap<Integer, ArrayList<Integer>> entrada, int turno) {
        boolean encolados = false;
        for (int i = 0; i < 10; i++) {
            if (unicoValorCuantico2(entrada, i)) {
                // The mark just collapsed is skipped, so its other copy in a non-classical square
                // is not made classical as well.
                if (i != turno) {
                    // Fixing i clears the other marks in the squares that held it. That can leave
                    // further marks alone in some square: later values in this sweep see the
                    // change, and earlier ones wait for the next sweep.
                    entrada = fijarValorClasico(entrada, i);
                    encolados = true;
                }
            }
        }
        return encolados;
    }

    /**
     * Changes entrada in place. colapsar_aux2 never passes 0, and a classical square [t, 0]
     * contains valor only when t is valor, so rewriting it changes nothing.
     */
    private HashMap<Integer, ArrayList<Integer>> fijarValorClasico(HashMap<Integer, ArrayList<Integer>> entrada, int valor) {
        // Toda casilla que contenga el valor pasa a ser clásica con ese valor
        ArrayList<Integer> listaClaves = new ArrayList<Integer>(entrada.keySet());
        for (int k = 0; k < entrada.size(); k++) {
            if (entrada.get(listaClaves.get(k)).contains(valor)) {
                entrada.get(listaClaves.get(k)).clear();
                entrada.get(listaClaves.get(k)).add(valor);
                entrada.get(listaClaves.get(k)).add(0);
            }
        }
        return entrada;
    }

    /**
     * Example: 4 in two non-classical squares gives 2, so false. After one of them collapses to
     * another mark, the count is 1, so true. A classical square holding the value does not count.
     */
    private boolean unicoValorCuantico2(HashMap<Integer,ArrayList<Integer>> entrada, int valor) {
        // Determinar si el valor aparece en exactamente una casilla no clásica
        ArrayList<Integer> listaClaves = new ArrayList<Integer>(entrada.keySet());
        boolean dev = false;
        int cuantasEncolados = 0;
        for (int k = 0; k < entrada.size(); k++) {
            if (entrada.get(listaClaves.get(k)).contains(valor)) {
                if (!entrada.get(listaClaves.get(k)).contains(0))
                    cuantasEncolados = cuantasEncolados + 1;
            }
        }
        if (cuantasEncolados == 1)
            dev = true;
        return dev;
    }

    /**
     * Walks from marca through the squares that hold it, looking for a path back to destino.
     * It removes values from entrada in place, so the caller's board changes. On the first call,
     * marca == destino does not count as reaching the target.
     */
    private Boolean entrelazamiento(HashMap<Integer, ArrayList<Integer>> entrada, int marca, int destino, boolean primeraVuelta) {
        ArrayList<Integer> listaClaves = new ArrayList<Integer>(entrada.keySet());
        Boolean accesoALlegarDestino = false;
        // Only recursive calls may stop on destino. The first call starts there, and stopping at
        // once would report every mark as closing a cycle.
        if (!primeraVuelta) {
            // Verificar que no sea evidente
            if (marca == destino)
                return true;
        }
        // Each square holding marca is entered in key order. Along any chain of calls, each step
        // removes one entry before recursing, so the depth is bounded by the number of entries on
        // the board. Example: A [5, 2] and B [5, 2] from 5 give true: leaving A follows 2 into B,
        // which still holds a 5. With A [5] and B [5] there is nothing to follow, so the result is
        // false.
        for (int k = 0; k < entrada.size(); k++) {
            if (entrada.get(listaClaves.get(k)).contains(marca)) {
                // Remover el valor
                for (int j = 0; j < entrada.get(listaClaves.get(k)).size(); j++)
                    if (entrada.get(listaClaves.get(k)).get(j) == marca) {
                        entrada.get(listaClaves.get(k)).remove(j);
                        break;
                    }
                Integer valor = -1;
                // j walks the entries left after the removal. The inner search stops at the latest
                // at n == j, so valor always ends up holding the value of entry j.
                for (int j = 0; j < entrada.get(listaClaves.get(k)).size(); j++) {
                    // Ir a la casilla del vector
                    for (int n = 0; n < entrada.get(listaClaves.get(k)).size(); n++)
                        if (entrada.get(listaClaves.get(k)).get(n) == entrada.get(listaClaves.get(k)).get(j)) {
                            valor = entrada.get(listaClaves.get(k)).get(n);
                            break;
                        }
                    // The loop does not stop once destino is reached. It goes on walking and
                    // deleting, so the final contents of entrada depend on the whole walk, which
                    // is why callers pass copies.
                    if (entrelazamiento(entrada, valor, destino, false)) {
                        accesoALlegarDestino = true;
                    }
                }
            }
        }
        // True if any branch came back to destino through a chain of shared marks.
        return accesoALlegarDestino;
    }

    /**
     * Builds a new map whose lists are clones, so adding or removing marks on the copy leaves d
     * unchanged. The Integer elements are shared, but they cannot change.
     */
    private HashMap<Integer, ArrayList<Integer>> copiarDiccionario(HashMap<Integer,ArrayList<Integer>> d) {
        HashMap<Integer, ArrayList<Integer>> copia = new HashMap<Integer, ArrayList<Integer>>();
        ArrayList<Integer> listaClaves = new ArrayList<Integer>();
        if (d.keySet() != null)
            listaClaves.addAll(d.keySet());
        // listaClaves fixes one order, so index i always pairs a key with its own list.
        for (int i = 0; i < d.size(); i++)
            copia.put(listaClaves.get(i),(ArrayList<Integer>) d.get(listaClaves.get(i)).clone());
        return copia;
    }

    /**
     * Both players start at 30. A completed line lowers a player's score to that line's highest
     * turn number, the turn that completed it, so a lower score means that player won earlier.
     * Example: turns 2, 4, 6 (6) beat 1, 3, 7 (7). The result is 1 if this.jugador got the lower
     * score, 0 on equal scores, and -1 otherwise.
     */
    private int gana(HashMap<Integer, ArrayList<Integer>> tablero) {
        // 1. Crear un diccionario de victorias para cada jugador
        HashMap<Boolean, Integer> porConseguirVictoria = new HashMap<Boolean, Integer>();
        // 30 is above any turn number, so it stands for no completed line. When neither side has a
        // line, the two scores are equal and the result is 0.
        porConseguirVictoria.put(this.jugador, 30);
        porConseguirVictoria.put(!this.jugador, 30);
        // 2. Recorrer todas las posibles configuraciones de victoria
        gana2(this.jugador, tablero, porConseguirVictoria);
        gana2(!this.jugador, tablero, porConseguirVictoria);
        // 3. Verificar victoria (términos generales)
        if (porConseguirVictoria.get(this.jugador) < porConseguirVictoria.get(!this.jugador)) {
            // Ganador principal
            return 1;
        } else if (porConseguirVictoria.get(this.jugador) == porConseguirVictoria.get(!this.jugador)) {
            // Empate
            return 0;
        } else {
            // Covers a line for the opponent only, such as 30 against 7, and a later line for the
            // computer, such as 8 against 5.
            return -1;
        }
    }

    /**
     * Looks only at lines whose three squares are all classical. For each such line it keeps the
     * smallest score (see ultimaJugada) seen for the given player. The map is updated in place.
     */
    private void gana2(Boolean jugador, HashMap<Integer, ArrayList<Integer>> tablero, HashMap<Boolean, Integer> porConseguirVictoria) {
        // Casillas de por conseguir en 1-2-3
        Boolean clasicaVictoria123 = esCasillaClasica(1, tablero) && esCasillaClasica(2, tablero) && esCasillaClasica(3, tablero);
        if (clasicaVictoria123) {
            // Todos realmente clásicos
            if (tresCasillasIguales(jugador, 1, 2, 3, tablero)) {
                // Tres casillas iguales
                if (porConseguirVictoria.get(jugador) > ultimaJugada(tablero, 1, 2, 3)) {
                    porConseguirVictoria.put(jugador, ultimaJugada(tablero, 1, 2, 3));
                }
            }
        }
        // Casillas de por conseguir en 4-5-6
        Boolean clasicaVictoria456 = esCasillaClasica(4, tablero) && esCasillaClasica(5, tablero) && esCasillaClasica(6, tablero);
        if (clasicaVictoria456) {
            // Todos realmente clásicos
            if (tresCasillasIguales(jugador, 4, 5, 6, tablero)) {
                // Tres casillas iguales
                if (porConseguirVictoria.get(jugador) > ultimaJugada(tablero, 4, 5, 6)) {
                    porConseguirVictoria.put(jugador, ultimaJugada(tablero, 4, 5, 6));
                }
            }
        }
        // Casillas de por conseguir en 7-8-9
        Boolean clasicaVictoria789 = esCasillaClasica(7, tablero) && esCasillaClasica(8, tablero) && esCasillaClasica(9, tablero);
        if (clasicaVictoria789) {
            // Todos realmente clásicos
            if (tresCasillasIguales(jugador, 7, 8, 9, tablero)) {
                // Tres casillas iguales
                if (porConseguirVictoria.get(jugador) > ultimaJugada(tablero, 7, 8, 9)) {
                    porConseguirVictoria.put(jugador, ultimaJugada(tablero, 7, 8, 9));
                }
            }
        }
        // Casillas de por conseguir en 1-4-7
        Boolean clasicaVictoria147 = esCasillaClasica(1, tablero) && esCasillaClasica(4, tablero) && esCasillaClasica(7, tablero);
        // Columns follow the rows. Only the minimum is kept, so the order of the eight checks does
        // not change the outcome.
        if (clasicaVictoria147) {
            // Todos realmente clásicos
            if (tresCasillasIguales(jugador, 1, 4, 7, tablero)) {
                // Tres casillas iguales
                if (porConseguirVictoria.get(jugador) > ultimaJugada(tablero, 1, 4, 7)) {
                    porConseguirVictoria.put(jugador, ultimaJugada(tablero, 1, 4, 7));
                }
            }
        }
        // Casillas de por conseguir en 2-5-8
        Boolean clasicaVictoria258 = esCasillaClasica(2, tablero) && esCasillaClasica(5, tablero) && esCasillaClasica(8, tablero);
        if (clasicaVictoria258) {
            // Todos realmente clásicos
            if (tresCasillasIguales(jugador, 2, 5, 8, tablero)) {
                // Tres casillas iguales
                if (porConseguirVictoria.get(jugador) > ultimaJugada(tablero, 2, 5, 8)) {
                    porConseguirVictoria.put(jugador, ultimaJugada(tablero, 2, 5, 8));
                }
            }
        }
        // Casillas de por conseguir en 3-6-9
        Boolean clasicaVictoria369 = esCasillaClasica(3, tablero) && esCasillaClasica(6, tablero) && esCasillaClasica(9, tablero);
        if (clasicaVictoria369) {
            // Todos realmente clásicos
            if (tresCasillasIguales(jugador, 3, 6, 9, tablero)) {
                // Tres casillas iguales
                if (porConseguirVictoria.get(jugador) > ultimaJugada(tablero, 3, 6, 9)) {
                    porConseguirVictoria.put(jugador, ultimaJugada(tablero, 3, 6, 9));
                }
            }
        }
        // Casillas de por conseguir en 1-5-9
        Boolean clasicaVictoria159 = esCasillaClasica(1, tablero) && esCasillaClasica(5, tablero) && esCasillaClasica(9, tablero);
        // The two diagonals end the check, and both go through square 5.
        if (clasicaVictoria159) {
            // Todos realmente clásicos
            if (tresCasillasIguales(jugador, 1, 5, 9, tablero)) {
                // Tres casillas iguales
                if (porConseguirVictoria.get(jugador) > ultimaJugada(tablero, 1, 5, 9)) {
                    porConseguirVictoria.put(jugador, ultimaJugada(tablero, 1, 5, 9));
                }
            }
        }
        // Casillas de por conseguir en 3-5-7
        Boolean clasicaVictoria357 = esCasillaClasica(3, tablero) && esCasillaClasica(5, tablero) && esCasillaClasica(7, tablero);
        if (clasicaVictoria357) {
            // Todos realmente clásicos
            if (tresCasillasIguales(jugador, 3, 5, 7, tablero)) {
                // Tres casillas iguales
                if (porConseguirVictoria.get(jugador) > ultimaJugada(tablero, 3, 5, 7)) {
                    porConseguirVictoria.put(jugador, ultimaJugada(tablero, 3, 5, 7));
                }
            }
        }
    }

    /**
     * The highest first entry of the three squares. For a classical square [turno, 0], that first
     * entry is the turn that fixed it.
     */
    private int ultimaJugada(HashMap<Integer, ArrayList<Integer>> tablero, int casilla1, int casilla2, int casilla3) {
        // Example: owners 3, 7 and 5 give 7, the turn that completed the line.
        return Math.max(tablero.get(casilla1).get(0), Math.max(tablero.get(casilla2).get(0), tablero.get(casilla3).get(0)));
    }

    /**
     * Only index 0 is read: true needs three even owners, and false needs three odd ones. Example:
     * owners 2, 4, 7 with jugador true fail on the third square.
     */
    private Boolean tresCasillasIguales(Boolean jugador, int casilla1, int casilla2, int casilla3, HashMap<Integer,ArrayList<Integer>> tablero) {
        if (jugador) {
            // Verificar que las tres sean pares
            if (tablero.get(casilla1).get(0) % 2 != 0 || tablero.get(casilla2).get(0) % 2 != 0 || tablero.get(casilla3).get(0) % 2 != 0)
                return false;
        } else {
            // Verificar que las tres sean impares
            if (tablero.get(casilla1).get(0) % 2 == 0 || tablero.get(casilla2).get(0)  % 2 == 0 || tablero.get(casilla3).get(0) % 2 == 0)
                return false;
        }
        return true;
    }

    /**
     * Unlike tresCasillasIguales, this ignores whether squares are classical: any nonzero entry of
     * the right parity counts. Example with jugador false: [3, 6], [5] and [4, 0] give matches in
     * the first two squares only, so the result is false.
     */
    private Boolean tresCasillasIgualesGenericas(Boolean jugador, int casilla1, int casilla2, int casilla3, HashMap<Integer,ArrayList<Integer>> tablero) {
        int evaluado = 0;
        if (jugador) {
            // Verificar una marca par en cada casilla
            for (Integer dato : tablero.get(casilla1))
                if (dato % 2 == 0  && dato != 0) {
                    // The break counts at most one hit per square, so evaluado reaches 3 only with
                    // a match in each of the three squares.
                    evaluado = 1;
                    break;
                }
            for (Integer dato : tablero.get(casilla2))
                if (dato % 2 == 0 && dato != 0) {
                    evaluado = evaluado + 1;
                    break;
                }
            for (Integer dato : tablero.get(casilla3))
                if (dato % 2 == 0 && dato != 0) {
                    evaluado = evaluado + 1;
                    break;
                }
            if (evaluado == 3)
                return true;
            return false;
        }
        // Verificar una marca impar en cada casilla
        for (Integer dato : tablero.get(casilla1))
            if (dato % 2 == 1 && dato != 0) {
                evaluado =  1;
                break;
            }
        for (Integer dato : tablero.get(casilla2))
            if (dato % 2 == 1 && dato != 0) {
                evaluado = evaluado + 1;
                break;
            }
        for (Integer dato : tablero.get(casilla3))
            if (dato % 2 == 1 && dato != 0) {
                evaluado = evaluado + 1;
                break;
            }
        if (evaluado == 3)
            return true;
        return false;
    }

    /**
     * Classical means the list contains 0. The collapse code always writes such squares as [turno,
     * 0].
     */
    private Boolean esCasillaClasica(int i, HashMap<Integer,ArrayList<Integer>> d) {
        return d.get(i).contains(0);
    }

    /**
     * True for a classical square whose owner at index 0 has jugador's parity. Adding 2 does not
     * change the parity of these values.
     */
    private Boolean esCasillaClasicaJugador(int i, HashMap<Integer,ArrayList<Integer>> d, Boolean jugador) {
        // Evaluar que sea una casilla clásica del jugador que se busque
        if (jugador) {
            // jugador true, se busca una marca par
            if (!d.get(i).contains(0))
                return false;
            if ((d.get(i).get(0)+2) % 2 != 0)
                return false;
        } else {
            // jugador false, se busca una marca impar
            if (!d.get(i).contains(0))
                return false;
            if ((d.get(i).get(0)+2) % 2 != 1)
                return false;
        }
        return true;
    }

    /**
     * Public. It reads the field jugador, not a parameter, so it always counts for the computer's
     * side, and it throws NullPointerException on a non-empty square before decidirMovimiento has
     * set that field. Example: [3, 5, 2] for the odd side gives 2.
     */
    public int marcasEnCasilla(HashMap<Integer, ArrayList<Integer>> tablero, int casilla) {
        int evaluado = 0;
        for (Integer dato : tablero.get(casilla)) {
            if (jugador) {
                // Contar las marcas pares
                if ((dato + 2) % 2 == 0)
                    evaluado = evaluado + 1;
            } else {
                // Contar las marcas impares
                if ((dato + 2) % 2 == 1)
                    evaluado = evaluado + 1;
            }
        }
        return evaluado;
    }

    /**
     * Returns 2 as soon as any of the eight lines has a mark of jugador's parity in all three squares,
     * and 0 otherwise. Lines are checked in the order they appear, and the first one that matches
     * ends the method.
     */
    private int victoriaParcial(Boolean jugador, HashMap<Integer, ArrayList<Integer>> tablero) {
        // Identificar si hay ALGÚN camino libre para acceder a la victoria parcial o total.
        if (tresCasillasIgualesGenericas(jugador, 4, 5, 6, tablero))
            return 2;
        // The order of the checks matters only for when the method returns, because every match
        // yields the same 2.
        if (tresCasillasIgualesGenericas(jugador, 1, 2, 3, tablero))
            return 2;
        if (tresCasillasIgualesGenericas(jugador, 7, 8, 9, tablero))
            return 2;
        if (tresCasillasIgualesGenericas(jugador, 1, 4, 7, tablero))
            return 2;
        if (tresCasillasIgualesGenericas(jugador, 2, 5, 8, tablero))
            return 2;
        if (tresCasillasIgualesGenericas(jugador, 3, 6, 9, tablero))
            return 2;
        if (tresCasillasIgualesGenericas(jugador, 1, 5, 9, tablero))
            return 2;
        if (tresCasillasIgualesGenericas(jugador, 3, 5, 7, tablero))
            return 2;
        // The sign comes from minimax, which adds this for the computer and subtracts it for the
        // opponent, giving -2, 0 or +2 in total.
        return 0;
    }

    /**
     * Evaluator 1001, used by levels 2 and 3: the center square alone. Example: a classical center
     * owned by the computer scores 50, and a non-classical center with two matching marks scores
     * 10.
     */
    private int funcionEvaluacionAux1(HashMap<Integer, ArrayList<Integer>> tablero) {
        return dominarCasilla(tablero, 5);
    }

    /**
     * Best single corner. Each of the four corners is scored once.
     */
    private int funcionEvaluacionAux2(HashMap<Integer, ArrayList<Integer>> tablero) {
        int dominio1 = dominarCasilla(tablero, 1);
        int dominio2 = dominarCasilla(tablero, 3);
        int dominio3 = dominarCasilla(tablero, 7);
        int dominio4 = dominarCasilla(tablero, 9);
        ArrayList<Integer> valores = new ArrayList<Integer>() {{  add(dominio1); add(dominio2); add(dominio3); add(dominio4);}};
        // An ascending sort followed by taking the last element gives the maximum. Only the value
        // is returned, so ties do not matter.
        Collections.sort(valores);
        return valores.get(valores.size() - 1);
    }

    /**
     * Best single edge square (2, 4, 6, 8), in the same way as the corner version.
     */
    private int funcionEvaluacionAux3(HashMap<Integer, ArrayList<Integer>> tablero) {
        int dominio1 = dominarCasilla(tablero, 2);
        int dominio2 = dominarCasilla(tablero, 4);
        int dominio3 = dominarCasilla(tablero, 6);
        int dominio4 = dominarCasilla(tablero, 8);
        ArrayList<Integer> valores = new ArrayList<Integer>() {{  add(dominio1); add(dominio2); add(dominio3); add(dominio4);}};
        Collections.sort(valores);
        return valores.get(valores.size() - 1);
    }

    /**
     * Corner and center at half weight each, best corner kept. Example: corner 50 and center 15
     * give 25 + 7.5 = 32.5, truncated to 32.
     */
    private int funcionEvaluacionAux4(final HashMap<Integer, ArrayList<Integer>> tablero){
        final int a = (int) (dominarCasilla(tablero, 1)*0.5 + dominarCasilla(tablero, 5)*0.5);
        final int b = (int) (dominarCasilla(tablero, 3)*0.5 + dominarCasilla(tablero, 5)*0.5);
        final int c = (int) (dominarCasilla(tablero, 7)*0.5 + dominarCasilla(tablero, 5)*0.5);
        final int d = (int) (dominarCasilla(tablero, 9)*0.5 + dominarCasilla(tablero, 5)*0.5);
        ArrayList<Integer> casillas = new ArrayList<Integer>(){{add(a);add(b);add(c);add(d);}};
        Collections.sort(casillas);
        return casillas.get(casillas.size()-1);
    }

    /**
     * Edge and center at half weight each, best edge kept.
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
     * Each corner paired with each of its two neighbouring edges, eight pairs at half weight, best
     * pair kept.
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
     * The four pairs of corners that share a side of the board, at half weight.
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

    /**
     * The two pairs of opposite corners. Example: 50 and 15 give 32, and the larger pair wins.
     */
    private int funcionEvaluacionAux8(final HashMap<Integer, ArrayList<Integer>> tablero){
        final int a = (int) (dominarCasilla(tablero, 1)*0.5 + dominarCasilla(tablero, 9)*0.5);
        final int b = (int) (dominarCasilla(tablero, 3)*0.5 + dominarCasilla(tablero, 7)*0.5);
        ArrayList<Integer> casillas = new ArrayList<Integer>(){{add(a);add(b);}};
        Collections.sort(casillas);
        return casillas.get(casillas.size()-1);
    }

    /**
     * Each corner paired with the two edges that do not touch it, such as 1 with 6 and 1 with 8,
     * eight pairs in all.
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
     * The four pairs of edges that meet at a corner, such as 2 and 4.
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

    /**
     * The two pairs of opposite edges, 2 with 8 and 4 with 6.
     */
    private int funcionEvaluacionAux11(final HashMap<Integer, ArrayList<Integer>> tablero){
        final int a = (int) (dominarCasilla(tablero, 2)*0.5 + dominarCasilla(tablero, 8)*0.5);
        final int b = (int) (dominarCasilla(tablero, 4)*0.5 + dominarCasilla(tablero, 6)*0.5);
        ArrayList<Integer> casillas = new ArrayList<Integer>(){{add(a);add(b);}};
        Collections.sort(casillas);
        return casillas.get(casillas.size()-1);
    }

    /**
     * Both diagonals at 0.33 per square. Three squares at 50 give 49.5, truncated to 49, so this
     * evaluator never reaches 50.
     */
    private int funcionEvaluacionAux12(final HashMap<Integer, ArrayList<Integer>> tablero){
        final int a = (int) (dominarCasilla(tablero, 1)*0.33 + dominarCasilla(tablero, 5)*0.33 + dominarCasilla(tablero, 9)*0.33);
        final int b = (int) (dominarCasilla(tablero, 3)*0.33 + dominarCasilla(tablero, 5)*0.33 + dominarCasilla(tablero, 7)*0.33);
        ArrayList<Integer> casillas = new ArrayList<Integer>(){{add(a);add(b);}};
        Collections.sort(casillas);
        return casillas.get(casillas.size()-1);
    }

    /**
     * The center with one corner and one edge beside that corner, eight triples.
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
     * The center with two corners that share a side, four triples.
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

    // Evaluation helpers that score board positions: each one weighs groups of three cells with
    // dominarCasilla and returns the highest group score.
    private int funcionEvaluacionAux15(HashMap<Integer, ArrayList<Integer>> camino) {
        // Each triple is the center plus a corner and an edge that does not touch that corner,
        // such as 1, 5, 8.
        final int a = (int) (0.33*dominarCasilla(camino, 1)+0.33*dominarCasilla(camino, 5)+0.33*dominarCasilla(camino, 8));
        final int b = (int) (0.33*dominarCasilla(camino, 3)+0.33*dominarCasilla(camino, 5)+0.33*dominarCasilla(camino, 8));
        final int c = (int) (0.33*dominarCasilla(camino, 9)+0.33*dominarCasilla(camino, 5)+0.33*dominarCasilla(camino, 4));
        final int d = (int) (0.33*dominarCasilla(camino, 2)+0.33*dominarCasilla(camino, 5)+0.33*dominarCasilla(camino, 9));
        final int e = (int) (0.33*dominarCasilla(camino, 2)+0.33*dominarCasilla(camino, 5)+0.33*dominarCasilla(camino, 7));
        final int f = (int) (0.33*dominarCasilla(camino, 4)+0.33*dominarCasilla(camino, 5)+0.33*dominarCasilla(camino, 3));
        final int g = (int) (0.33*dominarCasilla(camino, 1)+0.33*dominarCasilla(camino, 5)+0.33* dominarCasilla(camino, 6));
        final int h = (int) (0.33*dominarCasilla(camino, 7)+0.33*dominarCasilla(camino, 5)+0.33*dominarCasilla(camino, 6));
        ArrayList<Integer> arrayList = new ArrayList<Integer>() {{
            add(a); add(b); add(c);
            add(d); add(e); add(f);
            add(g); add(h);
        }};
        Collections.sort(arrayList);
        return arrayList.get(arrayList.size() - 1);
    }

    private int funcionEvaluacionAux16(HashMap<Integer, ArrayList<Integer>> camino) {
        final int a = (int) (0.33*dominarCasilla(camino, 1)+0.33*dominarCasilla(camino, 2)+0.33*dominarCasilla(camino, 3));
        final int b = (int) (0.33*dominarCasilla(camino, 1)+0.33*dominarCasilla(camino, 4)+0.33*dominarCasilla(camino, 7));
        final int c = (int) (0.33*dominarCasilla(camino, 8)+0.33*dominarCasilla(camino, 9)+0.33*dominarCasilla(camino, 7));
        final int d = (int) (0.33*dominarCasilla(camino, 3)+0.33*dominarCasilla(camino, 9)+0.33*dominarCasilla(camino, 6));
        ArrayList<Integer> arrayList = new ArrayList<Integer>() {{
            add(a); add(b); add(c);
            add(d);
        }};
        Collections.sort(arrayList);
        return arrayList.get(arrayList.size() - 1);
    }

    /**
     * Each triple is a corner and two edges, none of them the center, such as 1, 2, 6.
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
     * Each corner with both edges beside it: 1-2-4, 9-6-8, 7-4-8 and 2-3-6.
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
     * Each triple holds two corners on one side and the edge next to one of them but not between
     * them, such as 1, 2, 7.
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
     * Each triple holds an opposite-edge pair (2 with 8, or 4 with 6) plus one corner.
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
     * Each triple holds a pair of opposite corners plus one edge, such as 1, 2, 9.
     */
    private int funcionEvaluacionAux21(HashMap<Integer, ArrayList<Integer>> camino) {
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

    // Evaluation helpers: each one scores several zones of the board by weighting
    // dominarCasilla values and returns the highest resulting score.
    private int funcionEvaluacionAux22(final HashMap<Integer, ArrayList<Integer>> map){
        // The four ways to choose three of the four corners, at equal weight.
        int puntozona1 = (int) (dominarCasilla(map, 1) * 0.33 + dominarCasilla(map, 3) * 0.33 + dominarCasilla(map, 7) * 0.33);
        int puntozona2 = (int) (dominarCasilla(map, 1) * 0.33 + dominarCasilla(map, 9) * 0.33 + dominarCasilla(map, 3) * 0.33);
        int puntozona3 = (int) (dominarCasilla(map, 1) * 0.33 + dominarCasilla(map, 7) * 0.33 + dominarCasilla(map, 9) * 0.33);
        int puntozona4 = (int) (dominarCasilla(map, 3) * 0.33 + dominarCasilla(map, 7) * 0.33 + dominarCasilla(map, 9) * 0.33);
        ArrayList<Integer> puntuaciones = new ArrayList<Integer> () {{
            add(puntozona1); add(puntozona2); add(puntozona3); add(puntozona4);
        }};
        Collections.sort(puntuaciones);
        return puntuaciones.get(puntuaciones.size()-1);
    }

    /**
     * Two corners on one side plus the middle edge of the opposite side, such as 1, 3, 8.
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
     * A corner plus the two edges that do not touch it, such as 1, 6, 8.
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
     * The four ways to choose three of the four edges.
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
     * The middle column 2-5-8 and the middle row 4-5-6, the lines through the center that use no
     * corner.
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
     * The center with two edges that meet at a corner, such as 2, 5, 4.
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
     * Evaluator 2028, used at levels 4 and 5 when the computer plays the odd marks: center at 0.75
     * and corner at 0.25. Example: center 50 and an empty corner give 37.5, truncated to 37.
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
     * The same corner and center pairs with the weights swapped, so the corner dominates.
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
     * Edge at 0.25 and center at 0.75, best edge kept.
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
     * Edge at 0.75 and center at 0.25.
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
     * The corner and neighbouring edge pairs of the half-weight version, now with the edge at
     * 0.75.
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
     * The same corner and edge pairs with the corner at 0.75.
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

    /**
     * Every evaluator here follows the same pattern. It reads three squares through dominarCasilla and
     * weights them 0.5, 0.25 and 0.25 in some order. It truncates each weighted sum to int and returns
     * the largest of those sums. dominarCasilla is called once per term, even when the same square
     * appears again, so it must give the same result for the same map and square.
     */
    // Each value weights the squares of one line; the best weighted line is returned.
    private int funcionEvaluacionAux34X(HashMap<Integer, ArrayList<Integer>> map) {

        // temp1 is the diagonal 1-5-9 with corner 1 at 0.5.
        double result1 = dominarCasilla(map, 1);
        double result2 = 0.5 * result1;

        double result3 = dominarCasilla(map, 5);
        double result4 = 0.25 * result3;

        double result5 = dominarCasilla(map, 9);
        double result6 = 0.25 * result5;

        final int temp1 = (int) (result2 + result4 + result6);


        // temp2 is the same diagonal with corner 9 at 0.5.
        double result1b = dominarCasilla(map, 1);
        double result2b = 0.25 * result1b;

        double result3b = dominarCasilla(map, 5);
        double result4b = 0.25 * result3b;

        double result5b = dominarCasilla(map, 9);
        double result6b = 0.5 * result5b;

        // The result7b..result12b group builds temp3, the diagonal 3-5-7 with 3 at 0.5. The
        // result13b..result18b group builds temp4, with 7 at 0.5.
        double result7b = dominarCasilla(map, 3);
        double result8b = 0.5 * result7b;

        double result9b = dominarCasilla(map, 5);
        double result10b = 0.25 * result9b;

        double result11b = dominarCasilla(map, 7);
        double result12b = 0.25 * result11b;

        double result13b = dominarCasilla(map, 3);
        double result14b = 0.25 * result13b;

        double result15b = dominarCasilla(map, 5);
        double result16b = 0.25 * result15b;

        double result17b = dominarCasilla(map, 7);
        double result18b = 0.5 * result17b;

        // Example: squares 1, 5, 9 at 50, 10 and 0 give temp1 = 25 + 2.5 + 0 = 27.5, truncated to
        // 27, and temp2 = 12.5 + 2.5 + 0 = 15.
        final int temp2 = (int) (result2b + result4b + result6b);
        final int temp3 = (int) (result8b + result10b + result12b);
        final int temp4 = (int) (result14b + result16b + result18b);

        ArrayList<Integer> tempList1 = new ArrayList<Integer>() {{
            add(temp1);
            add(temp2);
            add(temp3);
            add(temp4);
        }};

        Collections.sort(tempList1);

        return tempList1.get(tempList1.size() - 1);
    }

    /**
     * Both diagonals with the center at 0.5 and each corner at 0.25.
     */
    private int funcionEvaluacionAux35X(HashMap<Integer, ArrayList<Integer>> map) {

        double result1 = dominarCasilla(map, 1);
        double result2 = 0.25 * result1;

        double result3 = dominarCasilla(map, 5);
        double result4 = 0.5 * result3;

        double result5 = dominarCasilla(map, 9);
        double result6 = 0.25 * result5;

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

        Collections.sort(tempList1);

        return tempList1.get(tempList1.size() - 1);
    }

    /**
     * Two corners that share a side plus the center, each corner taking the 0.5 weight in turn:
     * four triples, eight values.
     */
    private int funcionEvaluacionAux36X(HashMap<Integer, ArrayList<Integer>> map) {

        double result1 = dominarCasilla(map, 1);
        double result2 = 0.5 * result1;

        double result3 = dominarCasilla(map, 3);
        double result4 = 0.25 * result3;

        double result5 = dominarCasilla(map, 5);
        double result6 = 0.25 * result5;

        final int temp11 = (int) (result2 + result4 + result6);


        double result1b = dominarCasilla(map, 1);
        double result2b = 0.25 * result1b;

        double result3b = dominarCasilla(map, 3);
        double result4b = 0.5 * result3b;

        double result5b = dominarCasilla(map, 5);
        double result6b = 0.25 * result5b;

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
     * The same corner-corner-center triples with the center at 0.5.
     */
    private int funcionEvaluacionAux37X(HashMap<Integer, ArrayList<Integer>> map) {

        double result1 = dominarCasilla(map, 1);
        double result2 = 0.25 * result1;

        double result3 = dominarCasilla(map, 3);
        double result4 = 0.25 * result3;

        double result5 = dominarCasilla(map, 5);
        double result6 = 0.5 * result5;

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

        Collections.sort(tempList1);

        return tempList1.get(tempList1.size() - 1);
    }

    /**
     * The center-corner-edge triples with the non-touching edge at 0.5. The cb group builds four
     * of the values, temp15 to temp18.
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

        final int temp13 = (int) (result2c + result4c + result6c);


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
     * The same triples with the center at 0.5.
     */
    private int funcionEvaluacionAux39X(HashMap<Integer, ArrayList<Integer>> map) {

        double result1 = dominarCasilla(map, 1);
        double result2 = 0.25 * result1;

        double result3 = dominarCasilla(map, 5);
        double result4 = 0.5 * result3;

        double result5 = dominarCasilla(map, 8);
        double result6 = 0.25 * result5;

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
     * The same triples with the corner at 0.5.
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

    //Elige la casilla con mejor valor de posible selección, multiplicando cada casilla por un valor entre 0 y 1 de manera que,
    //condicionados los valores de la colapsada, esta tiene más posibilidades
    private int funcionEvaluacionAux41X(HashMap<Integer,ArrayList<Integer>> mapTablero){
        // The four outer lines, with each of their corners at 0.5 in turn and the other two
        // squares at 0.25.
        final int P1 =(int) (dominarCasilla(mapTablero, 1)*0.5 + dominarCasilla(mapTablero, 2)*0.25 + dominarCasilla(mapTablero, 3)*0.25);
        final int P2 =(int) (dominarCasilla(mapTablero, 1)*0.25 + dominarCasilla(mapTablero, 2)*0.25 + dominarCasilla(mapTablero, 3)*0.50);
        final int P3 =(int) (dominarCasilla(mapTablero, 1)*0.5 + dominarCasilla(mapTablero, 4)*0.25 + dominarCasilla(mapTablero, 7)*0.25);
        final int P4 =(int) (dominarCasilla(mapTablero, 1)*0.25 + dominarCasilla(mapTablero, 4)*0.25 + dominarCasilla(mapTablero, 7)*0.5);
        final int P5 =(int) (dominarCasilla(mapTablero, 8)*0.25 + dominarCasilla(mapTablero, 9)*0.5 + dominarCasilla(mapTablero, 7)*0.25);
        final int P6 =(int) (dominarCasilla(mapTablero, 8)*0.25 + dominarCasilla(mapTablero, 9)*0.25 + dominarCasilla(mapTablero, 7)*0.5);
        final int P7 =(int) (dominarCasilla(mapTablero, 3)*0.5 + dominarCasilla(mapTablero, 9)*0.25 + dominarCasilla(mapTablero, 6)*0.25);
        final int P8 =(int) (dominarCasilla(mapTablero, 3)*0.25 + dominarCasilla(mapTablero, 9)*0.50 + dominarCasilla(mapTablero, 6)*0.25);
        ArrayList<Integer> posibles = new ArrayList<Integer>(){{
            add(P1); add(P2); add(P3); add(P4); add(P5); add(P6); add(P7); add(P8);}
        };
        //Ordenamos de menor a mayor y devolvemos el mayor
        Collections.sort(posibles);
        return posibles.get(posibles.size()-1);
    }

    /**
     * The four outer lines with their middle edge at 0.5 and the corners at 0.25.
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
     * Each corner with its two neighbouring edges, with each edge taking the 0.5 weight in turn.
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
     * The same corner-and-two-edges triples with the corner at 0.5.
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
     * The triples of opposite corners plus an edge, with the edge at 0.5.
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
     * The same opposite-corner triples, each counted twice with a different corner at 0.5, sixteen
     * values in all.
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
        return posibles.get(posibles.size()-1);
    }

    /**
     * Two corners on one side plus the far middle edge, with each corner at 0.5 in turn.
     */
    private int funcionEvaluacionAux47X(HashMap<Integer, ArrayList<Integer>> tablero) {
        int sumaPromediosM1 = (int) (dominarCasilla(tablero, 1) *0.50 + dominarCasilla(tablero, 3) *0.25 + dominarCasilla(tablero, 8) *0.25);
        int sumaPromediosM2 = (int) (dominarCasilla(tablero, 1) * 0.25 + dominarCasilla(tablero, 3) * 0.50 + dominarCasilla(tablero, 8) * 0.25);
        int sumaPromediosM3 = (int) (dominarCasilla(tablero, 1) * 0.50 + dominarCasilla(tablero, 6) * 0.25 + dominarCasilla(tablero, 7) * 0.25);
        int sumaPromediosM4 = (int) (dominarCasilla(tablero, 1) * 0.25 + dominarCasilla(tablero, 6) * 0.25 + dominarCasilla(tablero, 7) * 0.50);
        int sumaPromediosM5 = (int) (dominarCasilla(tablero, 2) * 0.25 + dominarCasilla(tablero, 7) * 0.50 + dominarCasilla(tablero, 9) * 0.25);
        int sumaPromediosM6 = (int) (dominarCasilla(tablero, 2) * 0.25 + dominarCasilla(tablero, 7) * 0.25 + dominarCasilla(tablero, 9) * 0.50);
        int sumaPromediosM7 = (int) (dominarCasilla(tablero, 3) * 0.50 + dominarCasilla(tablero, 4) * 0.25 + dominarCasilla(tablero, 9) * 0.25);
        int sumaPromediosM8 = (int) (dominarCasilla(tablero, 3) * 0.25 + dominarCasilla(tablero, 4) * 0.25 + dominarCasilla(tablero, 9) * 0.50);

        // Copied into final locals, which the anonymous ArrayList subclass below captures.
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
     * The same corner-corner-far-edge triples with the edge at 0.5.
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
     * Evaluator 3028, used at levels 4 and 5 when the computer plays the even marks: edge at 0.25
     * and center at 0.75. It gives the same values as evaluator 2030.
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
     * Edge at 0.75 and center at 0.25, the same values as evaluator 2031.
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
     * Each corner paired with an edge that does not touch it, with the edge at 0.75.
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
     * The same corner and far-edge pairs with the corner at 0.75.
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
     * Corner-corner-center triples with each corner at 0.5 in turn, the same values as evaluator
     * 2036.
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
     * The same triples with the center at 0.5, matching evaluator 2037.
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
     * The diagonals with each end at 0.5 in turn, matching evaluator 2034.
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
        Collections.sort(valores);
        return valores.get(valores.size() - 1);
    }

    /**
     * Scores candidate lines for the player in jugador. Each line is a weighted blend of three cells'
     * dominarCasilla values, and each helper returns the best line's score.
     */
    // Funciones de evaluación auxiliar para el jugador O

    private int funcionEvaluacionAux35O(HashMap<Integer, ArrayList<Integer>> map) {
        // The diagonals with the center at 0.5, matching evaluator 2035.
        int c1 = (int) (dominarCasilla(map, 1) * 0.25 + dominarCasilla(map, 5) * 0.5 + dominarCasilla(map, 9) * 0.25);
        int c2 = (int) (dominarCasilla(map, 3) * 0.25 + dominarCasilla(map, 5) * 0.5 + dominarCasilla(map, 7) * 0.25);

        ArrayList<Integer> array = new ArrayList<Integer>(){{
            add(c1);
            add(c2);
        }};

        Collections.sort(array);

        return array.get(array.size()-1);
    }

    /**
     * The center-corner-edge triples with the edge at 0.5, matching evaluator 2038.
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
     * The same triples with the center at 0.5, matching evaluator 2039.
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
     * The same triples with the corner at 0.5, matching evaluator 2040.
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
     * The center with two edges that meet at a corner, with each edge at 0.5 in turn and the
     * center at 0.25.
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
     * The same center-and-two-edges triples with the center at 0.5.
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
        // A classical square owned by the computer's side scores the fixed 50. A square has at
        // most nine entries, so a non-owned square scores at most 45 and stays below that.
        if (esCasillaClasicaJugador(i, map, jugador)) {
            return 50;
        }
        // Five points per entry of the computer's parity. Example: [1, 4, 7] for the odd side
        // gives 10.
        return marcasEnCasilla(map, i) * 5;
    }
}

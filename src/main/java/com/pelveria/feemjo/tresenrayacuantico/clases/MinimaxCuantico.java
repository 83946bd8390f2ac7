package com.pelveria.feemjo.tresenrayacuantico.clases;

import com.pelveria.feemjo.tresenrayacuantico.models.CasillasCuanticas;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;

public class MinimaxCuantico {
    private Boolean jugador;

    /**
     * Id 0 or -1 returns a random score in 0..49. An id with no matching case returns 0. The 1xxx
     * ids are general evaluations, while the 2xxx and 3xxx ids pick the X and O versions of the
     * same numbered evaluation.
     */
    public int funcionesEvaluacion(int identificadorFuncionEvaluacion, HashMap<Integer, ArrayList<Integer>> tablero) {
        if (identificadorFuncionEvaluacion == 0 || identificadorFuncionEvaluacion == -1) {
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
        return 0;
    }

    /**
     * Gives true only when every square contains 0, meaning every square is classical. An empty
     * board map gives true.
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
     * value must be non-empty, since get(0) throws on an empty list. minimo below has the same
     * precondition.
     */
    private int maximo(ArrayList<Integer> value) {
        int dev = value.get(0);
        for (int i = 1; i < value.size(); i++)
            if (value.get(i) > dev)
                dev = value.get(i);
        return dev;
    }

    private int minimo(ArrayList<Integer> value) {
        int dev = value.get(0);
        for (int i = 1; i < value.size(); i++)
            if (value.get(i) < dev)
                dev = value.get(i);
        return dev;
    }

    /**
     * The input board is copied first, so the caller's instancia is never changed. colapsar2 then
     * works on that copy.
     */
    private HashMap<Integer,ArrayList<Integer>> colocacionCasilla(HashMap<Integer,ArrayList<Integer>> instancia, CasillasCuanticas casillas, int marca) {
        // Fijar las marcas cuánticas en las casillas del tablero
        HashMap<Integer,ArrayList<Integer>> dev = copiarDiccionario(instancia);
        ArrayList<Integer> listaClaves = new ArrayList<Integer>(dev.keySet());
        // A casilla2 of 0 marks a collapse move, not a move that entangles two squares. The square
        // collapses to the previous turn's mark (marca - 1), which matches the candidates built in
        // seleccionCasillas.
        if (casillas.getCasilla2() == 0) {
            // Caso de no haber segunda marca: se colapsa la casilla
            dev = colapsar2(dev, casillas.getCasilla1(), marca - 1);
        } else {
            // Haber segunda marca
            // Colocar la marca en las casillas del tablero directamente
            dev.get(casillas.getCasilla1()).add(marca);
            dev.get(casillas.getCasilla2()).add(marca);
        }
        return dev;
    }

    /**
     * Squares are keyed 1..9, so instancia must have all nine keys or get(i) returns null. On a
     * collapse turn, the candidates are the squares holding the previous mark, with casilla2 = 0.
     */
    private ArrayList<CasillasCuanticas> seleccionCasillas(HashMap<Integer,ArrayList<Integer>> instancia, int marca, Boolean primeraOportunidadExplotada) {
        ArrayList<CasillasCuanticas> dev = new ArrayList<CasillasCuanticas>();
        HashMap<Integer, ArrayList<Integer>> kets = copiarDiccionario(instancia);
        if (primeraOportunidadExplotada) {
            // Casillas que contienen la marca anterior, candidatas a colapsar
            for(int i = 1; i < 10; i++) {
                if (instancia.get(i).contains(marca - 1)) {
                    CasillasCuanticas newMovimiento = new CasillasCuanticas();
                    newMovimiento.setCasilla1(i);
                    newMovimiento.setCasilla2(0);
                    dev.add(newMovimiento);
                }
            }
        } else {
            // "ENTRELAZAR" DOS CASILLAS
            // Ambas casillas deben ser no clásicas, no contener ya la marca y tener menos de 9 marcas
            for(int i = 1; i < 10; i++) {
                for(int j = i + 1; j < 10; j++) {
                    // A square holding 0 is classical and can take no more marks. The size limit
                    // of 9 is a bound on the list length. Pairs use i < j, so each unordered pair
                    // appears once, e.g. (1,2) but never (2,1).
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
     * Collapses the square to the given turn: the square becomes [turno, 0], the 0 marking it as
     * classical. If the turn is not in the square, the board comes back unchanged. The map passed
     * in is changed in place and also returned.
     */
    private HashMap<Integer, ArrayList<Integer>> colapsar2(HashMap<Integer, ArrayList<Integer>> entrada, Integer casilla, int turno) {
        // Se ajusta la casilla al turno
        if (entrada.get(casilla).contains(turno)) {
            entrada.get(casilla).clear();
            entrada.get(casilla).add(turno);
            entrada.get(casilla).add(0);
            // Each fixed value can leave another value in only one open square, so the chain is
            // repeated until a pass fixes nothing. The loop ends because every fixing pass turns
            // at least one open square into a classical one.
            boolean encolados = true;
            while (encolados) {
                encolados = colapsar_aux2(entrada, turno);
            }
        }
        return entrada;
    }

    /**
     * Scans values 0..9 and fixes any value other than the turn just collapsed that now sits in
     * exactly one non-classical square. This can leave further values alone, so colapsar2 keeps
     * calling it until a pass changes nothing.
     */
    private boolean colapsar_aux2(HashMap<Integer, ArrayList<Integer>> entrada, int turno) {
        boolean encolados = false;
        for (int i = 0; i < 10; i++) {
            if (unicoValorCuantico2(entrada, i)) {
                if (i != turno) {
                    entrada = fijarValorClasico(entrada, i);
                    encolados = true;
                }
            }
        }
        return encolados;
    }

    /**
     * Every square holding the value becomes [value, 0]. The same value may sit in two squares,
     * and both are then fixed to it.
     */
    private HashMap<Integer, ArrayList<Integer>> fijarValorClasico(HashMap<Integer, ArrayList<Integer>> entrada, int casilla) {
        // Toda casilla que contenga el valor pasa a ser clásica con ese valor
        ArrayList<Integer> listaClaves = new ArrayList<Integer>(entrada.keySet());
        for (int k = 0; k < entrada.size(); k++) {
            if (entrada.get(listaClaves.get(k)).contains(casilla)) {
                entrada.get(listaClaves.get(k)).clear();
                entrada.get(listaClaves.get(k)).add(casilla);
                entrada.get(listaClaves.get(k)).add(0);
            }
        }
        return entrada;
    }

    /**
     * Counts only squares without a 0, so a value already fixed in a classical square does not
     * count. The result is true only for a count of exactly 1: zero or two or more occurrences
     * give false.
     */
    private boolean unicoValorCuantico2(HashMap<Integer,ArrayList<Integer>> entrada, int casilla) {
        // Determinar si el valor aparece en exactamente una casilla no clásica
        ArrayList<Integer> listaClaves = new ArrayList<Integer>(entrada.keySet());
        boolean dev = false;
        int cuantasEncolados = 0;
        for (int k = 0; k < entrada.size(); k++) {
            if (entrada.get(listaClaves.get(k)).contains(casilla)) {
                if (!entrada.get(listaClaves.get(k)).contains(0))
                    cuantasEncolados = cuantasEncolados + 1;
            }
        }
        if (cuantasEncolados == 1)
            dev = true;
        return dev;
    }

    /**
     * Walks from value get through the squares that hold it, looking for a path back to destino.
     * It removes values from entrada in place, so the caller's board changes. On the first call,
     * get == destino does not count as reaching the target.
     */
    private Boolean entrelazamiento(HashMap<Integer, ArrayList<Integer>> entrada, int get, int destino, boolean primeraVuelta) {
        ArrayList<Integer> listaClaves = new ArrayList<Integer>(entrada.keySet());
        Boolean accesoALlegarDestino = false;
        if (!primeraVuelta) {
            // Verificar que no sea evidente
            if (get == destino)
                return true;
        }
        for (int k = 0; k < entrada.size(); k++) {
            if (entrada.get(listaClaves.get(k)).contains(get)) {
                // Remover el valor
                for (int jks = 0; jks < entrada.get(listaClaves.get(k)).size(); jks++)
                    if (entrada.get(listaClaves.get(k)).get(jks) == get) {
                        entrada.get(listaClaves.get(k)).remove(jks);
                        break;
                    }
                Integer bnm = -1;
                // entrada2 is a copy, so removing from it leaves entrada untouched. The recursion
                // reads entrada.
                HashMap<Integer, ArrayList<Integer>> entrada2 = copiarDiccionario(entrada);
                for (int jks = 0; jks < entrada.get(listaClaves.get(k)).size(); jks++) {
                    // Ir a la casilla del vector
                    for (int nnn = 0; nnn < entrada.get(listaClaves.get(k)).size(); nnn++)
                        if (entrada.get(listaClaves.get(k)).get(nnn) == entrada.get(listaClaves.get(k)).get(jks)) {
                            bnm = entrada.get(listaClaves.get(k)).get(nnn);
                            entrada2.get(listaClaves.get(k)).remove(nnn);
                            break;
                        }
                    if (entrelazamiento(entrada, bnm, destino, false)) {
                        accesoALlegarDestino = true;
                    }
                }
            }
        }
        return accesoALlegarDestino;
    }

    /**
     * Copies the map and each square's list one level deep. The Integer elements are shared, which
     * is harmless because Integer cannot be changed.
     */
    private HashMap<Integer, ArrayList<Integer>> copiarDiccionario(HashMap<Integer,ArrayList<Integer>> d) {
        HashMap<Integer, ArrayList<Integer>> copia = new HashMap<Integer, ArrayList<Integer>>();
        ArrayList<Integer> listaClaves = new ArrayList<Integer>();
        if (d.keySet() != null)
            listaClaves.addAll(d.keySet());
        for (int i = 0; i < d.size(); i++)
            copia.put(listaClaves.get(i),(ArrayList<Integer>) d.get(listaClaves.get(i)).clone());
        return copia;
    }

    /**
     * Both players start at 30. A completed line lowers a player's score to the sum of that line's
     * turn numbers, so a lower score means that player won earlier. Example: turns 2+4+6 = 12
     * beats 1+3+9 = 13. The result is 1 if this.jugador got the lower score, 0 on equal scores,
     * and -1 otherwise.
     */
    private int gana(HashMap<Integer, ArrayList<Integer>> tablero) {
        // 1. Crear un diccionario de victorias para cada jugador
        HashMap<Boolean, Integer> porConseguirVictoria = new HashMap<Boolean, Integer>();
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
            return -1;
        }
    }

    /**
     * Looks only at lines whose three squares are all classical. For each such line it keeps the
     * smallest turn sum seen for the given player. The map is updated in place.
     */
    private void gana2(Boolean jugador, HashMap<Integer, ArrayList<Integer>> tablero, HashMap<Boolean, Integer> porConseguirVictoria) {
        // Casillas de por conseguir en 1-2-3
        Boolean clasicaVictoria123 = esCasillaClasica(1, tablero) && esCasillaClasica(2, tablero) && esCasillaClasica(3, tablero);
        if (clasicaVictoria123) {
            // Todos realmente clásicos
            if (tresCasillasIguales(jugador, 1, 2, 3, tablero)) {
                // Tres casillas iguales
                if (porConseguirVictoria.get(jugador) > menorIndice(tablero, 1, 2, 3)) {
                    porConseguirVictoria.put(jugador, menorIndice(tablero, 1, 2, 3));
                }
            }
        }
        // Casillas de por conseguir en 4-5-6
        Boolean clasicaVictoria456 = esCasillaClasica(4, tablero) && esCasillaClasica(5, tablero) && esCasillaClasica(6, tablero);
        if (clasicaVictoria456) {
            // Todos realmente clásicos
            if (tresCasillasIguales(jugador, 4, 5, 6, tablero)) {
                // Tres casillas iguales
                if (porConseguirVictoria.get(jugador) > menorIndice(tablero, 4, 5, 6)) {
                    porConseguirVictoria.put(jugador, menorIndice(tablero, 4, 5, 6));
                }
            }
        }
        // Casillas de por conseguir en 7-8-9
        Boolean clasicaVictoria789 = esCasillaClasica(7, tablero) && esCasillaClasica(8, tablero) && esCasillaClasica(9, tablero);
        if (clasicaVictoria789) {
            // Todos realmente clásicos
            if (tresCasillasIguales(jugador, 7, 8, 9, tablero)) {
                // Tres casillas iguales
                if (porConseguirVictoria.get(jugador) > menorIndice(tablero, 7, 8, 9)) {
                    porConseguirVictoria.put(jugador, menorIndice(tablero, 7, 8, 9));
                }
            }
        }
        // Casillas de por conseguir en 1-4-7
        Boolean clasicaVictoria147 = esCasillaClasica(1, tablero) && esCasillaClasica(4, tablero) && esCasillaClasica(7, tablero);
        if (clasicaVictoria147) {
            // Todos realmente clásicos
            if (tresCasillasIguales(jugador, 1, 4, 7, tablero)) {
                // Tres casillas iguales
                if (porConseguirVictoria.get(jugador) > menorIndice(tablero, 1, 4, 7)) {
                    porConseguirVictoria.put(jugador, menorIndice(tablero, 1, 4, 7));
                }
            }
        }
        // Casillas de por conseguir en 2-5-8
        Boolean clasicaVictoria258 = esCasillaClasica(2, tablero) && esCasillaClasica(5, tablero) && esCasillaClasica(8, tablero);
        if (clasicaVictoria258) {
            // Todos realmente clásicos
            if (tresCasillasIguales(jugador, 2, 5, 8, tablero)) {
                // Tres casillas iguales
                if (porConseguirVictoria.get(jugador) > menorIndice(tablero, 2, 5, 8)) {
                    porConseguirVictoria.put(jugador, menorIndice(tablero, 2, 5, 8));
                }
            }
        }
        // Casillas de por conseguir en 3-6-9
        Boolean clasicaVictoria369 = esCasillaClasica(3, tablero) && esCasillaClasica(6, tablero) && esCasillaClasica(9, tablero);
        if (clasicaVictoria369) {
            // Todos realmente clásicos
            if (tresCasillasIguales(jugador, 3, 6, 9, tablero)) {
                // Tres casillas iguales
                if (porConseguirVictoria.get(jugador) > menorIndice(tablero, 3, 6, 9)) {
                    porConseguirVictoria.put(jugador, menorIndice(tablero, 3, 6, 9));
                }
            }
        }
        // Casillas de por conseguir en 1-5-9
        Boolean clasicaVictoria159 = esCasillaClasica(1, tablero) && esCasillaClasica(5, tablero) && esCasillaClasica(9, tablero);
        if (clasicaVictoria159) {
            // Todos realmente clásicos
            if (tresCasillasIguales(jugador, 1, 5, 9, tablero)) {
                // Tres casillas iguales
                if (porConseguirVictoria.get(jugador) > menorIndice(tablero, 1, 5, 9)) {
                    porConseguirVictoria.put(jugador, menorIndice(tablero, 1, 5, 9));
                }
            }
        }
        // Casillas de por conseguir en 3-5-7
        Boolean clasicaVictoria357 = esCasillaClasica(3, tablero) && esCasillaClasica(5, tablero) && esCasillaClasica(7, tablero);
        if (clasicaVictoria357) {
            // Todos realmente clásicos
            if (tresCasillasIguales(jugador, 3, 5, 7, tablero)) {
                // Tres casillas iguales
                if (porConseguirVictoria.get(jugador) > menorIndice(tablero, 3, 5, 7)) {
                    porConseguirVictoria.put(jugador, menorIndice(tablero, 3, 5, 7));
                }
            }
        }
    }

    /**
     * Adds up the first entry of each square. For a classical square [turno, 0], that first entry
     * is the turn that fixed it.
     */
    private int menorIndice(HashMap<Integer, ArrayList<Integer>> tablero, int casilla1, int casilla2, int casilla3) {
        return tablero.get(casilla1).get(0) + tablero.get(casilla2).get(0) + tablero.get(casilla3).get(0);
    }

    /**
     * A true player owns even turns and a false player owns odd turns. Only get(0) is read, so the
     * three squares must already be classical.
     */
    private Boolean tresCasillasIguales(Boolean jugador, int turno1, int turno2, int turno3, HashMap<Integer,ArrayList<Integer>> llaveS) {
        if (jugador) {
            // Verificar que las tres sean pares
            if (llaveS.get(turno1).get(0) % 2 != 0 || llaveS.get(turno2).get(0) % 2 != 0 || llaveS.get(turno3).get(0) % 2 != 0)
                return false;
        } else {
            // Verificar que las tres sean impares
            if (llaveS.get(turno1).get(0) % 2 == 0 || llaveS.get(turno2).get(0)  % 2 == 0 || llaveS.get(turno3).get(0) % 2 == 0)
                return false;
        }
        return true;
    }

    /**
     * Asks whether each of the three squares holds at least one mark of the player's parity. 0 is
     * left out, because it is the classical flag and not a turn.
     */
    private Boolean tresCasillasIgualesGenericas(Boolean jugador, int turno1, int turno2, int turno3, HashMap<Integer,ArrayList<Integer>> llaveS) {
        int evaluado = 0;
        if (jugador) {
            // Verificar una marca par en cada casilla
            for (Integer dato : llaveS.get(turno1))
                if (dato % 2 == 0  && dato != 0) {
                    evaluado = 1;
                    break;
                }
            for (Integer dato : llaveS.get(turno2))
                if (dato % 2 == 0 && dato != 0) {
                    evaluado = evaluado + 1;
                    break;
                }
            for (Integer dato : llaveS.get(turno3))
                if (dato % 2 == 0 && dato != 0) {
                    evaluado = evaluado + 1;
                    break;
                }
            if (evaluado == 3)
                return true;
            return false;
        }
        // Verificar una marca impar en cada casilla
        for (Integer dato : llaveS.get(turno1))
            if (dato % 2 == 1 && dato != 0) {
                evaluado =  1;
                break;
            }
        for (Integer dato : llaveS.get(turno2))
            if (dato % 2 == 1 && dato != 0) {
                evaluado = evaluado + 1;
                break;
            }
        for (Integer dato : llaveS.get(turno3))
            if (dato % 2 == 1 && dato != 0) {
                evaluado = evaluado + 1;
                break;
            }
        if (evaluado == 3)
            return true;
        return false;
    }

    private Boolean esCasillaClasica(int i, HashMap<Integer,ArrayList<Integer>> d) {
        return d.get(i).contains(0);
    }

    private Boolean esCasillaClasicaJugador(int i, HashMap<Integer,ArrayList<Integer>> d, Boolean jugador) {
        // Evaluar que sea una casilla clásica del jugador que se busque
        if (jugador) {
            // jugador true, se busca una marca par
            if (!d.get(i).contains(0))
                return false;
            // Adding 2 does not change the parity of a value that is not negative. It does not
            // make % return a non-negative result for negative values either.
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
     * Counts the marks in the square that have this.jugador's parity. For true, the 0 flag in a
     * classical square is even and is counted. jugador must be set, or unboxing it throws
     * NullPointerException.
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
     * Returns 2 as soon as any of the eight lines has a mark of j's parity in all three squares,
     * and 0 otherwise. Lines are checked in the order they appear, and the first one that matches
     * ends the method.
     */
    private int victoriaParcial(Boolean j, HashMap<Integer, ArrayList<Integer>> turno) {
        int dev = 0;
        // Identificar si hay ALGÚN camino libre para acceder a la victoria parcial o total.
        if (tresCasillasIgualesGenericas(j, 4, 5, 6, turno))
            return 2;
        if (tresCasillasIgualesGenericas(j, 1, 2, 3, turno))
            return 2;
        if (tresCasillasIgualesGenericas(j, 7, 8, 9, turno))
            return 2;
        if (tresCasillasIgualesGenericas(j, 1, 4, 7, turno))
            return 2;
        if (tresCasillasIgualesGenericas(j, 2, 5, 8, turno))
            return 2;
        if (tresCasillasIgualesGenericas(j, 3, 6, 9, turno))
            return 2;
        if (tresCasillasIgualesGenericas(j, 1, 5, 9, turno))
            return 2;
        if (tresCasillasIgualesGenericas(j, 3, 5, 7, turno))
            return 2;
        return dev;
    }

    private int funcionEvaluacionAux1(HashMap<Integer, ArrayList<Integer>> tablero) {
        return dominarCasilla(tablero, 5);
    }

    private int funcionEvaluacionAux2(HashMap<Integer, ArrayList<Integer>> tablero) {
        int dominio1 = dominarCasilla(tablero, 1);
        int dominio2 = dominarCasilla(tablero, 3);
        int dominio3 = dominarCasilla(tablero, 7);
        int dominio4 = dominarCasilla(tablero, 9);
        // A double-brace initializer builds an anonymous ArrayList subclass. The lambda-free
        // capture works because the four locals are effectively final.
        ArrayList<Integer> variableTemporada = new ArrayList<Integer>() {{  add(dominio1); add(dominio2); add(dominio3); add(dominio4);}};
        // Sorting ascending and taking the last element gives the highest of the four corner
        // scores. With scores 3, 7, 1, 5 the result is 7.
        Collections.sort(variableTemporada);
        return variableTemporada.get(variableTemporada.size() - 1);
    }

    private int funcionEvaluacionAux3(HashMap<Integer, ArrayList<Integer>> tablero) {
        int dominio1 = dominarCasilla(tablero, 2);
        int dominio2 = dominarCasilla(tablero, 4);
        int dominio3 = dominarCasilla(tablero, 6);
        int dominio4 = dominarCasilla(tablero, 8);
        // Same as the corners case, but over the edge squares 2, 4, 6 and 8. The result is the
        // highest of their four scores.
        ArrayList<Integer> variableTemporada = new ArrayList<Integer>() {{  add(dominio1); add(dominio2); add(dominio3); add(dominio4);}};
        Collections.sort(variableTemporada);
        return variableTemporada.get(variableTemporada.size() - 1);
    }

}

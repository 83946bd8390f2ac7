package com.pelveria.feemjo.tresenrayacuantico.models;

import java.util.ArrayList;
import java.util.Map;

/**
 * The state of a game against the computer, with the cells keyed 1..9. A new game has X to move
 * and no winner: ganador is 0 while it runs, -1 when X wins, 1 when O wins and 2 on a draw.
 */
public class JugadaInteger {

    private Integer ganador = 0;
    /**
     * These flags start false; they can be set but have no getters here.
     */
    private Boolean colapso = false;
    private Boolean entrelazamiento = false;
    /**
     * Keys are 1..9 as Integer, unlike Jugada. There is no default, so the map stays null until it
     * is set.
     */
    private Map<Integer, ArrayList<Integer>> celdasSeleccionadas;
    private boolean turnoJugadorUno = true;
    /**
     * Starts at 1, because X's first mark is mark 1.
     */
    private Integer jugada = 1;

    public Integer getGanador() {
        return ganador;
    }

    public void setGanador(Integer ganador) {
        this.ganador = ganador;
    }

    public void setColapso(Boolean colapso) {
        this.colapso = colapso;
    }

    public void setEntrelazamiento(Boolean entrelazamiento) {
        this.entrelazamiento = entrelazamiento;
    }

    public Map<Integer, ArrayList<Integer>> getCeldasSeleccionadas() {
        return celdasSeleccionadas;
    }

    public void setCeldasSeleccionadas(Map<Integer, ArrayList<Integer>> celdasSeleccionadas) {
        this.celdasSeleccionadas = celdasSeleccionadas;
    }

    public boolean isTurnoJugadorUno() {
        return turnoJugadorUno;
    }

    public void setTurnoJugadorUno(boolean turnoJugadorUno) {
        this.turnoJugadorUno = turnoJugadorUno;
    }

    public void setJugada(Integer jugada) {
        this.jugada = jugada;
    }
}

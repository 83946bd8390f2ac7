package com.pelveria.feemjo.tresenrayacuantico.models;

import java.util.ArrayList;
import java.util.Map;

/**
 * An online match, stored as the document jugadas/{id} (the no-argument constructor, getters and
 * setters let Firestore map it), and the state of a two-player game on one device. Cells are keyed
 * "1".."9". A new match has X (player one) to move, no winner (ganador 0, ganadorId ""), no
 * second player yet (jugadorDosId "") and nobody gone (jugadoresInactivos 0).
 */
public class Jugada {

    /**
     * crearPartida starts a new match at 1.
     */
    private Integer jugada;
    /**
     * Keys are "1".."9" only. Each list holds mark numbers, and in the tests' boards a trailing 0
     * marks a classical cell.
     */
    private Map<String, ArrayList<Integer>> celdasSeleccionadas;
    /**
     * Both flags start false for a new match.
     */
    private boolean entrelazamiento;
    private boolean colapso;
    private Integer ganador = 0;
    private String ganadorId = "";
    private Integer jugadoresInactivos = 0;
    private boolean turnoJugadorUno = true;
    private String jugadorUnoId;
    /**
     * The empty string is what MainActivity queries for and checks with isEmpty(), so "" must stay
     * the value of a match that is still waiting.
     */
    private String jugadorDosId = "";

    public Integer getJugada() {
        return jugada;
    }

    public void setJugada(Integer jugada) {
        this.jugada = jugada;
    }

    public Map<String, ArrayList<Integer>> getCeldasSeleccionadas() {
        return celdasSeleccionadas;
    }

    public void setCeldasSeleccionadas(Map<String, ArrayList<Integer>> celdasSeleccionadas) {
        this.celdasSeleccionadas = celdasSeleccionadas;
    }

    public boolean isEntrelazamiento() {
        return entrelazamiento;
    }

    public void setEntrelazamiento(boolean entrelazamiento) {
        this.entrelazamiento = entrelazamiento;
    }

    public boolean isColapso() {
        return colapso;
    }

    public void setColapso(boolean colapso) {
        this.colapso = colapso;
    }

    public Integer getGanador() {
        return ganador;
    }

    public void setGanador(Integer ganador) {
        this.ganador = ganador;
    }

    public String getGanadorId() {
        return ganadorId;
    }

    public void setGanadorId(String ganadorId) {
        this.ganadorId = ganadorId;
    }

    public Integer getJugadoresInactivos() {
        return jugadoresInactivos;
    }

    public void setJugadoresInactivos(Integer jugadoresInactivos) {
        this.jugadoresInactivos = jugadoresInactivos;
    }

    public boolean isTurnoJugadorUno() {
        return turnoJugadorUno;
    }

    public void setTurnoJugadorUno(boolean turnoJugadorUno) {
        this.turnoJugadorUno = turnoJugadorUno;
    }

    public String getJugadorUnoId() {
        return jugadorUnoId;
    }

    public void setJugadorUnoId(String jugadorUnoId) {
        this.jugadorUnoId = jugadorUnoId;
    }

    public String getJugadorDosId() {
        return jugadorDosId;
    }

    public void setJugadorDosId(String jugadorDosId) {
        this.jugadorDosId = jugadorDosId;
    }
}

/*
 * Holds one turn's snapshot for undo. The four-argument constructor takes a board keyed by Integer
 * and fills casillas, while the six-argument one takes a board keyed by String, plus ganador and
 * superposicion, and fills casillas2.
 */
package com.pelveria.feemjo.tresenrayacuantico.models;

import java.util.ArrayList;
import java.util.Map;

/**
 * A stored turn for undo: the board (cells keyed 1..9 as Integer, or "1".."9" as String) and the
 * move, entanglement and collapse flags at the start of that turn.
 */
public class EstadoTablero {

    /**
     * Only the map passed to the chosen constructor is set; the other stays null. The reference is
     * stored as given, so the caller must not change that map later if the saved turn is to stay
     * as it was.
     */
    private Map<Integer, ArrayList<Integer>> casillas;
    private Map<String, ArrayList<Integer>> casillas2;
    private Integer jugada;
    private Boolean entrelazamiento;
    private Boolean colapso;
    private int ganador;
    private Boolean superposicion;

    public EstadoTablero(Map<Integer, ArrayList<Integer>> casillas, Integer jugada, Boolean entrelazamiento, Boolean colapso) {
        this.casillas = casillas;
        this.jugada = jugada;
        this.entrelazamiento = entrelazamiento;
        this.colapso = colapso;
    }

    public EstadoTablero(Map<String, ArrayList<Integer>> casillas2, Integer jugada, Boolean entrelazamiento, Boolean colapso, int ganador, Boolean superposicion) {
        this.casillas2 = casillas2;
        this.jugada = jugada;
        this.entrelazamiento = entrelazamiento;
        this.colapso = colapso;
        this.ganador = ganador;
        this.superposicion = superposicion;
    }

    public Map<Integer, ArrayList<Integer>> getCasillas() {
        return casillas;
    }

    public Map<String, ArrayList<Integer>> getCasillas2() {
        return casillas2;
    }

    public Integer getJugada() {
        return jugada;
    }

    public Boolean getEntrelazamiento() {
        return entrelazamiento;
    }

    public Boolean getColapso() {
        return colapso;
    }
}

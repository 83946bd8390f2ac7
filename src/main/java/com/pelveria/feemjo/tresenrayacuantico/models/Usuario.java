package com.pelveria.feemjo.tresenrayacuantico.models;

/**
 * A player's document users/{uid}: the name and the running totals of points and games played.
 */
public class Usuario {

    private String name;
    /**
     * Both totals start at 0 for a new player. The launcher changes only the name and keeps the
     * stored totals.
     */
    private int points;
    private int partidasJugadas;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getPoints() {
        return points;
    }

    public void setPoints(int points) {
        this.points = points;
    }

    public int getPartidasJugadas() {
        return partidasJugadas;
    }

    public void setPartidasJugadas(int partidasJugadas) {
        this.partidasJugadas = partidasJugadas;
    }
}

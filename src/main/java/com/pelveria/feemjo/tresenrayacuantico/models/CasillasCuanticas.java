package com.pelveria.feemjo.tresenrayacuantico.models;

/**
 * A move chosen by MinimaxCuantico: two cells for a pair of marks, or casilla2 = 0 when the
 * move collapses the previous mark onto casilla1.
 */
public class CasillasCuanticas {

    private int casilla1;
    /**
     * Cells run 1..9, so 0 is free to mean a collapse rather than a second cell.
     */
    private int casilla2;

    public int getCasilla1() {
        return casilla1;
    }

    public void setCasilla1(int casilla1) {
        this.casilla1 = casilla1;
    }

    public int getCasilla2() {
        return casilla2;
    }

    public void setCasilla2(int casilla2) {
        this.casilla2 = casilla2;
    }
}

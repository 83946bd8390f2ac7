/*
 * Holds one shared string constant, jugadaId, that other classes read without creating an
 * instance.
 */
package com.pelveria.feemjo.tresenrayacuantico.common;

public class Constantes {

    public static final String EXTRA_JUGADA_ID = "jugadaId";


}

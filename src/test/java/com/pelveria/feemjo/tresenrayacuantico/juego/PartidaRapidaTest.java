/*
 * Robolectric tests that open the quick game (PartidaRapida2) from the main menu and play it
 * through the Tablero helper. They read the activity's fields casillas, jugada, entrelazamiento,
 * partidaTerminada and ganador directly to check its state. Each wait calls esperar, which runs
 * the work the activity has posted for later, such as the computer's turn and the end dialog. The
 * tests cover full games at every level for both sides, the collapse after an entanglement cycle,
 * the winner when both players have a line, and undo.
 */
package com.pelveria.feemjo.tresenrayacuantico.juego;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import com.airbnb.lottie.LottieAnimationView;
import com.pelveria.feemjo.tresenrayacuantico.MainActivity;
import com.pelveria.feemjo.tresenrayacuantico.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Random;

@RunWith(RobolectricTestRunner.class)
public class PartidaRapidaTest {

    /**
     * The five difficulty buttons, which the full-game test plays in this order for each side.
     */
    private static final int[] NIVELES = {R.id.dificultad1, R.id.dificultad2, R.id.dificultad3, R.id.dificultad4, R.id.dificultad5};

    // The quick-game button starts nothing until a side and a level are both chosen.
    private PartidaRapida2 abrirDesdeElMenu(int lado, int nivel) {
        MainActivity menu = Robolectric.setupActivity(MainActivity.class);
        menu.findViewById(nivel).performClick();
        menu.findViewById(R.id.buttonPartidaRapida).performClick();
        assertNull(shadowOf(menu).getNextStartedActivity());
        menu.findViewById(lado).performClick();
        menu.findViewById(R.id.buttonPartidaRapida).performClick();
        Intent intent = shadowOf(menu).getNextStartedActivity();
        // Builds the game from the intent the menu fired, so the side and level chosen there reach
        // it.
        return Robolectric.buildActivity(PartidaRapida2.class, intent).setup().get();
    }

    private static void esperar(long milisegundos) {
        // Moves the main looper's clock forward and runs every task that falls due by then,
        // without waiting in real time.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(milisegundos));
    }

    @Test
    public void cadaNivelConXyConOSeJuegaHastaGameOver() throws InterruptedException {
        // A fixed seed makes the random moves, and so every game, the same on each run.
        Random azar = new Random(7);
        int entrelazamientos = 0;
        for (int lado : new int[] {R.id.jugadorX, R.id.jugadorO}) {
            for (int nivel : NIVELES) {
                PartidaRapida2 partida = abrirDesdeElMenu(lado, nivel);
                // At most 30 user turns; the loop stops as soon as the game is over.
                for (int turno = 0; turno < 30 && !partida.partidaTerminada; turno++) {
                    esperar(200);
                    // The toast is reset after counting, so a later turn does not count the same
                    // toast again.
                    if ("¡Entrelazamiento!".equals(ShadowToast.getTextOfLatestToast())) {
                        entrelazamientos++;
                        ShadowToast.reset();
                    }
                    // This is checked again because the computer's turn during the wait may have
                    // ended the game.
                    if (!partida.partidaTerminada) {
                        Tablero.jugar(partida, partida.casillas, partida.jugada, partida.entrelazamiento, azar);
                    }
                }
                esperar(1500);
                AlertDialog dialogo = ShadowAlertDialog.getLatestAlertDialog();
                // The value 2 means a draw. Otherwise the user won when "ganador is -1" matches
                // "user plays X". For example, user X and ganador -1 gives ha_ganado, while user O
                // and ganador -1 gives ha_perdido.
                int esperado = partida.ganador == 2 ? R.string.empatar
                        : (partida.ganador == -1) == (lado == R.id.jugadorX) ? R.string.ha_ganado : R.string.ha_perdido;
                assertEquals(partida.getString(esperado), ((TextView) dialogo.findViewById(R.id.textViewInformacion)).getText().toString());
                LottieAnimationView animacion = dialogo.findViewById(R.id.animation_view);
                // The loop waits in real time as well as on the looper clock, up to 50 rounds of
                // 20 ms, until the animation has its composition.
                for (int intento = 0; intento < 50 && animacion.getComposition() == null; intento++) {
                    Thread.sleep(20);
                    esperar(20);
                }
                assertNotNull(animacion.getComposition());
                dialogo.findViewById(R.id.buttonSalir).performClick();
                assertTrue(partida.isFinishing());
            }
        }
        // Over the ten games with seed 7, at least one must have raised an entanglement.
        assertTrue(entrelazamientos > 0);
    }

    @Test
    public void elOrdenadorColapsaElCicloQueCierraElUsuario() {
        PartidaRapida2 partida = abrirDesdeElMenu(R.id.jugadorX, R.id.dificultad3);
        Tablero.tocar(partida, 1);
        Tablero.tocar(partida, 2);
        esperar(200);
        // The user's X1 pair is move 1 and the computer's reply is move 2, so jugada is 3.
        assertEquals(3, (int) partida.jugada);
        Tablero.tocar(partida, 1);
        Tablero.tocar(partida, 2);
        // X3 in the same two cells closes a cycle, since cells 1 and 2 both now hold marks 1 and
        // 3.
        assertEquals("¡Entrelazamiento!", ShadowToast.getTextOfLatestToast());
        esperar(200);
        // The computer fixed X1 and X3 in cells 1 and 2, then placed its own pair.
        assertTrue(partida.casillas.get(1).contains(0) && partida.casillas.get(2).contains(0));
        // The marks fixed in cells 1 and 2 are 1 and 3, which sum to 4.
        assertEquals(4, partida.casillas.get(1).get(0) + partida.casillas.get(2).get(0));
        assertTrue(partida.jugada >= 5 || partida.partidaTerminada);
    }

    @Test
    public void siAmbosTienenLineaGanaLaQueSeCerroAntes() {
        // the user's X9 fills the last cell: X has 1-3-7 on top, the computer O 2-4-6 below, done at move 6
        PartidaRapida2 partida = abrirDesdeElMenu(R.id.jugadorX, R.id.dificultad1);
        int[] marcas = {1, 3, 7, 2, 4, 6, 5, 8};
        for (int casilla = 1; casilla < 9; casilla++) {
            // Each cell holds its mark plus 0, and Tablero treats a cell that contains 0 as
            // already taken.
            partida.casillas.put(casilla, new ArrayList<>(Arrays.asList(marcas[casilla - 1], 0)));
        }
        // Cell 9 is the only open cell, so a single touch completes X's ninth move.
        partida.jugada = 9;
        Tablero.tocar(partida, 9);
        esperar(1500);
        // X's line closes at its highest mark, 7, and O's line closes at 6. O finished first, so
        // the user playing X loses.
        assertEquals(partida.getString(R.string.ha_perdido),
                ((TextView) ShadowAlertDialog.getLatestAlertDialog().findViewById(R.id.textViewInformacion)).getText().toString());
    }

    @Test
    public void deshacerDevuelveElTurnoAnteriorDelUsuario() {
        PartidaRapida2 partida = abrirDesdeElMenu(R.id.jugadorO, R.id.dificultad2);
        // The user plays O, so the wait lets the computer's opening move land before the board is
        // saved.
        esperar(200);
        String antes = partida.casillas.toString();
        Tablero.tocar(partida, 1);
        Tablero.tocar(partida, 2);
        esperar(200);
        // The user's pair is move 2 and the computer's reply is move 3, so jugada is 4.
        assertEquals(4, (int) partida.jugada);
        partida.findViewById(R.id.fab).performClick();
        assertEquals(2, (int) partida.jugada);
        assertEquals(antes, partida.casillas.toString());
    }
}

/*
 * Drives Multijugador2, the two-players-on-one-device game, under Robolectric, starting it from
 * the launcher's multiplayer button. Cells are tapped with Tablero.tocar, and the checks read the
 * cell map, the move counter and the result dialog. The cases are full games ending in an X win,
 * an O win and a draw, undo through the floating button, a screen rotation that keeps the game,
 * and which player wins when one collapse gives both a line.
 */
package com.pelveria.feemjo.tresenrayacuantico.juego;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.os.Looper;
import android.widget.TextView;

import com.pelveria.feemjo.tresenrayacuantico.MainActivity;
import com.pelveria.feemjo.tresenrayacuantico.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;

@RunWith(RobolectricTestRunner.class)
public class MultijugadorTest {

    /**
     * The game is built from the intent the launcher actually started, so it gets the same extras
     * as on a device.
     */
    private static Multijugador2 abrirDesdeElMenu() {
        MainActivity menu = Robolectric.setupActivity(MainActivity.class);
        menu.findViewById(R.id.buttonMultijugador).performClick();
        return Robolectric.buildActivity(Multijugador2.class, shadowOf(menu).getNextStartedActivity()).setup().get();
    }

    private static void tocar(Multijugador2 partida, int... casillas) {
        for (int casilla : casillas) {
            Tablero.tocar(partida, casilla);
        }
    }

    private static String resultado(Multijugador2 partida) {
        // Advancing the main looper 1.5 s lets any result dialog posted with a delay appear;
        // pressing exit must then finish the game.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1500));
        AlertDialog dialogo = ShadowAlertDialog.getLatestAlertDialog();
        String texto = ((TextView) dialogo.findViewById(R.id.textViewInformacion)).getText().toString();
        dialogo.findViewById(R.id.buttonSalir).performClick();
        assertTrue(partida.isFinishing());
        return texto;
    }

    @Test
    public void dosJugadoresJueganHastaGanarXGanarOYEmpatar() {
        // X1 and X3 in cells 1-2: O collapses 3 onto 1, then O2/O4 in 4-5: X collapses 4 onto 4
        Multijugador2 partida = abrirDesdeElMenu();
        // Each quantum move is two taps: X1 in 1-2, O2 in 4-5, and X3 in 1-2, which closes a cycle
        // with X1 and shows the entanglement toast.
        tocar(partida, 1, 2, 4, 5, 1, 2);
        assertEquals("¡Entrelazamiento!", ShadowToast.getTextOfLatestToast());
        tocar(partida, 1, 4, 5, 4, 3, 6, 7, 8);
        // Six marks are in, so the counter is at mark 7 with X to move.
        assertEquals(7, (int) partida.jugada);

        // undo: O's move 6 is gone, O plays again
        String antes = partida.casillas.toString();
        // A single tap of cell 9 starts X7's pair. Undo then removes that half move and also O6
        // from cells 7 and 8, handing the turn back to O at move 6.
        tocar(partida, 9);
        partida.findViewById(R.id.fab).performClick();
        assertEquals(6, (int) partida.jugada);
        assertFalse(partida.partida.isTurnoJugadorUno());
        assertEquals("{1=[3, 0], 2=[1, 0], 3=[5], 4=[4, 0], 5=[2, 0], 6=[5], 7=[], 8=[], 9=[]}", partida.casillas.toString());
        // Undo clears the cell's text as well as the map.
        assertEquals("", ((TextView) partida.findViewById(R.id.C7)).getText().toString());

        // X7 in cells 3-6 closes a cycle; cell 9 holds no 7, cell 6 sends X5 to cell 3: X has 1-2-3
        tocar(partida, 7, 8, 3, 6);
        // Replaying O6 in 7-8 and X7 in 3-6 gives the saved board plus mark 7 in cells 3 and 6.
        assertEquals(antes.replace("3=[5]", "3=[5, 7]").replace("6=[5]", "6=[5, 7]"), partida.casillas.toString());
        tocar(partida, 9);
        // Cell 9 holds no 7, so choosing it for the collapse is refused with a toast.
        assertEquals("¡Casilla incorrecta!", ShadowToast.getTextOfLatestToast());
        // Collapsing onto 6 puts X7 there and pushes X5 to cell 3.
        tocar(partida, 6);
        assertEquals(partida.getString(R.string.x_gana), resultado(partida));

        // O8 closes a cycle with O6 in cells 6-9; X collapses 8 onto 6: O has 4-5-6
        partida = abrirDesdeElMenu();
        tocar(partida, 1, 2, 4, 5, 1, 3, 4, 5, 4, 7, 8, 6, 9, 7, 9, 6, 9, 6);
        assertEquals(partida.getString(R.string.o_gana), resultado(partida));

        // four cycles, then the last open cell (9) collapses by itself: no line
        partida = abrirDesdeElMenu();
        tocar(partida, 1, 3, 2, 5, 1, 3, 3, 2, 5, 5, 4, 8, 6, 7, 4, 8, 8, 6, 7, 6, 9);
        // Every cell ends classical with exactly one mark, nine marks in all.
        assertEquals("{1=[1, 0], 2=[2, 0], 3=[3, 0], 4=[5, 0], 5=[4, 0], 6=[8, 0], 7=[6, 0], 8=[7, 0], 9=[9, 0]}", partida.casillas.toString());
        assertEquals(partida.getString(R.string.empatar), resultado(partida));
    }

    @Test
    public void girarLaPantallaNoBorraLaPartida() {
        MainActivity menu = Robolectric.setupActivity(MainActivity.class);
        menu.findViewById(R.id.buttonMultijugador).performClick();
        ActivityController<Multijugador2> controlador = Robolectric.buildActivity(Multijugador2.class, shadowOf(menu).getNextStartedActivity()).setup();
        tocar(controlador.get(), 1, 2);
        // The landscape qualifier plus configurationChange recreates the activity; the counter at
        // 2 and the X1 text in cell 2 must survive.
        RuntimeEnvironment.setQualifiers("+land");
        controlador.configurationChange();
        assertEquals(2, (int) controlador.get().jugada);
        assertEquals("X1", ((TextView) controlador.get().findViewById(R.id.C2)).getText().toString().trim());
    }

    @Test
    public void ganaLaLineaCompletadaAntes() {
        // both players get a line when the last cell collapses: the one whose last mark came first wins
        Integer[][][] tableros = {
                {{1, 0}, {3, 0}, {5, 0}, {2, 0}, {4, 0}, {6, 0}, {7, 0}, {8, 0}},   // X at 5, O at 6
                {{3, 0}, {5, 0}, {7, 0}, {2, 0}, {4, 0}, {6, 0}, {1, 0}, {8, 0}},   // O at 6, X at 7
                {{1, 0}, {3, 0}, {7, 0}, {2, 0}, {4, 0}, {6, 0}, {5, 0}, {8, 0}}};  // O at 6, X at 7, though 1+3+7 < 2+4+6
        // The winner is the line whose highest mark is lower: X 1-3-5 peaks at 5 and O 2-4-6 at 6,
        // so X wins; X 1-3-7 peaks at 7 against O's 6, so O wins whatever the sums.
        int[] textos = {R.string.x_gana, R.string.o_gana, R.string.o_gana};
        for (int i = 0; i < tableros.length; i++) {
            Multijugador2 partida = abrirDesdeElMenu();
            // The board is replaced directly with String keys, as the game stores them.
            partida.casillas = new HashMap<>();
            for (int casilla = 1; casilla < 9; casilla++) {
                partida.casillas.put(String.valueOf(casilla), new ArrayList<>(Arrays.asList(tableros[i][casilla - 1])));
            }
            partida.casillas.put("9", new ArrayList<>());
            partida.jugada = 9;
            tocar(partida, 9);
            assertEquals(partida.getString(textos[i]), resultado(partida));
        }
    }
}

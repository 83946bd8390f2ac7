/*
 * Plays online matches between two PartidaOnlineActivity instances under Robolectric and checks
 * the boards, the result dialogs, and the points and games stored in users. Both activities share
 * one FirebaseAuth and one Firestore instance, so the order of signOut and updateCurrentUser calls
 * decides which uid each activity starts with. esperar runs the main looper so that Firestore
 * callbacks and delayed dialogs happen. The cases are a win, leaving early, backgrounding or
 * recreating, leaving before the data arrives, two players with the same name, one collapse giving
 * both players a line, and a draw.
 */
package com.pelveria.feemjo.tresenrayacuantico.juego;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.ContextWrapper;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;
import android.widget.TextView;

import com.google.android.gms.tasks.Task;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseUser;
import com.google.firebase.firestore.DocumentSnapshot;
import com.google.firebase.firestore.FirebaseFirestore;
import com.pelveria.feemjo.tresenrayacuantico.MainActivity;
import com.pelveria.feemjo.tresenrayacuantico.R;
import com.pelveria.feemjo.tresenrayacuantico.common.Constantes;
import com.pelveria.feemjo.tresenrayacuantico.models.Usuario;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class PartidaOnlineTest {

    /**
     * Shared by every helper: whoever is signed in when an activity is set up becomes that
     * activity's player.
     */
    private final FirebaseAuth auth = FirebaseAuth.getInstance();
    // [0] Ana, player one (X); [1] Beto, player two (O)
    private final ActivityController<PartidaOnlineActivity>[] jugadores = new ActivityController[2];
    /**
     * Id of the match both players opened, taken from the launcher intents in emparejar.
     */
    private String jugadaId;

    private static void esperar(long milisegundos) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(milisegundos));
    }

    /**
     * Types the name, taps the online button, then runs the looper 10 ms so sign-in, the users
     * write and the match search can finish.
     */
    private static MainActivity entrar(String nombre) {
        MainActivity menu = Robolectric.setupActivity(MainActivity.class);
        ((EditText) menu.findViewById(R.id.editTextNombre)).setText(nombre);
        menu.findViewById(R.id.buttonOnline).performClick();
        esperar(10);
        return menu;
    }

    private void emparejar() {
        emparejar("Beto", 0);
    }

    // Ana, with puntosAna from earlier games, waits on the launcher until the second player joins
    // her match; each opens it signed in as themselves.
    private void emparejar(String nombreDos, int puntosAna) {
        // Signing out first makes entrar create a new anonymous account for Ana.
        auth.signOut();
        MainActivity menuAna = entrar("Ana");
        // Ana has no game yet because she created the match and is waiting for someone to join.
        assertNull(shadowOf(menuAna).getNextStartedActivity());
        FirebaseUser ana = auth.getCurrentUser();
        Usuario usuarioAna = documento("users/" + ana.getUid()).toObject(Usuario.class);
        // Ana's stored points are overwritten with puntosAna, so later totals show whether earlier
        // points are kept.
        usuarioAna.setPoints(puntosAna);
        FirebaseFirestore.getInstance().collection("users").document(ana.getUid()).set(usuarioAna);
        // Signing out again gives the second player a different uid, even with the same name.
        auth.signOut();
        // The second player joins Ana's match; that write fires Ana's listener, so both launchers
        // have now started the game.
        Intent intentBeto = shadowOf(entrar(nombreDos)).getNextStartedActivity();
        Intent intentAna = shadowOf(menuAna).getNextStartedActivity();
        jugadaId = intentAna.getStringExtra(Constantes.EXTRA_JUGADA_ID);
        assertEquals(jugadaId, intentBeto.getStringExtra(Constantes.EXTRA_JUGADA_ID));
        // Beto's game is set up while he is signed in; Ana is then restored as current user before
        // her game is set up.
        jugadores[1] = Robolectric.buildActivity(PartidaOnlineActivity.class, intentBeto).setup();
        auth.updateCurrentUser(ana);
        jugadores[0] = Robolectric.buildActivity(PartidaOnlineActivity.class, intentAna).setup();
        esperar(10);
    }

    private PartidaOnlineActivity jugador(int i) {
        return jugadores[i].get();
    }

    // "A1 B4": Ana taps cell 1, then Beto taps cell 4
    private void jugar(String toques) {
        // Each token is a letter and one digit: "A3" becomes Ana's activity and cell 3 through
        // charAt(1) - '0'; any letter other than A means Beto.
        for (String toque : toques.split(" ")) {
            Tablero.tocar(jugador(toque.charAt(0) == 'A' ? 0 : 1), toque.charAt(1) - '0');
            esperar(10);
        }
    }

    /**
     * After 600 ms, finds the dialog whose base context is that player's activity and returns its
     * info and points text joined by " / ", or null if that player has none.
     */
    private String resultado(int i) {
        esperar(600);
        for (Dialog dialogo : ShadowDialog.getShownDialogs()) {
            if (((ContextWrapper) dialogo.getContext()).getBaseContext() == jugador(i)) {
                return ((TextView) dialogo.findViewById(R.id.textViewInformacion)).getText() + " / "
                        + ((TextView) dialogo.findViewById(R.id.textViewPuntos)).getText();
            }
        }
        return null;
    }

    private void salir(int i) {
        // Finishes and runs the lifecycle through destroy, as leaving the screen would.
        jugador(i).finish();
        jugadores[i].pause().stop().destroy();
        esperar(10);
    }

    private DocumentSnapshot documento(String ruta) {
        // Expects "collection/id"; the looper is run before getResult so the read has completed.
        Task<DocumentSnapshot> lectura = FirebaseFirestore.getInstance().collection(ruta.split("/")[0]).document(ruta.split("/")[1]).get();
        esperar(10);
        return lectura.getResult();
    }

    private String puntos(int i) {
        // Reads the record under the uid the activity holds, so players with the same name are
        // kept apart.
        Usuario usuario = documento("users/" + jugador(i).uid).toObject(Usuario.class);
        return usuario.getPoints() + " puntos en " + usuario.getPartidasJugadas();
    }

    @Test
    public void dosJugadoresEmparejadosJueganYGuardanElResultado() {
        auth.signOut();
        // A name of only spaces gives the toast, no activity and no sign-in.
        assertNull(shadowOf(entrar(" ")).getNextStartedActivity());
        assertEquals("Escribe tu nombre para jugar online", ShadowToast.getTextOfLatestToast());
        assertNull(auth.getCurrentUser());

        emparejar();
        // Each player sees the other's name: Beto's screen shows Ana as player 1 and Ana's shows
        // Beto as player 2.
        assertEquals("Ana", ((TextView) jugador(1).findViewById(R.id.textViewPlayer1)).getText().toString());
        assertEquals("Beto", ((TextView) jugador(0).findViewById(R.id.textViewPlayer2)).getText().toString());

        jugar("B1");
        // Beto may not move first; Ana's copy of cell 1 stays empty.
        assertEquals("No es tu turno aún", ShadowToast.getTextOfLatestToast());
        assertTrue(jugador(0).casillas.get("1").isEmpty());

        jugar("A1 A2");
        // Ana's X1 in cells 1-2 reaches Beto's screen.
        assertEquals("X1", ((TextView) jugador(1).findViewById(R.id.C2)).getText().toString().trim());
        jugar("B4 B5 A1 A2");
        // X3 in 1-2 closes a cycle with X1, and Beto's copy carries the entanglement flag.
        assertTrue(jugador(1).entrelazamiento);
        jugar("B1 B4 B5 A4 A3 A6 B7 B8 A3 A6 B6");
        // The TreeMap orders the keys so the board compares cell by cell.
        assertEquals("{1=[3, 0], 2=[1, 0], 3=[5, 0], 4=[4, 0], 5=[2, 0], 6=[7, 0], 7=[6], 8=[6], 9=[]}",
                new java.util.TreeMap<>(jugador(0).casillas).toString());

        // The winner gets +3 and the loser 0; each record counts one game played.
        assertEquals("Ana ¡Has ganado! / +3 puntos", resultado(0));
        assertEquals("Beto Has perdido / 0 puntos", resultado(1));
        assertEquals("3 puntos en 1", puntos(0));
        assertEquals("0 puntos en 1", puntos(1));
        salir(0);
        salir(1);
        // After both leave, the totals remain and the match document is deleted.
        assertEquals("3 puntos en 1", puntos(0));
        assertFalse(documento("jugadas/" + jugadaId).exists());
    }

    @Test
    public void quienAbandonaDaTresPuntosAlOtro() {
        emparejar();
        jugar("A1 A2");
        // Ana leaves mid-game through the floating button, which finishes her activity.
        jugador(0).findViewById(R.id.fab).performClick();
        assertTrue(jugador(0).isFinishing());
        salir(0);
        // Leaving counts as a loss: Ana 0 and Beto 3, each with one game.
        assertEquals("Tu rival ha abandonado la partida / +3 puntos", resultado(1));
        assertEquals("0 puntos en 1", puntos(0));
        assertEquals("3 puntos en 1", puntos(1));
        // The document stays while Beto is still in it and is removed once he leaves too.
        assertTrue(documento("jugadas/" + jugadaId).exists());
        salir(1);
        assertFalse(documento("jugadas/" + jugadaId).exists());
    }

    @Test
    public void irAlFondoORehacerLaPantallaNoEsAbandonar() {
        emparejar();
        jugar("A1 A2");
        // Beto goes to the background for 600 ms and comes back, and Ana's activity is recreated.
        // Neither counts as leaving: no dialog appears, moves still sync, and no game is counted.
        jugadores[1].pause().stop();
        esperar(600);
        jugadores[1].restart().resume();
        jugadores[0].recreate();
        esperar(600);
        jugar("B4 B5");
        assertNull(resultado(0));
        assertNull(resultado(1));
        assertEquals("O2", ((TextView) jugador(0).findViewById(R.id.C4)).getText().toString().trim());
        assertEquals("0 puntos en 0", puntos(0));
    }

    @Test
    public void sinDatosDeLaPartidaNadaSeRompe() {
        emparejar();
        Intent intentAna = jugadores[0].getIntent();
        // Ana opens the match again and leaves before its first snapshot arrives: nothing is written
        ActivityController<PartidaOnlineActivity> otra = Robolectric.buildActivity(PartidaOnlineActivity.class, intentAna).create().start();
        otra.get().finish();
        otra.stop().destroy();
        assertNull(resultado(1));
        // and again once the match has arrived but not yet the players' records: she has left
        otra = Robolectric.buildActivity(PartidaOnlineActivity.class, intentAna).create().start();
        // Runs looper tasks one at a time until the match has loaded, stopping before the player
        // records arrive.
        while (otra.get().partida == null) {
            shadowOf(Looper.getMainLooper()).runOneTask();
        }
        otra.get().finish();
        otra.stop().destroy();
        // Leaving once the match has loaded counts as abandoning it.
        assertEquals("Tu rival ha abandonado la partida / +3 puntos", resultado(1));
        // once Beto leaves too, the match no longer exists: opening it shows an idle board
        salir(1);
        assertFalse(documento("jugadas/" + jugadaId).exists());
        // The match no longer exists, so Ana's tap leaves cell 1 blank.
        jugadores[0] = Robolectric.buildActivity(PartidaOnlineActivity.class, intentAna).setup();
        esperar(10);
        jugar("A1");
        assertEquals("", ((TextView) jugador(0).findViewById(R.id.C1)).getText().toString());
        salir(0);
    }

    @Test
    public void cadaUnoGuardaSusPuntosAunqueSeLlamenIgual() {
        // Both players are named Ana and player one starts with 6 points; the leaver keeps 6 and
        // the other gets 3, so points follow the uid, not the name.
        emparejar("Ana", 6);
        jugador(0).findViewById(R.id.fab).performClick();
        salir(0);
        assertEquals("Tu rival ha abandonado la partida / +3 puntos", resultado(1));
        assertEquals("6 puntos en 1", puntos(0));
        assertEquals("3 puntos en 1", puntos(1));
    }

    @Test
    public void siUnColapsoDaLineaAAmbosGanaLaQueSeCerroAntes() {
        // X7 closes a cycle with X5 in cells 3-7; Beto sends 7 to cell 3 and the chain fills
        // X 1-3-7 in the top row and O 2-4-6 in the middle one: O's line was complete at move 6
        emparejar();
        jugar("A1 A2 B4 B5 A2 A4 B5 B6 A3 A7 B3 B6 A3 A7 B3");
        // Cells 1-7 are classical and 8-9 empty once the collapse chain ends.
        assertEquals("{1=[1, 0], 2=[3, 0], 3=[7, 0], 4=[2, 0], 5=[4, 0], 6=[6, 0], 7=[5, 0], 8=[], 9=[]}",
                new java.util.TreeMap<>(jugador(0).casillas).toString());
        // Ana's X line doesn't save her: she gets 0 and Beto +3.
        assertEquals("Ana Has perdido / 0 puntos", resultado(0));
        assertEquals("Beto ¡Has ganado! / +3 puntos", resultado(1));
    }

    @Test
    public void unEmpateDaUnPuntoACadaUno() {
        emparejar();
        // The last tap fills the board with no line for either player.
        jugar("A1 A3 B2 B5 A1 A3 B3 B2 B5 A5 A4 A8 B6 B7 A4 A8 B8 B6 B7 A6 A9");
        // A draw gives +1 to each, saved as 1 point in 1 game.
        assertEquals("Ana ¡Empate! / +1 punto", resultado(0));
        assertEquals("Beto ¡Empate! / +1 punto", resultado(1));
        assertEquals("1 puntos en 1", puntos(0));
        assertEquals("1 puntos en 1", puntos(1));
    }
}

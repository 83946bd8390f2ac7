/*
 * Runs a two-player quantum tic-tac-toe game on one device, with odd move numbers as X and even
 * ones as O. Each move number is placed as a mark in two squares of casillas, and the second click
 * finishes the move: it runs the cycle check in entrelazamiento, stores a snapshot in
 * estadosTablero and passes the turn. A detected cycle forces the next click onto a square of the
 * previous move. actualizarPartidaColapso fixes that move there, spreads the collapse until
 * nothing changes, and then partidaTerminada scores the completed lines of collapsed squares. The
 * undo button restores snapshots, and the game-over dialog waits while the activity is paused.
 */
package com.pelveria.feemjo.tresenrayacuantico.juego;

import android.app.AlertDialog;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Handler;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.res.ResourcesCompat;

import com.airbnb.lottie.LottieAnimationView;
import com.pelveria.feemjo.tresenrayacuantico.R;
import com.pelveria.feemjo.tresenrayacuantico.models.EstadoTablero;
import com.pelveria.feemjo.tresenrayacuantico.models.Jugada;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class Multijugador2 extends AppCompatActivity {

    //VARIABLES
    HashMap<Integer, String> casillasHtml;
    /**
     * salir is true between onPause and onPostResume, and dialogoPendiente records a game-over
     * dialog that came due in that time. partidaTerminada blocks further clicks. superposicion is
     * true once the first mark of a move is placed and until the second is placed. entrelazamiento
     * is true when the last completed move closed a cycle.
     */
    Boolean entrelazamiento, colapso, salir,partidaTerminada, superposicion, dialogoPendiente;
    /**
     * jugada is the number of the move being placed, starting at 1, so its parity gives the side.
     * ganador is 0 while playing, -1 for an X win, 1 for an O win and 2 for a draw.
     */
    Integer jugada, ganador;
    TextView tvPlayer1, tvPlayer2;
    Jugada partida;
    /**
     * Index i holds the view for square i + 1, matching the keys of casillas.
     */
    List<TextView> textoCasillas;
    /**
     * Keys are "1" to "9", and each list holds the move numbers marked in that square. A collapsed
     * square holds its move followed by the 0 marker.
     */
    Map<String, ArrayList<Integer>> casillas;
    /**
     * Holds at most one snapshot per move number, since almacenarEstado skips numbers already
     * present.
     */
    ArrayList<EstadoTablero> estadosTablero;
    /**
     * Kept as a field so the Salir button listener can dismiss it.
     */
    AlertDialog dialog;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_multijugador2);

        // EL GANADOR INICIALMENTE ES CERO
        ganador = 0;
        salir = false;
        dialogoPendiente = false;
        colapso = false;
        entrelazamiento = false;
        partidaTerminada = false;

        // CREO LA PARTIDA
        partida = new Jugada();
        // 0 means no result yet; updatePlayersUI schedules the game-over dialog only once this
        // value is non-zero.
        partida.setGanador(0);

        // CREO EL ARRAY DE ESTADOS TABLERO PARA ALMACENAR LOS ESTADOS DE CADA TURNO
        estadosTablero = new ArrayList<>();

        // INICIALIZO LAS CASILLAS
        initViews();

        // BOTÓN DESHACER (undoButton)
        FloatingActionButton fab = findViewById(R.id.fab);
        // Each completed move stores a snapshot keyed by the next move number, so the current
        // jugada normally matches the last snapshot and the one before it is restored. Example:
        // after moves 1 and 2 the snapshots are for 1, 2 and 3; undo restores snapshot 2, which is
        // the board after move 1, and drops snapshot 3.
        fab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Requiring jugada > 1 means snapshots for move 1 and for the current move exist,
                // which the size() - 2 read below needs. Undo is disabled once a result is set.
                if (jugada > 1 && ganador.equals(0)) {

                    // SI LA JUGADA ACTUAL NO ES LA DEL ÚLTIMO ESTADO, RESTAURO EL ÚLTIMO ESTADO DE LA LISTA
                    if (jugada != estadosTablero.get(estadosTablero.size() - 1).getJugada()) {
                        // This branch runs when the last snapshot belongs to another move number.
                        // The last snapshot is reloaded, removed when jugada > 1, and stored again
                        // as a fresh copy, so it stays the newest entry.
                        System.out.println("AAQUI");
                        // ACTUALIZAR LAS CASILLAS
                        casillas = copiarDiccionario(estadosTablero.get(estadosTablero.size() - 1).getCasillas2());

                        // ACTUALIZAR JUGADA, ENTRELAZAMIENTO Y COLAPSO
                        jugada = estadosTablero.get(estadosTablero.size() - 1).getJugada();
                        entrelazamiento = estadosTablero.get(estadosTablero.size() - 1).getEntrelazamiento();
                        colapso = estadosTablero.get(estadosTablero.size() - 1).getColapso();
                        // A half-placed move is dropped, because the restored map was copied
                        // before that mark existed.
                        superposicion = false;

                        // ELIMINO EL ELEMENTO DE LA LISTA DE TABLEROS
                        if (jugada > 1)
                            estadosTablero.remove(estadosTablero.size()-1);

                        // INTRODUZCO EN EL ESTADO TABLERO
                        almacenarEstado();
                        // Renders every square from casillas, including empty ones, so marks
                        // removed by the restore disappear from the views.
                        reconstruirTablero();
                    } else {
                        // Normal case: the last snapshot belongs to the current move, so the
                        // previous snapshot, the board after the previous completed move, is
                        // restored.
                        System.out.println("ALLA");
                        // ACTUALIZAR LAS CASILLAS
                        casillas = copiarDiccionario(estadosTablero.get(estadosTablero.size() - 2).getCasillas2());

                        // ACTUALIZAR JUGADA, ENTRELAZAMIENTO Y COLAPSO
                        jugada = estadosTablero.get(estadosTablero.size() - 2).getJugada();
                        entrelazamiento = estadosTablero.get(estadosTablero.size() - 2).getEntrelazamiento();
                        colapso = estadosTablero.get(estadosTablero.size() - 2).getColapso();
                        superposicion = false;

                        // ELIMINO EL ELEMENTO DE LA LISTA DE TABLEROS
                        estadosTablero.remove(estadosTablero.size() - 1);
                        // Does nothing here, because the restored jugada already has its snapshot
                        // at the end of the list.
                        almacenarEstado();
                        reconstruirTablero();

                    }
                    // Hands the turn back and recolors the player labels.
                    cambioTurno();
                }
            }
        });

        // Set before almacenarEstado so the first snapshot records move 1 on an empty board, the
        // base that undo returns to.
        jugada = 1;
        superposicion = false;

        // Must run before any square is rendered, because rendering looks up every mark in
        // casillasHtml.
        inicializarCodigoHtml();
        actualizarPartidaEstado();
        almacenarEstado();
    }

    /**
     * Appends a copy of the board under the current move number unless a snapshot with that number
     * already exists. Copying keeps later edits of casillas out of the stored state.
     */
    private void almacenarEstado() {
        boolean aux = true;
        for (EstadoTablero e: estadosTablero){
            if (e.getJugada().equals(jugada))
                aux = false;
        }
        if (aux)
            estadosTablero.add(new EstadoTablero(copiarDiccionario(casillas), jugada, entrelazamiento, colapso, 0, superposicion));
    }


    /**
     * Collapsed squares show the black classical mark at key 9 + move, with the move read from
     * index 0, where actualizarPartidaColapso and colapsarQubit put it. Open squares show each
     * mark in list order, and an empty list sets empty text. Example: [3, 0] shows key 12, a black
     * X with 3; [1, 4] shows a red X1 then a blue O4.
     */
    private void reconstruirTablero() {

        for (String casilla : casillas.keySet()) {
            // SI LA CASILLA ESTA COLAPSADA
            if (casillas.get(casilla).contains(0)) {
                textoCasillas.get(Integer.valueOf(casilla) - 1).setText(Html.fromHtml(casillasHtml.get(9 + casillas.get(casilla).get(0))));
                // SI LA CASILLA NO ESTA COLAPSADA
            } else {
                String s = "";
                for (Integer i : casillas.get(casilla)) {
                    s += casillasHtml.get(i) + " ";
                }
                textoCasillas.get(Integer.valueOf(casilla) - 1).setText(Html.fromHtml(s));
            }
        }

    }

    /**
     * Builds the empty board map and the view list in square order; both must exist before
     * onCreate stores the first snapshot.
     */
    private void initViews() {

        tvPlayer1 = findViewById(R.id.textViewPlayer1);
        tvPlayer2 = findViewById(R.id.textViewPlayer2);

        casillas = new HashMap<>();
        casillas.put("1", new ArrayList<Integer>());
        casillas.put("2", new ArrayList<Integer>());
        casillas.put("3", new ArrayList<Integer>());
        casillas.put("4", new ArrayList<Integer>());
        casillas.put("5", new ArrayList<Integer>());
        casillas.put("6", new ArrayList<Integer>());
        casillas.put("7", new ArrayList<Integer>());
        casillas.put("8", new ArrayList<Integer>());
        casillas.put("9", new ArrayList<Integer>());

        textoCasillas = new ArrayList<>();
        textoCasillas.add(findViewById(R.id.C1));
        textoCasillas.add(findViewById(R.id.C2));
        textoCasillas.add(findViewById(R.id.C3));
        textoCasillas.add(findViewById(R.id.C4));
        textoCasillas.add(findViewById(R.id.C5));
        textoCasillas.add(findViewById(R.id.C6));
        textoCasillas.add(findViewById(R.id.C7));
        textoCasillas.add(findViewById(R.id.C8));
        textoCasillas.add(findViewById(R.id.C9));


        for (TextView t : textoCasillas){
            t.setText("");
        }

    }

    /**
     * Keys 1 to 9 hold each move's colored mark, red X for odd moves and blue O for even ones.
     * Keys 10 to 18 hold the same mark in black for a collapsed square, so key 9 + move picks the
     * classical form.
     */
    private void inicializarCodigoHtml() {
        casillasHtml = new HashMap<>();
        casillasHtml.put(1, "<font color='#b71c1c'>X<small><small><small>1</small></small></small></font>");
        casillasHtml.put(2, "<font color='#0288d1'>O<small><small><small>2</small></small></small></font>");
        casillasHtml.put(3, "<font color='#b71c1c'>X<small><small><small>3</small></small></small></font>");
        casillasHtml.put(4, "<font color='#0288d1'>O<small><small><small>4</small></small></small></font>");
        casillasHtml.put(5, "<font color='#b71c1c'>X<small><small><small>5</small></small></small></font>");
        casillasHtml.put(6, "<font color='#0288d1'>O<small><small><small>6</small></small></small></font>");
        casillasHtml.put(7, "<font color='#b71c1c'>X<small><small><small>7</small></small></small></font>");
        casillasHtml.put(8, "<font color='#0288d1'>O<small><small><small>8</small></small></small></font>");
        casillasHtml.put(9, "<font color='#b71c1c'>X<small><small><small>9</small></small></small></font>");
        casillasHtml.put(10, "<font color='#212121'>X<small><small><small>1</small></small></small></font>");
        casillasHtml.put(11, "<font color='#212121'>O<small><small><small>2</small></small></small></font>");
        casillasHtml.put(12, "<font color='#212121'>X<small><small><small>3</small></small></small></font>");
        casillasHtml.put(13, "<font color='#212121'>O<small><small><small>4</small></small></small></font>");
        casillasHtml.put(14, "<font color='#212121'>X<small><small><small>5</small></small></small></font>");
        casillasHtml.put(15, "<font color='#212121'>O<small><small><small>6</small></small></small></font>");
        casillasHtml.put(16, "<font color='#212121'>X<small><small><small>7</small></small></small></font>");
        casillasHtml.put(17, "<font color='#212121'>O<small><small><small>8</small></small></small></font>");
        casillasHtml.put(18, "<font color='#212121'>X<small><small><small>9</small></small></small></font>");
    }

    private void actualizarPartidaEstado() {
        updatePlayersUI();
    }

    /**
     * Highlights the label of the player to move with colorPrimary and dims the other. When a
     * result exists, it also stops input and schedules the dialog.
     */
    private void updatePlayersUI() {
        if (partida.isTurnoJugadorUno()) {
            tvPlayer1.setTextColor(getResources().getColor(R.color.colorPrimary));
            tvPlayer2.setTextColor(getResources().getColor(R.color.colorPrimaryDark));
        } else {
            tvPlayer1.setTextColor(getResources().getColor(R.color.colorPrimaryDark));
            tvPlayer2.setTextColor(getResources().getColor(R.color.colorPrimary));
        }

        // The dialog waits 1.5 s; salir holds it back while the activity is paused, until it resumes.
        if (partida.getGanador() != 0) {
            // Set at once, so clicks during the 1.5 s delay are ignored by casillaSeleccionada.
            partidaTerminada = true;
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (!salir)
                        mostrarDialogoGameOver();
                    else
                        dialogoPendiente = true;
                }
            }, 1500);
        }
    }


    /**
     * Called after each mark is placed. The first call of a move only records that one mark is
     * down; the second finishes the move. The cycle check runs on a copy because entrelazamiento
     * removes values from the lists it walks.
     */
    public void actualizarJugada() {
        if (!superposicion){
            superposicion = true;
        }else {
            // COMPRUEBO SI EXISTE ENTRELAZAMIENTO
            Map<String, ArrayList<Integer>> copiarCasilla2 = copiarDiccionario(casillas);
            entrelazamiento = entrelazamiento(copiarCasilla2, jugada, jugada, true);

            if (entrelazamiento)
                Toast.makeText(this, "¡Entrelazamiento!", Toast.LENGTH_SHORT).show();

            // SUMO LA JUGADA
            jugada+=1;
            // The snapshot is taken after the increment, so it is keyed by the next move number
            // and contains both marks of the finished move.
            almacenarEstado();

            partida.setJugada(jugada);
            partida.setEntrelazamiento(entrelazamiento);
            superposicion = false;
            // The turn changes only after both marks are placed, so one player places both marks
            // of a move.
            cambioTurno();

         }

    }

    /**
     * Walks depth-first, treating each square as a link between the moves it holds. Each visited
     * mark is removed from the copy so no link is followed twice, and the walk returns true when
     * it gets back to the starting move jugada1; inicial stops the first call from matching
     * itself. Example: moves 1 and 2 both sit in squares 1 and 2. Starting at 2, square 1 leads to
     * move 1, whose square 2 still holds 2, so the result is true.
     */
    private Boolean entrelazamiento(Map<String, ArrayList<Integer>> casillas2, Integer jugada, Integer jugada1, boolean inicial) {
        ArrayList<String> claves = new ArrayList<String>(casillas2.keySet());
        Boolean entrelazamiento = false;

        // Reaching the start again from another move means the marks form a closed cycle.
        if (!inicial && jugada == jugada1)
            return true;

        /* COMPRUEBA SI EXISTE ENTRELAZAMIENTO */
        for (int i = 0; i < casillas2.size(); i++) {
            if (casillas2.get(claves.get(i)).contains(jugada)) {
                for (int j = 0; j < casillas2.get(claves.get(i)).size(); j++) {
                    if (casillas2.get(claves.get(i)).get(j) == jugada) {
                        casillas2.get(claves.get(i)).remove(j);
                        break;
                    }
                }

                int valor = -1;

                // Continues the walk from each move still left in this square after the current
                // move's mark was removed.
                for (int k = 0; k < casillas2.get(claves.get(i)).size(); k++) {

                    for (int j = 0; j < casillas2.get(claves.get(i)).size(); j++) {
                        // The scan stops at the first equal entry, at the latest at j = k, so
                        // valor is the square's k-th value.
                        if (casillas2.get(claves.get(i)).get(j) == casillas2.get(claves.get(i)).get(k)) {
                            valor = casillas2.get(claves.get(i)).get(j);
                            break;
                        }
                    }
                    if (entrelazamiento(casillas2, valor, jugada1, false))
                        entrelazamiento = true;
                }
            }
        }

        // RETORNO ENTRELAZAMIENTO
        return entrelazamiento;
    }

    /**
     * Copies the map and clones each list with ArrayList.clone, so adding or removing marks in the
     * copy leaves the source lists unchanged. The Integer elements themselves are shared.
     */
    private Map<String, ArrayList<Integer>> copiarDiccionario(Map<String, ArrayList<Integer>> copiarCasilla) {

        Map<String, ArrayList<Integer>> copiarCasilla1 = new HashMap<>();
        ArrayList<String> claves = new ArrayList();

        claves.addAll(copiarCasilla.keySet());

        for (int i = 0; i < copiarCasilla.size(); i++) {
            copiarCasilla1.put(claves.get(i), (ArrayList<Integer>) copiarCasilla.get(claves.get(i)).clone());
        }
        return copiarCasilla1;
    }

    /**
     * The view's tag must be a square key, "1" to "9". While a cycle is pending, the click must
     * pick a square holding the previous move, which is then collapsed there. Otherwise the click
     * adds the current move's mark, or collapses the move directly when only this square is left
     * open.
     */
    public void casillaSeleccionada(View view) {
        if (!partidaTerminada){
            // SI EXISTE ENTRELAZAMIENTO EL USUARIO SE VÉ FORZADO A ESCOGER LA JUGADA ANTERIOR
            if (entrelazamiento) {
                // jugada was already incremented when the cycle-closing move finished, so jugada -
                // 1 is that move.
                if (casillas.get(view.getTag().toString()).contains(jugada - 1)) {
                    // PROCEDO A MARCAR EL COLAPSO
                    jugada -= 1;
                    colapso = true;
                    partida.setColapso(colapso);

                    // INDICO EN EL FACTOR DE ENTRELAZAMIENTO QUE ESTE EN FALSO
                    entrelazamiento = false;
                    partida.setEntrelazamiento(entrelazamiento);

                    // PROCEDO A COLAPSAR
                    actualizarPartidaColapso(view.getTag().toString());
                    jugada += 1;

                    // Recolors the labels and schedules the dialog if the collapse produced a
                    // result.
                    actualizarPartidaEstado();
                } else {
                    // The chosen square does not hold the move that closed the cycle, so nothing
                    // changes.
                    Toast.makeText(this, "¡Casilla incorrecta!", Toast.LENGTH_LONG).show();
                }

                // SIN ENTRELAZAMIENTO, LA CASILLA NO DEBE TENER YA LA JUGADA ACTUAL NI ESTAR COLAPSADA
            } else if (!casillas.get(view.getTag().toString()).contains(jugada) && !casillas.get(view.getTag().toString()).contains(0)) {

                // With eight squares collapsed, the last open square cannot take both marks of a
                // move, so the click collapses the current move into it directly.
                if (soloX9()) {
                    actualizarPartidaColapso(view.getTag().toString());
                    actualizarPartidaEstado();
                } else {
                    // A normal placement clears the collapse flag kept in partida.
                    colapso = false;
                    partida.setColapso(colapso);
                    actualizarPartida(view.getTag().toString());
                }
            }
        }

    }

    private boolean soloX9() {
        return numeroCasillasColapsadas() == 8;
    }

    /**
     * Counts the squares whose list holds the 0 marker.
     */
    private int numeroCasillasColapsadas() {
        int contador = 0;
        for (String casilla : casillas.keySet()) {
            if (casillas.get(casilla).contains(0)) {
                contador++;
            }
        }
        return contador;
    }

    private void partidaTerminada() {

        // gana returns 1 when the side passed as turno (false) completed its line first, and that is
        // stored as ganador -1; the dialog shows -1 as the X win.
        int gana = gana(casillas, false);
        // A draw needs every square collapsed, but lines are checked first, so a full board that
        // contains a line still counts as a win.
        boolean empate = empate(casillas);

        if (gana == 1) {
           partida.setGanador(ganador = -1);
        }else if (gana == -1)
            partida.setGanador(ganador = 1);
        else if (empate)
            partida.setGanador(ganador = 2);
        else
            partida.setGanador(ganador = 0);
    }

    /**
     * Returns true only when every list in the map holds the 0 marker; an empty map would also
     * give true.
     */
    public Boolean empate(Map<String, ArrayList<Integer>> copiarCasillas) {
        Boolean empate = true;

        for (String k : copiarCasillas.keySet()) {
            if (!copiarCasillas.get(k).contains(0))
                empate = false;
        }
        return empate;
    }

    /**
     * Each side's entry in hashMap ends as the lowest last-move number among its completed lines,
     * or 30 if it has none, and the side that finished its line earlier wins. Example: an X line
     * with moves 1, 3, 5 gives 5 and an O line with 2, 4, 8 gives 8, so with turno false the
     * result is 1. X lines end on odd numbers and O lines on even ones, so 0 comes back only when
     * neither side has a line.
     */
    private int gana(Map<String, ArrayList<Integer>> casillas, Boolean turno) {

        HashMap<Boolean, Integer> hashMap = new HashMap<>();
        // 30 is used as the starting value, as higher than any line's last move; moves run 1 to 9.
        hashMap.put(turno, 30);
        hashMap.put(!turno, 30);

        /* GANA LLAMA A GANA2 */
        gana2(turno, casillas, hashMap);
        gana2(!turno, casillas, hashMap);

        if (hashMap.get(turno) < hashMap.get(!turno))
            return 1;
        else if (hashMap.get(turno) == hashMap.get(!turno))
            return 0;
        else
            return -1;
    }

    /**
     * Builds the mark text for one square from partida's selected cells, shows it in that square's
     * view and returns the same text.
     */
    private String obtenerTextoCasilla(String valor) {
        String texto = "";
        for (Integer i : partida.getCeldasSeleccionadas().get(valor)) {
            texto += casillasHtml.get(i) + " ";
        }

        textoCasillas.get(Integer.valueOf(valor) - 1).setText(Html.fromHtml(texto));

        return texto;
    }

    /**
     * Redraws only collapsed squares, in black; open squares keep the text they already show. It
     * accepts the 0 marker at either index and reads the move from the other one.
     */
    private void visualizarTableroColapso() {
        for (String casilla : casillas.keySet()) {
            // SI LA CASILLA ESTA COLAPSADA
            if (casillas.get(casilla).contains(0)) {
                // SI EL PRIMER VALOR ES EL MARCADOR DE COLAPSO, LA JUGADA ES EL SEGUNDO
                if (casillas.get(casilla).get(0) == 0)
                    textoCasillas.get(Integer.valueOf(casilla) - 1).setText(Html.fromHtml(casillasHtml.get(9 + casillas.get(casilla).get(1))));
                    // SI NO, LA JUGADA ES EL PRIMER VALOR
                else
                    textoCasillas.get(Integer.valueOf(casilla) - 1).setText(Html.fromHtml(casillasHtml.get(9 + casillas.get(casilla).get(0))));
            }
        }

    }

    /**
     * Adds the current move to an open square, passes the board to partida, redraws that square
     * and advances the move state.
     */
    private void actualizarPartida(String numeroCasilla) {
        // AÑADE LA JUGADA ACTUAL A LA CASILLA
        casillas.get(numeroCasilla).add(jugada);
        partida.setCeldasSeleccionadas(casillas);

        // VISUALIZO EL NÚMERO DE JUGADAS DEL MOMENTO
        obtenerTextoCasilla(numeroCasilla);

        actualizarJugada();
    }


    /**
     * Fixes move jugada in the given square, then repeatedly collapses each earlier move left in
     * exactly one open square, because every collapse can strand further marks. Example: move 1
     * sits in squares 1 and 2, and move 2 in squares 2 and 3. Collapsing move 3 into square 2
     * leaves move 1 only in square 1 and move 2 only in square 3, so both collapse on the first
     * pass.
     */
    private void actualizarPartidaColapso(String numeroCasilla) {
        // REALIZO UN REEMPLAZO DEL CONTENIDO PARA FORZAR EL COLAPSO
        casillas.get(numeroCasilla).clear();
        casillas.get(numeroCasilla).add(jugada);
        casillas.get(numeroCasilla).add(0);

        // REPITO HASTA QUE NO QUEDEN QUBITS POR COLAPSAR
        Boolean bucle = true;
        // The loop ends after a full pass that collapses nothing. A collapsed move is not counted
        // again, since all its squares then hold 0.
        while (bucle) {
            bucle = false;
            for (int i = 1; i < jugada; i++) {
                if (unicoValorCuantico(i)) {
                    colapsarQubit(i);
                    bucle = true;
                }
            }
        }

        // ACTUALIZO LA PARTIDA DE LAS CELDAS SELECCIONADAS
        partida.setCeldasSeleccionadas(casillas);
        visualizarTableroColapso();
        // Must run after the spreading, since gana and empate read only collapsed squares.
        partidaTerminada();

    }

    /**
     * Rewrites every square that holds move i as [i, 0].
     */
    private void colapsarQubit(int i) {
        for (String k : casillas.keySet()) {
            // SI EL VALOR QUEREMOS COLAPSAR LO ENCONTRAMOS EN LA COLUMNA DE LA CASILLA
            if (casillas.get(k).contains(i)) {
                casillas.get(k).clear();
                casillas.get(k).add(i);
                casillas.get(k).add(0);
            }
        }
    }

    /**
     * Counts the open squares holding move x; true means the move has exactly one place left.
     */
    private boolean unicoValorCuantico(int x) {
        int k = 0;

        for (ArrayList a : casillas.values()) {
            // SI LA JUGADA ESTA EN UNA CASILLA Y ESA CASILLA NO ESTA COLAPSADA
            if (a.contains(x) && !a.contains(0))
                k++;
        }
        // EL VALOR SOLO QUEDA EN UNA CASILLA SIN COLAPSAR
        return k == 1;
    }

    /**
     * Flips the turn flag in partida, then recolors the labels and checks for a result.
     */
    private void cambioTurno() {
        // FUNCION DE CAMBIO DE TURNO
        partida.setTurnoJugadorUno(!partida.isTurnoJugadorUno());
        actualizarPartidaEstado();
    }

    /**
     * Shows the result dialog: ganador 2 reads as a draw, -1 as an X win and any other value as an
     * O win. Its Salir button dismisses the dialog and finishes the activity.
     */
    public void mostrarDialogoGameOver() {
        AlertDialog.Builder mAlertDialog = new AlertDialog.Builder(Multijugador2.this);
        // OBTENER LA VIEW INFLATER PARA LA INFORMACI0N
        LayoutInflater mLayoutInflaterInfo = getLayoutInflater();
        // INFLAR EL DIALOGO INFORMACION CON SU DISEÑO EN FORMATO XML
        View mView = mLayoutInflaterInfo.inflate(R.layout.dialogo_game_over, null);
        // OBTENER COMPONENTES DE LA VISTA
        TextView textViewInformacion = mView.findViewById(R.id.textViewInformacion);
        LottieAnimationView animacion = mView.findViewById(R.id.animation_view);
        // Inside this method, salir refers to this button and hides the pause flag of the same
        // name.
        Button salir = mView.findViewById(R.id.buttonSalir);
        //CREAR UN TEXTVIEW PROGRAMATICAMENTE PARA DAR FORMATO AL TITULO DEL MENSAJE
        TextView myMsg = new TextView(this);
        myMsg.setText("Game Over");
        myMsg.setTextSize(28);
        myMsg.setPadding(80, 80, 0, 0);
        myMsg.setTypeface(ResourcesCompat.getFont(this, R.font.roboto_slab));
        myMsg.setTypeface(myMsg.getTypeface(), Typeface.BOLD);
        myMsg.setBackgroundColor(getResources().getColor(R.color.colorAccent));
        myMsg.setTextColor(getResources().getColor(R.color.colorPrimaryDark));
        //AGREGAR EL TEXTVIEW AL DIALOGO
        mAlertDialog.setCustomTitle(myMsg);

        // Back presses and outside taps do not close the dialog, so Salir is the way to leave.
        mAlertDialog.setCancelable(false);
        mAlertDialog.setView(mView);

        if (partida.getGanador() == 2)
            textViewInformacion.setText(R.string.empatar);

        else if (partida.getGanador() == -1) {
            textViewInformacion.setText(R.string.x_gana);
        } else
            textViewInformacion.setText(R.string.o_gana);


        // INICIAR LA ANIMACION
        animacion.playAnimation();
        salir.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                finish();
            }
        });
        // The field is set before any click can run, so dismiss() inside onClick finds the dialog.
        dialog = mAlertDialog.create();
        dialog.show();

    }

    /* GANA LLAMA A GANA2 */
    private void gana2(Boolean turno, Map<String, ArrayList<Integer>> casillas, HashMap<Boolean, Integer> hashMap) {
        /* ARRIBA */
        if (esCasillaClasica("1", casillas) && esCasillaClasica("2", casillas) && esCasillaClasica("3", casillas)) {
            // Each of the eight lines is checked the same way. A line counts only when all three
            // squares are collapsed and their moves all have turno's parity. It then replaces that
            // side's best value when its last move is lower.
            if (tresCasillasIguales(turno, "1", "2", "3", casillas) && valorEnMinimo(hashMap, turno, casillas, "1", "2", "3")) {
                hashMap.put(turno, ultimaJugada(casillas, "1", "2", "3"));
            }
        }
        /* CENTRO */
        if (esCasillaClasica("4", casillas) && esCasillaClasica("5", casillas) && esCasillaClasica("6", casillas)) {
            if (tresCasillasIguales(turno, "4", "5", "6", casillas) && valorEnMinimo(hashMap, turno, casillas, "4", "5", "6")) {
                hashMap.put(turno, ultimaJugada(casillas, "4", "5", "6"));
            }
        }
        /* ABAJO */
        if (esCasillaClasica("7", casillas) && esCasillaClasica("8", casillas) && esCasillaClasica("9", casillas)) {
            if (tresCasillasIguales(turno, "7", "8", "9", casillas) && valorEnMinimo(hashMap, turno, casillas, "7", "8", "9")) {
                hashMap.put(turno, ultimaJugada(casillas, "7", "8", "9"));
            }
        }
        /* IZQUIERDA */
        if (esCasillaClasica("1", casillas) && esCasillaClasica("4", casillas) && esCasillaClasica("7", casillas)) {
            if (tresCasillasIguales(turno, "1", "4", "7", casillas) && valorEnMinimo(hashMap, turno, casillas, "1", "4", "7")) {
                hashMap.put(turno, ultimaJugada(casillas, "1", "4", "7"));
            }
        }
        /* CENTRO */
        if (esCasillaClasica("2", casillas) && esCasillaClasica("5", casillas) && esCasillaClasica("8", casillas)) {
            if (tresCasillasIguales(turno, "2", "5", "8", casillas) && valorEnMinimo(hashMap, turno, casillas, "2", "5", "8")) {
                hashMap.put(turno, ultimaJugada(casillas, "2", "5", "8"));
            }
        }
        /* DERECHA */
        if (esCasillaClasica("3", casillas) && esCasillaClasica("6", casillas) && esCasillaClasica("9", casillas)) {
            if (tresCasillasIguales(turno, "3", "6", "9", casillas) && valorEnMinimo(hashMap, turno, casillas, "3", "6", "9")) {
                hashMap.put(turno, ultimaJugada(casillas, "3", "6", "9"));
            }
        }
        /* DIAGONAL 1 */
        if (esCasillaClasica("1", casillas) && esCasillaClasica("5", casillas) && esCasillaClasica("9", casillas)) {
            if (tresCasillasIguales(turno, "1", "5", "9", casillas) && valorEnMinimo(hashMap, turno, casillas, "1", "5", "9")) {
                hashMap.put(turno, ultimaJugada(casillas, "1", "5", "9"));
            }
        }
        /* DIAGONAL 2 */
        if (esCasillaClasica("3", casillas) && esCasillaClasica("5", casillas) && esCasillaClasica("7", casillas)) {
            if (tresCasillasIguales(turno, "3", "5", "7", casillas) && valorEnMinimo(hashMap, turno, casillas, "3", "5", "7")) {
                hashMap.put(turno, ultimaJugada(casillas, "3", "5", "7"));
            }
        }
    }

    /**
     * Checked before tresCasillasIguales, so get(0) is read only from collapsed squares, whose
     * index 0 holds the move.
     */
    private Boolean esCasillaClasica(String numeroCasilla, Map<String, ArrayList<Integer>> casillas) {
        return casillas.get(numeroCasilla).contains(0);
    }

    /**
     * Example: moves 1, 5 and 7 pass for turno false; 1, 4 and 7 fail for both values.
     */
    private Boolean tresCasillasIguales(Boolean turno, String numero_casilla1, String numero_casilla2, String numero_casilla3, Map<String, ArrayList<Integer>> casillas) {
        // PARA TURNO VERDADERO VEO SI LA PRIMERA JUGADA DE LAS TRES CASILLAS ES PAR
        if (turno)
            return !((casillas.get(numero_casilla1).get(0) % 2) != 0 || (casillas.get(numero_casilla2).get(0) % 2) != 0 || (casillas.get(numero_casilla3).get(0) % 2) != 0);
            // PARA TURNO FALSO VEO SI LA PRIMERA JUGADA DE LAS TRES CASILLAS ES IMPAR
        else
            return !((casillas.get(numero_casilla1).get(0) % 2) == 0 || (casillas.get(numero_casilla2).get(0) % 2) == 0 || (casillas.get(numero_casilla3).get(0) % 2) == 0);
    }

    private boolean valorEnMinimo(HashMap<Boolean, Integer> hashMap, Boolean turno, Map<String, ArrayList<Integer>> casillas, String numero_casilla1, String numero_casilla2, String numero_casilla3) {
        // A line counts only if its last move is lower than the best found so far for that player;
        // a lower last move means the line was finished earlier.
        return hashMap.get(turno) > ultimaJugada(casillas, numero_casilla1, numero_casilla2, numero_casilla3);
    }

    private int ultimaJugada(Map<String, ArrayList<Integer>> casillas, String numero_casilla1, String numero_casilla2, String numero_casilla3) {
        // For example, a line with moves 2, 4 and 6 gives 6.
        return Math.max(casillas.get(numero_casilla1).get(0), Math.max(casillas.get(numero_casilla2).get(0), casillas.get(numero_casilla3).get(0)));
    }

    @Override
    protected void onPause() {
        super.onPause();
        // A game-over dialog that comes due while this is true is deferred instead of shown.
        salir = true;
    }

    @Override
    protected void onPostResume() {
        super.onPostResume();
        salir = false;
        // Shows a dialog that came due while paused; the flag is cleared first so the dialog is
        // shown only once.
        if (dialogoPendiente) {
            dialogoPendiente = false;
            mostrarDialogoGameOver();
        }
    }
}

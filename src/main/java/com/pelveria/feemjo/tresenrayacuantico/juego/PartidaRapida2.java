package com.pelveria.feemjo.tresenrayacuantico.juego;

import android.app.AlertDialog;
import android.app.Dialog;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Handler;
import android.text.Html;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.res.ResourcesCompat;

import com.airbnb.lottie.LottieAnimationView;
import com.pelveria.feemjo.tresenrayacuantico.R;
import com.pelveria.feemjo.tresenrayacuantico.clases.MinimaxCuantico;
import com.pelveria.feemjo.tresenrayacuantico.models.CasillasCuanticas;
import com.pelveria.feemjo.tresenrayacuantico.models.EstadoTablero;
import com.pelveria.feemjo.tresenrayacuantico.models.JugadaInteger;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

public class PartidaRapida2 extends AppCompatActivity {

    TextView tvPlayer1;  //Jugador 1
    TextView tvPlayer2;   //Jugador 2

    private boolean jugador = false;

    private boolean turnoOrdenador; //determina si es el turno del ordenador

    JugadaInteger partida;

    List<TextView> textoCasillas; //textos de las celdas

    Map<Integer, ArrayList<Integer>> casillas; //HashMap value es un array con los valores de X o O dependiendo del turno, key hace referencia al id de la celda
                                        //en el que estan contenidos.

    ArrayList<EstadoTablero> estadosTablero;

    //jugada: cada vez que se aumenta un valor se considera jugada realizada,
    // si es un valor impar es el turno de X y si es un valor par es el turno de O
    Integer jugada;

    //true si el ordenador juega con X y empieza la partida
    private boolean ordenadorEmpieza = true;

    //se usa para determinar si es una superposición o una jugada
    Boolean superposicion;

    //diccionario que almacena el numero de la celda y el código html para sustituir su texto por el
    // correspondiente al valor
    HashMap<Integer, String> casillasHtml;

    //si ganador valor 0 nadie ha ganado, si el valor es -1 gana X, si el valor es 1
    // gana O y si el valor es 2 hay empate
    Integer ganador;

    //colapso se activa cuando se dice el numero de la casilla a X o O cuando un qubit está entrelazado
    Boolean colapso;

    //se activa cuando tras una jugada se detecta un entrelazamiento
    Boolean entrelazamiento;

    //Determina cuál es el nivel de dificultad
    private int estrategia = -1;

    //texto que indica que el ordenador está procesando
    TextView textViewProcesando;

    //indica si la partida ha terminado, ya sea por ganar o perder
    Boolean partidaTerminada;

    //sirve para identificar si el jugador ha sale a otra pantalla, y retener Game Over hasta que vuelva
    Boolean salir;

    //Game Over retenido mientras el jugador estaba fuera; se muestra al volver
    Boolean dialogoPendiente;

    Dialog dialogoFelicidades;

    String opciones;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_partida_rapida2);

        textViewProcesando = findViewById(R.id.textViewProcesando);

        partidaTerminada = false;
        salir = false;
        dialogoPendiente = false;

        //recuperamos los datos enviados del activity anterior
        Bundle bundle = this.getIntent().getExtras();

        if(bundle != null){
            if(bundle.getString("opcionesUnJugador") != null) {
                opciones = bundle.getString("opcionesUnJugador");
            }
        }

        // The first character chooses the side: 'X' means the human plays X. The rest is parsed as
        // the difficulty, so "X2" gives ordenadorEmpieza false and estrategia 2. A non-numeric rest throws
        // NumberFormatException.
        if (opciones != null) {
            //turno de jugador, si cadena a la izquierda es X es el turno del jugador sino es el de el ordenador
            ordenadorEmpieza = opciones.charAt(0) != 'X';
            //el tipo de partida rápida
            estrategia = Integer.valueOf(opciones.substring(1));
        }

        textViewProcesando.setVisibility(View.INVISIBLE);

        estadosTablero = new ArrayList<>();
        ganador = 0;
        colapso = false;
        entrelazamiento = false;

        //inicializamos las variables de la partida
        partida = new JugadaInteger();
        partida.setGanador(ganador);

        FloatingActionButton fabDeshacer = findViewById(R.id.fab);
        fabDeshacer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Undo is blocked during the computer's turn and after the game ends. A computer
                // playing X has already made move 1, so the human needs jugada > 2 before there is
                // anything to undo. Playing X alone needs jugada > 1.
                if(!turnoOrdenador && ganador.equals(0) && ((jugada > 1 && !ordenadorEmpieza) || (jugada > 2 && ordenadorEmpieza))) {
                    //decrementamos el estadoTablero
                    if (!Objects.equals(jugada, estadosTablero.get(estadosTablero.size() - 1).getJugada())) {
                        superposicion = false;
                        casillas = copiarDiccionario(estadosTablero.get(estadosTablero.size() - 1).getCasillas());
                        jugada = estadosTablero.get(estadosTablero.size() - 1).getJugada();
                        entrelazamiento = estadosTablero.get(estadosTablero.size() - 1).getEntrelazamiento();
                        colapso = estadosTablero.get(estadosTablero.size() - 1).getColapso();

                        //no eliminar si es el primer movimiento
                        if(jugada > 1) {
                            estadosTablero.remove(estadosTablero.size() - 1);
                        }

                        // Stores the restored state again. almacenarEstado skips it if its jugada
                        // is already stored.
                        almacenarEstado();
                        reconstruirTablero();
                    } else {
                        superposicion = false;
                        casillas = copiarDiccionario(estadosTablero.get(estadosTablero.size() - 2).getCasillas());
                        jugada = estadosTablero.get(estadosTablero.size() - 2).getJugada();
                        entrelazamiento = estadosTablero.get(estadosTablero.size() - 2).getEntrelazamiento();
                        colapso = estadosTablero.get(estadosTablero.size() - 2).getColapso();

                        //se borra la última jugada y la penultima
                        estadosTablero.remove(estadosTablero.size() - 1);

                        //no eliminar si es el primer movimiento
                        if(jugada > 1) {
                            estadosTablero.remove(estadosTablero.size() - 1);
                        }

                        almacenarEstado();
                        reconstruirTablero();
                    }
                }
            }
        });

        jugada = 1;
        superposicion = false;
        initViews();

        //inicializamos los códigos HTML según el valor de la celda (X u O) y su color del texto
        inicializarCodigoHtml();

        //actualizamos los datos de la interfaz
        actualizarPartidaEstado();

        jugador = false;

        //Si X es representada por técnicas computacionales es el turno del ordenador y siguiente jugada del jugador será O
        if(ordenadorEmpieza){
            turnoOrdenador = true; //bloqueamos el juego mientras elige casilla el ordenador
            textViewProcesando.setVisibility(View.VISIBLE);

            final Handler handler = new Handler();
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    turnoOrdenador();
                }
            }, 100);
        }

        //guardamos el estado inicial del tablero
        almacenarEstado();
    }

    /**
     * Saves a snapshot only at the start of a human turn. When the human plays X (ordenadorEmpieza false)
     * those are odd jugada values; when the human plays O they are even values. Duplicate jugada
     * values are skipped, and the maps are copied so later moves do not change a snapshot.
     */
    private void almacenarEstado(){
        boolean existe = false;

        if(!ordenadorEmpieza) {
            if (jugada % 2 == 1) {
                //comprobar si existe ya esta jugada
                for (EstadoTablero estado : estadosTablero) {
                    if (estado.getJugada().equals(jugada)) {
                        existe = true;
                    }
                }
                if (!existe) {
                    estadosTablero.add(new EstadoTablero(copiarDiccionario(casillas), jugada, entrelazamiento, colapso));
                }
            }
        }
        else{
            if (jugada % 2 == 0) {
                //comprobar si existe ya esta jugada
                for (EstadoTablero estado : estadosTablero) {
                    if (estado.getJugada().equals(jugada)) {
                        existe = true;
                    }
                }
                if (!existe) {
                    estadosTablero.add(new EstadoTablero(copiarDiccionario(casillas), jugada, entrelazamiento, colapso));
                }
            }
        }
    }

    /**
     * Redraws every cell from casillas after an undo. Classical cells use keys 10–18, the dark
     * style, through value+9. Quantum cells list their colored move marks.
     */
    private void reconstruirTablero(){
        for(Integer key : casillas.keySet()){
            String texto = "";

            if(casillas.get(key).contains(0)){
                // For move n, the classical entry is key n+9. For example, move 3 uses key 12.
                texto = casillasHtml.get(casillas.get(key).get(0)+9);
                textoCasillas.get(key-1).setText(Html.fromHtml(texto));
            }else{
                for (Integer valor : casillas.get(key)){
                    texto += casillasHtml.get(valor)+" ";
                }
                textoCasillas.get(key-1).setText(Html.fromHtml(texto));
            }
        }
    }

    //this method is called for any tile selected from the board
    public void casillaSeleccionada(View v){
        //nos aseguramos que el juego no esta bloqueado (si no es el turno de máquina)
        if(!partidaTerminada && !turnoOrdenador) {
            //hay entrelazamiento y casilla es válida,
            // se colapsa el entrelazamiento
            if (entrelazamiento)  {
                // The player may only collapse onto a cell that holds the previous move
                // (jugada-1), which is the move that closed the loop. Otherwise a toast is shown
                // and the turn is kept.
                if(casillas.get(Integer.valueOf(v.getTag().toString())).contains(jugada-1)){
                    // jugada is lowered so the collapse writes the entangled move's number into
                    // the cell. It is raised again afterwards so the current turn's number is
                    // restored.
                    jugada = jugada-1;
                    colapso = true;
                    partida.setColapso(true);

                    entrelazamiento = false;
                    partida.setEntrelazamiento(false);

                    actualizarPartidaColapso(Integer.valueOf(v.getTag().toString()));

                    jugada = jugada+1;
                    actualizarPartidaEstado();
                }
                else{
                    Toast.makeText(this, "¡Casilla incorrecta!", Toast.LENGTH_LONG).show();
                }
            }
            else if(!casillas.get(Integer.valueOf(v.getTag().toString())).contains(jugada) &&
                    !casillas.get(Integer.valueOf(v.getTag().toString())).contains(0)){
                //obligar a seleccionar colapso a las X9 restantes
                if(soloX9()){
                    actualizarPartidaColapso(Integer.valueOf(v.getTag().toString()));
                    actualizarPartidaEstado();
                }
                else {
                    colapso = false;
                    partida.setColapso(false);
                    actualizarPartida(Integer.valueOf(v.getTag().toString()));
                }
            }
        }
    }

    private void turnoOrdenador(){
        CasillasCuanticas casillaSeleccionar;

        if (entrelazamiento){
            casillaSeleccionar = inteligenciaArtificial(estrategia, !ordenadorEmpieza);
            colapso = true;
            partida.setColapso(true);

            entrelazamiento = false;
            partida.setEntrelazamiento(false);

            // Same as the player path: the collapse uses the previous move's number and jugada is
            // restored afterwards. Here actualizarPartidaEstado runs before the restore.
            jugada = jugada-1;
            actualizarPartidaColapso(casillaSeleccionar.getCasilla1());
            actualizarPartidaEstado();
            jugada = jugada+1;
        }

        // A collapse may already have ended the game. In that case the computer does not also
        // place a move.
        if(partida.getGanador() == 0){
            if(soloX9()){
                actualizarPartidaColapso(obtenerCasillaVacia());
                actualizarPartidaEstado();
            }
            else {
                casillaSeleccionar = inteligenciaArtificial(estrategia, !ordenadorEmpieza);
                int casilla1 = casillaSeleccionar.getCasilla1();
                int casilla2 = casillaSeleccionar.getCasilla2();

                colapso = false;
                partida.setColapso(false);
                // The two calls simulate the two taps of one move. actualizarJugada changes the
                // turn only after the second one.
                actualizarPartida(casilla1);
                actualizarPartida(casilla2);
            }
        }

        textViewProcesando.setVisibility(View.INVISIBLE);
    }

    /**
     * Returns the highest-ordered non-classical key seen, or -1 if every cell is classical. It is
     * only called after soloX9, when exactly one such cell remains.
     */
    private int obtenerCasillaVacia(){
        int valorCasilla = -1;
        for(Integer key : casillas.keySet()){
            if(!casillas.get(key).contains(0)){
                valorCasilla = key;
            }
        }
        return valorCasilla;
    }

    private CasillasCuanticas inteligenciaArtificial(int estrategia, Boolean turnoOrdenador){
        MinimaxCuantico minimax = new MinimaxCuantico();
        // The board is passed as the live map without copying.
        return minimax.decidirMovimiento((HashMap)casillas, jugada, 0, turnoOrdenador, estrategia);
    }

    private void initViews(){
        tvPlayer1 = findViewById(R.id.textViewPlayer1);
        tvPlayer2 = findViewById(R.id.textViewPlayer2);

        casillas = new HashMap<>();
        casillas.put(1, new ArrayList());
        casillas.put(2, new ArrayList());
        casillas.put(3, new ArrayList());
        casillas.put(4, new ArrayList());
        casillas.put(5, new ArrayList());
        casillas.put(6, new ArrayList());
        casillas.put(7, new ArrayList());
        casillas.put(8, new ArrayList());
        casillas.put(9, new ArrayList());

        textoCasillas = new ArrayList<TextView>();
        textoCasillas.add(findViewById(R.id.C1));
        textoCasillas.add(findViewById(R.id.C2));
        textoCasillas.add(findViewById(R.id.C3));
        textoCasillas.add(findViewById(R.id.C4));
        textoCasillas.add(findViewById(R.id.C5));
        textoCasillas.add(findViewById(R.id.C6));
        textoCasillas.add(findViewById(R.id.C7));
        textoCasillas.add(findViewById(R.id.C8));
        textoCasillas.add(findViewById(R.id.C9));

        for (TextView view : textoCasillas){
            view.setText("");
        }
    }

    /**
     * Keys 1–9 are the colored quantum marks for moves 1–9, with odd moves as X and even moves as
     * O. Keys 10–18 are the same marks in dark for classical cells, reached as move+9.
     */
    private void inicializarCodigoHtml(){
        casillasHtml = new HashMap<>();

        casillasHtml.put(1,"<font color='#b71c1c'>X<small><small><small>1</small></small></small></font>");
        casillasHtml.put(2,"<font color='#0288d1'>O<small><small><small>2</small></small></small></font>");
        casillasHtml.put(3,"<font color='#b71c1c'>X<small><small><small>3</small></small></small></font>");
        casillasHtml.put(4,"<font color='#0288d1'>O<small><small><small>4</small></small></small></font>");
        casillasHtml.put(5,"<font color='#b71c1c'>X<small><small><small>5</small></small></small></font>");
        casillasHtml.put(6,"<font color='#0288d1'>O<small><small><small>6</small></small></small></font>");
        casillasHtml.put(7,"<font color='#b71c1c'>X<small><small><small>7</small></small></small></font>");
        casillasHtml.put(8,"<font color='#0288d1'>O<small><small><small>8</small></small></small></font>");
        casillasHtml.put(9,"<font color='#b71c1c'>X<small><small><small>9</small></small></small></font>");

        casillasHtml.put(10,"<font color='#212121'>X<small><small><small>1</small></small></small></font>");
        casillasHtml.put(11,"<font color='#212121'>O<small><small><small>2</small></small></small></font>");
        casillasHtml.put(12,"<font color='#212121'>X<small><small><small>3</small></small></small></font>");
        casillasHtml.put(13,"<font color='#212121'>O<small><small><small>4</small></small></small></font>");
        casillasHtml.put(14,"<font color='#212121'>X<small><small><small>5</small></small></small></font>");
        casillasHtml.put(15,"<font color='#212121'>O<small><small><small>6</small></small></small></font>");
        casillasHtml.put(16,"<font color='#212121'>X<small><small><small>7</small></small></small></font>");
        casillasHtml.put(17,"<font color='#212121'>O<small><small><small>8</small></small></small></font>");
        casillasHtml.put(18,"<font color='#212121'>X<small><small><small>9</small></small></small></font>");
    }

    //sirve para resaltar el jugador que es el turno ( solo visual )
    private void actualizarPartidaEstado(){
        updatePlayersUI();
    }

    //identifica el turno del jugador en la interfaz
    private void updatePlayersUI(){
        if(partida.isTurnoJugadorUno()){
            tvPlayer1.setTextColor(getResources().getColor(R.color.colorPrimary));
            tvPlayer2.setTextColor(getResources().getColor(R.color.colorPrimaryDark));
        }else {
            tvPlayer1.setTextColor(getResources().getColor(R.color.colorPrimaryDark));
            tvPlayer2.setTextColor(getResources().getColor(R.color.colorPrimary));
        }

        //si la partida ha terminado se muestra el diálogo de Game Over
        //después de 1.5 segundos
        if(partida.getGanador() != 0){
            partidaTerminada = true;
            final Handler handler = new Handler();
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    if(!salir) {
                        mostrarDialogoGameOver();
                    }
                    else {
                        dialogoPendiente = true;
                    }
                }
            }, 1500);
        }
    }

    /**
     * ACTUALIZAR JUGADA
     * Cada jugada consta de dos casillas en superposición.
     * Tras la segunda casilla se comprueba si hay entrelazamiento, se incrementa la jugada y se cambia el turno.
     */

    public void actualizarJugada(){
        //se realizó la primera superposición
        if (!superposicion){
            superposicion = true;
        }
        else{
            // The check runs on a copy because the search removes values from the map it is given.
            if (entrelazamiento(copiarDiccionario(casillas), jugada, jugada, true)){
                Toast.makeText(this, "¡Entrelazamiento!", Toast.LENGTH_SHORT).show();
                entrelazamiento = true;
            }
            else{
                entrelazamiento = false;
            }
            jugada += 1;
            // Stored after jugada is raised, so the snapshot marks the start of the next turn.
            almacenarEstado();
            partida.setJugada(jugada);
            partida.setEntrelazamiento(entrelazamiento);
            superposicion = false;

            cambioTurno();  //turno cambiado después de entrelazamiento
        }
    }

    /**
     * Looks for a cycle of entanglement starting from move y and searching for a way back to x. It
     * is first called with y == x and inicio true, so the opening match is not taken as a cycle.
     * It removes y from each cell that holds it and recurses on the values left in those cells. It
     * edits casillasSimulacion directly, so callers pass a copy.
     */
    private Boolean entrelazamiento(Map<Integer, ArrayList<Integer>> casillasSimulacion, Integer y, Integer x, boolean inicio){
        ArrayList<Integer> listaClaves = new ArrayList(casillasSimulacion.keySet());
        Boolean entrelazado = false;

        // The recursion has returned to the starting move by another path, so the pairs form a
        // closed loop.
        if(!inicio && Objects.equals(y, x)){
            return true;
        }
        else {
            for (int i = 0; i < casillasSimulacion.size(); i++) {

                //si la casilla contiene el valor y, se elimina de ella y se sigue
                //recursivamente por los demás valores de la casilla buscando volver a x
                if (casillasSimulacion.get(listaClaves.get(i)).contains(y)) {
                    for(int j = 0; j < casillasSimulacion.get(listaClaves.get(i)).size(); j++) {
                        if (casillasSimulacion.get(listaClaves.get(i)).get(j) == y) {
                            //elimino
                            casillasSimulacion.get(listaClaves.get(i)).remove(j);
                            break;
                        }
                    }

                    int comprobarElement = -1;
                    for(int j = 0; j < casillasSimulacion.get(listaClaves.get(i)).size(); j++) {
                        for (int k = 0; k < casillasSimulacion.get(listaClaves.get(i)).size(); k++) {
                            if (casillasSimulacion.get(listaClaves.get(i)).get(k).equals(casillasSimulacion.get(listaClaves.get(i)).get(j))) {
                                comprobarElement = casillasSimulacion.get(listaClaves.get(i)).get(k);
                                break;
                            }

                        }
                        // The result is true if any branch closes the loop. Every cell holding y
                        // is still searched after a hit.
                        if(entrelazamiento(casillasSimulacion, comprobarElement, x, false)){
                            entrelazado = true;
                        }
                    }
                }
            }
            return entrelazado;
        }
    }

    /**
     * The key set is copied and each list is cloned. Later edits to one map's lists do not affect
     * the other, and the Integer elements can be shared because they are immutable.
     */
    private Map<Integer, ArrayList<Integer>> copiarDiccionario(Map<Integer, ArrayList<Integer>> mapaOrigen){
        Map<Integer, ArrayList<Integer>> mapaNuevo = new HashMap<Integer, ArrayList<Integer>>();
        ArrayList<Integer> listaClaves = new ArrayList<>();
        listaClaves.addAll(mapaOrigen.keySet());

        for(int i = 0; i < mapaOrigen.size(); i++){
            mapaNuevo.put(listaClaves.get(i), (ArrayList)mapaOrigen.get(listaClaves.get(i)).clone());

        }

        return mapaNuevo;
    }

    /**
     * Eight classical cells means exactly one quantum or empty cell remains.
     */
    private boolean soloX9(){
        return numeroCasillasColapsadas() == 8;
    }

    private int numeroCasillasColapsadas() {
        int numero = 0;

        for(int i : casillas.keySet()){
            if(casillas.get(i).contains(0)){
                numero++;
            }
        }
        return numero;
    }

    private void partidaTerminada(){
        //cuando ninguna comprobación es afirmativa y hay sitio para jugar el ganador es 0

        int gana = gana(casillas, false); //si la función devuelve 1 gana X, si devuelve -1 gana O
        boolean empate = empate(casillas);

        if(gana == 1){
            ganador = -1;
            partida.setGanador(ganador);
        }
        else if(gana == -1){
            ganador = 1;
            partida.setGanador(ganador);
        }
        else if(empate){
            ganador = 2;
            partida.setGanador(ganador);
        }
        else{
            ganador = 0;
            partida.setGanador(ganador);
        }
    }

    public Boolean empate(Map<Integer, ArrayList<Integer>> casillasSimulacion) {
        Boolean empate = true;
        for(int i : casillasSimulacion.keySet()){
            if(!casillasSimulacion.get(i).contains(0)){
                empate = false;
            }
        }
        return empate;
    }

    /**
     * Returns 1 when the player given by jugadorUno has the lower score, -1 when the other player
     * does, and 0 when they are equal. Both scores start at 30, above any line's last move (9).
     * A score of 30 therefore means that player has no line.
     */
    private int gana(Map<Integer, ArrayList<Integer>> casillasSimulacion, Boolean jugadorUno){
        HashMap<Boolean, Integer> puntuaciones = new HashMap<>();
        puntuaciones.put(jugadorUno, 30);
        puntuaciones.put(!jugadorUno, 30);

        //jugador 1
        gana2(jugadorUno, casillasSimulacion, puntuaciones);

        //jugador 2
        gana2(!jugadorUno, casillasSimulacion, puntuaciones);

        // The lower score wins because the line completed with earlier moves came first. For
        // example, X on moves 1,3,5 scores 9 and O on moves 2,4,6 scores 12, so X wins.
        if(puntuaciones.get(jugadorUno) < puntuaciones.get(!jugadorUno)){
            return 1; //el jugador uno es el que gana
        }
        else if(puntuaciones.get(jugadorUno) == puntuaciones.get(!jugadorUno)){
            return 0; //empate
        }
        else{
            return -1; //jugador 2 es el que gana
        }
    }

    /**
     * Gives a player the lowest score (see ultimaJugada) among its complete classical lines: three
     * rows, three columns and two diagonals. All three cells must be classical, so get(0) is the move number.
     */
    private void gana2(Boolean jugadorUno, Map<Integer, ArrayList<Integer>> casillasSimulacion, HashMap<Boolean, Integer> puntuaciones){
        //filas
        if (esCasillaClasica(1,casillasSimulacion) && esCasillaClasica(2,casillasSimulacion) && esCasillaClasica(3,casillasSimulacion)){
            if(tresCasillasIguales(jugadorUno, 1,2,3, casillasSimulacion)){
                if(puntuaciones.get(jugadorUno) > ultimaJugada(casillasSimulacion, 1,2,3)){
                    puntuaciones.put(jugadorUno, ultimaJugada(casillasSimulacion, 1,2,3));
                }

            }
        }
        if (esCasillaClasica(4,casillasSimulacion) && esCasillaClasica(5,casillasSimulacion) && esCasillaClasica(6,casillasSimulacion)){
            if(tresCasillasIguales(jugadorUno, 4,5,6, casillasSimulacion)){
                if(puntuaciones.get(jugadorUno) > ultimaJugada(casillasSimulacion, 4,5,6)){
                    puntuaciones.put(jugadorUno, ultimaJugada(casillasSimulacion, 4,5,6));
                }
            }
        }
        if (esCasillaClasica(7,casillasSimulacion) && esCasillaClasica(8,casillasSimulacion) && esCasillaClasica(9,casillasSimulacion)){
            if(tresCasillasIguales(jugadorUno, 7,8,9, casillasSimulacion)){
                if(puntuaciones.get(jugadorUno) > ultimaJugada(casillasSimulacion, 7,8,9)){
                    puntuaciones.put(jugadorUno, ultimaJugada(casillasSimulacion, 7,8,9));
                }
            }
        }
        //columnas
        if (esCasillaClasica(1,casillasSimulacion) && esCasillaClasica(4,casillasSimulacion) && esCasillaClasica(7,casillasSimulacion)){
            if(tresCasillasIguales(jugadorUno, 1,4,7, casillasSimulacion)){
                if(puntuaciones.get(jugadorUno) > ultimaJugada(casillasSimulacion, 1,4,7)){
                    puntuaciones.put(jugadorUno, ultimaJugada(casillasSimulacion, 1,4,7));
                }
            }
        }
        if (esCasillaClasica(2,casillasSimulacion) && esCasillaClasica(5,casillasSimulacion) && esCasillaClasica(8,casillasSimulacion)){
            if(tresCasillasIguales(jugadorUno, 2,5,8, casillasSimulacion)){
                if(puntuaciones.get(jugadorUno) > ultimaJugada(casillasSimulacion, 2,5,8)){
                    puntuaciones.put(jugadorUno, ultimaJugada(casillasSimulacion, 2,5,8));
                }
            }
        }
        if (esCasillaClasica(3,casillasSimulacion) && esCasillaClasica(6,casillasSimulacion) && esCasillaClasica(9,casillasSimulacion)){
            if(tresCasillasIguales(jugadorUno, 3,6,9, casillasSimulacion)){
                if(puntuaciones.get(jugadorUno) > ultimaJugada(casillasSimulacion, 3,6,9)){
                    puntuaciones.put(jugadorUno, ultimaJugada(casillasSimulacion, 3,6,9));
                }
            }
        }
        //diagonales
        if (esCasillaClasica(1,casillasSimulacion) && esCasillaClasica(5,casillasSimulacion) && esCasillaClasica(9,casillasSimulacion)){
            if(tresCasillasIguales(jugadorUno, 1,5,9, casillasSimulacion)){
                if(puntuaciones.get(jugadorUno) > ultimaJugada(casillasSimulacion, 1,5,9)){
                    puntuaciones.put(jugadorUno, ultimaJugada(casillasSimulacion, 1,5,9));
                }
            }
        }
        if (esCasillaClasica(3,casillasSimulacion) && esCasillaClasica(5,casillasSimulacion) && esCasillaClasica(7,casillasSimulacion)){
            if(tresCasillasIguales(jugadorUno, 3,5,7, casillasSimulacion)){
                if(puntuaciones.get(jugadorUno) > ultimaJugada(casillasSimulacion, 3,5,7)){
                    puntuaciones.put(jugadorUno, ultimaJugada(casillasSimulacion, 3,5,7));
                }
            }
        }
    }

    private Boolean esCasillaClasica(Integer casilla, Map<Integer, ArrayList<Integer>> casillasSimulacion){
        return casillasSimulacion.get(casilla).contains(0);
    }

    /**
     * With jugador true all three cells must hold even moves (O). Otherwise all three must hold
     * odd moves (X). Every caller first checks that each cell is classical.
     */
    private Boolean tresCasillasIguales(Boolean jugador, Integer casilla1, Integer casilla2, Integer casilla3, Map<Integer, ArrayList<Integer>> casillasSimulacion){
        if(jugador){
            if(casillasSimulacion.get(casilla1).get(0) % 2 == 0 && casillasSimulacion.get(casilla2).get(0) % 2 == 0 && casillasSimulacion.get(casilla3).get(0) % 2 == 0){
                return true;
            }
            else{
                return false;
            }
        }
        else{
            if(casillasSimulacion.get(casilla1).get(0) % 2 != 0 && casillasSimulacion.get(casilla2).get(0) % 2 != 0 && casillasSimulacion.get(casilla3).get(0) % 2 != 0){
                return true;
            }
            else{
                return false;
            }
        }

    }

    /**
     * The line's score is its highest move number, the move that completed it: the lower score
     * was completed first.
     */
    private int ultimaJugada(Map<Integer, ArrayList<Integer>> casillasSimulacion, Integer casilla1, Integer casilla2, Integer casilla3){
        return Math.max(casillasSimulacion.get(casilla1).get(0), Math.max(casillasSimulacion.get(casilla2).get(0), casillasSimulacion.get(casilla3).get(0)));
    }

    /** DECIDE TEXTO CELDAS
     * Muestra en la casilla los valores cuánticos que contiene
     */
    private String obtenerTextoCasilla(Integer casillaSeleccionada){
        String texto = "";

        for (Integer valor : partida.getCeldasSeleccionadas().get(casillaSeleccionada)){
            texto += casillasHtml.get(valor)+" ";
        }
        textoCasillas.get(casillaSeleccionada-1).setText(Html.fromHtml(texto));

        return texto;
    }

    private void visualizarTableroColapso(){
        for(Integer key : casillas.keySet()){
            String texto = "";

            if(casillas.get(key).contains(0)){
                // A classical cell normally stores [move, 0]. If the 0 comes first, index 1 holds
                // the move.
                if(casillas.get(key).get(0) != 0){
                    texto = casillasHtml.get(casillas.get(key).get(0)+9);
                    textoCasillas.get(key-1).setText(Html.fromHtml(texto));
                }
                else{
                    texto = casillasHtml.get(casillas.get(key).get(1)+9);
                    textoCasillas.get(key-1).setText(Html.fromHtml(texto));
                }
            }
        }
    }

    private void actualizarPartida(Integer casillaPulsada){
        casillas.get(casillaPulsada).add(jugada); //se agrega al contador de celdas la colocacion del valor jugada
        partida.setCeldasSeleccionadas(casillas);

        //actualizamos el textView de la casilla pulsada
        obtenerTextoCasilla(casillaPulsada);

        actualizarJugada();
    }

    /**
     * Makes the chosen cell classical with the current jugada. It then keeps collapsing until no
     * move number is left in exactly one non-classical cell. Collapsing one value can leave
     * another value alone in a cell, which is why the outer loop repeats.
     */
    private void actualizarPartidaColapso(Integer casillaPulsada){
        boolean colapsados = true;

        //la casilla pulsada pasa a ser clásica con el valor jugada
        casillas.get(casillaPulsada).clear();
        casillas.get(casillaPulsada).add(jugada); //se agrega al contador de celdas la colocacion del valor jugada
        casillas.get(casillaPulsada).add(0); //el 0 marca la casilla como clásica

        //comprobar si hay valores que están en una sola casilla, es decir están en colapso
        //si están en colapso se rectangulan y se vuelve a bucle for hasta que no hay
        //valores en colapsos
        while(colapsados) {
            colapsados = false;
            // Only moves earlier than jugada are checked. Callers lower jugada by one before an
            // entanglement collapse, so the entangled move itself is placed in the chosen cell and
            // not checked here.
            for (int i = 1; i < jugada; i++) {
                if (unicoValorCuantico(i)) {
                    colapsarQubit(i);
                    colapsados = true;
                }
            }
        }

        partida.setCeldasSeleccionadas(casillas);

        visualizarTableroColapso();
        partidaTerminada();
    }

    //convierte en clásica con valorCollapsado cada casilla que lo contiene
    private void colapsarQubit(int valorCollapsado){
        for (Integer key : casillas.keySet()){
            if(casillas.get(key).contains(valorCollapsado)){
                casillas.get(key).clear();
                casillas.get(key).add(valorCollapsado); //se agrega al contador de celdas la colocacion del valor jugada
                casillas.get(key).add(0); //el 0 marca la casilla como clásica
            }
        }
    }

    //true si el valor solo aparece en una casilla no colapsada
    private boolean unicoValorCuantico(int valor) {
        int contadorCeldas = 0;

        for (ArrayList<Integer> i : casillas.values()) {
            if (i.contains(valor) && !i.contains(0))
                contadorCeldas++;
        }

        return contadorCeldas == 1;
    }

    /**
     * turnoOrdenador simply alternates, so it must be right before the first cambioTurno. onCreate
     * sets it for the side that moves first.
     */
    private void cambioTurno(){
        partida.setTurnoJugadorUno(!partida.isTurnoJugadorUno());
        turnoOrdenador = !turnoOrdenador; //true solo si el jugador se representa por técnicas computacionales
        actualizarPartidaEstado();


        //turno ordenador y el juego no está terminado
        if(turnoOrdenador && partida.getGanador() == 0){
            textViewProcesando.setVisibility(View.VISIBLE);
            final Handler handler = new Handler();
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    turnoOrdenador();
                }
            }, 100);
        }
    }

    public void mostrarDialogoGameOver(){
        // Mostrando el dialog  con su respectivo LayoutInflater
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        View v = getLayoutInflater().inflate(R.layout.dialogo_game_over, null);

        TextView textViewInformacion = v.findViewById(R.id.textViewInformacion);
        LottieAnimationView animation_view = v.findViewById(R.id.animation_view);
        Button buttonSalir = v.findViewById(R.id.buttonSalir);

        TextView myMsg = new TextView(this);
        myMsg.setText("Game Over");
        myMsg.setTextSize(28);
        myMsg.setPadding(80,80,0,0);
        myMsg.setTypeface(ResourcesCompat.getFont(this,R.font.roboto_slab));
        myMsg.setTypeface(myMsg.getTypeface(), Typeface.BOLD);

        myMsg.setBackgroundColor(getResources().getColor(R.color.colorAccent));
        myMsg.setTextColor(getResources().getColor(R.color.colorPrimaryDark));

        builder.setCustomTitle(myMsg);
        builder.setCancelable(false);
        builder.setView(v);

        if(partida.getGanador() == 2){
            textViewInformacion.setText(R.string.empatar);
            animation_view.setAnimation("atom_title.json");
            animation_view.loop(true);
        }else if(partida.getGanador()== -1){
            if(!ordenadorEmpieza) {
                textViewInformacion.setText(R.string.ha_ganado);
            }
            else{
                textViewInformacion.setText(R.string.ha_perdido);

                animation_view.setAnimation("fail.json");
            }
        }else{
            if(ordenadorEmpieza) {
                textViewInformacion.setText(R.string.ha_ganado);
            }
            else {
                textViewInformacion.setText(R.string.ha_perdido);

                animation_view.setAnimation("fail.json");
            }
        }

        animation_view.playAnimation();



        buttonSalir.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialogoFelicidades.dismiss();
                finish();
            }
        });

        dialogoFelicidades = builder.create();
        dialogoFelicidades.show();
    }

    @Override
    protected void onResume() {
        super.onResume();

        salir = false;
        if(dialogoPendiente) {
            dialogoPendiente = false;
            mostrarDialogoGameOver();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();

        // Used by the delayed Game Over post so the dialog is not shown while the activity is not
        // in front.
        salir = true;
    }
}

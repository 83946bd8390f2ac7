/*
 * Runs one online game of a quantum tic-tac-toe variant, using a Firestore document in the
 * "jugadas" collection as the shared state for two players. Each move number is marked in two
 * cells; closing a cycle of marks triggers entanglement, and the opponent then picks which cell
 * the closing move collapses into, with collapse cascading to other moves. A snapshot listener
 * copies the server state into local fields and repaints the board. Local taps change `casillas`
 * and `partida` and then write the whole document back. Win and draw checks, the game over dialog,
 * point updates and leave bookkeeping all share the `ganador`, `llamado` and `jugadoresInactivos`
 * fields.
 */
package com.pelveria.feemjo.tresenrayacuantico.juego;

import android.app.AlertDialog;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Handler;
import android.text.Html;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.res.ResourcesCompat;

import com.airbnb.lottie.LottieAnimationView;
import com.pelveria.feemjo.tresenrayacuantico.R;
import com.pelveria.feemjo.tresenrayacuantico.common.Constantes;
import com.pelveria.feemjo.tresenrayacuantico.models.Jugada;
import com.pelveria.feemjo.tresenrayacuantico.models.Usuario;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.Task;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseUser;
import com.google.firebase.firestore.DocumentSnapshot;
import com.google.firebase.firestore.EventListener;
import com.google.firebase.firestore.FirebaseFirestore;
import com.google.firebase.firestore.FirebaseFirestoreException;
import com.google.firebase.firestore.ListenerRegistration;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class PartidaOnlineActivity extends AppCompatActivity {

    FirebaseAuth firebaseAuth;
    FirebaseFirestore db;
    FirebaseUser firebaseUser;

    String nombreJugador;
    String uid;
    /**
     * Id of the game document, read from the intent extras in initGame; it stays empty until then,
     * so Firestore calls must come after onCreate.
     */
    String jugadaId = "";

    //Declaramos lo que vamos a necesitar
    TextView tvPlayer1;
    TextView tvPlayer2;
    TextView textView;
    /**
     * Stay empty until getPlayerNames loads both users, and the listener asks again on each server
     * snapshot while either one is empty.
     */
    String playerOneName = "";
    String playerTwoName = "";
    /**
     * Holds the winning uid, or "EMPATE" for a draw, copied from the document once it is set;
     * mostrarDialogoGameOver compares it with uid to choose the message.
     */
    String ganadorId = "";

    /**
     * Set when the document shows one inactive player and no result, meaning the other player
     * left; it takes priority in the dialog and in onStop.
     */
    Boolean abandono=false;
    /**
     * Guards the delayed game over dialog so it is scheduled at most once, even though both the
     * abandon check and updatePlayersUI can fire on many snapshots.
     */
    Boolean llamado=false;
    /**
     * Once true, taps on the board are ignored and the floating button no longer closes the
     * screen; only the dialog's exit button does.
     */
    Boolean partidaTerminada=false;
    /**
     * Result code: -1 means player one (odd moves, X) won, 1 means player two (even moves, O) won,
     * 2 is a draw and 0 means no result yet.
     */
    Integer ganador=0;
    /**
     * colapso tells updateUI to draw only collapsed cells; entrelazamiento means a cycle was just
     * closed and the player in turn must choose the collapse cell.
     */
    Boolean colapso=false;
    Boolean entrelazamiento=false;

    /**
     * Cell views in board order, so the view for key "n" is at index n-1.
     */
    List<TextView> textoCasillas;
    /**
     * Maps a move number to its HTML; key move+9 gives the same move in the dark collapsed style,
     * for example 3 maps to 12.
     */
    HashMap<Integer, String> casillasHtml;

    //Se utilizara para hacer cambios en la partida en la DB
    Jugada partida;
    /**
     * Full user records, needed by actualizarPuntuacion to add points and games played; each stays
     * null until its read in getPlayerNames succeeds.
     */
    Usuario userPlayer1;
    Usuario userPlayer2;

    /**
     * Kept as a field so the exit button's listener can dismiss the dialog it belongs to.
     */
    AlertDialog dialogoGameOver;

    //Escuchará los cambios de la DB en tiempo real
    ListenerRegistration listenerJugada = null;
    /**
     * Keys "1" to "9" match the cell view tags. A list holds the move numbers marked there; a
     * collapsed cell holds its move and a 0, such as [3, 0].
     */
    Map<String, ArrayList<Integer>>casillas;
    //Variables que servirán para guardar la jugada
    Integer jugada;
    /**
     * Count of players who have left the screen for good, taken from the document; at 2, onStop
     * deletes the game.
     */
    Integer jugadoresInactivos;
    /**
     * Local only and never stored: false before a move's first mark, true between its first and
     * second mark.
     */
    Boolean superposicion;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_partida_online);

        FloatingActionButton fab = findViewById(R.id.fab);
        // The button closes the screen only while the game is running; after the end, the dialog's
        // exit button is the way out.
        fab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(!partidaTerminada)
                    finish();
            }
        });

        jugada=1;/*Posición inicial*/
        superposicion=false;/*Indica si es un tablero superpuesto, al inicio siempre false*/
        initViews();/*Iniciamos todas las vistas necesarias*/

        initGame();/*Hacemos lo necesario para iniciar el juego*/
        // Must run before onStart registers the listener, since updateUI reads casillasHtml on the
        // first snapshot.
        inicializarCodigoHtml();

    }

    /**
     * Reads the signed-in user's uid and the game id; it assumes a signed-in user and a game id
     * extra are present.
     */
    private void initGame() {
        firebaseAuth = FirebaseAuth.getInstance();
        firebaseUser = firebaseAuth.getCurrentUser();
        db = FirebaseFirestore.getInstance();
        uid = firebaseUser.getUid();
        jugadaId = getIntent().getExtras().getString(Constantes.EXTRA_JUGADA_ID);

    }
    /**
     * Binds the player labels and the nine cell views and starts with an empty board, which the
     * first server snapshot replaces.
     */
    private void initViews() {
        //Le asignamos su correspondiente vista
        tvPlayer1 = findViewById(R.id.textViewPlayer1);
        tvPlayer2 = findViewById(R.id.textViewPlayer2);

        casillas=new HashMap<>();
        //Cada casilla guarda las jugadas marcadas en ella; un 0 indica que la casilla está colapsada
        casillas.put("1",new ArrayList<Integer>());
        casillas.put("2",new ArrayList<Integer>());
        casillas.put("3",new ArrayList<Integer>());
        casillas.put("4",new ArrayList<Integer>());
        casillas.put("5",new ArrayList<Integer>());
        casillas.put("6",new ArrayList<Integer>());
        casillas.put("7",new ArrayList<Integer>());
        casillas.put("8",new ArrayList<Integer>());
        casillas.put("9",new ArrayList<Integer>());
        // The order of these adds must follow C1 to C9, since code elsewhere finds a cell's view
        // by its key minus one.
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

        for (TextView tv:textoCasillas) {
            tv.setText("");
        }
    }



    /**
     * Fills casillasHtml: odd moves are X and even moves O, each shown with its number as a small
     * subscript. Collapsed cells are drawn from key move+9.
     */
    private void inicializarCodigoHtml() {
        casillasHtml = new HashMap<>();

        //Código HTML de cada jugada; de 10 a 18 las mismas jugadas ya colapsadas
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

    @Override
    protected void onStart() {
        super.onStart();
        // The listener is added in onStart because onStop removes it, so going to the background
        // and back attaches it again.
        jugadaListener();
    }

    /**
     * Registers a snapshot listener on the game document. Only confirmed server states are copied
     * into the local fields and drawn, and the turn colours and result check run after every event
     * once a game is known.
     */
    private void jugadaListener() {
        // Passing the activity makes Firestore detach this listener on its own in onStop; onStop
        // also removes it through listenerJugada.
        listenerJugada = db.collection("jugadas").document(jugadaId).addSnapshotListener(PartidaOnlineActivity.this, new EventListener<DocumentSnapshot>() {
            @Override
            public void onEvent(DocumentSnapshot documentSnapshot, FirebaseFirestoreException e) {
                if (e != null) {
                    Toast.makeText(PartidaOnlineActivity.this, "Error al obtener los datos de la jugadas", Toast.LENGTH_SHORT).show();
                    return;
                }

                // Snapshots that still carry this client's unconfirmed writes count as "Local" and
                // are skipped below, so only the server's version overwrites local state.
                String source = documentSnapshot != null && documentSnapshot.getMetadata().hasPendingWrites() ? "Local" :
                        "Server";
                if (documentSnapshot.exists() && source.equals("Server")) {
                    /* get la partida del DataSnapshot */
                    partida = documentSnapshot.toObject(Jugada.class);
                    jugada= partida.getJugada();
                    casillas=partida.getCeldasSeleccionadas();
                    entrelazamiento= partida.isEntrelazamiento();
                    colapso=partida.isColapso();
                    ganador=partida.getGanador();
                    jugadoresInactivos= partida.getJugadoresInactivos();


                    // One player gone with no result means the opponent left mid-game; the dialog
                    // opens half a second later through a Handler on the main thread.
                    if(jugadoresInactivos==1&&ganador==0){
                        abandono=true;
                        if(!llamado){
                            partidaTerminada=true;
                            llamado=true;
                            new Handler().postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    mostrarDialogoGameOver();
                                }
                            }, 500);
                        }
                    }
                    // Both names are loaded lazily from the player ids in the document, and this
                    // repeats on later snapshots until both are filled.
                    if (playerOneName.isEmpty() || playerTwoName.isEmpty()) {
                        getPlayerNames();
                    }
                    updateUI();
                }
                // Runs outside the server-only branch, so it also reacts to local echo events.
                if (partida != null)
                    updatePlayersUI();
            }
        });
    }

    /**
     * Highlights the player in turn with colorPrimaryDark and the other with colorPrimary. It then
     * records this client as winner when the result code names its side, and once any winner id is
     * present it writes the game back and schedules the dialog once.
     */
    private void updatePlayersUI() {
        if (partida.isTurnoJugadorUno()) {
            tvPlayer1.setTextColor(getResources().getColor(R.color.colorPrimaryDark));
            tvPlayer2.setTextColor(getResources().getColor(R.color.colorPrimary));
        } else {
            tvPlayer1.setTextColor(getResources().getColor(R.color.colorPrimary));
            tvPlayer2.setTextColor(getResources().getColor(R.color.colorPrimaryDark));
        }
        //Esto se ejecutará por cada jugador
        if(ganador==1&&partida.getJugadorDosId().equals(uid))
            partida.setGanadorId(uid);
        if (ganador==-1&&partida.getJugadorUnoId().equals(uid))
            partida.setGanadorId(uid);
        // Any non-empty ganadorId, whether a uid or "EMPATE", ends the game for this client; the
        // document is written again on each such event, while llamado keeps the dialog to one.
        if (!partida.getGanadorId().isEmpty()) {
            ganadorId=partida.getGanadorId();

            db.collection("jugadas").document(jugadaId).set(partida).addOnSuccessListener(PartidaOnlineActivity.this, new OnSuccessListener<Void>() {
                @Override
                public void onSuccess(Void avoid) {

                }
            }).addOnFailureListener(PartidaOnlineActivity.this, new OnFailureListener() {
                @Override
                public void onFailure(Exception e) {
                    Log.w("ERROR", "Error al guardar la partida");
                }
            });
            // The same once-only guard as the abandon path, so a game both abandoned and decided
            // still opens just one dialog.
            if(!llamado){
                partidaTerminada=true;
                llamado=true;
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        mostrarDialogoGameOver();
                    }
                }, 500);
            }
        }
    }

    /**
     * Redraws from the current local state: collapsed cells after a collapse, otherwise every cell
     * that is not collapsed, which keeps each cell's collapsed drawing as it was.
     */
    private void updateUI() {

        if(entrelazamiento)
            Toast.makeText(PartidaOnlineActivity.this, "¡Entrelazamiento!", Toast.LENGTH_SHORT).show();

        if(colapso){
            visualizarTableroColapso();
        }else{
            for (String posicion:casillas.keySet() ) {
                if(!casillas.get(posicion).contains(0)){
                    obtenerTextoCasilla(posicion);
                }
            }
        }

    }


    /**
     * Starts two independent reads from "users". Each fills its label and record as it arrives,
     * and sets nombreJugador when that player is this client, so the two can finish in either
     * order.
     */
    private void getPlayerNames() {
        //Jugador 1
        db.collection("users").document(partida.getJugadorUnoId()).get().addOnSuccessListener(PartidaOnlineActivity.this, new OnSuccessListener<DocumentSnapshot>() {
            @Override
            public void onSuccess(DocumentSnapshot documentSnapshot) {
                userPlayer1 = documentSnapshot.toObject(Usuario.class);
                playerOneName = documentSnapshot.get("name").toString();
                tvPlayer1.setText(playerOneName);
                if (partida.getJugadorUnoId().equals(uid)) {
                    nombreJugador = playerOneName;
                }
            }
        });
        //Jugador 2
        db.collection("users").document(partida.getJugadorDosId()).get().addOnSuccessListener(PartidaOnlineActivity.this, new OnSuccessListener<DocumentSnapshot>() {
            @Override
            public void onSuccess(DocumentSnapshot documentSnapshot) {
                userPlayer2 = documentSnapshot.toObject(Usuario.class);
                playerTwoName = documentSnapshot.get("name").toString();
                tvPlayer2.setText(playerTwoName);
                if (partida.getJugadorDosId().equals(uid)) {
                    nombreJugador = playerTwoName;
                }
            }
        });
    }

    //Metodo donde se actualiza la jugada, con el resultado de la superposicion
    public void actualizarJugada(){
        // A move has two marks; the first only flips superposicion. The second checks for a cycle,
        // moves on to the next move number and hands the turn over.
        if(!superposicion){
            //Si es falso, pasará a ser verdadero y esperará a otra jugada
            superposicion=true;
        }else{
            // The check removes entries as it walks, so it works on a deep copy and casillas stays
            // whole.
            Map<String, ArrayList<Integer>> casillasCopia=copiarDiccionario(casillas);
            entrelazamiento=entrelazamiento(casillasCopia,jugada,jugada,true);
            if(entrelazamiento) {
                Toast.makeText(this, "¡Entrelazamiento!", Toast.LENGTH_SHORT).show();
            }
            // Incremented after the check, so the check runs on the move just completed, and an
            // opponent who must collapse reads it back as jugada-1.
            jugada++;
            partida.setJugada(jugada);
            partida.setEntrelazamiento(entrelazamiento);
            superposicion=false;
            cambioTurno();
        }
    }
    /**metodo que verifica si hay un entrelazamiento o no, se hace una copia, porque se deberan realizar cambios en la
     *  lectura de este, esto es porque un mismo valor puede aparecer en mas de una vez en un mismo numero de total
     *  de jugada
     */
    private Boolean entrelazamiento(Map<String, ArrayList<Integer>> casillasCopia,Integer jugadaCopia, Integer jugadaOriginal,boolean primeraVez) {
        // Follows marks from cell to cell to find a cycle that returns to the start move. Example:
        // 1 in cells 1 and 2, 2 in cells 2 and 3, 3 in cells 3 and 1. From move 3, a cell holding
        // 3 gives up that 3, its other move leads to the cell holding that move's other mark, and
        // so on until 3 appears again and true comes back up.
        ArrayList<String> keys = new ArrayList<>(casillasCopia.keySet());
        Boolean entrelazamiento=false;

        //Si se vuelve a llegar a la jugada original se ha cerrado un ciclo: hay entrelazamiento
        if(!primeraVez && jugadaCopia==jugadaOriginal) {
            // Reached only in recursive calls, where it means the walk came back to the starting
            // move, so a cycle exists.
            return true;
        }

        for (int i = 0; i < casillasCopia.size(); i++) {    /*recorremos todo el map en busca de la jugada*/
            if (casillasCopia.get(keys.get(i)).contains(jugadaCopia)) {
                for (int k = 0; k < casillasCopia.get(keys.get(i)).size(); k++) {
                    if (casillasCopia.get(keys.get(i)).get(k) == jugadaCopia) {
                        // Only one occurrence is removed, so a mark already walked through cannot
                        // be followed again; this stops the recursion from looping forever.
                        casillasCopia.get(keys.get(i)).remove(k);
                        break;
                    }
                }
                // Each move left in this cell becomes the next move to follow; the inner loop
                // finds the first equal entry, which yields element j itself.
                int jugadaAux = -1;
                for (int j = 0; j < casillasCopia.get(keys.get(i)).size(); j++) {//Una vez encontrada la jugada, se recorre de nuevo
                    //la misma casilla en busca de otra jugada, para volver a chequear si hay una anidación o no
                    for (int k = 0; k < casillasCopia.get(keys.get(i)).size(); k++) {
                        if (casillasCopia.get(keys.get(i)).get(k) == casillasCopia.get(keys.get(i)).get(j)) {
                            //Existe la misma jugada
                            jugadaAux = casillasCopia.get(keys.get(i)).get(k);
                            break;
                        }
                    }
                    // Any branch that finds the cycle makes the whole result true, but the
                    // remaining branches are still walked.
                    if (entrelazamiento(casillasCopia, jugadaAux, jugadaOriginal, false)) {
                        entrelazamiento = true;
                    }
                }
            }
        }
        return entrelazamiento;
    }

    //Copia cada casilla con su propia lista de jugadas
    private Map<String, ArrayList<Integer>> copiarDiccionario(Map<String, ArrayList<Integer>> casillasActual){
        // Each list is cloned, so removals in entrelazamiento do not reach the live board; the
        // Integer values themselves are shared, which is harmless since they cannot change.
        Map<String, ArrayList<Integer>> casillasCopia =new HashMap<>();
        ArrayList<String> keys = new ArrayList<>();
        keys.addAll(casillasActual.keySet());
        for (int i = 0; i < casillasActual.size(); i++) {
            ArrayList<Integer>values=casillasActual.get(keys.get(i));/*obtenemos todos los valores*/
            casillasCopia.put(keys.get(i),(ArrayList<Integer>)values.clone());/*Tengo que ir agregando los elementos*/
        }
        return casillasCopia;
    }

    /**
     * Tap handler for a cell; the view's tag must be one of the keys "1" to "9". It does nothing
     * before the first snapshot or after the game ends, and only the player whose turn it is may
     * act.
     */
    public void casillaSeleccionada(View view) {
        if(!partidaTerminada && partida != null){
            // Player one moves when turnoJugadorUno is true, player two otherwise; each side is
            // matched against this client's uid.
            if((partida.isTurnoJugadorUno()&& partida.getJugadorUnoId().equals(uid))||(!partida.isTurnoJugadorUno() && partida.getJugadorDosId().equals(uid))){
                // After entanglement the opponent already advanced jugada, so jugada-1 is the move
                // that closed the cycle, and only a cell holding it may be chosen.
                if(entrelazamiento) {
                    if (casillas.get(view.getTag().toString()).contains(jugada-1)) {
                        /*Se colapsa la jugada anterior*/
                        jugada=jugada-1;
                        // jugada is lowered for the call below so the chosen cell collapses to the
                        // closing move. It is raised again afterwards, and the turn is not
                        // changed, so this player then places the next move.
                        colapso=true;
                        partida.setColapso(colapso);
                        entrelazamiento=false;
                        partida.setEntrelazamiento(entrelazamiento);
                        actualizarPartidaColapso(view.getTag().toString());
                        jugada=jugada+1;
                    } else {
                        Toast.makeText(PartidaOnlineActivity.this, "¡Casilla incorrecta!", Toast.LENGTH_LONG).show();
                    }
                }else{
                    // A move cannot put both marks in one cell, and collapsed cells take no new
                    // marks.
                    if (!casillas.get(view.getTag().toString()).contains(jugada) && !casillas.get(view.getTag().toString()).contains(0)) {
                        // With eight cells collapsed the tap goes straight to collapse, so the
                        // last move becomes classical in the chosen cell instead of being placed
                        // as a mark.
                        if(soloX9()) {
                            actualizarPartidaColapso(view.getTag().toString());
                        }else {
                            colapso=false;
                            partida.setColapso(colapso);
                            actualizarPartida(view.getTag().toString());
                        }
                    }
                }
            }else{
                Toast.makeText(PartidaOnlineActivity.this, "No es tu turno aún", Toast.LENGTH_SHORT).show();
            }
        }
    }

    //Cuando haya 8 colapsados, se entenderá que se colocará un 9, lo hará automaticamente
    private boolean soloX9(){
        return numeroCasillasColapsadas()==8;
    }

    /**
     * Counts cells whose list holds the 0 marker; nine means the board is full of classical marks.
     */
    private int numeroCasillasColapsadas(){
        int numeroColapsadas=0;
        for (String casilla:casillas.keySet()) {
            if(casillas.get(casilla).contains(0)){
                numeroColapsadas++;
            }
        }
        return numeroColapsadas;
    }

    /**
     * Turns the board into a result code and, when this client won or the game is a draw, a winner
     * id. It is called only from the collapse path, since only collapsed cells can form a line.
     */
    private void partidaTerminada(){
        Boolean empate;

        int gana = gana(casillas,false);/*1 si gana el jugador 1, -1 si gana el jugador 2 y 0 si ninguno*/
        empate = empate(casillas);
        // gana's 1 means X (odd moves) won first, which maps to -1 for player one; its -1 maps to
        // 1 for player two.
        if (gana == 1) {
            ganador=-1;
            partida.setGanador(ganador);
        } else if (gana == -1) {
            ganador=1;
            partida.setGanador(ganador);
        } else {
            if (empate) { /*empate*/
                ganador=2;
                partida.setGanador(ganador);
            } else {
                ganador=0;
                partida.setGanador(ganador);
            }
        }
        // Only the winner's own client, or either client on a draw, sets ganadorId here; the
        // loser's client learns the winner through updatePlayersUI.
        if(partida.getJugadorUnoId().equals(uid) && ganador == -1)
            partida.setGanadorId(uid);
        else if(partida.getJugadorDosId().equals(uid) && ganador == 1)
            partida.setGanadorId(uid);
        else if (ganador==2)
            partida.setGanadorId("EMPATE");

    }
    /**
     * A draw in the sense used here: every cell is collapsed. The caller checks it only when
     * neither side has a line.
     */
    public Boolean empate (Map<String, ArrayList<Integer>> estadoTablero){
        Boolean empate=true;
        for (String key: estadoTablero.keySet()) {
           if(!estadoTablero.get(key).contains(0)){
               empate=false;
           }
        }
        return empate;
    }

    /**
     * Compares how early each side completed a line. The false key stands for X (odd moves) and
     * true for O (even), each starting at 30, above any move number. It returns 1 when the X side
     * finished first, -1 when O did, and 0 when neither has a line.
     */
    private int gana(Map<String, ArrayList<Integer>> estadoTablero, Boolean turnoJugador) {//Jugador 1 vs Jugador 2
        HashMap<Boolean, Integer> jugadoresTurno = new HashMap<>();
        // The 30 sentinel means "no line" and is replaced by the lowest completing move found by
        // gana2.
        jugadoresTurno.put(turnoJugador,30);
        jugadoresTurno.put(!turnoJugador,30);//Al inicio ninguno gana
        gana2(turnoJugador, estadoTablero, jugadoresTurno);
        gana2(!turnoJugador, estadoTablero, jugadoresTurno);

        // Example: X completes a row whose highest move is 7 and O a column whose highest is 8, so
        // 7 < 8 returns 1 and X wins.
        if (jugadoresTurno.get(turnoJugador)<jugadoresTurno.get(!turnoJugador) ) {
            return 1;
        }else if(jugadoresTurno.get(turnoJugador)==jugadoresTurno.get(!turnoJugador)){
            return 0;
        }else{
            return -1;
        }
    }

    /**
     * Builds a cell's text from the stored move list, each move's coloured HTML followed by a
     * space. An empty list clears the cell; the text is also returned.
     */
    private String obtenerTextoCasilla(String posicion) {
        String textoFinal="";
        // Reads from partida rather than casillas; after a snapshot both are the same map.
        for (Integer movimientoHtml: partida.getCeldasSeleccionadas().get(posicion)) {
            textoFinal+=casillasHtml.get(movimientoHtml)+" ";
        }
        // Keys are "1" to "9", so the view index is the key minus one.
        textoCasillas.get(Integer.valueOf(posicion)-1).setText(Html.fromHtml(textoFinal));
        return textoFinal;
    }

    /**
     * Draws each collapsed cell as its single move in the dark style, from key move+9. The move is
     * at index 0, or at index 1 when 0 comes first.
     */
    private void visualizarTableroColapso() {
        for (String posicion:casillas.keySet() ) {
            if(casillas.get(posicion).contains(0)){
                // Example: [1, 0] shows key 10, a dark X with subscript 1.
                if(casillas.get(posicion).get(0)!=0){
                    textoCasillas.get(Integer.valueOf(posicion)-1).setText(Html.fromHtml(casillasHtml.get(casillas.get(posicion).get(0)+9)));
                }else{
                    textoCasillas.get(Integer.valueOf(posicion)-1).setText(Html.fromHtml(casillasHtml.get(casillas.get(posicion).get(1)+9)));

                }
            }
        }
    }

    /**
     * Places one mark of the current move, shows it at once, advances the move or turn state and
     * then stores the whole game document. The local view updates before the write is confirmed.
     */
    private void actualizarPartida(String casillaSeleccionada){
        casillas.get(casillaSeleccionada).add(jugada);
        partida.setCeldasSeleccionadas(casillas);

        obtenerTextoCasilla(casillaSeleccionada);

        // Must come after the mark is added, because on a second mark the cycle check needs to see
        // both marks of the move.
        actualizarJugada();

        db.collection("jugadas").document(jugadaId).set(partida).addOnSuccessListener(PartidaOnlineActivity.this, new OnSuccessListener<Void>() {
            @Override
            public void onSuccess(Void avoid) {

            }
        }).addOnFailureListener(PartidaOnlineActivity.this, new OnFailureListener() {
            @Override
            public void onFailure(Exception e) {
                Log.w("ERROR", "Error al guardar la partida");
            }
        });

    }

    //Es lo mismo que el metodo anterior, sin embargo se agregó el colapso
    private void actualizarPartidaColapso(String casillaSeleccionada){
        // Fixes the chosen cell to [jugada, 0], then repeats passes that collapse any earlier move
        // left with one unresolved mark, until a pass changes nothing. Example: 1 in cells 1 and
        // 2, 2 in cells 2 and 3, 3 in cells 3 and 1, with cell 1 chosen for 3. Cell 1 becomes
        // [3,0], move 1 has only cell 2 left, so it becomes [1,0], then cell 3 becomes [2,0].
        boolean seguirColapsando=true;
        // Clearing removes the other moves from this cell, which is what leaves them with a single
        // remaining mark for the passes below.
        casillas.get(casillaSeleccionada).clear();/*limpiará todos los datos*/
        casillas.get(casillaSeleccionada).add(jugada);
        casillas.get(casillaSeleccionada).add(0);
        while(seguirColapsando){
            seguirColapsando=false;
            // Only moves before jugada are checked, so the move being collapsed is not revisited;
            // its other mark goes away once another move collapses into that cell.
            for (int i = 1; i < jugada; i++) {
                if(unicoValorCuantico(i)){
                    colapsarQubit(i);
                    seguirColapsando=true;
                }
            }
        }
        partida.setCeldasSeleccionadas(casillas);
        visualizarTableroColapso();
        // The result is checked here because only collapsed cells can complete a line.
        partidaTerminada();
        db.collection("jugadas").document(jugadaId).set(partida).addOnSuccessListener(PartidaOnlineActivity.this, new OnSuccessListener<Void>() {
            @Override
            public void onSuccess(Void avoid) {

            }
        }).addOnFailureListener(PartidaOnlineActivity.this, new OnFailureListener() {
            @Override
            public void onFailure(Exception e) {
                Log.w("ERROR", "Error al guardar la partida");
            }
        });

    }

    /**
     * Sets every cell holding the move to the collapsed form [move, 0]. A cell that is already
     * [move, 0] is rewritten the same way, so only the one unresolved cell actually changes.
     */
    private void colapsarQubit(int JugadaColapsada) {
        for (String celda:casillas.keySet()) {
            if(casillas.get(celda).contains(JugadaColapsada)){
                casillas.get(celda).clear();
                casillas.get(celda).add(JugadaColapsada);
                casillas.get(celda).add(0);
            }
        }
    }
    /**
     * True when the move appears in exactly one cell that is not collapsed, which means its other
     * mark was wiped by an earlier collapse.
     */
    private boolean unicoValorCuantico(int JugadaColapsar){
        int numeroValoresCuanticos=0;
        for (ArrayList<Integer> jugadaEntrelazada: casillas.values()) {
            if(jugadaEntrelazada.contains(JugadaColapsar)){
                if(!jugadaEntrelazada.contains(0)){
                    numeroValoresCuanticos++;
                }
            }
        }
        return numeroValoresCuanticos==1;
    }
    /**
     * Only flips the flag in partida; the change reaches the other player with the next write of
     * the document.
     */
    private void cambioTurno(){
        partida.setTurnoJugadorUno(!partida.isTurnoJugadorUno());
    }

    /**
     * Builds a non-cancelable game over dialog with a custom title. It awards points and picks the
     * message by abandonment, draw, win and then loss, and it must run on the main thread.
     */
    public void mostrarDialogoGameOver() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        // Get the layout inflater
        LayoutInflater inflater = getLayoutInflater();

        View dialogo = inflater.inflate(R.layout.dialogo_game_over, null);

        TextView informacionTextView = dialogo.findViewById(R.id.textViewInformacion);
        TextView puntuacionTextView = dialogo.findViewById(R.id.textViewPuntos);
        LottieAnimationView lottieAnimationView = dialogo.findViewById(R.id.animation_view);
        Button salirButton = dialogo.findViewById(R.id.buttonSalir);

        TextView title = new TextView(this);
        title.setText("Game Over");
        title.setTextSize(28);
        title.setPadding(80, 80, 0, 0);
        title.setTypeface(ResourcesCompat.getFont(this, R.font.roboto_slab));
        title.setTypeface(title.getTypeface(), Typeface.BOLD);
        title.setBackgroundColor(getResources().getColor(R.color.colorAccent));
        title.setTextColor(getResources().getColor(R.color.colorPrimaryDark));
        builder.setCustomTitle(title);

        // Not cancelable, so back or an outside tap cannot close it; only the exit button leaves
        // the screen.
        builder.setCancelable(false);
        builder.setView(dialogo);
        // Abandonment is checked first, so the remaining player gets three points even if a result
        // is also stored.
        if (abandono) {
            actualizarPuntuacion(3);
            informacionTextView.setText(R.string.abandonado);
            puntuacionTextView.setText(R.string.tres_puntos);
        } else if (ganadorId.equals("EMPATE")) {
            actualizarPuntuacion(1);
            informacionTextView.setText(nombreJugador + " " + this.getResources().getString(R.string.empatar));
            puntuacionTextView.setText(R.string.un_punto);
        } else if (ganadorId.equals(uid)) {
            actualizarPuntuacion(3);
            informacionTextView.setText(nombreJugador + " " + this.getResources().getString(R.string.ha_ganado));
            puntuacionTextView.setText(R.string.tres_puntos);
        } else {
            actualizarPuntuacion(0);
            informacionTextView.setText(nombreJugador + " " + this.getResources().getString(R.string.ha_perdido));
            puntuacionTextView.setText(R.string.cero_puntos);
            // Only a loss swaps the animation to fail.json; the other outcomes play the one set in
            // the layout.
            lottieAnimationView.setAnimation("fail.json");
        }
        lottieAnimationView.playAnimation();

        salirButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Closing the dialog before finish lets onStop see isFinishing and record this
                // player as inactive.
                dialogoGameOver.dismiss();
                finish();
            }
        });

        dialogoGameOver = builder.create();
        dialogoGameOver.show();
    }

    /**
     * Adds valor points and one game played to this player's own record and saves it under its
     * uid. If that record has not loaded yet it returns at once, so nothing is counted.
     */
    private void actualizarPuntuacion(int valor) {
        Usuario user;
        //Sin el registro del jugador aún cargado no hay puntos que sumar
        if ((partida.getJugadorUnoId().equals(uid) ? userPlayer1 : userPlayer2) == null)
            return;
        // Selects this client's record by comparing uid with player one's id; any other uid is
        // treated as player two.
        if (partida.getJugadorUnoId().equals(uid)) {
            userPlayer1.setPoints(userPlayer1.getPoints() + valor);
            userPlayer1.setPartidasJugadas(userPlayer1.getPartidasJugadas() + 1);
            user = userPlayer1;
        } else {
            userPlayer2.setPoints(userPlayer2.getPoints() + valor);
            userPlayer2.setPartidasJugadas(userPlayer2.getPartidasJugadas() + 1);
            user = userPlayer2;
        }

        // Writes the whole Usuario object, overwriting the stored user document with the locally
        // updated copy.
        db.collection("users").document(uid).set(user).addOnSuccessListener(this, new OnSuccessListener<Void>() {
            @Override
            public void onSuccess(Void aVoid) {
            }
        }).addOnFailureListener(this, new OnFailureListener() {
            @Override
            public void onFailure(Exception e) {
                Toast.makeText(PartidaOnlineActivity.this, "Error al guardar la puntuación", Toast.LENGTH_SHORT).show();
            }
        });
    }


    /**
     * When the screen is really closing, marks this player inactive, counts a game played with no
     * points when the game was not finished, and stores the change. It always detaches the
     * listener, and deletes the game once both players have left.
     */
    @Override
    protected void onStop() {
        super.onStop();
        //Solo cuenta salir de la partida: tras ir al fondo o rehacerse la pantalla se vuelve por onStart
        if (isFinishing() && partida != null) {
            // This count is what the opponent's listener reads as abandonment when it becomes 1
            // with no result.
            jugadoresInactivos++;
            // Finished and abandoned games were already counted by the dialog, so this check
            // prevents counting the same game twice.
            if(ganador==0&&!abandono){
                //Salir sin terminar la partida suma una partida jugada sin puntos
                actualizarPuntuacion(0);
            }
            partida.setJugadoresInactivos(jugadoresInactivos);
            db.collection("jugadas").document(jugadaId).set(partida).addOnSuccessListener(PartidaOnlineActivity.this, new OnSuccessListener<Void>() {
                @Override
                public void onSuccess(Void avoid) {

                }
            }).addOnFailureListener(PartidaOnlineActivity.this, new OnFailureListener() {
                @Override
                public void onFailure(Exception e) {
                    Log.w("ERROR", "Error al guardar la partida");
                }
            });
        }

        if (listenerJugada != null)
            listenerJugada.remove();

        //Eliminamos la partida si han salido los 2 jugadores
        if(partida != null && jugadoresInactivos==2)
            db.collection("jugadas").document(jugadaId).delete().addOnCompleteListener(new OnCompleteListener<Void>() {
                @Override
                public void onComplete(Task<Void> task) {

                }
            });
    }


    /**
     * For the given side, checks all eight lines. Each line needs three collapsed cells whose
     * moves share that side's parity, and the side's value is lowered to the line's highest move.
     * The smallest such value is the move at which the side first completed a line.
     */
    private void gana2(Boolean turnoJugador, Map<String, ArrayList<Integer>> estadoTablero, HashMap<Boolean, Integer> jugadoresTurno) {
        /*linea1*/
        if (esCasillaClasica("1",estadoTablero) && esCasillaClasica("2",estadoTablero) && esCasillaClasica("3",estadoTablero) && tresCasillasIguales(turnoJugador, "1", "2", "3",estadoTablero)) {
            // Keeps the earliest completion. Example: a row finished at move 9 and a diagonal at
            // move 5 leave 5.
            if (jugadoresTurno.get(turnoJugador) > ultimaJugada(estadoTablero, "1", "2", "3")) {
                jugadoresTurno.put(turnoJugador, ultimaJugada(estadoTablero,"1","2","3"));
            }

        }
        /*linea2*/

        if (esCasillaClasica("4",estadoTablero) && esCasillaClasica("5",estadoTablero) && esCasillaClasica("6",estadoTablero)  && tresCasillasIguales(turnoJugador, "4", "5", "6",estadoTablero)) {
            if (jugadoresTurno.get(turnoJugador) > ultimaJugada(estadoTablero, "4", "5", "6")) {
                jugadoresTurno.put(turnoJugador, ultimaJugada(estadoTablero,"4","5","6"));
            }

        }
        /*linea3*/
        if (esCasillaClasica("7",estadoTablero) && esCasillaClasica("8",estadoTablero) && esCasillaClasica("9",estadoTablero)  && tresCasillasIguales(turnoJugador, "7", "8", "9",estadoTablero)) {
            if (jugadoresTurno.get(turnoJugador) > ultimaJugada(estadoTablero, "7", "8", "9")) {
                jugadoresTurno.put(turnoJugador, ultimaJugada(estadoTablero,"7","8","9"));
            }

        }

        /*columna1*/
        if (esCasillaClasica("1",estadoTablero) && esCasillaClasica("4",estadoTablero) && esCasillaClasica("7",estadoTablero) && tresCasillasIguales(turnoJugador, "1", "4", "7",estadoTablero)) {
            if (jugadoresTurno.get(turnoJugador) > ultimaJugada(estadoTablero, "1", "4", "7")) {
                jugadoresTurno.put(turnoJugador, ultimaJugada(estadoTablero,"1","4","7"));
            }
        }
        /*columna2*/
        if (esCasillaClasica("2",estadoTablero)&& esCasillaClasica("5",estadoTablero) && esCasillaClasica("8",estadoTablero) && tresCasillasIguales(turnoJugador, "2", "5", "8",estadoTablero)) {
            if (jugadoresTurno.get(turnoJugador) > ultimaJugada(estadoTablero, "2", "5", "8")) {
                jugadoresTurno.put(turnoJugador, ultimaJugada(estadoTablero,"2","5","8"));
            }
        }
        /*columna3*/
        if (esCasillaClasica("3",estadoTablero) && esCasillaClasica("6",estadoTablero) && esCasillaClasica("9",estadoTablero) && tresCasillasIguales(turnoJugador, "3", "6", "9",estadoTablero)) {
            if (jugadoresTurno.get(turnoJugador) > ultimaJugada(estadoTablero, "3", "6", "9")) {

                jugadoresTurno.put(turnoJugador, ultimaJugada(estadoTablero,"3","6","9"));
            }
        }
        /*primera diagonal*/
        if (esCasillaClasica("1",estadoTablero) && esCasillaClasica("5",estadoTablero) && esCasillaClasica("9",estadoTablero)  && tresCasillasIguales(turnoJugador, "1", "5", "9",estadoTablero)) {
            if (jugadoresTurno.get(turnoJugador) > ultimaJugada(estadoTablero, "1", "5", "9")) {
                jugadoresTurno.put(turnoJugador, ultimaJugada(estadoTablero,"1","5","9"));
            }
        }
        /*segunda diagonal*/
        if (esCasillaClasica("3",estadoTablero) && esCasillaClasica("5",estadoTablero) && esCasillaClasica("7",estadoTablero)  && tresCasillasIguales(turnoJugador, "3", "5", "7",estadoTablero)) {
            if (jugadoresTurno.get(turnoJugador) > ultimaJugada(estadoTablero, "3", "5", "7")) {

                jugadoresTurno.put(turnoJugador, ultimaJugada(estadoTablero,"3","5","7"));
            }
        }
    }

    /**
     * A cell is classical, or collapsed, exactly when its list holds the 0 marker.
     */
    private Boolean esCasillaClasica(String k, Map<String, ArrayList<Integer>> estadoTablero) {
        return estadoTablero.get(k).contains(0);
    }

    /**
     * Checks parity at index 0 of each cell, which holds the collapsed move: even moves are O and
     * odd moves are X.
     */
    private Boolean tresCasillasIguales(Boolean turnoJugador, String k1,String k2, String k3, Map<String, ArrayList<Integer>> estadoTablero) {
        if (turnoJugador) {//Si es la O
            if (estadoTablero.get(k1).get(0) % 2 == 0 && estadoTablero.get(k2).get(0) % 2 == 0 && estadoTablero.get(k3).get(0) % 2 == 0) {
                return true;
            } else {
                return false;
            }
        } else {//Si es la X
            if (estadoTablero.get(k1).get(0) %2 != 0 && estadoTablero.get(k2).get(0) % 2 != 0 && estadoTablero.get(k3).get(0) % 2 != 0) {
                return true;
            } else {
                return false;
            }
        }
    }

    //La línea queda completa con su jugada más alta; gana la que se completó antes
    private int ultimaJugada(Map<String, ArrayList<Integer>> estadoTablero, String k1, String k2, String k3) {

        // Example: cells collapsed to 1, 5 and 9 give 9, the move that completed the line.
        return Math.max(estadoTablero.get(k1).get(0), Math.max(estadoTablero.get(k2).get(0), estadoTablero.get(k3).get(0)));
    }
}

/*
 * Starts an online game in a fixed chain of success callbacks, each begun inside the one before it
 * and bound to this activity. First the typed name is checked. Then the player is signed in
 * anonymously unless an account is already signed in. Then the name is written into users/{uid}.
 * Then jugadas is searched for a match to join. A joiner opens PartidaOnlineActivity as soon as
 * its write succeeds, while a creator keeps a snapshot listener in esperaRival until someone fills
 * jugadorDosId. Both players end up opening the game with the same document id.
 */
package com.pelveria.feemjo.tresenrayacuantico;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.tasks.OnSuccessListener;
import com.google.firebase.auth.AuthResult;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.firestore.CollectionReference;
import com.google.firebase.firestore.DocumentReference;
import com.google.firebase.firestore.DocumentSnapshot;
import com.google.firebase.firestore.EventListener;
import com.google.firebase.firestore.FirebaseFirestore;
import com.google.firebase.firestore.FirebaseFirestoreException;
import com.google.firebase.firestore.ListenerRegistration;
import com.google.firebase.firestore.QuerySnapshot;
import com.pelveria.feemjo.tresenrayacuantico.common.Constantes;
import com.pelveria.feemjo.tresenrayacuantico.juego.PartidaOnlineActivity;
import com.pelveria.feemjo.tresenrayacuantico.models.Jugada;
import com.pelveria.feemjo.tresenrayacuantico.models.Usuario;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * Launcher: the single-player menu (UnJugadorFragment, in the layout) and the online start, which
 * signs the player in, stores users/{uid} with the name, and pairs two players in one match of
 * jugadas: the first one waiting for a second player, or a new one that waits here until somebody
 * joins. Player one plays X and moves first.
 */
public class MainActivity extends AppCompatActivity {

    /**
     * Registration of the listener on the match this player created; set in crearPartida and
     * removed from inside its own callback once a second player is found, so later updates of that
     * match don't start the game again.
     */
    ListenerRegistration esperaRival;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        findViewById(R.id.buttonOnline).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                jugarOnline();
            }
        });
    }

    private void jugarOnline() {
        // Trimming makes a name of only spaces count as empty: typing " " gives the falta_nombre
        // toast and no sign-in is tried.
        final String nombre = ((EditText) findViewById(R.id.editTextNombre)).getText().toString().trim();
        if (nombre.isEmpty()) {
            Toast.makeText(this, R.string.falta_nombre, Toast.LENGTH_SHORT).show();
            return;
        }
        FirebaseAuth firebaseAuth = FirebaseAuth.getInstance();
        // An account that is already signed in is reused, so its uid and its users document carry
        // over between games; only when nobody is signed in is an anonymous account created first.
        if (firebaseAuth.getCurrentUser() == null) {
            firebaseAuth.signInAnonymously().addOnSuccessListener(this, new OnSuccessListener<AuthResult>() {
                @Override
                public void onSuccess(AuthResult resultado) {
                    guardarUsuario(resultado.getUser().getUid(), nombre);
                }
            });
        } else {
            guardarUsuario(firebaseAuth.getCurrentUser().getUid(), nombre);
        }
    }

    // Keeps the points and games played of a player who already has a document
    private void guardarUsuario(final String uid, final String nombre) {
        final DocumentReference usuarioRef = FirebaseFirestore.getInstance().collection("users").document(uid);
        usuarioRef.get().addOnSuccessListener(this, new OnSuccessListener<DocumentSnapshot>() {
            @Override
            public void onSuccess(DocumentSnapshot documento) {
                // toObject keeps the stored points and partidasJugadas; a new Usuario starts both
                // at zero, and only the name is replaced before writing.
                Usuario usuario = documento.exists() ? documento.toObject(Usuario.class) : new Usuario();
                usuario.setName(nombre);
                // The match search starts only after this write succeeds, so the users record
                // exists before any match holds this uid.
                usuarioRef.set(usuario).addOnSuccessListener(MainActivity.this, new OnSuccessListener<Void>() {
                    @Override
                    public void onSuccess(Void nada) {
                        buscarPartida(uid);
                    }
                });
            }
        });
    }

    private void buscarPartida(final String uid) {
        final CollectionReference jugadas = FirebaseFirestore.getInstance().collection("jugadas");
        // A single read, not a listener, of the matches whose jugadorDosId still has the value a
        // new Jugada starts with, that is, matches that have no second player.
        jugadas.whereEqualTo("jugadorDosId", "").get().addOnSuccessListener(this, new OnSuccessListener<QuerySnapshot>() {
            @Override
            public void onSuccess(QuerySnapshot resultado) {
                for (final DocumentSnapshot documento : resultado.getDocuments()) {
                    // The player's own waiting match is passed over, so searching twice never
                    // pairs a player with themselves.
                    if (!uid.equals(documento.get("jugadorUnoId"))) {
                        Jugada partida = documento.toObject(Jugada.class);
                        // The whole match is written back with only jugadorDosId changed; the
                        // creator's listener then sees the new id and starts the game on its side.
                        partida.setJugadorDosId(uid);
                        jugadas.document(documento.getId()).set(partida).addOnSuccessListener(MainActivity.this, new OnSuccessListener<Void>() {
                            @Override
                            public void onSuccess(Void nada) {
                                empezarPartida(documento.getId());
                            }
                        });
                        // Only the first suitable match is joined, and returning here skips
                        // crearPartida.
                        return;
                    }
                }
                // No match can be joined: jugadas.document() makes a new id on the device, and
                // this player becomes player one.
                crearPartida(jugadas.document(), uid);
            }
        });
    }

    private void crearPartida(final DocumentReference partidaRef, String uid) {
        Jugada partida = new Jugada();
        partida.setJugadorUnoId(uid);
        partida.setJugada(1);
        partida.setCeldasSeleccionadas(new HashMap<>());
        // Cells "1" to "9" each get an empty mark list, so every cell key exists before the first
        // move.
        for (int casilla = 1; casilla < 10; casilla++) {
            partida.getCeldasSeleccionadas().put(String.valueOf(casilla), new ArrayList<>());
        }
        // The write is not awaited; the listener registered next can first see the local copy,
        // whose jugadorDosId is still unset, and keeps waiting.
        partidaRef.set(partida);
        esperaRival = partidaRef.addSnapshotListener(this, new EventListener<DocumentSnapshot>() {
            @Override
            public void onEvent(DocumentSnapshot documento, FirebaseFirestoreException error) {
                // Only a non-empty jugadorDosId, written by the joining player's buscarPartida,
                // starts the game.
                if (documento.exists() && !documento.get("jugadorDosId").toString().isEmpty()) {
                    // Removed before starting the game so that moves written later to the same
                    // document can't open PartidaOnlineActivity a second time.
                    esperaRival.remove();
                    empezarPartida(documento.getId());
                }
            }
        });
    }

    /**
     * The id travels as EXTRA_JUGADA_ID, so both players open the same document.
     */
    private void empezarPartida(String jugadaId) {
        Intent intent = new Intent(this, PartidaOnlineActivity.class);
        intent.putExtra(Constantes.EXTRA_JUGADA_ID, jugadaId);
        startActivity(intent);
    }
}

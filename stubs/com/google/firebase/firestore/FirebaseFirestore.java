/*
 * Stand-in for Cloud Firestore (com.google.firebase:firebase-firestore), which the package
 * registries here do not serve. A game's server is not rebuilt: the documents live in memory in
 * this process, stored as field maps that Jackson converts from and to the model objects. Like
 * the real client, results and snapshots arrive on the main thread after the call has returned:
 * a listener gets the current state when it is added, then each change to the document's data,
 * its existence included; a write that leaves the data as it was raises no event.
 */
package com.google.firebase.firestore;

import android.os.Handler;
import android.os.Looper;

import com.fasterxml.jackson.databind.DeserializationFeature;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

public class FirebaseFirestore {

    private static FirebaseFirestore instancia;

    /**
     * Jackson converts here, not Firestore's mapper: small whole numbers read back as Integer,
     * where Firestore always gives Long.
     */
    static final ObjectMapper MAPEO = new ObjectMapper().configure(DeserializationFeature.FAIL_ON_UNKNOWN_PROPERTIES, false);

    // "coleccion/id" -> campos, in the order the documents were created
    final Map<String, Map<String, Object>> documentos = new LinkedHashMap<>();
    final List<DocumentReference.Escucha> escuchas = new ArrayList<>();

    public static synchronized FirebaseFirestore getInstance() {
        if (instancia == null) {
            instancia = new FirebaseFirestore();
        }
        return instancia;
    }

    public CollectionReference collection(String coleccion) {
        return new CollectionReference(this, coleccion);
    }

    /** Stores campos under ruta (null deletes it) and tells the listeners if the data changed. */
    void escribir(String ruta, Map<String, Object> campos) {
        Map<String, Object> antes = campos == null ? documentos.remove(ruta) : documentos.put(ruta, campos);
        if (Objects.equals(antes, campos)) {
            return;
        }
        for (DocumentReference.Escucha escucha : new ArrayList<>(escuchas)) {
            if (escucha.ruta.equals(ruta)) {
                escucha.avisar(foto(ruta));
            }
        }
    }

    DocumentSnapshot foto(String ruta) {
        return new DocumentSnapshot(ruta.substring(ruta.indexOf('/') + 1), documentos.get(ruta));
    }

    static <T> Task<T> completada(final T resultado) {
        final TaskCompletionSource<T> fuente = new TaskCompletionSource<>();
        new Handler(Looper.getMainLooper()).post(() -> fuente.setResult(resultado));
        return fuente.getTask();
    }
}

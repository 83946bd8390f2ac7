/*
 * Stand-in for a Cloud Firestore query (see FirebaseFirestore in this folder): the documents of
 * one collection whose fields equal the given values.
 */
package com.google.firebase.firestore;

import com.google.android.gms.tasks.Task;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

public class Query {

    final FirebaseFirestore db;
    final String coleccion;
    private final Map<String, Object> filtros;

    Query(FirebaseFirestore db, String coleccion, Map<String, Object> filtros) {
        this.db = db;
        this.coleccion = coleccion;
        this.filtros = filtros;
    }

    public Query whereEqualTo(String campo, Object valor) {
        Map<String, Object> mas = new LinkedHashMap<>(filtros);
        mas.put(campo, valor);
        return new Query(db, coleccion, mas);
    }

    public Task<QuerySnapshot> get() {
        List<DocumentSnapshot> encontrados = new ArrayList<>();
        // Results come in the order the documents were created, whereas Firestore orders query
        // results by document ID when no order is given.
        for (String ruta : db.documentos.keySet()) {
            if (ruta.startsWith(coleccion + "/") && cumple(db.documentos.get(ruta))) {
                encontrados.add(db.foto(ruta));
            }
        }
        return FirebaseFirestore.completada(new QuerySnapshot(encontrados));
    }

    private boolean cumple(Map<String, Object> campos) {
        for (Map.Entry<String, Object> filtro : filtros.entrySet()) {
            if (!Objects.equals(campos.get(filtro.getKey()), filtro.getValue())) {
                return false;
            }
        }
        return true;
    }
}

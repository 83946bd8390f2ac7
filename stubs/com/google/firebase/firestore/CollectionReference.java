/*
 * Stand-in for a Cloud Firestore collection (see FirebaseFirestore in this folder).
 */
package com.google.firebase.firestore;

import java.util.LinkedHashMap;
import java.util.UUID;

public class CollectionReference extends Query {

    CollectionReference(FirebaseFirestore db, String coleccion) {
        super(db, coleccion, new LinkedHashMap<>());
    }

    public DocumentReference document(String id) {
        return new DocumentReference(db, coleccion + "/" + id);
    }

    /** A new document with a unique id. */
    public DocumentReference document() {
        // Ids here are 32 hex characters; Firestore's own are 20.
        return document(UUID.randomUUID().toString().replace("-", ""));
    }
}

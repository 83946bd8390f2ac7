/*
 * Stand-in for a Cloud Firestore query result (see FirebaseFirestore in this folder).
 */
package com.google.firebase.firestore;

import java.util.List;

public class QuerySnapshot {

    private final List<DocumentSnapshot> documentos;

    QuerySnapshot(List<DocumentSnapshot> documentos) {
        this.documentos = documentos;
    }

    public List<DocumentSnapshot> getDocuments() {
        return documentos;
    }
}

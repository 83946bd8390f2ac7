/*
 * Stand-in for a Cloud Firestore document snapshot (see FirebaseFirestore in this folder). Every
 * change it reports is the server's, so it has no pending writes.
 */
package com.google.firebase.firestore;

import java.util.Map;

public class DocumentSnapshot {

    private final String id;
    private final Map<String, Object> campos;

    DocumentSnapshot(String id, Map<String, Object> campos) {
        this.id = id;
        this.campos = campos;
    }

    public String getId() {
        return id;
    }

    public boolean exists() {
        return campos != null;
    }

    public <T> T toObject(Class<T> clase) {
        return campos == null ? null : FirebaseFirestore.MAPEO.convertValue(campos, clase);
    }

    public Object get(String campo) {
        return campos == null ? null : campos.get(campo);
    }

    public SnapshotMetadata getMetadata() {
        return new SnapshotMetadata();
    }
}

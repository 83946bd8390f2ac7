/*
 * Stand-in for Cloud Firestore's snapshot metadata (see FirebaseFirestore in this folder).
 */
package com.google.firebase.firestore;

public class SnapshotMetadata {

    /** Always false: every change the stand-in reports comes from the store itself. */
    public boolean hasPendingWrites() {
        return false;
    }
}

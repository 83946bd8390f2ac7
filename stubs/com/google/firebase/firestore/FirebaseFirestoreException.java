/*
 * Stand-in for Cloud Firestore's error (see FirebaseFirestore in this folder); the in-memory
 * store never reports one.
 */
package com.google.firebase.firestore;

/**
 * Carries no error code or message, unlike Firestore's exception.
 */
public class FirebaseFirestoreException extends Exception {
}

/*
 * Stand-in for Firebase Authentication (com.google.firebase:firebase-auth), which the package
 * registries here do not serve. A sign-in service is not rebuilt: anonymous sign-in makes a new
 * user with a unique uid in this process, and the signed-in user can be changed or cleared.
 */
package com.google.firebase.auth;

import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;

import java.util.UUID;

public class FirebaseAuth {

    private static FirebaseAuth instancia;

    private FirebaseUser usuarioActual;

    public static synchronized FirebaseAuth getInstance() {
        if (instancia == null) {
            instancia = new FirebaseAuth();
        }
        return instancia;
    }

    public FirebaseUser getCurrentUser() {
        return usuarioActual;
    }

    public Task<AuthResult> signInAnonymously() {
        // A new uid every call, unlike Firebase, which returns an anonymous user already signed
        // in.
        final FirebaseUser usuario = new FirebaseUser(UUID.randomUUID().toString().replace("-", ""));
        usuarioActual = usuario;
        return completada(new AuthResult() {
            @Override
            public FirebaseUser getUser() {
                return usuario;
            }
        });
    }

    /** Makes a user signed in before the current one again. */
    public Task<Void> updateCurrentUser(FirebaseUser usuario) {
        usuarioActual = usuario;
        return completada(null);
    }

    public void signOut() {
        usuarioActual = null;
    }

    // Like the real client, the result arrives on the main thread after the call has returned.
    private static <T> Task<T> completada(final T resultado) {
        final TaskCompletionSource<T> fuente = new TaskCompletionSource<>();
        new Handler(Looper.getMainLooper()).post(() -> fuente.setResult(resultado));
        return fuente.getTask();
    }
}

/*
 * Stand-in for a Cloud Firestore document (see FirebaseFirestore in this folder).
 */
package com.google.firebase.firestore;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

import com.google.android.gms.tasks.Task;

import java.util.Map;

public class DocumentReference {

    private final FirebaseFirestore db;
    private final String ruta;

    DocumentReference(FirebaseFirestore db, String ruta) {
        this.db = db;
        this.ruta = ruta;
    }

    public Task<DocumentSnapshot> get() {
        return FirebaseFirestore.completada(db.foto(ruta));
    }

    @SuppressWarnings("unchecked")
    public Task<Void> set(Object datos) {
        // The stub converts the object with Jackson rather than Firestore's own class mapper, so
        // Firestore annotations such as @PropertyName are not applied here.
        db.escribir(ruta, FirebaseFirestore.MAPEO.convertValue(datos, Map.class));
        return FirebaseFirestore.completada(null);
    }

    public Task<Void> delete() {
        db.escribir(ruta, null);
        return FirebaseFirestore.completada(null);
    }

    /** Listens until remove(), or until the activity stops. */
    public ListenerRegistration addSnapshotListener(Activity actividad, EventListener<DocumentSnapshot> escucha) {
        final Escucha registro = new Escucha(ruta, escucha);
        db.escuchas.add(registro);
        registro.avisar(db.foto(ruta));
        if (actividad instanceof LifecycleOwner) {
            ((LifecycleOwner) actividad).getLifecycle().addObserver((LifecycleEventObserver) (fuente, evento) -> {
                if (evento == Lifecycle.Event.ON_STOP) {
                    registro.remove();
                }
            });
        }
        return registro;
    }

    class Escucha implements ListenerRegistration {

        final String ruta;
        private final EventListener<DocumentSnapshot> escucha;

        Escucha(String ruta, EventListener<DocumentSnapshot> escucha) {
            this.ruta = ruta;
            this.escucha = escucha;
        }

        void avisar(final DocumentSnapshot foto) {
            new Handler(Looper.getMainLooper()).post(() -> {
                if (db.escuchas.contains(this)) {
                    escucha.onEvent(foto, null);
                }
            });
        }

        @Override
        public void remove() {
            db.escuchas.remove(this);
        }
    }
}

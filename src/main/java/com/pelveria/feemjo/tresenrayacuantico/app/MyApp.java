/*
 * Initializes Firebase with this Application as its context as soon as the app process starts.
 */
package com.pelveria.feemjo.tresenrayacuantico.app;

import android.app.Application;

import com.google.firebase.FirebaseApp;

public class MyApp extends Application {

   @Override
   public void onCreate() {
       super.onCreate();
       FirebaseApp.initializeApp(this);


    }





}

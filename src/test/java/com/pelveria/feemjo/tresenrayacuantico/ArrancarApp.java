package com.pelveria.feemjo.tresenrayacuantico;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileOutputStream;

/**
 * Starts the app as a device would (MyApp, then the launcher) and writes what the screen shows to
 * target/pantalla.png. Not part of the test run: mvn test -Dtest=ArrancarApp
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ArrancarApp {

    @Test
    public void arrancar() throws Exception {
        MainActivity actividad = Robolectric.setupActivity(MainActivity.class);
        View pantalla = actividad.getWindow().getDecorView();
        // Measure and lay out at 1080x1920 before drawing; a view that was never laid out has zero
        // size and draws nothing.
        pantalla.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        pantalla.layout(0, 0, 1080, 1920);
        Bitmap imagen = Bitmap.createBitmap(1080, 1920, Bitmap.Config.ARGB_8888);
        pantalla.draw(new Canvas(imagen));
        // The target folder must already exist, as it does in a Maven build; each run overwrites
        // the file.
        try (FileOutputStream salida = new FileOutputStream("target/pantalla.png")) {
            // PNG is lossless, so the quality value of 100 is ignored.
            imagen.compress(Bitmap.CompressFormat.PNG, 100, salida);
        }
    }
}

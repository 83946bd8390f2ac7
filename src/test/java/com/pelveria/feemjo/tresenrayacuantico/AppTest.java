/*
 * Boots the application under Robolectric. It checks that the app runs as MyApp with Firebase set
 * up for the local project id, and that the launcher shows the X and O choices, difficulties 1 and
 * 5, the quick and multiplayer buttons, and the online name field and button.
 */
package com.pelveria.feemjo.tresenrayacuantico;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;

import com.google.firebase.FirebaseApp;
import com.pelveria.feemjo.tresenrayacuantico.app.MyApp;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AppTest {

    @Test
    public void arrancaConFirebaseYMuestraElMenu() {
        assertTrue(RuntimeEnvironment.getApplication() instanceof MyApp);
        assertEquals("tres-en-raya-cuantico-local", FirebaseApp.getInstance().getOptions().getProjectId());

        MainActivity actividad = Robolectric.setupActivity(MainActivity.class);
        for (int id : new int[] {R.id.jugadorX, R.id.jugadorO, R.id.dificultad1, R.id.dificultad5,
                R.id.buttonPartidaRapida, R.id.buttonMultijugador, R.id.editTextNombre, R.id.buttonOnline}) {
            assertEquals(View.VISIBLE, actividad.findViewById(id).getVisibility());
        }
        // The middle difficulty label must read 3.
        assertEquals("3", ((TextView) actividad.findViewById(R.id.dificultad3)).getText().toString());
    }
}

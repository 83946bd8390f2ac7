/*
 * Builds the single-player setup screen, where taps on side and difficulty labels rewrite a shared
 * two-character options string. The quick-game button starts PartidaRapida2 with that string as
 * the extra "opcionesUnJugador", but only once both choices have been made. Position 0 holds the
 * side (placeholder J, then X or O) and position 1 holds the difficulty (placeholder D, then 1 to
 * 5). Each label tap also recolours its group, giving the chosen label colorPrimaryDark and the
 * others colorPrimary. The multiplayer button opens Multijugador2 without options, whatever has
 * been chosen.
 */
package com.pelveria.feemjo.tresenrayacuantico.ui.un_jugador;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProviders;

import com.pelveria.feemjo.tresenrayacuantico.R;
import com.pelveria.feemjo.tresenrayacuantico.juego.Multijugador2;
import com.pelveria.feemjo.tresenrayacuantico.juego.PartidaRapida2;

public class UnJugadorFragment extends Fragment {

    private DashboardViewModel dashboardViewModel;
    private Button buttonPartidaRapida, buttonMultijugador;
    TextView textViewX, textViewO, textViewDificultad1, textViewDificultad2, textViewDificultad3, textViewDificultad4, textViewDificultad5;
    /**
     * Always two characters, with the side at index 0 and the difficulty at index 1. The letters J
     * and D mark a choice not yet made, and the quick-game check relies on them.
     */
    private String opcionesUnJugador;

    @Override
    public View onCreateView(LayoutInflater inflater,
                             ViewGroup container, Bundle savedInstanceState) {
        dashboardViewModel =
                ViewModelProviders.of(this).get(DashboardViewModel.class);
        final View root = inflater.inflate(R.layout.fragment_un_jugador, container, false);

        //Button y TextView asociados al fragment
        buttonPartidaRapida = root.findViewById(R.id.buttonPartidaRapida);
        buttonMultijugador = root.findViewById(R.id.buttonMultijugador);
        textViewX = root.findViewById(R.id.jugadorX);
        textViewO = root.findViewById(R.id.jugadorO);
        textViewDificultad1 = root.findViewById(R.id.dificultad1);
        textViewDificultad2 = root.findViewById(R.id.dificultad2);
        textViewDificultad3 = root.findViewById(R.id.dificultad3);
        textViewDificultad4 = root.findViewById(R.id.dificultad4);
        textViewDificultad5 = root.findViewById(R.id.dificultad5);
        // Reset to both placeholders each time the view is created, so choices made in an earlier
        // view are not carried over.
        opcionesUnJugador = "JD";

        //Listener asociado a los botones
        buttonPartidaRapida.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The game starts only when neither placeholder remains. For example, from "JD" a
                // tap on X gives "XD", which still contains D, so nothing happens; a tap on 3 then
                // gives "X3" and the activity starts.
                if (!(opcionesUnJugador.contains("J") || opcionesUnJugador.contains("D"))) {
                    Intent intent = new Intent(root.getContext(), PartidaRapida2.class);
                    // The string is passed exactly as built, e.g. "O5".
                    intent.putExtra("opcionesUnJugador", opcionesUnJugador);
                    startActivity(intent);
                }
            }
        });
        buttonMultijugador.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Two players on this device: no options to pass.
                startActivity(new Intent(root.getContext(), Multijugador2.class));
            }
        });
        textViewX.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // String.replace(char, char) swaps every occurrence of the current side letter for
                // X. Index 1 only ever holds D or a digit, so only index 0 changes; e.g. "O4"
                // becomes "X4".
                opcionesUnJugador = opcionesUnJugador.replace(opcionesUnJugador.charAt(0), 'X');
                // The chosen side gets colorPrimaryDark and the other side gets colorPrimary.
                textViewX.setTextColor(getResources().getColor(R.color.colorPrimaryDark));
                textViewO.setTextColor(getResources().getColor(R.color.colorPrimary));
            }
        });
        textViewO.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // This is the same swap as for X, so "JD" becomes "OD" and "X2" becomes "O2".
                opcionesUnJugador = opcionesUnJugador.replace(opcionesUnJugador.charAt(0), 'O');
                textViewX.setTextColor(getResources().getColor(R.color.colorPrimary));
                textViewO.setTextColor(getResources().getColor(R.color.colorPrimaryDark));
            }
        });
        textViewDificultad1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Uses the text after the side letter as the search string and replaces it with
                // the digit, so "X2" (substring "2") becomes "X1" and "JD" becomes "J1". Index 0
                // is never D or a digit, so the side is left untouched.
                opcionesUnJugador = opcionesUnJugador.replace(opcionesUnJugador.substring(1), "1");
                // Highlights this label and resets the other four, so exactly one difficulty label
                // shows colorPrimaryDark after any tap.
                textViewDificultad1.setTextColor(getResources().getColor(R.color.colorPrimaryDark));
                textViewDificultad2.setTextColor(getResources().getColor(R.color.colorPrimary));
                textViewDificultad3.setTextColor(getResources().getColor(R.color.colorPrimary));
                textViewDificultad4.setTextColor(getResources().getColor(R.color.colorPrimary));
                textViewDificultad5.setTextColor(getResources().getColor(R.color.colorPrimary));
            }
        });
        textViewDificultad2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Same substitution with 2, e.g. "OD" becomes "O2".
                opcionesUnJugador = opcionesUnJugador.replace(opcionesUnJugador.substring(1), "2");
                textViewDificultad2.setTextColor(getResources().getColor(R.color.colorPrimaryDark));
                textViewDificultad1.setTextColor(getResources().getColor(R.color.colorPrimary));
                textViewDificultad3.setTextColor(getResources().getColor(R.color.colorPrimary));
                textViewDificultad4.setTextColor(getResources().getColor(R.color.colorPrimary));
                textViewDificultad5.setTextColor(getResources().getColor(R.color.colorPrimary));
            }
        });
        textViewDificultad3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Same substitution with 3, e.g. "JD" becomes "J3", which still blocks the quick
                // game until a side is chosen.
                opcionesUnJugador = opcionesUnJugador.replace(opcionesUnJugador.substring(1), "3");
                textViewDificultad3.setTextColor(getResources().getColor(R.color.colorPrimaryDark));
                textViewDificultad2.setTextColor(getResources().getColor(R.color.colorPrimary));
                textViewDificultad1.setTextColor(getResources().getColor(R.color.colorPrimary));
                textViewDificultad4.setTextColor(getResources().getColor(R.color.colorPrimary));
                textViewDificultad5.setTextColor(getResources().getColor(R.color.colorPrimary));
            }
        });
        textViewDificultad4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Same substitution with 4; tapping a digit that is already selected leaves the
                // string unchanged.
                opcionesUnJugador = opcionesUnJugador.replace(opcionesUnJugador.substring(1), "4");
                textViewDificultad4.setTextColor(getResources().getColor(R.color.colorPrimaryDark));
                textViewDificultad2.setTextColor(getResources().getColor(R.color.colorPrimary));
                textViewDificultad3.setTextColor(getResources().getColor(R.color.colorPrimary));
                textViewDificultad1.setTextColor(getResources().getColor(R.color.colorPrimary));
                textViewDificultad5.setTextColor(getResources().getColor(R.color.colorPrimary));
            }
        });
        textViewDificultad5.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Same substitution with 5, e.g. "X3" becomes "X5".
                opcionesUnJugador = opcionesUnJugador.replace(opcionesUnJugador.substring(1), "5");
                textViewDificultad5.setTextColor(getResources().getColor(R.color.colorPrimaryDark));
                textViewDificultad2.setTextColor(getResources().getColor(R.color.colorPrimary));
                textViewDificultad3.setTextColor(getResources().getColor(R.color.colorPrimary));
                textViewDificultad4.setTextColor(getResources().getColor(R.color.colorPrimary));
                textViewDificultad1.setTextColor(getResources().getColor(R.color.colorPrimary));
            }
        });


        // After this returns, the listeners keep using root to get the Context for their intents.
        return root;
    }
}

package com.belsarix.vetddx22;

import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

/**
 * Keeps no screen reference, because the handler is static on biochemCholesterol. The captured
 * views are the listener's whole state, and it holds them while it stays registered.
 */
public final class BiochemCholesterolClickListener implements View.OnClickListener {
    private final LinearLayout layout;
    private final ImageButton button;
    private final ImageButton button2;
    private final RadioGroup radioGroup;
    private final TextView textView;
    private final RadioGroup radioGroup2;
    private final TextView textView2;

    public BiochemCholesterolClickListener(LinearLayout layout, ImageButton button, ImageButton button2, RadioGroup radioGroup, TextView textView, RadioGroup radioGroup2, TextView textView2) {
        this.layout = layout;
        this.button = button;
        this.button2 = button2;
        this.radioGroup = radioGroup;
        this.textView = textView;
        this.radioGroup2 = radioGroup2;
        this.textView2 = textView2;
    }

    @Override
    public final void onClick(View view) {
        // There are two RadioGroup and TextView pairs of the same types. Swapping them compiles
        // but crosses their wiring.
        biochemCholesterol._lambda$onCreate$1(layout, button, button2, radioGroup, textView, radioGroup2, textView2, view);
    }
}

package com.belsarix.vetddx22;

import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

/**
 * Passes clicks to the static handler on haemEosinophils. No screen reference is kept, only these
 * five views.
 */
public final class HaemEosinophilsClickListener implements View.OnClickListener {
    private final LinearLayout layout;
    private final ImageButton button;
    private final ImageButton button2;
    private final RadioGroup radioGroup;
    private final TextView textView;

    public HaemEosinophilsClickListener(LinearLayout layout, ImageButton button, ImageButton button2, RadioGroup radioGroup, TextView textView) {
        this.layout = layout;
        this.button = button;
        this.button2 = button2;
        this.radioGroup = radioGroup;
        this.textView = textView;
    }

    @Override
    public final void onClick(View view) {
        // The captured views go in constructor order, and the clicked view goes last.
        haemEosinophils._lambda$onCreate$1(layout, button, button2, radioGroup, textView, view);
    }
}

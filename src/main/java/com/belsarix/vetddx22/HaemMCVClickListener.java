package com.belsarix.vetddx22;

import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

/**
 * Forwards clicks to the static handler on haemMCV, so it holds only the layout, two buttons,
 * radio group and text view, not the screen.
 */
public final class HaemMCVClickListener implements View.OnClickListener {
    private final LinearLayout layout;
    private final ImageButton button;
    private final ImageButton button2;
    private final RadioGroup radioGroup;
    private final TextView textView;

    public HaemMCVClickListener(LinearLayout layout, ImageButton button, ImageButton button2, RadioGroup radioGroup, TextView textView) {
        this.layout = layout;
        this.button = button;
        this.button2 = button2;
        this.radioGroup = radioGroup;
        this.textView = textView;
    }

    @Override
    public final void onClick(View view) {
        haemMCV._lambda$onCreate$1(layout, button, button2, radioGroup, textView, view);
    }
}

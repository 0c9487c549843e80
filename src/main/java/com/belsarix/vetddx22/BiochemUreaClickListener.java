package com.belsarix.vetddx22;

import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

/**
 * Click listener for the static handler on biochemUrea. Its eight captured views are all the state
 * it carries.
 */
public final class BiochemUreaClickListener implements View.OnClickListener {
    private final LinearLayout layout;
    private final ImageButton button;
    private final ImageButton button2;
    private final RadioGroup radioGroup;
    private final TextView textView;
    private final TextView textView2;
    private final RadioGroup radioGroup2;
    private final TextView textView3;

    public BiochemUreaClickListener(LinearLayout layout, ImageButton button, ImageButton button2, RadioGroup radioGroup, TextView textView, TextView textView2, RadioGroup radioGroup2, TextView textView3) {
        this.layout = layout;
        this.button = button;
        this.button2 = button2;
        this.radioGroup = radioGroup;
        this.textView = textView;
        this.textView2 = textView2;
        this.radioGroup2 = radioGroup2;
        this.textView3 = textView3;
    }

    @Override
    public final void onClick(View view) {
        // The order is layout, two buttons, group, two text views, group, text view. Three
        // TextViews share a type, so a reorder still compiles.
        biochemUrea._lambda$onCreate$1(layout, button, button2, radioGroup, textView, textView2, radioGroup2, textView3, view);
    }
}

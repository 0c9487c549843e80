package com.belsarix.vetddx22;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Keeps the cardioDogDyspnoea screen plus four buttons, a text view, eight check boxes and a
 * layout. It passes all of them on every click.
 */
public final class CardioDogDyspnoeaClickListener implements View.OnClickListener {
    private final cardioDogDyspnoea dyspnoea;
    private final ImageButton button;
    private final ImageButton button2;
    private final TextView textView;
    private final CheckBox checkBox;
    private final CheckBox checkBox2;
    private final CheckBox checkBox3;
    private final CheckBox checkBox4;
    private final CheckBox checkBox5;
    private final CheckBox checkBox6;
    private final CheckBox checkBox7;
    private final CheckBox checkBox8;
    private final LinearLayout layout;
    private final ImageButton button3;
    private final ImageButton button4;

    public CardioDogDyspnoeaClickListener(cardioDogDyspnoea dyspnoea, ImageButton button, ImageButton button2, TextView textView, CheckBox checkBox, CheckBox checkBox2, CheckBox checkBox3, CheckBox checkBox4, CheckBox checkBox5, CheckBox checkBox6, CheckBox checkBox7, CheckBox checkBox8, LinearLayout layout, ImageButton button3, ImageButton button4) {
        this.dyspnoea = dyspnoea;
        this.button = button;
        this.button2 = button2;
        this.textView = textView;
        this.checkBox = checkBox;
        this.checkBox2 = checkBox2;
        this.checkBox3 = checkBox3;
        this.checkBox4 = checkBox4;
        this.checkBox5 = checkBox5;
        this.checkBox6 = checkBox6;
        this.checkBox7 = checkBox7;
        this.checkBox8 = checkBox8;
        this.layout = layout;
        this.button3 = button3;
        this.button4 = button4;
    }

    @Override
    public final void onClick(View view) {
        // The screen is the call target, not an argument. The other fourteen fields follow
        // constructor order, and the clicked view comes last. Eight CheckBoxes of one type make a
        // misordering silent.
        dyspnoea._lambda$onCreate$36$cardioDogDyspnoea(button, button2, textView, checkBox, checkBox2, checkBox3, checkBox4, checkBox5, checkBox6, checkBox7, checkBox8, layout, button3, button4, view);
    }
}

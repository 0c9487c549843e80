package com.belsarix.vetddx22;

import android.widget.CheckBox;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

/**
 * Radio-group listener for giVomiting that holds thirty-two views: four layouts, four
 * ImageButtons, twelve TextViews and twelve CheckBoxes. All of them are passed to the screen's
 * handler on each selection change.
 */
public final class GiVomitingCheckedListener implements RadioGroup.OnCheckedChangeListener {
    private final giVomiting vomiting;
    private final LinearLayout layout;
    private final LinearLayout layout2;
    private final ImageButton button;
    private final ImageButton button2;
    private final TextView textView;
    private final LinearLayout layout3;
    private final TextView textView2;
    private final LinearLayout layout4;
    private final ImageButton button3;
    private final ImageButton button4;
    private final TextView textView3;
    private final TextView textView4;
    private final TextView textView5;
    private final TextView textView6;
    private final TextView textView7;
    private final TextView textView8;
    private final TextView textView9;
    private final TextView textView10;
    private final TextView textView11;
    private final TextView textView12;
    private final CheckBox checkBox;
    private final CheckBox checkBox2;
    private final CheckBox checkBox3;
    private final CheckBox checkBox4;
    private final CheckBox checkBox5;
    private final CheckBox checkBox6;
    private final CheckBox checkBox7;
    private final CheckBox checkBox8;
    private final CheckBox checkBox9;
    private final CheckBox checkBox10;
    private final CheckBox checkBox11;
    private final CheckBox checkBox12;

    /**
     * The listener keeps these views for as long as it stays registered on the group.
     */
    public GiVomitingCheckedListener(giVomiting vomiting, LinearLayout layout, LinearLayout layout2, ImageButton button, ImageButton button2, TextView textView, LinearLayout layout3, TextView textView2, LinearLayout layout4, ImageButton button3, ImageButton button4, TextView textView3, TextView textView4, TextView textView5, TextView textView6, TextView textView7, TextView textView8, TextView textView9, TextView textView10, TextView textView11, TextView textView12, CheckBox checkBox, CheckBox checkBox2, CheckBox checkBox3, CheckBox checkBox4, CheckBox checkBox5, CheckBox checkBox6, CheckBox checkBox7, CheckBox checkBox8, CheckBox checkBox9, CheckBox checkBox10, CheckBox checkBox11, CheckBox checkBox12) {
        this.vomiting = vomiting;
        this.layout = layout;
        this.layout2 = layout2;
        this.button = button;
        this.button2 = button2;
        this.textView = textView;
        this.layout3 = layout3;
        this.textView2 = textView2;
        this.layout4 = layout4;
        this.button3 = button3;
        this.button4 = button4;
        this.textView3 = textView3;
        this.textView4 = textView4;
        this.textView5 = textView5;
        this.textView6 = textView6;
        this.textView7 = textView7;
        this.textView8 = textView8;
        this.textView9 = textView9;
        this.textView10 = textView10;
        this.textView11 = textView11;
        this.textView12 = textView12;
        this.checkBox = checkBox;
        this.checkBox2 = checkBox2;
        this.checkBox3 = checkBox3;
        this.checkBox4 = checkBox4;
        this.checkBox5 = checkBox5;
        this.checkBox6 = checkBox6;
        this.checkBox7 = checkBox7;
        this.checkBox8 = checkBox8;
        this.checkBox9 = checkBox9;
        this.checkBox10 = checkBox10;
        this.checkBox11 = checkBox11;
        this.checkBox12 = checkBox12;
    }

    @Override
    public final void onCheckedChanged(RadioGroup radioGroup, int checkedId) {
        // Arguments run in constructor order, then the event's group and checkedId. With twelve
        // TextViews and twelve CheckBoxes in a row, a shifted or swapped argument still compiles
        // and only shows as the wrong view changing. No field is named radioGroup, so the bare
        // name is always the event's source.
        vomiting._lambda$onCreate$4$giVomiting(layout, layout2, button, button2, textView, layout3, textView2, layout4, button3, button4, textView3, textView4, textView5, textView6, textView7, textView8, textView9, textView10, textView11, textView12, checkBox, checkBox2, checkBox3, checkBox4, checkBox5, checkBox6, checkBox7, checkBox8, checkBox9, checkBox10, checkBox11, checkBox12, radioGroup, checkedId);
    }
}

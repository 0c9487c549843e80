package com.belsarix.vetddx22;

import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

/**
 * Radio-group listener for giDiarrhoea. It stores text views, layouts and check boxes and passes
 * them with each selection change.
 */
public final class GiDiarrhoeaCheckedListener implements RadioGroup.OnCheckedChangeListener {
    private final giDiarrhoea diarrhoea;
    private final TextView textView;
    private final TextView textView2;
    private final LinearLayout layout;
    private final LinearLayout layout2;
    private final LinearLayout layout3;
    private final CheckBox checkBox;
    private final TextView textView3;
    private final CheckBox checkBox2;
    private final TextView textView4;
    private final LinearLayout layout4;
    private final LinearLayout layout5;
    private final CheckBox checkBox3;
    private final TextView textView5;

    public GiDiarrhoeaCheckedListener(giDiarrhoea diarrhoea, TextView textView, TextView textView2, LinearLayout layout, LinearLayout layout2, LinearLayout layout3, CheckBox checkBox, TextView textView3, CheckBox checkBox2, TextView textView4, LinearLayout layout4, LinearLayout layout5, CheckBox checkBox3, TextView textView5) {
        this.diarrhoea = diarrhoea;
        this.textView = textView;
        this.textView2 = textView2;
        this.layout = layout;
        this.layout2 = layout2;
        this.layout3 = layout3;
        this.checkBox = checkBox;
        this.textView3 = textView3;
        this.checkBox2 = checkBox2;
        this.textView4 = textView4;
        this.layout4 = layout4;
        this.layout5 = layout5;
        this.checkBox3 = checkBox3;
        this.textView5 = textView5;
    }

    @Override
    public final void onCheckedChanged(RadioGroup radioGroup, int checkedId) {
        // No field is named radioGroup here, so the bare name is always the group that fired.
        // Layouts, CheckBoxes and TextViews each repeat, so a misordering compiles.
        diarrhoea._lambda$onCreate$2$giDiarrhoea(textView, textView2, layout, layout2, layout3, checkBox, textView3, checkBox2, textView4, layout4, layout5, checkBox3, textView5, radioGroup, checkedId);
    }
}

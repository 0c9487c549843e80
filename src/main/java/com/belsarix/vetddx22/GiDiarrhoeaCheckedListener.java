/*
 * Forwards every checked change of a RadioGroup to onLocationChanged on the giDiarrhoea instance
 * passed in. Along with it go two message TextViews, five LinearLayouts (investigation, third,
 * ADB, fifth, trial) and three CheckBox and label pairs for colonoscopy, endoscopy and fiber. The
 * references are fixed at construction, and each event sends the same set followed by the source
 * group and checked id.
 */
package com.belsarix.vetddx22;

import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

public final class GiDiarrhoeaCheckedListener implements RadioGroup.OnCheckedChangeListener {
    private final giDiarrhoea diarrhoea;
    private final TextView tvSnackbar1;
    private final TextView tvSnackbar2;
    private final LinearLayout investigationLayout;
    private final LinearLayout thirdLayout;
    private final LinearLayout ADBLayout;
    /**
     * Each CheckBox is passed just before its TextView, so the colonoscopy, endoscopy and fiber
     * pairs stay matched by position in both the constructor and the call.
     */
    private final CheckBox cbColonoscopy;
    private final TextView tvColonoscopy;
    private final CheckBox cbEndoscopy;
    private final TextView tvEndoscopy;
    private final LinearLayout fifthLayout;
    private final LinearLayout trialLayout;
    private final CheckBox cbFiber;
    private final TextView tvFiber;

    public GiDiarrhoeaCheckedListener(giDiarrhoea diarrhoea, TextView tvSnackbar1, TextView tvSnackbar2, LinearLayout investigationLayout, LinearLayout thirdLayout, LinearLayout ADBLayout, CheckBox cbColonoscopy, TextView tvColonoscopy, CheckBox cbEndoscopy, TextView tvEndoscopy, LinearLayout fifthLayout, LinearLayout trialLayout, CheckBox cbFiber, TextView tvFiber) {
        this.diarrhoea = diarrhoea;
        this.tvSnackbar1 = tvSnackbar1;
        this.tvSnackbar2 = tvSnackbar2;
        this.investigationLayout = investigationLayout;
        this.thirdLayout = thirdLayout;
        this.ADBLayout = ADBLayout;
        this.cbColonoscopy = cbColonoscopy;
        this.tvColonoscopy = tvColonoscopy;
        this.cbEndoscopy = cbEndoscopy;
        this.tvEndoscopy = tvEndoscopy;
        this.fifthLayout = fifthLayout;
        this.trialLayout = trialLayout;
        this.cbFiber = cbFiber;
        this.tvFiber = tvFiber;
    }

    @Override
    public final void onCheckedChanged(RadioGroup radioGroup, int checkedId) {
        // A cleared group reports checkedId as -1, which is forwarded untouched like any other id.
        diarrhoea.onLocationChanged(tvSnackbar1, tvSnackbar2, investigationLayout, thirdLayout, ADBLayout, cbColonoscopy, tvColonoscopy, cbEndoscopy, tvEndoscopy, fifthLayout, trialLayout, cbFiber, tvFiber, radioGroup, checkedId);
    }
}

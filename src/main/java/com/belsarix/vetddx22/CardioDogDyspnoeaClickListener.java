package com.belsarix.vetddx22;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Hands each click to rankCatHistory on the cardioDogDyspnoea instance it was built with. It sends
 * the history close and open buttons, a message TextView, eight symptom CheckBoxes, and the
 * HxLayoutCat layout with its two buttons, then the clicked view. The listener only stores these
 * references; any ranking happens in the target method.
 */
public final class CardioDogDyspnoeaClickListener implements View.OnClickListener {
    private final cardioDogDyspnoea dyspnoea;
    private final ImageButton hxBtnClose;
    private final ImageButton hxBtnOpen;
    private final TextView tvSnackBar4;
    /**
     * The eight CheckBoxes, cbURT through cbLungworm, share one type, so their position in the
     * constructor call is the only thing matching them to the target's parameters.
     */
    private final CheckBox cbURT;
    private final CheckBox cbParadoxical;
    private final CheckBox cbAscitis;
    private final CheckBox cbPyrexia;
    private final CheckBox cbCough;
    private final CheckBox cbGag;
    private final CheckBox cbAspiration;
    private final CheckBox cbLungworm;
    private final LinearLayout HxLayoutCat;
    private final ImageButton thirdBtnDownCat;
    private final ImageButton thirdBtnUpCat;

    public CardioDogDyspnoeaClickListener(cardioDogDyspnoea dyspnoea, ImageButton hxBtnClose, ImageButton hxBtnOpen, TextView tvSnackBar4, CheckBox cbURT, CheckBox cbParadoxical, CheckBox cbAscitis, CheckBox cbPyrexia, CheckBox cbCough, CheckBox cbGag, CheckBox cbAspiration, CheckBox cbLungworm, LinearLayout HxLayoutCat, ImageButton thirdBtnDownCat, ImageButton thirdBtnUpCat) {
        this.dyspnoea = dyspnoea;
        this.hxBtnClose = hxBtnClose;
        this.hxBtnOpen = hxBtnOpen;
        this.tvSnackBar4 = tvSnackBar4;
        this.cbURT = cbURT;
        this.cbParadoxical = cbParadoxical;
        this.cbAscitis = cbAscitis;
        this.cbPyrexia = cbPyrexia;
        this.cbCough = cbCough;
        this.cbGag = cbGag;
        this.cbAspiration = cbAspiration;
        this.cbLungworm = cbLungworm;
        this.HxLayoutCat = HxLayoutCat;
        this.thirdBtnDownCat = thirdBtnDownCat;
        this.thirdBtnUpCat = thirdBtnUpCat;
    }

    @Override
    public final void onClick(View view) {
        // View clicks are delivered on the UI thread, so the target method runs there too.
        dyspnoea.rankCatHistory(hxBtnClose, hxBtnOpen, tvSnackBar4, cbURT, cbParadoxical, cbAscitis, cbPyrexia, cbCough, cbGag, cbAspiration, cbLungworm, HxLayoutCat, thirdBtnDownCat, thirdBtnUpCat, view);
    }
}

// Stand-in for androidx.appcompat.widget.Toolbar, which no reachable registry serves:
// the platform's android.widget.Toolbar under the androidx name, inflatable from a layout.
package androidx.appcompat.widget;

import android.content.Context;
import android.util.AttributeSet;

public class Toolbar extends android.widget.Toolbar {

    public Toolbar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}

// Stand-in for androidx.drawerlayout.widget.DrawerLayout, which no reachable registry serves:
// the app only declares a field of this type, so a plain FrameLayout serves.
package androidx.drawerlayout.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class DrawerLayout extends FrameLayout {

    public DrawerLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}

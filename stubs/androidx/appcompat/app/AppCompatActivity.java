// Stand-in for androidx.appcompat.app.AppCompatActivity, which no reachable registry serves:
// a plain android.app.Activity with the one member the app calls.
package androidx.appcompat.app;

import android.app.Activity;

import androidx.appcompat.widget.Toolbar;

public class AppCompatActivity extends Activity {

    /** Hands the toolbar on to the platform's action bar. */
    public void setSupportActionBar(Toolbar toolbar) {
        setActionBar(toolbar);
    }
}

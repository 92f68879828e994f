package unnamed;

import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;

/**
 * Base for the app's screens: sets the Toolbar as the action bar and hands the action bar out
 * as an ActionBarCompat.
 */
public class BaseActivity extends AppCompatActivity {

    public ActionBarCompat getActionBarCompat() {
        return new ActionBarCompat(getSupportActionBar());
    }

    public void setToolbar(Toolbar toolbar) {
        setSupportActionBar(toolbar);
    }
}

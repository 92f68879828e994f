/*
 * Holds a support ActionBar and forwards each title, up-button and show or hide call to it
 * unchanged.
 */
package unnamed;

import android.support.v7.app.ActionBar;

/**
 * Hands each call to the support ActionBar it wraps.
 */
public class ActionBarCompat {

    /**
     * Never checked for null here, so each method needs a non-null bar.
     */
    private ActionBar actionBar;

    public ActionBarCompat(ActionBar actionBar) {
        this.actionBar = actionBar;
    }

    public void setTitle(CharSequence title) {
        actionBar.setTitle(title);
    }

    public void setDisplayHomeAsUpEnabled(boolean showHomeAsUp) {
        actionBar.setDisplayHomeAsUpEnabled(showHomeAsUp);
    }

    public void show() {
        actionBar.show();
    }

    public void hide() {
        actionBar.hide();
    }
}

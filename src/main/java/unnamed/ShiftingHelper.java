package unnamed;

import android.view.ViewGroup;

/**
 * Called when the selected bottom navigation item changes. This base does nothing.
 */
public class ShiftingHelper {

    public void updateShifting(ViewGroup group) {
    }
}

package unnamed;

import android.support.transition.AutoTransition;
import android.support.transition.TransitionManager;
import android.view.ViewGroup;

/**
 * Animates the item widths and labels changing to the new selection.
 */
public class ShiftingHelperApi14 extends ShiftingHelper {

    @Override
    public void updateShifting(ViewGroup group) {
        TransitionManager.beginDelayedTransition(group, new AutoTransition());
    }
}

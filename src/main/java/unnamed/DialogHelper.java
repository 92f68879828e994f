/*
 * Gives the support AlertDialog.Builder a second name as DialogHelper.DialogBuilder.
 */
package unnamed;

import android.content.Context;
import android.support.v7.app.AlertDialog;

public class DialogHelper {

    /**
     * The support AlertDialog.Builder.
     */
    public static class DialogBuilder extends AlertDialog.Builder {

        public DialogBuilder(Context context) {
            super(context);
        }
    }
}

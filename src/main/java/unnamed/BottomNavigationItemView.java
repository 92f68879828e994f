package unnamed;

import android.content.Context;
import android.support.design.bottomnavigation.LabelVisibilityMode;
import android.support.v7.view.menu.MenuItemImpl;

/**
 * The design library's item view, with the two calls BottomNavigationMenuView makes under
 * their older names.
 */
public class BottomNavigationItemView extends android.support.design.internal.BottomNavigationItemView {

    public BottomNavigationItemView(Context context) {
        super(context);
    }

    /**
     * In shifting mode only the checked item shows its label; otherwise every item does.
     */
    public void setShiftingMode(boolean shiftingMode) {
        setShifting(shiftingMode);
        setLabelVisibilityMode(LabelVisibilityMode.LABEL_VISIBILITY_AUTO);
    }

    public void setItemData(MenuItemImpl itemData, int menuType) {
        initialize(itemData, menuType);
    }
}

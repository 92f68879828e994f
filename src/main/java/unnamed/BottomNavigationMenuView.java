/*
 * Lays out a horizontal row of item views for a bottom navigation bar, one view per menu entry. A
 * BottomNavigationPresenter drives it. initialize stores the MenuBuilder, buildMenuView creates
 * the item views from the menu while reusing released ones through a pool, and updateMenuView
 * refreshes their data and tracks which item is checked. onMeasure splits the available width
 * among the children and gives the selected item a wider share in shifting mode; onLayout then
 * places them side by side in either layout direction. The presenter's update-suspended flag is
 * set around menu edits made here, so those edits don't cause nested rebuilds.
 */
package unnamed;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.os.Build;
import android.support.v4.util.Pools;
import android.support.v4.view.ViewCompat;
import android.support.v7.view.menu.MenuBuilder;
import android.support.v7.view.menu.MenuItemImpl;
import android.support.v7.view.menu.MenuView;
import android.util.AttributeSet;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import lorlerio.videostatus.R;

public class BottomNavigationMenuView extends ViewGroup implements MenuView {
    private BottomNavigationPresenter presenter;
    private final int itemHeight;
    /**
     * Holds released item views so that buildMenuView can reuse them through getNewItem instead of
     * inflating new ones.
     */
    private final Pools.Pool<BottomNavigationItemView> itemPool;
    private BottomNavigationItemView[] menuItemViews;
    private boolean shiftingMode;
    private MenuBuilder menu;
    /**
     * Per-child widths computed in onMeasure and read by index in the same pass; allocated with
     * five entries.
     */
    private int[] childWidths;
    private int selectedItemId;
    /**
     * Index of the selected item in the menu, kept alongside selectedItemId; onMeasure uses it to
     * pick the wider child.
     */
    private int selectedItemPosition;
    private final int activeItemMaxWidth;
    private final int itemMaxWidth;
    private final int itemMinWidth;
    private final View.OnClickListener itemClickListener;
    private final ShiftingHelper shiftingHelper;
    private ColorStateList itemTextColor;
    private int itemBackgroundRes;
    private ColorStateList iconTintList;

    public BottomNavigationMenuView(Context context) {
        this(context, null);
    }

    public BottomNavigationMenuView(Context context, AttributeSet set) {
        super(context, set);
        // The pool keeps at most five released views; further releases are not kept.
        itemPool = new Pools.SynchronizedPool<>(5);
        shiftingMode = true;
        selectedItemId = 0;
        selectedItemPosition = 0;
        Resources resources = getResources();
        itemMaxWidth = resources.getDimensionPixelSize(R.dimen.design_bottom_navigation_item_max_width);
        itemMinWidth = resources.getDimensionPixelSize(R.dimen.design_bottom_navigation_item_min_width);
        activeItemMaxWidth = resources.getDimensionPixelSize(R.dimen.design_bottom_navigation_active_item_max_width);
        itemHeight = resources.getDimensionPixelSize(R.dimen.design_bottom_navigation_height);
        // Chooses the shifting helper by platform level; updateMenuView calls it whenever the
        // selected item changes.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH) {
            shiftingHelper = new ShiftingHelperApi14();
        } else {
            shiftingHelper = new ShiftingHelper();
        }
        itemClickListener = new ItemClickListener();
        childWidths = new int[5];
    }

    /**
     * Takes a view from the pool when one is available, otherwise creates a new one.
     */
    private BottomNavigationItemView getNewItem() {
        BottomNavigationItemView bottomNavigationItemView = this.itemPool.acquire();
        if (bottomNavigationItemView == null) {
            bottomNavigationItemView = new BottomNavigationItemView(getContext());
        }
        return bottomNavigationItemView;
    }

    /**
     * Removes all children and returns the old item views to the pool before creating a new set
     * from the current menu. An empty menu resets the selection to 0 and leaves no item views.
     */
    public void buildMenuView() {
        removeAllViews();
        if (this.menuItemViews != null) {
            for (BottomNavigationItemView it : this.menuItemViews) {
                this.itemPool.release(it);
            }
        }
        if (this.menu.size() == 0) {
            this.selectedItemId = 0;
            this.selectedItemPosition = 0;
            this.menuItemViews = null;
            return;
        }
        this.menuItemViews = new BottomNavigationItemView[this.menu.size()];
        // Shifting mode is switched on only for menus with more than five items, whatever value
        // the constructor set.
        this.shiftingMode = this.menu.size() > 5;
        for (int i = 0; i < this.menu.size(); i++) {
            // Making an item checkable changes the menu, which reaches the presenter's
            // updateMenuView; while the flag is set that call does nothing, so the menu isn't
            // rebuilt in the middle of this loop.
            this.presenter.setUpdateSuspended(true);
            this.menu.getItem(i).setCheckable(true);
            this.presenter.setUpdateSuspended(false);
            BottomNavigationItemView newItem = getNewItem();
            this.menuItemViews[i] = newItem;
            newItem.setIconTintList(this.iconTintList);
            newItem.setTextColor(this.itemTextColor);
            newItem.setItemBackground(this.itemBackgroundRes);
            newItem.setShiftingMode(this.shiftingMode);
            newItem.setItemData((MenuItemImpl) this.menu.getItem(i), 0);
            newItem.setItemPosition(i);
            newItem.setOnClickListener(this.itemClickListener);
            addView(newItem);
        }
        // Keeps the earlier selection when it still fits and clamps it to the last item when the
        // menu has shrunk: position 4 with a 3-item menu becomes 2.
        this.selectedItemPosition = Math.min(this.menu.size() - 1, this.selectedItemPosition);
        this.menu.getItem(this.selectedItemPosition).setChecked(true);
    }

    /**
     * Selects the item with the given id and checks it. An id not found in the menu leaves the
     * selection unchanged.
     */
    void restoreSelectedItemId(int itemId) {
        int count = this.menu.size();
        for (int i = 0; i < count; i++) {
            MenuItem item = this.menu.getItem(i);
            if (itemId == item.getItemId()) {
                this.selectedItemId = itemId;
                this.selectedItemPosition = i;
                item.setChecked(true);
                return;
            }
        }
    }

    public void updateMenuView() {
        int previousSelectedId;
        int menuSize = this.menu.size();
        // A change in the number of items needs a full rebuild, because the view array must match
        // the menu one to one.
        if (menuSize != this.menuItemViews.length) {
            buildMenuView();
            return;
        }
        int i;
        previousSelectedId = this.selectedItemId;
        // No break in this loop, so if several items are checked, the last one becomes the
        // selection.
        for (i = 0; i < menuSize; i++) {
            MenuItem item = this.menu.getItem(i);
            if (item.isChecked()) {
                this.selectedItemId = item.getItemId();
                this.selectedItemPosition = i;
            }
        }
        // The shifting helper runs only when the selected id has actually changed.
        if (previousSelectedId != this.selectedItemId) {
            this.shiftingHelper.updateShifting(this);
        }
        for (i = 0; i < menuSize; i++) {
            // setItemData can change the menu as well, so updates are suspended around each call,
            // as in buildMenuView.
            this.presenter.setUpdateSuspended(true);
            this.menuItemViews[i].setItemData((MenuItemImpl) this.menu.getItem(i), 0);
            this.presenter.setUpdateSuspended(false);
        }
    }

    public ColorStateList getIconTintList() {
        return this.iconTintList;
    }

    public int getItemBackgroundRes() {
        return this.itemBackgroundRes;
    }

    public ColorStateList getItemTextColor() {
        return this.itemTextColor;
    }

    public int getSelectedItemId() {
        return this.selectedItemId;
    }

    public int getWindowAnimations() {
        return 0;
    }

    @Override
    public void initialize(MenuBuilder menu) {
        this.menu = menu;
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        // x adds up the measured widths of the children placed so far; children that are GONE are
        // skipped and take no space.
        int x = 0;
        int count = getChildCount();
        int width = right - left;
        int height = bottom - top;
        if (ViewCompat.getLayoutDirection(this) != ViewCompat.LAYOUT_DIRECTION_RTL) {
            for (int i = 0; i < count; i++) {
                View child = getChildAt(i);
                if (child.getVisibility() != View.GONE) {
                    child.layout(x, 0, child.getMeasuredWidth() + x, height);
                    x += child.getMeasuredWidth();
                }
            }
            return;
        }
        // Right-to-left: place children starting from the right edge
        for (int index = 0; index < count; index++) {
            View view = getChildAt(index);
            if (view.getVisibility() != View.GONE) {
                // Mirrors the left-to-right layout: with a width of 300, a first child 100 wide
                // spans 200 to 300 and the next one ends at 200.
                view.layout(width - x - view.getMeasuredWidth(), 0, width - x, height);
                x += view.getMeasuredWidth();
            }
        }
    }

    @Override
    protected void onMeasure(int widthSpec, int heightSpec) {
        int activeItemSize;
        int inactiveItemSize;
        int extra;
        int totalWidth = 0;
        int width = MeasureSpec.getSize(widthSpec);
        int childCount = getChildCount();
        // Every child gets the fixed itemHeight; the height spec of the parent is not consulted.
        int heightMeasureSpec = MeasureSpec.makeMeasureSpec(this.itemHeight, MeasureSpec.EXACTLY);
        if (this.shiftingMode) {
            // The selected item takes what is left after every other item gets its minimum width,
            // capped at activeItemMaxWidth. The others share the rest, capped at itemMaxWidth, and
            // leftover pixels go one each to the first children. With a width of 1003, six
            // children and bounds of 100 (min), 300 (active max) and 200 (max), the active width
            // is 300 and the others get 140. The leftover is 3, so the first three children get
            // one more pixel.
            int inactiveCount = childCount - 1;
            activeItemSize = Math.min(width - (this.itemMinWidth * inactiveCount), this.activeItemMaxWidth);
            inactiveItemSize = Math.min((width - activeItemSize) / inactiveCount, this.itemMaxWidth);
            extra = (width - activeItemSize) - (inactiveItemSize * inactiveCount);
            for (int i = 0; i < childCount; i++) {
                this.childWidths[i] = i == this.selectedItemPosition ? activeItemSize : inactiveItemSize;
                if (extra > 0) {
                    this.childWidths[i]++;
                    extra--;
                }
            }
        } else {
            // Splits the width equally, capped at activeItemMaxWidth; the zero-child case avoids
            // division by zero. Each child gets at most one leftover pixel: a width of 1000 with
            // three children and a cap of 400 gives 333 each plus 1 for the first child.
            inactiveItemSize = Math.min(width / (childCount == 0 ? 1 : childCount), this.activeItemMaxWidth);
            extra = width - (inactiveItemSize * childCount);
            for (int i = 0; i < childCount; i++) {
                this.childWidths[i] = inactiveItemSize;
                if (extra > 0) {
                    this.childWidths[i]++;
                    extra--;
                }
            }
        }
        for (int i = 0; i < childCount; i++) {
            View child = getChildAt(i);
            if (child.getVisibility() != View.GONE) {
                child.measure(MeasureSpec.makeMeasureSpec(this.childWidths[i], MeasureSpec.EXACTLY), heightMeasureSpec);
                // Writes the measured width back into the layout params so that they match the
                // width just measured.
                child.getLayoutParams().width = child.getMeasuredWidth();
                totalWidth += child.getMeasuredWidth();
            }
        }
        // The bar reports the sum of its children's widths rather than the width it was offered.
        setMeasuredDimension(ViewCompat.resolveSizeAndState(totalWidth, MeasureSpec.makeMeasureSpec(totalWidth, MeasureSpec.EXACTLY), 0), ViewCompat.resolveSizeAndState(this.itemHeight, heightMeasureSpec, 0));
    }

    /**
     * Stores the value for views that buildMenuView creates later and applies it to any item views
     * that already exist; the two setters below follow the same pattern.
     */
    public void setIconTintList(ColorStateList iconTintList) {
        int length;
        int i;
        this.iconTintList = iconTintList;
        if (this.menuItemViews != null) {
            length = this.menuItemViews.length;
            for (i = 0; i < length; i++) {
                this.menuItemViews[i].setIconTintList(iconTintList);
            }
        }
    }

    public void setItemBackgroundRes(int itemBackgroundRes) {
        int length;
        int i;
        this.itemBackgroundRes = itemBackgroundRes;
        if (this.menuItemViews != null) {
            length = this.menuItemViews.length;
            for (i = 0; i < length; i++) {
                this.menuItemViews[i].setItemBackground(itemBackgroundRes);
            }
        }
    }

    public void setItemTextColor(ColorStateList itemTextColor) {
        int length;
        int i;
        this.itemTextColor = itemTextColor;
        if (this.menuItemViews != null) {
            length = this.menuItemViews.length;
            for (i = 0; i < length; i++) {
                this.menuItemViews[i].setTextColor(itemTextColor);
            }
        }
    }

    public void setPresenter(BottomNavigationPresenter presenter) {
        this.presenter = presenter;
    }

    class ItemClickListener implements View.OnClickListener {
        ItemClickListener() {
        }

        @Override
        public void onClick(View v) {
            // The menu is given the first chance to handle the click. If it does not, the item is
            // checked here, so the next updateMenuView records it as the selection.
            MenuItem itemData = ((BottomNavigationItemView) v).getItemData();
            if (!BottomNavigationMenuView.this.menu.performItemAction(itemData, BottomNavigationMenuView.this.presenter, 0)) {
                itemData.setChecked(true);
            }
        }
    }
}

/*
 * Connects a MenuBuilder to a BottomNavigationMenuView as a MenuPresenter. initForMenu passes the
 * menu on to the view, so setMenuView has to be called first. updateMenuView forwards either a
 * full rebuild or a refresh to the view unless updates are suspended. Only the selected item id is
 * kept across instance state, through the nested Parcelable SavedState; action views and submenus
 * are not handled, and their callbacks return false.
 */
package unnamed;

import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;
import android.support.v7.view.menu.MenuBuilder;
import android.support.v7.view.menu.MenuItemImpl;
import android.support.v7.view.menu.MenuPresenter;
import android.support.v7.view.menu.MenuView;
import android.support.v7.view.menu.SubMenuBuilder;
import android.view.ViewGroup;

public class BottomNavigationPresenter implements MenuPresenter {
    private MenuBuilder menu;
    private BottomNavigationMenuView menuView;
    /**
     * Set by the menu view around its own menu edits so that the changes they cause don't loop
     * back into it.
     */
    private boolean updateSuspended;
    private int id;

    public BottomNavigationPresenter() {
        updateSuspended = false;
    }

    @Override
    public boolean collapseItemActionView(MenuBuilder menu, MenuItemImpl item) {
        return false;
    }

    @Override
    public boolean expandItemActionView(MenuBuilder menu, MenuItemImpl item) {
        return false;
    }

    @Override
    public boolean flagActionItems() {
        return false;
    }

    @Override
    public int getId() {
        return this.id;
    }

    @Override
    public void initForMenu(Context context, MenuBuilder menu) {
        this.menu = menu;
        this.menuView.initialize(this.menu);
    }

    @Override
    public MenuView getMenuView(ViewGroup root) {
        return this.menuView;
    }

    @Override
    public void onCloseMenu(MenuBuilder menu, boolean allMenusAreClosing) {
    }

    @Override
    public void onRestoreInstanceState(Parcelable state) {
        // Any state that is not a SavedState is ignored, leaving the current selection as it is.
        if (state instanceof SavedState) {
            this.menuView.restoreSelectedItemId(((SavedState) state).selectedItemId);
        }
    }

    @Override
    public Parcelable onSaveInstanceState() {
        SavedState state = new SavedState();
        state.selectedItemId = this.menuView.getSelectedItemId();
        return state;
    }

    @Override
    public boolean onSubMenuSelected(SubMenuBuilder subMenu) {
        return false;
    }

    @Override
    public void setCallback(Callback cb) {
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setMenuView(BottomNavigationMenuView menuView) {
        this.menuView = menuView;
    }

    public void setUpdateSuspended(boolean updateSuspended) {
        this.updateSuspended = updateSuspended;
    }

    @Override
    public void updateMenuView(boolean cleared) {
        // While suspended, updates are dropped rather than queued.
        if (!this.updateSuspended) {
            // A cleared menu needs the views rebuilt from scratch; otherwise the existing views
            // only get their data refreshed.
            if (cleared) {
                this.menuView.buildMenuView();
            } else {
                this.menuView.updateMenuView();
            }
        }
    }

    /**
     * Carries a single int, the selected item id; writeToParcel and the Parcel constructor must
     * read and write in the same order.
     */
    static class SavedState implements Parcelable {
        /**
         * Parcelable implementations need this static CREATOR field so the framework can rebuild
         * the state from a Parcel.
         */
        public static final Creator<SavedState> CREATOR = new SavedStateCreator();
        int selectedItemId;

        static class SavedStateCreator implements Creator<SavedState> {
            SavedStateCreator() {
            }

            public SavedState createSavedState(Parcel source) {
                return new SavedState(source);
            }

            public SavedState[] newSavedStateArray(int size) {
                return new SavedState[size];
            }

            @Override
            public SavedState createFromParcel(Parcel source) {
                return createSavedState(source);
            }

            @Override
            public SavedState[] newArray(int size) {
                return newSavedStateArray(size);
            }
        }

        SavedState() {
        }

        SavedState(Parcel in) {
            this.selectedItemId = in.readInt();
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel out, int flags) {
            out.writeInt(this.selectedItemId);
        }
    }
}

/*
 * Builds a bottom navigation bar from the menu resource named in its attributes. The constructor
 * links a menu, a presenter and a menu view to each other, fills the menu with presenter updates
 * held back, then rebuilds the view once and adds it centered in this frame. Item clicks go from
 * the menu to MenuCallback, which passes them to the listener set through
 * setOnNavigationItemSelectedListener and tells the menu whether to check the item.
 */
package lorlerio.videostatus.BottomNavigation;

import android.content.Context;
import android.content.res.TypedArray;
import android.support.design.internal.BottomNavigationMenu;
import android.support.v7.view.SupportMenuInflater;
import android.support.v7.view.menu.MenuBuilder;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MenuItem;
import android.widget.FrameLayout;

import unnamed.BottomNavigationMenuView;
import unnamed.BottomNavigationPresenter;

/**
 * The bottom navigation bar: holds the menu its layout names (app:menu), shows it through
 * BottomNavigationMenuView and hands item clicks to the listener.
 */
public class BottomNavigationViewNew extends FrameLayout {

    private final MenuBuilder menu;
    private final BottomNavigationMenuView menuView;
    /**
     * Created at field initialisation, before the constructor body runs, so it already exists when
     * the constructor links it to the menu view.
     */
    private final BottomNavigationPresenter presenter = new BottomNavigationPresenter();
    private OnNavigationItemSelectedListener selectedListener;

    public BottomNavigationViewNew(Context context) {
        // Passes null attributes to the two-argument constructor.
        this(context, null);
    }

    public BottomNavigationViewNew(Context context, AttributeSet attrs) {
        super(context, attrs);

        // The design library's menu makes its items exclusively checkable.
        menu = new BottomNavigationMenu(context);

        menuView = new BottomNavigationMenuView(context);
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        // Centers the menu view inside this frame.
        params.gravity = Gravity.CENTER;
        menuView.setLayoutParams(params);

        // The presenter and view each hold the other, and the menu holds the presenter, so menu
        // changes reach the view.
        presenter.setMenuView(menuView);
        menuView.setPresenter(presenter);
        menu.addMenuPresenter(presenter);

        TypedArray a = context.obtainStyledAttributes(attrs, android.support.design.R.styleable.BottomNavigationView);
        if (a.hasValue(android.support.design.R.styleable.BottomNavigationView_menu)) {
            // Held back so adding each inflated item does not rebuild the view; the single full
            // update after inflation draws all items at once.
            presenter.setUpdateSuspended(true);
            new SupportMenuInflater(context).inflate(
                    a.getResourceId(android.support.design.R.styleable.BottomNavigationView_menu, 0), menu);
            presenter.setUpdateSuspended(false);
            presenter.updateMenuView(true);
        }
        // The attribute reads are finished, so the TypedArray is returned.
        a.recycle();

        addView(menuView, params);

        // Set after inflation, so only clicks from the user reach the listener.
        menu.setCallback(new MenuCallback());
    }

    public void setOnNavigationItemSelectedListener(OnNavigationItemSelectedListener listener) {
        selectedListener = listener;
    }

    public interface OnNavigationItemSelectedListener {
        boolean onNavigationItemSelected(MenuItem item);
    }

    class MenuCallback implements MenuBuilder.Callback {

        // Returning false lets the menu view check the item; the listener returns true to have
        // the item shown as selected.
        @Override
        public boolean onMenuItemSelected(MenuBuilder menu, MenuItem item) {
            // With no listener the result is false, the same as a listener that returns true.
            return selectedListener != null && !selectedListener.onNavigationItemSelected(item);
        }

        @Override
        public void onMenuModeChange(MenuBuilder menu) {
        }
    }
}

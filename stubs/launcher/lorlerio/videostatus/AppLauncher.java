/*
 * Starts the app with Robolectric as its host, against the back-end stand-in, and prints what
 * the first screen shows. Run by the README's start command (surefire, -Dtest=AppLauncher).
 */
package lorlerio.videostatus;

import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.ViewGroup;
import android.widget.TextView;

import backend.BackendServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import unnamed.BottomNavigationItemView;

import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class AppLauncher {

    @Test
    public void start() throws Exception {
        BackendServer server = new BackendServer();
        server.start();
        try {
            MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
            RecyclerView list = activity.findViewById(R.id.recylcer_view_latest);
            for (int i = 0; i < 500 && list.getAdapter().getItemCount() == 0; i++) {
                shadowOf(Looper.getMainLooper()).idle();
                Thread.sleep(20);
            }
            Toolbar toolbar = activity.findViewById(R.id.toolbar);
            System.out.println("Title: " + toolbar.getTitle());
            ViewGroup menuView = (ViewGroup) ((ViewGroup) activity.findViewById(R.id.navigation)).getChildAt(0);
            StringBuilder items = new StringBuilder();
            for (int i = 0; i < menuView.getChildCount(); i++) {
                items.append(i == 0 ? "" : ", ").append(((BottomNavigationItemView) menuView.getChildAt(i)).getItemData().getTitle());
            }
            System.out.println("Bottom items: " + items);
            System.out.println("Latest:");
            RecyclerView.Adapter adapter = list.getAdapter();
            for (int i = 0; i < adapter.getItemCount(); i++) {
                RecyclerView.ViewHolder holder = adapter.createViewHolder(list, adapter.getItemViewType(i));
                adapter.bindViewHolder(holder, i);
                TextView title = holder.itemView.findViewById(R.id.video_title);
                System.out.println("  " + (title == null ? "(loading)" : title.getText()));
            }
        } finally {
            server.stop();
        }
    }
}

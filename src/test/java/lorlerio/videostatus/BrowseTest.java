package lorlerio.videostatus;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SearchView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.sun.net.httpserver.HttpServer;

import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowToast;

import unnamed.BottomNavigationItemView;
import unnamed.VideoModel;

/** Browsing: the Latest, Trending and Categories tabs, a category, search, and their rules. */
public class BrowseTest extends BackendTestCase {

    /**
     * Path and query prefix of every api call; a request is matched as this prefix plus its req
     * value and parameters.
     */
    private static final String API = "/videostatus/api/api.php?req=";
    /**
     * Titles of the first Latest page; kept as a set so the assertions do not depend on row order.
     */
    private static final Set<String> LATEST_1 = set("Birthday Wishes", "Sweet Heart", "Share With Friends",
            "Morning Power", "School Days", "Office Jokes", "Rainy Day", "Forever Yours", "Never Give Up", "Happy Birthday");
    /**
     * The three titles that both category 1 (Love) and the search for "love" are expected to
     * return.
     */
    private static final Set<String> LOVE = set("Sweet Heart", "Forever Yours", "True Love");

    @Test
    public void latestListsFirstPageAndScrollingToTheEndLoadsTheNext() throws Exception {
        MainActivity activity = main();
        // Ten rows is the first page's size.
        RecyclerView list = loaded(activity, R.id.recylcer_view_latest, 10);
        assertEquals(LATEST_1, new HashSet<>(titles(list, R.id.video_title)));

        // Scrolling past the last row asks for the next page; the adapter then grows from 10 rows
        // to 14, adding the four rows of page 2.
        scrollToEnd(list);
        waitFor(() -> list.getAdapter().getItemCount() == 14);
        Set<String> all = new HashSet<>(LATEST_1);
        all.addAll(set("Best Friends", "Laugh Out Loud", "Alone Again", "True Love"));
        assertEquals(all, new HashSet<>(titles(list, R.id.video_title)));
        // The page=2 request shows the extra rows came from paging and not from reloading page 1.
        assertTrue(server.requests().contains(API + "statuslist&page=2"));
    }

    @Test
    public void trendingTabListsTheMostViewed() throws Exception {
        MainActivity activity = main();
        tapBottom(activity, R.id.trending);
        // Trending shows its rows in the view with id subcategory_recyclerview, not in the Latest
        // list.
        RecyclerView list = loaded(activity, R.id.subcategory_recyclerview, 10);
        assertEquals("Trending", activity.getTitle().toString());
        assertEquals(set("Never Give Up", "Sweet Heart", "Office Jokes", "Best Friends", "Forever Yours", "Alone Again",
                "Morning Power", "Happy Birthday", "School Days", "Birthday Wishes"), new HashSet<>(titles(list, R.id.video_title)));
    }

    @Test
    public void categoriesTabListsCategoriesAndATapOpensOne() throws Exception {
        MainActivity activity = main();
        tapBottom(activity, R.id.categories);
        RecyclerView grid = loaded(activity, R.id.recylcer_view_categories, 6);
        // Compared as a list, so the categories must keep the server's order.
        assertEquals(List.of("Love", "Sad", "Funny", "Friendship", "Birthday", "Motivation"), titles(grid, R.id.category_title));

        // The click only records the intent in Robolectric, so the test checks it and then builds
        // VideoStatusCategoryView itself from that intent.
        row(grid, 0).performClick();
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(VideoStatusCategoryView.class.getName(), intent.getComponent().getClassName());
        assertEquals("1", intent.getStringExtra("catid"));
        VideoStatusCategoryView category = Robolectric.buildActivity(VideoStatusCategoryView.class, intent).setup().get();
        assertEquals(LOVE, new HashSet<>(titles(loaded(category, R.id.recyclerView, 3), R.id.video_title)));
        assertEquals("Love", ((Toolbar) category.findViewById(R.id.toolbar)).getTitle().toString());
    }

    @Test
    public void searchFromTheMenuOpensTheResultsForTheQuery() throws Exception {
        MainActivity activity = main();
        Toolbar toolbar = activity.findViewById(R.id.toolbar);
        // Opening the search item expands its SearchView; setQuery with submit true fires the
        // query listener, which starts SearchViewActivity.
        assertTrue(toolbar.getMenu().performIdentifierAction(R.id.search, 0));
        ((SearchView) toolbar.getMenu().findItem(R.id.search).getActionView()).setQuery("love", true);

        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(SearchViewActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals("love", intent.getStringExtra("searchtext"));
        // The "mode" extra is "search" for a typed query.
        assertEquals("search", intent.getStringExtra("mode"));
        SearchViewActivity search = Robolectric.buildActivity(SearchViewActivity.class, intent).setup().get();
        assertEquals(LOVE, new HashSet<>(titles(loaded(search, R.id.recyclerViewsearch, 3), R.id.video_title)));
        assertTrue(server.requests().contains(API + "searchstatus&tag=love"));
    }

    /** onLoadMore only once the last rows near the bottom, and no request after the last page. */
    @Test
    public void pagingWaitsForTheBottomAndStopsAfterTheLastPage() throws Exception {
        MainActivity activity = main();
        tapBottom(activity, R.id.trending);
        RecyclerView list = loaded(activity, R.id.subcategory_recyclerview, 10);

        // Half a row down is not near enough to the end to page, so the adapter keeps exactly 10
        // rows and adds no loading row.
        list.scrollBy(0, list.getChildAt(0).getHeight() / 2);
        assertEquals(10, list.getAdapter().getItemCount()); // no loading row: nothing requested

        List<String> firstPage = titles(list, R.id.video_title);
        scrollToEnd(list);
        waitFor(() -> list.getAdapter().getItemCount() == 14);
        // Page 2 is appended: the first ten titles keep their positions and order.
        assertEquals("rows already shown stay in place", firstPage, titles(list, R.id.video_title).subList(0, 10));
        // With total_rec 14 and limit 10, page 2 already covers 10 × 2 = 20 ≥ 14 rows, so reaching
        // the end again must not ask for page 3.
        list.scrollBy(0, 100000); // the end again: total_rec 14 <= limit 10 * page 2
        assertEquals(14, list.getAdapter().getItemCount());
        // The pause gives any wrongly sent third request time to reach the server before the
        // count.
        Thread.sleep(300);
        long pages = server.requests().stream().filter(r -> r.startsWith(API + "popularstatus")).count();
        // Exactly two popularstatus requests: page 1 and page 2.
        assertEquals(2, pages);
    }

    /** A pull to refresh while the next page loads loses no row, whichever reply comes first. */
    @Test
    public void refreshWhileTheNextPageLoadsLosesNoRow() throws Exception {
        MainActivity activity = main();
        tapBottom(activity, R.id.trending);
        RecyclerView list = loaded(activity, R.id.subcategory_recyclerview, 10);
        list.scrollBy(0, 100000); // asks for page 2; its reply waits on the main looper
        ((SwipeRefreshLayout.OnRefreshListener) activity.getSupportFragmentManager().findFragmentById(R.id.container)).onRefresh();
        waitFor(() -> list.getAdapter().getItemCount() == 14);
        // Fourteen distinct titles: whichever reply is handled first, none is lost or shown twice.
        assertEquals(14, new HashSet<>(titles(list, R.id.video_title)).size());
    }

    /** A tenth category, past the nine icons, shows too; a failed request ends the wait. */
    @Test
    public void repliesWithoutDataOrWithMissingKeysShowWhatTheyHold() throws Exception {
        StringBuilder categories = new StringBuilder();
        // Builds a JSON array of ten category objects, ids 1 to 10, named C1 to C10, with a comma
        // before every object after the first.
        for (int i = 1; i <= 10; i++) {
            categories.append(i > 1 ? "," : "").append("{\"category_id\":\"" + i + "\",\"category_name\":\"C" + i + "\"}");
        }
        // statuslist has no data key, popularstatus has one row with only id and name, and
        // cactegory is the req value of the categories call. Any other req, searchstatus included,
        // gets a 500.
        HttpServer own = serve(Map.of(
                "statuslist", "{\"page\":\"1\",\"total_rec\":\"0\",\"limit\":\"10\"}",
                "popularstatus", "{\"page\":\"1\",\"total_rec\":\"1\",\"limit\":\"10\",\"data\":[{\"id\":\"5\",\"name\":\"Only_Name\"}]}",
                "cactegory", "{\"data\":[" + categories + "]}"));
        try {
            MainActivity activity = main();
            View waiting = activity.findViewById(R.id.empty_view_categories);
            // The loading view goes GONE even though the Latest reply holds no data array, and the
            // list stays empty.
            waitFor(() -> waiting.getVisibility() == View.GONE);
            assertEquals(0, ((RecyclerView) activity.findViewById(R.id.recylcer_view_latest)).getAdapter().getItemCount());

            tapBottom(activity, R.id.trending);
            RecyclerView list = loaded(activity, R.id.subcategory_recyclerview, 1);
            // Underscores in the name are shown as spaces: "Only_Name" becomes "Only Name".
            assertEquals(List.of("Only Name"), titles(list, R.id.video_title));
            // The progress layout hides once the short page has arrived.
            assertEquals(View.GONE, activity.findViewById(R.id.progress_layout).getVisibility());

            tapBottom(activity, R.id.categories);
            // The tenth category, at index 9, is listed too.
            assertEquals("C10", titles(loaded(activity, R.id.recylcer_view_categories, 10), R.id.category_title).get(9));

            // serve answers searchstatus with 500; the test only requires the search screen to
            // stop waiting.
            SearchViewActivity search = Robolectric.buildActivity(SearchViewActivity.class,
                    new Intent().putExtra("searchtext", "love")).setup().get(); // searchstatus: 500
            View searching = search.findViewById(R.id.emptyDownldView);
            waitFor(() -> searching.getVisibility() == View.GONE);
        } finally {
            // Stopping in finally frees port 80 for the next test's BackendServer, even after a
            // failed assert.
            own.stop(0);
        }
    }

    /** Neither no network nor one that is not connected sends a request; each shows a toast. */
    @Test
    public void withoutNetworkAToastShowsAndNothingIsRequested() throws Exception {
        // Both an absent network (null) and a Wi-Fi NetworkInfo in state DISCONNECTED are tried in
        // turn.
        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo down = ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.DISCONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.DISCONNECTED);
        for (NetworkInfo info : new NetworkInfo[] {null, down}) {
            shadowOf(cm).setActiveNetworkInfo(info);
            // Toast counts build up across the loop, so each launch is measured against the count
            // before it.
            int toasts = ShadowToast.shownToastCount();
            RecyclerView list = main().findViewById(R.id.recylcer_view_latest);
            // Each launch shows exactly one toast.
            assertEquals(toasts + 1, ShadowToast.shownToastCount());
            assertEquals("No Network Present!!", ShadowToast.getTextOfLatestToast());
            assertEquals(0, list.getAdapter().getItemCount());
        }
        // After both launches, a pause lets any request reach the server before the check that
        // none was sent.
        Thread.sleep(300);
        assertFalse(server.requests().stream().anyMatch(r -> r.startsWith(API)));
    }

    /** A status of type 3 opens its link and counts a download; another opens the player. */
    @Test
    public void linkStatusOpensItsLinkAndCountsADownload() throws Exception {
        SearchViewActivity activity = Robolectric.buildActivity(SearchViewActivity.class,
                new Intent().putExtra("searchtext", "friends").putExtra("mode", "search")).setup().get();
        RecyclerView list = loaded(activity, R.id.recyclerViewsearch, 3);
        assertEquals(List.of("Share With Friends", "School Days", "Best Friends"), titles(list, R.id.video_title));

        // The first row, Share With Friends (id 12), is the type 3 status: tapping it views the
        // refer page.
        row(list, 0).performClick();
        Intent link = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, link.getAction());
        assertEquals("http://statusapp.example/videostatus/refer.html", link.getDataString());
        // The tap also records one downlodsstatus for id 12 on the server.
        waitFor(() -> server.count("downlodsstatus", "12") == 1);

        // The second row opens the player, which receives the VideoModel as the serializable
        // "array" extra with the underscored name.
        row(list, 1).performClick();
        Intent play = shadowOf(activity).getNextStartedActivity();
        assertEquals(VideoStatusViewActivity.class.getName(), play.getComponent().getClassName());
        assertEquals("School_Days", ((VideoModel) play.getSerializableExtra("array")).getName());
    }

    private static MainActivity main() {
        return Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    /** The list once it holds that many rows, laid out. */
    private static RecyclerView loaded(Activity activity, int id, int rows) throws InterruptedException {
        RecyclerView list = activity.findViewById(id);
        waitFor(() -> list.getAdapter().getItemCount() == rows);
        // settle lets layout run, so the rows get view holders before row() looks them up.
        settle();
        return list;
    }

    private static void settle() {
        // idleFor advances the clock by 100 ms, which also runs delayed tasks such as layout
        // passes.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
    }

    /** Each row's title as the list's adapter binds it. */
    private static List<String> titles(RecyclerView list, int titleId) {
        List<String> titles = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            // Each position's own view type is passed, so a row of another type, such as a loading
            // row, gets a matching holder before it is bound.
            RecyclerView.ViewHolder holder = list.getAdapter().createViewHolder(list, list.getAdapter().getItemViewType(i));
            list.getAdapter().bindViewHolder(holder, i);
            titles.add(((TextView) holder.itemView.findViewById(titleId)).getText().toString());
        }
        return titles;
    }

    /** The row on screen at this position. */
    private static View row(RecyclerView list, int position) {
        // findViewHolderForAdapterPosition returns null for a row that has not been laid out, so
        // layout runs first.
        settle();
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    private static void scrollToEnd(RecyclerView list) {
        // 100000 pixels is more than any list here can scroll, so the list ends at its last row.
        list.scrollBy(0, 100000);
        settle();
    }

    private static void tapBottom(MainActivity activity, int itemId) {
        // The navigation view's first child is the menu view, which holds one item view per menu
        // entry.
        ViewGroup items = (ViewGroup) ((ViewGroup) activity.findViewById(R.id.navigation)).getChildAt(0);
        for (int i = 0; i < items.getChildCount(); i++) {
            BottomNavigationItemView item = (BottomNavigationItemView) items.getChildAt(i);
            if (item.getItemData().getItemId() == itemId) {
                item.performClick();
            }
        }
        settle();
    }

    /** Stops the stand-in and answers on its port with the reply given for each req, else 500. */
    private HttpServer serve(Map<String, String> replies) throws Exception {
        server.stop();
        HttpServer own = HttpServer.create(new InetSocketAddress(InetAddress.getByName("127.0.0.1"), 80), 0);
        own.createContext("/", exchange -> {
            // Keeps only the lowercase letters after "req=": "req=statuslist&page=2" gives
            // "statuslist". A query that does not start with req= stays whole and usually finds no
            // reply.
            String req = String.valueOf(exchange.getRequestURI().getQuery()).replaceAll("^req=([a-z]+).*", "$1");
            String reply = replies.get(req);
            // For a missing reply, String.valueOf turns null into "null", so the 500 carries that
            // four-letter body.
            byte[] body = String.valueOf(reply).getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(reply == null ? 500 : 200, body.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        });
        own.start();
        return own;
    }

    private static Set<String> set(String... names) {
        return new HashSet<>(List.of(names));
    }
}

/*
 * RecyclerView scroll listener for a linear layout that calls onLoadMore with a rising page number
 * when the user nears the end of the list, and reports the first visible position on every scroll.
 */
package unnamed;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

public abstract class EndlessScrollListener extends RecyclerView.OnScrollListener {
    private int currentPage = 1;
    private boolean loading = true;
    private int previousTotal = 0;
    private int visibleThreshold = 1;
    private LinearLayoutManager layoutManager;
    public static String TAG = EndlessScrollListener.class.getSimpleName();
    int visibleItemCount, totalItemCount, firstVisibleItem;

    public EndlessScrollListener(LinearLayoutManager layoutManager) {
        this.layoutManager = layoutManager;
    }

    @Override
    public void onScrolled(RecyclerView view, int dx, int dy) {
        super.onScrolled(view, dx, dy);

        visibleItemCount = view.getChildCount();
        totalItemCount = layoutManager.getItemCount();
        firstVisibleItem = layoutManager.findFirstVisibleItemPosition();

        // An empty view, such as a cleared list, resets tracking so the next fill counts as new
        // data.
        if(visibleItemCount == 0)  {
            loading = true;
            previousTotal = 0;
        }


        // Loading ends only once the item count exceeds the total seen at the last load by more
        // than one, so a single added row does not count as new data.
        if (loading && ( totalItemCount > ( previousTotal + 1 ) ) ) {
            loading = false;
            previousTotal = totalItemCount;
        }

        // For example 10 items, 4 on screen, first visible 5: 10 - 4 = 6 <= 5 + 1, so the page
        // goes up and onLoadMore fires; loading stays true until more items arrive.
        if (!loading && ( totalItemCount - visibleItemCount ) <= ( firstVisibleItem + visibleThreshold ) ) {
            currentPage = currentPage + 1;
            onLoadMore(currentPage);
            loading = true;
        }

        onPositionChanged(firstVisibleItem);
    }

    public abstract void onLoadMore(int page);
    public abstract void onPositionChanged(int index);
}

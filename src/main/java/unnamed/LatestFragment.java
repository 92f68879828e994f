/*
 * Shows a paged, swipe-refreshable list of videos from a fixed endpoint. loadPage starts a request
 * with a LatestResponseHandler, which reads page, total_rec and limit from the reply, appends that
 * page's VideoModel rows to the shared items list in shuffled order and notifies the
 * StatusAdapter. An EndlessScrollListener asks for the next page while totalRecords exceeds limit
 * times currentPage, and shows a scroll-to-top button once the first visible row is at index 3 or
 * later. onRefresh drops all rows and starts again from baseUrl.
 */
package unnamed;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.support.design.widget.FloatingActionButton;
import android.support.v4.app.Fragment;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.LinearSmoothScroller;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.Toast;

import cz.msebera.android.httpclient.Header;

import lorlerio.videostatus.R;

import java.util.ArrayList;
import java.util.Collections;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class LatestFragment extends Fragment implements SwipeRefreshLayout.OnRefreshListener
{
    private RecyclerView recyclerView;

    private StatusAdapter adapter;
    /**
     * Either baseUrl for the first page or baseUrl plus "&page=N" for later pages, as built in
     * onLoadMore.
     */
    private String currentUrl = "http://api.example/videostatus/api/api.php?req=statuslist";
    private SwipeRefreshLayout refreshLayout;
    private String baseUrl = "http://api.example/videostatus/api/api.php?req=statuslist";
    /**
     * Set by onRefresh after its load has started and cleared by the handler when a reply finds
     * the list empty; while true, loadPage adds no null placeholder.
     */
    private boolean refreshing = false;
     RelativeLayout emptyView;
    private LinearLayoutManager layoutManager;


    /**
     * Paging state taken from the last reply. All three stay zero before any reply, so
     * onLoadMore's test is 0 > 0 and no later page is requested until the first one arrives.
     */
    private int currentPage = 0, totalRecords = 0, limit = 0;
    /**
     * Passed to StatusAdapter as the same object, so edits show after notifyDataSetChanged; null
     * entries are progress placeholders.
     */
    private ArrayList<VideoModel> items = new ArrayList<VideoModel>();

    FloatingActionButton scrollToTopButton;




    /**
     * Fragments need a public no-argument constructor because the framework recreates them through
     * it.
     */
    public LatestFragment() {


    }

    /**
     * Same flow as the category load. An empty list shows the empty view; otherwise a null
     * progress placeholder is appended unless a refresh is running. The response handler removes
     * that placeholder when it is the last element.
     */
    public void loadPage(String url){
        if (url != "") {
            AppHelper.getInstance().logDebug("Restorent", url);
            if (AppHelper.getInstance().isNetworkAvailable(getActivity())) {
                // loading videos
                if (items.size() == 0) {
                    // The empty view stays visible until a reply arrives with the list still empty
                    // and hides it.
                    refreshLayout.setRefreshing(false);
                    emptyView.setVisibility(View.VISIBLE);
                } else {
                    // onRefresh sets refreshing only after this call returns, so the check affects
                    // loads started while a refresh is still waiting.
                    if (!refreshing)
                        items.add(null);
                }
                adapter.notifyDataSetChanged();
                // Rows, paging numbers and placeholder removal are all handled in
                // LatestResponseHandler.onResponse.
                StringApiClient.getInstance().fetch(url, new LatestResponseHandler());
            }
        }
    }

    // check network connection
    public boolean isNetworkAvailable() {
        ConnectivityManager connectivityManager
                = (ConnectivityManager) getActivity().getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
        // Any active network counts, whether or not it is connected; only a null active network
        // gives false.
        return activeNetworkInfo != null;
    }
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        View latestView = inflater.inflate(R.layout.latest_view, container, false);

        getActivity().setTitle("Latest");


        emptyView = latestView.findViewById(R.id.empty_view_categories);

        // Reset here so a recreated view starts from the first page.
        baseUrl = "http://api.example/videostatus/api/api.php?req=statuslist";
        currentUrl = baseUrl;
        recyclerView = latestView.findViewById(R.id.recylcer_view_latest);
        recyclerView.setHasFixedSize(false);

        layoutManager = new LinearLayoutManager(getActivity());
        recyclerView.setLayoutManager(layoutManager);
        adapter = new StatusAdapter(getActivity(),items);

        recyclerView.setAdapter(adapter);
        refreshLayout = latestView.findViewById(R.id.swipe_refresh_categories);
        scrollToTopButton = latestView.findViewById(R.id.scroll_to_top_button);

        // Hidden at start; onPositionChanged shows it once the list has been scrolled.
        scrollToTopButton.setVisibility(View.GONE);
        refreshLayout.setOnRefreshListener(this);

        refreshLayout.post(new StopRefreshTask());
        // Snaps the target row to the top of the list, and hides the button as a side effect when
        // the scroller asks for this preference.
        final RecyclerView.SmoothScroller smoothScroller = new LinearSmoothScroller(getActivity()) {
            @Override protected int getVerticalSnapPreference() {
                scrollToTopButton.setVisibility(View.GONE);
                return LinearSmoothScroller.SNAP_TO_START;
            }
        };

        scrollToTopButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                smoothScroller.setTargetPosition(0);
                layoutManager.startSmoothScroll(smoothScroller);

            }
        });
        // The page argument is not used; the next page number comes from currentPage. Example:
        // limit 10, currentPage 2 and totalRecords 25 give 25 > 20, so page 3 is requested; after
        // it, 25 > 30 fails and loading stops.
        recyclerView.setOnScrollListener(new EndlessScrollListener(layoutManager) {
            @Override
            public void onLoadMore(int page) {
                if (totalRecords > limit * currentPage) {
                    currentUrl = baseUrl + "&page=" + (currentPage + 1);
                    loadPage(currentUrl);
                }
            }

            @Override
            public void onPositionChanged(int firstVisibleItemPosition) {
                // Index 3 is the threshold: the button shows only when at least three rows have
                // scrolled off the top.
                if (firstVisibleItemPosition >= 3) {
                    scrollToTopButton.setVisibility(View.VISIBLE);
                } else {
                    scrollToTopButton.setVisibility(View.GONE);
                }
            }

        });

        // Load latest videos.
        items.clear();
        // The list is cleared above first, since it may hold rows from an earlier view; that also
        // puts loadPage on its first-load path.
        loadPage(currentUrl);
        adapter.notifyDataSetChanged();

        return latestView;
    }




    @Override
    public void onRefresh() {
        if (isNetworkAvailable()) {
            // Both branches clear the list, and only the online branch loads again from the first
            // page.
            items.clear();
            adapter.notifyDataSetChanged();
            currentUrl = baseUrl;
            loadPage(currentUrl);
            refreshLayout.setRefreshing(true);
            refreshing = true;
        } else {
            items.clear();
            adapter.notifyDataSetChanged();
            refreshLayout.setRefreshing(false);
            Toast.makeText(getActivity(), "No Network Present!!", Toast.LENGTH_SHORT).show();
        }
        // Runs after both branches, so the swipe spinner is hidden at once even after the online
        // branch turned it on.
        refreshLayout.setRefreshing(false);

    }
    /**
     * Latest Videos ResponseHandler
     */
    class LatestResponseHandler implements ResponseCallback {
        /**
         * A null placeholder from loadPage at the end of the list is removed. An empty list
         * means a first page, so the empty view is hidden.
         */
        @Override
        public void onResponse(int statusCode, Header[] headers, String response) {
            // Remove null item from last.
            if (items.size() == 0) {
                // refreshing is cleared only on this branch; a reply that arrives while rows are
                // listed leaves it unchanged.
                refreshing = false;
                refreshLayout.setRefreshing(false);
                emptyView.setVisibility(View.GONE);
            } else if (items.get(items.size() - 1) == null) {
                items.remove(items.size() - 1);
            }

            AppHelper.getInstance().logDebug("Res ", response.toString());
            // An empty reply skips parsing and leaves the paging numbers as they were.
            if (!response.toString().equals("")) {
                try {
                    JSONObject jsonObj = new JSONObject(response);
                    // parse current page and total records for pagination to work.
                    currentPage = Integer.parseInt(jsonObj.getString("page"));
                    totalRecords = Integer.parseInt(jsonObj.getString("total_rec"));
                    limit = Integer.parseInt(jsonObj.getString("limit"));

                    if (jsonObj.has("data")) {
                        JSONArray arrData = new JSONArray();
                        if (jsonObj.has("data")) arrData = jsonObj.getJSONArray("data");
                        ArrayList pageItems = new ArrayList();
                        for (int i = 0; i < arrData.length(); i++) {
                            VideoModel row = new VideoModel();
                            JSONObject rec = arrData.getJSONObject(i);
                            // Each field defaults to an empty string, so a missing key gives ""
                            // rather than a null in the VideoModel.
                            String id = "";
                            String name = "";
                            String imgurl = "";
                            String videourl = "";
                            String tag= "";
                            String downloads ="";
                            String view = "";
                            String share = "";
                            String status ="";
                            String datetime="";

                            if (rec.has("id")) id = rec.getString("id");
                            if (rec.has("name"))
                                name = rec.getString("name");
                            if (rec.has("imgurl"))
                                imgurl = rec.getString("imgurl");
                            if (rec.has("videourl"))
                                videourl = rec.getString("videourl");
                            if (rec.has("tag"))
                                tag = rec.getString("tag");
                            if (rec.has("downloads"))
                                downloads = rec.getString("downloads");
                            if (rec.has("view"))
                                view = rec.getString("view");
                            if (rec.has("share"))
                                share = rec.getString("share");
                            if (rec.has("status"))
                                status = rec.getString("status");
                            if (rec.has("datetime"))
                                datetime = rec.getString("datetime");


                            row.setId(id);
                            row.setName(name);
                            row.setImgUrl(imgurl);
                            row.setVideoUrl(videourl);
                            row.setTag(tag);
                            row.setDownloads(downloads);
                            row.setView(view);
                            row.setShare(share);
                            row.setStatus(status);
                            row.setDatetime(datetime);

                            pageItems.add(row);
                            Log.d("SSSSSSSSSSSS", "" + imgurl);

                        }
                        // Example: with 10 rows shown and 10 new ones, only subList(10, 20) is
                        // shuffled below.
                        items.addAll(pageItems);
                        // Only the new page is shuffled, so rows already shown keep their places.
                        Collections.shuffle(items.subList(items.size() - pageItems.size(), items.size()));

                        adapter.notifyDataSetChanged();


                    }
                } catch (JSONException e) {
                    // Malformed JSON is only logged; rows are added only after the loop, so a
                    // failure adds none of that page.
                    e.printStackTrace();
                }
            }
        }
    }


    /**
     * Wraps setRefreshing(false) in a Runnable so it can be posted to the SwipeRefreshLayout.
     */
    class StopRefreshTask implements Runnable {
        @Override
        public void run() {
            refreshLayout.setRefreshing(false);
        }
    }




}

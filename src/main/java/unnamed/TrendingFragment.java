/*
 * Shows a paged, pull-to-refresh list of popular videos fetched from the API. onCreateView wires
 * the RecyclerView, a StatusAdapter over the shared videos list, the swipe layout, a scroll-to-top
 * button and an EndlessScrollListener, then loads the first page. loadVideos marks loading in the
 * UI and starts the request; ResponseHandler undoes that mark, parses the JSON and appends the new
 * rows. The paging values it stores decide whether reaching the end of the list requests another
 * page.
 */
package unnamed;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.FloatingActionButton;
import android.support.v4.app.Fragment;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.LinearSmoothScroller;
import android.support.v7.widget.RecyclerView;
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

public class TrendingFragment extends Fragment implements SwipeRefreshLayout.OnRefreshListener{

    /**
     * currentUrl is the last requested URL; baseUrl gets the &page=N suffix for later pages.
     */
    private String currentUrl = "http://api.example/videostatus/api/api.php?req=popularstatus";
    private String baseUrl = "http://api.example/videostatus/api/api.php?req=popularstatus";


    /**
     * Set during a pull-to-refresh so loadVideos adds no loading row; cleared when the response
     * for the empty list arrives.
     */
    private boolean refreshing = false;
    /**
     * pageLimit, currentPage and totalRecords start at 0 and are overwritten by each response;
     * before the first one, onLoadMore's check 0 > 0 fails, so no further page is requested.
     */
    private int pageLimit = 0;

    /**
     * The adapter reads this same list, so each change is followed by notifyDataSetChanged.
     */
    private ArrayList<VideoModel> videos = new ArrayList<>();

    private StatusAdapter adapter;
    private int currentPage = 0;
    private int totalRecords = 0;
    private LinearLayoutManager layoutManager;
    private RecyclerView recyclerView;

    RelativeLayout progressLayout;
    private SwipeRefreshLayout swipeRefresh;


    FloatingActionButton fab;




    public TrendingFragment() {
    }

    public void loadVideos(String url) {

        if(url != "") {

            AppHelper.getInstance().logDebug("Restorent", url);

            // When offline, AppHelper has already shown a toast, and nothing else changes or is
            // requested.
            if (AppHelper.getInstance().isNetworkAvailable(getActivity())) {
                // An empty list shows the full-screen progress layout instead of a loading row.
                if (this.videos.size() == 0) {
                    swipeRefresh.setRefreshing(false);
                    progressLayout.setVisibility(View.VISIBLE);
                } else {
                    // null entry stands for the next page while it loads
                    if (!this.refreshing) {
                        this.videos.add(null);
                    }
                }
                // Notifies before fetching so the loading row appears at once.
                this.adapter.notifyDataSetChanged();
                StringApiClient.getInstance().fetch(url, new ResponseHandler());


            }
        }

    }

    /**
     * Checks only that an active network exists, not that it is connected, and shows no toast,
     * unlike AppHelper's version.
     */
    public boolean isNetworkAvailable() {
        ConnectivityManager connectivityManager
                = (ConnectivityManager) getActivity().getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
        return activeNetworkInfo != null;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_trending, container, false);
        getActivity().setTitle("Trending");

        this.progressLayout = view.findViewById(R.id.progress_layout);
        // Resets both URLs so a recreated view starts again from the first page.
        currentUrl = baseUrl = "http://api.example/videostatus/api/api.php?req=popularstatus";

        recyclerView = view.findViewById(R.id.subcategory_recyclerview);
        this.recyclerView.setHasFixedSize(false);

        layoutManager = new LinearLayoutManager(getActivity());
        recyclerView.setLayoutManager(layoutManager);


        adapter = new StatusAdapter(getActivity(), videos);
        recyclerView.setAdapter(adapter);


        fab = view.findViewById(R.id.fab);
        fab.setVisibility(View.GONE);

        this.swipeRefresh = view.findViewById(R.id.swipeRefresh);
        this.swipeRefresh.setOnRefreshListener(this);
        // Posted so it runs after the layout pass, leaving the refresh spinner hidden at start.
        swipeRefresh.post(new HideRefreshRunnable());

        // Snapping to the start puts row 0 at the top; the button hides while the scroll runs.
        final RecyclerView.SmoothScroller smoothScroller = new LinearSmoothScroller(getActivity()) {
            @Override protected int getVerticalSnapPreference() {
                fab.setVisibility(View.GONE);
                return LinearSmoothScroller.SNAP_TO_START;
            }
        };

        fab.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                smoothScroller.setTargetPosition(0);
                layoutManager.startSmoothScroll(smoothScroller);
            }


        });

        recyclerView.setOnScrollListener(new EndlessScrollListener(this.layoutManager) {
            @Override
            public void onLoadMore(int page) {


                // For example total_rec 45, limit 20, page 2: 45 > 40, so page 3 is requested;
                // after page 3, 45 > 60 fails and paging stops.
                if (totalRecords > pageLimit * currentPage) {
                    currentUrl = baseUrl + "&page=" + (currentPage + 1);
                    loadVideos(currentUrl);
                }


            }

            @Override
            public void onPositionChanged(int index) {

                // The scroll-to-top button appears once the fourth row or a later one is the first
                // visible.
                if (index >= 3){

                    fab.setVisibility(View.VISIBLE);


                }else {
                    fab.setVisibility(View.GONE);

                }


            }


        });


        // Clears rows left from an earlier view, so loadVideos takes its empty-list path and shows
        // the progress layout.
        videos.clear();
        loadVideos(currentUrl);
        adapter.notifyDataSetChanged();





        return view;
    }

    @Override
    public void onRefresh() {
        if (isNetworkAvailable()) {


            // Clearing first makes loadVideos take its empty-list path, so a refresh shows the
            // progress layout and no loading row.
            this.videos.clear();
            this.adapter.notifyDataSetChanged();
            this.currentUrl = "http://api.example/videostatus/api/api.php?req=popularstatus";
            loadVideos(currentUrl);
            this.swipeRefresh.setRefreshing(true);
            // Set after loadVideos, so it matters only for later calls until the response for the
            // empty list clears it.
            this.refreshing = true;

        } else {

            this.videos.clear();
            this.adapter.notifyDataSetChanged();
            this.swipeRefresh.setRefreshing(false);
            Toast.makeText(getActivity(), "No Network Present!!", Toast.LENGTH_SHORT).show();

        }
        // Runs in both branches, so the swipe spinner is hidden right after a refresh starts.
        this.swipeRefresh.setRefreshing(false);
    }

    class ResponseHandler implements ResponseCallback {


        @Override
        public void onResponse(int statusCode, Header[] headers, String response) {

            // This must mirror loadVideos. An empty list had the progress layout; a non-empty one
            // may end with the null loading row.
            if (videos.size() == 0) {
                refreshing = false;
                swipeRefresh.setRefreshing(false);
                progressLayout.setVisibility(View.GONE);
            } else if (videos.get(videos.size() - 1) == null) {
                // drop the null entry added before the request
                videos.remove(videos.size() - 1);
            }

            AppHelper.getInstance().logDebug("Res ", response.toString());

            // A failed request gives an empty body; then only the loading marks above are undone
            // and the list stays as it is.
            if (!response.toString().equals("")) {

                try {
                    JSONObject jsonObject = new JSONObject(response);

                    // page, total_rec and limit are required: if any is missing, getString throws
                    // JSONException and the whole page is dropped.
                    currentPage = Integer.parseInt(jsonObject.getString("page"));
                    totalRecords = Integer.parseInt(jsonObject.getString("total_rec"));
                    pageLimit = Integer.parseInt(jsonObject.getString("limit"));

                    if (jsonObject.has("data")) {


                        JSONArray jsonArray = new JSONArray();
                        if (jsonObject.has("data")) {
                            jsonArray = jsonObject.getJSONArray("data");

                        }

                        // Rows are gathered in a separate list first, so a JSONException partway
                        // through the array adds none of that page.
                        ArrayList<VideoModel> tempList = new ArrayList<VideoModel>();

                        for (int i = 0; i < jsonArray.length(); i++) {
                            VideoModel model = new VideoModel();

                            JSONObject object = jsonArray.getJSONObject(i);

                            // Keys missing from an item leave that field empty rather than null.
                            String id = "", name = "", imgUrl = "", videoUrl = "", tag = "", downloads = "", view = "", share = "", status = "", datetime = "";

                            if (object.has("id")) {
                                id = object.getString("id");
                            }
                            if (object.has("name")) {
                                name = object.getString("name");
                            }
                            if (object.has("imgurl")) {
                                imgUrl = object.getString("imgurl");
                            }
                            if (object.has("videourl")) {
                                videoUrl = object.getString("videourl");
                            }
                            if (object.has("tag")) {
                                tag = object.getString("tag");
                            }
                            if (object.has("downloads")) {
                                downloads = object.getString("downloads");
                            }
                            if (object.has("view")) {
                                view = object.getString("view");
                            }
                            if (object.has("share")) {
                                share = object.getString("share");
                            }
                            if (object.has("status")) {
                                status = object.getString("status");
                            }
                            if (object.has("datetime")) {
                                datetime = object.getString("datetime");
                            }

                            model.setId(id);
                            model.setName(name);
                            model.setImgUrl(imgUrl);
                            model.setVideoUrl(videoUrl);
                            model.setTag(tag);
                            model.setDownloads(downloads);
                            model.setView(view);
                            model.setShare(share);
                            model.setStatus(status);
                            model.setDatetime(datetime);


                            tempList.add(model);

                        }

                        videos.addAll(tempList);

                        // Shuffles only the new page, so rows already shown keep their places.
                        Collections.shuffle(videos.subList(videos.size() - tempList.size(), videos.size()));

                        adapter.notifyDataSetChanged();

                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                }

            }

        }

    }

    class HideRefreshRunnable implements Runnable {
        @Override
        public void run() {
            swipeRefresh.setRefreshing(false);
        }
    }
}

/*
 * Lists the video statuses of one category, page by page, for the catid and catname extras.
 * onCreate builds the category query URL, sets up the RecyclerView with an endless scroll listener
 * and requests the first page. loadStatuses shows a loading view or a placeholder row and starts
 * an asynchronous fetch. CategoryResponseHandler removes that placeholder, stores the page
 * counters from the reply and appends the parsed videos, and those counters decide in onLoadMore
 * whether a further page is fetched.
 */
package lorlerio.videostatus;

import android.net.Uri;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.google.android.gms.ads.AdView;

import cz.msebera.android.httpclient.Header;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import unnamed.ActionBarCompat;
import unnamed.AdManager;
import unnamed.StringApiClient;
import unnamed.AppHelper;
import unnamed.BaseActivity;
import unnamed.EndlessScrollListener;
import unnamed.ResponseCallback;
import unnamed.StatusAdapter;
import unnamed.VideoModel;

public class VideoStatusCategoryView extends BaseActivity
{
    private AdView adView;
    private AdManager adManager;
    RelativeLayout loadingView;
    private RecyclerView recyclerView;
    private LinearLayoutManager layoutManager;
    private StatusAdapter adapter;
    /**
     * categoryUrl is the URL of the latest request. baseUrl keeps the category query without a
     * page number so each next-page URL is built from it. Both are replaced in onCreate.
     */
    private String categoryUrl="http://statusapp.example/videostatus/api/api.php?req=statuslist";
    /**
     * Set from the optional extras. If an extra is absent, the value stays empty, giving an empty
     * title or an empty category_id parameter.
     */
    private String categoryId="",categoryName="";
    private String baseUrl="http://statusapp.example/videostatus/api/api.php?req=statuslist";
    /**
     * Paging counters copied from each reply. Starting at 0 keeps onLoadMore from firing a request
     * before the first page arrives, since 0 > 0 * 0 is false.
     */
    private int pageLimit=0;
    /**
     * Shared with StatusAdapter. During a later page load, its last entry is a null placeholder.
     */
    private ArrayList<VideoModel> items = new ArrayList<>();
    private int currentPage = 0;
    private int totalRecords = 0;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_magzines);
        final Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        adView = findViewById(R.id.adview);

        adManager = new AdManager(getApplicationContext());
        adManager.loadBannerAd(adView);


        if (getIntent().getExtras() != null) {
            if (getIntent().getExtras().containsKey("catid"))
                categoryId = getIntent().getExtras().getString("catid");
        }
        if (getIntent().getExtras() != null) {
            if (getIntent().getExtras().containsKey("catname"))
                categoryName = getIntent().getExtras().getString("catname");
        }

        ActionBarCompat actionBar = getActionBarCompat();
        actionBar
                .setTitle(categoryName);
        actionBar.setDisplayHomeAsUpEnabled(true);
        toolbar.setNavigationOnClickListener(new BackClickListener());

        loadingView= findViewById(R.id.emptyDownldView);
        // The id is URL-encoded before it becomes the category_id parameter.
        String categoryParam = Uri.encode(categoryId);
        baseUrl="http://statusapp.example/videostatus/api/api.php?req=statuslist&category_id="+categoryParam;
        categoryUrl="http://statusapp.example/videostatus/api/api.php?req=statuslist&category_id="+categoryParam;

        recyclerView = findViewById(R.id.recyclerView);
        recyclerView.setHasFixedSize(false);
        layoutManager = new LinearLayoutManager(VideoStatusCategoryView.this);
        recyclerView.setLayoutManager(layoutManager);
        adapter=new StatusAdapter(VideoStatusCategoryView.this,items);

        recyclerView.setAdapter(adapter);

        recyclerView.setOnScrollListener(new EndlessScrollListener(layoutManager) {
            @Override
            public void onLoadMore(int page) {
                // Requests the page after currentPage while totalRecords exceeds the items covered
                // so far. Example: total_rec 25 and limit 10 allow pages 2 and 3 (25 > 10, 25 >
                // 20), then 25 > 30 fails.
                if(totalRecords>(pageLimit*currentPage)) {
                    categoryUrl = baseUrl + "&page=" + (currentPage + 1);
                    loadStatuses(categoryUrl);
                }

            }

            @Override
            public void onPositionChanged(int firstVisibleItemPosition) {

            }
        });

        // The first request has no page parameter; the reply's page value seeds currentPage.
        loadStatuses(categoryUrl);
        adapter.notifyDataSetChanged();
    }
    class BackClickListener implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            finish();
        }
    }
    /**
     * Does nothing when offline. Otherwise, an empty list shows the full-screen loading view and a
     * non-empty list gets a null placeholder at its end; the response handler undoes either one.
     */
    public void loadStatuses(String categoryUrl) {
        if (categoryUrl != "") {
            AppHelper.getInstance().logDebug("Restorent", categoryUrl);
            if(AppHelper.getInstance().isNetworkAvailable(VideoStatusCategoryView.this)) {
                if (items.size() == 0) {
                    loadingView.setVisibility(View.VISIBLE);
                } else {
                    items.add(null);
                }
                adapter.notifyDataSetChanged();
                StringApiClient.getInstance().fetch(categoryUrl, new CategoryResponseHandler());
            }
        }
    }
    class CategoryResponseHandler implements ResponseCallback {
        @Override
        public void onResponse(int statusCode, Header[] headers, String responseData) {
            // Reverses loadStatuses' marker before parsing: it hides the loading view for an empty
            // list or removes the trailing placeholder. This runs even when the body is empty.
            if (items.size() == 0) {

                loadingView.setVisibility(View.GONE);
            } else {
                items.remove(items.size() - 1);
            }

            AppHelper.getInstance().logDebug("Res ", responseData);
            if (!responseData.equals("")) {
                try {
                    JSONObject json = new JSONObject(responseData);
                    // The three counters arrive as strings. Each reply overwrites them, so the
                    // next onLoadMore check uses the newest values.
                    currentPage = Integer.parseInt(json.getString("page"));
                    totalRecords = Integer.parseInt(json.getString("total_rec"));
                    pageLimit = Integer.parseInt(json.getString("limit"));

                    if (json.has("data")) {
                        JSONArray data = new JSONArray();
                        if (json.has("data")) {
                            data = json.getJSONArray("data");
                        }
                        ArrayList<VideoModel> statuses = new ArrayList<>();

                        for (int counter = 0; counter < data.length(); counter++) {
                            VideoModel status = new VideoModel();
                            JSONObject statusJson = data
                                    .getJSONObject(counter);

                            // Fields missing from an item default to empty strings, so partial
                            // records still become list rows.
                            String id = "", name = "", imgurl = "", videourl = "",tag="",downloads="",view="",share="" ,statusValue="",datetime="";
                            if (statusJson.has("id")) {
                                id = statusJson.getString("id");
                            }
                            if (statusJson.has("name")) {
                                name = statusJson.getString("name");
                            }
                            if (statusJson.has("imgurl")) {
                                imgurl = statusJson.getString("imgurl");
                            }
                            if (statusJson.has("videourl")) {
                                videourl = statusJson.getString("videourl");
                            }
                            if (statusJson.has("tag")) {
                                tag = statusJson.getString("tag");
                            }
                            if (statusJson.has("downloads")) {
                                downloads = statusJson.getString("downloads");
                            }
                            if (statusJson.has("view")) {
                                view = statusJson.getString("view");
                            }
                            if (statusJson.has("share")) {
                                share = statusJson.getString("share");
                            }
                            if (statusJson.has("status")) {
                                statusValue = statusJson.getString("status");
                            }
                            if (statusJson.has("datetime")) {
                                datetime = statusJson.getString("datetime");
                            }

                            status.setId(id);
                            status.setName(name);
                            status.setImgUrl(imgurl);
                            status.setVideoUrl(videourl);
                            status.setTag(tag);
                            status.setDownloads(downloads);
                            status.setView(view);
                            status.setShare(share);
                            status.setStatus(statusValue);
                            status.setDatetime(datetime);
                            statuses.add(status);
                        }

                        // Each page is appended after the earlier ones. The toast shows only when
                        // the whole list is still empty after this page.
                        items.addAll(statuses);
                        adapter.notifyDataSetChanged();
                        if(items.isEmpty()){
                            Toast.makeText(VideoStatusCategoryView.this, "No record found", Toast.LENGTH_SHORT).show();

                        }
                    }
                } catch (JSONException e) {
                    // A JSON error is only printed. The placeholder has already been removed and
                    // earlier items stay.
                    e.printStackTrace();
                }
            }
        }


    }
}

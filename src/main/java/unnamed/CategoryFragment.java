/*
 * Shows a two-column grid of categories fetched as JSON from a fixed endpoint, with
 * swipe-to-refresh. onCreateView builds the views and starts the first load, and onRefresh empties
 * the list and loads again; both go through loadCategories, which passes a CategoryResponseHandler
 * to StringApiClient. The handler parses the reply's data array into CategoryModel rows and
 * appends them to the categories list. CategoryAdapter reads that same list object, so list
 * changes reach the grid through notifyDataSetChanged. The refreshing flag links onRefresh,
 * loadCategories and the handler by deciding whether a null progress placeholder is appended.
 */
package unnamed;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.Toast;

import cz.msebera.android.httpclient.Header;

import lorlerio.videostatus.R;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class CategoryFragment extends Fragment implements SwipeRefreshLayout.OnRefreshListener
{
    private RecyclerView recyclerView;
    RelativeLayout emptyView;
    private CategoryAdapter adapter;
    private SwipeRefreshLayout refreshLayout;
    /**
     * Reset to baseUrl in onCreateView and onRefresh and changed nowhere else here, so every load
     * in this class requests the same address.
     */
    private String categoryUrl = "http://api.example/videostatus/api/api.php?req=cactegory";
    private String baseUrl = "http://api.example/videostatus/api/api.php?req=cactegory";
    /**
     * The adapter is given this list object in onCreateView, so edits here appear on screen after
     * notifyDataSetChanged; a null entry is a progress placeholder, not a category.
     */
    private ArrayList<CategoryModel> categories = new ArrayList<>();
    /**
     * Set by onRefresh after its load has started, and cleared by the response handler only when
     * the list is empty at reply time; while true, loadCategories adds no placeholder.
     */
    private boolean
            refreshing = false;




    /**
     * Fragments need a public no-argument constructor because the framework recreates them through
     * it.
     */
    public CategoryFragment() {


    }

    /**
     * Fetches the category list from url only when the network check passes. With an empty list
     * the empty view is shown while the request runs. Otherwise a null placeholder is appended so
     * the adapter can draw a progress row, and the response handler removes it from the end when
     * the reply arrives.
     */
    public void loadCategories(String url) {
        if (url != "") {
            AppHelper.getInstance().logDebug("Restorent", url);
            if (AppHelper.getInstance().isNetworkAvailable(getActivity())) {
                // loading categories
                if (categories.size() == 0) {
                    // The empty view stays visible until onResponse runs with the list still empty
                    // and hides it.
                    refreshLayout.setRefreshing(false);
                    emptyView.setVisibility(View.VISIBLE);
                } else {
                    // onRefresh sets refreshing only after its own loadCategories call returns, so
                    // this check affects loads started while a refresh is still waiting for its
                    // reply.
                    if (!refreshing)
                        categories.add(null);
                }
                adapter.notifyDataSetChanged();
                // Results reach the list only through CategoryResponseHandler.onResponse; this
                // method itself adds no categories.
                StringApiClient.getInstance().fetch(url, new CategoryResponseHandler());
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
        View categoryView = inflater.inflate(R.layout.category_view, container, false);


        getActivity().setTitle("Category");

        emptyView = categoryView.findViewById(R.id.empty_view_categories);

        // Both URLs are set again here, so a recreated view always starts from the same first
        // request.
        baseUrl = "http://api.example/videostatus/api/api.php?req=cactegory";
        categoryUrl = baseUrl;
        recyclerView = categoryView.findViewById(R.id.recylcer_view_categories);
        recyclerView.setHasFixedSize(false);
        recyclerView.setLayoutManager(new GridLayoutManager(getActivity(), 2));
        adapter = new CategoryAdapter(getActivity(), categories);
        recyclerView.setAdapter(adapter);
        refreshLayout = categoryView.findViewById(R.id.swipe_refresh_categories);
        refreshLayout.setOnRefreshListener(this);

        // Posted to the view's queue so it runs after this method returns and clears any refresh
        // spinner still shown.
        refreshLayout.post(new StopRefreshTask());

        // Load categories.
        categories.clear();
        // The list is a field and may still hold rows from an earlier view, so it is cleared above
        // first; that also makes loadCategories take its first-load path.
        loadCategories(categoryUrl);

        adapter.notifyDataSetChanged();

        return categoryView;
    }



    @Override
    public void onRefresh() {
        // Both branches clear the list, but only the online branch starts a new load.
        if (isNetworkAvailable()) {
            categories.clear();
            adapter.notifyDataSetChanged();
            categoryUrl = baseUrl;
            loadCategories(categoryUrl);
            refreshLayout.setRefreshing(true);
            refreshing = true;
        } else {
            categories.clear();
            adapter.notifyDataSetChanged();
            refreshLayout.setRefreshing(false);
            Toast.makeText(getActivity(), "No Network Present!!", Toast.LENGTH_SHORT).show();
        }
        // Runs after both branches, so the swipe spinner is hidden at once even when the online
        // branch just turned it on; the empty view then marks the load.
        refreshLayout.setRefreshing(false);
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



    //  Category ResponseHandler
    class CategoryResponseHandler implements ResponseCallback {

        /**
         * A null placeholder from loadCategories at the end of the list is removed. An empty
         * list means this was the first load, so the empty view is hidden. The status code is not
         * checked.
         */
        @Override
        public void onResponse(int statusCode, Header[] headers, String response) {
            // Remove null item from last.
            if (categories.size() == 0) {
                // refreshing is cleared only on this branch; a reply that arrives while rows are
                // already listed leaves the flag unchanged.
                refreshing = false;
                refreshLayout.setRefreshing(false);
                emptyView.setVisibility(View.GONE);
            } else if (categories.get(categories.size() - 1) == null) {
                categories.remove(categories.size() - 1);
            }

            AppHelper.getInstance().logDebug("Res ", response.toString());
            // An empty reply skips parsing, but any placeholder has already been removed above
            // without an adapter notification.
            if (!response.toString().equals("")) {
                try {
                    // Each record's fields are copied only when the key exists, so a missing key
                    // leaves that CategoryModel field at its default.
                    JSONObject jsonObj = new JSONObject(response);
                    if (jsonObj.has("data")) {
                        JSONArray arrData = new JSONArray();
                        if (jsonObj.has("data")) arrData = jsonObj.getJSONArray("data");
                        ArrayList items = new ArrayList();
                        for (int i = 0; i < arrData.length(); i++) {
                            CategoryModel row = new CategoryModel();
                            JSONObject rec = arrData.getJSONObject(i);


                            if (rec.has("category_id")) row.setCategoryId(rec.getString("category_id"));
                            if (rec.has("category_name"))
                                row.setCategoryName(rec.getString("category_name"));
                            if (rec.has("category_image"))
                                row.setCategoryImage(rec.getString("category_image"));
                            if (rec.has("category_order"))
                                row.setCategoryOrder(rec.getString("category_order"));
                            if (rec.has("category_status"))
                                row.setCategoryStatus(rec.getString("category_status"));

                            items.add(row);
                        }
                        // Rows are appended rather than replacing the list, so it only grows until
                        // onRefresh or onCreateView clears it.
                        categories.addAll(items);



                        adapter.notifyDataSetChanged();

                    }
                } catch (JSONException e) {
                    // Because rows are gathered in a local list and added only after the loop,
                    // malformed JSON adds no rows at all, and the adapter is not notified.
                    e.printStackTrace();
                }
            }
        }
    }



}

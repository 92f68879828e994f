/*
 * RecyclerView adapter for a list of VideoModel statuses, in which a null entry shows a loading
 * row with a progress bar. getItemViewType chooses the type from whether the entry is null,
 * createItemViewHolder inflates the matching layout, and bindViewHolder fills status rows with a
 * title, a thumbnail and a click handler. A click counts an ad event. For status "3" it then
 * reports a download to the remote API and opens the tag as a URI; otherwise it opens
 * VideoStatusViewActivity with the item and its position. Thumbnail addresses are made from the
 * image URL by putting "200x200_" in front of its file name.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import cz.msebera.android.httpclient.Header;

import lorlerio.videostatus.R;
import lorlerio.videostatus.VideoStatusViewActivity;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

public class StatusAdapter extends RecyclerView.Adapter {

    /**
     * View type codes; getItemViewType returns these values and the switch in createItemViewHolder
     * matches on them.
     */
    private final int typeStatus = 1;
    private final int typeLoading = 0;
    private ArrayList<VideoModel> statuses;
    AdManager adManager;
    private Context context;

    public StatusAdapter(Context context, ArrayList<VideoModel> statuses) {
        this.context = context;
        this.statuses = statuses;
        adManager = new AdManager(context);

    }


    public class StatusViewHolder extends BaseViewHolder {

        public TextView title;
        ImageView thumbnail;
        ImageView shareButton;
        ImageView playButton;
        LinearLayout itemLayout;


        public StatusViewHolder(View view) {
            super(view);
            title = view.findViewById(R.id.video_title);
            thumbnail = view.findViewById(R.id.thumbnail);
            shareButton = view.findViewById(R.id.shareButton);
            playButton = view.findViewById(R.id.playButton);
            itemLayout = view.findViewById(R.id.itemLayout);
        }
    }

    public class BaseViewHolder extends RecyclerView.ViewHolder {

        public BaseViewHolder(View itemView) {
            super(itemView);
        }
    }

    public class LoadingViewHolder extends BaseViewHolder {

        public ProgressBar progressBar;

        public LoadingViewHolder(View view) {
            super(view);
            progressBar = view.findViewById(R.id.progressBar);
        }
    }

    /**
     * A view type other than the two codes gives a null holder.
     */
    public BaseViewHolder createItemViewHolder(ViewGroup parent, int viewType) {
        BaseViewHolder viewHolder = null;

        switch (viewType) {
            case typeLoading:
                View loadingItem = LayoutInflater.from(context).inflate(R.layout.progress_item, parent, false);
                viewHolder = new LoadingViewHolder(loadingItem);
                break;
            case typeStatus:
                View statusItem = LayoutInflater.from(context).inflate(R.layout.status_item, parent, false);
                viewHolder = new StatusViewHolder(statusItem);
                break;
        }
        return viewHolder;
    }

    /**
     * Returns the text after the last slash, or the whole string when there is no slash, since
     * lastIndexOf gives -1. Any exception, such as a null url, gives an empty string.
     */
    String getFileName(String url) {
        String filename = "";
        try {
            filename = url.substring(url.lastIndexOf('/') + 1);
        } catch (Exception e) {
        }
        return filename;
    }

    public void bindViewHolder(final BaseViewHolder holder, final int position) {
        if (holder.getItemViewType() == typeStatus) {


            final VideoModel status = statuses.get(position);
            final StatusViewHolder statusHolder = (StatusViewHolder) holder;
            // Underscores in the stored name are shown as spaces.
            statusHolder.title.setText(status.getName().replace("_", " "));
            // Spaces are encoded before the URL is split. "img/a b.jpg" becomes folder "img/" and
            // file "a%20b.jpg", so the thumbnail is loaded from "img/200x200_a%20b.jpg".
            String url = status.getImgUrl().replace(" ", "%20");
            ImageLoader.with(context).load(getFolderPath(url) + "200x200_" + getFileName(url)).placeholder(R.drawable.background_item_wallpaper).error(R.drawable.background_item_wallpaper).into(statusHolder.thumbnail);
            Log.d("imgurlimgurl", getFolderPath(url) + "200x200_" + getFileName(url));
            statusHolder.itemLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    adManager.incrementAndShow();
                    // Status "3" entries open externally: the download request is sent without
                    // waiting for it, and the tag is used as the URI to view.
                    if (status.getStatus().equals("3")) {
                        registerDownload("http://api.example/videostatus/api/api.php?req=downlodsstatus&id=" + status.getId());
                        Intent intent = new Intent(Intent.ACTION_VIEW);
                        intent.setData(Uri.parse(status.getTag()));
                        context.startActivity(intent);
                    } else {
                        Intent intent = new Intent(context, VideoStatusViewActivity.class);
                        // Passes the VideoModel at this position together with the position
                        // itself.
                        intent.putExtra("array", statuses.get(position));
                        intent.putExtra("position", position);
                        context.startActivity(intent);
                    }
                }
            });
        }
    }


    /**
     * Sends the request only when AppHelper reports a network connection; otherwise the download
     * is not reported. The reply goes to ResponseHandler.
     */
    public void registerDownload(final String postUrl) {

        if (postUrl != "") {

            AppHelper.getInstance().logDebug("REGISTER", postUrl);

            if (AppHelper.getInstance().isNetworkAvailable(context)) {
                ApiClient.getInstance().fetch(postUrl, new ResponseHandler());
            }

        }


    }

    /**
     * Logs the reply body and reads one key from it; when the key is missing, the JSONException is
     * caught and its stack trace printed, so a bad reply never reaches the list.
     */
    class ResponseHandler implements JsonResponseHandler {

        @Override
        public void onResponse(int statusCode, Header[] headers, JSONObject obj) {

            AppHelper.getInstance().logDebug("Res ", "Data" + obj.toString());

            if (obj.toString() != "") {

                try {


                    obj.getString("sucess");

                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

        }

    }

    /**
     * Returns everything up to and including the last slash, or an empty string when the URL has
     * no slash, because substring(0, 0) is empty.
     */
    String getFolderPath(String url) {
        String foldername = "";
        try {
            foldername = url.substring(0, url.lastIndexOf('/') + 1);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return foldername;
    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createItemViewHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindViewHolder((BaseViewHolder) holder, position);

    }

    @Override
    public int getItemCount() {
        return statuses.size();
    }

    @Override
    public int getItemViewType(int position) {
        // A null entry in the list makes that position a loading row.
        return (statuses.get(position) != null) ? typeStatus : typeLoading;
    }
}

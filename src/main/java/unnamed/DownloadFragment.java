/*
 * Lists the videos stored in BookmarkDatabase and lets the user open one, delete it, or remove its
 * file through FileStorage. onCreateView loads the bookmarks into the items list once and hands
 * that list object to the inner DownloadAdapter, which binds rows and owns their click handlers.
 * Delete asks for confirmation, then removes the bookmark, the list entry and a matching file
 * under the external Video/VideoStatus folder, and updates the empty view. Row clicks and both
 * button handlers call adManager.incrementAndShow first.
 */
package unnamed;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import lorlerio.videostatus.R;
import lorlerio.videostatus.VideoStatusViewActivity;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;

public class DownloadFragment extends Fragment {

    private LinearLayoutManager layoutManager;
    private RecyclerView recyclerView;
    /**
     * Made visible when items is empty; set both in onCreateView and after each confirmed delete.
     */
    RelativeLayout emptyView;
    AdManager adManager;

    /**
     * Also used by the adapter's delete listener to remove the bookmark of a deleted row.
     */
    BookmarkDatabase bookmarkDatabase;

    private DownloadAdapter adapter;
    /**
     * The adapter keeps this same list object, so removals it makes change this field too.
     */
    private ArrayList<VideoModel> items = new ArrayList<>();

    public DownloadFragment() {

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View downloadView = inflater.inflate(R.layout.download_view, container, false);

        getActivity().setTitle("Download");

        adManager = new AdManager(getActivity());
        emptyView = downloadView.findViewById(R.id.empty_view);

        // setup DB
        bookmarkDatabase = new BookmarkDatabase(getActivity());


        // The field can outlive an earlier view, so it is cleared before the bookmarks are added
        // to avoid duplicate rows.
        items.clear();
        items.addAll(bookmarkDatabase.getBookmarks());
        if (items.isEmpty()) {

            emptyView.setVisibility(View.VISIBLE);
        } else {
            emptyView.setVisibility(View.GONE);
        }

        recyclerView = downloadView.findViewById(R.id.recyclerview_download);
        recyclerView.setHasFixedSize(false);
        layoutManager = new LinearLayoutManager(getActivity());
        recyclerView.setLayoutManager(layoutManager);
        adapter = new DownloadAdapter(getActivity(), items);
        recyclerView.setAdapter(adapter);
        return downloadView;
    }


    /**
     * Works on the fragment's list directly, not a copy; getItemViewType maps a null entry to a
     * progress row.
     */
    public class DownloadAdapter extends RecyclerView.Adapter {
        /**
         * Compile-time constants, which lets them serve as the case labels in both switch
         * statements.
         */
        private final int viewTypeItem = 1;
        private final int viewTypeProgress = 0;
        private ArrayList<VideoModel> items;
        private Context context;
        /**
         * Used only by the download button handler to delete a video file.
         */
        FileStorage storage;

        public DownloadAdapter(Context context, ArrayList<VideoModel> items) {
            this.context = context;
            this.items = items;
            storage = new FileStorage(context);
        }

        @Override
        public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // Stays null for any view type other than these two; getItemViewType returns only 1 or
            // 0.
            BaseViewHolder vh = null;
            View v;
            switch (viewType) {
                case viewTypeItem:
                    v = LayoutInflater.from(context).inflate(R.layout.download_row, parent, false);
                    vh = new ItemViewHolder(v);
                    break;
                case viewTypeProgress:
                    v = LayoutInflater.from(context).inflate(R.layout.progress_item, parent, false);
                    vh = new ProgressViewHolder(v);
                    break;
            }
            return vh;
        }

        /**
         * Returns the text after the last slash, or an empty string for input of four characters
         * or fewer. Example: "v/clip.mp4" gives "clip.mp4"; with no slash lastIndexOf is -1, so
         * the whole string is returned.
         */
        String extractFileName(String filenameWithPath) {
            String fName = "";
            if (filenameWithPath.length() > 4) {
                try {
                    fName = filenameWithPath.substring(filenameWithPath.lastIndexOf('/') + 1);
                } catch (Exception e) {
                }
            }
            return fName;
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            // Every holder comes from onCreateViewHolder, which builds only BaseViewHolder
            // subclasses, so the cast holds.
            bindItem((BaseViewHolder) holder, position);
        }

        /**
         * The listeners capture this position; a confirmed delete calls notifyDataSetChanged, so
         * the remaining rows are bound again with their new positions.
         */
        public void bindItem(BaseViewHolder holder, final int position) {
            switch (holder.getItemViewType()) {
                case viewTypeItem:
                    final VideoModel item = items.get(position);
                    final ItemViewHolder itemHolder = (ItemViewHolder) holder;
                    itemHolder.title.setText(item.getName());

                    // Spaces are encoded as %20 so the image URL stays valid.
                    final String videoImgUrl = item.getImgUrl().replace(" ", "%20");

                    // The thumbnail URL is the directory plus "200x200_" plus the file name.
                    // Example: "h/img/a b.jpg" becomes "h/img/200x200_a%20b.jpg".
                    ImageLoader.with(context)
                            .load(getUrlDirectory(videoImgUrl) + "200x200_" + getFileName(videoImgUrl))
                            .placeholder(R.drawable.logo)   // optional
                            .error(R.drawable.logo)         // optional
                            .into(itemHolder.thumbnail);
                    Log.d("imgurlimgurl", "" + videoImgUrl);


                    itemHolder.itemLayout.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            adManager.incrementAndShow();
                            Intent intent = new Intent(context, VideoStatusViewActivity.class);
                            // The VideoModel travels as an Intent extra, so it must be
                            // Serializable or Parcelable for this putExtra overload.
                            intent.putExtra("array", items.get(position));
                            context.startActivity(intent);
                        }
                    });


                    itemHolder.deleteButton.setOnClickListener(new View.OnClickListener()

                    {


                        @Override
                        public void onClick(View v) {
                            adManager.incrementAndShow();
                            // Only closes the dialog; nothing is removed.
                            class CancelListener implements DialogInterface.OnClickListener {


                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.cancel();
                                }
                            }

                            class DeleteConfirmListener implements DialogInterface.OnClickListener {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {


                                    // The model is read before items.remove, because removal
                                    // shifts the later entries down.
                                    VideoModel video = items.get(position);
                                    bookmarkDatabase.removeBookmark(video.getId());

                                    items.remove(position);
                                    adapter.notifyDataSetChanged();
                                    notifyItemRemoved(position);

                                    // The local file name is the video name plus the extension of
                                    // the URL's file name. Example: name "Sunset" and URL file
                                    // "clip.mp4" give "Sunset.mp4".
                                    String filePath = "";
                                    extractFileName(video.getVideoUrl());

                                    // With no dot in the name, substring(-1) throws and filePath
                                    // stays empty; the File then equals videoDir itself, which
                                    // isInsideDirectory rejects because its path lacks the
                                    // trailing separator.
                                    try {
                                        String fName = extractFileName(video.getVideoUrl());
                                        int index = fName.lastIndexOf(".");
                                        filePath = video.getName() + fName.substring(index);
                                    } catch (Exception e) {
                                        // ignore
                                    }

                                    // remove from local storage if exists...
                                    File videoDir = new File(Environment.getExternalStorageDirectory(), "Video/VideoStatus");
                                    File file = new File(videoDir, filePath);
                                    // Deletes only a file whose canonical path lies under
                                    // videoDir, so a name that resolves outside the folder, such
                                    // as one containing "..", is left alone.
                                    if (file != null && isInsideDirectory(videoDir, file) && file.exists()) {
                                        file.delete();
                                    }

                                    // Keeps the empty view in step with the list after the
                                    // removal.
                                    if (items.size() == 0) {
                                        emptyView.setVisibility(View.VISIBLE);
                                    } else {
                                        emptyView.setVisibility(View.GONE);
                                    }
                                    notifyDataSetChanged();
                                }
                            }
                            // A new dialog and listeners are built on each tap, so the delete
                            // listener always reads the position bound to this row.
                            DialogHelper.DialogBuilder builder = new DialogHelper.DialogBuilder(getActivity());
                            builder.setTitle("Confirm Delete...");
                            builder.setMessage("Are you sure you want delete this?");
                            builder.setIcon(R.drawable.ic_alert);
                            builder.setPositiveButton("YES", new DeleteConfirmListener());
                            builder.setNegativeButton("NO", new CancelListener());
                            builder.show();
                        }


                    });

                    // Looks up the video file by the URL's file name through
                    // FileUtils.getVideoFile and deletes it through storage; any failure is
                    // swallowed and nothing is shown to the user.
                    itemHolder.downloadButton.setOnClickListener(new View.OnClickListener() {


                        @Override
                        public void onClick(View v) {
                            try {
                                adManager.incrementAndShow();
                                VideoModel video = items.get(position);
                                File file = FileUtils.getVideoFile(extractFileName(video.getVideoUrl()));
                                storage.delete(file);

                            } catch (Exception e) {

                            }
                        }
                    });


                    break;

                case viewTypeProgress:
                    break;
            }
        }

        @Override
        public int getItemCount() {
            return items.size();
        }

        @Override
        public int getItemViewType(int position) {
            // A null entry is drawn with the progress layout instead of a video row.
            if (items.get(position) != null) {
                return viewTypeItem;
            } else {
                return viewTypeProgress;
            }
        }

        /**
         * Shared base type, so onCreateViewHolder can return either holder and bindItem can take
         * both.
         */
        public class BaseViewHolder extends RecyclerView.ViewHolder {


            public BaseViewHolder(View view) {
                super(view);
            }
        }


        public class ItemViewHolder extends BaseViewHolder {
            public TextView title;
            public LinearLayout itemLayout;
            ImageView thumbnail;
            ImageView downloadButton, deleteButton;

            public ItemViewHolder(View view) {
                super(view);

                title = view.findViewById(R.id.download_row_title);
                thumbnail = view.findViewById(R.id.video_thumborial_download);
                downloadButton = view.findViewById(R.id.download_row_download);

                deleteButton = view.findViewById(R.id.download_row_delete);
                itemLayout = view.findViewById(R.id.video_content);
                // Both buttons are forced visible whatever the layout sets.
                downloadButton.setVisibility(View.VISIBLE);
                deleteButton.setVisibility(View.VISIBLE);


            }
        }

        public class ProgressViewHolder extends BaseViewHolder {
            public ProgressBar progressBar;

            public ProgressViewHolder(View view) {
                super(view);
                progressBar = view.findViewById(R.id.progressBar);
            }
        }


        /**
         * extract URL directory
         */
        String getUrlDirectory(String url) {
            // Keeps everything up to and including the last slash. Example: "h/img/a.jpg" gives
            // "h/img/"; with no slash, lastIndexOf is -1, so the result is empty.
            String dir = "";
            try {
                dir = url.substring(0, url.lastIndexOf('/') + 1);
            } catch (Exception e) {
                e.printStackTrace();
            }
            return dir;
        }

        /**
         * Canonical paths resolve ".." and links before the prefix test. The added separator stops
         * "VideoStatus2" from matching "VideoStatus". An IOException gives false, so no file is
         * deleted.
         */
        private boolean isInsideDirectory(File dir, File file) {
            try {
                String dirPath = dir.getCanonicalPath() + File.separator;
                return file.getCanonicalPath().startsWith(dirPath);
            } catch (IOException e) {
                return false;
            }
        }

        /**
         * Same result as extractFileName but without the length check. Example: "h/img/a.jpg"
         * gives "a.jpg".
         */
        String getFileName(String url) {
            String fName = "";
            try {
                fName = url.substring(url.lastIndexOf('/') + 1);
            } catch (Exception e) {
            }
            return fName;
        }



    }
}

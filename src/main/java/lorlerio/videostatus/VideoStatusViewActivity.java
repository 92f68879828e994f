/*
 * Shows one video status received through the launching intent and lets the user stream it, play a
 * downloaded copy, download it to external storage, share it through several per-app buttons, and
 * browse related statuses in a horizontal list. onCreate wires the views and listeners, derives
 * fileName from the status name plus the URL's extension, and starts loadRelatedStatuses.
 * Downloads run through the DownloadManager singleton, whose callback is registered by
 * bindDownloadListener. That callback updates the progress overlay and finishes any share deferred
 * in pendingShareTarget. localCopyReady, set by toggleDownloadButtons, decides whether playback
 * reads the local file or the remote URL.
 */
package lorlerio.videostatus;

import android.Manifest;
import android.app.Activity;
import android.app.NotificationManager;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v4.content.FileProvider;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.OrientationEventListener;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.daimajia.numberprogressbar.NumberProgressBar;
import com.devbrackets.android.exomedia.core.video.scale.ScaleType;
import com.devbrackets.android.exomedia.listener.OnCompletionListener;
import com.devbrackets.android.exomedia.listener.OnErrorListener;
import com.devbrackets.android.exomedia.listener.OnPreparedListener;
import com.devbrackets.android.exomedia.ui.widget.VideoView;
import com.google.android.gms.ads.AdView;

import cz.msebera.android.httpclient.Header;

import java.io.File;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import unnamed.ActionBarCompat;
import unnamed.BaseActivity;
import unnamed.ImageLoader;
import unnamed.StatusCallback;
import unnamed.BookmarkDatabase;
import unnamed.VideoModel;
import unnamed.AdManager;
import unnamed.AppHelper;
import unnamed.FileUtils;
import unnamed.DownloadManager;
import unnamed.NotificationHelper;
import unnamed.ApiClient;
import unnamed.StringApiClient;
import unnamed.ResponseCallback;
import unnamed.JsonResponseHandler;
import unnamed.RoundedCornersTransform;
import unnamed.FileStorage;
import unnamed.MediaScanner;

public class VideoStatusViewActivity extends BaseActivity implements StatusCallback {

	ImageView deleteButton;
	TextView titleView;
	VideoView videoView;
	ImageView thumbnailView;
	public static final String VIDEO_FOLDER = "Video"+ File.separator+"Video Status App";
	/**
	 * Local file name for the current status, built in onCreate as the status name plus the URL's
	 * extension, e.g. name "Good_Morning" and URL ending "clip.mp4" give "Good_Morning.mp4". It
	 * stays "" if that derivation throws.
	 */
	private String fileName = "";
	ImageView downloadButton;
	ImageView whatsappButton;
	ImageView messengerButton;
	ImageView facebookButton;
	ImageView hikeButton;
	ImageView instagramButton;
	ImageView shareButton;
	ImageView whatsappShareButton;

	RelativeLayout contentLayout;
	NumberProgressBar downloadProgress;
	ImageView playButton;
	ImageView openButton;
	LinearLayout loadingLayout;
	/**
	 * Records the current status each time toggleDownloadButtons finds its file already
	 * downloaded.
	 */
	BookmarkDatabase bookmarkDatabase;
	private LinearLayoutManager layoutManager;
	/**
	 * Status taken from the "array" intent extra; almost every handler reads its id, name, tag or
	 * URLs, so a null here makes those handlers throw.
	 */
	VideoModel currentStatus;
	private RecyclerView relatedRecycler;
	/**
	 * Saves the status and launches the share intents for a local video file; the share methods
	 * expect the file to exist already.
	 */
	FileStorage shareHelper;
	TextView networkMessage;
	private AdManager adManager;
	private AdView adView;
	private VideoAdapter adapter;
	// 1 while the device was last seen in portrait, 0 otherwise
	private int orientationState;
	private OrientationEventListener orientationListener;
	/**
	 * Kept as a field so onDestroy can compare it with the listener currently held by
	 * DownloadManager and detach it only if it is still this one.
	 */
	private DownloadManager.DownloadCallback downloadListener;

	/**
	 * Takes the angle in degrees reported by OrientationEventListener. Anything within 45 degrees
	 * of upright counts as portrait, e.g. 30 and 340 give true while 90 and 180 give false. The
	 * unknown value -1 is below 45 and so also returns true.
	 */
	private boolean isPortraitAngle(int angle){
		return (angle < 45 || angle > 315);
	}
	ProgressBar loadingProgress;
	/**
	 * Key of the share to run once the background download of this status completes; "" means
	 * none. It is set by the share buttons just before startDownload and cleared in
	 * onDownloadComplete.
	 */
	private String pendingShareTarget="";
	/**
	 * Mirrors the last toggleDownloadButtons result; the play button and thumbnail taps use it to
	 * choose the local file over the remote stream.
	 */
	boolean localCopyReady = false;



	/**
	 * Backing list handed by reference to the adapter, so appending here and calling
	 * notifyDataSetChanged is how new rows appear.
	 */
	private ArrayList<VideoModel> statusList=new ArrayList<VideoModel>();
    private View playerContainer;
	private String placeholderText="";
	/**
	 * Returns true whenever the system reports an active network at all; used to decide whether to
	 * load the banner and show the spinner.
	 */
	private  boolean isNetworkAvailable() {
		ConnectivityManager connectivityManager
				= (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
		return activeNetworkInfo != null;
	}


	String getFileName(String url){
		String filename="";
		if(url.length()>4){
			try{
				filename=
						url.substring(url.lastIndexOf('/')+1);
			}catch(Exception e){

			}
		}
		return filename;
	}

	/**
	 * Shows exactly one of the open and download buttons, depending on whether FileUtils finds
	 * fileName already downloaded, and stores the answer in localCopyReady. When the video URL has
	 * no file name, nothing changes. Any exception, such as a null currentStatus, is swallowed and
	 * leaves the buttons and flag as they were.
	 */
	void toggleDownloadButtons(ImageView downloadButton, ImageView openButton){
	    try {
            if (!getFileName(currentStatus.getVideoUrl()).equals("")) {
                if (FileUtils.isVideoDownloaded(fileName)) {
                    openButton.setVisibility(View.VISIBLE);
                    downloadButton.setVisibility(View.INVISIBLE);
                    localCopyReady = true;
                    // Runs every time a downloaded copy is seen, so it repeats on each refresh of
                    // the buttons.
                    bookmarkDatabase.addBookmark(currentStatus);
                } else {
                    openButton.setVisibility(View.INVISIBLE);
                    downloadButton.setVisibility(View.VISIBLE);
                    localCopyReady = false;
                }
            }
        }catch (Exception e){

        }

	}


    /**
     * Asynchronously fetches related statuses and appends them to statusList. Each element of the
     * response's "data" array becomes a VideoModel, with missing fields left as "". A
     * JSONException prints a stack trace; every other exception is swallowed, and nothing happens
     * when the helper reports no network.
     */
    public void loadRelatedStatuses(String url) {
	    try {
            if (url != "") {
                AppHelper.getInstance().logDebug("Restorent", url);
                if (AppHelper.getInstance().isNetworkAvailable(VideoStatusViewActivity.this)) {
                    // The helper's check gates the request itself; this local check only decides
                    // whether the spinner is shown first.
                    if(isNetworkAvailable()) {
                        loadingProgress.setVisibility(View.VISIBLE);
                    }
                    StringApiClient.getInstance().fetch(url, new ResponseCallback() {
                        @Override
                        public void onResponse(int statusCode, Header[] headers, String resData) {
                            // Hidden before any parsing, so the spinner goes away even for an
                            // empty or malformed body.
                            loadingProgress.setVisibility(View.GONE);
                            AppHelper.getInstance().logDebug("Res ", resData);
                            if (!resData.equals("")) {
	
                                try {
                                    JSONObject response = new JSONObject(resData);
                                    // A response without "data" leaves the list untouched and
                                    // shows no toast.
                                    if(response.has("data")) {
	
		                                JSONArray data = new JSONArray();
		                                if(response.has("data")){
			                                data = response.getJSONArray("data");
		                                }
		
		                                ArrayList<VideoModel> statuses = new ArrayList<>();
		
		                                for (int i = 0; i < data.length(); i++) {
			                                VideoModel record = new VideoModel();
			                                JSONObject statusJson = data.getJSONObject(i);
			                                // Every field starts as "" so a missing key yields an
			                                // empty string rather than null in the model.
			                                String id = "", name="", imgurl="",videourl="",tag="",downloads="",view="",share="",status="",datetime="";
			
			                                if(statusJson.has("id")){
				                                id = statusJson.getString("id");
			                                }
			                                if(statusJson.has("name")){
				                                name = statusJson.getString("name");
			                                }
			                                if(statusJson.has("imgurl")){
				                                imgurl = statusJson.getString("imgurl");
			                                }
			                                if(statusJson.has("videourl")){
				                                videourl = statusJson.getString("videourl");
			                                }
			                                if(statusJson.has("tag")){
				                                tag = statusJson.getString("tag");
			                                }
			                                if(statusJson.has("downloads")){
				                                downloads = statusJson.getString("downloads");
			                                }
			                                if(statusJson.has("view")){
				                                view = statusJson.getString("view");
			                                }
			                                if(statusJson.has("share")){
				                                share = statusJson.getString("share");
			                                }
			                                if(statusJson.has("status")){
				                                status = statusJson.getString("status");
			                                }
			                                if(statusJson.has("datetime")){
				                                datetime = statusJson.getString("datetime");
			                                }
			                                record.setId(id);
			                                record.setName(name);
			                                record.setImgUrl(imgurl);
			                                record.setVideoUrl(videourl);
			                                record.setTag(tag);
			                                record.setDownloads(downloads);
			                                record.setView(view);
			                                record.setShare(share);
			                                record.setStatus(status);
			                                record.setDatetime(datetime);
			                                statuses.add(record);
		                                }
		                                // Appends rather than replaces, so a second call would add
		                                // its results after the first.
		                                statusList.addAll(statuses);
		                                adapter.notifyDataSetChanged();
		                                // Only true when the list was empty before and the
		                                // response added nothing, e.g. "data":[] on the first
		                                // load.
		                                if(statusList.isEmpty()){
		                                    loadingProgress.setVisibility(View.GONE);
		                                    Toast.makeText(VideoStatusViewActivity.this, "No any related videos", Toast.LENGTH_SHORT).show();
		                                }
	                                }
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                }
                            }
                        }
                    });
                }
            }
        }catch (Exception e){

        }
    }

	/**
	 * Builds a fresh callback and registers it with the DownloadManager singleton, replacing
	 * whatever listener it held. It is called from onCreate and onResume, so the most recently
	 * resumed instance of this screen receives download events. Events whose item id differs from
	 * the current status id are ignored apart from the media scan on completion.
	 */
	void bindDownloadListener(){
		// Setup Download Listener
		downloadListener = new DownloadManager.DownloadCallback() {
			@Override
			public void onDownloadProgress(String itemID, String fileUrl, int progress) {
				if (itemID.equals(currentStatus.getId())) {
					loadingLayout.setVisibility(View.VISIBLE);
					contentLayout.setVisibility(View.GONE);
					// The progress value is drawn against a fixed maximum of 100, i.e. it is
					// treated as a percentage; a value of 45 fills the bar to 45.
					downloadProgress.setMax(100);
					downloadProgress.setProgress(progress);

					downloadProgress.getProgress();
				}
			}

			@Override
			public void onDownloadComplete(String itemID, String fileUrl) {
				// Builds the expected download path and hands it to MediaScanner so the finished
				// file can show up in media apps.
				File f=new File(Environment.getExternalStorageDirectory().getPath()+"/Video/VideoStatus/"+fileName);
				new MediaScanner(VideoStatusViewActivity.this, f);
				// Check to see if this is the current status's download
				if (itemID.equals(currentStatus.getId())) {
					// Re-run so the open button replaces the download button and localCopyReady
					// becomes true before any deferred share.
					toggleDownloadButtons(downloadButton, openButton);
					loadingLayout.setVisibility(View.GONE);
					contentLayout.setVisibility(View.VISIBLE);
					// The deferred share runs only if the file is really on disk. The keys
					// compared here must match exactly the strings the click handlers store,
					// including "messagner".
					if (f.exists()) {
						if (pendingShareTarget.equals("share")) {
							shareHelper.share(FileUtils.getVideoFile(fileName));
						} else if (pendingShareTarget.equals("whatsapp")) {
							shareHelper.shareWhatsapp(FileUtils.getVideoFile(fileName));
						} else if (pendingShareTarget.equals("hike")) {
							shareHelper.shareHike(FileUtils.getVideoFile(fileName));
						} else if (pendingShareTarget.equals("messagner")) {
							shareHelper.shareMessenger(FileUtils.getVideoFile(fileName));
						} else if (pendingShareTarget.equals("instagram")) {
							shareHelper.shareInstagram(FileUtils.getVideoFile(fileName));
						} else if (pendingShareTarget.equals("facebook")) {
							shareHelper.shareFacebook(FileUtils.getVideoFile(fileName));
						}
					}
					// Cleared after every completion for this status, so a later plain download
					// does not replay an old share.
					pendingShareTarget = "";
				}
			}


		};
		DownloadManager.getInstance().setListener(downloadListener);

	}
	/**
	 * Fire-and-forget ping used for share, download and view counts, chosen by the req value in
	 * the URL. The response is only logged and read; nothing in the UI depends on it. Exceptions
	 * while sending are swallowed.
	 */
	public void sendRequest(String url) {
		try {
			if (url != "") {
				AppHelper.getInstance().logDebug("REGISTER", url);
				if (AppHelper.getInstance().isNetworkAvailable(VideoStatusViewActivity.this)) {
					ApiClient.getInstance().fetch(url, new JsonResponseHandler() {

						@Override
						public void onResponse(int status, Header[] headers, JSONObject response) {
							AppHelper.getInstance().logDebug("Res ", "Data" + response.toString());
							if (response.toString() != "") {

								try {
									response.getString("sucess");

								} catch (JSONException e) {
									e.printStackTrace();
								}
							}
						}
					});
				}
			}
		}catch (Exception e){

		}


	
	}
    /**
     * Runs when the activity handles a configuration change itself. In portrait it restores the
     * action bar, leaves fullscreen and sets the player height to width / 1.78, e.g. 1080 px wide
     * gives 606 px, roughly 16:9. In landscape it hides the bar, goes fullscreen and lets the
     * player fill the screen.
     */
    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        Log.d("myOri",""+newConfig.orientation);
        if (newConfig.orientation == Configuration.ORIENTATION_PORTRAIT) {
            getActionBarCompat().show();
            // The two fullscreen flags are swapped in opposite order in each branch so only one of
            // them is ever set at a time.
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN, WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN);

            DisplayMetrics displaymetrics = new DisplayMetrics();
            getWindowManager().getDefaultDisplay().getMetrics(displaymetrics);
            LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) playerContainer.getLayoutParams();
            params.height = (int) (displaymetrics.widthPixels/1.78); //required height
        } else if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) {

            getActionBarCompat().hide();
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN);
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);

            LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) playerContainer.getLayoutParams();
            params.height = ViewGroup.LayoutParams.MATCH_PARENT; //required height
            params.width = ViewGroup.LayoutParams.MATCH_PARENT; //required width
        }
    }
	/**
	 * Order matters here: views must be found before toggleDownloadButtons and the click listeners
	 * use them. bindDownloadListener sits outside the try, so the download callback is registered
	 * even when setup fails partway and the exception is swallowed.
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_statusdownload);

		Toolbar toolbar=findViewById(R.id.toolbar);
		setToolbar(toolbar);


        try {
			adView = findViewById(R.id.adView);
			adManager = new AdManager(getApplicationContext());

			networkMessage=findViewById(R.id.networkMessage);
			// The banner is requested only when a network is present; offline, a message view is
			// shown instead.
			if (isNetworkAvailable()) {

				adManager.loadBannerAd(adView);
				networkMessage.setVisibility(View.GONE);
			} else {
				networkMessage.setVisibility(View.VISIBLE);
			}

			ActionBarCompat compat = getActionBarCompat();
			compat.setTitle("");
			compat.setDisplayHomeAsUpEnabled(true);
			
			toolbar.setNavigationOnClickListener(new BackClickListener());
			
			// Database for tracking downloads
			bookmarkDatabase = new BookmarkDatabase(this);
			// Get the current status that was clicked
			currentStatus = (VideoModel) getIntent().getSerializableExtra("array");
			try {
				// fileName example: name "Love/Sad" with URL ending "a.mp4" gives "Love_Sad.mp4".
				// A URL without a dot gives just the name. Slashes and the platform separator are
				// replaced so the name cannot point into a subdirectory.
				String fileNameAndExtension = getFileName(currentStatus.getVideoUrl());
				int extensionStart = fileNameAndExtension.lastIndexOf(".");
				fileName = (currentStatus.getName() + (extensionStart < 0 ? "" : fileNameAndExtension.substring(extensionStart)))
						.replace('/', '_').replace(File.separatorChar, '_');
			}catch (Exception e){

			}
			shareHelper = new FileStorage(this);

			// This horizontal manager is the one attached to the related list.
			LinearLayoutManager manager = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);

			relatedRecycler = findViewById(R.id.relatedList);
			relatedRecycler.setHasFixedSize(true);
			layoutManager = new LinearLayoutManager(this);
			relatedRecycler.setLayoutManager(manager);
			adapter = new VideoAdapter(this, statusList);
			relatedRecycler.setAdapter(adapter);

			loadingLayout = findViewById(R.id.loadingLayout);
			contentLayout = findViewById(R.id.content);
			downloadProgress = findViewById(R.id.downloadProgress);
	        deleteButton=findViewById(R.id.deleteButton);

            // Coloring the status bar needs API 21 or later, so older devices keep the theme
            // default.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                Window window = getWindow();
                window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
                window.clearFlags(android.view.WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
                window.setStatusBarColor(getResources().getColor(R.color.colorPrimaryDark));
            }

            playerContainer=findViewById(R.id.playerContainer);
			thumbnailView = findViewById(R.id.thumbnail);


			downloadButton = findViewById(R.id.downloadButton);
			openButton = findViewById(R.id.openButton);
			whatsappShareButton = findViewById(R.id.whatsappShareButton);

			// Toggle download buttons
			toggleDownloadButtons(downloadButton, openButton);

			playButton = findViewById(R.id.playButton);
			videoView = findViewById(R.id.videoView);
			titleView = findViewById(R.id.titleView);
			// Underscores in the stored name are shown as spaces.
			titleView.setText(currentStatus.getName().replace("_"," "));

			whatsappButton = findViewById(R.id.whatsappButton);
			instagramButton = findViewById(R.id.instagramButton);
			facebookButton = findViewById(R.id.facebookButton);
			messengerButton = findViewById(R.id.messengerButton);
			hikeButton = findViewById(R.id.hikeButton);
			shareButton = findViewById(R.id.shareButton);


			loadingProgress = findViewById(R.id.loadingProgress);
			// The spinner is shown before the related request starts and hidden again in its
			// response handler.
			if (isNetworkAvailable()) {
				loadingProgress.setVisibility(View.VISIBLE);
			}
			else {
				loadingProgress.setVisibility(View.GONE);
			}


			// The tag is URI-encoded so spaces or '&' in it cannot break the query string; the id
			// is appended as is.
			loadRelatedStatuses("http://api.example/videostatus/api/api.php?req=relatedstatus&tag=" + Uri.encode(currentStatus.getTag()) + "&id=" + currentStatus.getId());


			// Delete video
			deleteButton.setOnClickListener(new DeleteClickListener());


			// Setup the thumbnail
			ImageLoader.with(this)
					.load(currentStatus.getImgUrl().replace(" ","%20"))
					.placeholder(R.drawable.background_item_wallpaper)
					.error(R.drawable.background_item_wallpaper)
					.into(thumbnailView);
			// Click listener to play button

			playButton.setOnClickListener(new PlayClickListener());

			// Video error and completion listeners
			videoView.setOnErrorListener(new VideoErrorListener());
			videoView.setOnCompletionListener(new VideoCompletionListener());

			// Each time the device crosses between the portrait band and any other angle, the
			// requested orientation is reset to SCREEN_ORIENTATION_USER, letting the system follow
			// the sensor again. orientationState starts at the int default 0, so the first
			// portrait reading switches it to 1.
			orientationListener=new OrientationEventListener(getApplicationContext())    {
		        @Override
		        public void onOrientationChanged(int orientation) {
                    boolean portrait = isPortraitAngle(orientation);
                    if (!portrait && orientationState == 1) {
                        // It was portrait but isn't anymore.
                        orientationState = 0;
                        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_USER);

                    } else if (portrait && orientationState == 0) {
                        // It was landscape but isn't anymore.
                        orientationState = 1;
                        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_USER);
                    }
		        }
		    };

		    // Enabled only when an orientation sensor is available; onDestroy disables it again.
		    if(orientationListener.canDetectOrientation())
		    {
		      orientationListener.enable();
		    }

			findViewById(R.id.thumbnail).setOnClickListener(new ThumbnailClickListener());

			whatsappShareButton.setOnClickListener(new WhatsappClickListener());

			// Share flow shared by all per-app buttons. It counts the tap for ads, then requests
			// storage permission with code 3 if missing and stops, so the user must tap again
			// after granting. Otherwise it sends a share ping and saves the status. It then shares
			// the local file at once, or records the target key and starts a download, with the
			// share finishing in onDownloadComplete.
			whatsappButton.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					adManager.incrementAndShow();
					if (ContextCompat.checkSelfPermission(VideoStatusViewActivity.this,
							Manifest.permission.WRITE_EXTERNAL_STORAGE)
							!= PackageManager.PERMISSION_GRANTED) {

						ActivityCompat.requestPermissions(VideoStatusViewActivity.this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE},
								3);
					} else {
						sendRequest("http://api.example/videostatus/api/api.php?req=sharestatus&id="+currentStatus.getId());
						shareHelper.saveStatus(currentStatus);
						// Check to see if we have the correct permissions
						if (ContextCompat.checkSelfPermission(VideoStatusViewActivity.this,
								Manifest.permission.WRITE_EXTERNAL_STORAGE)
								!= PackageManager.PERMISSION_GRANTED) {

							ActivityCompat.requestPermissions(VideoStatusViewActivity.this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE},
									3);
						} else {


							if (FileUtils.isVideoDownloaded(fileName)) {
								shareHelper.shareWhatsapp(FileUtils.getVideoFile(fileName));
							} else {
								// Launch intent to download the video in the background
								pendingShareTarget = "whatsapp";
								DownloadManager.getInstance().startDownload(VideoStatusViewActivity.this, currentStatus.getId(),
										currentStatus.getVideoUrl().replace(" ","%20"), fileName, currentStatus);
							}
						}
					}
				}});

			// Same flow as the first share button, using the "instagram" key and shareInstagram;
			// exceptions are swallowed.
			instagramButton.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					try {
						adManager.incrementAndShow();
						if (ContextCompat.checkSelfPermission(VideoStatusViewActivity.this,
								Manifest.permission.WRITE_EXTERNAL_STORAGE)
								!= PackageManager.PERMISSION_GRANTED) {

							ActivityCompat.requestPermissions(VideoStatusViewActivity.this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE},
									3);
						} else {
							sendRequest("http://api.example/videostatus/api/api.php?req=sharestatus&id="+currentStatus.getId());
							shareHelper.saveStatus(currentStatus);
							// Check to see if we have the correct permissions
							if (ContextCompat.checkSelfPermission(VideoStatusViewActivity.this,
									Manifest.permission.WRITE_EXTERNAL_STORAGE)
									!= PackageManager.PERMISSION_GRANTED) {

								ActivityCompat.requestPermissions(VideoStatusViewActivity.this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE},
										3);
							} else {


								if (FileUtils.isVideoDownloaded(fileName)) {
									shareHelper.shareInstagram(FileUtils.getVideoFile(fileName));
								} else {
									// Launch intent to download the video in the background
									pendingShareTarget = "instagram";
									DownloadManager.getInstance().startDownload(VideoStatusViewActivity.this, currentStatus.getId(),
											currentStatus.getVideoUrl().replace(" ","%20"), fileName, currentStatus);
								}
							}
						}
					}catch (Exception e){

					}
				}});

			// Same flow again with the "facebook" key and shareFacebook.
			facebookButton.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					try {
						adManager.incrementAndShow();
						if (ContextCompat.checkSelfPermission(VideoStatusViewActivity.this,
								Manifest.permission.WRITE_EXTERNAL_STORAGE)
								!= PackageManager.PERMISSION_GRANTED) {

							ActivityCompat.requestPermissions(VideoStatusViewActivity.this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE},
									3);
						} else {
							sendRequest("http://api.example/videostatus/api/api.php?req=sharestatus&id="+currentStatus.getId());
							shareHelper.saveStatus(currentStatus);
							// Check to see if we have the correct permissions
							if (ContextCompat.checkSelfPermission(VideoStatusViewActivity.this,
									Manifest.permission.WRITE_EXTERNAL_STORAGE)
									!= PackageManager.PERMISSION_GRANTED) {

								ActivityCompat.requestPermissions(VideoStatusViewActivity.this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE},
										3);
							} else {


								if (FileUtils.isVideoDownloaded(fileName)) {
									shareHelper.shareFacebook(FileUtils.getVideoFile(fileName));
								} else {
									// Launch intent to download the video in the background
									pendingShareTarget = "facebook";
									DownloadManager.getInstance().startDownload(VideoStatusViewActivity.this, currentStatus.getId(),
											currentStatus.getVideoUrl().replace(" ","%20"), fileName, currentStatus);
								}
							}
						}
					}catch (Exception e){

					}
				}});

			// Same flow with the "messagner" key, which onDownloadComplete matches to
			// shareMessenger.
			messengerButton.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					try {
						adManager.incrementAndShow();
						if (ContextCompat.checkSelfPermission(VideoStatusViewActivity.this,
								Manifest.permission.WRITE_EXTERNAL_STORAGE)
								!= PackageManager.PERMISSION_GRANTED) {

							ActivityCompat.requestPermissions(VideoStatusViewActivity.this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE},
									3);
						} else {
							sendRequest("http://api.example/videostatus/api/api.php?req=sharestatus&id="+currentStatus.getId());
							shareHelper.saveStatus(currentStatus);
							if (ContextCompat.checkSelfPermission(VideoStatusViewActivity.this,
									Manifest.permission.WRITE_EXTERNAL_STORAGE)
									!= PackageManager.PERMISSION_GRANTED) {

								ActivityCompat.requestPermissions(VideoStatusViewActivity.this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE},
										3);
							} else {


								if (FileUtils.isVideoDownloaded(fileName)) {
									shareHelper.shareMessenger(FileUtils.getVideoFile(fileName));
								} else {
									// Launch intent to download the video in the background
									pendingShareTarget = "messagner";
									DownloadManager.getInstance().startDownload(VideoStatusViewActivity.this, currentStatus.getId(),
											currentStatus.getVideoUrl().replace(" ","%20"), fileName, currentStatus);
								}
							}
						}
					}catch (Exception e){

					}
				}});

			// Same flow with the "hike" key and shareHike.
			hikeButton.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					try {
						adManager.incrementAndShow();
						if (ContextCompat.checkSelfPermission(VideoStatusViewActivity.this,
								Manifest.permission.WRITE_EXTERNAL_STORAGE)
								!= PackageManager.PERMISSION_GRANTED) {

							ActivityCompat.requestPermissions(VideoStatusViewActivity.this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE},
									3);
						} else {
							sendRequest("http://api.example/videostatus/api/api.php?req=sharestatus&id="+currentStatus.getId());
							shareHelper.saveStatus(currentStatus);
							// Check to see if we have the correct permissions
							if (ContextCompat.checkSelfPermission(VideoStatusViewActivity.this,
									Manifest.permission.WRITE_EXTERNAL_STORAGE)
									!= PackageManager.PERMISSION_GRANTED) {

								ActivityCompat.requestPermissions(VideoStatusViewActivity.this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE},
										3);
							} else {


								if (FileUtils.isVideoDownloaded(fileName)) {
									shareHelper.shareHike(FileUtils.getVideoFile(fileName));
								} else {
									// Launch intent to download the video in the background
									pendingShareTarget = "hike";
									DownloadManager.getInstance().startDownload(VideoStatusViewActivity.this, currentStatus.getId(),
											currentStatus.getVideoUrl().replace(" ","%20"), fileName, currentStatus);
								}
							}
						}
					}catch (Exception e){

					}
				}});

			// Same flow with the "share" key, which uses the generic share.
			shareButton.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					try {
						adManager.incrementAndShow();
						if (ContextCompat.checkSelfPermission(VideoStatusViewActivity.this,
								Manifest.permission.WRITE_EXTERNAL_STORAGE)
								!= PackageManager.PERMISSION_GRANTED) {

							ActivityCompat.requestPermissions(VideoStatusViewActivity.this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE},
									3);
						} else {
							sendRequest("http://api.example/videostatus/api/api.php?req=sharestatus&id="+currentStatus.getId());
							shareHelper.saveStatus(currentStatus);
							// Check to see if we have the correct permissions
							if (ContextCompat.checkSelfPermission(VideoStatusViewActivity.this,
									Manifest.permission.WRITE_EXTERNAL_STORAGE)
									!= PackageManager.PERMISSION_GRANTED) {

								ActivityCompat.requestPermissions(VideoStatusViewActivity.this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE},
										3);
							} else {


								if (FileUtils.isVideoDownloaded(fileName)) {
									shareHelper.share(FileUtils.getVideoFile(fileName));
								} else {
									// Launch intent to download the video in the background
									pendingShareTarget = "share";
									DownloadManager.getInstance().startDownload(VideoStatusViewActivity.this, currentStatus.getId(),
											currentStatus.getVideoUrl().replace(" ","%20"), fileName, currentStatus);
								}
							}
						}
					}catch (Exception e){

					}
				}});

			// Sends a download ping and saves the status, then starts a download only when the
			// file is missing and a network is present. The "Download Process" toast appears
			// whenever permission is granted, including when the file already exists or the device
			// is offline.
			downloadButton.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					adManager.incrementAndShow();
					if (ContextCompat.checkSelfPermission(VideoStatusViewActivity.this,
							Manifest.permission.WRITE_EXTERNAL_STORAGE)
							!= PackageManager.PERMISSION_GRANTED) {

						ActivityCompat.requestPermissions(VideoStatusViewActivity.this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE},
								3);
					} else {
						sendRequest("http://api.example/videostatus/api/api.php?req=downlodsstatus&id="+currentStatus.getId());
						shareHelper.saveStatus(currentStatus);
						if (!FileUtils.isVideoDownloaded(fileName)) {
							if (isNetworkAvailable()){

								// The overlay is shown immediately rather than waiting for the
								// first progress callback.
								loadingLayout.setVisibility(View.VISIBLE);
								contentLayout.setVisibility(View.GONE);
								// Launch intent to download the video in the background
								DownloadManager.getInstance().startDownload(VideoStatusViewActivity.this, currentStatus.getId(),
										currentStatus.getVideoUrl().replace(" ", "%20"), fileName, currentStatus);

							}
							else{
								Toast.makeText(VideoStatusViewActivity.this, "No Network Present", Toast.LENGTH_LONG).show();
							}
						}
						Toast.makeText(VideoStatusViewActivity.this, "Download Process", Toast.LENGTH_SHORT).show();
					}

				}
			});


			// Opens the downloaded file in another app. The content URI comes from FileProvider
			// under this package's provider authority, and the read-grant flag lets the receiving
			// app read it. A missing viewer shows a toast; any other exception, such as a path the
			// provider does not cover, is swallowed.
			openButton.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					try {
						adManager.incrementAndShow();
						Intent viewIntent=new Intent();

						Uri videoUri = FileProvider.getUriForFile(getApplicationContext(),
								"lorlerio.videostatus.provider", new File(new File(Environment.getExternalStorageDirectory(), "Video/VideoStatus/" + fileName).toString()));
						viewIntent.setAction(android.content.Intent.ACTION_VIEW);
						viewIntent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);

						viewIntent.setDataAndType(videoUri, "video/mp4");
						try {
							startActivity(viewIntent);
						} catch (ActivityNotFoundException e) {
							Toast.makeText(VideoStatusViewActivity.this, "No any suitable app found to play video", Toast.LENGTH_LONG).show();
						}

					}catch (Exception e){

					}
				}
			});



			// Refreshes the buttons once more after all listeners are attached.
			toggleDownloadButtons(downloadButton, openButton);

		}catch (Exception e){

		}
		// Registering here as well as in onResume means the callback is ready even before the
		// first resume.
		bindDownloadListener();

	}

	@Override
	public void onStatusUpdate(int id) {
		// Intentionally blank
	}

	@Override
	public void onStatusError(int id, int errorCode, String errorMessage) {
		// Intentionally blank
	}

	@Override
	public void onStatusProgress(int id, long currentBytes, long totalBytes, int percent) {
		// Intentionally blank
	}


	/**
	 * Stops orientation updates and detaches the download callback only if it is still this
	 * instance's. A newer instance opened from the related list may have registered its own
	 * listener in onResume, and that one stays in place.
	 */
	@Override
	protected void onDestroy() {
		if (orientationListener != null) {
			orientationListener.disable();
		}
		if (DownloadManager.listener == downloadListener) {
			DownloadManager.setListener(null);
		}
		super.onDestroy();
	}
	/**
	 * Code 3 is the only request code used here. On a grant nothing resumes, so the user repeats
	 * the tap. A denial, or a cancelled request with empty arrays, shows a toast.
	 */
	@Override
	public void onRequestPermissionsResult(int requestCode,
										   String[] permissions, int[] grantResults) {
		switch (requestCode) {
			case 3:
				// If our request is cancelled, the result arrays are empty.
				if (grantResults.length > 0
						&& grantResults[0] == PackageManager.PERMISSION_GRANTED) {

				} else {

					Toast.makeText(VideoStatusViewActivity.this, "We Need Permission to this action", Toast.LENGTH_SHORT).show();
				}
				return;
		}
	}

	/**
	 * Adapter over statusList for the related row. A null entry is drawn as a loading row and any
	 * other entry as a tappable status card.
	 */
	public class VideoAdapter extends RecyclerView.Adapter {
		Activity activity;
		private ArrayList<VideoModel> statuses;

		private final int VIEW_TYPE_ITEM = 1;
		private final int VIEW_TYPE_LOADING = 0;


		public VideoAdapter(Context context, ArrayList<VideoModel> statuses) {
			this.activity = (Activity) context;
			this.statuses = statuses;
		}

		@Override
		public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent,
														  int viewType) {
			return createItemViewHolder(parent, viewType);
		}

		@Override
		public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
			bindItem((BaseViewHolder) holder, position);
		}

		/**
		 * Returns null for any view type other than the two constants, but getItemViewType only
		 * ever produces those two.
		 */
		public BaseViewHolder createItemViewHolder(ViewGroup parent, int viewType) {
			BaseViewHolder vh = null;

			switch (viewType) {
				case VIEW_TYPE_ITEM:
					View v = LayoutInflater.from(activity).inflate(R.layout.layout_item_status, parent, false);
					vh = new ItemViewHolder(v);
					break;
				case VIEW_TYPE_LOADING:
					View vl = LayoutInflater.from(activity).inflate(R.layout.item_loading, parent, false);
					vh = new LoadingViewHolder(vl);
					break;
			}

			return vh;
		}


		/**
		 * Like the activity's getFileName but without the length guard, so a null url is caught
		 * here and "" is returned.
		 */
		String getFileName(String url){
			String filename="";
			try{
				filename=
						url.substring(url.lastIndexOf('/')+1);
			}catch(Exception e){

			}
			return filename;
		}
		/**
		 * Binds one card. The thumbnail URL is the base path plus "200x200_" plus the file name,
		 * after spaces become %20. For example, "h/img/a b.jpg" loads "h/img/200x200_a%20b.jpg".
		 */
		public void bindItem(BaseViewHolder vh, final int position) {
			switch (vh.getItemViewType()) {
				case VIEW_TYPE_ITEM:
					final VideoModel video = statuses.get(position);
					ItemViewHolder itemViewHolder = (ItemViewHolder) vh;
					itemViewHolder.titleView.setText(video.getName().replace("_"," "));
					RoundedCornersTransform t = new RoundedCornersTransform(15,5);
					String thumbnailPath=video.getImgUrl().replace(" ","%20");
					ImageLoader.with(activity)
							.load(getBaseUrl(thumbnailPath)+"200x200_"+getFileName(thumbnailPath))
							.placeholder(R.drawable.background_item_wallpaper)
							.error(R.drawable.background_item_wallpaper)
							.transform(t)
							.into(itemViewHolder.thumbnailView);

					itemViewHolder.itemLayout.setOnClickListener(new View.OnClickListener() {
						@Override
						public void onClick(View v) {
							// Playback here is stopped before leaving, so audio does not continue
							// behind the next screen.
							adManager.incrementAndShow();
							videoView.stopPlayback();
							if(video.getStatus().equals("3")){
								// Items with status "3" send a download ping for their own id and
								// open their tag as a URL in whichever app handles it.
								sendRequest("http://api.example/videostatus/api/api.php?req=downlodsstatus&id="+video.getId());
								// For these items the tag holds the link to open
								String url = video.getTag();
								Intent i = new Intent(Intent.ACTION_VIEW);
								i.setData(Uri.parse(url));
								activity.startActivity(i);
								activity.overridePendingTransition(-300,-300);
							}
							else {
								// Any other item opens a new instance of this activity with the
								// tapped model and its position.
								Intent intent = new Intent(activity, VideoStatusViewActivity.class);
								intent.putExtra("array", statuses.get(position));
								intent.putExtra("position", position);
								activity.startActivity(intent);
								activity.overridePendingTransition(-300, -300);
							}
						}
					});


					break;
				case VIEW_TYPE_LOADING:

					break;

			}
		}
		/**
		 * Returns everything up to and including the last '/', e.g. "h/img/a.jpg" gives "h/img/".
		 * With no slash the substring is empty; a null url prints a stack trace and gives "".
		 */
		String getBaseUrl(String url){
			String baseUrl="";
			try{
				baseUrl=
						url.substring(0,url.lastIndexOf('/')+1);
			}catch(Exception e){
				e.printStackTrace();
			}
			return baseUrl;
		}

		@Override
		public int getItemCount() {
			return statuses.size();
		}

		@Override
		public int getItemViewType(int position) {
			// Null entries select the loading layout; everything else is a normal item.
			return statuses.get(position) != null ? VIEW_TYPE_ITEM : VIEW_TYPE_LOADING;
		}

		public class BaseViewHolder extends RecyclerView.ViewHolder {
			public BaseViewHolder(View itemView) {
				super(itemView);
			}
		}

		/**
		 * Holder for the loading row; it only keeps a reference to its progress bar.
		 */
		public class LoadingViewHolder extends BaseViewHolder {
			public ProgressBar progressBar;

			public LoadingViewHolder(View itemView) {
				super(itemView);
				progressBar = itemView.findViewById(R.id.itemProgress);
			}
		}

		/**
		 * Holder for a status card; bindItem fills the title and thumbnail and puts the click
		 * listener on itemLayout.
		 */
		public class ItemViewHolder extends BaseViewHolder {
			public TextView titleView;
			ImageView thumbnailView;
			LinearLayout itemLayout;

			public ItemViewHolder(View itemView) {
				super(itemView);
				titleView = itemView.findViewById(R.id.itemTitle);
				thumbnailView = itemView.findViewById(R.id.itemThumbnail);
				itemLayout = itemView.findViewById(R.id.itemLayout);
			}
		}
	}


	@Override
    protected void onResume() {
        super.onResume();
		// Re-registers this instance's download callback, which another instance may have replaced
		// while this one was in the background.
		bindDownloadListener();
	}
	class BackClickListener implements OnClickListener {

		@Override
		public void onClick(View v) {
			finish();
		}
	}
	/**
	 * When playback ends, the thumbnail and play button come back and the video view is hidden but
	 * keeps its layout space.
	 */
	class VideoCompletionListener implements OnCompletionListener {

		@Override
		public void onCompletion() {

			thumbnailView.setVisibility(View.VISIBLE);
			playButton.setVisibility(View.VISIBLE);
			videoView.setVisibility(View.INVISIBLE);
		}
	}
	/**
	 * Used by whatsappShareButton. Same flow as the inline share buttons, except that it saves the
	 * status before sending the ping and is not wrapped in a try.
	 */
	class WhatsappClickListener implements OnClickListener {

		@Override
		public void onClick(View v) {
			adManager.incrementAndShow();
			if (ContextCompat.checkSelfPermission(VideoStatusViewActivity.this,
					Manifest.permission.WRITE_EXTERNAL_STORAGE)
					!= PackageManager.PERMISSION_GRANTED) {

				ActivityCompat.requestPermissions(VideoStatusViewActivity.this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE},
						3);
			} else {

				shareHelper.saveStatus(currentStatus);
				sendRequest("http://api.example/videostatus/api/api.php?req=sharestatus&id="+currentStatus.getId());
				if (ContextCompat.checkSelfPermission(VideoStatusViewActivity.this,
						Manifest.permission.WRITE_EXTERNAL_STORAGE)
						!= PackageManager.PERMISSION_GRANTED) {

					ActivityCompat.requestPermissions(VideoStatusViewActivity.this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE},
							3);
				} else {


					if (FileUtils.isVideoDownloaded(fileName)) {
						shareHelper.shareWhatsapp(FileUtils.getVideoFile(fileName));
					} else {
						// Launch intent to download the video in the background
						pendingShareTarget = "whatsapp";
						DownloadManager.getInstance().startDownload(VideoStatusViewActivity.this, currentStatus.getId(),
								currentStatus.getVideoUrl().replace(" ", "%20"), fileName, currentStatus);
					}
				}
			}
		}
	}
	/**
	 * Same behaviour as PlayClickListener. With a local copy it plays the file from external
	 * storage without a view ping. Otherwise it sends a view ping and streams the remote URL.
	 * reset clears the previous source before the new URI, and playback starts only in the
	 * prepared callback.
	 */
	class ThumbnailClickListener implements OnClickListener {

		@Override
		public void onClick(View v) {
			adManager.incrementAndShow();
			if (localCopyReady) {
				// Play the video
				if (videoView.isPlaying()) {
					videoView.stopPlayback();
				}
				videoView.reset();
				thumbnailView.setVisibility(View.GONE);
				playButton.setVisibility(View.GONE);
				videoView.setVisibility(View.VISIBLE);
				// Spaces in the local path are replaced by %20 before parsing, the same as for
				// remote URLs.
				videoView.setVideoURI(Uri.parse(new File(Environment.getExternalStorageDirectory(), "Video/VideoStatus/" + fileName).toString().replace(" ","%20")));
				videoView.setMeasureBasedOnAspectRatioEnabled(true);
				videoView.setScaleType(ScaleType.FIT_CENTER);
				videoView.setOnPreparedListener(new LocalPlayListener());
			}
			else {
				// Play the video
				if (videoView.isPlaying()) {
					videoView.stopPlayback();
				}
				sendRequest("http://api.example/videostatus/api/api.php?req=viewstatus&id="+currentStatus.getId());
				videoView.reset();
				thumbnailView.setVisibility(View.GONE);
				playButton.setVisibility(View.GONE);
				videoView.setVisibility(View.VISIBLE);
				videoView.setVideoURI(Uri.parse(currentStatus.getVideoUrl().replace(" ","%20")));
				videoView.setMeasureBasedOnAspectRatioEnabled(true);
				videoView.setScaleType(ScaleType.FIT_CENTER);
				videoView.setOnPreparedListener(new RemotePlayListener());
			}

		}

		/**
		 * Starts playback once the streamed source is prepared.
		 */
		class RemotePlayListener implements OnPreparedListener {

			@Override
			public void onPrepared() {
				videoView.start();
			}
		}
		/**
		 * Starts playback once the local file is prepared.
		 */
		class LocalPlayListener implements OnPreparedListener {

			@Override
			public void onPrepared() {
				videoView.start();
			}
		}
	}
	/**
	 * Prints the error, shows a toast and calls onBackPressed, then restores the thumbnail and
	 * play button. It returns false to the player.
	 */
	class VideoErrorListener implements OnErrorListener {

		@Override
		public boolean onError(Exception e) {
			e.printStackTrace();
			Toast.makeText(getApplicationContext(), "Failed to play video", Toast.LENGTH_SHORT).show();
			onBackPressed();
			thumbnailView.setVisibility(View.VISIBLE);
			playButton.setVisibility(View.VISIBLE);
			videoView.setVisibility(View.INVISIBLE);
			return false;
		}
	}
	/**
	 * Play button handler. Stops any current playback, swaps the thumbnail for the video view and
	 * picks the local or remote source from localCopyReady.
	 */
	class PlayClickListener implements OnClickListener {

		@Override
		public void onClick(View v) {
			adManager.incrementAndShow();

			if (localCopyReady) {
				// Play the video
				if (videoView.isPlaying()) {
					videoView.stopPlayback();
				}
			    videoView.reset();
				thumbnailView.setVisibility(View.GONE);
				playButton.setVisibility(View.GONE);
				videoView.setVisibility(View.VISIBLE);
				videoView.setVideoURI(Uri.parse(new File(Environment.getExternalStorageDirectory(), "Video/VideoStatus/" + fileName).toString().replace(" ","%20")));
				videoView.setMeasureBasedOnAspectRatioEnabled(true);
				videoView.setScaleType(ScaleType.FIT_CENTER);
				videoView.setOnPreparedListener(new LocalPlayListener());
			}
			else {
				// Play the video
				if (videoView.isPlaying()) {
					videoView.stopPlayback();
				}
				sendRequest("http://api.example/videostatus/api/api.php?req=viewstatus&id="+currentStatus.getId());
				videoView.reset();
				thumbnailView.setVisibility(View.GONE);
				playButton.setVisibility(View.GONE);
				videoView.setVisibility(View.VISIBLE);
				videoView.setVideoURI(Uri.parse(currentStatus.getVideoUrl().replace(" ","%20")));
				videoView.setMeasureBasedOnAspectRatioEnabled(true);
				videoView.setScaleType(ScaleType.FIT_CENTER);
				videoView.setOnPreparedListener(new RemotePlayListener());
			}

		}
		/**
		 * Starts the stream once it is prepared.
		 */
		class RemotePlayListener implements OnPreparedListener {

			@Override
			public void onPrepared() {
				videoView.start();
			}
		}
		/**
		 * Starts the local file once it is prepared.
		 */
		class LocalPlayListener implements OnPreparedListener {

			@Override
			public void onPrepared() {
				videoView.start();
			}
		}
	}
	/**
	 * Deletes the local copy if present and refreshes the buttons, which flips the open button
	 * back to download. If NotificationHelper has a download id for this status (0 means none),
	 * that download and its notification are cancelled. The notification id is the status id
	 * parsed as an int, so a non-numeric id throws here.
	 */
	class DeleteClickListener implements OnClickListener {

		@Override
		public void onClick(View v) {
			File f=new File(Environment.getExternalStorageDirectory(), "Video/VideoStatus/" + fileName);

			if (f != null) {
				if (f.exists()) {
					f.delete();
				}
			}
			toggleDownloadButtons(downloadButton, openButton);
			int downloadId = NotificationHelper.getDownloadId(VideoStatusViewActivity.this, currentStatus.getId());
			if (downloadId != 0) {
				DownloadManager.getInstance().cancel(downloadId);
				NotificationManager manager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
				manager.cancel(Integer.parseInt(currentStatus.getId()));

				// Posted on the main thread 200 ms later to hide the progress overlay that the
				// download callbacks may have shown.
				new Handler().postDelayed(new HideLoadingRunnable(), 200);
			}
		}
		/**
		 * Puts the content back in place of the loading overlay after a cancelled download.
		 */
		class HideLoadingRunnable implements Runnable {
			@Override
			public void run() {
				loadingLayout.setVisibility(View.GONE);
				contentLayout.setVisibility(View.VISIBLE);
			}
		}
	}
}

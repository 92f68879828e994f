/*
 * Hosts the app's main screen: a toolbar with an options menu, a banner ad, and a bottom
 * navigation bar that swaps four fragments in one container. onCreate builds the fragments and
 * shows a latest-list fragment first. From then on, the navigation listener replaces the
 * container's content on each tab tap and calls the ad manager before each swap. The activity also
 * sends the stored push registration token to the app's server, once at startup and again whenever
 * a local registrationComplete broadcast arrives while it is resumed. The back key is taken over
 * so that leaving needs a second press within two seconds.
 */
package lorlerio.videostatus;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.ActivityNotFoundException;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.content.LocalBroadcastManager;
import android.support.v7.widget.SearchView;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.FrameLayout;
import android.widget.Toast;

import com.google.android.gms.ads.AdView;
import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.AsyncHttpResponseHandler;

import cz.msebera.android.httpclient.Header;

import lorlerio.videostatus.BottomNavigation.BottomNavigationViewNew;
import lorlerio.videostatus.mob.SplashWebActivity;

import unnamed.AdManager;
import unnamed.AppUtils;
import unnamed.BaseActivity;
import unnamed.CategoryFragment;
import unnamed.DownloadFragment;
import unnamed.LatestFragment;
import unnamed.TrendingFragment;


public class MainActivity extends BaseActivity {

    private AdView adView;
    /**
     * Static, so it holds the bar of whichever instance ran onCreate most recently.
     */
    public static BottomNavigationViewNew bottomNavigation;
    private static String logTag = "AlbumsAct";
    /**
     * Created in onCreate, registered in onResume and unregistered in onPause, so token broadcasts
     * are handled only while the activity is in the foreground.
     */
    private BroadcastReceiver registrationReceiver;

    /**
     * Event time of the last back press that showed the exit toast. It starts at 0 and is compared
     * with the next press in onKeyDown.
     */
    private long lastBackPressTime;


    private ProgressDialog progressDialog;
    AlertDialog moreAppsDialog;
    SearchView searchView;
    /**
     * Acts only on the registrationComplete action. Other actions that reach it, such as
     * pushNotification from onResume's second filter, do nothing.
     */
    class RegistrationReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent.getAction().equals("registrationComplete")) {
                registerDeviceToken();
            }
        }
    }

    /**
     * One instance per tab, created in onCreate and reused on every tab switch, so a tab always
     * shows the same fragment object.
     */
    CategoryFragment categoryFragment;
    DownloadFragment downloadFragment;
    LatestFragment latestFragment;
    TrendingFragment trendingFragment;
    private AdManager adManager;

    private BottomNavigationViewNew.OnNavigationItemSelectedListener navigationListener = new NavigationItemListener();


    /**
     * Opens AppUtils.playStoreUrl in any app that handles ACTION_VIEW, and shows a toast instead
     * of throwing when no such app exists.
     */
    private void openPlayStore(){
        try {
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(AppUtils.playStoreUrl)));
        } catch (ActivityNotFoundException anfe) {
            Toast.makeText(this, "You don't have Google Play installed", Toast.LENGTH_LONG).show();
        }
    }
    /**
     * Reads the push registration id saved under regId in the private preferences file. If it is
     * null or empty, only a log line is written. Otherwise the id and the device's ANDROID_ID are
     * URL-encoded into a GET request that fetchUrl sends. Called from onCreate and from
     * RegistrationReceiver, so the id is sent again each time registration completes while the
     * activity is resumed.
     */
    private void registerDeviceToken()
    {

        SharedPreferences pref = getApplicationContext().getSharedPreferences("ah_firebase_videostatus", Context.MODE_PRIVATE);
        String regId = pref.getString("regId", null);

        if (TextUtils.isEmpty(regId))
            Log.e(logTag, "Firebase reg id: " + "Firebase Reg Id is not received yet!");
        else {
            Log.e(logTag, "Firebase reg id: " + regId);
            fetchUrl("http://statusapp.example/videostatus/firenotification/ApplicationData.php?reuestfor=savedata&notification_app_id=1&token=" + Uri.encode(regId) + "&deviceid=" + Uri.encode(Settings.Secure.getString(getApplicationContext().getContentResolver(),
                    Settings.Secure.ANDROID_ID)));
        }

    }

    /**
     * Each call makes a new AsyncHttpClient and returns at once. The reply arrives later on
     * SaveIdResponseHandler.
     */
    void fetchUrl(String url){
        AsyncHttpClient client = new AsyncHttpClient();
        Log.d("RequestedURL",url+"");
        client.get(url,new SaveIdResponseHandler());
    }

    /**
     * Only a successful reply is logged. Start, retry and failure callbacks are empty, so a failed
     * upload produces no log line or user message.
     */
    class SaveIdResponseHandler extends AsyncHttpResponseHandler {

        @Override
        public void onStart() {
        }

        @Override
        public void onRetry(int retryNo) {
        }

        @Override
        public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
            try {
                Log.d("RequestedURL","Savd Firebse ID");
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        @Override
        public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
        }

    }
    /**
     * The steps run in order: the receiver must exist before onResume registers it, and the ad
     * manager and fragments must exist before the navigation listener can use them.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        Toolbar toolbar = findViewById(R.id.toolbar);
        // Sets the Toolbar to act as the ActionBar for this Activity window.
        // Make sure the toolbar exists in the activity and is not null
        setSupportActionBar(toolbar);
        String android_id=Settings.Secure.getString(getContentResolver(), Settings.Secure.ANDROID_ID);
        Log.d("android_idandroid_id",android_id+"");


        registrationReceiver = new RegistrationReceiver();
        // Also tried right away, which covers an id stored before this activity started.
        registerDeviceToken();


        progressDialog=new ProgressDialog(this);
        progressDialog.setMessage("Please wait...");


        AlertDialog.Builder moreAppBuilder = new AlertDialog.Builder(this);
        moreAppBuilder.setTitle("More Apps");
        FrameLayout frame = new FrameLayout(this);
        moreAppBuilder.setView(frame);
        moreAppsDialog = moreAppBuilder.create();

        adView = findViewById(R.id.adview);
        // AdManager is built with this activity and loads the banner into the layout's adview.
        adManager =new AdManager(this);
        adManager.loadBannerAd(adView);
        latestFragment = new LatestFragment();
        trendingFragment = new TrendingFragment();
        downloadFragment = new DownloadFragment();
        categoryFragment = new CategoryFragment();

        bottomNavigation = findViewById(R.id.navigation);
         // From here on, tab taps go to NavigationItemListener, which reuses the four fragments
         // created above.
         bottomNavigation.setOnNavigationItemSelectedListener(navigationListener);

        FragmentManager fragmentManager = getSupportFragmentManager();

        FragmentTransaction transaction = fragmentManager.beginTransaction();
        // The first screen uses a fresh LatestFragment rather than the latestFragment field, so
        // tapping the latest tab later swaps in a different instance. The initial replace is added
        // to the back stack too.
        transaction.replace(R.id.container, new LatestFragment());
        transaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN);
        transaction.addToBackStack(null);
        transaction.commit();

    }


    /**
     * Inflates the menu; adds items to the action bar if it is present.
     */
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {

        getMenuInflater().inflate(R.menu.albums, menu);

        return true;
    }

    /**
     * Only ACTION_DOWN of the back key is handled and consumed; any other key or action returns
     * false. Example: a press at event time 10000 with lastBackPressTime 0 gives 10000 - 0 >=
     * 2000, so the toast shows and 10000 is stored. A press at 11500 then gives 1500 < 2000 and
     * takes the exit path.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (event.getKeyCode() == KeyEvent.KEYCODE_BACK) {

            switch (event.getAction()) {
                case KeyEvent.ACTION_DOWN:

                    if (event.getDownTime() - lastBackPressTime < 2000) {

                        // Exit path: MainActivity is started, then the home screen in a new task,
                        // and finally the normal back handling runs and this instance finishes.
                        Intent startMain = new Intent(Intent.ACTION_MAIN);
                        startMain.addCategory(Intent.CATEGORY_HOME);
                        startMain.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

                        Intent mainIntent = new Intent(getApplicationContext(), MainActivity.class);
                        startActivity(mainIntent);
                        startActivity(startMain);
                        super.onBackPressed();
                        finish();


                    } else {
                        Toast.makeText(getApplicationContext(),
                                "Press again to Exit", Toast.LENGTH_SHORT).show();
                        lastBackPressTime = event.getEventTime();
                    }
                    return true;
            }

        }

        return false;
    }

    /**
     * Event Handling for Individual menu item selected Identify single menu
     * item by it's id
     * */
    @Override
    public boolean onOptionsItemSelected(final MenuItem item) {

        // Every branch ends in super.onOptionsItemSelected, so the base class supplies the return
        // value even for items handled here.
        switch (item.getItemId()) {

            case R.id.search:
                // Each search-item tap is reported to the ad manager before the search view is
                // wired.
                adManager.incrementAndShow();
                searchView = (SearchView) item.getActionView();


                // The listener is attached each time the search item is selected, replacing the
                // previous one. A submit opens SearchViewActivity only while the view is expanded,
                // and passes the query as searchtext, which that activity uses for its title and
                // tag query.
                searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {

                    @Override
                    public boolean onQueryTextChange(String newText) {
                        return false;
                    }

                    @Override
                    public boolean onQueryTextSubmit(String query) {
                        if (!searchView.isIconified()) {
                            searchView.setIconified(true);
                            Intent searchIntent = new Intent(MainActivity.this, SearchViewActivity.class);
                            searchIntent.putExtra("searchtext", query);
                            searchIntent.putExtra("mode", "search");
                            startActivity(searchIntent);
                        }
                        // Collapsing the item and returning false happen for every submit, whether
                        // or not the search was started.
                        item.collapseActionView();
                        return false;
                    }
                });


                break;

            case R.id.shareapp:
                Intent shareIntent = new Intent(android.content.Intent.ACTION_SEND);
                shareIntent.setType("text/plain");
                // The shared link is built from this app's package name, so it follows the
                // installed package.
                String shareBody = "Hey There, I just found this awesome app. You can download video status in this app.\n"
                        + " https://play.google.com/store/apps/details?id=" + getPackageName();
                shareIntent.putExtra(android.content.Intent.EXTRA_TEXT, shareBody);
                startActivity(Intent.createChooser(shareIntent, "Share via"));
                break;

            case R.id.rateus:

                // Tries the market: scheme first. If no app handles it, the same page opens as an
                // https store link. Offline, only a toast is shown.
                if(AppUtils.isNetworkAvailable(this)) {
                    try {
                        Uri uris = Uri.parse("market://details?id=" + getPackageName());
                        Intent goToMarkets = new Intent(Intent.ACTION_VIEW, uris);
                        startActivity(goToMarkets);
                    } catch (ActivityNotFoundException e) {
                        Uri uris = Uri.parse("https://play.google.com/store/apps/details?id="
                                + getPackageName());
                        Intent goToMarkets = new Intent(Intent.ACTION_VIEW, uris);
                        startActivity(goToMarkets);
                    }
                }else{
                    Toast.makeText(getApplicationContext(), "No Internet Available",
                            Toast.LENGTH_SHORT).show();


                }

                break;


            case R.id.moreapps:

                // The offline toast is only a notice: openPlayStore is still called either way.
                if(!AppUtils.isNetworkAvailable(this))
                    Toast.makeText(this, "No Internet Connection..", Toast.LENGTH_SHORT).show();
                openPlayStore();

                break;

            case R.id.refer:

                // As with more apps, being offline only adds a toast; SplashWebActivity starts
                // regardless.
                if(!AppUtils.isNetworkAvailable(this))
                    Toast.makeText(this, "No Internet Connection..", Toast.LENGTH_SHORT).show();
                startActivity(new Intent(getApplicationContext(),SplashWebActivity.class));

                break;



        }
        return super.onOptionsItemSelected(item);

    }

    /**
     * Each tab branch calls adManager.incrementAndShow(), replaces the container with that tab's
     * stored fragment and adds the step to the back stack. A new transaction is begun per tap
     * because a committed FragmentTransaction cannot be committed again; the one made at
     * construction is never committed. Unknown ids return false.
     */
    class NavigationItemListener implements BottomNavigationViewNew.OnNavigationItemSelectedListener {

        FragmentManager fragmentManager = getSupportFragmentManager();

        FragmentTransaction transaction = fragmentManager.beginTransaction();

        @Override
        public boolean onNavigationItemSelected(MenuItem item) {
            switch (item.getItemId()) {
                case R.id.categories:
                    adManager.incrementAndShow();
                    transaction = fragmentManager.beginTransaction();
                    transaction.replace(R.id.container, categoryFragment);
                    transaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN);
                    transaction.addToBackStack(null);
                    transaction.commit();
                    return true;
                case R.id.epards:
                    adManager.incrementAndShow();
                    transaction = fragmentManager.beginTransaction();
                    transaction.replace(R.id.container, downloadFragment);
                    transaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN);
                    transaction.addToBackStack(null);
                    transaction.commit();
                    return true;
                case R.id.latest:
                    adManager.incrementAndShow();
                    transaction = fragmentManager.beginTransaction();
                    transaction.replace(R.id.container, latestFragment);
                    transaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN);
                    transaction.addToBackStack(null);
                    transaction.commit();
                    return true;
                case R.id.trending:
                    adManager.incrementAndShow();
                    transaction = fragmentManager.beginTransaction();
                    transaction.replace(R.id.container, trendingFragment);
                    transaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN);
                    transaction.addToBackStack(null);
                    transaction.commit();
                    return true;

                default:
                    return false;
            }
        }
    }

    @Override
    protected void onPause() {
        // One unregister call drops both filters that onResume added for this receiver.
        LocalBroadcastManager.getInstance(this).unregisterReceiver(registrationReceiver);
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        // The same receiver is registered under two filters. Both kinds of intent reach
        // RegistrationReceiver, but only registrationComplete leads to a token upload.
        LocalBroadcastManager.getInstance(this).registerReceiver(registrationReceiver,
                new IntentFilter("registrationComplete"));
        // register new push message receiver
        // by doing this, the activity will be notified each time a new message arrives
        LocalBroadcastManager.getInstance(this).registerReceiver(registrationReceiver,
                new IntentFilter("pushNotification"));


    }
}

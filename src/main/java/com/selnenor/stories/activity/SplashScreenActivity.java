/*
 * Runs the start-up sequence. It shows the app version and the stored data version, asks for
 * network permissions, checks connectivity, then syncs story data from a remote service into the
 * local database before opening MainActivity. The permission result starts NetworkCheckTask, its
 * result starts DataSyncTask, and that task's completion schedules the launch; all of them share
 * the activity's views, resources and stored DbVersion. When the server's version name differs
 * from the stored one, the sync fetches categories, the story count and the stories, and stores
 * the new version only if every fetch succeeded.
 */
package com.selnenor.stories.activity;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Base64;
import android.util.Log;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.app.ActivityCompat;
import androidx.core.app.PermissionResultRunnable;
import androidx.core.content.ContextCompat;

import com.selnenor.stories.R;
import com.selnenor.stories.db.AppDatabase;

import retrofit2.Call;

import app.data.model.Category;
import app.data.model.DbVersion;
import app.data.model.Story;
import app.network.ApiClient;
import app.network.StoryService;
import app.startup.BaseActivity;
import app.startup.InsertCategoriesRunnable;
import app.startup.InsertStoriesRunnable;
import app.startup.InsertStoriesWithProgressRunnable;
import app.startup.InsertVersionRunnable;
import app.startup.LaunchMainRunnable;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;

public class SplashScreenActivity extends BaseActivity {
    /**
     * Compared with the installed package's version name; any mismatch deletes the old database
     * file during onCreate.
     */
    public String appVersion = "1.0.5";
    public ProgressBar progressBar;
    public TextView statusText, percentageText, versionText, dbVersionText, noteText1, noteText2;
    public AppDatabase database;
    public Context appContext;
    public DbVersion currentDbVersion;
    /**
     * Passed to DataSyncTask as its argument. While it is above 0 the sync runs; otherwise
     * NetworkCheckTask opens MainActivity directly.
     */
    public Integer dbVersionId = 1;
    public String statusMessage;
    public Resources resources;
    /**
     * NetworkCheckTask returns this unchanged, whatever the connectivity result.
     */
    public Boolean proceed = true;

    public static String authCredentials = "API_USER:API_PASSWORD";
    /**
     * Built once when the class loads: the credential string is Base64-encoded without line breaks
     * and prefixed for HTTP Basic authentication. Every service call below sends it.
     */
    public static String authHeader = "Basic " + Base64.encodeToString(authCredentials.getBytes(), Base64.NO_WRAP);

    /**
     * These are requested together under request code 1, which onRequestPermissionsResult checks.
     */
    public static String[] requiredPermissions = {Manifest.permission.INTERNET, Manifest.permission.ACCESS_NETWORK_STATE, Manifest.permission.ACCESS_WIFI_STATE};


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash_screen);

        progressBar = findViewById(R.id.progressBar);
        progressBar.setProgress(0);
        statusText = findViewById(R.id.txtStatus);
        percentageText = findViewById(R.id.txtPercentage);
        noteText1 = findViewById(R.id.txtNote1);
        noteText2 = findViewById(R.id.txtNote2);
        dbVersionText = findViewById(R.id.txtDBVersionName);
        versionText = findViewById(R.id.txtVersion);

        database = AppDatabase.getInstance(this);

        percentageText.setVisibility(View.INVISIBLE);
        appContext = getApplicationContext();
        resources = appContext.getResources();

        ContextCompat.checkSelfPermission(this, Manifest.permission.INTERNET);
        ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_NETWORK_STATE);
        ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_WIFI_STATE);
        // This is true only when the phone-state permission was denied before and may be asked
        // again. In that case only a toast is shown, no permissions are requested, and the task
        // chain does not start.
        Boolean isReadPhoneStateGranted = ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.READ_PHONE_STATE);
        if (isReadPhoneStateGranted) {
            Toast.makeText(this, "Special Permission needed!", Toast.LENGTH_SHORT).show();
        } else {
            String[] permissions = requiredPermissions;
            for (String permission : permissions) {
                // Rejects a null or empty permission name before any request is made.
                if (TextUtils.isEmpty(permission)) {
                    throw new IllegalArgumentException("Permission request for permissions " + Arrays.toString(permissions) + " must not contain null or empty values");
                }
            }
            // On API 23 and later the system shows the request and then calls
            // onRequestPermissionsResult. Below that, a PermissionResultRunnable for the same
            // permissions and code 1 is posted to the main looper instead.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                validateRequestPermissionsRequestCode(1);
                requestPermissions(permissions, 1);
            } else {
                new Handler(Looper.getMainLooper()).post(new PermissionResultRunnable(permissions, this, 1));
            }
        }

        try {
            PackageInfo pInfo = appContext.getPackageManager().getPackageInfo(appContext.getPackageName(), 0);
            String versionName = "Version " + pInfo.versionName;
            if (!appVersion.equals(pInfo.versionName)) {
                deleteOldDatabase();
            }

            versionText.setText(versionName);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }

        // Row 1 holds the last synced version. When no row exists, a placeholder with a fixed
        // early date-time name and empty notes is used, and its name is sent as the starting
        // version of every fetch.
        currentDbVersion = database.dbVersionDao().findById(1);

        if (currentDbVersion == null) {
            currentDbVersion = new DbVersion(1, "1753-01-01 00:00:00", "", "");
        }

        noteText1.setText(currentDbVersion.note1);
        noteText2.setText(currentDbVersion.note2);
        // The placeholder name is hidden, so a device that has never synced shows no data version.
        if (currentDbVersion.dbVersionName.equals("1753-01-01 00:00:00")) {
            dbVersionText.setText("");
        } else {
            dbVersionText.setText(currentDbVersion.dbVersionName);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * Checks for an active, connected network off the main thread, shows the matching status text,
     * then hands off to the sync.
     */
    @SuppressLint("StaticFieldLeak")
    public class NetworkCheckTask extends AsyncTask<Void, Void, Boolean> {
        public Context context;

        public NetworkCheckTask(Context context) {
            this.context = context;
        }

        @SuppressLint("MissingPermission")
        @Override
        public Boolean doInBackground(Void... onlineStatusParams) {

            // Uses the enclosing activity's system service; context is used only to load the
            // animation.
            ConnectivityManager connectivityManager = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
            Boolean isConnected = networkInfo != null && networkInfo.isConnected();

            if (isConnected) {
                statusMessage = resources.getString(R.string.checking_internet_connection);
                // Calling publishProgress with no values runs onProgressUpdate on the main thread,
                // which shows statusMessage with the blink animation.
                publishProgress();
            } else {
                statusMessage = resources.getString(R.string.no_internet);
                publishProgress();
            }

            return proceed;
        }

        @Override
        public void onProgressUpdate(Void... values) {
            super.onProgressUpdate(values);

            Animation animation = AnimationUtils.loadAnimation(context, R.anim.blinking);
            statusText.setAnimation(animation);
            statusText.setText(statusMessage);
        }

        @Override
        public void onPostExecute(Boolean result) {
            super.onPostExecute(result);

            if (result) {
                // With dbVersionId at its initial 1, this starts DataSyncTask, which opens
                // MainActivity itself when it finishes.
                if (dbVersionId > 0) {
                    new DataSyncTask().execute(dbVersionId);
                } else {
                    openMainAfterDelay(SplashScreenActivity.this);
                }

            }
        }
    }

    /**
     * Fetches changed data and writes it in database transactions, reporting progress to the
     * splash views. The insert runnables receive this task and a shared progress array, so the
     * fields here are the state they work from.
     */
    public class DataSyncTask extends AsyncTask<Integer, Integer, Integer> {
        public StoryService storyService;
        public List<Category> chapters = new ArrayList<>();
        public List<Story> stories = new ArrayList<>();
        public int totalCount = 0, completedCount = 0, chapterCount = 0, remainingChapters = 0;
        /** Set when a chapter or story request fails, so the new version is not stored. */
        public boolean failed;
        public String statusLabel;
        public DbVersion currentVersion;
        public SplashScreenActivity splashScreen = SplashScreenActivity.this;

        /**
         * Static helpers that let code holding a reference to this task bump the count and publish
         * progress; publishProgress itself is protected in AsyncTask.
         */
        public static void incrementCompleted(DataSyncTask task) { task.completedCount++; }
        public static void publishProgress(DataSyncTask task, Integer[] values) { task.publishProgress(values); }

        @Override
        public void onPreExecute() {
            progressBar.setProgress(0);
            statusText.clearAnimation();
        }

        @Override
        public Integer doInBackground(Integer... dbVersionLatest) {
            storyService = ApiClient.createRetrofit().create(StoryService.class);
            // Progress counter shared with the insert runnables.
            int[] progress = new int[1];
            progress[0] = 0;

            ConnectivityManager connectivityManager = (ConnectivityManager) getApplicationContext().getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();

            // This check is stricter than NetworkCheckTask's because the network must also report
            // available. With no such network nothing is fetched and totalCount 0 is returned,
            // which still opens MainActivity.
            Boolean isConnected = networkInfo != null && networkInfo.isConnected() &&
                    networkInfo.isAvailable();
            if (isConnected) {
                // Fetching The Current Version Of The Database.
                Call<DbVersion> versionsCall = storyService.getDbVersion(authHeader);
                try {
                    currentVersion = versionsCall.execute().body;
                } catch (IOException e) {
                    // A missing version is handled in the finally block.
                } finally {
                    // On failure the no-internet label is published and MainActivity is started at
                    // once from the worker thread. The -1 returned below keeps onPostExecute from
                    // scheduling a second launch.
                    if (currentVersion == null) {
                        statusLabel = resources.getString(R.string.no_internet);
                        publishProgress(0);
                        startActivity(new Intent(SplashScreenActivity.this, MainActivity.class));
                        finish();
                    }
                }

                if (currentVersion == null) {
                    return -1;
                }

                // Syncs only when the version names differ. With equal names nothing is fetched
                // and 0 reaches onPostExecute.
                if (!currentVersion.dbVersionName.equals(currentDbVersion.dbVersionName)) {

                    statusLabel = resources.getString(R.string.loading);
                    completedCount = 0;

                    // Fetching Chapters From The Server
                    Call<List<Category>> chaptersCall;
                    // Every fetch sends the stored version name first and the server's version
                    // name second, plus the auth header.
                    chaptersCall = storyService.getStoryTypes(currentDbVersion.dbVersionName, currentVersion.dbVersionName, authHeader);
                    try {
                        chapters = chaptersCall.execute().body;

                    } catch (IOException e) {
                        e.printStackTrace();
                        failed = true;
                    }
                    // An error status gives no body; the sync then goes on with no chapters.
                    if (chapters == null) {
                        chapters = new ArrayList<>();
                        failed = true;
                    }

                    // If the call fails, chapters is empty, so both counts are 0.
                    chapterCount = chapters.size();
                    remainingChapters = chapters.size();

                    // Inserting Chapters Into The Database.
                    InsertCategoriesRunnable insertCategories = new InsertCategoriesRunnable(this, progress);
                    // The runnable gets this task and the shared progress array. If run throws,
                    // setTransactionSuccessful is skipped and endTransaction rolls back the
                    // writes.
                    database.beginTransaction();
                    try {
                        insertCategories.run();
                        database.setTransactionSuccessful();
                    } finally {
                        database.endTransaction();
                    }

                    Call<Integer> countCall = storyService.getStoryCount(currentDbVersion.dbVersionName, currentVersion.dbVersionName, authHeader);
                    try {
                        Integer count = countCall.execute().body;
                        // A null body keeps totalCount at 0.
                        if (count != null) totalCount = count;
                    } catch (IOException e) {
                        e.printStackTrace();
                    }

                    // The bar's maximum is the server's story count; it stays 0 if that call
                    // fails.
                    progressBar.setMax(totalCount);
                    statusLabel = resources.getString(R.string.stories);
                    completedCount = 0;
                    // Switches the display to the story phase; with completedCount at 0,
                    // onProgressUpdate shows the plain blinking label.
                    publishProgress(progress[0]);

                    // Inserting Stories Into The Database
                    Call<List<Story>> storiesCall;

                    // With two or more chapters, stories are fetched per category, with one
                    // request and one transaction each; for example, 3 chapters give 3 requests.
                    // With zero or one chapter, a single request fetches all the stories.
                    if (remainingChapters > 1) {
                        for (int i = 1; i <= remainingChapters; i++) {
                            int id = chapters.get(i - 1).categoryId;
                            storiesCall = storyService.getStoriesByCategory(currentDbVersion.dbVersionName, currentVersion.dbVersionName, id, authHeader);
                            try {
                                // stories is replaced on each pass. On an IOException it keeps the
                                // previous category's list while failed is set.
                                stories = storiesCall.execute().body;

                            } catch (IOException e) {
                                e.printStackTrace();
                                failed = true;
                            }
                            if (stories == null) failed = true;
                            // Each category's insert runs in its own transaction, so categories
                            // written earlier stay written when a later request fails.
                            database.runInTransaction(new InsertStoriesWithProgressRunnable(this, progress));
                        }
                    } else {
                        storiesCall = storyService.getStories(currentDbVersion.dbVersionName, currentVersion.dbVersionName, authHeader);
                        try {
                            stories = storiesCall.execute().body;

                        } catch (IOException e) {
                            e.printStackTrace();
                            failed = true;
                        }
                        if (stories == null) failed = true;
                        database.runInTransaction(new InsertStoriesRunnable(this, progress));
                    }

                    // Inserting Database Version Into The Database, only when nothing failed, so
                    // that the next start fetches the same changes again.
                    InsertVersionRunnable insertVersion = new InsertVersionRunnable(this, progress);
                    database.beginTransaction();
                    try {
                        // The transaction commits either way; the version row is written only
                        // while failed is still false.
                        if (!failed) insertVersion.run();
                        database.setTransactionSuccessful();
                    } finally {
                        database.endTransaction();
                    }
                }
            }

            return totalCount;
        }

        @Override
        public void onProgressUpdate(Integer... values) {
            // values[0] is the shared progress count. While completedCount is at most 1 the label
            // blinks on its own; otherwise it shows completedCount minus one against totalCount.
            // For example, completedCount 5 and totalCount 40 give the label followed by (4 / 40).
            progressBar.setProgress(values[0]);
            if (values[0] == 1 || completedCount <= 1) {
                Animation animation = AnimationUtils.loadAnimation(SplashScreenActivity.this, R.anim.blinking);
                statusText.setAnimation(animation);
                statusText.setText(statusLabel);
            } else {
                statusText.clearAnimation();
                // Formatting the floats with no decimals prints whole numbers in the device
                // locale's digits.
                String currentPos = String.format(Locale.getDefault(), "%.0f", (float) completedCount - 1);
                String total = String.format(Locale.getDefault(), "%.0f", (float) totalCount);
                String status = statusLabel + " (" + currentPos + " / " + total + ")";
                statusText.setText(status);
            }

        }

        @Override
        public void onPostExecute(Integer totalData) {
            // -1 marks the failure path, which has already started MainActivity; any other count
            // schedules the delayed launch.
            if (totalData != -1) {
                openMainAfterDelay(SplashScreenActivity.this);
            }

        }
    }

    /**
     * The handler binds to the calling thread's looper, which is the main thread when called from
     * onPostExecute; the launch runnable runs 500 ms later.
     */
    public static void openMainAfterDelay(SplashScreenActivity activity) {
        Handler handler = new Handler();
        handler.postDelayed(new LaunchMainRunnable(activity), 500);
    }

    /**
     * Deletes the database file at a fixed path in the app's data directory. A missing file is
     * skipped, and a failed delete is only logged.
     */
    public void deleteOldDatabase() {
        String databasePath = "/data/data/com.selnenor.stories/databases/" + "stories.db";
        File oldDatabase = new File(databasePath);

        if (oldDatabase.exists()) {
            boolean deleted = oldDatabase.delete();
            if (deleted) {
                Log.d("SplashScreenActivity", "POSDB: Deleted Successful!");
            } else {
                Log.d("SplashScreenActivity", "POSDB: Deletion Unsuccessful!");
            }
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        switch (requestCode) {
            case 1: {
                // Only the first result is checked, which is INTERNET given the order of
                // requiredPermissions. A grant starts NetworkCheckTask; a denial shows a toast and
                // the splash stays on screen.
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {

                    progressBar.setProgress(0);
                    StoryService service = ApiClient.createRetrofit().create(StoryService.class);
                    new NetworkCheckTask(SplashScreenActivity.this).execute();

                } else {
                    Toast.makeText(this, "Permission Needed To Run The App", Toast.LENGTH_LONG).show();
                }

                return;
            }
        }
    }

    /**
     * Left empty, so back does nothing while the splash is showing.
     */
    @Override
    public void onBackPressed() {
    }
}

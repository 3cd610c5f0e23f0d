/*
 * Saves the fetched database version as a database row. It counts one step in the task and in
 * progress[0], stores currentVersion under id 1, publishes the new count, and sets the status
 * label to the db_version string.
 */
package app.startup;

import com.selnenor.stories.R;
import com.selnenor.stories.activity.SplashScreenActivity;

public class InsertVersionRunnable implements Runnable {
    public final int[] progress;
    public final SplashScreenActivity.DataSyncTask task;

    public InsertVersionRunnable(SplashScreenActivity.DataSyncTask task, int[] progress) {
        this.task = task;
        this.progress = progress;
    }

    @Override
    public void run() {
        try {
            SplashScreenActivity.DataSyncTask.incrementCompleted(task);
            int count = this.progress[0] + 1;
            this.progress[0] = count;
            // Fixed id 1, so every run stores the version under the same id.
            task.currentVersion.dbVersionId = 1;
            task.splashScreen.database.dbVersionDao().insert(task.currentVersion);

            SplashScreenActivity.DataSyncTask.publishProgress(task, new Integer[]{count});
            task.statusLabel = task.splashScreen.resources.getString(R.string.db_version);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}

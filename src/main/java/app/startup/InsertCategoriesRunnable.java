/*
 * Writes each category of the sync task into the database. Before each insert it normalises
 * modifiedDate and counts the category in both the task's completed count and the caller's
 * progress array. It publishes no progress itself.
 */
package app.startup;

import com.selnenor.stories.activity.SplashScreenActivity;

import app.data.model.Category;

public class InsertCategoriesRunnable implements Runnable {
    public final int[] progress;
    public final SplashScreenActivity.DataSyncTask task;

    public InsertCategoriesRunnable(SplashScreenActivity.DataSyncTask task, int[] progress) {
        this.task = task;
        this.progress = progress;
    }

    @Override
    public void run() {
        try {
            for (Category c : task.chapters) {
                SplashScreenActivity.DataSyncTask.incrementCompleted(task);
                this.progress[0]++;
                c.modifiedDate = c.modifiedDate.replace('T', ' ');
                // Keeps the first 19 characters, the length of a yyyy-MM-dd HH:mm:ss stamp. A
                // shorter or null date throws, and since the catch wraps the loop, the remaining
                // categories are skipped.
                c.modifiedDate = c.modifiedDate.substring(0,19);
                this.task.splashScreen.database.categoryDao().insert(c);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}

/*
 * Walks the task's stories one by one. Each story has its date normalised, is inserted, raises the
 * task count and progress[0], and is reported through publishProgress with its name as the status
 * label.
 */
package app.startup;

import com.selnenor.stories.activity.SplashScreenActivity;

import app.data.model.Story;

public class InsertStoriesWithProgressRunnable implements Runnable {
    public final int[] progress;
    public final SplashScreenActivity.DataSyncTask task;

    public InsertStoriesWithProgressRunnable(SplashScreenActivity.DataSyncTask task, int[] progress) {
        this.task = task;
        this.progress = progress;
    }

    @Override
    public void run() {
        try {
            for (Story story : task.stories) {
                SplashScreenActivity.DataSyncTask.incrementCompleted(task);
                int count = this.progress[0] + 1;
                this.progress[0] = count;
                story.modifiedDate = story.modifiedDate.replace('T', ' ');
                // A date shorter than 19 characters, or a null one, throws here and ends the whole
                // loop through the catch.
                story.modifiedDate = story.modifiedDate.substring(0, 19);
                task.splashScreen.database.storyDao().insert(story);
                task.statusLabel = story.storyName;

                // The published value is the running total in progress[0], which may already
                // include steps counted elsewhere, not this loop's own index.
                SplashScreenActivity.DataSyncTask.publishProgress(task, new Integer[]{count});
                task.statusLabel = story.storyName;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}

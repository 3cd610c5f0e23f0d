/*
 * Inserts each story of the sync task into the database in order. Each story is counted in the
 * task and in progress[0], then the running count is published and the status label is set to the
 * story's name.
 */
package app.startup;

import com.selnenor.stories.activity.SplashScreenActivity;

import app.data.model.Story;

public class InsertStoriesRunnable implements Runnable {
    public final int[] progress;
    public final SplashScreenActivity.DataSyncTask task;

    public InsertStoriesRunnable(SplashScreenActivity.DataSyncTask task, int[] progress) {
        this.task = task;
        this.progress = progress;
    }

    @Override
    public void run() {
        try {
            for (Story story : task.stories) {
                SplashScreenActivity.DataSyncTask.incrementCompleted(task);
                // progress is a one-slot array, so the count written here is visible to whoever
                // passed it in.
                int count = this.progress[0] + 1;
                this.progress[0] = count;
                story.modifiedDate = story.modifiedDate.replace('T', ' ');
                // After swapping T for a space the date is cut to 19 characters; a failure here
                // ends the loop through the outer catch.
                story.modifiedDate = story.modifiedDate.substring(0,19);
                task.splashScreen.database.storyDao().insert(story);

                SplashScreenActivity.DataSyncTask.publishProgress(task, new Integer[]{count});
                task.statusLabel = story.storyName;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}

/*
 * Opens StoryActivity for a StoryItem, passing only its Story as the serializable "story" extra.
 */
package app.util;

import android.content.Context;
import android.content.Intent;

import com.selnenor.stories.activity.StoryActivity;

import app.data.model.StoryItem;

public class StoryLauncher {

    public Context context;

    public StoryLauncher(Context context) {
        this.context = context;
    }

    public void openStory(StoryItem storyItem) {
        Intent intent = new Intent(context, StoryActivity.class);
        intent.putExtra("story", storyItem.story);
        // Needed because the stored context may not be an Activity when it starts one.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }
}

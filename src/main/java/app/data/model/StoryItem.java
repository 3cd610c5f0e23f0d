package app.data.model;

import java.io.Serializable;

/**
 * Wraps one Story, and StoryLauncher sends only that wrapped story.
 */
public class StoryItem implements Serializable {
    public Story story;
}

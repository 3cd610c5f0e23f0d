package app.data.model;

import java.io.Serializable;

/**
 * Wraps one Story with its Category, and StoryLauncher sends only that wrapped story.
 */
public class StoryItem implements Serializable {
    public Story story;
    public Category category;
}

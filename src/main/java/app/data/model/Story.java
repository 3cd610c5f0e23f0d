package app.data.model;

import java.io.Serializable;

/**
 * Serializable because StoryLauncher puts it into an Intent as the "story" extra.
 */
public class Story implements Serializable {
    @e.b.c.b0.b("ID")
    public int storyId;
    @e.b.c.b0.b("StoryTypeID")
    public int storyTypeId;
    @e.b.c.b0.b("Name")
    public String storyName;
    @e.b.c.b0.b("Description")
    public String description;
    /**
     * Stored as an int and saved through UpdateBookmarkTask via updateBookMark.
     */
    @e.b.c.b0.b("Bookmark")
    public int bookmark;
    @e.b.c.b0.b("Note")
    public String note;
    @e.b.c.b0.b("ModifiedDate")
    public String modifiedDate;

    public Story(int storyId, int storyTypeId, String storyName, String description, int bookmark, String note, String modifiedDate) {
        this.storyId = storyId;
        this.storyTypeId = storyTypeId;
        this.storyName = storyName;
        this.description = description;
        this.bookmark = bookmark;
        this.note = note;
        this.modifiedDate = modifiedDate;
    }

    public Story() {
    }

    @Override
    public String toString() {
        // Gives the default identity string, not the story name.
        return super.toString();
    }
}

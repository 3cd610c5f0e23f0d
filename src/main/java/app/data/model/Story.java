/*
 * Story record filled by Gson from keyed fields or by the seven-argument constructor; being
 * Serializable, it travels as the "story" extra when a story is opened.
 */
package app.data.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class Story implements Serializable {
    @SerializedName("ID")
    public int storyId;
    @SerializedName("StoryTypeID")
    public int storyTypeId;
    @SerializedName("Name")
    public String storyName;
    @SerializedName("Description")
    public String description;
    /**
     * Written to the database together with storyId by UpdateBookmarkTask.
     */
    @SerializedName("Bookmark")
    public int bookmark;
    @SerializedName("Note")
    public String note;
    @SerializedName("ModifiedDate")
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

    /**
     * Empty constructor for callers that set the public fields afterwards.
     */
    public Story() {
    }

    @Override
    public String toString() {
        // Returns Object's default text rather than the story name.
        return super.toString();
    }
}

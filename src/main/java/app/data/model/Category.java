package app.data.model;

import java.io.Serializable;

/**
 * Serializable so StoryListFragment can read it back from a Bundle under the key "category".
 */
public class Category implements Serializable {
    @e.b.c.b0.b("ID")
    public int categoryId;
    @e.b.c.b0.b("Name")
    public String name;
    @e.b.c.b0.b("ModifiedDate")
    public String modifiedDate;

    @Override
    public String toString() {
        return super.toString();
    }
}

package app.data.model;

import java.io.Serializable;

public class DbVersion implements Serializable {

    /**
     * Leaves dbVersionId at 0 and all three strings null.
     */
    public DbVersion() {
    }

    public DbVersion(int dbVersionId, String dbVersionName, String note1, String note2) {
        this.dbVersionId = dbVersionId;
        this.dbVersionName = dbVersionName;
        this.note1 = note1;
        this.note2 = note2;
    }

    @e.b.c.b0.b("ID")
    public int dbVersionId;
    @e.b.c.b0.b("DBVersionName")
    public String dbVersionName;
    @e.b.c.b0.b("Note1")
    public String note1;
    @e.b.c.b0.b("Note2")
    public String note2;

    @Override
    public String toString() {
        // Shows the version name rather than an identity string, and gives null when no name is
        // set.
        return dbVersionName;
    }
}

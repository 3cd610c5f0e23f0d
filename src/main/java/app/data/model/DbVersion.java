/*
 * Database version record that Gson fills from the ID, DBVersionName, Note1 and Note2 keys, built
 * either empty or with all four values at once.
 */
package app.data.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class DbVersion implements Serializable {

    public DbVersion() {
    }

    public DbVersion(int dbVersionId, String dbVersionName, String note1, String note2) {
        this.dbVersionId = dbVersionId;
        this.dbVersionName = dbVersionName;
        this.note1 = note1;
        this.note2 = note2;
    }

    @SerializedName("ID")
    public int dbVersionId;
    @SerializedName("DBVersionName")
    public String dbVersionName;
    @SerializedName("Note1")
    public String note1;
    @SerializedName("Note2")
    public String note2;

    @Override
    public String toString() {
        // Returns only the version name, which is null until it is set.
        return dbVersionName;
    }
}

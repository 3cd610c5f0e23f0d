/*
 * Category record whose fields Gson fills from the ID, Name and ModifiedDate keys.
 */
package app.data.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class Category implements Serializable {
    @SerializedName("ID")
    public int categoryId;
    @SerializedName("Name")
    public String name;
    @SerializedName("ModifiedDate")
    public String modifiedDate;

    @Override
    public String toString() {
        // Yields Object's default class-name-and-hash text, not the name.
        return super.toString();
    }
}

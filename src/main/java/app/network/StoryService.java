/*
 * Declares the story API's HTTP endpoints for Retrofit. Each method takes a version range as path
 * segments plus an Authorization header, and returns a Call that the caller runs. The paths begin
 * with a slash, so they resolve from the host root and drop any path in the base URL.
 */
package app.network;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Path;

import app.data.model.Category;
import app.data.model.DbVersion;
import app.data.model.Story;

import java.util.List;

public interface StoryService {
    /**
     * Fetches the categories between the two versions.
     */
    @GET("/stories/api/storyTypes/{FromDate}/{ToDate}")
    Call<List<Category>> getStoryTypes(
            @Path("FromDate") String fromVersion,
            @Path("ToDate") String toVersion,
            @Header("Authorization") String token);

    /**
     * Like getStories, but narrowed to one category by id.
     */
    @GET("/stories/api/stories/{FromDate}/{ToDate}/{CategoryId}")
    Call<List<Story>> getStoriesByCategory(
            @Path("FromDate") String fromVersion,
            @Path("ToDate") String toVersion,
            @Path("CategoryId") Integer category_id,
            @Header("Authorization") String token);

    @GET("/stories/api/stories/{FromDate}/{ToDate}")
    Call<List<Story>> getStories(
            @Path("FromDate") String fromVersion,
            @Path("ToDate") String toVersion,
            @Header("Authorization") String token);

    /**
     * The 1 is fixed in the path; only the token varies.
     */
    @GET("/stories/api/dbVersion/1")
    Call<DbVersion> getDbVersion(@Header("Authorization") String token);

    /**
     * The body is parsed as a single JSON number.
     */
    @GET("/stories/api/stories/count/{FromDate}/{ToDate}")
    Call<Integer> getStoryCount(
            @Path("FromDate") String fromVersion,
            @Path("ToDate") String toVersion,
            @Header("Authorization") String token);
}

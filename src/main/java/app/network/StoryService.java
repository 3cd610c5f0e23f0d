package app.network;

import app.data.model.Category;
import app.data.model.DbVersion;
import app.data.model.Story;

import i.k0.d_2;
import i.k0.g_2;
import i.k0.o;

import java.util.List;

/**
 * Every call sends the token as the Authorization header. The FromDate and ToDate path segments
 * carry the values passed as fromVersion and toVersion.
 */
public interface StoryService {
    @d_2("/stories/api/storyTypes/{FromDate}/{ToDate}")
    i.b<List<Category>> getStoryTypes(
            @o("FromDate") String fromVersion,
            @o("ToDate") String toVersion,
            @g_2("Authorization") String token);

    @d_2("/stories/api/stories/{FromDate}/{ToDate}/{CategoryId}")
    i.b<List<Story>> getStoriesByCategory(
            @o("FromDate") String fromVersion,
            @o("ToDate") String toVersion,
            @o("CategoryId") Integer category_id,
            @g_2("Authorization") String token);

    @d_2("/stories/api/stories/{FromDate}/{ToDate}")
    i.b<List<Story>> getStories(
            @o("FromDate") String fromVersion,
            @o("ToDate") String toVersion,
            @g_2("Authorization") String token);

    /**
     * This always requests dbVersion with the fixed id 1.
     */
    @d_2("/stories/api/dbVersion/1")
    i.b<DbVersion> getDbVersion(@g_2("Authorization") String token);

    @d_2("/stories/api/stories/count/{FromDate}/{ToDate}")
    i.b<Integer> getStoryCount(
            @o("FromDate") String fromVersion,
            @o("ToDate") String toVersion,
            @g_2("Authorization") String token);
}

// Stand-in for the HTTP URL class and its builder: wraps an okhttp3.HttpUrl.
package g;

import java.util.List;
import okhttp3.HttpUrl;

public class y {
    public final HttpUrl url;
    /** Path segments; a URL ending in "/" has an empty last segment. */
    public final List<String> g_4;

    public y(HttpUrl url) {
        this.url = url;
        this.g_4 = url.pathSegments();
    }

    @Override
    public String toString() {
        return url.toString();
    }

    public static class a {
        public HttpUrl url;

        /** Parses {@code link}, resolved against {@code base} when one is given. */
        public a d(y base, String link) {
            url = base == null ? HttpUrl.get(link) : base.url.resolve(link);
            if (url == null) throw new IllegalArgumentException("Invalid URL: " + link);
            return this;
        }

        public y a() {
            if (url == null) throw new IllegalStateException("url == null");
            return new y(url);
        }
    }
}

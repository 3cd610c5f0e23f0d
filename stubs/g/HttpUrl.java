// Stand-in for the HTTP URL class and its builder: wraps an okhttp3.HttpUrl.
package g;

import java.util.List;

public class HttpUrl {
    public final okhttp3.HttpUrl url;
    /** Path segments; a URL ending in "/" has an empty last segment. */
    public final List<String> pathSegments;

    public HttpUrl(okhttp3.HttpUrl url) {
        this.url = url;
        this.pathSegments = url.pathSegments();
    }

    @Override
    public String toString() {
        return url.toString();
    }

    public static class Builder {
        public okhttp3.HttpUrl url;

        /** Parses {@code link}, resolved against {@code base} when one is given. */
        public Builder parse(HttpUrl base, String link) {
            url = base == null ? okhttp3.HttpUrl.get(link) : base.url.resolve(link);
            if (url == null) throw new IllegalArgumentException("Invalid URL: " + link);
            return this;
        }

        public HttpUrl build() {
            if (url == null) throw new IllegalStateException("url == null");
            return new HttpUrl(url);
        }
    }
}

// Stand-in for the HTTP client and its builder: builds an okhttp3.OkHttpClient from the builder's fields.
package g;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;
import okhttp3.Interceptor;

public class OkHttpClient {
    public final okhttp3.OkHttpClient client;

    public OkHttpClient(Builder builder) {
        okhttp3.OkHttpClient.Builder okBuilder = new okhttp3.OkHttpClient.Builder()
                .readTimeout(builder.readTimeout, TimeUnit.MILLISECONDS)
                .connectTimeout(builder.connectTimeout, TimeUnit.MILLISECONDS);
        for (Interceptor interceptor : builder.interceptors) okBuilder.addInterceptor(interceptor);
        client = okBuilder.build();
    }

    /** Builder: interceptors and the read and connect timeouts in ms. */
    public static class Builder {
        public final List<Interceptor> interceptors = new ArrayList<>();
        public int readTimeout = 10_000;
        public int connectTimeout = 10_000;
    }
}

// Stand-in for the HTTP client and its builder: builds an okhttp3.OkHttpClient from the builder's fields.
package g;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;

public class c0 {
    public final OkHttpClient client;

    public c0(a builder) {
        OkHttpClient.Builder okBuilder = new OkHttpClient.Builder()
                .readTimeout(builder.r, TimeUnit.MILLISECONDS)
                .connectTimeout(builder.s_2, TimeUnit.MILLISECONDS);
        for (Interceptor interceptor : builder.c) okBuilder.addInterceptor(interceptor);
        client = okBuilder.build();
    }

    /** Builder: interceptors and the read (r) and connect (s_2) timeouts in ms. */
    public static class a {
        public final List<Interceptor> c = new ArrayList<>();
        public int r = 10_000;
        public int s_2 = 10_000;
    }
}

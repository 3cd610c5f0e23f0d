package app.network;

import com.google.gson.Gson;

import g.c0;
import g.n0.c_2;
import g.y;

import i.a0;
import i.e0;
import i.i0;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Executor;
import java.util.concurrent.TimeUnit;

/**
 * Builds and holds the shared HTTP client setup for the stories API, using BASIC logging,
 * 120-second timeouts and a JSON converter.
 */
public class ApiClient {
    public static e0 retrofit;

    /**
     * Each call builds a fresh instance and replaces the static retrofit field. Callers that kept
     * an earlier instance keep using it.
     */
    public static e0 createRetrofit() {
        g.o0.a interceptor = new g.o0.a();
        interceptor.b_3 = g.o0.a.a_2.BASIC;

        c0.a client = new c0.a();
        // Both timeouts are 120 seconds.
        client.s_2 = c_2.d("timeout", 120L, TimeUnit.SECONDS);
        client.r = c_2.d("timeout", 120L, TimeUnit.SECONDS);
        client.c.add(interceptor);
        c0 okHttpClient = new c0(client);

        a0 platform = a0.a;
        List converterFactories = new ArrayList<>();
        ArrayList callAdapterFactories = new ArrayList<>();
        i0.b(System.getProperty("stories.api.url", "https://stories-api.example/"), "baseUrl == null");
        y.a urlBuilder = new y.a();
        urlBuilder.d(null, System.getProperty("stories.api.url", "https://stories-api.example/"));
        y baseUrl = urlBuilder.a();
        i0.b(baseUrl, "baseUrl == null");
        List<String> pathSegments = baseUrl.g_4;
        // The base URL must end in "/", which leaves an empty last path segment. Without it,
        // construction fails with IllegalArgumentException.
        if (!"".equals(pathSegments.get(pathSegments.size() - 1))) {
            throw new IllegalArgumentException("baseUrl must end in /: " + baseUrl);
        }
        Gson gson = new Gson();
        i.j0.a.a converterFactory = new i.j0.a.a(gson);
        i0.b(converterFactory, "factory == null");
        converterFactories.add(converterFactory);
        i0.b(okHttpClient, "client == null");
        i0.b(okHttpClient, "factory == null");
        Executor callbackExecutor = platform.b();
        ArrayList adapterFactories = new ArrayList<>(callAdapterFactories);
        adapterFactories.addAll(platform.a(callbackExecutor));
        // This adds one slot for the i.a() factory, which goes first. With the single JSON factory
        // the count is 2, plus platform.d().
        int converterCount = converterFactories.size() + 1;
        ArrayList allConverterFactories = new ArrayList<>(platform.d() + converterCount);
        // The order is fixed: i.a() first, then the JSON factory, then the platform.c() entries.
        allConverterFactories.add(new i.a());
        allConverterFactories.addAll(converterFactories);
        allConverterFactories.addAll(platform.c());
        List converters = Collections.unmodifiableList(allConverterFactories);
        List adapters = Collections.unmodifiableList(adapterFactories);

        retrofit = new e0(okHttpClient, baseUrl, converters, adapters, callbackExecutor, false);
        return retrofit;
    }
}

package app.network;

import com.google.gson.Gson;

import g.c0;
import g.n0.c_2;
import g.y;

import retrofit2.Platform;
import retrofit2.Retrofit;
import retrofit2.Utils;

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
    public static Retrofit retrofit;

    /**
     * Each call builds a fresh instance and replaces the static retrofit field. Callers that kept
     * an earlier instance keep using it.
     */
    public static Retrofit createRetrofit() {
        g.o0.a interceptor = new g.o0.a();
        interceptor.b_3 = g.o0.a.a_2.BASIC;

        c0.a client = new c0.a();
        // Both timeouts are 120 seconds.
        client.s_2 = c_2.d("timeout", 120L, TimeUnit.SECONDS);
        client.r = c_2.d("timeout", 120L, TimeUnit.SECONDS);
        client.c.add(interceptor);
        c0 okHttpClient = new c0(client);

        Platform platform = Platform.PLATFORM;
        List converterFactories = new ArrayList<>();
        ArrayList callAdapterFactories = new ArrayList<>();
        Utils.checkNotNull(System.getProperty("stories.api.url", "https://stories-api.example/"), "baseUrl == null");
        y.a urlBuilder = new y.a();
        urlBuilder.d(null, System.getProperty("stories.api.url", "https://stories-api.example/"));
        y baseUrl = urlBuilder.a();
        Utils.checkNotNull(baseUrl, "baseUrl == null");
        List<String> pathSegments = baseUrl.g_4;
        // The base URL must end in "/", which leaves an empty last path segment. Without it,
        // construction fails with IllegalArgumentException.
        if (!"".equals(pathSegments.get(pathSegments.size() - 1))) {
            throw new IllegalArgumentException("baseUrl must end in /: " + baseUrl);
        }
        Gson gson = new Gson();
        retrofit2.converter.gson.GsonConverterFactory converterFactory = new retrofit2.converter.gson.GsonConverterFactory(gson);
        Utils.checkNotNull(converterFactory, "factory == null");
        converterFactories.add(converterFactory);
        Utils.checkNotNull(okHttpClient, "client == null");
        Utils.checkNotNull(okHttpClient, "factory == null");
        Executor callbackExecutor = platform.defaultCallbackExecutor();
        ArrayList adapterFactories = new ArrayList<>(callAdapterFactories);
        adapterFactories.addAll(platform.defaultCallAdapterFactories(callbackExecutor));
        // This adds one slot for the BuiltInConverters factory, which goes first. With the single JSON
        // factory the count is 2, plus platform.defaultConverterFactoriesSize().
        int converterCount = converterFactories.size() + 1;
        ArrayList allConverterFactories = new ArrayList<>(platform.defaultConverterFactoriesSize() + converterCount);
        // The order is fixed: BuiltInConverters first, then the JSON factory, then the
        // platform.defaultConverterFactories() entries.
        allConverterFactories.add(new retrofit2.BuiltInConverters());
        allConverterFactories.addAll(converterFactories);
        allConverterFactories.addAll(platform.defaultConverterFactories());
        List converters = Collections.unmodifiableList(allConverterFactories);
        List adapters = Collections.unmodifiableList(adapterFactories);

        retrofit = new Retrofit(okHttpClient, baseUrl, converters, adapters, callbackExecutor, false);
        return retrofit;
    }
}

/*
 * Builds the app's Retrofit instance and stores it in a static field for reuse. It first sets up
 * an HTTP client with 120-second connect and read timeouts and basic request logging. It then
 * reads the base URL from a system property (a default applies when none is set) and checks that
 * the URL ends in a slash. Finally it puts the converter and call adapter factories in a fixed
 * order and passes everything to the Retrofit constructor.
 */
package app.network;

import com.google.gson.Gson;

import g.HttpUrl;
import g.OkHttpClient;
import g.internal.Util;
import g.logging.HttpLoggingInterceptor;

import retrofit2.BuiltInConverters;
import retrofit2.Platform;
import retrofit2.Retrofit;
import retrofit2.Utils;
import retrofit2.converter.gson.GsonConverterFactory;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Executor;
import java.util.concurrent.TimeUnit;

public class ApiClient {
    /**
     * Overwritten on each createRetrofit() call; it stays null until the first call.
     */
    public static Retrofit retrofit;

    public static Retrofit createRetrofit() {
        HttpLoggingInterceptor interceptor = new HttpLoggingInterceptor();
        // BASIC logs the request and response lines without headers or bodies.
        interceptor.level = HttpLoggingInterceptor.Level.BASIC;

        OkHttpClient.Builder client = new OkHttpClient.Builder();
        // Both timeouts are checked and stored as milliseconds, so 120 seconds becomes 120000.
        client.connectTimeout = Util.checkDuration("timeout", 120L, TimeUnit.SECONDS);
        client.readTimeout = Util.checkDuration("timeout", 120L, TimeUnit.SECONDS);
        client.interceptors.add(interceptor);
        // The client is built from the builder after the interceptor is added, so every call is
        // logged.
        OkHttpClient okHttpClient = new OkHttpClient(client);

        Platform platform = Platform.PLATFORM;
        List converterFactories = new ArrayList<>();
        ArrayList callAdapterFactories = new ArrayList<>();
        Utils.checkNotNull(System.getProperty("stories.api.url", "https://stories-api.example/"), "baseUrl == null");
        HttpUrl.Builder urlBuilder = new HttpUrl.Builder();
        // The property lookup is repeated here, so the same value is checked and then parsed.
        urlBuilder.parse(null, System.getProperty("stories.api.url", "https://stories-api.example/"));
        HttpUrl baseUrl = urlBuilder.build();
        Utils.checkNotNull(baseUrl, "baseUrl == null");
        List<String> pathSegments = baseUrl.pathSegments;
        // A base URL path of /api/ gives the segments "api" and "", which passes; /api gives only
        // "api", which throws.
        if (!"".equals(pathSegments.get(pathSegments.size() - 1))) {
            throw new IllegalArgumentException("baseUrl must end in /: " + baseUrl);
        }
        Gson gson = new Gson();
        // Gson converts the JSON bodies to and from the model types used by StoryService.
        GsonConverterFactory converterFactory = new GsonConverterFactory(gson);
        Utils.checkNotNull(converterFactory, "factory == null");
        converterFactories.add(converterFactory);
        Utils.checkNotNull(okHttpClient, "client == null");
        Utils.checkNotNull(okHttpClient, "factory == null");
        // Callbacks from enqueued calls are delivered on this executor, which on Android is the
        // main thread.
        Executor callbackExecutor = platform.defaultCallbackExecutor();
        ArrayList adapterFactories = new ArrayList<>(callAdapterFactories);
        // The list has no custom adapters, so only the platform defaults are present, after the
        // empty custom list.
        adapterFactories.addAll(platform.defaultCallAdapterFactories(callbackExecutor));
        // This adds one slot for the BuiltInConverters factory, which goes first. With the single JSON
        // factory the count is 2, plus platform.defaultConverterFactoriesSize().
        int converterCount = converterFactories.size() + 1;
        ArrayList allConverterFactories = new ArrayList<>(platform.defaultConverterFactoriesSize() + converterCount);
        // The order is fixed: BuiltInConverters first, then the JSON factory, then the
        // platform.defaultConverterFactories() entries.
        allConverterFactories.add(new BuiltInConverters());
        allConverterFactories.addAll(converterFactories);
        allConverterFactories.addAll(platform.defaultConverterFactories());
        // Both lists are wrapped as unmodifiable before they go to Retrofit.
        List converters = Collections.unmodifiableList(allConverterFactories);
        List adapters = Collections.unmodifiableList(adapterFactories);

        // The instance is stored in the static field before it is returned.
        retrofit = new Retrofit(okHttpClient, baseUrl, converters, adapters, callbackExecutor, false);
        return retrofit;
    }
}

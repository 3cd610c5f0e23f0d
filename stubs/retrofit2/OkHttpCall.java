// Stand-in for the HTTP call implementation: runs an okhttp3 request and converts a 2xx body.
package retrofit2;

import java.io.IOException;
import java.lang.reflect.Type;
import okhttp3.OkHttpClient;
import okhttp3.Request;

public class OkHttpCall<T> implements Call<T> {
    public final OkHttpClient client;
    public final Request request;
    public final Converter converter;
    public final Type bodyType;

    public OkHttpCall(OkHttpClient client, Request request, Converter converter, Type bodyType) {
        this.client = client;
        this.request = request;
        this.converter = converter;
        this.bodyType = bodyType;
    }

    @Override
    @SuppressWarnings("unchecked")
    public Response<T> execute() throws IOException {
        try (okhttp3.Response raw = client.newCall(request).execute()) {
            // Unlike Retrofit, no error body is kept, and 204 or 205 responses still reach the
            // converter.
            T body = raw.isSuccessful() ? (T) converter.convert(bodyType, raw.body()) : null;
            return new Response<>(raw.code(), body);
        }
    }
}

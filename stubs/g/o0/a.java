// Stand-in for the HTTP logging interceptor: hands on to okhttp3.logging.HttpLoggingInterceptor at level b_3.
package g.o0;

import java.io.IOException;
import okhttp3.Interceptor;
import okhttp3.Response;
import okhttp3.logging.HttpLoggingInterceptor;

public class a implements Interceptor {
    public enum a_2 { NONE, BASIC, HEADERS, BODY }

    public volatile a_2 b_3 = a_2.NONE;

    @Override
    public Response intercept(Chain chain) throws IOException {
        HttpLoggingInterceptor logger = new HttpLoggingInterceptor();
        logger.level(HttpLoggingInterceptor.Level.valueOf(b_3.name()));
        return logger.intercept(chain);
    }
}

// Stand-in for the HTTP logging interceptor: hands on to okhttp3.logging.HttpLoggingInterceptor at its level.
package g.logging;

import java.io.IOException;
import okhttp3.Interceptor;
import okhttp3.Response;

public class HttpLoggingInterceptor implements Interceptor {
    public enum Level { NONE, BASIC, HEADERS, BODY }

    public volatile Level level = Level.NONE;

    @Override
    public Response intercept(Chain chain) throws IOException {
        okhttp3.logging.HttpLoggingInterceptor logger = new okhttp3.logging.HttpLoggingInterceptor();
        logger.level(okhttp3.logging.HttpLoggingInterceptor.Level.valueOf(level.name()));
        return logger.intercept(chain);
    }
}

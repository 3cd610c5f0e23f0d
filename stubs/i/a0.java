// Stand-in for the platform: main-thread callback executor, default call adapters and converters.
package i;

import android.os.Handler;
import android.os.Looper;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.List;
import java.util.concurrent.Executor;

public class a0 {
    public static final a0 a = new a0();

    public volatile Handler mainHandler;

    /** Posts to the Android main looper; the Handler is made on first use. */
    public Executor b() {
        return task -> {
            if (mainHandler == null) mainHandler = new Handler(Looper.getMainLooper());
            mainHandler.post(task);
        };
    }

    /** The default call adapter: a method returning i.b gets the call itself. */
    public List<CallAdapter> a(Executor callbackExecutor) {
        return List.of(new CallAdapter() {
            @Override
            public boolean handles(Type returnType) {
                Type raw = returnType instanceof ParameterizedType p ? p.getRawType() : returnType;
                return raw == b.class;
            }

            @Override
            public Object adapt(b<?> call, Type returnType) {
                return call;
            }
        });
    }

    public List<Converter> c() {
        return List.of();
    }

    public int d() {
        return c().size();
    }
}

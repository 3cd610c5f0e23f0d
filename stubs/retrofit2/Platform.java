// Stand-in for the platform: main-thread callback executor, default call adapters and converters.
package retrofit2;

import android.os.Handler;
import android.os.Looper;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.List;
import java.util.concurrent.Executor;

public class Platform {
    public static final Platform PLATFORM = new Platform();

    public volatile Handler mainHandler;

    /** Posts to the Android main looper; the Handler is made on first use. */
    public Executor defaultCallbackExecutor() {
        return task -> {
            if (mainHandler == null) mainHandler = new Handler(Looper.getMainLooper());
            mainHandler.post(task);
        };
    }

    /** The default call adapter: a method returning a Call gets the call itself. */
    public List<CallAdapter> defaultCallAdapterFactories(Executor callbackExecutor) {
        return List.of(new CallAdapter() {
            @Override
            public boolean handles(Type returnType) {
                Type raw = returnType instanceof ParameterizedType p ? p.getRawType() : returnType;
                return raw == Call.class;
            }

            @Override
            public Object adapt(Call<?> call, Type returnType) {
                return call;
            }
        });
    }

    public List<Converter> defaultConverterFactories() {
        return List.of();
    }

    public int defaultConverterFactoriesSize() {
        return defaultConverterFactories().size();
    }
}

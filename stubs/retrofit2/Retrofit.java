// Stand-in for the REST client: makes a service interface's methods into HTTP calls from their annotations.
package retrofit2;

import g.OkHttpClient;
import g.HttpUrl;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Path;
import java.lang.annotation.Annotation;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Proxy;
import java.lang.reflect.Type;
import java.lang.reflect.WildcardType;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executor;
import okhttp3.Request;

public class Retrofit {
    public final OkHttpClient client;
    public final HttpUrl baseUrl;
    public final List<?> converterFactories;
    public final List<?> callAdapterFactories;
    public final Executor callbackExecutor;
    public final boolean validateEagerly;

    public Retrofit(OkHttpClient client, HttpUrl baseUrl, List converterFactories, List callAdapterFactories,
              Executor callbackExecutor, boolean validateEagerly) {
        this.client = client;
        this.baseUrl = baseUrl;
        this.converterFactories = converterFactories;
        this.callAdapterFactories = callAdapterFactories;
        this.callbackExecutor = callbackExecutor;
        this.validateEagerly = validateEagerly;
    }

    public <T> T create(Class<T> service) {
        Map<Method, Plan> plans = new ConcurrentHashMap<>();
        if (validateEagerly) {
            for (Method m : service.getDeclaredMethods()) {
                if (!m.isDefault() && !Modifier.isStatic(m.getModifiers())) plans.put(m, new Plan(m));
            }
        }
        // Unlike Retrofit, which checks that the service is an interface and passes Object and
        // default methods through, every call here, toString and hashCode included, goes to a
        // Plan, which throws without @GET.
        return service.cast(Proxy.newProxyInstance(service.getClassLoader(), new Class<?>[]{service},
                (proxy, m, args) -> plans.computeIfAbsent(m, Plan::new).invoke(args)));
    }

    /** What one service method needs: path, parameter roles, converter and call adapter. */
    public class Plan {
        final Method method;
        final String path;
        final String[] pathNames;
        final String[] headerNames;
        final Type returnType;
        final Type bodyType;
        final Converter converter;
        final CallAdapter adapter;

        Plan(Method method) {
            this.method = method;
            GET get = method.getAnnotation(GET.class);
            // Only @GET is read here; Retrofit also accepts its other HTTP method annotations.
            if (get == null) throw error("HTTP method annotation is required (e.g., @GET).");
            path = get.value();
            Annotation[][] annotations = method.getParameterAnnotations();
            pathNames = new String[annotations.length];
            headerNames = new String[annotations.length];
            for (int i = 0; i < annotations.length; i++) {
                for (Annotation an : annotations[i]) {
                    if (an instanceof Path p) {
                        pathNames[i] = p.value();
                    } else if (an instanceof Header h) {
                        headerNames[i] = h.value();
                    }
                }
            }
            returnType = method.getGenericReturnType();
            if (!(returnType instanceof ParameterizedType pt)) throw error("Return type must be parameterized as Call<Foo>.");
            Type arg = pt.getActualTypeArguments()[0];
            bodyType = arg instanceof WildcardType w ? w.getUpperBounds()[0] : arg;
            adapter = (CallAdapter) callAdapterFactories.stream().filter(f -> ((CallAdapter) f).handles(returnType))
                    .findFirst().orElseThrow(() -> error("No call adapter for " + returnType.getTypeName()));
            converter = (Converter) converterFactories.stream().filter(f -> ((Converter) f).handles(bodyType))
                    .findFirst().orElseThrow(() -> error("No converter for " + bodyType.getTypeName()));
        }

        IllegalArgumentException error(String message) {
            return new IllegalArgumentException(message + "\n    for method "
                    + method.getDeclaringClass().getSimpleName() + "." + method.getName());
        }

        Object invoke(Object[] args) {
            String relative = path;
            Request.Builder request = new Request.Builder();
            for (int i = 0; i < pathNames.length; i++) {
                if (pathNames[i] != null) {
                    if (args[i] == null) throw error("Path parameter \"" + pathNames[i] + "\" value must not be null.");
                    // Retrofit rejects a path value of '.' or '..', and, when it parses the
                    // method, a {name} that is absent from the path; neither is checked here.
                    relative = relative.replace("{" + pathNames[i] + "}", encodeSegment(String.valueOf(args[i])));
                } else if (args[i] != null) {
                    request.addHeader(headerNames[i], String.valueOf(args[i]));
                }
            }
            okhttp3.HttpUrl url = baseUrl.url.resolve(relative);
            if (url == null) throw error("Malformed URL. Base: " + baseUrl + ", Relative: " + relative);
            return adapter.adapt(new OkHttpCall<>(client.client, request.url(url).get().build(), converter, bodyType), returnType);
        }
    }

    /** Percent-encodes a value as one path segment (UTF-8; unreserved, sub-delims, ':' and '@' stay). */
    public static String encodeSegment(String value) {
        StringBuilder out = new StringBuilder();
        for (byte c : value.getBytes(StandardCharsets.UTF_8)) {
            if ((c >= 'a' && c <= 'z') || (c >= 'A' && c <= 'Z') || (c >= '0' && c <= '9') || "-._~!$&'()*+,;=:@".indexOf(c) >= 0) {
                out.append((char) c);
            } else {
                out.append('%').append(Character.toUpperCase(Character.forDigit((c >> 4) & 0xF, 16)))
                        .append(Character.toUpperCase(Character.forDigit(c & 0xF, 16)));
            }
        }
        return out.toString();
    }
}

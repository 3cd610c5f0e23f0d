// Stand-in for the built-in converters: reads okhttp3.ResponseBody (buffered) and Void bodies.
package retrofit2;

import java.io.IOException;
import java.lang.reflect.Type;
import okhttp3.ResponseBody;

public class BuiltInConverters implements Converter {
    @Override
    public boolean handles(Type type) {
        return type == ResponseBody.class || type == Void.class;
    }

    @Override
    public Object convert(Type type, ResponseBody body) throws IOException {
        if (type == Void.class) {
            body.close();
            return null;
        }
        // Buffered, so the body outlives the closed response.
        return ResponseBody.create(body.bytes(), body.contentType());
    }
}

// Stand-in for the Gson converter factory: reads any body type as JSON with the given Gson.
package retrofit2.converter.gson;

import com.google.gson.JsonParseException;
import com.google.gson.Gson;
import retrofit2.Converter;
import java.io.IOException;
import java.io.Reader;
import java.lang.reflect.Type;
import okhttp3.ResponseBody;

public class GsonConverterFactory implements Converter {
    public final Gson gson;

    public GsonConverterFactory(Gson gson) {
        this.gson = gson;
    }

    @Override
    public boolean handles(Type type) {
        return true;
    }

    @Override
    public Object convert(Type type, ResponseBody body) throws IOException {
        try (Reader reader = body.charStream()) {
            return gson.fromJson(reader, type);
        } catch (JsonParseException e) {
            // Retrofit's Gson converter lets Gson's unchecked exception through; here it becomes
            // an IOException.
            throw new IOException("Malformed JSON for " + type.getTypeName(), e);
        }
    }
}

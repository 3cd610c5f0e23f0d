// Stand-in for the converter factories' common shape: says which body types it reads and reads them.
package retrofit2;

import java.io.IOException;
import java.lang.reflect.Type;
import okhttp3.ResponseBody;

public interface Converter {
    boolean handles(Type type);

    Object convert(Type type, ResponseBody body) throws IOException;
}

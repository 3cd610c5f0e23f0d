// Stand-in for the HTTP call interface: execute() runs the request synchronously.
package retrofit2;

import java.io.IOException;

public interface Call<T> {
    Response<T> execute() throws IOException;
}

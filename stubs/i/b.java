// Stand-in for the HTTP call interface: e() runs the request synchronously.
package i;

import java.io.IOException;

public interface b<T> {
    Response<T> e() throws IOException;
}

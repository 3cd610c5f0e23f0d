// Stand-in for the call's response: status code and converted body (null unless the status is 2xx).
package retrofit2;

public class Response<T> {
    public final int code;
    public final T body;

    public Response(int code, T body) {
        this.code = code;
        this.body = body;
    }
}

// Stand-in for the call's response: status code a, converted body b (null unless the status is 2xx).
package i;

public class Response<T> {
    public final int a;
    public final T b;

    public Response(int code, T body) {
        this.a = code;
        this.b = body;
    }
}

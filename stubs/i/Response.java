// Stand-in for the call's response: status code a, converted body b (null unless the status is 2xx).
package i;

public class Response<T> {
    public final int a;
    public final T b;
    public final String message;

    public Response(int code, T body, String message) {
        this.a = code;
        this.b = body;
        this.message = message;
    }

    public boolean isSuccessful() {
        return a >= 200 && a < 300;
    }
}

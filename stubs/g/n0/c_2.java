// Stand-in for the HTTP library's utility class: the checked conversion of a duration to ms.
package g.n0;

import java.util.concurrent.TimeUnit;

public class c_2 {
    public static int d(String name, long duration, TimeUnit unit) {
        if (duration < 0) throw new IllegalArgumentException(name + " < 0");
        long millis = unit.toMillis(duration);
        if (millis > Integer.MAX_VALUE) throw new IllegalArgumentException(name + " too large.");
        if (millis == 0 && duration > 0) throw new IllegalArgumentException(name + " too small.");
        return (int) millis;
    }
}

// Stand-in for the call adapter factories' common shape: says which return types it makes and adapts a call to one.
package i;

import java.lang.reflect.Type;

public interface CallAdapter {
    boolean handles(Type returnType);

    Object adapt(b<?> call, Type returnType);
}

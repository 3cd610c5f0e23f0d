// Stand-in for the call adapter factories' common shape: says which return types it makes and adapts a call to one.
package retrofit2;

import java.lang.reflect.Type;

public interface CallAdapter {
    boolean handles(Type returnType);

    Object adapt(Call<?> call, Type returnType);
}

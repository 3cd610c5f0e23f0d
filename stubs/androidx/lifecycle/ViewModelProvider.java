// Stand-in for the view model provider: one view model of each class per owner, made with the Application.
package androidx.lifecycle;

import android.app.Activity;
import android.app.Application;

import androidx.fragment.app.Fragment;

import java.util.HashMap;
import java.util.Map;
import java.util.WeakHashMap;

public class ViewModelProvider {
    public static final Map<LifecycleOwner, Map<Class<?>, Object>> stores = new WeakHashMap<>();
    public final LifecycleOwner owner;

    public ViewModelProvider(LifecycleOwner owner) {
        this.owner = owner;
    }

    public <T> T get(Class<T> modelClass) {
        Map<Class<?>, Object> store = stores.computeIfAbsent(owner, key -> new HashMap<>());
        Object model = store.get(modelClass);
        if (model == null) {
            Activity activity = owner instanceof Activity ? (Activity) owner : ((Fragment) owner).getActivity();
            try {
                // Only an Application constructor is tried here, unlike androidx, whose default
                // factory uses a no-argument constructor for classes not extending
                // AndroidViewModel.
                model = modelClass.getConstructor(Application.class).newInstance(activity.getApplication());
            } catch (ReflectiveOperationException e) {
                throw new RuntimeException("Cannot create an instance of " + modelClass, e);
            }
            store.put(modelClass, model);
        }
        return modelClass.cast(model);
    }
}

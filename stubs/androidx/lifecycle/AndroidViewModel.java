// Stand-in for the Android view model base: a view model that holds the Application.
package androidx.lifecycle;

import android.app.Application;

public class AndroidViewModel {
    public final Application application;

    public AndroidViewModel(Application application) {
        this.application = application;
    }
}

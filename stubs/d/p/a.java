// Stand-in for the Android view model base: a view model that holds the Application.
package d.p;

import android.app.Application;

public class a {
    public final Application application;

    public a(Application application) {
        this.application = application;
    }
}

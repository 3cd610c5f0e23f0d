/*
 * Leaves the splash screen by starting MainActivity from the given activity and then finishing
 * that activity, so back does not return to it.
 */
package app.startup;

import android.content.Intent;

import com.selnenor.stories.activity.MainActivity;
import com.selnenor.stories.activity.SplashScreenActivity;

public class LaunchMainRunnable implements Runnable {
    public final SplashScreenActivity activity;

    public LaunchMainRunnable(SplashScreenActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        Intent intent = new Intent(activity, MainActivity.class);
        activity.startActivity(intent);
        activity.finish();
    }
}

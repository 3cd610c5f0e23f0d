/*
 * Inflates a binding, sets its message, and shows a toast that uses the binding's root as its view
 * for the given duration.
 */
package app.util;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.Toast;

import app.binding.layout.CustomToastBinding;

/** The app's toast: shows the message in the custom_toast layout. */
public class CustomToast {
    public static void show(Context context, String message, int duration) {
        CustomToastBinding binding = CustomToastBinding.inflate(LayoutInflater.from(context));
        binding.setMessage(message);
        // Applies the message now, before the toast is shown, instead of on a later frame.
        binding.executePendingBindings();
        Toast toast = new Toast(context);
        toast.setDuration(duration);
        toast.setView(binding.mRoot);
        toast.show();
    }
}

// Stand-in for data binding's TextView adapter: sets the text of a bound TextView.
package androidx.databinding.adapters;

import android.text.TextUtils;
import android.widget.TextView;

public class TextViewBindingAdapter {
    /** Sets the text only when it differs (null and "" count as the same). */
    public static void setText(TextView view, CharSequence text) {
        CharSequence old = view.getText();
        if (!TextUtils.equals(text == null ? "" : text, old == null ? "" : old)) {
            view.setText(text);
        }
    }
}

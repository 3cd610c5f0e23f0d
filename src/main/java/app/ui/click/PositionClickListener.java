package app.ui.click;

import android.view.View;

/**
 * The callback receives the position stored at construction, not the view's current position.
 */
public final class PositionClickListener implements View.OnClickListener {

    public final int position;
    public final ItemClickCallback callback;

    public PositionClickListener(ItemClickCallback callback, int position) {
        this.callback = callback;
        this.position = position;
    }

    public interface ItemClickCallback {
        void onItemClick(int position, View view);
    }

    @Override
    public void onClick(View view) {
        callback.onItemClick(position, view);
    }
}

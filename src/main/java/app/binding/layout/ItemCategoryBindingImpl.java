package app.binding.layout;

import android.content.Intent;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.selnenor.stories.R;
import com.selnenor.stories.activity.StoryListActivity;

import app.data.model.Category;
import app.ui.click.PositionClickListener;
import app.util.ContextHolder;

/**
 * Shows a category name on a card and opens its story list on click. Dirty bits: 1 means the
 * listener changed, 4 the category, and 8 marks the first pass.
 */
public class ItemCategoryBindingImpl extends ItemCategoryBinding implements PositionClickListener.OnItemClickCallback {

    public static final SparseIntArray sViewsWithIds;
    public final CardView mboundView0;
    public long mDirtyFlags;
    public final View.OnClickListener mCallback;

    static {
        SparseIntArray viewsWithIds = new SparseIntArray();
        sViewsWithIds = viewsWithIds;
        viewsWithIds.put(R.id.labelCode, 2);
    }

    public ItemCategoryBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
    }

    private ItemCategoryBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 2 is labelCode, which has no binding, and slot 1 is nameText.
        super(bindingComponent, root, 0, (TextView) bindings[2], (TextView) bindings[1]);
        this.mDirtyFlags = -1L;
        this.nameText.setTag(null);
        CardView card = (CardView) bindings[0];
        this.mboundView0 = card;
        card.setTag(null);
        // lets the binding be looked up from its root view
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        this.mCallback = new PositionClickListener(this, 1);
        synchronized (this) {
            // The first pass sees only bit 8, which fills the text and attaches the click listener
            // once.
            this.mDirtyFlags = 8L;
        }
        this.requestRebind();
    }

    @Override
    public final void onItemClick(int position, View view) {
        ContextHolder holder = this.listener;
        Category category = this.category;
        boolean hasListener;
        if (holder != null) {
            hasListener = true;
        } else {
            hasListener = false;
        }

        // The listener only gates the click. Once one is set, category is read without a null check,
        // so it has to be set before the card is clicked.
        if (hasListener) {
            // opens the story list of the clicked category
            Intent intent = new Intent(holder.context, StoryListActivity.class);
            intent.putExtra("category_id", category.categoryId);
            // The target activity gets both the id and the whole category object.
            intent.putExtra("category", category);
            holder.context.startActivity(intent);
        }

    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }

        Category category = this.category;
        String categoryName = null;
        // 12 = 4 | 8, so setCategory or the first pass redraws the name. A listener change (bit 1)
        // does not.
        long textDirty = 12L & dirtyFlags;

        // A null category gives a null name.
        if (textDirty != 0L && category != null) {
            categoryName = category.name;
        }
        if (textDirty != 0L) {
            TextViewBindingAdapter.setText(this.nameText, categoryName);
        }
        if ((dirtyFlags & 8L) != 0L) {
            this.mboundView0.setOnClickListener(this.mCallback);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0L;
        }
    }

    @Override
    public void setCategory(Category category) {
        this.category = category;
        synchronized (this) {
            this.mDirtyFlags |= 4L;
        }
        this.notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    public void setListener(ContextHolder listener) {
        this.listener = listener;
        synchronized (this) {
            this.mDirtyFlags |= 1L;
        }
        this.notifyPropertyChanged(3);
        super.requestRebind();
    }
}

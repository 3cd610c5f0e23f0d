/*
 * Maps layout resource ids to their data-binding classes for the data binding runtime. A static
 * lookup turns each layout id into a small internal number. getDataBinder switches on that number,
 * checks that the root view's tag is the one that layout carries, and constructs the matching
 * binding class. The array form never builds a binding and only insists that a known layout's
 * first root has a tag. collectDependencies adds the library's base-adapter mapper so its layouts
 * resolve too.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;

import com.selnenor.stories.R;

import app.binding.layout.CategoryBinding;
import app.binding.layout.CategoryListBinding;
import app.binding.layout.CustomToastBindingImpl;
import app.binding.layout.EmptyLayoutBindingImpl;
import app.binding.layout.ItemBookmarkBindingImpl;
import app.binding.layout.ItemCategoryBindingImpl;
import app.binding.layout.ItemStoryBindingImpl;
import app.binding.layout.LinearLayoutBinding;
import app.binding.layout.ListContentBindingImpl;
import app.binding.layout.MainBinding;
import app.binding.layout.RecyclerViewBindingImpl;
import app.binding.layout.StoryDetailBindingImpl;
import app.binding.layout.StoryListBinding;
import app.binding.layout.ToolbarLayoutBinding;

import java.util.ArrayList;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
    /**
     * Fourteen entries, one per layout put below; the constructor argument is only an initial
     * capacity.
     */
    public static final SparseIntArray layoutIdLookup = new SparseIntArray(14);

    static {
        // The values are case labels for the switch in getDataBinder and need only be distinct and
        // positive.
        layoutIdLookup.put(R.layout.activity_category, 1);
        layoutIdLookup.put(R.layout.activity_main, 2);
        layoutIdLookup.put(R.layout.activity_story, 3);
        layoutIdLookup.put(R.layout.activity_story_list, 4);
        layoutIdLookup.put(R.layout.custom_toast, 5);
        layoutIdLookup.put(R.layout.empty_layout, 6);
        layoutIdLookup.put(R.layout.fragment_bookmark_list, 7);
        layoutIdLookup.put(R.layout.fragment_category_list, 8);
        layoutIdLookup.put(R.layout.fragment_story, 9);
        layoutIdLookup.put(R.layout.fragment_story_list, 10);
        layoutIdLookup.put(R.layout.item_bookmark, 11);
        layoutIdLookup.put(R.layout.item_category, 12);
        layoutIdLookup.put(R.layout.item_story, 13);
        layoutIdLookup.put(R.layout.nav_header_main, 14);
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        // SparseIntArray.get returns 0 for an absent key, and every stored value is at least 1, so
        // any layout not in the table takes the null return below instead of a case.
        int internalId = layoutIdLookup.get(layoutId);
        if (internalId <= 0) {
            return null;
        }
        // A bindable layout root must carry a tag, so a missing tag is an error here, not a null
        // result.
        Object tag = view.getTag();
        if (tag == null) {
            throw new RuntimeException("view must have a tag");
        }
        // Each case accepts only the exact tag string for its layout, with the _0 suffix; any
        // other tag throws IllegalArgumentException naming the layout and the tag received.
        // Example: item_story maps to 13, and a root tagged layout/item_story_0 yields an
        // ItemStoryBindingImpl.
        switch (internalId) {
            case 1:
                if ("layout/activity_category_0".equals(tag)) {
                    return new CategoryBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_category is invalid. Received: "+tag);
            case 2:
                if ("layout/activity_main_0".equals(tag)) {
                    return new MainBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_main is invalid. Received: "+tag);
            case 3:
                if ("layout/activity_story_0".equals(tag)) {
                    return new StoryDetailBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_story is invalid. Received: "+tag);
            case 4:
                if ("layout/activity_story_list_0".equals(tag)) {
                    return new StoryListBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_story_list is invalid. Received: "+tag);
            case 5:
                if ("layout/custom_toast_0".equals(tag)) {
                    return new CustomToastBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for custom_toast is invalid. Received: "+tag);
            case 6:
                if ("layout/empty_layout_0".equals(tag)) {
                    return new EmptyLayoutBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for empty_layout is invalid. Received: "+tag);
            case 7:
                if ("layout/fragment_bookmark_list_0".equals(tag)) {
                    return new ListContentBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_bookmark_list is invalid. Received: "+tag);
            case 8:
                if ("layout/fragment_category_list_0".equals(tag)) {
                    return new CategoryListBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_category_list is invalid. Received: "+tag);
            case 9:
                if ("layout/fragment_story_0".equals(tag)) {
                    return new ToolbarLayoutBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_story is invalid. Received: "+tag);
            case 10:
                if ("layout/fragment_story_list_0".equals(tag)) {
                    return new RecyclerViewBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_story_list is invalid. Received: "+tag);
            case 11:
                if ("layout/item_bookmark_0".equals(tag)) {
                    return new ItemBookmarkBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for item_bookmark is invalid. Received: "+tag);
            case 12:
                if ("layout/item_category_0".equals(tag)) {
                    return new ItemCategoryBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for item_category is invalid. Received: "+tag);
            case 13:
                if ("layout/item_story_0".equals(tag)) {
                    return new ItemStoryBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for item_story is invalid. Received: "+tag);
            case 14:
                if ("layout/nav_header_main_0".equals(tag)) {
                    return new LinearLayoutBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for nav_header_main is invalid. Received: "+tag);
            // Stored values 1 to 14 all have a case, so this only ends the switch.
            default:
                break;
        }
        return null;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        // Always returns null. It throws only when the layout is known, views is non-empty and the
        // first view has no tag.
        if (views != null && views.length != 0 && layoutIdLookup.get(layoutId) > 0 && views[0].getTag() == null) {
            throw new RuntimeException("view must have a tag");
        }
        return null;
    }

    @Override
    public List<DataBinderMapper> collectDependencies() {
        ArrayList<DataBinderMapper> mappers = new ArrayList<>(1);
        // Returned so the runtime also consults the library's base-adapter mapper alongside this
        // one.
        mappers.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        return mappers;
    }
}

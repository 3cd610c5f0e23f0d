package app.binding.layout;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;

import app.data.model.Story;

import com.selnenor.stories.activity.StoryActivity;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

/**
 * Binding for the story detail layout, holding the bound story variable.
 */
public abstract class StoryDetailBinding extends ViewDataBinding {
    /**
     * Written by setStory and read on the next executeBindings() pass. Assigning it directly raises no change
     * flag.
     */
    public Story story;
    public final FloatingActionButton fab;
    public final Toolbar toolbar;
    public final TextView title;
    /** The handler variable: zoom_in and zoom_out call its onClick through the layout. */
    public StoryActivity handler;

    public StoryDetailBinding(Object bindingComponent, View root, int localFieldCount
            ,AppBarLayout appBar, AppCompatImageView expandedImage, FloatingActionButton fab
            ,Toolbar toolbar, CollapsingToolbarLayout toolbarLayout, TextView title
            , AppCompatImageButton zoomIn, AppCompatImageButton zoomOut) {
        super(bindingComponent, root, localFieldCount);
        this.fab = fab;
        this.toolbar = toolbar;
        this.title = title;
    }

    /**
     * Implementations store the story and mark it changed.
     */
    public abstract void setStory(Story story);

    public void setHandler(StoryActivity handler) {
        this.handler = handler;
    }
}

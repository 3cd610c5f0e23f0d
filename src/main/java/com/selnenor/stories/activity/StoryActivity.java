/*
 * Shows one story passed in the starting intent under the key story. The reader can toggle its
 * bookmark through BookmarkViewModel, resize the title text, and jump to the bookmark list in
 * MainActivity. Bookmark state lives in the story field, which is replaced on each toggle by a new
 * Story with the flag flipped.
 */
package com.selnenor.stories.activity;

import android.content.Intent;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.MenuItem;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.app.ActionBar;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModelProvider;

import com.selnenor.stories.R;

import app.util.CustomToast;
import app.binding.layout.StoryDetailBinding;
import app.data.model.Story;
import app.startup.BaseActivity;
import app.viewmodel.BookmarkViewModel;

public class StoryActivity extends BaseActivity {
    public StoryDetailBinding binding;
    public Story story;
    public BookmarkViewModel viewModel;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_story);
        setSupportActionBar(binding.toolbar);

        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
        }

        if (getIntent().getExtras() != null && getIntent().getExtras().containsKey("story")) {
            // The story arrives as a Serializable extra; when the extra is absent, story keeps its
            // default value.
            story = (Story) getIntent().getExtras().getSerializable("story");
        }

        viewModel = new ViewModelProvider(this).get(BookmarkViewModel.class);

        binding.setStory(story);
        getSupportActionBar().setTitle(story.storyName);

        // Exposes this activity to the layout's binding expressions.
        binding.setHandler(this);
        // bookmark is 1 for a bookmarked story and 0 otherwise, matching the two branches of the
        // click listener.
        if(story.bookmark == 1){
            binding.fab.setImageResource(R.drawable.ic_vector_bookmark);
        }else{
            binding.fab.setImageResource(R.drawable.ic_bookmark_border);
        }
        binding.fab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view){
                {
                    // The updated Story is saved and then kept as story, so the next tap sees the
                    // new value. A flag other than 0 or 1 matches neither branch, and the tap does
                    // nothing.
                    if(story.bookmark==0){
                        Story updatedStory =new Story(story.storyId, story.storyTypeId,story.storyName,story.description,
                                1 ,story.note,story.modifiedDate);;
                        viewModel.updateBookmark(updatedStory);
                        story=updatedStory;

                        binding.fab.setImageResource(R.drawable.ic_vector_bookmark);
                        CustomToast.show(StoryActivity.this, "Bookmark Added", Toast.LENGTH_SHORT);

                    } else if (story.bookmark==1){
                        Story updatedStory= new Story(story.storyId, story.storyTypeId,story.storyName,story.description,
                                0 ,story.note,story.modifiedDate);;
                        viewModel.updateBookmark(updatedStory);
                        story=updatedStory;

                        binding.fab.setImageResource(R.drawable.ic_bookmark_border);
                        CustomToast.show(StoryActivity.this, "Bookmark Removed", Toast.LENGTH_SHORT);
                    }
                }
            }
        });
    }

    public void onClick(View view) {
        float textSize = binding.title.getTextSize();
        DisplayMetrics metrics = getApplicationContext().getResources().getDisplayMetrics();
        // Divides the title's pixel size by density to get density-independent units, then steps
        // the size by one pixel while it stays in range. For example, at density 2.0 a 60 px title
        // is 30, so zoom in still adds a pixel; at 61 px it is 30.5 and stops growing.
        float textSizeSp = textSize / metrics.density;

        switch (view.getId()) {
            case R.id.zoom_in:
                if (textSizeSp <= 30) {
                    binding.title.setTextSize(TypedValue.COMPLEX_UNIT_PX, binding.title.getTextSize() + 1);
                }
                break;
            case R.id.zoom_out:
                if (textSizeSp >= 12) {
                    binding.title.setTextSize(TypedValue.COMPLEX_UNIT_PX, binding.title.getTextSize() - 1);
                }
                break;
        }
    }
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {


        // Up behaves like back. The bookmark item sets the static flag before starting
        // MainActivity, so a newly created MainActivity shows the bookmark list. Every item is
        // reported as handled.
        if (item.getItemId()== android.R.id.home){
            onBackPressed();

        // "Bookmark" menu item click.
        }else {
        if (item.getItemId() == R.id.menu_item_bookmark) {
            Intent bookmarkIntent = new Intent(StoryActivity.this, MainActivity.class);
            MainActivity.showingBookmarks = true;
            startActivity(bookmarkIntent);
        }
    }
        return true;
    }

}

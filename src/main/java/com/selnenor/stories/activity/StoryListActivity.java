/*
 * Sets up the toolbar with an up button, then passes the category extras from the launching intent
 * to a StoryListFragment as arguments and places that fragment in the container.
 */
package com.selnenor.stories.activity;

import android.os.Bundle;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.BackStackRecord;
import androidx.fragment.app.FragmentTransaction;
import androidx.fragment.app.Fragment;

import com.selnenor.stories.R;

import app.binding.layout.StoryListBinding;
import app.startup.BaseActivity;
import app.ui.fragment.StoryListFragment;

/** Lists the stories of the category passed as extras "category_id" and "category". */
public class StoryListActivity extends BaseActivity {
    public StoryListBinding binding;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_story_list);
        setSupportActionBar(binding.toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        Bundle arguments = new Bundle();
        // A missing category_id becomes 0. The fragment receives it under the key "id", while
        // "category" keeps its key.
        arguments.putInt("id", getIntent().getIntExtra("category_id", 0));
        arguments.putSerializable("category", getIntent().getSerializableExtra("category"));
        Fragment storyListFragment = new StoryListFragment();
        storyListFragment.setArguments(arguments);
        FragmentTransaction fragmentTransaction = new BackStackRecord(getSupportFragmentManager());
        // replace removes any fragment already in the container, and the fragment is tagged with
        // its simple class name.
        fragmentTransaction.replace(R.id.story_list_fragment_container, storyListFragment, StoryListFragment.class.getSimpleName());
        // commit is asynchronous, so the fragment is attached when the manager runs the
        // transaction.
        fragmentTransaction.commit();
    }
}

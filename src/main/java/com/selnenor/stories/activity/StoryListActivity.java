package com.selnenor.stories.activity;

import android.os.Bundle;

import com.selnenor.stories.R;

import d.m.d.j0;
import d.m.d.m;

import app.binding.layout.StoryListBinding;
import app.startup.BaseActivity;
import app.ui.fragment.StoryListFragment;

/** Lists the stories of the category passed as extras "category_id" and "category". */
public class StoryListActivity extends BaseActivity {
    public StoryListBinding binding;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = (StoryListBinding) d.k.e_2.e(this, R.layout.activity_story_list);
        z(binding.toolbar);
        w().m(true);

        Bundle arguments = new Bundle();
        arguments.putInt("id", getIntent().getIntExtra("category_id", 0));
        arguments.putSerializable("category", getIntent().getSerializableExtra("category"));
        m storyListFragment = new StoryListFragment();
        storyListFragment.y0(arguments);
        j0 fragmentTransaction = new d.m.d.a(r());
        fragmentTransaction.e(R.id.story_list_fragment_container, storyListFragment, StoryListFragment.class.getSimpleName());
        fragmentTransaction.c();
    }
}

/*
 * Lists the stories of one category: onCreate reads the category id and Category from the
 * arguments, and onViewCreated observes the view model's per-category query to create or refresh a
 * StoryAdapter. onResume sets the title from the category name. For a nonzero id it also registers
 * another observer whose lists go through onStoriesChanged, which clears the adapter on an empty
 * list and otherwise observes a fresh query through observeStories.
 */
package app.ui.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.LiveData;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import com.selnenor.stories.R;

import app.adapter.StoryAdapter;
import app.binding.layout.RecyclerViewBinding;
import app.data.model.Category;
import app.data.model.StoryItem;
import app.startup.BaseActivity;
import app.viewmodel.StoryViewModel;

import java.util.ArrayList;
import java.util.List;

public class StoryListFragment extends Fragment {

    public StoryAdapter adapter;
    public StoryViewModel viewModel;
    public RecyclerViewBinding binding;
    public int categoryId;
    public Category category;


    /**
     * Installs an adapter only when none exists yet, and every emission calls
     * binding.executePendingBindings().
     */
    public final void observeStories(LiveData<List<StoryItem>> storyData) {
        storyData.observe(this.getViewLifecycleOwner(), stories -> {
            if (adapter == null) {
                adapter = new StoryAdapter(getActivity(), stories);
                adapter.updateItems(stories);
                binding.recyclerView.setAdapter(adapter);
            }
            binding.executePendingBindings();
        });
    }

    /**
     * The adapter must already exist when an empty or null list arrives, since updateItems is
     * called on it directly.
     */
    public void onStoriesChanged(int categoryId, List<StoryItem> stories) {
        if (stories == null || stories.isEmpty())
            adapter.updateItems(new ArrayList<StoryItem>());
        else {
            LiveData<List<StoryItem>> storyData = viewModel.repository.storyDao.getStoriesByCategory(categoryId);
            observeStories(storyData);
        }
    }

    @Override
    public void onDestroyView() {
        mCalled = true;
        this.binding = null;
        this.adapter = null;
    }

    @Override
    public void onResume() {
        mCalled = true;
        // categoryId is 0 when the arguments had no id, and then no extra observer is added; each
        // resume of the same view with a nonzero id adds one more, for example two after resuming
        // twice.
        if (categoryId != 0) {
            viewModel.repository.storyDao
                    .getStoriesByCategory(categoryId)
                    .observe(this.getViewLifecycleOwner(), stories ->
                            onStoriesChanged(categoryId, stories));
        }
        ((BaseActivity) this.getActivity()).setActionBarTitle(category.name);
    }


    @Override
    public View onCreateView(LayoutInflater inflater,
                  ViewGroup container,
                  Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater,
                R.layout.fragment_story_list, container, false);
        return binding.mRoot;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // Observes stories for the categoryId read in onCreate: the adapter is created on the first
        // emission and given each later list.
        this.viewModel = new ViewModelProvider(this).get(StoryViewModel.class);
        binding.setLifecycleOwner(this);

        this.viewModel.getStoriesByCategory(categoryId).observe(this.getViewLifecycleOwner(), stories -> {
            if (adapter == null) {
                adapter = new StoryAdapter(getActivity(), stories);
                adapter.updateItems(stories);
                binding.recyclerView.setAdapter(adapter);
            } else adapter.updateItems(stories);
            binding.executePendingBindings();
        });
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setHasOptionsMenu(true);
        // When mArguments is null or lacks the keys, categoryId stays 0 and category stays null.
        Bundle bundle = this.mArguments;
        if (bundle != null) {
            // getInt returns 0 for a missing key, so arguments holding only "category" leave
            // categoryId at 0.
            categoryId = bundle.getInt("id");
            category = ((Category) this.mArguments.getSerializable("category"));
        }
    }


}

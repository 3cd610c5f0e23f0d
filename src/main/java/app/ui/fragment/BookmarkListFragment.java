/*
 * Shows bookmarked stories: onCreate caches the activity context and resources, and onCreateView
 * inflates the bookmark list layout. onViewCreated observes the DAO's bookmarked-stories query to
 * build or refresh a BookmarkAdapter and toggle the empty state. onDestroyView drops the binding
 * and adapter, so a recreated view gets a fresh adapter on its new RecyclerView.
 */
package app.ui.fragment;

import android.content.Context;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import com.selnenor.stories.R;

import app.adapter.BookmarkAdapter;
import app.binding.layout.ListContentBinding;
import app.startup.BaseActivity;
import app.viewmodel.StoryViewModel;

public class BookmarkListFragment extends Fragment {

    public BookmarkAdapter adapter;
    public StoryViewModel viewModel;
    public ListContentBinding binding;
    public Context context;
    public Resources resources;

    @Override
    public void onDestroyView() {
        mCalled = true;
        // Releases the binding of the destroyed view; with the adapter cleared too, the next
        // view's first emission reinstalls an adapter instead of updating a detached one.
        this.binding = null;
        this.adapter = null;
    }

    @Override
    public void onResume() {
        mCalled = true;
    }


    @Override
    public View onCreateView(LayoutInflater inflater,
                  ViewGroup container,
                  Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater,
                R.layout.fragment_bookmark_list, container, false);
        return binding.mRoot;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // The adapter and action bar title are set up on the first emission; later emissions
        // update the list. Every emission sets the empty check.
        viewModel = new ViewModelProvider(this).get(StoryViewModel.class);
        binding.setLifecycleOwner(this);
        // The list counts as empty until the first emission arrives.
        binding.setEmpty(true);
        // Tying the observer to the view lifecycle removes it when the view is destroyed, before
        // binding is set to null.
        viewModel.repository.storyDao.getBookmarkedStories().observe(this.getViewLifecycleOwner(), stories -> {
            if (adapter == null) {
                adapter = new BookmarkAdapter(context, stories);
                adapter.updateItems(stories);
                binding.recyclerView.setAdapter(adapter);
                ((BaseActivity) this.getActivity()).setActionBarTitle(resources.getString(R.string.bookmark_list));
                int count = stories.size();
                binding.setEmpty(count == 0);
            } else {
                adapter.updateItems(stories);
                binding.setEmpty(stories.isEmpty());
            }
            binding.executePendingBindings();
        });
    }

    /**
     * Caches context and resources for the observer and adapter; getResources throws if getActivity()
     * returned null.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setHasOptionsMenu(true);
        context = this.getActivity();
        resources = context.getResources();
    }

}

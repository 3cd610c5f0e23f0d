/*
 * Lists categories: onCreate caches context and resources, and onCreateView inflates the category
 * list layout. onViewCreated observes the category DAO through CategoryViewModel, creating a
 * CategoryAdapter on the first list and updating it afterwards. onResume sets the action bar title
 * to the stories string each time the fragment returns.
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

import app.adapter.CategoryAdapter;
import app.binding.layout.RecyclerListBinding;
import app.startup.BaseActivity;
import app.viewmodel.CategoryViewModel;

public class CategoryListFragment extends Fragment {

    public CategoryAdapter adapter;
    public RecyclerListBinding binding;
    public CategoryViewModel viewModel;
    public Context context;
    public Resources resources;

    @Override
    public void onDestroyView() {
        mCalled = true;
        // Dropping the binding and adapter means a recreated view builds a new adapter for its new
        // RecyclerView on the first emission.
        this.binding = null;
        this.adapter = null;
    }

    /**
     * Uses resources cached in onCreate, and the host must be a BaseActivity for the cast.
     */
    @Override
    public void onResume() {
        mCalled = true;
        ((BaseActivity) this.getActivity()).setActionBarTitle(resources.getString(R.string.stories));
    }


    @Override
    public View onCreateView(LayoutInflater inflater,
                  ViewGroup container,
                  Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater,
                R.layout.fragment_category_list, container, false);
        return binding.mRoot;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        viewModel = new ViewModelProvider(this).get(CategoryViewModel.class);
        // Observed with the view lifecycle owner, so the observer goes away with the view, before
        // binding is cleared.
        viewModel.repository.dao.getCategories().observe(this.getViewLifecycleOwner(), categories -> {
            // The adapter is built only once, and later category lists update it.
            if (adapter == null) {
                adapter = new CategoryAdapter(context, categories);
                adapter.updateItems(categories);
                binding.recyclerView.setAdapter(adapter);
            } else adapter.updateItems(categories);
            // Applies binding changes now instead of on the next frame.
            binding.executePendingBindings();
        });
    }

    /**
     * Caches context and resources, which must be set before the observer or onResume use them.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setHasOptionsMenu(true);
        context = this.getActivity();
        resources = context.getResources();
    }

}

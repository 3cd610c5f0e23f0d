package app.ui.fragment;

import android.content.Context;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.selnenor.stories.R;

import d.m.d.m;
import androidx.lifecycle.ViewModelProvider;

import app.adapter.CategoryAdapter;
import app.binding.layout.RecyclerListBinding;
import app.startup.BaseActivity;
import app.viewmodel.CategoryViewModel;

public class CategoryListFragment extends m {

    public CategoryAdapter adapter;
    public RecyclerListBinding binding;
    public CategoryViewModel viewModel;
    public Context context;
    public Resources resources;

    /**
     * Clearing binding and adapter makes the next emission create a fresh adapter for the new
     * binding.
     */
    @Override
    public void V() {
        O = true;
        this.binding = null;
        this.adapter = null;
    }

    /**
     * Uses resources cached in Q, and the host must be a BaseActivity for the cast.
     */
    @Override
    public void i0() {
        O = true;
        ((BaseActivity) this.k()).setActionBarTitle(resources.getString(R.string.stories));
    }


    @Override
    public View U(LayoutInflater inflater,
                  ViewGroup container,
                  Bundle savedInstanceState) {
        binding = (RecyclerListBinding) d.k.e_2.c(inflater,
                R.layout.fragment_category_list, container, false);
        return binding.e;
    }

    @Override
    public void m0(View view, Bundle savedInstanceState) {
        viewModel = new ViewModelProvider(this).get(CategoryViewModel.class);
        viewModel.repository.dao.getCategories().observe(this.E(), categories -> {
            // The adapter is built only once, and later category lists update it.
            if (adapter == null) {
                adapter = new CategoryAdapter(context, categories);
                adapter.updateItems(categories);
                binding.recyclerView.setAdapter(adapter);
            } else adapter.updateItems(categories);
            binding.f();
        });
    }

    /**
     * Caches context and resources, which must be set before the observer or i0 use them.
     */
    @Override
    public void Q(Bundle savedInstanceState) {
        super.Q(savedInstanceState);
        A0(true);
        context = this.k();
        resources = context.getResources();
    }

}

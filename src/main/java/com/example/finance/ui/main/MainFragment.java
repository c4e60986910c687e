/*
 * Shows the start screen and, once the activity is created, attaches ClickHandler instances with
 * indexes 0, 1 and 2 to its three text views. Views are found through findCachedView, which stores
 * lookups in viewCache until onDestroyView clears it.
 */
package com.example.finance.ui.main;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import base.app.main.screens.start.MainViewModel;

import com.best.finance.quotes.R;

import java.util.HashMap;

public final class MainFragment extends Fragment {

    /**
     * Created on the first lookup and emptied when the view is destroyed, so views from an old
     * hierarchy are not returned after the view is recreated.
     */
    public HashMap<Integer, View> viewCache;

    public MainFragment() {
        super(R.layout.main_fragment);
    }

    @Override
    public void onActivityCreated(Bundle bundle) {
        super.onActivityCreated(bundle);
        MainViewModel mainViewModel = new ViewModelProvider(getViewModelStore(), getDefaultViewModelProviderFactory()).get(MainViewModel.class);

        ((TextView) this.findCachedView(R.id.text_view_start)).setOnClickListener(new ClickHandler(0, this));
        ((TextView) this.findCachedView(R.id.text_view_policy)).setOnClickListener(new ClickHandler(1, this));
        ((TextView) this.findCachedView(R.id.text_view_exit)).setOnClickListener(new ClickHandler(2, this));

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (this.viewCache != null) {
            this.viewCache.clear();
        }
    }

    // Looks up a view by id in the fragment's root view and caches it.
    public View findCachedView(int id) {
        if (this.viewCache == null) {
            this.viewCache = new HashMap<>();
        }
        View view = this.viewCache.get(id);
        if (view == null) {
            View root = getView();
            if (root == null) {
                // When there is no view yet, or it has been destroyed, this returns null and
                // caches nothing, so a later call tries again.
                return null;
            }
            view = root.findViewById(id);
            // A null result from findViewById is also stored, but the null check above repeats the
            // search on the next call.
            this.viewCache.put(id, view);
        }
        return view;
    }
}

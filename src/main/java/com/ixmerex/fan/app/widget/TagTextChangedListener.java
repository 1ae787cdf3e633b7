/*
 * TextWatcher for a tag search box. onTextChanged debounces typing and runs
 * EndpointService.doSearch on the latest keyword, then fills the shared adapter with the results
 * or a single placeholder entry. afterTextChanged swaps the leading icon and the clear button
 * depending on whether the box is empty. The Handler is bound to the looper of the thread that
 * builds the listener, so the delayed search starts on that thread.
 */
package com.ixmerex.fan.app.widget;

import android.os.Handler;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

import com.ixmerex.fan.app.R;
import com.ixmerex.fan.app.activity.MainActivity;
import com.ixmerex.fan.model.realm.Tags;
import com.ixmerex.fan.service.EndpointService;
import com.ixmerex.fan.service.aws.SearchCallback;
import com.ixmerex.fan.service.aws.SearchResponse;

public class TagTextChangedListener implements TextWatcher {

    MainActivity activity;
    TagArrayAdapter searchAdapter;
    private TagTextView searchText;
    private ImageView clearSearch;
    private Handler handler;
    private Runnable searchRunnable;
    /**
     * Read from the same resource as the placeholder title set in onSuccess, so selecting the
     * placeholder matches this string in afterTextChanged.
     */
    private final String noResults;
    private EndpointService endpointService;

    public TagTextChangedListener(MainActivity activity, TagTextView searchText, TagArrayAdapter searchAdapter, ImageView clearSearch) {
        this.activity = activity;
        this.searchText = searchText;
        this.searchAdapter = searchAdapter;
        this.clearSearch = clearSearch;
        noResults = activity.getString(R.string.no_results);
        handler = new Handler();
        endpointService = new EndpointService(activity);
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        final String keyword = s.toString();
        // Empty text cancels any pending search and empties the list right away.
        if (TextUtils.isEmpty(keyword)) {
            handler.removeCallbacks(searchRunnable);
            searchAdapter.clear();
            return;
        }

        // debounce: search only after typing pauses
        handler.removeCallbacks(searchRunnable);
        // The keyword is captured per keystroke. If "a" and then "b" are typed within 500 ms, the
        // first runnable is removed and only "ab" is searched.
        searchRunnable = () -> endpointService.doSearch(keyword, new SearchCallback() {
            @Override
            public void onSuccess(SearchResponse response) {
                searchAdapter.clear();
                searchAdapter.notifyDataSetInvalidated();
                // A null or empty result list is replaced by one Tags entry titled with the
                // no-results text, so the dropdown still shows something.
                if (response.getSearchResults() != null && response.getSearchResults().size() != 0) {
                    searchAdapter.addAll(response.getSearchResults());
                } else {
                    Tags tag = new Tags();
                    tag.setTitle(activity.getString(R.string.no_results));
                    searchAdapter.addAll(tag);
                }
                searchAdapter.notifyDataSetChanged();
            }

            @Override
            public void onFailure(String message) {
                // On failure the list is emptied and a short toast reports that the service is
                // unavailable.
                searchAdapter.clear();
                searchAdapter.notifyDataSetChanged();
                Toast.makeText(activity, R.string.service_unavailable, Toast.LENGTH_SHORT).show();
            }

        });
        handler.postDelayed(searchRunnable, 500);
    }

    @Override
    public void afterTextChanged(Editable s) {
        // Non-empty text hides the leading icon and shows the clear button. Empty text restores
        // the icon and hides the button.
        // Choosing the no-results entry puts its title in the box, which is cleared again.
        if (noResults.equals(s.toString())) {
            // Setting null text runs this watcher again with empty text, which reaches the last
            // branch and restores the icon and hides the clear button.
            searchText.setText(null);
        } else if (!TextUtils.isEmpty(s.toString())) {
            searchText.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
            clearSearch.setVisibility(View.VISIBLE);
        } else {
            searchText.setCompoundDrawablesWithIntrinsicBounds(R.drawable.tag_bg_selector, 0, 0, 0);
            clearSearch.setVisibility(View.INVISIBLE);
        }
    }

}

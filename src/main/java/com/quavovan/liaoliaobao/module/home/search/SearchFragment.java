/*
 * A search screen where each search, started from the keyboard's search action or the search
 * button, replaces the child fragment in fl_search_content with a new GenderListFragment. gender,
 * lng and lat come from newInstance and are passed unchanged to every list, together with the
 * trimmed nickname.
 */
package com.quavovan.liaoliaobao.module.home.search;

import android.support.v4.app.Fragment;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import com.jaydenxiao.common.base.BaseRiggerFragment;
import com.quavovan.liaoliaobao.R;
import com.quavovan.liaoliaobao.module.home.list.GenderListFragment;

/**
 * Nickname search: each search shows a fresh user list of the given gender filtered by the typed
 * nickname, using the given coordinates.
 */
public class SearchFragment extends BaseRiggerFragment {
    private int gender;
    private String lng;
    private String lat;
    private EditText etSearch;

    /**
     * The fields are assigned directly on the new instance. Use this factory rather than the bare
     * constructor, so that gender, lng and lat are set.
     */
    public static Fragment newInstance(int gender, String lng, String lat) {
        SearchFragment fragment = new SearchFragment();
        fragment.gender = gender;
        fragment.lng = lng;
        fragment.lat = lat;
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_search;
    }

    @Override
    protected void initView() {
        initToolbar("搜索", true, false, null);
        etSearch = rootView.findViewById(R.id.et_search);
        etSearch.setOnEditorActionListener((v, actionId, event) -> {
            // Only the search IME action is consumed; any other action returns false so the
            // default handling still runs.
            if (actionId != EditorInfo.IME_ACTION_SEARCH) return false;
            search();
            return true;
        });
        rootView.findViewById(R.id.tv_search).setOnClickListener(v -> search());
    }

    private void search() {
        // The text is trimmed, so "  ann " searches for "ann". An empty box searches with an empty
        // nickname.
        String nickname = etSearch.getText().toString().trim();
        // replace removes the previous result list, so repeated searches do not stack.
        // commitAllowingStateLoss does not throw if the state has already been saved.
        getChildFragmentManager().beginTransaction().replace(R.id.fl_search_content,
                GenderListFragment.newInstance(gender, -1, -1, -1, -1, -1, nickname, lng, lat)).commitAllowingStateLoss();
    }

    @Override
    public void tokenInvalidRefresh() {
    }
}

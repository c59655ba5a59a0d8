/*
 * Shows downloaded content as two tabs, videos and pdfs, in a ViewPager linked to a TabLayout. The
 * tabTitles list drives everything the pager adapter reports: page count, page titles and which
 * child fragment is built for each position. Each child fragment receives this fragment as its
 * NewDownloadListener.
 */
package com.tornevo.core.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.tornevo.core.R;
import com.tornevo.core.databinding.FragmentNewDownloadBinding;
import com.tornevo.core.listener.NewDownloadListener;
import com.tornevo.core.utils.AppUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class NewDownloadFragment extends CustomFragment implements NewDownloadListener {

    private FragmentNewDownloadBinding binding;

    private List<String> tabTitles;
    /**
     * A fragment recreated through the empty constructor falls back to 0, the videos tab.
     */
    private int tab = 0;

    public NewDownloadFragment(){}
    /**
     * Index of the tab selected on first display: 0 for videos, 1 for pdfs, in the order
     * populateTabTitles adds them.
     */
    public NewDownloadFragment(int tab){
        this.tab = tab;
    }
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentNewDownloadBinding.inflate(inflater);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        // The list is rebuilt on each view creation, so a recreated view does not repeat titles.
        tabTitles = new ArrayList<>();
        populateTabTitles();

        DownloadViewPagerAdapter adapter = new DownloadViewPagerAdapter(getChildFragmentManager());
        binding.tabLayout.setupWithViewPager(binding.viewPager);
        binding.viewPager.setAdapter(adapter);
        // Two offscreen pages keep both tabs alive while the user switches between them.
        binding.viewPager.setOffscreenPageLimit(2);
        binding.viewPager.setCurrentItem(tab);
    }

    private void populateTabTitles(){
        tabTitles.add(AppUtil.getString(R.string.video));
        tabTitles.add(AppUtil.getString(R.string.pdfs));
    }

    private Fragment getFragment(int position){
        // The choice goes by comparing the title text, not the position; any title other than the
        // video string yields the pdf fragment.
        if(Objects.equals(tabTitles.get(position),AppUtil.getString(R.string.video))){
            return new NewDownloadVideoFragment(this);
        }else{
            return new NewDownloadPdfFragment(this);
        }
    }

    private class DownloadViewPagerAdapter extends FragmentStatePagerAdapter {

        public DownloadViewPagerAdapter(@NonNull FragmentManager fm) {
            super(fm);
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return tabTitles.get(position);
        }

        @NonNull
        @Override
        public Fragment getItem(int position) {
            return getFragment(position);
        }

        @Override
        public int getCount() {
            return tabTitles.size();
        }
    }
}

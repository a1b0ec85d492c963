/*
 * Supplies a fixed number of pages, each a fresh StoryFragment, so each page shows whatever story
 * is current when its view is created.
 */
package com.vd.englishgrammer.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.vd.englishgrammer.fragment.StoryFragment;

/**
 * One page a tab, each showing the current story.
 */
public class PagerAdapter extends FragmentStatePagerAdapter {
    private int numOfTabs;

    public PagerAdapter(FragmentManager fm, int numOfTabs) {
        // Only the visible page is moved to the resumed state.
        super(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        this.numOfTabs = numOfTabs;
    }

    @Override
    public Fragment getItem(int position) {
        return new StoryFragment();
    }

    @Override
    public int getCount() {
        return numOfTabs;
    }
}

/*
 * Backs a fragment pager with a fixed list: getItem hands back the list's fragment at that
 * position, and getCount reports the list size, or 0 when no list was given.
 */
package wzp.libs.widget.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import java.util.List;

/**
 * Pages made of the given fragments, which stay the instances the pager shows.
 */
public class FraViewPagerAdapter extends FragmentPagerAdapter {

    private final List<? extends Fragment> fragments;

    public FraViewPagerAdapter(FragmentManager fm, List<? extends Fragment> fragments) {
        super(fm);
        this.fragments = fragments;
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        return fragments == null ? 0 : fragments.size();
    }
}

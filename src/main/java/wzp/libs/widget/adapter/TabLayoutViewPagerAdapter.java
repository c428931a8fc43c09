/*
 * Adds tab titles to the fragment pager. getPageTitle takes the title at the page's position and
 * gives null when there is no array or it is too short, as for page 2 of three pages with two
 * titles.
 */
package wzp.libs.widget.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;

import java.util.List;

/**
 * Fragment pages with titles, for a TabLayout set up with the pager.
 */
public class TabLayoutViewPagerAdapter extends FraViewPagerAdapter {

    private final String[] titles;

    public TabLayoutViewPagerAdapter(FragmentManager fm, List<? extends Fragment> fragments, String[] titles) {
        super(fm, fragments);
        this.titles = titles;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return titles != null && position < titles.length ? titles[position] : null;
    }
}

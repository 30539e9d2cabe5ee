/*
 * Serves a list of BaseFragment pages to a ViewPager and uses each fragment's hashCode as its item
 * id. Two maps from that id to a position string let getItemPosition tell which pages kept their
 * place. After the fragment list changes, rebuilding itemIndexMap while prevItemIndexMap still
 * holds the old order makes moved pages report POSITION_NONE. The constructor fills both maps from
 * the same list.
 */
package app.ui;

import android.util.SparseArray;

import androidx.fragment.app.Fragment;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.List;

/**
 * FragmentTabAdapter
 * fragment刷新适配器
 */
public class FragmentTabAdapter extends FragmentPagerAdapter {
    public List<BaseFragment> fragments;
    public List<String> titles;
    public SparseArray<String> itemIndexMap, prevItemIndexMap;

    public FragmentTabAdapter(FragmentManager fm, List<BaseFragment> fragments, List<String> strings) {
        super(fm);
        this.fragments = fragments;
        this.fragments = fragments;
        this.titles = strings;

        itemIndexMap = new SparseArray<>();
        prevItemIndexMap = new SparseArray<>();
        rebuildItemIndexMap();
        rebuildPrevItemIndexMap();
    }

    public final void rebuildItemIndexMap() {
        itemIndexMap.clear();
        for (int i = 0; i < fragments.size(); i++) {
            // getItemId widens an int hashCode to long, so intValue gives back that same hashCode
            // as the key.
            itemIndexMap.put(Long.valueOf(getItemId(i)).intValue(), String.valueOf(i));
        }
    }

    public final void rebuildPrevItemIndexMap() {
        prevItemIndexMap.clear();
        for (int i = 0; i < fragments.size(); i++) {
            prevItemIndexMap.put(Long.valueOf(getItemId(i)).intValue(), String.valueOf(i));
        }
    }


    @Override
    public int getItemPosition(Object object) {
        // A page missing from the old map, or found in both maps at different indices, returns
        // POSITION_NONE; for example, a fragment stored as "0" before and "1" now. A page in the
        // old map but absent from the new one is reported as unchanged.
        int hashCode = object.hashCode();
        String prevIndexStr = prevItemIndexMap.get(hashCode);
        if (prevIndexStr == null) {
            return POSITION_NONE;// return POSITION_NONE if the key/value doesn't exist in previous index map
        }
        int size = itemIndexMap.size();
        for (int i = 0; i < size; i++) {
            int key = itemIndexMap.keyAt(i);
            if (key == hashCode) {
                String indexStr = itemIndexMap.get(key);
                if (prevIndexStr.equals(indexStr)) {
                    return POSITION_UNCHANGED;
                } else {
                    return POSITION_NONE;
                }
            }
        }
        return POSITION_UNCHANGED;
    }

    @Override
    public long getItemId(int position) {
        return fragments.get(position).hashCode();
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        return fragments.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // Without a titles list, every page gets an empty title.
        CharSequence pageTitle = "";
        if (titles != null) {
            pageTitle = titles.get(position);
        }
        return pageTitle;
    }
}

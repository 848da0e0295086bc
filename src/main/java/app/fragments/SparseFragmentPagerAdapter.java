/*
 * Serves pager pages from a SparseArray keyed by position, which callers fill through addFragment
 * before the pager asks for pages. A position with no fragment throws a RuntimeException, and
 * every object is reported as position -2.
 */
package app.fragments;

import android.util.SparseArray;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

public class SparseFragmentPagerAdapter extends FragmentStatePagerAdapter {

  private SparseArray<Fragment> fragments = new SparseArray<>();

  public SparseFragmentPagerAdapter(FragmentManager supportFragmentManager) {
    super(supportFragmentManager);
  }

  private Fragment fragmentAt(int position) {
    final Fragment fragment = fragments.get(position);
    if (fragment == null) {
      throw new RuntimeException("fragment for " + position + " is null!");
    }
    return fragment;
  }

  @Override
  public int e() {
    // The count is the number of stored entries, not the highest position plus one: with fragments
    // at 0 and 2 it returns 2, and asking for position 1 then throws in fragmentAt.
    return fragments.size();
  }

  @Override
  public int f(final Object object) {
    // POSITION_NONE
    return -2;
  }

  @Override
  public Fragment u(int position) {
    return fragmentAt(position);
  }

  /**
   * Puts the fragment at the given position in the pager.
   */
  public void addFragment(Fragment fragment, int position) {
    // put replaces any fragment already stored at that position.
    fragments.put(position, fragment);
  }
}

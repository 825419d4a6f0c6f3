/*
 * Declares the single injection method a component implements for MhgPlusLabelListFragment.
 */
package com.pelbelio.mhgplusapp.ui.labellist;

public interface MhgPlusLabelListFragment_GeneratedInjector {
  void injectMhgPlusLabelListFragment(MhgPlusLabelListFragment mhgPlusLabelListFragment);
}

/*
 * Declares the single injection method a component implements for MhgPlusLabelListActivity.
 */
package com.pelbelio.mhgplusapp.ui.labellist;

public interface MhgPlusLabelListActivity_GeneratedInjector {
  void injectMhgPlusLabelListActivity(MhgPlusLabelListActivity mhgPlusLabelListActivity);
}

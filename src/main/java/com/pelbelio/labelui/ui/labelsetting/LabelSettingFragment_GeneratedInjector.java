/*
 * Declares the member injection entry point that fills a LabelSettingFragment's dependencies.
 */
package com.pelbelio.labelui.ui.labelsetting;

public interface LabelSettingFragment_GeneratedInjector {
  void injectLabelSettingFragment(LabelSettingFragment labelSettingFragment);
}

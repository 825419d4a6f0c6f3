/*
 * Declares the member injection entry point that fills a LabelSettingDefaultFragment's
 * dependencies.
 */
package com.pelbelio.labelui.ui.labelsetting;

public interface LabelSettingDefaultFragment_GeneratedInjector {
  void injectLabelSettingDefaultFragment(LabelSettingDefaultFragment labelSettingDefaultFragment);
}

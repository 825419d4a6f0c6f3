/*
 * Declares the member injection entry point that fills a LabelSettingCustomFragment's
 * dependencies.
 */
package com.pelbelio.labelui.ui.labelsetting;

public interface LabelSettingCustomFragment_GeneratedInjector {
  void injectLabelSettingCustomFragment(LabelSettingCustomFragment labelSettingCustomFragment);
}

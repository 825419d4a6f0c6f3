/*
 * Declares the member injection entry point that fills a LabelSettingActivity's dependencies.
 */
package com.pelbelio.labelui.ui.labelsetting;

public interface LabelSettingActivity_GeneratedInjector {
  void injectLabelSettingActivity(LabelSettingActivity labelSettingActivity);
}

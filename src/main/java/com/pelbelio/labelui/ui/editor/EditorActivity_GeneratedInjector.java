/*
 * Declares the member injection entry point that fills an EditorActivity's dependencies.
 */
package com.pelbelio.labelui.ui.editor;

public interface EditorActivity_GeneratedInjector {
  void injectEditorActivity(EditorActivity editorActivity);
}

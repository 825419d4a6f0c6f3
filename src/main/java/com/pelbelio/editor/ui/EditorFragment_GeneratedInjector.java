/*
 * Declares the method through which an EditorFragment receives its injected members.
 */
package com.pelbelio.editor.ui;

public interface EditorFragment_GeneratedInjector {
  void injectEditorFragment(EditorFragment editorFragment);
}

/*
 * Wraps the repository's editor global config fetch as a suspend operator, so that invoking the
 * object returns the repository's Result unchanged.
 */
package com.pelbelio.editor.viewmodel

import com.pelbelio.editor.repository.EditorRepository
import com.pelbelio.fabric.data.FabricGlobalData

internal class EditorViewModelInitLabelAndResource1GlobalConfigDeferred1(
    private val editorRepository: EditorRepository
) {
    suspend operator fun invoke(): Result<FabricGlobalData> {
        return editorRepository.fetchEditorGlobalConfig()
    }
}

/*
 * Invoking this suspend operator downloads the given label resources through ResourceRepository
 * and returns each resource paired with a Boolean from the repository. Every progress callback is
 * only logged.
 */
package com.pelbelio.editor.viewmodel

import com.pelbelio.editor.data.LabelResource
import com.pelbelio.editor.data.ResourceProcessing
import com.pelbelio.editor.repository.ResourceRepository
import kotlin.Pair
import timber.log.Timber

internal class EditorViewModelInitLabelAndResource1ResourceDeferred1(
    private val resourceRepository: ResourceRepository,
    private val labelResources: List<LabelResource>
) {
    suspend operator fun invoke(): List<Pair<LabelResource, Boolean>> {
        return resourceRepository.downloadResource(labelResources) { state: ResourceProcessing ->
            Timber.d("下载回调...... ${state}")
        }
    }
}

/*
 * Carries the paged EditorImage list type that Gson needs to parse recommended-image responses.
 */
package com.pelbelio.editor.repository

import com.google.gson.reflect.TypeToken
import com.pelbelio.editor.data.EditorImage
import com.pelbelio.network.core.PaginationResult

class RecommendImagesPageToken : TypeToken<PaginationResult<List<EditorImage>>>() {
}

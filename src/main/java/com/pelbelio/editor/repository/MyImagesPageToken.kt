/*
 * Carries the paged EditorImage list type that Gson needs to parse the user's image responses.
 */
package com.pelbelio.editor.repository

import com.google.gson.reflect.TypeToken
import com.pelbelio.editor.data.EditorImage
import com.pelbelio.network.core.PaginationResult

class MyImagesPageToken : TypeToken<PaginationResult<List<EditorImage>>>() {
}

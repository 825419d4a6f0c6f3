/*
 * Carries the full generic type of a paged EditorIcon list, which Gson needs to parse icon
 * responses despite erasure.
 */
package com.pelbelio.editor.repository

import com.google.gson.reflect.TypeToken
import com.pelbelio.editor.data.EditorIcon
import com.pelbelio.network.core.PaginationResult

class EditorIconPageToken: TypeToken<PaginationResult<List<EditorIcon>>>() {
}

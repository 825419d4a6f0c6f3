/*
 * Carries the List<SystemDataCategory> type that Gson needs to parse icon category lists.
 */
package com.pelbelio.editor.repository

import com.google.gson.reflect.TypeToken
import com.pelbelio.editor.data.SystemDataCategory

class SystemDataCategoryListToken: TypeToken<List<SystemDataCategory>>() {
}

/*
 * Compares cell ids with an id set, ignoring order and duplicates; a null list never matches.
 */
package com.pelbelio.fabric.utils

import com.pelbelio.fabric.data.TableCell

object CommonUtils {
  fun areCellListsEqualIgnoreOrder(a: List<TableCell>?, b: Set<String>): Boolean {
    val aSet = a?.map { it.id }?.toSet()
    return aSet == b
  }
}

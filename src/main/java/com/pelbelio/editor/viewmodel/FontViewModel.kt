/*
 * Declares FontViewModel as an empty class with no members.
 */
package com.pelbelio.editor.viewmodel

class FontViewModel {

}

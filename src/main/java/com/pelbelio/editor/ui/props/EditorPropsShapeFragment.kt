/*
 * Shows a five-column grid of the predefined `EditorShape.shapes` list and turns a tapped shape
 * into a new canvas object through the shared view model. `initViews` wires the layout manager,
 * spacing decoration and adapter, and the adapter's click callback hands the chosen shape to
 * `createShape`. That method builds a property map and picks the object kind from the shape type.
 */
package com.pelbelio.editor.ui.props

import android.os.Bundle
import androidx.recyclerview.widget.GridLayoutManager
import com.pelbelio.editor.R
import com.pelbelio.editor.adapter.EditorPropsShapeAdapter
import com.pelbelio.editor.data.EditorShape
import com.pelbelio.editor.databinding.FragmentEditorPropsShapeBinding
import com.pelbelio.fabric.enums.ObjectProps
import com.pelbelio.fabric.enums.ObjectShapeType
import com.pelbelio.libx.views.GridSpacingItemDecoration
import timber.log.Timber

class EditorPropsShapeFragment : EditorPropsBaseFragment<FragmentEditorPropsShapeBinding>() {

  companion object {
    @JvmStatic
    @JvmOverloads
    fun newInstance(args: Bundle? = null) =
        EditorPropsShapeFragment().apply {
          arguments = args
        }
  }

  private var adapter: EditorPropsShapeAdapter? = null
  /**
   * One value feeds the layout manager, the spacing decoration and the adapter, so all three agree
   * on the column count.
   */
  private val spanCount = 5

  override fun getLayoutId(): Int = R.layout.fragment_editor_props_shape

  override fun bindViewModel() {
    binding.viewModel = viewModel
  }

  override fun initViews() {
    val layoutManager = GridLayoutManager(context, spanCount)

    // Falls back to a fixed pixel spacing when the fragment has no context.
    val gridSpacing =
        if (context != null) {
          requireContext().resources.getDimensionPixelSize(
              R.dimen.editor_props_image_grid_spacing
          )
        } else {
          10
        }
    binding.rv.addItemDecoration(GridSpacingItemDecoration(spanCount, gridSpacing, true))
    binding.rv.layoutManager = layoutManager

    adapter =
        EditorPropsShapeAdapter(spanCount) { shape ->
          Timber.d("绘制.... $shape")
          createShape(shape)
        }
    binding.rv.adapter = adapter

    adapter?.submitList(EditorShape.shapes)
  }

  private fun createShape(shape: EditorShape) {
    val props: MutableMap<ObjectProps, Any?> = mutableMapOf()
    // LINE shapes become a "polyline" object that carries its direction; every other shape type
    // becomes a "path" object that carries the shape type.
    if (shape.shapeType == ObjectShapeType.LINE) {
      props[ObjectProps.POLYLINE_DIRECTION] = shape.direction
      viewModel.createObject("polyline", props)
    } else {
      props[ObjectProps.PATH_SHAPE_TYPE] = shape.shapeType
      viewModel.createObject("path", props)
    }
  }
}

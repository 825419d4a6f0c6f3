/*
 * Builds the image style page, which shows the active object's scale type and flip flags and sends
 * user changes back through setProps. initViews collects viewModel.activeObjectProps with
 * ImageStylePropsCollector in the view lifecycle scope, so collection ends with the view. The
 * fragment itself is the listener for the scale radio group and for both flip check boxes. The
 * collector sets these controls through checkWithoutCallback and passes the fragment as the
 * listener.
 */
package com.pelbelio.editor.ui.props

import android.os.Bundle
import android.widget.CompoundButton
import android.widget.RadioGroup
import androidx.lifecycle.lifecycleScope
import com.pelbelio.editor.R
import com.pelbelio.editor.databinding.FragmentEditorPropsImageStyleBinding
import com.pelbelio.fabric.enums.ObjectImageScaleType
import com.pelbelio.fabric.enums.ObjectProps
import kotlinx.coroutines.launch

open class EditorPropsImageStyleFragment :
    EditorPropsBaseFragment<FragmentEditorPropsImageStyleBinding>(),
    RadioGroup.OnCheckedChangeListener,
    CompoundButton.OnCheckedChangeListener{

    override fun getLayoutId(): Int {
        return R.layout.fragment_editor_props_image_style
    }

    override fun bindViewModel() {
        binding.viewModel = viewModel
    }

    override fun initViews() {
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.activeObjectProps.collect(ImageStylePropsCollector(this@EditorPropsImageStyleFragment))
        }
    }

    override fun onCheckedChanged(radioGroup: RadioGroup, viewId: Int) {
        // Any checked id other than stretch maps to FIT, including -1 when the group is cleared.
        val scaleType = if (viewId == R.id.rb_scale_stretch)
            ObjectImageScaleType.STRETCH
        else
            ObjectImageScaleType.FIT
        setProps(ObjectProps.IMAGE_SCALE_TYPE, scaleType)
    }

    override fun onCheckedChanged(checkBox: CompoundButton, isCheck: Boolean) {
        // Changes from check boxes other than the two flip boxes are ignored.
        when (checkBox.id) {
            R.id.rb_flip_x ->{
                setProps(ObjectProps.FLIP_X, isCheck)
            }
            R.id.rb_flip_y -> {
                setProps(ObjectProps.FLIP_Y, isCheck)
            }
        }
    }

    companion object {
        @JvmStatic
        fun newInstance(args: Bundle? = null): EditorPropsImageStyleFragment {
            return EditorPropsImageStyleFragment().apply {
                arguments = args
            }
        }
    }
}

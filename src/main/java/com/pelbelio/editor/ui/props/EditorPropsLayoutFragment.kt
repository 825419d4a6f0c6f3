/*
 * Presents layout controls for the selected object: alignment buttons, four move buttons that can
 * repeat while held, and four layer-order buttons. Each control ends in a setProps call with an
 * ObjectProps key and an enum value. Alignment and layer buttons go through onClick, and move
 * buttons go through the RepeatListener callbacks. initViews reads the props type and sub-props
 * type from the fragment arguments and registers every listener, so no control reacts before it
 * runs. The two percent-alignment buttons are shown only when the props type is
 * PROPS_TYPE_ACTIVE_SELECTION. viewIdDirectionMap is shared by all four move callbacks to turn a
 * view id into a direction.
 */
package com.pelbelio.editor.ui.props

import android.os.Bundle
import android.view.View
import com.pelbelio.editor.R
import com.pelbelio.editor.databinding.FragmentEditorPropsLayoutBinding
import com.pelbelio.editor.enums.EditorPropsType
import com.pelbelio.editor.enums.EditorSubPropsType
import com.pelbelio.editor.views.RepeatListener
import com.pelbelio.fabric.enums.ObjectAlignLocation
import com.pelbelio.fabric.enums.ObjectLayerAction
import com.pelbelio.fabric.enums.ObjectMoveDirection
import com.pelbelio.fabric.enums.ObjectProps
import com.pelbelio.fabric.enums.PropsEventStatus
import timber.log.Timber

class EditorPropsLayoutFragment(

) : EditorPropsBaseFragment<FragmentEditorPropsLayoutBinding>(), View.OnClickListener,
    RepeatListener {
    companion object {
        /**
         * Keys initViews reads from the arguments Bundle; because they are private, a caller
         * building the Bundle for newInstance has to use the same literal strings.
         */
        private const val ARGS_PROPS_TYPE = "propsType"
        private const val ARGS_SUB_PROPS_TYPE = "subPropsType"

        @JvmStatic
        fun newInstance(args: Bundle? = null): EditorPropsLayoutFragment = EditorPropsLayoutFragment().apply {
            arguments = args
        }
    }

    private var propsType: EditorPropsType? = null
    /**
     * Only these four ids are mapped, so a repeat callback from any other view finds null and
     * sends nothing.
     */
    private val viewIdDirectionMap = mapOf(
        R.id.btn_move_up to ObjectMoveDirection.UP,
        R.id.btn_move_left to ObjectMoveDirection.LEFT,
        R.id.btn_move_right to ObjectMoveDirection.RIGHT,
        R.id.btn_move_down to ObjectMoveDirection.DOWN,
    )
    /**
     * Interval passed to setOnRepeatListener for each move button.
     */
    private val moveInterval = 100L
    private var type: EditorSubPropsType = EditorSubPropsType.SUB_PROPS_EMPTY

    override fun getLayoutId(): Int = R.layout.fragment_editor_props_layout

    override fun bindViewModel() {
        binding.viewModel = viewModel
    }

    override fun initViews() {
        // A missing arguments Bundle or a value of another type leaves propsType null, which takes
        // the else branch below and hides the percent buttons.
        propsType = arguments?.getSerializable(ARGS_PROPS_TYPE) as? EditorPropsType
        // Falls back to SUB_PROPS_EMPTY when the argument is missing or is not an
        // EditorSubPropsType.
        type = arguments?.getSerializable(ARGS_SUB_PROPS_TYPE) as? EditorSubPropsType
            ?: EditorSubPropsType.SUB_PROPS_EMPTY
        Timber.d("EditorPropsLayoutFragment -> type: $type, propsType: $propsType")
        if (propsType == EditorPropsType.PROPS_TYPE_ACTIVE_SELECTION) {
            binding.btnAlignHorizontalPercent.visibility = View.VISIBLE
            binding.btnAlignVerticalPercent.visibility = View.VISIBLE
        } else {
            // GONE rather than INVISIBLE, so the hidden buttons take no space in the layout.
            binding.btnAlignHorizontalPercent.visibility = View.GONE
            binding.btnAlignVerticalPercent.visibility = View.GONE
        }
        binding.btnAlignLeft.setOnClickListener(this)
        binding.btnAlignRight.setOnClickListener(this)
        binding.btnAlignVerticalCenter.setOnClickListener(this)
        binding.btnAlignHorizontalCenter.setOnClickListener(this)
        binding.btnAlignTop.setOnClickListener(this)
        binding.btnAlignBottom.setOnClickListener(this)
        binding.btnAlignHorizontalPercent.setOnClickListener(this)
        binding.btnAlignVerticalPercent.setOnClickListener(this)
        // Move buttons register the repeat listener with moveInterval instead of a click listener,
        // so their events reach the RepeatListener callbacks below and not onClick.
        binding.btnMoveLeft.setOnRepeatListener(moveInterval, this)
        binding.btnMoveRight.setOnRepeatListener(moveInterval, this)
        binding.btnMoveDown.setOnRepeatListener(moveInterval, this)
        binding.btnMoveUp.setOnRepeatListener(moveInterval, this)
        binding.btnUp.setOnClickListener(this)
        binding.btnDown.setOnClickListener(this)
        binding.btnTop.setOnClickListener(this)
        binding.btnBottom.setOnClickListener(this)
    }

    override fun onClick(view: View) {
        // Ids not listed here fall through without effect; the move buttons are not listed because
        // they only have a repeat listener.
        when (view.id) {
            R.id.btn_align_left -> setProps(
                ObjectProps.OBJECT_ALIGN_LOCATION,
                ObjectAlignLocation.LEFT
            )

            R.id.btn_align_top -> setProps(
                ObjectProps.OBJECT_ALIGN_LOCATION,
                ObjectAlignLocation.TOP
            )

            R.id.btn_align_right -> setProps(
                ObjectProps.OBJECT_ALIGN_LOCATION,
                ObjectAlignLocation.RIGHT
            )

            R.id.btn_align_bottom -> setProps(
                ObjectProps.OBJECT_ALIGN_LOCATION,
                ObjectAlignLocation.BOTTOM
            )

            R.id.btn_align_horizontal_center -> setProps(
                ObjectProps.OBJECT_ALIGN_LOCATION,
                ObjectAlignLocation.HORIZONTAL_CENTER
            )

            R.id.btn_align_vertical_center -> setProps(
                ObjectProps.OBJECT_ALIGN_LOCATION,
                ObjectAlignLocation.VERTICAL_CENTER
            )

            R.id.btn_align_horizontal_percent -> setProps(
                ObjectProps.OBJECT_ALIGN_LOCATION,
                ObjectAlignLocation.HORIZONTAL_PERCENT
            )

            R.id.btn_align_vertical_percent -> setProps(
                ObjectProps.OBJECT_ALIGN_LOCATION,
                ObjectAlignLocation.VERTICAL_PERCENT
            )

            // Layer buttons, unlike the alignment ones, also show a toast after sending their
            // ObjectLayerAction.
            R.id.btn_up -> {
                setProps(ObjectProps.OBJECT_LAYER, ObjectLayerAction.UP)
                showToast("上移图层")
            }

            R.id.btn_down -> {
                setProps(ObjectProps.OBJECT_LAYER, ObjectLayerAction.DOWN)
                showToast("下移图层")
            }

            R.id.btn_top -> {
                setProps(ObjectProps.OBJECT_LAYER, ObjectLayerAction.TOP)
                showToast("置顶图层")
            }

            R.id.btn_bottom -> {
                setProps(ObjectProps.OBJECT_LAYER, ObjectLayerAction.BOTTOM)
                showToast("置底图层")
            }
        }
    }

    /**
     * A single tap sends one OBJECT_MOVE with the mapped direction and no event status argument.
     */
    override fun onClickOnce(view: View) {
        viewIdDirectionMap[view.id]?.let { direction ->
            setProps(ObjectProps.OBJECT_MOVE, direction)
        }
    }

    /**
     * Opens a held move: the value is null and the status is BEGIN, so no direction is sent here,
     * and the ING calls from onRepeat carry it.
     */
    override fun onLongPressStart(view: View) {
        viewIdDirectionMap[view.id]?.let { direction ->
            setProps(ObjectProps.OBJECT_MOVE, null, propsEventStatus = PropsEventStatus.BEGIN)
        }
    }

    /**
     * Each repeat sends OBJECT_MOVE with ING status, for example btn_move_left sends LEFT on every
     * call while held.
     */
    override fun onRepeat(view: View) {
        viewIdDirectionMap[view.id]?.let { direction ->
            setProps(ObjectProps.OBJECT_MOVE, direction, propsEventStatus = PropsEventStatus.ING)
        }
    }

    /**
     * Closes the held move with a null value and END status, pairing with the BEGIN sent from
     * onLongPressStart.
     */
    override fun onLongPressEnd(view: View) {
        viewIdDirectionMap[view.id]?.let { direction ->
            setProps(ObjectProps.OBJECT_MOVE, null, propsEventStatus = PropsEventStatus.END)
        }
    }
}

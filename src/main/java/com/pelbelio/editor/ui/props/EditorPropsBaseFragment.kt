/*
 * Base class for the editor's property-panel fragments: it inflates a data-binding layout, gives
 * subclasses an activity-scoped EditorViewModel, and forwards their property changes to it.
 * Subclass hooks run in a fixed order: bindViewModel while the view is created, then initViews,
 * observeViewModel and initData once it exists.
 */
package com.pelbelio.editor.ui.props

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import com.hjq.toast.Toaster
import com.pelbelio.editor.viewmodel.EditorViewModel
import com.pelbelio.fabric.enums.DrawingCanvasPropsType
import com.pelbelio.fabric.enums.ObjectProps
import com.pelbelio.fabric.enums.PropsEventStatus
import kotlin.reflect.KClass

/**
 * 编辑器属性 Fragment 基类
 * 提供属性编辑功能的基础实现
 */
abstract class EditorPropsBaseFragment<T : ViewDataBinding> : Fragment() {

    lateinit var binding: T
    protected lateinit var viewModel: EditorViewModel

    /**
     * 获取 EditorViewModel（共享 ViewModel）
     */
    private fun getEditorViewModel(): EditorViewModel {
        // Scoped to the host activity, so every fragment in that activity gets the same
        // EditorViewModel instance.
        return ViewModelProvider(requireActivity())[EditorViewModel::class.java]
    }

    /**
     * 获取布局资源ID
     */
    abstract fun getLayoutId(): Int

    /**
     * 绑定 ViewModel 到布局
     */
    abstract fun bindViewModel()

    /**
     * 初始化视图
     */
    abstract fun initViews()

    /**
     * 观察 ViewModel 数据
     */
    open fun observeViewModel() {}

    /**
     * 初始化数据
     */
    open fun initData() {}

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Assigned before bindViewModel so subclasses can read viewModel there; being lateinit,
        // reading it before onCreateView throws.
        viewModel = getEditorViewModel()
        binding = DataBindingUtil.inflate(inflater, getLayoutId(), container, false)
        // Ties binding observation to the view's lifecycle, so updates stop when the view is
        // destroyed.
        binding.lifecycleOwner = viewLifecycleOwner
        bindViewModel()
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initViews()
        observeViewModel()
        initData()
    }

    /**
     * 设置对象属性
     * @param props 属性类型
     * @param value 属性值
     * @param propsEventStatus 事件状态
     * @return 是否设置成功
     */
    protected fun setProps(
        props: ObjectProps,
        value: Any?,
        propsEventStatus: PropsEventStatus = PropsEventStatus.ONCE
    ): Boolean {
        // Passes straight through and returns the view model's result; callers that omit the
        // status send ONCE.
        return viewModel.setObjectProps(props, value, propsEventStatus)
    }

    /**
     * 设置画布属性
     * @param props 画布属性类型
     * @param value 属性值
     * @param status 事件状态
     * @return 是否设置成功
     */
    protected fun setDrawingProps(
        props: DrawingCanvasPropsType,
        value: Any?,
        status: PropsEventStatus = PropsEventStatus.ONCE
    ): Boolean {
        return viewModel.setDrawingCanvasProps(props, value, status)
    }

    /**
     * 获取根 Fragment（最多向上查找三级父 Fragment）
     */
    protected fun getRootFragment(): Fragment {
        // Example: with nesting A > B > C > this, B is the grandparent and has parent A, so A is
        // returned. With only a grandparent, it is returned. With no grandparent, the direct
        // parent is returned, and requireParentFragment throws if there is none.
        var fragment = this.parentFragment?.parentFragment
        if (fragment?.parentFragment != null) {
            fragment = fragment.requireParentFragment()
        }
        if (fragment != null) {
            return fragment
        }
        return requireParentFragment()
    }

    /**
     * 显示 Toast 消息
     */
    protected fun showToast(message: String) {
        Toaster.show(message)
    }

    companion object {
        /**
         * 通过反射调用目标类的 newInstance(Bundle) 创建 Fragment 实例
         */
        fun <T : Fragment> createFragment(
            clazz: KClass<*>,
            args: Bundle?
        ): T {
            // Needs a static newInstance(Bundle); a Kotlin companion method is static on the class
            // only when marked @JvmStatic, otherwise this throws NoSuchMethodException.
            val newInstance = clazz.java.getDeclaredMethod("newInstance", Bundle::class.java)
            newInstance.isAccessible = true
            // The cast is unchecked, so a mismatch with T shows up as a ClassCastException where
            // the result is used.
            @Suppress("UNCHECKED_CAST")
            return newInstance.invoke(null, args) as T
        }
    }
}

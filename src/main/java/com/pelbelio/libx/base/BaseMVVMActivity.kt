package com.pelbelio.libx.base

import android.os.Bundle
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import com.hjq.toast.Toaster
import com.pelbelio.libx.utils.CommonUtils
import kotlinx.coroutines.launch

/**
 * 继承自 [FragmentActivity]，提供基于 DataBinding 的 MVVM 模式支持。
 * 支持通过子类自定义 [ViewModel] 和 [ViewDataBinding]。
 *
 * @param VD [ViewDataBinding] 的子类，用于 DataBinding。
 * @param VM [BaseViewModel] 的子类，用于 ViewModel。
 * @param layoutId Activity 对应的布局文件 ID，用于 DataBinding。
 * @param viewModelClass [BaseViewModel] 的子类的 Class 对象，用于创建 ViewModel 和通过反射绑定到 DataBinding。
 */
abstract class BaseMVVMActivity<VD : ViewDataBinding, VM : BaseViewModel>(
    private val layoutId: Int,
    private val viewModelClass: Class<VM>
) : FragmentActivity() {

    private var _binding: VD? = null
    /**
     * Throws if read before onCreate sets _binding or after onDestroy clears it.
     */
    protected val binding get() = _binding!!

    protected lateinit var viewModel: VM

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        _binding = DataBindingUtil.setContentView(this, layoutId)
        binding.lifecycleOwner = this

        viewModel = ViewModelProvider(this)[viewModelClass]

        // 布局声明了 viewModel 变量时才进行绑定
        try {
            // The lookup needs the exact viewModelClass parameter type. Layouts without a
            // viewModel variable have no such setter, so binding is skipped.
            val setViewModelMethod = binding::class.java.getMethod("setViewModel", viewModelClass)
            setViewModelMethod.invoke(binding, viewModel)
        } catch (e: NoSuchMethodException) {
            e.printStackTrace()
        }

        // Subclass hooks run in this order, so initData runs only after views and observers are
        // set up.
        observeBaseEvents()
        initViews()
        observeViewModel()
        initData()
    }

    private fun observeBaseEvents() {
        // These collectors stay active until destroy, including while the activity is stopped.
        lifecycleScope.launch {
            viewModel.navigateBack.collect {
                finish()
            }
        }

        lifecycleScope.launch {
            viewModel.toastEvent.collect {
                Toaster.show(it)
            }
        }

        lifecycleScope.launch {
            viewModel.softKeyboardEvent.collect {
                CommonUtils.hideKeyboard(it)
            }
        }
    }

    /**
     * 可重写的方法，用于初始化 Activity 的 UI 组件和数据绑定。
     */
    protected open fun initViews() {
    }

    /**
     * 可重写的方法，用于观察 ViewModel 中的 UI 状态和事件。
     */
    protected open fun observeViewModel() {
    }

    /**
     * 可重写的方法，用于初始化数据。
     */
    protected open fun initData() {
    }

    override fun onDestroy() {
        super.onDestroy()
        // Drops the reference so the binding is not held past destroy.
        _binding = null
    }

    protected fun showToast(message: String) {
        Toaster.show(message)
    }
}

/*
 * Supplies a generic fragment base that inflates a data-binding layout, gets a ViewModel scoped to
 * the host activity and passes it into the layout by reflection. onViewCreated sets the viewModel
 * first, starts collecting the back, toast and keyboard event flows, then calls initViews,
 * observeViewModel and initData in that order. Permission requests share one launcher that runs a
 * stored callback only when every requested permission is granted.
 */
package com.pelbelio.libx.base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.contract.ActivityResultContracts
import androidx.annotation.CallSuper
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.lifecycle.ViewModelProvider
import com.hjq.toast.Toaster
import com.pelbelio.libx.utils.CommonUtils
import com.pelbelio.libx.utils.PermissionUtils
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * 抽象基类：封装 MVVM 的基础设施
 * VD: ViewDataBinding (Xml 文件对应的 Binding 类)
 * VM: BaseViewModel (继承自基类的 ViewModel)
 */
abstract class BaseMVVMFragment<VD : ViewDataBinding, VM : BaseViewModel>(
    private val layoutId: Int,
    private val viewModelClass: Class<VM>
) : Fragment() {

    private var _binding: VD? = null
    /**
     * Throws if read before onCreateView or after onDestroyView, because the backing field is null
     * outside that window.
     */
    val binding: VD get() = _binding!!

    /**
     * Comes from the activity's ViewModelProvider, so fragments of the same activity that ask for
     * the same class share one instance.
     */
    lateinit var viewModel: VM
        protected set

    @CallSuper
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = DataBindingUtil.inflate(inflater, layoutId, container, false)
        binding.lifecycleOwner = viewLifecycleOwner
        return binding.root
    }

    @CallSuper
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // 利用 ViewModelProvider 初始化 ViewModel
        viewModel = ViewModelProvider(requireActivity())[viewModelClass]
        // 动态绑定 ViewModel 到 XML
        try {
            // getMethod needs a parameter type exactly equal to viewModelClass; only
            // NoSuchMethodException is caught, so other reflection failures propagate.
            binding::class.java.getMethod("setViewModel", viewModelClass)
                .invoke(binding, viewModel)
        } catch (e: NoSuchMethodException) {
            // XML 里面没有使用 <variable name="viewModel" ... /> 时忽略
            e.printStackTrace()
        }

        // 初始化基类通用观察者（订阅基类的逻辑）
        observeBaseEvents()

        // 执行子类的初始化、事件监听和数据拉取
        initViews()
        observeViewModel()
        initData()
    }

    private fun observeBaseEvents() {
        // 绑定基类预设的通用事件流
        collectLatestOnLifecycle { viewModel.navigateBack.collect { requireActivity().onBackPressedDispatcher.onBackPressed() } }
        // Each flow gets its own coroutine; events emitted while the view is below STARTED have no
        // collector here and are not delivered to this fragment.
        collectLatestOnLifecycle { viewModel.toastEvent.collect { Toaster.show(it) } }
        collectLatestOnLifecycle { viewModel.softKeyboardEvent.collect {view->

            CommonUtils.hideKeyboard(view)}
        }
    }

    @CallSuper
    override fun onDestroyView() {
        super.onDestroyView()
        // 释放可能引起内存泄漏的 Binding 引用
        _binding = null
    }

    /**
     * 子类实现：初始化控件点击事件及监听器
     */
    protected open fun initViews() {}

    /**
     * 子类实现：订阅接收 ViewModel 的单次事件流 (StateFlow/SharedFlow)
     */
    protected open fun observeViewModel() {}

    /**
     * 子类实现：初始化并拉取首屏或第一页数据
     */
    protected open fun initData() {}

    // --- 辅助拓展 ---

    private fun collectLatestOnLifecycle(block: suspend CoroutineScope.() -> Unit) {
        viewLifecycleOwner.lifecycleScope.launch {
            // Collection restarts each time the view reaches STARTED and is cancelled when it
            // drops below, so the block runs again from the start every time.
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                block()
            }
        }
    }

    fun showToast(message: String) {
        Toaster.show(message)
    }

    private var pendingAction: (() -> Unit)? = null

    private val permissionLauncher = registerForActivityResult(
        ActivityResultContracts.RequestMultiplePermissions()
    ) { results ->
        val allGranted = results.values.all { it }
        if (allGranted) {
            pendingAction?.invoke()
        }
        // Cleared in both outcomes, so a denied request drops the callback instead of running it
        // later.
        pendingAction = null
    }

    /**
     * 基于 AndroidX 的权限请求逻辑
     * @param permissions 需要申请的权限数组
     * @param onGranted 所有权限均被允许后的回调执行函数
     */
    protected fun checkAndRequestPermission(permissions: Array<String>, onGranted: () -> Unit) {
        if (PermissionUtils.hasPermissions(context, permissions)) {
            onGranted()
        } else {
            // Only one action is held, so a second request made before the first result arrives
            // replaces it.
            pendingAction = onGranted
            permissionLauncher.launch(permissions)
        }
    }
    // 暴露一个权限检查函数出去
    protected fun hasPermission(permission: Array<String>): Boolean {
        return PermissionUtils.hasPermissions(context, permission)
    }
}

/*
 * Hosts the label editor. It takes a Label or a label id from the launching intent and loads an
 * EditorFragment once a Label is available, showing loading or error overlays in between. An id is
 * fetched through the activity view model, whose fetchLabelState flow drives both the overlays and
 * fragment creation. The fragment calls back through EditorFragmentListener to report its init
 * state, open label settings, save, or toggle a busy overlay. Settings are edited on a deep copy
 * in another activity, and the returned copy is handed back to the fragment.
 */
package com.pelbelio.labelui.ui.editor

import android.content.Intent
import android.os.Bundle
import android.view.View

import androidx.activity.OnBackPressedCallback
import androidx.activity.viewModels
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.app.ActivityOptionsCompat
import androidx.lifecycle.lifecycleScope

import com.pelbelio.device.DeviceServiceConnectionProxy
import com.pelbelio.device.utils.DeviceServiceLauncher
import com.pelbelio.editor.data.EditorViewState
import com.pelbelio.editor.data.Label
import com.pelbelio.editor.listeners.EditorFragmentListener
import com.pelbelio.editor.ui.EditorFragment
import com.pelbelio.editor.viewmodel.EditorActivityViewModel
import com.pelbelio.editor.viewmodel.EditorViewModel
import com.pelbelio.labelui.R
import com.pelbelio.labelui.databinding.ActivityEditorBinding
import com.pelbelio.labelui.ui.labelsetting.LabelSettingActivity
import com.pelbelio.libx.utils.CommonUtils
import com.pelbelio.network.data.NetworkState

import dagger.hilt.android.AndroidEntryPoint

import javax.inject.Inject

import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

import timber.log.Timber

@AndroidEntryPoint
class EditorActivity :
  Hilt_EditorActivity<ActivityEditorBinding, EditorActivityViewModel>(
    R.layout.activity_editor,
    EditorActivityViewModel::class.java
  ),
  EditorFragmentListener {
  /**
   * Registered as a property initializer because result launchers must be registered before the
   * activity is started. Only RESULT_OK with a Label extra is forwarded, and nothing happens if no
   * fragment has been loaded.
   */
  private val labelSettingLauncher =
    registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
      if (result.resultCode == RESULT_OK) {
        val label = result.data?.getSerializableExtra("label")
        if (label is Label) {
          // 接收 /LabelSetting返回的label数据
          editorFragment?.onLabelSettingChanged(label)
        }
      }
    }

  /**
   * Set on each loadEditorFragment call and null until then, so callbacks through it do nothing
   * before a label loads.
   */
  private var editorFragment: EditorFragment? = null

  @Inject
  lateinit var deviceProxy: DeviceServiceConnectionProxy

  /**
   * Distinct from the base-class viewModel; here it is only fed printer connection state.
   */
  private val editorViewModel: EditorViewModel by viewModels()

  override fun initViews() {
    CommonUtils.setStatusBarColor(window, this)

    // Back presses go to the fragment instead of finishing the activity; with no fragment loaded,
    // back does nothing.
    onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {
      override fun handleOnBackPressed() {
        editorFragment?.onBackPressed()
      }
    })
    DeviceServiceLauncher.checkAndStartService(this, deviceProxy)
  }

  override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
    super.onRequestPermissionsResult(requestCode, permissions, grantResults)
    // Relays permission results to DeviceServiceLauncher with the same proxy passed to
    // checkAndStartService.
    DeviceServiceLauncher.handlePermissionResult(this, requestCode, grantResults, deviceProxy)
  }

  override fun observeViewModel() {
    lifecycleScope.launch {
      // A non-empty connectedDevice value counts as connected and an empty one as disconnected;
      // this collector runs until the activity is destroyed.
      deviceProxy.connectedDevice.collect { editorViewModel.setPrinterConnected(it.isNotEmpty()) }
    }

    // Collection pauses while the activity is below STARTED, and collectLatest abandons handling
    // of a state once a newer one arrives.
    lifecycleScope.launchWhenStarted {
      viewModel.fetchLabelState.collectLatest { state ->
        Timber.d("检测到 label 加载状态变化... $state")

        when (state) {
          is NetworkState.Success -> {
            // Each Success emission replaces the fragment with a fresh instance, discarding the
            // previous editor.
            loadEditorFragment(state.data)
          }

          is NetworkState.Loading -> {
            setInitLabelView()
          }

          is NetworkState.Error -> {
            setLoadErrorView(state.message)
          }

          is NetworkState.Idle -> {
            setInitLabelView()
          }
        }
      }
    }
  }

  override fun initData() {
    // A labelId stored as a type other than Int, such as Long, makes the cast yield null and leads
    // to the error state.
    val label = intent?.getSerializableExtra("label") as? Label
    val labelId = intent?.getSerializableExtra("labelId") as? Int

    // A full Label takes precedence over an id, so no request is made when both are present.
    if (label != null) {
      // 如果存在Label样式，则直接使用
      loadEditorFragment(label)
    } else if (labelId != null) {
      // 如果不存在标签样式，则根据标签Id请求标签详情
      viewModel.fetchLabelDetail(labelId)
    } else {
      viewModel.setLabelState(NetworkState.Error("标签参数错误"))
    }
  }

  private fun loadEditorFragment(label: Label) {
    // 使用新值重新初始化fragment
    val transaction = supportFragmentManager.beginTransaction()
    editorFragment = EditorFragment.newInstance(label)
    // The new instance is stored before commit; commit is asynchronous, so the fragment attaches
    // after this returns.
    transaction.replace(R.id.fragment_container, editorFragment!!)
    transaction.commit()
  }

  /**
   * Keeps the init overlay but hides the spinner without freeing its space and shows the error; a
   * null message uses the default text.
   */
  private fun setLoadErrorView(message: String? = null) {
    binding.apply {
      wrapperInitLoadingState.visibility = View.VISIBLE
      pbInitLoading.visibility = View.INVISIBLE
      tvInitError.visibility = View.VISIBLE
      tvInitError.text = message ?: "加载标签错误"
    }
  }

  private fun setLoadSuccessView() {
    binding.apply {
      wrapperInitLoadingState.visibility = View.GONE
    }
  }

  private fun setInitLabelView() {
    binding.apply {
      wrapperInitLoadingState.visibility = View.VISIBLE
      pbInitLoading.visibility = View.VISIBLE
      tvInitError.visibility = View.GONE
    }
  }

  private fun setLoadingView(isLoading: Boolean, message: String? = null) {
    if (isLoading) {
      binding.wrapperLoadingState.visibility = View.VISIBLE
      // A null message clears the text rather than leaving the previous one visible.
      binding.tvLoadingState.text = message ?: ""
    } else {
      binding.wrapperLoadingState.visibility = View.GONE
    }
  }

  override fun onInitLabel(state: EditorViewState) {
    when (state) {
      is EditorViewState.Success, EditorViewState.Idle -> {
        setLoadSuccessView()
      }

      is EditorViewState.Loading -> {
        setInitLabelView()
      }

      is EditorViewState.Error -> {
        setLoadErrorView(state.message)
      }
    }
  }

  override fun onSettingLabel(label: Label) {
    val bundle = Bundle().apply {
      // 因为 Label 是一个对象，我们不想直接改变了原来的 Label。
      //因此在传递的时候直接 copy所传入的 Label 以便于后续在 Label 设置页面直接改变数据。
      // 只需要生效后通知 Editor Fragment 将变动的值再赋值给原来的 Label
      putSerializable("label", label.deepClone())
    }
    val labelIntent = Intent(this, LabelSettingActivity::class.java).apply {
      putExtras(bundle)
    }
    val labelSettingTransition = ActivityOptionsCompat.makeCustomAnimation(
      this,
      R.anim.slide_in_from_right,
      R.anim.stay_still
    )
    // The edited copy comes back through labelSettingLauncher.
    labelSettingLauncher.launch(labelIntent, labelSettingTransition)
  }

  override fun onSaveLabel(label: Label) {
    Timber.d("EditorActivity 收到保存标签的消息 $label")
    // Saving is delegated to the activity view model; this activity does not wait on the outcome.
    viewModel.saveLabel(label)
  }

  override fun setLoading(isLoading: Boolean, message: String?) {
    setLoadingView(isLoading, message)
  }

}

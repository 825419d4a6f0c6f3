/*
 * Backs the label list screen by logging in with an auth code and sending one-shot screen events.
 * The repository performs the login, and a success is passed to UserManager. Progress and failure
 * text go to the view as LiveData. Button taps reach onClick and become either back navigation or
 * a NEW_LABEL event on a shared flow that the activity collects.
 */
package com.pelbelio.mhgplusapp.viewmodel

import android.content.Context
import android.view.View
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.pelbelio.libx.base.BaseViewModel
import com.pelbelio.mhgplusapp.R
import com.pelbelio.mhgplusapp.enums.LabelListFunctionEvent
import com.pelbelio.mhgplusapp.enums.LabelListFunctionState
import com.pelbelio.mhgplusapp.repository.MhgPlusRepository
import com.pelbelio.state_lib.UserManager
import dagger.hilt.android.lifecycle.HiltViewModel
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.launch

@HiltViewModel
class MhgPlusLabelListActivityViewModel @Inject constructor(
    @ApplicationContext private val context: Context,
    private val userManager: UserManager,
    private val mhgPlusRepository: MhgPlusRepository
) : BaseViewModel() {

    val isLogin = userManager.isLogin

    /**
     * Holds the text of the last failed login; it stays set until something else overwrites it.
     */
    val loginFailMessage = MutableLiveData<String?>()

    /**
     * Set to true when loginByAuthCode starts and back to false once it ends, whether the code was
     * missing or the repository answered.
     */
    val isLogining = MutableLiveData(false)

    /**
     * No replay: an event reaches only the collectors present when it is emitted, so an activity
     * made again does not open the new label screen a second time.
     */
    private val _labelListFunctionEvent = MutableSharedFlow<LabelListFunctionState>()
    val labelListFunctionEvent = _labelListFunctionEvent.asSharedFlow()

    fun loginByAuthCode(authCode: String?) {
        isLogining.value = true
        // A null code ends the attempt without calling the repository, but an empty string is
        // still sent to it.
        if (authCode == null) {
            viewModelScope.launch {
                loginFailMessage.value = "登录失败, 认证信息为空"
            }
            isLogining.value = false
            return
        }
        viewModelScope.launch {
            val r = mhgPlusRepository.loginByAuthCode(authCode)
            // Cleared before the result is inspected, so the progress flag drops for success and
            // failure alike.
            isLogining.value = false
            r.onSuccess {
                // The token, auth code and converted user go to UserManager, the same manager that
                // isLogin reads from.
                userManager.onUserLogin(it.token, it.authCode, it.userInfo.toUser())
            }
            r.onFailure {
                // The failure's message can be null, which is why loginFailMessage holds String?.
                loginFailMessage.value = it.message
            }
        }
    }

    fun onClick(view: View) {
        when (view.id) {
            R.id.btn_back -> {
                hideSoftKeyboard(view)
                onBackPressed()
            }
            R.id.btn_new_label -> {
                // emit is a suspending call, so it needs a coroutine. With no replay or buffer, a
                // tap made while nothing is collecting is dropped.
                viewModelScope.launch {
                    _labelListFunctionEvent.emit(LabelListFunctionState(LabelListFunctionEvent.NEW_LABEL))
                }
            }
        }
    }
}

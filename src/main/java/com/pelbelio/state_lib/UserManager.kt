/*
 * Holds login state as three StateFlows that observers read; login and logout update them
 * together. Only the auth code is written to UserStore and read back from it, while token and user
 * live in memory alone here.
 */
package com.pelbelio.state_lib

import android.content.Context
import com.pelbelio.state_lib.data.User
import com.pelbelio.state_lib.stores.UserStore
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

@Singleton
class UserManager @Inject constructor(
    @ApplicationContext context: Context,
    private val userStore: UserStore

) {
    private val _isLogin = MutableStateFlow<Boolean>(false)
    private val _user = MutableStateFlow<User?>(null)
    private val _token = MutableStateFlow<String?>(null)

    val isLogin: StateFlow<Boolean>
        get() = _isLogin

    val user: StateFlow<User?>
        get() = _user

    val token: StateFlow<String?>
        get() = _token

    /**
     * isLogin becomes true even when token or user is null; a null authCode leaves the stored auth
     * info as it was.
     */
    suspend fun onUserLogin(token: String?, authCode:String?, user: User?) {
        _user.value = user
        _token.value = token
        _isLogin.value = true
        authCode?.let {
            userStore.saveAuthInfo(it)
        }

    }

    /**
     * With clean set to false, the in-memory state resets but UserStore keeps its contents, so
     * getAuthCode can still return the earlier code.
     */
    suspend fun onUserLogout(clean: Boolean = true) {
        _user.value = null
        _token.value = null
        _isLogin.value = false
        if (clean) {
            userStore.clear()
        }
    }

    suspend fun getAuthCode():String?{
        return userStore.getAuthCode()
    }

}

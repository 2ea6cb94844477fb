/*
 * Handles a login result on the UI thread and re-enables the login button either way. On success
 * it starts a team fetch and shows the pick screen; on failure it shows the message.
 */
package cc.solrotia.referee

import android.view.View

/** lambda: 登录结果回调 -> UI **/
class LoginResultHandler(private val activity: MainActivity) : (Boolean, String) -> Unit {
    override operator fun invoke(ok: Boolean, msg: String) {
        activity.runOnUiThread {
            activity.loginBinding.btnLogin.isEnabled = true
            if (ok) { activity.api.fetchTeams(FetchTeamsAction(activity)); activity.showPick() }
            else { activity.loginBinding.loginError.text = msg; activity.loginBinding.loginError.visibility = View.VISIBLE }
        }
    }
}

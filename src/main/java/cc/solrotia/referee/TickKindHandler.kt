/*
 * Reacts to an expired timer on the UI thread. Each known kind shows a toast and an unknown kind
 * shows nothing. Every kind redraws the judge screen.
 */
package cc.solrotia.referee

/** lambda: tick 计时到期 -> UI toast + 刷新 **/
class TickKindHandler(private val activity: MainActivity) : (String) -> Unit {
    override operator fun invoke(kind: String) {
        activity.runOnUiThread {
            when (kind) {
                "warmup" -> activity.toast("热身时间到，可正式开始")
                "break" -> activity.toast("局间休息结束")
                "interval" -> activity.toast("间歇结束")
                "pause_end" -> activity.toast("医疗暂停结束，恢复比赛")
            }
            activity.renderJudge()
        }
    }
}

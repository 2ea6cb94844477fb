/*
 * Callable that re-renders the judge view on the UI thread whenever invoked.
 */
package cc.solrotia.referee

/** 在 UI 线程刷新裁判端 */
class JudgeRenderAction(private val activity: MainActivity) : () -> Unit {
    override fun invoke() { activity.runOnUiThread { activity.renderJudge() } }
}

/*
 * Callable wrapper that only redraws the judge screen when it is invoked.
 */
package cc.solrotia.referee

/** lambda: 刷新裁判界面 **/
class RenderJudgeAction(private val activity: MainActivity) : () -> Unit {
    override operator fun invoke() { activity.renderJudge() }
}

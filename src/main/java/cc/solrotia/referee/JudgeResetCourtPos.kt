/*
 * Resets court positions of the current match, passing renderJudge as the callback.
 */
package cc.solrotia.referee

internal class JudgeResetCourtPos(private val activity: MainActivity) : () -> Unit {
    override fun invoke() {
        activity.engine.resetCourtPos(activity.current!!) { activity.renderJudge() }
    }
}

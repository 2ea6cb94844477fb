/*
 * Has the engine confirm game end for the current match, with renderJudge as callback.
 */
package cc.solrotia.referee

internal class JudgeConfirmGameEnd(private val activity: MainActivity) : () -> Any? {
    override fun invoke(): Any? {
        return activity.engine.confirmGameEnd(activity.current!!) { activity.renderJudge() }
    }
}

/*
 * Confirms a swap for the current match, handing renderJudge to the engine.
 */
package cc.solrotia.referee

internal class JudgeConfirmSwap(private val activity: MainActivity) : () -> Unit {
    override fun invoke() {
        activity.engine.confirmSwap(activity.current!!) { activity.renderJudge() }
    }
}

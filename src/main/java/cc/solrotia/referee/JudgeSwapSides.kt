/*
 * Swaps sides for the current match, with renderJudge handed to the engine.
 */
package cc.solrotia.referee

internal class JudgeSwapSides(private val activity: MainActivity) : () -> Unit {
    override fun invoke() {
        activity.engine.swapSides(activity.current!!) { activity.renderJudge() }
    }
}

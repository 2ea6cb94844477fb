/*
 * Passes toss choice "serve" to the engine for the current match, re-rendering through
 * renderJudge.
 */
package cc.solrotia.referee

internal class JudgeTossChooseServe(private val activity: MainActivity) : () -> Unit {
    override fun invoke() {
        activity.engine.tossChoose(activity.current!!, "serve") { activity.renderJudge() }
    }
}

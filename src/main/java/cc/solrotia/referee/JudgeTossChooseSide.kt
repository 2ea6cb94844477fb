/*
 * Passes toss choice "side" to the engine, with renderJudge as the callback.
 */
package cc.solrotia.referee

internal class JudgeTossChooseSide(private val activity: MainActivity) : () -> Unit {
    override fun invoke() {
        activity.engine.tossChoose(activity.current!!, "side") { activity.renderJudge() }
    }
}

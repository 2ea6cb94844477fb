/*
 * Starts warmup for the current match, returning whatever the engine call returns.
 */
package cc.solrotia.referee

internal class JudgeStartWarmup(private val activity: MainActivity) : () -> Any? {
    override fun invoke(): Any? { return activity.engine.startWarmup(activity.current!!) { activity.renderJudge() } }
}

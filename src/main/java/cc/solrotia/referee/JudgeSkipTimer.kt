/*
 * Skips the current match's timer through the engine; current must be non-null.
 */
package cc.solrotia.referee

internal class JudgeSkipTimer(private val activity: MainActivity) : () -> Unit {
    override fun invoke() {
        activity.engine.skipTimer(activity.current!!) { activity.renderJudge() }
    }
}

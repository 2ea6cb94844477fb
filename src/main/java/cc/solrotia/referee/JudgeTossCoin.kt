/*
 * Runs the engine's coin toss on the current match, returning its result.
 */
package cc.solrotia.referee

internal class JudgeTossCoin(private val activity: MainActivity) : () -> Any? {
    override fun invoke(): Any? { return activity.engine.tossCoin(activity.current!!) { activity.renderJudge() } }
}

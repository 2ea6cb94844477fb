/*
 * Records a point for side "a", labelled "A 得分", through the engine, returning its result.
 */
package cc.solrotia.referee

internal class JudgePointA(private val activity: MainActivity) : () -> Any? {
    override fun invoke(): Any? { return activity.engine.point(activity.current!!, "a", "A 得分") { activity.renderJudge() } }
}

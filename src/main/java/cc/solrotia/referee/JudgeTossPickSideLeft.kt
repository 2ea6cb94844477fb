package cc.solrotia.referee

/**
 * Sends toss side pick "left" to the engine for the current match.
 */
internal class JudgeTossPickSideLeft(private val activity: MainActivity) : () -> Unit {
    override fun invoke() {
        activity.engine.tossPickSide(activity.current!!, "left") { activity.renderJudge() }
    }
}

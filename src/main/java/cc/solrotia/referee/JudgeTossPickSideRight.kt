package cc.solrotia.referee

/**
 * Sends toss side pick "right"; throws NullPointerException when there is no current match.
 */
internal class JudgeTossPickSideRight(private val activity: MainActivity) : () -> Unit {
    override fun invoke() {
        activity.engine.tossPickSide(activity.current!!, "right") { activity.renderJudge() }
    }
}

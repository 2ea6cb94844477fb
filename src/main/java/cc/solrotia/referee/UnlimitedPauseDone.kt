/*
 * Completion callback for an unlimited pause that redraws the judge screen.
 */
package cc.solrotia.referee

class UnlimitedPauseDone(private val activity: MainActivity) : () -> Unit {
    override operator fun invoke() { activity.renderJudge() }
}

/*
 * Completion callback after a point is scored that redraws the judge screen.
 */
package cc.solrotia.referee

class PointDone(private val activity: MainActivity) : () -> Unit {
    override operator fun invoke() { activity.renderJudge() }
}

/*
 * Completion callback for a let serve that redraws the judge screen.
 */
package cc.solrotia.referee

class LetServeDone(private val activity: MainActivity) : () -> Unit {
    override operator fun invoke() { activity.renderJudge() }
}

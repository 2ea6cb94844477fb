/*
 * Completion callback for resuming play that redraws the judge screen.
 */
package cc.solrotia.referee

class ResumeDone(private val activity: MainActivity) : () -> Unit {
    override operator fun invoke() { activity.renderJudge() }
}

/*
 * Completion callback for ending warmup; it only redraws the judge screen.
 */
package cc.solrotia.referee

class FinishWarmupDone(private val activity: MainActivity) : () -> Unit {
    override operator fun invoke() { activity.renderJudge() }
}

/*
 * Completion callback for a direct begin that redraws the judge screen.
 */
package cc.solrotia.referee

class BeginDirectDone(private val activity: MainActivity) : () -> Unit {
    override operator fun invoke() { activity.renderJudge() }
}

/*
 * Completion callback after an undo that redraws the judge screen.
 */
package cc.solrotia.referee

class UndoDone(private val activity: MainActivity) : () -> Unit {
    override operator fun invoke() { activity.renderJudge() }
}

/*
 * Completion callback for a medical pause that redraws the judge screen.
 */
package cc.solrotia.referee

class MedicalPauseDone(private val activity: MainActivity) : () -> Unit {
    override operator fun invoke() { activity.renderJudge() }
}

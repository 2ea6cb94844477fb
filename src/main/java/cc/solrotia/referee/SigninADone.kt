/*
 * Completion callback for side a's sign-in that redraws the judge screen.
 */
package cc.solrotia.referee

class SigninADone(private val activity: MainActivity) : () -> Unit {
    override operator fun invoke() { activity.renderJudge() }
}

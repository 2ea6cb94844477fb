/*
 * Completion callback for side b's sign-in that redraws the judge screen.
 */
package cc.solrotia.referee

class SigninBDone(private val activity: MainActivity) : () -> Unit {
    override operator fun invoke() { activity.renderJudge() }
}

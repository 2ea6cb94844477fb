/*
 * Signs in side "a" of the current match; a null current match throws.
 */
package cc.solrotia.referee

internal class JudgeSignInA(private val activity: MainActivity) : () -> Any? {
    override fun invoke(): Any? {
        return activity.engine.signin(activity.current!!, "a") { activity.renderJudge() }
    }
}

/*
 * Signs in side "b" of the current match, with renderJudge as callback.
 */
package cc.solrotia.referee

internal class JudgeSignInB(private val activity: MainActivity) : () -> Any? {
    override fun invoke(): Any? { return activity.engine.signin(activity.current!!, "b") { activity.renderJudge() } }
}

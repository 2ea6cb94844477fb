/*
 * Wraps activity.renderJudge as a no-argument function object for other callers.
 */
package cc.solrotia.referee

internal class JudgeRenderCallback(private val activity: MainActivity) : () -> Unit {
    override fun invoke() { activity.renderJudge() }
}

/*
 * Resumes the current match through the engine, then redraws through the callback.
 */
package cc.solrotia.referee

class ResumeAction(private val activity: MainActivity) : () -> Unit {
    override operator fun invoke() {
        activity.engine.resume(activity.current!!, ResumeDone(activity))
    }
}

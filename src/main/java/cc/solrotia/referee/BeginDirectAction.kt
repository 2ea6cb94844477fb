/*
 * Starts the current match directly through the engine and returns its result; activity.current
 * must be non-null, or the !! throws.
 */
package cc.solrotia.referee

class BeginDirectAction(private val activity: MainActivity) : () -> Any? {
    override operator fun invoke(): Any? {
        return activity.engine.beginDirect(activity.current!!, BeginDirectDone(activity))
    }
}

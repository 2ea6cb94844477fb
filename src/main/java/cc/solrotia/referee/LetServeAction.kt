/*
 * Records a let serve on the current match, with a callback that redraws the screen.
 */
package cc.solrotia.referee

class LetServeAction(private val activity: MainActivity) : () -> Unit {
    override operator fun invoke() {
        activity.engine.letServe(activity.current!!, LetServeDone(activity))
    }
}

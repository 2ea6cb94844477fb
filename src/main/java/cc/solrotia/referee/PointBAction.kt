/*
 * Awards a point to side b of the current match and returns the engine's result.
 */
package cc.solrotia.referee

class PointBAction(private val activity: MainActivity) : () -> Any? {
    override operator fun invoke(): Any? {
        return activity.engine.point(activity.current!!, "b", "B 得分", PointDone(activity))
    }
}

package cc.solrotia.referee

class PointBAction(private val activity: MainActivity) : () -> Any? {
    override operator fun invoke(): Any? {
        // Scores side "b" on the selected match, and !! throws if none is selected.
        val cur=activity.current!!; return activity.engine.point(cur, "b", "B 得分", PointDone(activity))
    }
}

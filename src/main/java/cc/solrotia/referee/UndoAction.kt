/*
 * Reverts the last step of the current match; activity.current must be non-null, or the !! throws.
 */
package cc.solrotia.referee

/** lambda: 撤销当前比赛的上一步 **/
class UndoAction(private val activity: MainActivity) : () -> Unit {
    override operator fun invoke() {
        activity.engine.undo(activity.current!!, UndoDone(activity))
    }
}

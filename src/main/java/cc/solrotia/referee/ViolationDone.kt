/*
 * Completion callback after a penalty is recorded that redraws the judge screen.
 */
package cc.solrotia.referee

/** lambda: 判罚后刷新 **/
class ViolationDone(private val activity: MainActivity) : () -> Unit {
    override operator fun invoke() { activity.renderJudge() }
}

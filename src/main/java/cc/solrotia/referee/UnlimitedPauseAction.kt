/*
 * Starts a pause on the match passed in, with a null duration meaning no time limit, and then
 * redraws the screen.
 */
package cc.solrotia.referee

import cc.solrotia.referee.model.Match

/** lambda: 不限时暂停 **/
class UnlimitedPauseAction(private val activity: MainActivity, private val match: Match) : () -> Unit {
    override operator fun invoke() {
        activity.engine.pickPause(match, "无限暂停", null, UnlimitedPauseDone(activity))
    }
}

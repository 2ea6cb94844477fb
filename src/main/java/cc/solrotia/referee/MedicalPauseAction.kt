/*
 * Starts a 60-second medical pause on the match passed in, not on activity.current, and then
 * redraws the screen.
 */
package cc.solrotia.referee

import cc.solrotia.referee.model.Match

/** lambda: 医疗暂停60s **/
class MedicalPauseAction(private val activity: MainActivity, private val match: Match) : () -> Unit {
    override operator fun invoke() {
        activity.engine.pickPause(match, "医疗暂停", 60, MedicalPauseDone(activity))
    }
}

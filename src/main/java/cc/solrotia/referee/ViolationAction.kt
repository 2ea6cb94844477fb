/*
 * Records the violation code against the match passed in and returns the engine's result.
 * activity.faultSide is read when the action is invoked, not when it is constructed.
 */
package cc.solrotia.referee

import cc.solrotia.referee.model.Match

class ViolationAction(private val activity: MainActivity, private val match: Match, private val code: String) : () -> Any? {
    override operator fun invoke(): Any? {
        return activity.engine.violation(match, code, activity.faultSide, ViolationDone(activity))
    }
}

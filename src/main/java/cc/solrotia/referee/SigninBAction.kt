/*
 * Signs in side b for the match passed in and returns the engine's result, with a callback that
 * redraws the screen.
 */
package cc.solrotia.referee

import cc.solrotia.referee.model.Match

/** lambda: B 方签到 **/
class SigninBAction(private val activity: MainActivity, private val match: Match) : () -> Any? {
    override operator fun invoke(): Any? {
        return activity.engine.signin(match, "b", SigninBDone(activity))
    }
}

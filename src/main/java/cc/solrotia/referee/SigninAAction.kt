/*
 * Signs in side a for the match passed in and returns the engine's result, with a callback that
 * redraws the screen.
 */
package cc.solrotia.referee

import cc.solrotia.referee.model.Match

/** lambda: A 方签到 **/
class SigninAAction(private val activity: MainActivity, private val match: Match) : () -> Any? {
    override operator fun invoke(): Any? {
        return activity.engine.signin(match, "a", SigninADone(activity))
    }
}

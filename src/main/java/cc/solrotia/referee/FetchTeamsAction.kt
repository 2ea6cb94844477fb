/*
 * Replaces the engine's registered team list with the fetched team objects, clearing it first so
 * entries from an earlier fetch do not remain.
 */
package cc.solrotia.referee

import org.json.JSONObject

/** lambda: 用拉取到的参赛队替换已登记列表 **/
class FetchTeamsAction(private val activity: MainActivity) : (List<JSONObject>) -> Unit {
    override operator fun invoke(teams: List<JSONObject>) {
        activity.engine.registeredTeams.clear()
        activity.engine.registeredTeams.addAll(teams)
    }
}

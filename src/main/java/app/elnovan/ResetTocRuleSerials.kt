/*
 * Renumbers every ElnoVanRule from 1 in the order the DAO returns them, then saves them all in one
 * update.
 */
package app.elnovan

import io.legado.app.data.appDb

import kotlinx.coroutines.CoroutineScope

suspend fun CoroutineScope.resetTocRuleSerials() {
    val rules = appDb.elnoVanRuleDao.getAll().apply {
        forEachIndexed { index, tocRule ->
            tocRule.serialNumber = index + 1
        }
    }
    appDb.elnoVanRuleDao.update(*rules.toTypedArray())
}

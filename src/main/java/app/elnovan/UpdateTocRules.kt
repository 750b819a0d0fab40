/*
 * Saves the given rules through the DAO; with no arguments, an empty array is passed.
 */
package app.elnovan

import io.legado.app.data.appDb
import io.legado.app.data.entities.ElnoVanRule

import kotlinx.coroutines.CoroutineScope

suspend fun CoroutineScope.updateTocRules(vararg rules:ElnoVanRule) {
    appDb.elnoVanRuleDao.update(*rules)
}

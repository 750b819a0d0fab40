package io.legado.app.data.entities

/**
 * A book source, keyed by [bookSourceUrl]. [exploreUrl] holds its explore kinds as a JSON array
 * of ExploreKind ({"title", "url"}), the form ExploreBookTypeActivity reads from "data".
 */
data class BookSource(
    var bookSourceUrl: String = "",
    var bookSourceName: String = "",
    var bookSourceGroup: String? = null,
    var enabled: Boolean = true,
    var enabledExplore: Boolean = true,
    var exploreUrl: String? = null,
    var searchUrl: String? = null,
    var customOrder: Int = 0,
    var lastUpdateTime: Long = 0,
)

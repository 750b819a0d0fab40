package io.legado.app.data.entities.rule

/** One explore kind of a source: a [title] and the [url] of its page (none for a tag). */
data class ExploreKind(
    var title: String = "",
    var url: String? = null,
)

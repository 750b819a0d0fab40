package io.legado.app.bean

/**
 * The update record of the book sources: [Version] of the source list, [UpdateUrl] where the list
 * is fetched and [UpdateLog], shown once it is imported. Names as the server writes them.
 */
data class UpdateInfoBean(
    var Version: String = "",
    var UpdateUrl: String = "",
    var UpdateLog: String? = null,
)

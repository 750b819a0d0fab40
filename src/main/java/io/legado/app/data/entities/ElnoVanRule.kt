package io.legado.app.data.entities

/** A table-of-contents rule: [rule] is the regex of a chapter title; rules apply in [serialNumber] order. */
data class ElnoVanRule(
    var id: Long = 0,
    var name: String = "",
    var rule: String = "",
    var serialNumber: Int = 0,
    var enable: Boolean = true,
)

package action

/** An entry of the reader's text action popup. */
data class ActionItem(val text: String)

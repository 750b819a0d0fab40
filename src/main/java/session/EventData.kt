package session

/** An event of the playing session: its name and what came with it. */
data class EventData(val name: String, val extras: Map<String, Any?> = emptyMap())

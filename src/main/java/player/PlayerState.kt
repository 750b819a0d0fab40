package player

/** The player's state as listeners are told it. */
class PlayerState(@JvmField var currentState: Int)

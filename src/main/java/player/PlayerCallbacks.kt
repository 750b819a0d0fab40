package player

import session.EventData

/** What the player tells its listeners. */
class PlayerCallbacks {

    interface Listener {
        fun onEventData(data: EventData)
        fun onPlayerStateChanged(state: Int)
    }
}

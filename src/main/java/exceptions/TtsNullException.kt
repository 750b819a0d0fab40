package exceptions

/** Read aloud was asked of a speech engine that does not exist. */
class TtsNullException(message: String) : Exception(message)

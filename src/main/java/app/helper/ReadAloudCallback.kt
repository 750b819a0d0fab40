package app.helper

/** Hears the progress of the utterances a read-aloud engine speaks. */
abstract class ReadAloudCallback {

    /** An utterance started playing. */
    abstract fun onStart()

    /** An utterance was spoken to its end. */
    abstract fun onNext()

    /** An utterance was stopped or failed. */
    abstract fun onStop()
}

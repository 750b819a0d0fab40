package output

/** An Output with nothing in it. */
class EmptyOutput : Output

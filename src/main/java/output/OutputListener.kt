package output

/** Told by an OutputTarget about its outputs. */
interface OutputListener

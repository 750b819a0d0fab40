package output

/** Something an OutputTarget produces for a given size. */
interface Output

package app.battery

/* What kind of image path a string is, by its form alone. */

private val schemeRegex = Regex("^[a-zA-Z][a-zA-Z0-9+.-]*:")

/** Ends with .jpg or .jpeg, any case. */
fun String?.isJpg(): Boolean =
    this != null && (endsWith(".jpg", true) || endsWith(".jpeg", true))

/** Ends with .gif, any case. */
fun String?.isGif(): Boolean = this != null && endsWith(".gif", true)

/** Starts with a scheme (content:, file:, http: …). */
fun String?.isUri(): Boolean = this != null && schemeRegex.containsMatchIn(this)

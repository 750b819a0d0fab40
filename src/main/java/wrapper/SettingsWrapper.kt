package wrapper

/** A stored setting in its JSON form: the chosen [value]. */
class SettingsWrapper<T>(val value: T? = null)

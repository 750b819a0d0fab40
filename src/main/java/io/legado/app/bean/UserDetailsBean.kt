package io.legado.app.bean

/** The signed-in user, as stored by the sign-in (not part of this app). */
data class UserDetailsBean(
    var userId: String? = null,
    var passwd: String? = null,
)

package io.legado.app.bean

/**
 * An Index-TTS host: roles are fetched from [hostRolePort], speech from [hostSpeakPort]. Stored as
 * JSON ("host_info", "manual_hosts").
 */
class HostServiceBean {
    var hostIp: String = ""
    var hostName: String = ""
    var hostRolePort: Int = 0
    var hostSpeakPort: Int = 0
}

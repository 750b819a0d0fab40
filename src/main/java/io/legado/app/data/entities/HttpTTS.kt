package io.legado.app.data.entities

/** An online speech engine: [url] is the speak url with {{speakText}} in it. */
data class HttpTTS(
    var id: Long = 0,
    var name: String = "",
    var url: String = "",
)

package parser

/** A token: its type and the text it matched. */
class Lexeme(val type: Int, val text: String?)

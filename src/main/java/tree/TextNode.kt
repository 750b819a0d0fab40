package tree

import parser.Lexeme

/** A leaf for text the parser could not match; it shows as that text. */
class TextNode(token: Lexeme) : TokenNode(token)

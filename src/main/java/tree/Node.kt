package tree

/** A node of a parse tree: its children and the object it carries. */
interface Node {
    val childCount: Int
    val payload: Any
    fun getChild(i: Int): Node
}

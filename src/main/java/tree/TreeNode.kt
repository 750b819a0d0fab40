package tree

/** A node whose children are parse-tree nodes as well. */
interface TreeNode : Node {
    override fun getChild(i: Int): TreeNode
}

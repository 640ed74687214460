/*
 * Tree node base class; children is nullable, so callers must handle null as well as an empty
 * list.
 */
package app.tree

abstract class Node {
  abstract val children: List<Node>?
}

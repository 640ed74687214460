/*
 * Contract for anything that can hand out a tree node, which may be null.
 */
package app.tree

interface NodeSource {
  fun getNode(): Node?
}

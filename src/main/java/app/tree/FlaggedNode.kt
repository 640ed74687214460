/*
 * Node base class that adds a mutable visible flag, which starts as true.
 */
package app.tree

abstract class FlaggedNode : Node() {
  var visible: Boolean = true
}

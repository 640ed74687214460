/*
 * Computes a relative path from one path to another after normalizing both, with extra checks
 * around leading ".." parts and an empty base.
 */
package app.path

import java.nio.file.Path
import java.nio.file.Paths

object PathUtils {
    private val CURRENT_DIR: Path = Paths.get("")
    private val PARENT_DIR: Path = Paths.get("..")

    /**
     * Get a path that leads from [base] to [path].
     *
     * If [base] is empty, the normalized [path] is returned.
     *
     * @see [Path.relativize]
     */
    fun getRelativePath(path: Path, base: Path): Path {
        var base = base
        var target = path
        base = base.normalize()
        target = target.normalize()
        val relativized = base.relativize(target)

        // For each leading ".." in base, the target must also have ".." in the same place; for
        // example base "../a" with target "b" fails the require and throws
        // IllegalArgumentException.
        var commonParts: Int = Math.min(base.getNameCount(), target.getNameCount())
        for (i in 0..commonParts - 1) {
            val baseEntry: Path = base.getName(i)
            if (baseEntry != PARENT_DIR) {
                break
            }

            val targetEntry: Path = target.getName(i)
            require(targetEntry == PARENT_DIR) { "Unable to compute relative path" }
        }

        // An empty base that differs from the target returns the normalized target; otherwise the
        // relativized path is returned, for example base "a" and target "a/b/c" give "b/c".
        if (target == base || base != CURRENT_DIR) {
            var result = relativized
            val pathString = result.toString()
            // Any leading separator is removed so the result is always relative.
            if (pathString.startsWith(result.getFileSystem().getSeparator())) {
                result = result.getFileSystem().getPath(pathString.substring(result.getFileSystem().getSeparator().length))
            }

            return result
        }

        return target
    }
}

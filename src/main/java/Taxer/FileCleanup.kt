package Taxer

import java.io.File

/** Deletes the entries of a folder that a predicate picks. */
object FileCleanup {
    fun removeUnused(dir: File, isUnused: (File) -> Boolean) {
        dir.listFiles()?.forEach { if (isUnused(it)) it.delete() }
    }
}

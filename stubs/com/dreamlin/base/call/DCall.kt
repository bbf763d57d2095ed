// Small replacement for DCall of the com.dreamlin base library, which no registry serves.
package com.dreamlin.base.call

fun interface DCall<T> {
    fun back(t: T)
}

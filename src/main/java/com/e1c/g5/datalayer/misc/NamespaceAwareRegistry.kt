package com.e1c.g5.datalayer.misc

import com.e1c.g5rt.utils.common.LangAlias

/**
 * Items registered under their names in every language. A name without namespace matches that
 * plain name in any namespace; a name with one matches only in that namespace.
 */
class NamespaceAwareRegistry<T> internal constructor(
    private val items: List<T>,
    nameOf: (T, LangAlias) -> ShortName
) {
    private val byPlainName: Map<String, List<Pair<String?, Int>>> = items.indices
        .flatMap { index -> LangAlias.entries.map { nameOf(items[index], it) to index } }
        .groupBy({ it.first.namePlain }, { it.first.namespace to it.second })

    /** Each item whose name in some language matches [name], once; empty if none does.  */
    fun getValue(name: ShortName): List<T> = byPlainName[name.namePlain].orEmpty()
        .filter { name.namespace == null || it.first == name.namespace }
        .map { it.second }
        .distinct()
        .map(items::get)
}

/** Registry of these items under the names [nameOf] gives in each language. */
fun <T> List<T>.createNamespaceAwareRegistry(nameOf: (T, LangAlias) -> ShortName): NamespaceAwareRegistry<T> =
    NamespaceAwareRegistry(this, nameOf)

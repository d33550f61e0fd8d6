/*
 * Combines several view providers into one and queries them in list order. Name lookups merge the
 * non-empty results of all providers, unless the first provider wins under prioritizeFirst, and
 * any provider error stops the search. Reference-type lookups return the first hit, and allViews
 * concatenates every provider's list.
 */
package com.e1c.g5.datalayer.views.impl

import com.e1c.g5.datalayer.misc.DO_SLOW_CHECK
import com.e1c.g5.datalayer.misc.LongName
import com.e1c.g5.datalayer.misc.TreeSqlValidationException
import com.e1c.g5.datalayer.types.IReferenceType
import com.e1c.g5.datalayer.views.INamedView
import com.e1c.g5.datalayer.views.IReferenceView
import com.e1c.g5.datalayer.views.IViewProvider
import com.e1c.g5.datalayer.views.IViewProvider.FindViewResult
import com.e1c.g5rt.types.utils.QNames
import com.e1c.g5rt.utils.common.collections.G5Lists

class CompoundViewProvider private constructor(
	 private val providers: List<IViewProvider>,
	 private val prioritizeFirst: Boolean
) : IViewProvider {

	companion object {
		@JvmStatic
		@JvmOverloads
		fun create(
			 providers: List<IViewProvider>, prioritizeFirst: Boolean = false
		): IViewProvider {

			// An empty list yields a shared empty provider and a single provider is returned
			// unwrapped, so create builds a compound only for two or more providers.
			if (providers.isEmpty()) return EMPTY
			return providers.singleOrNull() ?: CompoundViewProvider(providers, prioritizeFirst)

		}

		private val EMPTY = SimpleViewProvider(emptyList())
	}

	init {
		// allViews depends on this, because reduce throws on an empty sequence.
		require(providers.isNotEmpty())
	}

	@JvmOverloads
	constructor(
		 vararg providers: IViewProvider, prioritizeFirst: Boolean = false
	) : this(providers.asList(), prioritizeFirst)

	override fun findView(ownerName: QNames?, name: LongName): List<INamedView> {
		return when (val result = findViewWithDiagnostic(ownerName, name)) {
			is IViewProvider.FindViewResult.Success -> result.views
			is IViewProvider.FindViewResult.Error -> throw TreeSqlValidationException(diagnostic = result.diagnostic)
		}
	}

	override fun findViewWithDiagnostic(ownerName: QNames?,
										name: LongName
	): FindViewResult {

		var firstResult: List<INamedView> = emptyList()
		var multipleResult: MutableList<INamedView>? = null

		for (provider in providers) {

			val providerResult = provider.findViewWithDiagnostic(ownerName, name)
			if (providerResult is IViewProvider.FindViewResult.Error) {
				// The first error is returned unchanged, and later providers are not consulted.
				return providerResult
			}
			check(providerResult is IViewProvider.FindViewResult.Success)

			if (providerResult.views.isEmpty()) {
				continue
			}

			// Early exit for providers, that want to prioritize from first (ownerView) provider
			// 	if ownerView provider has found name
			if (prioritizeFirst
				&& provider == providers[0]
			) {
				return FindViewResult.Success.create(providerResult.views)
			}

			// The first non-empty list is kept without copying, and a new list is made only when a
			// second provider also finds views. For example, A gives [x], B gives [] and C gives
			// [y, z], which yields [x, y, z].
			if (firstResult.isEmpty()) {
				firstResult = providerResult.views
			} else {
				if (multipleResult == null) {
					multipleResult = ArrayList<INamedView>()
					multipleResult.addAll(firstResult)
				}
				multipleResult.addAll(providerResult.views)
			}

		}

		if (DO_SLOW_CHECK
			&& multipleResult != null
		) {
			check(multipleResult.size > 1) {
				""
			}
		}

		return FindViewResult.Success.create(multipleResult ?: firstResult)
	}

	override fun findView(type: IReferenceType): IReferenceView? {
		for (provider in providers) {
			// Returns the first non-null view in provider order; continue skips providers that
			// return null.
			return provider.findView(type) ?: continue
		}
		return null
	}

	override val allViews: List<INamedView> get() =
		providers.asSequence()
			.map { it.allViews }
			.reduce { first, second -> G5Lists.concat(first, second) }

}

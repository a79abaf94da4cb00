/*
 * Merges several e_2 contributors into one. Methods given a result list let each contributor
 * append to that same list, while methods that return names concatenate every contributor's output
 * into a fresh ArrayList. Order always follows inner, nothing is deduplicated, and an empty inner
 * leaves the result untouched or returns an empty list.
 */
package app.scope

import F6.j_2
import Y6.e_2
import app.core.a_2

// Forwards every request to each of the inner contributors in turn.
class CompositeScope(
    val inner: List<e_2>
) : e_2 {
    /**
     * Because the same list is passed along, each contributor sees the entries already appended by
     * the ones before it.
     */
    override fun a(
        componentHolder: a_2,
        thisDescriptor: s6.f_2,
        result: ArrayList<Any?>
    ) {
        for (scope in inner) {
            scope.a(componentHolder, thisDescriptor, result)
        }
    }
    /**
     * A name reported by two contributors appears twice.
     */
    override fun e(
        componentHolder: a_2,
        thisDescriptor: s6.f_2
    ): ArrayList<Q6.f_2> {
        val result = ArrayList<Q6.f_2>()
        for (scope in inner) {
            val names = scope.e(componentHolder, thisDescriptor)
            result.addAll(names)
        }
        return result
    }
    override fun b(
        componentHolder: a_2,
        thisDescriptor: s6.f_2,
        name: Q6.f_2,
        result: ArrayList<Any?>
    ) {
        for (scope in inner) {
            scope.b(componentHolder, thisDescriptor, name, result)
        }
    }
    override fun f(
        componentHolder: a_2,
        thisDescriptor: s6.f_2
    ): ArrayList<Q6.f_2> {
        val result = ArrayList<Q6.f_2>()
        for (scope in inner) {
            val names = scope.f(componentHolder, thisDescriptor)
            result.addAll(names)
        }
        return result
    }
    /**
     * Unlike its siblings, this method takes a read-only List type, which it passes unchanged to
     * each contributor.
     */
    override fun c(
        componentHolder: a_2,
        thisDescriptor: s6.f_2,
        name: Q6.f_2,
        result: List<Any?>
    ) {
        for (scope in inner) {
            scope.c(componentHolder, thisDescriptor, name, result)
        }
    }
    override fun g(
        componentHolder: a_2,
        thisDescriptor: j_2
    ): ArrayList<Q6.f_2> {
        val result = ArrayList<Q6.f_2>()
        for (scope in inner) {
            val names = scope.g(componentHolder, thisDescriptor)
            result.addAll(names)
        }
        return result
    }
    override fun d(
        componentHolder: a_2,
        thisDescriptor: j_2,
        name: Q6.f_2,
        result: ArrayList<Any?>
    ) {
        for (scope in inner) {
            scope.d(componentHolder, thisDescriptor, name, result)
        }
    }
}

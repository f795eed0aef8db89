/*
 * Implements a coroutine context as a left-leaning chain: each node holds one element plus the
 * context to its left, which is either another node or, at the end, some other context. Lookups
 * walk from the newest element leftwards, fold visits from the leftmost outward, and minusKey
 * rebuilds only the nodes above the removed element. Equality compares element counts, then checks
 * that every element of one chain is found in the other, so order does not matter.
 */
package z.o

import java.io.Serializable
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext

class b(
    @JvmField val left: CoroutineContext,
    @JvmField val element: CoroutineContext.Element
) : CoroutineContext, Serializable {
    override fun <E : CoroutineContext.Element> get(key: CoroutineContext.Key<E>): E? {
        var cur = this
        while (true) {
            // The newest element is checked first, so a key present twice resolves to the
            // rightmost one.
            cur.element[key]?.let { return it }
            val next = cur.left
            if (next is b) {
                cur = next
            } else {
                // The context at the end of the chain answers the lookup itself.
                return next[key]
            }
        }
    }

    override fun <R> fold(initial: R, operation: (R, CoroutineContext.Element) -> R): R =
        operation(left.fold(initial, operation), element)

    override fun minusKey(key: CoroutineContext.Key<*>): CoroutineContext {
        // Removing this node's element leaves just the left context.
        element[key]?.let { return left }
        val newLeft = left.minusKey(key)
        return when {
            // Nothing was removed below, so the same instance is returned without allocating.
            newLeft === left -> this
            // With left empty, the lone element is itself the context and needs no wrapper node.
            newLeft === EmptyCoroutineContext -> element
            else -> b(newLeft, element)
        }
    }

    // Number of elements in this chain
    fun a(): Int {
        var cur = this
        // Starts at 2 for this node's element and the non-b context at the chain's end; b(b(x, y),
        // z) walks one step and gives 3.
        var size = 2
        while (true) {
            cur = cur.left as? b ?: return size
            size++
        }
    }

    // True when every element of the given chain is found in this context
    fun a(context: b): Boolean {
        var cur = context
        while (true) {
            if (get(cur.element.key) != cur.element) return false
            val next = cur.left
            if (next is b) {
                cur = next
            } else {
                // Precondition: the chain ends in a single Element, since the cast fails
                // otherwise.
                return get((next as CoroutineContext.Element).key) == next
            }
        }
    }

    override fun equals(other: Any?): Boolean =
        this === other || other is b && other.a() == a() && other.a(
            this
        )

    /**
     * Sums to the sum of every element's hash code through the chain, so it is independent of
     * order, matching equals.
     */
    override fun hashCode(): Int = left.hashCode() + element.hashCode()

    /**
     * Elements are listed oldest first, comma separated, e.g. [A, B].
     */
    override fun toString(): String = "[" + fold("") { acc, element ->
        if (acc.isEmpty()) element.toString() else "$acc, $element"
    } + "]"


}

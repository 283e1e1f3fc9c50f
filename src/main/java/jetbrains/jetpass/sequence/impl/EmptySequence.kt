/*
 * A single shared empty ListSequence, reused for any element type.
 */
package jetbrains.jetpass.sequence.impl

object EmptySequence : ListSequence<Nothing>(emptyList())

/*
 * Models a named field with nested sub-fields and renders the tree as a field-selector string
 * through append, which toString reuses.
 */
package jetbrains.jetpass.client

open class BaseField(val name: String, val subFields: Set<BaseField>) {

    constructor(name: String) : this(name, emptySet())

    constructor(name: String, subFields: Array<BaseField>) : this(name, subFields.toSet())

    fun append(builder: StringBuilder) {
        builder.append(name)
        if (!subFields.isEmpty()) {
            // Field a with one sub-field b renders as a/b, and with sub-fields b and c as a(b,c),
            // in the set's iteration order.
            if (subFields.size == 1) {
                builder.append('/')
                subFields.first().append(builder)
            } else {
                builder.append('(')
                for ((index, subField) in subFields.withIndex()) {
                    if (index > 0) {
                        builder.append(',')
                    }
                    subField.append(builder)
                }
                builder.append(')')
            }
        }
    }

    override fun toString(): String {
        val result = StringBuilder()
        append(result)
        return result.toString()
    }

}

/*
 * Wraps a non-empty set of fields, rejecting an empty one with IllegalArgumentException, and
 * renders them comma-separated with each field's own append. union merges two partials by field
 * name.
 */
package jetbrains.jetpass.client

open class FieldPartial<F : BaseField>(val fields: Set<F>) {

    init {
        require(fields.isNotEmpty()) {
            "Fields can't be empty"
        }
    }

    constructor(vararg fields: F) : this(fields.toSet())

    constructor(fields: Iterable<F>) : this(fields.toSet())

    val fieldNameSet
        get() = fields.map(BaseField::name).toSet()

    /**
     * Returns a plain FieldPartial unless a subclass overrides it, and unionFields lets such
     * overrides build their own type.
     */
    open infix fun union(that: FieldPartial<F>): FieldPartial<F> {
        return FieldPartial(unionFields(that))
    }

    protected fun unionFields(that: FieldPartial<F>): Set<F> {
        return fields union that.fields
    }

    override fun toString(): String = buildString {
        fields.forEachIndexed { index, field ->
            if (index > 0) {
                append(',')
            }
            field.append(this)
        }
    }

}

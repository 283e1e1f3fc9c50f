@file:JvmName("BaseFieldKt")

package jetbrains.jetpass.client

/**
 * Needs a (String, Set) constructor; a subclass without one fails here by reflection.
 */
private fun <F : BaseField> Class<F>.newField(name: String, subFields: Set<BaseField>): F =
        this.getDeclaredConstructor(String::class.java, Set::class.java).newInstance(name, subFields)

infix fun <F : BaseField> F.union(that: F): F {
    // A field with no sub-fields is taken as the whole field, so it wins over the other side.
    if (this.subFields.isEmpty()) {
        return this
    } else if (that.subFields.isEmpty()) {
        return that
    }
    return javaClass.newField(name, this.subFields union that.subFields)
}

infix fun <F : BaseField> Set<F>.union(that: Set<F>): Set<F> {
    // Fields are matched by name; same-named ones merge recursively, others are kept as is.
    val newSubFields = this.associateBy(BaseField::name).toMutableMap()
    that.forEach { field ->
        newSubFields.merge(field.name, field) { a, b -> a.union(b) }
    }
    return newSubFields.values.toSet()
}

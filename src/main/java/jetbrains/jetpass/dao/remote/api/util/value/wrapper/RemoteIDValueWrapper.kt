/*
 * Packs string ids for storage and unpacks them back to text, and null stays null both ways.
 */
package jetbrains.jetpass.dao.remote.api.util.value.wrapper

import jetbrains.jetpass.dao.remote.api.util.packed.PackedID

class RemoteIDValueWrapper : RemoteValueWrapper<String> {

    override fun decode(value: Any?): String? {
        return (value as PackedID?)?.toString()
    }

    override fun encode(value: String?): Any? {
        return value?.let { PackedID(it) }
    }

}

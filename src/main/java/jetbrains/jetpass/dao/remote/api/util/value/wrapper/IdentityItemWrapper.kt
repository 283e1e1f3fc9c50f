/*
 * Passes values through unchanged in both directions.
 */
package jetbrains.jetpass.dao.remote.api.util.value.wrapper

object IdentityItemWrapper : RemoteValueWrapper<Any> {

    override fun decode(value: Any?): Any? = value

    override fun encode(value: Any?): Any? = value

}

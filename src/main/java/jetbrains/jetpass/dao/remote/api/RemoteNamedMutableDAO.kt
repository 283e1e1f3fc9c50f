package jetbrains.jetpass.dao.remote.api

import jetbrains.jetpass.api.NamedItem
import jetbrains.jetpass.client.BaseField
import jetbrains.jetpass.client.FieldPartial
import jetbrains.jetpass.dao.api.NamedDAO

/**
 * A remote mutable DAO of named items.
 */
abstract class RemoteNamedMutableDAO<I : NamedItem, J : I, F : BaseField>(minimalPartial: FieldPartial<F>)
    : RemoteMutableDAO<I, J, F>(minimalPartial), NamedDAO<I>

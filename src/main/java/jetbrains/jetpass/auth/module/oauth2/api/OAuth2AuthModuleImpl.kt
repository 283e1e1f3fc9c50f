/*
 * Holds the OAuth2 provider settings that the OAuth2AuthModule interface reads, on top of what
 * ExternalOAuth2ModuleImpl provides. Each private field backs one getter override and one public
 * setter. The setters take non-null strings while the getters return nullable ones, so a string
 * setting reads as null until its setter is called. The two boolean flags start as false. The
 * class has no logic of its own: callers fill it through the setters and read it back through the
 * interface.
 */
package jetbrains.jetpass.auth.module.oauth2.api

import jetbrains.jetpass.auth.module.api.ExternalOAuth2ModuleImpl
import jetbrains.jetpass.auth.module.oauth2.rest.client.api.OAuth2AuthModule

open class OAuth2AuthModuleImpl: ExternalOAuth2ModuleImpl(), OAuth2AuthModule {

    /**
     * Every String field stays null until its setter runs, and no setter can put a null back.
     */
    private var myScope: String? = null

    private var myTokenUrl: String? = null

    /**
     * Returned by isFormClientAuth; it stays false until setFormClientAuth(true) is called.
     */
    private var myFormClientAuth = false

    private var myUserInfoUrl: String? = null

    private var myUserIdPath: String? = null

    private var myUserEmailUrl: String? = null

    private var myUserEmailPath: String? = null

    private var myUserEmailVerifiedPath: String? = null

    private var myUserNamePath: String? = null

    private var myUserPictureIdPath: String? = null

    /**
     * Backs getUserPictureUrlPattern, whose name differs from this field's.
     */
    private var myUserPicturePattern: String? = null

    private var myEmailVerifiedByDefault = false

    override fun getScope(): String? = myScope

    fun setScope(value: String) {
        myScope = value
    }

    override fun getTokenUrl(): String? = myTokenUrl

    fun setTokenUrl(value: String) {
        myTokenUrl = value
    }

    override fun isFormClientAuth(): Boolean = myFormClientAuth

    fun setFormClientAuth(value: Boolean) {
        myFormClientAuth = value
    }

    override fun getUserInfoUrl(): String? = myUserInfoUrl

    fun setUserInfoUrl(value: String) {
        myUserInfoUrl = value
    }

    override fun getUserIdPath(): String? = myUserIdPath

    fun setUserIdPath(value: String) {
        myUserIdPath = value
    }

    override fun getUserEmailUrl(): String? = myUserEmailUrl

    fun setUserEmailUrl(value: String) {
        myUserEmailUrl = value
    }

    override fun getUserEmailPath(): String? = myUserEmailPath

    fun setUserEmailPath(value: String) {
        myUserEmailPath = value
    }

    override fun getUserEmailVerifiedPath(): String? = myUserEmailVerifiedPath

    fun setUserEmailVerifiedPath(value: String) {
        myUserEmailVerifiedPath = value
    }

    override fun getUserNamePath(): String? = myUserNamePath

    fun setUserNamePath(value: String) {
        myUserNamePath = value
    }

    override fun getUserPictureIdPath(): String? = myUserPictureIdPath

    fun setUserPictureIdPath(value: String) {
        myUserPictureIdPath = value
    }

    override fun getUserPictureUrlPattern(): String? = myUserPicturePattern

    fun setUserPictureUrlPattern(value: String) {
        myUserPicturePattern = value
    }

    override fun isEmailVerifiedByDefault(): Boolean = myEmailVerifiedByDefault

    fun setEmailVerifiedByDefault(value: Boolean) {
        myEmailVerifiedByDefault = value
    }

}

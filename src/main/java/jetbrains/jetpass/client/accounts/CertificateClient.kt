/*
 * A REST client for the certificates collection under the accounts root. It supports create, paged
 * listing, fetch by id, update, delete and query assist. Every call goes through one resource
 * target, fixed at construction, and is authenticated with the optional token holder. Paged
 * responses are read into the nested Page type, and Filter adds a disabled parameter on top of the
 * BaseFilter paging options.
 */
package jetbrains.jetpass.client.accounts

import com.intellij.hub.auth.oauth2.consumer.TokenHolder

import javax.ws.rs.WebApplicationException
import javax.ws.rs.client.Entity
import javax.ws.rs.client.WebTarget
import javax.ws.rs.core.Response
import javax.xml.bind.annotation.XmlAccessType
import javax.xml.bind.annotation.XmlAccessorType
import javax.xml.bind.annotation.XmlElement

import jetbrains.jetpass.client.BaseFilter
import jetbrains.jetpass.client.FieldPartial
import jetbrains.jetpass.rest.dto.CertificateJSON
import jetbrains.jetpass.rest.dto.QueryAssistJSON
import jetbrains.mps.webr.rpc.rest.json.common.runtime.BasePage

class CertificateClient constructor(rootResource: WebTarget,
        private val tokenHolder: TokenHolder<*>? = null) {
    companion object {
        @JvmStatic
        fun filter(): Filter {
            return Filter()
        }
    }

    /**
     * Resolved once, so every call below targets the same certificates path.
     */
    val resource: WebTarget = rootResource.path("certificates")

    fun createCertificate(newCertificate: CertificateJSON,
            partial: FieldPartial<Partial.Certificate>? = Partial.certificate(Partial.Certificate.ID)): CertificateJSON {
        return resource.fieldsParam(partial).requestJSON()
                .authenticate(tokenHolder)
                .post(Entity.json(newCertificate), CertificateJSON::class.java)
    }

    fun getCertificatePage(filter: BaseFilter<*>? = null,
            partial: FieldPartial<Partial.Certificate>? = Partial.certificate(Partial.Certificate.ID)): Page {
        // The total count is requested only when the filter asks for it. A null filter means no
        // total.
        return resource.pageParams(filter).fieldsParam(partial, filter?.isTotalRequested() ?: false).requestJSON()
                .authenticate(tokenHolder)
                .get(Page::class.java)
    }

    fun getCertificate(certificateId: String,
            partial: FieldPartial<Partial.Certificate>? = Partial.certificate(Partial.Certificate.ID)): CertificateJSON? {
        // A 404 returns null so callers can test for absence. Every other HTTP error is rethrown.
        try {
            return resource.byProperty(null).id(certificateId).fieldsParam(partial).requestJSON()
                    .authenticate(tokenHolder)
                    .get(CertificateJSON::class.java)
        } catch (ex: WebApplicationException) {
            val response = ex.response
            if (response.status != Response.Status.NOT_FOUND.statusCode) {
                throw ex
            }
            return null
        }
    }

    fun updateCertificate(certificateId: String, patch: CertificateJSON) {
        resource.updateResource(certificateId, patch, tokenHolder)
    }

    fun deleteCertificate(certificateId: String, successorId: String? = null) {
        resource.deleteResource(certificateId, successorId, tokenHolder)
    }

    fun queryAssist(query: String?,
            caret: Int? = query?.length ?: 0,
            partial: FieldPartial<Partial.QueryAssist>? = null): QueryAssistJSON {
        return resource.queryAssist(query, caret, partial, tokenHolder)
    }

    @XmlAccessorType(XmlAccessType.FIELD)
    class Page : BasePage<CertificateJSON>() {
        @XmlElement(name = "certificates")
        private var certificates: List<CertificateJSON>? = null

        /**
         * Returns an empty list when the response carried no certificates element.
         */
        fun getCertificates(): List<CertificateJSON> {
            return certificates ?: emptyList()
        }

        override fun getItems(): List<CertificateJSON>
            = certificates ?: emptyList()
    }

    class Filter : BaseFilter<Filter>() {
        fun disabled(disabled: Boolean?): Filter {
            // The value is sent as text, so a null argument is sent as "null".
            return addParameter("disabled", disabled.toString())
        }
    }
}

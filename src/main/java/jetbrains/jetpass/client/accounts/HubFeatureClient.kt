/*
 * Client for the "hubfeatures" resource: it lists features page by page, reads one feature by id,
 * applies a patch to one feature and asks which keys are enabled. Every request starts from
 * resource, takes its parameters from the shared WebTarget helpers and sends tokenHolder's header
 * when one is set. Page is the JSON binding for list responses, and the companion keeps a
 * deprecated, Java-static Filter factory.
 */
package jetbrains.jetpass.client.accounts

import com.intellij.hub.auth.oauth2.consumer.TokenHolder
import javax.ws.rs.WebApplicationException
import javax.ws.rs.client.WebTarget
import javax.ws.rs.core.GenericType
import javax.ws.rs.core.Response
import javax.xml.bind.annotation.XmlAccessType
import javax.xml.bind.annotation.XmlAccessorType
import javax.xml.bind.annotation.XmlElement
import jetbrains.jetpass.client.BaseFilter
import jetbrains.jetpass.client.FieldPartial
import jetbrains.jetpass.client.Filter
import jetbrains.jetpass.rest.dto.EnabledFeaturesJSON
import jetbrains.jetpass.rest.dto.HubFeatureJSON
import jetbrains.mps.webr.rpc.rest.json.common.runtime.BasePage
import kotlin.jvm.JvmStatic

public class HubFeatureClient(
    rootResource: WebTarget,
    public val tokenHolder: TokenHolder<*>? = null
) {

    /**
     * Computed once. Each call derives new targets from it and leaves this one unchanged.
     */
    public val resource = rootResource.path("hubfeatures")

    /**
     * When the filter requests the total, the total field is added to the requested partial.
     */
    public fun getHubFeaturePage(
        filter: BaseFilter<*>? = null,
        partial: FieldPartial<Partial.HubFeature>? = null
    ): HubFeatureClient.Page =
        resource.pageParams(filter)
            .fieldsParam(partial, filter?.isTotalRequested() ?: false)
            .requestJSON()
            .authenticate(tokenHolder)
            .get(HubFeatureClient.Page::class.java)

    /**
     * byProperty() with no argument leaves the target as it is. A 404 is returned as null, and any
     * other error is rethrown.
     */
    public fun getHubFeature(hubFeatureId: String,  partial: FieldPartial<Partial.HubFeature>? = null): HubFeatureJSON? =
        try {
            resource.byProperty()
                .id(hubFeatureId)
                .fieldsParam(partial)
                .requestJSON()
                .authenticate(tokenHolder)
                .get(HubFeatureJSON::class.java)
        } catch (ex: WebApplicationException) {
            // The JAX-RS get(Class) call throws WebApplicationException for a non-success status,
            // and its response carries the status code checked here.
            if (ex.response.status == Response.Status.NOT_FOUND.statusCode) {
                null
            } else {
                throw ex
            }
        }

    public fun updateHubFeature(
        hubFeatureId: String,
        patch: HubFeatureJSON
    ): Unit = resource.updateResource(hubFeatureId, patch, tokenHolder)

    /**
     * Each key becomes its own repeated "key" parameter, so ["a","b"] gives key=a&key=b. A null
     * list adds no key.
     */
    public fun enabled(key: List<String>?, partial: FieldPartial<Partial.EnabledFeatures>? = null): EnabledFeaturesJSON {
        return resource.path("enabled")
            .fieldsParam(partial)
            .multiQueryParamEscaped("key", key)
            .requestJSON()
            .authenticate(tokenHolder)
            .get(object : GenericType<EnabledFeaturesJSON>() {})
    }

    /**
     * Field access lets JAXB bind the private list to the "hubfeatures" element.
     */
    @XmlAccessorType(XmlAccessType.FIELD)
    public class Page : BasePage<HubFeatureJSON>() {
        @XmlElement(name = "hubfeatures")
        private var hubfeatures: List<HubFeatureJSON>? = null

        public fun getHubfeatures(): List<HubFeatureJSON> {
            // When the element is absent, an empty list is returned instead of null.
            return hubfeatures ?: emptyList()
        }

        public override fun getItems(): List<HubFeatureJSON> {
            // Returns the same list as getHubfeatures, so BasePage consumers see the features as
            // the page items.
            return hubfeatures ?: emptyList()
        }
    }

    public companion object {

        @Deprecated(
            message = "Replace with Filter()",
            replaceWith = ReplaceWith("Filter()", imports = ["jetbrains.jetpass.client.Filter"])
        )
        @JvmStatic
        public fun filter(): Filter = Filter()
    }
}

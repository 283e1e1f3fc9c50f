/*
 * Reads hub features and checks enabled(), which answers with the subset of the given keys that
 * are switched on. The test expects new-login-page to start disabled and dark-theme to be enabled.
 * It switches the first feature on and checks, then switches it back off in a finally block, so a
 * failing assertion never leaves it enabled for later tests.
 */
package jetbrains.jetpass.client.accounts

import jetbrains.jetpass.StandIn
import jetbrains.jetpass.client.Filter
import jetbrains.jetpass.client.accounts.Partial.HubFeature
import jetbrains.jetpass.rest.dto.HubFeatureJSON
import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Assertions.assertNull
import org.junit.jupiter.api.Test

class FeatureJobTest {

    @Test
    fun `features are paged and read, enabled ones read back as they are switched`() {
        val features = StandIn.accounts().featureClient
        val page = features.getHubFeaturePage(Filter().query("login"), Partial.hubFeature(HubFeature.ID, HubFeature.KEY, HubFeature.ENABLED))
        // single throws unless exactly one feature on the page has this key.
        val feature = page.getHubfeatures().single { it.key == "new-login-page" }
        assertEquals(false, feature.isEnabled)
        val keys = listOf("dark-theme", "new-login-page")
        // Of the two keys asked for, only dark-theme is returned while new-login-page is off.
        assertEquals(listOf("dark-theme"), features.enabled(keys).features)

        features.updateHubFeature(feature.id!!, HubFeatureJSON().apply { isEnabled = true })
        try {
            // Both keys now come back, in the order they were asked.
            assertEquals(keys, features.enabled(keys).features)
            assertEquals(listOf("New login page", true), features.getHubFeature(feature.id!!, Partial.hubFeature(HubFeature.NAME, HubFeature.ENABLED))!!.let { listOf(it.name, it.isEnabled) })
        } finally {
            features.updateHubFeature(feature.id!!, HubFeatureJSON().apply { isEnabled = false })
        }
        // Once reset, the answer is the same as at the start.
        assertEquals(listOf("dark-theme"), features.enabled(keys).features)
        assertNull(features.getHubFeature("no-such-feature"))
    }
}

/*
 * Checks how field selections render as text and merge, and how Filter keeps its settings.
 */
package jetbrains.jetpass.client

import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Assertions.assertFalse
import org.junit.jupiter.api.Test

class FieldAndFilterTest {

    /**
     * toSet keeps insertion order, which the expected strings below depend on, and drops duplicate
     * sub-fields.
     */
    private fun field(name: String, vararg sub: BaseField) = BaseField(name, sub.toSet())

    @Test
    fun `fields render nested selections`() {
        assertEquals("a/b", field("a", field("b")).toString())
        // One sub-field renders after a slash; several are wrapped in parentheses and separated by
        // commas.
        assertEquals("id,profile(email/email,avatar)",
            FieldPartial(field("id"), field("profile", field("email", field("email")), field("avatar"))).toString())
    }

    @Test
    fun `union merges sub-fields of the same name`() {
        // a's sub-fields from both sides merge into a(b,c); the other fields follow in the order
        // the two partials list them.
        val union = FieldPartial(field("a", field("b")), field("id")) union FieldPartial(field("a", field("c")), field("d"))
        assertEquals("a(b,c),id,d", union.toString())
        // a field without sub-fields stands for the whole field
        assertEquals("a", (FieldPartial(field("a")) union FieldPartial(field("a", field("x")))).toString())
    }

    @Test
    fun `filter parameters keep the last value, drop nulls and gather repeated names`() {
        // The second top replaces the first, and a null parameter value is not stored.
        val filter = Filter().top(1).top(5).query("q").addParameter("none", null)
            .addParameter("p", 1).addParameter("p", 2)
        assertEquals(5, filter.top)
        assertEquals("q", filter.query)
        assertFalse("none" in filter.queryParameters)
        assertEquals(listOf(1, 2), filter.queryParameters["p"])
    }
}

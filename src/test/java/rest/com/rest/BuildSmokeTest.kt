package rest.com.rest

import org.junit.Assert.assertEquals
import org.junit.Test

class BuildSmokeTest {
    @Test
    fun rClassComesFromTheManifestPackage() {
        assertEquals("rest.com.rest", R::class.java.`package`!!.name)
    }
}

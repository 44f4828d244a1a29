/*
 * Finds this device's IPv4 address by walking network interfaces and their addresses in
 * enumeration order, returning the first one that is not loopback.
 */
package rest.com.rest.util

import android.util.Log
import java.net.Inet4Address
import java.net.NetworkInterface
import java.net.SocketException

object NetworkUtils {
    private val tag: String = NetworkUtils::class.java.simpleName

    /**
     * Returns null when no such address exists or when listing the interfaces throws
     * SocketException. IPv6 addresses are always skipped.
     */
    fun getLocalIpAddress(): String? {
        try {
            val en = NetworkInterface.getNetworkInterfaces()
            while (en.hasMoreElements()) {
                val intf = en.nextElement()
                val enumIpAddress = intf.inetAddresses
                while (enumIpAddress.hasMoreElements()) {
                    val inetAddress = enumIpAddress.nextElement()
                    if (!inetAddress.isLoopbackAddress) {
                        if (inetAddress is Inet4Address) {
                            val host = inetAddress.hostAddress
                            Log.d(tag, "IP Address $host")
                            return host
                        }
                    }
                }
            }
        } catch (ex: SocketException) {
            Log.e(tag, ex.message ?: "Socket Exception")
            ex.printStackTrace()
        }

        return null
    }
}

package com.dratetor.router.tool

import com.dratetor.router.component.ServiceComponent
import sdk.proxy.protocol.StringToolProtocol
import java.security.MessageDigest

/** Text helpers. */
class StringToolComponent : ServiceComponent(), StringToolProtocol {

    /** True for null, "" and text of blanks only. */
    override fun isEmpty(text: String?): Boolean = text == null || text.trim().isEmpty()

    /** The MD5 digest of the UTF-8 text, 32 lower-case hex digits. */
    override fun MD5(text: String): String {
        val digest = MessageDigest.getInstance("MD5").digest(text.toByteArray(Charsets.UTF_8))
        return digest.joinToString("") { "%02x".format(it) }
    }
}

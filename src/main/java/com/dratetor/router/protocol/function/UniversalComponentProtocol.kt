package com.dratetor.router.protocol.function

/**
 * The universal domains: the servers the SDK's own requests go to, joined by a backtick.
 */
interface UniversalComponentProtocol {
    val domain: String?
}

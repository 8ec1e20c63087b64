package com.dratetor.router.universal

import com.dratetor.router.component.ExtendServiceComponent
import com.dratetor.router.protocol.function.UniversalComponentProtocol

/**
 * The universal domains: the servers the SDK's own requests go to, from the project's settings
 * ("domain", several joined by a backtick).
 */
class UniversalComponent : ExtendServiceComponent(), UniversalComponentProtocol {

    override val domain: String?
        get() = getComponentParams("domain")
}

package com.dratetor.router.protocol.function;

/** Marks the HWY channel component. */
public interface HwyProtocol {
}

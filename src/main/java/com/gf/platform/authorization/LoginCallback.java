/*
 * Receives the non-empty data string from a successful authorization broadcast.
 */
package com.gf.platform.authorization;

public interface LoginCallback {
    void callback(String s);
}

package com.dratetor.router.model;

/**
 * The player's real-name state as sent to the game.
 */
public enum AuthStatus {
    YOUNG,
    ADULT,
    NONAGE
}

package com.telsavel;

/**
 * Holds a statically shared reference to the StempeluhrActivity.
 */
public final class Config {
    /**
     * Static and mutable; it stays null until some caller assigns it.
     */
    public static StempeluhrActivity context = null;
}

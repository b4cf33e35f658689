package com.ralviza.cuacagempaid.utils;

/**
 * Empty marker that tells a synthetic constructor apart from the plain one.
 */
public final class ConstructorMarker {
    private ConstructorMarker() {
    }
}

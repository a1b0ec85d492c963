package com.vd.englishgrammer.utils;

/**
 * Held by Utils.memoryCache; nothing is cached in it yet.
 */
public class MemoryCache {
}

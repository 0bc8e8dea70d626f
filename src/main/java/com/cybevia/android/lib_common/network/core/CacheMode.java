/*
 * Int flags for three cache strategies: none (0), cache first (1), network first (2).
 */
package com.cybevia.android.lib_common.network.core;

/**
 * 缓存策略配置
 */
public class CacheMode {

    public static final int NO_CACHE = 0;

    public static final int CACHE_FIRST = 1;

    public static final int NETWORK_FIRST = 2;

}

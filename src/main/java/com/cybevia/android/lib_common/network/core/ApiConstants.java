/*
 * Groups shared constants in nested classes: response field keys, network settings, HTTP status
 * codes, business result codes and cache store names. CACHE_SIZE is 10 × 1024 × 1024 = 10,485,760
 * bytes and ONE_DAY_SECONDS is 60 × 60 × 24 = 86,400. CACHE_NEVER, CACHE_DEFAULT and
 * CacheConfig.NO_EXPIRY all equal -1, so none of them can be told apart by value. CONNECT_TIMEOUT
 * and READ_TIMEOUT are both 60 and MAX_RETRY is 5. Paging starts at index 0 with 1000 items per
 * page.
 */
package com.cybevia.android.lib_common.network.core;

/**
 * 常量配置类
 */
public class ApiConstants {

    // ============================================ 通用响应字段 ============================================
    
    /** 响应数据字段key */
    public static final String KEY_DATA = "data";
    
    /** 业务码字段key */
    public static final String KEY_CODE = "code";
    
    /** 消息字段key */
    public static final String KEY_MESSAGE = "message";
    
    /** Token字段key */
    public static final String KEY_TOKEN = "token";

    /** 窗口列表字段key */
    public static final String KEY_WINDOW_LIST = "windowList";

    // ============================================ 网络配置 ============================================
    
    public static class NetworkConfig {
        /** 缓存不过期 */
        public static final int CACHE_NEVER = -1;
        
        /** 默认缓存时间 */
        public static final int CACHE_DEFAULT = -1;
        
        /** 连接超时时间 */
        public static final int CONNECT_TIMEOUT = 60;
        
        /** 读取超时时间 */
        public static final int READ_TIMEOUT = 60;
        
        /** 最大重试次数 */
        public static final int MAX_RETRY = 5;
        
        /** 缓存最大时长 */
        public static final long CACHE_MAX_AGE = 8;
        
        /** 缓存最大大小(10MB) */
        public static final long CACHE_SIZE = 10 * 1024 * 1024;
        
        /** 基础URL */
        public static final String BASE_URL = "https://api.github.com";
        
        /** Cookie存储前缀 */
        public static final String COOKIE_PREFS_NAME = "Cookies_Prefs";
        
        /** 开始角标(分页) */
        public static final int INITIAL_INDEX = 0;
        
        /** 每页加载数目(分页) */
        public static final int PAGE_SIZE = 1000;
        
        /** 一天的秒数 */
        public static final int ONE_DAY_SECONDS = 60 * 60 * 24;
        
        /** 下载文件存储目录 */
        public static final String DOWNLOAD_DIR = "download";
        
        /** 下载临时文件名 */
        public static final String DOWNLOAD_TEMP_FILE = "download_file.tmp";
    }

    // ============================================ 业务状态码 ============================================
    
    /**
     * HTTP 状态码
     */
    public static class HttpStatus {
        /**
         * Each HttpStatus constant equals the HTTP status code in its name.
         */
        public static final int STATUS_401 = 401;
        
        /** 权限不足 */
        public static final int STATUS_403 = 403;
        
        /** 未找到 */
        public static final int STATUS_404 = 404;
        
        /** 请求超时 */
        public static final int STATUS_408 = 408;
        
        /** 服务器内部错误 */
        public static final int STATUS_500 = 500;
        
        /** 服务器错误 */
        public static final int STATUS_502 = 502;
        
        /**
         * 503 is the standard HTTP service-unavailable status.
         */
        public static final int STATUS_503 = 503;
        
        /** 网关超时 */
        public static final int STATUS_504 = 504;
    }
    
    /**
     * 接口返回状态码 (业务层)
     */
    public static class BusinessCode {
        /**
         * Each BusinessCode constant equals the number in its name; these sit in the 2000, 3000
         * and 5000 ranges, apart from the 1000-range ResultCode set below.
         */
        public static final int CODE_2003 = 2003;
        public static final int CODE_2005 = 2005;
        public static final int CODE_2006 = 2006;
        public static final int CODE_2007 = 2007;
        public static final int CODE_2008 = 2008;
        public static final int CODE_3006 = 3006;

        public static final int CODE_5001 = 5001;
        public static final int CODE_5002 = 5002;
        public static final int CODE_5003 = 5003;
        
    }
    
    /**
     * 接口返回状态码 (业务层)
     */
    public static class ResultCode {
        /**
         * ResponseChecker.isSuccess treats RESULT_1000 and RESULT_1001 through RESULT_1005 as
         * success.
         */
        public static final int RESULT_1000 = 1000;
        public static final int RESULT_1001 = 1001;
        public static final int RESULT_1002 = 1002;
        public static final int RESULT_1003 = 1003;
        public static final int RESULT_1004 = 1004;
        public static final int RESULT_1005 = 1005;

        /**
         * RESULT_1008 is also accepted by ResponseChecker; 1006 and 1007 have no constant here and
         * so fail that check.
         */
        public static final int RESULT_1008 = 1008;
    }

    // ============================================ 缓存相关 ============================================
    
    public static class CacheConfig {
        /** 不过期(-1表示永不过期) */
        public static final long NO_EXPIRY = -1;
        
        /** Disk缓存名字 */
        public static final String DISK_CACHE_NAME = "disk_cache";
        
        /** Sp缓存名字 */
        public static final String SP_CACHE_NAME = "sp_cache";
        
        /** Http缓存名字 */
        public static final String HTTP_CACHE_NAME = "http_cache";
    }
}

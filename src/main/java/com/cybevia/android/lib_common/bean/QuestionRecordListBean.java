package com.cybevia.android.lib_common.bean;

import java.util.LinkedHashMap;

/**
 * One answered question as the server sends it. It is only handed on, as JSON, to the result
 * page, so every key the server sends is kept as it came.
 */
public class QuestionRecordListBean extends LinkedHashMap<String, Object> {
}

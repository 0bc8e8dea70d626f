package com.pelnotro.better.module_mine.fragment;

import com.alibaba.fastjson.TypeReference;
import com.pelnotro.better.module_mine.bean.JsonBaseBean;

/**
 * Anonymous TypeReference subclass reifying JsonBaseBean as a
 * fastjson parse target.
 */
class JsonBaseBeanType extends TypeReference<JsonBaseBean> {

    private final PersonageFragment fragment;

    /**
     * Must stay a subclass so that fastjson can read JsonBaseBean from the generic superclass
     * type.
     */
    JsonBaseBeanType(PersonageFragment fragment) {
        super();
        this.fragment = fragment;
    }
}

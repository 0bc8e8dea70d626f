/*
 * Root object that wraps a single PlistBean, which holds the version and the outer array.
 */
package com.pelnotro.better.module_mine.bean;

import java.io.Serializable;

public class JsonBaseBean implements Serializable {

    PlistBean plist;

    public PlistBean getPlist() {
        return plist;
    }

    /**
     * Returns this so that calls can be chained.
     */
    public JsonBaseBean setPlist(PlistBean plist) {
        this.plist = plist;
        return this;
    }
}

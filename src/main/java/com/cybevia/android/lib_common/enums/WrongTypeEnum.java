/*
 * Maps subject ids 1 to 3 (Chinese, math, English) to WrongTypeEnum constants. The static block
 * fills an id-keyed map once, and getEnum, getStatusSet and isValid all read it.
 */
package com.cybevia.android.lib_common.enums;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

/**
 * 疑难杂症类型
 */

public enum WrongTypeEnum {

    WRONG_BOOK_LANGUAGE(1,"语文"),
    WRONG_BOOK_MATH(2,"数学"),
    WRONG_BOOK_ENGLISH(3,"英语")
    ;

    private static Set<Integer> STATUS_SET = new HashSet<>();
    private static final Map<Integer,WrongTypeEnum> TYPE_ENUM_MAP = new HashMap<>();
    static {
        WrongTypeEnum[] wtes = WrongTypeEnum.values();
        for (WrongTypeEnum te : wtes){
            TYPE_ENUM_MAP.put(te.getTypeId(),te);
        }
        // The key set is a live view of the map, so it holds the same three ids.
        STATUS_SET = TYPE_ENUM_MAP.keySet();
    }

    WrongTypeEnum(int typeId,String typeStr){
        this.typeId = typeId;
        this.typeStr = typeStr;
    }

    /**
     * Returns null for any id other than 1, 2 or 3.
     */
    public static WrongTypeEnum getEnum(int typeId){
        return TYPE_ENUM_MAP.get(typeId);
    }

    //获取所有状态
    public static Set<Integer> getStatusSet(){
        return STATUS_SET;
    }

    public static boolean isValid(int typeId){
        return STATUS_SET.contains(typeId);
    }

    public int getTypeId() {
        return typeId;
    }

    public String getTypeStr() {
        return typeStr;
    }

    /**
     * Does not update the map key, so lookups still use the original id.
     */
    public void setTypeId(int typeId) {
        this.typeId = typeId;
    }

    public WrongTypeEnum setTypeStr(String typeStr) {
        this.typeStr = typeStr;
        return this;
    }

    private int typeId;
    private String typeStr;
}

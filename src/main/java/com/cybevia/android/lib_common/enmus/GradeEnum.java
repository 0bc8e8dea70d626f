/*
 * Maps grade ids 1 to 12 to GradeEnum constants covering grades one to six, each split into a
 * first and a second semester, and builds display rows from them. A static block fills an id-keyed
 * map once at class load, and getEnum, isValid and getList all read that map.
 */
package com.cybevia.android.lib_common.enmus;

import com.cybevia.android.lib_common.bean.GradeListBean;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * 年级
 */

public enum GradeEnum {

    GRADE_ONE_UP(1,"一年级上学期"),
    GRADE_ONE_DOWN(2,"一年级下学期"),
    GRADE_TWO_UP(3,"二年级上学期"),
    GRADE_TWO_DOWN(4,"二年级下学期"),
    GRADE_THREE_UP(5,"三年级上学期"),
    GRADE_THREE_DOWN(6,"三年级下学期"),
    GRADE_FOR_UP(7,"四年级上学期"),
    GRADE_FOR_DOWN(8,"四年级下学期"),
    GRADE_FIVE_UP(9,"五年级上学期"),
    GRADE_FIVE_DOWN(10,"五年级下学期"),
    GRADE_SIX_UP(11,"六年级上学期"),
    GRADE_SIX_DOWN(12,"六年级下学期")
    ;

    /**
     * Replaced in the static block by the map's key set, which is a live view of TYPE_ENUM_MAP
     * rather than a separate copy.
     */
    private static Set<Integer> STATUS_SET = new HashSet<>();
    private static final Map<Integer, GradeEnum> TYPE_ENUM_MAP = new HashMap<>();
    static {
        GradeEnum[] ges = GradeEnum.values();
        for (GradeEnum ce : ges){
            TYPE_ENUM_MAP.put(ce.getTypeId(), ce);
        }
        STATUS_SET = TYPE_ENUM_MAP.keySet();
    }

    GradeEnum(int typeId, String gradeName){
        this.typeId = typeId;
        this.gradeName = gradeName;
    }

    public static GradeEnum getEnum(int typeId){
        return TYPE_ENUM_MAP.get(typeId);
    }

    public static List<GradeListBean> getList(){
        List<GradeListBean> list = new ArrayList<>();
        // Assumes the ids run from 1 up to the set size without gaps: ids 1..12 give twelve rows,
        // and an id missing from that run would make getEnum return null here.
        for (int i = 1;i<=getStatusSet().size(); i++){
            GradeListBean gradeListBean = new GradeListBean();
            gradeListBean.setGradeName(getEnum(i).gradeName);
            gradeListBean.setId(i);
            list.add(gradeListBean);
        }
        return list;
    }

    //获取所有状态
    public static Set<Integer> getStatusSet(){
        return STATUS_SET;
    }

    public static boolean isValid(int typeId){
        return STATUS_SET.contains(typeId);
    }

    public String getGradeName() {
        return gradeName;
    }

    public int getTypeId() {
        return typeId;
    }

    public GradeEnum setGradeName(String gradeName) {
        this.gradeName = gradeName;
        return this;
    }

    /**
     * Changes only the field: the map keeps the id used at class load, so getEnum still finds this
     * constant under its old id.
     */
    public void setTypeId(int typeId) {
        this.typeId = typeId;
    }

    private int typeId;
    private String gradeName;

}

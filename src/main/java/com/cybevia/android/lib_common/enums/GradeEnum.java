/*
 * Maps grade ids 1 to 12 to grade constants, like the other GradeEnum, and adds two lookups. One
 * searches from a display name back to its id. The other splits an id into a zero-based grade
 * index and a semester flag. The static block builds the id-keyed map once, and every static
 * lookup reads it.
 */
package com.cybevia.android.lib_common.enums;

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

    /**
     * Returns null for any id outside 1 to 12.
     */
    public static GradeEnum getEnum(int typeId){
        return TYPE_ENUM_MAP.get(typeId);
    }

    /**
     * Scans the map keys in order and compares names with equals. It returns -1 when nothing
     * matches. If two constants shared a name, the one visited last in HashMap order would win.
     */
    public static int getEnumName(String name){
        int id = -1;
        for(Integer i:TYPE_ENUM_MAP.keySet()){
            if (getEnum(i).getGradeName().equals(name)){
                id = i;
            }
        }
        return id;
    }

    public static List<GradeListBean> getList(){
        List<GradeListBean> list = new ArrayList<>();
        // Relies on the ids being contiguous from 1 up to the set size.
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

    /**
     * 根据typeId自动计算当前应该的年级和上下册
     * @param typeId
     * @return key 1 value是年级，0代表一年级 依次增加代表二年级，三年级。。。
     *          key 2 value是上下册，0代表上册，1代表下册
     */
    public static int[] getCurrentGradeAndSemester(int typeId){
        // This value is kept for any typeId outside 1 to 12, such as 0 or 13.
        int grade = 5;
        // Each pair of ids maps to one grade, equal to (typeId - 1) / 2, so typeId 8 gives grade
        // 3.
        switch (typeId){
            case 1:
            case 2:
                grade = 0;
                break;
            case 3:
            case 4:
                grade = 1;
                break;
            case 5:
            case 6:
                grade = 2;
                break;
            case 7:
            case 8:
                grade = 3;
                break;
            case 9:
            case 10:
                grade = 4;
                break;
            case 11:
            case 12:
                grade = 5;
                break;
        }
        // Odd ids are first semesters (0) and even ids are second semesters (1). typeId 8 yields
        // {3, 1} and typeId 7 yields {3, 0}.
        int semester = (typeId & 1) != 0 ? 0 : 1 ;
        return new int[]{grade,semester};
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
     * The map is not re-keyed, so getEnum keeps using the id set at construction.
     */
    public void setTypeId(int typeId) {
        this.typeId = typeId;
    }

    private int typeId;
    private String gradeName;

}

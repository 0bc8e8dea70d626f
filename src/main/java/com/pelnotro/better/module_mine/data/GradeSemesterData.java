/*
 * Supplies picker data: six grade names and, for each grade, the two semester names. getGrades
 * must run before getSemesters, because getSemesters sizes its result from the list that getGrades
 * stores.
 */
package com.pelnotro.better.module_mine.data;

import java.util.ArrayList;
import java.util.List;

public class GradeSemesterData {

    private static List<String> grades;

    public static List<String> getGrades() {
        // The list is rebuilt on every call, so each caller gets a new list.
        grades = new ArrayList<>();
        grades.add("一年级");
        grades.add("二年级");
        grades.add("三年级");
        grades.add("四年级");
        grades.add("五年级");
        grades.add("六年级");

        return grades;
    }


    public static List<ArrayList<String>> getSemesters() {
        List<ArrayList<String>> semesters = new ArrayList<>();
        for (int i = 0; i < grades.size(); i++) {
            ArrayList<String> list = new ArrayList<>();
            list.add("上学期");
            list.add("下学期");
            semesters.add(list);
        }

        return semesters;
    }
}

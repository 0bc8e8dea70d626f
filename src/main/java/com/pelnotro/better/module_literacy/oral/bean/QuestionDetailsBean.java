/*
 * Plain holder for one answered oral-calculation question: its key, the right/wrong marker and the
 * user's answer, all kept as strings.
 */
package com.pelnotro.better.module_literacy.oral.bean;

public class QuestionDetailsBean {
    //口算题目主键
    private String calculationQuestionId;
    // 正确/错误
    private String rightWrong;
    //用户作答答案
    private String userAnswer;
    public String getCalculationQuestionId() {
        return calculationQuestionId;
    }

    public String getRightWrong() {
        return rightWrong;
    }

    public String getUserAnswer() {
        return userAnswer;
    }

    public void setCalculationQuestionId(String calculationQuestionId) {
        this.calculationQuestionId = calculationQuestionId;
    }

    public void setRightWrong(String rightWrong) {
        this.rightWrong = rightWrong;
    }

    public void setUserAnswer(String userAnswer) {
        this.userAnswer = userAnswer;
    }

    @Override
    public String toString() {
        // Prints all three fields with their values in single quotes, which makes it suitable for
        // log output. A null field prints as the word null inside the quotes.
        return "QuestionDetailsBean{" +
                "calculationQuestionId='" + calculationQuestionId + '\'' +
                ", rightWrong='" + rightWrong + '\'' +
                ", userAnswer='" + userAnswer + '\'' +
                '}';
    }
}

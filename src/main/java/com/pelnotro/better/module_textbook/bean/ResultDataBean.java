/*
 * Holds one question's outcome for the result list: a result string, where "0" marks a wrong
 * answer, and a uqrId.
 */
package com.pelnotro.better.module_textbook.bean;

public class ResultDataBean {
    private String result;
    private String uqrId;

    public String getResult() {
        return result;
    }

    public String getUqrId() {
        return uqrId;
    }

    public void setResult(String result) {
        this.result = result;
    }

    public void setUqrId(String uqrId) {
        this.uqrId = uqrId;
    }

}

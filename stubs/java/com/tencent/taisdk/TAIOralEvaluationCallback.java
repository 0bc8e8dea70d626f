// Stand-in for the Tencent TAI oral evaluation SDK's com.tencent.taisdk.TAIOralEvaluationCallback
// (not served): the outcome of starting or stopping an evaluation.
package com.tencent.taisdk;

public interface TAIOralEvaluationCallback {
    void onResult(TAIError error);
}

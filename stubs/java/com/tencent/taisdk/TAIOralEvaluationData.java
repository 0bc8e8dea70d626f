// Stand-in for the Tencent TAI oral evaluation SDK's com.tencent.taisdk.TAIOralEvaluationData (not
// served): the recorded sound handed back with a result; bEnd marks the last piece.
package com.tencent.taisdk;

public class TAIOralEvaluationData {
    public int seqId;
    public boolean bEnd;
    public byte[] audio;
}

// Stand-in for the Tencent TAI oral evaluation SDK's com.tencent.taisdk.TAIOralEvaluationRet (not
// served). pronAccuracy and suggestedScore run 0..100, pronFluency and pronCompletion 0..1; -1
// means no value.
package com.tencent.taisdk;

import java.util.ArrayList;
import java.util.List;

public class TAIOralEvaluationRet {
    public String sessionId;
    public double pronAccuracy = -1;
    public double pronFluency = -1;
    public double pronCompletion = -1;
    public double suggestedScore;
    public List<TAIOralEvaluationWord> words = new ArrayList<>();
    public List<TAIOralEvaluationSentenceInfo> sentenceInfoSet = new ArrayList<>();
}

// Stand-in for the Tencent TAI oral evaluation SDK's com.tencent.taisdk.TAIOralEvaluationSentenceInfo
// (not served): the words of one sentence; -1 is the id of the whole-text result.
package com.tencent.taisdk;

import java.util.ArrayList;
import java.util.List;

public class TAIOralEvaluationSentenceInfo {
    public int sentenceId = -1;
    public List<TAIOralEvaluationWord> words = new ArrayList<>();
}

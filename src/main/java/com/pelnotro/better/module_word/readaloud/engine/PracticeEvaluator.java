package com.pelnotro.better.module_word.readaloud.engine;

import com.pelnotro.better.module_word.readaloud.evaluation.EvaluationContract;

/**
 * Evaluation engine of the English spoken practice (practice/*): the read-aloud engine on the
 * practice paths. The server scores the uploaded recording.
 */
public class PracticeEvaluator extends SentenceEvaluator implements EvaluationContract.EvaluationView {

    public PracticeEvaluator() {
        super("practice/practicePartList", "practice/saveSentence", "practice/savePracticeCount");
    }
}

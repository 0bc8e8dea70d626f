// Stand-in for ZlwAudioRecorder's com.zlw.main.recorderlib.recorder.RecordHelper (not served):
// only its state enum, which the recorder reports.
package com.zlw.main.recorderlib.recorder;

public class RecordHelper {
    public enum RecordState {
        IDLE,
        RECORDING,
        PAUSE,
        STOP,
        FINISH
    }
}

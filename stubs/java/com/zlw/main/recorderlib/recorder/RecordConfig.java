// Stand-in for ZlwAudioRecorder's com.zlw.main.recorderlib.recorder.RecordConfig (recorder
// settings, not served): only the output format.
package com.zlw.main.recorderlib.recorder;

public class RecordConfig {
    public enum RecordFormat {
        MP3(".mp3"),
        WAV(".wav");

        private final String extension;

        RecordFormat(String extension) {
            this.extension = extension;
        }

        public String getExtension() {
            return extension;
        }
    }
}

// Stand-in for the Tencent TAI oral evaluation SDK's com.tencent.taisdk.TAIOralEvaluation (a cloud
// speech scorer, not served). It records from the microphone through android.media.AudioRecord
// (16 kHz mono 16-bit) between start and stop, then scores the recording against refText on the
// device by its own rule, which uses loudness only (no speech recognition):
//  - the reference is split into units: Han characters for Chinese (serverType 1), words
//    otherwise; punctuation is left out;
//  - 20 ms frames louder than VOICE_LEVEL count as voiced; a unit is expected to take
//    SECONDS_PER_UNIT (Chinese) or SECONDS_PER_WORD seconds;
//  - pronCompletion = voiced time / expected time, at most 1;
//  - pronFluency = 1 - (silences over 0.5 s inside the speech) / units, at least 0;
//  - the speech span (first to last voiced frame) is cut into one equal slot per unit; a word's
//    pronAccuracy is 100 x the voiced share of its slot, and pronAccuracy is their mean;
//  - suggestedScore = pronAccuracy x pronCompletion x (0.8 + 0.2 x pronFluency) x scoreCoeff,
//    at most 100.
// With no voiced frame the word list is empty and every score is 0. The sound comes back in
// TAIOralEvaluationData.audio as WAV data (no MP3 encoder is at hand), whatever fileType asks.
package com.tencent.taisdk;

import android.media.AudioFormat;
import android.media.AudioRecord;
import android.media.MediaRecorder;
import android.os.Handler;
import android.os.Looper;

import java.io.ByteArrayOutputStream;
import java.util.ArrayList;
import java.util.List;

public class TAIOralEvaluation {
    private static final int SAMPLE_RATE = 16000;
    private static final int FRAME_SAMPLES = SAMPLE_RATE / 50;
    private static final double VOICE_LEVEL = 500;
    private static final double SECONDS_PER_UNIT = 0.3;
    private static final double SECONDS_PER_WORD = 0.45;
    private static final int LONG_PAUSE_FRAMES = 25;

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private TAIOralEvaluationListener listener;
    private TAIOralEvaluationParam param;
    private volatile boolean recording;
    private Thread recordThread;
    private final ByteArrayOutputStream pcm = new ByteArrayOutputStream();

    public void setListener(TAIOralEvaluationListener listener) {
        this.listener = listener;
    }

    public void startRecordAndEvaluation(TAIOralEvaluationParam param, TAIOralEvaluationCallback callback) {
        if (param == null || param.refText == null || param.refText.trim().isEmpty()) {
            post(callback, new TAIError(1, "refText is empty", ""));
            return;
        }
        if (recording) {
            post(callback, new TAIError(1, "already recording", param.sessionId));
            return;
        }
        final int bufferSize = Math.max(AudioRecord.getMinBufferSize(SAMPLE_RATE,
                AudioFormat.CHANNEL_IN_MONO, AudioFormat.ENCODING_PCM_16BIT), FRAME_SAMPLES * 2 * 10);
        final AudioRecord audioRecord;
        try {
            audioRecord = new AudioRecord(MediaRecorder.AudioSource.MIC, SAMPLE_RATE,
                    AudioFormat.CHANNEL_IN_MONO, AudioFormat.ENCODING_PCM_16BIT, bufferSize);
            if (audioRecord.getState() != AudioRecord.STATE_INITIALIZED) {
                audioRecord.release();
                post(callback, new TAIError(2, "recorder could not start", param.sessionId));
                return;
            }
            audioRecord.startRecording();
        } catch (RuntimeException e) {
            post(callback, new TAIError(2, "recorder could not start: " + e.getMessage(), param.sessionId));
            return;
        }
        this.param = param;
        synchronized (pcm) {
            pcm.reset();
        }
        recording = true;
        recordThread = new Thread(() -> {
            byte[] buffer = new byte[bufferSize];
            long startedAt = System.currentTimeMillis();
            long total = 0;
            while (recording) {
                int read = audioRecord.read(buffer, 0, buffer.length);
                if (read > 0) {
                    synchronized (pcm) {
                        pcm.write(buffer, 0, read);
                    }
                    total += read;
                    // a microphone gives sound at its own pace; a source that answers at once is waited for
                    long ahead = total * 1000 / (SAMPLE_RATE * 2) - (System.currentTimeMillis() - startedAt);
                    if (ahead > 0) {
                        try {
                            Thread.sleep(ahead);
                        } catch (InterruptedException e) {
                            break;
                        }
                    }
                } else if (read < 0) {
                    break;
                }
            }
            try {
                audioRecord.stop();
            } catch (IllegalStateException ignored) {
                // already stopped
            }
            audioRecord.release();
        }, "TAIOralEvaluation");
        recordThread.start();
        post(callback, new TAIError(0, "success", param.sessionId));
    }

    public void stopRecordAndEvaluation(TAIOralEvaluationCallback callback) {
        if (!recording) {
            post(callback, new TAIError(1, "not recording", param != null ? param.sessionId : ""));
            return;
        }
        recording = false;
        final Thread thread = recordThread;
        final TAIOralEvaluationParam evalParam = param;
        post(callback, new TAIError(0, "success", evalParam.sessionId));
        new Thread(() -> {
            try {
                thread.join();
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
            byte[] samples;
            synchronized (pcm) {
                samples = pcm.toByteArray();
            }
            final TAIOralEvaluationRet ret = score(samples, evalParam);
            final TAIOralEvaluationData data = new TAIOralEvaluationData();
            data.seqId = 1;
            data.bEnd = true;
            data.audio = wav(samples);
            final TAIError error = new TAIError(0, "success", evalParam.sessionId);
            mainHandler.post(() -> {
                if (listener != null) {
                    listener.onEvaluationData(data, ret, error);
                }
            });
        }, "TAIOralEvaluation-score").start();
    }

    private void post(TAIOralEvaluationCallback callback, TAIError error) {
        if (callback != null) {
            mainHandler.post(() -> callback.onResult(error));
        }
    }

    static TAIOralEvaluationRet score(byte[] samples, TAIOralEvaluationParam param) {
        TAIOralEvaluationRet ret = new TAIOralEvaluationRet();
        ret.sessionId = param.sessionId;
        List<String> units = units(param.refText, param.serverType == 1);
        int frameCount = samples.length / 2 / FRAME_SAMPLES;
        boolean[] voiced = new boolean[frameCount];
        int first = -1;
        int last = -1;
        int voicedFrames = 0;
        for (int f = 0; f < frameCount; f++) {
            double sum = 0;
            for (int i = 0; i < FRAME_SAMPLES; i++) {
                int at = (f * FRAME_SAMPLES + i) * 2;
                short s = (short) ((samples[at] & 0xff) | (samples[at + 1] << 8));
                sum += (double) s * s;
            }
            voiced[f] = Math.sqrt(sum / FRAME_SAMPLES) > VOICE_LEVEL;
            if (voiced[f]) {
                voicedFrames++;
                if (first < 0) first = f;
                last = f;
            }
        }
        if (voicedFrames == 0 || units.isEmpty()) {
            ret.pronAccuracy = 0;
            ret.pronFluency = 0;
            ret.pronCompletion = 0;
            ret.suggestedScore = 0;
            return ret;
        }
        double expectedSeconds = units.size() * (param.serverType == 1 ? SECONDS_PER_UNIT : SECONDS_PER_WORD);
        double completion = Math.min(1.0, voicedFrames * 0.02 / expectedSeconds);
        int longPauses = 0;
        int silentRun = 0;
        for (int f = first; f <= last; f++) {
            if (voiced[f]) {
                if (silentRun >= LONG_PAUSE_FRAMES) longPauses++;
                silentRun = 0;
            } else {
                silentRun++;
            }
        }
        double fluency = Math.max(0.0, 1.0 - (double) longPauses / units.size());
        int span = last - first + 1;
        double accuracySum = 0;
        TAIOralEvaluationSentenceInfo sentence = new TAIOralEvaluationSentenceInfo();
        for (int u = 0; u < units.size(); u++) {
            int from = first + span * u / units.size();
            int to = Math.max(from + 1, first + span * (u + 1) / units.size());
            int inSlot = 0;
            for (int f = from; f < to && f < frameCount; f++) {
                if (voiced[f]) inSlot++;
            }
            TAIOralEvaluationWord word = new TAIOralEvaluationWord();
            word.word = units.get(u);
            word.beginTime = from * 20;
            word.endTime = to * 20;
            word.pronAccuracy = Math.round(100.0 * inSlot / (to - from));
            accuracySum += word.pronAccuracy;
            ret.words.add(word);
            sentence.words.add(word);
        }
        ret.sentenceInfoSet.add(sentence);
        ret.pronAccuracy = accuracySum / units.size();
        ret.pronFluency = fluency;
        ret.pronCompletion = completion;
        double coeff = param.scoreCoeff > 0 ? param.scoreCoeff : 1.0;
        ret.suggestedScore = Math.min(100.0, ret.pronAccuracy * completion * (0.8 + 0.2 * fluency) * coeff);
        return ret;
    }

    private static List<String> units(String refText, boolean chinese) {
        List<String> units = new ArrayList<>();
        if (chinese) {
            refText.codePoints().forEach(cp -> {
                if (Character.isLetterOrDigit(cp)) {
                    units.add(new String(Character.toChars(cp)));
                }
            });
        } else {
            for (String token : refText.split("\\s+")) {
                String word = token.replaceAll("[^\\p{L}\\p{N}'-]", "");
                if (!word.isEmpty()) {
                    units.add(word);
                }
            }
        }
        return units;
    }

    private static byte[] wav(byte[] samples) {
        int dataLength = samples.length;
        int byteRate = SAMPLE_RATE * 2;
        int riffLength = dataLength + 36;
        byte[] out = new byte[44 + dataLength];
        byte[] header = {
                'R', 'I', 'F', 'F',
                (byte) riffLength, (byte) (riffLength >> 8), (byte) (riffLength >> 16), (byte) (riffLength >> 24),
                'W', 'A', 'V', 'E', 'f', 'm', 't', ' ',
                16, 0, 0, 0, 1, 0, 1, 0,
                (byte) SAMPLE_RATE, (byte) (SAMPLE_RATE >> 8), (byte) (SAMPLE_RATE >> 16), (byte) (SAMPLE_RATE >> 24),
                (byte) byteRate, (byte) (byteRate >> 8), (byte) (byteRate >> 16), (byte) (byteRate >> 24),
                2, 0, 16, 0,
                'd', 'a', 't', 'a',
                (byte) dataLength, (byte) (dataLength >> 8), (byte) (dataLength >> 16), (byte) (dataLength >> 24)
        };
        System.arraycopy(header, 0, out, 0, 44);
        System.arraycopy(samples, 0, out, 44, dataLength);
        return out;
    }
}

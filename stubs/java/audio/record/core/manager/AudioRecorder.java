// Stand-in for the recorder manager audio.record.core.manager.AudioRecorder (a ZlwAudioRecorder
// style microphone recorder, not served). Records 16 kHz mono 16-bit sound from the microphone
// through android.media.AudioRecord into <app files>/Record/record_<time><format extension>.
// No MP3 encoder is at hand, so the file holds the sound as WAV (RIFF) data whatever its
// extension; android's MediaPlayer and the scoring stand-in read it by its content.
package audio.record.core.manager;

import android.app.Application;
import android.media.AudioFormat;
import android.media.AudioRecord;
import android.media.MediaRecorder;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.zlw.main.recorderlib.recorder.RecordConfig;
import com.zlw.main.recorderlib.recorder.RecordHelper;
import com.zlw.main.recorderlib.recorder.listener.RecordResultListener;
import com.zlw.main.recorderlib.recorder.listener.RecordStateListener;

import java.io.File;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class AudioRecorder {
    public static final int SAMPLE_RATE = 16000;
    private static final String TAG = "AudioRecorder";
    private static AudioRecorder instance;

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private Application application;
    private boolean showLog;
    private RecordConfig.RecordFormat format = RecordConfig.RecordFormat.WAV;
    private RecordStateListener stateListener;
    private RecordResultListener resultListener;
    private volatile boolean recording;
    private Thread recordThread;

    public static synchronized AudioRecorder getInstance() {
        if (instance == null) {
            instance = new AudioRecorder();
        }
        return instance;
    }

    public void init(Application application, boolean showLog) {
        this.application = application;
        this.showLog = showLog;
    }

    public void setFormat(RecordConfig.RecordFormat format) {
        this.format = format;
    }

    public void setStateListener(RecordStateListener listener) {
        this.stateListener = listener;
    }

    public void setResultListener(RecordResultListener listener) {
        this.resultListener = listener;
    }

    public void start() {
        if (recording) {
            return;
        }
        final File file = newRecordFile();
        final int bufferSize = Math.max(AudioRecord.getMinBufferSize(SAMPLE_RATE,
                AudioFormat.CHANNEL_IN_MONO, AudioFormat.ENCODING_PCM_16BIT), SAMPLE_RATE / 5);
        final AudioRecord audioRecord;
        try {
            audioRecord = new AudioRecord(MediaRecorder.AudioSource.MIC, SAMPLE_RATE,
                    AudioFormat.CHANNEL_IN_MONO, AudioFormat.ENCODING_PCM_16BIT, bufferSize);
            if (audioRecord.getState() != AudioRecord.STATE_INITIALIZED) {
                audioRecord.release();
                notifyError("AudioRecord could not be started");
                return;
            }
            audioRecord.startRecording();
        } catch (RuntimeException e) {
            notifyError("AudioRecord could not be started: " + e.getMessage());
            return;
        }
        recording = true;
        notifyState(RecordHelper.RecordState.RECORDING);
        recordThread = new Thread(() -> record(audioRecord, bufferSize, file), "AudioRecorder");
        recordThread.start();
    }

    public void stop() {
        if (!recording) {
            return;
        }
        recording = false;
        notifyState(RecordHelper.RecordState.STOP);
    }

    private void record(AudioRecord audioRecord, int bufferSize, File file) {
        byte[] buffer = new byte[bufferSize];
        long dataLength = 0;
        try (RandomAccessFile out = new RandomAccessFile(file, "rw")) {
            out.setLength(0);
            out.write(new byte[44]); // WAV header, written once the length is known
            long startedAt = System.currentTimeMillis();
            while (recording) {
                int read = audioRecord.read(buffer, 0, buffer.length);
                if (read > 0) {
                    out.write(buffer, 0, read);
                    dataLength += read;
                    keepRealTime(startedAt, dataLength);
                } else if (read < 0) {
                    throw new IOException("AudioRecord.read returned " + read);
                }
            }
            out.seek(0);
            out.write(wavHeader(dataLength));
        } catch (IOException e) {
            recording = false;
            release(audioRecord);
            notifyError("Recording failed: " + e.getMessage());
            return;
        }
        release(audioRecord);
        if (showLog) {
            Log.d(TAG, "recorded " + dataLength + " bytes into " + file);
        }
        mainHandler.post(() -> {
            notifyState(RecordHelper.RecordState.FINISH);
            if (resultListener != null) {
                resultListener.onResult(file);
            }
            notifyState(RecordHelper.RecordState.IDLE);
        });
    }

    /** A microphone gives sound at its own pace; a source that answers at once is waited for. */
    private static void keepRealTime(long startedAt, long bytesRead) {
        long ahead = bytesRead * 1000 / (SAMPLE_RATE * 2) - (System.currentTimeMillis() - startedAt);
        if (ahead > 0) {
            try {
                Thread.sleep(ahead);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        }
    }

    private static void release(AudioRecord audioRecord) {
        try {
            audioRecord.stop();
        } catch (IllegalStateException ignored) {
            // already stopped
        }
        audioRecord.release();
    }

    private File newRecordFile() {
        File base = application.getExternalFilesDir(null);
        if (base == null) {
            base = application.getFilesDir();
        }
        File dir = new File(base, "Record");
        dir.mkdirs();
        String name = "record_" + new SimpleDateFormat("yyyyMMdd_HH_mm_ss_SSS", Locale.US).format(new Date());
        return new File(dir, name + format.getExtension());
    }

    private static byte[] wavHeader(long dataLength) {
        int byteRate = SAMPLE_RATE * 2;
        long riffLength = dataLength + 36;
        return new byte[]{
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
    }

    private void notifyState(RecordHelper.RecordState state) {
        mainHandler.post(() -> {
            if (stateListener != null) stateListener.onStateChange(state);
        });
    }

    private void notifyError(String error) {
        mainHandler.post(() -> {
            if (stateListener != null) stateListener.onError(error);
        });
    }
}

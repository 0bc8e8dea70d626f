package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the outside English scoring service the app posts a recording to (multipart: the
 * reference text in "text", the recording in "file"). It answers the service's result as the app
 * reads it (EnglishWordDetailBean: fScore, fFluency, fPronunciation, fIntegrity, and
 * vLines[0].vWords[i].sText/fScore), scored by loudness only, no speech recognition: 20 ms frames
 * louder than a fixed level count as voiced; integrity is the voiced time against 0.45 s a word;
 * the speech span is cut into one slot per word, a word's score being the voiced share of its
 * slot. A recording with no voiced frame gets no lines (the app then says it heard nothing).
 * Recordings are read as 16-bit mono WAV (what the recorder stand-in writes); other data as raw
 * 16 kHz PCM.
 */
final class Scorer {
    private static final double VOICE_LEVEL = 500;
    private static final double SECONDS_PER_WORD = 0.45;

    private Scorer() {
    }

    static JsonObject score(Req r) {
        return score(r.get("text"), r.files.get("file"));
    }

    /** The result for a recording (null: none) of the reference text; the server's own recording scores use it too. */
    static JsonObject score(String text, byte[] file) {
        List<String> words = new ArrayList<>();
        for (String token : text.split("\\s+")) {
            String w = token.replaceAll("[^\\p{L}\\p{N}'-]", "");
            if (!w.isEmpty()) words.add(w);
        }
        JsonObject out = Json.obj("iRet", 0, "iSeq", 1, "iEvaStatus", 1, "sMsg", "success",
                "fScore", 0, "fFluency", 0, "fPronunciation", 0, "fIntegrity", 0, "vLines", new JsonArray());
        if (file == null || words.isEmpty()) return out;
        int offset = 0;
        int rate = 16000;
        if (file.length > 44 && file[0] == 'R' && file[1] == 'I' && file[2] == 'F' && file[3] == 'F') {
            rate = (file[24] & 0xff) | (file[25] & 0xff) << 8 | (file[26] & 0xff) << 16 | (file[27] & 0xff) << 24;
            offset = 44;
        }
        int frame = Math.max(1, rate / 50);
        int frames = (file.length - offset) / 2 / frame;
        boolean[] voiced = new boolean[frames];
        int first = -1;
        int last = -1;
        int count = 0;
        for (int f = 0; f < frames; f++) {
            double sum = 0;
            for (int i = 0; i < frame; i++) {
                int at = offset + (f * frame + i) * 2;
                short v = (short) ((file[at] & 0xff) | (file[at + 1] << 8));
                sum += (double) v * v;
            }
            voiced[f] = Math.sqrt(sum / frame) > VOICE_LEVEL;
            if (voiced[f]) {
                count++;
                if (first < 0) first = f;
                last = f;
            }
        }
        if (count == 0) return out;
        double integrity = Math.min(1.0, count * 0.02 / (words.size() * SECONDS_PER_WORD));
        int span = last - first + 1;
        JsonArray vWords = new JsonArray();
        double sum = 0;
        for (int w = 0; w < words.size(); w++) {
            int from = first + span * w / words.size();
            int to = Math.max(from + 1, first + span * (w + 1) / words.size());
            int in = 0;
            for (int f = from; f < to && f < frames; f++) if (voiced[f]) in++;
            double score = Math.round(100.0 * in / (to - from));
            sum += score;
            vWords.add(Json.obj("sText", words.get(w), "fScore", score, "iBeginTime", from * 20, "iTimeLength", (to - from) * 20));
        }
        double pronunciation = sum / words.size();
        double total = pronunciation * integrity;
        JsonArray lines = new JsonArray();
        lines.add(Json.obj("sText", text, "fScore", total, "vWords", vWords));
        out.addProperty("fScore", total);
        out.addProperty("fPronunciation", pronunciation);
        out.addProperty("fIntegrity", integrity * 100);
        out.addProperty("fFluency", count * 100.0 / span);
        out.add("vLines", lines);
        return out;
    }
}

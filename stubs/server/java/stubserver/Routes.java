package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import stubserver.State.User;
import stubserver.StubServer.Fail;

/** The table of API path to handler. Handlers read the request, change State and answer from it. */
class Routes {

    /** What a handler answers: the envelope's data, plus a top-level token on sign-in answers. */
    static class Reply {
        final JsonElement data;
        final String token;

        Reply(JsonElement data, String token) {
            this.data = data;
            this.token = token;
        }
    }

    interface Handler {
        Object handle(Req r);
    }

    private final State s;
    private final Map<String, Handler> table = new HashMap<>();

    Routes(State state) {
        this.s = state;
        account();
        home();
        course();
        english();
        literacy();
        oral();
        special();
        mine();
    }

    Reply call(String path, Req r) {
        Handler h = table.get(path);
        if (h == null) throw new Fail(4004, "no such path: " + path);
        Object out;
        synchronized (s) {
            out = h.handle(r);
        }
        return out instanceof Reply ? (Reply) out : new Reply(StubServer.tree(out), null);
    }

    private void on(String path, Handler h) {
        table.put(path, h);
    }

    private static long now() {
        return System.currentTimeMillis() / 1000;
    }

    private static String today() {
        return new SimpleDateFormat("yyyy-MM-dd").format(new Date());
    }

    /** Keeps a record of what the user sent, stamped with an id and create time. */
    private JsonObject record(User u, String kind, Map<String, String> params) {
        JsonObject o = new JsonObject();
        for (Map.Entry<String, String> e : params.entrySet()) o.addProperty(e.getKey(), e.getValue());
        o.addProperty("id", s.ids.incrementAndGet());
        o.addProperty("create_time", now());
        o.addProperty("day", today());
        u.rec(kind).add(o);
        return o;
    }

    /**
     * A study-record line for user/behaviorList. type/sub_type as the study list words them: 1/8 video, 2 follow-read
     * test, 4 homework, 6 mental arithmetic, 7/5 word follow-read, 7/6 picture quiz, 8 spoken practice, 13 extra
     * reading, 14 characters ("chapter#part"), 15 read-aloud, 16 listening.
     */
    private void behavior(User u, int type, int subType, String title) {
        JsonObject o = Json.obj("type", type, "sub_type", subType, "title", title);
        o.addProperty("id", s.ids.incrementAndGet());
        o.addProperty("create_time", now());
        o.addProperty("day", today());
        u.rec("behavior").add(o);
    }

    private void gain(User u, int experience, int medal) {
        JsonObject p = u.p;
        int exp = Json.num(p, "experience") + experience;
        int level = Math.max(1, Json.num(p, "levelNum"));
        while (exp >= level * 100) level++;
        p.addProperty("experience", exp);
        p.addProperty("levelNum", level);
        p.addProperty("startExp", (level - 1) * 100);
        p.addProperty("endExp", level * 100);
        p.addProperty("medal", Json.num(p, "medal") + medal);
    }

    private User mobileUser(Req r) {
        String mobile = r.get("mobile");
        if (mobile.length() != 11) throw new Fail(2001, "手机号格式不正确");
        return s.register(mobile);
    }

    // ================================================================== account

    private void account() {
        on("user/versionInfo", r -> s.data("version"));
        on("padAddr/stat", r -> {
            User u = s.userOf(r);
            u.marks.addProperty("region", r.get("lat") + "," + r.get("lng"));
            return true;
        });
        on("user/getSmsCode", r -> {
            String mobile = r.get("mobile");
            if (mobile.length() != 11) throw new Fail(2004, "手机号格式不正确");
            s.sendSms(mobile);
            return Json.obj("mobile", mobile);
        });
        // Signs in (registering a new mobile) with the SMS code; answers the token.
        on("user/smsCodeRegister", r -> {
            String mobile = r.get("mobile");
            s.useSms(mobile, r.get("smscode"));
            String token = s.signIn(mobile);
            return new Reply(Json.obj("token", token, "mobile", mobile), token);
        });
        // Whether the mobile is already registered (the code is checked, not used up).
        on("user/checkRegister", r -> {
            String mobile = r.get("mobile");
            String sent = s.smsCodes.get(mobile);
            if (sent == null || !sent.equals(r.get("smscode"))) throw new Fail(2004, "验证码错误");
            return s.user(mobile) != null;
        });
        // Signs in with the SMS code (registering a new mobile); answers the registration step still open.
        on("user/smsCodeLogin", r -> {
            String mobile = r.get("mobile");
            s.useSms(mobile, r.get("smscode"));
            String token = s.signIn(mobile);
            return new Reply(new JsonPrimitive(s.registerStatus(s.user(mobile))), token);
        });
        on("user/login", r -> {
            User u = s.user(r.get("mobile"));
            if (u == null || !u.p.has("password") || !Json.str(u.p, "password").equals(r.get("password"))) {
                throw new Fail(2002, "账号或密码错误");
            }
            String token = s.signIn(r.get("mobile"));
            return new Reply(new JsonPrimitive(s.registerStatus(u)), token);
        });
        on("user/checkRegisterStatus", r -> s.registerStatus(s.userOf(r)));
        on("user/checkAccountAuth", r -> {
            s.userOf(r);
            return s.accountAuth;
        });
        on("user/activateUsersAuth", r -> {
            s.userOf(r);
            throw new Fail(2005, "学习卡无效");
        });
        on("user/setUsersPwd", r -> {
            User u = s.userOf(r);
            if (r.get("pwd").length() < 6) throw new Fail(2001, "密码至少6位");
            u.p.addProperty("password", r.get("pwd"));
            return true;
        });
        on("user/resetPwd", r -> {
            User u = s.user(r.get("mobile"));
            if (u == null) throw new Fail(2001, "账号不存在");
            s.useSms(r.get("mobile"), r.get("smscode"));
            if (r.get("pwd").length() < 6) throw new Fail(2001, "密码至少6位");
            u.p.addProperty("password", r.get("pwd"));
            return true;
        });
        on("user/modifyUserInfo", r -> {
            User u = s.userOf(r);
            for (String k : new String[]{"nickname", "gender"}) {
                if (r.params.containsKey(k)) u.p.addProperty(k, r.get(k));
            }
            return true;
        });
        on("user/modifyHeadImg", r -> {
            User u = s.userOf(r);
            byte[] file = r.files.get("file");
            if (file == null) throw new Fail(2001, "请上传头像");
            u.p.addProperty("headImg", s.putFile(file, "png"));
            return Json.obj("headImg", Json.str(u.p, "headImg"));
        });
        on("user/getCourseANdVersion", r -> s.data("catalog").get("courses"));
        on("user/initTextbook", r -> {
            User u = s.userOf(r);
            for (String k : new String[]{"gradeId", "chineseCourseVersionId", "mathCourseVersionId", "englishCourseVersionId"}) {
                if (r.params.containsKey(k)) u.p.addProperty(k, r.get(k));
            }
            return true;
        });
        on("user/getTicket", r -> {
            s.userOf(r);
            return Json.obj("ticket", "stub-" + s.ids.incrementAndGet(), "status", "1");
        });
    }

    // ================================================================== home

    private JsonObject userMap(User u) {
        JsonObject m = Json.pick(u.p, "nickname", "levelNum", "medal", "experience", "startExp", "endExp", "headImg",
                "gradeId", "englishCourseVersionId", "clockConfirmStatus");
        if (!m.has("clockConfirmStatus")) m.addProperty("clockConfirmStatus", "0");
        return m;
    }

    private void home() {
        on("home/padHome", r -> {
            User u = s.userOf(r);
            JsonObject home = s.data("home");
            JsonObject d = Json.pick(home, "firstScreen", "secondScreen", "bannerList", "intensifyPage", "errorQuestionPage");
            d.add("userMap", userMap(u));
            return d;
        });
        on("home/getIsFirstToIndex", r -> {
            User u = s.userOf(r);
            String key = "visited-" + today();
            boolean first = !u.marks.has(key);
            u.marks.addProperty(key, true);
            return first;
        });
        on("home/doRecordLastStudyModule", r -> {
            User u = s.userOf(r);
            u.marks.addProperty("lastStudyModuleType", r.get("lastStudyModuleType"));
            u.marks.addProperty("lastStudyModuleId", r.get("lastStudyModuleId"));
            return true;
        });
        // The study-time heartbeat (GET with the token header).
        on("app/api/clock/addStudyTime", r -> {
            User u = s.userOf(r);
            record(u, "studyTime", r.params);
            return true;
        });
        on("clock/clockConfirm", r -> {
            User u = s.userOf(r);
            u.p.addProperty("clockConfirmStatus", "1");
            return true;
        });
        on("clock/clockProcess", r -> {
            User u = s.userOf(r);
            JsonObject clock = s.data("home").getAsJsonObject("clock");
            int maxDay = Json.num(clock, "max_day");
            int days = studyDaysInARow(u);
            JsonArray list = new JsonArray();
            JsonArray flowers = clock.getAsJsonArray("flowers");
            for (int day = 1; day <= maxDay; day++) {
                int status = claimed(u, day) ? 3 : days >= day ? 2 : 1;
                JsonObject o = Json.obj("day", day, "award_status", status, "flower_num", flowers.get(day - 1).getAsInt(),
                        "event", day == maxDay ? 2 : 1, "link", Json.str(clock, "link"));
                list.add(o);
            }
            return Json.obj("consecutive_clocking_days", days, "max_day", maxDay, "dataList", list);
        });
        on("clock/clockStudyList", r -> {
            User u = s.userOf(r);
            Map<String, Integer> seconds = studySeconds(u);
            List<JsonObject> out = new ArrayList<>();
            List<String> dayKeys = new ArrayList<>(seconds.keySet());
            Collections.sort(dayKeys, Collections.reverseOrder());
            String[] week = {"周日", "周一", "周二", "周三", "周四", "周五", "周六"};
            for (String day : dayKeys) {
                Calendar c = Calendar.getInstance();
                try {
                    c.setTime(new SimpleDateFormat("yyyy-MM-dd").parse(day));
                } catch (java.text.ParseException e) {
                    throw new IllegalStateException(e);
                }
                out.add(Json.obj("is_today", day.equals(today()) ? 1 : 0, "day_of_week", week[c.get(Calendar.DAY_OF_WEEK) - 1],
                        "create_time", c.getTimeInMillis() / 1000, "study_seconds", seconds.get(day)));
            }
            return Json.page(out, r.num("pageNum", 1), r.num("pageSize", 10));
        });
        on("clock/userGetFlower", r -> {
            User u = s.userOf(r);
            int day = r.num("dayNum", 0);
            JsonObject clock = s.data("home").getAsJsonObject("clock");
            if (day < 1 || day > Json.num(clock, "max_day") || studyDaysInARow(u) < day || claimed(u, day)) {
                throw new Fail(2006, "还不能领取");
            }
            record(u, "flower", r.params);
            gain(u, 0, clock.getAsJsonArray("flowers").get(day - 1).getAsInt());
            return 1;
        });
    }

    private boolean claimed(User u, int day) {
        for (JsonObject o : u.rec("flower")) if (Json.num(o, "dayNum") == day) return true;
        return false;
    }

    /** Study seconds per day: heartbeats plus a minute for each study record. */
    private Map<String, Integer> studySeconds(User u) {
        Map<String, Integer> m = new HashMap<>();
        for (JsonObject o : u.rec("studyTime")) m.merge(Json.str(o, "day"), Math.max(0, Json.num(o, "seconds")), Integer::sum);
        for (JsonObject o : u.rec("behavior")) m.merge(Json.str(o, "day"), 60, Integer::sum);
        return m;
    }

    /** Days in a row, up to today, on which the user studied. */
    private int studyDaysInARow(User u) {
        Set<String> days = studySeconds(u).keySet();
        Calendar c = Calendar.getInstance();
        SimpleDateFormat f = new SimpleDateFormat("yyyy-MM-dd");
        int n = 0;
        while (days.contains(f.format(c.getTime()))) {
            n++;
            c.add(Calendar.DAY_OF_MONTH, -1);
        }
        return n;
    }

    // ================================================================== courses (chapters, videos, dubbing)

    private List<JsonObject> chapters(int courseId) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject c : Json.list(s.data("catalog"), "chapters")) if (Json.num(c, "courseId") == courseId) out.add(c);
        return out;
    }

    private JsonObject chapter(String chapterId) {
        return Json.find(s.data("catalog"), "chapters", "chapterId", chapterId);
    }

    /** A chapter's videos as listened tracks; its sentences share the track's length evenly ("m:ss"). */
    private List<JsonObject> listenTracks(JsonObject ch) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject v : Json.list(ch, "videos")) {
            List<JsonObject> parts = Json.list(v, "parts");
            List<JsonObject> dubs = new ArrayList<>();
            int length = Json.num(v, "videoLength");
            for (int i = 0; i < parts.size(); i++) {
                int from = length * i / parts.size();
                int to = length * (i + 1) / parts.size();
                dubs.add(Json.obj("startTime", (from / 60) + ":" + String.format("%02d", from % 60),
                        "endTime", (to / 60) + ":" + String.format("%02d", to % 60), "content", Json.str(parts.get(i), "content")));
            }
            out.add(Json.obj("chapterId", Json.num(ch, "chapterId"), "chapterName", Json.str(ch, "chapterName"),
                    "unitName", Json.str(ch, "unitName"), "coverImg", Json.str(ch, "chapterCoverImg"),
                    "chapterVideoId", Json.num(v, "videoId"), "chapterVideoName", Json.str(v, "videoName"),
                    "solo", Json.str(v, "videoUrl"), "fileLength", String.valueOf(length), "dubPartList", Json.arr(dubs)));
        }
        return out;
    }

    /** The study items of a chapter: per video a video and a follow-read item, then homework and (Chinese) characters. */
    private List<JsonObject> chapterItems(User u, JsonObject ch) {
        List<JsonObject> items = new ArrayList<>();
        String chapterId = Json.str(ch, "chapterId");
        for (JsonObject v : Json.list(ch, "videos")) {
            JsonObject video = Json.pick(v, "videoId", "videoName", "videoUrl", "enVideoUrl", "videoLength", "experience", "medal");
            video.addProperty("coverImg", Json.str(ch, "chapterCoverImg"));
            video.addProperty("video_score", Json.num(v, "experience"));
            JsonObject a = video.deepCopy();
            a.addProperty("type", 1);
            a.addProperty("typeName", "看视频");
            a.addProperty("playProgress", playProgress(u, Json.str(v, "videoId")));
            items.add(a);
            JsonObject b = video.deepCopy();
            b.addProperty("type", 2);
            b.addProperty("typeName", "跟读");
            items.add(b);
        }
        items.add(Json.obj("type", 3, "typeName", "练习", "test", Json.str(ch, "test"), "videoId", 0));
        if (Json.num(ch, "courseId") == 1) items.add(Json.obj("type", 4, "typeName", "识字", "videoId", 0));
        String last = lastClass(u, chapterId);
        Set<String> done = done(u, chapterId);
        for (JsonObject it : items) {
            String key = Json.num(it, "type") + ":" + Json.num(it, "videoId");
            it.addProperty("icon", s.root + "file/icon-type" + Json.num(it, "type") + ".png");
            it.addProperty("isFinshed", done.contains(key) ? 1 : 0);
            it.addProperty("isLastStudy", key.equals(last) ? 1 : 0);
        }
        return items;
    }

    /** The last play progress the user saved for a video, 0 when none. */
    private int playProgress(User u, String videoId) {
        int out = 0;
        for (JsonObject o : u.rec("videoProgress")) {
            if (Json.str(o, "chapterVideoId").equals(videoId)) out = Json.num(o, "playProgress");
        }
        return out;
    }

    private Set<String> done(User u, String chapterId) {
        Set<String> out = new HashSet<>();
        for (JsonObject o : u.rec("chapterClass")) {
            if (Json.str(o, "chapterId").equals(chapterId) && Json.num(o, "classType") != 1 && Json.num(o, "classType") != 3) {
                out.add(Json.num(o, "classType") + ":" + Json.num(o, "chapterVideoId"));
            }
        }
        for (JsonObject o : u.rec("dub")) {
            if (Json.str(o, "chapterId").equals(chapterId) && Json.num(o, "finished") == 1) out.add("2:" + Json.num(o, "chapterVideoId"));
        }
        for (JsonObject o : u.rec("videoDone")) {
            if (Json.str(o, "chapterId").equals(chapterId)) out.add("1:" + Json.num(o, "chapterVideoId"));
        }
        if (homeworkDone(u, chapterId)) out.add("3:0");
        return out;
    }

    /** Whether each of the chapter's questions has been answered through its homework page. */
    private boolean homeworkDone(User u, String chapterId) {
        Set<String> answered = new HashSet<>();
        for (JsonObject o : u.rec("exercise")) {
            if (Json.str(o, "chapterId").equals(chapterId) && "3".equals(Json.str(o, "classType"))) answered.add(Json.str(o, "questionId"));
        }
        List<JsonObject> questions = Json.list(chapter(chapterId), "questions");
        for (JsonObject q : questions) if (!answered.contains(Json.str(q, "id"))) return false;
        return !questions.isEmpty();
    }

    private String lastClass(User u, String chapterId) {
        String last = "";
        for (JsonObject o : u.rec("chapterClass")) {
            if (Json.str(o, "chapterId").equals(chapterId)) last = Json.num(o, "classType") + ":" + Json.num(o, "chapterVideoId");
        }
        return last;
    }

    private JsonObject video(String videoId) {
        for (JsonObject ch : Json.list(s.data("catalog"), "chapters")) {
            for (JsonObject v : Json.list(ch, "videos")) {
                if (Json.str(v, "videoId").equals(videoId)) {
                    JsonObject out = v.deepCopy();
                    out.addProperty("chapterId", Json.num(ch, "chapterId"));
                    out.addProperty("courseId", Json.num(ch, "courseId"));
                    out.addProperty("chapterName", Json.str(ch, "chapterName"));
                    out.addProperty("coverImg", Json.str(ch, "chapterCoverImg"));
                    return out;
                }
            }
        }
        throw new Fail(2001, "视频不存在");
    }

    /** The user's open dubbing of a video with this id (or the open one when the id is unknown); a new one when no id is sent. */
    private JsonObject dub(User u, String chapterUserDubId, JsonObject video) {
        JsonObject open = null;
        for (JsonObject d : u.rec("dub")) {
            if (Json.num(d, "finished") != 0 || Json.num(d, "chapterVideoId") != Json.num(video, "videoId")) continue;
            if (Json.str(d, "chapterUserDubId").equals(chapterUserDubId)) return d;
            open = d;
        }
        if (open != null && !chapterUserDubId.isEmpty()) return open;
        JsonObject d = Json.obj("chapterUserDubId", s.ids.incrementAndGet(), "chapterId", Json.num(video, "chapterId"),
                "courseId", Json.num(video, "courseId"), "chapterName", Json.str(video, "chapterName"),
                "coverImg", Json.str(video, "coverImg"), "chapterVideoId", Json.num(video, "videoId"),
                "gradeId", Json.num(u.p, "gradeId"), "finished", 0, "createTime", now(), "list", new JsonArray());
        u.rec("dub").add(d);
        return d;
    }

    private void course() {
        on("chapter/padChapterList", r -> {
            User u = s.userOf(r);
            int courseId = r.num("courseId", 1);
            Map<String, JsonObject> units = new java.util.LinkedHashMap<>();
            for (JsonObject ch : chapters(courseId)) {
                JsonObject unit = units.computeIfAbsent(Json.str(ch, "unitId"), k -> Json.obj("unitId", Json.num(ch, "unitId"),
                        "id", Json.num(ch, "unitId"), "unitName", Json.str(ch, "unitName"), "chapterList", new JsonArray()));
                List<JsonObject> items = chapterItems(u, ch);
                int finished = 0;
                for (JsonObject it : items) finished += Json.num(it, "isFinshed");
                double rate = items.isEmpty() ? 0 : (double) finished / items.size();
                unit.getAsJsonArray("chapterList").add(Json.obj("id", Json.num(ch, "chapterId"), "chapterId", Json.num(ch, "chapterId"),
                        "chapterName", Json.str(ch, "chapterName"), "chapterCoverImg", Json.str(ch, "chapterCoverImg"),
                        "unitId", Json.num(ch, "unitId"), "unitName", Json.str(ch, "unitName"), "finshRate", rate, "finishRate", rate));
            }
            String last = Json.str(u.marks, "lastStudyChapterId" + courseId);
            return Json.obj("unitList", Json.arr(new ArrayList<>(units.values())), "lastStudyChapterId", last);
        });
        on("chapter/padChapterDetail", r -> {
            User u = s.userOf(r);
            JsonObject ch = chapter(r.get("chapterId"));
            if (ch == null) throw new Fail(2001, "章节不存在");
            return Json.obj("chapterId", Json.num(ch, "chapterId"), "chapterName", Json.str(ch, "chapterName"),
                    "reward", Json.obj("score", Json.num(ch, "score"), "medal", Json.num(ch, "medal")),
                    "chapterDataList", Json.arr(chapterItems(u, ch)));
        });
        on("chapter/doRecordLastStudyChapterClass", r -> {
            User u = s.userOf(r);
            JsonObject ch = chapter(r.get("chapterId"));
            if (ch == null) throw new Fail(2001, "章节不存在");
            record(u, "chapterClass", r.params);
            u.marks.addProperty("lastStudyChapterId" + Json.num(ch, "courseId"), Json.str(ch, "chapterId"));
            int classType = r.num("classType", 1);
            if (classType == 4) behavior(u, 14, 0, Json.str(ch, "chapterName") + "#识字");
            else if (classType != 3) behavior(u, classType == 1 ? 1 : classType == 2 ? 2 : 4, classType == 1 ? 8 : 0, Json.str(ch, "chapterName"));
            return true;
        });
        on("chapter/clearLastStudyChapterId", r -> {
            User u = s.userOf(r);
            for (int c = 1; c <= 3; c++) u.marks.remove("lastStudyChapterId" + c);
            if (r.params.containsKey("gradeId")) u.p.addProperty("gradeId", r.get("gradeId"));
            return true;
        });
        on("chapter/dubPart", r -> {
            s.userOf(r);
            JsonObject v = video(r.get("videoId"));
            JsonArray parts = new JsonArray();
            int sort = 1;
            for (JsonObject p : Json.list(v, "parts")) {
                JsonObject o = p.deepCopy();
                o.addProperty("chapterDubPartId", Json.num(p, "cdpId"));
                o.addProperty("chapterVideoId", Json.num(v, "videoId"));
                o.addProperty("sort", sort++);
                parts.add(o);
            }
            return Json.obj("coverImg", Json.str(v, "coverImg"), "chapterId", Json.num(v, "chapterId"),
                    "chapterName", Json.str(v, "chapterName"), "partList", parts);
        });
        // One scored sentence of a dubbing (form or multipart, recording in part "file"); the last closes it.
        on("chapter/padSaveDraftYuWen", r -> {
            User u = s.userOf(r);
            JsonObject v = video(r.get("chapterVideoId"));
            JsonObject d = dub(u, r.get("chapterUserDubId"), v);
            JsonObject part = Json.obj("chapterDubPartId", r.get("chapterDubPartId"), "score", r.num("score", 0),
                    "accuracy", r.get("accuracy"), "fluency", r.get("fluency"), "complete", r.get("completion"));
            for (JsonObject p : Json.list(v, "parts")) {
                if (Json.str(p, "cdpId").equals(r.get("chapterDubPartId"))) {
                    part.addProperty("content", Json.str(p, "content"));
                    part.addProperty("audioPartUrl", Json.str(p, "audioPartUrl"));
                }
            }
            byte[] file = r.files.get("file");
            part.addProperty("audioUrl", file == null ? "" : s.putFile(file, "mp3"));
            if (!r.get("jsonStr").isEmpty()) {
                try {
                    JsonElement words = JsonParser.parseString(r.get("jsonStr")).getAsJsonObject().get("wordsStr");
                    if (words != null) part.add("wordsList", words);
                } catch (RuntimeException ignored) {
                    // not JSON: kept without words
                }
            }
            JsonArray list = d.getAsJsonArray("list");
            for (int i = list.size() - 1; i >= 0; i--) {
                if (Json.str(list.get(i).getAsJsonObject(), "chapterDubPartId").equals(r.get("chapterDubPartId"))) list.remove(i);
            }
            list.add(part);
            int sum = 0;
            for (JsonElement e : list) sum += Json.num(e.getAsJsonObject(), "score");
            d.addProperty("avgScore", sum / list.size());
            int score = 0;
            int medal = 0;
            if ("true".equals(r.get("isLast")) || "1".equals(r.get("isLast"))) {
                d.addProperty("finished", 1);
                d.addProperty("score", Json.num(d, "avgScore"));
                d.addProperty("accuracy", r.get("avgAccuracy"));
                d.addProperty("fluency", r.get("avgFluency"));
                d.addProperty("complete", r.get("avgComplete"));
                score = Json.num(v, "experience");
                medal = Json.num(d, "avgScore") >= 60 ? Json.num(v, "medal") : 0;
                gain(u, score, medal);
                behavior(u, 2, 0, Json.str(v, "chapterName"));
            }
            return Json.obj("chapterUserDubId", Json.num(d, "chapterUserDubId"), "avgScore", Json.num(d, "avgScore"),
                    "score", score, "medal", medal);
        });
        // The English dubbing's sentence draft: the same fields, the recording scored by the outside service.
        on("chapter/padSaveDraft", table.get("chapter/padSaveDraftYuWen"));
        // A chapter video's play progress (seconds); studyStatus 1 when watched to the end.
        on("chapter/padSaveVideoProgress", r -> {
            User u = s.userOf(r);
            record(u, "videoProgress", r.params);
            if ("1".equals(r.get("studyStatus"))) {
                record(u, "videoDone", r.params);
                JsonObject v = video(r.get("chapterVideoId"));
                behavior(u, 1, 8, Json.str(v, "chapterName"));
            }
            return true;
        });
        on("chapter/finishDub", r -> {
            User u = s.userOf(r);
            for (JsonObject d : u.rec("dub")) {
                if (Json.str(d, "chapterUserDubId").equals(r.get("chapterUserDubId"))) d.addProperty("finished", 1);
            }
            return true;
        });
        // A finished dubbing with its sentences (for the transcript screen).
        on("chapter/userDubDetail", r -> {
            User u = s.userOf(r);
            for (JsonObject d : u.rec("dub")) {
                if (Json.str(d, "chapterUserDubId").equals(r.get("chapterUserDubId"))) {
                    JsonObject out = Json.pick(d, "chapterUserDubId", "chapterName", "coverImg", "accuracy", "fluency", "complete");
                    out.addProperty("totalScore", Json.num(d, "avgScore"));
                    out.add("list", d.get("list"));
                    return out;
                }
            }
            throw new Fail(2001, "记录不存在");
        });
        on("question/errorQuestionList", r -> {
            User u = s.userOf(r);
            int[] counts = new int[4];
            // the rows that the wrong-book page lists for each subject
            for (JsonObject o : Pages.answered(u, s, "exercise", "2", null)) counts[Math.min(3, Math.max(1, Json.num(o, "courseId")))]++;
            return Json.obj("chinese_error_no", counts[1], "math_error_no", counts[2], "english_error_no", counts[3]);
        });
        // The question pages' answers: an exercise's or practice's, or a wrong answer's redo (uqrId: a correction).
        on("question/submitAnswer", r -> {
            User u = s.userOf(r);
            JsonObject ch = chapter(r.get("chapterId"));
            Map<String, String> p = new HashMap<>(r.params);
            p.put("courseId", ch == null ? "2" : Json.str(ch, "courseId"));
            JsonObject q = ch == null ? null : Json.find(ch, "questions", "id", r.get("questionId"));
            p.put("rightWrong", q != null && Json.str(q, "answer").equals(r.get("answer")) ? "1" : "2");
            boolean homework = homeworkDone(u, r.get("chapterId"));
            JsonObject out = record(u, r.params.containsKey("uqrId") ? "correction" : "exercise", p);
            if (!homework && homeworkDone(u, r.get("chapterId"))) behavior(u, 4, 0, Json.str(ch, "chapterName"));
            return out;
        });
        // Listening to a book (music/read-book screen): the chapter asked for, else the one last
        // listened to, else the first; each video is one listened track with its sentences.
        on("chapter/intoListenClass", r -> {
            User u = s.userOf(r);
            String chapterId = r.get("chapterId");
            JsonObject last = null;
            for (JsonObject o : u.rec("listen")) last = o;
            if (chapterId == null || chapterId.isEmpty()) {
                chapterId = last != null ? Json.str(last, "chapterId") : Json.str(chapters(1).get(0), "chapterId");
            }
            JsonObject ch = chapter(chapterId);
            if (ch == null) throw new Fail(2001, "章节不存在");
            boolean resume = last != null && Json.str(last, "chapterId").equals(chapterId);
            return Json.obj("dataList", Json.arr(listenTracks(ch)), "hasRecord", resume ? 1 : 0,
                    "chapterVideoId", resume ? Json.num(last, "chapterVideoId") : 0,
                    "progressSeconds", resume ? Json.num(last, "seconds") : 0);
        });
        on("chapter/chapterList", r -> {
            s.userOf(r);
            JsonObject ch = chapter(r.get("chapterId"));
            Map<Integer, JsonObject> units = new LinkedHashMap<>();
            for (JsonObject c : chapters(ch == null ? 1 : Json.num(ch, "courseId"))) {
                JsonObject unit = units.computeIfAbsent(Json.num(c, "unitId"), id -> Json.obj(
                        "unitId", id, "unitName", Json.str(c, "unitName"), "chapterList", new JsonArray()));
                unit.getAsJsonArray("chapterList").add(Json.obj("chapterId", Json.num(c, "chapterId"),
                        "chapterName", Json.str(c, "chapterName"), "chapterCoverImg", Json.str(c, "chapterCoverImg"),
                        "chapterDubList", Json.arr(listenTracks(c))));
            }
            return Json.obj("dataList", Json.arr(new ArrayList<>(units.values())));
        });
        on("chapter/saveListenClassProcess", r -> {
            User u = s.userOf(r);
            record(u, "listen", r.params);
            return new JsonObject();
        });
        on("behavior/addBehaviorTingKeWen", r -> {
            User u = s.userOf(r);
            behavior(u, 16, 0, r.get("chapterName"));
            return true;
        });
    }

    // ================================================================== English words, read-aloud, spoken practice

    private JsonObject wordUnit(String unitId) {
        JsonObject unit = Json.find(s.data("english"), "wordUnits", "id", unitId);
        if (unit == null) throw new Fail(2001, "单元不存在");
        return unit;
    }

    private static String rounded(JsonObject result, String key) {
        return String.valueOf(Math.round(result.get(key).getAsDouble()));
    }

    /** The scored words as the app's sentence rows read them: score, the word and where it starts in the text. */
    private static JsonArray scoredWords(JsonObject result, String text) {
        JsonArray out = new JsonArray();
        int from = 0;
        for (JsonElement line : result.getAsJsonArray("vLines")) {
            for (JsonElement w : line.getAsJsonObject().getAsJsonArray("vWords")) {
                String word = Json.str(w.getAsJsonObject(), "sText");
                int at = Math.max(from, text.indexOf(word, from));
                out.add(Json.obj("score", Math.round(w.getAsJsonObject().get("fScore").getAsDouble()), "index", at, "len", String.valueOf(word.length()), "word", word));
                from = at + word.length();
            }
        }
        return out;
    }

    /** The user's best score per sentence (cdpId) of a chapter, from the kind of records given. */
    private Map<String, Integer> sentenceScores(User u, String kind, String chapterId) {
        Map<String, Integer> m = new HashMap<>();
        for (JsonObject o : u.rec(kind)) {
            if (Json.str(o, "chapterId").equals(chapterId)) m.merge(Json.str(o, "cdpId"), Json.num(o, "score"), Math::max);
        }
        return m;
    }

    private static int stars(int avg, int read, int total) {
        if (read == 0 || read < total) return 0;
        return avg >= 90 ? 3 : avg >= 75 ? 2 : 1;
    }

    private JsonObject sentenceChapter(String listKey, String chapterId) {
        for (JsonObject unit : Json.list(s.data("english"), listKey)) {
            JsonObject ch = Json.find(unit, "chapters", "chapterId", chapterId);
            if (ch != null) return ch;
        }
        throw new Fail(2001, "章节不存在");
    }

    /** A sentence record's per-word scores: as the app sent them (read-aloud: jsonStr's wordsStr), else as scored here. */
    private static JsonElement wordsList(JsonObject record) {
        if (record != null && record.has("jsonStr")) return JsonParser.parseString(Json.str(record, "jsonStr")).getAsJsonObject().get("wordsStr");
        return record != null && record.has("wordsList") ? JsonParser.parseString(Json.str(record, "wordsList")) : new JsonArray();
    }

    /** The record the app last stored for a sentence, or null. */
    private JsonObject lastSentence(User u, String kind, String chapterId, String cdpId) {
        JsonObject last = null;
        for (JsonObject o : u.rec(kind)) {
            if (Json.str(o, "chapterId").equals(chapterId) && Json.str(o, "cdpId").equals(cdpId)) last = o;
        }
        return last;
    }

    private JsonObject sentenceList(User u, String listKey, String kind, String chapterId) {
        JsonObject ch = sentenceChapter(listKey, chapterId);
        Map<String, Integer> scores = sentenceScores(u, kind, chapterId);
        JsonArray parts = new JsonArray();
        int sum = 0;
        int sort = 1;
        for (JsonObject sen : Json.list(ch, "sentences")) {
            Integer sc = scores.get(Json.str(sen, "cdpId"));
            JsonObject last = lastSentence(u, kind, chapterId, Json.str(sen, "cdpId"));
            JsonObject o = Json.obj("sort", sort++, "cdpId", Json.num(sen, "cdpId"), "chapterDubPartId", Json.num(sen, "cdpId"),
                    "content", Json.str(sen, "content"), "audioPartUrl", Json.str(sen, "audioPartUrl"),
                    "isRead", sc == null ? 0 : 1, "isread", sc == null ? 0 : 1,
                    "recentScore", sc == null ? 0 : sc, "score", sc == null ? "" : String.valueOf(sc), "chapterId", Json.num(ch, "chapterId"),
                    "accuracy", Json.str(last, "accuracy"), "fluency", Json.str(last, "fluency"), "complete", Json.str(last, "complete"),
                    "userAudioUrl", Json.str(last, "userAudioUrl"),
                    "wordsList", wordsList(last));
            if (sc != null) sum += sc;
            parts.add(o);
        }
        int avg = scores.isEmpty() ? 0 : sum / scores.size();
        return Json.obj("chapterId", Json.num(ch, "chapterId"), "chapterName", Json.str(ch, "chapterName"),
                "coverImg", Json.str(ch, "chapterCoverImg"), "avgScore", avg, "myAvgScore", String.valueOf(avg),
                "practiceCount", scores.size(), "isPractice", scores.isEmpty() ? 0 : 1, "partList", parts);
    }

    private JsonArray sentenceUnits(User u, String listKey, String kind, String chaptersKey) {
        JsonArray units = new JsonArray();
        for (JsonObject unit : Json.list(s.data("english"), listKey)) {
            JsonArray chs = new JsonArray();
            for (JsonObject ch : Json.list(unit, "chapters")) {
                JsonObject list = sentenceList(u, listKey, kind, Json.str(ch, "chapterId"));
                int total = Json.list(ch, "sentences").size();
                chs.add(Json.obj("chapterId", Json.num(ch, "chapterId"), "chapterName", Json.str(ch, "chapterName"),
                        "chapterCoverImg", Json.str(ch, "chapterCoverImg"), "unitId", Json.num(unit, "id"),
                        "star", stars(Json.num(list, "avgScore"), Json.num(list, "practiceCount"), total)));
            }
            units.add(Json.obj("id", Json.num(unit, "id"), "unitId", Json.num(unit, "id"), "unitName", Json.str(unit, "unitName"), chaptersKey, chs));
        }
        return units;
    }

    private void english() {
        on("english/queryGradeNew", r -> {
            User u = s.userOf(r);
            JsonArray units = new JsonArray();
            for (JsonObject unit : Json.list(s.data("english"), "wordUnits")) {
                List<JsonObject> words = Json.list(unit, "words");
                Set<String> learned = new HashSet<>();
                boolean learning = false;
                for (JsonObject o : u.rec("word")) {
                    if (Json.str(o, "unitId").equals(Json.str(unit, "id")) && "1".equals(Json.str(o, "type"))) {
                        learned.add(Json.str(o, "englishWordsId"));
                        learning = true;
                    }
                }
                units.add(Json.obj("id", Json.num(unit, "id"), "unitName", Json.str(unit, "unitName"), "imgUrl", Json.str(unit, "imgUrl"),
                        "englishWordNum", words.size(), "learning", learning && learned.size() < words.size() ? 1 : 0,
                        "learningRate", String.valueOf(words.isEmpty() ? 0 : (double) learned.size() / words.size())));
            }
            int gradeId = Math.max(1, Json.num(u.p, "gradeId"));
            JsonObject grade = Json.obj("gradeId", gradeId, "gradeName", gradeName(gradeId), "untilDetailsList", units);
            JsonArray grades = new JsonArray();
            grades.add(grade);
            return Json.obj("gradeList", grades);
        });
        on("english/englishWordUntilList", r -> {
            s.userOf(r);
            return wordUnit(r.get("unitId")).get("words");
        });
        on("english/practiceProgress", r -> {
            User u = s.userOf(r);
            String unitId = r.get("unitId");
            int follow = 0;
            int picture = 0;
            int followWord = 0;
            int pictureWord = 0;
            for (JsonObject o : u.rec("word")) {
                if (!Json.str(o, "unitId").equals(unitId)) continue;
                int progress = Json.num(o, "progress");
                if ("1".equals(Json.str(o, "type"))) {
                    follow = Math.max(follow, progress);
                    followWord = Json.num(o, "englishWordsId");
                } else {
                    picture = Math.max(picture, progress);
                    pictureWord = Json.num(o, "englishWordsId");
                }
            }
            return Json.obj("followUp", Json.obj("progress", follow, "type", 1), "seePicture", Json.obj("progress", picture, "type", 2),
                    "englishFollow", Json.obj("englishWordId", followWord, "unitId", Json.num(wordUnit(unitId), "id")),
                    "englishPicture", Json.obj("englishWordId", pictureWord, "unitId", Json.num(wordUnit(unitId), "id")));
        });
        // type 1: a follow-read recording (multipart "file"), answered with its score; type 2: a picture-quiz answer.
        on("english/recordStudyEnglishWord", r -> {
            User u = s.userOf(r);
            JsonObject o = record(u, "word", r.params);
            if ("1".equals(r.get("type"))) {
                byte[] file = r.files.get("file");
                String word = "";
                for (JsonObject unit : Json.list(s.data("english"), "wordUnits")) {
                    JsonObject w = Json.find(unit, "words", "id", r.get("englishWordsId"));
                    if (w != null) word = Json.str(w, "word");
                }
                o.addProperty("score", Math.round(Scorer.score(word, file).get("fScore").getAsDouble()));
                if (file != null) o.addProperty("userAudioUrl", s.putFile(file, "mp3"));
            }
            if ("2".equals(r.get("progress"))) behavior(u, 7, "1".equals(r.get("type")) ? 5 : 6, Json.str(wordUnit(r.get("unitId")), "unitName"));
            return Json.obj("score", String.valueOf(Json.num(o, "score")), "userAudioUrl", Json.str(o, "userAudioUrl"));
        });
        on("pad/video/padReadVideoChapterList", r -> {
            User u = s.userOf(r);
            JsonArray units = sentenceUnits(u, "readAloud", "readAloud", "readChapterList");
            return Json.obj("registerGradeId", Json.num(u.p, "gradeId"), "chapterList", units);
        });
        on("pad/video/getSpecialReadSentenceList", r -> sentenceList(s.userOf(r), "readAloud", "readAloud", r.get("chapterId")));
        on("practice/practiceChapterListPad", r -> {
            User u = s.userOf(r);
            return Json.obj("practiceList", sentenceUnits(u, "practice", "practice", "practiceChapterList"));
        });
        on("practice/practicePartList", r -> sentenceList(s.userOf(r), "practice", "practice", r.get("chapterId")));
        // One read sentence (read-aloud or spoken practice): score from the app's own scoring, else the recording scored
        // against the sentence as the English scoring service does.
        Handler sentence = r -> {
            User u = s.userOf(r);
            String chapterId = r.params.containsKey("chapterId") ? r.get("chapterId") : r.get("chapter_id");
            String cdpId = r.params.containsKey("chapterDubPartId") ? r.get("chapterDubPartId")
                    : r.params.containsKey("cdpId") ? r.get("cdpId") : r.get("chapter_dub_part_id");
            boolean practice = false;
            for (JsonObject unit : Json.list(s.data("english"), "practice")) {
                if (Json.find(unit, "chapters", "chapterId", chapterId) != null) practice = true;
            }
            String kind = practice ? "practice" : "readAloud";
            JsonObject chapter = sentenceChapter(kind, chapterId);
            Map<String, String> p = new HashMap<>(r.params);
            p.put("chapterId", chapterId);
            p.put("cdpId", cdpId);
            byte[] file = r.files.get("file");
            if (!r.params.containsKey("score")) {
                // scored against the sentence as the English scoring service does (a silent take scores 0)
                String text = Json.str(Json.find(chapter, "sentences", "cdpId", cdpId), "content");
                JsonObject result = Scorer.score(text, file);
                p.put("score", rounded(result, "fScore"));
                p.put("accuracy", rounded(result, "fPronunciation"));
                p.put("fluency", rounded(result, "fFluency"));
                p.put("completion", rounded(result, "fIntegrity"));
                p.put("wordsList", scoredWords(result, text).toString());
            }
            JsonObject o = record(u, kind, p);
            behavior(u, practice ? 8 : 15, 0, Json.str(chapter, "chapterName"));
            if (file != null) o.addProperty("userAudioUrl", s.putFile(file, "mp3"));
            // read-aloud sends its own sub-scores (completion as "completion"); practice gets the score for each
            for (String k : new String[] {"accuracy", "fluency", "completion"}) if (!o.has(k)) o.addProperty(k, Json.str(o, "score"));
            o.addProperty("complete", Json.str(o, "completion"));
            return Json.obj("score", Json.str(o, "score"), "accuracy", Json.str(o, "accuracy"), "fluency", Json.str(o, "fluency"),
                    "complete", Json.str(o, "complete"), "userAudioUrl", Json.str(o, "userAudioUrl"), "wordsList", wordsList(o));
        };
        on("pad/video/saveSentence", sentence);
        on("practice/saveSentence", sentence);
        // On leaving a chapter: how many sentences were newly read (read-aloud partCount, practice sentenceNum).
        on("pad/video/saveReadCount", r -> {
            record(s.userOf(r), "readCount", r.params);
            return Json.obj();
        });
        on("practice/savePracticeCount", r -> {
            record(s.userOf(r), "practiceCount", r.params);
            return Json.obj();
        });
    }

    private String gradeName(int gradeId) {
        JsonObject g = Json.find(s.data("catalog"), "grades", "gradeId", String.valueOf(gradeId));
        return g == null ? "" : Json.str(g, "gradeName");
    }

    // ================================================================== Chinese characters

    private JsonObject literacyChapter(String chapterId) {
        for (JsonObject unit : Json.list(s.data("literacy"), "units")) {
            JsonObject ch = Json.find(unit, "chapters", "chapterId", chapterId);
            if (ch != null) return ch;
        }
        JsonObject ch = chapter(chapterId);
        if (ch == null) throw new Fail(2001, "章节不存在");
        return ch;
    }

    private JsonObject word(String id) {
        JsonObject w = Json.find(s.data("literacy"), "words", "id", id);
        if (w == null) throw new Fail(2001, "字不存在");
        return w;
    }

    private Set<String> wordsDone(User u, String chapterId) {
        Set<String> out = new HashSet<>();
        for (JsonObject o : u.rec("wordProgress")) if (Json.str(o, "chapterId").equals(chapterId)) out.add(Json.str(o, "wordId"));
        return out;
    }

    private JsonObject chapterWords(User u, String chapterId) {
        JsonObject ch = literacyChapter(chapterId);
        Set<String> done = wordsDone(u, chapterId);
        JsonObject out = Json.obj("chapterId", Json.num(ch, "chapterId"), "chapterName", Json.str(ch, "chapterName"));
        String[] keys = {"recognize", "write"};
        for (int i = 0; i < keys.length; i++) {
            JsonArray list = new JsonArray();
            JsonArray ids = ch.has(keys[i]) ? ch.getAsJsonArray(keys[i]) : new JsonArray();
            for (JsonElement id : ids) {
                list.add(Json.obj("id", id.getAsInt(), "word", Json.str(word(id.getAsString()), "word"),
                        "wordType", i + 1, "isDo", done.contains(id.getAsString()) ? 1 : 0));
            }
            out.add(keys[i], list);
        }
        return out;
    }

    private void literacy() {
        on("pad/word/padWordChapterList", r -> {
            User u = s.userOf(r);
            JsonArray units = new JsonArray();
            for (JsonObject unit : Json.list(s.data("literacy"), "units")) {
                JsonArray chs = new JsonArray();
                for (JsonObject ch : Json.list(unit, "chapters")) {
                    int total = ch.getAsJsonArray("recognize").size() + ch.getAsJsonArray("write").size();
                    double rate = total == 0 ? 0 : (double) wordsDone(u, Json.str(ch, "chapterId")).size() / total;
                    chs.add(Json.obj("chapterId", Json.num(ch, "chapterId"), "chapterName", Json.str(ch, "chapterName"),
                            "chapterCoverImg", Json.str(ch, "chapterCoverImg"), "finishRate", rate, "finshRate", rate));
                }
                units.add(Json.obj("unitId", Json.num(unit, "unitId"), "unitName", Json.str(unit, "unitName"), "chapterList", chs));
            }
            return Json.obj("unitList", units);
        });
        Handler words = r -> chapterWords(s.userOf(r), r.get("chapterId"));
        on("pad/word/chapterWord", words);
        on("word/chapterWord", words);
        Handler exhibition = r -> {
            s.userOf(r);
            JsonObject w = word(r.get("wordId"));
            JsonArray out = new JsonArray();
            for (JsonObject reading : Json.list(w, "readings")) {
                JsonObject o = reading.deepCopy();
                o.addProperty("id", Json.num(w, "id"));
                o.addProperty("word", Json.str(w, "word"));
                out.add(o);
            }
            return out;
        };
        on("pad/word/wordExhibition", exhibition);
        on("word/wordExhibition", exhibition);
        Handler progress = r -> {
            User u = s.userOf(r);
            literacyChapter(r.get("chapterId"));
            word(r.get("wordId"));
            record(u, "wordProgress", r.params);
            return true;
        };
        on("pad/word/specialWordProgress", progress);
        on("word/wordProgress", progress);
        on("pad/word/finishSpecialWords", r -> {
            User u = s.userOf(r);
            behavior(u, 14, 0, r.get("chapterName") + "#识字");
            return true;
        });
        on("behavior/addBehaviorShizi", r -> {
            User u = s.userOf(r);
            behavior(u, 14, 0, r.get("chapterName") + "#识字");
            return true;
        });
    }

    // ================================================================== mental arithmetic

    private JsonObject catalog(String catalogId) {
        for (JsonObject unit : Json.list(s.data("oral"), "units")) {
            JsonObject c = Json.find(unit, "catalogs", "id", catalogId);
            if (c != null) {
                JsonObject out = c.deepCopy();
                out.addProperty("unitId", Json.num(unit, "id"));
                out.addProperty("unitName", Json.str(unit, "unitName"));
                return out;
            }
        }
        throw new Fail(2001, "目录不存在");
    }

    private int bestStars(User u, String catalogId) {
        int best = 0;
        for (JsonObject o : u.rec("oral")) if (Json.str(o, "catalogId").equals(catalogId)) best = Math.max(best, Json.num(o, "starAmount"));
        return best;
    }

    private void oral() {
        on("mentalArithmetic/mentalArithmeticCatalogNew", r -> {
            User u = s.userOf(r);
            JsonArray units = new JsonArray();
            boolean open = true;
            for (JsonObject unit : Json.list(s.data("oral"), "units")) {
                JsonArray cats = new JsonArray();
                for (JsonObject c : Json.list(unit, "catalogs")) {
                    int stars = bestStars(u, Json.str(c, "id"));
                    cats.add(Json.obj("id", Json.num(c, "id"), "catalog", Json.str(c, "catalog"), "catalogStarNum", stars,
                            "lockStatus", open ? 1 : 2, "unitId", Json.num(unit, "id"), "unitName", Json.str(unit, "unitName")));
                    open = stars > 0;
                }
                units.add(Json.obj("id", Json.num(unit, "id"), "unitName", Json.str(unit, "unitName"), "catalogDetailsList", cats));
            }
            return Json.obj("registerGradeId", Json.num(u.p, "gradeId"), "unitList", units);
        });
        on("mentalArithmetic/mouthQuestion", r -> {
            s.userOf(r);
            return catalog(r.get("catalogId")).get("questions");
        });
        on("mentalArithmetic/mouthQuestionRecord", r -> {
            User u = s.userOf(r);
            JsonObject c = catalog(r.get("catalogId"));
            JsonArray details = r.get("questionDetails").isEmpty() ? new JsonArray() : JsonParser.parseString(r.get("questionDetails")).getAsJsonArray();
            JsonArray records = new JsonArray();
            int right = 0;
            for (JsonElement e : details) {
                JsonObject d = e.getAsJsonObject();
                JsonObject q = Json.find(c, "questions", "id", Json.str(d, "calculationQuestionId"));
                boolean ok = q != null && Json.str(q, "answer").equals(Json.str(d, "userAnswer"));
                if (ok) right++;
                JsonObject rec = Json.obj("calculationQuestionId", Json.num(d, "calculationQuestionId"), "stem", Json.str(q, "stem"),
                        "answer", Json.str(q, "answer"), "userAnswer", Json.str(d, "userAnswer"), "rightWrong", ok ? "1" : "2");
                records.add(rec);
            }
            int total = Json.list(c, "questions").size();
            int pct = total == 0 ? 0 : right * 100 / total;
            int star = pct >= 90 ? 3 : pct >= 60 ? 2 : pct > 0 ? 1 : 0;
            JsonObject o = Json.obj("recordId", s.ids.incrementAndGet(), "catalogId", Json.num(c, "id"), "catalog", Json.str(c, "catalog"),
                    "unitName", Json.str(c, "unitName"), "gradeId", Json.num(u.p, "gradeId"), "rightNum", right, "questionNum", total,
                    "time", r.num("time", 0), "starAmount", star, "experience", right, "medal", star,
                    "createTime", new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date()), "questionRecordList", records);
            u.rec("oral").add(o);
            gain(u, right, star);
            behavior(u, 6, 0, Json.str(c, "catalog"));
            return Json.obj("recordId", Json.num(o, "recordId"));
        });
        on("mentalArithmetic/getQuestionRecord", r -> {
            User u = s.userOf(r);
            for (JsonObject o : u.rec("oral")) {
                if (Json.str(o, "recordId").equals(r.get("recordId"))) {
                    JsonObject out = o.deepCopy();
                    out.addProperty("starAmount", Json.str(o, "starAmount"));
                    out.addProperty("time", Json.str(o, "time"));
                    out.addProperty("rightNum", Json.str(o, "rightNum"));
                    out.addProperty("questionNum", Json.str(o, "questionNum"));
                    return out;
                }
            }
            throw new Fail(2001, "记录不存在");
        });
        on("mentalArithmetic/getMouthRecord", r -> {
            User u = s.userOf(r);
            List<JsonObject> list = new ArrayList<>();
            for (JsonObject o : u.rec("oral")) {
                list.add(0, Json.pick(o, "recordId", "catalog", "unitName", "gradeId", "rightNum", "questionNum", "time", "starAmount", "createTime"));
            }
            return Json.obj("algorithmList", Json.arr(Json.page(list, r.num("pageNum", 1), r.num("pageSize", 10))));
        });
    }

    // ================================================================== special topics, albums, picture books, wiki

    private JsonObject album(String id) {
        JsonObject a = Json.find(s.data("special"), "albums", "specialAlbumId", id);
        if (a == null) throw new Fail(2001, "专辑不存在");
        return a;
    }

    private void special() {
        on("home/specialTopicDetail", r -> {
            User u = s.userOf(r);
            JsonObject topic = Json.find(s.data("special"), "topics", "specialTopicId", r.get("specialTopicId"));
            if (topic == null) throw new Fail(2001, "专题不存在");
            Set<String> read = new HashSet<>();
            for (JsonObject o : u.rec("huiben")) read.add(Json.str(o, "huibenId"));
            JsonArray classes = new JsonArray();
            for (JsonObject cl : Json.list(topic, "classes")) {
                JsonArray items = new JsonArray();
                for (JsonElement id : cl.has("books") ? cl.getAsJsonArray("books") : new JsonArray()) {
                    JsonObject b = Json.find(s.data("special"), "books", "serialsresourceId", id.getAsString());
                    JsonObject o = Json.pick(b, "serialsresourceId", "serialsresourceName", "photoPath");
                    o.addProperty("id", id.getAsInt());
                    o.addProperty("readStatus", read.contains(id.getAsString()) ? 1 : 0);
                    items.add(o);
                }
                for (JsonElement id : cl.has("albums") ? cl.getAsJsonArray("albums") : new JsonArray()) {
                    JsonObject a = album(id.getAsString());
                    JsonObject o = Json.pick(a, "specialAlbumId", "photoPath", "type", "descInfo", "name");
                    o.addProperty("id", id.getAsInt());
                    o.addProperty("specialAlbumName", Json.str(a, "name"));
                    items.add(o);
                }
                classes.add(Json.obj("albumClassId", Json.num(cl, "albumClassId"), "albumClassName", Json.str(cl, "albumClassName"),
                        "specialAlbumList", items));
            }
            return Json.obj("dataList", classes);
        });
        on("home/huibenDetail", r -> {
            User u = s.userOf(r);
            JsonObject b = Json.find(s.data("special"), "books", "serialsresourceId", r.get("huibenId"));
            if (b == null) throw new Fail(2001, "绘本不存在");
            record(u, "huiben", r.params);
            behavior(u, 13, 0, Json.str(b, "serialsresourceName"));
            return Json.obj("name", Json.str(b, "serialsresourceName"), "dataList", b.get("pages"));
        });
        on("home/specialAlbumDetail", r -> {
            User u = s.userOf(r);
            JsonObject a = album(r.get("specialAlbumId"));
            JsonObject out = Json.pick(a, "specialAlbumId", "name", "description", "photoPath", "type");
            out.addProperty("playNum", String.valueOf(Json.num(a, "playNum")));
            Set<String> finished = new HashSet<>();
            String last = "";
            String seconds = "0";
            for (JsonObject o : u.rec("albumRecord")) {
                if (!Json.str(o, "specialAlbumId").equals(r.get("specialAlbumId"))) continue;
                if ("2".equals(Json.str(o, "recordType"))) finished.add(Json.str(o, "serialsResourceId"));
                last = Json.str(o, "serialsResourceId");
                seconds = "1".equals(Json.str(o, "recordType")) ? Json.str(o, "seconds") : "0";
            }
            JsonArray eps = new JsonArray();
            for (JsonObject e : Json.list(a, "episodes")) {
                JsonObject o = e.deepCopy();
                o.addProperty("isFinish", finished.contains(Json.str(e, "id")) ? 1 : 0);
                eps.add(o);
            }
            out.add("dataList", eps);
            out.addProperty("hasProgress", last.isEmpty() ? 0 : 1);
            out.addProperty("lastSerialsResourceId", last);
            out.addProperty("seconds", seconds);
            return out;
        });
        on("home/doRecordSpecialAlbum", r -> {
            User u = s.userOf(r);
            JsonObject a = album(r.get("specialAlbumId"));
            record(u, "albumRecord", r.params);
            if ("2".equals(r.get("recordType"))) behavior(u, 13, 0, Json.str(a, "name"));
            return true;
        });
        on("home/addSpecialAlbumPlayNum", r -> {
            JsonObject a = album(r.get("specialAlbumId"));
            a.addProperty("playNum", Json.num(a, "playNum") + 1);
            return true;
        });
        on("home/wikiVideoList", r -> {
            s.userOf(r);
            List<JsonObject> all = Json.list(s.data("special"), "wiki");
            return Json.obj("wikiVideoList", Json.arr(Json.page(all, r.num("pageNum", 1), r.num("pageSize", 20))));
        });
    }

    // ================================================================== mine: profile, records, reports, messages, ranking

    private JsonArray courseInfo(User u) {
        JsonArray out = new JsonArray();
        String[] keys = {"chineseCourseVersionId", "mathCourseVersionId", "englishCourseVersionId"};
        for (int i = 0; i < keys.length; i++) {
            JsonObject c = Json.find(s.data("catalog"), "courses", "courseId", String.valueOf(i + 1));
            JsonObject v = Json.find(c, "courseVersionSDtoList", "courseVersionId", String.valueOf(Json.num(u.p, keys[i])));
            out.add(Json.obj("courseId", Json.num(c, "courseId"), "courseName", Json.str(c, "courseName"), "type", i + 1,
                    "courseVersionId", v == null ? 0 : Json.num(v, "courseVersionId"),
                    "courseVersionName", v == null ? "" : Json.str(v, "courseVersionName")));
        }
        return out;
    }

    private void mine() {
        on("user/getUserInfo", r -> {
            User u = s.userOf(r);
            JsonObject out = u.p.deepCopy();
            out.remove("password");
            out.add("courseInfo", courseInfo(u));
            return out;
        });
        on("user/updateUserInfo", r -> {
            User u = s.userOf(r);
            Map<String, String> p = new HashMap<>(r.params);
            if (p.containsKey("updateMobile")) {
                String mobile = p.remove("updateMobile");
                s.useSms(mobile, p.remove("smscode"));
                if (s.user(mobile) != null) throw new Fail(2001, "手机号已注册");
                String old = Json.str(u.p, "mobile");
                s.users.remove(old);
                s.users.put(mobile, u);
                for (Map.Entry<String, String> t : s.tokens.entrySet()) if (t.getValue().equals(old)) t.setValue(mobile);
                u.p.addProperty("mobile", mobile);
            }
            if (p.containsKey("schoolId")) {
                JsonObject school = Json.find(s.data("home"), "schools", "id", p.get("schoolId"));
                if (school != null) p.put("schoolName", Json.str(school, "school_name"));
            }
            Set<String> allowed = new LinkedHashSet<>(java.util.Arrays.asList("nickname", "gender", "birthday", "provinces", "city",
                    "county", "address", "gradeId", "schoolProvices", "schoolCity", "schoolCounty", "schoolId", "schoolName",
                    "chineseCourseVersionId", "mathCourseVersionId", "englishCourseVersionId"));
            for (Map.Entry<String, String> e : p.entrySet()) if (allowed.contains(e.getKey())) u.p.addProperty(e.getKey(), e.getValue());
            JsonObject out = u.p.deepCopy();
            out.remove("password");
            return out;
        });
        on("user/schoolList", r -> {
            s.userOf(r);
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject sc : Json.list(s.data("home"), "schools")) {
                if ((r.get("provinces").isEmpty() || r.get("provinces").equals(Json.str(sc, "provinces")))
                        && (r.get("city").isEmpty() || r.get("city").equals(Json.str(sc, "city")))
                        && (r.get("county").isEmpty() || r.get("county").equals(Json.str(sc, "county")))) {
                    out.add(sc);
                }
            }
            return Json.arr(out);
        });
        on("user/behaviorList", r -> {
            User u = s.userOf(r);
            List<JsonObject> all = new ArrayList<>(u.rec("behavior"));
            Collections.reverse(all);
            Set<String> days = new HashSet<>();
            for (JsonObject o : all) days.add(Json.str(o, "day"));
            return Json.obj("behaviorList", Json.arr(Json.page(all, r.num("pageNum", 1), r.num("pageSize", 50))), "studyDayNum", days.size());
        });
        on("user/selectReportByCourseId", r -> {
            User u = s.userOf(r);
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject d : u.rec("dub")) {
                if (Json.num(d, "finished") == 1 && Json.str(d, "courseId").equals(r.get("courseId"))) {
                    out.add(0, Json.obj("id", Json.num(d, "chapterUserDubId"), "chapterName", Json.str(d, "chapterName"),
                            "score", String.valueOf(Json.num(d, "avgScore")), "gradeId", Json.num(d, "gradeId"), "createTime", Json.num(d, "createTime")));
                }
            }
            return Json.arr(Json.page(out, r.num("pageNo", 1), r.num("pageSize", 10)));
        });
        // Messages, each read (status 1) once its page was served to the user.
        on("user/messageCenter", r -> {
            User u = s.userOf(r);
            List<JsonObject> all = new ArrayList<>();
            for (JsonObject m : Json.list(s.data("home"), "messages")) {
                JsonObject o = m.deepCopy();
                if (u.marks.has("read:" + Json.str(m, "id"))) o.addProperty("status", 1);
                all.add(o);
            }
            return Json.arr(Json.page(all, r.num("pageNum", 1), r.num("pageSize", 10)));
        });
        on("user/getStudentAndParentsRel", r -> {
            s.userOf(r);
            return s.data("home").get("parents");
        });
        on("user/getPersionAuth", r -> {
            s.userOf(r);
            return Json.obj("url", Json.str(s.data("home"), "equityUrl"));
        });
        on("growth/rankHome", r -> {
            User u = s.userOf(r);
            List<JsonObject> people = new ArrayList<>();
            for (JsonObject o : Json.list(s.data("home"), "rankUsers")) people.add(o.deepCopy());
            JsonObject me = Json.pick(u.p, "nickname", "headImg", "levelNum", "medal");
            me.addProperty("userId", 1);
            people.add(me);
            List<JsonObject> byLevel = new ArrayList<>(people);
            byLevel.sort((a, b) -> Json.num(b, "levelNum") - Json.num(a, "levelNum"));
            List<JsonObject> byMedal = new ArrayList<>(people);
            byMedal.sort((a, b) -> Json.num(b, "medal") - Json.num(a, "medal"));
            JsonArray levels = new JsonArray();
            JsonArray medals = new JsonArray();
            for (int i = 0; i < people.size(); i++) {
                JsonObject a = Json.pick(byLevel.get(i), "userId", "nickname", "headImg", "levelNum");
                a.addProperty("rowno", i + 1);
                levels.add(a);
                JsonObject b = Json.pick(byMedal.get(i), "userId", "nickname", "headImg");
                b.addProperty("medal", String.valueOf(Json.num(byMedal.get(i), "medal")));
                b.addProperty("rowno", i + 1);
                medals.add(b);
            }
            JsonObject info = Json.pick(u.p, "nickname", "headImg", "levelNum", "medal", "experience", "startExp", "endExp");
            info.addProperty("grade", gradeName(Json.num(u.p, "gradeId")));
            info.addProperty("userLevelRankNum", byLevel.indexOf(me) + 1);
            info.addProperty("medalRankNum", byMedal.indexOf(me) + 1);
            return Json.obj("userInfo", info, "levelRankList", levels, "medalRankList", medals);
        });
    }
}

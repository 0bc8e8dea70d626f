package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Plain HTML pages for the web addresses the app loads (agreements, exercises, wrong-question book,
 * correction records, intensive practice, rights centre, messages). The question pages keep the app's
 * bridge contract (its JS bridge "ZjxPadAndroidWebView", as the screens' bridge classes read it): they
 * take the token from the app's cookie "commonParam" (Base64 of a JSON object), send answers to
 * question/submitAnswer with it, call the bridge as each screen expects and offer the functions the
 * screens call (nextQuestion, goNextQuestion, submitQuestion, errorQuestionList, addBehavior).
 */
final class Pages {
    private Pages() {
    }

    static String page(String name, Req r, State s) {
        switch (name) {
            case "userServiceAgreement":
                return doc("用户服务协议", "<p>本服务协议是你与本应用之间关于使用本应用服务的约定。</p>");
            case "privacyPolicy":
                return doc("隐私政策", "<p>我们只收集提供学习服务所必需的信息。</p>");
            case "equity":
                return doc("权益中心", "<p>学习权益以学习卡激活为准。</p>");
            case "message":
                for (JsonObject m : Json.list(s.data("home"), "messages")) {
                    if (!Json.str(m, "id").equals(r.get("id"))) continue;
                    // served to a signed-in reader (the app's cookie): the message is read
                    State.User reader = reader(r, s);
                    if (reader != null) reader.marks.addProperty("read:" + r.get("id"), true);
                    return doc(Json.str(m, "title"), "<p>" + Json.str(m, "content") + "</p>");
                }
                return null;
            case "activity":
                return doc("打卡活动", "<p>连续学习打卡，领取小红花。</p>");
            case "exercise":
            case "exerciseAnalysis":
            case "intensivePractice":
            case "wrongQuestion":
            case "modifyRecord":
            case "intensive":
            case "wrongBook":
            case "correctionRecordList":
                return questions(name, r, s);
            default:
                return null;
        }
    }

    /** Shared by the question pages: the bridge, the token from the app's cookie, answers sent with it. */
    private static final String COMMON = "var B=window.ZjxPadAndroidWebView;"
            + "function call(m,a){if(B&&B[m])B[m](a);}"
            + "function token(){var m=document.cookie.match(/commonParam=([^;]+)/);try{return m?JSON.parse(atob(m[1])).token||'':'';}catch(e){return '';}}"
            + "function send(p){var x=new XMLHttpRequest(),b=[];for(var k in p)b.push(k+'='+encodeURIComponent(p[k]));"
            + "x.open('POST','/api/question/submitAnswer',false);x.setRequestHeader('Content-Type','application/x-www-form-urlencoded');"
            + "x.setRequestHeader('token',token());x.send(b.join('&'));var r=JSON.parse(x.responseText);return r.code===1000?r.data:null;}"
            + "function esc(t){return String(t).replace(/[&<>\"']/g,function(c){return '&#'+c.charCodeAt(0)+';';});}"
            + "function stem(q){var h='<p>'+esc(q.stem)+'</p>';q.options.forEach(function(o,n){h+='<button onclick=\"pick('+n+')\">'+esc(o)+'</button> ';});return h;}"
            + "function item(){return JSON.stringify({nowNum:i+1,allQuestionNum:qs.length,questionType:7,contentHeight:300});}"
            + "function $(id){return document.getElementById(id);}";

    /**
     * exercise (HomeworkActivity): one step per tap, which calls nextQuestion() (answers) and goNextQuestion() (moves
     * on once answered); the last answer yields the result, answerStatus and uqrIdList comma-separated ("1" right, "0"
     * wrong) as ExerciseResultDialog splits them.
     */
    private static final String EXERCISE = "var qs=D.questions,i=0,chosen=null,done=false,ids=[],marks=[];"
            + "function show(){$('q').innerHTML=stem(qs[i]);chosen=null;done=false;call('getExercisesItemData',item());}"
            + "function pick(n){if(!done){chosen=qs[i].options[n];call('optionStatus',JSON.stringify({checkedFlag:true}));}}"
            + "function nextQuestion(){var q=qs[i];if(!q||done||chosen===null)return;var rec=send({chapterId:D.chapterId,classType:3,questionId:q.id,answer:chosen});"
            + "ids.push(rec?rec.id:0);marks.push(rec&&rec.rightWrong==='1'?'1':'0');done=true;if(i<qs.length-1)return;"
            + "var right=marks.filter(function(m){return m==='1';}).length;call('getResultData',JSON.stringify({rightRatio:Math.round(right*100/qs.length),"
            + "experience:right,score:right,medal:right===qs.length?1:0,analysis:'',uqrIdList:ids.join(','),answerStatus:marks.join(',')}));}"
            + "function goNextQuestion(){if(done&&i<qs.length-1){i++;show();}}"
            + "if(qs.length)show();";

    /** exerciseAnalysis (HomeworkActivity after the result): each question with the answer given and the right one. */
    private static final String ANALYSIS = "var qs=D.questions,i=0;"
            + "function show(){var q=qs[i],a=D.answers[q.id];$('q').innerHTML='<p>'+esc(q.stem)+'</p><p>你的答案：'+esc(a==null?'未作答':a)"
            + "+'</p><p>正确答案：'+esc(q.answer)+'</p>';call('getExercisesItemData',item());}"
            + "function nextQuestion(){}function goNextQuestion(){if(i<qs.length-1){i++;show();}}"
            + "if(qs.length)show();";

    /**
     * intensivePractice and wrongQuestion (IntensiveExercisesActivity, WrongBookActivity): submitQuestion() answers,
     * canShowNextQuestion("true") tells the screen, nextQuestion() moves on; each question says whether it is the last
     * (getWrongBookDeatilData ending in "true") and resets the screen (canShowNextQuestion("false")). No questions: 2500.
     */
    private static final String PRACTICE = "var qs=D.questions,i=0,chosen=null,sent=false;"
            + "function show(){$('q').innerHTML=stem(qs[i]);$('r').innerHTML='';chosen=null;sent=false;"
            + "call('getWrongBookDeatilData',qs[i].id+','+(i===qs.length-1));call('canShowNextQuestion','false');}"
            + "function pick(n){if(!sent){chosen=qs[i].options[n];call('optionStatus',JSON.stringify({checkedFlag:true}));}}"
            + "function submitQuestion(){var q=qs[i];if(!q||sent||chosen===null)return;var p={chapterId:D.chapterId,questionId:q.id,answer:chosen};"
            + "if(q.uqrId)p.uqrId=q.uqrId;var rec=send(p);sent=true;$('r').innerHTML=(rec&&rec.rightWrong==='1'?'回答正确':'回答错误')"
            + "+'，正确答案：'+esc(q.answer);call('canShowNextQuestion','true');}"
            + "function nextQuestion(){if(sent&&i<qs.length-1){i++;show();}}"
            + "if(qs.length)show();else call('getErrorCode','2500');";

    /** modifyRecord (WrongBookDetailActivity): the corrections one by one, goNextQuestion() moving on. */
    private static final String RECORD = "var rs=D.records,i=0;"
            + "function show(){var c=rs[i];$('q').innerHTML='<p>'+esc(c.stem)+'</p><p>订正答案：'+esc(c.mine)+(c.right?'（正确）':'（错误）')"
            + "+'</p><p>正确答案：'+esc(c.answer)+'</p>';call('isHaveNextQuestion',String(i===rs.length-1));}"
            + "function goNextQuestion(){if(i<rs.length-1){i++;show();}}"
            + "if(rs.length)show();";

    /** wrongBook (ClassifyWrongBookActivity): the subject's wrong answers (errorQuestionList(t)); a tap opens the redo. */
    private static final String WRONG_BOOK = "var rows=[];"
            + "function errorQuestionList(t){rows=D.rows.filter(function(w){return w.courseId==t;});var h='';"
            + "rows.forEach(function(w,n){h+='<p onclick=\"open_('+n+')\">'+esc(w.chapterName)+'：'+esc(w.stem)+'</p>';});"
            + "$('list').innerHTML=h||'<p>没有错题</p>';return rows.length;}"
            + "function open_(n){var w=rows[n];call('getWrongBookDetail',JSON.stringify({id:w.chapterId,uqrId:w.id,courseCurrent:w.courseId,"
            + "questionLength:rows.filter(function(x){return x.chapterId===w.chapterId;}).length}));}"
            + "function addBehavior(){return true;}";

    /** correctionRecordList (ChangelistWrongBookActivity): the corrections; a tap opens the correction's detail. */
    private static final String CORRECTIONS = "var rows=D.rows,h='';"
            + "rows.forEach(function(c,n){h+='<p onclick=\"open_('+n+')\">'+esc(c.chapterName)+'：'+esc(c.stem)+(c.right?'（正确）':'（错误）')+'</p>';});"
            + "$('list').innerHTML=h||'<p>没有订正记录</p>';"
            + "function open_(n){var c=rows[n];call('getWrongBookDetail',JSON.stringify({id:c.chapterId,ufqrId:c.id,courseCurrent:c.courseId,"
            + "questionLength:rows.filter(function(x){return x.chapterId===c.chapterId;}).length}));}";

    /** intensive (ClassifyIntenSiveExerciseActivity): the practice sets; a tap chooses one (getQuestionId), its button starts it. */
    private static final String INTENSIVE = "var rows=D.rows,h='';"
            + "rows.forEach(function(c,n){h+='<p><span onclick=\"choose('+n+')\">'+esc(c.chapterName)+'（'+c.count+'题）</span> '"
            + "+'<button onclick=\"start('+n+')\">开始练习</button></p>';});$('list').innerHTML=h||'<p>暂无强化练习</p>';"
            + "function choose(n){call('getQuestionId',JSON.stringify({id:rows[n].chapterId,courseId:rows[n].courseId}));}"
            + "function start(n){call('getIntensiveExercisesDetail',JSON.stringify({id:rows[n].chapterId,courseCurrent:rows[n].courseId}));}"
            + "function addBehavior(){return true;}"
            + "for(var k=0;k<rows.length;k++)if(rows[k].courseId==D.courseCurrent){choose(k);break;}";

    private static String questions(String name, Req r, State s) {
        State.User u = reader(r, s);
        String chapterId = r.params.containsKey("chapterId") ? r.get("chapterId") : r.get("id");
        JsonObject ch = Json.find(s.data("catalog"), "chapters", "chapterId", chapterId);
        List<JsonObject> qs = Json.list(ch, "questions");
        JsonObject d = Json.obj("chapterId", chapterId, "courseCurrent", r.get("courseCurrent"));
        JsonArray list = new JsonArray();
        String title;
        String script;
        switch (name) {
            case "exercise":
            case "intensivePractice":
                for (JsonObject q : qs) list.add(q);
                d.add("questions", list);
                title = name.equals("exercise") ? "练习" : "强化练习";
                script = name.equals("exercise") ? EXERCISE : PRACTICE;
                break;
            case "exerciseAnalysis": {
                JsonObject answers = new JsonObject();
                List<String> ids = Arrays.asList(r.get("uqrIdList").split(","));
                for (JsonObject o : u == null ? new ArrayList<JsonObject>() : u.rec("exercise")) {
                    if (ids.contains(Json.str(o, "id"))) answers.addProperty(Json.str(o, "questionId"), Json.str(o, "answer"));
                }
                for (JsonObject q : qs) list.add(q);
                d.add("questions", list);
                d.add("answers", answers);
                title = "解析";
                script = ANALYSIS;
                break;
            }
            case "wrongQuestion":
                // the chapter's wrong answers in the subject, the one tapped first
                for (JsonObject o : answered(u, s, "exercise", "2", r.get("courseCurrent"))) {
                    if (!Json.str(o, "chapterId").equals(chapterId)) continue;
                    JsonObject q = Json.find(ch, "questions", "id", Json.str(o, "questionId")).deepCopy();
                    q.addProperty("uqrId", Json.num(o, "id"));
                    list.add(q);
                }
                d.add("questions", firstTapped(list, r.get("uqrId"), "uqrId"));
                title = "错题重做";
                script = PRACTICE;
                break;
            case "modifyRecord":
                for (JsonObject o : answered(u, s, "correction", null, r.get("courseCurrent"))) {
                    if (Json.str(o, "chapterId").equals(chapterId)) list.add(Json.obj("id", Json.num(o, "id"), "stem", Json.str(o, "stem"),
                            "mine", Json.str(o, "answer"), "answer", Json.str(o, "rightAnswer"), "right", "1".equals(Json.str(o, "rightWrong"))));
                }
                d.add("records", firstTapped(list, r.get("ufqrId"), "id"));
                title = "订正详情";
                script = RECORD;
                break;
            case "wrongBook":
            case "correctionRecordList":
                for (JsonObject o : answered(u, s, name.equals("wrongBook") ? "exercise" : "correction", name.equals("wrongBook") ? "2" : null, null)) {
                    list.add(Json.obj("id", Json.num(o, "id"), "chapterId", Json.num(o, "chapterId"), "chapterName", Json.str(o, "chapterName"),
                            "courseId", Json.num(o, "courseId"), "stem", Json.str(o, "stem"), "right", "1".equals(Json.str(o, "rightWrong"))));
                }
                d.add("rows", list);
                title = name.equals("wrongBook") ? "错题本" : "订正记录";
                script = name.equals("wrongBook") ? WRONG_BOOK : CORRECTIONS;
                break;
            default: // intensive: the chapters with questions
                for (JsonObject c : Json.list(s.data("catalog"), "chapters")) {
                    int count = Json.list(c, "questions").size();
                    if (count > 0) list.add(Json.obj("chapterId", Json.num(c, "chapterId"), "chapterName", Json.str(c, "chapterName"),
                            "courseId", Json.num(c, "courseId"), "count", count));
                }
                d.add("rows", list);
                title = "强化练习";
                script = INTENSIVE;
        }
        return doc(title, "<div id='q'></div><div id='r'></div><div id='list'></div><script>var D=" + d + ";" + COMMON + script + "</script>");
    }

    /** The user's records of a kind (rightWrong as given, else any; of the subject, else all), each with its question's stem, answer and chapter. */
    static List<JsonObject> answered(State.User u, State s, String kind, String rightWrong, String courseId) {
        List<JsonObject> out = new ArrayList<>();
        if (u == null) return out;
        for (JsonObject o : u.rec(kind)) {
            if (rightWrong != null && !rightWrong.equals(Json.str(o, "rightWrong"))) continue;
            if (courseId != null && !courseId.isEmpty() && !courseId.equals(Json.str(o, "courseId"))) continue;
            JsonObject ch = Json.find(s.data("catalog"), "chapters", "chapterId", Json.str(o, "chapterId"));
            JsonObject q = Json.find(ch, "questions", "id", Json.str(o, "questionId"));
            if (q == null) continue;
            JsonObject x = o.deepCopy();
            x.addProperty("stem", Json.str(q, "stem"));
            x.addProperty("rightAnswer", Json.str(q, "answer"));
            x.addProperty("chapterName", Json.str(ch, "chapterName"));
            out.add(x);
        }
        return out;
    }

    /** The signed-in user the page is served to (the app's cookie), or null. */
    private static State.User reader(Req r, State s) {
        return r.token != null && s.tokens.containsKey(r.token) ? s.userOf(r) : null;
    }

    /** The list with the element tapped (its key equal to the value) first. */
    private static JsonArray firstTapped(JsonArray list, String value, String key) {
        JsonArray out = new JsonArray();
        for (JsonElement e : list) if (Json.str(e.getAsJsonObject(), key).equals(value)) out.add(e);
        for (JsonElement e : list) if (!Json.str(e.getAsJsonObject(), key).equals(value)) out.add(e);
        return out;
    }

    private static String doc(String title, String body) {
        return "<!DOCTYPE html><html><head><meta charset='utf-8'><title>" + title + "</title></head><body><h3>"
                + title + "</h3>" + body + "</body></html>";
    }
}

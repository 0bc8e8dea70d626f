package stubserver;

import com.google.gson.JsonObject;

/**
 * Plain HTML pages for the web addresses the app loads (agreements, exercises, wrong-question book,
 * rights centre, messages). Exercise pages talk to the app through its JS bridge
 * "ZjxPadAndroidWebView" when present, and send answers to question/submitAnswer with the token cookie.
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
                    if (r.token != null && s.tokens.containsKey(r.token)) s.userOf(r).marks.addProperty("read:" + r.get("id"), true);
                    return doc(Json.str(m, "title"), "<p>" + Json.str(m, "content") + "</p>");
                }
                return null;
            case "activity":
                return doc("打卡活动", "<p>连续学习打卡，领取小红花。</p>");
            case "exercise":
            case "intensivePractice":
            case "wrongQuestion":
            case "modifyRecord":
            case "exerciseAnalysis":
                return exercise(name, r, s);
            case "intensive":
            case "wrongBook":
            case "correctionRecordList":
                return doc(name.equals("intensive") ? "强化练习" : "错题本",
                        "<p id='list'></p><script>function errorQuestionList(t){document.getElementById('list').innerText='科目 '+t;}"
                                + "function addBehavior(){return true;}</script>");
            default:
                return null;
        }
    }

    private static String exercise(String name, Req r, State s) {
        JsonObject ch = Json.find(s.data("catalog"), "chapters", "chapterId", r.get("chapterId"));
        String questions = ch == null || !ch.has("questions") ? "[]" : ch.get("questions").toString();
        String script = "var qs=" + questions + ",i=0,chosen=null,results=[],B=window.ZjxPadAndroidWebView;"
                + "function token(){var m=document.cookie.match(/token=([^;]+)/);return m?m[1]:'';}"
                + "function show(){var q=qs[i];if(!q){document.body.innerHTML='<p>完成</p>';return;}"
                + "var h='<p>'+q.stem+'</p>';q.options.forEach(function(o){h+='<button onclick=\"pick(this,\\''+o+'\\')\">'+o+'</button> ';});"
                + "document.getElementById('q').innerHTML=h;chosen=null;"
                + "if(B&&B.getExercisesItemData)B.getExercisesItemData(JSON.stringify({nowNum:i+1,allQuestionNum:qs.length,questionType:7,contentHeight:300}));}"
                + "function pick(b,o){chosen=o;if(B&&B.optionStatus)B.optionStatus(JSON.stringify({checkedFlag:true}));}"
                + "function send(q,a){var x=new XMLHttpRequest();x.open('POST','/api/question/submitAnswer',false);"
                + "x.setRequestHeader('Content-Type','application/x-www-form-urlencoded');x.setRequestHeader('token',token());"
                + "x.send('chapterId=" + r.get("chapterId") + "&questionId='+q.id+'&answer='+encodeURIComponent(a));}"
                + "function nextQuestion(){var q=qs[i];if(!q||chosen===null)return;send(q,chosen);"
                + "results.push({result:chosen===q.answer?'1':'0'});i++;"
                + "if(i>=qs.length){var right=results.filter(function(x){return x.result==='1';}).length;"
                + "var res={rightRatio:Math.round(right*100/qs.length),experience:right,score:right,medal:right===qs.length?1:0,uqrIdList:'',answerStatus:results};"
                + "if(B&&B.getResultData)B.getResultData(JSON.stringify(res));document.body.innerHTML='<p>完成</p>';}else show();}"
                + "function goNextQuestion(){i++;show();}function submitQuestion(){nextQuestion();}"
                + "function canShowNextQuestion(){return i<qs.length-1;}show();";
        return doc(name, "<div id='q'></div><script>" + script + "</script>");
    }

    private static String doc(String title, String body) {
        return "<!DOCTYPE html><html><head><meta charset='utf-8'><title>" + title + "</title></head><body><h3>"
                + title + "</h3>" + body + "</body></html>";
    }
}

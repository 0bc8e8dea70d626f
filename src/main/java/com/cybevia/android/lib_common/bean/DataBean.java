/*
 * Holds the fields of one JSON object decoded by Gson, which fills them by reflection from each
 * @SerializedName key or, for unannotated fields under Gson's default naming, from the field's own
 * name. Keys missing from the JSON leave their fields at 0, false or null, and keys with no
 * matching field are skipped. The class computes and validates nothing: callers read values
 * through getters that return the stored references, and may overwrite them through setters. Two
 * setters, setPlayNum and setMsg, return the instance so calls can chain, while all others return
 * void. Being Serializable, an instance can also be written by Java object serialization.
 */
package com.cybevia.android.lib_common.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * Has no explicit constructor, so Gson and callers use the implicit no-argument one, and nothing
 * is set beyond Java defaults. Gson throws IllegalArgumentException when it first builds an
 * adapter for this class if two fields resolve to the same JSON name, so a new field's key must
 * differ from every annotated key and every unannotated field name. Java serialization writes
 * every non-null referenced list and bean, so each such object must itself be serializable. With
 * no declared serialVersionUID, the computed one changes whenever the fields change, and instances
 * serialized earlier then fail to deserialize.
 */
public class DataBean<T> implements Serializable {
    /**
     * The annotation string, not the field name, fixes the JSON key, so the field may be renamed
     * in Java while "msg" must stay exactly as the JSON spells it; matching is case-sensitive.
     */
    @SerializedName("msg")
    private String msg;
    @SerializedName("url")
    private String url;
    /**
     * An absent "type" key leaves 0, which getType() cannot tell apart from an explicit 0 in the
     * JSON; the same holds for every int field in this class.
     */
    @SerializedName("type")
    private int type;
    /**
     * Gson accepts either a JSON number or a string holding an integer, so 42 and "42" both give
     * 42, while a fractional 4.5 makes the whole parse fail with JsonSyntaxException.
     */
    @SerializedName("id")
    private int id;
    @SerializedName("description")
    private String description;
    /**
     * Gson reads the element type from the field's generic signature, so each array element is
     * decoded as a FollowAssentResultBean into an ArrayList. An absent key leaves null rather than
     * an empty list, so code that iterates it must check for null first.
     */
    @SerializedName("list")
    private List<FollowAssentResultBean> list;
    /**
     * Held as a String; Gson turns a JSON number into its literal text, so 120 arrives as "120"
     * and 1.5 as "1.5", and quoted and unquoted values both decode.
     */
    @SerializedName("playNum")
    private String playNum;
    /**
     * seconds is text while progressSeconds and videoLength further down are ints, so arithmetic
     * mixing them needs Integer.parseInt on this value first, which throws NumberFormatException
     * for null, "" or "1.5".
     */
    @SerializedName("seconds")
    private String seconds;
    @SerializedName("token")
    private String token;
    @SerializedName("nickname")
    private String nickname;
    @SerializedName("ticket")
    private String ticket;
    @SerializedName("gender")
    private String gender;
    @SerializedName("name")
    private String name;
    @SerializedName("birthday")
    private String birthday;
    @SerializedName("city")
    private String city;
    @SerializedName("address")
    private String address;
    @SerializedName("county")
    private String county;
    @SerializedName("headImg")
    private String headImg;
    @SerializedName("provinces")
    private String provinces;
    /**
     * Declared as Object, so Gson chooses the Java type from the JSON token: a number becomes a
     * Double (1 decodes as 1.0), a string a String, true or false a Boolean, an object a map and
     * an array a list. Casting the 1.0 case to Integer throws ClassCastException, so readers must
     * test the runtime type first.
     */
    @SerializedName("status")
    private Object status;
    /**
     * A JSON null here leaves the int at 0, because Gson does not assign null to a primitive
     * field; a missing key gives the same 0.
     */
    @SerializedName("isRegister")
    private int isRegister;
    @SerializedName("mobile")
    private String mobile;
    /**
     * schoolId is an int while the school's county, city, province and name below are Strings,
     * each decoded independently, so any of them can be null while schoolId holds a value.
     */
    @SerializedName("schoolId")
    private int schoolId;
    @SerializedName("schoolCounty")
    private String schoolCounty;
    @SerializedName("schoolCity")
    private String schoolCity;
    /**
     * The key is matched character for character and case-sensitively, so this annotation must
     * keep exactly this spelling for the value to be read.
     */
    @SerializedName("schoolProvices")
    private String schoolProvices;
    @SerializedName("schoolName")
    private String schoolName;
    /**
     * score, accuracy and fluency are Strings, so a JSON 85.5 arrives as "85.5", and any
     * arithmetic needs an explicit parse by the caller, such as Double.parseDouble("85.5") giving
     * 85.5.
     */
    @SerializedName("score")
    private String score;
    @SerializedName("accuracy")
    private String accuracy;
    @SerializedName("fluency")
    private String fluency;
    @SerializedName("time")
    private String time;
    @SerializedName("solo")
    private String solo;
    @SerializedName("updateTime")
    private String updateTime;
    @SerializedName("apkUrl")
    private String apkUrl;
    /**
     * Version strings compare as text unless parsed: "10.0".compareTo("9.0") is negative because
     * '1' sorts before '9', so ordering versions needs a numeric comparison of each part.
     */
    @SerializedName("androidVersion")
    private String androidVersion;
    @SerializedName("iosVersion")
    private String iosVersion;
    /**
     * An int rather than a boolean, so it holds whatever number the JSON sends; an absent key
     * reads as 0.
     */
    @SerializedName("forceUpdate")
    private int forceUpdate;
    @SerializedName("detail")
    private List<DetailBean> detail;
    /**
     * Has no annotation, so under Gson's default naming it maps to the key "avgScore". Renaming
     * this field changes the JSON key, whereas renaming getAvgScore or setAvgScore does not, since
     * Gson reads and writes fields directly.
     */
    private int avgScore;
    @SerializedName("wikiVideoList")
    private List<WikiVideoListBean> wikiVideoList;
    @SerializedName("questionNum")
    private String questionNum;
    @SerializedName("rightNum")
    private String rightNum;
    private String noLimit;
    @SerializedName("recordId")
    private int recordId;
    /**
     * Unannotated int keyed "totalScore"; a JSON string like "90" still decodes to 90, but "90.5"
     * fails the parse.
     */
    private int totalScore;
    /**
     * Each element decodes as a QuestionRecordListBean. An empty JSON array gives an empty
     * ArrayList, whereas a missing key gives null, so both cases need handling.
     */
    @SerializedName("questionRecordList")
    private List<QuestionRecordListBean> questionRecordList;
    /**
     * Decoded as a nested UserMapBean using that class's own mapping; an absent key or a JSON null
     * leaves this reference null.
     */
    @SerializedName("userMap")
    private UserMapBean userMap;
    private String videoUrl;
    @SerializedName("gradeId")
    private int gradeId;
    /**
     * An identifier kept as a String, unlike the int gradeId beside it, so it compares with equals
     * and not ==; for example String.valueOf(7).equals(this value) matches the text "7".
     */
    @SerializedName("lastSerialsResourceId")
    private String lastSerialsResourceId;
    @SerializedName("recognize")
    private List<RecognizeBean> recognize;
    @SerializedName("hasVideo")
    private int hasVideo;
    @SerializedName("write")
    private List<WriteBean> write;
    @SerializedName("hasRecord")
    private int hasRecord;
    @SerializedName("hasProgress")
    private int hasProgress;
    /**
     * progressSeconds is an int, so a fractional JSON value such as 12.5 fails the whole decode,
     * while 12 or "12" succeed.
     */
    @SerializedName("progressSeconds")
    private int progressSeconds;
    @SerializedName("starNum")
    private int starNum;
    @SerializedName("chapterVideoId")
    private int chapterVideoId;
    @SerializedName("registerGradeId")
    private int registerGradeId;
    @SerializedName("starAmount")
    private String starAmount;

    @SerializedName("catalog")
    private String catalog;
    @SerializedName("unlockCatalogNum")
    private int unlockCatalogNum;
    @SerializedName("catalogNum")
    private int catalogNum;

    @SerializedName("complete")
    private String complete;
    @SerializedName("completeStarNum")
    private int completeStarNum;
    @SerializedName("userCurrentGradeId")
    private int userCurrentGradeId;

    @SerializedName("studyDayNum")
    private int studyDayNum;

    @SerializedName("updateDescription")
    private String updateDescription;

    @SerializedName("myAvgScore")
    private String myAvgScore;

    /**
     * Gson takes JSON true or false here, and for a JSON string applies Boolean.parseBoolean, so
     * only "true" in any letter case yields true and "1" yields false.
     */
    @SerializedName("vip")
    private boolean vip;

    /**
     * Snake-case keys such as this one appear verbatim in the annotation, and the Java names
     * mirror them, which is why the accessors are getConsecutive_clocking_days and similar.
     */
    @SerializedName("consecutive_clocking_days")
    private int consecutive_clocking_days;

    @SerializedName("chapterUserDubId")
    private int chapterUserDubId;

    @SerializedName("chinese_error_no")
    private int chinese_error_no;
    @SerializedName("english_error_no")
    private int english_error_no;
    @SerializedName("math_error_no")
    private int math_error_no;

    @SerializedName("chapterDataList")
    private List<ChapterDataListBean> chapterDataList;

    /**
     * The key "algorithmList" fills a list whose element type is ListBean, so the element class,
     * not the key, decides which nested fields are read.
     */
    @SerializedName("algorithmList")
    private List<ListBean> algorithmList;

    /**
     * From here on many fields have no annotation and decode from a key equal to the field name.
     * So medalX and experienceX expect keys ending in X, separate from the keys "medal" and
     * "experience" that fill the int fields of those names.
     */
    private int haveCurrentClass;
    private String audioUrl;

    private String textbookName;
    private String unitName;
    private String chapterName;
    private String gradeName;
    private String medalX;

    private String videoName;
    private String experienceX;
    private String versionName;
    private String coverImg;

    private int textbookId;

    private int leftNo;

    private int experience;

    private int medal;

    private int practiceCount;

    private String intensifyPage;

    @SerializedName("dataList")
    private List<DataListBean> dataList;

    private String errorQuestionPage;

    private int isPractice;

    /**
     * Unannotated, so the key is "analysisList", and elements are decoded as AnalysisListBean from
     * the generic type just as for annotated lists.
     */
    private List<AnalysisListBean> analysisList;

    private List<PracticeListBean> practiceList;

    private int chapterId;

    /**
     * The expected key is the literal field name "englishSentenceListBean". Likewise
     * readAloudListBeanList and partList expect keys spelled exactly as their fields, and partList
     * holds SentenceListBean elements.
     */
    private List<EnglishSentenceListBean> englishSentenceListBean;

    /**
     * One of only two boolean fields, with vip. Its accessor is isSpacePlenty, but Gson ignores
     * accessors and uses the key "spacePlenty".
     */
    private boolean spacePlenty;

    private int videoLength;

    private List<WordsListBean> wordsList;

    private int hasDraft;

    @SerializedName("englishFollow")
    private EnglishFollowBean englishFollow;

    @SerializedName("followUp")
    private FollowUpBean followUp;

    @SerializedName("englishPicture")
    private EnglishPictureBean englishPicture;

    private List<ReadAloudListBean> readAloudListBeanList;

    @SerializedName("seePicture")
    private SeePictureBean seePicture;

    private String lastStudyChapterId;

    @SerializedName("progress")
    private ProgressBean progress;

    @SerializedName("levelRankList")
    private List<LevelRankListBean> levelRankList;

    @SerializedName("gradeList")
    private List<GradeListBean> gradeList;

    /**
     * Paging values are plain ints with no check. A response lacking them gives pageSize 0 and
     * pageNum 0, so a caller computing pages as total / pageSize must guard against division by
     * zero first.
     */
    @SerializedName("pageSize")
    private int pageSize;
    @SerializedName("pageNum")
    private int pageNum;

    @SerializedName("medalRankList")
    private List<MedalRankListBean> medalRankList;

    @SerializedName("behaviorList")
    private List<BehaviorListBean> behaviorList;

    @SerializedName("userInfo")
    private UserInfoBean userInfo;

    private List<SentenceListBean> partList;

    @SerializedName("photoPath")
    private String photoPath;

    @SerializedName("userAudioUrl")
    private String userAudioUrl;

    @SerializedName("specialAlbumId")
    private int specialAlbumId;

    private int isReportVip;

    private String tip1;

    /**
     * Also typed Object, so the runtime type follows the JSON token as described for status, and a
     * JSON object arrives as a Gson map rather than a bean.
     */
    @SerializedName("continueStudy")
    private Object continueStudy;

    @SerializedName("unitList")
    private List<UnitListBean> unitList;

    @SerializedName("windowClick")
    private WindowClickBean windowClick;

    /**
     * Returns the stored reference itself. No getter here makes a copy, so changing a returned
     * bean or list changes this instance as well.
     */
    public WindowClickBean getWindowClick() {
        return windowClick;
    }

    public void setWindowClick(WindowClickBean windowClick) {
        this.windowClick = windowClick;
    }

    @SerializedName("reward")
    private RewardBean reward;

    @SerializedName("bannerList")
    private List<BannerListBean> bannerList;

    /**
     * Accessors sit above their field in places such as this. Java resolves the field regardless
     * of declaration order, and Gson still maps chapterList to the key "chapterList".
     */
    public List<ChapterListBean> getChapterList() {
        return chapterList;
    }

    public void setChapterList(List<ChapterListBean> chapterList) {
        this.chapterList = chapterList;
    }

    @SerializedName("chapterList")
    private List<ChapterListBean> chapterList;

    public List<BannerListBean> getBannerList() {
        return bannerList;
    }

    public void setBannerList(List<BannerListBean> bannerList) {
        this.bannerList = bannerList;
    }

    public List<UnitListBean> getUnitList() {
        return unitList;
    }

    public void setUnitList(List<UnitListBean> unitList) {
        this.unitList = unitList;
    }

    public RewardBean getReward() {
        return reward;
    }

    public void setReward(RewardBean reward) {
        this.reward = reward;
    }

    public String getMedalX() {
        return medalX;
    }

    public void setMedalX(String medalX) {
        this.medalX = medalX;
    }

    public int getSpecialAlbumId() {
        return specialAlbumId;
    }

    public void setSpecialAlbumId(int specialAlbumId) {
        this.specialAlbumId = specialAlbumId;
    }

    public int getIsReportVip() {
        return isReportVip;
    }

    public void setIsReportVip(int isReportVip) {
        this.isReportVip = isReportVip;
    }

    public boolean isSpacePlenty() {
        return spacePlenty;
    }

    public void setSpacePlenty(boolean spacePlenty) {
        this.spacePlenty = spacePlenty;
    }

    public int getForceUpdate() {
        return forceUpdate;
    }

    public void setForceUpdate(int forceUpdate) {
        this.forceUpdate = forceUpdate;
    }

    public int getHaveCurrentClass() {
        return haveCurrentClass;
    }

    public void setHaveCurrentClass(int haveCurrentClass) {
        this.haveCurrentClass = haveCurrentClass;
    }

    public int getMax_day() {
        return max_day;
    }

    public void setMax_day(int max_day) {
        this.max_day = max_day;
    }

    @SerializedName("max_day")
    private int max_day;

    public int getHasDraft() {
        return hasDraft;
    }

    public void setHasDraft(int hasDraft) {
        this.hasDraft = hasDraft;
    }

    public String getTip1() {
        return tip1;
    }

    public void setTip1(String tip1) {
        this.tip1 = tip1;
    }

    public int getLeftNo() {
        return leftNo;
    }

    public void setLeftNo(int leftNo) {
        this.leftNo = leftNo;
    }

    public String getExperienceX() {
        return experienceX;
    }

    public void setExperienceX(String experienceX) {
        this.experienceX = experienceX;
    }

    public String getUpdateDescription() {
        return updateDescription;
    }

    public void setUpdateDescription(String updateDescription) {
        this.updateDescription = updateDescription;
    }

    public String getAudioUrl() {
        return audioUrl;
    }

    public void setAudioUrl(String audioUrl) {
        this.audioUrl = audioUrl;
    }

    public String getVersionName() {
        return versionName;
    }

    public void setVersionName(String versionName) {
        this.versionName = versionName;
    }

    public int getTextbookId() {
        return textbookId;
    }

    public void setTextbookId(int textbookId) {
        this.textbookId = textbookId;
    }

    public String getTextbookName() {
        return textbookName;
    }

    public void setTextbookName(String textbookName) {
        this.textbookName = textbookName;
    }

    public String getUnitName() {
        return unitName;
    }

    public void setUnitName(String unitName) {
        this.unitName = unitName;
    }

    public String getGradeName() {
        return gradeName;
    }

    public void setGradeName(String gradeName) {
        this.gradeName = gradeName;
    }

    public String getVideoName() {
        return videoName;
    }

    public void setVideoName(String videoName) {
        this.videoName = videoName;
    }

    public int getIsPractice() {
        return isPractice;
    }

    public void setIsPractice(int isPractice) {
        this.isPractice = isPractice;
    }

    public String getPhotoPath() {
        return photoPath;
    }

    public void setPhotoPath(String photoPath) {
        this.photoPath = photoPath;
    }

    public String getUserAudioUrl() {
        return userAudioUrl;
    }

    public void setUserAudioUrl(String userAudioUrl) {
        this.userAudioUrl = userAudioUrl;
    }

    /**
     * Returns whatever Gson built for the key. Callers must check the runtime type with instanceof
     * before use, since the same key can decode to a Double, String, Boolean, list or map.
     */
    public Object getContinueStudy() {
        return continueStudy;
    }

    public void setContinueStudy(Object continueStudy) {
        this.continueStudy = continueStudy;
    }

    public int getHasVideo() {
        return hasVideo;
    }

    public void setHasVideo(int hasVideo) {
        this.hasVideo = hasVideo;
    }

    public List<CourseInfoBean> getCourseInfo() {
        return courseInfo;
    }

    public void setCourseInfo(List<CourseInfoBean> courseInfo) {
        this.courseInfo = courseInfo;
    }

    @SerializedName("courseInfo")
    private List<CourseInfoBean> courseInfo;

    public int getEnglish_error_no() {
        return english_error_no;
    }

    public void setEnglish_error_no(int english_error_no) {
        this.english_error_no = english_error_no;
    }

    public int getMath_error_no() {
        return math_error_no;
    }

    public void setMath_error_no(int math_error_no) {
        this.math_error_no = math_error_no;
    }

    public int getChinese_error_no() {
        return chinese_error_no;
    }

    public void setChinese_error_no(int chinese_error_no) {
        this.chinese_error_no = chinese_error_no;
    }

    public int getChapterUserDubId() {
        return chapterUserDubId;
    }

    public void setChapterUserDubId(int chapterUserDubId) {
        this.chapterUserDubId = chapterUserDubId;
    }

    public int getConsecutive_clocking_days() {
        return consecutive_clocking_days;
    }

    public void setConsecutive_clocking_days(int consecutive_clocking_days) {
        this.consecutive_clocking_days = consecutive_clocking_days;
    }

    public boolean isVip() {
        return vip;
    }

    public void setVip(boolean vip) {
        this.vip = vip;
    }

    public List<ListBean> getAlgorithmList() {
        return algorithmList;
    }

    public void setAlgorithmList(List<ListBean> algorithmList) {
        this.algorithmList = algorithmList;
    }

    public String getMyAvgScore() {
        return myAvgScore;
    }

    public void setMyAvgScore(String myAvgScore) {
        this.myAvgScore = myAvgScore;
    }

    public int getStudyDayNum() {
        return studyDayNum;
    }

    public void setStudyDayNum(int studyDayNum) {
        this.studyDayNum = studyDayNum;
    }

    public int getCatalogNum() {
        return catalogNum;
    }

    public void setCatalogNum(int catalogNum) {
        this.catalogNum = catalogNum;
    }

    public String getComplete() {
        return complete;
    }

    public void setComplete(String complete) {
        this.complete = complete;
    }

    public int getUserCurrentGradeId() {
        return userCurrentGradeId;
    }

    public void setUserCurrentGradeId(int userCurrentGradeId) {
        this.userCurrentGradeId = userCurrentGradeId;
    }

    public int getCompleteStarNum() {
        return completeStarNum;
    }

    public void setCompleteStarNum(int completeStarNum) {
        this.completeStarNum = completeStarNum;
    }

    public String getCatalog() {
        return catalog;
    }

    public void setCatalog(String catalog) {
        this.catalog = catalog;
    }

    public int getUnlockCatalogNum() {
        return unlockCatalogNum;
    }

    public void setUnlockCatalogNum(int unlockCatalogNum) {
        this.unlockCatalogNum = unlockCatalogNum;
    }

    public String getStarAmount() {
        return starAmount;
    }

    public void setStarAmount(String starAmount) {
        this.starAmount = starAmount;
    }

    public List<FirstScreenBean> getFirstScreen() {
        return firstScreen;
    }

    public void setFirstScreen(List<FirstScreenBean> firstScreen) {
        this.firstScreen = firstScreen;
    }

    public List<SecondScreenBean> getSecondScreen() {
        return secondScreen;
    }

    public void setSecondScreen(List<SecondScreenBean> secondScreen) {
        this.secondScreen = secondScreen;
    }

    @SerializedName("firstScreen")
    private List<FirstScreenBean> firstScreen;
    @SerializedName("secondScreen")
    private List<SecondScreenBean> secondScreen;

    public int getHasRecord() {
        return hasRecord;
    }

    public void setHasRecord(int hasRecord) {
        this.hasRecord = hasRecord;
    }

    public int getHasProgress() {
        return hasProgress;
    }

    public void setHasProgress(int hasProgress) {
        this.hasProgress = hasProgress;
    }

    public int getProgressSeconds() {
        return progressSeconds;
    }

    public void setProgressSeconds(int progressSeconds) {
        this.progressSeconds = progressSeconds;
    }

    public String getLastSerialsResourceId() {
        return lastSerialsResourceId;
    }

    public void setLastSerialsResourceId(String lastSerialsResourceId) {
        this.lastSerialsResourceId = lastSerialsResourceId;
    }

    public int getGradeId() {
        return gradeId;
    }

    public void setGradeId(int gradeId) {
        this.gradeId = gradeId;
    }

    public UserMapBean getUserMap() {
        return userMap;
    }

    public void setUserMap(UserMapBean userMap) {
        this.userMap = userMap;
    }

    public String getVideoUrl() {
        return videoUrl;
    }

    public void setVideoUrl(String videoUrl) {
        this.videoUrl = videoUrl;
    }

    public List<QuestionRecordListBean> getQuestionRecordList() {
        return questionRecordList;
    }

    public void setQuestionRecordList(List<QuestionRecordListBean> questionRecordList) {
        this.questionRecordList = questionRecordList;
    }

    /**
     * questionNum and rightNum are Strings, so a correct-answer ratio needs parsing. With "10" and
     * "8", Integer.parseInt on both gives 8 / 10 = 0 in int division, so one side must become a
     * double to get 0.8.
     */
    public String getQuestionNum() {
        return questionNum;
    }

    public void setQuestionNum(String questionNum) {
        this.questionNum = questionNum;
    }

    public String getRightNum() {
        return rightNum;
    }

    public void setRightNum(String rightNum) {
        this.rightNum = rightNum;
    }

    public String getNoLimit() {
        return noLimit;
    }

    public void setNoLimit(String noLimit) {
        this.noLimit = noLimit;
    }

    public int getRecordId() {
        return recordId;
    }

    public void setRecordId(int recordId) {
        this.recordId = recordId;
    }

    public int getTotalScore() {
        return totalScore;
    }

    public void setTotalScore(int totalScore) {
        this.totalScore = totalScore;
    }

    public List<ChapterDataListBean> getChapterDataList() {
        return chapterDataList;
    }

    public void setChapterDataList(List<ChapterDataListBean> chapterDataList) {
        this.chapterDataList = chapterDataList;
    }

    public int getSchoolId() {
        return schoolId;
    }

    public void setSchoolId(int schoolId) {
        this.schoolId = schoolId;
    }

    public int getChapterVideoId() {
        return chapterVideoId;
    }

    public void setChapterVideoId(int chapterVideoId) {
        this.chapterVideoId = chapterVideoId;
    }

    public int getRegisterGradeId() {
        return registerGradeId;
    }

    public void setRegisterGradeId(int registerGradeId) {
        this.registerGradeId = registerGradeId;
    }

    public int getStarNum() {
        return starNum;
    }

    public void setStarNum(int starNum) {
        this.starNum = starNum;
    }

    public List<WikiVideoListBean> getWikiVideoList() {
        return wikiVideoList;
    }

    public void setWikiVideoList(List<WikiVideoListBean> wikiVideoList) {
        this.wikiVideoList = wikiVideoList;
    }

    public int getAvgScore() {
        return avgScore;
    }

    public void setAvgScore(int avgScore) {
        this.avgScore = avgScore;
    }

    public List<DetailBean> getDetail() {
        return detail;
    }

    public void setDetail(List<DetailBean> detail) {
        this.detail = detail;
    }

    public String getAndroidVersion() {
        return androidVersion;
    }

    public void setAndroidVersion(String androidVersion) {
        this.androidVersion = androidVersion;
    }

    public String getIosVersion() {
        return iosVersion;
    }

    public void setIosVersion(String iosVersion) {
        this.iosVersion = iosVersion;
    }

    public String getApkUrl() {
        return apkUrl;
    }

    public void setApkUrl(String apkUrl) {
        this.apkUrl = apkUrl;
    }

    public String getUpdateTime() {
        return updateTime;
    }

    public void setUpdateTime(String updateTime) {
        this.updateTime = updateTime;
    }

    public String getSolo() {
        return solo;
    }

    public void setSolo(String solo) {
        this.solo = solo;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public String getAccuracy() {
        return accuracy;
    }

    public void setAccuracy(String accuracy) {
        this.accuracy = accuracy;
    }

    public String getFluency() {
        return fluency;
    }

    public void setFluency(String fluency) {
        this.fluency = fluency;
    }

    public String getScore() {
        return score;
    }

    public void setScore(String score) {
        this.score = score;
    }

    public String getSchoolCounty() {
        return schoolCounty;
    }

    public void setSchoolCounty(String schoolCounty) {
        this.schoolCounty = schoolCounty;
    }

    public String getSchoolCity() {
        return schoolCity;
    }

    public void setSchoolCity(String schoolCity) {
        this.schoolCity = schoolCity;
    }

    public String getSchoolProvices() {
        return schoolProvices;
    }

    public void setSchoolProvices(String schoolProvices) {
        this.schoolProvices = schoolProvices;
    }

    public String getSchoolName() {
        return schoolName;
    }

    public void setSchoolName(String schoolName) {
        this.schoolName = schoolName;
    }

    public int getIsRegister() {
        return isRegister;
    }

    public void setIsRegister(int isRegister) {
        this.isRegister = isRegister;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public Object getStatus() {
        return status;
    }

    public void setStatus(Object status) {
        this.status = status;
    }

    public String getProvinces() {
        return provinces;
    }

    public void setProvinces(String provinces) {
        this.provinces = provinces;
    }

    public String getHeadImg() {
        return headImg;
    }

    public void setHeadImg(String headImg) {
        this.headImg = headImg;
    }

    public String getCounty() {
        return county;
    }

    public void setCounty(String county) {
        this.county = county;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getBirthday() {
        return birthday;
    }

    public void setBirthday(String birthday) {
        this.birthday = birthday;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getGender() {
        return gender;
    }

    public void setGender(String gender) {
        this.gender = gender;
    }

    public String getTicket() {
        return ticket;
    }

    public void setTicket(String ticket) {
        this.ticket = ticket;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public String getSeconds() {
        return seconds;
    }

    public void setSeconds(String seconds) {
        this.seconds = seconds;
    }

    public String getPlayNum() {
        return playNum;
    }

    /**
     * Returns this instead of void, so calls can chain, as in setPlayNum("3").setMsg("ok"); setMsg
     * is the only other setter built this way. java.beans.Introspector does not treat a non-void
     * method as a property setter, so tools relying on it will not see these two.
     */
    public DataBean<T> setPlayNum(String playNum) {
        this.playNum = playNum;
        return this;
    }

    public List<FollowAssentResultBean> getList() {
        return list;
    }

    /**
     * Stores the caller's list by reference, so later changes the caller makes to that list show
     * through getList().
     */
    public void setList(List<FollowAssentResultBean> messages) {
        this.list = messages;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getMsg() {
        return msg;
    }

    /**
     * Chains like setPlayNum; the returned reference is this same instance, not a copy.
     */
    public DataBean<T> setMsg(String msg) {
        this.msg = msg;
        return this;
    }

    public List<WriteBean> getWrite() {
        return write;
    }

    public void setWrite(List<WriteBean> write) {
        this.write = write;
    }

    public List<RecognizeBean> getRecognize() {
        return recognize;
    }

    public void setRecognize(List<RecognizeBean> recognize) {
        this.recognize = recognize;
    }

    public String getLastStudyChapterId() {
        return lastStudyChapterId;
    }

    public void setLastStudyChapterId(String lastStudyChapterId) {
        this.lastStudyChapterId = lastStudyChapterId;
    }

    public TextBookBean getTextBook() {
        return textBook;
    }

    public void setTextBook(TextBookBean textBook) {
        this.textBook = textBook;
    }

    /**
     * Declared below its accessors. The key is "textBook" with a capital B, and a JSON key in any
     * other case is not matched.
     */
    @SerializedName("textBook")
    private TextBookBean textBook;

    public SeePictureBean getSeePicture() {
        return seePicture;
    }

    public void setSeePicture(SeePictureBean seePicture) {
        this.seePicture = seePicture;
    }

    public List<SentenceListBean> getPartList() {
        return partList;
    }

    public void setPartList(List<SentenceListBean> partList) {
        this.partList = partList;
    }

    public List<ReadAloudListBean> getReadAloudListBeanList() {
        return readAloudListBeanList;
    }

    public void setReadAloudListBeanList(List<ReadAloudListBean> readAloudListBeanList) {
        this.readAloudListBeanList = readAloudListBeanList;
    }

    public EnglishPictureBean getEnglishPicture() {
        return englishPicture;
    }

    public void setEnglishPicture(EnglishPictureBean englishPictureBean) {
        this.englishPicture = englishPictureBean;
    }

    public List<WordsListBean> getWordsList() {
        return wordsList;
    }

    public void setWordsList(List<WordsListBean> wordsList) {
        this.wordsList = wordsList;
    }

    public int getVideoLength() {
        return videoLength;
    }

    public void setVideoLength(int videoLength) {
        this.videoLength = videoLength;
    }

    public List<EnglishSentenceListBean> getEnglishSentenceListBean() {
        return englishSentenceListBean;
    }

    public void setEnglishSentenceListBean(List<EnglishSentenceListBean> englishSentenceListBean) {
        this.englishSentenceListBean = englishSentenceListBean;
    }

    /**
     * chapterId is an int while lastStudyChapterId is a String, so comparing them needs a
     * conversion: String.valueOf(12) equals "12".
     */
    public int getChapterId() {
        return chapterId;
    }

    public void setChapterId(int chapterId) {
        this.chapterId = chapterId;
    }

    public String getChapterName() {
        return chapterName;
    }

    public void setChapterName(String chapterName) {
        this.chapterName = chapterName;
    }

    public List<PracticeListBean> getPracticeList() {
        return practiceList;
    }

    public void setPracticeList(List<PracticeListBean> practiceList) {
        this.practiceList = practiceList;
    }

    public FollowUpBean getFollowUp() {
        return followUp;
    }

    public void setFollowUp(FollowUpBean followUp) {
        this.followUp = followUp;
    }

    public List<AnalysisListBean> getAnalysisList() {
        return analysisList;
    }

    public void setAnalysisList(List<AnalysisListBean> analysisList) {
        this.analysisList = analysisList;
    }

    public String getErrorQuestionPage() {
        return errorQuestionPage;
    }

    public void setErrorQuestionPage(String errorQuestionPage) {
        this.errorQuestionPage = errorQuestionPage;
    }

    public List<DataListBean> getDataList() {
        return dataList;
    }

    public void setDataList(List<DataListBean> dataList) {
        this.dataList = dataList;
    }

    public String getIntensifyPage() {
        return intensifyPage;
    }

    public void setIntensifyPage(String intensifyPage) {
        this.intensifyPage = intensifyPage;
    }

    public int getMedal() {
        return medal;
    }

    public void setMedal(int medal) {
        this.medal = medal;
    }

    public int getExperience() {
        return experience;
    }

    public void setExperience(int experience) {
        this.experience = experience;
    }

    public EnglishFollowBean getEnglishFollow() {
        return englishFollow;
    }

    public void setEnglishFollow(EnglishFollowBean englishFollow) {
        this.englishFollow = englishFollow;
    }

    public int getPracticeCount() {
        return practiceCount;
    }

    public void setPracticeCount(int practiceCount) {
        this.practiceCount = practiceCount;
    }

    public String getCoverImg() {
        return coverImg;
    }

    public void setCoverImg(String coverImg) {
        this.coverImg = coverImg;
    }

    public List<LevelRankListBean> getLevelRankList() {
        return levelRankList;
    }

    public void setLevelRankList(List<LevelRankListBean> levelRankList) {
        this.levelRankList = levelRankList;
    }

    /**
     * Null when no "progress" object was present; ProgressBean fields are decoded only if the
     * nested object exists.
     */
    public ProgressBean getProgress() {
        return progress;
    }

    public void setProgress(ProgressBean progress) {
        this.progress = progress;
    }

    public List<GradeListBean> getGradeList() {
        return gradeList;
    }

    public void setGradeList(List<GradeListBean> gradeList) {
        this.gradeList = gradeList;
    }

    public int getPageSize() {
        return pageSize;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }

    public int getPageNum() {
        return pageNum;
    }

    public void setPageNum(int pageNum) {
        this.pageNum = pageNum;
    }

    public List<MedalRankListBean> getMedalRankList() {
        return medalRankList;
    }

    public void setMedalRankList(List<MedalRankListBean> medalRankList) {
        this.medalRankList = medalRankList;
    }

    public List<BehaviorListBean> getBehaviorList() {
        return behaviorList;
    }

    public void setBehaviorList(List<BehaviorListBean> behaviorList) {
        this.behaviorList = behaviorList;
    }

    /**
     * Null when the JSON carried no "userInfo" object or a null one, so callers must check before
     * reading its fields.
     */
    public UserInfoBean getUserInfo() {
        return userInfo;
    }

    public void setUserInfo(UserInfoBean userInfo) {
        this.userInfo = userInfo;
    }

}

/*
 * Flat data holder that Gson fills from a JSON object, binding each annotated field to the key in
 * its @SerializedName, so one type can carry whichever subset of keys a given response holds. Keys
 * missing from the JSON leave ints at 0, strings and lists at null, and resourcePath at its
 * empty-string start value. Array-valued keys become lists of the other bean types in this
 * package, or lists of strings. The unannotated isPlaying and index are changed through their own
 * accessors, and setPhone and setPlaying return the instance so calls can be chained.
 */
package com.cybevia.android.lib_common.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * Serializable lets an instance go through Java object serialization, which writes every
 * non-transient field, so a populated list field serializes only if its element type is itself
 * serializable.
 */
public class DataListBean implements Serializable {

    @SerializedName("albumClassId")
    private int albumClassId;
    @SerializedName("albumClassName")
    private String albumClassName;
    /**
     * Gson builds each array element as AnalysisListBean. When the key is missing the field is
     * null rather than an empty list, so iterating needs a null check first.
     */
    @SerializedName("analysis_list")
    private List<AnalysisListBean> analysis_list;
    @SerializedName("answer")
    private String answer;
    @SerializedName("audioUrl")
    private String audioUrl;
    /**
     * Held as a raw int that nothing in this class interprets, so any mapping of its codes to
     * meanings lives with the callers.
     */
    @SerializedName("award_status")
    private int award_status;
    @SerializedName("catalogId")
    private int catalogId;
    @SerializedName("chapterId")
    private int chapterId;
    /**
     * Each element is built as ChapterListBean; an empty JSON array gives an empty list, while a
     * missing key gives null.
     */
    @SerializedName("chapterList")
    private List<ChapterListBean> chapterList;
    @SerializedName("chapterName")
    private String chapterName;
    @SerializedName("chapterVideoId")
    private int chapterVideoId;
    @SerializedName("chapterVideoName")
    private String chapterVideoName;
    @SerializedName("city")
    private String city;
    @SerializedName("content")
    private String content;
    @SerializedName("county")
    private String county;
    @SerializedName("courseId")
    private int courseId;
    @SerializedName("courseName")
    private String courseName;
    @SerializedName("courseVersionId")
    private int courseVersionId;
    /**
     * List of CourseVersionSDtoListBean built from the JSON array under this key, or null when the
     * key is absent.
     */
    @SerializedName("courseVersionSDtoList")
    private List<CourseVersionSDtoListBean> courseVersionSDtoList;
    /**
     * coverImg and cover_img are two separate keys. Gson fills only the one present in the JSON
     * and leaves the other null, so code that accepts either spelling must check both.
     */
    @SerializedName("coverImg")
    private String coverImg;
    @SerializedName("cover_img")
    private String cover_img;
    /**
     * createTime and create_time are likewise distinct keys. Both are ints, so a JSON number
     * beyond the 32-bit range or with a fractional part makes Gson's parse of the whole object
     * fail rather than truncate.
     */
    @SerializedName("createTime")
    private int createTime;
    @SerializedName("create_time")
    private int create_time;
    /**
     * day is numeric while day_of_week below is a string; the two are independent fields and
     * nothing here keeps them in agreement.
     */
    @SerializedName("day")
    private int day;
    @SerializedName("day_of_week")
    private String day_of_week;
    @SerializedName("descInfo")
    private String descInfo;
    @SerializedName("detailUrl")
    private String detailUrl;
    @SerializedName("dubPartList")
    private List<DubPartListBean> dubPartList;
    @SerializedName("englishExampleSentences")
    private List<EnglishExampleSentencesBean> englishExampleSentences;
    @SerializedName("englishPhrases")
    private List<EnglishPhrasesBean> englishPhrases;
    @SerializedName("event")
    private int event;
    /**
     * Kept as text. Gson's string handling also accepts a JSON number here and stores its literal,
     * so fileLength: 12 arrives as "12".
     */
    @SerializedName("fileLength")
    private String fileLength;
    @SerializedName("flower_num")
    private int flower_num;
    @SerializedName("gradeId")
    private int gradeId;
    /**
     * List of plain strings. Elements that are JSON numbers arrive as their text, and a JSON null
     * element stays null inside the list.
     */
    @SerializedName("groupWords")
    private List<String> groupWords;
    @SerializedName("id")
    private int id;
    @SerializedName("imgUrl")
    private String imgUrl;
    /**
     * isFinish and is_today are ints rather than booleans, so a JSON true or false here fails to
     * parse instead of becoming 1 or 0.
     */
    @SerializedName("isFinish")
    private int isFinish;
    @SerializedName("is_today")
    private int is_today;
    @SerializedName("labelList")
    private List<LabelListBean> labelList;
    @SerializedName("link")
    private String link;
    @SerializedName("mobile")
    private String mobile;
    @SerializedName("name")
    private String name;
    @SerializedName("nickname")
    private String nickname;
    @SerializedName("pageNumber")
    private int pageNumber;
    @SerializedName("penAlong")
    private String penAlong;
    @SerializedName("phone")
    private String phone;
    @SerializedName("phoneticSign")
    private String phoneticSign;
    /**
     * Same string-list handling as groupWords.
     */
    @SerializedName("phonology")
    private List<String> phonology;
    @SerializedName("photoPath")
    private String photoPath;
    @SerializedName("provinces")
    private String provinces;
    @SerializedName("radicals")
    private String radicals;
    /**
     * Starts as the empty string because Gson creates the object through the implicit no-argument
     * constructor, which runs this initializer. An absent key therefore yields "" instead of null,
     * while an explicit JSON null still overwrites it with null.
     */
    @SerializedName("resourcePath")
    private String resourcePath = "";
    @SerializedName("school_name")
    private String school_name;
    /**
     * score is a string, so a numeric JSON value such as 95 is stored as "95" and any arithmetic
     * needs parsing by the caller.
     */
    @SerializedName("score")
    private String score;
    @SerializedName("seconds")
    private int seconds;
    @SerializedName("solo")
    private String solo;
    @SerializedName("sort")
    private int sort;
    @SerializedName("specialAlbumList")
    private List<SpecialAlbumListBean> specialAlbumList;
    @SerializedName("spellSound")
    private String spellSound;
    @SerializedName("status")
    private int status;
    @SerializedName("stem")
    private String stem;
    @SerializedName("strokes")
    private String strokes;
    /**
     * strokesCount is an int while strokes is a string, and nothing here keeps the count
     * consistent with the strokes text.
     */
    @SerializedName("strokesCount")
    private int strokesCount;
    @SerializedName("structure")
    private String structure;
    /**
     * study_seconds and seconds above are separate int keys; neither is derived from the other
     * here.
     */
    @SerializedName("study_seconds")
    private int study_seconds;
    @SerializedName("textPath")
    private String textPath;
    @SerializedName("title")
    private String title;
    @SerializedName("toExamine")
    private int toExamine;
    @SerializedName("translate")
    private String translate;
    @SerializedName("type")
    private String type;
    @SerializedName("unitId")
    private int unitId;
    @SerializedName("unitName")
    private String unitName;
    @SerializedName("user_id")
    private int user_id;
    @SerializedName("username")
    private String username;
    @SerializedName("voiceUrl")
    private String voiceUrl;
    @SerializedName("word")
    private String word;
    private boolean isPlaying;
    /**
     * Also unannotated and non-transient, so it stays 0 until setIndex is called unless the JSON
     * carries an index key.
     */
    private int index;




    /**
     * Each getter hands back the raw field with no fallback, so a key the response lacked reads as
     * 0 or null here.
     */
    public int getAlbumClassId() {
        return albumClassId;
    }

    public String getAlbumClassName() {
        return albumClassName;
    }

    /**
     * Returns the stored list itself, not a copy, so changes a caller makes to it are seen by
     * every holder of this bean.
     */
    public List<AnalysisListBean> getAnalysis_list() {
        return analysis_list;
    }

    public String getAnswer() {
        return answer;
    }

    public String getAudioUrl() {
        return audioUrl;
    }

    public int getAward_status() {
        return award_status;
    }

    public int getCatalogId() {
        return catalogId;
    }

    public int getChapterId() {
        return chapterId;
    }

    public List<ChapterListBean> getChapterList() {
        return chapterList;
    }

    public String getChapterName() {
        return chapterName;
    }

    public int getChapterVideoId() {
        return chapterVideoId;
    }

    public String getChapterVideoName() {
        return chapterVideoName;
    }

    public String getCity() {
        return city;
    }

    public String getContent() {
        return content;
    }

    public String getCounty() {
        return county;
    }

    public int getCourseId() {
        return courseId;
    }

    public String getCourseName() {
        return courseName;
    }

    public int getCourseVersionId() {
        return courseVersionId;
    }

    public List<CourseVersionSDtoListBean> getCourseVersionSDtoList() {
        return courseVersionSDtoList;
    }

    public String getCoverImg() {
        return coverImg;
    }

    /**
     * Returns only the cover_img key's value; getCoverImg reads the other spelling.
     */
    public String getCover_img() {
        return cover_img;
    }

    public int getCreateTime() {
        return createTime;
    }

    /**
     * Returns only the create_time key's value; getCreateTime reads the camel-case key.
     */
    public int getCreate_time() {
        return create_time;
    }

    public int getDay() {
        return day;
    }

    public String getDay_of_week() {
        return day_of_week;
    }

    public String getDescInfo() {
        return descInfo;
    }

    public String getDetailUrl() {
        return detailUrl;
    }

    public List<DubPartListBean> getDubPartList() {
        return dubPartList;
    }

    public List<EnglishExampleSentencesBean> getEnglishExampleSentences() {
        return englishExampleSentences;
    }

    public List<EnglishPhrasesBean> getEnglishPhrases() {
        return englishPhrases;
    }

    public int getEvent() {
        return event;
    }

    public String getFileLength() {
        return fileLength;
    }

    public int getFlower_num() {
        return flower_num;
    }

    public int getGradeId() {
        return gradeId;
    }

    public List<String> getGroupWords() {
        return groupWords;
    }

    public int getId() {
        return id;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    /**
     * index has no JSON key of its own in the annotations; it holds whatever setIndex or a
     * matching index key last stored.
     */
    public int getIndex() {
        return index;
    }

    public int getIsFinish() {
        return isFinish;
    }

    public int getIs_today() {
        return is_today;
    }

    public List<LabelListBean> getLabelList() {
        return labelList;
    }

    public String getLink() {
        return link;
    }

    public String getMobile() {
        return mobile;
    }

    public String getName() {
        return name;
    }

    public String getNickname() {
        return nickname;
    }

    public int getPageNumber() {
        return pageNumber;
    }

    public String getPenAlong() {
        return penAlong;
    }

    public String getPhone() {
        return phone;
    }

    public String getPhoneticSign() {
        return phoneticSign;
    }

    public List<String> getPhonology() {
        return phonology;
    }

    public String getPhotoPath() {
        return photoPath;
    }

    public String getProvinces() {
        return provinces;
    }

    public String getRadicals() {
        return radicals;
    }

    /**
     * Returns "" for a missing key because of the field initializer, but null after a JSON null or
     * setResourcePath(null).
     */
    public String getResourcePath() {
        return resourcePath;
    }

    public String getSchool_name() {
        return school_name;
    }

    public String getScore() {
        return score;
    }

    public int getSeconds() {
        return seconds;
    }

    public String getSolo() {
        return solo;
    }

    public int getSort() {
        return sort;
    }

    public List<SpecialAlbumListBean> getSpecialAlbumList() {
        return specialAlbumList;
    }

    public String getSpellSound() {
        return spellSound;
    }

    public int getStatus() {
        return status;
    }

    public String getStem() {
        return stem;
    }

    public String getStrokes() {
        return strokes;
    }

    public int getStrokesCount() {
        return strokesCount;
    }

    public String getStructure() {
        return structure;
    }

    public int getStudy_seconds() {
        return study_seconds;
    }

    public String getTextPath() {
        return textPath;
    }

    public String getTitle() {
        return title;
    }

    public int getToExamine() {
        return toExamine;
    }

    public String getTranslate() {
        return translate;
    }

    public String getType() {
        return type;
    }

    public int getUnitId() {
        return unitId;
    }

    public String getUnitName() {
        return unitName;
    }

    public int getUser_id() {
        return user_id;
    }

    public String getUsername() {
        return username;
    }

    public String getVoiceUrl() {
        return voiceUrl;
    }

    public String getWord() {
        return word;
    }

    /**
     * Boolean accessor named like the field instead of getIsPlaying; it pairs with setPlaying,
     * which returns the bean.
     */
    public boolean isPlaying() {
        return isPlaying;
    }

    /**
     * Setters store the argument as given, with no range, null or duplicate check, and return
     * nothing except setPhone and setPlaying.
     */
    public void setAlbumClassId(int albumClassId) {
        this.albumClassId = albumClassId;
    }

    public void setAlbumClassName(String albumClassName) {
        this.albumClassName = albumClassName;
    }

    /**
     * Keeps the caller's list reference, so later edits to that list show through this bean and
     * through Java serialization of it.
     */
    public void setAnalysis_list(List<AnalysisListBean> analysis_list) {
        this.analysis_list = analysis_list;
    }

    public void setAnswer(String answer) {
        this.answer = answer;
    }

    public void setAudioUrl(String audioUrl) {
        this.audioUrl = audioUrl;
    }

    public void setAward_status(int award_status) {
        this.award_status = award_status;
    }

    public void setCatalogId(int catalogId) {
        this.catalogId = catalogId;
    }

    public void setChapterId(int chapterId) {
        this.chapterId = chapterId;
    }

    public void setChapterList(List<ChapterListBean> chapterList) {
        this.chapterList = chapterList;
    }

    public void setChapterName(String chapterName) {
        this.chapterName = chapterName;
    }

    public void setChapterVideoId(int chapterVideoId) {
        this.chapterVideoId = chapterVideoId;
    }

    public void setChapterVideoName(String chapterVideoName) {
        this.chapterVideoName = chapterVideoName;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setCounty(String county) {
        this.county = county;
    }

    public void setCourseId(int courseId) {
        this.courseId = courseId;
    }

    public void setCourseName(String courseName) {
        this.courseName = courseName;
    }

    public void setCourseVersionId(int courseVersionId) {
        this.courseVersionId = courseVersionId;
    }

    public void setCourseVersionSDtoList(List<CourseVersionSDtoListBean> courseVersionSDtoList) {
        this.courseVersionSDtoList = courseVersionSDtoList;
    }

    public void setCoverImg(String coverImg) {
        this.coverImg = coverImg;
    }

    public void setCover_img(String cover_img) {
        this.cover_img = cover_img;
    }

    public void setCreateTime(int createTime) {
        this.createTime = createTime;
    }

    public void setCreate_time(int create_time) {
        this.create_time = create_time;
    }

    public void setDay(int day) {
        this.day = day;
    }

    public void setDay_of_week(String day_of_week) {
        this.day_of_week = day_of_week;
    }

    public void setDescInfo(String descInfo) {
        this.descInfo = descInfo;
    }

    public void setDetailUrl(String detailUrl) {
        this.detailUrl = detailUrl;
    }

    public void setDubPartList(List<DubPartListBean> dubPartList) {
        this.dubPartList = dubPartList;
    }

    public void setEnglishExampleSentences(List<EnglishExampleSentencesBean> englishExampleSentences) {
        this.englishExampleSentences = englishExampleSentences;
    }

    public void setEnglishPhrases(List<EnglishPhrasesBean> englishPhrases) {
        this.englishPhrases = englishPhrases;
    }

    public void setEvent(int event) {
        this.event = event;
    }

    public void setFileLength(String fileLength) {
        this.fileLength = fileLength;
    }

    public void setFlower_num(int flower_num) {
        this.flower_num = flower_num;
    }

    public void setGradeId(int gradeId) {
        this.gradeId = gradeId;
    }

    public void setGroupWords(List<String> groupWords) {
        this.groupWords = groupWords;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    /**
     * Changes only stored state; within this class, only getIndex reads index.
     */
    public void setIndex(int index) {
        this.index = index;
    }

    public void setIsFinish(int isFinish) {
        this.isFinish = isFinish;
    }

    public void setIs_today(int is_today) {
        this.is_today = is_today;
    }

    public void setLabelList(List<LabelListBean> labelList) {
        this.labelList = labelList;
    }

    public void setLink(String link) {
        this.link = link;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public void setPageNumber(int pageNumber) {
        this.pageNumber = pageNumber;
    }

    public void setPenAlong(String penAlong) {
        this.penAlong = penAlong;
    }

    /**
     * Returns this, as only setPlaying also does, so calls can chain:
     * bean.setPlaying(true).setPhone(p) sets both fields and yields the same bean.
     */
    public DataListBean setPhone(String phone) {
        this.phone = phone;
        return this;
    }

    public void setPhoneticSign(String phoneticSign) {
        this.phoneticSign = phoneticSign;
    }

    public void setPhonology(List<String> phonology) {
        this.phonology = phonology;
    }

    public void setPhotoPath(String photoPath) {
        this.photoPath = photoPath;
    }

    /**
     * Assigns the unannotated flag and returns this; isPlaying() reads it back.
     */
    public DataListBean setPlaying(boolean playing) {
        isPlaying = playing;
        return this;
    }

    public void setProvinces(String provinces) {
        this.provinces = provinces;
    }

    public void setRadicals(String radicals) {
        this.radicals = radicals;
    }

    /**
     * Passing null here removes the empty-string default that getResourcePath would otherwise
     * return for a missing key.
     */
    public void setResourcePath(String resourcePath) {
        this.resourcePath = resourcePath;
    }

    public void setSchool_name(String school_name) {
        this.school_name = school_name;
    }

    public void setScore(String score) {
        this.score = score;
    }

    public void setSeconds(int seconds) {
        this.seconds = seconds;
    }

    public void setSolo(String solo) {
        this.solo = solo;
    }

    public void setSort(int sort) {
        this.sort = sort;
    }

    public void setSpecialAlbumList(List<SpecialAlbumListBean> specialAlbumList) {
        this.specialAlbumList = specialAlbumList;
    }

    public void setSpellSound(String spellSound) {
        this.spellSound = spellSound;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setStem(String stem) {
        this.stem = stem;
    }

    public void setStrokes(String strokes) {
        this.strokes = strokes;
    }

    public void setStrokesCount(int strokesCount) {
        this.strokesCount = strokesCount;
    }

    public void setStructure(String structure) {
        this.structure = structure;
    }

    public void setStudy_seconds(int study_seconds) {
        this.study_seconds = study_seconds;
    }

    public void setTextPath(String textPath) {
        this.textPath = textPath;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setToExamine(int toExamine) {
        this.toExamine = toExamine;
    }

    public void setTranslate(String translate) {
        this.translate = translate;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setUnitId(int unitId) {
        this.unitId = unitId;
    }

    public void setUnitName(String unitName) {
        this.unitName = unitName;
    }

    public void setUser_id(int user_id) {
        this.user_id = user_id;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public void setVoiceUrl(String voiceUrl) {
        this.voiceUrl = voiceUrl;
    }

    public void setWord(String word) {
        this.word = word;
    }


}

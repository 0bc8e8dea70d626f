/*
 * Carries a scoring result: an overall score, a video id, and lists of right and wrong sentences,
 * where each sentence holds its words with a per-word score, length and index. RightBean reuses
 * WrongBean.WordsBean for its word list, while MiddleBean declares its own WordsBean with the same
 * four fields, so the two word types can't be swapped. toString on the outer object nests the text
 * of its lists, which calls down into each sentence's and each word's toString.
 */
package com.cybevia.android.lib_common.bean;

import java.util.List;

public class UploadBean extends ConverterBean {

    /**
     * Overall score as a double; it is stored as given and not derived from the word scores.
     */
    private double score;
    private int videoId;
    /**
     * right and wrong are null until set. toString prints them through List.toString, which gives
     * either null or a bracketed list of RightBean and WrongBean texts.
     */
    private List<RightBean> right;
    private List<WrongBean> wrong;

    public double getScore() {
        return score;
    }

    public void setScore(double score) {
        this.score = score;
    }

    public int getVideoId() {
        return videoId;
    }

    public void setVideoId(int videoId) {
        this.videoId = videoId;
    }


    public List<RightBean> getRight() {
        return right;
    }

    public void setRight(List<RightBean> right) {
        this.right = right;
    }

    public List<WrongBean> getWrong() {
        return wrong;
    }

    public void setWrong(List<WrongBean> wrong) {
        this.wrong = wrong;
    }


    /**
     * Example: score 80.0, videoId 5 and right and wrong unset print as UploadBean{score=80.0,
     * videoId=5, right=null, wrong=null}.
     */
    @Override
    public String toString() {
        return "UploadBean{" +
                "score=" + score +
                ", videoId=" + videoId +
                ", right=" + right +
                ", wrong=" + wrong +
                '}';
    }

    /**
     * A sentence judged right. Its word field is named wordsBeans and typed WrongBean.WordsBean,
     * unlike WrongBean and MiddleBean, whose field is words.
     */
    public static class RightBean {

        private List<WrongBean.WordsBean> wordsBeans;

        private String content;
        private String status;
        private int sort;

        public List<WrongBean.WordsBean> getWordsBeans() {
            return wordsBeans;
        }

        public void setWordsBeans(List<WrongBean.WordsBean> wordsBeans) {
            this.wordsBeans = wordsBeans;
        }

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public String getStatus() {
            return status;
        }

        public void setStatus(String status) {
            this.status = status;
        }

        public int getSort() {
            return sort;
        }

        public void setSort(int sort) {
            this.sort = sort;
        }


        /**
         * Fields print in declaration order, wordsBeans first. content and status are quoted, so a
         * null content prints as content='null'.
         */
        @Override
        public String toString() {
            return "RightBean{" +
                    "wordsBeans=" + wordsBeans +
                    ", content='" + content + '\'' +
                    ", status='" + status + '\'' +
                    ", sort=" + sort +
                    '}';
        }
    }

    /**
     * A sentence judged wrong. It has the same content, status and sort fields as RightBean, plus
     * a words list of its own nested WordsBean; status here is a String, unlike SentenceListBean's
     * int.
     */
    public static class WrongBean {

        private int sort;
        private String content;
        private String status;
        private List<WordsBean> words;

        public int getSort() {
            return sort;
        }

        public void setSort(int sort) {
            this.sort = sort;
        }

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public String getStatus() {
            return status;
        }

        public void setStatus(String status) {
            this.status = status;
        }

        public List<WordsBean> getWords() {
            return words;
        }

        public void setWords(List<WordsBean> words) {
            this.words = words;
        }


        /**
         * Prints status first, then content, sort and words, which differs from the field order;
         * words prints each WordsBean through its toString.
         */
        @Override
        public String toString() {
            return "WrongBean{" +
                    "status='" + status + '\'' +
                    ", content='" + content + '\'' +
                    ", sort=" + sort +
                    ", words=" + words +
                    '}';
        }

        /**
         * Per-word result: the score as a double, len and index as ints, and the word text. These
         * are plain fields, with no check that index and len fit within the sentence content.
         */
        public static class WordsBean {

            private double score;
            private int len;
            private int index;
            private String word;

            public double getScore() {
                return score;
            }

            public void setScore(double score) {
                this.score = score;
            }

            public int getLen() {
                return len;
            }

            public void setLen(int len) {
                this.len = len;
            }

            public int getIndex() {
                return index;
            }

            public void setIndex(int index) {
                this.index = index;
            }

            public String getWord() {
                return word;
            }

            public void setWord(String word) {
                this.word = word;
            }


            /**
             * Example: word cat, len 3, score 92.5 and index 4 print as WordsBean{word='cat',
             * len=3, score=92.5, index=4}.
             */
            @Override
            public String toString() {
                return "WordsBean{" +
                        "word='" + word + '\'' +
                        ", len=" + len +
                        ", score=" + score +
                        ", index=" + index +
                        '}';
            }
        }
    }

    /**
     * A sentence bean with the same status, content, sort and words shape as WrongBean but typed
     * separately; its words use MiddleBean.WordsBean.
     */
    public static class MiddleBean {

        private String status;
        private String content;
        private int sort;
        private List<WordsBean> words;

        public String getStatus() {
            return status;
        }

        public void setStatus(String status) {
            this.status = status;
        }

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public int getSort() {
            return sort;
        }

        public void setSort(int sort) {
            this.sort = sort;
        }

        public List<WordsBean> getWords() {
            return words;
        }

        public void setWords(List<WordsBean> words) {
            this.words = words;
        }

        @Override
        public String toString() {
            return "MiddleBean{" +
                    "status='" + status + '\'' +
                    ", content='" + content + '\'' +
                    ", sort=" + sort +
                    ", words=" + words +
                    '}';
        }

        /**
         * Has the same four fields as WrongBean.WordsBean in a different order, but is a separate
         * class, so a list of one can't be assigned to a list of the other.
         */
        public static class WordsBean {

            private int len;
            private int index;
            private String word;
            private double score;

            public int getLen() {
                return len;
            }

            public void setLen(int len) {
                this.len = len;
            }

            public int getIndex() {
                return index;
            }

            public void setIndex(int index) {
                this.index = index;
            }

            public String getWord() {
                return word;
            }

            public void setWord(String word) {
                this.word = word;
            }

            public double getScore() {
                return score;
            }

            public void setScore(double score) {
                this.score = score;
            }

            /**
             * The output matches the format of WrongBean.WordsBean (word, len, score, index), so
             * the two can't be told apart from log text alone.
             */
            @Override
            public String toString() {
                return "WordsBean{" +
                        "word='" + word + '\'' +
                        ", len=" + len +
                        ", score=" + score +
                        ", index=" + index +
                        '}';
            }
        }
    }
}

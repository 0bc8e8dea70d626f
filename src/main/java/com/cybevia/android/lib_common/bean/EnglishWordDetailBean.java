/*
 * Mutable holder for a scored result nested four levels deep. The outer object carries double
 * scores, int status fields, two strings and a list of VLinesBean; each VLinesBean holds a score,
 * text and a list of VWordsBean; each VWordsBean holds three flags, a score, two ints, text and a
 * list of VPhonesBean. Every level is plain fields with getters and setters. Callers walk the tree
 * through getVLines, then getVWords, then getVPhones, and the list at any level is null until its
 * setter runs.
 */
package com.cybevia.android.lib_common.bean;

import java.util.List;

public class EnglishWordDetailBean {

    private double fFluency;
    private double fIntegrity;
    private double fPronunciation;
    private double fScore;
    private int iEvaStatus;
    private int iRet;
    private int iSeq;
    private String sMsg;
    private String sSessionUuid;
    /**
     * getVLines hands back this same List object, not a copy, so changes a caller makes to it show
     * up in this bean and the reverse; the nested lists behave the same way.
     */
    private List<VLinesBean> vLines;

    /**
     * Accessor names upper-case the field's leading letter, so code that maps by JavaBeans
     * accessor names sees properties such as FFluency, while code that maps by field names sees
     * fFluency; renaming one side does not rename the other.
     */
    public double getFFluency() {
        return fFluency;
    }

    public double getFIntegrity() {
        return fIntegrity;
    }

    public double getFPronunciation() {
        return fPronunciation;
    }

    public double getFScore() {
        return fScore;
    }

    public int getIEvaStatus() {
        return iEvaStatus;
    }

    public int getIRet() {
        return iRet;
    }

    public int getISeq() {
        return iSeq;
    }

    public String getSMsg() {
        return sMsg;
    }

    public String getSSessionUuid() {
        return sSessionUuid;
    }

    public List<VLinesBean> getVLines() {
        return vLines;
    }

    public void setFFluency(double fFluency) {
        this.fFluency = fFluency;
    }

    public void setFIntegrity(double fIntegrity) {
        this.fIntegrity = fIntegrity;
    }

    public void setFPronunciation(double fPronunciation) {
        this.fPronunciation = fPronunciation;
    }

    public void setFScore(double fScore) {
        this.fScore = fScore;
    }

    public void setIEvaStatus(int iEvaStatus) {
        this.iEvaStatus = iEvaStatus;
    }

    public void setIRet(int iRet) {
        this.iRet = iRet;
    }

    public void setISeq(int iSeq) {
        this.iSeq = iSeq;
    }

    public void setSMsg(String sMsg) {
        this.sMsg = sMsg;
    }

    public void setSSessionUuid(String sSessionUuid) {
        this.sSessionUuid = sSessionUuid;
    }

    public void setVLines(List<VLinesBean> vLines) {
        this.vLines = vLines;
    }

    /**
     * One entry of vLines. Its fScore is stored independently of the outer fScore, and no method
     * here derives one from the other.
     */
    public static class VLinesBean {

        private double fScore;
        private String sText;
        private List<VWordsBean> vWords;

        public double getFScore() {
            return fScore;
        }

        public String getSText() {
            return sText;
        }

        public List<VWordsBean> getVWords() {
            return vWords;
        }

        public void setFScore(double fScore) {
            this.fScore = fScore;
        }

        public void setSText(String sText) {
            this.sText = sText;
        }

        public void setVWords(List<VWordsBean> vWords) {
            this.vWords = vWords;
        }

        /**
         * One entry of a line's vWords. The three boolean fields default to false, so isBIsBad,
         * isBIsChinesePron and isBIsUNK all return false on an instance whose setters were never
         * called.
         */
        public static class VWordsBean {

            private boolean bIsBad;
            private boolean bIsChinesePron;

            private boolean bIsUNK;
            private double fScore;
            /**
             * iBeginTime and iTimeLength are independent ints with no range check; both default to
             * 0, and negative values are stored as given.
             */
            private int iBeginTime;
            private int iTimeLength;
            private String sText;
            private List<VPhonesBean> vPhones;

            public double getFScore() {
                return fScore;
            }

            public int getIBeginTime() {
                return iBeginTime;
            }

            public int getITimeLength() {
                return iTimeLength;
            }

            public String getSText() {
                return sText;
            }

            public List<VPhonesBean> getVPhones() {
                return vPhones;
            }

            public boolean isBIsBad() {
                return bIsBad;
            }

            public boolean isBIsChinesePron() {
                return bIsChinesePron;
            }

            public boolean isBIsUNK() {
                return bIsUNK;
            }

            public void setBIsBad(boolean bIsBad) {
                this.bIsBad = bIsBad;
            }

            public void setBIsChinesePron(boolean bIsChinesePron) {
                this.bIsChinesePron = bIsChinesePron;
            }

            public void setBIsUNK(boolean bIsUNK) {
                this.bIsUNK = bIsUNK;
            }

            public void setFScore(double fScore) {
                this.fScore = fScore;
            }

            public void setIBeginTime(int iBeginTime) {
                this.iBeginTime = iBeginTime;
            }

            public void setITimeLength(int iTimeLength) {
                this.iTimeLength = iTimeLength;
            }

            public void setSText(String sText) {
                this.sText = sText;
            }

            public void setVPhones(List<VPhonesBean> vPhones) {
                this.vPhones = vPhones;
            }

            /**
             * One entry of a word's vPhones and the innermost level; it holds no list, so
             * traversal of the tree ends here.
             */
            public static class VPhonesBean {

                private boolean bIsBad;
                private double fScore;
                /**
                 * iLen and iPos default to 0 when never set, which cannot be told apart from an
                 * explicitly stored 0.
                 */
                private int iLen;
                private int iPos;
                private int iStatus;
                private String sPhone;

                public double getFScore() {
                    return fScore;
                }

                public int getILen() {
                    return iLen;
                }

                public int getIPos() {
                    return iPos;
                }

                public int getIStatus() {
                    return iStatus;
                }

                public String getSPhone() {
                    return sPhone;
                }

                public boolean isBIsBad() {
                    return bIsBad;
                }

                public void setBIsBad(boolean bIsBad) {
                    this.bIsBad = bIsBad;
                }

                public void setFScore(double fScore) {
                    this.fScore = fScore;
                }

                public void setILen(int iLen) {
                    this.iLen = iLen;
                }

                public void setIPos(int iPos) {
                    this.iPos = iPos;
                }

                public void setIStatus(int iStatus) {
                    this.iStatus = iStatus;
                }

                public void setSPhone(String sPhone) {
                    this.sPhone = sPhone;
                }
            }
        }
    }
}

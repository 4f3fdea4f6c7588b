/*
 * Carries a card list split in two. notused holds NotusedEntity rows with a numeric card_stat and
 * its text, and used holds UsedEntity rows with a self value and a date. The self field is mapped
 * by a Gson annotation, and every other field name matches its sample key.
 */
package com.briteza.server.web.utils.bean;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class MyPhyExamBean {



    /**
     * id : 20160419-D0000b2f
     * status : 0
     * notused : [{"card_no":"X123456789","card_stat":0,"stat_text":"可用"},{"card_no":"X123456789","card_stat":1,"stat_text":"已锁定"}]
     * used : [{"card_no":"Y123456789","self":1,"used_date":"2015-05-06"},{"card_no":"Y123456789","self":0,"used_date":"2015-05-06"}]
     * info : 体检卡
     */

    private String id;
    private int status;
    private String info;
    /**
     * Both lists stay null until their setters run. The getters return the stored lists
     * themselves, not copies.
     */
    private List<NotusedEntity> notused;
    private List<UsedEntity> used;

    public void setId(String id) {
        this.id = id;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setInfo(String info) {
        this.info = info;
    }

    public void setNotused(List<NotusedEntity> notused) {
        this.notused = notused;
    }

    public void setUsed(List<UsedEntity> used) {
        this.used = used;
    }

    public String getId() {
        return id;
    }

    public int getStatus() {
        return status;
    }

    public String getInfo() {
        return info;
    }

    public List<NotusedEntity> getNotused() {
        return notused;
    }

    public List<UsedEntity> getUsed() {
        return used;
    }

    public static class NotusedEntity {
        /**
         * card_no : X123456789
         * card_stat : 0
         * stat_text : 可用
         */

        private String card_no;
        /**
         * In the sample, 0 goes with the text 可用 and 1 goes with 已锁定. card_stat and stat_text are
         * set separately, so nothing keeps them in step.
         */
        private int card_stat;
        private String stat_text;

        public void setCard_no(String card_no) {
            this.card_no = card_no;
        }

        public void setCard_stat(int card_stat) {
            this.card_stat = card_stat;
        }

        public void setStat_text(String stat_text) {
            this.stat_text = stat_text;
        }

        public String getCard_no() {
            return card_no;
        }

        public int getCard_stat() {
            return card_stat;
        }

        public String getStat_text() {
            return stat_text;
        }
    }

    /**
     * One row of the used list. The sample shows the same card_no in two rows with different self
     * values, so card_no alone does not identify a row.
     */
    public static class UsedEntity {
        /**
         * card_no : Y123456789
         * self : 1
         * used_date : 2015-05-06
         */

        private String card_no;
        /**
         * Gson reads and writes this field under the JSON key "self": 1 when the card holder used
         * the card, 0 when someone else did.
         */
        @SerializedName("self")
        private int self;
        /**
         * Kept as a string in the sample's year-month-day form. Nothing here parses it.
         */
        private String used_date;

        public void setCard_no(String card_no) {
            this.card_no = card_no;
        }

        public void setSelf(int self) {
            this.self = self;
        }

        public void setUsed_date(String used_date) {
            this.used_date = used_date;
        }

        public String getCard_no() {
            return card_no;
        }

        public int getSelf() {
            return self;
        }

        public String getUsed_date() {
            return used_date;
        }
    }
}

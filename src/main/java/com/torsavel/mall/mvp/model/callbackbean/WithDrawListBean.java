/*
 * Groups a list of WithDrawLogNote records under one sorttime String, set through the only
 * constructor or through the setters.
 */
package com.torsavel.mall.mvp.model.callbackbean;

import java.util.List;

public class WithDrawListBean {
    public WithDrawListBean(String sorttime, List<WithDrawLogNote> noteList) {
        this.sorttime = sorttime;
        this.noteList = noteList;
    }

    private String sorttime;
    private List<WithDrawLogNote> noteList;

    public String getSorttime() {
        return sorttime;
    }

    public void setSorttime(String sorttime) {
        this.sorttime = sorttime;
    }

    public List<WithDrawLogNote> getNoteList() {
        return noteList;
    }

    public void setNoteList(List<WithDrawLogNote> noteList) {
        this.noteList = noteList;
    }

    @Override
    public String toString() {
        // Null fields print as the text null, for example sorttime='null'; noteList prints through
        // the list's own toString.
        return "WithDrawListBean{" +
                "sorttime='" + sorttime + '\'' +
                ", noteList=" + noteList +
                '}';
    }
}

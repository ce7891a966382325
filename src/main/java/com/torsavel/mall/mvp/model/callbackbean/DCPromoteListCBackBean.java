/*
 * Carries one promote list entry: a title, an int type, an amount and a date, each with a plain
 * getter and setter and no logic.
 */
package com.torsavel.mall.mvp.model.callbackbean;

public class DCPromoteListCBackBean {
    private String promote_title;
    /**
     * This is a bare int with no constants defined here, and it reads 0 if never set.
     */
    private int promote_type;
    /**
     * The amount is kept as text, so any sum or comparison must parse it first.
     */
    private String promote_amount;
    private String date;

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public String getPromote_title() {
        return promote_title;
    }

    public void setPromote_title(String promote_title) {
        this.promote_title = promote_title;
    }

    public int getPromote_type() {
        return promote_type;
    }

    public void setPromote_type(int promote_type) {
        this.promote_type = promote_type;
    }

    public String getPromote_amount() {
        return promote_amount;
    }

    public void setPromote_amount(String promote_amount) {
        this.promote_amount = promote_amount;
    }
}

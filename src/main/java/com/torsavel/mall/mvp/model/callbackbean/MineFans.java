/*
 * Holds the counts num and new_num, an is_show int and a list of ListBean entries, each with
 * nick_name, cellphone, header_img_url and create_date strings.
 */
package com.torsavel.mall.mvp.model.callbackbean;

import java.util.List;

public class MineFans {
    /**
     * Counts are ints and stay 0 when never set.
     */
    private int num;
    private int new_num;
    private int is_show;
    private List<ListBean> list;

    public int getNum() {
        return num;
    }

    public int getNew_num() {
        return new_num;
    }

    public int getIs_show() {
        return is_show;
    }

    public List<ListBean> getList() {
        return list;
    }

    /**
     * Every field is a string, create_date included, so dates are not parsed here.
     */
    public static class ListBean {
        private String nick_name;
        private String cellphone;
        private String header_img_url;
        private String create_date;

        public String getNick_name() {
            return nick_name;
        }

        public String getCellphone() {
            return cellphone;
        }

        public String getHeader_img_url() {
            return header_img_url;
        }

        public String getCreate_date() {
            return create_date;
        }
    }
}

/*
 * Holds the detail data for one goods item: price, stock and seller strings, int flags and ids,
 * two string lists, and a nested Specifications tree. The tree runs from Specifications to a
 * choose list of ChooseBean groups, and then to each group's value list of ValueBean entries with
 * a name and an image. None of the classes has logic; every accessor reads or overwrites a single
 * field, and lists are stored and returned by reference, not copied.
 */
package com.torsavel.mall.mvp.model.callbackbean;

import java.util.List;

public class MyshopDetailsBean {

    /**
     * use_integral, consume_reward and max_amount_fee are Strings, so any numeric use needs
     * parsing outside this class; unset ones are null.
     */
    private String use_integral;
    private String consume_reward;
    private String max_amount_fee;

    /**
     * Prices, stock, sales volume and cart count are also Strings, while goods_attrs_type,
     * is_shipping, address_id and is_stock are ints that read 0 when unset. Because of this mix,
     * callers must know which type each accessor returns.
     */
    private String gid;
    private String goods_title;
    private String original_price;
    private String vip_price;
    private String stock_num;
    private String sales_volume;
    private String goods_content;
    private String seller_id;
    private String seller_title;
    private String cart_num;
    /**
     * is_use_integral is a String flag, unlike the int is_shipping and is_stock flags; the bean
     * does not interpret any of their values.
     */
    private String is_use_integral;
    /**
     * Both lists are kept as given: setGoods_speci and setGoods_imgs store the reference, so later
     * changes to the caller's list appear here, and an unset list is null rather than empty.
     */
    private List<String> goods_speci;
    private List<String> goods_imgs;
    /**
     * specifications is null until set, so calling getSpecifications().getChoose() on a fresh bean
     * throws NullPointerException; each level must be checked for null before descending.
     */
    private Specifications specifications;
    private int goods_attrs_type;
    private int is_shipping;
    private String user_name;
    private String mini_path;
    private int address_id;
    private int is_stock;


    /**
     * getSpecifications returns the nested object itself, so edits to its choose list change this
     * bean's data.
     */
    public Specifications getSpecifications() {
        return specifications;
    }

    public void setSpecifications(Specifications specifications) {
        this.specifications = specifications;
    }

    /**
     * goods_attrs_type is a raw int with no meaning assigned in this class.
     */
    public int getGoods_attrs_type() {
        return goods_attrs_type;
    }

    public void setGoods_attrs_type(int goods_attrs_type) {
        this.goods_attrs_type = goods_attrs_type;
    }

    public String getSales_volume() {
        return sales_volume;
    }

    public void setSales_volume(String sales_volume) {
        this.sales_volume = sales_volume;
    }

    public int getIs_shipping() {
        return is_shipping;
    }

    public void setIs_shipping(int is_shipping) {
        this.is_shipping = is_shipping;
    }

    public String getUser_name() {
        return user_name;
    }

    public void setUser_name(String user_name) {
        this.user_name = user_name;
    }

    public String getMini_path() {
        return mini_path;
    }

    public void setMini_path(String mini_path) {
        this.mini_path = mini_path;
    }

    public int getAddress_id() {
        return address_id;
    }

    public void setAddress_id(int address_id) {
        this.address_id = address_id;
    }

    public int getIs_stock() {
        return is_stock;
    }

    public void setIs_stock(int is_stock) {
        this.is_stock = is_stock;
    }

    public String getMax_amount_fee() {
        return max_amount_fee;
    }

    public void setMax_amount_fee(String max_amount_fee) {
        this.max_amount_fee = max_amount_fee;
    }

    public String getUse_integral() {
        return use_integral;
    }

    public void setUse_integral(String use_integral) {
        this.use_integral = use_integral;
    }

    public String getConsume_reward() {
        return consume_reward;
    }

    public void setConsume_reward(String consume_reward) {
        this.consume_reward = consume_reward;
    }

    public String getGid() {
        return gid;
    }

    public void setGid(String gid) {
        this.gid = gid;
    }

    public String getGoods_title() {
        return goods_title;
    }

    public void setGoods_title(String goods_title) {
        this.goods_title = goods_title;
    }

    public String getOriginal_price() {
        return original_price;
    }

    public void setOriginal_price(String original_price) {
        this.original_price = original_price;
    }

    public String getVip_price() {
        return vip_price;
    }

    public void setVip_price(String vip_price) {
        this.vip_price = vip_price;
    }

    public String getStock_num() {
        return stock_num;
    }

    public void setStock_num(String stock_num) {
        this.stock_num = stock_num;
    }

    public String getGoods_content() {
        return goods_content;
    }

    public void setGoods_content(String goods_content) {
        this.goods_content = goods_content;
    }

    public String getSeller_id() {
        return seller_id;
    }

    public void setSeller_id(String seller_id) {
        this.seller_id = seller_id;
    }

    public String getSeller_title() {
        return seller_title;
    }

    public void setSeller_title(String seller_title) {
        this.seller_title = seller_title;
    }

    public String getCart_num() {
        return cart_num;
    }

    public void setCart_num(String cart_num) {
        this.cart_num = cart_num;
    }

    public String getIs_use_integral() {
        return is_use_integral;
    }

    public void setIs_use_integral(String is_use_integral) {
        this.is_use_integral = is_use_integral;
    }

    public List<String> getGoods_speci() {
        return goods_speci;
    }

    public void setGoods_speci(List<String> goods_speci) {
        this.goods_speci = goods_speci;
    }

    public List<String> getGoods_imgs() {
        return goods_imgs;
    }

    public void setGoods_imgs(List<String> goods_imgs) {
        this.goods_imgs = goods_imgs;
    }

    /**
     * Wraps the list of choice groups; its only field is choose, which holds ChooseBean objects in
     * whatever order they were set.
     */
    public static class Specifications {
        private List<ChooseBean> choose;

        public List<ChooseBean> getChoose() {
            return choose;
        }

        public void setChoose(List<ChooseBean> choose) {
            this.choose = choose;
        }

        /**
         * One choice group. Its gid is its own field and is not tied to the outer bean's gid;
         * nothing checks that they match.
         */
        public static class ChooseBean {

            /**
             * id and status are ints; the three time fields are Strings stored as given, with no
             * parsing.
             */
            private int id;
            private String gid;
            private String name;
            private int status;
            private String update_time;
            private String create_time;
            private String get_data_time;
            /**
             * value holds the options of this group; it is null until set and is stored by
             * reference.
             */
            private List<ValueBean> value;

            public int getId() {
                return id;
            }

            public void setId(int id) {
                this.id = id;
            }

            public String getGid() {
                return gid;
            }

            public void setGid(String gid) {
                this.gid = gid;
            }

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public int getStatus() {
                return status;
            }

            public void setStatus(int status) {
                this.status = status;
            }

            public String getUpdate_time() {
                return update_time;
            }

            public void setUpdate_time(String update_time) {
                this.update_time = update_time;
            }

            public String getCreate_time() {
                return create_time;
            }

            public void setCreate_time(String create_time) {
                this.create_time = create_time;
            }

            public String getGet_data_time() {
                return get_data_time;
            }

            public void setGet_data_time(String get_data_time) {
                this.get_data_time = get_data_time;
            }

            public List<ValueBean> getValue() {
                return value;
            }

            public void setValue(List<ValueBean> value) {
                this.value = value;
            }

            /**
             * One option with a name and an image string; both read null until set.
             */
            public static class ValueBean {

                private String name;
                private String image;

                public String getName() {
                    return name;
                }

                public void setName(String name) {
                    this.name = name;
                }

                public String getImage() {
                    return image;
                }

                public void setImage(String image) {
                    this.image = image;
                }
            }
        }
    }
}

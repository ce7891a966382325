/*
 * Carries a request to add an item to the user's collection: a collection type, an item id and a
 * user token. The constructor takes the type and item, and the token is added later through
 * setUser_token.
 */
package com.torsavel.mall.mvp.model.requestbean;

public class CollectAddDto {

    private String user_token;
    private String collection_type;
    private String itemid;

    public String getUser_token() {
        return user_token;
    }

    public void setUser_token(String user_token) {
        this.user_token = user_token;
    }

    /**
     * The token is not a constructor argument and stays null until setUser_token is called.
     */
    public CollectAddDto(String collection_type, String itemid) {
        this.collection_type = collection_type;
        this.itemid = itemid;
    }

    public String getCollection_type() {
        return collection_type;
    }

    public void setCollection_type(String collection_type) {
        this.collection_type = collection_type;
    }

    public String getItemid() {
        return itemid;
    }

    public void setItemid(String itemid) {
        this.itemid = itemid;
    }
}

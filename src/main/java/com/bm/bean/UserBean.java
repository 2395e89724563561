package com.bm.bean;

import java.io.Serializable;

/**
 * The signed-in user, stored whole under the preference "user". sex is "1" for male; createDate
 * starts with "yyyy-MM-dd".
 */
public class UserBean implements Serializable {
    private String userId;
    private String name;
    private String imgUrl;
    private String sex;
    private String createDate;

    public String getUserId() {
        return userId;
    }

    public String getName() {
        return name;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public String getSex() {
        return sex;
    }

    public String getCreateDate() {
        return createDate;
    }
}

/*
 * A serializable ad record with uuid, title, city code, image and link. Public fields plus getters
 * let fastjson fill it from the reply's data.
 */
package com.cynemex.yypassenger.data.entity;

import java.io.Serializable;

public class BusinessEntity implements Serializable {
    public String uuid;
    public String title;
    public String cityCode;
    public String img;
    public String link;

    public String getUuid() {
        return uuid;
    }

    public String getTitle() {
        return title;
    }

    public String getImg() {
        return img;
    }

    public String getLink() {
        return link;
    }
}

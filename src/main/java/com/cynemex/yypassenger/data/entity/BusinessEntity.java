package com.cynemex.yypassenger.data.entity;

/** An item of a city's business: an open city (cityCode, title) or an ad (uuid, title, img, link). */
public class BusinessEntity {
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

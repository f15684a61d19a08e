package com.cynemex.view.admanager;

import com.cynemex.yypassenger.data.entity.BusinessEntity;

import java.io.Serializable;

public class AdFixedVO implements Serializable {
    private String uuid;
    private String title;
    private String img;
    private String link;

    public static AdFixedVO createFrom(BusinessEntity entity) {
        AdFixedVO ad = new AdFixedVO();
        ad.uuid = entity.getUuid();
        ad.title = entity.getTitle();
        ad.img = entity.getImg();
        ad.link = entity.getLink();
        return ad;
    }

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

/*
 * Copies uuid, title, img and link from a business entity into a new ad object; cityCode is left
 * null.
 */
package com.cynemex.view.admanager;

import com.cynemex.yypassenger.data.entity.BusinessEntity;

/** An ad as the launch ad screen shows it. */
public class AdFixedVO extends BusinessEntity {

    public static AdFixedVO createFrom(BusinessEntity entity) {
        AdFixedVO ad = new AdFixedVO();
        ad.uuid = entity.uuid;
        ad.title = entity.title;
        ad.img = entity.img;
        ad.link = entity.link;
        return ad;
    }
}

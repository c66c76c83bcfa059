/*
 * A row of card records that fastjson fills in, mapping the snake_case keys onto camelCase fields.
 */
package net.duohuo.magappx.main.user.model;

import com.alibaba.fastjson.annotation.JSONField;

/**
 * One row of a merchant's card records: the card's name, the merchant's name and icon, the type
 * ("2" is a card with a picture) and the link the row opens.
 */
public class CardRecordItem {

    public String name;

    /**
     * Without these JSONField names, keys such as business_name would not reach the camelCase
     * fields.
     */
    @JSONField(name = "business_name")
    public String businessName;

    @JSONField(name = "business_icon_url")
    public String businessIconUrl;

    /**
     * Held as a String, so it is compared as text, for example "2".
     */
    public String type;

    @JSONField(name = "card_pic_url")
    public String cardPicUrl;

    public String link;
}

/*
 * Row type whose primary key, marked by Column, is the String id. Setters cover the display
 * fields, the menu and last_time. id has only a getter, so it is set through the public field.
 */
package net.duohuo.magappx.chat.bean;

import net.duohuo.core.db.ann.Column;

/**
 * A service assistant in the conversation list, stored by id. menu is the assistant's menu as a
 * JSON array; last_time is the time of its newest message.
 */
public class ServiceStateBean {

    @Column(pk = true)
    public String id;

    public String pic_url;

    public String name;

    public String type;

    /**
     * Kept as raw JSON text. Nothing here parses or checks it.
     */
    public String menu;

    /**
     * A primitive long, so it reads as 0 until setLast_time is called.
     */
    public long last_time;

    public String getId() {
        return id;
    }

    public void setPic_url(String pic_url) {
        this.pic_url = pic_url;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getMenu() {
        return menu;
    }

    public void setMenu(String menu) {
        this.menu = menu;
    }

    public void setLast_time(long last_time) {
        this.last_time = last_time;
    }
}

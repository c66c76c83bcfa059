/*
 * Holds a user id and name, with equals and hashCode both built from the id alone so the two stay
 * consistent and the name never affects either.
 */
package net.duohuo.magappx.common.dataview.model;

import android.text.TextUtils;

/**
 * A user picked with @ while writing. Two AtUsers are equal when their user ids are, so a set keeps
 * each picked user once.
 */
public class AtUser {

    private String name;

    private String userId;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    @Override
    public boolean equals(Object o) {
        // TextUtils.equals counts two null ids as equal, so two AtUsers without ids match. A null
        // argument or an object of another type fails the instanceof check and gives false.
        return o instanceof AtUser && TextUtils.equals(userId, ((AtUser) o).userId);
    }

    @Override
    public int hashCode() {
        // A null id hashes to 0, which agrees with equals treating two null ids as equal.
        return userId == null ? 0 : userId.hashCode();
    }
}

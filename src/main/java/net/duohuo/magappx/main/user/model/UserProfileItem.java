/*
 * The profile screen's data: named groups, each holding fields with a value and a required flag.
 */
package net.duohuo.magappx.main.user.model;

import java.util.List;

/**
 * One group of the user's profile fields: the group's name and its fields.
 */
public class UserProfileItem {

    /**
     * The group's title, shown above its fields.
     */
    private String name;

    /**
     * The fields of this group, in the order given.
     */
    private List<ItemsBean> items;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public List<ItemsBean> getItems() {
        return items;
    }

    public void setItems(List<ItemsBean> items) {
        this.items = items;
    }

    /**
     * One profile field: its id, name and value, and whether it must be filled (required 1).
     */
    public static class ItemsBean {

        private String id;

        private String name;

        /**
         * Kept as text whatever kind of field it is.
         */
        private String value;

        /**
         * An int, not a boolean, so required is tested as equal to 1.
         */
        private int required;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getValue() {
            return value;
        }

        public void setValue(String value) {
            this.value = value;
        }

        public int getRequired() {
            return required;
        }

        public void setRequired(int required) {
            this.required = required;
        }
    }
}

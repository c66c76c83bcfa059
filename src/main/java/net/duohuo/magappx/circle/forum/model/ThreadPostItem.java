/*
 * Holds a screen's post categories as plain beans with getters and setters. Nothing here checks id
 * or name, so either may be null.
 */
package net.duohuo.magappx.circle.forum.model;

/**
 * What a post screen offers for a new post: its categories.
 */
public class ThreadPostItem {

    /**
     * A post category: its id, sent as "type_id", and its name.
     */
    public static class TypesBean {

        /**
         * Kept as a String, not a number, even though it is sent as an id.
         */
        private String id;

        private String name;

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
    }
}

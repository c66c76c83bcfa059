/*
 * A plain bean of private fields with getters and setters, so a JSON parser that binds by property
 * name can fill it. Data nests two levels, option to choices to children, and each choice and
 * child carries its own name, key, value and position. Nothing here checks the type string or the
 * nesting; readers must handle null lists at either level.
 */
package net.duohuo.magappx.circle.forum.model;

import java.util.List;

/**
 * One option of a forum's filter screen: its name and its choices. An option of type "order"
 * orders the list; the others filter it, and a choice may carry second-level children.
 */
public class FilterItem {

    private String name;

    private String type;

    /**
     * Null when the option arrives without choices; iterate only after a null check.
     */
    private List<ChoicesBean> choices;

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

    public List<ChoicesBean> getChoices() {
        return choices;
    }

    public void setChoices(List<ChoicesBean> choices) {
        this.choices = choices;
    }

    /**
     * A choice sends value under key; position is its place among the option's choices, 0 for
     * the first ("all").
     */
    public static class ChoicesBean {

        private String name;

        private String key;

        /**
         * Typed Object so it keeps whatever JSON type it was parsed as, number or string; code
         * reading it must not assume one.
         */
        private Object value;

        /**
         * An int, so an absent position reads as 0, which is the first ("all") choice.
         */
        private int position;

        /**
         * Null for a choice without second-level children.
         */
        private List<ChildrenBeanX> children;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getKey() {
            return key;
        }

        public void setKey(String key) {
            this.key = key;
        }

        public Object getValue() {
            return value;
        }

        public void setValue(Object value) {
            this.value = value;
        }

        public int getPosition() {
            return position;
        }

        public void setPosition(int position) {
            this.position = position;
        }

        public List<ChildrenBeanX> getChildren() {
            return children;
        }

        public void setChildren(List<ChildrenBeanX> children) {
            this.children = children;
        }

        /**
         * A second-level choice under a choice.
         */
        public static class ChildrenBeanX {

            private String name;

            private String key;

            /**
             * Object for the same reason as the choice's value: the parsed JSON type is kept.
             */
            private Object value;

            /**
             * Defaults to 0 when absent, as for a choice.
             */
            private int position;

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public String getKey() {
                return key;
            }

            public void setKey(String key) {
                this.key = key;
            }

            public Object getValue() {
                return value;
            }

            public void setValue(Object value) {
                this.value = value;
            }

            public int getPosition() {
                return position;
            }

            public void setPosition(int position) {
                this.position = position;
            }
        }
    }
}

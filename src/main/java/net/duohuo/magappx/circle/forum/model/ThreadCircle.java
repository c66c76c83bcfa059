/*
 * Data bean for a circle as its thread list shows it, bound by fastjson with @JSONField for the
 * snake_case keys. The type and classification pickers sit in wrapper objects: types leads to
 * TypesBeanX and its types list, and sorts to SortsBean and its own types list. orders is a flat
 * list. The ShareInfo defined here is reused as is by ForumDataItem.ShareInfo and by
 * ThreadInfoModel. id is an int here, while ThreadInfoModel keeps its id as a string.
 */
package net.duohuo.magappx.circle.forum.model;

import com.alibaba.fastjson.annotation.JSONField;

import java.util.List;

/**
 * A forum circle as its thread list shows it: name, icon, texts, join state, moderators and
 * active members, and the pickers of its list (types, classifications and orders) with its share
 * entry.
 */
public class ThreadCircle {

    /**
     * An int, so a circle without an id reads as 0; convert it before passing it where a string id
     * is expected.
     */
    private int id;

    private String fid;

    private String name;

    private String icon;

    private String info;

    @JSONField(name = "simple_des")
    private String simpleDes;

    /**
     * Bound from "isjoined"; absent means not joined.
     */
    @JSONField(name = "isjoined")
    private boolean joined;

    /**
     * A list even though each Member already groups moderators and fans; a reader must pick an
     * entry and handle null or empty.
     */
    private List<Member> member;

    /**
     * The JSON "types" object holds its own "types" array, so the names are reached through
     * getTypes().getTypes().
     */
    private TypesBeanX types;

    /**
     * The key is "sorts" but its inner array is also named "types", so the path is
     * getSorts().getTypes().
     */
    private SortsBean sorts;

    private List<OrdersBean> orders;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getFid() {
        return fid;
    }

    public void setFid(String fid) {
        this.fid = fid;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public String getInfo() {
        return info;
    }

    public void setInfo(String info) {
        this.info = info;
    }

    public String getSimpleDes() {
        return simpleDes;
    }

    public void setSimpleDes(String simpleDes) {
        this.simpleDes = simpleDes;
    }

    public boolean isJoined() {
        return joined;
    }

    public void setJoined(boolean joined) {
        this.joined = joined;
    }

    public List<Member> getMember() {
        return member;
    }

    public void setMember(List<Member> member) {
        this.member = member;
    }

    public TypesBeanX getTypes() {
        return types;
    }

    public void setTypes(TypesBeanX types) {
        this.types = types;
    }

    public SortsBean getSorts() {
        return sorts;
    }

    public void setSorts(SortsBean sorts) {
        this.sorts = sorts;
    }

    public List<OrdersBean> getOrders() {
        return orders;
    }

    public void setOrders(List<OrdersBean> orders) {
        this.orders = orders;
    }

    /**
     * The circle's moderators and its active members.
     */
    public static class Member {

        private List<Moderators> moderators;

        /**
         * Bound from "fans_list".
         */
        @JSONField(name = "fans_list")
        private List<FansList> fansList;

        public List<Moderators> getModerators() {
            return moderators;
        }

        public void setModerators(List<Moderators> moderators) {
            this.moderators = moderators;
        }

        public List<FansList> getFansList() {
            return fansList;
        }

        public void setFansList(List<FansList> fansList) {
            this.fansList = fansList;
        }

        public static class Moderators {

            private String name;

            private String head;

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public String getHead() {
                return head;
            }

            public void setHead(String head) {
                this.head = head;
            }
        }

        /**
         * Carries only a head, so active members can be shown by avatar alone.
         */
        public static class FansList {

            private String head;

            public String getHead() {
                return head;
            }

            public void setHead(String head) {
                this.head = head;
            }
        }
    }

    /**
     * The thread types of the circle.
     */
    public static class TypesBeanX {

        private List<TypesBean> types;

        public List<TypesBean> getTypes() {
            return types;
        }

        public void setTypes(List<TypesBean> types) {
            this.types = types;
        }

        /**
         * id is an int and reads as 0 when absent.
         */
        public static class TypesBean {

            private int id;

            private String name;

            public int getId() {
                return id;
            }

            public void setId(int id) {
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

    /**
     * The classifications of the circle.
     */
    public static class SortsBean {

        private List<TypesBeanXX> types;

        public List<TypesBeanXX> getTypes() {
            return types;
        }

        public void setTypes(List<TypesBeanXX> types) {
            this.types = types;
        }

        /**
         * Same shape as TypesBean but a separate class, so the two picker lists cannot be mixed in
         * Java types.
         */
        public static class TypesBeanXX {

            private int id;

            private String name;

            public int getId() {
                return id;
            }

            public void setId(int id) {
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

    /**
     * An order of the list: its name and the value sent as "order".
     */
    public static class OrdersBean {

        /**
         * Public as well as behind accessors; the setters do nothing more, so writing the field
         * directly has the same effect.
         */
        public String name;

        public String value;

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
    }

    /**
     * What a share of the circle shows.
     */
    public static class ShareInfo {

        private String sharePic;

        private String shareUrl;

        private String des;

        private String title;

        public String getSharePic() {
            return sharePic;
        }

        public void setSharePic(String sharePic) {
            this.sharePic = sharePic;
        }

        public String getShareUrl() {
            return shareUrl;
        }

        public void setShareUrl(String shareUrl) {
            this.shareUrl = shareUrl;
        }

        public String getDes() {
            return des;
        }

        public void setDes(String des) {
            this.des = des;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }
    }
}

/*
 * The photo album, grouped by day, holding a label and the day's media. Only the nested ItemsBean
 * is Serializable, so the items are what get handed between screens, not the day wrapper. Video
 * entries use url as their cover.
 */
package net.duohuo.magappx.main.user.model;

import java.io.Serializable;
import java.util.List;

/**
 * One day of a user's photo album: the day's label and its pictures and videos. The items are
 * Serializable, as the album's items are handed to UserPhotoDetailActivity in an intent.
 */
public class UserPhotoAlbumItem {

    /**
     * The day's label as already formatted text, not a date value.
     */
    private String create_time_str;

    /**
     * The media of one day, in the order given.
     */
    private List<ItemsBean> items;

    public String getCreate_time_str() {
        return create_time_str;
    }

    public void setCreate_time_str(String create_time_str) {
        this.create_time_str = create_time_str;
    }

    public List<ItemsBean> getItems() {
        return items;
    }

    public void setItems(List<ItemsBean> items) {
        this.items = items;
    }

    /**
     * A picture, or a video when video_url is set (url is then its cover), with the text and link
     * of the post it comes from.
     */
    public static class ItemsBean implements Serializable {

        /**
         * A picture's address, or a video's cover image when video_url is set.
         */
        private String url;

        /**
         * Null or empty for a picture, which is how a picture is told apart from a video.
         */
        private String video_url;

        private String content;

        /**
         * The address of the post that the item comes from.
         */
        private String link;

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }

        public String getVideo_url() {
            return video_url;
        }

        public void setVideo_url(String video_url) {
            this.video_url = video_url;
        }

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public String getLink() {
            return link;
        }

        public void setLink(String link) {
            this.link = link;
        }
    }
}

/*
 * Plain holder filled through setters for the id and the two section flags. ConcernedUsersDataView
 * shows a title for a row with either flag. For id -1 it swaps the name and avatar for the
 * add-friend prompt.
 */
package net.duohuo.magappx.chat.bean;

/**
 * A row of the contact index: an official account or a followed user. officialTop and userTop mark
 * the first row of each section; id -1 marks the stand-in row shown when nobody is followed.
 */
public class ConcernedUsers {

    /**
     * Defaults to 0. Only the value -1 changes how the row looks and what it opens.
     */
    public int id;

    public String user_id;

    public String name;

    public String head;

    /**
     * Where an official account leads; followed users open their home page.
     */
    public String link;

    public boolean officialTop;

    public boolean userTop;

    public void setId(int id) {
        this.id = id;
    }

    public void setOfficialTop(boolean officialTop) {
        this.officialTop = officialTop;
    }

    public void setUserTop(boolean userTop) {
        this.userTop = userTop;
    }
}

/*
 * Stores one system notification row in the systemNotify2 table and orders rows newest first by
 * their time string.
 */
package net.duohuo.magappx.chat.bean;

import java.util.Comparator;

import net.duohuo.core.db.ann.Column;
import net.duohuo.core.db.ann.Entity;

@Entity(table="systemNotify2")
public class SystemNotifyDbBean implements Comparator<SystemNotifyDbBean>{
	
	@Column(pk = true)
    public Long id;
	@Column(name = "code")
    public String code;
	@Column(name = "title")
	public String title;
	@Column(name = "type")
	public String type;
	@Column(name = "content")
    public String content;
	@Column(name = "head")
    public String head;

	@Column(name = "pic")
    public String pic;

	@Column(name = "time")
    public String time;


	@Column(name = "isRead")
	public int isRead;
	@Column(name = "link")
	public String link;

	@Column(name = "video_url")
	public int video_url;

	@Override
	public int compare(SystemNotifyDbBean systemNotifyDbBean, SystemNotifyDbBean t1) {
		// The arguments are swapped (t1 first), so the sort is descending; this is string order,
		// so it matches time order only when all time values share the same format and width.
		int flag = t1.time.compareTo(systemNotifyDbBean.time);
	    return flag;
	}
}

/*
 * Copies four string extras, link, title, circleId and taskId, from the Intent into a
 * TaskDetailsActivity. Each key is tried in camel case and then in the underscore form from
 * StrUtil.camel2Underline, so either spelling in the Intent works. A key found under neither
 * leaves its field null. The event hooks are empty.
 */
package net.duohuo.magappx.circle.clockin;

import android.content.Context;

import net.duohuo.core.IProxy;
import net.duohuo.core.util.StrUtil;

public class TaskDetailsActivity$$Proxy implements IProxy<TaskDetailsActivity> {
  @Override
  public void inject(Context context, final TaskDetailsActivity target) {
    if (target.getIntent().hasExtra("link")) {
      target.link = target.getIntent().getStringExtra("link");
    } else {
      // "link" is one word, so its underscore form should be the same key, and this lookup repeats
      // the one before.
      target.link = target.getIntent().getStringExtra(StrUtil.camel2Underline("link"));
    }
    if (target.getIntent().hasExtra("title")) {
      target.title = target.getIntent().getStringExtra("title");
    } else {
      target.title = target.getIntent().getStringExtra(StrUtil.camel2Underline("title"));
    }
    if (target.getIntent().hasExtra("circleId")) {
      target.circleId = target.getIntent().getStringExtra("circleId");
    } else {
      target.circleId = target.getIntent().getStringExtra(StrUtil.camel2Underline("circleId"));
    }
    if (target.getIntent().hasExtra("taskId")) {
      target.taskId = target.getIntent().getStringExtra("taskId");
    } else {
      // taskId is passed on to the clock-in list, where it filters the clock-ins to this task.
      target.taskId = target.getIntent().getStringExtra(StrUtil.camel2Underline("taskId"));
    }
  }

  @Override
  public void injectEvent(TaskDetailsActivity target) {
  }

  @Override
  public void unInjectEvent(TaskDetailsActivity target) {
  }
}

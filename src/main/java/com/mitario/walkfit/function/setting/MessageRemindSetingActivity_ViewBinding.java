/*
 * Finds the title bar and the ten notification checkboxes in the activity's views by id and stores
 * each in the matching field. unbind clears all eleven references and can run only once per
 * binding.
 */
package com.mitario.walkfit.function.setting;

import android.view.View;
import android.widget.CheckBox;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.mitario.walkfit.R;
import com.mitario.walkfit.base.title.TitleBar;

public class MessageRemindSetingActivity_ViewBinding implements Unbinder {
  private MessageRemindSetingActivity target;

  @UiThread
  public MessageRemindSetingActivity_ViewBinding(MessageRemindSetingActivity target) {
    // Defaults the search root to the window's decor view, which holds the layout set on the
    // activity.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MessageRemindSetingActivity_ViewBinding(MessageRemindSetingActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws when the id is absent or the view is not of the given class,
    // and the quoted field name goes into that error message.
    target.tb_title = Utils.findRequiredViewAsType(source, R.id.tb_title, "field 'tb_title'", TitleBar.class);
    target.cb_tel = Utils.findRequiredViewAsType(source, R.id.cb_tel, "field 'cb_tel'", CheckBox.class);
    target.cb_sms = Utils.findRequiredViewAsType(source, R.id.cb_sms, "field 'cb_sms'", CheckBox.class);
    target.cb_wechat = Utils.findRequiredViewAsType(source, R.id.cb_wechat, "field 'cb_wechat'", CheckBox.class);
    target.cb_qq = Utils.findRequiredViewAsType(source, R.id.cb_qq, "field 'cb_qq'", CheckBox.class);
    target.cb_facebook = Utils.findRequiredViewAsType(source, R.id.cb_facebook, "field 'cb_facebook'", CheckBox.class);
    target.cb_twitter = Utils.findRequiredViewAsType(source, R.id.cb_twitter, "field 'cb_twitter'", CheckBox.class);
    target.cb_skype = Utils.findRequiredViewAsType(source, R.id.cb_skype, "field 'cb_skype'", CheckBox.class);
    target.cb_line = Utils.findRequiredViewAsType(source, R.id.cb_line, "field 'cb_line'", CheckBox.class);
    // The layout id is spelled cb_whatspp while the field is cb_whatsapp, so renaming either side
    // must keep this pairing.
    target.cb_whatsapp = Utils.findRequiredViewAsType(source, R.id.cb_whatspp, "field 'cb_whatsapp'", CheckBox.class);
    target.cb_Instagram = Utils.findRequiredViewAsType(source, R.id.cb_Instagram, "field 'cb_Instagram'", CheckBox.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MessageRemindSetingActivity target = this.target;
    // target is cleared before the fields, so a second call fails at this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tb_title = null;
    target.cb_tel = null;
    target.cb_sms = null;
    target.cb_wechat = null;
    target.cb_qq = null;
    target.cb_facebook = null;
    target.cb_twitter = null;
    target.cb_skype = null;
    target.cb_line = null;
    target.cb_whatsapp = null;
    target.cb_Instagram = null;
  }
}

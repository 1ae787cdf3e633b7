package com.ixmerex.fan.app.adapter;

import com.ixmerex.fan.model.realm.Act;
import com.ixmerex.fan.model.realm.Attachment;

/**
 * An act's image, as an image source.
 */
public class HomeSliderImageSource extends Attachment {

  public HomeSliderImageSource(Act act) {
    setUrl(act.getImage() != null ? act.getImage().getUrl() : null);
  }
}

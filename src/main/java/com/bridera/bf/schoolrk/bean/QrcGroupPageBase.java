package com.bridera.bf.schoolrk.bean;

import java.io.Serializable;

/**
 * An id and name pair implementing Serializable, so it can be put into an Intent or Bundle; only
 * the name can be changed.
 */
public class QrcGroupPageBase implements Serializable {
  private String id;
  private String name;

  public String getId() {
    return id;
  }

  public String getName() {
    return name;
  }

  public void setName(String name) {
    this.name = name;
  }
}

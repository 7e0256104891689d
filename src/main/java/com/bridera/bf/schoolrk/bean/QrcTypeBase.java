/*
 * Groups a list of QrcBase entries under an id and a name.
 */
package com.bridera.bf.schoolrk.bean;

import java.io.Serializable;
import java.util.List;

public class QrcTypeBase implements Serializable {
  private String id;
  private String name;
  private List<QrcBase> qrcs;

  public QrcTypeBase() {

  }

  /**
   * Keeps the passed list itself, so the caller and this bean share one list. The no-argument form
   * leaves all three fields null.
   */
  public QrcTypeBase(String id, String name, List<QrcBase> qrcs) {
    this.id = id;
    this.name = name;
    this.qrcs = qrcs;
  }

  public String getId() {
    return id;
  }

  public String getName() {
    return name;
  }

  public List<QrcBase> getQrcs() {
    return qrcs;
  }

  public void setId(String id) {
    this.id = id;
  }

  public void setName(String name) {
    this.name = name;
  }

  public void setQrcs(List<QrcBase> qrcs) {
    this.qrcs = qrcs;
  }
}

/*
 * Describes one qrc entry with id, name, phone, qrc, qrcType and shareQrc strings plus a selection
 * flag. The bean is built either empty or from five of those strings.
 */
package com.bridera.bf.schoolrk.bean;

import java.io.Serializable;

public class QrcBase implements Serializable {
  private String id;
  private String name;
  private String phone;
  private String qrc;
  private String qrcType;
  /**
   * A boxed Boolean initialised to false, so a new bean reports false rather than null. Calling
   * setSelectStatus(null) makes getSelectStatus return null, and unboxing that would throw.
   */
  private Boolean selectStatus = false;
  private String shareQrc;

  public QrcBase() {

  }

  /**
   * Sets five fields. shareQrc stays null and selectStatus keeps its false default.
   */
  public QrcBase(String id, String name, String phone, String qrc, String qrcType) {
    this.id = id;
    this.name = name;
    this.phone = phone;
    this.qrc = qrc;
    this.qrcType = qrcType;
  }

  public String getId() {
    return id;
  }


  public String getName() {
    return name;
  }

  public String getPhone() {
    return phone;
  }

  public String getQrc() {
    return qrc;
  }

  public String getQrcType() {
    return qrcType;
  }

  public Boolean getSelectStatus() {
    return selectStatus;
  }

  public String getShareQrc() {
    return shareQrc;
  }

  public void setId(String id) {
    this.id = id;
  }

  public void setName(String name) {
    this.name = name;
  }

  public void setPhone(String phone) {
    this.phone = phone;
  }

  public void setQrc(String qrc) {
    this.qrc = qrc;
  }

  public void setQrcType(String qrcType) {
    this.qrcType = qrcType;
  }

  public void setSelectStatus(Boolean selectStatus) {
    this.selectStatus = selectStatus;
  }

  public void setShareQrc(String shareQrc) {
    this.shareQrc = shareQrc;
  }
}

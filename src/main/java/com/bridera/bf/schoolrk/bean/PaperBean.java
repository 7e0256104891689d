/*
 * A paper that exposes only its title, read-only.
 */
package com.bridera.bf.schoolrk.bean;

public class PaperBean {
  private String title;

  public String getTitle() {
    return title;
  }
}

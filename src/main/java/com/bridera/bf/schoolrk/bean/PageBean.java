/*
 * Generic holder for one page of results; subclasses fix the item type so each list gets its own
 * class.
 */
package com.bridera.bf.schoolrk.bean;

import java.util.ArrayList;
import java.util.List;

/**
 * One page of a record list: the paging fields and the page's items.
 */
public class PageBean<T> {
  private int pageNo;
  private int pageSize;
  private int count;
  private boolean lastPage;
  private List<T> list;

  public PageBean() {
    // Starts with an empty list, so getList never returns null for a bean built here; list has no
    // setter, so items are added to the returned list.
    list = new ArrayList<>();
  }

  public int getPageNo() {
    return pageNo;
  }

  public int getPageSize() {
    return pageSize;
  }

  public int getCount() {
    return count;
  }

  /**
   * Named getLastPage rather than isLastPage, although it returns a boolean.
   */
  public boolean getLastPage() {
    return lastPage;
  }

  public List<T> getList() {
    return list;
  }

  public void setPageNo(int pageNo) {
    this.pageNo = pageNo;
  }

  public void setPageSize(int pageSize) {
    this.pageSize = pageSize;
  }

  public void setCount(int count) {
    this.count = count;
  }

  public void setLastPage(boolean lastPage) {
    this.lastPage = lastPage;
  }
}

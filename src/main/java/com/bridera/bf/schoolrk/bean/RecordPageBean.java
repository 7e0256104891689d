package com.bridera.bf.schoolrk.bean;

import java.util.ArrayList;
import java.util.List;

public class RecordPageBean {
  private int pageNo;
  private int pageSize;
  private int count;
  private boolean lastPage;
  private List<RecordBean> list;

  public RecordPageBean() {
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

  public boolean getLastPage() {
    return lastPage;
  }

  public List<RecordBean> getList() {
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

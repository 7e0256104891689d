/*
 * One page of RecordBean items, with PageBean's paging fields.
 */
package com.bridera.bf.schoolrk.bean;

public class RecordPageBean extends PageBean<RecordBean> {
}

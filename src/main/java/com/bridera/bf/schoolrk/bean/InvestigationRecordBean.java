/*
 * One page of ListBean items, with PageBean's paging fields.
 */
package com.bridera.bf.schoolrk.bean;

public class InvestigationRecordBean extends PageBean<ListBean> {
}

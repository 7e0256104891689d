/*
 * One page of CollectionRecordServiceBean items, with PageBean's paging fields.
 */
package com.bridera.bf.schoolrk.model.service;

import com.bridera.bf.schoolrk.bean.PageBean;

public class CollectionRecordPageServiceBean extends PageBean<CollectionRecordServiceBean> {
}

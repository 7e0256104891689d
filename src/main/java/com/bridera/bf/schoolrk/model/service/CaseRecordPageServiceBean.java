/*
 * One page of CaseRecordServiceBean items, with PageBean's paging fields.
 */
package com.bridera.bf.schoolrk.model.service;

import com.bridera.bf.schoolrk.bean.PageBean;

public class CaseRecordPageServiceBean extends PageBean<CaseRecordServiceBean> {
}

package com.bridera.bf.schoolrk.model.service;

import java.io.Serializable;

public class CaseRecordDetailBean$ReportTelEntity implements Serializable {

      final CaseRecordDetailBean outer;
      /**
       * This is the only constructor. The owning bean is stored unchecked and never changed.
       */
      public CaseRecordDetailBean$ReportTelEntity(CaseRecordDetailBean outer) {
          this.outer=outer;
      }

      private String name;

      public String getName() {
            return name;
      }

      public void setName(String name) {
            this.name = name;
      }
}

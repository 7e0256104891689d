package com.bridera.bf.schoolrk.model.service;

import java.io.Serializable;

public class CaseRecordDetailBean$SchoolEntity implements Serializable {
      final CaseRecordDetailBean outer;
      /**
       * This is the only constructor, so there is no no-argument form. The owning bean is stored
       * without a null check.
       */
      public CaseRecordDetailBean$SchoolEntity(CaseRecordDetailBean outer) {
            this.outer=outer;
      }

      private String id;
      private boolean isNewRecord;
      private String name;

      public String getId() {
            return id;
      }

      public String getName() {
            return name;
      }

      /**
       * This is the bean property isNewRecord, which is false until set.
       */
      public boolean isIsNewRecord() {
            return isNewRecord;
      }

      public void setId(String id) {
            this.id = id;
      }

      public void setIsNewRecord(boolean isNewRecord) {
            this.isNewRecord = isNewRecord;
      }

      public void setName(String name) {
            this.name = name;
      }
}

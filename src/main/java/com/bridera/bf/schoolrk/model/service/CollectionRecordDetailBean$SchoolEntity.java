package com.bridera.bf.schoolrk.model.service;

import java.io.Serializable;

public class CollectionRecordDetailBean$SchoolEntity implements Serializable {

      final CollectionRecordDetailBean outer;
      /**
       * This is the only constructor. It needs the owning bean, which is stored as given and never
       * reassigned.
       */
      public CollectionRecordDetailBean$SchoolEntity(CollectionRecordDetailBean outer) {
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

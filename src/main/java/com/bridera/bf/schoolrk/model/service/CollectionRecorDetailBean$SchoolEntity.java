package com.bridera.bf.schoolrk.model.service;

import java.io.Serializable;

public class CollectionRecorDetailBean$SchoolEntity implements Serializable {

      final CollectionRecorDetailBean outer;
      /**
       * This is the only constructor. The owning bean is required here and stored without checks.
       */
      public CollectionRecorDetailBean$SchoolEntity(CollectionRecorDetailBean outer) {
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

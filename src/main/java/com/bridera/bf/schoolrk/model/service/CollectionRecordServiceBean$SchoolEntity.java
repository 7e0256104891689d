package com.bridera.bf.schoolrk.model.service;

import java.io.Serializable;

public class CollectionRecordServiceBean$SchoolEntity implements Serializable {

      final CollectionRecordServiceBean outer;

      /**
       * This is the only constructor. The owning bean is stored as given and cannot change later.
       */
      public CollectionRecordServiceBean$SchoolEntity(CollectionRecordServiceBean outer) {
            this.outer = outer;
      }

      private String name;

      public String getName() {
            return name;
      }

      public void setName(String name) {
            this.name = name;
      }
}

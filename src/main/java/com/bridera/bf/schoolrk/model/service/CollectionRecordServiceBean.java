/*
 * Carries a short summary of a collection record, with four text fields and a nested school holder
 * that has just a name. All of it is serializable state behind plain accessors that do no
 * validation.
 */
package com.bridera.bf.schoolrk.model.service;

import java.io.Serializable;

public class CollectionRecordServiceBean implements Serializable{

      private String content;
      private String createDate;
      private String id;
      /**
       * Null until setSchool is called, so reading getSchool().getName() on a fresh bean throws
       * NullPointerException.
       */
      private SchoolEntity school;
      private String status;


      public String getContent() {
            return content;
      }

      public String getCreateDate() {
            return createDate;
      }

      public String getId() {
            return id;
      }

      public SchoolEntity getSchool() {
            return school;
      }

      public String getStatus() {
            return status;
      }

      public void setContent(String content) {
            this.content = content;
      }

      public void setCreateDate(String createDate) {
            this.createDate = createDate;
      }

      public void setId(String id) {
            this.id = id;
      }

      public void setSchool(SchoolEntity school) {
            this.school = school;
      }

      public void setStatus(String status) {
            this.status = status;
      }

      public static class SchoolEntity implements Serializable {

            final CollectionRecordServiceBean outer;

            /**
             * There is no no-argument constructor, so the creating code must hand over the owning
             * bean; that bean is serialized together with this entity because the field is not
             * transient.
             */
            public SchoolEntity(CollectionRecordServiceBean outer) {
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
}

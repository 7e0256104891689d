package com.bridera.bf.schoolrk.model.service;

import java.io.Serializable;

/**
 * Holds a subset of the collection detail fields, with no adress, uploadimages or view. All fields
 * stay null until set.
 */
public class CollectionRecordServiceBean implements Serializable{

      private String content;
      private String createDate;
      private String id;
      /**
       * Typed as this bean's own school entity, not the detail beans' school types.
       */
      private CollectionRecordServiceBean$SchoolEntity school;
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

      public CollectionRecordServiceBean$SchoolEntity getSchool() {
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

      public void setSchool(CollectionRecordServiceBean$SchoolEntity school) {
            this.school = school;
      }

      public void setStatus(String status) {
            this.status = status;
      }
}

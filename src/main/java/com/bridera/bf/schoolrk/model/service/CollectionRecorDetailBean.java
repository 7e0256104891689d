/*
 * Holds the detail of one collection record, with six text fields, an image list and a nested
 * school holder that carries only a name. Every field is read and written through bare accessors
 * with no checks, so values come back exactly as they were set, nulls included.
 */
package com.bridera.bf.schoolrk.model.service;

import java.io.Serializable;
import java.util.List;

/**
 * No serialVersionUID is declared, so changing the field set changes the runtime-computed one.
 */
public class CollectionRecorDetailBean implements Serializable{

      private String adress;
      private String content;
      private String createDate;
      private String id;
      private SchoolEntity school;
      private String status;
      /**
       * The setter and getter pass this list reference straight through, so the bean and its
       * callers share one list; serialization also needs that list to be a serializable
       * implementation.
       */
      private List<String> uploadimages;
      private String view;


      public String getAdress() {
            return adress;
      }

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

      public List<String> getUploadimages() {
            return uploadimages;
      }

      public String getView() {
            return view;
      }

      public void setAdress(String adress) {
            this.adress = adress;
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

      public void setUploadimages(List<String> uploadimages) {
            this.uploadimages = uploadimages;
      }

      public void setView(String view) {
            this.view = view;
      }

      /**
       * Requires the owning bean in its constructor and has no no-argument form. The owner is held
       * in a non-transient final field, so serializing a SchoolEntity writes the whole bean along
       * with it.
       */
      public static class SchoolEntity implements Serializable {

            final CollectionRecorDetailBean outer;
            public SchoolEntity(CollectionRecorDetailBean outer) {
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
}

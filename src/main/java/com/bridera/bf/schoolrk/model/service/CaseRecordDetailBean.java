/*
 * Carries the detail of one case record as plain serializable state. It holds seventeen text
 * fields, an image list and two nested holder objects, each exposed through a bare getter and
 * setter with no checks, conversion or defaults. Values go in through the setters and come back
 * unchanged, so null, empty or malformed text, such as an unparsed caseTime, is stored exactly as
 * given. The nested ReportTelEntity and SchoolEntity each keep the bean passed to their
 * constructor, so serializing either one also writes that bean.
 */
package com.bridera.bf.schoolrk.model.service;

import java.io.Serializable;
import java.util.List;

/**
 * No serialVersionUID is declared, so the runtime derives one from the class shape; adding,
 * removing or renaming a field changes it, and copies serialized under the old shape no longer
 * deserialize.
 */
public class CaseRecordDetailBean implements Serializable {

      private String caseAdress;
      private String caseBodyPart;
      private String caseDescription;
      private String caseReason;
      private String caseResult;
      /**
       * caseTime and caseTimeRange are separate free-text values; nothing here parses either one
       * or ties the range to the time.
       */
      private String caseTime;
      private String caseTimeRange;
      private String educationalPhase;
      private String id;
      private String name;
      /**
       * reportTel is a nested object, while reporterPhone beside it is plain text; nothing keeps
       * the two in step.
       */
      private ReportTelEntity reportTel;
      private String reporterName;
      private String reporterPhone;
      private String reporterType;
      private String riskName;
      private SchoolEntity school;
      private String sex;
      private String status;
      /**
       * The List interface is not itself Serializable, so serializing this bean fails with
       * NotSerializableException unless the list assigned here is a serializable implementation.
       */
      private List<String> uploadimages;
      private String view;


      public String getCaseAdress() {
            return caseAdress;
      }

      public String getCaseBodyPart() {
            return caseBodyPart;
      }

      public String getCaseDescription() {
            return caseDescription;
      }

      public String getCaseReason() {
            return caseReason;
      }

      public String getCaseResult() {
            return caseResult;
      }

      public String getCaseTime() {
            return caseTime;
      }

      public String getCaseTimeRange() {
            return caseTimeRange;
      }

      public String getEducationalPhase() {
            return educationalPhase;
      }

      public String getId() {
            return id;
      }

      public String getName() {
            return name;
      }

      public ReportTelEntity getReportTel() {
            return reportTel;
      }

      public String getReporterName() {
            return reporterName;
      }

      public String getReporterPhone() {
            return reporterPhone;
      }

      public String getReporterType() {
            return reporterType;
      }

      public String getRiskName() {
            return riskName;
      }

      public SchoolEntity getSchool() {
            return school;
      }

      public String getSex() {
            return sex;
      }

      public String getStatus() {
            return status;
      }

      /**
       * Returns the stored list itself, so adding or removing images through the result changes
       * this bean's contents.
       */
      public List<String> getUploadimages() {
            return uploadimages;
      }

      public String getView() {
            return view;
      }

      public void setCaseAdress(String caseAdress) {
            this.caseAdress = caseAdress;
      }

      public void setCaseBodyPart(String caseBodyPart) {
            this.caseBodyPart = caseBodyPart;
      }

      public void setCaseDescription(String caseDescription) {
            this.caseDescription = caseDescription;
      }

      public void setCaseReason(String caseReason) {
            this.caseReason = caseReason;
      }

      public void setCaseResult(String caseResult) {
            this.caseResult = caseResult;
      }

      public void setCaseTime(String caseTime) {
            this.caseTime = caseTime;
      }

      public void setCaseTimeRange(String caseTimeRange) {
            this.caseTimeRange = caseTimeRange;
      }

      public void setEducationalPhase(String educationalPhase) {
            this.educationalPhase = educationalPhase;
      }

      public void setId(String id) {
            this.id = id;
      }

      public void setName(String name) {
            this.name = name;
      }

      public void setReportTel(ReportTelEntity reportTel) {
            this.reportTel = reportTel;
      }

      public void setReporterName(String reporterName) {
            this.reporterName = reporterName;
      }

      public void setReporterPhone(String reporterPhone) {
            this.reporterPhone = reporterPhone;
      }

      public void setReporterType(String reporterType) {
            this.reporterType = reporterType;
      }

      public void setRiskName(String riskName) {
            this.riskName = riskName;
      }

      public void setSchool(SchoolEntity school) {
            this.school = school;
      }

      public void setSex(String sex) {
            this.sex = sex;
      }

      public void setStatus(String status) {
            this.status = status;
      }

      /**
       * Stores the caller's list reference as is, so later changes the caller makes to that list
       * show up here too; null is accepted and stays null.
       */
      public void setUploadimages(List<String> uploadimages) {
            this.uploadimages = uploadimages;
      }

      public void setView(String view) {
            this.view = view;
      }

      /**
       * Being a static nested class, it has no implicit enclosing instance; the owning bean is
       * passed in explicitly and kept in a final field, so every instance must be built through
       * this constructor and cannot be re-pointed at another bean later.
       */
      public static class ReportTelEntity implements Serializable {

            /**
             * Not transient, so serializing this entity also writes the referenced bean, whose
             * reportTel may point back here; Java serialization writes each object once, so that
             * cycle does not recurse.
             */
            final CaseRecordDetailBean outer;
            public ReportTelEntity(CaseRecordDetailBean outer) {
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

      /**
       * A distinct type from the same-named nested classes in the other beans; its constructor
       * accepts only this bean type as owner, so those instances cannot be swapped in.
       */
      public static class SchoolEntity implements Serializable {
            final CaseRecordDetailBean outer;
            public SchoolEntity(CaseRecordDetailBean outer) {
                  this.outer=outer;
            }

            private String id;
            /**
             * A primitive that starts as false until set; because the accessors are isIsNewRecord
             * and setIsNewRecord, JavaBeans introspection names the property isNewRecord.
             */
            private boolean isNewRecord;
            private String name;

            public String getId() {
                  return id;
            }

            public String getName() {
                  return name;
            }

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
}

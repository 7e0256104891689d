/*
 * Groups the option data for a report entry: one default item and thirteen lists of select-item
 * beans, eleven of them of the generic SelectItemBean type. The fields use snake_case names. Each
 * list is set and returned by reference with no copying, sorting or checks, so its contents and
 * order are whatever the caller supplied. Any field that is never set stays null.
 */
package com.bridera.bf.schoolrk.model.service;

import com.bridera.bf.schoolrk.bean.ReportSchoolSelectItemBean;
import com.bridera.bf.schoolrk.bean.ReportSelectItemBean;
import com.bridera.bf.schoolrk.bean.SchoolSelectItemBean;
import com.bridera.bf.schoolrk.bean.SelectItemBean;

import java.io.Serializable;
import java.util.List;

/**
 * No serialVersionUID is declared. Serializing this bean succeeds only if every assigned list
 * implementation and every item bean inside the lists is itself serializable.
 */
public class ReportEntryDetailBean implements Serializable{
      /**
       * A single item rather than a list; it is null until setDefaultData is called.
       */
      private ReportSelectItemBean defaultData;
      /**
       * Typed as SchoolSelectItemBean, unlike the school field further down, which uses
       * ReportSchoolSelectItemBean; the two lists are not interchangeable.
       */
      private List<SchoolSelectItemBean> get_my_school;
      private List<SelectItemBean> picture_adress;
      private List<SelectItemBean> report_case_adress;
      private List<SelectItemBean> report_case_body_part;
      private List<SelectItemBean> report_case_reason;
      private List<SelectItemBean> report_case_result;
      private List<SelectItemBean> report_case_time_range;
      private List<SelectItemBean> report_relation;
      private List<SelectItemBean> report_risk_type;
      /**
       * Holds ReportSchoolSelectItemBean items, a different element type from get_my_school, even
       * though both fields concern schools.
       */
      private List<ReportSchoolSelectItemBean> school;
      private List<SelectItemBean> sex;
      private List<SelectItemBean> user_school_category;
      private List<SelectItemBean> user_school_nature;

      public ReportSelectItemBean getDefaultData() {
            return defaultData;
      }

      /**
       * The accessor name begins with "get" twice. JavaBeans introspection strips the first prefix
       * and reports the property as get_my_school, which matches the field, so renaming either the
       * field or the accessor changes the name that reflection-based mappers see.
       */
      public List<SchoolSelectItemBean> getGet_my_school() {
            return get_my_school;
      }

      /**
       * Like every getter here, it returns the stored list itself, so callers that add or remove
       * items change this bean's data.
       */
      public List<SelectItemBean> getPicture_adress() {
            return picture_adress;
      }

      public List<SelectItemBean> getReport_case_adress() {
            return report_case_adress;
      }

      public List<SelectItemBean> getReport_case_body_part() {
            return report_case_body_part;
      }

      public List<SelectItemBean> getReport_case_reason() {
            return report_case_reason;
      }

      public List<SelectItemBean> getReport_case_result() {
            return report_case_result;
      }

      public List<SelectItemBean> getReport_case_time_range() {
            return report_case_time_range;
      }

      public List<SelectItemBean> getReport_relation() {
            return report_relation;
      }

      public List<SelectItemBean> getReport_risk_type() {
            return report_risk_type;
      }

      public List<ReportSchoolSelectItemBean> getSchool() {
            return school;
      }

      public List<SelectItemBean> getSex() {
            return sex;
      }

      public List<SelectItemBean> getUser_school_category() {
            return user_school_category;
      }

      public List<SelectItemBean> getUser_school_nature() {
            return user_school_nature;
      }

      /**
       * Replaces the default item outright; passing null clears it.
       */
      public void setDefaultData(ReportSelectItemBean defaultData) {
            this.defaultData = defaultData;
      }

      /**
       * Replaces the whole list with the caller's reference rather than merging into the current
       * one; null is accepted.
       */
      public void setGet_my_school(List<SchoolSelectItemBean> get_my_school) {
            this.get_my_school = get_my_school;
      }

      public void setPicture_adress(List<SelectItemBean> picture_adress) {
            this.picture_adress = picture_adress;
      }

      public void setReport_case_adress(List<SelectItemBean> report_case_adress) {
            this.report_case_adress = report_case_adress;
      }

      public void setReport_case_body_part(List<SelectItemBean> report_case_body_part) {
            this.report_case_body_part = report_case_body_part;
      }

      public void setReport_case_reason(List<SelectItemBean> report_case_reason) {
            this.report_case_reason = report_case_reason;
      }

      public void setReport_case_result(List<SelectItemBean> report_case_result) {
            this.report_case_result = report_case_result;
      }

      public void setReport_case_time_range(List<SelectItemBean> report_case_time_range) {
            this.report_case_time_range = report_case_time_range;
      }

      public void setReport_relation(List<SelectItemBean> report_relation) {
            this.report_relation = report_relation;
      }

      public void setReport_risk_type(List<SelectItemBean> report_risk_type) {
            this.report_risk_type = report_risk_type;
      }

      /**
       * Swaps in the caller's list of ReportSchoolSelectItemBean items whole; the previous list is
       * dropped, not merged.
       */
      public void setSchool(List<ReportSchoolSelectItemBean> school) {
            this.school = school;
      }

      public void setSex(List<SelectItemBean> sex) {
            this.sex = sex;
      }

      public void setUser_school_category(List<SelectItemBean> user_school_category) {
            this.user_school_category = user_school_category;
      }

      /**
       * The last of the snake_case setters. Like the others it stores the reference unchanged, so
       * a list the caller keeps editing stays linked to this bean.
       */
      public void setUser_school_nature(List<SelectItemBean> user_school_nature) {
            this.user_school_nature = user_school_nature;
      }
}

/*
 * Carries one course as fields grouped into three blocks: list-card fields, FitApp card add-ons,
 * and detail and purchase fields. Every member is read through a getter, and none has a setter.
 * The class is Serializable, so any non-null object a field holds must also be serializable when
 * the course is written out. Nested models link it to instalments, pricing plans, up-sell items
 * and study material.
 */
package com.tornevo.core.model;

import java.io.Serializable;
import java.util.List;

public class CourseModel implements Serializable {
    /**
     * Declared ahead of the other blocks. Each entry has its own id and isPaid text.
     */
    private List<InstallationModel> installationModels;

    public List<InstallationModel> getInstallationModels() {
        return installationModels;
    }

    // Course lists: the fields the course cards and hosts read.
    private String id;
    private String courseName;
    /**
     * Snake-case names such as this one and small_course_logo keep that spelling in their getters
     * too.
     */
    private String test_series_id;
    /**
     * A String, not a boolean, so callers compare text values rather than test a flag.
     */
    private String isPaid;
    private String examCategory;
    private String isFeatured;
    /**
     * price and mrp are both text, so any arithmetic needs a parse first, and that parse fails on
     * blank or non-numeric input.
     */
    private String price;
    private String mrp;
    /**
     * Five fixed feature slots rather than a list; any slot that was never filled stays null.
     */
    private String courseFeature1;
    private String courseFeature2;
    private String courseFeature3;
    private String courseFeature4;
    private String courseFeature5;
    /**
     * The only primitive in the list-card block, so it reads 0 rather than null when never set.
     */
    private int showEmiPay;
    private String courseThumbnail;
    private String examLogo;
    private String small_course_logo;
    private String liveClassCount;
    private String gifdisplay;
    /**
     * Each plan is a Serializable item with its own id, title and price text.
     */
    private List<CoursePricingPlansModel> pricingPlans;
    private String subCategory;
    /**
     * Stored as plain text; nothing here parses or checks it.
     */
    private String expiryDate;

    public String getId() {
        return id;
    }

    public String getCourseName() {
        return courseName;
    }

    public String getTest_series_id() {
        return test_series_id;
    }

    public String getIsPaid() {
        return isPaid;
    }

    public String getExamCategory() {
        return examCategory;
    }

    public String getIsFeatured() {
        return isFeatured;
    }

    public String getPrice() {
        return price;
    }

    public String getMrp() {
        return mrp;
    }

    public String getCourseFeature1() {
        return courseFeature1;
    }

    public String getCourseFeature2() {
        return courseFeature2;
    }

    public String getCourseFeature3() {
        return courseFeature3;
    }

    public String getCourseFeature4() {
        return courseFeature4;
    }

    public String getCourseFeature5() {
        return courseFeature5;
    }

    public int getShowEmiPay() {
        return showEmiPay;
    }

    public String getCourseThumbnail() {
        return courseThumbnail;
    }

    public String getExamLogo() {
        return examLogo;
    }

    public String getSmall_course_logo() {
        return small_course_logo;
    }

    public String getLiveClassCount() {
        return liveClassCount;
    }

    public String getGifdisplay() {
        return gifdisplay;
    }

    public List<CoursePricingPlansModel> getPricingPlans() {
        return pricingPlans;
    }

    public String getSubCategory() {
        return subCategory;
    }

    public String getExpiryDate() {
        return expiryDate;
    }


    // FitApp course cards: teacher, add-ons, instalment and categories.
    private String teacherName;

    /**
     * Stored as a String and paired with the studyMaterial item below; bookCompulsory pairs with
     * courseBook the same way, and both items share the StudyModel type.
     */
    private String studyMaterialCompulsory;

    private StudyModel studyMaterial;

    private String bookCompulsory;

    private StudyModel courseBook;

    /**
     * Instalment amount as text, separate from the per-instalment entries in installationModels.
     */
    private String installmentAmount;

    /**
     * A plain list of category strings, separate from the single examCategory and subCategory
     * fields.
     */
    private List<String> categories;


    public String getTeacherName() {
        return teacherName;
    }


    public String getStudyMaterialCompulsory() {
        return studyMaterialCompulsory;
    }


    public StudyModel getStudyMaterial() {
        return studyMaterial;
    }


    public String getBookCompulsory() {
        return bookCompulsory;
    }


    public StudyModel getCourseBook() {
        return courseBook;
    }


    public String getInstallmentAmount() {
        return installmentAmount;
    }


    public List<String> getCategories() {
        return categories;
    }


    // Course detail and purchase: the fields the detail screen and its payment read.
    private String courseDemoVideo;

    /**
     * The video, PDF and test counts are Strings, so a numeric use needs parsing first.
     */
    private String videoCount;

    private String pdfCount;

    private String testCount;

    /**
     * startDate and endDate are text, distinct from expiryDate in the list-card block.
     */
    private String startDate;

    private String endDate;

    private String courseDescription;

    /**
     * Serializable up-sell items, each with an id, title and discountPrice text.
     */
    private List<CourseUpSellModel> upSellModelList;

    private String priceKicker;


    public String getCourseDemoVideo() {
        return courseDemoVideo;
    }


    public String getVideoCount() {
        return videoCount;
    }


    public String getPdfCount() {
        return pdfCount;
    }


    public String getTestCount() {
        return testCount;
    }


    public String getStartDate() {
        return startDate;
    }


    public String getEndDate() {
        return endDate;
    }


    public String getCourseDescription() {
        return courseDescription;
    }


    public List<CourseUpSellModel> getUpSellModelList() {
        return upSellModelList;
    }


    public String getPriceKicker() {
        return priceKicker;
    }
}

package com.tornevo.core.model;

public class CoursePricingPlansModel implements java.io.Serializable {
}

package com.tornevo.core.model;

/** How a quiz question was answered. */
public enum AttemptType {
    correct, wrong, unattempted
}

/*
 * Declares an empty final class with no fields, methods or behavior.
 */
package com.bridera.schoolrk;

public final class SchoolApp {
}

/*
 * Declares an empty class with no fields or methods.
 */
package com.calvitro.jisutong;

public class Permissions {
}

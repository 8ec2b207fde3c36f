/*
 * Declares a public class with no fields or methods.
 */
package com.lanvarex.view;

public class LoactionView {

}

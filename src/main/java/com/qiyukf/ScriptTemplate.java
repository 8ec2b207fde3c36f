/*
 * Declares a BaseTemplate subtype that adds no fields or methods of its own.
 */
package com.qiyukf;

public class ScriptTemplate extends BaseTemplate {
}

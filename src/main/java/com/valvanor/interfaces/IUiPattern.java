package com.valvanor.interfaces;

/**
 * Marks an activity whose screen is built by a UiPattern.
 */
public interface IUiPattern {
}

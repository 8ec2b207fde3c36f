package com.valvanor.interfaces;

/**
 * A screen that shows one web page.
 */
public interface IWebPattern extends IUiPattern {

    String getUrl();
}

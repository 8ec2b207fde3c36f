/*
 * Declares no fields or methods, so it carries no data beyond its type.
 */
package com.lorrevex.marathonappforandroid.bean.entryForm;

public class EntryFormDefaultResultBean {
}

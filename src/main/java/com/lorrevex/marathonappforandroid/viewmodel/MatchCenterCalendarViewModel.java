/*
 * Declares an observable type that adds no fields or methods.
 */
package com.lorrevex.marathonappforandroid.viewmodel;

import androidx.databinding.BaseObservable;

public class MatchCenterCalendarViewModel extends BaseObservable {

}

/*
 * Declares an empty BaseObservable subclass that adds no fields or methods.
 */
package com.lorrevex.marathonappforandroid.viewmodel;

import androidx.databinding.BaseObservable;

public class MatchCenterTopicViewModel extends BaseObservable {
}

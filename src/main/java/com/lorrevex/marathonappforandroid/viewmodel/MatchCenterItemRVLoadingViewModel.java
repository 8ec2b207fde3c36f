/*
 * Marks a loading row and adds nothing to the base view model.
 */
package com.lorrevex.marathonappforandroid.viewmodel;

public class MatchCenterItemRVLoadingViewModel extends BaseViewModel {

}

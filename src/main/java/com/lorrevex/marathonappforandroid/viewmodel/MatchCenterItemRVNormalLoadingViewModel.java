/*
 * A second marker type that adds no members to the base view model.
 */
package com.lorrevex.marathonappforandroid.viewmodel;

public class MatchCenterItemRVNormalLoadingViewModel extends BaseViewModel {

}

/*
 * Empty class carrying the data binding build-info annotation for this package.
 */
package com.lorrevex.marathonappforandroid;

import androidx.databinding.BindingBuildInfo;

@BindingBuildInfo
public class DataBindingInfo {}

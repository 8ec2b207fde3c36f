// Stand-in for me.jessyan.autosize.internal.CancelAdapt (AndroidAutoSize): marks an activity that keeps the system density instead of AutoSize's.
package me.jessyan.autosize.internal;

public interface CancelAdapt {
}

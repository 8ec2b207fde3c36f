/*
 * A single hook that sets up dragging for its implementer.
 */
package com.gartatra.swip_back_drager;

public interface IDragBackHelper {

    void initDrag();
}

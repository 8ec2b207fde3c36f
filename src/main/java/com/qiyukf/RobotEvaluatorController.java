/*
 * Wires the robot evaluation view of a message list layout: finds it under the root view, tints
 * its text and background when a customised theme is set, forwards clicks to the ClickHandler and
 * lets callers set its visibility.
 */
package com.qiyukf;

import android.graphics.Color;
import android.graphics.PorterDuff;
import android.view.View;

import com.qiyukf.nimlib.sdk.RequestCallbackWrapper;
import com.qiyukf.unicorn.R;
import com.qiyukf.unicorn.widget.DragControlView;

public class RobotEvaluatorController {

    private DragControlView evaluatorView;
    private ClickHandler clickHandler;

    public RobotEvaluatorController(View rootView, ClickHandler clickHandler) {
        evaluatorView = rootView.findViewById(R.id.dcv_message_list_fragment_robot_evaluator);
        this.clickHandler = clickHandler;

        if (ThemeConfigHolder.getInstance().isCustomized()) {
            // Color.parseColor throws IllegalArgumentException when a theme colour string cannot
            // be parsed, which makes construction fail.
            evaluatorView.setTextColor(Color.parseColor(ThemeConfigHolder.getInstance().getUiConfig().getRobotEvaluatorStyle().getTextColor()));
            // SRC_IN keeps the background's shape but replaces its colour with the theme colour.
            evaluatorView.getBackground().setColorFilter(Color.parseColor(ThemeConfigHolder.getInstance().getUiConfig().getRobotEvaluatorStyle().getBackgroundColor()), PorterDuff.Mode.SRC_IN);
        }
        bindClick();
    }

    private void bindClick() {
        evaluatorView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clicks pass a null callback to the handler.
                clickHandler.onEvaluatorClick((RequestCallbackWrapper) null);
            }
        });
        clickHandler.bindView(evaluatorView);
    }

    public void setEvaluatorVisibility(int visibility) {
        evaluatorView.setVisibility(visibility);
    }
}

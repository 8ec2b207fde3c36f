/*
 * Builds and shows a titleless dialog from a layout the caller picks: the Builder collects texts,
 * listeners, cancelability and an input callback, and show() creates the dialog, fills whichever
 * known views the layout has, wires the buttons and shows it. Views a layout lacks are skipped, so
 * one builder serves one-button, two-button and input layouts. Each button runs its listener first
 * and then dismisses, and an Action is given the dialog it belongs to.
 */
package com.lorrevex.marathonappforandroid.ui.dialog;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

/**
 * The older screens' message dialog: a layout (R.layout.dialog_red_left, _right, _single or
 * dialog_input) with a title, a message and one or two buttons (ids dialog_first and dialog_second;
 * a one-button layout has only dialog_first). A button's listener runs, then the dialog closes.
 * Positive and second name the second button (the first where there is only one), negative and
 * first the first.
 */
public class ActionDialog extends android.app.Dialog {

    /** A button's action that is handed the dialog. */
    public abstract static class Action implements View.OnClickListener {
        /**
         * Set by Builder.bind when the action is attached to a button, so it is null until show()
         * has run; onAction receives this reference.
         */
        ActionDialog dialog;

        public abstract void onAction(ActionDialog actionDialog);

        @Override
        public void onClick(View view) {
            onAction(dialog);
        }
    }

    /** Told each change of the dialog's input. */
    public interface InputCallback {
        void onCodeEntered(String code);
    }

    ActionDialog(Context context) {
        super(context);
        // Must come before setContentView, which show() calls next; with no window title, the
        // layout's dialog_title view is the only title.
        requestWindowFeature(android.view.Window.FEATURE_NO_TITLE);
    }

    public static class Builder {
        private final Context context;
        /**
         * Stays 0 unless setLayout or layout is called; show() passes it straight to
         * setContentView, so a layout must be chosen first.
         */
        private int layout;
        private CharSequence title;
        private CharSequence message;
        private CharSequence firstText;
        private CharSequence secondText;
        private View.OnClickListener first;
        private View.OnClickListener second;
        /**
         * True by default, so the back key closes the dialog unless setCancelable(false) is
         * called.
         */
        private boolean cancelable = true;
        private InputCallback input;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder setLayout(int layout) {
            this.layout = layout;
            return this;
        }

        /**
         * The short names here and below (layout, message, cancelable, negativeButton,
         * positiveButton) only forward to the set methods and return the same builder for
         * chaining.
         */
        public Builder layout(int layout) {
            return setLayout(layout);
        }

        public Builder setTitle(int title) {
            this.title = context.getString(title);
            return this;
        }

        public Builder setMessage(CharSequence message) {
            this.message = message;
            return this;
        }

        /**
         * The resource is turned into text at once with the builder's context.
         */
        public Builder setMessage(int message) {
            return setMessage(context.getString(message));
        }

        public Builder setMessageRes(int message) {
            return setMessage(message);
        }

        public Builder message(CharSequence message) {
            return setMessage(message);
        }

        public Builder message(int message) {
            return setMessage(message);
        }

        public Builder setCancelable(boolean cancelable) {
            this.cancelable = cancelable;
            return this;
        }

        public Builder cancelable(boolean cancelable) {
            return setCancelable(cancelable);
        }

        public Builder setFirstButton(CharSequence text, View.OnClickListener listener) {
            firstText = text;
            first = listener;
            return this;
        }

        public Builder setFirstButton(int text, View.OnClickListener listener) {
            return setFirstButton(context.getString(text), listener);
        }

        public Builder setSecondButton(CharSequence text, View.OnClickListener listener) {
            secondText = text;
            second = listener;
            return this;
        }

        public Builder setSecondButton(int text, View.OnClickListener listener) {
            return setSecondButton(context.getString(text), listener);
        }

        /**
         * Negative always means the first button; the positive methods further down map to the
         * second.
         */
        public Builder setNegativeButton(CharSequence text, View.OnClickListener listener) {
            return setFirstButton(text, listener);
        }

        public Builder negativeButton(CharSequence text, View.OnClickListener listener) {
            return setFirstButton(text, listener);
        }

        public Builder negativeButton(int text, View.OnClickListener listener) {
            return setFirstButton(text, listener);
        }

        public Builder setNegativeButton(int text, View.OnClickListener listener) {
            return setFirstButton(text, listener);
        }

        public Builder setPositiveButton(int text, View.OnClickListener listener) {
            return setSecondButton(text, listener);
        }

        public Builder setPositiveButton(CharSequence text, View.OnClickListener listener) {
            return setSecondButton(text, listener);
        }

        public Builder positiveButton(CharSequence text, View.OnClickListener listener) {
            return setSecondButton(text, listener);
        }

        public Builder positiveButton(int text, View.OnClickListener listener) {
            return setSecondButton(text, listener);
        }

        /** The dialog's input (an EditText dialog_input) tells each change to callback. */
        public Builder setInputCallback(InputCallback callback) {
            input = callback;
            return this;
        }

        /**
         * Builds a new dialog on each call, so one builder can show several dialogs with the same
         * settings; the returned dialog is already showing.
         */
        public ActionDialog show() {
            ActionDialog dialog = new ActionDialog(context);
            dialog.setContentView(layout);
            dialog.setCancelable(cancelable);
            setText(dialog, com.lorrevex.marathonappforandroid.R.id.dialog_title, title);
            setText(dialog, com.lorrevex.marathonappforandroid.R.id.dialog_message, message);
            TextView firstButton = dialog.findViewById(com.lorrevex.marathonappforandroid.R.id.dialog_first);
            TextView secondButton = dialog.findViewById(com.lorrevex.marathonappforandroid.R.id.dialog_second);
            // A one-button layout has no dialog_second, so its single button takes the second
            // button's text and listener when a second text is set, else the first's; e.g. only
            // setPositiveButton("OK", l) gives one "OK" button that runs l.
            if (secondButton == null) {
                bind(dialog, firstButton, secondText != null ? secondText : firstText, secondText != null ? second : first);
            } else {
                bind(dialog, firstButton, firstText, first);
                bind(dialog, secondButton, secondText, second);
            }
            // The callback is wired only if the layout has a dialog_input field and a callback was
            // given; either missing means no wiring.
            EditText field = dialog.findViewById(com.lorrevex.marathonappforandroid.R.id.dialog_input);
            if (field != null && input != null) {
                field.addTextChangedListener(new TextWatcher() {
                    @Override
                    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                    }

                    @Override
                    public void onTextChanged(CharSequence s, int start, int before, int count) {
                        // Runs on every edit, deletions included, with the whole current text;
                        // typing "12" reports "1" and then "12".
                        input.onCodeEntered(s.toString());
                    }

                    @Override
                    public void afterTextChanged(Editable s) {
                    }
                });
            }
            dialog.show();
            return dialog;
        }

        /**
         * A null text hides the view with GONE, so an unset title or message takes no room; views
         * the layout lacks are skipped.
         */
        private static void setText(ActionDialog dialog, int id, CharSequence text) {
            TextView view = dialog.findViewById(id);
            if (view != null) {
                view.setVisibility(text == null ? View.GONE : View.VISIBLE);
                view.setText(text);
            }
        }

        private static void bind(ActionDialog dialog, TextView button, CharSequence text, View.OnClickListener listener) {
            if (button == null) {
                return;
            }
            // A null text leaves the label the layout already has.
            if (text != null) {
                button.setText(text);
            }
            // Gives an Action its dialog before any click, so onAction can use it.
            if (listener instanceof Action) {
                ((Action) listener).dialog = dialog;
            }
            // The dialog closes after every click, even with no listener, so a listener can't keep
            // it open.
            button.setOnClickListener(v -> {
                if (listener != null) {
                    listener.onClick(v);
                }
                dialog.dismiss();
            });
        }
    }
}

/*
 * Checks how the label-aware edit text deletes. A delete key press just after an inserted label
 * removes the whole label and reports its text to the remove listener. Deleting a plain character
 * leaves labels alone and reports nothing.
 */
package com.lorrevex.marathonappforandroid.widget.spedittext;

import static org.junit.Assert.assertEquals;

import android.graphics.Typeface;
import android.text.style.ForegroundColorSpan;
import android.view.KeyEvent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

/**
 * Runs under the plain Application, so none of the app's own start-up runs.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class SpEditTextTest {

    @Test
    public void deletingIntoALabelRemovesTheWholeLabelAndTellsTheListener() {
        SpEditText editText = new SpEditText(RuntimeEnvironment.getApplication());
        List<String> removed = new ArrayList<>();
        editText.setOnEditTextRemoveListener(removed::add);
        editText.insertNormalStr("跑步 ");
        // The label is inserted last, so it ends right where the delete key press acts.
        editText.insertSpecialStr("城市半程马拉松", false, Integer.valueOf(Typeface.BOLD), new ForegroundColorSpan(0xff4a90e2));

        editText.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));

        assertEquals("跑步 ", editText.getText().toString());
        assertEquals(List.of("城市半程马拉松"), removed);
    }

    @Test
    public void deletingPlainTextRemovesOneCharacterAndNoLabel() {
        SpEditText editText = new SpEditText(RuntimeEnvironment.getApplication());
        List<String> removed = new ArrayList<>();
        editText.setOnEditTextRemoveListener(removed::add);
        editText.insertSpecialStr("话题", false, Integer.valueOf(Typeface.BOLD));
        editText.insertNormalStr(" 好");

        // Deletes the final character straight from the Editable rather than by key press; the
        // label before it stays, and the listener stays empty.
        editText.getText().delete(editText.length() - 1, editText.length());

        assertEquals("话题 ", editText.getText().toString());
        assertEquals(List.of(), removed);
    }
}

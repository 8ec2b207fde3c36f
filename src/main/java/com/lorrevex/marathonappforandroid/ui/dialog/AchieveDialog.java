/*
 * Shows a queue of medals one at a time in a full-screen dialog. setMedals copies the given list
 * and displays its last element. The confirm button removes that element and shows the new last
 * one, so medals appear from the end of the list backward. Once the list is empty the dialog
 * dismisses itself. The detail button opens the current medal's detail screen and closes the
 * dialog.
 */
package com.lorrevex.marathonappforandroid.ui.dialog;

import android.content.Context;
import androidx.appcompat.app.AppCompatDialog;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.facebook.drawee.view.SimpleDraweeView;
import com.lorrevex.marathonappforandroid.Navigator;
import com.lorrevex.marathonappforandroid.R;
import com.lorrevex.marathonappforandroid.model.MedalModle;
import com.lorrevex.marathonappforandroid.util.FrescoImageUtils;

import java.util.ArrayList;
import java.util.List;

public class AchieveDialog extends AppCompatDialog {
  @Bind(R.id.text_achieve_dialog_title) TextView mTextAchieveDialogTitle;
  @Bind(R.id.text_achieve_dialog_text) TextView mTextAchieveDialogText;
  @Bind(R.id.image_achieve_dialog) SimpleDraweeView mImageAchieveDialog;

  private List<MedalModle> medals;

  public AchieveDialog(Context context) {
    this(context, R.style.Theme_Marathon_Dialog_Achieve);
  }

  public AchieveDialog(Context context, int theme) {
    super(context, theme);

    setupWindow();

    setContentView(R.layout.dialog_achieve);
    ButterKnife.bind(this);
  }

  private void setupWindow() {
    Window window = getWindow();
    window.setGravity(Gravity.CENTER);
    // -1 is MATCH_PARENT, so the window fills the screen in both directions.
    window.setLayout(-1, -1);

    // The list is created here, from the constructor, so setMedals can clear it without a null
    // check.
    medals = new ArrayList<>();
  }

  public AchieveDialog setMedals(List<MedalModle> medalModles) {
    medals.clear();
    medals.addAll(medalModles);

    showCurrentMedal();

    return this;
  }

  private void showCurrentMedal() {
    if (medals.isEmpty()) {
      dismiss();
      return;
    }
    // The last element is the one shown: with [a, b, c], c shows first, then b, then a.
    MedalModle medalModle = medals.get(medals.size() - 1);

    FrescoImageUtils.displayImage(mImageAchieveDialog, medalModle.getImageUri(getContext()));
    mTextAchieveDialogTitle.setText(medalModle.getName());
    mTextAchieveDialogText.setText(medalModle.getText());
  }

  @OnClick({R.id.btn_achieve_detail, R.id.btn_achieve_sure}) public void onClick(View view) {
    switch (view.getId()) {
      case R.id.btn_achieve_detail:
        if (!medals.isEmpty()) {
          Navigator.startMedalDetail(getContext(), medals.get(medals.size() - 1).getId());
          dismiss();
        }
        break;
      case R.id.btn_achieve_sure:
        // Guarded so a click on an empty list does not throw; showCurrentMedal then dismisses the
        // dialog.
        if (medals.size() > 0) medals.remove(medals.size() - 1);
        showCurrentMedal();
        break;
    }
  }
}

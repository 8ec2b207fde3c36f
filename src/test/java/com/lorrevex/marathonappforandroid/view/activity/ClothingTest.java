/*
 * Opens the dress-up screen from the run tab as 13800000415, then checks both what the screen
 * shows and what the backend holds afterwards. The backend side is read back as the virtual pet
 * through HttpUtils.createService. dressUp waits until the pet's name appears before returning, so
 * each test starts from a loaded screen with the stored name. The login state is cleared after
 * each test.
 */
package com.lorrevex.marathonappforandroid.view.activity;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lorrevex.marathonappforandroid.R;
import com.lorrevex.marathonappforandroid.network.HttpUtils;
import com.lorrevex.marathonappforandroid.start.AppStart;
import com.lorrevex.marathonappforandroid.util.AccountUtils;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** The virtual runner's dress-up from the run tab, as the stored user 13800000415 (only these tests change it). */
@RunWith(RobolectricTestRunner.class)
public class ClothingTest {

    @After
    public void loggedOut() {
        AccountUtils.getInstance().clearLoginState();
    }

    /** Logged in, the run tab's dress-up entry. */
    private static ClothingActivity dressUp() {
        Activity home = AppStart.run(RegistrationsTest.login("13800000415", "pet2024"), "click:rl_tab_run;wait:1");
        ClothingActivity clothing = (ClothingActivity) AppStart.run(home, "click:ll_ggxx;wait:1");
        TextView name = clothing.findViewById(R.id.clothNameTxt);
        // Polls with up to 20 single settles rather than one fixed wait; if the name never
        // arrives, the assertion below fails.
        for (int i = 0; i < 20 && name.getText().length() == 0; i++) AppStart.settle(1); // the pet's reply, as long as the machine takes
        assertEquals("小杨的跑宠", name.getText().toString());
        return clothing;
    }

    @Test
    public void aChosenShirtIsSaved() {
        ClothingActivity clothing = dressUp();
        RecyclerView grid = clothing.findViewById(R.id.recycleView);
        // Two shirts are listed; the one at position 1 is clicked, and its picture URL is the one
        // later read back from the backend.
        assertEquals(2, grid.getAdapter().getItemCount());
        grid.findViewHolderForAdapterPosition(1).itemView.performClick();
        assertEquals("M-NFT ID:4162", ((TextView) clothing.findViewById(R.id.toastTxt)).getText().toString());
        AppStart.run(clothing, "click:saveImg;wait:1");
        assertEquals("保存成功", ShadowToast.getTextOfLatestToast());
        // blockingFirst waits for the backend's current pet, so this checks what was saved and not
        // only what the screen shows.
        assertEquals("https://pet.example/shirt-blue.png", HttpUtils.createService().getHeroVirtualPet().blockingFirst().getShirtUrl());
    }

    @Test
    public void noShoesListNoneAndAnEmptyNameIsRefused() {
        ClothingActivity clothing = dressUp();
        RadioGroup kinds = clothing.findViewById(R.id.radioGroup);
        // The third child of radioGroup is clicked, and settle lets the grid reload before its
        // item count is checked.
        kinds.getChildAt(2).performClick();
        AppStart.settle(1);
        assertEquals(0, ((RecyclerView) clothing.findViewById(R.id.recycleView)).getAdapter().getItemCount());
        // type:et_input= enters an empty name, which tv_ok refuses; reading the pet back
        // afterwards shows its name unchanged.
        AppStart.run(clothing, "click:editView;type:et_input=;click:tv_ok;wait:1");
        assertEquals("请输入昵称", ShadowToast.getTextOfLatestToast());
        assertEquals("小杨的跑宠", HttpUtils.createService().getHeroVirtualPet().blockingFirst().getName());
    }
}

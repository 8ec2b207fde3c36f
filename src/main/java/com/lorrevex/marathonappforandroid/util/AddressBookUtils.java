package com.lorrevex.marathonappforandroid.util;

import android.content.Context;
import android.database.Cursor;
import android.provider.ContactsContract;
import android.text.TextUtils;

import com.lorrevex.marathonappforandroid.bean.hero.HeroBean;

import java.util.ArrayList;

/**
 * Reads the phone's contacts (READ_CONTACTS is asked before the screen opens): each number with
 * the contact's name, as heroes the server can be asked about.
 */
public class AddressBookUtils {

    private static AddressBookUtils instance;

    private final Context context;

    private AddressBookUtils(Context context) {
        this.context = context.getApplicationContext();
    }

    public static synchronized AddressBookUtils getInstance(Context context) {
        if (instance == null) {
            instance = new AddressBookUtils(context);
        }
        return instance;
    }

    /** The contacts' numbers (spaces and dashes dropped) with their names; empty when none can be read. */
    public ArrayList<HeroBean> getPhone() {
        ArrayList<HeroBean> heroes = new ArrayList<>();
        String[] columns = {ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME, ContactsContract.CommonDataKinds.Phone.NUMBER};
        try (Cursor cursor = context.getContentResolver().query(ContactsContract.CommonDataKinds.Phone.CONTENT_URI,
                columns, null, null, null)) {
            while (cursor != null && cursor.moveToNext()) {
                String number = cursor.getString(1);
                if (TextUtils.isEmpty(number)) {
                    continue;
                }
                HeroBean hero = new HeroBean();
                hero.setNickname(cursor.getString(0));
                hero.setPhone(number.replaceAll("[\\s-]", ""));
                heroes.add(hero);
            }
        } catch (SecurityException e) {
            timber.log.Timber.e(e);
        }
        return heroes;
    }
}

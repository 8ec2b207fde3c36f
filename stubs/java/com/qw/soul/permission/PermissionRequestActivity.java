// Stand-in for SoulPermission's internal permission request screen: an invisible activity that asks Android for the permissions and hands the answer back to SoulPermission.
package com.qw.soul.permission;

import android.app.Activity;
import android.content.pm.PackageManager;
import android.os.Bundle;

import com.qw.soul.permission.bean.Permission;

public class PermissionRequestActivity extends Activity {
    static final String EXTRA_PERMISSIONS = "soul.permissions";
    static final String EXTRA_REQUEST_CODE = "soul.requestCode";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState == null) {
            requestPermissions(getIntent().getStringArrayExtra(EXTRA_PERMISSIONS),
                    getIntent().getIntExtra(EXTRA_REQUEST_CODE, 0));
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        String[] asked = getIntent().getStringArrayExtra(EXTRA_PERMISSIONS);
        Permission[] answers = new Permission[asked.length];
        for (int i = 0; i < asked.length; i++) {
            int result = PackageManager.PERMISSION_DENIED;
            for (int j = 0; j < permissions.length && j < grantResults.length; j++) {
                if (asked[i].equals(permissions[j])) {
                    result = grantResults[j];
                }
            }
            answers[i] = new Permission(asked[i], result,
                    result != PackageManager.PERMISSION_GRANTED && shouldShowRequestPermissionRationale(asked[i]));
        }
        SoulPermission.deliver(requestCode, answers);
        finish();
    }
}

/*
 * Opens the SDK's SQLite file unicorn.db at schema version 1 inside a subdirectory of the app's
 * data directory. It builds and upgrades tables from the statements supplied by the conversation
 * and message table scripts. SQLiteOpenHelper calls onCreate for a new file and onUpgrade when the
 * stored version is lower.
 */
package com.qiyukf;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.io.File;

public class UnicornDbHelper extends SQLiteOpenHelper {

    /**
     * Each table script supplies its create statements and, for each source version, the
     * statements that upgrade from it, or null when there are none.
     */
    public interface SchemaScript {
        String[] getCreateStatements();

        String[] getUpgradeStatements(int version);
    }

    public UnicornDbHelper(Context context) {
        this(context, resolveDatabasePath(context, "unicorn.db"), null, 1);
    }

    private static String resolveDatabasePath(Context context, String fileName) {
        String dir = context.getApplicationInfo().dataDir + "/" + com.qiyukf.unicorn.SdkInstance.getDataDirName() + "/";
        File file = new File(dir);
        // The directory is created up front so SQLite can open a file inside it.
        if (!file.exists()) {
            file.mkdirs();
        }
        return dir + fileName;
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        for (SchemaScript schemaScript : getSchemaScripts()) {
            for (String sql : schemaScript.getCreateStatements()) {
                db.execSQL(sql);
            }
        }
    }

    // applies the upgrade statements of every version step between the old and the new version
    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // Example: upgrading from 1 to 3 runs every script's version-1 statements, then every
        // script's version-2 statements; a null array skips that script for that step.
        while (oldVersion < newVersion) {
            for (SchemaScript schemaScript : getSchemaScripts()) {
                String[] upgradeStatements = schemaScript.getUpgradeStatements(oldVersion);
                if (upgradeStatements != null) {
                    for (String sql : upgradeStatements) {
                        db.execSQL(sql);
                    }
                }
            }
            oldVersion++;
        }
    }

    private UnicornDbHelper(Context context, String name, SQLiteDatabase.CursorFactory cursorFactory, int version) {
        super(context, name, null, version);
    }

    /**
     * Builds fresh script objects on each call, conversation first and then message, which is the
     * order their statements run.
     */
    private SchemaScript[] getSchemaScripts() {
        return new SchemaScript[]{new ConversationTableScripts(this), new MessageTableScripts(this)};
    }
}

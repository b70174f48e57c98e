/*
 * Checks under Robolectric that the manifest and generated resources agree with the code: one test
 * reads the application info and applies its theme, the other reflects over every nested R class,
 * checking each constant's resource name and loading its value.
 */
package com.ElroTix.ClusterTrafficParkourTrucks;

import static org.junit.Assert.*;

import android.app.Application;
import android.view.LayoutInflater;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ResourcesTest {

    private final Application app = RuntimeEnvironment.getApplication();

    @Test
    public void appStartsFromItsManifest() {
        var info = app.getApplicationInfo();
        assertEquals("Program", info.loadLabel(app.getPackageManager()));
        assertEquals(R.drawable.app_icon, info.icon);
        assertEquals(R.style.UnityThemeSelector, info.theme);
        app.setTheme(info.theme);
        // The theme is applied first so the attribute is read from it; the default false makes a
        // missing attribute fail.
        assertTrue(app.obtainStyledAttributes(new int[] {android.R.attr.windowFullscreen}).getBoolean(0, false));
    }

    @Test
    public void everyConstantNamesItsResource() throws Exception {
        var res = app.getResources();
        for (var type : R.class.getClasses()) {
            for (var field : type.getFields()) {
                int id = field.getInt(null);
                var name = type.getSimpleName() + "/" + field.getName();
                // Names come back as package:type/entry, such as package:drawable/app_icon.
                assertEquals(app.getPackageName() + ":" + name, res.getResourceName(id));
                if (name.startsWith("string")) {
                    // Names ending in fix need a leading or trailing space; other strings must
                    // have neither.
                    assertEquals(name.endsWith("fix"), res.getString(id).matches(" .*|.* "));
                } else if (name.startsWith("drawable")) {
                    // Loading is the whole check, since a broken resource throws and fails the
                    // test.
                    res.getDrawable(id, null);
                } else if (name.startsWith("layout")) {
                    LayoutInflater.from(app).inflate(id, null);
                }
            }
        }
    }
}

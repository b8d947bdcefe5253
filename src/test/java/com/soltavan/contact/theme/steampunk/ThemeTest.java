/*
 * Checks that the theme package's resources, loaded by package name as a host would, match what
 * the package declares and behave as expected. loadTheme runs before each test and replaces the
 * shared host and theme fields. The id helper resolves a type and name against those Resources,
 * and every test except the R-table check looks up its resources through it.
 */
package com.soltavan.contact.theme.steampunk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.pm.PackageManager;
import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import java.lang.reflect.Field;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Reads the packaged theme the way the contacts app does: by package name, then by name. */
@RunWith(RobolectricTestRunner.class)
public class ThemeTest {
    private static final String PACKAGE = "com.soltavan.contact.theme.steampunk";

    private Context host;
    private Resources theme;

    @Before
    public void loadTheme() throws Exception {
        host = RuntimeEnvironment.getApplication();
        theme = host.getPackageManager().getResourcesForApplication(PACKAGE);
    }

    /**
     * getIdentifier yields 0 for an unknown name, so this assertion fails with "type/name" before
     * any lookup is tried with id 0.
     */
    private int id(String type, String name) {
        int id = theme.getIdentifier(name, type, PACKAGE);
        assertNotEquals(type + "/" + name + " is not in the theme", 0, id);
        return id;
    }

    @Test
    public void everyIdOfRNamesItsResource() throws Exception {
        // Each nested class of R is one resource type, such as R.drawable; its simple name must
        // equal the reported type name of each of its ids, and each field name the entry name.
        for (Class<?> type : R.class.getDeclaredClasses()) {
            for (Field field : type.getFields()) {
                int id = field.getInt(null);
                assertEquals(type.getSimpleName(), theme.getResourceTypeName(id));
                assertEquals(field.getName(), theme.getResourceEntryName(id));
            }
        }
    }

    @Test
    public void themeInfoIsFoundByPackageName() throws Exception {
        PackageManager pm = host.getPackageManager();
        CharSequence label = pm.getApplicationLabel(pm.getApplicationInfo(PACKAGE, 0));
        assertEquals(theme.getString(id("string", "app_name")), label.toString());
        for (String name : new String[] {"theme_name", "author", "description", "email", "homepage", "architecture"}) {
            assertFalse(name, theme.getString(id("string", name)).isEmpty());
        }
    }

    @Test
    public void editBarTextColorFollowsEnabledState() {
        // The selector is registered under the drawable type, yet read here as a ColorStateList.
        ColorStateList colors = theme.getColorStateList(id("drawable", "group_editbar_textcolor_selector"), null);
        assertEquals(theme.getColor(id("color", "group_edit_textdisablecolor"), null),
                colors.getColorForState(new int[] {-android.R.attr.state_enabled}, 0));
        assertEquals(theme.getColor(id("color", "group_edit_textcolor"), null),
                colors.getColorForState(new int[] {android.R.attr.state_enabled}, 0));
    }

    @Test
    public void everyDrawableLoads() throws Exception {
        for (Field field : R.drawable.class.getFields()) {
            // This entry is the color selector checked in editBarTextColorFollowsEnabledState.
            if (!field.getName().equals("group_editbar_textcolor_selector")) {
                assertNotNull(field.getName(), theme.getDrawable(id("drawable", field.getName()), null));
            }
        }
        for (String name : new String[] {"dial_panel_divider", "listfocusbg", "grouppart_sep"}) {
            assertTrue(name, theme.getDrawable(id("drawable", name), null) instanceof ColorDrawable);
        }
    }

    @Test
    public void callStringsTakeTheirArguments() {
        // The formatted result must contain the argument, so a string without its placeholder
        // fails.
        assertTrue(theme.getString(id("string", "recentCalls_callNumber"), "5550123").contains("5550123"));
        assertTrue(theme.getString(id("string", "recentCalls_group_count"), 42).contains("42"));
    }

    @Test
    public void reportLayoutInflates() throws Exception {
        Context themeContext = host.createPackageContext(PACKAGE, 0);
        assertNotNull(LayoutInflater.from(themeContext).inflate(id("layout", "report"), null));
    }
}

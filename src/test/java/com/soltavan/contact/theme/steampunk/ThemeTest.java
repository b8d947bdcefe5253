package com.soltavan.contact.theme.steampunk;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.content.res.Resources;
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

    @Test
    public void everyIdOfRNamesItsResource() throws Exception {
        for (Class<?> type : R.class.getDeclaredClasses()) {
            for (Field field : type.getFields()) {
                int id = field.getInt(null);
                assertEquals(type.getSimpleName(), theme.getResourceTypeName(id));
                assertEquals(field.getName(), theme.getResourceEntryName(id));
            }
        }
    }
}

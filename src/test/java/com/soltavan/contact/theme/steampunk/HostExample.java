/*
 * Prints what a host sees when it loads the installed theme package's resources by package name
 * and looks entries up by name. It gets the package's Resources from the PackageManager, prints
 * the application label and six info strings, then splits the "lookup" property on commas. Each
 * entry is printed by type: colors as hex, drawables and inflated layouts by class name, anything
 * else as a string.
 */
package com.soltavan.contact.theme.steampunk;

import android.content.Context;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.view.LayoutInflater;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Example: does the contacts app's part. It loads the installed theme by package name, prints its label and theme
 * info, then what the host gets for each type/name in the system property "lookup" (comma-separated).
 * Start it with: mvn -B test -Dtest=HostExample -Dlookup=color/title_textcolor,string/dial_num_7
 */
@RunWith(RobolectricTestRunner.class)
public class HostExample {
    private static final String PACKAGE = "com.soltavan.contact.theme.steampunk";

    @Test
    public void run() throws Exception {
        Context host = RuntimeEnvironment.getApplication();
        PackageManager pm = host.getPackageManager();
        Resources theme = pm.getResourcesForApplication(PACKAGE);
        System.out.println("label: " + pm.getApplicationLabel(pm.getApplicationInfo(PACKAGE, 0)));
        for (String name : new String[] {"theme_name", "author", "description", "email", "homepage", "architecture"}) {
            System.out.println(name + ": " + theme.getString(theme.getIdentifier(name, "string", PACKAGE)));
        }
        String lookup = System.getProperty("lookup",
                "color/title_textcolor,color/ruler_letter_color,drawable/main_bg,drawable/listfocusbg,"
                        + "string/dial_num_7,string/ok,layout/report");
        for (String typeAndName : lookup.split(",")) {
            // Limit 2 splits only at the first slash, so any later slashes stay in the name part.
            String[] parts = typeAndName.trim().split("/", 2);
            // An entry with no slash, such as "main_bg", gives one part and is reported as missing
            // without a lookup; getIdentifier also returns 0 for unknown names.
            int id = parts.length < 2 ? 0 : theme.getIdentifier(parts[1], parts[0], PACKAGE);
            String value;
            if (id == 0) {
                value = "not in the theme";
            } else if (parts[0].equals("color")) {
                // %08X prints all four bytes of the ARGB int, so leading zeros of a transparent
                // color are kept.
                value = String.format("#%08X", theme.getColor(id, null));
            } else if (parts[0].equals("drawable")) {
                value = theme.getDrawable(id, null).getClass().getSimpleName();
            } else if (parts[0].equals("layout")) {
                // A context of the theme package lets references inside the layout resolve against
                // the theme's resources.
                Context themeContext = host.createPackageContext(PACKAGE, 0);
                value = LayoutInflater.from(themeContext).inflate(id, null).getClass().getSimpleName();
            } else {
                value = theme.getString(id);
            }
            System.out.println(typeAndName.trim() + ": " + value);
        }
    }
}

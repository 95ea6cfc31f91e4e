/*
 * Checks under Robolectric that the loaded application matches its build configuration and that
 * every generated resource id resolves. Both tests read from the same runtime application, one
 * through its package manager and the other through its resources.
 */
package com.obrizo.MarioSpin;

import static org.junit.Assert.*;

import android.content.pm.*;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;

@RunWith(RobolectricTestRunner.class)
public class AppTest {
  @Test
  public void loadedAppIsTheOneBuildConfigNames() throws Exception {
    var pm = RuntimeEnvironment.getApplication().getPackageManager();
    var p = pm.getPackageInfo(BuildConfig.APPLICATION_ID, 0);
    assertEquals(BuildConfig.VERSION_NAME, p.versionName);
    assertEquals(BuildConfig.VERSION_CODE, p.getLongVersionCode());
    // The debuggable bit in the manifest flags must agree with the build's debug setting.
    assertEquals(BuildConfig.DEBUG, (p.applicationInfo.flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0);
    assertThrows(PackageManager.NameNotFoundException.class, () -> pm.getPackageInfo("x", 0));
  }

  @Test
  public void everyRIdGivesItsResource() throws Exception {
    var r = RuntimeEnvironment.getApplication().getResources();
    for (var c : R.class.getClasses())
      for (var f : c.getFields()) {
        int id = f.getInt(null);
        // Resource names come back as package:type/name, and R fields turn dots into underscores,
        // so a style named Theme.App must appear as field style/Theme_App.
        assertEquals(c.getSimpleName() + "/" + f.getName(), r.getResourceName(id).split(":")[1].replace('.', '_'));
        switch (c.getSimpleName()) {
          case "string" -> assertEquals("MarioSpin", r.getString(id));
          case "color" -> assertEquals(0xFFFFFFFF, r.getColor(id, null));
          case "style" -> r.newTheme().applyStyle(id, true);
          case "xml" -> { var x = r.getXml(id); x.next(); x.nextTag(); }
          // Every other R inner class is loaded as a drawable.
          default -> assertNotNull(r.getDrawable(id, null));
        }
      }
    assertThrows(android.content.res.Resources.NotFoundException.class, () -> r.getString(0x7f0e001c));
  }
}

/*
 * Pins the pure helpers of AppUtils: duration text, which names count as bundled themes, how asset
 * paths are built, including their null cases, and reflective method lookup through superclasses.
 */
package com.brasalin.ledcaller.g;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AppUtilsTest {

    @Test
    public void formatDurationShowsDaysAndHoursOnlyWhenNotZero() {
        assertEquals("00 : 00", AppUtils.formatDuration(0));
        assertEquals("00 : 59", AppUtils.formatDuration(59));
        // 3600 is one hour, so the hour field appears. 86401 is one day and one second, so the day
        // shows and the zero hour is dropped.
        assertEquals("01 : 00 : 00", AppUtils.formatDuration(3600));
        assertEquals("01 : 00 : 01", AppUtils.formatDuration(86401));
        assertEquals("01 : 01 : 01 : 01", AppUtils.formatDuration(90061));
        assertEquals("10 : 00", AppUtils.formatDuration(600));
    }

    @Test
    public void shortCodesAreExactlyTheBundledThemes() {
        assertTrue(AppUtils.isShortCode("11"));
        assertTrue(AppUtils.isShortCode("13"));
        assertTrue(AppUtils.isShortCode("16"));
        // Matching is exact: no leading zeros, no trimming, and "12" is not bundled.
        assertFalse(AppUtils.isShortCode("011"));
        assertFalse(AppUtils.isShortCode("11 "));
        assertFalse(AppUtils.isShortCode("12"));
    }

    @Test
    public void pathHelpersNameTheAssetsAndGiveNullForNoName() {
        assertEquals("captures/abc.png", AppUtils.getCapturePath("abc"));
        assertEquals("gifs/abc.gif", AppUtils.getGifPath("abc"));
        assertEquals("file:///android_asset/gifs/11.gif", AppUtils.getAssetUri("gifs/11.gif").toString());
        // An empty or null name gives null, and getAssetUri passes that null on.
        assertNull(AppUtils.getCapturePath(""));
        assertNull(AppUtils.getGifPath(null));
        assertNull(AppUtils.getAssetUri(AppUtils.getCapturePath(null)));
    }

    static class Base {
        private String greet(int times, String name) {
            return times + " " + name;
        }
    }

    static class Derived extends Base {
    }

    @Test
    public void invokeMethodFindsPrivateMethodsOfSuperclassesAndGivesNullOtherwise() {
        // The boxed 2 matches the private int parameter declared on Base, found by starting from
        // Derived.
        assertEquals("2 x", AppUtils.invokeMethod(new Derived(), "greet", 2, "x"));
        // Too few arguments find no matching method and give null rather than throwing.
        assertNull(AppUtils.invokeMethod(new Derived(), "greet", "x"));
        assertNull(AppUtils.invokeMethod(new Derived(), "missing"));
        assertNull(AppUtils.invokeMethod(null, "greet", 2, "x"));
        // A null parameter list still finds toString, declared on Object at the top of the walk.
        assertEquals("java.lang.Object", AppUtils.findMethod(Derived.class, "toString", null).getDeclaringClass().getName());
    }
}

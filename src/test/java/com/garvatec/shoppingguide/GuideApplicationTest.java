package com.garvatec.shoppingguide;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import android.os.Build;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class GuideApplicationTest {

    @Test
    public void manifestApplicationIsTheInstance() {
        assertEquals(35, Build.VERSION.SDK_INT);
        assertSame(RuntimeEnvironment.getApplication(), GuideApplication.getInstance());
    }
}

/*
 * Checks that the two face arrays pair up: 72 large drawables, each with a small one at the same
 * index, all loadable.
 */
package com.EvneNia.ZombieFaceChanger;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.content.res.Resources;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class UtilMyTest {

	@Test
	public void everyFaceLoadsBesideItsOwnIcon() {
		Resources res = RuntimeEnvironment.getApplication().getResources();
		assertEquals(72, UtilMy.beard_large.length);
		assertEquals(UtilMy.beard_large.length, UtilMy.beard_small.length);
		for (int i = 0; i < UtilMy.beard_large.length; i++) {
			assertNotNull(res.getDrawable(UtilMy.beard_large[i], null));
			assertNotNull(res.getDrawable(UtilMy.beard_small[i], null));
			// The small resource's name must be the large one's name plus "_icon", so a large
			// face_a pairs with face_a_icon.
			assertEquals(res.getResourceEntryName(UtilMy.beard_large[i]) + "_icon",
					res.getResourceEntryName(UtilMy.beard_small[i]));
		}
	}
}

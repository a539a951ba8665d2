/*
 * Checks that a BOOT_COMPLETED broadcast starts TimeService by comparing the started intent's
 * class name.
 */
package com.EvneNia.ZombieFaceChanger;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class BootTest {

	@Test
	public void bootCompletedStartsTimeService() {
		assertEquals(TimeService.class.getName(), Start.sendBoot().getComponent().getClassName());
	}
}

/*
 * Checks each AdStatusFactor flag alone: clear on a fresh UAdStatusDAO, set after setState, and
 * clear again after a state that holds every other flag.
 */
package com.belnerex.sdk.adsu.model;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.belnerex.sdk.adsu.util.AdStatusFactor;

import org.junit.Test;

public class UAdStatusDAOTest {

    @Test
    public void eachFlagIsReportedOnlyWhileSet() {
        int[] flags = {AdStatusFactor.ACTIVE, AdStatusFactor.LOADED, AdStatusFactor.SHOW, AdStatusFactor.DISPLAY,
                AdStatusFactor.COMPLETE, AdStatusFactor.FAILED, AdStatusFactor.FAIL_NO_FILL};
        for (int flag : flags) {
            UAdStatusDAO status = new UAdStatusDAO();
            assertFalse(status.isState(flag));
            status.setState(flag);
            assertTrue(status.isState(flag));
            // 0x7F with the flag's bit removed keeps every other of the seven low bits; for a flag
            // of 0x04 the state becomes 0x7B, so isState must test that one bit.
            status.setState(0x7F & ~flag);
            assertFalse(status.isState(flag));
        }
    }
}

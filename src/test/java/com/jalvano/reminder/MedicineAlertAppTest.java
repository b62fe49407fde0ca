package com.jalvano.reminder;

import static org.junit.Assert.*;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class MedicineAlertAppTest
{
    @Test
    public void startBuildsTrackerAndDatabase()
    {
        MedicineAlertApp app = (MedicineAlertApp) RuntimeEnvironment.getApplication();
        assertNotNull(app.getAppTracker());
        assertNotNull(app.getDatabaseManager());
        assertTrue(app.getDatabasePath("reminder.db").exists());
    }
}

/*
 * Feeds band health frames built by StandInBand through Given.fromBand, then reads the rows back
 * from the heart-rate, blood-pressure, temperature, step and sleep services for user "-1", keyed
 * by "yyyy-MM-dd" day strings. Each test queries its own March 2024 day. Records carry a
 * second-of-day offset from that day's midnight, so the stored times can be checked to the second.
 * The last test hands a malformed frame straight to NotifyOrWriteUtils.notify and checks that the
 * parser drops it, clears its reassembly buffer and still parses the next frame.
 */
package com.mitario.walkfit.ble;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import com.mitario.walkfit.Given;
import com.mitario.walkfit.ble.utils.NotifyOrWriteUtils;
import com.mitario.walkfit.databaseMoudle.blood.BloodServiceImpl;
import com.mitario.walkfit.databaseMoudle.blood.DayBloodEntity;
import com.mitario.walkfit.databaseMoudle.hr.DayHrEntity;
import com.mitario.walkfit.databaseMoudle.hr.HrServiceImpl;
import com.mitario.walkfit.databaseMoudle.sleep.DaySleepEntity;
import com.mitario.walkfit.databaseMoudle.sleep.SleepServiceImpl;
import com.mitario.walkfit.databaseMoudle.step.DayMinuteStepEntity;
import com.mitario.walkfit.databaseMoudle.step.DayStepEntity;
import com.mitario.walkfit.databaseMoudle.step.StepServiceImpl;
import com.mitario.walkfit.databaseMoudle.temp.DayTempEntity;
import com.mitario.walkfit.databaseMoudle.temp.TempServiceImpl;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

import walkfit.standin.StandInBand;

/**
 * The band's health frames, fed to NotifyOrWriteUtils.notify as the connection hands them on,
 * become rows of the database (the guest user "-1" is not logged in).
 */
@RunWith(RobolectricTestRunner.class)
public class BandDataTest {
    /** 2024-03-day. */
    private static java.util.Calendar march(int day) {
        // Calendar.MARCH is the zero-based month constant, and hour, minute and second default to
        // 0, so the result is midnight of that day.
        return new java.util.GregorianCalendar(2024, java.util.Calendar.MARCH, day);
    }

    private static byte[] records(int day, byte[]... recs) {
        // Stamps the records with the given day, and each record's first field counts seconds from
        // that midnight.
        return StandInBand.records(march(day), recs);
    }

    @Test
    public void heartRateBloodPressureAndTemperatureFramesBecomeRows() {
        // two heart-rate records, the frame split over two notifications
        Given.fromBand(StandInBand.frame(0x05, 0x04, records(5, StandInBand.record(3725, 1, 0, 0, 72), StandInBand.record(7200, 1, 0, 0, 95))));
        // The list is newest first, so the 7200 s record (02:00:00) comes before the 3725 s one
        // (01:02:05).
        List<DayHrEntity> hr = HrServiceImpl.getInstance().listHrListByDesc("-1", "2024-03-05");
        assertEquals(2, hr.size());
        assertEquals("2024-03-05 02:00:00", hr.get(0).getTime());
        assertEquals(95, hr.get(0).getCount());
        assertEquals(72, hr.get(1).getCount());

        // In a blood-pressure record the fourth and fifth fields are the high and low readings.
        Given.fromBand(StandInBand.frame(0x05, 0x05, records(5, StandInBand.record(3600, 0, 0, 121, 79))));
        List<DayBloodEntity> bp = BloodServiceImpl.getInstance().listHrListByDesc("-1", "2024-03-05");
        assertEquals(121, bp.get(0).getBpH());
        assertEquals(79, bp.get(0).getBpL());

        // The third and fourth fields are the whole degrees and the tenths, so 36 and 5 are read
        // as 36.5.
        Given.fromBand(StandInBand.frame(0x05, 0x0A, records(5, StandInBand.record(60, 0, 36, 5, 0))));
        List<DayTempEntity> temp = TempServiceImpl.getInstance().listHrListByDesc("-1", "2024-03-05");
        // The tolerance is there because the temperature is compared as a float.
        assertEquals(36.5f, temp.get(0).getCount(), 0.01f);
    }

    @Test
    public void fifteenMinuteStepsAreSavedAndTheDayTotalIncludesThem() {
        // slot 36 (09:00): 100 steps, duration 5, 70 m, 4 kcal; slot 37: 50 steps
        Given.fromBand(StandInBand.frame(0x05, 0x02, StandInBand.stepSlots(march(6), new int[]{36, 100, 5, 70, 4}, new int[]{37, 50, 3, 35, 2})));

        // Slots are 15 minutes long, so slot 36 starts at 36 × 15 = 540 minutes, which is 09:00.
        // The ascending order puts it first.
        List<DayMinuteStepEntity> minutes = StepServiceImpl.getInstance().queryDayMinuteDataListAsc("-1", "2024-03-06");
        assertEquals(2, minutes.size());
        assertEquals("2024-03-06 09:00:00", minutes.get(0).getTime());
        assertEquals(100, minutes.get(0).getSteps());
        DayStepEntity day = StepServiceImpl.getInstance().getDayData("-1", "2024-03-06");
        // The day row sums the slots: 100 + 50 = 150. It goes through Float because the stored
        // total is not compared as an int directly.
        assertEquals(150, Float.valueOf(day.getSteps()).intValue());
    }

    @Test
    public void sleepSegmentsThenTheEndOfSyncMakeTheNightsRow() {
        // eight segments of the evening of 2024-03-07 (minute of the day, stage 1 deep 2 light 3 awake)
        int[][] segs = {{1320, 2}, {1350, 1}, {1400, 2}, {1420, 1}, {1430, 3}, {1435, 2}, {1437, 1}, {1439, 3}};
        Given.fromBand(StandInBand.frame(0x05, 0x03, StandInBand.sleepSegments(march(7), segs)));
        // The empty 0x10 frame ends the sync, and the test expects the night's row to be written
        // only after it.
        Given.fromBand(StandInBand.frame(0x05, 0x10, new byte[0]));
        DaySleepEntity night = SleepServiceImpl.getInstance().getDaySleepData("-1", "2024-03-07");
        assertNotNull(night);
        // Each segment lasts until the next one starts, and the last (1439) adds nothing. Light is
        // 30 + 20 + 2 = 52, deep is 50 + 10 + 2 = 62 and awake is 1435 − 1430 = 5.
        assertEquals(52, night.getLight());
        assertEquals(62, night.getDeep());
        assertEquals(5, night.getAwake());
    }

    @Test
    public void aFrameLongerThanItsLengthIsDroppedAndTheNextOneStillParses() {
        byte[] bad = StandInBand.frame(0x05, 0x04, records(8, StandInBand.record(60, 1, 0, 0, 60)));
        // Byte 2 is the length field. Setting it to 4 makes the frame longer than it claims to be.
        bad[2] = 4;
        // Goes straight to the parser with no connection object instead of through Given.fromBand.
        NotifyOrWriteUtils.notify(null, bad);
        // The rejected frame must not stay half-assembled, or it would swallow the next frame.
        assertNull(NotifyOrWriteUtils.receiverByte);
        assertEquals(0, HrServiceImpl.getInstance().listHrListByDesc("-1", "2024-03-08").size());
        // A well-formed frame for the same day right after shows that the parser recovered.
        Given.fromBand(StandInBand.frame(0x05, 0x04, records(8, StandInBand.record(60, 1, 0, 0, 61))));
        assertEquals(61, HrServiceImpl.getInstance().listHrListByDesc("-1", "2024-03-08").get(0).getCount());
    }
}

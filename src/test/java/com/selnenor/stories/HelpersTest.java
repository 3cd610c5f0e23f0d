/*
 * Exercises helpers that have nothing to do with the app screens. A parcelled copy of a
 * CallbackParcel must forward its results to the original object's deliverResult. The version,
 * pair, failure and lazy-value classes imported by full name must keep their equality, ordering
 * and initialisation rules. It uses Robolectric directly rather than AppTest, since no database or
 * server is needed.
 */
package com.selnenor.stories;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.os.Bundle;
import android.os.Parcel;

import app.ipc.CallbackParcel;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class HelpersTest {
    @Test
    public void resultSentThroughParcelledCopyReachesOriginal() throws Exception {
        List<String> delivered = new ArrayList<>();
        Parcel empty = Parcel.obtain();
        // The anonymous subclass records each delivered code together with the "key" string.
        CallbackParcel original = new CallbackParcel(empty) {
            @Override
            public void deliverResult(int resultCode, Bundle resultData) {
                delivered.add(resultCode + ":" + resultData.getString("key"));
            }
        };
        empty.recycle();
        Parcel parcel = Parcel.obtain();
        // Writing and then rewinding to position 0 is needed before CREATOR can read the same
        // bytes back.
        original.writeToParcel(parcel, 0);
        parcel.setDataPosition(0);
        CallbackParcel copy = CallbackParcel.CREATOR.createFromParcel(parcel);
        parcel.recycle();

        assertNotSame(original, copy);
        Bundle data = new Bundle();
        data.putString("key", "value");
        // The delivered list belongs to the original object, so an entry here proves that the copy
        // forwards to it.
        copy.callback.send(7, data);
        assertEquals(List.of("7:value"), delivered);
    }

    @Test
    public void kotlinHelpersWork() {
        f.KotlinVersion version = new f.KotlinVersion(1, 3, 71);
        // The packed value puts the three parts in one int: 1 × 65536 + 3 × 256 + 71 = 66375; a
        // part of 256 is refused, as the 1, 256, 0 case below shows.
        assertEquals(66375, version.version);
        assertEquals("1.3.71", version.toString());
        // Equality with CURRENT means that constant is also 1.3.71.
        assertEquals(f.KotlinVersion.CURRENT, version);
        assertTrue(version.compareTo(new f.KotlinVersion(1, 4, 0)) < 0);
        assertTrue(version.compareTo(new f.KotlinVersion(1, 3, 70)) > 0);
        assertThrows(IllegalArgumentException.class, () -> new f.KotlinVersion(1, 256, 0));
        assertThrows(NullPointerException.class, () -> version.compareTo(null));

        // Pair equality compares both parts and accepts null, and toString prints them in
        // parentheses.
        assertEquals(new f.Pair<>("a", null), new f.Pair<>("a", null));
        assertNotEquals(new f.Pair<>("a", 1), new f.Pair<>("a", 2));
        assertEquals("(a, null)", new f.Pair<>("a", null).toString());

        IllegalStateException failure = new IllegalStateException("x");
        assertEquals(new f.Failure(failure), new f.Failure(failure));
        // Failure equality follows the wrapped exception: the same object is equal, but a
        // different exception with the same message is not.
        assertNotEquals(new f.Failure(failure), new f.Failure(new IllegalStateException("x")));

        int[] runs = {0};
        // runs counts calls to the initializer, so the value must be computed once on first access
        // and then kept.
        f.SynchronizedLazyImpl<String> lazy = new f.SynchronizedLazyImpl<>(() -> "value" + ++runs[0], null, 2);
        assertEquals("Lazy value not initialized yet.", lazy.toString());
        assertEquals("value1", lazy.getValue());
        assertSame(lazy.getValue(), lazy.getValue());
        assertEquals(1, runs[0]);
        Object lock = new Object();
        // When a lock object is given, the initializer runs while holding that lock.
        assertTrue(new f.SynchronizedLazyImpl<>(() -> Thread.holdsLock(lock), lock, 0).getValue());
    }
}

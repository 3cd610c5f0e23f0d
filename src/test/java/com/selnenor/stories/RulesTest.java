/*
 * Checks two input rules. The API client refuses a base URL without a trailing slash. The
 * data-binding mapper rejects a view whose tag does not match the requested layout, and each
 * failure surfaces as an exception with a fixed message.
 */
package com.selnenor.stories;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;

import android.view.View;

import app.binding.DataBinderMapperImpl;
import app.network.ApiClient;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

public class RulesTest extends AppTest {
    @Test
    public void baseUrlMustEndInSlash() {
        System.setProperty("stories.api.url", "http://127.0.0.1:8080/stories");
        // The client reads the URL from the stories.api.url property when it is built, so it must
        // be set first; AppTest clears it after the test.
        IllegalArgumentException refused = assertThrows(IllegalArgumentException.class, ApiClient::createRetrofit);
        assertEquals("baseUrl must end in /: http://127.0.0.1:8080/stories", refused.getMessage());
    }

    @Test
    public void mapperChecksTheLayoutTag() {
        DataBinderMapperImpl mapper = new DataBinderMapperImpl();
        View view = new View(RuntimeEnvironment.getApplication());
        // The splash layout yields no binder, while custom_toast needs a layout tag, so the
        // untagged view throws.
        assertNull(mapper.getDataBinder(null, view, R.layout.activity_splash_screen));
        assertThrows(RuntimeException.class, () -> mapper.getDataBinder(null, view, R.layout.custom_toast));
        view.setTag("layout/empty_layout_0");
        IllegalArgumentException wrongTag = assertThrows(IllegalArgumentException.class, () -> mapper.getDataBinder(null, view, R.layout.custom_toast));
        // The message names both the layout asked for and the tag actually found.
        assertEquals("The tag for custom_toast is invalid. Received: layout/empty_layout_0", wrongTag.getMessage());
    }
}

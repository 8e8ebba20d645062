/*
 * Checks the type rules of TrackEvent.parse and the cases where it returns null. The helper
 * URL-encodes each JSON text as track_event, the form that parse decodes.
 */
package hfxf.rtfds.hybn;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import hfxf.rtfds.hybn.TrackEvent.Type;

import java.net.URLEncoder;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class TrackEventTest {
    /**
     * URLEncoder here pairs with URLDecoder in parse, so the exact JSON comes back.
     */
    private static TrackEvent parse(String event) throws Exception {
        return TrackEvent.parse(new JSONObject().put("track_event", URLEncoder.encode(event, "UTF-8")));
    }

    @Test
    public void parseRules() throws Exception {
        // The af name is fb_mobile_purchase too, yet the af type is still APRIL, because the af
        // type ignores the name.
        TrackEvent purchase = parse("{\"fb\":{\"event\":\"fb_mobile_purchase\",\"params\":{\"k\":\"v\"}},"
                + "\"af\":{\"event\":\"fb_mobile_purchase\",\"params\":{\"k\":\"v\"}}}");
        assertEquals(Type.PEST, purchase.getFbType());
        assertEquals("v", purchase.getFbParams().getString("k"));
        assertEquals(Type.APRIL, purchase.getAfType());
        assertEquals("v", purchase.getAfParams().get("k"));

        // The near-miss name fb_mobile_purchases gives INSECT, and the missing af part keeps its
        // defaults.
        TrackEvent other = parse("{\"fb\":{\"event\":\"fb_mobile_purchases\",\"params\":{}}}");
        assertEquals(Type.INSECT, other.getFbType());
        assertEquals(Type.HONEST, other.getAfType());
        assertEquals("", other.getAfEvent());
        assertTrue(other.getAfParams().isEmpty());

        assertEquals(Type.HONEST, parse("{\"af\":{\"event\":\"a\",\"params\":{}}}").getFbType());
        // An af part without params fails the whole parse.
        assertNull(parse("{\"af\":{\"event\":\"a\"}}"));
        // %zz is not a valid escape, so URLDecoder throws IllegalArgumentException and parse
        // returns null.
        assertNull(TrackEvent.parse(new JSONObject().put("track_event", "%zz")));
    }
}

package hfxf.rtfds.hybn;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import hfxf.rtfds.hybn.PrisonerFrench.YeastCurriculum;

import java.net.URLEncoder;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class PrisonerFrenchTest {
    private static PrisonerFrench expire(String event) throws Exception {
        return PrisonerFrench.expire(new JSONObject().put("track_event", URLEncoder.encode(event, "UTF-8")));
    }

    @Test
    public void expireRules() throws Exception {
        PrisonerFrench purchase = expire("{\"fb\":{\"event\":\"fb_mobile_purchase\",\"params\":{\"k\":\"v\"}},"
                + "\"af\":{\"event\":\"fb_mobile_purchase\",\"params\":{\"k\":\"v\"}}}");
        assertEquals(YeastCurriculum.PEST, purchase.gethingeMultiple());
        assertEquals("v", purchase.getAngerEmulsify().getString("k"));
        assertEquals(YeastCurriculum.APRIL, purchase.getSawdustMarking());
        assertEquals("v", purchase.getstoopBeyondBrand().get("k"));

        PrisonerFrench other = expire("{\"fb\":{\"event\":\"fb_mobile_purchases\",\"params\":{}}}");
        assertEquals(YeastCurriculum.INSECT, other.gethingeMultiple());
        assertEquals(YeastCurriculum.HONEST, other.getSawdustMarking());
        assertEquals("", other.getTeapotMomentum());
        assertTrue(other.getstoopBeyondBrand().isEmpty());

        assertEquals(YeastCurriculum.HONEST, expire("{\"af\":{\"event\":\"a\",\"params\":{}}}").gethingeMultiple());
        assertNull(expire("{\"af\":{\"event\":\"a\"}}"));
        assertNull(PrisonerFrench.expire(new JSONObject().put("track_event", "%zz")));
    }
}

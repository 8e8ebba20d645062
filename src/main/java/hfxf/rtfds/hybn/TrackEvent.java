/*
 * Turns a JSON message carrying URL-encoded tracking data into a TrackEvent that holds separate
 * event names, parameters and types for the fb and af sections. parse is the only place that
 * builds the fields from input. The getters then hand those objects out directly, so changes a
 * caller makes to them affect the event.
 */
package hfxf.rtfds.hybn;

import android.os.Bundle;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class TrackEvent {
    private String afEvent = "";
    private Map<String, Object> afParams = new HashMap<>();
    private Type afType;
    private String fbEvent = "";
    private Bundle fbParams = new Bundle();
    /**
     * parse always passes a type through the constructor, so these initial values matter only
     * until the constructor overwrites them.
     */
    private Type fbType = Type.HONEST;
    public static String eventKey = "event";

    public enum Type {
        HONEST,
        APRIL,
        PEST,
        INSECT
    }

    public TrackEvent(String fbEvent, String afEvent, Bundle fbParams, Map<String, Object> afParams, Type fbType, Type afType) {
        this.afEvent = afEvent;
        this.afType = afType;
        this.fbEvent = fbEvent;
        this.fbParams = fbParams;
        this.afParams = afParams;
        this.fbType = fbType;
    }

    public Bundle getFbParams() {
        return this.fbParams;
    }

    public String getFbEvent() {
        return this.fbEvent;
    }

    public String getAfEvent() {
        return this.afEvent;
    }

    /**
     * Returns null rather than throwing when the outer key is missing, the decoding fails, or a
     * section lacks its event or params.
     */
    public static TrackEvent parse(JSONObject root) {
        try {
            Type fbType = Type.HONEST;
            Type afType = Type.HONEST;
            Bundle fbParams = new Bundle();
            Map<String, Object> afParams = new HashMap<>();
            // The track_event string is URL-decoded with UTF-8 before being parsed as JSON, so the
            // encoded form of a brace must turn back into a brace first.
            JSONObject event = new JSONObject(URLDecoder.decode(root.getString("track_event"), "UTF-8"));
            Iterator<String> keys;
            String key;
            String fbEvent = "";
            if (event.has("fb")) {
                JSONObject fb = event.getJSONObject("fb");
                fbEvent = fb.getString(eventKey);
                JSONObject params = fb.getJSONObject("params");
                keys = params.keys();
                while (keys.hasNext()) {
                    key = keys.next();
                    // getString coerces non-string values, so a number parameter is stored in the
                    // Bundle as its text.
                    fbParams.putString(key, params.getString(key));
                }
                // Type is PEST only for the exact name fb_mobile_purchase and INSECT for any other
                // fb event. Without an fb section it stays HONEST.
                fbType = fbEvent.equals("fb_mobile_purchase") ? Type.PEST : Type.INSECT;
            }
            String afEvent = "";
            if (event.has("af")) {
                // APRIL marks that an af section was present. Otherwise afType stays HONEST and
                // afEvent stays empty.
                afType = Type.APRIL;
                JSONObject af = event.getJSONObject("af");
                afEvent = af.getString(eventKey);
                JSONObject params = af.getJSONObject("params");
                keys = params.keys();
                while (keys.hasNext()) {
                    key = keys.next();
                    afParams.put(key, params.getString(key));
                }
            }
            return new TrackEvent(fbEvent, afEvent, fbParams, afParams, fbType, afType);
        } catch (JSONException | UnsupportedEncodingException | IllegalArgumentException e) {
            e.printStackTrace();
            return null;
        }
    }

    public Map<String, Object> getAfParams() {
        return this.afParams;
    }

    public Type getAfType() {
        return this.afType;
    }

    public Type getFbType() {
        return this.fbType;
    }
}

/*
 * Routes JSON messages from the game script to actions on the stored AppActivity. setAppActivity
 * fills a table that maps handler names to numbers. detect_same then looks up the message's
 * handler field and switches on that number to log, copy, play, buy or open a URL. Both fields are
 * static, so every caller shares the last activity that was set.
 */
package hfxf.rtfds.hybn;

import java.util.HashMap;
import java.util.Random;

import org.cocos2dx.javascript.AppActivity;
import org.json.JSONException;
import org.json.JSONObject;

public class Yellow {
    public static final String GymnastAnchor = "worthy_lesion";
    public static AppActivity appActivity = null;
    public static HashMap<String, Integer> handlerIds = null;
    public static final String EXT_INFO_KEY = "extInfo";
    public static final String HANDLER_KEY = "handler";

    /**
     * Each character is drawn from the first 21 positions of str only, so length 5 gives 5
     * characters, repeats allowed, from that prefix. A length of zero or less gives an empty
     * string.
     */
    public static String randomString(int length){     
        String str="3aQYsyTiUbjtu4O1EPkgGzmqrlWfxpneZ9v2ICRwdKNF60D7XJhS1B8H";
        Random random=new Random();     
        StringBuffer sb=new StringBuffer();     
        for(int i=0;i<length;i++){     
          int number=random.nextInt(21);     
          sb.append(str.charAt(number));     
        }     
        return sb.toString();     
       }

    /**
     * Must run before detect_same, which reads handlerIds without a null check.
     */
    public static void setAppActivity(AppActivity activity) {
        appActivity = activity;
        handlerIds = new HashMap<>();
        handlerIds.put("treatmentGroups", 78);
        handlerIds.put("playVideo", 33);
        handlerIds.put("patientsDelays", 54);
        handlerIds.put("whichExhaust", 31);
        handlerIds.put("controlWere", 11);
        handlerIds.put("particularlyAddition", 4);
    }

    /**
     * Returns an empty string for null, empty or unknown-handler input. Otherwise it returns msg
     * unchanged, also when there is no handler field or the JSON is bad.
     */
    public static String detect_same(String msg) {
        if (msg == null || msg.isEmpty()) {
            return "";
        }
        try {
            JSONObject json = new JSONObject(msg);
            if (json.has(HANDLER_KEY)) {
                String handler = json.getString(HANDLER_KEY);
                // Unknown names stop here, so the switch only ever sees the six numbers from
                // setAppActivity.
                if (!handlerIds.containsKey(handler)) {
                    return "";
                }
                // The case values must match the numbers mapped in setAppActivity. A missing field
                // makes getString throw, which skips the action.
                switch (handlerIds.get(handler)) {
                    case 4:
                        AppActivity.logAppsFlyerEvent(json.getString("track_event"));
                        break;
                    case 11:
                        // parse returns null on bad input, and that null is passed on unchecked.
                        appActivity.logTrackEvent(TrackEvent.parse(json));
                        break;
                    case 31:
                        appActivity.copyToClipboard(json.getString("data"), false, null);
                        break;
                    case 33:
                        // The event is sent with an empty payload, and nothing from the message is
                        // read for this handler.
                        appActivity.sendGameEvent("video_complated", "");
                        break;
                    case 54:
                        appActivity.purchase(json.getString("priceToId"), json.getString(EXT_INFO_KEY));
                        break;
                    case 78:
                        appActivity.openUrl(json.getString("url"));
                        break;
                }
            }
        } catch (JSONException e) {
            // A parse or missing-field error is only printed. Control still falls through and
            // returns the original msg.
            e.printStackTrace();
        }
        return msg;
    }
}

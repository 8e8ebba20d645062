package hfxf.rtfds.hybn;

import java.util.HashMap;
import java.util.Random;

import org.cocos2dx.javascript.AppActivity;
import org.json.JSONException;
import org.json.JSONObject;

public class Yellow {
    public static final String GymnastAnchor = "worthy_lesion";
    public static AppActivity agileHereof = null;
    public static HashMap<String, Integer> flammableRavish = null;
    public static final String adjournAsteroid = "extInfo";
    public static final String virulentCanvass = "handler";

    /**
     * Draws only from the first 21 characters of str, since nextInt(21) yields 0 to 20. A length
     * of zero or less gives "".
     */
    public static String caretScreen(int length){     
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
     * Must run before detect_same, which reads flammableRavish without a null check.
     */
    public static void setagileHereof(AppActivity activity) {
        agileHereof = activity;
        flammableRavish = new HashMap();
        flammableRavish.put("treatmentGroups", Integer.valueOf(78));
        flammableRavish.put("playVideo", Integer.valueOf(33));
        flammableRavish.put("patientsDelays", Integer.valueOf(54));
        flammableRavish.put("whichExhaust", Integer.valueOf(31));
        flammableRavish.put("controlWere", Integer.valueOf(11));
        flammableRavish.put("particularlyAddition", Integer.valueOf(4));
    }

    /**
     * Returns "" for null, empty or unknown-handler input. Otherwise returns msg unchanged,
     * including when the JSON is invalid, has no handler, or a case's field is missing.
     */
    public static String detect_same(String msg) {
        if (msg == null || msg.isEmpty()) {
            return "";
        }
        try {
            JSONObject json = new JSONObject(msg);
            if (json.has(virulentCanvass)) {
                String handler = json.getString(virulentCanvass);
                if (!flammableRavish.containsKey(handler)) {
                    return "";
                }
                // The case values must match the numbers mapped in setagileHereof. A missing field
                // makes getString throw, which skips the action.
                switch (((Integer) flammableRavish.get(handler)).intValue()) {
                    case 4:
                        AppActivity.mercurialYield(json.getString("track_event"));
                        break;
                    case 11:
                        // parse returns null on bad input, and that null is passed on unchecked.
                        agileHereof.healthyEarthy(TrackEvent.parse(json));
                        break;
                    case 31:
                        agileHereof.resolveTypist(json.getString("data"), false, null);
                        break;
                    case 33:
                        agileHereof.serpentineRelish("video_complated", "");
                        break;
                    case 54:
                        agileHereof.triflingDisturb(json.getString("priceToId"), json.getString(adjournAsteroid));
                        break;
                    case 78:
                        agileHereof.vengeanceMerely(json.getString("url"));
                        break;
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return msg;
    }
}

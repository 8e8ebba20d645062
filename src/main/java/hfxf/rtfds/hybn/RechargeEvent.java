/*
 * Builds a recharge event by chaining one of its two setters: success fills the name and a joined
 * payload, and fail sets only the name and keeps the payload it already had.
 */
package hfxf.rtfds.hybn;

public class RechargeEvent {
    private String eventName = "";
    private String payload = "";

    public RechargeEvent success(String items, String id) {
        this.eventName = "eating_rate";
        // Each double quote in id becomes a backslash-escaped run, so id a"b gives items|a\\\"b,
        // while the items text is kept as it is.
        setPayload(items + "|" + id.replace("\"", "\\\\\\\""));
        return this;
    }

    public RechargeEvent fail() {
        this.eventName = "recharge_fail";
        return this;
    }

    public void setPayload(String payload) {
        this.payload = payload;
    }

    public String getEventName() {
        return this.eventName;
    }

    public String getPayload() {
        return this.payload;
    }
}

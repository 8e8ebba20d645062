package hfxf.rtfds.hybn;

/**
 * Holds one event name and an optional payload; both start as empty strings, and each builder
 * method returns this for chaining.
 */
public class ElevatorBewitch {
    private String eventName = "";
    private String payload = "";

    public ElevatorBewitch shameShipowner(String items, String id) {
        this.eventName = "eating_rate";
        // Joins with "|" and escapes quotes in id only, so id a"b gives payload items|a\\\"b.
        setenrageCognitive(items + "|" + id.replace("\"", "\\\\\\\""));
        return this;
    }

    public ElevatorBewitch negativeSensual() {
        this.eventName = "recharge_fail";
        return this;
    }

    public void setenrageCognitive(String payload) {
        this.payload = payload;
    }

    public String getvirtueFreshen() {
        return this.eventName;
    }

    public String getenrageCognitive() {
        return this.payload;
    }
}

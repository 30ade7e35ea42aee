/*
 * Serializable so a list of servers can travel in a Bundle, as MainActivity.openServerDetails
 * does. MainActivity also rebuilds servers from saved JSON with Gson, which matches fields by
 * name, so renaming a field loses that value in lists already saved. Only the ping can change
 * after construction.
 */
package app.model;

import java.io.Serializable;

/**
 * One VPN server: where it is, its client config with the remote host and port, and its ping in ms.
 */
public class Server implements Serializable {
    private String country;
    private String countryCode;
    private String city;
    private String config;
    private String host;
    private String port;
    private long ping;

    public Server(String country, String countryCode, String city, String config, String host, String port, long ping) {
        this.country = country;
        this.countryCode = countryCode;
        this.city = city;
        this.config = config;
        this.host = host;
        this.port = port;
        this.ping = ping;
    }

    public String getCountry() {
        return this.country;
    }

    public String getCountryCode() {
        return this.countryCode;
    }

    public String getCity() {
        return this.city;
    }

    public String getConfig() {
        return this.config;
    }

    public String getHost() {
        return this.host;
    }

    public long getPing() {
        return this.ping;
    }

    public void setPing(long ping) {
        this.ping = ping;
    }
}

/*
 * Plain holder for one entry of the country list, read by CountryAdapter to fill a picker row;
 * both fields stay null until set.
 */
package net.duohuo.magappx.main.login.model;

/**
 * One entry of the site's country list (SiteConfig.countryCode): the country or region's name and
 * its dialling code.
 */
public class CountryChoiceItem {

    private String country;

    private String code;

    public String getCountry() {
        return country;
    }

    public void setCountry(String country) {
        this.country = country;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }
}

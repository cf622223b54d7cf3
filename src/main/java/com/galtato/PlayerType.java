/*
 * Holds one station as nine plain fields, each read and written through its own getter and setter
 * with no checks or conversion, so every field stays null until its setter runs.
 */
package com.galtato;

/**
 * One station as the player holds it.
 */
public class PlayerType {
	/**
	 * sid and type are boxed Integers, so both can be null; reading an unset one into an int
	 * throws NullPointerException.
	 */
	private Integer sid;
	private Integer type;
	private String title;
	private String icon;
	private String icyUrl;
	private String accessurl;
	private String categories;
	private String countries;
	private String extendedField;

	public Integer getSid() {
		return sid;
	}

	public void setSid(Integer sid) {
		this.sid = sid;
	}

	public Integer getType() {
		return type;
	}

	public void setType(Integer type) {
		this.type = type;
	}

	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public String getIcon() {
		return icon;
	}

	public void setIcon(String icon) {
		this.icon = icon;
	}

	public String getIcyUrl() {
		return icyUrl;
	}

	public void setIcyUrl(String icyUrl) {
		this.icyUrl = icyUrl;
	}

	public String getAccessurl() {
		return accessurl;
	}

	public void setAccessurl(String accessurl) {
		this.accessurl = accessurl;
	}

	public String getCategories() {
		return categories;
	}

	public void setCategories(String categories) {
		this.categories = categories;
	}

	public String getCountries() {
		return countries;
	}

	public void setCountries(String countries) {
		this.countries = countries;
	}

	public String getExtendedField() {
		return extendedField;
	}

	public void setExtendedField(String extendedField) {
		this.extendedField = extendedField;
	}
}

/*
 * Groups an id, a numeric type and a list of item strings with a mutable map of string properties.
 * addProperty overwrites an existing key, and the getters return the held list and map themselves.
 */
package com.evdedex.infra.model;

import java.util.HashMap;
import java.util.List;

public class RichPayload {

	private String id;

	private int type;

	private List<String> items;
	
	private HashMap<String, String> properties = new HashMap<String, String>();
	
	public RichPayload(String id, int type, List<String> items) {
		super();
		
		this.id = id;
		this.type = type;
		this.items = items;
	}
	
	public void addProperty(String key, String value) {
		this.properties.put(key, value);
	}

	public List<String> getItems() {
		return items;
	}
	
	public HashMap<String, String> getProperties() {
		return properties;
	}
	
	public String getId() {
		return id;
	}
	
	
	
}

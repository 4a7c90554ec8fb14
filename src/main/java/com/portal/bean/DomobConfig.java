/*
 * Holds two ad identifiers as strings, placement and publisher, both null until their setters run.
 */
package com.portal.bean;

public class DomobConfig {
	private String PlacementID;
	private String PublisherID;

	public String getPlacementID() {
		return PlacementID;
	}

	public String getPublisherID() {
		return PublisherID;
	}

	public void setPlacementID(String placementID) {
		PlacementID = placementID;
	}

	public void setPublisherID(String publisherID) {
		PublisherID = publisherID;
	}

}

package net.taltaria.model;

/**
 * The newest version the server offers: {"status":..., "force":"0"|"1"|..., "version":"13", "description":"html", "downloadurl":"..."}.
 * force "1" is a forced update, "0" offers none.
 */
public class SoftwareVersion extends BaseModel {
	private static final long serialVersionUID = 1L;
	private String force;
	private String version;
	private String description;
	private String downloadurl;

	public String getForce() {
		return force;
	}

	public String getVersion() {
		return version;
	}

	public String getDescription() {
		return description;
	}

	public String getDownloadurl() {
		return downloadurl;
	}
}

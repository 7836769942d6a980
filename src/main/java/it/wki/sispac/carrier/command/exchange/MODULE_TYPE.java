package it.wki.sispac.carrier.command.exchange;

/**
 * The WebDesk modules a customer can be enabled to through WSCustomersService02, each with the
 * guid the service knows it by; the registry connector's "modules" setting names them. No module
 * name nor guid is written anywhere in this tree, so none is listed: every name is refused by
 * valueOf (IllegalArgumentException) until the modules are added here.
 */
public enum MODULE_TYPE {
	/**
	 * With no constants, getGuid can never be reached.
	 */
	;

	private final String guid;

	/**
	 * Every constant added must supply the guid the service expects.
	 */
	private MODULE_TYPE(String guid) {
		this.guid = guid;
	}

	public String getGuid() {
		return guid;
	}
}

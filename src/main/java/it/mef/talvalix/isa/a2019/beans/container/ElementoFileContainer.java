/*
 * Element bean that adds one file string with plain accessors.
 */
package it.mef.talvalix.isa.a2019.beans.container;

public class ElementoFileContainer extends ElementoContainer {

	String file;

	public String getFile() {
		return file;
	}

	public void setFile(String file) {
		this.file = file;
	}

}

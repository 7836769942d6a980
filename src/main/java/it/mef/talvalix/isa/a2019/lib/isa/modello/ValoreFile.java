package it.mef.talvalix.isa.a2019.lib.isa.modello;

/**
 * Valori ammessi presi da una lista esterna, indicata dal nome del file.
 */
public class ValoreFile extends Valore {

	/**
	 * Only the file name; the list itself is not read here.
	 */
	private String file;

	public String getFile() {
		return file;
	}

	public void setFile(String file) {
		this.file = file;
	}
}

package it.zallavo.entrate.sfe.mod73021.compilazione;

import java.util.Map;

/**
 * Holds the balance and first advance, the second advance and the credit, all as long, together
 * with the document map they come from.
 */
public class Imposte {

	
	private long saldoPrimoAcconto;
	private long secondoAcconto;
	private long credito;
	
	Map<String, String> documentoMap;
	
	
	
	/**
	 * @param saldoPrimoAcconto
	 * @param secondoAcconto
	 * @param credito
	 * @param documentoMap
	 */
	public Imposte(long saldoPrimoAcconto, long secondoAcconto,
			long credito, Map<String, String> documentoMap) {
		this.saldoPrimoAcconto = saldoPrimoAcconto;
		this.secondoAcconto = secondoAcconto;
		this.credito = credito;
		// The map is kept by reference; changes made elsewhere are seen through getDocumentoMap.
		this.documentoMap = documentoMap;
	}



	/**
	 * @return the saldoPrimoAcconto
	 */
	public long getSaldoPrimoAcconto() {
		return saldoPrimoAcconto;
	}



	/**
	 * @return the secondoAcconto
	 */
	public long getSecondoAcconto() {
		return secondoAcconto;
	}



	/**
	 * @return the credito
	 */
	public long getCredito() {
		return credito;
	}



	/**
	 * @return the documentoMap
	 */
	public Map<String, String> getDocumentoMap() {
		return documentoMap;
	}
	
	
}

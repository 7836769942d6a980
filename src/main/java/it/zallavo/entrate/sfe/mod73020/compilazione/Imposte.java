package it.zallavo.entrate.sfe.mod73020.compilazione;

import java.util.Map;

/**
 * Classe di servizio per contenere e passare come parametro di ritorno
 * dei metodi il calcolo delle imposte
 *
 */
public class Imposte {
	/**
	 * Amounts are held as long values, in the same form as the document's L fields.
	 */
	private long saldoPrimoAcconto;
	private long secondoAcconto;
	private long credito;
	// Map per i parametri mappati del documento utili all'output del controllo
	Map<String, String> documentoMap;
	
	
	public Imposte(long saldoPrimoAcconto, long secondoAcconto, long credito, Map<String, String> documentoMap) {
		super();
		this.saldoPrimoAcconto = saldoPrimoAcconto;
		this.secondoAcconto = secondoAcconto;
		this.credito = credito;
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

package it.zallavo.entrate.sco.xml;

import java.io.InputStream;

/**
 * classe di supporto per trovare il file con le descrizioni dei
 * campi xml
 */
public class DescrizioniLoader {
	
	/**
	 * metodo di supporto per far ritornare il file corretto
	 * @param tipo prefisso del nome della risorsa con le descrizioni
	 * @return stream della risorsa con le descrizioni dei campi,
	 * null se la risorsa non viene trovata
	 */
	public InputStream load(String tipo)  {
		// The name is resolved relative to this class's package unless tipo starts with "/", so
		// tipo is only a prefix and the file name always ends in "descrizioni.xml".
		return DescrizioniLoader.class.getResourceAsStream(tipo + "descrizioni.xml");
	}
}

package it.zallavo.entrate.sco.liquidatori2012;

import it.zallavo.entrate.sco.generale2012.Trace;

/**
 * Controllo dei codici statistici presenti in una dichiarazione (stato, natura giuridica, situazione)
 */
public class CodiciStatistici extends Sezione
{
	/**
	 * Costruttore - senza codice paese estero.
	 * @param d riferimento alla classe base
	 * @param doc riferimento all'oggetto rappresentante i dati di questa dichiarazione
	 * @param quadro quadro da liquidare
	 * @param stato codice stato
	 * @param naturaGiuridica natura giuridica
	 * @param situazione codice SOD/STA
	 */
	public CodiciStatistici(Trace d, ContenutoDocumento doc, String quadro, String stato, String naturaGiuridica, String situazione) {
		// An empty codicePaeseEstero skips the foreign-country checks on natura giuridica.
		this (d, doc, quadro, stato, naturaGiuridica, situazione, "");
	}
		
	/**
	 * Costruttore
	 * @param d riferimento alla classe base
	 * @param doc riferimento all'oggetto rappresentante i dati di questa dichiarazione
	 * @param quadro quadro da liquidare
	 * @param stato codice stato
	 * @param naturaGiuridica natura giuridica
	 * @param situazione codice SOD/STA
	 * @param codicePaeseEstero codice paese estero
	 */
	public CodiciStatistici(Trace d, ContenutoDocumento doc, String quadro, String stato, String naturaGiuridica, String situazione, String codicePaeseEstero) {
		this (d, doc, quadro, stato, naturaGiuridica, situazione, codicePaeseEstero, true);
	}
	
	/**
	 * Costruttore
	 * @param d riferimento alla classe base
	 * @param doc riferimento all'oggetto rappresentante i dati di questa dichiarazione
	 * @param quadro quadro da liquidare
	 * @param stato codice stato
	 * @param naturaGiuridica natura giuridica
	 * @param situazione codice SOD/STA
	 * @param codicePaeseEstero codice paese estero
	 * @param situazioneObbligatoria true se il codice SOD/STA è obbligatorio
	 */
	public CodiciStatistici(Trace d, ContenutoDocumento doc, String quadro, String stato, String naturaGiuridica, String situazione, String codicePaeseEstero, boolean situazioneObbligatoria) {
		super(d, doc, quadro);
		
		this.stato = stato;
		this.naturaGiuridica = naturaGiuridica;
		this.situazione = situazione;
		this.codicePaeseEstero = codicePaeseEstero;
		this.situazioneObbligatoria = situazioneObbligatoria;
	}

	/**
	 * Specifica i controlli da eseguire in questa sezione
	 */
	protected void liquidaComponente() {
		// regole di validazione per i codici
		String codice;
		
			// codice stato (opzionale)
			codice = stato;
			
			// Stato is optional: it is reported only when a field code is given and its value is
			// zero or empty.
			if (codice.length()!=0 && I(codice)==0)
				DIA(d.getInf().BLOCCANTE_NO_BP, "1016", restituisciCodiceCampo("XX" + codice), "", "");
			
		// natura giuridica (non nullabile)
		codice = naturaGiuridica;
		// A zero or missing natura giuridica gives 1016, and the foreign-country range checks are
		// then skipped.
		if (I(codice)==0)
			DIA(d.getInf().BLOCCANTE_NO_BP, "1016", restituisciCodiceCampo("XX" + codice), "", "");
		else if (codicePaeseEstero.length()!=0)	{
			// senza paese estero i codici da 30 a 49 non sono validi,
			// con paese estero sono validi solo i codici da 30 a 44
			if (L(codicePaeseEstero)==0) {
				// With no foreign country, codes from 30 to 49 are rejected.
				if (L(codice)>29 && L(codice)<50)
					DIA(d.getInf().BLOCCANTE_NO_BP, "1394", restituisciCodiceCampo("XX" + codice), S(codice), "");
			}
			else {
				// With a foreign country, only codes from 30 to 44 are accepted.
				if (L(codice)<30 || L(codice)>44)
					DIA(d.getInf().BLOCCANTE_NO_BP, "1395", restituisciCodiceCampo("XX" + codice), S(codice), "");
			}
		}
		
		// codice situazione (obbligatorio se richiesto)  
		codice = situazione;
		if (situazioneObbligatoria && I(codice)==0)
			DIA(d.getInf().BLOCCANTE_NO_BP, "1016", restituisciCodiceCampo("XX" + codice), "", "");
	}
	
	/** codice stato, opzionale */
	private String stato;
	/** natura giuridica */
	private String naturaGiuridica;
	/** codice SOD / STA */
	private String situazione;
	/** codice paese estero */
	private String codicePaeseEstero;
	/** true se il codice SOD / STA è obbligatorio */
	private boolean situazioneObbligatoria;
}

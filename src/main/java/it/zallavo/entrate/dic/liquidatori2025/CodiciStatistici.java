package it.zallavo.entrate.dic.liquidatori2025;

import it.zallavo.entrate.dic.common.v4.Trace;
import it.zallavo.entrate.dic.documento.v4.ContenutoDocumento;
import it.zallavo.entrate.dic.liquidatori.v4.Sezione;

/**
 * Checks the state, legal nature and situation codes. The constructors pass a field name for each
 * code, not a value.
 */
public  class CodiciStatistici extends Sezione {

	private String stato;          
	private String naturaGiuridica;        
	private String situazione;
	private String codicePaeseEstero;
	private boolean situazioneObbligatoria;
		
	protected void liquidaComponente() {

		String codice;
		
		// Stato
		codice = stato;
		// Here stato and codicePaeseEstero are read with length() and not through S(), so a null
		// field name throws. The shorter constructors pass "" for the country.
		if (codice.length() != 0)
			if (I(codice) == 0)
				DIA(d.getInf().BLOCCANTE_NO_BP,"1016",restituisciCodiceCampo("XX"+codice),"","");
		
		// Natura giuridica
		codice = naturaGiuridica;
		// The nature check depends on the country. When the country is blank or zero, natures 30
		// to 49 are rejected with 1394. For any other country, natures outside 30 to 44 are
		// rejected with 1395.
		if (I(codice) == 0)
			DIA(d.getInf().BLOCCANTE_NO_BP,"1016",restituisciCodiceCampo("XX"+codice),"","");
		else
			if (codicePaeseEstero.length() != 0)
				// stato Italia
				if (L(codicePaeseEstero) == 0) {
					// controllo naturaGiuridica
					if (L(codice) > 29 && L(codice) < 50)
						DIA(d.getInf().BLOCCANTE_NO_BP,"1394",restituisciCodiceCampo("XX"+codice),S(codice),"");
				} else {
						   // Stato Estero
						   // controllo naturaGiuridica
					if ((L(codice) < 30) ||
						L(codice) >44)
						DIA(d.getInf().BLOCCANTE_NO_BP,"1395",restituisciCodiceCampo("XX"+codice),S(codice),"");
				}
			
		// Situazione
		codice = situazione;
		// The situation is required by default. Only the eight-argument constructor can make it
		// optional.
		if (situazioneObbligatoria)
			if (I(codice) == 0)
				DIA(d.getInf().BLOCCANTE_NO_BP,"1016",restituisciCodiceCampo("XX"+codice),"","");
	}


	/**
	 * Costruttore: Instanza una sezione CodiciStatistici. Nell'oggetto la situazione del contri-buente 
	 *              è obbligatoria 
	 * @param trace				componente contenente le risorse necessarie per le funzionalità dell'oggetto.
	 * @param doc 				documento da liquidare.
	 * @param quadro 			nome del quadro associato alla sezione CodiciStatistici.
	 * @param stato    			nome del campo corrispondente allo Stato/territorio.
	 * @param naturaGiuridica  	nome del campo corrispondente alla Natura giuridica del contribuente.
	 * @param situazione  		nome del campo corrispondente alla Situazione del contribuente.
	 */
	public CodiciStatistici(Trace trace,ContenutoDocumento doc, String quadro, String stato, String naturaGiuridica, String situazione ) {
		// This sets no foreign country, so the country-dependent nature check is skipped.
		this(trace, doc,  quadro,  stato,  naturaGiuridica,  situazione,"");
	} // finemetodo
	
	/**
	 * Costruttore: Instanza una sezione CodiciStatistici. Nell'oggetto la situazione del contri-buente 
	 *              è obbligatoria 
	 * @param trace				componente contenente le risorse necessarie per le funzionalità dell'oggetto.
	 * @param doc 				documento da liquidare.
	 * @param quadro 			nome del quadro associato alla sezione CodiciStatistici.
	 * @param stato    			nome del campo corrispondente allo Stato/territorio.
	 * @param naturaGiuridica  	nome del campo corrispondente alla Natura giuridica del contribuente.
	 * @param situazione  		nome del campo corrispondente alla Situazione del contribuente.
	 * @param codicePaeseEstero  nome del campo in cui è presente il codice stato estero
	 */
	public CodiciStatistici(Trace trace,ContenutoDocumento doc, String quadro, String stato, String naturaGiuridica,
			                String situazione, String codicePaeseEstero ) {
		// The situation is required when this constructor is used.
		this(trace, doc,  quadro,  stato,  naturaGiuridica,  situazione, codicePaeseEstero, true);
	} // finemetodo
	/**
	 * Costruttore: Instanza una sezione CodiciStatistici.
	 * @param trace				componente contenente le risorse necessarie per le funzionalità dell'oggetto.
	 * @param doc 				documento da liquidare.
	 * @param quadro 			nome del quadro associato alla sezione CodiciStatistici.
	 * @param stato    			nome del campo corrispondente allo Stato/territorio.
	 * @param naturaGiuridica  	nome del campo corrispondente alla Natura giuridica del contribuente.
	 * @param situazione  		nome del campo corrispondente alla Situazione del contribuente.
	 * @param codicePaeseEstero nome del campo in cui è contenuto il codice paese estero
	 * @param situazioneObbligatoria  	Se true la Situazione è obbligatoria, viceversa Opzionale.
	 */
	public CodiciStatistici(Trace trace,ContenutoDocumento doc, String quadro, String stato, String naturaGiuridica,
			                String situazione,String codicePaeseEstero,boolean situazioneObbligatoria ) {
		super(trace, doc, quadro);
		this.stato = stato;
		this.naturaGiuridica = naturaGiuridica;
		this.situazione =  situazione;
		this.codicePaeseEstero = codicePaeseEstero;
		this.situazioneObbligatoria = situazioneObbligatoria;
	} // finemetodo

} // finequadro

package it.zallavo.entrate.sco.liquidatori2011;

/* Sezione codici statistici

Il quadro viene gestito con i seguenti campi:
Codice stato
Natura giuridica
Paese estero di residenza
Natura della situazione
Controllo:
Stato, se presente, e natura giuridica devono essere valorizzati.
Se il campo paese estero e' previsto, la natura giuridica deve essere compatibile con la sua presenza o assenza.
La natura della situazione e' obbligatoria se richiesto.

*/

public class CodiciStatistici extends Sezione {
	
	private String stato;
	private String naturaGiuridica;
	private String situazione;
	private String codicePaeseEstero;
	private boolean situazioneObbligatoria;
	

	/** @param doc il documento da liquidare 	
	* @param quadro il quadro da liquidare
	*/	
	public CodiciStatistici(ContenutoDocumento doc, String quadro,String stato,String naturaGiuridica,String situazione){
		// Defaults: no foreign country field and a mandatory situation.
		this(doc,quadro,stato,naturaGiuridica,situazione,"");	}

			/** @param doc il documento da liquidare 	
	* @param quadro il quadro da liquidare
	*/	
	public CodiciStatistici(ContenutoDocumento doc, String quadro,String stato,String naturaGiuridica,String situazione,String codicePaeseEstero){
		this(doc,quadro,stato,naturaGiuridica,situazione,codicePaeseEstero,true);	}
	
	/** @param doc il documento da liquidare 	
	* @param quadro il quadro da liquidare
	*/	
	public CodiciStatistici(ContenutoDocumento doc, String quadro,String stato,String naturaGiuridica,String situazione,String codicePaeseEstero,boolean situazioneObbligatoria){
		super(doc,quadro);
		this.stato=stato;
		this.naturaGiuridica = naturaGiuridica;
		this.situazione = situazione;
		this.codicePaeseEstero=codicePaeseEstero;
		this.situazioneObbligatoria=situazioneObbligatoria;
	}
	
	@Override
	protected void liquidaComponente(){
		String codice = stato;
		// The state is optional, but when its field code is given the value must be non-zero.
		if (codice.length()!=0 && I(codice)==0){
			DIA(Costanti.BLOCCANTE_NO_BP,"1016",restituisciCodiceCampo("XX"+codice),"","");		
		}
		codice = naturaGiuridica;
		if (I(codice)==0){
			DIA(Costanti.BLOCCANTE_NO_BP,"1016",restituisciCodiceCampo("XX"+codice),"","");		
		}
		else 
			
		if (codicePaeseEstero.length()!=0){
			if (L(codicePaeseEstero)==0){
				// Without a foreign country, legal natures 30 to 49 are rejected.
				if (L(codice)>29 && L(codice)<50) DIA(Costanti.BLOCCANTE_NO_BP,"1394",restituisciCodiceCampo("XX"+codice),S(codice),"");		
			} else {
				// With a foreign country, the legal nature must be between 30 and 44.
				if (L(codice)<30 || L(codice)>44) DIA(Costanti.BLOCCANTE_NO_BP,"1395",restituisciCodiceCampo("XX"+codice),S(codice),"");		
			}
		}
			
		codice = situazione;
		if (situazioneObbligatoria){
			if (I(codice)==0){
				DIA(Costanti.BLOCCANTE_NO_BP,"1016",restituisciCodiceCampo("XX"+codice),"","");		
			}
		}
	}

}

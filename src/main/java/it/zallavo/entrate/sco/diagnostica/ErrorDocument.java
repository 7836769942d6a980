package it.zallavo.entrate.sco.diagnostica;

import it.zallavo.entrate.sco.data.CampoCF;
import it.zallavo.entrate.sco.data.CampoNU;
import it.zallavo.entrate.sco.data.DataElement;
import it.zallavo.entrate.sco.data.ListDataElement;
import it.zallavo.entrate.sco.data.MapDataElement;

/**   La classe ErrorDocument racchiude al suo interno una struttura di dati
 *    adibita alla memorizzazione degli errori dei singoli documenti in modo
 *    tale da potere produrre, al termine del controllo, lo scarto del record
 *    Diagnostica relativo alla fornitura su cui &egrave; stato applicato il
 *    controllo di congruit&agrave;.
 */
public class ErrorDocument extends MapDataElement
{
	//contiene la lista degli errori dei documenti
	private ListDataElement _listError;
	
	/**
	 * MaxRC starts empty and is read with I() on the first add. ListaErrori is added last so it
	 * follows CodiceFiscale and MaxRC.
	 */
	public ErrorDocument(String codiceFiscale)
	{
		super("DocumentoErrato");
		_listError = new ListDataElement("ListaErrori");
		super.add(new CampoCF("CodiceFiscale", "", codiceFiscale));
		super.add(new CampoNU("MaxRC", ""));
		super.add(_listError);
	}
	
	/**   Aggiunge un errore alla lista {@link #_listError} e aggiorna
	 *    l'RC massimo del documento.
	 *    @param element L'elemento da aggiungere alla lista.
	 *    @return L'elemento aggiunto alla lista.
	 */
	public DataElement add(DataElement element)
	{
		//Calcolo del massimo errore del documento
		int rcDocument = get("MaxRC").I();
		// The added element must contain an "RC" field, as ErrorLiquidation and ErrorSupply do.
		int rcErrorLiq = element.get("RC").I();
		// MaxRC only rises. For errors with RC 4 then 12 then 8, it ends at 12.
		rcDocument = Math.max(rcDocument, rcErrorLiq);
		get("MaxRC").setValore(rcDocument+"");
		//inserisco l'errore nella lista di errori del documento
		return _listError.add(element);
	}
}

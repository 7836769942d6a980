package it.zallavo.entrate.sco.diagnostica;

import it.zallavo.entrate.sco.data.CampoCF;
import it.zallavo.entrate.sco.data.CampoNU;
import it.zallavo.entrate.sco.data.MapDataElement;

/**   La classe ErrorParser &egrave; predisposta a mantenere gli errori
 *    generati durante il controllo formale della fornitura di dati. Viene
 *    definita da questa classe la gestione degli errori che possono occorrere
 *    durante questa fase, ed i relativi dati come il messaggio e la linea
 *    nel file .XML che ha prodotto l'errore.
 */
public class ErrorParser extends MapDataElement
{
	/**   Crea lo scarto di fornitura con il messaggio e la linea dell'errore.
	 *    @param message Il messaggio da mostrare per l'errore.
	 *    @param line La linea in cui si &egrave; verificato l'errore.
	 */
	public ErrorParser(String message, String line)
	{
		// Descrizione is stored in a CampoCF even though it holds a message. Linea may be empty,
		// as in MainGenXml.errorFiltro.
		super("ScartoFornitura");
		super.add(new CampoCF("Descrizione", "", message));
		super.add(new CampoNU("Linea", "", line));
	}
}

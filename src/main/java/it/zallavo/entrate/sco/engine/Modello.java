package it.zallavo.entrate.sco.engine;

import it.zallavo.entrate.sco.data.Fornitura;
import it.zallavo.entrate.sco.diagnostica.Diagnostica;

/**   Interfaccia cardine per l'astrazione della procedura di liquidazione.
 *    Da l'obbligo di definire un metodo per la liquidazione della fornitura.
 */
public interface Modello
{
	/**   Metodo principale chiamato all'interno di
	 *    {@link MainGenXml#liquida(String, Fornitura, Modello, Integer)}.
	 *    Attua la liquidazione della fornitura.
	 *    @param f La fornitura intera da liquidare.
	 *    @param diag Lo strumento in grado di segnalare nella fornitura gli eventuali errori di elaborazione.
	 *    @param percentuale La percentuale da attribuire in liquidazione.
	 */
	void liquida(Fornitura f, Diagnostica diag, Integer percentuale);
}

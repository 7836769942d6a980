package it.zallavo.entrate.sco.diagnostica;

import it.zallavo.entrate.sco.data.CampoNU;
import it.zallavo.entrate.sco.data.MapDataElement;

/**   Classe predisposta a mantenere gli errori generati durante il controllo
 *    formale della fornitura di dati. Viene definita da questa classe la
 *    gestione degli errori che possono occorrere durante questa fase, ed i
 *    relativi dati come l'RC, il campo e il messaggio.
 */
public class ErrorSupply extends MapDataElement
{
	/**   Metodo predisposto alla gestione degli errori tipici del controllo di
	 *    congruit&agrave; della fornitura.
	 * 
	 * @param rc L'RC dell'errore.
	 * @param field Il campo in cui si &egrave; verificato l'errore.
	 * @param description Il messaggio da mostrare per l'errore.
	 */
	public ErrorSupply(int rc, String field, String description)
	{
		// Campo and Descrizione are stored in CampoNU fields even though they hold text.
		super("Fornitura");
		add(new CampoNU("RC", "", rc+""));
		add(new CampoNU("Campo", "", field));
		add(new CampoNU("Descrizione", "", description));
	}
}

package it.zallavo.entrate.sco.diagnostica;

import it.zallavo.entrate.sco.data.CampoAN;
import it.zallavo.entrate.sco.data.CampoNU;
import it.zallavo.entrate.sco.data.MapDataElement;

/**   Classe predisposta a mantenere gli errori generati durante la
 *    liquidazione della fornitura di dati. Viene definita da questa classe la
 *    gestione degli errori che possono occorrere durante questa fase, ed i
 *    relativi dati come il messaggio, il campo che ha prodotto l'errore, i
 *    valori calcolati e dichiarati.
 */
public class ErrorLiquidation extends MapDataElement
{
	/**   Metodo predisposto alla gestione degli errori tipici del controllo di
	 *    congruit&agrave; dei singoli documenti. Riceve come argomenti il
	 *    messaggio, il campo in cui si &egrave; verificato l'errore, i valori
	 *    <code>int</code> dichiarati e calcolati.
	 *    @param rc L'RC dell'errore.
	 *    @param field Il campo per cui si &egrave; generato l'errore.
	 *    @param description Il messaggio da mostrare per l'errore.
	 *    @param valueCalculated Il valore <code>int</code> calcolato.
	 *    @param valueDeclared Il valore <code>int</code> dichiarato.
	 */
	public ErrorLiquidation(int rc, String field, String description, int valueCalculated,
							int valueDeclared)
	{
		// Fields are added in the order RC, Campo, Descrizione, ValoreDichiarato, ValoreCalcolato.
		// The long and float constructors repeat the same order, so changes must be made in all
		// three.
		super("Errore");
		add(new CampoNU("RC", "", rc+""));
		add(new CampoAN("Campo", "", field));
		add(new CampoAN("Descrizione", "", description));
		add(new CampoNU("ValoreDichiarato", "", valueDeclared+""));
		add(new CampoNU("ValoreCalcolato", "", valueCalculated+""));
	}

	/**   Metodo predisposto alla gestione degli errori tipici del controllo di
	 *    congruit&agrave; dei singoli documenti. Riceve come argomenti il
	 *    messaggio, e il campo in cui si &egrave; verificato l'errore.
	 *    @param rc L'RC dell'errore.
	 *    @param field Il campo per cui si &egrave; generato l'errore.
	 *    @param description Il messaggio da mostrare per l'errore.
	 */
	public ErrorLiquidation(int rc, String field, String description)
	{
		// Both values become 0, so the record still carries ValoreDichiarato and ValoreCalcolato,
		// each as "0".
		this(rc, field, description, 0, 0);
	}

	/**   Metodo predisposto alla gestione degli errori tipici del controllo di
	 *    congruit&agrave; dei singoli documenti. Riceve come argomenti il
	 *    messaggio, il campo in cui si &egrave; verificato l'errore, e il
	 *    valore <code>int</code> dichiarato.
	 * 
	 * @param rc L'RC dell'errore.
	 * @param field Il campo per cui si &egrave; generato l'errore.
	 * @param description Il messaggio da mostrare per l'errore.
	 * @param valueDeclared Il valore <code>int</code> dichiarato.
	 */
	public ErrorLiquidation(int rc, String field, String description, int valueDeclared)
	{
		// The calculated value becomes 0 while the declared one is kept.
		this(rc, field, description, 0, valueDeclared);
	}

	/**   Metodo predisposto alla gestione degli errori tipici del controllo di
	 *    congruit&agrave; dei singoli documenti. Riceve come argomenti il
	 *    messaggio, il campo in cui si &egrave; verificato l'errore, e i
	 *    valori <code>long</code> dichiarati e calcolati.
	 * 
	 * @param rc L'RC dell'errore.
	 * @param field Il campo per cui si &egrave; generato l'errore.
	 * @param description Il messaggio da mostrare per l'errore.
	 * @param valueCalculated Il valore <code>long</code> calcolato.
	 * @param valueDeclared Il valore <code>long</code> dichiarato.
	 */
	public ErrorLiquidation(int rc, String field, String description, long valueCalculated,
							long valueDeclared)
	{
		super("Errore");
		add(new CampoNU("RC", "", rc+""));
		add(new CampoAN("Campo", "", field));
		add(new CampoAN("Descrizione", "", description));
		add(new CampoNU("ValoreDichiarato", "", valueDeclared+""));
		add(new CampoNU("ValoreCalcolato", "", valueCalculated+""));
	}

	/**   Metodo predisposto alla gestione degli errori tipici del controllo di
	 *    congruit&agrave; dei singoli documenti. Riceve come argomenti il
	 *    messaggio, il campo in cui si &egrave; verificato l'errore, e i
	 *    valori <code>float</code> dichiarati e calcolati.
	 * 
	 * @param rc L'RC dell'errore.
	 * @param field Il campo per cui si &egrave; generato l'errore.
	 * @param description Il messaggio da mostrare per l'errore.
	 * @param valueCalculated Il valore <code>float</code> calcolato.
	 * @param valueDeclared Il valore <code>float</code> dichiarato.
	 */
	public ErrorLiquidation(int rc, String field, String description, float valueCalculated,
							 float valueDeclared)
	{
		super("Errore");
		add(new CampoNU("RC", "", rc+""));
		add(new CampoAN("Campo", "", field));
		add(new CampoAN("Descrizione", "", description));
		add(new CampoNU("ValoreDichiarato", "", valueDeclared+""));
		// The float is turned into text with Java's float-to-string rules, so 1.0f is written as
		// "1.0" into a numeric field.
		add(new CampoNU("ValoreCalcolato", "", valueCalculated+""));
	}

	/**   Metodo predisposto alla gestione degli errori tipici del controllo di
	 *    congruit&agrave; dei singoli documenti. Riceve come argomenti il
	 *    messaggio, il campo in cui si &egrave; verificato l'errore, e il
	 *    valore <code>String</code> dichiarato.
	 * 
	 * @param rc L'RC dell'errore.
	 * @param field Il campo per cui si &egrave; generato l'errore.
	 * @param description Il messaggio da mostrare per l'errore.
	 * @param valueDeclared Il valore <code>String</code> dichiarato.
	 */
	public ErrorLiquidation(int rc, String field, String description, String valueDeclared)
	{
		// Has no ValoreCalcolato, and the declared value goes into an alphanumeric field instead
		// of a numeric one.
		super("Errore");
		add(new CampoNU("RC", "", rc+""));
		add(new CampoAN("Campo", "", field));
		add(new CampoAN("Descrizione", "", description));
		add(new CampoAN("ValoreDichiarato", "", valueDeclared));
	}
}

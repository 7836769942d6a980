package it.zallavo.entrate.dic.common.v4;

import java.util.Collection;
import java.util.Set;

/**
 * Tabelle come ad esempio il quadro G del 730
 * sono dotate di alcuni metodi che permettono
 * di gestire le righe costituenti la tabella
 * stessa. Ad esempio in grado di gestire una linea
 * con codice e descrizione.
 */
public interface IRisorsa {

	/**
	 * Codes of the table rows. Each code pairs with the description returned by getDescrizione.
	 */
	public Set<? extends Object> getCodici();

	public Collection<? extends Object> getDescrizioni();

	public String getDescrizione(String cod);

}

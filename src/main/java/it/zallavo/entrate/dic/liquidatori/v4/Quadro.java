package it.zallavo.entrate.dic.liquidatori.v4;

import it.zallavo.entrate.dic.common.v4.Trace;
import it.zallavo.entrate.dic.documento.v4.ContenutoDocumento;

/**
 * Questa <code>class</code> definisce la classe per l'effettuazione di tutti i
 * controlli relativi a un quadro.
 */
public class Quadro extends Liquidatore {

	protected long numMaxMod;
	/**
	 * Codice Quadro.
	 */
	protected String quadro;

	/**
	 * Indica se usare le segnalazioni di warning (default true).
	 */
	protected boolean usaWarning = true;
	
	/**
	 * Costruttore.
	 *
	 * @param trace informativa sul modello dichiarativo
	 * @param doc informativa sul contenuto documento
	 * @param quadro Codice Quadro
	 * @param quadroDaLiquidare quadro da liquidare, stringa vuota se viene liquidato l'intero documento
	 */
	public Quadro(Trace trace, ContenutoDocumento doc, String quadro, String quadroDaLiquidare) {

		super(trace, doc);
		this.quadro = quadro;
		numMaxMod = doc.dich.maxModuliDaQuadro(quadro);
		isAggiungibile = false;
		// An empty quadroDaLiquidare means the whole document is being checked, so the section is
		// added only if it is present; otherwise it is added only when it is the requested
		// section.
		if(quadroDaLiquidare.equals(""))
			setIsAggiungibile();
		else{
			if(quadro.equals(quadroDaLiquidare))
				isAggiungibile = true;
		}
	}
	
	/**
	 * Setta il parametro isAggiungibile a true se il quadro è presente nel documento
	 *
	 */
	protected void setIsAggiungibile(){
		if(doc.esisteQuadro(quadro))
			isAggiungibile = true;
	}

	/**
	 * Ritorna il numero massimo di moduli del quadro.
	 *
	 * @return Numero massimo di moduli del quadro
	 */
	public long getNumMaxMod() {
		return numMaxMod;
	}

	/**
	 * Ritorna il codice quadro liquidato da questa operazione.
	 *
	 * @return Codice quadro liquidato da questa operazione
	 */
	public String getQuadro() {
		return quadro;
	}

	public boolean isUsaWarning() {
		return usaWarning;
	}

	public void setUsaWarning(boolean usaWarning) {
		this.usaWarning = usaWarning;
	}

}

package it.zallavo.entrate.sco.liquidatori.v2;

import it.zallavo.entrate.dic.common.v4.Trace;
import it.zallavo.entrate.dic.documento.v4.ContenutoDocumento;
import it.zallavo.entrate.dic.liquidatori.v4.Liquidatore;

/**
 * Liquidazione di un generico quadro
 * 
 */
public class Quadro extends Liquidatore {
		
	/** numero massimo di moduli del quadro */
	protected long numMaxMod;
	
	/** codice del quadro */
	protected String quadro;
		
	/** valore codice quadro della riga da inserire */
	protected String codiceQuadroOK;

	protected boolean usaWarning=true;

	/**
	 * Costruttore
	 *
	 * @param trace oggetto Trace per i warning e gli errori
	 * @param doc documento da trattare
	 * @param quadro nome del quadro
	 * @param quadroDaLiquidare se vuoto non ha effetto altrimenti elabora il quadro solo se coincide con quadro
	 */
	public Quadro(Trace trace,ContenutoDocumento doc,String quadro,String quadroDaLiquidare) {
		super(trace,doc);
		this.quadro = quadro;
		// Quadro code plus a six-digit module part and an eight-digit row part; for "RN" this
		// gives "RN99999900000001".
		codiceQuadroOK = quadro+"999999"+"00000001";
		numMaxMod = doc.dich.maxModuliDaQuadro(quadro);
		// Reset after super(), so only the branch below can make the quadro addable.
		isAggiungibile = false;
		// Throws NullPointerException if quadroDaLiquidare is null; an empty string means every
		// quadro is considered.
		if (quadroDaLiquidare.equals(""))
			setIsAggiungibile();
		else
			if (quadro.equals(quadroDaLiquidare)) {
				// An explicit selection matches the code exactly, without checking that the quadro
				// exists in the document.
				isAggiungibile = true;
			}
	}

	/**
	 * Settaggio campo isAggiungibile.
	 * 
	 * I quadri sono aggiungibili se sono presenti (almeno una volta nel documento).
	 * 
	 */
	protected void setIsAggiungibile() {
		if (doc.esisteQuadro(quadro))
			isAggiungibile = true;
	}

	
	/**
	 * Restituisce il numero massimo di moduli del quadro
	 *  
	 * @return numMaxMod
	 */
	public long getNumMaxMod() {
		return numMaxMod;
	}

	/**
	 * Restituisce il codice del quadro
	 *  
	 * @return quadro
	 */
	public String getQuadro() {
		return quadro;
	}

	/**
	 * Override di Liquidatore.liquida()
	 * 
	 * Inserisce il codice quadro con valore "0" e liquida
	 *
	 */
	public void liquida() {
		// The field is inserted before the general liquidation, so Liquidatore.liquida runs with
		// it already present.
		inserisciCampo(codiceQuadroOK,"0");
		super.liquida();
	}

	/**
	 * Restituisce true se la liquidazione deve usare i trace warning
	 * 
	 *   
	 * @return usaWarning  
	 */
	public boolean isUsaWarning() {
		return usaWarning;
	}

	/**
	 * Imposta la modalità warning del trace
	 * 
	 * @param usaWarning  
	 */
	public void setUsaWarning(boolean usaWarning) {
		this.usaWarning = usaWarning;
	}
}

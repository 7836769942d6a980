package it.zallavo.entrate.sfe.modDTF;

import it.zallavo.entrate.dic.common.v4.Trace;
import it.zallavo.entrate.dic.documento.v4.ContenutoDocumento;

/** Classe quadro del modello DTF.
 *
 */
public class QuadroDTF extends LiquidatoreDTF{
	protected long numMaxMod;
	protected String quadro;
	protected boolean usaWarning=true;		// default
	
	public QuadroDTF(Trace d,ContenutoDocumento doc, String quadro, String quadroDaLiquidare){
		super(d,doc);
		this.quadro=quadro;
		// Taken from the document at construction time. Later changes to the document are not
		// reflected.
		numMaxMod=doc.dich.maxModuliDaQuadro(quadro);
		isAggiungibile=false;
		// With an empty quadro to liquidate, the quadro is included only if present in the
		// document. Otherwise it is included only when it is the requested one.
		if (quadroDaLiquidare.equals("")){
			setIsAggiungibile();		// Se non e' indicato un quadro da liquidare, il quadro e' aggiungibile se presente nel documento
		} else if (quadro.equals(quadroDaLiquidare)) isAggiungibile=true;
	} // fine costruttore QuadroDTF
	
	protected void setIsAggiungibile(){
		if (doc.esisteQuadro(quadro)) isAggiungibile=true;
	}
	
	/** Rende il numero massimo di moduli per quadro
	 * @return
	 */
	public long getNumMaxMod(){
		return numMaxMod;
	} // fine metodo getNumMaxMod
	
	/** Rende il quadro liquidato
	 * @return la stringa di identificazione del quadro
	 */
	public String getQuadro(){
		return quadro;
	} // fine metodo getQuadro
	
	/** Rende true se viene usato il warning
	 * @return true/false
	 */
	public boolean isUsaWarning(){
		return usaWarning;
	} // fine metodo isUsaWarning
	
	/** Imposta l'uso del warning
	 * @param usaWarning
	 */
	public void setUsaWarning(boolean usaWarning){
		this.usaWarning=usaWarning;
	} // fine metodo setUsaWarning
} // fine classe QuadroDTF

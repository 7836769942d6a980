package it.zallavo.entrate.dic.liquidatori2026;

import it.zallavo.entrate.dic.common.v5.Trace;
import it.zallavo.entrate.dic.documento.v5.ContenutoDocumento;
import it.zallavo.entrate.dic.liquidatori.v5.Sezione;

/**
 * Controlla se la casella del tipo di dichiarazione e' valorizzata in modo corretto a seconda
 * della esistenza dei quadri indicati.</br>
 * </br>
 * La sezione effettua i controlli solo se progressivo di invio e numero di invio sono entrambi zero.
 * 
 */
public class TipoDichiarazione extends Sezione {

	private String[] quadri;
	
	protected int prog_invio;
	
	protected int num_invio;
	
	protected String casella_tipo_dichiarazione;
	
	boolean quadro_presente = false;

	/**
	 * @param trace oggetto di supporto per la diagnostica durante l'esecuzione del programma (tracciati di input, 
	 * nome file di input, modello dichiarazione, periodo di imposta, etc). 
	 * @param doc oggetto principale del dichiarante
	 * @param quadro codice braprian del quadro oggetto di controllo
	 * @param quadri elenco dei quadri che possono triggerare il check 
	 * (l'esistenza di un qualsiasi quadro nell'oggetto del documento rende la casella obbligatoria)
	 * @param prog_invio intero, offset del progressivo di invio della dichiarazione
	 * @param num_invio intero, offset del numero di invio della dichiarazione
	 * @param campo6 codice braprian della casella "TIPO" da verificare
	 * @see #liquidaComponente()
	 * 
	 */
	public TipoDichiarazione(Trace trace, ContenutoDocumento doc, String quadro, String[] quadri, int prog_invio, int num_invio, String campo6) {
		super(trace, doc, quadro);
		this.quadri = quadri;
		this.prog_invio = prog_invio;
		this.num_invio = num_invio;
		this.casella_tipo_dichiarazione = campo6;
	}

	/*
	 * @see it.zallavo.entrate.dic.liquidatori.v5.Sezione#liquidaComponente()
	 */
	@Override
	protected void liquidaComponente() { 
		// Checks run only when both the send progressive and the send number are zero; any
		// non-zero value leaves the box untouched and raises no diagnostic.
		if( prog_invio != 0 || num_invio != 0) 
			return; // la sezione opera solo con progressivo e numero di invio a zero
		String codice = casella_tipo_dichiarazione;
		// The result is kept in the field so it can still be read after this method returns;
		// before the first call it is false.
		quadro_presente = verificaEsistenzaQuadri();
		// The box is written before it is read back, so the two checks below compare the value
		// just inserted with the presence flag.
		if (quadro_presente) 
			inserisciCampo(codice, "1");
		else
			inserisciCampo(codice, "0") ;
		// With the value just written, L(codice) equals 1 only when a section exists, so these
		// diagnostics can fire only if the insert does not take effect.
		if ( (L(codice) == 1) && (quadro_presente == false) )
			DIA(d.getInf().BLOCCANTE_NO_BP, "1329", restituisciCodiceCampo("XX"+codice), S(codice));
		if ( (L(codice) == 0) && (quadro_presente == true) )
			DIA(d.getInf().BLOCCANTE_NO_BP, "1313", restituisciCodiceCampo("XX"+codice), S(codice));
	}
	
		
	/**
	 * Controlla se esiste almeno un quadro previsto dall'attributo [quadri]
	 * @return boolean esisteQuadro
	 */
	protected boolean verificaEsistenzaQuadri(){
		for (int i=0; i<quadri.length;i++) {
			// Only the first module is searched; a section that appears only in a later module
			// does not count. An empty list always yields false.
			if (doc.dich.esisteQuadroModulo(quadri[i], "00000001")) return true;
		}		
		return false;
	}
	
}

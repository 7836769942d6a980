package it.zallavo.entrate.sco.modUNICO2016;

import it.zallavo.entrate.dic.common.v4.Trace;
import it.zallavo.entrate.sco.liquidatori2014.TipoDichiarazione;
import it.zallavo.entrate.dic.documento.v4.ContenutoDocumento;

public class TipoDichiarazioneVO extends TipoDichiarazione{

	String casella_IVA; 
	String casella_IVA_base;

	/**
	 * Costruttore dell'oggetto per i controlli dei quadri VA VE VF
	 * 
	 */
	public TipoDichiarazioneVO(Trace d, ContenutoDocumento doc, String quadro, String[] quadri, int prog_invio, int num_invio, String casella_tipo_dichiarazione, boolean is_integrativa, String casella_IVA,
			String casella_IVA_base)
	{
		super(d, doc, quadro, quadri, prog_invio, num_invio,casella_tipo_dichiarazione,is_integrativa);
		this.casella_IVA = casella_IVA;
		this.casella_IVA_base = casella_IVA_base;
	}

	/**
	 * Overriding del metodo che effettua il controllo di presenza obbligatoria del quadro.
	 * Il quadro non risulta presente se esistono i quadri VA o VL e si è in assistenza
	 * oppure la casella del tipo di dichiarazione non è valorizzata.
	 */
	@Override
	protected boolean verificaEsistenzaQuadri()
	{
		// verifica presenza quadro(i) obbligatorio(i)
		boolean quadro_presente = super.verificaEsistenzaQuadri();
		
		boolean azzera_quadro = false;
		// In assistance mode, or when the declaration type box is empty, VA or VL presence cancels
		// the mandatory-presence result.
		if(d.getInf().ASSISTENZA || L(casella_tipo_dichiarazione) == 0 ) 
			azzera_quadro = true;
		
		if( (doc.esisteQuadro("VA") || doc.esisteQuadro("VL")) && azzera_quadro)
			quadro_presente = false;

		return quadro_presente;
	}
	
	
}

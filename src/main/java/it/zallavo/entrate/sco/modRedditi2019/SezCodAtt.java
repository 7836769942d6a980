/*
 * Checks that a quadro's activity-code field is filled in. When the check passes and ASSISTENZA is
 * set, it writes the description of that code into a companion field.
 */
package it.zallavo.entrate.sco.modRedditi2019;

import it.zallavo.entrate.dic.common.v4.Trace;
import it.zallavo.entrate.dic.common.v4.Util;
import it.zallavo.entrate.dic.liquidatori.v4.Sezione;
import it.zallavo.entrate.dic.documento.v4.ContenutoDocumento;

/**
 * <p>Controlli codici attività</p>
 */
public class SezCodAtt extends Sezione{
	
	private String codAtt = "";
	private String codice = "";
	
	public SezCodAtt(Trace d, ContenutoDocumento doc, String quadro){
		this(d, doc, quadro, "001");
	}
	
	public SezCodAtt(Trace d, ContenutoDocumento doc, String quadro, String rigo){
		super(d, doc, quadro);
		codAtt = quadro + rigo + "001" + "00000001" ;
		// The companion code replaces the first character of quadro with M, so quadro RG and row
		// 001 give MG001A0100000001. quadro must be at least one character long.
		codice = "M" + quadro.substring(1) + rigo + "A01" + "00000001" ;
	}

	
	@Override
	protected void liquidaComponente() {
		// The description branch runs whenever the first condition fails, including when the
		// quadro itself is absent.
		if (doc.esisteQuadro(quadro) && !doc.dich.esisteCampo(codAtt))
			DIA(d.getInf().CONFERMA, "1016", codAtt, "");
		else if (d.getInf().ASSISTENZA)
			inserisciCampo(codice, Util.restituisciDescrizioneCodAtt(S(codAtt)));
	}

}

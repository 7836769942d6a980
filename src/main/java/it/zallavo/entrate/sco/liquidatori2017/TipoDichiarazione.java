/*
 * Writes "1" into a declaration-type box when any of the given sections has module "00000001" in
 * the document, and "0" otherwise, then checks the stored value against that presence. All of this
 * happens only when both send counters are zero; otherwise liquidaComponente does nothing.
 */
package it.zallavo.entrate.sco.liquidatori2017;

import it.zallavo.entrate.dic.common.v4.Trace;
import it.zallavo.entrate.dic.liquidatori.v4.Sezione;
import it.zallavo.entrate.dic.documento.v4.ContenutoDocumento;

public class TipoDichiarazione extends Sezione {

	private String[] quadri;
	protected int prog_invio;
	protected int num_invio;
	protected String casella_tipo_dichiarazione;
	boolean quadro_presente=false;

	public TipoDichiarazione(Trace d, ContenutoDocumento doc, String quadro, String[] quadri, int prog_invio, int num_invio, String casella_tipo_dichiarazione) {
		super(d, doc, quadro);
		this.quadri = quadri;
		this.prog_invio=prog_invio;
		this.num_invio=num_invio;
		this.casella_tipo_dichiarazione=casella_tipo_dichiarazione;
	}

	protected void liquidaComponente() {
		String codice;
		if (prog_invio==0 && num_invio==0)
		{
			codice=casella_tipo_dichiarazione;
			quadro_presente=verificaEsistenzaQuadri();
			if (quadro_presente)
				inserisciCampo(codice,"1");
			else
				inserisciCampo(codice,"0");
			// The box is read back after it was written: 1329 is reported when it reads 1 with no
			// section present, and 1313 when it reads 0 while one is present.
			if (L(codice)==1 && !quadro_presente)
				DIA(d.getInf().BLOCCANTE_NO_BP,"1329",restituisciCodiceCampo(new StringBuilder("XX").append(codice).toString()),S(codice));
			if (L(codice)==0 && quadro_presente)
				DIA(d.getInf().BLOCCANTE_NO_BP,"1313",restituisciCodiceCampo(new StringBuilder("XX").append(codice).toString()),S(codice));
		}
	}

	/**
	 * Returns true at the first listed section that has module "00000001"; an empty array yields
	 * false.
	 */
	protected boolean verificaEsistenzaQuadri()
	{
		for(int i=0;i<quadri.length;i++)
			if(doc.dich.esisteQuadroModulo(quadri[i],"00000001"))
				return true;

		return false;
	}


}

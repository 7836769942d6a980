/*
 * Configures the correction/integration check for this form. It fixes the field codes B21 to B24,
 * the value "129" and a reference date of 31 December ("3112") of the reference year. Only the
 * quadri to integrate are passed through.
 */
package it.zallavo.entrate.sco.modUNICOPF2016.frontespizio;

import it.zallavo.entrate.dic.common.v4.Trace;
import it.zallavo.entrate.sco.liquidatori2016.CorrettivaIntegrativa;
import it.zallavo.entrate.dic.documento.v4.ContenutoDocumento;

public class SezioneCorrettivaIntegrativaUNI extends CorrettivaIntegrativa
{
	public SezioneCorrettivaIntegrativaUNI(Trace d, ContenutoDocumento doc, String quadro, String[] quadri_da_integrare) 
	{
		super(d, doc, quadro, "B21", "B22", "B23", "B24", "129", "3112" + d.getInf().getAnnoRiferimento(), quadri_da_integrare);
	}
}

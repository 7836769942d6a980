/*
 * Configures the conformity-stamp check for this form, fixing the field codes B207 to B210, B11
 * and B206 and the true flag. The supplier type is passed through.
 */
package it.zallavo.entrate.sco.modUNICOPF2016.frontespizio;

import it.zallavo.entrate.dic.common.v4.Trace;
import it.zallavo.entrate.dic.liquidatori2025.VistoConformita;
import it.zallavo.entrate.dic.documento.v4.ContenutoDocumento;

public class VistoConformitaUNI extends VistoConformita 
{
	public VistoConformitaUNI(Trace d, ContenutoDocumento doc, String quadro, int tipo_fornitore) 
	{
		super(d, doc, quadro, "B207", "B208", "B209", "B210", "B11", "B206", true, tipo_fornitore);
	}
}

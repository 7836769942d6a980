/*
 * Derives frontispiece facts from document fields: an instance computes the taxpayer's age from
 * the date in B34, and two static tests over B21 to B23 back the correction and integration checks
 * in CorrettivoIntegrativo.
 */
package it.zallavo.entrate.sco.modRPF2020.frontespizio;

import it.zallavo.entrate.dic.common.v4.Util;
import it.zallavo.entrate.sco.modRPF2020.costanti.Anagrafica;
import it.zallavo.entrate.dic.documento.v4.ContenutoDocumento;

public class DatiFrontespizio implements Anagrafica{
	ContenutoDocumento documento;
	public DatiFrontespizio(ContenutoDocumento documento) {
		this.documento=documento;

	}
	public int calcolaEtaContribuente(int annoRiferimento) {
		// With no 8-character date in B34 the age defaults to 120.
		int eta=120;
		// The year is the last four characters, so "15031960" with reference year 2020 gives 60.
		if (documento.S("B34").length()==8)
			eta=annoRiferimento-Util.valoreInt(documento.S("B34").substring(4, 8));
		// A result above 150 gives 0.
		if (eta>150)
			eta=0;
		return eta;
	}

	public static boolean isCorrettivaIntegrativa(ContenutoDocumento documento) {

		return documento.I("B21")!=0 || documento.I("B22")!=0 || documento.I("B23")!=0;
	}


	/**
	 * B21 is left out, so any document passing this test also passes isCorrettivaIntegrativa.
	 */
	public static boolean isIntegrativa(ContenutoDocumento documento) {
		return documento.I("B22")!=0 || documento.I("B23")!=0;
	}

}

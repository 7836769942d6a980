/*
 * Derives simple facts from frontispiece fields: the taxpayer's age from B34, and two static tests
 * of whether the correction and supplement boxes are set.
 */
package it.zallavo.entrate.sco.modRPF2019.frontespizio;

import it.zallavo.entrate.dic.common.v4.Util;
import it.zallavo.entrate.sco.modRPF2019.costanti.Anagrafica;
import it.zallavo.entrate.dic.documento.v4.ContenutoDocumento;

public class DatiFrontespizio implements Anagrafica{

	ContenutoDocumento documento;
	
	public DatiFrontespizio(ContenutoDocumento documento) {
		this.documento = documento;
	}
	
	/**
	 * Calcolo eta Contribuente
	 * @param annoRiferimento
	 * @return
	 */
	public int calcolaEtaContribuente(int annoRiferimento){
		// The result is 120 when B34 is not exactly eight characters. Otherwise it is the
		// reference year minus the number in characters 4 to 8, and any result above 150 becomes
		// 0.
		int eta=120;
		if (documento.S("B34").length()==8)
			eta=(annoRiferimento-Util.valoreInt(documento.S("B34").substring(4,8)));
		
		if (eta>150)
			eta=0;
		return eta;
	}
	
	/**
	 * True when any of B21, B22 or B23 is nonzero.
	 */
	public static boolean isCorrettivaIntegrativa(ContenutoDocumento documento){
		if ( documento.I("B21") ==0 && documento.I("B22") ==0 && documento.I("B23") ==0)
			return false;
		else 
			return true;
	}
	
	/**
	 * Same test as above but ignores B21, so only B22 or B23 count.
	 */
	public static boolean isIntegrativa(ContenutoDocumento documento){
		if (  documento.I("B22") ==0 && documento.I("B23") ==0)
			return false;
		else 
			return true;
	}
	

}

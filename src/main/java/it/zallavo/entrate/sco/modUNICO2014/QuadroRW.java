/*
 * Checks the RW section of a declaration, module by module from 1 to getNumMaxMod() and row by row
 * from 1 to 5, skipping rows the module lacks. For each present row it raises a blocking
 * diagnostic 1016 for every missing field among 001 and 003 to 007. It then runs a per-row hook
 * that does nothing here, and asks for confirmation 4389 when field 019 or 020 is filled but field
 * 002 is not 1.
 */
package it.zallavo.entrate.sco.modUNICO2014;

import it.zallavo.entrate.dic.common.v4.Trace;
import it.zallavo.entrate.dic.common.v4.Util;
import it.zallavo.entrate.dic.documento.v4.ContenutoDocumento;
import it.zallavo.entrate.dic.liquidatori.v4.Quadro;

@SuppressWarnings("all")
public class QuadroRW extends Quadro {
	/**
	 * End date passed to the constructor; the code shown stores it but never reads it.
	 */
	String data_fine;

	public QuadroRW(Trace trc,ContenutoDocumento d,String quadroDaLiquidare) {
		// The default end date is "3112" followed by the reference year, so a year of 2013 gives
		// "31122013".
		this(trc,d,quadroDaLiquidare,"3112"+trc.getInf().getAnnoRiferimento());
	}
	public QuadroRW(Trace trc,ContenutoDocumento d,String quadroDaLiquidare,String data_fine) {
		super(trc,d,"RW",quadroDaLiquidare);
		this.data_fine=data_fine;
	}

	protected void liquidaComponente() {
		String modulo,riga,codice;
		int indmod,indriga;
		for(indmod=1;indmod<=getNumMaxMod();indmod++) {
			modulo=Util.formNum(8,indmod);
			for(indriga=1;indriga<=5;indriga++) {
				riga=Util.formNum(3,indriga);
				// Field checks run only for rows that exist in this module, so empty rows raise no
				// 1016 diagnostics.
				if(!doc.dich.esisteQuadroRigaModello("RW"+riga+modulo))
					continue;
				codice=quadro+riga+"001"+modulo;
				if(!doc.dich.esisteCampo(codice)) {
					DIA(d.getInf().BLOCCANTE_NO_BP,"1016",codice,"","");
				}
				codice=quadro+riga+"003"+modulo;
				if(!doc.dich.esisteCampo(codice)) {
					DIA(d.getInf().BLOCCANTE_NO_BP,"1016",codice,"","");
				}
				codice=quadro+riga+"004"+modulo;
				if(!doc.dich.esisteCampo(codice)) {
					DIA(d.getInf().BLOCCANTE_NO_BP,"1016",codice,"","");
				}
				codice=quadro+riga+"005"+modulo;
				if(!doc.dich.esisteCampo(codice)) {
					DIA(d.getInf().BLOCCANTE_NO_BP,"1016",codice,"","");
				}
				codice=quadro+riga+"006"+modulo;
				if(!doc.dich.esisteCampo(codice)) {
					DIA(d.getInf().BLOCCANTE_NO_BP,"1016",codice,"","");
				}
				codice=quadro+riga+"007"+modulo;
				if(!doc.dich.esisteCampo(codice)) {
					DIA(d.getInf().BLOCCANTE_NO_BP,"1016",codice,"","");
				}

				// Subclasses override this to add their own checks, which then run after the
				// required-field checks for each row.
				controllaIVIE_IVAFE(riga,modulo);

				codice=quadro+riga+"019"+modulo;
				if(doc.dich.esisteCampo(codice) && !esisteVedereIstruzioni(riga,modulo)) {
					DIA(d.getInf().CONFERMA,"4389",codice,S(codice),"");
				}
				codice=quadro+riga+"020"+modulo;
				if(doc.dich.esisteCampo(codice) && !esisteVedereIstruzioni(riga,modulo)) {
					DIA(d.getInf().CONFERMA,"4389",codice,S(codice),"");
				}
			}
		}
	}
	protected void controllaIVIE_IVAFE(String riga,String modulo) {
	}

	protected boolean esisteVedereIstruzioni(String riga,String modulo){
		// Only the value 1 counts as set, so 0 or any other number makes fields 019 and 020
		// require confirmation.
		if(I(quadro+riga+"002"+modulo)==1){
			return true;
		}
		return false;
	}
}

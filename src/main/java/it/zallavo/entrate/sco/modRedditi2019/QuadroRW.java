/*
 * Checks the RW section of the return, module by module, rows 001 to 005. For each row present in
 * the document, columns 001, 003, 005, 006 and 007 are required, and so is 004 unless column 003
 * holds 14; a missing column gets message 1016. Column 018 is then matched against the presence of
 * the RL, RM and RT sections, using the severity rc given to the constructor. Columns 019 and 021
 * need column 002 to equal 1, and 024 needs both 022 and 023.
 */
package it.zallavo.entrate.sco.modRedditi2019;

import it.zallavo.entrate.dic.common.v4.Trace;
import it.zallavo.entrate.dic.common.v4.Util;
import it.zallavo.entrate.dic.liquidatori.v4.Quadro;
import it.zallavo.entrate.dic.documento.v4.ContenutoDocumento;

public class QuadroRW extends Quadro {

	/**
	 * Set to "3112" followed by the reference year when the four-argument constructor is used.
	 */
	String data_fine;
	/**
	 * Severity passed to DIA for the column 018 checks, in place of a constant from d.getInf().
	 */
	int rc;
	
	/**
	 * @param d è il contesto di liquidazione
	 * @param doc è il contenuto del documento da liquidare
	 * @param quadroDaLiquidare è il quadro che si vuole liquidare
	 */
	public QuadroRW(Trace d, ContenutoDocumento doc, String quadroDaLiquidare,int rc) {
		this(d, doc, quadroDaLiquidare, "3112"+d.getInf().getAnnoRiferimento(),rc);
	}

	/**
	 * @param d è il contesto di liquidazione
	 * @param doc è il contenuto del documento da liquidare
	 * @param quadroDaLiquidare è il quadro che si vuole liquidare
	 */
	public QuadroRW(Trace d, ContenutoDocumento doc, String quadroDaLiquidare, String data_fine,int rc) {
		super(d, doc, "RW", quadroDaLiquidare);
		this.data_fine = data_fine;
		this.rc = rc;
	}

	@Override
	protected void liquidaComponente() {
		for (int indmod = 1; indmod <= getNumMaxMod(); indmod++) {
			String modulo = Util.formNum(8,indmod);
			// Rows are fixed at 1 to 5. riga is the 3-character row code placed between quadro and
			// the column.
			for (int indriga = 1; indriga <= 5; indriga++) {
				String riga = Util.formNum(3,indriga);

				if(doc.dich.esisteQuadroRigaModello("RW" + riga + modulo)){
					String codice = quadro + riga + "001" + modulo;
					if(!doc.dich.esisteCampo(codice)) {
						DIA(d.getInf().BLOCCANTE_NO_BP,"1016",codice,"","");
					}

					codice = quadro + riga + "003" + modulo;
					if(!doc.dich.esisteCampo(codice)) {
						DIA(d.getInf().BLOCCANTE_NO_BP,"1016",codice,"","");
					}
					
					codice = quadro + riga + "004" + modulo;
					if(!doc.dich.esisteCampo(codice)) {
						// Column 004 may be missing only when column 003 equals 14.
						if(L(quadro + riga + "003" + modulo)!=14) {
							DIA(d.getInf().BLOCCANTE_NO_BP,"1016",codice,"","");
						}
					}

					codice = quadro + riga + "005" + modulo;
					if(!doc.dich.esisteCampo(codice)) {
						DIA(d.getInf().BLOCCANTE_NO_BP,"1016",codice,"","");
					}
					codice = quadro + riga + "006" + modulo;
					if(!doc.dich.esisteCampo(codice)) {
						DIA(d.getInf().BLOCCANTE_NO_BP,"1016",codice,"","");
					}
					codice = quadro + riga + "007" + modulo;
					if(!doc.dich.esisteCampo(codice)) {
						DIA(d.getInf().BLOCCANTE_NO_BP,"1016",codice,"","");
					}

					// Called for every present row after the presence checks and before the column
					// 018 checks.
					controllaIVIE_IVAFE(riga, modulo);
					
					//Il valore del campo 018 richiede la presenza del quadro corrispondente
					codice = quadro + riga + "018" + modulo;
					if(L(codice)==1 && !doc.esisteQuadro("RL")) {
						DIA(rc,"3182",codice,S(codice),"");
					}					
					if(L(codice)==2 && !doc.esisteQuadro("RM")) {
                        DIA(rc, "3183", codice,S(codice),"");
                    }
                    if (L(codice) == 3 && !doc.esisteQuadro("RT")) {
                        DIA(rc, "3184", codice,S(codice),"");
                    }
                    // Code 4 is reported only when none of the three sections exist. Example: code
                    // 4 with RM present raises nothing.
                    if (L(codice) == 4 && !doc.esisteQuadro("RL") && !doc.esisteQuadro("RM") && !doc.esisteQuadro("RT"))  {
                        DIA(rc, "3185", codice,S(codice),"");
                    }					

					codice = quadro + riga + "019" + modulo;
					// Filling 019 or 021 raises 3180 at CONFERMA unless column 002 of the same row
					// and module reads 1.
					if(doc.dich.esisteCampo(codice) && !esisteVedereIstruzioni(riga, modulo)) {
						DIA(d.getInf().CONFERMA,"3180",codice,S(codice),"");
					}
					codice = quadro + riga + "021" + modulo;
					if(doc.dich.esisteCampo(codice) && !esisteVedereIstruzioni(riga, modulo)) {
						DIA(d.getInf().CONFERMA,"3180",codice,S(codice),"");
					}					
					codice = quadro + riga + "024" + modulo;
					// 3181 fires when 024 is filled and either 022 or 023 is missing.
					if (doc.dich.esisteCampo(codice) && (!(doc.dich.esisteCampo(quadro + riga + "022" + modulo)) || !(doc.dich.esisteCampo(quadro + riga + "023" + modulo)))) {
						DIA(d.getInf().BLOCCANTE_NO_BP,"3181",codice,S(codice),"");
					}
				}					
			}
		}
	}
	
	protected boolean esisteVedereIstruzioni(String riga, String modulo) {
		// Any value other than 1, 0 included, gives false.
		if(I(quadro+riga+"002"+modulo) == 1) {
			return true;
		}
		return false;
	}

	// Punto di estensione per i controlli IVIE/IVAFE
	protected void controllaIVIE_IVAFE(String riga, String modulo) {
		
	}

}

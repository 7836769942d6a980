/*
 * Checks the AC section for required fields, only when the declaration contains it. Each module
 * from 1 to getNumMaxMod() goes through the same checks, and each problem is reported with DIA,
 * giving a severity, a message code and the field key. Keys join "AC", a row, a column and the
 * module number formatted by Util.formNum(8, ...). Rows 002 and 003 have their own checks. Rows
 * 004 up to ultimaRiga share the checks on columns 001, 002 and 008.
 */
package it.zallavo.entrate.sco.modUNICO2016;

import it.zallavo.entrate.bdf.common.ComuniProvincia;
import it.zallavo.entrate.dic.common.v4.Trace;
import it.zallavo.entrate.dic.common.v4.Util;
import it.zallavo.entrate.dic.liquidatori.v4.Quadro;
import it.zallavo.entrate.dic.documento.v4.ContenutoDocumento;

/**
 * Quadro AC
 * 
 * @deprecated
 *
 */
@Deprecated
public class QuadroAC extends Quadro {
	/* PROPRIETA' */
	int ultimaRiga;
	
	/* COSTRUTTORE */
	public QuadroAC (Trace d, ContenutoDocumento doc, String quadroDaLiquidare, int ultimaRiga) {
		super(d, doc, "AC", quadroDaLiquidare);
		// Inclusive upper bound of the row loop that starts at 4, so a value below 4 skips those
		// rows.
		this.ultimaRiga = ultimaRiga;
	}

	@Override
	protected void liquidaComponente() {

		// An absent section produces no messages at all.
		if (doc.dich.esisteQuadro(quadro)) { 
			
			for (int indmod = 1; indmod <= getNumMaxMod(); indmod++ ) {
				String modulo = Util.formNum(8, indmod);

				// controllo AC001001
				if (!doc.dich.esisteCampo("AC001001" + modulo)|| S("AC001001" + modulo).equals("00000000000") )
					DIA(d.getInf().BLOCCANTE_NO_BP, "1016", "AC001001" + modulo, "");
					
				// controllo AC001002
				if (!doc.dich.esisteCampo("AC001002" + modulo)) {
					// A missing AC001002 only asks for confirmation; it does not block.
					DIA(d.getInf().CONFERMA, "1016", "AC001002" + modulo, "");
				}
	
				// controllo AC002001-AC002005
				if (doc.dich.esisteQuadroRigaModello("AC", "002", modulo)) {
					String codice = "AC002001" + modulo; 
					// The length test comes first so that substring(0,4) is never called on a
					// value shorter than 4 characters. A missing field gives 1016, and a short or
					// unknown cadastral prefix gives 1097 with the value attached.
					if (!doc.esisteCampo(codice)) 
						 DIA(d.getInf().BLOCCANTE_NO_BP, "1016", codice, "");
					else
						if (S(codice).length() < 4) 
							DIA(d.getInf().BLOCCANTE_NO_BP, "1097", codice, S(codice));
						else
							if (!ComuniProvincia.esisteCodCat(S(codice).substring(0,4)))
								DIA(d.getInf().BLOCCANTE_NO_BP, "1097", codice, S(codice));
					// Checks columns 002, 003 and 005, with 004 left out; for example, i=3 builds
					// "AC002003" plus the module.
					for (int i = 2; i <= 5; i++)
						if (i != 4  && !doc.dich.esisteCampo("AC00200" + i + modulo))
							DIA(d.getInf().BLOCCANTE_NO_BP, "1016", "AC00200" + i + modulo, "");
					// This check uses the literal severity 4, not a named constant from
					// d.getInf().
					if (!doc.dich.esisteCampo("AC002A06" + modulo))
						DIA(4, "1016", "AC002A06" + modulo, "");				
				}
				
				// controllo AC003001-AC003003
				if (doc.dich.esisteQuadroRigaModello("AC", "003", modulo)) 	
					for (int i = 1; i <= 3; i++)
						if (!doc.dich.esisteCampo("AC00300" + i + modulo))
							DIA(d.getInf().BLOCCANTE_NO_BP, "1016", "AC00300" + i + modulo, "");
				
				// controllo righe da AC004 a ultimaRiga (colonne 001, 002, 008)
				for (int indriga = 4; indriga <= ultimaRiga; indriga++) {
					String riga = Util.formNum(3, indriga);
					if (doc.dich.esisteQuadroRigaModello("AC", riga, modulo)) {
						
						// Read before the existence test, but compared with "EE" only when column
						// 007 exists.
						String provNasc = S("AC" + riga + "007"+ modulo);
						
						// Column 001 is required, meaning present and not eleven zeros, only when
						// column 007 exists and does not hold "EE".
						if ((!doc.dich.esisteCampo("AC", riga, "001", modulo) || 
							S("AC" + riga + "001" + modulo).equals("00000000000")) && doc.dich.esisteCampo("AC", riga, "007", modulo) && !provNasc.equals("EE"))
							DIA(d.getInf().BLOCCANTE_NO_BP, "1016", "AC" + riga + "001" + modulo, "");
												
						if (!doc.dich.esisteCampo("AC", riga, "002", modulo))
							DIA(d.getInf().CONFERMA, "1016", "AC" + riga + "002" + modulo, "");
						
						if (!doc.dich.esisteCampo("AC", riga, "008", modulo))
							DIA(d.getInf().CONFERMA, "1016", "AC" + riga + "008" + modulo, "");
					}
				}	
			}			
		} 
	}
}

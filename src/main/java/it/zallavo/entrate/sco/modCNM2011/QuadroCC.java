/*
 * Liquidates the CC section, module by module over ten rows each. For every row it rebuilds the
 * transferred amount by summing matching entries of a transfer section (MX or NX, fixed by the
 * constructor), checks the declared fields against it, and stores a derived residual.
 * liquidaComponente copies the credit or tax row range and amount field into the shared transfer
 * fields before calling restituisciImporto, which reads them, so that order must hold.
 */
package it.zallavo.entrate.sco.modCNM2011;

import it.zallavo.entrate.sco.generale2012.Util;
import it.zallavo.entrate.sco.liquidatori2011.ContenutoDocumento;
import it.zallavo.entrate.sco.liquidatori2011.Costanti;
import it.zallavo.entrate.sco.liquidatori2011.Quadro;

public class QuadroCC extends Quadro {
	
	// CC: Crediti compensazioni
	
	int rc;
	int primaRigaCrediti;
	int ultimaRigaCrediti;
	String importoCrediti;
	int primaRigaTributo;
	int ultimaRigaTributo;
	String importoTributi;
	int primaRigaTrasferimenti;
	int ultimaRigaTrasferimenti;
	String importoTrasferimenti;
	String quadroTrasferimenti;
	
	protected void liquidaComponente() {
		
		long calcolato = 0;
		
		String diagn1 = "5725";
		String diagn2 = "5727";
		
		if (Inf.MONDIALE) {
			diagn1 = "5726";
			diagn2 = "5728";
		}
		// Outside code 4, assistance mode shifts both diagnostics by 50, e.g. 5725 becomes 5775.
		if (Costanti.ASSISTENZA && rc != 4) {
			diagn1 = String.valueOf(Integer.parseInt(diagn1) + 50);
			diagn2 = String.valueOf(Integer.parseInt(diagn2) + 50);
		}
		
		for (int indmod = 1; indmod <= getNumMaxMod(); indmod++) {
			String modulo = Util.formNum(8, indmod);
			for (int indriga = 1; indriga <= 10; indriga++) {
				String riga = Util.formNum(3, indriga);
				
				// righe 1-5: crediti, righe 6-10: tributi
				primaRigaTrasferimenti = primaRigaCrediti;
				ultimaRigaTrasferimenti = ultimaRigaCrediti;
				importoTrasferimenti = importoCrediti;
				
				String diagn = diagn1;
				
				if (doc.dich.esisteQuadroRigaModello(quadro + riga + modulo)) {
					// Starting from zero means a row without field 001 compares field 003 against
					// 0.
					calcolato = 0;
					
					if (indriga > 5) {
						primaRigaTrasferimenti = primaRigaTributo;
						ultimaRigaTrasferimenti = ultimaRigaTributo;
						importoTrasferimenti = importoTributi;
						diagn = diagn2;
					}
					
					String codice = quadro + riga + "001" + modulo;
					
					if (!doc.dich.esisteCampo(codice)) {
						DIA(Costanti.CONFERMA, "1016", codice, "");
					} else {
						if (indriga <= 5) {
							if (!codiceCreditoAmmesso(riga, modulo)) {
								DIA(Costanti.CONFERMA, "1012", codice, S(codice));
							}
						}
						
						calcolato = restituisciImporto(S(codice));
					}
					
					codice = quadro + riga + "003" + modulo;
					// Field 003 must equal the total gathered from the transfer section for this
					// row's code.
					if (L(codice) != calcolato) {
						DIA(rc, diagn, codice, S(codice), calcolato);
					}
					
					if (indriga <= 5) {
						codice = quadro + riga + "004" + modulo;
						// The used amount 004 may not exceed 002 plus 003, e.g. 100 + 50 allows at
						// most 150.
						calcolato = L(quadro + riga + "002" + modulo) + L(quadro + riga + "003" + modulo);
						
						if (L(codice) > calcolato) {
							DIA(Costanti.CONFERMA, "5729", codice, S(codice), calcolato);
						}
						
						// residuo compensabile
						codice = quadro + riga + "006" + modulo;
						// Credit residual in 006: 002 + 003 - 004 - 005, e.g. 100 + 50 - 30 - 20 =
						// 100.
						calcolato = L(quadro + riga + "002" + modulo) + L(quadro + riga + "003" + modulo) - L(quadro + riga+ "004" + modulo) - L(quadro + riga + "005" + modulo);
					}
					else {
						codice = quadro + riga + "005" + modulo;
						// Tax rows subtract only 004 and store the result in field 005.
						calcolato = L(quadro + riga + "002" + modulo) + L(quadro + riga + "003" + modulo) - L(quadro + riga + "004" + modulo);
					}
					
					// Negative results are stored as zero.
					if (calcolato < 0) {
						calcolato = 0;
					}
					
					inserisciCampo(codice, calcolato);
					controllaUguaglianza(codice, calcolato, Costanti.CONFERMA);
				}
			}
		}
	}
	
	/**
	 * When 002 and 003 are both zero or both nonzero, any code passes. A nonzero 002 with zero 003
	 * checks field 001 against the longer list, and a zero 002 with nonzero 003 checks it against
	 * the shorter one.
	 */
	private boolean codiceCreditoAmmesso(String riga, String modulo) {
		String codici;
		
		String codici_vecchi = "01,02,03,04,05,06,07,08,09,10,11,12,13,17,20,23,24,28,29,34,36,38,40,41,42,43,44,45,46,47,48,49,50,51,53,54,55,56,57,58,59,60,61,62,63,64,65,66,67,68,69,70,71,72,73,74,75,76,99,VS,TS,S3,S4,S5,S6,RC,";
		
		String codici_nuovi = "01,02,03,04,05,06,07,09,10,11,12,13,17,20,23,24,28,34,36,38,41,42,43,44,45,48,49,50,51,53,54,55,57,58,59,60,62,63,64,65,66,67,68,69,70,71,72,73,74,75,76,77,78,80,99,VS,TS,S6,RC,";
		
		if (L(quadro + riga + "002" + modulo) == 0 || L(quadro + riga + "003" + modulo) != 0) {
			if (L(quadro + riga + "002" + modulo) != 0 || L(quadro + riga + "003" + modulo) == 0) {
				return true;
			}
			else {
				codici = codici_nuovi;
			}
		}
		else {
			codici = codici_vecchi;
		}
		
		return Util.isInside(S(quadro + riga + "001" + modulo), codici);
	}
	
	/**
	 * The flag picks the MX or NX section and the rows and amount fields read from it for credits
	 * and for taxes.
	 */
	public QuadroCC(ContenutoDocumento doc, String quadroDaLiquidare, int rc) {
		super(doc, "CC", quadroDaLiquidare);
		
		this.rc = rc;
		
		if (Inf.MONDIALE) {
			primaRigaCrediti = 9;
			ultimaRigaCrediti = 13;
			importoCrediti = "003";
			primaRigaTributo = 14;
			ultimaRigaTributo = 18;
			importoTributi = "002";
			quadroTrasferimenti = "MX";
		}
		else {
			primaRigaCrediti = 36;
			ultimaRigaCrediti = 40;
			importoCrediti = "004";
			primaRigaTributo = 63;
			ultimaRigaTributo = 68;
			importoTributi = "003";
			quadroTrasferimenti = "NX";
		}
	}

	/**
	 * Adds the amount field of every existing row in the current range, across all modules of the
	 * transfer section, whose field 001 equals the given code. It returns 0 when nothing matches.
	 */
	private long restituisciImporto(String codiceTrasferimento) {
		long importo = 0;
		
		for (int m = 1; m <= doc.dich.maxModuliDaQuadro(quadroTrasferimenti); m++) {
			String modello = Util.formNum(8, m);
			
			for (int r = primaRigaTrasferimenti; r <= ultimaRigaTrasferimenti; r++) {
				String riga = Util.formNum(3, r);
				String codice_importo = quadroTrasferimenti + riga + importoTrasferimenti + modello;
				
				// In NX the first tax row keeps its amount in field 002 instead of 003.
				if (quadroTrasferimenti.equals("NX") && r == primaRigaTributo) {
					codice_importo = quadroTrasferimenti + riga + "002" + modello;
				}
				
				if (doc.dich.esisteQuadroRigaModello(quadroTrasferimenti, riga, modello)) {
					String codice = quadroTrasferimenti + riga + "001" + modello;
					if (S(codice).equals(codiceTrasferimento)) {
						importo += L(codice_importo);
					}
				}
			}
		}
		
		return importo;
	}
}

package it.zallavo.entrate.sco.modRedditiNC2020.generale;

import it.zallavo.entrate.dic.common.v4.Trace;
import it.zallavo.entrate.dic.common.v4.Util;
import it.zallavo.entrate.dic.liquidatori.v4.Quadro;
import it.zallavo.entrate.dic.liquidatori.v4.Riga;
import it.zallavo.entrate.dic.liquidatori2025.RigaVersamentiSostituti;
import it.zallavo.entrate.sco.modRedditi2020.InfRedditi;
import it.zallavo.entrate.dic.documento.v4.ContenutoDocumento;

public class QuadroRZGenerale extends Quadro {

	@Override
	protected void liquidaComponente() {

		String mod1 = "00000001";

		// segnala marca di assistenza con Esito Favorevole ma condizionato
		if (((InfRedditi) d.getInf()).ASSISTENZA && 
				L("MZ000000" + mod1) == 1 &&
				d.getInf().CONFERMA != 8) {
			((InfRedditi) d.getInf()).CONFERMA = 4;
		}

		String nMod = ""; 
		String nRiga = "";
		String codice = "";
		double[] limiti = new double[2];

		int numMaxMod = doc.dich.maxModuliDaQuadro("RZ");

		for (int indmod = 1; indmod <= numMaxMod; indmod++) {

			nMod = Util.formNum(8, indmod);

			codice = "MZ000000" + nMod;
			// The MZ marker belongs only to the first module; any nonzero value in a later module
			// is blocking.
			if (indmod != 1 && L(codice) != 0)
				DIA(((InfRedditi) d.getInf()).BLOCCANTE_NO_BP, "1052", codice, "", "");

			codice = "RZ001001" + nMod;
			// The comparison with B2 runs only when the trimmed field is numeric, so blank or
			// non-numeric values skip it.
			if(Util.isNumericoAssoluto(S(codice).trim()) && L(codice) == L("B2")) 
				DIA(((InfRedditi) d.getInf()).CONFERMA, "5278", codice, S(codice), "");  

			codice = quadro + "001" + "002" + nMod;
			// Field 002 of row 001 with a positive value but no field 001 in the same module is
			// blocking.
			if (!doc.dich.esisteCampo(quadro + "001" + "001" + nMod)  && I(codice) > 0) 
				DIA(((InfRedditi) d.getInf()).BLOCCANTE_NO_BP, "5305", codice, S(codice));

			// Controlli relativi ai crediti maturati negli anni precedenti e usati in compensazione
			for (int rr = 2; rr < 11; rr++) {
				// Covers rows 002 to 010 inclusive; rows 011 onward are handled by the next loop.
				nRiga = Util.formNum(3, rr);
				// Controllo presenza percentuale
				if (doc.dich.esisteQuadroRigaModello("RZ", nRiga, nMod)) {			
					if (D("RZ" + nRiga + "001" + nMod) == 0)
						DIA(((InfRedditi) d.getInf()).BLOCCANTE_NO_BP, "1016", "RZ" + nRiga + "001" + nMod, "", "");
					if (D("RZ" + nRiga + "002" + nMod) == 0)
						DIA(((InfRedditi) d.getInf()).BLOCCANTE_NO_BP, "1016", "RZ" + nRiga + "002" + nMod, "", "");
				}

				// calcolo della percentuale
				double op = Util.arrotondaDecimali((D("RZ" + nRiga + "001" + nMod) *
						D("RZ" + nRiga + "002" + nMod) /100) ,2);
				// Field 003 is the percentage of field 001 by field 002, rounded to two decimals,
				// e.g. 1500 and 20 give 300.00.
				codice = "RZ" + nRiga + "003" + nMod;
				inserisciCampo(codice, op, d.getInf().CONFERMA);
				// A difference of up to 1 is tolerated.
				if(Math.abs(D(codice)-op)>1) 
					DIA(((InfRedditi) d.getInf()).CONFERMA, "1018", codice, S(codice), op);
			}// for rr

			// righe da 11 a 27
			for (int indriga = 11; indriga <= 27; indriga++) {
				// Covers rows 011 to 027 inclusive; rows absent from the module are neither
				// range-checked nor liquidated.
				String riga= Util.formNum(3, indriga);
				// Controllo intervallo del campo 010
				if (doc.dich.esisteQuadroRigaModello(quadro, riga, nMod)) {			
					codice = "RZ" + riga + "010" + nMod;
					// Each present row must have field 010 between 1023 and 1924.
					controllaCampoCompresoTra(codice,1023d,1924d, d.getInf().BLOCCANTE_NO_BP); 
					
					// Liquidazione della riga
					Riga r = new RigaVersamentiSostituti(this.d, this.doc, "RZ", indriga, indmod, 1, "RNC");
					r.liquida();
				}												
			}
		}// for indmod

		// Campi terminali del primo modulo
		codice = "RZ028001" + mod1; 
		// controllo anno
		if ((L(codice) != 0) &&
				(L(codice) != d.getInf().getAnnoRiferimento()) &&
				(L(codice) != d.getInf().getAnnoPresentazione()))
			DIA(((InfRedditi) d.getInf()).CONFERMA, "1012", codice, S(codice));

		// As for RZ028001: zero skips the check; otherwise the value must be the reference or the
		// presentation year.
		codice = "RZ028003" + mod1; 
		// controllo anno
		if ((L(codice) != 0) &&
				(L(codice) != d.getInf().getAnnoRiferimento()) &&
				(L(codice) != d.getInf().getAnnoPresentazione()))
			DIA(((InfRedditi) d.getInf()).CONFERMA, "1012", codice, S(codice));

		codice = "RZ029001" + mod1; 
		// controllo anno
		if ((L(codice) != 0) &&
				(L(codice) != d.getInf().getAnnoRiferimento()) &&
				(L(codice) != d.getInf().getAnnoPresentazione()))
			DIA(((InfRedditi) d.getInf()).CONFERMA, "1012", codice, S(codice));

		codice = "RZ029003" + mod1; 
		// controllo anno
		if ((L(codice) != 0) &&
				(L(codice) != d.getInf().getAnnoRiferimento()) &&
				(L(codice) != d.getInf().getAnnoPresentazione()))
			DIA(((InfRedditi) d.getInf()).CONFERMA, "1012", codice, S(codice));

		// RZ028002
		codice = "RZ028002" + mod1; 
		// controllo compenso
		// RZ028002 <= RZ031004 - RZ028004
		limiti = limitiSommaDecimali (mod1, "RZ031004" + "-" + "RZ028004");
		// Only the upper bound, limiti[1], is checked here.
		if (D(codice) > limiti[1])
			DIA(((InfRedditi) d.getInf()).CONFERMA, "1027", codice, S(codice), String.valueOf(limiti[1]));

		// RZ028004
		codice = "RZ028004" + mod1; 
		// controllo compenso
		// RZ028004 <= RZ031004 - RZ028002
		limiti = limitiSommaDecimali (mod1, "RZ031004" + "-" + "RZ028002");
		if (D(codice) > limiti[1])
			DIA(((InfRedditi) d.getInf()).CONFERMA, "1027", codice, S(codice), String.valueOf(limiti[1]));

		// RZ031005
		codice = "RZ031005" + mod1; 
		limiti = limitiSommaDecimali (mod1, "RZ031001" + "-RZ031002+" + "RZ031003-" + "RZ031004-RZ031006");
		// Both bounds are checked, and a value outside them is blocking.
		if ((D(codice) < limiti[0]) || (D(codice) >  limiti[1]))
			DIA(((InfRedditi) d.getInf()).BLOCCANTE_NO_BP, "1018", codice, S(codice), 
					String.valueOf(limiti[0]), String.valueOf(limiti[1]), "");

		// RZ031006
		codice = "RZ031006" + mod1; 
		limiti = limitiSommaDecimali (mod1, "RZ031001" + "-RZ031002+" + "RZ031003-" + "RZ031004-RZ031005");
		if ((D(codice) < limiti[0]) || (D(codice) >  limiti[1]))
			DIA(((InfRedditi) d.getInf()).BLOCCANTE_NO_BP, "1018", codice, S(codice), 
					String.valueOf(limiti[0]), String.valueOf(limiti[1]), "");

		// inserimento valore campo MZ000000001=0 se il RC=0 
		if (d.restituisciRC() == 0)
			inserisciCampo("MZ000000" + mod1, "0");		
	}

	public QuadroRZGenerale(Trace d, ContenutoDocumento doc, String quadroDaLiquidare) {
		super(d, doc, "RZ", quadroDaLiquidare);
	}

	/**
	 * Segnala il diagnostico se il valore di campo1 supera quello di campo2.
	 * 
	 * @param campo1
	 *            id del campo controllato
	 * @param campo2
	 *            id del campo limite
	 * @param diagnostico
	 *            codice del diagnostico
	 * @param yesCalc
	 *            se true il diagnostico riporta anche il valore di campo2
	 *            
	 * @return sempre 0
	 */
	public int campoNonSuperiore(String campo1,String campo2, String diagnostico, boolean yesCalc) {
		int rc=0;
		// Equal values pass; only a strictly greater campo1 is reported.
		if (D(campo1) > D(campo2))
			if (yesCalc)
				DIA(((InfRedditi) d.getInf()).CONFERMA, 
						diagnostico, campo1, S(campo1), S(campo2));
			else
				DIA(((InfRedditi) d.getInf()).CONFERMA, 
						diagnostico, campo1, S(campo1), "");		

		return rc;
	}
}

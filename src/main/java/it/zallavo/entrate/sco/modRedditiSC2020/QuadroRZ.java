/*
 * Runs the RZ checks of the REDDITI SC 2020 return through the LiquidazioneGenerale hooks:
 * preliquidaComponente hands the quadro and its module count to inizializzaCampiOutput, then
 * liquidaComponente walks every module. For each module it validates rates and identity fields,
 * recomputes withholding columns as sums times rate over 100, and passes rows 29 to 39 to
 * RigaVersamentiSostituti. After the module loop it totals prospect A across modules into rows 007
 * and 008 and checks the summary row 043. Field codes are built as quadro, three-digit row,
 * three-digit column and eight-character module number.
 */
package it.zallavo.entrate.sco.modRedditiSC2020;

import it.zallavo.entrate.dic.common.v4.Trace;
import it.zallavo.entrate.dic.common.v4.Util;
import it.zallavo.entrate.dic.liquidatori.v4.Riga;
import it.zallavo.entrate.dic.liquidatori2025.RigaVersamentiSostituti;
import it.zallavo.entrate.sco.modRedditi2020.InfRedditi;
import it.zallavo.entrate.sco.modRedditi2020.generale.LiquidazioneGenerale;
import it.zallavo.entrate.dic.documento.v4.ContenutoDocumento;

/**
 * Implementa la liquidazione del quadro RZ del Mod. REDDITI SC 2020 
 */
public class QuadroRZ extends LiquidazioneGenerale {
    
    /** 
    * Costruttore nel caso di liquidazioni "standard".
    * 
    * @param d			traccia della dichiarazione
    * @param doc		documento
    * @param quadroDaLiquidare	quadro da liquidare
    */
	public QuadroRZ(Trace d, ContenutoDocumento doc, String quadroDaLiquidare) {
		// The quadro name is fixed to "RZ"; usaWarning keeps its inherited value here.
		super(d, doc, "RZ", quadroDaLiquidare);
	}

    /** 
    * Costruttore con scelta del tipo di segnalazione.
    * 
    * @param d			traccia della dichiarazione
    * @param doc		documento
    * @param quadroDaLiquidare	quadro da liquidare
    * @param usaWarning si su warning, no su block
    */
	public QuadroRZ(Trace d, ContenutoDocumento doc, String quadroDaLiquidare, boolean usaWarning) {
		super(d, doc, "RZ", quadroDaLiquidare);
		// In this class usaWarning is read only by the equality check on column 005 of the summary
		// row.
		this.usaWarning = usaWarning;
	}
	
	
    /**
     * Esegue le inizializzazioni preliminari alla liquidazione del quadro.
     */
	@Override
    protected void preliquidaComponente() {
		// Passes the quadro and its module count to inizializzaCampiOutput before any check reads
		// or writes fields.
		inizializzaCampiOutput(getQuadro(), getNumMaxMod());
	}
    

	
	/** 
	 * Liquidazione del quadro RZ.
	 */
	@Override
	protected void liquidaComponente() {
		int valoreAttualeConferma;
		long numMaxModuliQuadro;
		String codice;
		String modDaLiquidare;

		// Rows 2 to 6 of prospect A; the same bounds feed the per-module check and the
		// cross-module totals, which put their totals on rows fine+1 and fine+2.
		int[] prospettoA = {2, 6};
		
		// Saves the shared CONFERMA level so it can be put back after it may be overridden below.
		valoreAttualeConferma = ((InfRedditi) d.getInf()).CONFERMA;
		
		// When ASSISTENZA is set and MZ00000000000001 equals 1, CONFERMA becomes 4 for the whole
		// run, so every diagnostic below that takes CONFERMA as its level uses 4.
		if (((InfRedditi) d.getInf()).ASSISTENZA && L("MZ00000000000001") == 1L) {
			((InfRedditi) d.getInf()).CONFERMA = 4;
		}
		
		// Takes the larger of the MZ module count and this quadro's count, so modules present only
		// in MZ still get the signalling check.
		numMaxModuliQuadro = Math.max(doc.dich.maxModuliDaQuadro("MZ"), getNumMaxMod());
		
		for (int m=1; m <= numMaxModuliQuadro; m++) {
			modDaLiquidare = Util.formNum(8, m);

			codice = "RZ015002" + modDaLiquidare;
			// Exact double comparison on row 015 column 002: only 0, 20, 12.5, 26 and 27 pass;
			// 26.01, for example, raises 1012.
			if (D(codice) != 0 && D(codice) != 20 && D(codice) != 12.5 && D(codice) != 26 && D(codice) != 27)
				DIA(((InfRedditi) d.getInf()).BLOCCANTE_NO_BP, "1012", codice, S(codice));			

			controllaCasellaSegnalazioni(m);
			
			controllaCodiceFiscale(modDaLiquidare);
				
			// Column 002 of row 001 may be positive only if column 001 exists in the same module;
			// otherwise 5022 is raised.
			codice = quadro + "001002" + modDaLiquidare;
			if (!doc.dich.esisteCampo(quadro + "001001" + modDaLiquidare) && I(codice) > 0)
				DIA(((InfRedditi) d.getInf()).BLOCCANTE_NO_BP, "5022", codice, S(codice));
			
			controllaProspettoA(prospettoA[0], prospettoA[1], modDaLiquidare);
			
			// Rows 9 to 14 carry a causal column in first place, rows 15 to 26 do not, which
			// shifts the sum, rate and withholding columns by one.
			controllaProspetto(9, 14, modDaLiquidare, true);
			controllaProspetto(15, 26, modDaLiquidare, false);
			controllaProspettiRitenuteOperate(29, 33, m);
			controllaProspettiImpostaSostitutiva(34, 39, m);
		}
		

		// Runs once after the loop because its totals span all modules.
		controllaProspettoA_monomodulo(prospettoA[0], prospettoA[1]);
		
		controllaRiepilogoCompensazioni(40);


		// Writes "0" into MZ00000000000001 only when restituisciRC returns 0.
		if (d.restituisciRC() == 0) {
			inserisciCampo("MZ00000000000001", "0");
		}
		
		// CONFERMA can have changed only under ASSISTENZA, so it is restored under the same test.
		if (((InfRedditi) d.getInf()).ASSISTENZA)
			((InfRedditi) d.getInf()).CONFERMA = valoreAttualeConferma;
	}
	
	private void controllaCodiceFiscale(String modulo) {
		String codice = quadro + "001001" + modulo;

		// Compares the numeric value of column 001 of row 001 with field B2; equal values raise
		// 5015.
		if (L(codice) == L("B2")) 
			DIA(((InfRedditi) d.getInf()).BLOCCANTE_NO_BP, "5015", codice, S(codice));

		// When column 010 of row 034 of this module is "L" in either case, column 001 of row 001
		// becomes required.
		if (S("RZ034010" + modulo).equalsIgnoreCase("L"))
			controllaPresenza(codice, d.getInf().BLOCCANTE_NO_BP);
	}

	
	// la casella di segnalazione puo' essere valorizzata solo sul primo modulo
	private void controllaCasellaSegnalazioni(int m) {
		String modello = Util.formNum(8, m);
		String codice = "MZ000000" + modello;

		// Any nonzero value on a module after the first raises 1052 with the fixed level 16.
		if ((m != 1) && (L(codice) != 0))
			DIA(16, "1052", codice, "");
	}

	// Tabella Riepilogo richiesta compensazioni RZ
	private void controllaRiepilogoCompensazioni(int primaRiga) {
		double [] limiti = new double[2];
		String [] arrayCodiciTributoRZ;
		String codice;
		
		// With primaRiga 40 the summary row is 043, so this is RZ04300200000001; every code in
		// this method uses row 043 of module 1.
		codice = "RZ" + Util.formNum(3, primaRiga + 3) + "002" + "00000001";
		
		// Column 002 of row 043 is checked against the sum of columns 002 and 005 of row 008, e.g.
		// 300 + 0 = 300.
		this.calcolato = D("RZ00800200000001") + D("RZ00800500000001");
		controllaMaggioreUguale(codice, this.calcolato, d.getInf().CONFERMA);
		
		codice = "RZ" + Util.formNum(3, primaRiga + 3) + "005" + "00000001";
		arrayCodiciTributoRZ = new String[] {
				"1678"		};

		// Fills the DI tribute-code table from columns 002 and 005, then column 005 of row 043
		// must equal the value that getSommaMaggiorCreditoDIRZ computes for code 1678; usaWarning
		// picks the signalling kind.
		riempiTabellaCodiciTributo("DI", "002", "005", 20, arrayCodiciTributoRZ);
		double calcolato = getSommaMaggiorCreditoDIRZ(arrayCodiciTributoRZ);
		controllaUguaglianza(usaWarning, codice, "VP", calcolato, d.getInf().BLOCCANTE_NO_BP);
		
		// campo 006 con tolleranza dell'arrotondamento
		codice = "RZ" + Util.formNum(3, primaRiga + 3) + "006" + "00000001";

		// limitiSommaDecimali returns a lower and an upper bound for the expression 001 + 002 -
		// 003 - 004 + 005 - 008 of row 043; column 006 must fall between them, else 1018 with both
		// bounds.
		limiti = limitiSommaDecimali("00000001", 
									 "RZ" + Util.formNum(3, primaRiga + 3) + "001+RZ" + Util.formNum(3, primaRiga + 3) + "002-RZ" + Util.formNum(3, primaRiga + 3) + "003-RZ" + Util.formNum(3, primaRiga + 3) + "004+RZ" + Util.formNum(3, primaRiga + 3) + "005-RZ" + Util.formNum(3, primaRiga + 3) + "008");
		
		if (D(codice) < limiti[0] || D(codice) > limiti[1])
			DIA(((InfRedditi) d.getInf()).BLOCCANTE_NO_BP, "1018", codice, S(codice), limiti[0], limiti[1], "");		
				
		// il campo 007 non deve superare il campo 006
		campoNonSuperiore("RZ" + Util.formNum(3, primaRiga + 3) + "007" + "00000001", 
				"RZ" + Util.formNum(3, primaRiga + 3) + "006" + "00000001", "1027", true);

		// campo 008 con tolleranza dell'arrotondamento
		codice = "RZ" + Util.formNum(3, primaRiga + 3) + "008" + "00000001";

		// Column 008 uses the same expression with column 006 subtracted instead, so columns 006
		// and 008 together must share out the same balance.
		limiti = limitiSommaDecimali("00000001", 
									 "RZ" + Util.formNum(3, primaRiga + 3) + "001+RZ" + Util.formNum(3, primaRiga + 3) + "002-RZ" + Util.formNum(3, primaRiga + 3) + "003-RZ" + Util.formNum(3, primaRiga + 3) + "004+RZ" + Util.formNum(3, primaRiga + 3) + "005-RZ" + Util.formNum(3, primaRiga + 3) + "006");
		
		if (D(codice) < limiti[0] || D(codice) > limiti[1])
			DIA(((InfRedditi) d.getInf()).BLOCCANTE_NO_BP, "1018", codice, S(codice), limiti[0], limiti[1], "");		

	}

	/**
	 * Only rows present in module m are handed to RigaVersamentiSostituti, which does the whole
	 * check through liquida; the argument 2 sets these rows apart from rows 29 to 33, which pass
	 * 1.
	 */
	private void controllaProspettiImpostaSostitutiva(int inizio, int fine, int m) {
		String hexa;
		String modello = Util.formNum(8, m);
		
		for (int indriga=inizio; indriga <= fine; indriga++){
			hexa = Util.formNum(3, indriga);
			
			if (doc.dich.esisteQuadroRigaModello(quadro, hexa, modello)) {
				Riga r;
				r  = new RigaVersamentiSostituti(d, doc, "RZ", indriga, m, 2, "RSC");

				r.liquida();
			}
		}
	}

	private void controllaProspettiRitenuteOperate(int inizio, int fine, int m) {
		String hexa;
		String modello = Util.formNum(8, m);
		
		for (int indriga=inizio; indriga <= fine; indriga++){
			hexa = Util.formNum(3, indriga);
			
			if (doc.dich.esisteQuadroRigaModello(quadro, hexa, modello)) {
				// Same flow as for rows 34 to 39, with 1 in place of 2.
				Riga  r = new RigaVersamentiSostituti(d, doc, "RZ", indriga, m, 1, "RSC");
				r.liquida();
			}
		}
	}
		
	// ritenute = somme * aliquota / 100
	private void controllaProspetto(int inizio, int fine, String modello, boolean causale) {
		int colonnaSomme;
		int colonnaAliquote;
		int colonnaRitenute;				
		int numeroColonne = 3;
		String hexa;
		String colonna;
		String codice;
		double calcolato;
		
		// With a causal column the row has four columns, otherwise three.
		if (causale == true)
			numeroColonne = 4;
		
		for (int r=inizio; r <= fine; r++){
			hexa = Util.formNum(3, r);
			
			if (doc.dich.esisteQuadroRigaModello(quadro, hexa, modello)) {

				// Checks that every column before the last exists; the last column is not checked
				// because it is written below from the computed value.
				for (int i=1; i < numeroColonne; i++) {
					colonna = Util.formNum(3, i);

					codice = quadro + hexa + colonna + modello;
					if (!doc.dich.esisteCampo(codice))
						DIA(((InfRedditi) d.getInf()).BLOCCANTE_NO_BP, "1016", codice, "");
				}
							
				colonnaSomme = 1;
				colonnaAliquote = 2;
				colonnaRitenute = 3;
				
				if (causale == true) {
					colonnaSomme = 2;
					colonnaAliquote = 3;
					colonnaRitenute = 4;
				}
				
				// Rounds to two decimals, e.g. sums 1500.00 at rate 26 give 1500.00 * 26 / 100 =
				// 390.00.
				calcolato = Util.arrotondaDecimali(D(quadro + hexa + Util.formNum(3, colonnaSomme) + modello) * D(quadro + hexa + Util.formNum(3, colonnaAliquote) + modello) / 100, 2);		

				codice = quadro + hexa + Util.formNum(3, colonnaRitenute) + modello;

				// The computed value is inserted first and then checked against the declared field
				// at the CONFERMA level.
				inserisciCampoConVirgola(codice, calcolato, d.getInf().CONFERMA);
				
				controllaMoltiplicazioneDecimali(codice, calcolato, ((InfRedditi) d.getInf()).CONFERMA);
			}
		}
	}

	// colonna 004 = colonna 002 * colonna 003 / 100
	private void controllaProspettoA(int inizio, int fine, String modello) {
		String hexa;
		String codice;
		double calcolato;

		for (int r=inizio; r <= fine; r++){
			hexa = Util.formNum(3, r);

			// Runs only for rows with any data; columns 001 to 003 must then all exist.
			if (isPresenteDatoNelRigo(quadro + hexa, modello)) {
				codice = quadro + hexa + "001" + modello;
				if (!doc.dich.esisteCampo(codice))
					DIA(((InfRedditi) d.getInf()).BLOCCANTE_NO_BP, "1016", codice, "");
				
				codice = quadro + hexa + "002" + modello;
				if (!doc.dich.esisteCampo(codice))
					DIA(((InfRedditi) d.getInf()).BLOCCANTE_NO_BP, "1016", codice, "");
				
				codice = quadro + hexa + "003" + modello;
				if (!doc.dich.esisteCampo(codice))
					DIA(((InfRedditi) d.getInf()).BLOCCANTE_NO_BP, "1016", codice, "");
				else
					if (D(codice) != 20 && D(codice) != 25 && D(codice) != 26 && D(codice) != 27)
						DIA(16, "1012", codice, S(codice));
				
				codice = quadro + hexa + "004" + modello; 
				// E.g. 1000.00 at rate 20 gives 200.00 for column 004.
				calcolato = Util.arrotondaDecimali(D(quadro + hexa + "002" + modello) * D(quadro + hexa + "003" + modello) / 100, 2);			

				inserisciCampoConVirgola(codice, calcolato, d.getInf().CONFERMA);
				controllaMoltiplicazioneDecimali(codice, calcolato, ((InfRedditi) d.getInf()).CONFERMA);
			}
		}
	}
	
	// somma le colonne 002 e 004 del prospetto A su tutti i moduli e controlla i righi totalizzatori
	private void controllaProspettoA_monomodulo(int inizio, int fine) {
		double totaleCol2 = 0.0;
		double totaleCol4 = 0.0;
		int addendiCol2 = 0;
		int addendiCol4 = 0;
		String codice;
		String hexa;
		String rigaTotaleRit;
		String rigaTotaleAcc;
		String modDaLiquidare;
		double[] limiti = new double[2];
		
		// Counts only nonzero values, so each count is the number of real addends in the rounding
		// tolerance.
		for (int m = 1; m <= numMaxMod; m++) {
			modDaLiquidare = Util.formNum(8, m);

			for (int r=inizio; r <= fine; r++){
				hexa = Util.formNum(3, r);
				if (doc.dich.esisteQuadroRigaModello(quadro, hexa, modDaLiquidare)) {
					if (D(quadro + hexa + "002" + modDaLiquidare) != 0.0) {
						addendiCol2++;
						totaleCol2 += D(quadro + hexa + "002" + modDaLiquidare);
					}
		
					if (D(quadro + hexa + "004" + modDaLiquidare) != 0.0) {
						addendiCol4++;
						totaleCol4 += D(quadro + hexa + "004" + modDaLiquidare);
					}
				}
			}
		}
		
		//L Calcolo dei righi totalizzatori del prospetto di liquidazione
		totaleCol2 = Util.arrotondaDecimali(totaleCol2, 2);
		totaleCol4 = Util.arrotondaDecimali(totaleCol4, 2);
		
		// Column 005 of row 007 is subtracted from the column 002 total before the range check.
		totaleCol2 -= D("RZ00700500000001");
		totaleCol2 = Util.arrotondaDecimali(totaleCol2, 2);
		
		rigaTotaleRit = Util.formNum(3, fine + 1);
		rigaTotaleAcc = Util.formNum(3, fine + 2);
		
		codice = "RZ" + rigaTotaleRit + "002" + "00000001";


		// tolleranza pari al numero di addendi meno uno
		double calcolato = (double) (addendiCol2 - 1);
		
		if (calcolato < 0)
			calcolato = 0;
		
		if (D(codice) < totaleCol2  ||
				D(codice) > totaleCol2 + calcolato)
			DIA(((InfRedditi) d.getInf()).BLOCCANTE_NO_BP, "1018", codice, S(codice), totaleCol2, totaleCol2 + calcolato, "");

				
		// The column 004 total has column 006 of row 007 taken off and gets the same tolerance
		// rule.
		totaleCol4 -= D("RZ00700600000001");
		totaleCol4 = Util.arrotondaDecimali(totaleCol4, 2);
		
		codice = "RZ" + rigaTotaleRit + "004" + "00000001";
		
		calcolato = (double) addendiCol4 - 1;
		
		if (calcolato < 0)
			calcolato = 0;
		

		if (D(codice) < totaleCol4 ||
				D(codice) > totaleCol4 + calcolato)
			DIA(((InfRedditi) d.getInf()).BLOCCANTE_NO_BP, "1018", codice, S(codice), totaleCol4, totaleCol4 + calcolato, "");
	

		// A positive balance of row 008 column 001 over row 007 column 004 belongs in row 008
		// column 002, with column 003 zero; a zero or negative one goes in column 003 at the
		// CONFERMA level, with column 002 zero.
		calcolato = D("RZ" + rigaTotaleAcc + "001" + "00000001");
		calcolato -= D("RZ" + rigaTotaleRit + "004" + "00000001");
 
		if (calcolato > 0)	{	
			limiti = limitiSommaDecimali("00000001", 
				 						  "RZ" + rigaTotaleAcc + "001-RZ" + rigaTotaleRit + "004");

			codice = "RZ" + rigaTotaleAcc + "002" + "00000001";

			if (D(codice) < limiti[0] || D(codice) > limiti[1])
				DIA(((InfRedditi) d.getInf()).BLOCCANTE_NO_BP, "1018", codice, S(codice), limiti[0], limiti[1], "");

			codice = "RZ" + rigaTotaleAcc + "003" + "00000001";
			
			if (D(codice) != 0)	{
				DIA(((InfRedditi) d.getInf()).BLOCCANTE_NO_BP, "1018", codice, S(codice), 0L);
			}
		}
		else  { 															 
			limiti = limitiSommaDecimali("00000001", 
										  "RZ" + rigaTotaleRit + "004-RZ" + rigaTotaleAcc + "001");

			codice = "RZ" + rigaTotaleAcc + "003" + "00000001";

			if (D(codice) < limiti[0] || D(codice) > limiti[1])
				DIA(((InfRedditi) d.getInf()).CONFERMA, "1018", codice, S(codice), limiti[0], limiti[1], "");

			codice = "RZ" + rigaTotaleAcc + "002" + "00000001";
			if (D(codice) != 0)	{ 
				DIA(((InfRedditi) d.getInf()).CONFERMA, "1018", codice, S(codice), 0L);
			}
		}

		// Same split for row 008 column 004 against row 007 column 006: a positive balance goes in
		// column 005, otherwise in column 006.
		calcolato = D("RZ" + rigaTotaleAcc + "004" + "00000001");
		calcolato -= D("RZ" + rigaTotaleRit + "006" + "00000001");

		if (calcolato > 0)	{	
			limiti = limitiSommaDecimali("00000001", 
										  "RZ" + rigaTotaleAcc + "004-RZ" + rigaTotaleRit + "006");

			codice = "RZ" + rigaTotaleAcc + "005" + "00000001";

			if (D(codice) < limiti[0] || D(codice) > limiti[1])
				DIA(((InfRedditi) d.getInf()).BLOCCANTE_NO_BP, "1018", codice, S(codice), limiti[0], limiti[1], "");

			codice = "RZ" + rigaTotaleAcc + "006" + "00000001";

			if (D(codice) != 0)	{ 
				DIA(((InfRedditi) d.getInf()).BLOCCANTE_NO_BP, "1018", codice, S(codice), 0L);
			}
		}
		else	{																												 
			limiti = limitiSommaDecimali("00000001", 
										  "RZ" + rigaTotaleRit + "006-RZ" + rigaTotaleAcc + "004");

			codice = "RZ" + rigaTotaleAcc + "006" + "00000001";

			if (D(codice) < limiti[0] || D(codice) > limiti[1])
				DIA(((InfRedditi) d.getInf()).CONFERMA, "1018", codice, S(codice), limiti[0], limiti[1], "");

			// A fixed code; with rows 2 to 6 it is the same field as row 008 column 005.
			codice = "RZ00800500000001";

			if (D(codice) != 0)	{
				DIA(((InfRedditi) d.getInf()).CONFERMA, "1018", codice, S(codice), 0L);
			}
		}
	}
	
	/*
	 * Controlla che valore ad un campo non sia superiore al valore di un altro campo
	*/
	private int campoNonSuperiore(String campo1, String campo2, String diagnostico, boolean yesCalc) {
		int rc = 0;

		// Raises the given diagnostic at the CONFERMA level when campo1 exceeds campo2; yesCalc
		// adds campo2's value to the diagnostic. The result is 0 in every case.
		if (D(campo1) > D(campo2)) {
			if (yesCalc)
				DIA(((InfRedditi) d.getInf()).CONFERMA, diagnostico, campo1, S(campo1), D(campo2));
			else
				DIA(((InfRedditi) d.getInf()).CONFERMA, diagnostico, campo1, S(campo1), "");
		}
		return rc;
	}
	
}

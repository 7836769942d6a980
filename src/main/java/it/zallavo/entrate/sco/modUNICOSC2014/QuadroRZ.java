/*
 * Validates the RZ quadro of a return by reading field codes and raising numbered diagnostics
 * through DIA, with severities taken from the shared InfUnico object. Each field code joins the
 * quadro, a three-digit row, a three-digit column and an eight-digit module, as in
 * RZ00800200000001 (row 008, column 002, module 1). liquidaComponente first runs the per-module
 * checks for every module. It then runs the cross-module totals of prospect A and the compensation
 * summary on module 1. When ASSISTENZA is set, CONFERMA is set to 4 at the start and to 16 at the
 * end, so every CONFERMA diagnostic in between uses that temporary severity.
 */
package it.zallavo.entrate.sco.modUNICOSC2014;

import it.zallavo.entrate.dic.common.v4.Trace;
import it.zallavo.entrate.dic.common.v4.Util;
import it.zallavo.entrate.dic.documento.v4.ContenutoDocumento;
import it.zallavo.entrate.dic.liquidatori.v4.Quadro;
import it.zallavo.entrate.dic.liquidatori.v4.Riga;
import it.zallavo.entrate.dic.liquidatori2025.RigaVersamentiSostituti;
import it.zallavo.entrate.sco.modUNICO2016.InfUnico;

/**
 * Binds the base Quadro to the quadro code "RZ" and holds no state of its own beyond what the base
 * class keeps.
 */
public class QuadroRZ extends Quadro {

	public QuadroRZ(Trace d, ContenutoDocumento doc, String quadroDaLiquidare) {
		super(d, doc, "RZ",quadroDaLiquidare);
	}

	@Override
	protected void preliquidaComponente() {
		// Prepares the output fields for this quadro, sized by the base class's module count.
		inizializzaCampiOutput(this.getQuadro(), this.getNumMaxMod());
	}

	protected void liquidaComponente() {
		// Under ASSISTENZA, CONFERMA becomes 4 only when L gives 1 for the MZ field. That value
		// stays in force for all later checks until controllaRiepilogoCompensazioni sets it to 16.
		if (((InfUnico)d.getInf()).ASSISTENZA) {
			if (L("MZ00000000000001")==1)
				((InfUnico)d.getInf()).CONFERMA=4;
		}
		// Loops over as many modules as the larger of the MZ module count and this quadro's own
		// count. Modules that have no RZ rows are still visited, but the existence tests in each
		// check make them no-ops.
		final long numMaxMod=Math.max(this.doc.dich.maxModuliDaQuadro("MZ"), this.getNumMaxMod());
		// With rows 2 to 6 as prospect A, the monomodule check puts its totals in rows 7 and 8
		// (fine+1 and fine+2). This is why RZ008... codes appear hard-coded further down.
		final int []PROSPETTOA={2,6};    // riga in cui parte/finisce il prospetto A (parametro per facile utilizzo in tutto il quadro)
		int m;
		for (m=1; m<=numMaxMod; m++) {
			String modello=Util.formNum(8,m);
			controllaCasellaSegnalazioni(m);
			controllaCodiceFiscale(modello);
			controllaProspettoA(PROSPETTOA[0],PROSPETTOA[1],modello);
			controllaProspetto(9,14,modello,true);      // righe con causale: somme in col.2, aliquota in col.3, ritenute in col.4
			controllaProspetto(15,28,modello,false);    // righe senza causale: somme in col.1, aliquota in col.2, ritenute in col.3
			controllaProspettiRitenuteOperate(29,33,m);
			controllaProspettiImpostaSostitutiva(34,39,m);
		}
		
		// Runs once after the module loop because it sums prospect A rows across all modules
		// before checking the totals rows of module 1.
		controllaProspettoA_monomodulo(PROSPETTOA[0],PROSPETTOA[1]);
	
		// riepilogo compensazioni
		int primaRiga=40;
		// The summary uses rows 40, 41 and 43 (primaRiga, +1 and +3). Row 42 is never checked
		// here.
		controllaRiepilogoCompensazioni(primaRiga);
	}
	
	private void controllaCodiceFiscale(String modello) {
		// Diagnostic 5015 is raised when L gives the same result for column 1 of row 001 and for
		// the B2 field.
		String codice=quadro+"001"+"001"+modello;  // relativo al CODICE FISCALE SOGGETTI COINVOLTI IN OPERAZIONI STRAORDINARIE
		if (L(codice)==L("B2"))
			DIA(((InfUnico)d.getInf()).BLOCCANTE_NO_BP,"5015",codice,S(codice));
		codice=quadro+"001"+"002"+modello;
		if (!doc.dich.esisteCampo(quadro+"001"+"001"+modello))
			if (I(codice)>0)
				DIA(((InfUnico)d.getInf()).BLOCCANTE_NO_BP,"5022",codice,S(codice));    // col.2 valorizzata con codice fiscale vuoto
	}
	
	private void controllaCasellaSegnalazioni(int m) {
		// la casella deve essere valorizzata solo nel primo modulo
		String modello=Util.formNum(8,m);
		String codice="MZ000000"+modello;
		// Module 1 is exempt. Any later module whose MZ000000 field is nonzero gets 1052 at
		// severity 16.
		if (m!=1 && L(codice)!=0)
			DIA(16,"1052",codice,"");
	}
	
	private void controllaRiepilogoCompensazioni(int primaRiga) {

		String codice;
		double [] limiti=new double[2];	
	
	   // RIGA 040 RIEPILOGO COMPENSAZIONI
	
		codice="RZ"+Util.formNum(3,primaRiga)+"001"+"00000001";    // col.1 RIGA ACCREDITO C
		// Columns 1 and 3 of rows 40 and 41 accept only 0, the reference year or the presentation
		// year. Any other value gives 1012.
		if (D(codice) != 0 && D(codice) != d.getInf().getAnnoRiferimento() && D(codice) != d.getInf().getAnnoPresentazione()){
			DIA(((InfUnico)d.getInf()).CONFERMA,"1012",codice,S(codice));
		}
		codice="RZ"+Util.formNum(3,primaRiga)+"002"+"00000001";    // col.2 RIGA
		// Column 2 of row 40 is bounded above by the result for RZ043004 minus RZ040004, and
		// column 4 is bounded by the mirror difference. Only the upper limit limiti[1] is tested,
		// so values below the lower limit pass.
		limiti=limitiSommaDecimali("00000001","RZ"+Util.formNum(3,primaRiga+3)+"004-RZ"+Util.formNum(3,primaRiga)+"004");
		if (D(codice)>limiti[1])
			DIA(((InfUnico)d.getInf()).CONFERMA,"1027",codice,S(codice),limiti[1]);

		codice="RZ"+Util.formNum(3,primaRiga)+"003"+"00000001";    // col.3 ANNO DI IMPOSTA
		if (D(codice) != 0 && D(codice) != d.getInf().getAnnoRiferimento() && D(codice) != d.getInf().getAnnoPresentazione()){
			DIA(((InfUnico)d.getInf()).CONFERMA,"1012",codice,S(codice));
		}
		codice="RZ"+Util.formNum(3,primaRiga)+"004"+"00000001";    // col.4 RIGA
		limiti=limitiSommaDecimali("00000001","RZ"+Util.formNum(3,primaRiga+3)+"004-RZ"+Util.formNum(3,primaRiga)+"002");
		if (D(codice)>limiti[1])
			DIA(((InfUnico)d.getInf()).CONFERMA,"1027",codice,S(codice),limiti[1]);

		// RIGA 041
		codice="RZ"+Util.formNum(3,primaRiga+1)+"001"+"00000001";    // col.1 RIGA ACCREDITO C
		if (D(codice) != 0 && D(codice) != d.getInf().getAnnoRiferimento() && D(codice) != d.getInf().getAnnoPresentazione()){
			DIA(((InfUnico)d.getInf()).CONFERMA,"1012",codice,S(codice));
		}
		codice="RZ"+Util.formNum(3,primaRiga+1)+"003"+"00000001";    // col.3 RIGA
		if (D(codice) != 0 && D(codice) != d.getInf().getAnnoRiferimento() && D(codice) != d.getInf().getAnnoPresentazione()){
			DIA(((InfUnico)d.getInf()).CONFERMA,"1012",codice,S(codice));
		}
		
		// RIGA 043
		codice="RZ"+Util.formNum(3,primaRiga+3)+"003"+"00000001";    // col.3 RIGA ACCONTO INIZIALE (I+II+III) 
		// Column 3 of row 43 must not be less than column 2 of the acconti total row 008 of
		// prospect A.
		if (D("RZ"+Util.formNum(3,primaRiga+3)+"003"+"00000001")<D("RZ00800200000001"))
			DIA(((InfUnico)d.getInf()).CONFERMA,"5050",codice,S(codice),D("RZ00800200000001"));
		
		codice="RZ"+Util.formNum(3,primaRiga+3)+"005"+"00000001";    // col.5 RIGA SALDO C
		// Columns 5 and 7 of row 43 are each bounded by col1-col2+col3-col4 minus the other one.
		// For example, with col1=1000, col2=200, col3=0, col4=100 and col7=300, column 5 must fall
		// within the limits around 400.
		limiti=limitiSommaDecimali("00000001","RZ"+Util.formNum(3,primaRiga+3)+"001-RZ"+Util.formNum(3,primaRiga+3)+"002+RZ"+Util.formNum(3,primaRiga+3)+"003-RZ"+Util.formNum(3,primaRiga+3)+"004-RZ"+Util.formNum(3,primaRiga+3)+"007");
		if (D(codice)<limiti[0] || D(codice)>limiti[1])
			DIA(((InfUnico)d.getInf()).BLOCCANTE_NO_BP,"1018",codice,S(codice),limiti[0],limiti[1],"");

		// colonna 6 <= colonna 5
		campoNonSuperiore("RZ"+Util.formNum(3,primaRiga+3)+"006"+"00000001","RZ"+Util.formNum(3,primaRiga+3)+"005"+"00000001","1027",true);

		codice="RZ"+Util.formNum(3,primaRiga+3)+"007"+"00000001";    // col.7 TOTALE DA VERSARE/SALDO
		limiti=limitiSommaDecimali("00000001","RZ"+Util.formNum(3,primaRiga+3)+"001-RZ"+Util.formNum(3,primaRiga+3)+"002+RZ"+Util.formNum(3,primaRiga+3)+"003-RZ"+Util.formNum(3,primaRiga+3)+"004-RZ"+Util.formNum(3,primaRiga+3)+"005");
		if (D(codice)<limiti[0] || D(codice)>limiti[1])
			DIA(((InfUnico)d.getInf()).BLOCCANTE_NO_BP,"1018",codice,S(codice),limiti[0],limiti[1],"");

		// The MZ field is written as "0" only when restituisciRC returns 0.
		if (d.restituisciRC()==0)
			inserisciCampo("MZ00000000000001","0");

		// Restores CONFERMA to 16 after all checks that read it, ending the temporary value set at
		// the start of liquidaComponente.
		if (((InfUnico)d.getInf()).ASSISTENZA)
			((InfUnico)d.getInf()).CONFERMA=16;
	}
	
	/**
	 * Rows 34 to 39 use RigaVersamentiSostituti with type 2, and rows 29 to 33 use type 1, both
	 * with "U60". A row object is built and liquidated only for rows that exist in this module.
	 */
	private void controllaProspettiImpostaSostitutiva(int inizio, int fine, int m) {
		String modello=Util.formNum(8,m);
		for (int indriga=inizio; indriga<=fine; indriga++) {
			String riga=Util.formNum(3,indriga);
			if(this.doc.dich.esisteQuadroRigaModello(this.quadro, riga,modello)) {
				Riga r=new RigaVersamentiSostituti(d,doc,"RZ",indriga, m, 2, "U60");
				r.liquida();
			}
		}
	}
	
	private void controllaProspettiRitenuteOperate(int inizio, int fine, int m) {
		String modello=Util.formNum(8,m);
		for (int indriga=inizio; indriga<=fine; indriga++) {
			String riga=Util.formNum(3,indriga);
			if(this.doc.dich.esisteQuadroRigaModello(this.quadro, riga,modello)) {
				Riga r=new RigaVersamentiSostituti(d,doc,"RZ",indriga, m, 1, "U60");
				r.liquida();
			}
		}
	}
	
	/**
	 * Only rows present in the module are checked. Columns 1 up to numeroColonne-1 must exist:
	 * columns 1-2 without a causale, columns 1-3 with one. The last column holds the withholding
	 * and may be absent.
	 */
	private void controllaProspetto(int inizio, int fine, String modello, boolean causale) {
		int numeroColonne=3; // controlla le col.1 e col.2
		if (causale)
			numeroColonne=4; // con la causale controlla anche la col.3
		for (int r=inizio; r<=fine; r++) {
			String codice;
			String com;
			String riga=Util.formNum(3,r);
			if(this.doc.dich.esisteQuadroRigaModello(this.quadro, riga,modello)) {
				for (int i=1; i<numeroColonne; i++) {
					// devono essere tutte valorizzate, esclusa la colonna delle ritenute
					com=Util.formNum(3,i);
					codice=this.quadro+riga+com+modello;
					if (!doc.dich.esisteCampo(codice))
						DIA(((InfUnico)d.getInf()).BLOCCANTE_NO_BP, "1016", codice,"");
				}
				// col.1 * col.2 / 100 = col.3 (col.2 * col.3 / 100 = col.4 per la causale)
				int colonnaSomme=1; // colonna delle somme
				int colonnaAliquote=2; // colonna delle aliquote
				int colonnaRitenute=3; // colonna delle ritenute
				if (causale) {
					colonnaSomme=2;
					colonnaAliquote=3;
					colonnaRitenute=4;
				}
				// Rounds somme times aliquota divided by 100 to two decimals. For example, 1000 at
				// 20 gives 200.00, which controllaMoltiplicazioneDecimali compares with the
				// withholding column.
				double calcolato=Util.arrotondaDecimali((D(this.quadro+riga+Util.formNum(3,colonnaSomme)+modello)*D(this.quadro+riga+Util.formNum(3,colonnaAliquote)+modello))/100,2);
				codice=this.quadro+riga+Util.formNum(3,colonnaRitenute)+modello;
				controllaMoltiplicazioneDecimali(codice,calcolato,((InfUnico)d.getInf()).CONFERMA);
			}
		}
	}
	
	
	private void controllaProspettoA(int inizio, int fine, String modello) {
		// controlli sul prospetto A
		for (int r=inizio; r<=fine; r++) {
			String riga=Util.formNum(3,r);
			// Row presence here is tested with isPresenteDatoNelRigo, whereas the other prospects
			// use esisteQuadroRigaModello.
			if(isPresenteDatoNelRigo(this.quadro+riga, modello)) {
				String codice=this.quadro+riga+"001"+modello;
				// deve essere valorizzata
				if (!doc.dich.esisteCampo(codice))
					DIA(((InfUnico)d.getInf()).BLOCCANTE_NO_BP, "1016", codice,"");
				codice=this.quadro+riga+"002"+modello;
				// deve essere valorizzata
				if (!doc.dich.esisteCampo(codice))
					DIA(((InfUnico)d.getInf()).BLOCCANTE_NO_BP, "1016", codice,"");
				codice=this.quadro+riga+"003"+modello;
				// deve essere valorizzata con un'aliquota ammessa
				if (!doc.dich.esisteCampo(codice))
					DIA(((InfUnico)d.getInf()).BLOCCANTE_NO_BP, "1016", codice,"");
				else {
					// An aliquota other than 20, 25 or 27 gives 1012 at fixed severity 16. The
					// check runs only when column 3 exists; a missing column has already produced
					// 1016.
					if (D(codice)!=20 && D(codice)!=25 && D(codice)!=27)
						DIA(16, "1012", codice,S(codice));
				}
				// col.2 * col.3 / 100 = col.4
				codice=this.quadro+riga+"004"+modello;
				// For example, column 2 = 500 and column 3 = 25 gives 125.00, which is checked
				// against column 4.
				double calcolato=Util.arrotondaDecimali(D(this.quadro+riga+"002"+modello)*D(this.quadro+riga+"003"+modello)/100,2);
				controllaMoltiplicazioneDecimali(codice,calcolato, ((InfUnico)d.getInf()).CONFERMA);
			}
		}
	}
	
	
	private void controllaProspettoA_monomodulo(int inizio, int fine) {
		
		// TO2 and TO4 sum columns 2 and 4 of prospect A over all modules. numTO2 and numTO4 count
		// only the nonzero addends.
		double TO2=0, TO4=0, valore;
		int numTO2=0, numTO4=0;    // contatore di addendi utilizzati per la somma
		double []limiti=new double[2];    // limiti inferiori e superiori per la somma
		double A, B;       // valori di controllo
		
		for (int m=1; m<=numMaxMod; m++) {
			String modello=Util.formNum(8,m);
			for (int r=inizio; r<=fine; r++) {
				String riga=Util.formNum(3,r);
				if(this.doc.dich.esisteQuadroRigaModello(this.quadro, riga, modello)) {
					valore=D(quadro+riga+"002"+modello);
					if (valore!=0) {
						numTO2++;
						TO2+=valore;
					}
					valore=D(quadro+riga+"004"+modello);
					if (valore!=0) {
						numTO4++;
						TO4+=valore;
					}

				} // end if la riga corrente nel modello esiste
			} // end for
		}  // end for sui moduli

		TO2=Util.arrotondaDecimali(TO2,2);
		TO4=Util.arrotondaDecimali(TO4,2);

	   // righe dei totali (ritenute e acconti)
		String rigaTotaleRit=Util.formNum(3,fine+1);
		String rigaTotaleAcc=Util.formNum(3,fine+2);
		String codice;

		codice="RZ"+rigaTotaleRit+"002"+"00000001";    // col.2 RIGA
		B=TO2;
		// The accepted range is the rounded sum up to sum plus (addends-1). For example, three
		// nonzero addends totalling 300.00 accept 300 to 302. With zero or one addend the total
		// must match exactly, since A is floored at 0.
		A=numTO2-1<0 ? 0:numTO2-1;   // tolleranza di arrotondamento: un'unità per ogni addendo oltre il primo
		if (D(codice)<B || D(codice)>B+A)
			DIA(((InfUnico)this.d.getInf()).BLOCCANTE_NO_BP,"1018",codice,S(codice),B,B+A,"");

		codice="RZ"+rigaTotaleRit+"004"+"00000001";    // col.4 RIGA
		B=TO4;
		A=numTO4-1<0 ? 0:numTO4-1;
		if (D(codice)<B || D(codice)>B+A)
			DIA(((InfUnico)this.d.getInf()).BLOCCANTE_NO_BP,"1018",codice,S(codice),B,B+A,"");

		// differenza fra col.1 della riga acconti e col.4 della riga ritenute
		valore=D("RZ"+rigaTotaleAcc+"001"+"00000001")-D("RZ"+rigaTotaleRit+"004"+"00000001");
		if (valore>0) {
			limiti=limitiSommaDecimali("00000001","RZ"+rigaTotaleAcc+"001-RZ"+rigaTotaleRit+"004");
			codice="RZ"+rigaTotaleAcc+"002"+"00000001";    // col.2
			if (D(codice)<limiti[0] || D(codice)>limiti[1])
				DIA(((InfUnico)this.d.getInf()).BLOCCANTE_NO_BP,"1018",codice,S(codice),limiti[0],limiti[1],"");

			codice="RZ"+rigaTotaleAcc+"003"+"00000001";    // col.3
			if (D(codice)!=0)
				DIA(((InfUnico)this.d.getInf()).BLOCCANTE_NO_BP,"1018",codice,S(codice),0L);
		}
		else {
			limiti=limitiSommaDecimali("00000001","RZ"+rigaTotaleRit+"004-RZ"+rigaTotaleAcc+"001");
			codice="RZ"+rigaTotaleAcc+"003"+"00000001";    // col.3
			if (D(codice)<limiti[0] || D(codice)>limiti[1])
				DIA(((InfUnico)this.d.getInf()).CONFERMA,"1018",codice,S(codice),limiti[0],limiti[1],"");

			codice="RZ"+rigaTotaleAcc+"002"+"00000001";    // col.2
			if (D(codice)!=0)
				DIA(((InfUnico)this.d.getInf()).CONFERMA,"1018",codice,S(codice),0L);
		}
		
		// differenza fra col.4 della riga acconti e col.6 della riga ritenute
		valore=D("RZ"+rigaTotaleAcc+"004"+"00000001")-D("RZ"+rigaTotaleRit+"006"+"00000001");
		if (valore>0) {
			limiti=limitiSommaDecimali("00000001","RZ"+rigaTotaleAcc+"004-RZ"+rigaTotaleRit+"006");
			codice="RZ"+rigaTotaleAcc+"005"+"00000001";    // col.5
			
			if (D(codice)<limiti[0] || D(codice)>limiti[1])
				DIA(((InfUnico)this.d.getInf()).BLOCCANTE_NO_BP,"1018",codice,S(codice),limiti[0],limiti[1],"");
			
			codice="RZ"+rigaTotaleAcc+"006"+"00000001";    // col.6
			if (D(codice)!=0)
				DIA(((InfUnico)this.d.getInf()).BLOCCANTE_NO_BP,"1018",codice,S(codice),0L);
		}
		else {
			limiti=limitiSommaDecimali("00000001", "RZ"+rigaTotaleRit+"006-RZ"+rigaTotaleAcc+"004");
			codice="RZ"+rigaTotaleAcc+"006"+"00000001";    // col.6
			if (D(codice)<limiti[0] || D(codice)>limiti[1])
				DIA(((InfUnico)this.d.getInf()).CONFERMA,"1018",codice,S(codice),limiti[0],limiti[1],"");
			
			// RZ008005 is column 5 of rigaTotaleAcc while prospect A ends at row 6.
			codice="RZ00800500000001";    // col.5 
			if (D(codice)!=0)
				DIA(((InfUnico)this.d.getInf()).CONFERMA,"1018",codice,S(codice),0L);
		}
		// colonna 5 <= colonna 2
		campoNonSuperiore("RZ"+rigaTotaleRit+"005"+"00000001","RZ"+rigaTotaleRit+"002"+"00000001","1027",true);
		// colonna 6 <= colonna 4
		campoNonSuperiore("RZ"+rigaTotaleRit+"006"+"00000001","RZ"+rigaTotaleRit+"004"+"00000001","1027",true);

		// colonna 5 <= colonna 2
		campoNonSuperiore("RZ"+rigaTotaleAcc+"005"+"00000001","RZ"+rigaTotaleAcc+"002"+"00000001","1027",true);
		// colonna 6 <= colonna 3
		campoNonSuperiore("RZ"+rigaTotaleAcc+"006"+"00000001","RZ"+rigaTotaleAcc+"003"+"00000001","1027",true);
	}
	
	/**
	 * Raises diagnostico at CONFERMA severity when campo1 is greater than campo2. With yesCalc,
	 * the value of campo2 is passed as the extra argument; without it, an empty string is passed.
	 */
	private int campoNonSuperiore(String campo1, String campo2, String diagnostico, boolean yesCalc) {
		int rc=0;
		if (D(campo1)>D(campo2)) {
			if (yesCalc)
				DIA(((InfUnico)this.d.getInf()).CONFERMA, diagnostico,campo1,S(campo1),D(campo2));
			else
				DIA(((InfUnico)this.d.getInf()).CONFERMA, diagnostico,campo1,S(campo1),"");
		}
		return rc;
	}
	
}

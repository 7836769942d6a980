/*
 * Rebuilds a list total whose second-last row holds "other variations" as pairs of code and amount
 * columns, with an optional IAS row before it and checks against a declared maggioriRicavi amount.
 * liquidaComponente first sums column 001 of the plain rows. It then checks variation codes in
 * fixed rows of sections IQ, IP, IC and IE against allowed lists, and checks each code/amount
 * pair. The pair amounts are written into the row's total column and added to the list total,
 * followed by IAS column 002. The result is stored and verified as in the parent.
 */
package it.zallavo.entrate.sfe.modIRA21;

import it.zallavo.entrate.dic.common.v5.Trace;
import it.zallavo.entrate.dic.common.v5.Util;
import it.zallavo.entrate.dic.documento.v5.ContenutoDocumento;
import it.zallavo.entrate.sfe.utility.Utility;

import java.util.Arrays;

/**
 * Lista delle variazioni di un quadro.
 */
public abstract class ListaVariazioni extends ListaComponenti {
	
	/**
	 * When true, the other-variations sum must not fall below maggioriRicavi, and on increase rows
	 * the code-2 pairs must add up to maggioriRicavi.
	 */
	boolean verificaLimiteAltreVar;
	/**
	 * When true, row ultimaRiga - 2 is the IAS row: it is left out of the plain column-001 sum,
	 * and its column 002 is added instead.
	 */
	boolean presenzaVarIAS;
	/**
	 * Read only by getColonnaErroriContabili.
	 */
	boolean erroriContabili;
	/**
	 * The constructor that takes neither this nor verificaLimiteAltreVar sets it to 0.
	 */
	long maggioriRicavi;

	public ListaVariazioni(Trace d, ContenutoDocumento doc, String quadro, int primaRiga, int ultimaRiga, boolean isPositivo, String modulo, boolean verificaLimiteAltreVar, long maggioriRicavi, boolean presenzaVarIAS, boolean erroriContabili) {
		// Passes presenzaQuote as false, so the parent's last-row inclusion never applies.
		super(d, doc, quadro, primaRiga, ultimaRiga, false, isPositivo, modulo);
		this.verificaLimiteAltreVar = verificaLimiteAltreVar;
		this.presenzaVarIAS = presenzaVarIAS;
		this.maggioriRicavi = maggioriRicavi;
		this.erroriContabili = erroriContabili;
		this.d = d;
	}
	
	public ListaVariazioni(Trace d, ContenutoDocumento doc, String quadro, int primaRiga, int ultimaRiga, boolean isPositivo, boolean presenzaVarIAS, boolean erroriContabili) {
		// Defaults to module "00000001", the limit check on, and maggioriRicavi 0.
		this(d, doc, quadro, primaRiga, ultimaRiga, isPositivo, "00000001", true, 0, presenzaVarIAS, erroriContabili);
	}
	
	public ListaVariazioni(Trace d, ContenutoDocumento doc, String quadro, int primaRiga, int ultimaRiga, boolean isPositivo, boolean verificaLimiteAltreVar, long maggioriRicavi, boolean presenzaVarIAS, boolean erroriContabili) {
		this(d, doc, quadro, primaRiga, ultimaRiga, isPositivo, "00000001", verificaLimiteAltreVar, maggioriRicavi, presenzaVarIAS, erroriContabili);		
	}

	/* (non-Javadoc)
	 * @see it.zallavo.entrate.sfe.modIRA21.ComponenteProduzione#liquidaComponente()
	 */
	@Override
	public void liquidaComponente() {
		// super.liquidaComponente is not called, so neither the parent's sum nor
		// ComponenteProduzione's step runs; the whole total is rebuilt here.
		long totaleListaCalcolato = 0;
		// Example: ultimaRiga 34 without IAS sums rows primaRiga to 32. With IAS it stops at 31,
		// leaving row 32 for IAS and row 33 for the other variations.
		int limiteCol1 = presenzaVarIAS ? ultimaRiga - 2 : ultimaRiga - 1;
		for(int i = primaRiga; i < limiteCol1; i++) {
			String codiceRigaVar = quadro + Util.formNum(3, i) + "001" + modulo;
			totaleListaCalcolato += L(codiceRigaVar);
		}
		
		long altreVariazioni = 0;
		long altreVariazioniCalc = 0;
		// The other-variations row is always the second-last row of the list.
		int rigaAltreVariazioniInAumento = ultimaRiga - 1;
		int limiteSup = 31;
		boolean varAumento = false;
		// These rows have nine code/amount pairs in columns 001 to 018 with the total in 019. Any
		// other row has fifteen pairs in 001 to 030 with the total in 031, matching
		// getColonnaAltreVariazioni.
		if(rigaAltreVariazioniInAumento == 33 || rigaAltreVariazioniInAumento == 51 || rigaAltreVariazioniInAumento == 26 || (rigaAltreVariazioniInAumento == 37 && quadro.equals("IP"))) {
			limiteSup = 19;
			varAumento = true;
		}
		
		// Visits the odd columns 1 to 29, which are the code columns. The rows checked are fixed
		// per section and do not follow ultimaRiga.
		for (Integer r = 1; r < 30; r = r + 2){
			String riga2Caratteri = "";
			//Prende solo il valore delle colonne dispari
			if (r.toString().length() < 2) {
				// Pads to two digits so that "0330" + "01" yields row 033, column 001.
				riga2Caratteri = "0" + r.toString();
			} else {
				riga2Caratteri = r.toString();
			}
			
			// Verifica che i codici delle variazioni siano tra quelli ammessi
			if (quadro.equals("IQ") ){
				// In IQ, codes in row 033 (columns up to 017) and in row 037 (columns up to 029)
				// must be in the allowed lists. A missing field is skipped, and any other value
				// raises blocking error 1012.
				if  (Integer.parseInt(riga2Caratteri) < 19 && doc.esisteCampo(quadro + "0330" + riga2Caratteri + modulo) && !Arrays.asList(1, 2, 3, 4, 5, 6, 11, 99).contains(I(quadro + "0330" + riga2Caratteri + modulo))){
					Utility.stampaErrore(1012, new Exception().getStackTrace()[0]);
					DIA(d.getInf().BLOCCANTE_NO_BP, "1012", quadro + "0330" + riga2Caratteri + modulo,S(quadro + "0330" + riga2Caratteri + modulo));
				}
				if (doc.esisteCampo(quadro + "0370" + riga2Caratteri + modulo) && !Arrays.asList(1, 2, 3, 4, 5, 6, 7, 8, 9, 11, 12, 15, 16, 99).contains(I(quadro + "0370" + riga2Caratteri + modulo))){
					Utility.stampaErrore(1012, new Exception().getStackTrace()[0]);
					DIA(d.getInf().BLOCCANTE_NO_BP, "1012", quadro + "0370" + riga2Caratteri + modulo,S(quadro + "0370" + riga2Caratteri + modulo));
				}	
			}
			if (quadro.equals("IP") ){
				// The same check for IP, using rows 037 and 043.
				if  (Integer.parseInt(riga2Caratteri) < 19 && doc.esisteCampo(quadro + "0370" + riga2Caratteri + modulo) && !Arrays.asList(1, 2, 3, 4, 5, 6, 11, 99).contains(I(quadro + "0370" + riga2Caratteri + modulo))){
					Utility.stampaErrore(1012, new Exception().getStackTrace()[0]);
					DIA(d.getInf().BLOCCANTE_NO_BP, "1012", quadro + "0370" + riga2Caratteri + modulo,S(quadro + "0370" + riga2Caratteri + modulo));
				}
				if (doc.esisteCampo(quadro + "0430" + riga2Caratteri + modulo) && !Arrays.asList(0, 1, 2, 3, 4, 5, 6, 7, 8, 9, 11, 12, 15, 16, 99).contains(I(quadro + "0430" + riga2Caratteri + modulo))){
					Utility.stampaErrore(1012, new Exception().getStackTrace()[0]);
					DIA(d.getInf().BLOCCANTE_NO_BP, "1012", quadro + "0430" + riga2Caratteri + modulo,S(quadro + "0430" + riga2Caratteri + modulo));
				}	
			}
			if (quadro.equals("IC") ){
				// The same check for IC, using rows 051 and 057.
				if  (Integer.parseInt(riga2Caratteri) < 19 && doc.esisteCampo(quadro + "0510" + riga2Caratteri + modulo) && !Arrays.asList(0, 1, 2, 3, 4, 5, 6, 11, 12, 13, 99).contains(I(quadro + "0510" + riga2Caratteri + modulo))){
					Utility.stampaErrore(1012, new Exception().getStackTrace()[0]);
					DIA(d.getInf().BLOCCANTE_NO_BP, "1012", quadro + "0510" + riga2Caratteri + modulo,S(quadro + "0510" + riga2Caratteri + modulo));
				}
				if (doc.esisteCampo(quadro + "0570" + riga2Caratteri + modulo) && !Arrays.asList(0, 1, 2, 3, 4, 5, 6, 7, 8, 9, 11, 12, 14, 15, 16, 99).contains(I(quadro + "0570" + riga2Caratteri + modulo))){
					Utility.stampaErrore(1012, new Exception().getStackTrace()[0]);
					DIA(d.getInf().BLOCCANTE_NO_BP, "1012", quadro + "0570" + riga2Caratteri + modulo,S(quadro + "0570" + riga2Caratteri + modulo));
				}	
			}
			if (quadro.equals("IE") ){
				// The same check for IE, using rows 026 and 030.
				if  (Integer.parseInt(riga2Caratteri) < 19 && doc.esisteCampo(quadro + "0260" + riga2Caratteri + modulo) && !Arrays.asList(1, 2, 3, 4, 5, 6, 11, 99).contains(I(quadro + "0260" + riga2Caratteri + modulo))){
					Utility.stampaErrore(1012, new Exception().getStackTrace()[0]);
					DIA(d.getInf().BLOCCANTE_NO_BP, "1012", quadro + "0260" + riga2Caratteri + modulo, S(quadro + "0260" + riga2Caratteri + modulo));
				}	
				if (doc.esisteCampo(quadro + "0300" + riga2Caratteri + modulo) && !Arrays.asList(0, 1, 2, 3, 4, 5, 6, 7, 8, 9, 11, 12, 15, 16, 99).contains(I(quadro + "0300" + riga2Caratteri + modulo))){
					Utility.stampaErrore(1012, new Exception().getStackTrace()[0]);
					DIA(d.getInf().BLOCCANTE_NO_BP, "1012", quadro + "0300" + riga2Caratteri + modulo,S(quadro + "0300" + riga2Caratteri + modulo));
				}	
			}

		}
		
		String totVar = getColonnaAltreVariazioni(varAumento);
		// Example: ultimaRiga 34 gives row 033, an increase row, so the total goes to column 019.
		String codiceAltreVar = quadro + Util.formNum(3, rigaAltreVariazioniInAumento) + totVar + modulo;
		
		// Variabili per controllo su maggiori ricavi
		boolean checkMaggioriRicavi = false;
		long sommaMaggioriRicavi = 0;
		String campoMaggioriRicavi = "";

		// i takes the code columns 1, 3, … up to limiteSup - 2, and i + 1 is the amount column
		// beside each one.
		for (int i = 1; i < limiteSup; i = i + 2) {
			// Codice e importo devono essere presenti entrambi
			if(doc.esisteCampo(quadro + Util.formNum(3, rigaAltreVariazioniInAumento) + Util.formNum(3, i) + modulo) && 
					!doc.esisteCampo(quadro + Util.formNum(3, rigaAltreVariazioniInAumento) + Util.formNum(3, i+1) + modulo)) {
				// A code without an amount raises 4758 on the code field.
				Utility.stampaErrore(4758, new Exception().getStackTrace()[0]);
				DIA(d.getInf().CONFERMA, "4758", quadro + Util.formNum(3, rigaAltreVariazioniInAumento) + Util.formNum(3, i) + modulo, S(quadro + Util.formNum(3, rigaAltreVariazioniInAumento) + Util.formNum(3, i) + modulo), "");
			}
			if(!doc.esisteCampo(quadro + Util.formNum(3, rigaAltreVariazioniInAumento) + Util.formNum(3, i) + modulo) && 
					doc.esisteCampo(quadro + Util.formNum(3, rigaAltreVariazioniInAumento) + Util.formNum(3, i+1) + modulo)) {
				// An amount without a code raises 4759, reported on the amount field.
				Utility.stampaErrore(4759, new Exception().getStackTrace()[0]);
				DIA(d.getInf().CONFERMA, "4759", quadro + Util.formNum(3, rigaAltreVariazioniInAumento) + Util.formNum(3, i+1) + modulo, S(quadro + Util.formNum(3, rigaAltreVariazioniInAumento) + Util.formNum(3, i+1) + modulo), "");
			}
			
			// Every amount is summed, even when its pair is incomplete.
			altreVariazioniCalc += L(quadro + Util.formNum(3, rigaAltreVariazioniInAumento) + Util.formNum(3, i+1) + modulo);
			
			// Gestisce le variazioni per maggiori ricavi
			if (L(quadro + Util.formNum(3, rigaAltreVariazioniInAumento) + Util.formNum(3, i) + modulo) == 2) {
				// Code 2 marks a maggioriRicavi entry. The amounts of all such pairs add up, but
				// only the last pair's field is kept for the 4826 message.
				checkMaggioriRicavi = true;
				sommaMaggioriRicavi += L(quadro + Util.formNum(3, rigaAltreVariazioniInAumento) + Util.formNum(3, i+1) + modulo);
				campoMaggioriRicavi = quadro + Util.formNum(3, rigaAltreVariazioniInAumento) + Util.formNum(3, i+1) + modulo;
			}
		}
		
		// Se siamo nel casi di maggiori ricavi, che si presenta solo nelle variazioni in aumento, quindi dalla colonna 01, effettua controlli su maggiori ricavi
		if (verificaLimiteAltreVar && varAumento) {
			// Controlla che sia presente la variazione per maggiori ricavi se i maggiori ricavi sono stati dichiarati
			if (!checkMaggioriRicavi && maggioriRicavi > 0) {
				// No code-2 pair while maggioriRicavi is positive raises blocking 4825 on column
				// 001 of the row.
				Utility.stampaErrore(4825, new Exception().getStackTrace()[0]);
				DIA(d.getInf().BLOCCANTE_NO_BP, "4825", quadro + Util.formNum(3, rigaAltreVariazioniInAumento) + Util.formNum(3, 1) + modulo, "");
			}
			// Controlla che l'importo delle variazioni per maggiori ricavi sia uguale all'importo dei maggiori ricavi
			if (checkMaggioriRicavi && maggioriRicavi > 0 && sommaMaggioriRicavi !=  maggioriRicavi) {
				// Example: code-2 amounts 300 and 200 against maggioriRicavi 600 give 500 ≠ 600,
				// so blocking 4826 is raised.
				Utility.stampaErrore(4826, new Exception().getStackTrace()[0]);
				DIA(d.getInf().BLOCCANTE_NO_BP, "4826", campoMaggioriRicavi, Long.toString(sommaMaggioriRicavi), Long.toString(maggioriRicavi));
			}
		}
		
		inserisciCampo(codiceAltreVar, altreVariazioniCalc);
		// A stored value that differs from the computed sum after the write raises 4733.
		if (altreVariazioniCalc != L(codiceAltreVar)) {
			Utility.stampaErrore(4733, new Exception().getStackTrace()[0]);
			DIA(d.getInf().CONFERMA, "4733", codiceAltreVar, "", "");
		}
		// The stored value is added rather than the computed one, so the list total follows what
		// the field actually holds.
		totaleListaCalcolato += L(codiceAltreVar);
		
		if (presenzaVarIAS) {
			String quadroRigaVarIAS = quadro + Util.formNum(3, ultimaRiga-2);
			String codiceVarIAS = quadroRigaVarIAS + "002" + modulo;
			// Column 001 of the IAS row is not summed; it serves only as a floor, and a column-002
			// value below it also raises 4733.
			long variazioniIAS = L(codiceVarIAS);
			totaleListaCalcolato += variazioniIAS;
			// Controlla che le variazioni IAS non siano inferiori al valore della colonna 1 della stessa riga
			long limiteInf = L(quadroRigaVarIAS + "001" + modulo);
			if (variazioniIAS < limiteInf) {
				Utility.stampaErrore(4733, new Exception().getStackTrace()[0]);
				DIA(d.getInf().CONFERMA, "4733", codiceVarIAS, S(codiceVarIAS), limiteInf);
			}
		}
		
		// Controlla che le altre variazioni non siano inferiori ai maggiori ricavi
		if (verificaLimiteAltreVar) {
			long limiteInf = maggioriRicavi;
			String codErr = "4677";
			// With maggioriRicavi at 0 or below, 4680 replaces 4677. At 0, only a negative sum
			// such as -5 fails. This check also runs on rows other than increase rows.
			if (maggioriRicavi <= 0) {
				codErr = "4680";
			}
			if (altreVariazioniCalc < limiteInf) {
				Utility.stampaErrore(Integer.parseInt(codErr), new Exception().getStackTrace()[0]);
				DIA(d.getInf().CONFERMA, codErr, codiceAltreVar, S(codiceAltreVar), limiteInf);
			}
		}
		
		// Imposta il totale nel campo lista
		inserisciCampo(codiceTotaleLista, totaleListaCalcolato);
		// Verifica che il totale esposto sia effettivamente la somma degli elastici
		if (L(codiceTotaleLista) != totaleListaCalcolato) {
			// As in the parent, a stored total that differs from the computed one raises blocking
			// error 1018.
			Utility.stampaErrore(1018, new Exception().getStackTrace()[0]);
			DIA(d.getInf().BLOCCANTE_NO_BP, "1018", codiceTotaleLista, S(codiceTotaleLista), totaleListaCalcolato);
		}
	}

	/**
	 * Restituisce il codice della colonna degli errori contabili.
	 * 
	 * @return codice colonna degli errori contabili
	 */
	private String getColonnaErroriContabili() {
		// Returns null whenever erroriContabili is false, so callers must handle null.
		if (erroriContabili) {
			return "001";
		}
			
		return null;
	}
	
	/**
	 * Restituisce il codice della colonna delle altre variazioni.
	 * 
	 * @param aumento
	 * 		  {@code true} se altre variazioni in aumento, {@code false} in diminuzione
	 * @return codice colonna  delle altre variazioni
	 */
	private String getColonnaAltreVariazioni(boolean aumento) {
		// "019" is the total column after nine pairs and "031" after fifteen.
		if (aumento) {
			return "019";
		} else {
			return "031";
		}
	}
}

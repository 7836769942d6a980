/*
 * Validates energy-upgrade expense rows in every module and derives each row's installment. For
 * each existing row it checks required fields and the rules linking year, case, redetermination
 * and installment, caps the expense by type, and computes column 008. It adds the installments
 * into totale. Outside 730 mode it writes column 008 and the total on row primaRiga+4, column 001,
 * module 1; preliquidaComponente zeroes those fields beforehand.
 */
package it.zallavo.entrate.sco.liquidatori2011;

import it.zallavo.entrate.sco.generale2012.Util;

public class SezioneSpeseRiqualificazioneEnergetica extends Sezione {
	long totale = 0;
	boolean is730 = false;
	/**
	 * An offset, not a count: 3 covers four rows, and 730 mode sets 2 for three rows.
	 */
	int righiQuadro = 3; 

	protected void liquidaComponente() {
		double comodo = 0;
		totale = 0;
		// Expense caps indexed by tipo-1, clamped below to 0 and above to 3.
		long [] listaLimiteSuperiore = {181818, 109091, 109091,54545};
		for(int indmod=1; indmod<=getNumMaxMod(); indmod++) {
			String nMod = Util.formNum(8, indmod);
			for(int r=(primaRiga); r<=(primaRiga + righiQuadro); r++) {
				String nRiga = Util.formNum(3, r);
				int tipo = I(quadro + nRiga + "001" + nMod);
				int anno = I(quadro + nRiga + "002" + nMod);
				int casiPart = I(quadro + nRiga + "003" + nMod);
				int rideterminazione = I(quadro + nRiga + "004" + nMod);
				int rateazione = I(quadro + nRiga + "005" + nMod);
				int rataCorrente = I(quadro + nRiga + "006" + nMod);
				int spesa = I(quadro + nRiga + "007" + nMod);
				// Values are read before this existence test, but only existing rows are checked
				// or summed.
				if(doc.dich.esisteQuadroRigaModello(quadro, nRiga, nMod)) {
					if(!doc.esisteCampo(quadro+nRiga+"001"+nMod)) DIA(Costanti.BLOCCANTE_NO_BP, "1016", (quadro+nRiga+"001"+nMod), "");
					if(!doc.esisteCampo(quadro+nRiga+"002"+nMod)) DIA(Costanti.BLOCCANTE_NO_BP, "1016", (quadro+nRiga+"002"+nMod), "");
					if(!doc.esisteCampo(quadro+nRiga+"005"+nMod)) DIA(Costanti.BLOCCANTE_NO_BP, "1016", (quadro+nRiga+"005"+nMod), "");
					if(!doc.esisteCampo(quadro+nRiga+"006"+nMod)) DIA(Costanti.BLOCCANTE_NO_BP, "1016", (quadro+nRiga+"006"+nMod), "");
					if(!doc.esisteCampo(quadro+nRiga+"007"+nMod)) DIA(Costanti.BLOCCANTE_NO_BP, "1016", (quadro+nRiga+"007"+nMod), "");

					if((casiPart == 2 || casiPart == 3) && anno == Costanti.ANNO_RIFERIMENTO) DIA(Costanti.BLOCCANTE_NO_BP, "1263", (quadro+nRiga+"003"+nMod), "");
					// Redetermination is allowed only for year 2008 with case 2 or 3.
					if(rideterminazione != 0 && (anno != 2008 || (casiPart != 2 && casiPart != 3))) DIA(Costanti.BLOCCANTE_NO_BP, "1264", (quadro+nRiga+"004"+nMod), "");
					if(anno == 2008 && rideterminazione != 0 && rateazione != 5) DIA(Costanti.BLOCCANTE_NO_BP, "1266", (quadro+nRiga+"005"+nMod), "");
					if((anno == 2009 || anno == 2010) && rateazione!= 5) DIA(Costanti.BLOCCANTE_NO_BP, "1267", (quadro+nRiga+"005"+nMod), "");
					// Current installment must be 1 or 2 for 2008 with redetermination, 3 for 2008
					// without, 2 for 2009 and 1 for 2010.
					if(anno == 2008 && rideterminazione != 0 && rataCorrente!=1 &&rataCorrente!=2) DIA(Costanti.BLOCCANTE_NO_BP,"1611",(quadro+nRiga+"006"+nMod),"");
					if(anno == 2008 && rideterminazione == 0 && rataCorrente!=3) DIA(Costanti.BLOCCANTE_NO_BP,"1611",(quadro+nRiga+"006"+nMod),"");
					if(anno == 2009 && rataCorrente!=2) DIA(Costanti.BLOCCANTE_NO_BP,"1611",(quadro+nRiga+"006"+nMod),"");
					if(anno == 2010 && rataCorrente!=1) DIA(Costanti.BLOCCANTE_NO_BP,"1611",(quadro+nRiga+"006"+nMod),"");			

					String codice = quadro + nRiga + "007" + nMod;
					// For example, tipo 0 gives index 0 and cap 181818, and tipo 7 gives index 3
					// and cap 54545.
					int indice = tipo-1;
					if(indice < 0) indice = 0;
					if(indice > 3) indice = 3;
					comodo = listaLimiteSuperiore[indice];
					if(!doc.esisteCampo(codice)) DIA(Costanti.BLOCCANTE_NO_BP, "1016", codice, "");
					if(L(codice)>comodo) DIA(Costanti.BLOCCANTE_NO_BP, "1027", codice, S(codice), comodo);

					codice = quadro + nRiga + "008" + nMod;
					comodo = 0;
					// Rateazione 0 leaves the installment at 0. Spesa 9000 with rideterminazione
					// 3, rataCorrente 2 and rateazione 5 gives N 1, R 3000, numerator 6000 and
					// installment 1200. Without redetermination, 10000 over 5 gives 2000.
					if(rateazione!=0){
						double numeratore = D(quadro + nRiga + "007" + nMod);
						if(rideterminazione!=0){						
							int N = 3-rataCorrente;
							double R = spesa/rideterminazione;
							numeratore = spesa - N * R;
						}
						comodo = numeratore / rateazione;
					}
					// Outside 730 mode the stored value may differ from comodo by at most 1, and
					// totale adds the stored value; in 730 mode the unrounded comodo is added.
					if (!is730){
						inserisciCampo(codice, comodo);
						if(Math.abs(L(codice)-comodo)>1)
							DIA(Costanti.BLOCCANTE_NO_BP, "1018", codice, S(codice), Math.round(comodo));
						totale += L(quadro + nRiga + "008" + nMod);
					}else
						totale += comodo;
				}
			}
		}
		if (!is730){
			String codice = quadro + Util.formNum(3, primaRiga+4) + "001" + "00000001";
			inserisciCampo(codice, totale);
			controllaUguaglianza(codice, totale, Costanti.BLOCCANTE_NO_BP);
		}
	}
	
	/**
	 * Rows that liquidaComponente skips for not existing keep the 0 written here.
	 */
	protected void preliquidaComponente(){
		if (!is730){
			for(int indmod=1; indmod<=getNumMaxMod(); indmod++) {
				String nMod = Util.formNum(8, indmod);
				for(int r=(primaRiga); r<=(primaRiga + righiQuadro); r++) {
					String nRiga = Util.formNum(3, r);
					inserisciCampo(quadro + nRiga + "008" + nMod, 0.0);
				}
			}
			String codice = quadro + Util.formNum(3, primaRiga+4) + "001" + "00000001";
			inserisciCampo(codice, 0.0);
		}
	}

	/**
	 * Holds the total from the latest liquidaComponente, or 0 before any run.
	 */
	public long getImportoRata() {
		return totale;
	}

	public SezioneSpeseRiqualificazioneEnergetica(ContenutoDocumento d, String q, long numMaxMod, int r) {
		super(d, q, numMaxMod, r);
	}
	
	public SezioneSpeseRiqualificazioneEnergetica(ContenutoDocumento d, String q, long numMaxMod, int r,boolean _is730) {
		super(d, q, numMaxMod, r);
		is730 = _is730;
		if (is730) righiQuadro = 2;
	}

}

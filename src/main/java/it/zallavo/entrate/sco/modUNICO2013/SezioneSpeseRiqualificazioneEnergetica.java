/*
 * Checks a fixed block of five RS rows starting at primaRiga, for every module. For each row in
 * the declaration it requires the columns that are not computed and checks the amount in 002
 * against a per-row limit. It computes 003 as 55 percent of 002, then passes the row to three
 * helpers that check the instalment count in 004, the instalment number in 005 and the instalment
 * amount in 006. Column 006 of every row is summed into a total stored in module 1.
 */
package it.zallavo.entrate.sco.modUNICO2013;

import it.zallavo.entrate.sco.generale2012.Trace;
import it.zallavo.entrate.sco.generale2012.Util;
import it.zallavo.entrate.sco.liquidatori2012.ContenutoDocumento;
import it.zallavo.entrate.sco.liquidatori2012.Sezione;

public class SezioneSpeseRiqualificazioneEnergetica extends Sezione {

	protected void liquidaComponente() {


		long comodo = 0;
		String nMod = "";
		String nRiga = "";
		String nCol = "";
		long totale=0;
		// The total goes to row primaRiga+5, except when primaRiga is 62, where it goes to row
		// 066. It is zeroed here and written again after the loop.
		String codice = "RS"+Util.formNum(3,primaRiga+5)+"006"+"00000001";				
		if (primaRiga==62)
		 codice = "RS"+Util.formNum(3,primaRiga+4)+"006"+"00000001";				 

		inserisciCampo(codice,totale);

		for (int indmod=1; indmod<=this.getNumMaxMod();indmod++) {
			nMod=Util.formNum(8,indmod);

			// There is one upper limit per row, indexed by r - primaRiga, so the row loop must
			// cover exactly five rows.
			long[] listaLimiteSuperiore={181818,109091,109091,54545,54545};

			for(int r=primaRiga;r<=primaRiga+4;r++) {

				nRiga=Util.formNum(3,r);
				// Row 066 is addressed with the code A65 instead.
				if (r==66) 
					nRiga="A65";

				// calcolato rata
				inserisciCampo("RS"+nRiga+"003"+nMod,0.0);
				inserisciCampo("RS"+nRiga+"006"+nMod,0.0);

				if (!doc.dich.esisteQuadroRigaModello(quadro, nRiga, nMod))
					continue;

				for (int c=1;c<=6;c++) {

					nCol=Util.formNum(3,c);


					// Columns 003 and 006 are computed, so only 001, 002, 004 and 005 must be
					// non-zero.
					if (L("RS"+nRiga+nCol+nMod)==0
							&&
							c!=3
							&&
							c!=6) 
							DIA(d.getInf().BLOCCANTE_NO_BP, "1016", "RS"+nRiga+nCol+nMod, "", "");
				}

				//	Esegue controllo per anno 2012
				if (r==primaRiga+4) {
					if (L("RS"+nRiga+"001"+nMod)<2012) 
						DIA(d.getInf().BLOCCANTE_NO_BP, "5614", "RS"+nRiga+"001"+nMod, S("RS"+nRiga+"001"+nMod), "");
				} 

				if (L("RS"+nRiga+"002"+nMod)>listaLimiteSuperiore[r-primaRiga])
					DIA(d.getInf().BLOCCANTE_NO_BP, "1027", "RS"+nRiga+"002"+nMod, S("RS"+nRiga+"002"+nMod),listaLimiteSuperiore[r-primaRiga]);

				// The cast truncates instead of rounding: 1001 gives 550.
				comodo = (long)(L("RS"+nRiga+"002"+nMod)*0.55);

				inserisciCampo("RS"+nRiga+"003"+nMod,comodo);
				if (Math.abs(L("RS"+nRiga+"003"+nMod)-comodo)>1)
					DIA(d.getInf().BLOCCANTE_NO_BP, "1018", "RS"+nRiga+"003"+nMod, S("RS"+nRiga+"003"+nMod), comodo);

				long anno=L("RS"+nRiga+"001"+nMod);

				//	Controllo del numero di rate in base all'anno
				controllaAnnoRata(nRiga, nMod, anno);

				//	Controllo sul numero di rate dell'anno
				controllaNumeroRataAnno(nRiga, nMod, anno);

				//	Controllo dell'importo della singola rata
				controllaImportoRata(nRiga, nMod, anno, comodo);

				// Column 006 is summed after controllaImportoRata has stored it for this row.
				totale=totale+L("RS"+nRiga+"006"+nMod);
			}
		}

		codice = "RS"+Util.formNum(3,primaRiga+5)+"006"+"00000001";				
		if (primaRiga==62)
		 codice = "RS"+Util.formNum(3,primaRiga+4)+"006"+"00000001";				 
		inserisciCampo(codice,totale);

		if (L(codice)!=totale)
			DIA(d.getInf().CONFERMA, "1018", codice, S(codice),totale);

	}

	/**
	 * The instalment is 003 divided by 004 using integer division, so 555 / 10 gives 55. When 004
	 * is not positive, the 55 percent value passed by the caller is used unchanged.
	 */
	private void controllaImportoRata(String nRiga, String nMod, long anno, long comodo) {
		// Effettiva rata
		if (L("RS"+nRiga+"004"+nMod)>0)
			comodo = L("RS"+nRiga+"003"+nMod)/
			L("RS"+nRiga+"004"+nMod);

		inserisciCampo("RS"+nRiga+"006"+nMod,comodo);
		if (Math.abs(L("RS"+nRiga+"006"+nMod)-comodo)>1)
			DIA(d.getInf().BLOCCANTE_NO_BP, "1019", "RS"+nRiga+"006"+nMod, S("RS"+nRiga+"006"+nMod), comodo);
	}

	/**
	 * The expected number is 2013 minus the year, floored at zero, so 2010 gives 3. When dataFine
	 * is not on or before 3112 of the previous year according to Util, one more is also accepted,
	 * so 3 or 4.
	 */
	private void controllaNumeroRataAnno(String nRiga, String nMod, long anno) {
		String codice = "RS"+nRiga+"005"+nMod;
		int ANNO_MODELLO=Integer.parseInt("2013");
		int nrata=0;
		if (!Util.isData1minoreUgualeData2(dataFine,"3112"+(ANNO_MODELLO-1)))
			nrata=1;
		long n_rata_calcolata=ANNO_MODELLO-anno;
		if (n_rata_calcolata<0) n_rata_calcolata=0;
		if ((L(codice)!=n_rata_calcolata)&&
				(L(codice)!=n_rata_calcolata+nrata))
			DIA(d.getInf().BLOCCANTE_NO_BP, "4159", codice, S(codice),n_rata_calcolata+nrata);
	}

	/**
	 * Year 2008 allows 3 to 10 instalments in column 004, 2009 and 2010 require exactly 5, any
	 * other non-zero year requires 10, and year 0 is not checked.
	 */
	private void controllaAnnoRata(String nRiga, String nMod, long anno) {

		if (anno==2008) {
			if (L("RS"+nRiga+"004"+nMod)<3||L("RS"+nRiga+"004"+nMod)>10) {
				DIA(d.getInf().BLOCCANTE_NO_BP, "1012", "RS"+nRiga+"004"+nMod, S("RS"+nRiga+"004"+nMod), "");				
			}
		} else {
			if (anno==2009||anno==2010){
				if (L("RS"+nRiga+"004"+nMod)!=5){
					DIA(d.getInf().BLOCCANTE_NO_BP, "1012", "RS"+nRiga+"004"+nMod, S("RS"+nRiga+"004"+nMod), "");					
				}
			} else {
				if (anno!=0)
					if (L("RS"+nRiga+"004"+nMod)!=10){
						DIA(d.getInf().BLOCCANTE_NO_BP, "1012", "RS"+nRiga+"004"+nMod, S("RS"+nRiga+"004"+nMod), "");
					}
			}
		}
	}

	/**
	 * No ultimaRiga is passed, because the rows covered are fixed by primaRiga.
	 */
	public SezioneSpeseRiqualificazioneEnergetica(Trace d,ContenutoDocumento doc,long numMaxMod,int primaRiga,String dataInizio,String dataFine) {
		super(d, doc, "RS", numMaxMod,primaRiga);
		this.dataInizio=dataInizio;
		this.dataFine=dataFine;
	}

	String dataInizio="";
	String dataFine="";



}

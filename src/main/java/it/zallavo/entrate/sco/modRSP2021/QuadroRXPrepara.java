/*
 * Builds the carry-over amounts that the RX liquidator checks, reading totals from RT, RM, RQ and
 * RW fields and placing each one in a numbered slot from 001 to 021. Simple totals go through
 * impostaDebito, while differences that can turn negative go through impostaDebitoCredito. Several
 * differences also subtract a value stored earlier under a key in getCalcolati() and then remove
 * that key. impostaRiportoRitenute separately sums the RO withholdings across every module.
 */
package it.zallavo.entrate.sco.modRSP2021;

import it.zallavo.entrate.sco.modRSP2020.CaselleQuadriCompilati;

import it.zallavo.entrate.dic.common.v4.Trace;
import it.zallavo.entrate.dic.common.v4.Util;
import it.zallavo.entrate.dic.liquidatori.v4.Sezione;
import it.zallavo.entrate.sco.modRSP2021.costanti.Costanti;
import it.zallavo.entrate.dic.documento.v4.Codice;
import it.zallavo.entrate.dic.documento.v4.ContenutoDocumento;

public class QuadroRXPrepara extends it.zallavo.entrate.sco.modRedditi2021.QuadroRXPrepara implements Costanti {
	
	@Override
	protected void impostaRiporti() {
		long calcolato = 0;
		
			// The values computed under keys 1100 and 1130 are subtracted and then removed, so
			// they are not used a second time.
			calcolato = (L("RT01000100000001") + L("RT02900100000001") - L("RT10300300000001") - (getCalcolati().leggiLong("1100") + getCalcolati().leggiLong("1130")));
			getCalcolati().remove("1100");
			getCalcolati().remove("1130");
			// Slot 001 nets RT010 and RT029 column 1 against RT103 column 3 and the two stored
			// values; for example 1000 + 200 - 300 - (100 + 50) gives 750.
			impostaDebitoCredito("001",calcolato);
			int nMaxMod  = doc.getMaxModulo("RT");
			calcolato = sommaCampiSuTuttiIModuli(nMaxMod, "RT105005","RT106005"); //  	RT/RT105,5,RT106,5
			// Adds columns 5 of RT105 and RT106 over every RT module up to the highest one in the
			// document.
			impostaDebito("002",calcolato);
						
			//RM017,3+RM018,2 
			calcolato = L("RM01700300000001") + L("RM01800200000001");
			impostaDebito("003",calcolato);

			//RM019,4 + RM020,4 per ogni modulo RM 
			 nMaxMod = doc.getMaxModulo("RM");
			 // Same per-module summing for RM019 and RM020 column 4.
			 calcolato = sommaCampiSuTuttiIModuli(nMaxMod,"RM019004","RM020004");
			impostaDebito("004",calcolato);
			
			//RQ008,1
			calcolato = L("RQ00800100000001");
		  	impostaDebito("005",calcolato);

		  	//RQ013,2
		  	calcolato = L("RQ01300200000001");
		  	impostaDebito("006",calcolato);

		  	//RQ018,3
		  	calcolato = L("RQ01800300000001");
		  	impostaDebito("007",calcolato);

		  	//RQ023,5
		  	calcolato = L("RQ02300500000001");
		  	impostaDebito("008",calcolato);

		  	//RQ025,4
		  	calcolato = L("RQ02500400000001");
		  	impostaDebito("009",calcolato);

		  	//RQ025,6
		  	calcolato = L("RQ02500600000001");
		  	impostaDebito("010",calcolato);

		  	//RQ028,7
		  	calcolato = L("RQ02800700000001");
		  	impostaDebito("011",calcolato);

		  	//RQ049,6 - RQ049,7		

		  	calcolato = L("RQ04900600000001") - L("RQ04900700000001") - getCalcolati().leggiLong("4005");
		  	// The key 4005 is removed right after its single use, just as 1100 and 1130 are; for
		  	// example 800 - 200 - 100 gives 500 for slot 012.
		  	getCalcolati().remove("4005");
		  	impostaDebitoCredito("012",calcolato);
		  	
		  	//RQ069,1
		  	calcolato = L("RQ06900100000001");
		  	impostaDebito("013",calcolato);
		  	
		  	//RQ070,2	
		  	calcolato = L("RQ07000200000001");
		  	impostaDebito("014",calcolato);

		  	//RQ092,1	
		  	calcolato = L("RQ09200100000001");
		  	impostaDebito("015", calcolato);
		  	
		  	//RQ093,2	
		  	calcolato = L("RQ09300200000001");
		  	impostaDebito("016", calcolato);

		  	//RQ102,1	
		  	impostaDebito("017", L("RQ10200100000001"));

		  	//RQ103,2	
		  	impostaDebito("018", L("RQ10300200000001"));
		   
		  	//RQ110,2	
		  	impostaDebito("019", L("RQ11000200000001"));
		  	
		  	//RW006,5 - RW006,6				
		  	calcolato = L("RW00600500000001") - L("RW00600600000001") - getCalcolati().leggiLong("4043");
		  	// Slots 020 and 021 each subtract their own stored key, 4043 or 4041, and remove it
		  	// once it has been read.
		  	getCalcolati().remove("4043");
		  	impostaDebitoCredito("020",calcolato);

		  	//RW007,5 - RW007,6	
		  	calcolato = L("RW00700500000001") - L("RW00700600000001") - getCalcolati().leggiLong("4041");
		  	getCalcolati().remove("4041");
		  	impostaDebitoCredito("021",calcolato);
		}

		
		@Override
		protected void impostaRiportoRitenute() {
			long calcolato=0;
			
			// Rows 010 to 018, column 012, are added for every RO module; for example two modules
			// with 100 each in row 010 give 200.
			for (int indmod=1;indmod<=doc.getMaxModulo("RO");indmod++) {
				String modulo=Util.formNum(8,indmod);
				for (int indRiga=10;indRiga<=18;indRiga++)
				{
					String rigaCorrente=Util.formNum(3,indRiga);
					
					calcolato+=L("RO"+rigaCorrente+"012"+modulo);
				}
			}
			
			// The RO withholding total is written to column 3 of the withholding row in module 1
			// and must match the declared value.
			String codice =  quadro+Codice.creaRiga(rigaRitenute)+"003"+"00000001";
			inserisciCampo(codice,calcolato);
			controllaUguaglianza(codice,calcolato,d.getInf().BLOCCANTE_NO_BP);
		}
		
		protected void liquidaIntegrativa() {
			// Integration handling only runs the CaselleQuadriCompilati section.
			Sezione sez =new CaselleQuadriCompilati(d, doc);
			sez.liquida();
		}

		public QuadroRXPrepara(Trace d, ContenutoDocumento doc,String quadroDaLiquidare) {
			super(d,doc,quadroDaLiquidare,21,new int[] {20, 21},new int[] {3, 5, 13}, 31,34, 51);
		}
}

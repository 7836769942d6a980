package it.zallavo.entrate.sco.modUNICOPF2016;

import it.zallavo.entrate.dic.common.v4.Trace;
import it.zallavo.entrate.dic.common.v4.Util;
import it.zallavo.entrate.dic.liquidatori.v4.Sezione;
import it.zallavo.entrate.dic.documento.v4.ContenutoDocumento;

/*
 * Classe per Altri crediti
 * */

public class SezioneCRAltriCrediti extends Sezione{

		public SezioneCRAltriCrediti(Trace d, ContenutoDocumento doc, long numMaxMod, int primaRiga){
			super(d, doc, "CR", numMaxMod, primaRiga);
		}
		/** Controllo sulla 1° colonna di importo max euro 250 e calcolo automatico della col. 4 della riga successiva,
		 * se presente: col. 4 = col. 1 + col. 2 - col. 3
		 * */
		protected	void	liquidaComponente(){
			long calcolato;
			String riga = Util.formNum(3,primaRiga),
			       codice;
			
			 // Column 1 of the first row is capped at 250; a higher value is blocking.
			 calcolato=250;																																								// controllo col.1<=250 della prima riga
			 codice = quadro+riga+"001"+"00000001";
			 if (L(codice)>calcolato)   DIA(d.getInf().BLOCCANTE_NO_BP, "1027", codice, S(codice), calcolato ); 	               		// col.1>250

			 riga = Util.formNum(3,primaRiga+1);														// 									riga successiva col.1+col.2-col.3=col.4
			 // The next row is only computed when it exists in module 1, so an absent row is never
			 // created.
			 if (doc.dich.esisteQuadroRigaModello(quadro,riga,"00000001"))
			 {
				 codice = quadro+riga+"004"+"00000001";
				 // Example: 300 + 100 - 50 gives 350; a negative result is set to zero.
				 calcolato = L(quadro+riga+"001"+"00000001") + L(quadro+riga+"002"+"00000001") -L(quadro+riga+"003"+"00000001")  ;
				 if (calcolato<0) calcolato=0;
				 inserisciCampo(codice, calcolato);
				 controllaUguaglianza(codice, calcolato, d.getInf().CONFERMA);	
				}
		}	
}

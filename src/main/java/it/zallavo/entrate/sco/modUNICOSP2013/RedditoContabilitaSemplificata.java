/*
 * Checks and computes the RG section. It compares pairs of fields and raises confirmation or
 * blocking codes, then builds the RG011001 total from nine fields. It derives the 75% amounts of
 * row 21 from RG002002 and RG002003, liquidates row 22 and sums rows 12–22 into RG023001. RG024001
 * is then set to the difference of the two totals. Later totals read fields inserted earlier in
 * the method, so the steps must keep their order.
 */
package it.zallavo.entrate.sco.modUNICOSP2013;

import it.zallavo.entrate.sco.generale2012.Trace;
import it.zallavo.entrate.sco.liquidatori2012.ContenutoDocumento;
import it.zallavo.entrate.sco.liquidatori2012.MaggioreSommaColonne;
import it.zallavo.entrate.sco.liquidatori2012.Riga;
import it.zallavo.entrate.sco.liquidatori2012.Sezione;
import it.zallavo.entrate.sco.modUNICO2012.InfUnico;

/*******************************************************************************
 * Redditi quadro RG - Redditi di impresa in contabilita' semplificata
 *******************************************************************************/
public class RedditoContabilitaSemplificata extends Sezione {

	public RedditoContabilitaSemplificata(Trace d, ContenutoDocumento doc) {
		super(d, doc, "RG");
	}

	@Override
	protected void liquidaComponente() {
		String codice     ="";
		long   calcolato  =0;

		// controllo RG00200100000001 <= RG00200300000001
		if (L("RG00200100000001")>
			L("RG00200300000001")){
			// Either part exceeding RG002003 raises code 5124, only as a confirmation.
			DIA(((InfUnico)d.getInf()).CONFERMA,"5124",
				"RG00200100000001",
				S("RG00200100000001"));
		}
		
		// controllo RG00200200000001 <=RG00200300000001
		if (L("RG00200200000001")>
			L("RG00200300000001")){
			DIA(((InfUnico)d.getInf()).CONFERMA,"5124",
				"RG00200200000001",
				S("RG00200200000001"));
		}
		
		// controllo RG00500100000001 <=RG00500200000001
		if (L("RG00500100000001")>
			L("RG00500200000001")){
			DIA(((InfUnico)d.getInf()).CONFERMA,"4465",
				"RG00500100000001",
				S("RG00500100000001"));
		}

		// controllo RG00900500000001 >= SOMMATORIA[RG00900100000001..RG00900400000001]
		if ( L("RG00900500000001") <
		    (L("RG00900100000001") +
			 L("RG00900200000001") +
			 L("RG00900300000001") +
			 L("RG00900400000001") ) ){
			// A sum of columns 001–004 above column 005 is blocking (1404).
			DIA(((InfUnico)d.getInf()).BLOCCANTE_NO_BP,"1404",
				"RG00900500000001",
				S("RG00900500000001"));
		}
		

		// RG01100100000001 = [RG00200300000001 + RG00300100000001 + RG00400300000001 +
		//                      RG00500200000001 + RG00600100000001 + RG00700100000001 +
		//                      RG00800100000001 + RG00900500000001 + RG01000100000001]
		
		codice="RG01100100000001";
		// Row 9 enters through its declared column 005, not through its parts.
		calcolato=( (L("RG00200300000001")) +
					(L("RG00300100000001")) +
					(L("RG00400300000001")) +
					(L("RG00500200000001")) +
					(L("RG00600100000001")) +
					(L("RG00700100000001")) +
					(L("RG00800100000001")) +
					(L("RG00900500000001")) +
					(L("RG01000100000001")) );
		inserisciCampo(codice,calcolato);
		controllaUguaglianza(codice, calcolato, ((InfUnico)d.getInf()).BLOCCANTE_NO_BP);

		// RG02100100000001 = 75% [RG00200200000001]
		String codiceA  ="";
		String codiceB  ="";
		codiceA ="RG02100100000001";
		codiceB ="RG00200200000001";

		// The 75% is rounded to the nearest unit: an RG002002 of 1001 gives 750.75, stored as 751;
		// a mismatch is only a confirmation.
		calcolato =Math.round(L(codiceB)*0.75);
		inserisciCampo(codiceA,calcolato);
		controllaMoltiplicazione(codiceA, calcolato, ((InfUnico)d.getInf()).CONFERMA);
		
		// campo check su riga RG00000200000001
		// se RG02100100000001 > 0 la casella RG00000200000001 deve essere barrata
		if (L(codiceA)>0 && I("RG00000200000001")==0){
			DIA(((InfUnico)d.getInf()).BLOCCANTE_NO_BP,"5126","RG00000200000001",S("RG00000200000001"),"");
		}
		
		// RG02100600000001 = 75% [RG00200300000001]
		codiceA =	"RG02100600000001";
		codiceB	=	"RG00200300000001";
		
		// RG021006 is computed and enforced at blocking level only when box RG000004 is 1;
		// otherwise the declared value stays and only the check below applies.
		if (I("RG00000400000001")==1){
			calcolato =Math.round(L(codiceB)*0.75);
			inserisciCampo(codiceA,calcolato);
			controllaMoltiplicazione(codiceA, calcolato, ((InfUnico)d.getInf()).BLOCCANTE_NO_BP);
		}
		
		// controllo RG02100600000001 < ([RG02100100000001]+[RG02100200000001]+[RG02100300000001]+[RG02100400000001]+[RG02100500000001])
		if (L("RG02100600000001")<(
				L("RG02100100000001") +
				L("RG02100200000001") +
				L("RG02100300000001") +
				L("RG02100400000001") +
				L("RG02100500000001") ) ){
			DIA(((InfUnico)d.getInf()).CONFERMA,"5201","RG02100600000001",S("RG02100600000001"),"");
		}
		
		// RG022003
		Riga r=new MaggioreSommaColonne(d, doc, quadro, 22, 3, 1, 2, ((InfUnico)d.getInf()).BLOCCANTE_NO_BP); 
		r.liquida();
		
		// RG023001 = [RG01200100000001 + RG01300100000001 + RG01400100000001 +
		//              RG01500100000001 + RG01600100000001 + RG01700100000001 + RG01800100000001 +
		//              RG01900100000001 + RG02000100000001 + RG02100600000001 +
		//              RG02200300000001]
		codice="RG02300100000001";
		calcolato = (L("RG01200100000001") +
					 L("RG01300100000001") +
					 L("RG01400100000001") +
					 L("RG01500100000001") +
					 L("RG01600100000001") +
					 L("RG01700100000001") +
					 L("RG01800100000001") +
					 L("RG01900100000001") +
					 L("RG02000100000001") +
					 L("RG02100600000001") +
					 L("RG02200300000001") );
		inserisciCampo(codice,calcolato);
		controllaUguaglianza(codice, calcolato, ((InfUnico)d.getInf()).BLOCCANTE_NO_BP);

		// RG024001 = [RG01100100000001 - RG02300100000001]
		codice="RG02400100000001";
		// Uses the RG011001 and RG023001 values inserted above; e.g. 5000 and 3200 give 1800.
		calcolato = L("RG01100100000001") -
					L("RG02300100000001") ;
		inserisciCampo(codice,calcolato);
		controllaUguaglianza(codice, calcolato, ((InfUnico)d.getInf()).BLOCCANTE_NO_BP);
	}
}

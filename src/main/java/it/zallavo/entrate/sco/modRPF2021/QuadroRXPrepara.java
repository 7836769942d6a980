/*
 * Computes the carry-over rows of quadro RX from amounts in other quadri. Most rows take the
 * difference between two fields of another quadro, minus an amount stored in getCalcolati() under
 * a numeric key. Each key is removed right after it is read, so each stored amount is subtracted
 * only once. Signed results go to impostaDebitoCredito and plain totals go to impostaDebito. RM
 * figures are summed over every RM module from 1 to getMaxModulo. liquida decides whether RX is
 * liquidated at all, and impostaRiportoRitenute fills the withholding row from quadro RS.
 */
package it.zallavo.entrate.sco.modRPF2021;


import it.zallavo.entrate.dic.common.v4.Trace;
import it.zallavo.entrate.dic.common.v4.Util;
import it.zallavo.entrate.sco.modRPF2021.costanti.Costanti;
import it.zallavo.entrate.dic.documento.v4.Codice;
import it.zallavo.entrate.dic.documento.v4.ContenutoDocumento;

public class QuadroRXPrepara extends it.zallavo.entrate.sco.modRedditi2021.QuadroRXPrepara implements Costanti
{

	@Override
	protected void impostaRiporti()
	{

		long calcolato;


		int nMaxModRM = doc.getMaxModulo("RM");

	    // Row 001 is RN45 column 2 minus column 1, minus the RN46/RQ4 difference, minus stored key
	    // 4001; e.g. 1000 − 200 − (300 − 100) − 50 = 550.
	    calcolato = L("RN04500200000001") - L("RN04500100000001") - (L("RN04600100000001") - L("RQ00400100000001")) - (getCalcolati().leggiLong("4001")) ;
	    getCalcolati().remove("4001")  ;


	    impostaDebitoCredito("001",calcolato);

	    calcolato =  L("RV00700100000001")  - L("RV00800100000001") - (getCalcolati().leggiLong("3801")) ;
	    getCalcolati().remove("3801")  ;

	    impostaDebitoCredito("002",calcolato);

	    calcolato = L("RV01500100000001") - L("RV01600100000001") - (getCalcolati().leggiLong("3844")) ;
	    getCalcolati().remove("3844")  ;

	    impostaDebitoCredito("003",calcolato);

	    calcolato =   L("LC00101200000001") - L("LC00101300000001")   - (getCalcolati().leggiLong("1842")) ;
	    getCalcolati().remove("1842")  ;

	    impostaDebitoCredito("004",calcolato);

	    calcolato = L("RC00401200000001");

	    impostaDebito("005",calcolato);

 	    calcolato =  0;
 	    int indmod;
 	    for (indmod=1; indmod<=nMaxModRM; indmod++)
 	    {
 	    	// Column 6 of RM row 12 counts only for modules whose column 7 is zero.
 	    	if (L("RM012007"+Util.formNum(8,indmod)) == 0)
 	    		calcolato+=L("RM012006"+Util.formNum(8,indmod));
 	    }

 	    impostaDebito("007",calcolato);

 	    calcolato =   sommaCampiSuTuttiIModuli(nMaxModRM, "RM013002");

 	    impostaDebito("008",calcolato);

 	    calcolato =  sommaCampiSuTuttiIModuli(nMaxModRM, "RM016002")   ;

 	    impostaDebito("009",calcolato);

 	    calcolato =  sommaCampiSuTuttiIModuli(nMaxModRM, "RM025040")   ;

 	    impostaDebito("010",calcolato);

 	    calcolato  = sommaCampiSuTuttiIModuli(nMaxModRM, "RM014004", "RM025021", "RM025038", "RM027004");

        long acconti = L("RM02600400000001");

 	    // acconti starts from RM26 column 4 of module 1. It loses RM23 column 4 of each module
 	    // whose RM023A01 is "RM" and whose RM023B01 is at most 11 or between 25 and 27. The floor
 	    // at zero is applied after each module, so 100 followed by −150 and −20 ends at 0, never
 	    // negative.
 	    for (indmod=1; indmod<= nMaxModRM; indmod++)
 	    {
    		if (S("RM023A01"+Util.formNum(8,indmod)).equals("RM")    &&   ( (L("RM023B01"+Util.formNum(8,indmod)) <= 11) ||   (L("RM023B01"+Util.formNum(8,indmod)) >= 25  &&  L("RM023B01"+Util.formNum(8,indmod)) <= 27)) )
    			acconti -= L("RM023004"+Util.formNum(8,indmod));
    		if (acconti < 0) acconti=0;
    	}

 	    calcolato += acconti ;

        impostaDebito("012",calcolato);

        calcolato =  sommaCampiSuTuttiIModuli(nMaxModRM, "RM028006")  ;

        impostaDebito("013",calcolato);

 	    calcolato = sommaCampiSuTuttiIModuli(nMaxModRM, "RM029005") ;

        impostaDebito("014",calcolato);

 	    calcolato = L("RM01800500000001") - L("RM01800600000001") - (getCalcolati().leggiLong("4722")) ;
	    getCalcolati().remove("4722")  ;

     	impostaDebitoCredito("015", calcolato);

     	// Row 016 starts from the negated stored key 4040 and adds, per module, RM24 column 7 and
     	// RM31 column 2. RM24 column 8 is subtracted unless RM24 column 3 equals 3.
     	calcolato = -getCalcolati().leggiLong("4040");
	    getCalcolati().remove("4040")  ;
     	for (indmod=1; indmod<=nMaxModRM; indmod++)
     	{
     	  calcolato+=L("RM024007"+Util.formNum(8,indmod)) + L("RM031002"+Util.formNum(8,indmod));
     	  if (L("RM024003" + Util.formNum(8, indmod)) != (long) 3) calcolato -= L("RM024008"+Util.formNum(8,indmod));
     	}

     	impostaDebitoCredito("016", calcolato);
     	impostaDebito("017", L("RM03000200000001")) ;

     	calcolato = L("RM03200700000001") - L("RM03200800000001");
     	impostaDebitoCredito("018",calcolato);
     	calcolato =  L("RM03700400000001");

        impostaDebito("019",calcolato);

        calcolato = L("RT01000100000001") + L("RT02900100000001") - L("RT10300300000001")- (getCalcolati().leggiLong("1130")) ;
	    getCalcolati().remove("1130")  ;

     	impostaDebitoCredito("020",calcolato);

     	calcolato =  L("RW00700500000001") - L("RW00700600000001") - (getCalcolati().leggiLong("4041")) ;
	    getCalcolati().remove("4041")  ;

     	impostaDebitoCredito("025",calcolato);

     	calcolato = L("RW00600500000001") - L("RW00600600000001") - (getCalcolati().leggiLong("4043")) ;
	    getCalcolati().remove("4043")  ;

     	impostaDebitoCredito("026",calcolato);
     	calcolato =  L("LM04600100000001") - L("LM04700100000001") ;

     	// At most one key is subtracted here: 1795 when esisteSezione("LM",1,11) holds and
     	// esisteSezione("LM",20,39) does not, and 1792 whenever the latter holds. With neither,
     	// nothing is subtracted.
     	if (doc.esisteSezione("LM",1,11) && !doc.esisteSezione("LM",20,39)) {
         	calcolato -= (getCalcolati().leggiLong("1795"))   ;
    	    getCalcolati().remove("1795")  ;
     	}

     	if (doc.esisteSezione("LM",20,39))
     	{
         	calcolato -= (getCalcolati().leggiLong("1792"))  ;
    	    getCalcolati().remove("1792")  ;
    	}

     	impostaDebitoCredito("031",calcolato);

     	impostaDebito("033",L("RQ01800300000001"));
     	impostaDebito("034",L("RQ00500100000001"));
     	impostaDebito("035",L("RQ01300200000001"));

     	calcolato =  L("RQ04900700000001") - L("RQ04900800000001") - (getCalcolati().leggiLong("4005"));
	    getCalcolati().remove("4005")  ;

     	impostaDebitoCredito("036",calcolato);

     	impostaDebito("037",L("RQ08200200000001"));
     	impostaDebito("038",L("RQ09200100000001"));
     	impostaDebito("039",L("RQ09300200000001"));
     	impostaDebito("040",L("RQ10200100000001"));
     	impostaDebito("041",L("RQ10300200000001"));
     	impostaDebito("042",L("RQ11000200000001"));

	}
	
	
	/**
	 * Outside assistance, B62 is not consulted and the inherited liquidation always runs; in
	 * assistance, any B62 other than 1 also runs it.
	 */
	@Override
	public void liquida() {

		// in assistenza, con B62 pari a 1, il quadro RX viene eliminato
		if (!d.getInf().ASSISTENZA || I("B62")!=1)
			super.liquida();
		else
			doc.dich.eliminaQuadro("RX");

	}
	
	
	@Override
	protected void impostaRiportoRitenute() {
		long calcolato=0;
		int indmod;
		String codice;
		int indRiga;
		
		// Sums column 6 of RS rows 6 and 7 across every RS module. The total is written to column
		// 3, module 1, of row rigaRitenute, then the stored value is checked against it with a
		// BLOCCANTE_NO_BP outcome.
		for (indmod=1;indmod<=doc.getMaxModulo("RS");indmod++)
		{
			String modulo=Util.formNum(8,indmod);
			
			for(indRiga=6;indRiga<=7;indRiga++)
			{
				String rigaCorrente=Util.formNum(3, indRiga);
				calcolato+=L("RS"+rigaCorrente+
						"006"+
						modulo);
			}
		}
		
		codice=quadro+
			Codice.creaRiga(rigaRitenute)+
			"003"+
			"00000001";
		inserisciCampo(codice, calcolato);
		controllaUguaglianza(codice,calcolato,d.getInf().BLOCCANTE_NO_BP);
	}
	
	public QuadroRXPrepara(Trace _d, ContenutoDocumento _doc, String quadroDaLiquidare) 
	{
		super	(_d, _doc, quadroDaLiquidare
				,42
				,new int[] {1,2,3,25,26}
				,new int[] {8,9,19,34,37}
				,54
				,57
				,58
		) ;
		
	}
}

/*
 * Settles the XN quadro as a variant of the RN settlement. liquidaComponente removes any stored XN
 * quadro, runs the inherited steps in a fixed order and copies several totals from the matching RN
 * fields. rideterminaOneri recomputes the deductible and detractible RP expense totals into
 * deduzioni and detrazioni, which the overridden getters return from then on. liquidaRitenute
 * rebuilds the total withholdings from other quadri. Every DIA overload stays silent when the
 * current context is 1 and otherwise reports under the taxpayer code read from B2.
 */
package it.zallavo.entrate.sco.modRPF2020;

import it.zallavo.entrate.dic.common.v4.Trace;
import it.zallavo.entrate.dic.common.v4.TraceOld;
import it.zallavo.entrate.dic.common.v4.Util;
import it.zallavo.entrate.dic.liquidatori.v4.Riga;
import it.zallavo.entrate.dic.documento.v4.ContenutoDocumento;

public class QuadroXN extends QuadroRN{

   /**
    * Read once per instance, after the superclass constructor has run, since field initializers
    * run after super(...).
    */
   private String CF_contribuente = S("B2");
   long perdite = 0;
   long redditi = 0;
   boolean LSUconcorre;
   /**
    * Totals filled by rideterminaOneri and returned by the getters below; on a fresh instance with
    * no RP quadro they stay 0.
    */
   long detrazioni = 0;
   long deduzioni = 0;
   
	public QuadroXN(Trace d, ContenutoDocumento quadri, String quadroDaLiquidare){
		super(d, quadri, "XN", quadroDaLiquidare);
	}
	
   @Override
   protected void liquidaComponente(){
      doc.dich.eliminaQuadro(quadro);
      liquidaComplessivo();
      String codice = qn.deduzioneAbitazione;
      // The value of RB01001800000001 is stored under the deduzioneAbitazione code; if reading it
      // back gives a different amount, 1017 is raised as blocking.
      long calcolato = L("RB01001800000001");
      inserisciCampo(codice, calcolato);
      if (D(codice) != calcolato)
            DIA(d.getInf().BLOCCANTE_NO_BP, "1017", codice.substring(0, 8), S(codice), calcolato);
      
      // Runs before the liquida calls below, so from here on get_totale_oneri_deducibili and
      // get_totale_oneri_detraibili return the recomputed RP totals.
      rideterminaOneri();

      liquidaOneriDeducibili();
      liquidaImponibileImpostaLorda();
      liquidaDetrazioni_Crediti();
       
       liquidaImpostaNetta();
       liquidaCreditoAbruzzo();
      
       Riga r = new RigaCreditoRedditiEsteriXN(d,doc, quadro, 29, 2,L("LM04000200000001"),d.getInf().BLOCCANTE_NO_BP );
       r.liquida();
       
       liquidaAltriCrediti();
       
       // Each of these five codes gets the value of the same code with its first two characters
       // replaced by RN.
       codice = qn.creditiFondiOrdinari;
       inserisciCampo(codice, L("RN" + codice.substring(2, codice.length())));
       
       codice = qn.altriCrediti;
       inserisciCampo(codice, L("RN" + codice.substring(2, codice.length())));
       
       codice = qn.ritenuteSospese;
       inserisciCampo(codice, L("RN" + codice.substring(2, codice.length())));
       
       codice = qn.altreRitenute;
       inserisciCampo(codice, L("RN" + codice.substring(2, codice.length())));
       
       codice = qn.ritenuteArt5;
       inserisciCampo(codice, L("RN" + codice.substring(2, codice.length())));
       // Runs after the copies above because liquidaRitenute reads qn.altreRitenute, which is
       // filled just before.
       liquidaRitenute();
       liquidaDifferenza();
   }
   
	
	/**
	 * Adds withholdings from the listed single fields and from every module of RS, RL and RM,
	 * subtracts LM01300100000001, clamps at 0 and stores the sum under qn.ritenuteTotali; a stored
	 * value that differs from the sum raises 1018 as a confirmation.
	 */
	private void liquidaRitenute(){
	   double comodo = D("RC01000100000001") + D("RE02600100000001") + D("RF10200600000001") + D("RG03700600000001") 
            + D("RH01900100000001") + D("RT10400100000001") + D("RL00300300000001") + D("RL02000100000001") + D("RL02300200000001") 
            + D("RL03100100000001") + D("RD01900100000001") + D("RM01500200000001") + D(qn.altreRitenute) - D("LM01300100000001");
	   
	   for(int indmod=1;indmod<=doc.dich.maxModuliDaQuadro("RS");indmod++)
		   comodo += L("RS033002"+Util.formNum(8, indmod))+L("RS040001"+Util.formNum(8, indmod));

       for(int indmod=1;indmod<=doc.dich.maxModuliDaQuadro("RL");indmod++)
           comodo += L("RL004005"+Util.formNum(8, indmod));

       for (int indmod=1; indmod <= doc.dich.maxModuliDaQuadro("RM"); indmod++)
           comodo += L("RM023003"+Util.formNum(8, indmod));
       
	   if(qn.getLSUconcorre())
           comodo += D("RC01100100000001");

	   // A negative LC00100300000001 minus LC00100400000001 is added as a positive amount: with
	   // 100 and 250 the difference is -150 and 150 is added; a positive difference adds nothing.
	   long calcolato = L("LC00100300000001") - L("LC00100400000001");
	   
       if(calcolato<0)
            comodo += Math.abs(calcolato);
	   
       String codice = qn.ritenuteTotali;
	   if(comodo<0)
	      comodo = 0;
	   
	   inserisciCampo(codice, comodo);
	      if(L(codice)!=comodo)
	    	  DIA(d.getInf().CONFERMA, "1018", codice.substring(0, 8), S(codice), comodo);
	}
	 
	/**
	 * Returns without touching deduzioni or detrazioni when there is no RP quadro, so they keep
	 * their previous values, 0 on a fresh instance.
	 */
	private void rideterminaOneri(){
	   if(!doc.esisteQuadro("RP"))
		  return;
	   
	   // Limits are rounded percentages of the reference income, plus RS03701400000001 for
	   // limite_30 and limite_2, floored at 0: with income 50000 and RS 0, limite_30 is 15000,
	   // limite_2 1000, limite_10 5000 and limite_20 10000.
	   long limite_30 = Math.round(0.3*(D(qn.redditoRiferimentoAgevolazioni)+D("RS03701400000001")));
	      if(limite_30<0)
	         limite_30 = 0;
       
	   long limite_2 = Math.round(0.02*(D(qn.redditoRiferimentoAgevolazioni)+D("RS03701400000001")));
	      if(limite_2<0)
	         limite_2 = 0;

	   long limite_2_senzaACE = Math.round(D(qn.redditoRiferimentoAgevolazioni)*0.02);
	      if(limite_2_senzaACE<0)
	         limite_2_senzaACE = 0;
       
	   long limite_10 = Math.round(D(qn.redditoRiferimentoAgevolazioni)*0.1);
	      if(limite_10<0)
	         limite_10 = 0;

	   // limite_10_70 caps limite_10 at 70000 and limite_20 is capped at 100000, so an income of
	   // 2000000 gives 70000 and 100000.
	   long limite_10_70 = Math.min(limite_10, (long)70000);

	   long limite_20 = Math.round(D(qn.redditoRiferimentoAgevolazioni)*0.2);
	      if(limite_20<0)
	         limite_20 = 0;
	   
	   limite_20 = Math.min(limite_20, (long) 100000);

	   long limite_agrari = qn.getTotaleTerreni();
	   
	   // somma19 collects detractible amounts and deduzioni deductible ones; deduzioni is reset
	   // here so repeated calls do not accumulate.
	   long somma19 = 0;
       deduzioni = 0;
	   
	   String modello;
       String quadroRiga;
       String miaRiga;
       String codice_altri_oneri, importo_altri_oneri;

	   for(int indmod=1;indmod<=doc.dich.maxModuliDaQuadro("RP");indmod++){
		   modello = Util.formNum(8, indmod);
		   somma19 += L("RP004002"+modello)+L("RP005002"+modello)+L("RP006002"+modello)+L("RP007001"+modello);
		   
		   // Rows 8 to 13 of each module hold a code in column 1 and an amount in column 2; rows
		   // absent from the module are skipped.
		   for(int indriga=8;indriga<=13;indriga++){
			   miaRiga = Util.formNum(3, indriga);
               if (doc.dich.esisteQuadroRigaModello("RP", miaRiga, modello)) {
                   quadroRiga = "RP" + miaRiga;
                   codice_altri_oneri = quadroRiga + "001" + modello;
                   importo_altri_oneri = quadroRiga + "002" + modello;
                   // Code 29 counts only the part above 129, so 200 adds 71 and 129 or less adds
                   // nothing; codes 11, 15, 24, 27, 28, 41 and 42 add nothing; any other code adds
                   // the full amount.
                   if (I(codice_altri_oneri) == 29) {
                       if (L(importo_altri_oneri) > 129)
                           somma19 += L(importo_altri_oneri) - 129;
                   } else if ((((I(codice_altri_oneri) != 11) && (I(codice_altri_oneri) != 15)) && (I(codice_altri_oneri) != 24) && (I(codice_altri_oneri) != 28) && (I(codice_altri_oneri) != 27) && (I(codice_altri_oneri) != 41) && (I(codice_altri_oneri) != 42)))
                       somma19 += L(importo_altri_oneri);
               }
		   }
		   somma19 += L("RP014003"+modello)+L("RP014004"+modello);

		   deduzioni += L("RP022002"+modello)+L("RP033002"+modello)+L("RP033003"+modello);
		   
		   // Column 2 of row 26 is deductible unless column 1 holds 7, 8 or 12.
		   if(D("RP026001"+modello)!=7 && D("RP026001"+modello)!=8 && D("RP026001"+modello)!=12)
			   deduzioni += D("RP026002"+modello);
	   }
	   
       // RP50100100000001 counts only when reference income plus RS03701400000001 is at most
       // 40000, and then at most 70 * 30 = 2100.
       if ((L(qn.redditoRiferimentoAgevolazioni) + L("RS03701400000001")) <= 40000) {
           somma19 += Math.min(L("RP50100100000001"), (long) (70 * 30));
       }

       // Each of these amounts counts only up to its limit; RP50900100000001 is bounded by the
       // land total from qn.getTotaleTerreni().
       somma19 += Math.min(L("RP50200100000001"), limite_30) + Math.min(L("RP50300100000001"), limite_2) + Math.min(L("RP50400100000001"), limite_30) + Math.min(L("RP50900100000001"), limite_agrari);
	   // detrazioni is assigned outright, so unlike deduzioni it needs no reset.
	   detrazioni = L("RP01500200000001") + somma19;
	   
      // RP50500100000001 is capped by the 2% limit without RS, RP50600100000001 by the
      // 70000-capped 10% limit, RP51000100000001 by the 20% limit and RP03600200000001 by the
      // uncapped 10% limit.
      deduzioni += L("RP02100100000001")
            + L("RP02300100000001")
            + L("RP02400100000001")
            + L("RP02500100000001")
            + Math.min(L("RP50500100000001"), limite_2_senzaACE)
            + Math.min(L("RP50600100000001"), limite_10_70)
            + Math.min(L("RP51000100000001"), limite_20)
            + L("RP02700200000001")
            + L("RP02800200000001")
            + L("RP02900200000001")
            + L("RP03000200000001")
            + L("RP03200400000001")
            + L("RP03400300000001")
            + L("RP03400400000001")
            + L("RP03400500000001")
            + L("RP03400600000001")
            + L("RP03600100000001")
            + Math.min(L("RP03600200000001"), limite_10);
   }  

	@Override
	protected void controlloPerditeCompensabili(String codice) {
      inserisciCampo(codice, L("RN" + codice.substring(2, codice.length())));

	}
	
	
	@Override
	protected long get_totale_oneri_deducibili()
	{
		return deduzioni;
	}
	
	@Override
	protected double get_totale_oneri_detraibili()
	{
		return detrazioni;
	}
	
	@Override
	protected long get_detrazione_Galliera(long detrazione_Galliera_dichiarata, long limite)
	{
		return Math.min(L("RP50700100000001"), limite);
	}
	
    @Override
    protected boolean detrazioneAltriRedditi() {
		if(doc.esisteCampo("RM03000100000001"))
			return true;
		return super.detrazioneAltriRedditi();
	}
   /**
    * In every DIA overload context 1 suppresses the diagnostic; otherwise it is reported with
    * CF_contribuente, a missing second computed value as "0" and a missing cfPerc as an empty
    * string, then aggiornaRC(rc) is called.
    */
   @Override
   protected void DIA(int rc, String coderr, String campo, String dichiarato) {
       if(d.getInf().currentContext == 1)
           return;
       d.superDia(rc, CF_contribuente, coderr, campo, dichiarato, "", "0", "");
       d.aggiornaRC(rc);
   }

   @Override
   protected void DIA(int rc, String coderr, String campo, String dichiarato, double calcolato) {
       if(d.getInf().currentContext == 1)
           return;
       d.superDia(rc, CF_contribuente, coderr, campo, dichiarato, Util.format(calcolato), "0", "");
       d.aggiornaRC(rc);
   }

   @Override
   protected void DIA(int rc, String coderr, String campo, String dichiarato, double calcolato1, double calcolato2, String cfPerc) {
       if(d.getInf().currentContext == 1)
           return;
       d.superDia(rc, CF_contribuente, coderr, campo, dichiarato, Util.format(calcolato1), Util.format(calcolato2), cfPerc);
       d.aggiornaRC(rc);
   }

   @Override
   protected void DIA(int rc, String coderr, String campo, String dichiarato, long calcolato) {
       if(d.getInf().currentContext == 1)
           return;
       d.superDia(rc, CF_contribuente, coderr, campo, dichiarato, String.valueOf(calcolato), "0", "");
       d.aggiornaRC(rc);
   }

   @Override
   protected void DIA(int rc, String coderr, String campo, String dichiarato, long calcolato, long calcolato2) {
       if(d.getInf().currentContext == 1)
           return;
       d.superDia(rc, CF_contribuente, coderr, campo, dichiarato, String.valueOf(calcolato), String.valueOf(calcolato2), "");
       d.aggiornaRC(rc);
   }

   @Override
   protected void DIA(int rc, String coderr, String campo, String dichiarato, String calcolato) {
       if(d.getInf().currentContext == 1)
           return;
       d.superDia(rc, CF_contribuente, coderr, campo, dichiarato, calcolato, "0", "");
       d.aggiornaRC(rc);
   }

   @Override
   protected void DIA(int rc, String coderr, String campo, String dichiarato, String calcolato1, String calcolato2, String cfPerc) {
       if(d.getInf().currentContext == 1)
           return;
       d.superDia(rc, CF_contribuente, coderr, campo, dichiarato, calcolato1, calcolato2, cfPerc);
       d.aggiornaRC(rc);
   }

	/**
	 * Outside assistance mode the parametric code is replaced by
	 * codErroreNonParametricoPerFaseControlli and the parameters and modello are dropped; d must
	 * be a TraceOld at run time or the cast throws ClassCastException.
	 */
	@Override
	protected void DIA(int rc, String coderr, String campo, String dichiarato, String calcolato, String modello, String[] parametriDescErrore, String codErroreNonParametricoPerFaseControlli)
    {
        if(d.getInf().currentContext == 1) {
            return;
        }
        if(!d.getInf().ASSISTENZA || d.getInf().currentContext == 1) {
	        coderr = codErroreNonParametricoPerFaseControlli;
	        parametriDescErrore = null;
	        modello = null;
	    }
        ((TraceOld) d).superDia(rc, CF_contribuente, coderr, campo, dichiarato, calcolato, "0", "", modello, parametriDescErrore);
        d.aggiornaRC(rc);
    }

}

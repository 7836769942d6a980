/*
 * Computes and checks the PN section of a return, with the formulas chosen by the TRUST value of
 * the InfUnico object (2 and 3 take different paths) and with source values read from the RF, RS,
 * RN and CE fields. preliquidaComponente zeroes the first two PN totals and removes sections TN,
 * GN and GC. liquidaComponente then derives fields in a fixed order, passes computed values to
 * inserisciCampo, and checks declared values with controllaUguaglianza or DIA diagnostics. Later
 * steps read totals set by earlier ones, so the order of steps must be kept.
 */
package it.zallavo.entrate.sco.modUNICOSC2012;

import it.zallavo.entrate.sco.generale2012.Trace;
import it.zallavo.entrate.sco.generale2012.Util;
import it.zallavo.entrate.sco.liquidatori2012.ContenutoDocumento;
import it.zallavo.entrate.sco.liquidatori2012.Sezione;
import it.zallavo.entrate.sco.modUNICO2012.InfUnico;
import it.zallavo.entrate.sco.modUNICO2012.SezioneImputazioneSociTrust;

public class QuadroPN extends QuadroLiquidazione {

	@Override
	protected void determinaREDDITO_IMP() {
		// Taxable income is the first PN total minus the two later deductions, e.g. 1000 - 0 - 300
		// = 700.
		REDDITO_IMP = L("PN00100200000001") - L("PN00200100000001") - L("PN00300100000001");
	}

  @Override
  protected void controllaPerditaRiportabile(long perdita){
    // Diagnostic 5496 is used by default and 5495 under ASSISTENZA; it is raised only when the
    // PERDITE_ESERCIZIO field is non-zero.
    String diagn1="5496";
    if (((InfUnico)d.getInf()).ASSISTENZA==true)
      diagn1="5495";
    if (L(PERDITE_ESERCIZIO)!=0)
      DIA(((InfUnico)d.getInf()).CONFERMA,diagn1,PERDITE_ESERCIZIO,S(PERDITE_ESERCIZIO));
  }

  @Override
	protected void preliquidaComponente() {
		inserisciCampo("PN00100200000001", 0.0);
		inserisciCampo("PN00200100000001", 0.0);

		doc.dich.eliminaQuadro("TN");
		doc.dich.eliminaQuadro("GN");
		doc.dich.eliminaQuadro("GC");
	}

  @Override
	protected void liquidaComponente() {
		String codice;
		double calcolato = 0;

    // Any TRUST value other than 2 or 3 raises the blocking diagnostic 5070 against section TN.
    if(((InfUnico)d.getInf()).TRUST!=2 && ((InfUnico)d.getInf()).TRUST!=3)
    	DIA(((InfUnico)d.getInf()).BLOCCANTE_NO_BP, "5070", "TN", "" ,"");

		// determino PN00100200000001 = RF06100100000001 (o RF06300100000001 se positivo) - PN00100100000001
    codice = "PN00100200000001";
    // With TRUST 3 the subtraction happens only for a positive RF063 total; any other TRUST value
    // keeps 0.
    if(((InfUnico)d.getInf()).TRUST==2)
    	calcolato = L("RF06100100000001") - L("PN00100100000001");
    else if(((InfUnico)d.getInf()).TRUST==3)
    	if (L("RF06300100000001")>0)
    		calcolato = L("RF06300100000001") - L("PN00100100000001");
    // Negative results are floored, e.g. 500 - 800 gives 0.
    if(calcolato<0)
    	calcolato = 0;
		inserisciCampo(codice, calcolato);
		controllaUguaglianza(codice, calcolato, ((InfUnico)d.getInf()).CONFERMA);

		// determino PN00200100000001
		codice = "PN00200100000001";
		// Reset needed because calcolato still holds the previous field's value.
		calcolato = 0;
    if(((InfUnico)d.getInf()).TRUST==2)
    	calcolato = L("RF06200100000001");
    else if(((InfUnico)d.getInf()).TRUST==3)
    	if (L("RF06300100000001")<0)
    		calcolato = Math.abs(L("RF06300100000001"));
		inserisciCampo(codice, calcolato);
		controllaUguaglianza(codice, calcolato, ((InfUnico)d.getInf()).CONFERMA);

		// controlli sulle perdite pregresse
		controllaPerditePrecedenti("PN003001", "PN003002", "PN001002");

		// determino PN00400100000001 = min(PN00100200000001 - PN00300300000001, RS11301000000001)
    codice = "PN00400100000001";
    // Example: PN001002 = 1000, PN003003 = 300, RS113010 = 500 gives min(700, 500) = 500; only a
    // declared value above that raises 5609.
    calcolato = Math.min(L("PN00100200000001") - L("PN00300300000001"), L("RS11301000000001"));
    if (L(codice) > calcolato)
			DIA(((InfUnico)d.getInf()).CONFERMA, "5609", codice, S(codice), calcolato);

		// controllo PN00400200000001 <= PN00200100000001
		codice = "PN00400200000001";
    if (L(codice) > L("PN00200100000001"))
			DIA(((InfUnico)d.getInf()).CONFERMA, "4063", codice, S(codice), L("PN00200100000001"));

		// determino PN00400300000001
 // PN00400300000001 = PN00100200000001 - PN00200100000001 - PN00300300000001 - PN00400100000001 + PN00400200000001
    codice = "PN00400300000001";
    // Example with the numbers above: 1000 - 0 - 300 - 500 + 0 = 200.
    calcolato = L("PN00100200000001") - L("PN00200100000001") - L("PN00300300000001") - L("PN00400100000001") + L("PN00400200000001");
		inserisciCampo(codice, calcolato);
		controllaUguaglianza(codice, calcolato, ((InfUnico)d.getInf()).CONFERMA);

		// imputazione ai soci
		int rcAppo=0;
   	// rcAppo is 4 under ASSISTENZA and 0 otherwise, and is passed to the section that splits
   	// PN004003 among members.
   	if (((InfUnico)d.getInf()).ASSISTENZA==true)
     	     rcAppo=4;
  	Sezione imputazioneSoci = new SezioneImputazioneSociTrust(d, doc, quadro, getNumMaxMod(), 27, 30, "PN004003", rcAppo);
		imputazioneSoci.liquida();

		// determino PN00500200000001 = CE02600100000001 + RF06500300000001 + Somma(RS075008, RS075009, RS076008, RS076009)
		codice = "PN00500200000001";
		calcolato = 0;
    if (((InfUnico)d.getInf()).TRUST==2 || ((InfUnico)d.getInf()).TRUST==3){
      calcolaCreditiImpostaEstere();
      calcolato = L("CE02600100000001") + L("RF06500300000001");
      // Each RS module adds four fields; the module number is formatted to eight characters so
      // that the field code has sixteen.
      for (int m = 1; m <= doc.dich.maxModuliDaQuadro("RS"); m++){
        String modulo = Util.formNum(8, m);
        calcolato += L("RS075008" + modulo);
        calcolato += L("RS075009" + modulo);
        calcolato += L("RS076008" + modulo);
        calcolato += L("RS076009" + modulo);
      }
      // For TRUST 3 the RN013001 total lowers the bound; only a declared value above the bound
      // raises 1027.
      if (((InfUnico)d.getInf()).TRUST==3)
        calcolato -= L("RN01300100000001");
		
      if (L(codice) > calcolato)
				DIA(((InfUnico)d.getInf()).CONFERMA, "1027", codice, S(codice), calcolato);
    }

		// da PN00600 a PN01400
		if (((InfUnico)d.getInf()).TRUST!=3) {
			String[] codici = {"PN006001", "PN007001", "PN009002"};

			for (int i=0; i<codici.length; i++){
				codice = codici[i] + "00000001";
				if ( L(codice)!=0)
					DIA(((InfUnico)d.getInf()).CONFERMA, "5486", codice , S(codice), calcolato);
			}
		} else {
			codice = "PN00600200000001";
			// Each RN value is subtracted and the result floored at zero, e.g. max(0, 300 - 500) =
			// 0.
			calcolato = Math.max(0 , L("PN00600100000001") - L("RN00300100000001"));
			inserisciCampo(codice, calcolato);
			controllaUguaglianza(codice, calcolato, ((InfUnico)d.getInf()).CONFERMA);

			codice = "PN00700200000001";
			calcolato = Math.max(0 , L("PN00700100000001") - L("RN01400200000001"));
			inserisciCampo(codice, calcolato);
			controllaUguaglianza(codice, calcolato, ((InfUnico)d.getInf()).CONFERMA);

			codice = "PN00900100000001";
			calcolato = L("PN00900200000001") + L("RN02200500000001");
			inserisciCampo(codice, calcolato);
			controllaUguaglianza(codice, calcolato, ((InfUnico)d.getInf()).CONFERMA);

			codice = "PN01000100000001";
			calcolato = L("RS11301000000001") - Math.min(L("PN00100200000001") - L("PN00300300000001"), L("RS11301000000001"));
      if(((InfUnico)d.getInf()).TRUST==3)
			  calcolato = -L("RN00600300000001");
			// The value is only compared with the declared field, never passed to inserisciCampo.
			if (calcolato < 0)
				calcolato = 0;
			controllaUguaglianza(codice, calcolato, ((InfUnico)d.getInf()).CONFERMA);

			String[] codici = {"PN011001", "PN012001", "PN014001"};
			for (int i=0; i<codici.length; i++){
				codice = codici[i] + "00000001";
				if ( L(codice)!=0)
					DIA(((InfUnico)d.getInf()).CONFERMA, "5487", codice , S(codice), calcolato);
			}
		}

		// PN01300100000001 = PN01100100000001 - PN01200100000001
    codice="PN01300100000001";
    // TRUST 2 only bounds the declared value; TRUST 3 sets it to RN021001 and raises 5488 on a
    // mismatch.
    if (((InfUnico)d.getInf()).TRUST==2){
    	calcolato = Math.max(0 , L("PN01100100000001") - L("PN01200100000001"));
			if (L(codice) > calcolato)
				DIA(((InfUnico)d.getInf()).CONFERMA, "1027", codice, S(codice), calcolato);
		}else if(((InfUnico)d.getInf()).TRUST==3){
      calcolato=L("RN02100100000001");
      inserisciCampo(codice,calcolato);
      if (L(codice)!=calcolato)
        DIA(((InfUnico)d.getInf()).CONFERMA, "5488", codice, S(codice), calcolato);
    }

    //PN01400100000001
    codice="PN01400100000001";
    // Zeroed first, so that for TRUST values other than 2 the field ends at zero.
    inserisciCampo("PN01400100000001",0.0);
    if (((InfUnico)d.getInf()).TRUST==2){
			// Example: 800 - 200 - 500 = 100; a negative result becomes 0.
			calcolato = Math.max(0, L("PN01100100000001") - L("PN01200100000001") - L("PN01300100000001"));
      inserisciCampo(codice,calcolato);
      if (L(codice)!=calcolato)
        DIA(((InfUnico)d.getInf()).CONFERMA, "1018", codice, S(codice), calcolato);
    }

    coerenzaQuadri();

	}

 public QuadroPN(Trace d, ContenutoDocumento doc, String quadroDaLiquidare) {
    // "PN" is passed as this section's own code, along with the section to be liquidated.
    super(d,doc,"PN",quadroDaLiquidare);
 }

  @Override
  protected void setIsAggiungibile() {
  	// The section is marked addable for TRUST 2 or 3, or when PN already exists; otherwise
  	// isAggiungibile is left unchanged.
  	if (((InfUnico)d.getInf()).TRUST==2 || ((InfUnico)d.getInf()).TRUST==3 || doc.esisteQuadro("PN"))
  		isAggiungibile = true;
  }
}

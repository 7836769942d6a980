package it.zallavo.entrate.sco.modUNICO2012;

import it.zallavo.entrate.sco.generale2012.Trace;
import it.zallavo.entrate.sco.generale2012.Util;
import it.zallavo.entrate.sco.liquidatori2012.ContenutoDocumento;
import it.zallavo.entrate.sco.liquidatori2012.QuadroRiepilogativo;
import it.zallavo.entrate.sco.liquidatori2012.Sezione;
import it.zallavo.entrate.sco.modIVA.ModelloIVA12;


public abstract class QuadroRX extends QuadroRiepilogativo { 

 protected int ultimaRigaSezI;
 protected int primaRigaSezIIdaControllare;
 protected int primaRigaSezII;
 protected int ultimaRigaSezII; 
 protected int rigaIVACredito;
 protected int rigaIVADebito;
 
 private String TIPO_MOD;
 
 protected abstract void controllaRiporti();
 
 protected abstract void controllaCongruenzeQuadri();
 
 
 
 protected void liquidaComponente() {
	 
	 String colonna = "004";
	 
	 long credito;
	 double comodo=0;
	 long totaleConsolidato=0;
	 long totaleCompensazione=0;
	 String codiceConsolidato="";

	 	String diagn="4434";
	 	int limite=12;
	 
	 	if (!d.getInf().ASSISTENZA){
	 		controllaRiporti();
	 	} else {

	 		if(doc.esisteQuadro("VX")){
	 			doc.dich.eliminaQuadro("VX");
	 		}
	 		String quadro="RE";
	 		String indicatori = "B17";
	 		// For model U61 the third indicator passed to ParametriStudiCause is blank instead of
	 		// B17.
	 		if (TIPO_MOD.equals("U61")) indicatori="";
	 		
	 		if (doc.esisteQuadro(quadro)) {
	 			Sezione sez = new ParametriStudiCause(d,doc,quadro,1,"B15","B16",indicatori,d.getInf().CONFERMA); 
	 			sez.liquida();
	 		}

		quadro = "RF";
		if (doc.esisteQuadro(quadro)) {
			Sezione sez = new ParametriStudiCause(d,doc,quadro,1,"B15","B16",indicatori,d.getInf().CONFERMA); 
			sez.liquida();
		}
		quadro = "RG";
		if (doc.esisteQuadro(quadro)) {
			Sezione sez = new ParametriStudiCause(d,doc,quadro,1,"B15","B16",indicatori,d.getInf().CONFERMA); 
			sez.liquida();
		}
	 		controllaCongruenzeQuadri();
	 		controllaCreditoImposta(); 
	 	}
	 
	 for(int indriga=1; indriga<=ultimaRigaSezI; indriga++){
		 
		 String riga = Util.formNum(3,indriga);
		 // colonna is the field the 4414 diagnostic points at. Column 004 wins when both 003 and
		 // 004 are positive, because it is tested second.
		 colonna="004";
		 
		 if (D("RX"+riga+"003"+"00000001")>0){
			 colonna="003";
		 }
		 if (D("RX"+riga+"004"+"00000001")>0 ){
			 colonna="004";
		 }
		 
		 if(indriga<=rigaIVACredito-1){
			 diagn="4434";
			 limite=12;
		 } else {
			 diagn="4435";
			 limite=10;
		 }
	
		 // Available credit is column 001 plus column 002. On the VAT credit row, when VA015
		 // column 001 is 4, only column 002 counts.
		 credito = L("RX"+riga+"001"+"00000001") + L("RX"+riga+"002"+"00000001");
	
		 if (indriga == rigaIVACredito && L("VA01500100000001")==4){
			 credito = L("RX"+riga+"002"+"00000001");
		 } 
	
		 // Rows before the VAT credit row. If both the credit and the split total (columns
		 // 003+004+005) are at most the limit and the split is nonzero, a match asks confirmation
		 // and a mismatch blocks. Otherwise a credit at or under the limit counts as zero. So
		 // credit 8 with an empty split passes, while credit 8 with a split of 20 blocks.
		 if (indriga<=rigaIVACredito-1){
			 if ((credito <= limite) && (D("RX"+riga+"003"+"00000001")+D("RX"+riga+"004"+"00000001")+D("RX"+riga+"005"+"00000001") <=limite) && 
					(D("RX"+riga+"003"+"00000001")+D("RX"+riga+"004"+"00000001")+D("RX"+riga+"005"+"00000001") != 0) ){
	
				 if (D("RX"+riga+"003"+"00000001")+D("RX"+riga+"004"+"00000001")+D("RX"+riga+"005"+"00000001") == credito){
					 DIA(d.getInf().CONFERMA, "4414", "RX"+riga+colonna+"00000001", "");
				 } else {
					 DIA(d.getInf().BLOCCANTE_NO_BP, "4414", "RX"+riga+colonna+"00000001", "");
				 }
			 } else {
				 if (credito <= limite) {
					 credito = 0;
				 }
	
				 if (  D("RX"+riga+"003"+"00000001")+D("RX"+riga+"004"+"00000001")+D("RX"+riga+"005"+"00000001")  != credito) {
					 DIA(d.getInf().BLOCCANTE_NO_BP, "4414", "RX"+riga+colonna+"00000001", "");
				 }
			 }
		 
		 } else {
			// From the VAT credit row on, outside assistance, a credit at or under the limit only
			// blocks when the split is nonzero and differs from it.
			if (credito <= limite && !d.getInf().ASSISTENZA){
				 if (D("RX"+riga+"003"+"00000001")+D("RX"+riga+"004"+"00000001")+D("RX"+riga+"005"+"00000001") != credito){
					 if (D("RX"+riga+"003"+"00000001")+D("RX"+riga+"004"+"00000001")+D("RX"+riga+"005"+"00000001") != 0){
						 DIA(d.getInf().BLOCCANTE_NO_BP, "4414", "RX"+riga+colonna+"00000001", ""); 
					 }
				}
			} else {
	
				 // Diagnostic 4340 fires on the VAT credit row when VA015 is neither 0 nor 4 and
				 // column 004 is below column 001.
				 if ( indriga==rigaIVACredito && L("VA01500100000001") != 0 && L("VA01500100000001") != 4 &&
						D("RX"+riga+"004"+"00000001") < D("RX"+riga+"001"+"00000001") ){
					 DIA(d.getInf().BLOCCANTE_NO_BP, "4340", "RX"+riga+"004"+"00000001",
							 S("RX"+riga+"004"+"00000001"), 
							 S("RX"+riga+"001"+"00000001"));
				 }
	
				if ( !(D("RX"+riga+"003"+"00000001")+D("RX"+riga+"004"+"00000001")+D("RX"+riga+"005"+"00000001") == credito) ){
					DIA(d.getInf().BLOCCANTE_NO_BP, "4414", "RX"+riga+colonna+"00000001", "");
				}
			}	
			 
		}
	
		// Column 003 holding 1..limite is flagged on every row. Column 004 is flagged the same way
		// only before the VAT credit row.
		String codice = "RX"+riga+"003"+"00000001";
		if ((L(codice) > 0) && (L(codice) <= limite)){
			DIA(d.getInf().BLOCCANTE_NO_BP, diagn, codice, S(codice), 0L);
		}
  
		codice = "RX"+riga+"004"+"00000001";
		if (indriga <= rigaIVACredito-1){
			if ((L(codice) > 0) && (L(codice) <= limite)){
				DIA(d.getInf().BLOCCANTE_NO_BP, diagn, codice, S(codice), 0L);
			}
		}
	
		// Row 3 is left out of the consolidated total.
		if ( !(indriga == 3) ){
			totaleConsolidato += L("RX"+riga+"005"+"00000001");
		}
		
		// codiceConsolidato keeps the first field at which the running total turned positive, as
		// the anchor for diagnostic 5044.
		if (codiceConsolidato.equals("") && totaleConsolidato > 0){
			codiceConsolidato="RX"+riga+"005"+"00000001";
		}  
		// The compensation total (columns 004+005) skips the VAT credit row.
		if ( !(indriga == rigaIVACredito) ){
			totaleCompensazione += L("RX"+riga+"004"+"00000001") + L("RX"+riga+"005"+"00000001");
		} 
	 }

	 // In section II the credit is column 002 minus column 003, floored at zero, and must equal
	 // columns 004+005+006. For example, 002=100 and 003=130 give 0, so any nonzero split blocks.
	 for(int indriga=primaRigaSezII; indriga<=ultimaRigaSezII; indriga++){
		 
		 String riga = Util.formNum(3,indriga);
		 colonna="005";
		 
		 if (D("RX"+riga+"004"+"00000001")>0){
			 colonna="004";
		 }
		 if (D("RX"+riga+"005"+"00000001")>0 ){
			 colonna="005";
		 }
		 
		 comodo = D("RX"+riga+"002"+"00000001")-D("RX"+riga+"003"+"00000001");
		 if (comodo < 0){
			 comodo = 0.;
		 }
		 
		 if (comodo != D("RX"+riga+"004"+"00000001")+D("RX"+riga+"005"+"00000001")+D("RX"+riga+"006"+"00000001")){
				DIA(d.getInf().BLOCCANTE_NO_BP, "4414", "RX"+riga+colonna+"00000001", "", "");
		 }
		 
		 // A column 004 amount from 1 to 10 is blocked with 4435 on every section II row.
		 if( D("RX"+riga+"004"+"00000001") <= 10 && D("RX"+riga+"004"+"00000001") != 0  ){
			 DIA(d.getInf().BLOCCANTE_NO_BP, "4435", "RX"+riga+"004"+"00000001", "", "");
		 }
	
		 // These checks apply only to rows present in module 1. A missing column 001 asks
		 // confirmation only from primaRigaSezIIdaControllare on, and a zero column 002 raises a
		 // warning.
		 if (doc.dich.esisteQuadroRigaModello("RX"+riga+"00000001")){
			 if ( indriga>=primaRigaSezIIdaControllare && !doc.esisteCampo("RX"+riga+"001"+"00000001") ){
				 DIA(d.getInf().CONFERMA, "1016", "RX"+riga+"001"+"00000001", "", "");
			 }
			 if (L("RX"+riga+"002"+"00000001") == 0){
				DIA(d.getInf().WARNING_CONTROLLI, "1016", "RX"+riga+"002"+"00000001", "", "");
			 }
		 }

		 totaleConsolidato += L("RX"+riga+"006"+"00000001");
		 if (codiceConsolidato.equals("") && totaleConsolidato > 0){
			codiceConsolidato="RX"+riga+"006"+"00000001";
		 } 

		 totaleCompensazione +=  L("RX"+riga+"005"+"00000001")+ L("RX"+riga+"006"+"00000001");
		 
	}
 
 if (totaleConsolidato > 516457){
 	DIA(d.getInf().CONFERMA, "5044",codiceConsolidato,Util.format(totaleConsolidato));
 }


  // When indicator B24 is 1 and nothing was compensated in either section, confirmation 4399 is
  // requested on RX001 column 004.
  if (I("B24") == 1 && totaleCompensazione == 0){
 	DIA(d.getInf().CONFERMA, "4399","RX00100400000001","");
  }
 
  if (d.getInf().ASSISTENZA){
	  
	  // nMax is the largest module count among these V sections. V1 is always deleted, but it is
	  // rebuilt for every module only when nMax is positive.
	  String[] quadri = {"VA","VC","VE","VF","VJ","VH","VK","VL","VR"};
	  int nMax=0;
	  for (int q=0; q<quadri.length; q++){
	    nMax=Math.max(nMax,doc.dich.maxModuliDaQuadro(quadri[q]));	  
	  }
	  doc.dich.eliminaQuadro("V1");
	  
	  if (nMax>0) {
	    for (int mm=1; mm<=doc.dich.maxModuli(); mm++){
	  	  compilaCaselleQuadri(Util.formNum(8,mm));
	    }
	    // The VAT settler is given record B, the declaration and the diagnostics before assistance
	    // runs on VR and then VL, module 1.
	    ModelloIVA12 IVA = new ModelloIVA12(TIPO_MOD);
	    IVA.setRecordB(doc.recB);
	    IVA.setDichiarazione(doc.dich);
	    IVA.setDiagnostici(d);
	    IVA.liquidaAssistenza("VR","00000001");
	    IVA.liquidaAssistenza("VL","00000001");
	  }

  }

 }



 /**
  * Sums over all RU modules the credit used (RU010 col 002, RU053 col 003, RU111 col 003) and
  * three groups of excess rows: 140–145 col 004, 146–151 col 003 and 152–157 col 003. RU129 col
  * 004 must equal the first two groups and RU132 col 001 the third; each mismatch asks
  * confirmation.
  */
 private void controllaCreditoImposta() {

	 long creditoUtilizzato=0;
	 long creditoDichiarato=0;	
	 long eccedenze200809=0;	
	 long eccedenze2010=0;
	 long eccedenze2011=0;
	 String codice;
	 String modello="";

	 int numMaxMod=doc.dich.maxModuliDaQuadro("RU");
	 for(int indmod=1;indmod<=numMaxMod; indmod++){
		 modello = Util.formNum(8,indmod);
		 creditoUtilizzato = creditoUtilizzato + L("RU010002"+modello)+L("RU053003"+modello)+L("RU111003"+modello);
		 for (int r = 140; r <= 145; r++){
			 eccedenze200809 = eccedenze200809 + L("RU"+Util.formNum(3,r)+"004"+modello);
		 }
		 for (int r = 146; r <= 151; r++){
			 eccedenze2010 = eccedenze2010 + L("RU"+Util.formNum(3,r)+"003"+modello);
		 }
		 for (int r = 152; r <= 157; r++){
			 eccedenze2011 = eccedenze2011 + L("RU"+Util.formNum(3,r)+"003"+modello);
		 }
	 }
	 codice = "RU12900400000001";
	 if (!(L(codice) == (eccedenze200809 + eccedenze2010))){
		 DIA(d.getInf().CONFERMA, "4850",codice,S(codice),(eccedenze200809 + eccedenze2010)); 
	 }
		 codice = "RU13200100000001";
	 if (!(L(codice) == eccedenze2011)){
		 DIA(d.getInf().CONFERMA, "4865",codice,S(codice),eccedenze2011);
	 }

	 // Declared credit is summed over VL modules as VL028 col 001 minus col 002 plus VL034 col
	 // 001. It must equal the credit used in RU, or the check blocks.
	 numMaxMod=doc.dich.maxModuliDaQuadro("VL");
	 String mioModello="";
	 for(int indmod=1;indmod<=numMaxMod; indmod++){
		 mioModello = Util.formNum(8,indmod);
		 creditoDichiarato = creditoDichiarato + L("VL028001"+mioModello)-L("VL028002"+mioModello)+L("VL034001"+mioModello);
	 }
	 
	 if (creditoDichiarato!=creditoUtilizzato){
		 // The anchor uses the last VL module number seen, or an empty module when there is none.
		 DIA(d.getInf().BLOCCANTE_NO_BP, "3213","VL      "+ mioModello,Util.format(creditoDichiarato),creditoUtilizzato);
	 }

 }

 /**
  * Concatenates the two-letter codes of the V sections present in module nMod, in this fixed
  * order, and stores the result in V1 for that module. VO is counted only when B13 is 0.
  */
 private void compilaCaselleQuadri(String nMod) {

   String quadriCompilati = "";

   if (doc.dich.esisteQuadroModulo("VA"+nMod)){quadriCompilati = quadriCompilati + "VA";}
   if (doc.dich.esisteQuadroModulo("VC"+nMod)){quadriCompilati = quadriCompilati + "VC";}
   if (doc.dich.esisteQuadroModulo("VE"+nMod)){quadriCompilati = quadriCompilati + "VE";}
   if (doc.dich.esisteQuadroModulo("VF"+nMod)){quadriCompilati = quadriCompilati + "VF";}
   if (doc.dich.esisteQuadroModulo("VH"+nMod)){quadriCompilati = quadriCompilati + "VH";}
   if (doc.dich.esisteQuadroModulo("VJ"+nMod)){quadriCompilati = quadriCompilati + "VJ";}
   if (doc.dich.esisteQuadroModulo("VL"+nMod)){quadriCompilati = quadriCompilati + "VL";}
   if (doc.dich.esisteQuadroModulo("VO"+nMod) && I("B13")==0){quadriCompilati = quadriCompilati + "VO";}
   if (doc.dich.esisteQuadroModulo("VT"+nMod)){quadriCompilati = quadriCompilati + "VT";}
   if (doc.dich.esisteQuadroModulo("VX"+nMod)){quadriCompilati = quadriCompilati + "VX";}
   if (doc.dich.esisteQuadroModulo("VR"+nMod)){quadriCompilati = quadriCompilati + "VR";}

   // Up to 16 characters the value is formatted to width 16; longer lists keep their trimmed
   // length. For example, VA+VC+VL gives 6 characters, formatted to 16.
   if (quadriCompilati.trim().length()<17 ){
      quadriCompilati = Util.formStr(16, quadriCompilati, 'R');
   } else {
      quadriCompilati = Util.formStr(quadriCompilati.trim().length(), quadriCompilati, 'R');
   }


   inserisciCampo("V1000001"+nMod,quadriCompilati);

 }


 /**
  * Uses primaRigaSezII as primaRigaSezIIdaControllare, so the column 001 check covers every
  * section II row.
  */
 public QuadroRX(Trace d,ContenutoDocumento doc,String quadroDaLiquidare,int ultimaRigaSezI,int primaRigaSezII,int ultimaRigaSezII,int rigaIVACredito,int rigaIVADebito,String tipoMod){
	this(d,doc,quadroDaLiquidare,ultimaRigaSezI,primaRigaSezII,primaRigaSezII,ultimaRigaSezII,rigaIVACredito,rigaIVADebito,tipoMod);
 }
	
 public QuadroRX(Trace d,ContenutoDocumento doc,String quadroDaLiquidare,int ultimaRigaSezI,int primaRigaSezII,int primaRigaSezIIdaControllare,int ultimaRigaSezII,int rigaIVACredito,int rigaIVADebito,String tipoMod){
	 super(d,doc,"RX",quadroDaLiquidare);
	 
	 this.ultimaRigaSezI=ultimaRigaSezI;
	 this.primaRigaSezIIdaControllare=primaRigaSezIIdaControllare;
	 this.primaRigaSezII=primaRigaSezII;
	 this.ultimaRigaSezII=ultimaRigaSezII;
	 this.rigaIVACredito=rigaIVACredito;
	 this.rigaIVADebito=rigaIVADebito;
	 this.TIPO_MOD=tipoMod;
 }
}

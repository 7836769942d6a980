package it.zallavo.entrate.sco.modUNICO2011;

import it.zallavo.entrate.sco.generale2012.Util;
import it.zallavo.entrate.sco.liquidatori2011.ContenutoDocumento;
import it.zallavo.entrate.sco.liquidatori2011.Costanti;
import it.zallavo.entrate.sco.liquidatori2011.QuadroRiepilogativo;
import it.zallavo.entrate.sco.liquidatori2011.Sezione;
import it.zallavo.entrate.sco.modIVA.ModelloIVA11;

abstract public class QuadroRX extends QuadroRiepilogativo {

/**
 * Last row of section I; rows 1 to this value are checked.
 */
protected int ultimaRigaSezI;
/**
 * Section II row from which a missing column 1 raises diagnostic 1016; the shorter constructor
 * sets it equal to primaRigaSezII.
 */
protected int primaRigaSezIIdaControllare;
protected int primaRigaSezII;
protected int ultimaRigaSezII;
protected int rigaIVACredito;
protected int rigaIVADebito;
/**
 * Model type code from the constructor; it is compared with U60 and U61 and handed to
 * ModelloIVA11.
 */
private String TIPO_MOD;

/**
 * Called by liquidaComponente only outside assistance mode, before the row checks.
 */
abstract protected void controllaRiporti();

/**
 * Called by liquidaComponente only in assistance mode, after RE, RF and RG are settled and before
 * controllaCreditoImposta.
 */
abstract protected void controllaCongruenzeQuadri();


/**
 * Runs the mode-specific steps first, then the checks on both sections, then the consolidated
 * total check; the diagnostic column and threshold are reset on every row, while totaleConsolidato
 * and codiceConsolidato carry across both loops.
 */
protected void liquidaComponente() {
	int i, limite;
	String colonna = "004";
	long credito;
	double comodo = 0;
	long totaleConsolidato = 0;
	String codiceConsolidato = "";
	String diagn = "4434";
	String codice, riga;
	
	if (!Costanti.ASSISTENZA) {
		
		controllaRiporti();
		} else {
		   // Elimino il quadro VX
			if (doc.esisteQuadro("VX")) doc.dich.eliminaQuadro("VX");
			// Liquido i quadri RE, RF e RG
			Sezione sez;
			String quadro;
			quadro = "RE";
			String indicatori= "B17";
			// For U61 models no third indicator box is passed to ParametriStudiCause; otherwise
			// B17 is.
			if (TIPO_MOD.equals("U61")) indicatori = "";
			int rcAppo = Costanti.CONFERMA;
			// Only RF gets return code 4, and only for U60 models; RE and RG always get CONFERMA.
			if (TIPO_MOD.equals("U60")) rcAppo = 4;
			if (doc.esisteQuadro(quadro)){
				sez = new ParametriStudiCause(doc, quadro, 1, "B15", "B16", indicatori, Costanti.CONFERMA);
				sez.liquida();
			}
			quadro = "RF";
			if (doc.esisteQuadro(quadro)){
				sez = new ParametriStudiCause(doc, quadro, 1, "B15", "B16", indicatori, rcAppo);
				sez.liquida();
			}
			quadro = "RG";
			if (doc.esisteQuadro(quadro)){
				sez = new ParametriStudiCause(doc, quadro, 1, "B15", "B16", indicatori, Costanti.CONFERMA);
				sez.liquida();
			}
		//	Fine Liquida RE-RF-RG
			
			controllaCongruenzeQuadri();
			
			controllaCreditoImposta();			
			
	}

for (i = 1; i <= ultimaRigaSezI; i++) {
	riga = Util.formNum(3,i);
	colonna = "004";
	// Diagnostics point at column 4 unless only column 3 is positive; when both are positive,
	// column 4 wins because it is tested last.
	if ( D("RX" + riga + "003" + "00000001") > 0) colonna = "003";
	if ( D("RX" + riga + "004" + "00000001") > 0) colonna = "004";
	// Example: with rigaIVACredito 7, rows 1 to 6 use threshold 12 and diagnostic 4434, and rows
	// from 7 on use threshold 10 and diagnostic 4435.
	if (i <= rigaIVACredito-1) {
		diagn = "4434"; limite = 12;
	} else {diagn = "4435"; limite = 10;}
	credito = L("RX" + riga + "001" + "00000001") + L("RX" + riga + "002" + "00000001");
	// On the VAT credit row, when VA015 column 1 equals 4, the carried-over column 1 is left out
	// of the credit.
	if (i == rigaIVACredito && L("VA01500100000001") == 4) credito = L("RX" + riga + "002" + "00000001");
	if (i <=rigaIVACredito - 1 ) {
		// When both the credit and the split are at or under the threshold, an empty split is
		// accepted, a split equal to the credit only asks confirmation, and any other split
		// blocks. Example: columns 1 and 2 of 5 and 4 give 9, so a split of 9 confirms and a split
		// of 7 blocks.
		if (credito <= limite && D("RX" + riga + "003" + "00000001") + D("RX" + riga + "004" + "00000001") + D("RX" + riga + "005" + "00000001") <= limite) {
			// Eccezione prevista per importi compensati al di sotto della soglia minima
			if ((D("RX" + riga + "003" + "00000001") + D("RX" + riga + "004" + "00000001") + D("RX" + riga + "005" + "00000001")) != 0) {
				if ((D("RX" + riga + "003" + "00000001") + D("RX" + riga + "004" + "00000001") + D("RX" + riga + "005" + "00000001")) != credito) {
			 		DIA(Costanti.BLOCCANTE_NO_BP,"4414","RX" + riga + colonna + "00000001","");
				} else {DIA(Costanti.CONFERMA, "4414", "RX" + riga + colonna + "00000001","");}
			}
		} else { // Credito o importi compensati oltre il limite
			// A credit at or under the threshold counts as zero when the split exceeds it.
			// Example: a credit of 10 with a split of 15 blocks, because 15 differs from 0.
			if (credito <= limite) credito = 0;
			if ((D("RX" + riga + "003" + "00000001") + D("RX" + riga + "004" + "00000001") + D("RX" + riga + "005" + "00000001")) != credito) {
				DIA(Costanti.BLOCCANTE_NO_BP,"4414","RX" + riga + colonna + "00000001","");
			}
		}
	} else { 
			// From the VAT credit row on, a credit of 10 or less may be left unsplit; this
			// allowance does not apply in assistance mode.
			if (credito <= 10 && !Costanti.ASSISTENZA) {
				if ( (D("RX" + riga + "003" + "00000001") + D("RX" + riga + "004" + "00000001") + D("RX" + riga + "005" + "00000001")) != credito &&
				      (D("RX" + riga + "003" + "00000001") + D("RX" + riga + "004" + "00000001") + D("RX" + riga + "005" + "00000001")) != 0) {
					DIA(Costanti.BLOCCANTE_NO_BP,"4414","RX" + riga + colonna + "00000001","");
				}
			} else {
				if (i == rigaIVACredito) {
					// When VA015 column 1 is neither 0 nor 4, column 4 of the VAT credit row must
					// not be less than column 1, otherwise diagnostic 4340 blocks.
					if (L("VA01500100000001") != 0 && L("VA01500100000001") != 4) {
						if (D("RX" + riga + "004" + "00000001") < D("RX" + riga + "001" + "00000001")) 
							DIA(Costanti.BLOCCANTE_NO_BP,"4340","RX" + riga + "004" + "00000001",
									S("RX" + riga + "004" + "00000001"),S("RX" + riga + "001" + "00000001"));
					}
				}
				if (( D("RX" + riga + "003" + "00000001") + D("RX" + riga + "004" + "00000001") + D("RX" + riga + "005" + "00000001") ) != credito) {
 					DIA(Costanti.BLOCCANTE_NO_BP,"4414","RX" + riga + colonna + "00000001", "");
				}
			}
	}
	// Segnalo gli importi compensati non superiori al limite
	codice = "RX" + riga + "003" + "00000001";
	// Column 3 between 1 and the threshold is flagged on every row; column 4 is flagged only on
	// rows before the VAT credit row.
	if (L(codice) > 0 && L(codice) <= limite) DIA(Costanti.BLOCCANTE_NO_BP,diagn,codice,S(codice),0L);
	codice = "RX" + riga + "004" + "00000001";
	if (i <= rigaIVACredito - 1) {
		if (L(codice) > 0 && L(codice) <= limite) DIA(Costanti.BLOCCANTE_NO_BP,diagn,codice,S(codice),0L);
	}

	// Sommo l'importo della colonna V 
	if (i != 3) totaleConsolidato += L("RX" + riga + "005" + "00000001");
	// Remembers the first field that made the running total positive, so diagnostic 5044 can point
	// at it; column 5 of row 3 is never added.
	if (codiceConsolidato.equals("") && totaleConsolidato > 0) codiceConsolidato = "RX" + riga + "005" + "00000001";
}

// Controlli per la sezione II
for (i = primaRigaSezII; i <= ultimaRigaSezII; i++) {
	riga = Util.formNum(3,i);
	colonna = "005";
	if ( D("RX" + riga + "004" + "00000001") > 0) colonna = "004";
	if ( D("RX" + riga + "005" + "00000001") > 0) colonna = "005";
	// The available amount is column 2 minus column 3, floored at zero, and must equal columns 4
	// to 6. Example: 100 minus 130 gives 0, so any nonzero value in those columns blocks.
	comodo = D("RX" + riga + "002" + "00000001") - D("RX" + riga + "003" + "00000001");
	if (comodo < 0) comodo = 0;
	if ( comodo != (D("RX"+ riga + "004" + "00000001")
			 + D("RX"+ riga + "005" + "00000001") + D("RX"+ riga + "006" + "00000001")) ) {
		DIA(Costanti.BLOCCANTE_NO_BP,"4414","RX" + riga + colonna + "00000001","","");
	}
	
	// A column 4 that is nonzero and at most 10 is flagged with 4435.
	if (D("RX" + riga + "004" + "00000001") <= 10 && D("RX" + riga + "004" + "00000001") != 0) {
		DIA(Costanti.BLOCCANTE_NO_BP,"4435","RX" + riga + "004" + "00000001","","");
	}

	// Presence checks run only for rows present in the model: a missing column 1 from
	// primaRigaSezIIdaControllare on asks confirmation, and a zero column 2 gives a warning.
	if (doc.dich.esisteQuadroRigaModello("RX" + riga + "00000001")) {
		// La colonna I si controlla solo a partire dalla riga primaRigaSezIIdaControllare
		
		if (i >= primaRigaSezIIdaControllare && !doc.esisteCampo("RX" + riga + "001" + "00000001"))
		    DIA(Costanti.CONFERMA, "1016","RX" + riga + "001" + "00000001","","");
		if (L("RX" + riga + "002" + "00000001") == 0)
			DIA(Costanti.WARNING_CONTROLLI,"1016","RX" + riga + "002" + "00000001","","");
	}
	totaleConsolidato += L("RX" + riga + "006" + "00000001");
	if (codiceConsolidato.equals("") && totaleConsolidato > 0) codiceConsolidato = "RX" + riga + "006" + "00000001";
}
// A total over this limit only asks confirmation, naming the first contributing field and the
// formatted total.
if (totaleConsolidato > 516457)  DIA(Costanti.CONFERMA,"5044",codiceConsolidato,
		Util.format(totaleConsolidato));
if (Costanti.ASSISTENZA) {
	// Calcolo la maschera V1
	String[] quadri = {"VA","VC","VE","VF","VJ","VH","VK","VL","VR"};
	int nMax = 0;
	// Largest module count across the listed V sections; V1 is removed first and rebuilt only when
	// at least one of them has a module.
	for (int q = 0; q < quadri.length; q++) nMax = Math.max(nMax,doc.dich.maxModuliDaQuadro(quadri[q]));
	doc.dich.eliminaQuadro("V1");
	if (nMax > 0) {
		// Modules run up to doc.dich.maxModuli(), the count for the whole return, not only up to
		// nMax.
		for (int mm = 1; mm <= doc.dich.maxModuli(); mm ++) {
			compilaCaselleQuadri(Util.formNum(8,mm));
		} // mm
		ModelloIVA11 IVA;
		// ModelloIVA11 works on this return's record B and declaration and settles VR before VL.
		IVA = new ModelloIVA11(TIPO_MOD);
		IVA.setRecordB(doc.recB);
		IVA.setDichiarazione(doc.dich);
		IVA.liquidaAssistenza("VR","00000001");
		IVA.liquidaAssistenza("VL","00000001");
	} // nMax > 0
} // Assistenza

} // liquidaComponente

  /**
   * The credit used adds fixed RU fields from every module. Three groups of six rows, column 3,
   * are summed separately: 140-145, 146-151 and 152-157. The declared credit is VL28 column 1
   * minus VL28 column 2 plus VL34 column 1, summed over all VL modules.
   */
  private void controllaCreditoImposta() {
	  // Confronta le eccedenze di RU con RU129 e RU132
	  // e i crediti dichiarati in VL28-34 con quelli utilizzati in RU.
	  long creditoUtilizzato = 0;
	  long creditoDichiarato = 0;
	  long eccedenze2008 = 0;
	  long eccedenze2009 = 0;
	  long eccedenze2010 = 0;
	  int numMaxMod = doc.dich.maxModuliDaQuadro("RU");
	  String mioModello;
	  for (int indmod = 1; indmod <= numMaxMod; indmod++) {
		 mioModello  = Util.formNum(8,indmod);
		 creditoUtilizzato += L("RU010002" + mioModello) + L("RU026003" + mioModello); 
		 creditoUtilizzato += L("RU056001" + mioModello) + L("RU056002" + mioModello); 
		 creditoUtilizzato += L("RU056003" + mioModello) + L("RU056004" + mioModello); 
		 creditoUtilizzato += L("RU064003" + mioModello);
		 creditoUtilizzato += L("RU111003" + mioModello);
		 for (int r = 140; r <= 145; r++)  eccedenze2008 += L("RU" + Util.formNum(3,r) + "003" + mioModello); 
		 for (int r = 146; r <= 151; r++)  eccedenze2009 += L("RU" + Util.formNum(3,r) + "003" + mioModello); 
		 for (int r = 152; r <= 157; r++)  eccedenze2010 += L("RU" + Util.formNum(3,r) + "003" + mioModello); 
	  }
	  String codice = "RU12900400000001";
	  // The first two groups are checked together against RU129, and the third alone against
	  // RU132; both checks only ask confirmation.
	  if (L(codice) != (eccedenze2008 + eccedenze2009)) {
		  DIA(Costanti.CONFERMA,"4850",codice,S(codice),(eccedenze2008 + eccedenze2009));
	  }
	  codice = "RU13200100000001";
	  if (L(codice) != eccedenze2010)  DIA(Costanti.CONFERMA,"4865",codice,S(codice),eccedenze2010);

	  // Controllo sul VL
	  numMaxMod = doc.dich.maxModuliDaQuadro("VL");
	  mioModello = "";
	  for (int indmod = 1; indmod <= numMaxMod; indmod++) {
		  mioModello  = Util.formNum(8,indmod);
		  creditoDichiarato += L("VL028001" + mioModello) - L("VL028002" + mioModello) + L("VL034001" + mioModello);
	  }
	  if (creditoDichiarato != creditoUtilizzato) {
		  // The mismatch is reported on the VL code of the last module read; with no VL modules
		  // the module suffix stays empty.
		  DIA(Costanti.BLOCCANTE_NO_BP,"3213","VL      " + mioModello, Util.format(creditoDichiarato), 
				  creditoUtilizzato);
	  }
}

  /**
   * Builds the list of V sections present in module nMod as concatenated two-letter codes (for
   * example VA, VE and VL give VAVEVL) and stores it in field V1000001 of that module.
   */
  private void compilaCaselleQuadri(String nMod) {
	  String quadriCompilati="";
	  if (doc.dich.esisteQuadroModulo("VA" + nMod )) quadriCompilati += "VA";
	  if (doc.dich.esisteQuadroModulo("VC" + nMod)) quadriCompilati += "VC";
	  if (doc.dich.esisteQuadroModulo("VE" + nMod)) quadriCompilati += "VE";
	  if (doc.dich.esisteQuadroModulo("VF" + nMod)) quadriCompilati += "VF";
	  if (doc.dich.esisteQuadroModulo("VH" + nMod)) quadriCompilati += "VH";
	  if (doc.dich.esisteQuadroModulo("VJ" + nMod)) quadriCompilati += "VJ";
	  if (doc.dich.esisteQuadroModulo("VL" + nMod)) quadriCompilati += "VL";
	  // VO counts only when box B13 is 0.
	  if (doc.dich.esisteQuadroModulo("VO" + nMod) && I("B13") == 0 ) quadriCompilati += "VO";
	  if (doc.dich.esisteQuadroModulo("VT" + nMod)) quadriCompilati += "VT";
	  if (doc.dich.esisteQuadroModulo("VX" + nMod)) quadriCompilati += "VX";
	  if (doc.dich.esisteQuadroModulo("VR" + nMod)) quadriCompilati += "VR"; 
	  // A list of up to 16 characters is formatted to width 16; longer lists (up to 22 characters
	  // with all eleven codes) keep their own length.
	  if (quadriCompilati.trim().length() < 17) quadriCompilati = Util.formStr(16,quadriCompilati,'R');
	  else quadriCompilati = Util.formStr(quadriCompilati.trim().length(),quadriCompilati,'R');
	  inserisciCampo("V1000001" + nMod,quadriCompilati);
		
  }

public QuadroRX(ContenutoDocumento d,String nomeQuadro,int ultimaRigaSezI, int primaRigaSezII, 
		int ultimaRigaSezII, int rigaIVACredito, int rigaIVADebito, String tipoMod) {
//  Overload con primaRigaSezIIdaControllare = primaRigaSezII
		this(d,nomeQuadro,ultimaRigaSezI,primaRigaSezII,primaRigaSezII,
				 ultimaRigaSezII,rigaIVACredito,rigaIVADebito,tipoMod);
}
public QuadroRX(ContenutoDocumento d,String nomeQuadro,int ultimaRigaSezI,int primaRigaSezII,
				int primaRigaSezIIdaControllare, int ultimaRigaSezII,
				int rigaIVACredito,	int rigaIVADebito, String tipoMod) {
	// The section is registered under RX with the caller's name; the other arguments only set the
	// row layout and the model type.
	super(d,"RX",nomeQuadro);
	this.ultimaRigaSezI = ultimaRigaSezI;
	this.primaRigaSezIIdaControllare = primaRigaSezIIdaControllare;
	this.primaRigaSezII = primaRigaSezII;
	this.ultimaRigaSezII = ultimaRigaSezII;
	this.rigaIVACredito = rigaIVACredito;
	this.rigaIVADebito = rigaIVADebito;
	TIPO_MOD = tipoMod;

}

} // Class

/*
 * Checks the TN section of a declaration held in a ContenutoDocumento. For each TN field it
 * derives an expected figure from other sections (RF, RJ, RS, RK, RQ, CE, TR) and header values
 * such as B63 and B66, then compares the declared value against it, tagging each result with a
 * message code and a severity from d.getInf(). liquidaComponente is the entry point: it walks the
 * TN fields top to bottom, runs two per-module loops, and ends with postliquida. All blocks share
 * the inherited working fields codiceCampo, calcolato, A, B, riga and rigaI, and later blocks read
 * TN values checked earlier, so block order matters.
 */
package it.zallavo.entrate.sco.modRedditiSC2021;

import it.zallavo.entrate.dic.common.v4.Trace;
import it.zallavo.entrate.dic.common.v4.Util;
import it.zallavo.entrate.sco.modRedditiSC2021.generale.QuadroTNGenerale;
import it.zallavo.entrate.dic.documento.v4.ContenutoDocumento;

/**
 * QuadroTN.
 *
 */
public class QuadroTN extends QuadroTNGenerale {

/**
 * Costruttore.
 *
 * @param traceIn traccia
 * @param docIn documento
 * @param quadroDaLiquidareIn quadro
 * @param usaWarningIn warning
 */
public QuadroTN(final Trace traceIn, final ContenutoDocumento docIn, final String quadroDaLiquidareIn, 
final boolean usaWarningIn) {
// Passes the trace, document, section name and warning flag to QuadroTNGenerale, from which D, L,
// S and every check method below are inherited.
super(traceIn, docIn, quadroDaLiquidareIn, usaWarningIn);
// Assigns the inherited usaWarning field again after the parent constructor has run, so it holds
// usaWarningIn whatever the parent did with it.
this.usaWarning = usaWarningIn;
}


/**
 * Pure delegation, so pre-liquidation behaviour is exactly the parent's.
 */
@Override
protected void preliquidaComponente()  {
super.preliquidaComponente();
}

@Override
protected void liquidaCalcolati() {
super.liquidaCalcolati();
inizializzaVariabili();
}

@Override
protected  void liquidaComponente() {
// The order is liquidaCalcolati (which itself ends with inizializzaVariabili), then the parent's
// liquidaComponente, then inizializzaVariabili again. The TN checks below start only after both
// parent passes and a fresh call to inizializzaVariabili.
liquidaCalcolati();
super.liquidaComponente();
inizializzaVariabili();

//Dicgiarato assente
codiceCampo = "TN00000100000001";
// TN00000100000001 is required only when a TN section is present; an absent section skips this
// check.
if (checkQuadroPresente("TN")) {
controllaPresenza(false, codiceCampo, "N1", d.getInf().CONFERMA);
}

//Tassa Minima
codiceCampo = "TN00100100000001";
// TN00100100000001 may not exceed TN00100200000001 after sePositivo and round. Message 7510 uses
// BLOCCANTE_NO_BP, while most checks here use CONFERMA.
calcolato = round(sePositivo(D("TN00100200000001"))); 
controllaMinoreUguale(false, codiceCampo, "NP", calcolato, "7510", d.getInf().BLOCCANTE_NO_BP);

//Tassa in Misura Minima
codiceCampo = "TN00100100000001";
// The income base is RF063001 plus RF073002; when the RF section is missing, RJ015001 replaces it.
// The same three-line derivation is repeated before each of the next two blocks and reassigns
// REDDITO each time.
double REDDITO = sePositivo(D("RF06300100000001") + D("RF07300200000001"));
if (checkQuadroAssente("RF")) {                
REDDITO =  sePositivo(D("RJ01500100000001"));
}
// A second bound on the same field: 20% of income capped at 100000. An income of 300000 gives
// 60000, while 800000 gives 160000 and min returns the 100000 cap.
calcolato = round(sePositivo(min(100000, REDDITO * 0.20 ))); 
controllaMinoreUguale(false, codiceCampo, "NP", calcolato, "7511", d.getInf().CONFERMA);  

//Tassa in Misura Ridotta
codiceCampo = "TN00100200000001";
REDDITO = sePositivo(D("RF06300100000001") + D("RF07300200000001"));
if (checkQuadroAssente("RF")) {                
REDDITO =  sePositivo(D("RJ01500100000001"));
}
// TN001002 is bounded by 10% of income capped at 70000, so 500000 gives 50000 and 900000 gives
// 90000, capped to 70000. The extra argument passed to the check is TN001002 minus TN001001.
calcolato = round(sePositivo(min(70000, REDDITO * 0.1 ))); 
controllaMinoreUguale(false, codiceCampo, D("TN00100200000001") - D("TN00100100000001"), "NP", calcolato, "7512", d.getInf().CONFERMA);  

// TASSA IN MISURA PROPORZIONALE
codiceCampo = "TN00100300000001";
REDDITO = sePositivo(D("RF06300100000001") + D("RF07300200000001"));
if (checkQuadroAssente("RF")) {                
REDDITO =  sePositivo(D("RJ01500100000001"));
}
// TN001003 must equal income minus the declared TN001002; for example, income 300000 with TN001002
// at 30000 expects 270000.
calcolato = round(sePositivo(REDDITO - D("TN00100200000001")));  
controllaUguaglianzaEIns(false, codiceCampo, "NP", calcolato, "7513", d.getInf().CONFERMA);  

// perdite RF08 27esima
codiceCampo = "TN00200100000001";
// PERDITE_RF applies abs to seNegativo of the same RF sum used for income; RF063 -5000 plus
// RF073002 1000 feeds -4000 into it. For a non-operative subject, TN002001 must be empty when
// RS125 is positive, RF058003 is filled, or PERDITE_RF is not above zero.
double PERDITE_RF = abs(seNegativo(D("RF06300100000001") + D("RF07300200000001")));
if (!isSoggettoOperativo() && (D("RS12500100000001") > 0 || checkPresente(D("RF05800300000001")) || PERDITE_RF <= 0)) {
controllaAssenzaEIns(false, codiceCampo, "NP", d.getInf().CONFERMA); 
}

//Perdite di Rubrica RF08 26esima
codiceCampo = "TN00200200000001";
PERDITE_RF = abs(seNegativo(D("RF06300100000001") + D("RF07300200000001")));
// PERDITE_NON_COMP is RF060001 minus RF072001, and is used instead of PERDITE_RF when RF058003 is
// filled.
double PERDITE_NON_COMP = D("RF06000100000001") - D("RF07200100000001");

// For operative subjects without RF, the expected TN002002 comes from RJ015001 through seNegativo
// and abs. With RF, it is the loss minus TN002001, taking PERDITE_RF when RF058003 is zero and
// PERDITE_NON_COMP when it is filled. Every branch reports under code 7514.
if (isSoggettoOperativo()) {
//SOGGETTI OPERATIVI STATO QUADRO RF
if (checkQuadroAssente("RF")) {                
calcolato = round(sePositivo(abs(seNegativo(D("RJ01500100000001")))));
controllaUguaglianzaEIns(false, codiceCampo, "NP", calcolato, "7514", d.getInf().CONFERMA);  
}
if (checkQuadroPresente("RF")) { 
if (D("RF05800300000001") == 0) {
calcolato = round(sePositivo(PERDITE_RF - D("TN00200100000001")));
controllaUguaglianzaEIns(false, codiceCampo, "NP", calcolato, "7514", d.getInf().CONFERMA); 
}
if (checkPresente(D("RF05800300000001"))) {
calcolato = round(sePositivo(PERDITE_NON_COMP - D("TN00200100000001")));
controllaUguaglianzaEIns(false, codiceCampo, "NP", calcolato, "7514", d.getInf().CONFERMA); 
}
}
//SOGGETTI NON OPERATIVI
} else if (!isSoggettoOperativo()) {
//RS125.001 < 0 ed RF058.003==0
if ((D("RS12500100000001") < 0) && (checkAssente(D("RF05800300000001")) && (PERDITE_RF > 0))) {                    
// Non-operative subjects get a value only when RS125 is negative, RF058003 is absent and
// PERDITE_RF is positive. The amount is the smaller of the loss minus TN002001 and the size of
// RS125: loss 8000, TN002001 1000 and RS125 -5000 give min(7000, 5000) = 5000. Any other case
// requires the field to be empty.
calcolato = round(sePositivo(min(PERDITE_RF - D("TN00200100000001"), abs(D("RS12500100000001")))));
controllaUguaglianzaEIns(false, codiceCampo, "NP", calcolato, "7514", d.getInf().CONFERMA);
} else {
controllaAssenzaEIns(false, codiceCampo, "NP", d.getInf().CONFERMA); 
}
}

//Perdite di esercizi precedenti RF08 28esim  
codiceCampo = "TN00200300000001";
PERDITE_RF = abs(seNegativo(D("RF06300100000001") + D("RF07300200000001")));
//SOGG OP. STATO QUADRO RF 
if (!isSoggettoOperativo() && (D("RS12500100000001") > 0 || checkPresente(D("RF05800300000001")) || PERDITE_RF <= 0)) {
controllaAssenzaEIns(false, codiceCampo, "NU", d.getInf().CONFERMA); 
} else if (checkPresente(D("TN00200200000001"))) {  
controllaPresenza(false, codiceCampo, "NU", d.getInf().CONFERMA); 
}

//Importo	32esim
codiceCampo = "TN00300100000001";
// The default share is 0.8 of TN001003; it becomes 1.0 when B66 equals 3, or when TR001001 is
// filled while TR000 is absent. With TN001003 at 50000, the bound is 40000 at 0.8 or 50000 at 1.0.
double PERCENTUALE = 0.8;
if ((D("B66")) == 3 ||  (checkPresente(D("TR00100100000001")) && checkAssente(L("TR00000000000001")))) {
PERCENTUALE = 1.0;
}
calcolato = round(sePositivo(D("TN00100300000001") * PERCENTUALE ));
controllaMinoreUguale(false, codiceCampo, "NP", calcolato, "7515", d.getInf().CONFERMA); 

//Importo diminuito delle plusvalenze	33esim
codiceCampo = "TN00300200000001";
// TN003002 is capped by what TN001003 leaves after the declared TN003001, for example 50000 -
// 40000 = 10000.
calcolato = round(sePositivo(D("TN00100300000001") - D("TN00300100000001")));
controllaMinoreUguale(false, codiceCampo, "NP", calcolato, "7516", d.getInf().CONFERMA); 

//Imposta a debito	34esim
codiceCampo = "TN00300400000001";
// TN003004 must equal the sum of TN003001, TN003002 and TN003003.
calcolato = round(sePositivo(D("TN00300100000001") + D("TN00300200000001") + D("TN00300300000001")));
controllaUguaglianzaEIns(false, codiceCampo, "NP", calcolato, "7517", d.getInf().CONFERMA); 

//Ritenute acconto	35esim
codiceCampo = "TN00400100000001"; 
// Operative subjects use the smaller of RF058003 and the positive RF063. Non-operative subjects
// use the same amount, raised to RS125 when RS125 is larger: RF058003 3000, RF063 2000 and RS125
// 2500 give max(2000, 2500) = 2500. Codes 7015 and 7016 tell the two cases apart.
if (isSoggettoOperativo()) {
calcolato = round(sePositivo(min(D("RF05800300000001"), sePositivo(D("RF06300100000001")))));
controllaUguaglianzaEIns(false, codiceCampo, "NP", calcolato, "7015", d.getInf().CONFERMA); 
} else {
calcolato = round(sePositivo(max(min(D("RF05800300000001"), sePositivo(D("RF06300100000001"))), D("RS12500100000001"))));
controllaUguaglianzaEIns(false, codiceCampo, "NP", calcolato, "7016", d.getInf().CONFERMA); 
}

//Acconto	36esim
codiceCampo = "TN00400200000001";
// The shared field A becomes TN001003 minus TN003004. TN004002 must equal the larger of A and
// TN004001; A 6000 against 4500 gives 6000.
A = D("TN00100300000001") - D("TN00300400000001");
calcolato = round(sePositivo(max(A, D("TN00400100000001"))));
controllaUguaglianzaEIns(false, codiceCampo, "NP", calcolato, "7518", d.getInf().BLOCCANTE_NO_BP); 

//Crediti d'imposta	37esim
codiceCampo = "TN00400300000001";
// TN004003, TN004004 and TN004005 form a cascade: each is the smaller of its own RS total and what
// is left of TN004002 after RS184003 and the earlier items. With TN004002 10000, RS184003 1000 and
// credits 4000, TN004003 is 4000. Deductions of 7000 then meet 10000 - 4000 - 1000 = 5000, so
// TN004004 is 5000, and TN004005 has 0 left.
calcolato = round(sePositivo(min(D("RS16400100000001") + D("RS16500200000001") + D("RS16500300000001")
+ D("RS16500400000001"), sePositivo(D("TN00400200000001") - D("RS18400300000001")))));
controllaUguaglianzaEIns(false, codiceCampo, "NP", calcolato, "7519", d.getInf().CONFERMA); 

//Detrazioni per Oneri	39esim
codiceCampo = "TN00400400000001";
// This item's own total is RS113012 minus RS113013.
calcolato = round(sePositivo(min(D("RS11301200000001") - D("RS11301300000001"),
sePositivo(D("TN00400200000001") - D("TN00400300000001") - D("RS18400300000001")))));
controllaUguaglianzaEIns(false, codiceCampo, "NP", calcolato, "7520", d.getInf().CONFERMA); 

//Detrazioni per Carichi	40esim
codiceCampo = "TN00400500000001";
calcolato = round(sePositivo(min(D("RS29000100000001") + D("RS29000200000001") + D("RS29000300000001") 
+ D("RS29000400000001") + D("RS29000500000001"), 
sePositivo(D("TN00400200000001") - D("TN00400300000001") - D("TN00400400000001") - D("RS18400300000001")))));
controllaUguaglianzaEIns(false, codiceCampo, "NP", calcolato, "7521", d.getInf().CONFERMA); 

//Trattenute per Oneri	41esim
codiceCampo = "TN00400600000001";
// TN004006 is the larger of RS184003 plus RS174004, and the residue of TN004002 after TN004003 to
// TN004005 plus RS174004. In the cascade example with RS174004 at 0, the residue is 0, so RS184003
// 1000 wins.
calcolato = round(sePositivo(max(D("RS18400300000001") + D("RS17400400000001"),
D("TN00400200000001") - D("TN00400300000001") - D("TN00400400000001") - D("TN00400500000001") + D("RS17400400000001"))));
controllaUguaglianzaEIns(false, codiceCampo, "NP", calcolato, "7522", d.getInf().BLOCCANTE_NO_BP); 

//Da versare	42esim
codiceCampo = "TN00500100000001"; 
// The lower bound for TN005001 is RF068006 plus sum over the RV066001 prefix.
calcolato = round(sePositivo(D("RF06800600000001") + sum("RV066001")));
controllaMaggioreUguale(false, codiceCampo, "NP", calcolato, "7523", d.getInf().CONFERMA); 

//Acconti già versati	45esim
codiceCampo = "TN00700100000001";
// TN007001 cannot exceed TN005001 minus TN006001. TN008001 then gets two checks: equality with
// RK001001, and a cap at TN005001 - TN006001 - TN007001.
calcolato = round(sePositivo(D("TN00500100000001") - D("TN00600100000001")));
controllaMinoreUguale(false, codiceCampo, "NP", calcolato, "7524", d.getInf().CONFERMA); 

//Da rateizzare	46esim
codiceCampo = "TN00800100000001";
calcolato = round(sePositivo(D("RK00100100000001")));
controllaUguaglianzaEIns(false, codiceCampo, "NP", calcolato, "7023", d.getInf().CONFERMA); 
calcolato = round(sePositivo(D("TN00500100000001") - D("TN00600100000001") -  D("TN00700100000001")));
controllaMinoreUguale(false, codiceCampo, "NP", calcolato, "7525", d.getInf().CONFERMA); 

//Saldo	47esim
codiceCampo = "TN00900100000001";
// TN009001 is what remains after the earlier amounts, for example 10000 - 2000 - 3000 - 1000 =
// 4000.
calcolato = round(sePositivo(D("TN00500100000001") - D("TN00600100000001") - D("TN00700100000001") - D("TN00800100000001")));
controllaUguaglianzaEIns(false, codiceCampo, "NP", calcolato, "7526", d.getInf().CONFERMA); 

//Minori imposte per oneri di utilità sociale	49esim    51esim	  53esim
codiceCampo = "TN01000100000001"; 
// A is the sum over RS171002, and B is the RS172 columns minus RQ062011 and RQ043011. A
// non-negative B allows any TN010001 from A to A+B. A negative B fixes the value at A+B, so A 1000
// and B -300 give 700.
A = sum("RS171002");
B = D("RS17200200000001") + D("RS17200300000001") + D("RS17200400000001") - D("RQ06201100000001") - D("RQ04301100000001");
if (B >= 0) {
controllaCampoCompresoTra(false, codiceCampo, "NP", d.getInf().BLOCCANTE_NO_BP, A, A + B); 
} 
if (B < 0) {
calcolato = round(sePositivo(sePositivo(A + B)));
controllaUguaglianzaEIns(false, codiceCampo, "NP", calcolato, "7527", d.getInf().BLOCCANTE_NO_BP); 
} 

//Totale minori imposte per oneri di utilità sociale	55esim
codiceCampo = "TN01000200000001"; 
calcolato = round(sePositivo(sum("RS156002")));
controllaMinoreUguale(false, codiceCampo, "NP", calcolato, "7028", d.getInf().BLOCCANTE_NO_BP); 


//Indicazione del modulo	49esim	51esim	  53esim
String mod = null;
// Each module m from 1 to getNumMaxMod gets the suffix built by Util.formNum(8, m), which is
// appended to the prefixes TN011001 to TN011013.
for (int m = 1; m <= getNumMaxMod(); m++) {
mod = Util.formNum(8, m);
//	Di questa variabile non sappiamo l'utilità
codiceCampo = "TN011001" + mod;
if(checkPresente(D("TN011005"+ mod))) {
controllaPresenza(false, codiceCampo, "N2", d.getInf().BLOCCANTE_NO_BP);
}
//	Anno di sostegno dell'economia cinematografica o audiovisiva	49esim    51esim	  53esim
codiceCampo = "TN011002" + mod;
// When header date B63 equals 31/12/2020, TN011002 may not be 2021 (code 7029). The same rule is
// repeated for TN011006 and, conditionally, for TN011010.
if(data1UgualeAData2(S("B63"), "31/12/2020")) {
calcolato = 2021;
controllaCampoDiversoDa(false, codiceCampo, "DA", calcolato, "7029", d.getInf().BLOCCANTE_NO_BP);
}
// Each code in TN011001 sets a minimum year for TN011002: 5 gives 2012, 6 or 7 give 2015, 8 gives
// 2016, 9 gives 2018, and above 9 gives 2020. Codes below 5 set no minimum, and code 7 with year
// 2014 fails 7031.
if (D("TN011001" + mod) == 5) {
calcolato = 2012;
controllaMaggioreUguale(false, codiceCampo, "DA", calcolato, "7030", d.getInf().BLOCCANTE_NO_BP);
}
if ((D("TN011001" + mod) == 6) || (D("TN011001" + mod) == 7)) {
calcolato = 2015;
controllaMaggioreUguale(false, codiceCampo, "DA", calcolato, "7031", d.getInf().BLOCCANTE_NO_BP);
}
if (D("TN011001" + mod) == 8) {
calcolato = 2016;
controllaMaggioreUguale(false, codiceCampo, "DA", calcolato, "7032", d.getInf().BLOCCANTE_NO_BP);
}
if (D("TN011001" + mod) == 9) {
calcolato = 2018;
controllaMaggioreUguale(false, codiceCampo, "DA", calcolato, "7033", d.getInf().BLOCCANTE_NO_BP);
}
if (D("TN011001" + mod) > 9) {
calcolato = 2020;
controllaMaggioreUguale(false, codiceCampo, "DA", calcolato, "7034", d.getInf().BLOCCANTE_NO_BP);
}
//	Tipologia di intervento per il quale e' riconosciuto il credito d'imposta	
codiceCampo = "TN011003" + mod;
// Allowed types depend on the year: 2017 allows {0,2,3}, 2013 allows {0,1}, 2018-2019 allow
// {0,2,3,4}, and 2020 onward allows {0,2,3,4,5,6}. Any other year, such as 2012 or 2015, requires
// TN011003 to be empty.
if (L("TN011002" + mod) == 2017) {
controllaCampoInclusoNelRange(false, codiceCampo, "N1", "7035", d.getInf().BLOCCANTE_NO_BP, new int[]{0, 2, 3});
} else if (L("TN011002" + mod) == 2013) {
controllaCampoInclusoNelRange(false, codiceCampo, "N1", "7036", d.getInf().BLOCCANTE_NO_BP, new int[]{0, 1});
} else if (L("TN011002" + mod) >= 2018 && L("TN011002" + mod) < 2020) {
controllaCampoInclusoNelRange(false, codiceCampo, "N1", "7037", d.getInf().BLOCCANTE_NO_BP, new int[]{0, 2, 3, 4});
} else if (L("TN011002" + mod) >= 2020 ) {
controllaCampoInclusoNelRange(false, codiceCampo, "N1", "7038", d.getInf().BLOCCANTE_NO_BP, new int[]{0, 2, 3, 4, 5, 6});
} else  {
controllaAssenzaEIns(false, codiceCampo, "N1", d.getInf().BLOCCANTE_NO_BP);
}
//	Ammontare del credito d'imposta disponibile	
codiceCampo = "TN011005" + mod;
// A filled year requires an amount, and a filled TN011004 caps that amount.
if(checkPresente(L("TN011002" + mod))){
controllaPresenza(false, codiceCampo, "NP", d.getInf().BLOCCANTE_NO_BP);
} 
if(checkPresente(D("TN011004" + mod))) {
calcolato = round(sePositivo(D("TN011004" + mod)));
controllaMinoreUguale(false, codiceCampo, "NP", calcolato, "7528",  d.getInf().BLOCCANTE_NO_BP);
}
//	Anno del credito d'imposta residuo rideterminato	
codiceCampo = "TN011006" + mod;
if(checkPresente(D("TN011009" + mod))){
controllaPresenza(false, codiceCampo, "DA", d.getInf().BLOCCANTE_NO_BP);
} 
if(data1UgualeAData2(S("B63"), "31/12/2020")) {
calcolato = 2021;
controllaCampoDiversoDa(false, codiceCampo, "DA", calcolato, "7029", d.getInf().BLOCCANTE_NO_BP);
}
//	Tipologia di intervento per il quale e' riconosciuto il credito d'imposta 2
codiceCampo = "TN011007" + mod;
// The maximum type depends on the year in TN011006: below 2017 the field must be empty, 2017
// allows up to 6, 2018-2019 up to 8, and 2020 onward up to 11.
if (L("TN011006" + mod) < 2017) {
controllaAssenzaEIns(false, codiceCampo, "N2", d.getInf().BLOCCANTE_NO_BP);
} else if (L("TN011006" + mod) == 2017) {
calcolato = 6;
controllaMinoreUguale(false, codiceCampo, "N2", calcolato, "7040", d.getInf().BLOCCANTE_NO_BP);
} else if (L("TN011006" + mod) > 2017 &&  L("TN011006" + mod) < 2020) {
calcolato = 8;
controllaMinoreUguale(false, codiceCampo, "N2", calcolato, "7041", d.getInf().BLOCCANTE_NO_BP);
} else if (L("TN011006" + mod) >= 2020) {
calcolato = 11;
controllaMinoreUguale(false, codiceCampo, "N2", calcolato, "7042", d.getInf().BLOCCANTE_NO_BP);
} 
//	Ammontare del credito d’imposta derivante dalle spese di ristrutturazione edilizia residuo rideterminato
codiceCampo = "TN011009" + mod;
if(checkPresente(L("TN011006" + mod))){
controllaPresenza(false, codiceCampo, "NP", d.getInf().BLOCCANTE_NO_BP);
} 
if(checkPresente(D("TN011008"+ mod))) {
calcolato = round(sePositivo(D("TN011008"+ mod)));
controllaMinoreUguale(false, codiceCampo, "NP", calcolato, "7529",  d.getInf().BLOCCANTE_NO_BP);
}
//  Anno di sostengo delle spese di ristrutturazione edilizia
codiceCampo = "TN011010" + mod; 
// TN011010 is required only when TN011012 is filled, and here the 2021 exclusion applies only in
// that case.
if(checkPresente(D("TN011012" + mod))) {
controllaPresenza(false, codiceCampo, "DA", d.getInf().BLOCCANTE_NO_BP);
} 
if(checkPresente(D("TN011012" + mod)) && data1UgualeAData2(S("B63"), "31/12/2020")) {
calcolato = 2021;  
controllaCampoDiversoDa(false, codiceCampo, "DA", calcolato, "7029", d.getInf().BLOCCANTE_NO_BP);
}
//   Tipologia di intervento 
codiceCampo = "TN011011" + mod;
// With no year in TN011010, TN011011 must be empty.
if(checkAssente(L("TN011010" + mod))){
controllaAssenzaEIns(false, codiceCampo, "CN", d.getInf().BLOCCANTE_NO_BP);
} 
// Called once per module iteration, with no mod suffix passed.
controllaRicaricaVeicoliElettriciSpesaS_TN011012();
//  Misura del credito di ristrutturazione edilizia
codiceCampo = "TN011013" + mod;
//1) Se TN011010 e’ presente deve essere presente ed essere <> 0 
if(checkPresente(L("TN011010" + mod))){
controllaPresenza(false, codiceCampo, "N1", d.getInf().BLOCCANTE_NO_BP);
}
//2) Se TN011010 e’ presente deve essere presente ed essere <> 0
if(checkPresente(L("TN011010" + mod))){
controllaPresenza(false, codiceCampo, "N1", d.getInf().BLOCCANTE_NO_BP);

}
//3) Se TN011010 e' 2019 allora TN011013 deve essere uguale a 1
if (L("TN011010" + mod) == 2019) {
calcolato = 1;
controllaUguaglianzaEIns(false, codiceCampo, "N1", calcolato, "7044", d.getInf().BLOCCANTE_NO_BP);
}
//4) Se TN011010 e' 2020 allora TN011013 deve essere minore o uguale a 2
if (L("TN011010" + mod) == 2020) {
calcolato = 2;
controllaMinoreUguale(false, codiceCampo, "N1", calcolato, "7045", d.getInf().BLOCCANTE_NO_BP);
}
//5) Se TN011010 e' successivo al 2020 allora TN011013 deve essere minore o uguale a 5
if (L("TN011010" + mod) > 2020) {
calcolato = 5;
controllaMinoreUguale(false, codiceCampo, "N1", calcolato, "7046", d.getInf().BLOCCANTE_NO_BP);
}
}


// 		Versamento	
codiceCampo = "TN01200100000001";
// When both RQ043015 and RQ062015 are absent, the floor for TN012001 adds CE026001 to RF068003
// (7047); otherwise only RF068003 counts (7048).
if (checkAssente(D("RQ04301500000001"))  && checkAssente(D("RQ06201500000001"))) {
calcolato = round(sePositivo(D("CE02600100000001") + D("RF06800300000001")));
controllaMaggioreUguale(false, codiceCampo, "NP", calcolato, "7047", d.getInf().CONFERMA); 
} else {
calcolato = round(sePositivo(D("RF06800300000001")));
controllaMaggioreUguale(false, codiceCampo, "NP", calcolato, "7048", d.getInf().CONFERMA); 
}

//  	Saldo precedentemente versato	
codiceCampo = "TN01300100000001";
// The next four fields each take their floor from one RF068 column: 002, 008, 004 and 005 in turn.
calcolato = round(sePositivo(D("RF06800200000001")));
controllaMaggioreUguale(false, codiceCampo, "NP", calcolato, "7006", d.getInf().CONFERMA); 

//  	Saldo a credito	
codiceCampo = "TN01300200000001";
calcolato = round(sePositivo(D("RF06800800000001")));
controllaMaggioreUguale(false, codiceCampo, "NP", calcolato, "7007", d.getInf().CONFERMA);

//  	Primo acconto precedentemente versato	
codiceCampo = "TN01400200000001";
calcolato = round(sePositivo(D("RF06800400000001")));
controllaMaggioreUguale(false, codiceCampo, "NP", calcolato, "7051", d.getInf().CONFERMA); 

//  	Secondo acconto precedentemente versato	
codiceCampo = "TN01500100000001";
calcolato = round(sePositivo(D("RF06800500000001")));
controllaMaggioreUguale(false, codiceCampo, "NP", calcolato, "7531", d.getInf().CONFERMA); 

//  	Ritenute acconto	
codiceCampo = "TN01600200000001";
// RK017004 counts only when RK017002 equals 1; otherwise A is zeroed before being added to
// RF068007 and the RK018004 and RK019004 sums.
A = D("RK01700400000001");
if (D("RK01700200000001") != 1) {
A = 0;
}
calcolato = round(sePositivo(D("RF06800700000001") + A + sum("RK018004") + sum("RK019004")));
controllaMaggioreUguale(false, codiceCampo, "NP", calcolato, "7532", d.getInf().CONFERMA); 

//  	Crediti d'imposta	
codiceCampo = "TN01600300000001";
// The expected value is what sommaCondizionata returns for RK10 and RK11 with arguments 4, 2 and
// 1.0.
calcolato = round(sePositivo(sommaCondizionata(4, "RK10", "RK11", 2, 1.0)));
controllaUguaglianzaEIns(false, codiceCampo, "NP", calcolato, "7054", d.getInf().CONFERMA); 

//  	Crediti d’ imposta non utilizzabili in compensazione	
codiceCampo = "TN01600400000001"; 
calcolato = round(sePositivo(D("RS46200100000001") + D("RF06800900000001")));
controllaMinoreUguale(false, codiceCampo, "NP", calcolato, "7533", d.getInf().BLOCCANTE_NO_BP); 

//  	Codici tributo	
codiceCampo = "TN01600600000001";
// TN016006 must equal 016001 + 016002 - 016003 + 016004 + 016005, so TN016003 is the only
// subtracted term. For example, 1000 + 500 - 300 + 0 + 200 = 1400.
calcolato = round(sePositivo(D("TN01600100000001") + D("TN01600200000001") - 
D("TN01600300000001") + D("TN01600400000001") + D("TN01600500000001")));
controllaUguaglianzaEIns(false, codiceCampo, "NP", calcolato, "7534", d.getInf().CONFERMA); 


//  	Parziale conguaglio acconto addizionale IRPEF	
codiceCampo = "TN01700100000001";
// Each part goes through sePositivo before the subtraction. With RS113012 5000, RS113013 1000,
// TN004004 2000 and RS113011 2500, the parts are 2000 and 500 before sePositivo, giving 1500.
calcolato = round(sePositivo(sePositivo(D("RS11301200000001") -
D("RS11301300000001") - D("TN00400400000001")) - sePositivo(D("RS11301100000001") - D("TN00400400000001"))));
controllaUguaglianzaEIns(false, codiceCampo, "NP", calcolato, "7535", d.getInf().CONFERMA); 

//  	Parziale conguaglio acconto IRAP 
codiceCampo = "TN01700200000001";
// A is the RS165 credits left after TN004003, and a shortfall reduces RS164001. With RS164001 500,
// RS165 parts 200 and TN004003 300, A is -100 and the expected value is 400. With A of zero or
// more, the expected value is RS164001 alone.
A = D("RS16500200000001") + D("RS16500300000001") + D("RS16500400000001") - D("TN00400300000001");
if (A >= 0){
calcolato = round(sePositivo(D("RS16400100000001")));
controllaUguaglianzaEIns(false, codiceCampo, "NP", calcolato, "7536", d.getInf().CONFERMA); 
} else {
calcolato = round(sePositivo(D("RS16400100000001")+ A));
controllaUguaglianzaEIns(false, codiceCampo, "NP", calcolato, "7536", d.getInf().CONFERMA);
}

//  	Parziale conguaglio acconto IVA 	
codiceCampo = "TN01700300000001";
// TN017003 must equal the smaller of the TR002002 sum and TN004006, with blocking severity.
calcolato = round(sePositivo(min(sum("TR002002"), D("TN00400600000001"))));
controllaUguaglianzaEIns(false, codiceCampo, "NP", calcolato, "7537", d.getInf().BLOCCANTE_NO_BP); 

// 	Cedolare secca su redditi campione d’ Italia.Ammontare trattenuto
controllaRedditiCampioneDItalia_TN017004();

//  	Tassazione separata redditi sospesi	
codiceCampo = "TN01700500000001"; 
// RTZ is RS491001 plus RS491002.
double RTZ = D("RS49100100000001") + D("RS49100200000001");
calcolato = round(sePositivo(RTZ));
controllaUguaglianzaEIns(false, codiceCampo, "NP", calcolato, "7538", d.getInf().BLOCCANTE_NO_BP); 


//Righi da TN022 a TN029 per ogni modulo
for (int m = 1; m <= getNumMaxMod(); m++) {
mod = Util.formNum(8, m);
// For rows 22 to 24, a row holding any data requires column 001 (N3) and column 002 (date), and
// column 004 is capped at column 005.
for (rigaI = 22; rigaI <= 24; rigaI++) {
riga = getRiga(rigaI);

codiceCampo = "TN" + riga + "001" + mod;
if(isPresenteDatoNelRigo("TN"+ riga, mod)) {
controllaPresenza(false, codiceCampo, "N3", d.getInf().BLOCCANTE_NO_BP);
}

codiceCampo = "TN" + riga + "002" + mod;
if(isPresenteDatoNelRigo("TN"+ riga, mod)) {
controllaPresenza(false, codiceCampo, "DA", d.getInf().BLOCCANTE_NO_BP);
}

codiceCampo = "TN" + riga + "004" + mod;
calcolato = round(sePositivo(D("TN" + riga + "005" + mod)));
controllaMinoreUguale(false, codiceCampo, "NP", calcolato, "7539", d.getInf().CONFERMA); 
}

// For rows 25 to 29, a row with data needs its date in column 001. When the CE section is absent,
// that same column must be empty, and this check runs after the presence check on the same
// codiceCampo.
for (rigaI = 25; rigaI <= 29; rigaI++) {
riga = getRiga(rigaI);

codiceCampo = "TN" + riga + "001" + mod;
if(isPresenteDatoNelRigo("TN"+ riga, mod)) {
controllaPresenza(false, codiceCampo, "DA", d.getInf().BLOCCANTE_NO_BP);
} 

codiceCampo = "TN" + riga + "001" + mod;
if(checkQuadroAssente("CE")) {
controllaAssenzaEIns(false, codiceCampo, "DA", d.getInf().CONFERMA);
} 
}
} //fine modulo/i
// Ends with postliquida and then the parent's postliquida.
postliquida();
super.postliquida();
}

/**
 * Only calls inizializzaVariabili.
 */
protected void postLiquida() {
inizializzaVariabili();
}





}

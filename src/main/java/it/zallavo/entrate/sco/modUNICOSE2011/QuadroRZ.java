package it.zallavo.entrate.sco.modUNICOSE2011;

import it.zallavo.entrate.sco.generale2012.Util;
import it.zallavo.entrate.sco.liquidatori2011.ContenutoDocumento;
import it.zallavo.entrate.sco.liquidatori2011.Costanti;
import it.zallavo.entrate.sco.liquidatori2011.Quadro;
import it.zallavo.entrate.sco.liquidatori2011.Riga;
import it.zallavo.entrate.sco.liquidatori2011.RigaVersamentiSostituti;

/** Classe quadro RZ
*
*/
public class QuadroRZ extends Quadro {  
  
  /**
   * Checks every RZ module, then the first module only for the year fields, the RZ029 caps and the
   * RZ032 balance; on assistance, CONFERMA is set to 4 at the start and to 16 at the end.
   */
  protected void liquidaComponente()
  {
    
    
    String mod1 = "00000001";
    //caso assistenza: se il campo MZ del primo modulo vale 1 cambia il livello di conferma
    if (Costanti.ASSISTENZA && this.L("MZ000000"+mod1)==1) Costanti.CONFERMA = 4;
    String nMod = "";
    String nRiga = "";
    String codice = "";
    long limiti[] = new long[2];
    
    // Module numbers are 1-based and formatted to 8 digits, so module 3 gives the suffix
    // "00000003".
    int numMaxMod = doc.dich.maxModuliDaQuadro("RZ");
    
    for (int indmod =1; indmod <= numMaxMod; indmod++){
        nMod = Util.formNum(8, indmod);
        codice = "MZ000000" + nMod;
        // MZ may be non-zero only on the first module; on any later module it is a blocking error.
        if (indmod!=1 && L(codice)!=0) {
            DIA(Costanti.BLOCCANTE_NO_BP, "1052",codice,"", "");
        }
        codice = "RZ001001" +nMod;
        if (Util.isNumericoAssoluto(S(codice).trim()) && L(codice)==L("B2")) { 
          DIA(Costanti.CONFERMA,"5278",codice, S(codice), "");
        }
        //campo 002 valorizzato in assenza del campo 001
        codice = this.quadro + "001002" +nMod;
        if (doc.dich.esisteCampo(this.quadro + "001001" +nMod)==false && I(codice)>0){
            DIA(Costanti.BLOCCANTE_NO_BP,"5305",codice, S(codice));
        }

        // Rows 002 to 010: when a row exists both inputs must be non-zero, and column 3 must equal
        // col1*col2/100 truncated, within 1. For example 1234 and 20.0 give 246.
        for (int rr=2; rr <11; rr++){
            nRiga = Util.formNum(3, rr);
            if (doc.dich.esisteQuadroRigaModello("RZ", nRiga, nMod)){
              if (L("RZ"+nRiga+"001"+nMod)==0) {
                DIA(Costanti.BLOCCANTE_NO_BP,"1016","RZ"+nRiga+"001"+nMod,"", "");
              }
              if (D("RZ"+nRiga+"002"+nMod)==0.0) {
                DIA(Costanti.BLOCCANTE_NO_BP,"1016","RZ"+nRiga+"002"+nMod,"", "");
              }
            }
            // This check also runs for rows that do not exist, where all fields read zero and it
            // passes.
            long op = (long)(D("RZ"+nRiga+"001"+nMod) * D("RZ"+nRiga+"002"+nMod)/100);
            if ( Math.abs((L("RZ"+nRiga+"003"+nMod) - op)) > 1)
                DIA(Costanti.CONFERMA, "1018","RZ"+nRiga+"003"+nMod,S("RZ"+nRiga+"003"+nMod), op);
        }
      // Row 011 uses a fixed 20% rate, compared without truncation, so 1234 gives 246.8 and a
      // column 3 of 246 or 247 passes.
      double op = D("RZ011001"+nMod) * 0.2;
      if ( Math.abs(L("RZ011003"+nMod) - op) > 1)
          DIA(Costanti.CONFERMA, "1018","RZ011003"+nMod,"", "");
      // Rows 012 to 028 are delegated to RigaVersamentiSostituti, and only when the row exists in
      // that module.
      for (int indriga =12; indriga <=28; indriga++){
        String riga = Util.formNum(3, indriga);
        if (doc.dich.esisteQuadroRigaModello(this.quadro, riga, nMod)){
            Riga r = new RigaVersamentiSostituti(doc, "RZ", indriga,indmod, 1, "U61");
            r.liquida();
        }
      }
      
    }
    // Year fields may be zero, the reference year or the presentation year; anything else needs
    // confirmation.
    codice = "RZ029001" + mod1;
    if (L(codice) != 0 && L(codice) != Costanti.ANNO_RIFERIMENTO && L(codice) != Costanti.ANNO_PRESENTAZIONE) DIA(Costanti.CONFERMA, "1012", codice, S(codice));
    codice = "RZ029003" + mod1;
    if (L(codice) != 0 && L(codice) != Costanti.ANNO_RIFERIMENTO && L(codice) != Costanti.ANNO_PRESENTAZIONE) DIA(Costanti.CONFERMA, "1012", codice, S(codice));
    codice = "RZ030001" + mod1;
    if (L(codice) != 0 && L(codice) != Costanti.ANNO_RIFERIMENTO && L(codice) != Costanti.ANNO_PRESENTAZIONE) DIA(Costanti.CONFERMA, "1012", codice, S(codice));
    codice = "RZ030003" + mod1;
    if (L(codice) != 0 && L(codice) != Costanti.ANNO_RIFERIMENTO && L(codice) != Costanti.ANNO_PRESENTAZIONE) DIA(Costanti.CONFERMA, "1012", codice, S(codice));

    codice = "RZ029002" + mod1;
    // The formula "A-B" limits RZ029002 to RZ032004 minus RZ029004, widened for rounding by
    // troncaRZ.
    limiti = this.troncaRZ(mod1, "RZ032004-RZ029004");
    if (D(codice)>limiti[1]) {
      DIA(Costanti.CONFERMA, "1027", codice, S(codice), limiti[1]);
    }
    codice = "RZ029004" + mod1;
    limiti = this.troncaRZ(mod1, "RZ032004-RZ029002");
    if (D(codice)>limiti[1]) DIA(Costanti.CONFERMA, "1027", codice, S(codice), limiti[1]);
    
    
    // RZ032005 and RZ032006 each have to fall within the range the balance leaves for them, the
    // other one excluded; out of range is blocking.
    codice = "RZ032005" + mod1;
    limiti = this.troncaRZ(mod1, "RZ032001-RZ032002+RZ032003-RZ032004-RZ032006");
    if (D(codice)<limiti[0] || D(codice)>limiti[1]) DIA(Costanti.BLOCCANTE_NO_BP, "1018", codice, S(codice), limiti[0], limiti[1]);
    codice = "RZ032006" + mod1;
    limiti = this.troncaRZ(mod1, "RZ032001-RZ032002+RZ032003-RZ032004-RZ032005");
    if (D(codice)<limiti[0] || D(codice)>limiti[1]) DIA(Costanti.BLOCCANTE_NO_BP, "1018", codice, S(codice), limiti[0], limiti[1]);
    //nessun errore: azzera il campo MZ del primo modulo
    if (Costanti.restituisciRC()==0) inserisciCampo("MZ000000" + mod1, "0");
    //caso assistenza: ripristina il livello di conferma
    if (Costanti.ASSISTENZA) Costanti.CONFERMA = 16;
    
  }
  
  /**
   * 
   * @param quadroDaLiquidare id del quadro da liquidare
   */
  public QuadroRZ(ContenutoDocumento doc, String quadroDaLiquidare) {
    super(doc, "RZ", quadroDaLiquidare);
  }
  

 /**
  * Calcola la somma algebrica dei campi indicati nel vincolo e ne ricava
  * i limiti inferiore e superiore tollerati per gli arrotondamenti.
  * @param modello Numero del modulo considerato
  * @param vincolo Stringa contenente le somme e sottrazioni dei campi trattati
  * @return array con limite inferiore e limite superiore
  */
  private long[] troncaRZ(String modello, String vincolo){
    
    long numPiu = 0, numMeno = 0, parz = 0, limInf = 0, limSup=0;
    long calcolato = L(vincolo.substring(0, 8) + modello);
    
    // Each positive term added or subtracted may carry up to one unit of rounding, so it widens
    // the range by 1. A first term of zero or below is not counted.
    if (calcolato>0) numPiu++;
    for (int i=8; i+9<=vincolo.length(); i+=9){
      parz = L(vincolo.substring(i+1, i+9)+modello);
      if (vincolo.charAt(i)=='+') {
        calcolato += parz;
        if (parz>0) numPiu++;
      }
      if (vincolo.charAt(i)=='-') {
        calcolato -= parz;
        if (parz>0) numMeno++;
      }
    }
    // Example: 100 - 30 with both positive gives numPiu=1 and numMeno=1, so the range is [69, 70].
    // Both bounds are clamped at 0.
    limInf = calcolato - numMeno;
    if (limInf <0) limInf = 0;
    // With no positive added term the upper bound is the exact sum.
    if (numPiu==0) limSup = calcolato; else limSup = calcolato + numPiu - 1;
    if (limSup < 0) limSup = 0;
    long[] ris = {limInf, limSup};
    
    
    
    
    return ris;
    
  }
  
  
  /**
   * Segnala un diagnostico se il primo campo è maggiore del secondo.
   * @param campo1 campo da controllare
   * @param campo2 campo di confronto
   * @param diagnostico codice del diagnostico
   * @param yesCalc se vero il diagnostico riporta anche il valore del secondo campo
   * @return sempre 0
   */
  public int campoNonSuperiore(String campo1, String campo2, String diagnostico, boolean yesCalc){
    // The return value is always 0; the outcome is reported only through DIA.
    int rc = 0;
    
    if (D(campo1) > D(campo2)) {
      if (yesCalc) DIA(Costanti.CONFERMA, diagnostico,campo1, S(campo1), S(campo2));
      else DIA(Costanti.CONFERMA, diagnostico,campo1, S(campo1), "");
    }
    
    return rc;
  }



}
